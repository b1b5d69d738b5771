package com.cyderix.b2b.ui.widget.wheelview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Whole numbers from min to max, each shown with two digits at least ("08"). */
public class NumericWheelAdapter extends WheelAdapter {

    public NumericWheelAdapter(int minValue, int maxValue) {
        super(numbers(minValue, maxValue));
    }

    private static List<String> numbers(int minValue, int maxValue) {
        List<String> items = new ArrayList<>();
        for (int i = minValue; i <= maxValue; i++) {
            items.add(String.format(Locale.US, "%02d", i));
        }
        return items;
    }
}
