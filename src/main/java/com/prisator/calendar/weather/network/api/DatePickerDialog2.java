/*
 * Wraps the framework date dialog so callers use 1-based months: the constructor subtracts one,
 * and the result listener adds it back and also hands over the day's lunar year, month and day.
 * dialogShowStateCallBack reports showing and dismissal through one callback.
 */
package com.prisator.calendar.weather.network.api;

import android.app.DatePickerDialog;
import android.content.Context;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.timepicker.view.picker.listener.DialogStateCallback;

import java.util.Arrays;
import java.util.List;

/** Picks a day. Months are 1-based. */
public class DatePickerDialog2 extends DatePickerDialog {
    public interface ResultDateListener {
        /** date: year, month, day; lunar: the day's lunar year, month and day. */
        void onResultDate(List<Integer> date, List<String> lunar);
    }

    public DatePickerDialog2(Context context, int year, int month, int day) {
        // Framework months are 0-based, so March comes in as 3 and goes in as 2. The date listener
        // starts out null.
        super(context, null, year, month - 1, day);
    }

    public DatePickerDialog2 setResultDateListener(ResultDateListener listener) {
        // Without this call, picking a date reports nothing.
        setOnDateSetListener((view, year, month, day) -> {
            Lunar lunar = Solar.fromYmd(year, month + 1, day).getLunar();
            listener.onResultDate(Arrays.asList(year, month + 1, day),
                    Arrays.asList(lunar.getYearInChinese(), lunar.getMonthInChinese(), lunar.getDayInChinese()));
        });
        return this;
    }

    public DatePickerDialog2 dialogShowStateCallBack(DialogStateCallback callback) {
        setOnShowListener(dialog -> callback.callBack(true));
        // Replaces any show or dismiss listener set before.
        setOnDismissListener(dialog -> callback.callBack(false));
        return this;
    }
}
