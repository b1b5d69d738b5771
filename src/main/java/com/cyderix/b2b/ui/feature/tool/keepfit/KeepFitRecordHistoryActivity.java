/*
 * Paged list of the user's past maintenance queries. BaseRefreshActivity calls requestPage with a
 * page number and mode. Each accepted response's list, page count and mode are packed into one
 * what=1 Message for the inherited handler. Once a non-empty page arrives, the title gains a
 * search icon leading to KeepFitRecordSearchActivity. updateView listens for EventKeepFit events
 * and changes the matching adapter row in place.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetWBHistory;
import com.cyderix.b2b.ui.feature.tool.adapter.KeepFitRecordAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class KeepFitRecordHistoryActivity extends BaseRefreshActivity {

    /**
     * Kept from createAdapter so updateView can find and change rows.
     */
    private KeepFitRecordAdapter recordAdapter;

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "查询历史", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Assigns the field and returns it in one step; updateView ignores events while it is
        // still null.
        return recordAdapter = new KeepFitRecordAdapter(this);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        KeepFitRecordSearchActivity.start(this);
    }

    /**
     * page goes straight into the request. mode is not used here; it travels in arg2 so the
     * handler gets it back with the list.
     */
    @Override
    public void requestPage(final int page, final int mode) {
        ReqManager.getInstance().reqGetWBHistory(new HttpCallbacks.ResponseCallback<RespGetWBHistory>() {
            @Override
            public void onSuccess(RespGetWBHistory response) {
                if (onAccept(response)) {
                    if (response.getResult() != null) {
                        List<EntityKeepFitRecord> resultList = response.getResult().getUCarList();
                        // arg1 holds the page count, arg2 the mode, obj the list (possibly null)
                        // and what is 1.
                        Message msg = new Message();
                        msg.arg1 = response.getResult().getPageCount();
                        msg.arg2 = mode;
                        msg.obj = resultList;
                        msg.what = 1;
                        handler.sendMessage(msg);
                        // The search icon is added only for a page with items; an empty or null
                        // page neither adds it nor removes one added earlier.
                        if (resultList!=null && resultList.size()>0) {
                            setRightItem(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_title_search);
                        }
                    }
                }
            }

            @Override
            public void onFailure(RespGetWBHistory response) {
                onReject(response);
            }
        }, null, page);
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override
    public String getEmptyText() {
        return "暂无维保查询记录";
    }

    @Override
    public String getEmptySubText() {
        return "立即查询";
    }

    /**
     * Retry from the empty state closes this screen and returns to whatever launched it, instead
     * of reloading.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitRecordHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread whatever thread posted it. Null events, null items, items not
     * found by indexOfItem, and types other than the three below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventKeepFit event){
        if (event != null){
            EntityKeepFitRecord item = event.getKeepFit();
            if (item != null && recordAdapter != null){
                int pos = recordAdapter.indexOfItem(item);
                if (pos >= 0){
                    // 1003 calls setUnShow and 1002 calls setShow on the event's own item object
                    // before putting it back at the found position; 1001 removes the row.
                    if (event.getType() == 1003){
                        item.setUnShow();
                        recordAdapter.setItem(item, pos);
                    } else if (event.getType() == 1002){
                        item.setShow();
                        recordAdapter.setItem(item, pos);
                    } else if (event.getType() == 1001){
                        recordAdapter.removeItem(pos);
                    }
                }
            }

        }
    }

}
