/*
 * Shows a refreshable list of link men for picking a sales representative. createAdapter builds
 * the LinkManAdapter with the "linkmanid" extra from the launching intent, loadLinkMen shows a
 * loading tip and asks ReqManager for the list, and linkManCallback puts the result into that same
 * adapter, so createAdapter must run before any response arrives.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;

import com.cyderix.b2b.adapter.base.BaseHolderAdapter;
import com.cyderix.b2b.adapter.LinkManAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetLinkMan;
import com.cyderix.commonlib.net.NetCallbacks;

public class SelectSaleRepreSentActivity extends BaseRefreshActivity
{
	private LinkManAdapter linkManAdapter;

	@Override
	public BaseHolderAdapter createAdapter()
	{
		linkManAdapter = new LinkManAdapter(this, getIntent().getStringExtra("linkmanid"));
		return linkManAdapter;
	}

	@Override
	public void initView(View view)
	{
		super.initView(view);
		setTitleLeft(1012, null, 0);
		setTitleCenter(1031, "销售代表", 0);
	}

	@Override
	public void onRefreshData()
	{
		super.onRefreshData();
	}

	@Override
	public void loadLinkMen(int currentPageIndex, int pageSize)
	{
		showLoading("正在加载联系人...");
		ReqManager.getInstance().reqGetLinkMan(linkManCallback);
	}

	NetCallbacks.ResponseListener<RespGetLinkMan> linkManCallback = new NetCallbacks.ResponseListener<RespGetLinkMan>()
	{
		@Override
		public void onSuccess(RespGetLinkMan resp)
		{
			hideLoading();
			// A null response or a null result only hides the loading tip and leaves the list as
			// it was.
			if (resp != null && resp.getResult() != null)
			{
				linkManAdapter.setData(resp.getResult(), true);
			}
		}

		@Override
		public void onFailure(RespGetLinkMan resp)
		{
			showResponseError(resp);
		}
	};

}
