/*
 * Lists the on-sale cars that can take a batch marketing action (immediate or scheduled refresh,
 * immediate or scheduled set-top) and starts that action for the cars the user selects.
 * getBatchTitle sets marketingType, and requestPage sends it to fetch each page, passing the
 * result to the inherited handler. For immediate refresh, onGeneralize joins the car ids, asks for
 * pay info, and shows a confirm dialog with the deduction and the real pay; on confirmation it
 * sends the set-refresh request, whose success posts events and shows a summary. Scheduled refresh
 * and set-top hand the selection to other activities, and incoming EventBatchRefresh events either
 * reload the list or replace it.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBatchItem;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetMarketingList;
import com.cyderix.b2b.net.entity.resp.RespGetRefreshPayInfo;
import com.cyderix.b2b.ui.feature.car.marketing.SetTopGeneralizeActivity;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class BatchRefreshCarListActivity extends BaseBatchGeneralizeActivity {
    /**
     * Set only inside getBatchTitle, so getBatchTitle must run before the first requestPage or the
     * list request carries null; both set-top types share "20".
     */
    private String marketingType;
    /**
     * Number of cars in the last immediate-refresh batch, stored before the pay-info request
     * because the success dialog reads it afterwards.
     */
    private String carCountText;

    @Override
    public String getBatchTitle() {
        // An unrecognised batchType gives an empty title and leaves marketingType as it was.
        String title = "";
        if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH) {
            title = "批量立即刷新";
            marketingType = "11";
        } else if (batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
            title = "批量预约刷新";
            marketingType = "12";
        } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP) {
            title = "批量立即置顶";
            marketingType = "20";
        } else if (batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
            title = "批量预约置顶";
            marketingType = "20";
        }
        return title;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        updateRefreshText();
    }

    /**
     * Labels the action button for the current batch type; both set-top types share one label and
     * any other type clears it.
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
    public void requestPage(final int page, final int arg) {
        super.requestPage(page, arg);
        // Each page is requested with the same marketingType; nothing reaches the handler when
        // onAccept rejects the response or its result is null.
        ReqManager.getInstance().reqGetMarketingList(marketingType, page, new HttpCallbacks.ResponseCallback<RespGetMarketingList>() {

            @Override
            public void onSuccess(RespGetMarketingList resp) {
                if (onAccept(resp)) {
                    if (resp.getResult() != null) {
                        // The base handler receives the page count in arg1, the caller's arg
                        // unchanged in arg2 and the car list in obj, under what = 1.
                        Message message = new Message();
                        message.arg1 = resp.getResult().getPageCount();
                        message.arg2 = arg;
                        message.obj = resp.getResult().getUCarList();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(RespGetMarketingList errorMsg) {
                onReject(errorMsg);
            }
        });
    }

    @Override
    public void onGeneralize(List<EntityOnSaleCarInfo> list) {
        // A null selection is ignored; every other branch forwards the whole list.
        if (list != null) {
            if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_REFRESH) {
                carCountText = String.valueOf(list.size());
                requestRefreshPayInfo(batchType, buildCarIdString(list));
            } else if (batchType == EntityBatchItem.TYPE_ORDER_REFRESH) {
                BatchOrderRefreshActivity.start(this, list);
            } else if (batchType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP || batchType == EntityBatchItem.TYPE_ORDER_SET_TOP) {
                SetTopGeneralizeActivity.startSetTopActivity(this, SetTopGeneralizeActivity.class, 6991, batchType, null, null, true, list);
            }
        }
    }

    /**
     * Joins every ucarid with commas and then drops the trailing comma, e.g. ids 12 and 34 give
     * "12,34," and then "12,34"; a null or empty list gives "", and so does a single empty id,
     * because its builder holds just "," and length 1 fails the check.
     */
    private String buildCarIdString(List<EntityOnSaleCarInfo> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getUcarid());
                builder.append(",");
            }
        }
        return !TextUtils.isEmpty(builder.toString()) && builder.length() > 1 ? builder.substring(0, builder.length() - 1) : "";
    }


    /**
     * The ids are handed to the callback so that the later confirm step can send them again; the
     * two trailing request fields are sent empty.
     */
    public void requestRefreshPayInfo(final int type, final String ucarIds) {
        showLoadingDialog();
        ReqManager.getInstance().reqGetRefreshPayinfo(ucarIds, type, "", "",
                new RefreshPayInfoCallback(ucarIds));
    }

    private void requestSetRefresh(String ucarIds, int type) {
        showLoadingDialog();
        ReqManager.getInstance().reqGetSetRefresh(ucarIds, type, "", "", setRefreshCallback);
    }

    @SuppressWarnings("WeakerAccess")
    HttpCallbacks.ResponseCallback<EntityBase> setRefreshCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onSuccess(EntityBase commonBean) {
            if (onAccept(commonBean)) {
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                EventBus.getDefault().post(new EntityEvent.EventBatchRefresh());
                // The HTML summary puts carCountText in the orange span, so it reports the size of
                // the batch recorded in onGeneralize.
                String msg = String.format(
                        "<B><big><font color ='#000000'>您已成功批量操作</font><font color='#FF9933'>%s</font><font color ='#000000'>辆车源</font></big></B>\n我们将尽快为您逐步完成本操作",
                        carCountText);
                showTipDialogWithButton(msg, "确定", null);
            } else {
                showTipDialogWithButton("<font color ='#000000'><B><big>您的批量操作失败?</big></B></font>\n请稍后重试", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLoadingDialog();
                    }
                });
            }
        }

        @Override
        public void onFailure(EntityBase errorMsg) {
            onReject(errorMsg);
        }
    };

    /**
     * Keeps the ids from the request that created it, because the follow-up set-refresh call needs
     * them and the pay-info handling here uses only the response.
     */
    private class RefreshPayInfoCallback implements HttpCallbacks.ResponseCallback<RespGetRefreshPayInfo> {
        private String ucarIds;

        private RefreshPayInfoCallback(String ucarIds) {
            this.ucarIds = ucarIds;
        }

        @Override
        public void onSuccess(RespGetRefreshPayInfo resp) {
            handlePayInfo(resp);
        }

        @Override
        public void onFailure(RespGetRefreshPayInfo errorMsg) {
            handlePayInfoError(errorMsg);
        }

        /**
         * Goes on to the confirm dialog only when the response is accepted, has a result, reports
         * enough balance and gives both realPay and deduction; a null result does nothing, while a
         * low balance or an empty amount shows a toast.
         */
        public void handlePayInfo(RespGetRefreshPayInfo resp) {
            if (onAccept(resp)) {
                if (resp.getResult() != null) {
                    if (resp.getResult().isEnoughMoney()) {
                        if (TextUtils.isEmpty(resp.getResult().getRealPay()) || TextUtils.isEmpty(resp.getResult().getDeduction())) {
                            ToastUtils.show(BatchRefreshCarListActivity.this, "数据有误");
                            return;
                        }
                        // The type is fixed to immediate refresh here instead of the type used for
                        // the pay-info request.
                        showPayConfirm(EntityBatchItem.TYPE_IMMEDIATELY_REFRESH, ucarIds, resp.getResult().getDeduction(), resp.getResult().getRealPay());
                    } else {
                        ToastUtils.show(BatchRefreshCarListActivity.this, "余额不足!");
                    }
                }
            }
        }

        public void handlePayInfoError(RespGetRefreshPayInfo errorMsg) {
            onReject(errorMsg);
        }
    }


    /**
     * Repeats the empty-amount check so it holds for any caller; only the confirm button sends the
     * set-refresh request, with the same ids and type, and no cancel action is set.
     */
    private void showPayConfirm(final int type, final String ucarIds, String deduction, String realPay) {
        if (TextUtils.isEmpty(deduction) || TextUtils.isEmpty(realPay)) {
            ToastUtils.show(this, "数据有误");
            return;
        }
        String msg = String.format("<B><big><font color ='#000000'>您确定执行该方案吗?</font></B></big>\n折扣: %s次, 实付: <font color='#FF9933'>%s</font>车源币", deduction, realPay);
        createUntitledConfirmDialog(this, msg, "", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSetRefresh(ucarIds, type);
            }
        }, null);
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBatchRefresh(EntityEvent.EventBatchRefresh eventBatchRefresh) {
        if (eventBatchRefresh != null) {
            if (eventBatchRefresh.getType() == 7001) {
                refreshList();
            } else if (eventBatchRefresh.getType() == 6002) {
                setCarList(eventBatchRefresh.getCheckData());
            }
        }
    }

    @SuppressWarnings("NonConstantFieldWithUpperCaseName")
    public static void start(Context context, int TYPE) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BatchRefreshCarListActivity.class);
        intent.putExtra("batch_type_key", TYPE);
        context.startActivity(intent);
    }
}
