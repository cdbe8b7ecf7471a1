/*
 * A mutable holder of year, month and day. Fields read 0 until set, and nothing checks that the
 * three form a real date.
 */
package cui;

/** A day to show in the almanac's day pager; the month is 1-based. */
public class DayData {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
