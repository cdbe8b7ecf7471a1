// Stands in for the Kuaishou SDK's SlideProfileViewHolder: what a profile item's presenters are bound with.
package com.kwad.components.ct.home.profile.kwai;

import android.view.View;

import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.profile.SlideProfileAdapter;
import com.kwad.sdk.lib.widget.kwai.adapter.RecyclerBaseAdapter;

public class SlideProfileViewHolder extends RecyclerBaseAdapter.ViewHolder {
    public SlidePlayViewPager viewPager;
    public View currentView;
    public SlideProfileAdapter adapter;
}
