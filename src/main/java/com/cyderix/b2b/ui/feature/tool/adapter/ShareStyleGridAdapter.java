/*
 * Grid adapter for share styles that starts with no data and takes its items through setItems; its
 * rows bind nothing.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.net.entity.EntityShareStyle;

import java.util.List;

public class ShareStyleGridAdapter extends HelperListAdapter<EntityShareStyle> {

    private LinearLayout.LayoutParams layoutParams;
    public ShareStyleGridAdapter(Context context, int layoutResId) {
        super(context, layoutResId, null);
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper adapterHelper, EntityShareStyle content) {
    }

	public void setItems(List<EntityShareStyle> items, int layoutHight) {
		if (layoutParams == null && layoutHight > 0) {
			// Width is height times 5/4 in integer math, so height 200 gives 250; it is computed
			// only on the first call with a positive height.
			int layoutWidth = layoutHight * 5 /4 ;
			layoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutHight);
		}
		super.setItems(items);
	}
}
