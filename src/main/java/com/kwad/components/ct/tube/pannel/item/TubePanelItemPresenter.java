/*
 * Presents one item of a tube panel list: on each bind it runs the base bind, then stores the
 * caller context, cast to TubePanelView, in panelView.
 */
package com.kwad.components.ct.tube.pannel.item;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tube.pannel.TubePanelView;
import com.kwad.sdk.lib.kwai.kwai.ListItemPresenter;

public class TubePanelItemPresenter extends ListItemPresenter<CtAdTemplate, TubePanelView> {
    public TubePanelView panelView;

    @Override
    public void onBind() {
        super.onBind();
        // The cast throws ClassCastException if the caller context is not a TubePanelView.
        this.panelView = (TubePanelView) this.callerContext;
    }
}
