/*
 * Lists car brands and shows a group header above a row only when its group name differs from the
 * previous row's. Headers therefore appear once per group only when brands of the same group are
 * adjacent. Clicks report the row position to an optional IndexListener. SectionIndexer lookups
 * map a section character to the first row of that group and back, and getPositionForBrandId finds
 * a row by brand id.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityCarBrand;

public class CarBrandAdapter extends BaseRecyclerAdapter implements SectionIndexer {

    public static final String EMPTY_GROUP = "----";

    /**
     * This listener is optional; when null, rows get no click listener at all.
     */
    private IndexListener listener;

    /**
     * Both creation paths delegate to createBrandViewHolder; every row uses the same layout
     * regardless of view type.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createBrandViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandViewHolder(parent, viewType);
    }

    public CarBrandAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    public CarBrandViewHolder createBrandViewHolder(ViewGroup parent, int viewType) {
        // Runs the base creation hook; its return value is discarded.
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sel_car, parent, false);
        return new CarBrandViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.bindItem(holder, position);
        CarBrandViewHolder brandViewHolder = (CarBrandViewHolder) holder;
        EntityCarBrand brand = getBrand(position);
        if (brand != null) {
            if (listener != null) {
                // The listener receives the position captured at bind time, not a brand object;
                // callers map it back through getBrand.
                brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onIndexSelected(position);
                    }
                });
            }
            // The header is hidden first so a recycled holder never keeps a header from an earlier
            // row.
            brandViewHolder.categoryText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(brand.getGroupName())) {
                // preGroup is null for position 0 or when the previous item is missing, so such a
                // row always shows its header. With groups A, A, B, headers show at positions 0
                // and 2.
                String preGroup = (position < 1 ? null : (getBrand(position - 1) != null) ? getBrand(position - 1).getGroupName() : null);
                if (!brand.getGroupName().equals(preGroup)) {
                    brandViewHolder.categoryText.setVisibility(View.VISIBLE);
                    brandViewHolder.categoryText.setText(brand.getGroupName());
                }
            }
            brandViewHolder.titleText.setText(brand.getBs_Name());
        }


    }

    /**
     * No section array is provided; only the two position/section mappings below are implemented.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose group name, upper-cased, starts with the section's
        // character. Section 66 ('B') matches groups starting with b or B; -1 means no group
        // matches.
        for (int j = 0; j < getItemCount(); j++) {
            EntityCarBrand brand = getBrand(j);
            if (brand != null) {
                String groupName = brand.getGroupName();
                if (!TextUtils.isEmpty(groupName) && groupName.toUpperCase().charAt(0) == section) {
                    return j;
                }
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character of the group name, not upper-cased, as an int; a missing
        // brand or an empty group gives -1.
        EntityCarBrand brand = getBrand(position);
        if (brand != null && !TextUtils.isEmpty(brand.getGroupName())) {
            String name = brand.getGroupName();
            return name.charAt(0);
        }
        return -1;
    }

    public EntityCarBrand getBrand(int position) {
        return (EntityCarBrand) getItem(position);
    }

    /**
     * A null or empty id returns -1 immediately; otherwise this returns the first row whose brand
     * id equals it, or -1 when none does.
     */
    public int getPositionForBrandId(String brandId) {
        int brandSize = getItemCount();
        if (!TextUtils.isEmpty(brandId)) {
            for (int i = 0; i < brandSize; i++) {
                if (brandId.equals(getBrand(i).getBs_Id())) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Both text views come from the shared item_rv_sel_car layout used by all three car pickers.
     */
    public static class CarBrandViewHolder extends RecyclerViewHolder {

        TextView categoryText;
        TextView titleText;

        public CarBrandViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_category);
            titleText = (TextView) ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_title);
        }

    }
}
