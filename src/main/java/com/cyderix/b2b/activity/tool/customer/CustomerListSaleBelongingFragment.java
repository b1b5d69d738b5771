/*
 * Lists the staff shown on the sales-ownership page, without pull-to-refresh or load-more, and
 * loads the list once when the data is set up. The presenter's result is filtered and prefixed
 * with two fixed entries before it is passed to the base class's handler.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.os.Message;
import android.support.annotation.z;

import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerSaleBelongAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.logic.impl.AppraiserPresenter;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.net.model.AppraiserModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerListSaleBelongingFragment extends BaseRefreshFragment implements AppraiserView {

    private AppraiserPresenter presenter;

    @Override
    public BaseListAdapter createAdapter() {
        return new RvCustomerSaleBelongAdapter(getActivity());
    }

    @Override
    public void initData() {
        // With both gestures off, the startRefresh below is the only load this fragment starts on
        // its own.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        presenter = new AppraiserPresenter(this);
        startRefresh();
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        presenter.requestAppraiserList(pageIndex, pageSize, this);
    }

    @Override
    public void onDataLoaded(int pageIndex, int pageSize, @z List datas) {
        // Null data sends nothing, so the list keeps whatever it showed before.
        if (datas != null) {
            // keep only entries with status "1", then prepend the two fixed entries
            List<AppraiserModel> l = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                AppraiserModel model = (AppraiserModel) datas.get(i);
                // Entries are kept only if their status is "1"; "1".equals also skips null
                // statuses without error.
                if ("1".equals(model.getStatus())) {
                    l.add(model);
                }
            }
            // The two fixed entries take positions 0 and 1 ahead of the kept staff. Given five
            // results, three of them with status "1", the page shows five rows: the two fixed
            // ones, the second with id "-1", then the three kept.
            l.add(0, new AppraiserModel("", "所有客户", true));
            AppraiserModel model = new AppraiserModel("", "暂无分配", true);
            model.setId("-1");
            l.add(1, model);
            Message message = new Message();
            message.arg1 = pageIndex;
            message.arg2 = pageSize;
            message.obj = l;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }
}
