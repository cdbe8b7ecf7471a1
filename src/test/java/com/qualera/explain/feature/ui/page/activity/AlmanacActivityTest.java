/*
 * Drives AlmanacActivity, a horizontal pager of day pages. The view model holds a window of at
 * most three days around the selected day, and the title shows that day as yyyy.MM.dd. Settling on
 * a side page shifts the window, the title's date picker recentres it, and the right icon jumps
 * back to today. At the range ends of 1901-01-01 and 2099-12-31 the window shrinks to two days.
 * Pages are compared by their lunar text, and expected values are computed from Solar.
 */
package com.qualera.explain.feature.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.adse.beaf.ctsfeg.R;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.basemodule.lib.mvvm.core.base.Event;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import cui.DayItem;

@RunWith(RobolectricTestRunner.class)
public class AlmanacActivityTest {

    @Test
    public void showsTodayBetweenItsNeighboursAndSettlingOnTheNextPageLoadsTheDayAfter() {
        AlmanacActivity a = launch();
        Solar today = Solar.fromCalendar(Calendar.getInstance());
        assertEquals(title(today), title(a));
        // The jump-to-today icon is disabled while today is shown.
        assertFalse(a.findViewById(R.id.title_bar_right_icon).isEnabled());
        // The window is yesterday, today and tomorrow, with today in the middle.
        assertEquals(days(today.next(-1), 3), pages(a));

        // Settling on the last page selects tomorrow and recentres the window to run from today to
        // the day after tomorrow.
        swipeTo(a, 2);
        assertEquals(title(today.next(1)), title(a));
        assertEquals(days(today, 3), pages(a));

        ((TextView) a.findViewById(R.id.title_bar_title)).setText("");
        // After the title is blanked, a REFRESH event fills it in again from the selected day,
        // which is still tomorrow.
        ReflectionHelpers.<AlmanacPresenter>getField(a, "presenter").handleEvent(new Event(Event.Type.REFRESH));
        assertEquals(title(today.next(1)), title(a));
    }

    @Test
    public void aTouchBeforeTheShiftedPagesAreLaidOutLoadsNoDayAgain() {
        AlmanacActivity a = launch();
        RecyclerView pager = a.findViewById(R.id.recycler_view);
        pager.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Scroll states are set directly to mimic a new drag starting before the shifted pages are
        // laid out.
        setScrollState(pager, RecyclerView.SCROLL_STATE_DRAGGING);
        setScrollState(pager, RecyclerView.SCROLL_STATE_IDLE);
        setScrollState(pager, RecyclerView.SCROLL_STATE_DRAGGING);
        shadowOf(Looper.getMainLooper()).idle();
        Solar today = Solar.fromCalendar(Calendar.getInstance());
        // The window moved only once, so the second drag loaded no further day.
        assertEquals(title(today.next(1)), title(a));
        assertEquals(days(today, 3), pages(a));
    }

    @Test
    public void pickingADateRecentresThePagesAndTodayJumpsBack() {
        AlmanacActivity a = launch();
        ImageView icon = a.findViewById(R.id.title_bar_title_icon);
        DatePickerDialog dialog = openPicker(a);
        // The title icon shows the expanded drawable while the picker is open and the collapsed
        // one after a date is picked.
        assertEquals(R.drawable.ic_title_expanded, shadowOf(icon.getDrawable()).getCreatedFromResId());
        pick(dialog, 2024, 12, 21);
        assertEquals(R.drawable.ic_title_collapsed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("2024.12.21", title(a));
        // Picking 2024-12-21 centres the window on it, from the 20th to the 22nd.
        assertEquals(days(Solar.fromYmd(2024, 12, 20), 3), pages(a));
        // The middle page shows the solar-term label for 2024-12-21.
        assertEquals("冬至", text(page(a, 1), R.id.tv_solar_terms));

        a.findViewById(R.id.title_bar_right_icon).performClick();
        Solar today = Solar.fromCalendar(Calendar.getInstance());
        assertEquals(title(today), title(a));
        assertEquals(days(today.next(-1), 3), pages(a));
    }

    @Test
    public void tappingASolarTermOpensItsScreen() {
        AlmanacActivity a = launch();
        pick(openPicker(a), 2024, 12, 21);
        page(a, 1).findViewById(R.id.tv_solar_terms).performClick();
        // The screen opened by the tap shows the term and its date in its first content child.
        try (ActivityScenario<SolarTermActivity> scenario = ActivityScenario.launch(shadowOf(a).getNextStartedActivity())) {
            scenario.onActivity(s -> assertEquals("冬至\n2024-12-21",
                    ((TextView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0)).getText().toString()));
        }
    }

    @Test
    public void trimsTheWindowAtTheRangesEndsAndRestoresIt() {
        TimeZone zone = TimeZone.getDefault();
        // The time zone is fixed so the range ends fall on the same days wherever the test runs.
        // The old zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            AlmanacActivity a = launch();
            pick(openPicker(a), 1901, 1, 1);
            // At the first day of the range there is no earlier page, so the window is just
            // 1901-01-01 and 1901-01-02.
            assertEquals(days(Solar.fromYmd(1901, 1, 1), 2), pages(a));
            swipeTo(a, 1);
            assertEquals("1901.01.02", title(a));
            // Once the second day is selected, the window grows back to three days starting at
            // 1901-01-01.
            assertEquals(days(Solar.fromYmd(1901, 1, 1), 3), pages(a));
            swipeTo(a, 0);
            assertEquals("1901.01.01", title(a));
            assertEquals(days(Solar.fromYmd(1901, 1, 1), 2), pages(a));

            pick(openPicker(a), 2099, 12, 31);
            // At the last day the window is 2099-12-30 and 2099-12-31, with the selected day on
            // page 1.
            assertEquals(days(Solar.fromYmd(2099, 12, 30), 2), pages(a));
            swipeTo(a, 0);
            assertEquals("2099.12.30", title(a));
            // Selecting 2099-12-30 gives a full window from the 29th to the 31st.
            assertEquals(days(Solar.fromYmd(2099, 12, 29), 3), pages(a));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static AlmanacActivity launch() {
        return Robolectric.buildActivity(AlmanacActivity.class).setup().get();
    }

    private static DatePickerDialog openPicker(AlmanacActivity a) {
        a.findViewById(R.id.title_bar_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(DatePickerDialog dialog, int year, int month, int day) {
        // DatePickerDialog counts months from zero, so the 1-based month is reduced by one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipeTo(AlmanacActivity a, int position) {
        ((RecyclerView) a.findViewById(R.id.recycler_view)).smoothScrollToPosition(position);
        // Two seconds of looper time let the smooth scroll finish and the pager settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void setScrollState(RecyclerView pager, int state) {
        // RecyclerView's private setScrollState is called by reflection to fake drag and idle
        // states without touch events.
        ReflectionHelpers.callInstanceMethod(pager, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, state));
    }

    private static View page(AlmanacActivity a, int position) {
        // Returns null if the page at that position is not laid out.
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(AlmanacActivity a) {
        return text(a.getWindow().getDecorView(), R.id.title_bar_title);
    }

    private static List<String> pages(AlmanacActivity a) {
        // The pages are read from the view model's LiveData rather than from the views, each as
        // its lunar text.
        return ViewModelProviders.of(a).get(AlmanacViewModel.class).getDayItemsLiveData().getValue()
                .stream().map(DayItem::getLunar).collect(Collectors.toList());
    }

    private static String title(Solar day) {
        // Builds a zero-padded date such as 2024.12.21 to compare with the title.
        return String.format("%d.%02d.%02d", day.getYear(), day.getMonth(), day.getDay());
    }

    /**
     * Lists the lunar text of count consecutive days starting at first, in the same form pages
     * returns.
     */
    private static List<String> days(Solar first, int count) {
        List<String> lunar = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            lunar.add(first.next(i).getLunar().toString());
        }
        return lunar;
    }
}
