// Stands in for the Kuaishou SDK's PresenterRecyclerAdapter: each item view gets its presenter tree and holder; binding fills the holder and binds the presenters with it.
package com.kwad.sdk.lib.widget.kwai;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.lib.widget.kwai.adapter.RecyclerBaseAdapter;
import com.kwad.sdk.mvp.Presenter;

public abstract class PresenterRecyclerAdapter<T, VH extends RecyclerBaseAdapter.ViewHolder> extends RecyclerBaseAdapter<T> {

    public PresenterRecyclerAdapter(KsFragment fragment, RecyclerView recyclerView) {
    }

    public PresenterRecyclerAdapter(KsFragment fragment, RecyclerView recyclerView, Object listHelper) {
    }

    public abstract Presenter createPresenter(int viewType);

    public abstract View createItemView(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Item(createItemView(parent, viewType), createPresenter(viewType), createViewHolder());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Item item = (Item) viewHolder;
        onBindViewHolder(item.holder, position);
        item.presenter.bind(item.holder);
    }

    public static final class Item extends RecyclerView.ViewHolder {
        public final Presenter presenter;
        public final RecyclerBaseAdapter.ViewHolder holder;

        Item(View itemView, Presenter presenter, RecyclerBaseAdapter.ViewHolder holder) {
            super(itemView);
            this.presenter = presenter;
            this.holder = holder;
        }
    }
}
