/*
 * Screen that extends how long a car listing stays on top and shows what that costs. loadData
 * fills the car header from intent extras and asks the server for pricing for the current day
 * count. Each accepted reply stores the pay info, the day count and the enoughMoney flag, and
 * refreshes the price cells. Choosing a new day count in the dialog repeats that request. After an
 * alert, the confirm button submits the extension with the stored values; on success the screen
 * posts refresh events, returns RESULT_OK and closes.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityGeneralizePayInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetExtendTpypayInfo;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.DayOptionDialog;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

public class DelaySetTopActivity extends GeneralizeBaseActivity implements DayOptionDialog.OnDaySelectedListener {
    /**
     * 置顶类型:延长置顶
     */
    private final int setTopType = 3;

    @Bind(R.id.delay_settop_btn_ok)
    Button mBtnOk;

    @Bind(R.id.delay_settop_ccv_dates)
    CustomCellView mCcvDates;

    @Bind(R.id.delay_settop_ccv_start_date)
    CustomCellView mCcvStartDate;

    @Bind(R.id.delay_settop_ccv_days)
    CustomCellView mCcvDays;

    @Bind(R.id.delay_settop_ccv_need_pay)
    CustomCellView mCcvNeedPay;

    @Bind(R.id.delay_settop_ccv_discount)
    CustomCellView mCcvDiscount;

    @Bind(R.id.delay_settop_ccv_accual_pay)
    CustomCellView mCcvRealPay;

    /**
     * Day count used for the next submit. It starts at "7" for the first price query and is then
     * replaced by the day count in each accepted reply, not by the dialog choice itself.
     */
    private String days = "7";
    /**
     * Last pay info from an accepted reply. It stays null until then, which keeps the days dialog
     * and the submit alert from opening.
     */
    private EntityGeneralizePayInfo payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_delay_settop);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "延长置顶", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The header views are found by id here and kept in base-class fields rather than bound
        // with @Bind. initListeners needs carInfoLayout to be set by the time it registers the
        // click.
        carPicView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_picture);
        carTitleView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_title);
        carTipsView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_tips);
        carPriceView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_price);
        carInfoLayout = ButterKnife.findById(this, R.id.delay_settop_generalize_car_info_layout);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // All three clicks go to this activity's onClick, which switches on the view id.
        mBtnOk.setOnClickListener(this);
        mCcvDays.setOnClickListener(this);
        carInfoLayout.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each extra is optional: an empty or missing value leaves that view with whatever the
        // layout gives it.
        String carName = getIntent().getStringExtra("key_car_name");
        String carPic = getIntent().getStringExtra("key_car_pic");
        String carTitle1 = getIntent().getStringExtra("key_car_title1");
        String carTitle2 = getIntent().getStringExtra("key_car_title2");
        if (!TextUtils.isEmpty(carName)) {
            carTitleView.setText(carName);
        }
        if (!TextUtils.isEmpty(carPic)) {
            GlideImageLoader.getInstance().loadDefaultImage(carPic, carPicView);
        }
        if (!TextUtils.isEmpty(carTitle1)) {
            carTipsView.setText(carTitle1);
        }
        if (!TextUtils.isEmpty(carTitle2)) {
            carPriceView.setText(carTitle2);
        }

        // super.loadData above reads ucarId from the intent, so it must run first. With the
        // default days of "7", this call fetches the first quote.
        loadPayInfo(days, ucarId);
    }

    private void loadPayInfo(String days, String ucarId) {
        // Without a car id or a day count, no request is sent and the cells keep their current
        // text.
        if (!TextUtils.isEmpty(days) && !TextUtils.isEmpty(ucarId)) {
            ReqManager.getInstance().reqGetExtendTpypayInfo(new HttpCallbacks.ResponseCallback<RespGetExtendTpypayInfo>() {

                @Override
                public void onFailure(RespGetExtendTpypayInfo data) {
                    onReject(data);
                }

                @Override
                public void onSuccess(RespGetExtendTpypayInfo data) {
                    // Fields change only when onAccept approves the reply and its result is
                    // present. Otherwise payInfo, days and enoughMoney keep their previous values.
                    if (onAccept(data)) {
                        if (data.getResult() != null) {
                            enoughMoney = data.getResult().isEnoughMoney();
                            payInfo = data.getResult();
                            // The field name is qualified because the parameter days shadows it.
                            // Later submits use the server's day count, not the requested one.
                            DelaySetTopActivity.this.days = payInfo.getDays();
                            // The unit is appended to the amount; for example, a shouldPay of 20
                            // shows as "20车源币".
                            mCcvNeedPay.setDesc(data.getResult().getShouldPay() + "车源币");
                            // A failure while building the deduction line is printed and skipped,
                            // so the later cells are still updated.
                            try {
                                // For example, a deduction of 1 with a remaining sum of 4 shows as
                                // "1次(套餐还剩4次)".
                                mCcvDiscount.setDesc(
                                        String.format("%s次(套餐还剩%s次)", data.getResult().getDeduction(), data.getResult().getRemainingSum()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mCcvRealPay.setDesc(data.getResult().getRealPay() + "车源币");
                            mCcvDates.setDesc(data.getResult().getSetTopDates());
                            mCcvStartDate.setDesc(data.getResult().getBeginTime());
                            mCcvDays.setDesc(DelaySetTopActivity.this.days);
                        }
                    }
                }
            }, ucarId, days);
        }
    }

    @Override
    public void onDaySelected(String dayCount) {
        // The chosen count only becomes the current days once the pricing reply for it is
        // accepted.
        if (!TextUtils.isEmpty(dayCount)) {
            loadPayInfo(dayCount, ucarId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delay_settop_ccv_days:
                // The dialog needs the day options from payInfo, so taps before the first accepted
                // reply do nothing.
                if (payInfo != null) {
                    DayOptionDialog dialog = new DayOptionDialog(this, false, null, days, payInfo.getSetTopDays());
                    dialog.setListener(this);
                    dialog.showDialog();
                }
                break;
            case R.id.delay_settop_btn_ok:
                // enoughMoney starts false, so a tap before any pricing reply shows the
                // insufficient-balance toast.
                if (enoughMoney) {
                    if (payInfo != null) {
                        showAlertSingle(this, "是否确认延长置顶?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The values are read when the user confirms, so the submit uses
                                // the latest accepted reply.
                                submitSetTop(setTopType, days, payInfo.getBeginTime(), payInfo.getEndTime(), payInfo.getWeekEnd());
                            }
                        });
                    }
                } else {
                    ToastUtils.show(this, "余额不足!");
                }
                break;
            case R.id.delay_settop_generalize_car_info_layout:
                openCarDetail();
                break;
            default:
        }
    }


    /**
     * Callback for the submit request. Once onAccept approves the reply, it posts events that
     * refresh the car list count and the marketing detail, then hands RESULT_OK to the caller of
     * start and finishes.
     */
    HttpCallbacks.ResponseCallback<EntityBase> setTopCallback =
            new HttpCallbacks.ResponseCallback<EntityBase>() {

                @Override
                public void onFailure(EntityBase data) {
                    onReject(data);
                }

                @Override
                public void onSuccess(EntityBase data) {
                    if (onAccept(data)) {
                        ToastUtils.show(DelaySetTopActivity.this, "延长成功", R.mipmap.ic_success);
                        EventBus.getDefault().post(new EntityEvent.EventRefreshCount(
                                EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                        EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
                        setResult(Activity.RESULT_OK, null);
                        finish();
                    }
                }
            };

    public void submitSetTop(int type, String date, String setTopStartTime, String setTopEndTime,
                             String weekEnd) {
        // ucarId comes from the field, not a parameter, so loadData must already have read it from
        // the intent.
        showLoadingDialog();
        ReqManager.getInstance().reqGetSetTop(setTopCallback, type, ucarId, date, setTopStartTime,
                setTopEndTime, weekEnd);
    }

    /**
     * Starts the screen for a result, so the caller gets RESULT_OK after a successful extension.
     * purchaseId goes under the key the base class reads as ucarId, and no gen type extra is set,
     * so genType ends up as -1.
     */
    public static void start(Activity context, String purchaseId, String name, String carPic,
                             String carTitle1, String carTitle2, int requestCode) {
        Intent intent = new Intent();
        // With CLEAR_TOP, if this activity already runs in the task, the activities above it are
        // removed instead of a second instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, DelaySetTopActivity.class);
        intent.putExtra("ucar_id_key", purchaseId);
        intent.putExtra("key_car_name", name);
        intent.putExtra("key_car_pic", carPic);
        intent.putExtra("key_car_title1", carTitle1);
        intent.putExtra("key_car_title2", carTitle2);
        context.startActivityForResult(intent, requestCode);
    }
}
