package com.cyderix.b2b.ui.widget.table;

/** Click on a row of a TableView; the position is the row's index among the added items. */
public interface OnItemClickListener {
    void onItemClick(Integer position);
}
