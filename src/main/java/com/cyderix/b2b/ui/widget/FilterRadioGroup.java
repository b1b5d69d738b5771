/*
 * A single-choice group of CheckBoxes built from KeyValueModel items inside a BaseFlowLayout.
 * Checking a box unchecks the previously selected one and disables the checked box, so the
 * selection can only change by tapping another item. The chosen index is reported to an
 * IndexListener. The item width and height must be set before bindData, because they are copied
 * onto each box when it is created.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.List;

//单选按钮组
public class FilterRadioGroup extends BaseFlowLayout {

    private IndexListener listener;
    private int itemWidth;
    private int itemHeight;
    private CheckBox selectedBox;

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }


    public FilterRadioGroup(Context context) {
        super(context);
    }

    public FilterRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<KeyValueModel> mItemList) {

        bindData(mItemList, null);
    }

    public void bindData(List<KeyValueModel> mItemList, String selectValue) {
        // A null or empty list returns early and leaves the current boxes in place.
        if (mItemList != null && mItemList.size() > 0) {
            this.removeAllViews();
            for (int i = 0; i < mItemList.size(); i++) {
                final CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout
                        .item_rv_filter_group_child, null, false);
                KeyValueModel keyValueModel = mItemList.get(i);
                checkBox.setWidth(itemWidth);
                checkBox.setHeight(itemHeight);
                checkBox.setText(keyValueModel.getName());

                final int index = i;
                // The listener is attached before the initial setChecked, so the preselection
                // below already updates selectedBox and calls onIndexSelected during binding. If
                // several items match, the last one ends up selected.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if(checkBox != selectedBox && selectedBox != null){
                                selectedBox.setChecked(false);
                            }
                            selectedBox = checkBox;
                            if (listener != null) {
                                listener.onIndexSelected(index);
                            }
                        }
                        // The checked box is disabled so it cannot be unchecked by tapping it
                        // again; a box unchecked by another selection is enabled again.
                        checkBox.setEnabled(!isChecked);
                    }
                });

                // Without a selectValue, items whose type is −1 start checked; otherwise the item
                // whose value equals selectValue starts checked.
                if (TextUtils.isEmpty(selectValue)) {
                    checkBox.setChecked(keyValueModel.getType() == -1);
                } else {
                    checkBox.setChecked(selectValue.equals(keyValueModel.getValue()));
                }
                this.addView(checkBox);
            }
        }
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(int itemWidth) {
        final int ITEM_COUNT = 4;
        // The argument is overwritten, so the width comes only from the screen. Four columns share
        // the screen minus 10 dp per column: 1080 px at density 3 gives (1080 − 120) / 4 = 240 px.
        itemWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 10 * ITEM_COUNT);
        this.itemWidth = itemWidth / ITEM_COUNT;
    }
}
