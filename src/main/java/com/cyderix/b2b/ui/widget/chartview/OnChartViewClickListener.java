package com.cyderix.b2b.ui.widget.chartview;

/** A tap on the group of a chart: the index of that group. */
public interface OnChartViewClickListener {
    void onGroupClick(int index);
}
