/*
 * Lists past check-in reward results in a single list without paging. initData fetches all results
 * once and passes the list to the inherited handler with what = 1. onLoadData is empty, so the
 * base class's page loading fetches nothing. The empty view, pull-to-refresh and load-more are all
 * disabled.
 */
package com.cyderix.b2b.activity.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.adapter.SignRecordAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntitySignRecordResult;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespSignRecordResultList;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.List;

public class SignRecordResultListActivity extends BaseRefreshActivity {

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setMiddleTitle(1031, "历史奖励结果", 0);
        setLeftTitle(1012, "", 0);
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new SignRecordAdapter(this);
    }


    @Override
    public void initData() {
        super.initData();
        // Unlike the contact list, loading starts from initData rather than createAdapter, and it
        // runs exactly once.
        showProgress();
        ReqManager.getInstance().reqSignRecordResultList(new NetCallbacks.ResponseCallback<RespSignRecordResultList>() {
            @Override
            public void onSuccess(RespSignRecordResultList response) {
                if (checkResponse(response) && response.getResult() != null) {
                    List<EntitySignRecordResult> list = response.getResult();
                    // arg2 is left at Message's default of 0, because no page size applies here.
                    Message msg = new Message();
                    msg.obj = list;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(RespSignRecordResultList response) {
                showError(response);
            }
        });
    }

    // page 和size 传啥无所谓
    @Override
    public void onLoadData(int page, int pageSize) {

    }

    public static void start(Context context) {
        Intent start = new Intent();
        start.setClass(context, SignRecordResultListActivity.class);
        context.startActivity(start);
    }
}
