/*
 * Shows the paged evaluation list for one purchase status and reloads it on EventBus events.
 * initData copies the status from the arguments into the shared filter singleton and creates the
 * presenter. The base class then drives loadData, and the presenter reports back through
 * onDataLoaded, which hands each page to the inherited mHandler. Three main-thread subscribers
 * call autoRefresh when filters change, when the list is marked stale, or when the appraiser
 * changes.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.cyderix.b2b.adapter.EvaluateListAdapter;
import com.cyderix.b2b.adapter.base.BaseRecyclerAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.callback.EvaluateListCallback;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.presenter.impl.EvaluatePresenter;
import com.cyderix.b2b.util.Constants;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class EvaluateFragment extends BaseRefreshFragment implements EvaluateListCallback {
    private String purchaseStatus;
    private EvaluatePresenter presenter;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new EvaluateListAdapter(getActivity());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            // A missing key defaults to "0". With no arguments at all, the singleton's
            // purchaseStatus keeps whatever value it had before.
            purchaseStatus = args.getString(Constants.KEY_PURCHASE_STATUS, "0");
            ParamBody.FilterParamBody.getInstance().purchaseStatus = purchaseStatus;
        }
        // loadData uses this presenter, so initData must run before the first load.
        presenter = new EvaluatePresenter(this);
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        presenter.getEvaluateList(this, pageIndex, pageSize);
    }


    @Override
    public void onDataLoaded(int pageIndex, int pageSize, @NonNull List list) {
        // A page is passed on as message what=1 with the page index and size in arg1 and arg2, so
        // the inherited mHandler can tell which page it holds.
        if (list != null) {
            Message message = new Message();
            message.arg1 = pageIndex;
            message.arg2 = pageSize;
            message.obj = list;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Receives the singleton that the filter fragment posts on OK. Any non-null post starts a
     * refresh, and the next load reads the updated fields.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody eventModel) {
        if (eventModel != null) {
            autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList eventModel) {
        if (eventModel != null) {
            autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventChangeAppraiserRefresh eventModel) {
        if (eventModel != null) {
            autoRefresh();
        }
    }
}
