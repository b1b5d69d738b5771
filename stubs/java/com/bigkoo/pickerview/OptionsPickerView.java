// Stand-in for Android-PickerView 3.x OptionsPickerView (com.bigkoo.pickerview, not served): a
// bottom dialog with one wheel of options, or two linked wheels; confirm hands the chosen indexes
// to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends PickerDialog {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private List<List<T>> options2;

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** options2 holds, for each first option, the second options that go with it. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        wheels.removeAllViews();
        wheel1 = addWheel(builder.label1);
        fill(wheel1, options1, builder.label1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = addWheel(builder.label2);
            fill(wheel2, options2.isEmpty() ? null : options2.get(0), builder.label2);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel2, newVal < OptionsPickerView.this.options2.size() ? OptionsPickerView.this.options2.get(newVal) : null,
                            builder.label2);
                }
            });
        }
    }

    /** Shows items on the wheel; without a centre label each value carries the label. */
    private void fill(NumberPicker wheel, List<T> items, String label) {
        String suffix = label == null || style.centerLabel ? "" : label;
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = items.get(i) + suffix;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setEnabled(count > 0);
    }

    @Override
    void onSubmit(View clicked) {
        if (builder.listener != null && wheel1 != null) {
            // The third index is always 0 and the view always null here, whereas the library
            // passes the third wheel's index and the clicked view.
            builder.listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();
        private String label1;
        private String label2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            style.title = title;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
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

        /** NumberPicker draws all values in one colour: the centre colour. */
        public Builder setTextColorOut(int color) {
            // The colour is ignored here, unlike the library, which draws the items off the centre
            // in it.
            return this;
        }

        /** Labels after the first and second options; the third wheel is not used here. */
        public Builder setLabels(String label1, String label2, String label3) {
            // label3 is ignored here, while the library shows it after the third wheel's options.
            this.label1 = label1;
            this.label2 = label2;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            style.centerLabel = centerLabel;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
