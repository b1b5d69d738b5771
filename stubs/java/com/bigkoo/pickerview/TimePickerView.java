// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo.pickerview, not served): a bottom
// dialog with one wheel for each shown field (year to second) inside a date range; confirm hands
// the chosen date to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends PickerDialog {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheel = new NumberPicker[6];

    TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        this.builder = builder;
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                wheel[i] = addWheel(builder.labels[i]);
                wheel[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        updateRanges(selected());
                    }
                });
            }
        }
        Calendar date = clamp(builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance());
        updateRanges(date);
    }

    /** The chosen date: shown wheels' values, the given date's values for the hidden fields. */
    private Calendar selected() {
        Calendar base = builder.date != null ? builder.date : Calendar.getInstance();
        Calendar c = (Calendar) base.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int value = wheel[i] != null ? wheel[i].getValue() - (field == Calendar.MONTH ? 1 : 0) : base.get(field);
            if (field == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(field, value);
        }
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            return (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            return (Calendar) builder.endDate.clone();
        }
        return c;
    }

    /** Limits each wheel to the values that keep the date inside the range, then shows the date. */
    private void updateRanges(Calendar c) {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? 1900 : c.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? 2100 : c.getActualMaximum(field) + offset;
            if (start != null && (field == Calendar.YEAR || atStart)) {
                min = Math.max(min, start.get(field) + offset);
            }
            if (end != null && (field == Calendar.YEAR || atEnd)) {
                max = Math.min(max, end.get(field) + offset);
            }
            int value = c.get(field) + offset;
            atStart = start != null && atStart && value == start.get(field) + offset;
            atEnd = end != null && atEnd && value == end.get(field) + offset;
            if (wheel[i] != null) {
                wheel[i].setMinValue(Math.min(min, max));
                wheel[i].setMaxValue(max);
                wheel[i].setValue(value);
            }
        }
    }

    @Override
    void onSubmit(View clicked) {
        if (builder.listener != null) {
            // The listener's second argument is always null here, whereas Android-PickerView hands
            // over the confirm view that was clicked. A listener that reads the view must allow
            // for null.
            builder.listener.onTimeSelect(selected().getTime(), null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder setTitleText(String title) {
            style.title = title;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
            return this;
        }

        public Builder setContentSize(int size) {
            style.contentSize = size;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            style.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        /** NumberPicker draws all values in one colour: the centre colour. */
        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        /** NumberPicker always centres its values. */
        public Builder gravity(int gravity) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            style.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
