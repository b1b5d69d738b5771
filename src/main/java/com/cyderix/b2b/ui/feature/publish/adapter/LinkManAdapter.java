/*
 * List adapter that draws each EntityLinkMan as a disabled CustomCellSwitchView showing the
 * contact name and its selected state. It records every row helper it binds so that getLinkManAt
 * can map a helper back to its current item.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;

import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.ui.widget.CustomCellSwitchView;

import java.util.ArrayList;
import java.util.List;

public class LinkManAdapter extends HelperListAdapter<EntityLinkMan> {

    /**
     * Helpers in the order they were first bound, each added only once, so an index here is bind
     * order rather than item position.
     */
    private List<BaseAdapterHelper> helpers = new ArrayList<BaseAdapterHelper>();

    public LinkManAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, EntityLinkMan man) {
        if (!helpers.contains(helper)) {
            helpers.add(helper);
        }
        CustomCellSwitchView view = (CustomCellSwitchView) helper.getConvertView();
        view.setRadiaButtonState(man.isSelect());
        view.setTitle(man.getLinkmanName());
        view.setEnabled(false);
        view.disableCheckBox();
    }


    public EntityLinkMan getLinkManAt(int index) {
        EntityLinkMan item = null;
        if (helpers != null && !helpers.isEmpty()) {
            if (index < helpers.size()) {
                BaseAdapterHelper helper = helpers.get(index);
                // Returns the item at the helper's current position, or null when the index or the
                // position is out of range; with 3 helpers, index 5 gives null.
                item = helper.getPosition() < getCount() ? items.get(helper.getPosition()) : null;
            }
        }
        return item;
    }

}
