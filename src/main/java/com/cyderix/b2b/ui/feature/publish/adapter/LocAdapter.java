/*
 * List adapter that labels each location row with the province name or the city name, depending on
 * the item's concrete type.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.net.entity.EntityCity;
import com.cyderix.b2b.net.entity.EntityLoc;
import com.cyderix.b2b.net.entity.EntityProvince;

import java.util.List;

public class LocAdapter extends HelperListAdapter<EntityLoc> {
    public static final String EMPTY_LABEL = "----";

    public LocAdapter(Context context, int layoutResId, List<EntityLoc> items) {
        super(context, layoutResId, items);
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, EntityLoc item) {
        // Items that are neither EntityProvince nor EntityCity, null items included, keep this
        // fixed default label.
        String label = "item内容";
        if (item instanceof EntityProvince) {
            label = ((EntityProvince) item).getPname();
        } else if (item instanceof EntityCity) {
            label = ((EntityCity) item).getCity_Name();
        }
        helper.setText(R.id.item_phlv_tv, label);
    }

}
