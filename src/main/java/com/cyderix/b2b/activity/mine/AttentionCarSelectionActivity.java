/*
 * Lets the user pick brands and series from a brand menu, with the cars passed in already marked,
 * and returns the menu's final choice to the caller. The result goes back under "key_select_car",
 * and AttentionCarActivity reads it for request code 10000.
 */
package com.cyderix.b2b.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.model.BusinessPreference.FocusMasterAndBrandsBean;
import com.cyderix.b2b.widget.filter.CarBrandMenuView;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆筛选，选择车辆，方便关注
 */
public class AttentionCarSelectionActivity extends CustomBaseActivity implements CarBrandMenuView.OnCarSelectListener {

    @Bind(R.id.car_brand_menu)
    CarBrandMenuView mCarBrandMenu;
    private List<FocusMasterAndBrandsBean> mSelectedBrands;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_attention_car_selection);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setCenterView(1031, "\u9009\u62e9\u54c1\u724c,\u8f66\u7cfb", 0);
        setLeftView(1012, null, 0);
    }

    /**
     * 初始化品牌和车系列表，并标记已选车辆
     */
    @Override
    public void initData() {
        super.initData();
        // The list from the caller is handed to the menu so its cars show as already chosen. The
        // menu reports the final choice through onCarSelected.
        mSelectedBrands = (List<FocusMasterAndBrandsBean>) getIntent().getSerializableExtra("key_attention_car");
        mCarBrandMenu.loadData();
        mCarBrandMenu.setCarSelectListener(this);
        mCarBrandMenu.setCarSelectLists(mSelectedBrands);

    }

    public static void start(Activity activity, List<FocusMasterAndBrandsBean> brands) {
        Intent data = new Intent(activity, AttentionCarSelectionActivity.class);
        data.putExtra("key_attention_car", (Serializable) brands);
        activity.startActivityForResult(data, 10000);
    }


    @Override
    public void onCarSelected(List<FocusMasterAndBrandsBean> carLists) {
        // The screen ends as soon as the menu reports a choice, returning that list as RESULT_OK.
        Intent data = new Intent();
        data.putExtra("key_select_car", (Serializable) carLists);
        setResult(RESULT_OK, data);
        finish();
    }
}
