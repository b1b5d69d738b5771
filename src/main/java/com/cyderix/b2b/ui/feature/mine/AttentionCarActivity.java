/*
 * Shows the user's followed car brands and series as a flat list, and lets the user remove entries
 * or open a picker that replaces the whole selection. The brand list arrives in the launching
 * intent and is kept in selectedCars. Every change edits that list in place. buildAttentionModels
 * turns the list into rows: requestPage passes them to the base refresh machinery through its
 * handler, and onActivityResult gives them straight to the adapter. Leaving through the back item
 * or the back key writes the current list back as the result.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.AttentionCarModel;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.ui.feature.mine.adapter.AttentionCarAdapter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注车型
 */
public class AttentionCarActivity extends BaseRefreshActivity {

    /**
     * Brand beans being edited; loadData reads them from the intent, and onRemove and
     * onActivityResult change this list in place rather than replacing it.
     */
    private List<BusinessPreference.FocusMasterAndBrandsBean> selectedCars;
    /**
     * Kept so onActivityResult can reset the rows after the picker returns a new selection.
     */
    private AttentionCarAdapter attentionAdapter;
    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "关注品牌,车系", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "添加", 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        super.loadData();
        // Read before onRefresh so requestPage has a list to build rows from; start substitutes an
        // empty list for null, so this is not null when launched through start.
        selectedCars = (List<BusinessPreference.FocusMasterAndBrandsBean>) getIntent().getSerializableExtra("key_attention_car");
        onRefresh();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code AttentionCarSelectionActivity.start uses, so only a confirmed
        // picker result is handled here.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            // The picker's list replaces the whole selection; nothing from the old one is merged
            // in.
            selectedCars.clear();
            List<BusinessPreference.FocusMasterAndBrandsBean> result = (List<BusinessPreference.FocusMasterAndBrandsBean>) data.getSerializableExtra("key_select_car");
            selectedCars.addAll(result);
            // Rows are rebuilt and set directly on the adapter instead of going through
            // requestPage.
            attentionAdapter.setItems(buildAttentionModels(), true);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The listener edits only selectedCars; it does not rebuild the rows itself.
        attentionAdapter = new AttentionCarAdapter(this, new AttentionCarAdapter.CarRemoveListener() {
            @Override
            public void onRemove(AttentionCarModel model) {
                // A brand row stands for a brand with no series, so the whole matching bean is
                // dropped; break ends the loop right after the removal.
                if (model.isBrand()) {
                    for (BusinessPreference.FocusMasterAndBrandsBean cars : selectedCars) {
                        if (model.getBrandId().equals(cars.getBrandId())) {
                            selectedCars.remove(cars);
                            break;
                        }
                    }
                } else {
                    // For a series row, find its brand and drop the matching series. If that
                    // leaves the brand with no series, drop the brand too. For example, removing
                    // the only series of a brand removes the brand instead of leaving a brand-only
                    // entry.
                    for (BusinessPreference.FocusMasterAndBrandsBean cars : selectedCars) {
                        if (model.getBrandId().equals(cars.getBrandId())) {
                            List<BusinessPreference.FocusMasterAndBrandsBean.SerialsBean> serials = cars.getSerials();
                            if (serials != null) {
                                for (BusinessPreference.FocusMasterAndBrandsBean.SerialsBean serial : serials) {
                                    if (model.getSerialsId().equals(serial.getSerialId())) {
                                        serials.remove(serial);
                                        break;
                                    }
                                }
                                if (serials.size() == 0) {
                                    selectedCars.remove(cars);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
        return attentionAdapter;
    }

    @Override
    public void requestPage(int pullType, int page) {
        // Rows are posted to the inherited handler with what 1, arg1 0 and the page in arg2;
        // paging and pull refresh are both off, so the onRefresh in loadData is the call shown
        // that reaches here.
        List<AttentionCarModel> models = buildAttentionModels();
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = page;
        msg.obj = models;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Flattens brands into rows: a brand with null or empty series gives one brand row, otherwise
     * one row per series and no brand row; e.g. brand A with no series and brand B with two series
     * give three rows.
     */
    private List<AttentionCarModel> buildAttentionModels() {
        List<AttentionCarModel> models = new ArrayList<AttentionCarModel>();
        for (BusinessPreference.FocusMasterAndBrandsBean cars : selectedCars) {
            if (cars.getSerials() == null || cars.getSerials().size() == 0) {
                AttentionCarModel model = new AttentionCarModel(cars.getBrandId(), cars.getBrandName());
                model.setBrand(true);
                models.add(model);
            } else {
                for (BusinessPreference.FocusMasterAndBrandsBean.SerialsBean serial : cars.getSerials()) {
                    AttentionCarModel model = new AttentionCarModel(cars.getBrandId(), cars.getBrandName(), serial.getSerialName(), serial.getSerialId());
                    model.setBrand(false);
                    models.add(model);
                }
            }
        }
        return models;
    }

    @Override
    public void onLeftClick() {
        // The result is set before finish so the caller receives the edited list when the back
        // item is used.
        putSelectionResult();
        finish();
    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Sets the same result on the back key, then leaves the interception decision to the base
        // class.
        putSelectionResult();
        return super.isBackKeyIntercepted();
    }

    private void putSelectionResult(){
        Intent intent = new Intent();
        intent.putExtra("key_select_attention_car", (Serializable) selectedCars);
        setResult(RESULT_OK, intent);
    }

    /**
     * 启动当前Activity
     * @param activity 起始点Activity
     */
    public static void start(Activity activity, List<BusinessPreference.FocusMasterAndBrandsBean> models){
        Intent intent = new Intent(activity, AttentionCarActivity.class);
        // A null list becomes an empty one so loadData and later edits have a list to work on.
        intent.putExtra("key_attention_car", (Serializable) (models == null? new ArrayList<BusinessPreference.FocusMasterAndBrandsBean>() : models));
        // 10001 is the request code under which the caller gets back the key_select_attention_car
        // extra.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public void onRightClick() {
        // Passes the current selection so the picker starts from it; its answer arrives in
        // onActivityResult.
        AttentionCarSelectionActivity.start(this, selectedCars);
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

}
