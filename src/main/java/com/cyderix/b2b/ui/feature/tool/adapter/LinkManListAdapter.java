/*
 * Reuses LinkManSelectAdapter's list but binds each row only as a link-man name, whose click goes
 * to the inherited changeListener.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.ui.feature.mine.adapter.LinkManSelectAdapter;

import java.util.List;

public class LinkManListAdapter extends LinkManSelectAdapter {

    public LinkManListAdapter(Context context, int layoutResId, List<EntityLinkMan> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper adapterHelper, EntityLinkMan content) {
        // A null item leaves the row's name view unbound.
        if(content != null) {
            TextView tvLinkManName = adapterHelper.getView(R.id.item_link_man_name2);
            tvLinkManName.setText(content.getLinkmanName());
            tvLinkManName.setTag( content);     //跟EntityLinkMan绑定起来, 点击时取用
            // The listener reads the EntityLinkMan from the view's tag, so the tag must be set
            // before it.
            tvLinkManName.setOnClickListener( changeListener);
        }
    }
}
