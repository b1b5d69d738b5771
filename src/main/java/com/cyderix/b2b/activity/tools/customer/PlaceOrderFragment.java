/*
 * Shows a paged list of cars for placing a customer order, built on BaseRefreshFragment.
 * requestData hands each page number and size to CustomerOrderPresenter, whose results come back
 * through onDataLoaded and are forwarded to the base handler. The confirm button takes the
 * adapter's selected car and offers sell or reserve for the customer given through setCustomer.
 * The list restarts when a FilterParamBody or a refresh-evaluate-list event is delivered on the
 * main thread.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.os.Message;
import android.support.annotation.z;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tools.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.RvPlaceOrderAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.callback.AppraiserListView;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.EvaluateItemModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.presenter.impl.CustomerOrderPresenter;
import com.cyderix.b2b.widget.ActionSheetDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客下单-选车下单
 */
public class PlaceOrderFragment extends BaseRefreshFragment implements AppraiserListView {
    private CustomerOrderPresenter presenter;
    private RvPlaceOrderAdapter adapter;
    private int pageNo;

    private CustomerModel customer;

    @Bind(R.id.tv_customer_place_order_confirm)
    TextView mTvConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customer_place_order;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created here, so requestData must not run before initData or presenter
        // is null.
        this.presenter = new CustomerOrderPresenter(this);
    }

    @Override
    public BaseListAdapter createAdapter() {
        this.adapter = new RvPlaceOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    public void requestData(int pageNo, int pageSize) {
        ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
        // Every request forces the shared filter's state to "1" before calling the presenter,
        // replacing any state written to the singleton elsewhere.
        filterParamBody.state = "1";
        presenter.requestPlaceOrderList(this, pageNo, pageSize);
    }

    @Override
    public void onDataLoaded(int page, int pageSize, @z List dataList) {
        // A null result posts nothing. Otherwise the list goes to the base handler as message 1,
        // with arg1 set to the page and arg2 to the page size.
        if (dataList != null) {
            Message msg = new Message();
            msg.arg1 = page;
            msg.arg2 = pageSize;
            msg.obj = dataList;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 设置顾客
     */
    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    @OnClick(R.id.tv_customer_place_order_confirm)
    public void onViewClicked() {
        // Without a selected car nothing happens. customer is null if setCustomer was never
        // called, and is passed on as it is.
        final EvaluateItemModel item = adapter.getSelectedItem();
        if(item != null) {
            ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), true);
            List<String> saleActionList = new ArrayList<>();
            saleActionList.add("出售");
            saleActionList.add("预定");
            dialog.setItems(saleActionList, new OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (position) {
                        case 0:
                            /*出售*/
                            SaleCarActivity.start(getActivity(), item.getCarId(), customer);
                            break;
                        case 1:
                            /*预定*/
                            SaleCarActivity.startForResult(getActivity(), item.getCarId(), customer, 3126);
                            break;
                    }
                }
            });
            dialog.show(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody params) {
        if(params != null) {
            // Any non-null filter restarts the list through startRefresh, whichever screen posted
            // it.
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event) {
        if (event != null) {
            refreshList();
        }
    }
}
