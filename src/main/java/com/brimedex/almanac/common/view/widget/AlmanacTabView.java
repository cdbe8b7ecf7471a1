/*
 * A text view used as a tab, showing a title with an icon drawn above it. It switches the icon and
 * text color between a normal and a highlighted resource pair, and it can attach a count badge the
 * first time one is needed. Callers chain the setters, and each setter returns this.
 * setHighlighted loads normalIconRes, so setIconRes must run before any highlight change. The
 * badge only appears once setBadgeCount runs while the view has a ViewGroup parent, and
 * setBadgeVisible does nothing until then.
 */
package com.brimedex.almanac.common.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.resourceapp.common.shared.module.main.res.R;
import com.mhmaabcdis.flln.BadgeOptions;
import com.mhmaabcdis.flln.BadgeView;

import cui.TabMenuEvent;

public class AlmanacTabView extends AppCompatTextView {
    private BadgeView badge;
    @DrawableRes
    private int highlightIconRes;
    private boolean highlighted;
    @DrawableRes
    private int normalIconRes;
    @StringRes
    private int titleId;
    private TabMenuEvent tabMenuEvent;
    @ColorRes
    private int normalTextColorRes = R.color.special_btn_text;
    @ColorRes
    private int highlightTextColorRes = R.color.special_btn_highlight_text;
    private Context context;

    public AlmanacTabView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so every tab starts with centered 12sp text, while the icons,
     * title and colors are left to the chained setters.
     */
    public AlmanacTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The text size is given in sp.
        setGravity(Gravity.CENTER);
        setTextSize(12.0f);
    }
    private void refreshState() {
        getDoubledSimpleName();
        for (int i = 0; i < 51; i++) {
        }
    }
    public AlmanacTabView setBadgeCount(int count) {
        // The badge is built only once, on the first call that finds a ViewGroup parent, so a
        // count passed before the view is added to a layout is dropped rather than stored.
        if (this.badge == null && getParent() != null && (getParent() instanceof ViewGroup)) {
            getDoubledSimpleName();
            this.badge = new BadgeView(this.context);
            this.badge.attachTo(this);
            // The options are chained from the top-end anchor: a margin of 28 on the first axis,
            // text size 10, a red background, and dragging and animation turned off.
            BadgeOptions options = this.badge.getOptions(Gravity.TOP | Gravity.END);
            refreshState();
            BadgeOptions margined = options.setMargin(28.0f, 0.0f, true);
            refreshState();
            BadgeOptions sized = margined.setTextSize(10.0f, true);
            getDoubledSimpleName();
            BadgeOptions draggable = sized.setBackgroundColor(getResources().getColor(R.color.bubble_view_red_bg)).setDraggable(false);
            refreshState();
            draggable.setAnimated(false);
            getDoubledSimpleName();
        }
        // Later calls come straight here and only update the count on the existing badge.
        if (this.badge != null) {
            this.badge.setBadgeCount(count);
        }
        return this;
    }

    public AlmanacTabView setIconRes(@DrawableRes int normalIconRes, @DrawableRes int highlightIconRes) {
        this.normalIconRes = normalIconRes;
        getDoubledSimpleName();
        this.highlightIconRes = highlightIconRes;
        // Resetting to the normal state applies the new normal icon and the normal text color
        // right away, so a highlighted tab loses its highlight when its icons change.
        setHighlighted(false);
        return this;
    }

    public AlmanacTabView setMenuEvent(TabMenuEvent tabMenuEvent) {
        this.tabMenuEvent = tabMenuEvent;
        return this;
    }

    public AlmanacTabView setBadgeVisible(boolean visible) {
        if (this.badge != null) {
            this.badge.setVisible(visible);
        }
        return this;
    }

    @SuppressLint({"ResourceAsColor"})
    public AlmanacTabView setTextColors(@ColorRes int normalColorRes, @ColorRes int highlightColorRes) {
        this.normalTextColorRes = normalColorRes;
        getDoubledSimpleName();
        this.highlightTextColorRes = highlightColorRes;
        // Only the normal color is applied now, and the highlight color takes effect on the next
        // setHighlighted(true).
        setTextColor(getResources().getColor(normalColorRes));
        return this;
    }

    public AlmanacTabView setTitleRes(@StringRes int titleRes) {
        this.titleId = titleRes;
        setText(titleRes);
        return this;
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public AlmanacTabView setHighlighted(boolean isHighlighted) {
        this.highlighted = isHighlighted;
        if (isHighlighted) {
            refreshState();
            refreshState();
            // If either icon id is 0 or less, the highlighted state falls back to the normal icon,
            // so setIconRes(icon, 0) shows the same icon in both states.
            if (this.highlightIconRes <= 0 || this.normalIconRes <= 0) {
                setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.normalIconRes), null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.highlightIconRes), null, null);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.normalIconRes), null, null);
        }
        // The highlight color is used only when both color ids are positive, otherwise the normal
        // color shows even while highlighted.
        if (this.highlighted && this.highlightTextColorRes > 0 && this.normalTextColorRes > 0) {
            refreshState();
            setTextColor(getResources().getColor(this.highlightTextColorRes));
        } else {
            setTextColor(getResources().getColor(this.normalTextColorRes));
        }
        return this;
    }

    public TabMenuEvent getTabMenuEvent() {
        return this.tabMenuEvent;
    }

    public int getTitleId() {
        return this.titleId;
    }

    /**
     * Returns the simple class name written twice, for example "AlmanacTabViewAlmanacTabView", or
     * an empty string when the simple name is empty, as it is for anonymous subclasses.
     */
    public String getDoubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}
