/*
 * Lists brands alphabetically, showing a group header above the first brand of each group, and
 * acts as a SectionIndexer for a letter sidebar. A section is the upper-cased first character of a
 * group name, used as an int. getSectionForPosition and getPositionForSection use it to map
 * between rows and letters in both directions. Row taps report their position to the IndexListener
 * given at construction. getSections returns null, so no section labels come from this adapter.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.cyderix.b2b.net.entity.EntityBrandSelect;

public class BrandSelectAdapter extends BaseRecyclerAdapter implements SectionIndexer {

    /**
     * Set only in the constructor; when it is null, rows get no click listener at all.
     */
    private IndexListener listener;

    /**--------------------------------复写方法------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createBrandSelectHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.bindItem(holder, position);
        BrandSelectHolder viewHolder = (BrandSelectHolder) holder;
        EntityBrandSelect entity = getBrandSelect(position);
        if (entity != null){
            if (listener != null){
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time, which is only refreshed when
                        // the row is rebound.
                        listener.onIndexSelected(position);
                    }
                });
            }

            // Reset first because views are recycled; otherwise a header shown for an earlier item
            // would stay visible.
            viewHolder.categoryText.setVisibility(View.GONE);//动态设置可视性
            //分组首项显示分组标题
            if (!TextUtils.isEmpty(entity.getGroupName())){
                String preTitle = null;
                if (position >= 1){
                    EntityBrandSelect preEntity = getBrandSelect(position - 1);
                    preTitle = (preEntity != null) ? preEntity.getGroupName() : null;
                }

                // A header appears when the name differs from the previous item's, or at position
                // 0 where preTitle stays null. Example: groups A, A, B give headers at positions 0
                // and 2. The comparison is exact and case-sensitive.
                if (!entity.getGroupName().equals(preTitle)){
                    viewHolder.categoryText.setVisibility(View.VISIBLE);
                    viewHolder.categoryText.setText(entity.getGroupName());
                }
            }
            viewHolder.titleText.setText(entity.getBrandname());
        }
    }

    /**
     * 根据Section对应位置获取RecyclerView所要移动到的位置;
     */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased group name starts with the
        // section character. Example: section 'B' (66) matches the first group named B or b.
        // Returns -1 when no group matches.
        for (int i = 0; i < getItemCount(); i++) {
            EntityBrandSelect entity = getBrandSelect(i);
            if (entity == null) continue;
            String title = entity.getGroupName();
            if (!TextUtils.isEmpty(title)){
                char firstLetter = title.toUpperCase().charAt(0);
                if (firstLetter == section){
                    return i;
                }
            }
        }
        return -1;
    }

    /**----------------------------------复写的SectionIndexer逻辑-------------------------------**/
    @Override
    public int getSectionForPosition(int position) {
        EntityBrandSelect entity = getBrandSelect(position);
        if (entity != null && !TextUtils.isEmpty(entity.getGroupName())){
            // Returns the upper-cased first character, as getPositionForSection expects. Null entities and empty
            // group names give -1.
            return entity.getGroupName().toUpperCase().charAt(0);//第一个字母
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided, so indexing works only through the int letters above.
        return null;
    }

    /**----------------------------------更加通用方法--------------------------------**/
    public EntityBrandSelect getBrandSelect(int position) {
        return (EntityBrandSelect) getItem(position);
    }

    /**---------------------------------视图Holder---------------------------------**/
    public static class BrandSelectHolder extends RecyclerViewHolder {
        TextView categoryText;
        TextView titleText;

        public BrandSelectHolder(View itemView) {
            super(itemView);
            categoryText = ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_category);
            titleText = ViewFinder.findView(itemView, R.id.item_lv_selcar_tv_title);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    public BrandSelectAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    /**------------------------------创建剩下的holder-----------------------------**/
    public BrandSelectHolder createBrandSelectHolder(ViewGroup parent, int viewType) {
        // Calls the base implementation first and ignores its result, then inflates
        // item_rv_sel_car without attaching it to parent.
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout.item_rv_sel_car, parent, false);
        return new BrandSelectHolder(root);
    }
}
