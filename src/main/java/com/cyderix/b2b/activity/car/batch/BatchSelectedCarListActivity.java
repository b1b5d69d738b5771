/*
 * Shows an already chosen car list received in the intent, with multi-select and search turned
 * off, and sends the confirmed cars back. initView reads the list from "batch_car_list_key".
 * onSelectionChanged gives it to mHandler as a single page. On confirmation the cars go back to
 * the caller as the RESULT_OK data, under the same key, and are also posted as an
 * EventBatchRefresh.
 */
package com.cyderix.b2b.activity.car.batch;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.entity.EntityBatchItem;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityOnSaleCarInfo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 批量已选列别
 *
 */
public class BatchSelectedCarListActivity extends BatchGeneralizeBaseActivity {

    /**
     * Stays null if the launching intent has no list; then no page is ever sent to the handler.
     */
    private List<EntityOnSaleCarInfo> selectedCars;

    @Override
    public boolean isMultiSelectEnabled() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }


    @Override
    public void onCreateData() {
        super.onCreateData();
        loadData();
    }

    @Override
    public String getBatchTitle() {
        String batchName = "";
        if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH || batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
            batchName = "刷新车源列表";
        } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
            batchName = "置顶车源列表";
        }
        return batchName;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTvRefresh.setText("确认");
        selectedCars = (List<EntityOnSaleCarInfo>) getIntent().getSerializableExtra("batch_car_list_key");
    }

    @Override
    public void onSelectionChanged(int currentIndex, final int pageSize) {
        super.onSelectionChanged(currentIndex, pageSize);
        if (selectedCars != null) {
            Message message = new Message();
            // The whole list is delivered as one page, so the page count is fixed at 1.
            message.arg1 = 1;
            message.arg2 = pageSize;
            message.obj = selectedCars;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onCarsConfirmed(List<EntityOnSaleCarInfo> cars) {
        if (cars != null) {

            if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH || batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {


            } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {

            }
            // finish() inside returnResult does not stop this method, so the event is still posted
            // after the result is set. A null list sends neither.
            returnResult(cars);
            EventBus.getDefault().post(new EntityEvent.EventBatchRefresh(cars));
        }
    }

    private void returnResult(List<EntityOnSaleCarInfo> cars) {
        // Reuses the launching intent, so the returned data replaces the original list under the
        // same key.
        Intent intent = getIntent();
        intent.putExtra("batch_car_list_key", (Serializable) cars);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Started for a result; requestCode lets the caller tell this screen's return apart in its
     * result handling.
     */
    public static void start(Activity activity, int batchType, List<EntityOnSaleCarInfo> cars, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, BatchSelectedCarListActivity.class);
        intent.putExtra("batch_type_key", batchType);
        intent.putExtra("batch_car_list_key", (Serializable) cars);
        activity.startActivityForResult(intent, requestCode);
    }

}
