/*
 * Single-choice list of EntityLinkMan contacts where the one flagged as default (isDefaultLinkMan
 * == 1) has its radio button checked. Tapping a cell moves the check there, updating both the cell
 * views and the default flags on the entities, and then calls changeListener with a null view.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.ui.widget.CustomCellSwitchView;

import java.util.List;

public class LinkManSelectAdapter extends HelperListAdapter<EntityLinkMan> {
    /**
     * Tracks the currently checked cell and its contact; both are set while binding a default
     * contact or when a cell is tapped.
     */
    private CustomCellSwitchView selectedView;
    private EntityLinkMan selectedItem;

    public View.OnClickListener changeListener;

    public LinkManSelectAdapter(Context context, int layoutResId, List<EntityLinkMan> data) {
        super(context, layoutResId, data);
    }

    public void setChangeListener(View.OnClickListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, final EntityLinkMan item) {
        if (item != null) {
            CustomCellSwitchView cellView = helper.getView(R.id.item_link_man_name);
            // The contact is stored as the cell's tag so the click handler reads it back from the
            // view.
            cellView.setTag(item);
            cellView.setTitle(item.getLinkmanName());
            cellView.setRadiaButtonState(item.getIsDefaultLinkMan() == 1);
            // If several contacts carry flag 1, the last one bound becomes the tracked selection.
            if (item.getIsDefaultLinkMan() == 1) {
                selectedView = cellView;
                selectedItem = item;
            }

            final CustomCellSwitchView finalCellView = cellView;
            cellView.setCellClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous default is cleared first, so at most one tracked contact holds
                    // flag 1; tapping the checked cell clears it and then sets it again.
                    if (selectedView != null) {
                        selectedView.setRadiaButtonState(false);
                        selectedItem.setIsDefaultLinkMan(0);
                    }
                    finalCellView.setRadiaButtonState(true);
                    ((EntityLinkMan) finalCellView.getTag()).setIsDefaultLinkMan(1);
                    selectedView = finalCellView;
                    selectedItem = (EntityLinkMan) finalCellView.getTag();

                    if (changeListener != null){
                        // The listener receives null as its View, so it must not rely on that
                        // argument.
                        changeListener.onClick(null);
                    }
                }
            });
            cellView.disableCheckBox();
        }
    }
}
