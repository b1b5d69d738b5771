/*
 * Lists the shop's contacts in a refresh list with pull-to-refresh and load-more both turned off.
 * createAdapter starts the first load. requestPage fetches every contact in one call and hands the
 * list to the inherited handler. An EventBus subscriber reloads or patches the list when the edit
 * screen reports a change.
 */
package com.cyderix.b2b.ui.feature.shop.linkman;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetLinkMan;
import com.cyderix.b2b.ui.feature.mine.adapter.LinkManMagAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 联系人管理界面
 */
public class LinkManMagActivity extends BaseRefreshActivity {

    @Override public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "联系人管理", 0);
    }

    @Override public BaseRecyclerAdapter createAdapter() {
        // Starting the refresh here sends the first request as soon as the base class asks for its
        // adapter, with the loading dialog shown at the same time.
        onRefresh();
        showLoadingDialog();
        return new LinkManMagAdapter(this);
    }

    /**
     * page is not used: the full list is fetched each time, which matches the disabled load-more.
     */
    @Override public void requestPage(final int page, final int size) {
        ReqManager.getInstance().reqGetLinkMan(new HttpCallbacks.SimpleResponseCallback<RespGetLinkMan>() {
            @Override public void onSuccess(RespGetLinkMan entity) {
                if (onAccept(entity)) {
                    if(entity.getResult() != null){
                        List<EntityLinkMan> mlinkMans = entity.getResult();
                        // A blank contact is inserted at index 0, so a result of three contacts
                        // becomes four rows.
                        mlinkMans.add(0,new EntityLinkMan());
                        // what=1, with the list in obj and the page size in arg2, is the message
                        // handed to the inherited handler.
                        Message msg = new Message();
                        msg.arg2 = size;
                        msg.obj = mlinkMans;
                        msg.what = 1;
                        LinkManMagActivity.this.handler.sendMessage(msg);
                    }
                }
            }

            @Override public void onFailure(RespGetLinkMan entity) {
                LinkManMagActivity.this.onReject(entity);
            }
        });
    }

    @Override public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override public int getEmptyIconRes() {
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override public String getEmptyText() {
        return "暂无联系人";
    }

    public static void startLinkManMagActivity(Context context) {
        Intent de = new Intent();
        de.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        de.setClass(context, LinkManMagActivity.class);
        context.startActivity(de);
    }

    @Subscribe(threadMode = ThreadMode.MainThread) public void updateView(EntityEvent.EventLinkMan linkMan) {
        if (linkMan != null) {
            // An added contact reloads the whole list; an edit replaces only the row at the
            // event's position through adapter.setItem.
            if (linkMan.getIsAdded()) {
                onRefresh();
            } else {
                adapter.setItem(linkMan.getmLinkMan(), linkMan.getPosition());
            }
        }
    }
}
