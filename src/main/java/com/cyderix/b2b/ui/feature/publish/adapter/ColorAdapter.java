/*
 * List adapter that shows each EntityCarBodyColor as its colour name, taking the text colour and
 * the cell background from resource values stored on the item. The base HelperListAdapter handles
 * view recycling and calls bindViewHolder once per row.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.net.entity.EntityCarBodyColor;

import java.util.List;

public class ColorAdapter extends HelperListAdapter<EntityCarBodyColor> {

    public ColorAdapter(Context context, int layoutResId, List<EntityCarBodyColor> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, EntityCarBodyColor item) {
        helper.setText(R.id.item_carb_color_tv_name, item.getColorName());
        helper.setTextColor(R.id.item_carb_color_tv_name, item.getTxtColorRes());
        helper.setBackgroundResource(R.id.item_carb_color_layout, item.getBgColorRes());
    }

}
