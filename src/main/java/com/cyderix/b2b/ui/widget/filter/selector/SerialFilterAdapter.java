/*
 * Builds the multi-choice list of series for one brand, using the same flat layout of "-1" header
 * rows and a "0" row that stands for the whole brand. setData rebuilds the list and marks rows
 * whose ids appear in the caller's selection. Each click toggles its own row. Turning on the "0"
 * row clears every other row, while turning on any other row clears the "0" row. After each click
 * the listener gets the brand stored by setData and the clicked model, whose flag tells whether it
 * is now selected.
 */
package com.cyderix.b2b.ui.widget.filter.selector;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SerialFilterAdapter extends BaseRecyclerAdapter implements SectionIndexer {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private List<CarTypeModel> serials = new ArrayList<>();
    private OnSerialSelectListener serialListener;

    /**
     * The brand passed to the last setData call; it is reported with every click and used to name
     * the "0" row.
     */
    private CarTypeModel brand;

    public SerialFilterAdapter(Context activity) {
        super(activity);
    }

    @Override
    public SerialViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = null;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area_head, parent, false);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_serial, parent, false);
        }
        return new SerialViewHolder(view, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        SerialViewHolder brandViewHolder = (SerialViewHolder) holder;

        final CarTypeModel item = (CarTypeModel) getItem(position);
        if (item != null) {
            switch (getItemViewType(position)) {
                case TYPE_HEAD:
                    brandViewHolder.tvHead.setText(item.getName());
                    break;
                case TYPE_ITEM:
                    brandViewHolder.tvSerialName.setText(item.getName());
                    // A selected row shows its check icon and switches to the highlight color;
                    // unselected rows hide the icon and use the normal text color.
                    brandViewHolder.ivSerial.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                    brandViewHolder.tvSerialName.setTextColor(item.isSelect() ?
                        activity.getResources().getColor(R.color.color_2784e2) :
                        activity.getResources().getColor(R.color.color_FF242527));
                    brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag flips first, so the branch below runs only when this click
                            // turned the row on; turning a row off just redraws it.
                            item.setSelect(!item.isSelect());
                            if (item.isSelect()) {
                                if ("0".equals(item.getId())) {
                                    //选择关注全部车系
                                    clearSelection();
                                    setItems(serials, true);
                                } else {
                                    // setData always inserts a "0" row, so this lookup finds it
                                    // once data has been set.
                                    CarTypeModel allSerialModel = findModelById("0");
                                    allSerialModel.setSelect(false);
                                    setItem(allSerialModel, indexOfItem(allSerialModel));
                                }
                            }
                            // Runs in both branches so the clicked row is redrawn with its new
                            // flag.
                            setItem(item, position);
                            if (serialListener != null) {
                                // Deselections are reported too; listeners read item.isSelect()
                                // for the new state.
                                serialListener.onSerialSelected(brand, item);
                            }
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
        // Rows with id "-1" are headers; every other row, including the "0" row, is a selectable
        // series row.
        return "-1".equals(model.getId()) ? TYPE_HEAD: TYPE_ITEM;
    }

    @Override
    public int getSectionForPosition(int i) {
        Object obj = getItem(i);
        if (null != obj) {
            CarTypeModel model = (CarTypeModel) obj;
            String letter = model.getName();
            if (!TextUtils.isEmpty(letter)) {
                // The same character-code section as in the brand list: a name starting with 'B'
                // gives 66, and an empty name gives -1.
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
                    // Upper-cases the row name before comparing and returns the first matching
                    // row, or -1 if none matches.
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
     * brand must be non-null because its name forms the "0" row label, and a null group list
     * leaves everything unchanged. The layout matches the brand list: header, "0" row, then for
     * each group a title header followed by its series.
     */
    public void setData(CarTypeModel brand, List<CarTypeGroupModel> serialGroups, List<CarTypeModel> selectedSerialList) {
        if (serialGroups != null) {
            this.brand = brand;
            serials.clear();

            CarTypeModel headModel = new CarTypeModel();
            headModel.setId("-1");
            headModel.setName("全部车系");
            serials.add(headModel);

            CarTypeModel item = new CarTypeModel();
            item.setName(brand.getName() + "品牌");
            item.setId("0");
            serials.add(item);

            for (int i = 0; i < serialGroups.size(); i++) {
                CarTypeGroupModel group = serialGroups.get(i);

                CarTypeModel groupModel = new CarTypeModel();
                groupModel.setId("-1");
                groupModel.setName(group.getTitle());
                serials.add(groupModel);

                List<CarTypeModel> groups = group.getList();
                serials.addAll(groups);
            }

            // Rows whose non-empty id equals any selected id are marked. Matches only set the
            // flag, so models that already carry a true flag keep it, and a null or empty
            // selection list marks nothing.
            for (CarTypeModel foundSerial: serials) {
                if (selectedSerialList != null && selectedSerialList.size() > 0) {
                    for (CarTypeModel selectedSerial: selectedSerialList) {
                        if (!TextUtils.isEmpty(foundSerial.getId()) && !TextUtils.isEmpty(selectedSerial.getId())) {
                            if (foundSerial.getId().equals(selectedSerial.getId())) {
                                foundSerial.setSelect(true);
                            }
                        }
                    }
                }
            }
            setItems(serials, true);
        }
    }

    public static class SerialViewHolder extends RecyclerViewHolder {
        TextView tvSerialName;
        ImageView ivSerial;
        private TextView tvHead;

        public SerialViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_HEAD) {
                tvHead = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_head);
            } else if (viewType == TYPE_ITEM) {
                tvSerialName = ButterKnife.findById(itemView, R.id.item_rv_select_tv_serial_name);
                ivSerial = ButterKnife.findById(itemView, R.id.item_rv_select_iv_serial);
            }
        }
    }

    /**
     * Returns the first row with that id, or null; id must be non-null.
     */
    public CarTypeModel findModelById(String id) {
        for (int i = 0; i < serials.size(); i++) {
            if (id.equals(serials.get(i).getId())) {
                return serials.get(i);
            }
        }
        return null;
    }

    /**
     * Only model flags change here; nothing is redrawn until the caller pushes the list again, as
     * the "0" row click does with setItems.
     */
    public void clearSelection() {
        for (CarTypeModel model: serials) {
            if (!"0".equals(model.getId())) {
                model.setSelect(false);
            }
        }
    }

    public void setOnSerialSelectListener(OnSerialSelectListener serialSelectListener) {
        this.serialListener = serialSelectListener;
    }

    public interface OnSerialSelectListener {
        void onSerialSelected(CarTypeModel brand, CarTypeModel item);
    }
}
