/*
 * Shows the paged overhaul list. loadData asks EvaluatePresenter for a page, and the presenter
 * answers through showAppraisers, which hands the rows to the base class's mHandler as a message.
 * A posted filter body triggers startRefresh, and an EventRefreshOverhaulList event triggers
 * reloadData.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.adapter.OverhaulListAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.impl.EvaluatePresenter;
import com.cyderix.b2b.view.AppraiserView;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class OverhaulListFragment extends BaseRefreshFragment implements AppraiserView {

    private EvaluatePresenter presenter;
    @Override
    public void initData() {
        super.initData();
        // The presenter is created here, so initData has to run before the first loadData call.
        presenter = new EvaluatePresenter(this);
    }

    @Override
    public void showAppraisers(int pageIndex, int pageSize, @z List models) {
        if (models != null) {
            // The message carries what 1, the page index in arg1, the page size in arg2 and the
            // rows in obj; a null list sends nothing, so the view stays as it was.
            Message message = new Message();
            message.arg1 = pageIndex;
            message.arg2 = pageSize;
            message.obj = models;
            message.what = 1;

            mHandler.sendMessage(message);
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new OverhaulListAdapter(getActivity());
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        presenter.loadOverhaulList(this,pageIndex,pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.OverhaulFilterBody filterBody) {
        if(filterBody!=null){
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshOverhaulList eventRefresh){
        if(eventRefresh!=null){
            reloadData();
        }
    }

}
