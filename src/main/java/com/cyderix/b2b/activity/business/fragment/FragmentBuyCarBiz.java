/*
 * Loads a paged buy-lead list, always requesting type 20 with the current filter params. It also
 * sends back two values taken from the previous response. Each page is handed to the base class's
 * handler as a `Message`: `what` 1, `arg1` the page count, `arg2` the page size, `obj` the car
 * list. Filter events of type 20 replace `filterParams` and reload.
 */
package com.cyderix.b2b.activity.business.fragment;

import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.BuyCarAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetSJQuery;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

/**
 * 买车线索
 */
public class FragmentBuyCarBiz extends BaseRefreshFragment {
    public static final int PAGE_SIZE = 20;
    /**
     * `tel400Count` and `leadsId` are copied from the last successful response and sent with the
     * next page request; both are null on the first request.
     */
    private String tel400Count;
    private String leadsId;
    private Map<String, String> filterParams;

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BuyCarAdapter(getActivity());
    }

    @Override
    public void initView(View topLayoutView) {
        super.initView(topLayoutView);
    }

    @Override
    public void loadPage(final int pageNumber, final int pageSize) {
        // `pageSize` isn't sent with the request; it only travels in `arg2` to the handler.
        ReqManager.getInstance().reqSJQuery(20,filterParams, tel400Count, leadsId, pageNumber, new NetCallbacks.ResponseCallback<RespGetSJQuery>() {
            @Override
            public void onSuccess(RespGetSJQuery query) {
                if (isResponseOk(query)) {
                    if (query.getResult() != null) {
                        Message message = new Message();
                        message.arg1 = query.getResult().getPageCount();
                        message.arg2 = pageSize;
                        message.obj = query.getResult().getUCarList();
                        message.what = 1;
                        handler.sendMessage(message);
                        // The two values are saved after the message is queued, so they feed only
                        // later requests.
                        tel400Count = query.getResult().getTel400count();
                        leadsId = query.getResult().getLeadsid();
                    }
                }
            }

            @Override
            public void onFailure(RespGetSJQuery query) {
                handleResponseError(query);
            }
        });
    }

    @Override
    public int getEmptyImageRes() {
        return R.mipmap.img_sj_kong;
    }

    @Override
    public String getEmptyText() {
        return "抱歉没有找到商机线索<br/>您可以发布更多车源,以获取商机";
    }

    @Override
    public String getEmptyButtonText() {
        return "马上去发车";
    }


    @Override
    public void onEmptyButtonClick() {
        super.onEmptyButtonClick();
        // The empty-state button posts `EventIsCanPublish` on `EventBus` for another subscriber to
        // handle.
        EventBus.getDefault().post(new EntityEvent.EventIsCanPublish());
    }

    /**
     * =========================================事件总线============================
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBizFilter(EntityEvent.EventBizFilter event) {

        // Only type 20 is accepted, the value the host uses for this tab, so filters applied on
        // the sale tab leave this list alone.
        if (event != null&&event.getType()==20) {
            filterParams = event.getSelVal();
            // 刷新
            loadData();
        }
    }
}
