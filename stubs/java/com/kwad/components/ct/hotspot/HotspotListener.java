// Stands in for the Kuaishou SDK's HotspotListener: the callbacks of a hotspot list.
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public interface HotspotListener {
    void onPositionSelected(int i);

    void onHotspotBound(View view, HotspotInfo hotspotInfo, int i);

    void onStateReset();
}
