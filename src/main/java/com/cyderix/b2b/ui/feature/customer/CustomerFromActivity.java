/*
 * Lets the user pick a customer source from a list and returns the pick to the screen that opened
 * it for a result. loadData turns off pull refresh and load-more, then fills the adapter once from
 * the shared base info. requestPage does nothing because the list is never paged. Save reads the
 * adapter's selected position and either warns or returns the item's name and value with
 * RESULT_OK.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerFromAdapter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 选择客户来源
 */
public class CustomerFromActivity extends BaseRefreshActivity {

    @Bind(R.id.customer_from_tv_save)
    TextView mTvSave;

    /**
     * Held as its own type because getSelectedPosition and getItem are called on it. It is the
     * same object that createAdapter hands to the base class as adapter.
     */
    private RvCustomerFromAdapter customerFromAdapter;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_customer_from;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        customerFromAdapter = new RvCustomerFromAdapter(this);
        return customerFromAdapter;
    }

    @Override
    public void loadData() {
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "来源", 0);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        RespBaseInfo baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        // If the base info has not been loaded, no items are set and the list stays empty.
        if (baseInfo != null) {
            List<KeyValueModel> items = baseInfo.getCustomerSource();
            adapter.setItems(items,true);
        }
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = customerFromAdapter.getSelectedPosition();
                // A position of -1 means nothing is selected, so the screen stays open and shows a
                // warning.
                if (position == -1) {
                    ToastHelper.with(v.getContext()).show("请先选择客户来源",R.mipmap.ic_warnning);
                } else {
                    KeyValueModel model = (KeyValueModel) customerFromAdapter.getItem(position);
                    Intent data = new Intent();
                    // The caller must read these two extra keys in onActivityResult: the name is
                    // the display text and the id is the item's value.
                    data.putExtra("key_customer_from_name",model.getName());
                    data.putExtra("key_customer_from_id",model.getValue());
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        });
    }

    @Override
    public void requestPage(int page, int pageSize) {

    }

    /**
     * The requestCode passed in comes back unchanged to the calling activity's onActivityResult
     * along with the RESULT_OK data.
     */
    public static void start(Activity fromActivity,int requestCode){
        fromActivity.startActivityForResult(new Intent(fromActivity,CustomerFromActivity.class),requestCode);
    }
}
