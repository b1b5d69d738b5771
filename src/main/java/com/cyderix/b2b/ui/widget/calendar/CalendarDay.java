/*
 * An immutable value with field equality, so days can be found in lists and hash sets. from
 * converts a Date through a Calendar in the default time zone. isBefore orders days by year, then
 * month, then day.
 */
package com.cyderix.b2b.ui.widget.calendar;

import java.util.Calendar;
import java.util.Date;

/** One day of the calendar: year, month (0 = January) and day of month. */
public final class CalendarDay {

    private final int year;
    /**
     * The month uses Calendar's 0-based numbering, as from() reads it and as Calendar.set takes
     * it.
     */
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay today() {
        return from(new Date());
    }

    /** The earliest day the calendar can show. */
    public static CalendarDay minDate() {
        return new CalendarDay(1, Calendar.JANUARY, 1);
    }

    /** The latest day the calendar can show. */
    public static CalendarDay maxDate() {
        return new CalendarDay(9999, Calendar.DECEMBER, 31);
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

    public boolean isBefore(CalendarDay other) {
        // Fields are compared in order, so the month decides within one year even when the later
        // month has the smaller day. Equal days are not before each other.
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Each month adds 32 and each year 384, so no two days with month 0 to 11 and day 0 to 31
        // share a hash, and the hash agrees with equals.
        return (year * 12 + month) * 32 + day;
    }
}
