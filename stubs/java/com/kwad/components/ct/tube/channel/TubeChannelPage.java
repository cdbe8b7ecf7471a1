// Stands in for the Kuaishou SDK's TubeChannelPage: a tube channel page with its scene and config.
package com.kwad.components.ct.tube.channel;

import com.kwad.sdk.lib.kwai.kwai.ListPageContext;

public class TubeChannelPage extends ListPageContext {
    public Object mSceneImpl;
    public Object channelConfig;
}
