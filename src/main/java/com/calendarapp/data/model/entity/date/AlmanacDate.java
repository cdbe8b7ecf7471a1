/*
 * Holds an immutable year, month and day and carries them across a Parcel as three ints. The
 * creator rebuilds a date by reading the ints in the order writeToParcel wrote them.
 */
package com.calendarapp.data.model.entity.date;

import android.os.Parcel;
import android.os.Parcelable;

/** A day of the almanac; the month is 1-based. */
public class AlmanacDate implements Parcelable {
    public static final Creator<AlmanacDate> CREATOR = new Creator<AlmanacDate>() {
        @Override
        public AlmanacDate createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in year, month and
            // day; reordering either side swaps fields.
            return new AlmanacDate(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public AlmanacDate[] newArray(int size) {
            return new AlmanacDate[size];
        }
    };

    private final int year;
    private final int month;
    private final int day;

    public AlmanacDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }
}
