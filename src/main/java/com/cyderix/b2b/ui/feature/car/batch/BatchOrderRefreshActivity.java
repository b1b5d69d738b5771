/*
 * Screen for booking scheduled refreshes for a batch of cars. loadData reads the car list from the
 * intent and joins the car ids into carIds. It shows a default of 7 days at 10:00 and asks the
 * server for the price. Changing the days, the times (request code 1001) or the car list (request
 * code 6990) sends a new price request. The price callback stores enoughMoney, deduction and
 * realPay. The promote button uses those values: it confirms, then submits the refresh with the
 * same carIds, and the screen closes after the result dialog.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBatchItem;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetRefreshPayInfo;
import com.cyderix.b2b.ui.feature.car.marketing.RefreshTimeSelectActivity;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.DayOptionDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchOrderRefreshActivity extends CustomBaseActivity implements DayOptionDialog.OnDaySelectedListener {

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
     * Intent key for the car list. start writes it and loadData reads it.
     */
    public static final String EXTRA_CAR_INFO_LIST = "selecetd_car_info_list";
    private List<EntityOnSaleCarInfo> selectedCars;
    /**
     * Kept as text because it is sent in the requests and shown as N天.
     */
    private String refreshDays = "7";
    private List<String> timeList;
    /**
     * Passed as the type to both requests and to the selected-car list screen.
     */
    private int refreshType = 2;
    private String deduction;
    private String realPay;
    /**
     * Stays false until a price response arrives, so tapping the button earlier shows 余额不足.
     */
    private boolean enoughMoney;
    /**
     * Comma-joined car ids, rebuilt whenever the car list changes.
     */
    private String carIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_batch_order_refresh);
        setCenterItem(TitleBarView.CENTER_TEXT, "批量预约刷新", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
    }

    @Override
    public void loadData() {
        super.loadData();
        // With no extra this is null, which makes carIds empty and the count 0.
        selectedCars = (List<EntityOnSaleCarInfo>) getIntent().getSerializableExtra(EXTRA_CAR_INFO_LIST);
        carIds = buildCarIds(selectedCars);
        String desc;
        if (selectedCars != null) {
            desc = String.format("您正为<font color='#FF9933'>%s</font>辆车进行预约刷新", String.valueOf(selectedCars.size()));
        } else {
            desc = String.format("您正为%s辆车进行预约刷新", "0");
        }
        mCcvTips.setTitle(desc);
        mBtnGeneralize.setText("立即推广");
        mCcvTime.setClickable(true);
        mCcvDays.setClickable(true);
        mCcvDays.setDesc(refreshDays + "天");
        timeList = new ArrayList<>();
        timeList.add("10:00");
        // 更新时间列表
        mCcvTime.setLimitedDesc(timeList.get(0), 24);
        requestPayInfo(refreshType, refreshDays, mCcvTime.getDesc());
    }

    /**
     * build car ids
     */
    private String buildCarIds(List<EntityOnSaleCarInfo> selectedCars) {
        // For example, ids 11 and 12 give "11,12," and then "11,12". A null or empty list gives
        // "".
        StringBuilder builder = new StringBuilder();
        if (selectedCars != null) {
            for (int i = 0; i < selectedCars.size(); i++) {
                builder.append(selectedCars.get(i).getUcarid());
                builder.append(",");
            }
        }
        return !TextUtils.isEmpty(builder.toString()) && builder.length() > 1 ? builder.substring(0, builder.length() - 1) : "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.batch_order_refresh_ccv_tips:
                // The request code 6990 must match the case in onActivityResult that reads the
                // returned list.
                BatchSelectedCarListActivity.start(this, refreshType, selectedCars, 6990);
                break;
            case R.id.batch_order_refresh_ccv_days:
                // The dialog opens with the current day count.
                DayOptionDialog dialog = new DayOptionDialog(this, false, null, refreshDays, "0");
                dialog.setListener(this);
                dialog.showDialog();

                break;
            case R.id.batch_order_refresh_ccv_time:
                openTimeSelector(1001, timeList);
                break;
            case R.id.batch_order_refresh_btn_generalize:
                // Relies on the last price response. The confirm step also rejects an empty
                // deduction or realPay.
                if (enoughMoney) {
                    confirmRefresh(EntityBatchItem.TYPE_ORDER_REFRESH, deduction, realPay, refreshDays, joinTimes(timeList));
                } else {
                    ToastUtils.show(this, "余额不足!");
                }
                break;
        }
    }

    /**
     * 打开时间选择列表
     */
    public void openTimeSelector(int requestCode, List<String> timeList) {
        Intent intent = new Intent(this, RefreshTimeSelectActivity.class);
        // The picker receives the request code and the current times under the keys "req_code" and
        // "time_list".
        intent.putExtra("req_code", requestCode);
        if (timeList != null) {
            intent.putStringArrayListExtra("time_list", (ArrayList<String>) timeList);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCcvTips.setOnClickListener(this);
        mCcvDays.setOnClickListener(this);
        mCcvTime.setOnClickListener(this);
        mBtnGeneralize.setOnClickListener(this);
    }

    /**
     * 拼接时间点
     */
    public String joinTimes(List<String> timeList) {
        // For example, ["10:00","14:00"] gives "10:00,14:00". A null or empty list gives "".
        if (timeList != null) {
            StringBuilder builder = new StringBuilder();
            for (String time : timeList) {
                builder.append(time);
                builder.append(",");
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return "";
    }

    /**
     * Handles the final refresh submission. Both the success and failure dialogs close the screen
     * when dismissed.
     */
    HttpCallbacks.ResponseCallback<EntityBase> refreshCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onSuccess(EntityBase response) {
            handleResult(response);
        }

        @Override
        public void onFailure(EntityBase error) {
            handleError(error);
        }

        public void handleResult(EntityBase response) {
            if (onAccept(response)) {
                // Posts two events so screens listening on EventBus can update their car lists and
                // counts.
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                EventBus.getDefault().post(new EntityEvent.EventBatchRefresh());
                String tips = String.format("<B><big><font color ='#000000'>您已成功批量操作</font><font color='#FF9933'>%s</font>" +
                        "<font color ='#000000'>辆车源</font></big></B>\n我们将尽快为您逐步完成本操作", (selectedCars != null
                        ? String.valueOf(selectedCars.size()) : "0"));
                showTipDialogWithButton(tips, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭本界面
                        finish();
                    }
                });
            } else {
                showTipDialogWithButton("<font color ='#000000'><B><big>您的批量操作失败?</big></B></font>\n请稍后重试", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }

        public void handleError(EntityBase rseponse) {
            // Leaves error handling to the base activity's onReject.
            onReject(rseponse);
        }
    };

    private void requestRefresh(int type, String refreshDays, String timeIds) {
        showLoadingDialog();
        // Sends the carIds current at confirm time.
        ReqManager.getInstance().reqGetSetRefresh(carIds, type, refreshDays, timeIds, refreshCallback);
    }

    private void confirmRefresh(final int type, String deduction, String realPay, final String refreshDays, final String timeIds) {
        // deduction and realPay are set only by a successful price response.
        if (TextUtils.isEmpty(deduction) || TextUtils.isEmpty(realPay)) {
            ToastUtils.show(BatchOrderRefreshActivity.this, "数据有误");
            return;
        }
        createUntitledConfirmDialog(this, "<font color ='#000000'><B><big>您确定执行该方案吗?</font></B></big>", "", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh is submitted only after the user confirms.
                requestRefresh(type, refreshDays, timeIds);
            }
        }, null);
    }

    /**
     * A new instance is made for each price request. It writes the shared price fields and cells.
     */
    private class RefreshPayInfoCallback implements HttpCallbacks.ResponseCallback<RespGetRefreshPayInfo> {
        @Override
        public void onSuccess(RespGetRefreshPayInfo error) {
            handlePayInfo(error);
        }

        @Override
        public void onFailure(RespGetRefreshPayInfo response) {
            handlePayInfoError(response);
        }

        public void handlePayInfo(RespGetRefreshPayInfo response) {
            if (onAccept(response)) {
                // When the result is null, the earlier price values and cells stay as they were.
                if (response.getResult() != null) {
                    enoughMoney = response.getResult().isEnoughMoney();
                    deduction = response.getResult().getDeduction();
                    realPay = response.getResult().getRealPay();

                    mCcvDate.setDesc(response.getResult().getValidDate());
                    mCcvCount.setDesc(response.getResult().getRefreshCount());
                    mCcvNeedPay.setDesc(response.getResult().getShouldPay() + "车源币");
                    try {

                        String remainingSum = response.getResult().getRemainingSum();
                        // For example, deduction 2 with remaining 3 shows 2次(套餐还剩3次). An empty or
                        // negative remainder shows 2次. A non-numeric remainder throws, which
                        // leaves the discount cell unchanged while the actual-pay cell below is
                        // still set.
                        if (!TextUtils.isEmpty(remainingSum) && Integer.parseInt(remainingSum) >= 0) {
                            mCcvDiscount.setDesc(String.format("%s次(套餐还剩%s次)", response.getResult().getDeduction(),
                                    response.getResult().getRemainingSum()));
                        } else {
                            mCcvDiscount.setDesc(String.format("%s次", response.getResult().getDeduction()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCcvAccualPay.setDesc(realPay + "车源币");
                }
            }
        }

        public void handlePayInfoError(RespGetRefreshPayInfo response) {
            onReject(response);
        }
    }

    public void requestPayInfo(int type, String refreshDays, String timeIds) {
        showLoadingDialog();
        ReqManager.getInstance().reqGetRefreshPayinfo(carIds, type, refreshDays, timeIds, new RefreshPayInfoCallback());
    }

    @Override
    public void onDaySelected(String day) {
        // Stores the chosen days and shows them, then sends a new price request with the current
        // times.
        refreshDays = day;
        mCcvDays.setDesc(refreshDays + "天");
        // 更新预约刷新费用
        requestPayInfo(refreshType, refreshDays, joinTimes(timeList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case 1001:
                // 获取时间选择列表
                timeList = data.getStringArrayListExtra("time_list");
                String temp = joinTimes(timeList);
                // 更新时间列表
                mCcvTime.setLimitedDesc(temp, 24);
                // 更新预约刷新费用
                requestPayInfo(refreshType, refreshDays, temp);
                break;

            case 6990:

                // The car list screen returns its list under "batch_car_list_key". The ids, the
                // count and the price are all refreshed from it.
                selectedCars = (List<EntityOnSaleCarInfo>) data.getSerializableExtra("batch_car_list_key");
                carIds = buildCarIds(selectedCars);
                String desc;
                if (selectedCars != null) {
                    desc = String.format("您正为<font color='#FF9933'>%s</font>辆车进行预约刷新", String.valueOf(selectedCars.size()));
                } else {
                    desc = String.format("您正为%s辆车进行预约刷新", "0");
                }
                mCcvTips.setTitle(desc);
                // 更新预约刷新费用
                requestPayInfo(refreshType, refreshDays, joinTimes(timeList));
                break;
        }
    }

    public static void start(Context fromContext, List<EntityOnSaleCarInfo> cars) {
        Intent intent = new Intent();
        // If this activity is already in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(fromContext, BatchOrderRefreshActivity.class);
        // The list is sent as Serializable, so its elements must be serializable.
        intent.putExtra(EXTRA_CAR_INFO_LIST, (Serializable) cars);
        fromContext.startActivity(intent);
    }
}
