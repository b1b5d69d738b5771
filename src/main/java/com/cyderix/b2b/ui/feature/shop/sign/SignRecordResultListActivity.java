/*
 * Lists past sign-in reward results in the base refresh list, using a SignRecordAdapter. Automatic
 * refresh, pull refresh and load-more are all turned off, so the list is fetched once through
 * loadData rather than page by page. A successful, accepted response is handed to the inherited
 * handler as a message, and failures go to onReject.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntitySignRecordResult;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespSignRecordResultList;
import com.cyderix.b2b.ui.feature.mine.adapter.SignRecordAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 签到记录列表
 */
public class SignRecordResultListActivity   extends BaseRefreshActivity{
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setCenterItem(TitleBarView.CENTER_TEXT,"历史奖励结果",0);
        setLeftItem(TitleBarView.LEFT_BACK,"",0);
    }

    /**
     * Returning false from these three hooks keeps the base class from fetching or paging on its
     * own.
     */
    @Override
    public boolean isAutoRefresh() {
        return false;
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
    public void requestPage(int pageIndex, int pageSize) {

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SignRecordAdapter(this);
    }
    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        ReqManager.getInstance().reqSignRecordResultList(new HttpCallbacks.ResponseCallback()  {
            @Override
            public void onSuccess(Object o) {
                sendRecords((RespSignRecordResultList)o);
            }

            @Override
            public void onFailure(Object o) {
                onRecordError((RespSignRecordResultList)o);
            }

            // A null result posts nothing, so the list stays as it was.
            public void sendRecords(RespSignRecordResultList result){
                if(SignRecordResultListActivity.this.onAccept(result)){
                    if(result.getResult()!=null){
                        List<EntitySignRecordResult> datas=result.getResult();
                        // The list travels as obj with what set to 1, and the inherited handler
                        // processes it instead of this callback touching the adapter directly.
                        Message message=new Message();
                        message.obj=datas;
                        message.what=1;
                        handler.sendMessage(message);
                    }
                }
            }


            public void onRecordError(RespSignRecordResultList result){
                SignRecordResultListActivity.this.onReject(result);
            }
        });
    }



    /**
     * Starts this list from any context. SignHistoryActivity's record link uses it.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignRecordResultListActivity.class);
        context.startActivity(intent);
    }

}
