package com.cyderix.b2b.ui.widget.calendar.format;

/** Names of the week days, Sunday first, as the calendar's column heads. */
public class WeekDayFormatter {

    private final CharSequence[] weekDayLabels;

    public WeekDayFormatter(CharSequence[] weekDayLabels) {
        this.weekDayLabels = weekDayLabels;
    }

    /** @param dayOfWeek a Calendar day of week, 1 = Sunday */
    public CharSequence format(int dayOfWeek) {
        return weekDayLabels[dayOfWeek - 1];
    }
}
