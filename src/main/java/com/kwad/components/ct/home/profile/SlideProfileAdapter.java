/*
 * Adapts a list of ad templates into profile rows for a slide-play feed, inflating every row from
 * one layout and driving it with a composite presenter of cover, title and info sub-presenters.
 * Selection flows in through setSelected, which records the chosen template and callback and then
 * tells each registered item listener the template's position in the data list.
 * notifyVideoStateChange forwards a play state for a template's position to the same listeners.
 * Each bound view holder is handed the pager, the current view and this adapter, so a row can
 * reach the shared selection state.
 */
package com.kwad.components.ct.home.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.detail.play.SlidePlayCallback;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.profile.kwai.SlideProfileViewHolder;
import com.kwad.components.ct.home.profile.presenter.SlideProfileCoverPresenter;
import com.kwad.components.ct.home.profile.presenter.SlideProfileInfoPresenter;
import com.kwad.components.ct.home.profile.presenter.SlideProfileTitlePresenter;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.lib.widget.kwai.PresenterRecyclerAdapter;
import com.kwad.sdk.lib.widget.kwai.adapter.RecyclerBaseAdapter;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.ui.kwai.ViewInflater;

import java.util.LinkedList;
import java.util.List;

public final class SlideProfileAdapter extends PresenterRecyclerAdapter {
    private SlidePlayViewPager viewPager;

    @Nullable
    public View currentView;
    public SlideProfileListener profileListener;
    public int selectedIndex;
    /**
     * Receives the position-based events sent by both notify methods, in list order.
     */
    public List<SlideProfileItemListener> itemListeners = new LinkedList();
    public CtAdTemplate selectedTemplate;

    @Nullable
    public SlidePlayCallback selectedCallback;

    public SlideProfileAdapter(KsFragment ksFragment, RecyclerView recyclerView, SlidePlayViewPager slidePlayViewPager) {
        super(ksFragment, recyclerView);
        this.viewPager = slidePlayViewPager;
    }

    private void notifyOnSelectChanged() {
        // indexOf compares with equals, so a template that is equal but not identical still
        // matches; for example, a template stored at index 3 makes every listener receive
        // onSelectChanged(3).
        int position = this.mDataList.indexOf(this.selectedTemplate);
        Logger.d("SlideProfileAdapter", "notifyOnSelectChanged selectedPosition:" + position);
        // A position of -1 means the template is not in this adapter's data, so no listener is
        // told anything.
        if (position != -1) {
            for (SlideProfileItemListener slideProfileItemListener : this.itemListeners) {
                slideProfileItemListener.onSelectChanged(position);
            }
        }
    }

    public final Presenter createPresenter(int viewType) {
        Presenter presenter = new Presenter();
        presenter.addPresenter(new SlideProfileCoverPresenter());
        presenter.addPresenter(new SlideProfileTitlePresenter());
        presenter.addPresenter(new SlideProfileInfoPresenter());
        return presenter;
    }

    public final View createItemView(ViewGroup viewGroup, int viewType) {
        return ViewInflater.inflate(viewGroup, R.layout.ksad_content_slide_home_profile_item, false);
    }

    public final void notifyVideoStateChange(CtAdTemplate ctAdTemplate, @Nullable View view, boolean z) {
        // Looked up on each call, so the position reflects the data list as it is now, not as it
        // was when the row was bound.
        int position = this.mDataList.indexOf(ctAdTemplate);
        Logger.d("SlideProfileAdapter", "notifyVideoStateChange selectedPosition:" + position);
        if (position != -1) {
            for (SlideProfileItemListener slideProfileItemListener : this.itemListeners) {
                slideProfileItemListener.onVideoStateChanged(position, view, z);
            }
        }
    }

    public final void setSelected(CtAdTemplate ctAdTemplate, @Nullable SlidePlayCallback slidePlayCallback) {
        this.selectedTemplate = ctAdTemplate;
        this.selectedCallback = slidePlayCallback;
        // Both fields are assigned before notifying, so a listener that reads selectedTemplate or
        // selectedCallback during onSelectChanged sees the new values.
        notifyOnSelectChanged();
    }

    @Override
    public final RecyclerBaseAdapter.ViewHolder createViewHolder() {
        return new SlideProfileViewHolder();
    }

    @Override
    public final void onBindViewHolder(RecyclerBaseAdapter.ViewHolder viewHolder, int position) {
        SlideProfileViewHolder slideProfileViewHolder = (SlideProfileViewHolder) viewHolder;
        super.onBindViewHolder(slideProfileViewHolder, position);
        // These fields are copied again on every bind, so a recycled holder picks up whatever
        // currentView holds at that moment.
        slideProfileViewHolder.viewPager = this.viewPager;
        slideProfileViewHolder.currentView = this.currentView;
        slideProfileViewHolder.adapter = this;
    }
}
