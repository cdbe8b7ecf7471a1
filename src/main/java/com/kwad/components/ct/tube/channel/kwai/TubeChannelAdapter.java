/*
 * Binds tube entries on a channel page to rows inflated from one layout, each driven by a
 * composite presenter of title, cover and info sub-presenters. The base adapter receives a
 * TubeListHelper instance created in the constructor. On every bind the view holder is handed the
 * owning channel page together with that page's scene, channel configuration and list helper, so
 * the presenters can work from the holder without a reference to the adapter.
 */
package com.kwad.components.ct.tube.channel.kwai;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.TubeChannelPage;
import com.kwad.components.ct.tube.channel.presenter.TubeCoverPresenter;
import com.kwad.components.ct.tube.channel.presenter.TubeInfoPresenter;
import com.kwad.components.ct.tube.channel.presenter.TubeTitlePresenter;
import com.kwad.components.ct.tube.list.TubeListHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.lib.widget.kwai.PresenterRecyclerAdapter;
import com.kwad.sdk.lib.widget.kwai.adapter.RecyclerBaseAdapter;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.ui.kwai.ViewInflater;

public final class TubeChannelAdapter extends PresenterRecyclerAdapter<TubeInfo, TubeChannelViewHolder> {
    private final TubeChannelPage parentChannel;

    public TubeChannelAdapter(KsFragment ksFragment, RecyclerView recyclerView, TubeChannelPage tubeChannelPage) {
        // The helper given to the base adapter is a new instance made here; holders get the page's
        // own listHelper during binding instead.
        super(ksFragment, recyclerView, new TubeListHelper());
        this.parentChannel = tubeChannelPage;
    }

    public final Presenter createPresenter(int viewType) {
        Presenter presenter = new Presenter();
        // Sub-presenters are added in this order (title, then cover, then info), which is the
        // order in which the composite holds them.
        presenter.addPresenter(new TubeTitlePresenter());
        presenter.addPresenter(new TubeCoverPresenter());
        presenter.addPresenter(new TubeInfoPresenter());
        return presenter;
    }

    public final View createItemView(ViewGroup viewGroup, int viewType) {
        return ViewInflater.inflate(viewGroup, R.layout.ksad_tube_item_2, false);
    }

    @Override
    public final RecyclerBaseAdapter.ViewHolder createViewHolder() {
        return new TubeChannelViewHolder();
    }

    @Override
    public final void onBindViewHolder(RecyclerBaseAdapter.ViewHolder viewHolder, int position) {
        TubeChannelViewHolder tubeChannelViewHolder = (TubeChannelViewHolder) viewHolder;
        super.onBindViewHolder(tubeChannelViewHolder, position);
        // Page fields are read at bind time, not cached at construction, so changes the page makes
        // to its scene, config or helper reach rows bound afterwards.
        tubeChannelViewHolder.parentChannel = this.parentChannel;
        tubeChannelViewHolder.mSceneImpl = this.parentChannel.mSceneImpl;
        tubeChannelViewHolder.channelConfig = this.parentChannel.channelConfig;
        tubeChannelViewHolder.listHelper = this.parentChannel.listHelper;
    }
}
