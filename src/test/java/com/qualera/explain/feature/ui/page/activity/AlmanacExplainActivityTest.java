/*
 * Robolectric tests start AlmanacExplainActivity with an Intent that carries a date and,
 * optionally, a tab. They then check the title text, that the tab strip has one view per
 * AlmanacTab constant, and that the pager and the tab strip stay in step both ways. They also
 * check that the back button finishes the activity and that an "AppLog" event has been written by
 * the time it is destroyed. The second test covers the default when no tab is passed.
 */
package com.qualera.explain.feature.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calendarapp.data.model.entity.date.AlmanacDate;
import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.AlmanacTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlmanacExplainActivityTest {

    @Test
    public void showsEveryTabAndOpensOnTheChosenOnesPage() {
        // Month 12 and day 21 of this date come back as the format arguments of the expected
        // title. The test expects GROUNDBREAKING to open on page 4.
        Intent intent = new Intent().putExtra("good_day_date", new AlmanacDate(2024, 12, 21))
                .putExtra("almanac_explain", AlmanacTab.GROUNDBREAKING);
        // setup() runs create, start, resume and makes the activity visible, so the views are laid
        // out and the RecyclerView has children to count and click.
        ActivityController<AlmanacExplainActivity> controller = Robolectric.buildActivity(AlmanacExplainActivity.class, intent).setup();
        AlmanacExplainActivity a = controller.get();
        RecyclerView tabs = a.findViewById(R.id.date_list);
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        assertEquals(a.getString(R.string.suitable_avoid_month_day, 12, 21), ((TextView) a.findViewById(R.id.title_bar_right_text)).getText().toString());
        // getChildCount counts only the tab views that are laid out, so this holds only while
        // every tab fits on screen.
        assertEquals(AlmanacTab.values().length, tabs.getChildCount());
        assertEquals(4, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected());
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, and the
        // default id is the position, so "f4" is the page-4 fragment, whose root is a TextView.
        assertEquals("动土: suitable", ((TextView) a.getSupportFragmentManager().findFragmentByTag("f4").getView()).getText());

        tabs.getChildAt(0).performClick();
        // The main looper is paused under Robolectric, so posted click handling and page-change
        // callbacks run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());

        // This is the reverse direction: moving the pager must select the matching tab.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getChildAt(2).isSelected());

        a.findViewById(R.id.title_bar_back).performClick();
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        // ShadowLog keeps every Log call made during the test, so this finds the event whichever
        // step logged it.
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(item -> item.msg.equals("event 504001")));
    }

    @Test
    public void withNoChosenTabOpensOnTheFirstPage() {
        // There is no "almanac_explain" extra here.
        Intent intent = new Intent().putExtra("good_day_date", new AlmanacDate(2024, 12, 21));
        AlmanacExplainActivity a = Robolectric.buildActivity(AlmanacExplainActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(((RecyclerView) a.findViewById(R.id.date_list)).getChildAt(0).isSelected());
    }
}
