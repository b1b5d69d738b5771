/*
 * Lists customer-source options from the cached base info in a list with refresh and load-more
 * turned off, and returns the chosen option to the caller. The save button reads the adapter's
 * selected position. If a row is selected, the activity finishes with RESULT_OK and the option's
 * name and value as extras. Callers launch it through start to receive that result.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.lib.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.RvCustomerFromAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.logic.impl.UserInfoManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;

import java.util.List;

/**
 * 来源
 */
public class CustomerFromActivity extends BaseRefreshActivity {
    @Bind(R.id.customer_from_tv_save)
    TextView mTvSave;
    RvCustomerFromAdapter mAdapter;

    @Override
    public BaseListAdapter createAdapter() {
        // Kept in a typed field so the save handler can read the selected position.
        mAdapter = new RvCustomerFromAdapter(this);
        return mAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_from;
    }

    @Override
    public void initData() {
        setCenterTitle(1031, "来源", 0);
        setLeftTitle(1012, null, R.mipmap.ic_return);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        RespBaseInfo respBaseInfo = UserInfoManager.getInstance().getBaseInfo();
        // When base info is null, no data is set. With refresh and load-more turned off, nothing
        // here fills the list later.
        if (respBaseInfo != null) {
            List<KeyValueModel> list = respBaseInfo.getCustomerSource();
            mListAdapter.setData(list, true);
        }

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = mAdapter.getSelectedPosition();
                // -1 means no row is selected. The user sees a warning toast and the screen stays
                // open.
                if (pos == -1) {
                    ToastHelper.getInstance(v.getContext()).show("请先选择客户来源", R.mipmap.ic_warnning);
                } else {
                    KeyValueModel model = (KeyValueModel) mAdapter.getItem(pos);
                    Intent intent = new Intent();
                    // The caller reads the name and id from these two keys in its activity result.
                    intent.putExtra("key_customer_from_name", model.getName());
                    intent.putExtra("key_customer_from_id", model.getValue());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onItemClick(int position, int id) {

    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CustomerFromActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
