// Stands in for the com.mhmaabcdis.flln badge library (not served): sets a BadgeView's place,
// text size and colour.
package com.mhmaabcdis.flln;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeOptions {
    private final BadgeView view;

    /** The gravity applies where the badge's parent is a FrameLayout. */
    BadgeOptions(BadgeView view, int gravity) {
        this.view = view;
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
        }
    }

    /** Offsets from the gravity's horizontal and vertical edges, in dp or in pixels. */
    public BadgeOptions setMargin(float horizontal, float vertical, boolean dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int unit = dp ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;
        params.setMarginEnd((int) TypedValue.applyDimension(unit, horizontal, view.getResources().getDisplayMetrics()));
        params.topMargin = (int) TypedValue.applyDimension(unit, vertical, view.getResources().getDisplayMetrics());
        view.setLayoutParams(params);
        return this;
    }

    public BadgeOptions setTextSize(float size, boolean sp) {
        view.setTextSize(sp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public BadgeOptions setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public BadgeOptions setDraggable(boolean draggable) {
        return this;
    }

    public BadgeOptions setAnimated(boolean animated) {
        return this;
    }
}
