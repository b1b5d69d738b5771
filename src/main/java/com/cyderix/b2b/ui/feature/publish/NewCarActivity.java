/*
 * Lets the user type a car name of at most 20 characters and hands it back as a car detail entry.
 * The launching intent supplies an optional existing detail, a request code and two flags. That
 * same intent object is reused as the result, so extras sent in come back with it. The right title
 * item, shown unless the car type is forced, either closes the screen or opens the car type picker
 * and passes the picker's OK result straight through.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 新建车型
 */
public class NewCarActivity extends CustomBaseActivity {
    private EntityCarDetail carDetail;
    private int reqCode;
    private Intent intent;

    @Bind(R.id.new_car_input_car)
    EditText mInputCar;
    private boolean releaseCarPage;
    private static final int maxCarNameLength = 20;

    private boolean tipShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        carDetail = intent.getParcelableExtra("car_detail");
        // -1 when the caller gave no request code; the value is reused for the picker request.
        reqCode = intent.getIntExtra("req_code", -1);
        releaseCarPage = intent.getBooleanExtra("release_car_page", false);
        boolean forceCarType = intent.getBooleanExtra("is_force_car_type", false);
        setContentLayout(R.layout.activity_new_car);
        if (carDetail != null) {
            mInputCar.setText(carDetail.getCarName());
        }
        mInputCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputName = s.toString();
                // Longer input is cut back: pasting 25 characters keeps the first 20 and puts the
                // cursor at the end. setText fires this watcher again, but the shortened text
                // fails the length check, so it does not loop.
                if (!TextUtils.isEmpty(inputName) && inputName.length() > maxCarNameLength) {
                    String newName = inputName.substring(0, maxCarNameLength);
                    mInputCar.setText(newName);
                    mInputCar.setSelection(maxCarNameLength);
                    // Hiding the keyboard and showing the hint happen only on the first overflow
                    // during the life of the screen.
                    if (!tipShown) {
                        hideInputMethod(mInputCar);
                        tipShown = true;
                        ToastUtils.show(NewCarActivity.this,
                                "\u586b\u5199\u8f66\u578b\u6700\u591a\u8f93\u516520\u4e2a\u5b57\u7b26");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u586b\u5199\u8f66\u578b", 0);
        if (!forceCarType) {
            setRightItem(TitleBarView.RIGHT_TEXT, "\u9009\u62e9\u8f66\u578b", 0);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (!releaseCarPage) {
            finish();
        } else {
            if (intent == null) {
                intent = new Intent();
            }
            // The launching intent, with all its extras, is pointed at the picker, with
            // release_car_page set false for that launch.
            intent.setClass(this, CarTypeSelectActivity.class);
            intent.putExtra("release_car_page", false);
            intent.putExtra("car_detail_new", true);
            startActivityForResult(intent, reqCode);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is forwarded; a cancelled picker leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * 确认
     *
     * @param v 被点击的视图
     */
    public void doOk(View v) {
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }
        // The ids are reset, so a typed name never carries the ids of a car that was picked
        // earlier and passed in.
        carDetail.setCarId("0");
        carDetail.setCarName(mInputCar.getEditableText().toString());
        carDetail.setCarSerialId("");
        carDetail.setMasterBrandId("");
        intent.putExtra("car_detail", carDetail);
        intent.putExtra("car_detail_new", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
