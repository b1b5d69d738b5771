/*
 * Shows the paged assessment list and reloads it when filters or assessments change. loadData
 * stores the purchase status from the fragment arguments into the shared FilterParamBody singleton
 * and creates the presenter. The base refresh class then calls requestPage, and the presenter's
 * result comes back through showPagedList, which forwards it to the base class's handler. Three
 * bus subscribers, each run on the main thread, call refreshList.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.adapter.EvaluateListAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateListPresenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 功能：评估列表
 * ==========================================
 */
public class EvaluateFragment extends BaseRefreshFragment implements PagedListCallback {
    private EvaluateListPresenter mPresenter;

    private String mPurchaseStatus;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new EvaluateListAdapter(getActivity());
    }

    @Override
    public void initView(View baseView) {
        super.initView(baseView);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();
        ParamBody.FilterParamBody filtParams = ParamBody.FilterParamBody.getInstance();
        Bundle data = getArguments();
        if(data!=null) {
            // A missing argument bundle and an absent key both fall back to status "1". Because
            // the body is one shared instance, it holds whatever status the last fragment wrote.
            mPurchaseStatus = data.getString(AppConstants.carStatusKey,"1");
            filtParams.purchaseStatus = mPurchaseStatus;
        }else{
            filtParams.purchaseStatus = "1";
        }
        mPresenter = new EvaluateListPresenter(this);
    }

    @Override
    public void requestPage(int pageIndex, int pageSize) {
        // Needs mPresenter from loadData; the fragment itself is the callback that receives
        // showPagedList.
        mPresenter.loadEvaluateList(this,pageIndex,pageSize);
    }


    @Override
    public void showPagedList(int pageIndex, int pageSize, @NonNull List dataList) {
        // Unlike AppraiserListActivity, this forwards the page unfiltered, with the same what 1
        // and argument layout.
        Message message = new Message();
        message.arg1 = pageIndex;
        message.arg2 = pageSize;
        message.obj = dataList;
        message.what = 1;
        handler.sendMessage(message);
    }

    // 高级搜索
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody message) {
        // The posted object is the same singleton the filter fragment wrote into, so its fields
        // are already current and only a refresh is needed.
        if(message!=null){
            refreshList();
        }
    }

    // 更新评估列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList message){
        if(message!=null){
            refreshList();
        }
    }

    // 评估师变更
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventChangeAppraiserRefresh message){
        if(message!=null){
            refreshList();
        }
    }
}
