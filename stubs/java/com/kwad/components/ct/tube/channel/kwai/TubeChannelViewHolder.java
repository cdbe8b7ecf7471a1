// Stands in for the Kuaishou SDK's TubeChannelViewHolder: what a tube item's presenters are bound with.
package com.kwad.components.ct.tube.channel.kwai;

import com.kwad.components.ct.tube.channel.TubeChannelPage;
import com.kwad.sdk.lib.widget.kwai.adapter.RecyclerBaseAdapter;

public class TubeChannelViewHolder extends RecyclerBaseAdapter.ViewHolder {
    public TubeChannelPage parentChannel;
    public Object mSceneImpl;
    public Object channelConfig;
    public Object listHelper;
}
