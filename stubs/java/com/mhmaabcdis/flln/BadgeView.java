// Stands in for the com.mhmaabcdis.flln badge library (not served): a count drawn as text on a
// coloured box, added beside its target in the target's parent; no dragging, no animation.
package com.mhmaabcdis.flln;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /** The target must already have a ViewGroup parent. */
    public void attachTo(View target) {
        ((ViewGroup) target.getParent()).addView(this, new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BadgeOptions getOptions(int gravity) {
        return new BadgeOptions(this, gravity);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
