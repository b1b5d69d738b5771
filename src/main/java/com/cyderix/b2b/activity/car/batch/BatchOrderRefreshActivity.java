/*
 * Schedules a timed refresh for a batch of cars. The car list comes from the intent and is joined
 * into carIds, and a pay-info request for the current days and times fills the cost cells and sets
 * enoughMoney, deduction and realPay. Changing the days (dialog), the times (selector, request
 * 1001) or the cars (selected list screen, request 6990) updates that shared state and requests
 * pay info again. The button opens a confirm dialog only when enoughMoney is set. Confirming sends
 * the batch refresh, and its success posts EventBus events and shows a tip that finishes the page.
 */
package com.cyderix.b2b.activity.car.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.car.marketing.RefreshTimeSelectActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBatchItem;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetRefreshPayInfo;
import com.cyderix.b2b.widget.CustomCellView;
import com.cyderix.b2b.widget.DaySelectDialog;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量预约刷新
 */
public class BatchOrderRefreshActivity extends CustomBaseActivity implements DaySelectDialog.OnDaysSelectedListener {

    @Bind(R.id.batch_order_refresh_ccv_tips)
    CustomCellView mCcvTips;
    @Bind(R.id.batch_order_refresh_ccv_days)
    CustomCellView mCcvDays;
    @Bind(R.id.batch_order_refresh_ccv_time)
    CustomCellView mCcvTime;
    @Bind(R.id.batch_order_refresh_ccv_date)
    CustomCellView mCcvDate;
    @Bind(R.id.batch_order_refresh_ccv_count)
    CustomCellView mCcvCount;
    @Bind(R.id.batch_order_refresh_ccv_need_pay)
    CustomCellView mCcvNeedPay;
    @Bind(R.id.batch_order_refresh_ccv_discount)
    CustomCellView mCcvDiscount;
    @Bind(R.id.batch_order_refresh_ccv_accual_pay)
    CustomCellView mCcvAccualPay;
    @Bind(R.id.batch_order_refresh_btn_generalize)
    Button mBtnGeneralize;
    /**
     * Key under which start() stores the Serializable car list and initData reads it.
     */
    public static final String EXTRA_CAR_INFO_LIST = "selecetd_car_info_list";
    /**
     * Shown in the days cell and sent with every pay-info and refresh request; onDaysSelected
     * replaces it.
     */
    private String refreshDays = "7";
    /**
     * Not reassigned in this class; it goes to both pay-info requests and the selected-list
     * screen.
     */
    private int refreshType = 2;
    /**
     * Comma-joined car ids, rebuilt whenever selectedCars changes and sent by both requests.
     */
    private String carIds;
    /**
     * False until a successful pay-info response sets it, which keeps the button from confirming
     * before then.
     */
    private boolean enoughMoney;
    /**
     * deduction and realPay hold the last pay-info response; confirmRefresh requires both to be
     * non-empty.
     */
    private String deduction;
    private String realPay;
    private List<EntityOnSaleCarInfo> selectedCars;
    /**
     * Chosen refresh times; starts as a single default entry, and the selector result replaces it.
     */
    private List<String> timeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_batch_order_refresh);
        setCenterTitle(1031, "批量预约刷新", 0);
        setLeftTitle(1012, null, 0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void initData() {
        super.initData();
        // This is an unchecked cast, and the value is null if the extra is absent.
        selectedCars = (List<EntityOnSaleCarInfo>) getIntent().getSerializableExtra(EXTRA_CAR_INFO_LIST);
        carIds=joinCarIds(selectedCars);
        // The tip shows the car count, or 0 when the list is null.
        String tip=selectedCars!=null?String.format("您正为<font color='#FF9933'>%s</font>辆车进行预约刷新",String.valueOf(selectedCars.size())):"您正为"+String.format("%s", "0")+"辆车进行预约刷新";
        mCcvTips.setTitle(tip);
        mBtnGeneralize.setText("立即推广");
        mCcvTime.setClickable(true);
        mCcvDays.setClickable(true);
        mCcvDays.setDesc(refreshDays + "天");

        timeList = new ArrayList<>();
        timeList.add("10:00");
        mCcvTime.setDescText(timeList.get(0), 24);
        // This first request takes the times from the cell text, while later ones use
        // joinTimes(timeList).
        requestPayInfo(refreshType, refreshDays, mCcvTime.getDesc());
    }
    /**
     * Appends each id followed by a comma, then drops the final comma. For example, ids 12 and 34
     * give "12,34," and then "12,34"; a null or empty list gives "".
     */
    private String joinCarIds(List<EntityOnSaleCarInfo> list){
        StringBuffer sb = new StringBuffer();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).getUcarid();
                sb.append(id).append(",");
            }
        }
        String ids = "";
        if (!TextUtils.isEmpty(sb.toString())&&sb.length()>1) {
            ids = sb.substring(0, sb.length() - 1);
        }
        return ids;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.batch_order_refresh_ccv_tips:
                // Request code 6990 is matched in onActivityResult, which replaces the car list.
                BatchSelectedCarListActivity.start(this, refreshType, selectedCars,6990);
                break;
            case R.id.batch_order_refresh_ccv_days:
                // The dialog opens on the current refreshDays, and the choice comes back through
                // onDaysSelected.
                DaySelectDialog dialog = new DaySelectDialog(this, false, null, refreshDays, "0");
                dialog.setOnDaysSelectedListener(this);
                dialog.showDialog();
                break;
            case R.id.batch_order_refresh_ccv_time:
                // Request code 1001 is matched in onActivityResult, which replaces timeList.
                openTimeSelector(1001, timeList);
                break;
            case R.id.batch_order_refresh_btn_generalize:
                if (enoughMoney) {
                    // confirmRefresh's days and times parameters receive deduction and realPay,
                    // which are only checked for emptiness. refreshDays and the joined times are
                    // what get sent.
                    confirmRefresh(EntityBatchItem.TYPE_ORDER_REFRESH, deduction, realPay, refreshDays, joinTimes(timeList));
                } else {
                    ToastUtils.showToast(this, "余额不足!");
                }

                break;
        }
    }

    /**
     * 打开时间选择器
     */
    public void openTimeSelector(int reqCode, List<String> list) {
        // The selector receives its request code and the current times; a null list is left out.
        Intent intent = new Intent(this, RefreshTimeSelectActivity.class);
        intent.putExtra("req_code", reqCode);
        if (list != null) {
            // The cast holds because timeList is only ever created as an ArrayList or taken from
            // getStringArrayListExtra.
            intent.putStringArrayListExtra("time_list", (ArrayList<String>) list);
        }
        startActivityForResult(intent, reqCode);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mCcvTips.setOnClickListener(this);
        mCcvDays.setOnClickListener(this);
        mCcvTime.setOnClickListener(this);
        mBtnGeneralize.setOnClickListener(this);
    }

    /**
     * For example, ["10:00","15:00"] becomes "10:00,15:00"; a null or empty list gives "".
     */
    public String joinTimes(List<String> list) {
        if (list != null) {
            StringBuffer sb = new StringBuffer();
            for (String str : list) {
                sb.append(str).append(",");
            }
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1);
            }
        }
        return "";
    }

    private void requestBatchRefresh(int type, String days, String times) {
        showLoadingDialog();
        // The result goes to batchCallback, which leads to handleBatchSuccess or
        // handleResponseError.
        ReqManager.getInstance().reqGetSetRefresh(carIds, type, days, times, batchCallback);
    }

    private void confirmRefresh( final int type, String days, String times, final String exDays, final String exTimes) {
        // If deduction or realPay is empty, an error toast appears and no dialog or request
        // follows.
        if (!TextUtils.isEmpty(days) && !TextUtils.isEmpty(times)) {
            showConfirmDialog(this,
                    "<font color ='#000000'><B><big>您确定执行该方案吗?</font></B></big>",
                    "", "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a tap on the dialog's confirm action sends the request, with
                            // the captured days and times.
                            requestBatchRefresh(type, exDays, exTimes);

                        }
                    }, null);
        } else {
            ToastUtils.showToast(this, "数据有误");
        }
    }

    /**
     * 获取预约刷新信息
     */
    public void requestPayInfo(int type, String days, String times) {
        showLoadingDialog();
        // The current carIds are used, so a request after a car change prices the new selection.
        ReqManager.getInstance().reqGetRefreshPayinfo(carIds, type, days, times, new RefreshPayInfoCallback());
    }


    private class RefreshPayInfoCallback implements NetCallbacks.ResponseCallback<RespGetRefreshPayInfo> {

        @Override
        public void handleSuccess(RespGetRefreshPayInfo entity) {
            // State changes only for an OK response with a non-null result; otherwise the earlier
            // enoughMoney and amounts stay.
            if (isResponseOk(entity)) {
                if (entity.getResult() != null) {
                    enoughMoney = entity.getResult().isEnoughMoney();
                    deduction = entity.getResult().getDeduction();
                    realPay = entity.getResult().getRealPay();
                    mCcvDate.setDesc(entity.getResult().getValidDate());
                    mCcvCount.setDesc(entity.getResult().getRefreshCount());
                    mCcvNeedPay.setDesc(entity.getResult().getShouldPay() + "车源币");
                    try {
                        // The remaining count is shown only when it parses to a number >= 0. For
                        // example, deduction "2" with remaining "5" shows both, while an empty or
                        // negative remaining shows only "2次". A non-numeric value throws, is
                        // caught, and leaves the discount cell unchanged.
                        if (!TextUtils.isEmpty(entity.getResult().getRemainingSum())&&Integer.parseInt(entity.getResult().getRemainingSum())>=0) {
                            mCcvDiscount.setDesc(String.format("%s次(套餐还剩%s次)", entity.getResult().getDeduction(), entity.getResult().getRemainingSum()));
                        }else{
                            mCcvDiscount.setDesc(String.format("%s次", entity.getResult().getDeduction()));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs after the try block, so the actual-pay cell updates even when
                    // parsing fails.
                    mCcvAccualPay.setDesc(realPay + "车源币");
                }

            }
        }

        @Override
        public void handleFailure(RespGetRefreshPayInfo entity) {
            handleResponseError(entity);
        }
    }

    private void handleBatchSuccess(EntityBase response) {
        if (isResponseOk(response)) {
            // Posts one event for the refresh-count change and one for the batch refresh to
            // EventBus subscribers.
            EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
            EventBus.getDefault().post(new EntityEvent.EventBatchRefresh());
            // The success count is the size of selectedCars, or 0 when it is null.
            String tip=String.format("<B><big><font color ='#000000'>您已成功批量操作</font><font color='#FF9933'>%s</font><font color ='#000000'>辆车源</font></big></B>\n我们将尽快为您逐步完成本操作",selectedCars!=null?String.valueOf(selectedCars.size()):"0");
            showTipDialog(tip, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishPage();
                }
            });

        } else {
            // A response that is not OK still finishes the page, once the user closes the tip.
            showTipDialog("<font color ='#000000'><B><big>您的批量操作失败?</big></B></font>\n请稍后重试", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishPage();
                }
            });
        }

    }




    private void handleBatchFailure(EntityBase response) {
        handleResponseError(response);
    }

    /**
     * 批量刷新回调
     */
    NetCallbacks.ResponseCallback<EntityBase> batchCallback = new NetCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void handleSuccess(EntityBase response) {
            handleBatchSuccess(response);
        }

        @Override
        public void handleFailure(EntityBase response) {
            handleBatchFailure(response);
        }
    };

    @Override
    public void onDaysSelected(String item) {
        // The pay info is re-requested with the new days and the current joined times.
        refreshDays = item;
        mCcvDays.setDesc(refreshDays + "天");

        requestPayInfo(refreshType, refreshDays, joinTimes(timeList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, and so is a null data intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case 1001:
                    // timeList may become null if the extra is missing; joinTimes then yields "".
                    timeList = data.getStringArrayListExtra("time_list");
                    String times = joinTimes(timeList);
                    mCcvTime.setDescText(times, 24);
                    requestPayInfo(refreshType, refreshDays, times);
                    break;
                case 6990:
                    // Replaces the car list with the one returned by the selected-list screen,
                    // then rebuilds carIds and the tip before pricing again.
                    selectedCars= (List<EntityOnSaleCarInfo>) data.getSerializableExtra("batch_car_list_key");
                    carIds=joinCarIds(selectedCars);
                    String tip=selectedCars!=null?String.format("您正为<font color='#FF9933'>%s</font>辆车进行预约刷新",String.valueOf(selectedCars.size())):"您正为"+String.format("%s", "0")+"辆车进行预约刷新";
                    mCcvTips.setTitle(tip);
                    requestPayInfo(refreshType, refreshDays, joinTimes(timeList));
                    break;
            }
        }


    }


    /**
     * 跳转到该页
     */
    public static void start(Context context, List<EntityOnSaleCarInfo> carList) {
        Intent intent = new Intent();
        // With CLEAR_TOP, an instance of this screen already in the task has the activities above
        // it cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BatchOrderRefreshActivity.class);
        // The list must be a Serializable implementation for this cast to succeed.
        intent.putExtra(EXTRA_CAR_INFO_LIST, (Serializable) carList);
        context.startActivity(intent);
    }

}
