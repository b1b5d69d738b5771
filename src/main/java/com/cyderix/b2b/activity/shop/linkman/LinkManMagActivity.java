/*
 * Shows the contact list as one non-paging list. Loading starts from createAdapter, so opening the
 * screen fetches data without any gesture. Each response gets an empty entry inserted at index 0
 * and is then handed to the handler inherited from BaseRefreshActivity. Contact events received on
 * the main thread either reload the whole list or replace one row, which keeps the list in step
 * with LinkManOpeActivity.
 */
package com.cyderix.b2b.activity.shop.linkman;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.LinkManAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLinkMan;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetLinkMan;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class LinkManMagActivity extends BaseRefreshActivity {
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setLeftTitle(1012, null, 0);
        setMiddleTitle(1031, "联系人管理", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Starting the refresh here is the only automatic trigger for the first load, because
        // pull-to-refresh and load-more are both switched off below.
        startRefresh();
        showProgress();
        return new LinkManAdapter(this);
    }

    @Override
    public int getContentBgColor() {
        return R.color.detail_content_bg;
    }

    @Override
    public void onLoadData(int page, final int pageSize) {
        ReqManager.getInstance().reqGetLinkMan(new NetCallbacks.ResponseCallback<RespGetLinkMan>() {
            @Override
            public void onSuccess(RespGetLinkMan response) {
                // A non-null but empty result still gets the index-0 entry, so it never reaches
                // the handler empty. A null result or a failed check sends nothing to the handler.
                if (checkResponse(response) && response.getResult() != null) {
                    List<EntityLinkMan> entityLinkMen = response.getResult();
                    // the first row of the list is a placeholder item
                    entityLinkMen.add(0, new EntityLinkMan());
                    // The message carries the list in obj, the requested page size in arg2 and
                    // what = 1 for the inherited handler. The page number is not sent, because the
                    // request fetches every contact at once. Because index 0 is taken, the first
                    // contact returned by the server ends up at list position 1.
                    Message msg = new Message();
                    msg.arg2 = pageSize;
                    msg.obj = entityLinkMen;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(RespGetLinkMan response) {
                showError(response);
            }
        });
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override
    public String getEmptyText() {
        return "暂无联系人";
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the activities above it
     * cleared, instead of a second list being stacked on top.
     */
    public static void start(Context context) {
        Intent start = new Intent();
        start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start.setClass(context, LinkManMagActivity.class);
        context.startActivity(start);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventLinkMan mEventLinkMan) {
        if (mEventLinkMan != null) {
            if (mEventLinkMan.getIsAdded()) {
                startRefresh();
            } else {
                adapter.updateItem(mEventLinkMan.getmLinkMan(),mEventLinkMan.getPosition());
            }
        }
    }

}
