// Stands in for the Kuaishou SDK's ViewInflater: inflates a layout in its parent's context.
package com.kwad.sdk.ui.kwai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layout, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attach);
    }
}
