/*
 * Holds a year, month, day and a today flag, all fixed at construction. The flag is whatever the
 * creator passed, so a day built as today still says today after midnight.
 */
package com.calendarmodule.widget.view.core.calendar;

/** A day of the calendar; the month is 1-based. */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;

    public CalendarDay(int year, int month, int day, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }
}
