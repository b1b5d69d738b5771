/*
 * Shows a list of area entries in a RecyclerView, with two row kinds picked by each item's own
 * type: 6002 rows are section headers and all other rows are selectable areas. Taps on area rows
 * go to an IndexListener as a position. The SectionIndexer methods map a first letter to the first
 * matching row and back, so an index bar can jump through the list.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.AreaModel;

public class AreaAdapter extends BaseRecyclerAdapter implements SectionIndexer {

    /**
     * Receives the adapter position of each tapped area row; when it is null, taps do nothing.
     */
    private IndexListener listener;

    public AreaAdapter(Context activity, IndexListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public AreaHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View item;
        // Only 6002 gets the header layout; any other view type, including 6001 and unknown
        // values, gets the area row layout.
        if (viewType == 6002) {//head
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area_head, parent, false);
        } else {
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area, parent, false);
        }

        // The view type is passed on so the holder looks up only the views its layout contains.
        return new AreaHolder(item, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        AreaHolder areaHolder = (AreaHolder) holder;
        AreaModel area = (AreaModel) getItem(position);
        if (area != null) {
            // Header rows get no click listener. RecyclerView reuses holders only within one view
            // type, so a header holder never carries a listener from an area row.
            if (getItemViewType(position) == 6001) {
                areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is captured when the row is bound, not read again at
                            // click time.
                            listener.onIndexSelected(position);
                        }
                    }
                });
                areaHolder.provName.setText(area.getName());
            } else {//head
                areaHolder.headText.setText(area.getName());
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        AreaModel area = (AreaModel) getItem(position);
        // Null items count as regular area rows (6001).
        return area != null ? area.getType() : 6001;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据当前分类第一个字母的ASCII码值来获取Position
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans every row, headers included, and compares the upper-cased first character of the
        // name with sectionIndex as a char code. For example, sectionIndex 66 ('B') returns the
        // first row whose name starts with 'b' or 'B', and -1 when none does.
        for (int i = 0; i < getItemCount(); i++) {
            AreaModel city = (AreaModel) getItem(i);
            if (city == null) {
                continue;
            }
            String sortStr = city.getName();
            if (!TextUtils.isEmpty(sortStr)) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }

            }
        }
        return -1;
    }

    /**
     * 根据位置获取Position获取分类的首字母的char
     */
    @Override
    public int getSectionForPosition(int position) {
        AreaModel city = (AreaModel) getItem(position);
        if (city != null) {
            String sortStr = city.getName();
            if (!TextUtils.isEmpty(sortStr)) {
                // Returns the first character's code without upper-casing, so a name starting with
                // 'b' gives 98; null items and empty names give -1.
                return sortStr.charAt(0);
            }
        }
        return -1;
    }

    /**
     * Only one of the two text fields is filled, depending on the type passed in, and the other
     * stays null. A holder must therefore be bound with the same view type it was built for.
     */
    public static class AreaHolder extends RecyclerViewHolder {
        private TextView headText;
        TextView provName;

        public AreaHolder(View itemView, int type) {
            super(itemView);

            if (type == 6002) {
                headText = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_head);
            } else {
                provName = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_prov_name);
            }
        }

    }


}
