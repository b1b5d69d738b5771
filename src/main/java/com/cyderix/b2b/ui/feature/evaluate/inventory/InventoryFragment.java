/*
 * Shows the paged inventory list and reloads it when filters or related data change. loadData
 * copies the follow-status argument into the shared FilterParamBody.state and creates the
 * presenter, which requestPage then uses, so loadData must run before the first page request.
 * Pages come back through showPagedList, which passes them to the base class's handler as message
 * what=1. Filter, user-status, evaluate-list and publish-retract events each restart loading.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateListPresenter;
import com.cyderix.b2b.ui.feature.evaluate.adapter.InventoryListAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * <br> ClassName:   InventoryFragment
 * <br> Description: 现车列表
 * <br>
 */
public class InventoryFragment extends BaseRefreshFragment implements PagedListCallback {
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new InventoryListAdapter(getActivity());
    }

    private EvaluateListPresenter presenter;//评估列表Presenter

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        super.loadData();
        // 获取 Bundle 数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to "0"; without arguments at all, state keeps whatever
            // value the singleton already held.
            String followStatus = bundle.getString(AppConstants.followStatusKey, "0");
            ParamBody.FilterParamBody.getInstance().state=(followStatus);
        }
        presenter = new EvaluateListPresenter(this);
    }

    @Override
    public void requestPage(int pageRequest, int pageSize) {
        // Every page request, including load-more pages, also posts an event to refresh the
        // inventory summary.
        presenter.loadCarList(this, pageRequest, pageSize);
        //发送事件去刷新现车汇总
        EventBus.getDefault().post(new EventModel.EventRefreshInventorySummary());
    }

    @Override
    public void showPagedList(int pageRequest, int count, @NonNull List list) {
        // arg1 carries the requested page, arg2 the total count, and obj the rows; the base
        // class's handler reads what=1 as a refresh.
        Message message = new Message();
        message.arg1 = pageRequest;
        message.arg2 = count;
        message.obj = list;
        message.what = 1;//刷新
        handler.sendMessage(message);
    }

    /*
   刷新个人身份
    */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus event) {
        if (event != null) {
            //refresh
            refreshList();
        }
    }

    /**
     * 监听评估筛选条件改变，刷新列表
     *
     * @param param
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody param) {
        if (param != null) {
            // Any posted FilterParamBody triggers a refresh, including the one from the filter
            // panel's confirm; the instance's contents are not read here.
            onRefresh();
        }
    }

    /**
     * 监听评估列表刷新事件，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event) {
        if (event != null) {
            refreshList();
        }
    }

    /**
     * 监听发布撤回事件，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventPublishRetract event) {
        if (event != null) {
            refreshList();
        }
    }


}
