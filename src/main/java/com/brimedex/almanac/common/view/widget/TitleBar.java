/*
 * Builds the bar from the title_bar layout merged into itself, centers it vertically and keeps its
 * five child views. Setters change text, icons, visibility and listeners on those views, and
 * getters hand the views out for changes the setters don't cover. Back and the today icon keep the
 * layout's visibility until their setters first run, and no setter hides them again.
 */
package com.brimedex.almanac.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.resmodule.app.common.lib.res.core.R;

import cui.ActivitySetup;

/**
 * The almanac screens' title bar: back, the title with its icon, a right-hand text and the today
 * icon. Back shows once it has a listener, the today icon once it is enabled or disabled.
 */
public class TitleBar extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final ImageView titleIcon;
    private final TextView rightText;
    private final TextView rightIcon;

    /**
     * Only the XML constructor exists, so the bar is always created from a layout; inflating with
     * this as root attaches the title_bar children to this bar.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.title_bar, this);
        back = findViewById(R.id.title_bar_back);
        title = findViewById(R.id.title_bar_title);
        titleIcon = findViewById(R.id.title_bar_title_icon);
        rightText = findViewById(R.id.title_bar_right_text);
        rightIcon = findViewById(R.id.title_bar_right_icon);
    }

    public ImageView getTitleBarTitleIcon() {
        return titleIcon;
    }

    public TextView getTitleBarRightIcon() {
        return rightIcon;
    }

    public TextView getTitleBarTitle() {
        return title;
    }

    public TextView getTitleBarRightText() {
        return rightText;
    }

    public void setTitleIconRes(int resId) {
        titleIcon.setImageResource(resId);
    }

    public void setTodayIconEnabled(boolean enabled) {
        // The icon is shown whether enabled or not: false keeps it visible in its disabled state.
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setEnabled(enabled);
    }

    /** The title icon shows when showIcon. */
    public void setTitleText(String text, boolean showIcon) {
        title.setText(text);
        titleIcon.setVisibility(showIcon ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        back.setVisibility(VISIBLE);
        back.setOnClickListener(listener);
    }

    /** Dark status bar icons when dark. */
    public void setStatusBarDark(boolean dark) {
        // The view's context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        ActivitySetup.configure((Activity) getContext(), dark);
    }
}
