/*
 * Shows a paged list of evaluated cars for a customer and lets the user act on the checked entry.
 * The base refresh fragment calls createAdapter and loadPage. loadPage pins state to "1" in the
 * shared filter singleton and asks EvaluatePresenter for a page, and the answer comes back through
 * onDataLoaded to the base handler. Confirm opens a two-choice sheet that leads to SaleCarActivity
 * with the customer given to setCustomer. EventBus posts of the filter singleton or of a refresh
 * event reload the list.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.os.Message;
import android.support.annotation.z;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tool.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.adapter.RvPlaceOrderAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.logic.impl.EvaluatePresenter;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.EvaluateItemModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.widget.ActionSheetDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderFragment extends BaseRefreshFragment implements AppraiserView {
    @Bind(R.id.tv_customer_place_order_confirm)
    TextView mTvConfirm;
    private int pageNo;
    private EvaluatePresenter presenter;
    private RvPlaceOrderAdapter adapter;
    private CustomerModel customer;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_place_order;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        // loadPage uses presenter, so it may only run after initData has created it.
        presenter = new EvaluatePresenter(this);
    }


    @Override
    public BaseListAdapter createAdapter() {
        // The adapter is kept so that onViewClicked can ask it for the checked item.
        adapter = new RvPlaceOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        // Overwrites state on the shared singleton before every request, so a state chosen in
        // another filter panel is replaced by "1" for this list.
        ParamBody.FilterParamBody.getInstance().state = "1";
        presenter.requestEvaluateList(this, pageNo, pageSize);
    }

    @Override
    public void onDataLoaded(int pageNo, int totalCount, @z List items) {
        // A null result sends no message. Otherwise what is 1, arg1 is the page, arg2 is the total
        // count and obj is the list.
        if (items != null) {
            Message msg = new Message();
            msg.arg1 = pageNo;
            msg.arg2 = totalCount;
            msg.obj = items;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    @OnClick(R.id.tv_customer_place_order_confirm)
    public void onViewClicked() {
        // Nothing happens unless the adapter reports a checked item; item is final so the sheet's
        // listener can use it.
        final EvaluateItemModel item = adapter.getCheckedItem();
        if (item != null) {
            ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), true);
            List<String> dataSource = new ArrayList<>();
            dataSource.add("出售");
            dataSource.add("预定");
            dialog.setItems(dataSource, new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Choice 0 starts SaleCarActivity with the car id and the customer, and choice
                    // 1 adds 3126. customer stays null if setCustomer was never called.
                    switch (position) {
                        case 0:
                            SaleCarActivity.start(getActivity(), item.getCarId(),customer);
                            break;
                        case 1:
                            SaleCarActivity.start(getActivity(),item.getCarId(),customer, 3126);
                            break;
                        default:
                            break;
                    }
                }
            });
            dialog.show(getActivity());
        }


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody) {
        if (paramBody != null) {
            //刷新
            refreshData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event){
        if(event!=null){
            reloadData();
        }
    }
}
