/*
 * Shows a list of time strings, where tapping a row's close icon reports that row's position to an
 * IndexChangeListener through onIndexAdded.
 */
package com.cyderix.b2b.ui.feature.car.adapter;

import android.content.Context;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.listener.IndexChangeListener;

import java.util.List;

public class TimePointAdapter extends HelperListAdapter<String> {
    private IndexChangeListener listener;

    public TimePointAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void bindViewHolder(final BaseAdapterHelper helper, String item) {
        helper.setOnClickListener(R.id.time_point_item_iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the helper at the moment of the tap, and taps do
                // nothing until setListener has been called.
                if (listener != null) {
                    listener.onIndexAdded(helper.getPosition());
                }
            }
        });
        helper.setText(R.id.time_point_item_tv_time, item);
    }

    public void setListener(IndexChangeListener listener) {
        this.listener = listener;
    }
}
