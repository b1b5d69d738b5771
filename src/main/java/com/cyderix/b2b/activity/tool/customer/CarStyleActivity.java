/*
 * Lists car body types for the user to pick from, and callers start it for a result. Refresh and
 * paging are switched off and loadData does nothing. The list therefore comes only from
 * DataManager's base info read once in initData, and stays empty when that info is null.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.RvCarStyleAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.data.manager.DataManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;

import java.util.List;

public class CarStyleActivity extends BaseRefreshActivity {

    @Override
    public void initData() {
        setTopCenterItem(1031, "选择车体形式", 0);
        setTopLeftItem(1012, null, R.mipmap.ic_return);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        // Reads base info that is already held; nothing is requested here, so null simply leaves
        // the list empty.
        final RespBaseInfo baseInfo = DataManager.getInstance().getBaseInfo();
        if (baseInfo != null) {
            List<KeyValueModel> result = baseInfo.getBodyType(true);
            mAdapter.setData(result, true);
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new RvCarStyleAdapter(this);
    }

    @Override
    public void loadData(int page, int start) {
    }

    /**
     * The caller receives the outcome in onActivityResult under the requestCode it passed in.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CarStyleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
