/*
 * Reports days to a single listener instead of drawing them: setDate builds a CalendarDay and
 * passes it to onDaySelected. Today's date is read from the system calendar on every call.
 */
package com.calendarmodule.widget.view.core.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Knows today and selects days: each selection is told to its listener. Months are 1-based. */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onDaySelected(CalendarDay calendarDay, boolean isOutOfRange);

        void onDayClicked(CalendarDay calendarDay);
    }

    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getCurMonth() {
        // Calendar.MONTH counts from 0, so the third month reads 2 and this returns 3, matching
        // CalendarDay's 1-based months.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public void setDate(int year, int month, int day) {
        // Today only when all three parts match; without a listener the call does nothing, and
        // isOutOfRange is always false.
        boolean today = year == getCurYear() && month == getCurMonth() && day == getCurDay();
        if (listener != null) {
            listener.onDaySelected(new CalendarDay(year, month, day, today), false);
        }
    }
}
