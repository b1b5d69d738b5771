/*
 * Loads the marketing car list for one batch operation type (immediate or scheduled refresh,
 * immediate or scheduled top placement) and acts on the cars the user confirms. Each list page
 * arrives through mHandler as message what=1. For immediate refresh, the confirmed cars' ids go
 * into a pay-info request. If the balance suffices, a confirmation dialog shows the deduction and
 * the real payment, and accepting it sends the refresh request, whose callback posts EventBus
 * events. The other types pass the cars to other screens, and incoming EventBatchRefresh events
 * either close this screen or update its cars.
 */
package com.cyderix.b2b.activity.car.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cyderix.b2b.activity.car.marketing.SetTopGeneralizeActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBatchItem;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetMarketingList;
import com.cyderix.b2b.entity.resp.RespGetRefreshPayInfo;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 批量操作List页面（刷新、预约刷新、置顶、预约置顶）
 *
 */
public class BatchRefreshCarListActivity extends BatchGeneralizeBaseActivity {

    /**
     * 营销列表请求类型
     */
    private String refreshType;


    /**
     * Set only on the immediate-refresh path of onCarsConfirmed and read by refreshCallback for
     * the success message, so it keeps the count from the last confirmation.
     */
    private String selectedCount;

    /**
     * Besides returning the title, this is the only place that assigns refreshType, so
     * marketing-list requests sent before it runs carry null. Both top types share code "20". An
     * unknown batchType returns "" and leaves refreshType unchanged.
     */
    @Override
    public String getBatchTitle() {
        String batchName = "";
        if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH) {
            batchName = "批量立即刷新";
            refreshType = "11";
        } else if (batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
            batchName = "批量预约刷新";
            refreshType = "12";

        } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP) {
            batchName = "批量立即置顶";
            refreshType = "20";

        } else if (batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
            batchName = "批量预约置顶";
            refreshType = "20";
        }
        return batchName;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        updateRefreshText();
    }

    /**
     * Any batchType outside the four handled ones leaves the button with empty text.
     */
    public void updateRefreshText() {
        String text = "";
        if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH) {
            text = "立即刷新";
        } else if (batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
            text = "去刷新";

        } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
            text = "去置顶";
        }

        mTvRefresh.setText(text);
    }

    @Override
    public void onSelectionChanged(int currentIndex, final int pageSize) {
        super.onSelectionChanged(currentIndex, pageSize);
        // refreshType and currentIndex go into the marketing-list request. The list is updated
        // only on success with a non-null result; a failure goes to onRequestFailure and posts
        // nothing.
        ReqManager.getInstance().reqGetMarketingList(refreshType, currentIndex, new NetCallbacks.ResponseCallback<RespGetMarketingList>() {
            @Override
            public void onSuccess(RespGetMarketingList result) {
                // 获取营销中心中推荐车源
                if (isRequestSuccess(result)) {
                    if (result.getResult() != null) {
                        // arg1 carries the server's page count and arg2 the requested page size,
                        // so the handler receives the paging data together with the car list.
                        Message message = new Message();
                        message.arg1 = result.getResult().getPageCount();
                        message.arg2 = pageSize;
                        message.obj = result.getResult().getUCarList();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                }
            }


            @Override
            public void onFailure(RespGetMarketingList result) {
                onRequestFailure(result);
            }
        });
    }

    /**
     * A null list does nothing. Only the immediate-refresh type is charged from this screen; the
     * scheduled types open their own screens with the same cars.
     */
    @Override
    public void onCarsConfirmed(List<EntityOnSaleCarInfo> cars) {
        if (cars != null) {
            if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH) {
                if (cars != null) {
                    // Stored before the request so that the later success dialog can report how
                    // many cars were sent.
                    selectedCount = String.valueOf(cars.size());
                    //批量立即刷新
                    requestRefreshPayInfo(batchType, joinCarIds(cars));
                } else {
                    selectedCount = "0";
                }

            } else if (batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
                // 批量预约刷新
                BatchOrderRefreshActivity.start(this, cars);

            } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
                // 批量立即/预约置顶
                SetTopGeneralizeActivity.start(this, SetTopGeneralizeActivity.class, 6991, this.batchType, null, null, true, cars);
            }
        }
    }

    /**
     * Builds a comma-separated id list. For example, ids 101 and 102 give "101,102," and the
     * trailing comma is cut off, giving "101,102". An empty list gives "".
     */
    private String joinCarIds(List<EntityOnSaleCarInfo> cars) {
        StringBuffer sb = new StringBuffer();
        if (cars != null) {
            for (int i = 0; i < cars.size(); i++) {
                sb.append(cars.get(i).getUcarid());
                sb.append(",");
            }
        }
        // A buffer holding only one character (a lone comma) also yields "".
        return TextUtils.isEmpty(sb.toString()) ? "" : sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * 获取刷新付款信息
     *
     * @param batchType 批量操作类型
     * @param ucarIds   车id
     */
    public void requestRefreshPayInfo(int batchType, String ucarIds) {
        showLoading();
        // The id string is kept in the callback so that the later confirmation acts on exactly the
        // cars that were priced.
        ReqManager.getInstance().reqGetRefreshPayinfo(ucarIds, batchType, "", "", new RefreshPayInfoCallback(ucarIds));
    }


    /**
     * Holds the ids of one pay-info request, so each request confirms its own car set.
     */
    private class RefreshPayInfoCallback implements NetCallbacks.ResponseCallback<RespGetRefreshPayInfo> {

        private String ucarIds;

        public RefreshPayInfoCallback(String ucarIds) {
            this.ucarIds = ucarIds;
        }

        @Override
        public void onFailure(RespGetRefreshPayInfo result) {
            onPayInfoFailure(result);
        }

        @Override
        public void onSuccess(RespGetRefreshPayInfo result) {
            onPayInfo(result);
        }

        /**
         * 处理信息
         *
         * @param result 网络返回prams类
         */
        public void onPayInfo(RespGetRefreshPayInfo result) {
            // The dialog appears only if the request succeeded, the result is non-null and the
            // balance suffices. A missing result gives no feedback.
            if (isRequestSuccess(result)) {
                if (result.getResult() != null) {
                    //判断是否可以支付
                    if (result.getResult().isEnoughMoney()) {
                        // Both the real payment and the deduction must be present. The dialog
                        // always uses the immediate-refresh type, because only that path makes
                        // this request.
                        if (!TextUtils.isEmpty(result.getResult().getRealPay()) && !TextUtils.isEmpty(result.getResult().getDeduction())) {
                            //弹出去支付
                            showConfirmDialog(EntityBatchItem.TYPE_IMMEDIATELY_REFRESH, ucarIds, result.getResult().getDeduction(), result.getResult().getRealPay());
                        } else {
                            ToastUtils.showToast(BatchRefreshCarListActivity.this, "数据有误");
                        }
                    } else {
                        ToastUtils.showToast(BatchRefreshCarListActivity.this, "余额不足!");
                    }
                }
            }
        }

        public void onPayInfoFailure(RespGetRefreshPayInfo result) {
            onRequestFailure(result);
        }

    }

    /*
    弹出是否去消费
     */
    private void showConfirmDialog(final int type, final String ucarIds, String consumeTimes, String cost) {
        // The caller passes the deduction as consumeTimes and the real payment as cost. They fill
        // the discount count and the paid amount, in that order, in the HTML-styled prompt.
        if (TextUtils.isEmpty(consumeTimes) || TextUtils.isEmpty(cost)) {
            ToastUtils.showToast(BatchRefreshCarListActivity.this, "数据有误");
        } else {
            showChoiceDialog(BatchRefreshCarListActivity.this, String.format("<B><big><font color ='#000000'>您确定执行该方案吗?</font></B></big>\n折扣: %s次, 实付: <font color='#FF9933'>%s</font>车源币", consumeTimes, cost)
                    , "", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirm button triggers the refresh; the second listener is null,
                    // so cancelling just closes the dialog.
                    requestSetRefresh(ucarIds, type);
                }
            }, null);
        }
    }

    /**
     * All refresh requests share the single refreshCallback field, so the outcome handling does
     * not depend on which car set was sent.
     */
    private void requestSetRefresh(String ucarIds, final int type) {
        showLoading();
        ReqManager.getInstance().reqGetSetRefresh(ucarIds, type, "", "", refreshCallback);
    }


    /**
     * 刷新排行请求回调
     */
    NetCallbacks.ResponseCallback<EntityBase> refreshCallback = new NetCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onSuccess(EntityBase result) {
            // On success, two events are posted: one asks for the car-list count to refresh, the
            // other is a batch-refresh event. The tip then shows selectedCount. A rejected result
            // offers reload() from the dialog's button.
            if (isRequestSuccess(result)) {
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                EventBus.getDefault().post(new EntityEvent.EventBatchRefresh());
                String message = String.format("<B><big><font color ='#000000'>您已成功批量操作</font><font color='#FF9933'>%s</font><font color ='#000000'>辆车源</font></big></B>\n我们将尽快为您逐步完成本操作", selectedCount);
                showTipDialog(message, "确定", null);
            } else {
                showTipDialog("<font color ='#000000'><B><big>您的批量操作失败?</big></B></font>\n请稍后重试", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload();
                    }
                });
            }
        }

        ;

        @Override
        public void onFailure(EntityBase result) {
            onRequestFailure(result);
        }
    };

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the activities
     * above it. The batch type travels under "batch_type_key".
     */
    public static void start(Context context, int batchType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BatchRefreshCarListActivity.class);
        intent.putExtra("batch_type_key", batchType);
        context.startActivity(intent);
    }


    /**
     * Delivered on the main thread. Type 7001 closes the screen, 6002 replaces the cars with the
     * event's checked data, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBatchRefresh(EntityEvent.EventBatchRefresh event) {
        if (event != null) {
            if (event.getType() == 7001) {
                onExit();
            } else if (event.getType() == 6002) {
                updateCars(event.getCheckData());
            }
        }
    }


}
