/*
 * Builds a flat list of brand rows for a single-choice filter and keeps one row selected at a
 * time. setData turns brand groups into one list. In that list, id "-1" marks a header row and id
 * "0" marks the row for following all brands, and the list is then handed to the base adapter.
 * Each regular row's click listener clears the previously chosen model, marks the new one, redraws
 * both through setItem and reports the choice to the listener. The current choice's position lives
 * in selectedPosition, which both setData and the click handler update. The SectionIndexer methods
 * map a name's leading character to the first row starting with it.
 */
package com.cyderix.b2b.ui.widget.filter.selector;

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
import com.cyderix.b2b.net.model.CarTypeGroupModel;
import com.cyderix.b2b.net.model.CarTypeModel;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterAdapter extends BaseRecyclerAdapter implements SectionIndexer {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private List<CarTypeModel> brands = new ArrayList<>();
    private OnBrandSelectListener brandListener;
    /**
     * Position of the currently selected row, or -1 when none is selected; the click handler reads
     * it as the previous choice before overwriting it.
     */
    private int selectedPosition = -1;

    public BrandFilterAdapter(Context activity) {
        super(activity);
    }

    @Override
    public BrandViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = null;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area_head, parent, false);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area, parent, false);
        }
        // Since getItemViewType yields only TYPE_HEAD or TYPE_ITEM, view is set for every type
        // this adapter produces.
        return new BrandViewHolder(view, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;

        final CarTypeModel item = (CarTypeModel) getItem(position);
        if (item != null) {
            switch (getItemViewType(position)) {
                case TYPE_HEAD:
                    brandViewHolder.tvHead.setText(item.getName());
                    break;
                case TYPE_ITEM:
                    brandViewHolder.tvProvName.setText(item.getName());
                    // Selection is drawn through the row view's selected state, taken from the
                    // model's flag on each bind.
                    brandViewHolder.itemView.setSelected(item.isSelect());

                    brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Fetched before selectedPosition changes, so this is the model chosen
                            // before this click.
                            CarTypeModel selectedModel = (CarTypeModel) getItem(selectedPosition);
                            boolean isSelected = true;
                            // Clicking the "0" row again while it is the current choice toggles
                            // it; any other click moves the selection: the old model is cleared,
                            // the clicked one is set, and the old row is redrawn.
                            if ("0".equals(item.getId()) && selectedPosition == position) {
                                item.setSelect(!item.isSelect());
                            } else {
                                if (selectedModel != null) {
                                    selectedModel.setSelect(false);
                                }
                                item.setSelect(true);
                                setItem(selectedModel, selectedPosition);
                            }
                            setItem(item, position);

                            if (brandListener != null) {
                                // For regular rows the flag compares with the position from before
                                // this click: with row 5 selected, clicking row 5 reports true,
                                // while clicking row 8 reports false even though row 8 is now
                                // marked.
                                if ("0".equals(item.getId())) {
                                    isSelected = item.isSelect();
                                } else {
                                    isSelected = selectedPosition == position;
                                }
                                brandListener.onBrandSelected(item, isSelected);
                            }

                            // Updated last so the comparisons above still see the previous choice.
                            selectedPosition = position;
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        CarTypeModel model = (CarTypeModel) getItem(position);
        // Header rows are recognized only by id "-1", which setData assigns to the top header and
        // to every group title.
        return "-1".equals(model.getId()) ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getSectionForPosition(int i) {
        Object obj = getItem(i);
        if (null != obj) {
            CarTypeModel model = (CarTypeModel) obj;
            String letter = model.getName();
            if (!TextUtils.isEmpty(letter)) {
                // The section number is the character code of the first character as stored, e.g.
                // a name starting with 'A' gives 65; rows with no name give -1.
                return letter.charAt(0);
            }
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            Object obj = getItem(i);
            if (null != obj) {
                CarTypeModel model = (CarTypeModel) obj;
                String letter = model.getName();
                if (!TextUtils.isEmpty(letter)) {
                    // Only the row name is uppercased, so section 65 matches names starting with
                    // 'A' or 'a'; the first matching row wins and -1 means no row matches.
                    if (letter.toUpperCase().charAt(0) == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear search over the list built by setData; returns the first model with that id, or null.
     * A null id throws NullPointerException.
     */
    public CarTypeModel findModelById(String id) {
        for (CarTypeModel model : brands) {
            if (id.equals(model.getId())) {
                return model;
            }
        }
        return null;
    }

    /**
     * A null group list leaves the adapter unchanged. Otherwise the list is rebuilt as the top
     * header, the "0" row carrying isAllSelect, then each group's title as a header followed by
     * its brands; two groups with 3 and 2 brands give 2 + 4 + 3 = 9 rows.
     */
    public void setData(List<CarTypeGroupModel> brandGroups, boolean isAllSelect) {
        if (brandGroups != null) {
            brands.clear();

            CarTypeModel headModel = new CarTypeModel();
            headModel.setId("-1");
            headModel.setName("全部品牌");
            brands.add(headModel);

            CarTypeModel item = new CarTypeModel();
            item.setName("关注全部品牌，车系");
            item.setSelect(isAllSelect);
            item.setId("0");
            brands.add(item);

            for (int i = 0; i < brandGroups.size(); i++) {
                CarTypeGroupModel group = brandGroups.get(i);

                CarTypeModel groupModel = new CarTypeModel();
                groupModel.setId("-1");
                groupModel.setName(group.getTitle());
                brands.add(groupModel);

                List<CarTypeModel> groups = group.getList();
                // Group lists are added as they are, so each must be non-null, and their models
                // keep whatever selection flags they already carry.
                brands.addAll(groups);
            }
            setItems(brands, true);
            // A preselected "0" row becomes the current choice, so the next click on another row
            // clears it.
            selectedPosition = isAllSelect ? indexOfItem(item) : -1;
        }
    }

    /**
     * Only the views for the holder's own type are looked up; the other field stays null.
     */
    public static class BrandViewHolder extends RecyclerViewHolder {
        TextView tvProvName;
        private TextView tvHead;

        public BrandViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_HEAD) {
                tvHead = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_head);
            } else if (viewType == TYPE_ITEM) {
                tvProvName = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_prov_name);
            }
        }
    }

    public void setOnBrandSelectListener(OnBrandSelectListener brandSelectListener) {
        this.brandListener = brandSelectListener;
    }

    public interface OnBrandSelectListener {
        void onBrandSelected(CarTypeModel item, boolean isSelected);
    }
}
