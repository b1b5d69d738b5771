package com.cyderix.b2b.ui.widget.calendar.format;

import com.cyderix.b2b.ui.widget.calendar.CalendarDay;

/** The calendar's title: the year and the month's name ("2026年12月"). */
public class MonthTitleFormatter {

    private final CharSequence[] monthLabels;

    public MonthTitleFormatter(CharSequence[] monthLabels) {
        this.monthLabels = monthLabels;
    }

    public CharSequence format(CalendarDay day) {
        return day.getYear() + "年" + monthLabels[day.getMonth()];
    }
}
