package com.cyderix.b2b.ui.widget.wheelview;

import java.util.ArrayList;
import java.util.List;

/** The texts that a {@link WheelView} shows, one per item. */
public class WheelAdapter {

    private final List<String> items;

    public WheelAdapter(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
