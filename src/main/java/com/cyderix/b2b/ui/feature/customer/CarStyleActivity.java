/*
 * Shows a list of car body types to choose from, taken from base info already held by
 * BaseInfoPresenter rather than fetched page by page, so refresh and load-more are switched off
 * and requestPage does nothing. Callers open it through startForResult with their own request
 * code.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.evaluate.adapter.RvCarStyleAdapter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class CarStyleActivity extends BaseRefreshActivity {

    @Override
    public void loadData() {
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "选择车体形式", 0);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        // Both are disabled because the whole list is set at once below and there are no further
        // pages.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        final RespBaseInfo baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        // If base info has not been loaded yet, this is null and the list stays empty; nothing
        // here retries.
        if (baseInfo != null) {
            List<KeyValueModel> bodyType = baseInfo.getBodyType(true);
            adapter.setItems(bodyType, true);
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RvCarStyleAdapter(this);
    }

    @Override
    public void requestPage(int index, int pageSize) {
        // The list comes from cached base info; there is nothing to page.
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CarStyleActivity.class);
        // The request code comes back in the caller's onActivityResult, so the caller can tell
        // this screen's result apart from others.
        activity.startActivityForResult(intent, requestCode);
    }
}
