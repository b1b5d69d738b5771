/*
 * Collects the inputs for a used-car valuation and sends them as one request. These are the pickup
 * location, the car model, the first-licence year and the mileage. Every input is written into a
 * single EntityCarDetail. The location and model sub-screens get that object as an extra and hand
 * back an updated one in onActivityResult. The year picker and the mileage watcher set their
 * values on it directly. The valuation button checks the object with isInputValid, shows a loading
 * dialog and sends reqValuation. valuationCallback then opens BuyCarEvaluateActivity with the
 * result.
 */
package com.cyderix.b2b.activity.tool.valuation;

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
import com.cyderix.b2b.activity.publish.CarLicenseLocSelectActivity;
import com.cyderix.b2b.activity.publish.CarTypeSelectActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityCarDetail;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespValuation;
import com.cyderix.b2b.util.RangeTextWatcher;
import com.cyderix.b2b.widget.DatePickerDialog;
import com.cyderix.b2b.widget.MTableViewSingleItem;
import com.cyderix.b2b.widget.PickerListener;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收车估价页面，输入参数值后获取估价数据
 */
public class ValuationActivity extends CustomBaseActivity implements DatePickerDialog.OnDateSelectListener,
        PickerListener.OnPickerSelectListener {
    /**
     * These fields are filled by the generated ViewBinder, so their names and types must match it.
     */
    @Bind(R.id.valuation_root_layout)
    LinearLayout mRootView; // 根节点
    @Bind(R.id.buy_car_position_view)
    MTableViewSingleItem mPositionView; // 收车地点
    @Bind(R.id.valuation_car_type_view)
    MTableViewSingleItem mCarTypeView; // 车型
    @Bind(R.id.licence_date_view)
    MTableViewSingleItem mLicenceDateView; // 首次上牌时间
    @Bind(R.id.et_valuation_drive_mileage)
    EditText mEtDriveMileage; // 行驶里程(万公里)
    @Bind(R.id.btn_valuation)
    Button mBtValuation; // 估价按钮

    /**
     * Used as the request code when starting the model screen; onActivityResult matches on it to
     * update the model label.
     */
    public static final int CAR_TYPE_REQUEST_CODE = 1003; // 选择车型页面
    /**
     * Created in initView, and replaced by whatever object a sub-screen returns; every value sent
     * with the request is read from it.
     */
    private EntityCarDetail carDetail; // 在各页面中传递对象
    /**
     * Used as the request code when starting the location screen; onActivityResult matches on it
     * to update the location label.
     */
    public static final int LOCATION_REQUEST_CODE = 1004; // 上牌地址页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_valuation);
        setTitleBarCenter(1031, "收车估价", 0);
        setTitleBarLeft(1012, null, 0);
        setTitleBarRight(1023, "历史", 0);
    }

    @Override
    public void openHistory() {
        super.openHistory();
        Intent intent = new Intent(ValuationActivity.this, ValuationHistoryListActivity.class);
        ValuationActivity.this.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Made before the listeners are set up, so every picker and watcher has an object to write
        // into.
        carDetail = new EntityCarDetail();
        // 行驶里程小数位设置
        mEtDriveMileage.addTextChangedListener(new RangeTextWatcher(mEtDriveMileage, 0.0, 60.0,
                new RangeTextWatcher.Callback() {
                    @Override
                    public void textChangedCallBack(int code) {
                        // Going by the toast texts, code 0 means the value is above 60, code 1
                        // means it is below 0, and code 2 means it has more than two decimals.
                        switch (code) {
                        case 0:
                            ToastUtils.show(ValuationActivity.this, "行驶里程不能大于60");
                            break;
                        case 1:
                            ToastUtils.show(ValuationActivity.this, "行驶程不能小于0");
                            break;
                        case 2:
                            ToastUtils.show(ValuationActivity.this, "最多两位小数");
                            break;
                        default:
                            break;
                        }
                    }

                    @Override
                    public void textChangedAfter(String obj) {
                        // Mileage is stored on carDetail as text, and isInputValid and the request
                        // read it from there rather than from the EditText.
                        if (carDetail != null)
                            carDetail.setDrivingMileage(obj);
                    }
                }));
        // 行驶里程输入框输入类型，默认为数字输入框
        mEtDriveMileage.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // Number plus decimal flag asks the system for a numeric keyboard that allows a
                // decimal point.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] mAcceptedChars;
                // The allowed characters come from the input_type_1 string resource; if that
                // lookup throws, the default DigitsKeyListener characters are used instead.
                try {
                    String str = ValuationActivity.this.getResources().getString(R.string.input_type_1);
                    mAcceptedChars = str.toCharArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    mAcceptedChars = super.getAcceptedChars();
                }
                return mAcceptedChars;
            }
        });

        // 上牌地点view
        mPositionView.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                Intent intent = new Intent(ValuationActivity.this, CarLicenseLocSelectActivity.class);
                // Sends the current object so the location screen can fill in the province and
                // city and return the whole object.
                intent.putExtra("car_detail", carDetail);
                intent.putExtra("come_from_key", 3001);
                ValuationActivity.this.startActivityForResult(intent, LOCATION_REQUEST_CODE);
            }
        });

        // 车型view
        mCarTypeView.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                Intent intent = new Intent(ValuationActivity.this, CarTypeSelectActivity.class);
                // Sends the current object so the model screen can fill in the brand, series and
                // car ids and return it.
                intent.putExtra("car_detail", carDetail);
                intent.putExtra("is_force_car_type", true);
                ValuationActivity.this.startActivityForResult(intent, CAR_TYPE_REQUEST_CODE);
            }
        });

        // 上牌时间view
        mLicenceDateView.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                List<String> datas = new ArrayList<>();
                Calendar c = Calendar.getInstance();
                int max = c.get(Calendar.YEAR);
                // Lists years from the current year down to 1995 inclusive, newest first, so a
                // current year Y gives Y − 1995 + 1 entries.
                for (int i = max; i >= 1995; i--) {
                    datas.add(i + "");
                }
                // Asks for a year-only picker; the chosen value comes back through
                // onLicenceDateChosen or onPickerItemSelected.
                showPicker(mLicenceDateView, datas, true, false);
            }
        });

        mBtValuation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_valuation:
            // Validation runs before the loading dialog, so invalid input gives only a toast and
            // sends no request.
            if (carDetail != null && isInputValid()) {
                showLoadingDialog(); // 开启loading框
                // Sends the brand, series, car, province, city, licence time and mileage in that
                // order; the reply arrives in valuationCallback.
                ReqManager.getInstance().reqValuation(valuationCallback, carDetail.getMasterBrandId(),
                        carDetail.getCarSerialId(), carDetail.getCarId(), carDetail.getLicenseProviceId(),
                        carDetail.getLicenseCityId(), carDetail.getLicensedTime(), carDetail.getDrivingMileage());
            }
            break;
        default:
            break;
        }
    }

    /**
     * 检测用户输入是否合法；收车地点，车型，上牌时间，行驶里程不能为空
     * 
     * @return 输入是否合法
     */
    private boolean isInputValid() {
        // Checks run in the order location, model, licence time, mileage, and only the first
        // missing one shows a toast. A null carDetail returns false with no toast.
        boolean isInputValid = false;
        if (carDetail != null) {
            if (TextUtils.isEmpty(carDetail.getLicenseProviceId())
                    || TextUtils.isEmpty(carDetail.getLicenseCityId())) {
                ToastUtils.show(this, "您还没有选择收车地点！");
            } else if (TextUtils.isEmpty(carDetail.getMasterBrandId())
                    || TextUtils.isEmpty(carDetail.getCarSerialId())
                    || TextUtils.isEmpty(carDetail.getCarId())) {
                ToastUtils.show(this, "您还没有选择估价车款！");
            } else if (TextUtils.isEmpty(carDetail.getLicensedTime())) {
                ToastUtils.show(this, "您还没有选择上牌时间！");
            } else if (TextUtils.isEmpty(carDetail.getDrivingMileage())) {
                ToastUtils.show(this, "您还没有填写行驶里程！");
            } else {
                isInputValid = true;
            }
        }
        return isInputValid;
    }

    /**
     * 弹窗
     * 
     * @param view
     *            选择数据后，重新设置view
     * @param datas
     *            数据
     * @param showYear
     *            是否显示选择年月对话框中的年
     * @param showMonth
     *            是否显示选择年月对话框中的月
     */
    private void showPicker(View view, List<String> datas, boolean showYear, boolean showMonth) {
        // Hides the soft keyboard for the tapped view; with null data nothing else happens.
        hideInputMethod(view);
        if (datas != null) {
            DatePickerDialog mPickerDialog = new DatePickerDialog(this);
            // The tapped view is passed with the listener so the callbacks get it back and can set
            // its text.
            mPickerDialog.setListener(this, view);
            // datedialog内容
            mPickerDialog.setShowYear(showYear);
            mPickerDialog.setShowMonth(showMonth);
            mPickerDialog.setShowHour(false);// 是否显示时

            // 普通dialog重新设置数据
            mPickerDialog.setData(view, datas);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent replaces carDetail, whatever the result code. If the extra is
        // missing, this yields null, and the null check below then skips the label update.
        if (data != null) {
            carDetail = data.getParcelableExtra("car_detail");
        }
        if (carDetail != null) {
            switch (requestCode) {
            case CAR_TYPE_REQUEST_CODE: // 选择车型结果
                mCarTypeView.setContentText(carDetail.getCarName());
                break;
            case LOCATION_REQUEST_CODE:// 上牌地点选择
                // Only the label for the screen that returned is refreshed; the other values come
                // along inside the returned object.
                mPositionView.setContentText(carDetail.getLicenseCityName());
                break;
            }
        }
    }

    @Override
    public void onLicenceDateChosen(String[] arr, View v) {// 选择上牌时间回调
        if (v != null && v instanceof MTableViewSingleItem) {
            MTableViewSingleItem selItem = (MTableViewSingleItem) v;
            // Needs at least a year and a month slot. For {"2010", "3"} the text is "2010-3"; for
            // {"2010", ""} it is just "2010".
            if (selItem != null && arr != null && arr.length > 1) {
                StringBuilder sb = new StringBuilder();
                // 年有效
                if (!TextUtils.isEmpty(arr[0])) {
                    sb.append(arr[0]);
                }
                // 月有效
                if (!TextUtils.isEmpty(arr[1])) {
                    sb.append("-");
                    sb.append(arr[1]);
                }

                selItem.setContentText(sb.toString());
                if (carDetail != null) {
                    // Stores the same text that is shown, and isInputValid and the request read it
                    // from here.
                    carDetail.setLicensedTime(sb.toString());
                }
            }
        }
    }

    @Override
    public void onPickerItemSelected(View view, String selectStr, int position) {
        // Sets only the label text; carDetail is not changed here.
        mLicenceDateView.setContentText(selectStr);
    }

    /**
     * 在这里处理估价结果显示
     */
    private final NetCallbacks.ResponseCallback<RespValuation> valuationCallback = new NetCallbacks.ResponseCallback<RespValuation>() {
        @Override
        public void onFailure(RespValuation data) {
            handleResponseError(data); // 相关错误处理
        }

        @Override
        public void onSuccess(RespValuation data) {
            // Moves to the result screen only when checkResponse passes and a result is present;
            // otherwise nothing happens here.
            if (checkResponse(data) && data.getResult() != null) {
                // 跳转到估价结果界面
                BuyCarEvaluateActivity.launch(ValuationActivity.this, data.getResult());
            }
        }
    };
}
