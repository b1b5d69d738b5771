/*
 * Shows the paged inventory list. The base refresh fragment asks for pages through onLoadPage,
 * EvaluatePresenter loads them, and onDataLoaded passes the results to mHandler as a message. The
 * inventory state comes from the fragment arguments and is written into the filter body in
 * initData. EventBus events either auto-refresh the list or, when a FilterParamBody is posted,
 * reload it.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.InventoryListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.data.source.EvaluatePresenter;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.util.AppConstants;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class InventoryFragment extends BaseRefreshFragment implements AppraiserView {


        private  String state;
    @Override
    public BaseListAdapter createAdapter() {

        return new InventoryListAdapter(getActivity());
    }



    @Override
    public void onPostInit() {
        super.onPostInit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to "0". With no arguments at all, the body's state is left
            // unchanged.
            state = bundle.getString(AppConstants.KEY_INVENTORY_STATE,"0");
            ParamBody.FilterParamBody.getInstance().state = state;
        }

        // onLoadPage uses presenter, so initData must run before the first page is requested.
        presenter = new EvaluatePresenter(this);
    }


    private EvaluatePresenter presenter;

    @Override
    public void onLoadPage(int page, int pageSize) {
        presenter.loadInventoryList(this, page, pageSize);
        // Every page load, refreshes included, also asks for the inventory summary to be
        // refreshed.
        EventBus.getDefault().post(new EventModel.EventRefreshInventorySummary());
    }

    @Override
    public void onDataLoaded(int page, int pageSize, @z List data) {
        if (data != null) {

            // Packs page into arg1, pageSize into arg2 and the rows into obj, with what = 1, so
            // mHandler receives all three. A null list sends nothing.
            Message message = new Message();
            message.arg1 = page;
            message.arg2 = pageSize;
            message.obj = data;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus refresh) {

        if (refresh != null) {
            //需要刷新列表项
            autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody body) {

        if (body != null) {
            reload();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList refresh) {

        if (refresh != null) {
            //需要刷新列表项
            autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventPublishRetract refresh) {

        if (refresh != null) {
            //需要刷新列表项
            autoRefresh();
        }
    }
}
