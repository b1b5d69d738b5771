/*
 * Shows a paged car list for placing an order for one customer, and turns the selected car into a
 * sale or reservation screen. Pages are requested through EvaluateListPresenter, and loaded data
 * comes back via showPagedList, which hands it to the inherited handler. The confirm button opens
 * a two-entry popup whose choice launches SaleCarActivity with the car id and the customer given
 * to setCustomer. Filter changes posted on EventBus as the shared FilterParamBody instance, for
 * example by PlaceOrderStateFragment's OK button, trigger a refresh. Refresh events also trigger
 * one.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EvaluateItemModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateListPresenter;
import com.cyderix.b2b.ui.feature.evaluate.adapter.RvPlaceOrderAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;
import com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.ui.widget.ListActionPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderFragment extends BaseRefreshFragment implements PagedListCallback {

    @Bind(R.id.tv_customer_place_order_confirm)
    TextView mTvConfirm;

    private RvPlaceOrderAdapter adapter;
    private EvaluateListPresenter presenter;
    private CustomerModel customer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_customer_place_order;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void loadData() {
        super.loadData();
        // presenter stays null until loadData runs, and requestPage dereferences it, so paging
        // must not start before this point.
        presenter = new EvaluateListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Kept as a field because onViewClicked reads the selected car from this same adapter
        // instance.
        adapter = new RvPlaceOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // Every page request forces state to "1" on the shared filter instance, overwriting any
        // state a filter panel wrote. The other fields, such as inventoryState and purchaseType,
        // are left as set.
        ParamBody.FilterParamBody.getInstance().state = "1";
        presenter.loadCarList(this, page, pageSize);
    }

    @Override
    public void showPagedList(int page, int pageSize, @NonNull List data) {
        if (data != null) {
            // A page is packed into a Message rather than applied directly. For example, page 2
            // with pageSize 20 arrives as what=1, arg1=2, arg2=20, with the list in obj.
            Message msg = new Message();
            msg.arg1 = page;
            msg.arg2 = pageSize;
            msg.obj = data;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    @OnClick(R.id.tv_customer_place_order_confirm)
    public void onViewClicked() {
        // With no selected car, nothing happens and no popup is shown.
        final EvaluateItemModel item = adapter.getSelectedModel();
        if (item != null) {
            ListActionPopup actionPopup = new ListActionPopup(getActivity(), true);
            List<String> items = new ArrayList<>();
            items.add("出售");
            items.add("预定");
            actionPopup.setItems(items, new IndexListener() {
                @Override
                public void onIndexSelected(int position) {
                    // Positions follow the order the entries were added. 0 opens the plain sale
                    // screen, and 1 opens the same activity with the extra type 3126. customer is
                    // whatever setCustomer stored and is null if it was never called.
                    switch (position) {
                        case 0:
                            SaleCarActivity.startWithCustomer(getActivity(), item.getCarId(), customer);
                            break;
                        case 1:
                            SaleCarActivity.startWithCustomerAndType(getActivity(), item.getCarId(),
                                    customer, 3126);
                            break;
                    }
                }
            });
            actionPopup.showInActivity(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody param) {
        // The posted parameter itself is not read; the shared instance already holds the new
        // values, and onRefresh reloads the list from it.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList eventRefresh) {
        refreshList();
    }
}
