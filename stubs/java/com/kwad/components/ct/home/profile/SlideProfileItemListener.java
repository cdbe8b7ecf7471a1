// Stands in for the Kuaishou SDK's SlideProfileItemListener: told of selection and video-state changes at an item index.
package com.kwad.components.ct.home.profile;

import android.view.View;

public interface SlideProfileItemListener {
    void onSelectChanged(int index);

    void onVideoStateChanged(int index, View view, boolean z);
}
