/*
 * Implements HotspotListener with all three callbacks left empty, so a subclass can override only
 * the events it cares about.
 */
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public class HotspotListenerAdapter implements HotspotListener {
    @Override
    public void onPositionSelected(int i) {
    }

    @Override
    public void onHotspotBound(View view, HotspotInfo hotspotInfo, int i) {
    }

    @Override
    public void onStateReset() {
    }
}
