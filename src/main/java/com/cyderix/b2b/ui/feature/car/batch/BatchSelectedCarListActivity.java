/*
 * Shows a list of cars supplied by the caller as one non-paged page and returns the list that the
 * user confirms. start puts the batch type and the car list into the intent and starts the screen
 * for a result; initView reads the list back, and requestPage passes it to the base handler
 * instead of fetching it. Confirming writes the chosen cars back into the same intent, sets
 * RESULT_OK, finishes, and also posts an EventBatchRefresh that carries the list.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.net.entity.EntityBatchItem;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 已选车源列表
 */

public class BatchSelectedCarListActivity extends BaseBatchGeneralizeActivity {

    /**
     * Comes from the launching intent; it stays null when that extra is missing, and then no page
     * is ever delivered.
     */
    private List<EntityOnSaleCarInfo> selectedCarList;

    @Override
    public boolean isPullRefreshEnabled() {
        // Pull-to-refresh and load-more are both off because the whole list comes from the intent.
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }

    @Override
    public String getBatchTitle() {
        String title = "";
        if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH || batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
            title = "刷新车源列表";
        } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
            title = "置顶车源列表";
        }
        return title;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvRefresh.setText("确认");
        // Unchecked cast of the serialized extra written by start or by saveSelectedCars.
        selectedCarList = (List<EntityOnSaleCarInfo>) getIntent().getSerializableExtra("batch_car_list_key");
    }

    @Override
    public void requestPage(int page, int arg) {
        super.requestPage(page, arg);
        if (selectedCarList != null) {
            Message message = new Message();
            // Reports a page count of 1 so the list is treated as complete, with what = 1 as in
            // the network-backed lists.
            message.arg1 = 1;
            message.arg2 = arg;
            message.obj = selectedCarList;
            message.what = 1;
            handler.sendMessage(message);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onGeneralize(List<EntityOnSaleCarInfo> list) {
        if (list != null) {
            // finish inside saveSelectedCars does not stop this method, so the event is still
            // posted after the result is set.
            saveSelectedCars(list);
            EventBus.getDefault().post(new EntityEvent.EventBatchRefresh(list));
        }
    }

    private void saveSelectedCars(List<EntityOnSaleCarInfo> selectList) {
        Intent intent = getIntent();
        // Overwrites the original list extra, so the caller gets back only the confirmed cars
        // under the same key.
        intent.putExtra("batch_car_list_key", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressWarnings("NonConstantFieldWithUpperCaseName")
    public static void start(Activity context, int TYPE, List<EntityOnSaleCarInfo> list, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BatchSelectedCarListActivity.class);
        intent.putExtra("batch_type_key", TYPE);
        intent.putExtra("batch_car_list_key", (Serializable) list);
        context.startActivityForResult(intent, requestCode);
    }
}
