/*
 * Turns calendar dates into DayItem pages and detail lists through the lunar calendar library,
 * publishing each through its own LiveData: the page list, the selected page, the swipe tip and
 * the per-tab details. Every result is built from a 1-based solar date by dayItem or
 * Solar.fromYmd. All the LiveData are set with setValue, so callers must be on the main thread.
 * State holds the selected day as a Calendar, which updateSelectedDate moves.
 */
package com.qualera.explain.feature.ui.page.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.feature.data.prefs.AlmanacDetailItem;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.AlmanacTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cui.DayData;
import cui.DayItem;

/** The almanac's days and a day's suitable and avoid details, from the lunar calendar. Months are 1-based. */
public class AlmanacViewModel extends ViewModel {
    public static class State {
        /** The selected day. */
        public Calendar calendar;
        public long maxMillis;
    }

    /**
     * One State per view-model, handed out by reference, so callers edit it in place.
     */
    private final State state = new State();
    private final MutableLiveData<List<DayItem>> dayItems = new MutableLiveData<>();
    private final MutableLiveData<DayItem> selectedItem = new MutableLiveData<>();
    private final MutableLiveData<List<String>> tip = new MutableLiveData<>();
    private final MutableLiveData<List<AlmanacDetailItem>> details = new MutableLiveData<>();

    public State getState() {
        return state;
    }

    public LiveData<List<DayItem>> getDayItemsLiveData() {
        return dayItems;
    }

    public LiveData<DayItem> getSelectedItemLiveData() {
        return selectedItem;
    }

    /** The day a swipe loads: "true" for the day after the pages or "false" for the day before, its lunar date, its solar term. */
    public LiveData<List<String>> getTipLiveData() {
        return tip;
    }

    public LiveData<List<AlmanacDetailItem>> getDetails() {
        return details;
    }

    /** The pages for these days, in their order. */
    public void submitDayData(List<DayData> days) {
        // An empty list of days publishes an empty page list.
        List<DayItem> items = new ArrayList<>();
        for (DayData day : days) {
            items.add(dayItem(day.getYear(), day.getMonth(), day.getDay()));
        }
        dayItems.setValue(items);
    }

    public void loadDayDetail(DayData day, boolean next) {
        DayItem item = dayItem(day.getYear(), day.getMonth(), day.getDay());
        // For a swipe forward the value reads "true", then the lunar text, then the solar term, or
        // null when the day has none.
        tip.setValue(Arrays.asList(String.valueOf(next), item.getLunar(), item.getSolarTerm()));
    }

    /** Hands out this day's page as the selected item. */
    public void moveToDate(int year, int month, int day) {
        selectedItem.setValue(dayItem(year, month, day));
    }

    public void updateSelectedDate(int year, int month, int day) {
        // Calendar months are 0-based, so month 3 is set as 2. calendar has to be set first; this
        // code never creates it.
        state.calendar.set(year, month - 1, day);
    }

    /** One item per AlmanacTab. */
    public void loadDetails(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        List<AlmanacDetailItem> items = new ArrayList<>();
        for (AlmanacTab tab : AlmanacTab.values()) {
            // A tab is suitable when its name is in the day's Yi list and to be avoided when it is
            // in the Ji list; both can hold at once.
            items.add(new AlmanacDetailItem(tab, lunar.getDayYi().contains(tab.getName()), lunar.getDayJi().contains(tab.getName())));
        }
        details.setValue(items);
    }

    private static DayItem dayItem(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        DayItem item = new DayItem();
        item.setLunar(lunar.toString());
        // A day without a solar term gives an empty string, which is stored as null.
        item.setSolarTerm(lunar.getJieQi().isEmpty() ? null : lunar.getJieQi());
        return item;
    }
}
