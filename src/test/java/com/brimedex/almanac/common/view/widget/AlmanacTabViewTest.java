/*
 * Checks the highlight and badge of AlmanacTabView. Highlighting shows the second icon as the top
 * compound drawable and switches to the highlight text color. If the second icon is 0, the first
 * one stays. The badge is a separate view added beside the tab in its parent. A count set before
 * the tab has a parent adds nothing, and later counts reuse the same badge view.
 */
package com.brimedex.almanac.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTabViewTest {

    @Test
    public void highlightsWithBothIconsAndShowsItsBadgeOnceInAParent() {
        Context context = ApplicationProvider.getApplicationContext();
        AlmanacTabView tab = new AlmanacTabView(context)
                .setIconRes(R.drawable.ic_title_collapsed, R.drawable.ic_title_expanded).setHighlighted(true);
        // Index 1 of getCompoundDrawables is the top drawable.
        assertEquals(R.drawable.ic_title_expanded, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(context.getColor(R.color.special_btn_highlight_text), tab.getCurrentTextColor());
        tab.setIconRes(R.drawable.ic_title_collapsed, 0).setHighlighted(true);
        assertEquals(R.drawable.ic_title_collapsed, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        tab.setHighlighted(false);
        assertEquals(context.getColor(R.color.special_btn_text), tab.getCurrentTextColor());

        FrameLayout parent = new FrameLayout(context);
        tab.setBadgeCount(3);
        parent.addView(tab);
        assertEquals(1, parent.getChildCount());
        // Two counts in a row still leave one badge, which shows the latest count, 7.
        tab.setBadgeCount(5).setBadgeCount(7);
        assertEquals(2, parent.getChildCount());
        assertEquals("7", ((TextView) parent.getChildAt(1)).getText().toString());
        tab.setBadgeVisible(false);
        assertEquals(View.GONE, parent.getChildAt(1).getVisibility());
    }
}
