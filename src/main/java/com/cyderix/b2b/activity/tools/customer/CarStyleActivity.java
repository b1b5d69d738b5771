/*
 * Shows a fixed list of car body-type options taken from the base info cached in UserInfoManager,
 * with pull-to-refresh and load-more turned off. Callers open it through startForResult, so their
 * own onActivityResult receives the request code they passed.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.RvCarStyleAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.presenter.impl.UserInfoManager;

import java.util.List;

public class CarStyleActivity extends BaseRefreshActivity {

	/**
	 * The request code comes back to the calling activity's onActivityResult, which is how callers
	 * tell this screen's result apart from others.
	 */
	public static void startForResult(Activity activity,int reqNum) {
		Intent intent =new Intent(activity, CarStyleActivity.class);
        activity.startActivityForResult(intent, reqNum);
	}

	@Override
	public void onItemClick(int position, int type) {

	}

	@Override
	public void initData() {
		setTitleView(1031, "选择车体形式", 0);
		setLeftView(1012, null, R.mipmap.ic_return);

		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(false);

		RespBaseInfo baseInfo = UserInfoManager.getInstance().getBaseInfo();
		// When no base info is cached, the adapter is never filled and the screen shows an empty
		// list.
		if (baseInfo != null) {
				List<KeyValueModel> models = baseInfo.getBodyType(true);
				mAdapter.setItems(models,true);
		}

	}

	@Override
	public BaseListAdapter createAdapter() {
		return new RvCarStyleAdapter(this);
	}

}
