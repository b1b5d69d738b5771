/*
 * Lets the user pick one customer source from the list cached in DataManager's base info and
 * returns it to the calling activity. The list is shown through the adapter made in createAdapter,
 * with pull-refresh and load-more turned off. The save button reads the adapter's checked
 * position. On a valid pick, the source's name and value go back as result extras with RESULT_OK.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.RvCustomerFromAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;

import java.util.List;

public class CustomerFromActivity extends BaseRefreshActivity {


    /**
     * A typed reference to the adapter handed to the base class, kept so the save handler can call
     * getCheckedPosition and getItem.
     */
    RvCustomerFromAdapter mAdapter;
    @Bind(R.id.customer_from_tv_save)
    TextView mTvSave;


    @Override
    public BaseListAdapter createAdapter() {
        mAdapter = new RvCustomerFromAdapter(this);
        return mAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_from;
    }

    @Override
    public void initData() {
        setCenterItem(1031, "来源", 0);
        setLeftItem(1012, null, R.mipmap.ic_return);
        // Both are turned off because the list comes from already-loaded base info, not from a
        // paged request.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        RespBaseInfo baseInfo = DataManager.getInstance().getBaseInfo();

        // When base info is null the list receives no data, and nothing here requests it.
        if (baseInfo != null) {
            List<KeyValueModel> list = baseInfo.getCustomerSource();
            mListAdapter.setData(list, true);
        }
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedPosition = mAdapter.getCheckedPosition();
                // -1 means no row is checked. The tip asks the user to choose a source, and the
                // screen stays open.
                if (checkedPosition == -1) {
                    TipHelper.with(view.getContext()).show("请先选择客户来源", R.mipmap.ic_warnning);
                } else {
                    // Example: a checked position of 2 returns the third source's name and value
                    // under key_customer_from_name and key_customer_from_id.
                    KeyValueModel value = (KeyValueModel) mAdapter.getItem(checkedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("key_customer_from_name", value.getName());
                    intent.putExtra("key_customer_from_id", value.getValue());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    /**
     * Left empty because this screen does not page.
     */
    @Override
    public void onPageChanged(int pageNo, int totalPage) {

    }

    /**
     * Uses startActivityForResult, so the caller must handle requestCode in onActivityResult.
     * Backing out without saving yields RESULT_CANCELED and no extras.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, CustomerFromActivity.class);
        context.startActivityForResult(starter, requestCode);
    }
}
