/*
 * Collects a car's licence location, model, licence year and month, and driving mileage into one
 * EntityCarDetail, then requests a valuation. Location and model are chosen in other activities:
 * the detail goes out in the intent, and the car_detail extra that comes back replaces mCarDetail
 * in onActivityResult. The licence date comes from a DatePickerDialog fed with a list of years.
 * The mileage watcher writes each value it passes into the detail. The button runs checkInput and
 * sends the request only if every field is set; mValuationCallback then opens
 * BuyCarEvaluateActivity or hands the failure to onReject.
 */
package com.cyderix.b2b.ui.feature.tool.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.NumberInputWatcher;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespValuation;
import com.cyderix.b2b.ui.feature.publish.CarLicenseLocSelectActivity;
import com.cyderix.b2b.ui.feature.publish.CarTypeSelectActivity;
import com.cyderix.b2b.ui.widget.DatePickerDialog;
import com.cyderix.b2b.ui.widget.MTableViewSingleItem;
import com.cyderix.b2b.ui.widget.WheelDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收车估价
 */
public class ValuationActivity extends CustomBaseActivity implements
        DatePickerDialog.OnDateSelectedListener, WheelDialog.WheelPickListener {
    /**
     * Oldest year offered for the licence date; the list runs from the current year down to this
     * one inclusive. If the current year is N, it holds N − 1995 + 1 entries.
     */
    private static final int MIN_LICENSE_YEAR = 1995;
    /**
     * Holds every form value. Each activity result replaces the whole object, so values set
     * earlier reach the new object only through what the other activity puts back in car_detail.
     */
    private EntityCarDetail mCarDetail;

    @Bind(R.id.buy_car_position_view)
    MTableViewSingleItem mPositionView;
    @Bind(R.id.valuation_car_type_view)
    MTableViewSingleItem mCarTypeView;
    @Bind(R.id.licence_date_view)
    MTableViewSingleItem mLicenceDateView;
    @Bind(R.id.et_valuation_drive_mileage)
    EditText mEtDriveMileage;
    @Bind(R.id.btn_valuation)
    Button mBtValuation;
    @Bind(R.id.valuation_root_layout)
    LinearLayout mRootView;

    /**
     * onActivityResult uses these request codes to decide which row to refresh.
     */
    public static final int REQUEST_CAR_TYPE = 1003;
    public static final int REQUEST_LICENSE_LOCATION = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_valuation);
        setCenterItem(TitleBarView.CENTER_TEXT,"收车估价",0);
        setLeftItem(TitleBarView.LEFT_BACK,null,0);
        // The right title item opens the history list in onRightClick.
        setRightItem(TitleBarView.RIGHT_TEXT,"历史",0);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
          startActivity(new Intent(this,ValuationHistoryListActivity.class));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // A fresh detail is created here; the mileage watcher, the date callback and both picker
        // intents all use it.
        mCarDetail = new EntityCarDetail();
        // The watcher gets 0 and 60 as its bounds, which match the messages for codes 0 and 1.
        // textChangedAfter copies each value it reports into the detail, and checkInput later
        // requires that value to be non-empty.
        mEtDriveMileage.addTextChangedListener(new NumberInputWatcher(mEtDriveMileage, 0, 60, new NumberInputWatcher.InputCallback() {
            @Override
            public void textChangedAfter(String value) {
                if (mCarDetail != null) {
                    mCarDetail.setDrivingMileage(value);
                }
            }

            @Override
            public void textChangedCallBack(int errorCode) {
                switch (errorCode) {
                    case 0:
                        ToastUtils.show(ValuationActivity.this, "行驶里程不能大于60");
                        break;
                    case 1:
                        ToastUtils.show(ValuationActivity.this, "行驶程不能小于0");
                        break;
                    case 2:
                        ToastUtils.show(ValuationActivity.this, "最多两位小数");
                        break;
                    // Any other error code shows no message.
                    default:
                        break;
                }
            }
        }));
        // Reports a decimal number input type, so a numeric keyboard with a decimal point is
        // requested. The accepted characters come from the string resource input_type_1; if
        // reading it throws, the listener falls back to DigitsKeyListener's defaults, which are
        // plain digits.
        mEtDriveMileage.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = null;
                try {
                    data = getResources().getString(R.string.input_type_1).toCharArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.getAcceptedChars();
                }
                return data;
            }
        });
        mPositionView.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View view) {
                // The location picker receives the current detail and a come_from_key of 3001. Its
                // result arrives under REQUEST_LICENSE_LOCATION.
                Intent intent = new Intent(ValuationActivity.this, CarLicenseLocSelectActivity.class);
                intent.putExtra("car_detail", mCarDetail);
                intent.putExtra("come_from_key", 3001);
                startActivityForResult(intent, REQUEST_LICENSE_LOCATION);
            }
        });
        mCarTypeView.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View view) {
                // The model picker receives the current detail with is_force_car_type set to true.
                // Its result arrives under REQUEST_CAR_TYPE.
                Intent intent = new Intent(ValuationActivity.this, CarTypeSelectActivity.class);
                intent.putExtra("car_detail", mCarDetail);
                intent.putExtra("is_force_car_type", true);
                startActivityForResult(intent, REQUEST_CAR_TYPE);
            }
        });
        mLicenceDateView.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View view) {
                // The list is rebuilt on every click, newest year first, so it always ends at
                // MIN_LICENSE_YEAR.
                List<String> yearList = new ArrayList<>();
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                while (currentYear >= MIN_LICENSE_YEAR) {
                    yearList.add(currentYear + "");
                    currentYear--;
                }
                showLicenceDatePicker(mLicenceDateView, yearList);
            }
        });
        // The activity itself handles the button, in onClick.
        mBtValuation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_valuation:
                // The request is sent only after checkInput confirms every required field is filled,
                // so the loading indicator never shows for an incomplete form.
                if (mCarDetail != null && checkInput()) {
                    showLoading();
                    // Sends the brand, series and model ids, then the province and city ids, the
                    // licence time and the mileage, all read from mCarDetail at click time.
                    ReqManager.getInstance().reqValuation(mValuationCallback,
                            mCarDetail.getMasterBrandId(),
                            mCarDetail.getCarSerialId(),
                            mCarDetail.getCarId(),
                            mCarDetail.getLicenseProviceId(), mCarDetail.getLicenseCityId(),
                            mCarDetail.getLicensedTime(),
                            mCarDetail.getDrivingMileage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks location, model, licence time and mileage in that order and shows a toast only for
     * the first missing one. It returns true only when all four pass. A null detail returns false
     * without a toast, and TextUtils.isEmpty treats both null and "" as missing.
     */
    private boolean checkInput() {
        boolean canGo = false;
        if (mCarDetail != null) {
            if (TextUtils.isEmpty(mCarDetail.getLicenseProviceId())
                    || TextUtils.isEmpty(mCarDetail.getLicenseCityId())) {
                ToastUtils.show(this, "您还没有选择收车地点！");
            } else if (TextUtils.isEmpty(mCarDetail.getMasterBrandId())
                    || TextUtils.isEmpty(mCarDetail.getCarSerialId())
                    || TextUtils.isEmpty(mCarDetail.getCarId())) {
                ToastUtils.show(this, "您还没有选择估价车款！");
            } else if (TextUtils.isEmpty(mCarDetail.getLicensedTime())) {
                ToastUtils.show(this, "您还没有选择上牌时间！");
            } else if (TextUtils.isEmpty(mCarDetail.getDrivingMileage())) {
                ToastUtils.show(this, "您还没有填写行驶里程！");
            } else {
                canGo = true;
            }
        }
        return canGo;
    }

    /**
     * 显示上牌时间选择
     */
    private void showLicenceDatePicker(View v, List<String> timeList) {
        // Hides the keyboard first, since it may still be open from the mileage field.
        hideInputMethod(v);
        if (timeList != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this);
            // Passing v as the callback tag lets onDateSelected know which row to update.
            datePickerDialog.setCallback(this, v);
            datePickerDialog.setPastMonthsOnly(true);
            datePickerDialog.setFutureMonthsOnly(false);
            datePickerDialog.setDayEnabled(false);
            datePickerDialog.show(v, timeList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an intent replaces mCarDetail, whatever the request or result
        // code. If the extra is absent, mCarDetail becomes null, and the button and checkInput
        // then do nothing.
        if (data != null) {
            mCarDetail = data.getParcelableExtra("car_detail");
        }
        if (mCarDetail != null) {
            // Only the row belonging to the returning picker is refreshed; other codes leave the
            // screen unchanged.
            switch (requestCode) {
                case REQUEST_LICENSE_LOCATION:
                    mPositionView.setValueText(mCarDetail.getLicenseCityName());
                    break;
                case REQUEST_CAR_TYPE:
                    mCarTypeView.setValueText(mCarDetail.getCarName());
                    break;
            }
        }

    }

    /**
     * 日期选择对话框回调
     *
     * @param year_month 年月
     * @param tag        选中对象
     */
    @Override
    public void onDateSelected(String year_month[], View tag) {
        // Builds "year-month" from the first two entries: {"Y","M"} gives "Y-M", {"Y",""} gives
        // "Y", and {"","M"} gives "-M". Null arrays, arrays shorter than two and tags that are not
        // rows are ignored.
        if (tag != null && tag instanceof MTableViewSingleItem) {
            MTableViewSingleItem licenceDateView = (MTableViewSingleItem) tag;
            if (year_month != null && year_month.length > 1) {
                StringBuilder licenceDate = new StringBuilder();
                if (!TextUtils.isEmpty(year_month[0])) {
                    licenceDate.append(year_month[0]);
                }
                if (!TextUtils.isEmpty(year_month[1])) {
                    licenceDate.append("-");
                    licenceDate.append(year_month[1]);
                }
                licenceDateView.setValueText(licenceDate.toString());
                if (mCarDetail != null) {
                    // The text shown in the row is the same string stored as the licensed time,
                    // which checkInput requires to be non-empty.
                    mCarDetail.setLicensedTime(licenceDate.toString());
                }
            }
        }

    }

    @Override
    public void onPick(View csk, String text, int position) {
        // Only the licence row's text changes here; mCarDetail is left as it was.
        mLicenceDateView.setValueText(text);
    }

    /**
     * On success, BuyCarEvaluateActivity opens only when onAccept passes and the result is
     * non-null. Failures go to onReject.
     */
    private final HttpCallbacks.ResponseCallback<RespValuation> mValuationCallback = new HttpCallbacks.ResponseCallback<RespValuation>() {

        @Override
        public void onFailure(RespValuation t) {
            onValuationFailed(t);
        }

        @Override
        public void onSuccess(RespValuation respValuation) {
            onValuationSuccess(respValuation);
        }

        public void onValuationSuccess(RespValuation valuation) {
            if (onAccept(valuation)) {
                if (valuation.getResult() != null) {
                    BuyCarEvaluateActivity.start(ValuationActivity.this, valuation.getResult());
                }
            }
        }

        public void onValuationFailed(RespValuation valuation) {
            ValuationActivity.this.onReject(valuation);
        }
    };
}
