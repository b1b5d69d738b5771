/*
 * Registration screen: the user types a phone number, asks for an SMS code, enters it and submits,
 * and a successful result opens the company info screen and closes this one. The activity acts as
 * the view for both the register and SMS code presenters, supplying input checks, toasts and the
 * countdown on the get-code button. Both presenters are created in loadData and used by
 * onViewClick, so clicks rely on loadData having run.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.RegisterSimpleModel;
import com.cyderix.b2b.ui.feature.upload.LocationPresenter;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.feature.mine.presenter.IRegisterPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.RegisterPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.SmsCodePresenter;
import com.cyderix.b2b.ui.feature.mine.view.RegisterView;
import com.cyderix.b2b.ui.feature.mine.view.SmsCodeView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 账号注册
 */

public class RegisterActivity extends CustomBaseActivity implements PermissionCallback, RegisterView, SmsCodeView {

    /**
     * These fields are package-visible rather than private so the generated binder can assign
     * them.
     */
    @Bind(R.id.register_verify_et_phone)
    EditText mEtPhone;
    @Bind(R.id.verify_verify_et_code)
    EditText mEtCode;
    @Bind(R.id.register_verify_tv_get_code)
    TextView mTvGetCode;

    private IRegisterPresenter registerPresenter;
    private SmsCodePresenter codePresenter;

    @OnClick({R.id.register_verify_tv_get_code, R.id.register_verify_tv, R.id.tv_register_licence})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_verify_tv_get_code:
                // The raw field text goes to the presenter untrimmed, and the activity itself is
                // passed as the SMS code view.
                codePresenter.requestRegisterCode(mEtPhone.getText().toString(), this);
                break;
            case R.id.register_verify_tv:
                EventReporter.onEvent(this, "Register_app");
                registerPresenter.register(mEtPhone.getText().toString(), mEtCode.getText().toString(), this);
                // Location is started with the argument "2" as soon as registration is submitted,
                // whatever the registration result turns out to be.
                LocationPresenter locationPresenter = new LocationPresenter(getApplicationContext());
                locationPresenter.startLocating("2");
                break;
            case R.id.tv_register_licence:
                String url = ApiClient2.getProtocolUrl();
                // With no protocol URL the click does nothing.
                if (!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.startWebPageWithTitle(this, url, "服务协议与隐私政策");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and shows it blank on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentLayout(R.layout.activity_register_verify);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "注册", 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        registerPresenter = new RegisterPresenter(this);
        // The phone-state permission request reports back to onPermissionResult, which is empty,
        // so the outcome is not acted on here.
        new PermissionPresenter(this).requestPhoneState(this);
        codePresenter = new SmsCodePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's countdown timer when the screen goes away.
        codePresenter.cancelTimer();
    }

    public static void start(Context context) {
        Intent starter = new Intent();
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // cleared.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.setClass(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onPermissionResult(BaseActivity baseActivity, String permission, String reason) {

    }

    @Override
    public boolean checkPhone() {
        boolean result = true;
        String err = null;
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            result = false;
            err = "请输入手机号码";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            result = false;
            err = "请输入正确的手机号码";
        }
        if (!result) {
            ToastHelper.getInstance(this).show(err, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkCode() {
        boolean result = true;
        String err = null;
        String code = mEtCode.getText().toString();
        // Only emptiness is checked here, and an empty field shows the "code wrong" toast text.
        if (TextUtils.isEmpty(code)) {
            result = false;
            err = "验证码错误";
        }
        if (!result) {
            ToastHelper.getInstance(this).show(err, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public void showCodeResult(boolean success) {
        String txt;
        int resId;
        if (success) {
            txt = "验证码已发送";
            resId = R.mipmap.ic_success;
        } else {
            txt = "验证码获取失败";
            resId = R.mipmap.ic_warnning;
        }
        ToastHelper.getInstance(this).show(txt, resId);
    }

    @Override
    public void updateCountdown(long millis) {
        mTvGetCode.setEnabled(false);
        // This is integer division of milliseconds, so 59999 ms shows 59, and the button stays
        // disabled until resetCodeButton runs.
        mTvGetCode.setText(String.format("%s秒后重新获取", millis / 1000));
    }

    @Override
    public void resetCodeButton() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void onRegisterResult(boolean success, RegisterSimpleModel rspModel) {
        String txt = success ? "账号注册成功" : "账号注册失败";
        int resId = success ? R.mipmap.ic_success : R.mipmap.ic_warnning;
        ToastHelper.getInstance(this).show(txt, resId);
        // Navigation needs both success and a model; a success with a null model only shows the
        // toast and keeps the screen open.
        if (success && null != rspModel) {
            EventReporter.onEvent(this, "register");
            // The new company id is handed to CompleteInfoActivity before this screen finishes.
            CompleteInfoActivity.start(this, rspModel.getCompanyId());
            finish();
        }
    }

    @Override
    public void fillVerifyCode(String code) {
        // Overwrites whatever the user typed in the code field.
        mEtCode.setText(code);
    }

}
