/*
 * Lists the activities the user has published, using the paging, refresh and empty-state handling
 * of BaseRefreshActivity. requestPage asks the server for one page, and NewsListCallback turns a
 * successful reply into a message for the inherited handler; the message carries the page count,
 * the requested page and the item list. A cell at the top opens the screen for creating a new
 * activity, and a refresh request reloads the list.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetNewsList;
import com.cyderix.b2b.ui.feature.tool.adapter.ActivityListAdapter;
import com.cyderix.b2b.ui.widget.CustomCellView2;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class MineActivity extends BaseRefreshActivity {


    @Bind(R.id.mine_act_ccv2_new)
    CustomCellView2 mCcvNew;


    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "我的活动", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ActivityListAdapter(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCcvNew.setOnClickListener(this);
    }

    @Override
    public void onRefreshData(Intent data) {
        super.onRefreshData(data);
        refreshList();
    }

    /**
     * pageCode is what the server is asked for; page is only carried through to the reply message
     * so that the result is tagged with the page it belongs to.
     */
    @Override
    public void requestPage(final int pageCode, final int page) {
        ReqManager.getInstance().reqGetNewsList(pageCode, new NewsListCallback(page));
    }


    private class NewsListCallback implements HttpCallbacks.ResponseCallback<RespGetNewsList> {
        private int page;

        private NewsListCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(RespGetNewsList response) {
            // A rejected response, or one with a null result, sends no message.
            if (onAccept(response)) {
                if (response.getResult() != null) {
                    // what = 1 marks a page result, arg1 holds the total page count and arg2 the
                    // page number that was requested.
                    Message message = new Message();
                    message.arg1 = response.getResult().getPageCount();
                    message.arg2 = page;
                    message.obj = response.getResult().getList();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }

        @Override
        public void onFailure(RespGetNewsList response) {
            onReject(response);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.mine_act_ccv2_new:
                ActivityIntroduce.start(this, null);
                break;
            default:
                break;
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent();
        // If a MineActivity is already in the task, the activities above it are closed before it
        // is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getEmptyText() {
        return "亲！您还没有发过活动，请先发起新活动吧";
    }
}
