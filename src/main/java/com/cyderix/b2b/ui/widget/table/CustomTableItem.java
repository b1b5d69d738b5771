package com.cyderix.b2b.ui.widget.table;

import android.view.View;

/** A TableView row that shows a view of the caller's. */
public class CustomTableItem extends TableItemBase {

    private final View customView;

    public CustomTableItem(View customView) {
        this.customView = customView;
    }

    public View getCustomView() {
        return customView;
    }
}
