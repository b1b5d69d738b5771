/*
 * Everything below the header is rebuilt by refresh. It sets the title, makes seven week-day
 * tiles, and then makes a row of seven day tiles for each week that touches the shown month. Every
 * setter that changes the content calls refresh. So do the arrows, after moving currentMonth by
 * one month, and StateBuilder.commit, after taking new bounds. The arrows step only within the
 * committed minimum and maximum. The selection is only displayed: day tiles get no click
 * listeners, so it changes through setSelectedDates alone.
 */
package com.cyderix.b2b.ui.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.ui.widget.calendar.format.MonthTitleFormatter;
import com.cyderix.b2b.ui.widget.calendar.format.WeekDayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month calendar: a header with the month's title between two arrows that page the months, the
 * week days, and the days of the month in weeks; the selected days are drawn on a filled circle.
 */
public class MaterialCalendarView extends LinearLayout {

    /** the month's days only; with other dates shown, the neighbouring months' days fill the weeks */
    public static final int SHOW_NONE = 0;

    private final TextView titleView;
    private final ImageView leftArrow;
    private final ImageView rightArrow;
    private final LinearLayout weekDaysRow;
    private final LinearLayout daysGrid;
    /**
     * The days drawn as selected, found by CalendarDay equality; setSelectedDates leaves out
     * nulls.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    /**
     * One object for the bounds, so state() hands out the same bounds that commit writes.
     */
    private final State state = new State();
    /**
     * The month on screen. It starts as today's date and holds the first day of the month after an
     * arrow press; only its year and month are read.
     */
    private CalendarDay currentMonth = CalendarDay.today();
    private WeekDayFormatter weekDayFormatter;
    private MonthTitleFormatter titleFormatter;
    /**
     * Any value other than SHOW_NONE writes the neighbouring months' day numbers into the leading
     * and trailing tiles.
     */
    private int showOtherDates = SHOW_NONE;
    private int selectionMode;
    /**
     * The tile size in dp, turned into pixels in tile() with the screen density.
     */
    private int tileWidthDp = 44;
    private int tileHeightDp = 44;
    /**
     * The fill of the circle behind selected days; setArrowColor sets it together with the arrows'
     * tint.
     */
    private int selectionColor = Color.rgb(0x1e, 0x88, 0xe5);

    /** The range of months that can be shown. */
    public class State {
        /**
         * Both bounds start at the widest range CalendarDay offers, so every month can be shown
         * until a commit narrows them.
         */
        private CalendarDay minimumDate = CalendarDay.minDate();
        private CalendarDay maximumDate = CalendarDay.maxDate();

        /**
         * The builder starts from the current bounds, so one that sets only one bound keeps the
         * other.
         */
        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    /** Changes of the {@link State}, taken over by commit(). */
    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            this.minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            this.maximumDate = day;
            return this;
        }

        /**
         * Bounds change only here. The shown month stays as it is even if it lies outside the new
         * range, since only arrow steps are checked against the bounds.
         */
        public void commit() {
            state.minimumDate = minimumDate;
            state.maximumDate = maximumDate;
            refresh();
        }
    }

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = new ImageView(context);
        rightArrow = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        header.addView(leftArrow);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(rightArrow);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekDaysRow = new LinearLayout(context);
        addView(weekDaysRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        daysGrid = new LinearLayout(context);
        daysGrid.setOrientation(VERTICAL);
        addView(daysGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });
        // The first fill, showing today's month with no selection.
        refresh();
    }

    private void showMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day and every other field, so set() below gives midnight on
        // the month's first day.
        calendar.clear();
        // Working from day 1 keeps every step on the first day of a month.
        calendar.set(currentMonth.getYear(), currentMonth.getMonth(), 1);
        // Calendar carries the year: month 11 plus 1 gives month 0 of the next year.
        calendar.add(Calendar.MONTH, delta);
        CalendarDay month = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // The minimum is cut to its month's first day, so the minimum's own month stays reachable
        // even when the minimum is the 15th.
        CalendarDay min = new CalendarDay(state.minimumDate.getYear(), state.minimumDate.getMonth(), 1);
        // The maximum is compared as it is: a first day after it is refused, while the maximum's
        // own month, whose first day is not after it, is allowed.
        if (month.isBefore(min) || state.maximumDate.isBefore(month)) {
            return;
        }
        currentMonth = month;
        refresh();
    }

    public State state() {
        return state;
    }

    public void setSelectedDates(List<CalendarDay> days) {
        selectedDates.clear();
        // Replaces the whole selection; null entries are skipped.
        for (CalendarDay day : days) {
            if (day != null) {
                selectedDates.add(day);
            }
        }
        refresh();
    }

    public void setHeaderTextAppearance(int textSizeSp, int colorResId) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // colorResId is a color resource id looked up through the resources, not a color value.
        titleView.setTextColor(getResources().getColor(colorResId));
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        refresh();
    }

    /** 0: the user picks nothing, the selection is set by code only. */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /** A size above 0 makes the tiles square; -1 keeps the width and height set in dp. */
    public void setTileSize(int size) {
        if (size > 0) {
            // The size is in pixels and is divided by the density to get dp, so 132 px at density
            // 3 gives 44 dp. A zero or negative size changes nothing.
            tileWidthDp = tileHeightDp = (int) (size / getResources().getDisplayMetrics().density);
            refresh();
        }
    }

    public void setTileWidthDp(int dp) {
        tileWidthDp = dp;
        refresh();
    }

    public void setTileHeightDp(int dp) {
        tileHeightDp = dp;
        refresh();
    }

    public void setLeftArrowMask(Drawable drawable) {
        leftArrow.setImageDrawable(drawable);
    }

    public void setRightArrowMask(Drawable drawable) {
        rightArrow.setImageDrawable(drawable);
    }

    public void setArrowColor(int color) {
        // SRC_ATOP tints the arrows' drawn pixels and keeps their shape.
        leftArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        rightArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        selectionColor = color;
        refresh();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        this.weekDayFormatter = formatter;
        refresh();
    }

    public void setTitleFormatter(MonthTitleFormatter formatter) {
        this.titleFormatter = formatter;
        refresh();
    }

    private TextView tile(String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView tile = new TextView(getContext());
        tile.setGravity(Gravity.CENTER);
        tile.setText(text);
        // Width 0 with weight 1 shares the row equally between the tiles. The height is fixed, and
        // the dp width acts only as a minimum.
        tile.setLayoutParams(new LayoutParams(0, (int) (tileHeightDp * density), 1));
        tile.setMinWidth((int) (tileWidthDp * density));
        return tile;
    }

    private void refresh() {
        // Nothing is built until the constructor has made the grid; the constructor's own last
        // call does the first fill.
        if (daysGrid == null) {
            return;
        }
        // Without a formatter, the title is the year, a dash and the month counted from 1, so
        // month index 2 shows as 3.
        titleView.setText(titleFormatter != null ? titleFormatter.format(currentMonth)
                : currentMonth.getYear() + "-" + (currentMonth.getMonth() + 1));
        weekDaysRow.removeAllViews();
        for (int dow = Calendar.SUNDAY; dow <= Calendar.SATURDAY; dow++) {
            // Seven tiles run from Calendar.SUNDAY (1) to SATURDAY (7); without a formatter they
            // show those numbers, 1 to 7.
            weekDaysRow.addView(tile(weekDayFormatter != null ? weekDayFormatter.format(dow).toString()
                    : String.valueOf(dow)));
        }
        daysGrid.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(currentMonth.getYear(), currentMonth.getMonth(), 1);
        // The column of the month's first day, with Sunday as 0: a month starting on a Wednesday
        // (DAY_OF_WEEK 4) gets firstColumn 3.
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Steps back to the Sunday that opens the first week, so leading tiles belong to the
        // previous month when firstColumn is above 0.
        calendar.add(Calendar.DAY_OF_MONTH, -firstColumn);
        // The week count is rounded up. firstColumn 3 with 31 days gives (3 + 31 + 6) / 7 = 5
        // rows, and a 28-day month starting on Sunday gives 4.
        int weeks = (firstColumn + daysInMonth + 6) / 7;
        for (int week = 0; week < weeks; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                // The calendar moves one day per tile across the weeks, so month and year roll
                // over by themselves.
                CalendarDay day = CalendarDay.from(calendar.getTime());
                // Only the month is compared, which is enough because the grid covers at most six
                // weeks and never reaches the same month of another year.
                boolean inMonth = day.getMonth() == currentMonth.getMonth();
                TextView tile = tile(inMonth || showOtherDates != SHOW_NONE ? String.valueOf(day.getDay()) : "");
                // Days of other months are light gray and are never drawn as selected, even when
                // they are in selectedDates.
                if (!inMonth) {
                    tile.setTextColor(Color.LTGRAY);
                } else if (selectedDates.contains(day)) {
                    // Each selected tile gets a new oval filled with selectionColor, behind white
                    // text.
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(selectionColor);
                    tile.setBackground(circle);
                    tile.setTextColor(Color.WHITE);
                } else {
                    tile.setTextColor(Color.DKGRAY);
                }
                row.addView(tile);
                // Advances to the next tile's day after every column, including across the week
                // rows.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            daysGrid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
