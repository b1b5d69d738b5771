/*
 * Shows one page of customers at a time for the status passed in, reloading through a presenter
 * whenever the filter or related records change. initData reads the status and creates the
 * presenter and an empty query. Each loadData call adds the company id from the login info and,
 * for a specific status, that status. It then gives the query to the presenter's request and asks
 * for the page. Loaded pages are passed on as a handler message. Many EventBus handlers either
 * replace or change the query, or just call startRefresh.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.z;
import android.view.View;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.logic.impl.CustomerListPresenter;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.CustomerListModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.engine.util.AppConstants;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 备注：客户列表
 */
public class CustomerListFragment extends BaseRefreshFragment implements AppraiserView {

    private CustomerListPresenter presenter;
    private CustomerListModel customerList;
    private RvCustomerAdapter adapter;
    /**
     * Starts empty and is later replaced by the query posted from the filter page, so several
     * objects can share the same instance.
     */
    private ReqCustomerListModel.CustomerListQuery query;
    /**
     * Read under the shared status key, defaulting to "0" when the key is missing; it stays null
     * without arguments.
     */
    private String followStatus;

    @Override
    public void initView(View root) {
        super.initView(root);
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
            followStatus = bundle.getString(AppConstants.KEY_FOLLOW_STATUS, "0");
        }

        presenter = new CustomerListPresenter(this);
        query = new ReqCustomerListModel.CustomerListQuery();
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new RvCustomerAdapter(getActivity());
        return adapter;
    }

    @Override
    public void onDataLoaded(int pageIndex, int pageSize, @z List datas) {
        if (datas != null) {
            Message message = new Message();
            message.arg1 = pageIndex;
            message.arg2 = pageSize;
            message.obj = datas;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    public void setCustomerList(CustomerListModel customerList) {
        this.customerList = customerList;
    }

    private void setQuery2(ReqCustomerListModel.CustomerListQuery query) {
        this.query = query;
    }

    /**
     * Only the follow id changes; all other query fields keep their current values.
     */
    private void applyFollowFilter(AppraiserModel followBy) {
        query.setFollowId(followBy.getId());
    }

    @Override
    public void loadData(final int pageIndex, final int pageSize) {

        // The company id is set only when the whole login chain is present; otherwise the query
        // keeps whatever company id it already had.
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();

        if (loginInfo != null
                && loginInfo.getPaiAccountDetail() != null
                && loginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            query.setCompanyId(loginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId());
        }

        // a specific status list always queries with its own follow status
        if (String.valueOf(AppConstants.CUSTOMER_STATUS_ALL).equals(followStatus)) {
            if (query != null) {
                presenter.getRequest().setQuery(query);
            }
        } else {
            if (query != null) {
                // This is done on every load, so even a query received from the filter page is
                // narrowed back to this page's status before it is sent.
                query.setFollowStatus(followStatus);
                presenter.getRequest().setQuery(query);
            }
        }

        // Runs after setQuery so the request carries the updated query; this fragment is also
        // passed in as the callback.
        presenter.requestCustomerList(pageIndex, pageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(AppraiserModel followBy) {
        // Picking an owner narrows the current query and reloads from the start.
        if (followBy != null) {
            applyFollowFilter(followBy);
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ReqCustomerListModel.CustomerListQuery query) {
        // The posted query takes the place of this fragment's own query object; the company id and
        // status are applied to it on the next load.
        if (query != null) {
            setQuery2(query);
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFollowRecord(EventModel.EventDoFollowRefresh eventDoFollowRefresh) {
        if (eventDoFollowRefresh != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mofifyBuyCarDemand(EventModel.EventBuyCarDemandRefresh eventBuyCarDemandRefresh) {
        if (eventBuyCarDemandRefresh != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void modifyPurchaseOrderInfo(EventModel.EventModifyPurchaseOrderInfo eventModifyPurchaseOrderInfo) {
        if (eventModifyPurchaseOrderInfo != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void modifySaleOrderInfo(EventModel.EventRefreshEvaluateList eventRefreshEvaluateList) {
        if (eventRefreshEvaluateList != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void addOrModifyCustomerInfo(EventModel.EventAddOrModifyCustomerRefresh eventAddOrModifyCustomerRefresh) {
        if (eventAddOrModifyCustomerRefresh != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSellCarDemand(EventModel.EventModifySellCarDemandRefresh eventModifyCustomerRefresh) {
        if (eventModifyCustomerRefresh != null) {
            startRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void doFollow(EventModel.EventDoFollowRefresh eventDoFollowRefresh) {
        if (eventDoFollowRefresh != null) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeBelong(EventModel.EventChangeBelongRefresh eventChangeBelongRefresh) {
        if (eventChangeBelongRefresh != null) {
            startRefresh();
        }
    }

}
