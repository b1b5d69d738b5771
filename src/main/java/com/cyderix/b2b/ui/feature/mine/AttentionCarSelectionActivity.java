/*
 * Hosts a CarBrandMenuView for picking brands and series, starting from the selection passed in
 * the intent. The menu loads its data and reports a finished choice through onSelected. That
 * choice goes back to the caller as key_select_car before this activity closes.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.ui.widget.filter.CarBrandMenuView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择品牌,车系
 */
public class AttentionCarSelectionActivity extends CustomBaseActivity implements CarBrandMenuView.CarSelectListener {

    @Bind(R.id.car_brand_menu)
    CarBrandMenuView mCarBrandMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain car_brand_menu, which the binder requires.
        setContentLayout(R.layout.activity_attention_car_selection);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "选择品牌,车系", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        super.loadData();

        List<BusinessPreference.FocusMasterAndBrandsBean> models = (List<BusinessPreference.FocusMasterAndBrandsBean>) getIntent().getSerializableExtra("key_attention_car");
        // Order used here: load the menu's data, register this activity as listener, then hand
        // over the caller's current selection.
        mCarBrandMenu.loadData();
        mCarBrandMenu.setCarSelectListener(this);
        mCarBrandMenu.setCarSelectLists(models);
    }

    /**
     * 启动当前Activity
     *
     * @param activity 起始点Activity
     */
    public static void start(Activity activity, List<BusinessPreference.FocusMasterAndBrandsBean> models) {
        Intent intent = new Intent(activity, AttentionCarSelectionActivity.class);
        intent.putExtra("key_attention_car", (Serializable) models);
        // 10000 must match the request code AttentionCarActivity checks in onActivityResult.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    public void onSelected(List<BusinessPreference.FocusMasterAndBrandsBean> selectedCars) {
        // Returns the menu's list as the result and closes, so a single selection callback ends
        // the picker.
        Intent intent = new Intent();
        intent.putExtra("key_select_car", (Serializable) selectedCars);
        setResult(RESULT_OK, intent);
        finish();
    }
}
