/*
 * Shows the user's marketing activities as a paged list, with a cell above it that opens the
 * screen for starting a new activity. The inherited refresh machinery calls loadData with a page
 * number and a request code. The callback checks the reply and packs the page count, that request
 * code and the list into a message for the inherited handler. Failed replies go to the shared
 * error handling instead. A new intent reruns the refresh, and the empty hint is what the base
 * shows when no activities come back.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.MineAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetNewsList;
import com.cyderix.b2b.widget.CustomCellView2;
import com.cyderix.commonlib.net.NetCallbacks;

/**
 * [营销中心--我的活动]<br/>
 */
public class MineActivity extends BaseRefreshActivity{
    @Bind(R.id.mine_act_ccv2_new)
    CustomCellView2 mCcvNew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new MineAdapter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftOperate(1012, null, 0);
        setTitleOperate(1031, "我的活动", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // This needs the bound field, so it relies on binding having run first; clicks come back
        // through onClick below.
        mCcvNew.setOnClickListener(this);
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        // Each new intent delivered to this screen reloads the list through the base refresh.
        startRefresh();
    }

    @Override
    public void loadData(int pageNum, int what) {
        // The request code travels inside the callback, so each reply is posted with the code of
        // the load that asked for it.
        ReqManager.getInstance().reqGetNewsList(pageNum, new NewsListCallback(what));
    }

    /**
     * This callback carries one load's request code from the request through to the handler
     * message.
     */
    private class NewsListCallback implements  NetCallbacks.ResponseCallback<RespGetNewsList> {
        private int what;

        public NewsListCallback(int what) {
            this.what = what;
        }

        @Override
        public void onSuccess(RespGetNewsList response) {
            handleNewsList(response);
        }

        @Override
        public void onFailure(RespGetNewsList response) {
            handleFailure(response);
        }

        public void handleNewsList(RespGetNewsList response) {
            // Nothing is posted when the check fails or the result is null. In those cases only
            // the check itself reacts.
            if (checkResponse(response)) {
                if(response.getResult()!=null) {
                    Message msg = new Message();
                    msg.arg1 = response.getResult().getPageCount();
                    msg.arg2 = what;
                    msg.obj = response.getResult().getList();
                    // A what of 1 labels this as a list message for the inherited handler,
                    // alongside the page count in arg1 and the request code in arg2.
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }
        public void handleFailure(RespGetNewsList response){
            handleResponseError(response);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.mine_act_ccv2_new:
               ActivityIntroduce.start(MineActivity.this,null);
                break;
        }
    }

    public static void start(Context context){
        Intent intent = new Intent();
        // If an instance already sits in the task, the activities above it are cleared rather than
        // a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context,MineActivity.class);
        context.startActivity(intent);
    }
    @Override
    public String getEmptyHint() {
        // This is shown when the list comes back empty and prompts the user to start a new
        // activity first.
        return "亲！您还没有发过活动，请先发起新活动吧";
    }
}
