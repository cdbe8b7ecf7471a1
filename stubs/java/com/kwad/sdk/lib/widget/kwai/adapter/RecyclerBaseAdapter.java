// Stands in for the Kuaishou SDK's RecyclerBaseAdapter: a RecyclerView adapter over mDataList whose items are bound through a ViewHolder.
package com.kwad.sdk.lib.widget.kwai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> mDataList = new ArrayList<>();

    public abstract ViewHolder createViewHolder();

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** What an item's presenters are bound with. */
    public static class ViewHolder {
    }
}
