/*
 * Registers a user with a phone number and an SMS verification code. initData creates the
 * presenters, and button clicks hand the typed phone and code to them, passing this activity as
 * the callback. The activity implements the callbacks for validation warnings, the resend
 * countdown on the get-code button and the send and register results. When registration succeeds
 * with a non-null result, it opens RegisterActivity with the returned company id and closes
 * itself. onDestroy cancels the verification code countdown.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.StatusBarUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.config.AgreementConfig;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.ui.feature.mine.view.RegisterView;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.presenter.impl.RegisterPresenter2;
import com.cyderix.b2b.presenter.impl.VerifyCodePresenter;
import com.cyderix.b2b.callback.ActivityCallback;
import com.cyderix.b2b.callback.RegisterViewCallback;
import com.cyderix.b2b.callback.TitleBarCallback;
import com.cyderix.b2b.net.model.RegisterSimpleModel;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class RegisterSimpleActivity extends CustomBaseActivity  implements ActivityCallback, RegisterViewCallback, TitleBarCallback {

    /**
     * 标题栏
     */
    @Bind(R.id.register_verify_title_bar)
    TitleBarView mRegisterTitleBar;

    /**
     * 手机号码输入框
     */
    @Bind(R.id.register_verify_et_phone)
    EditText mEtPhone;

    /**
     * 验证码
     */
    @Bind(R.id.verify_verify_et_code)
    EditText mEtCode;


    // 获取验证码
    @Bind(R.id.register_verify_tv_get_code)
    TextView mTvGetCode;

    /**
     * 内容控件
     */
    @Bind(R.id.register_verify_sv)
    ScrollView mScrollView;


    /**
     * 注册协议
     */
    @Bind(R.id.tv_register_licence)
    TextView mLicence;


    /**
     * The three presenters are assigned only in initData; onViewClick and onDestroy use them
     * without null checks, so they rely on initData having run first.
     */
    private RegisterView registerPresenter;
    private AccountView accountPresenter;
    private VerifyCodePresenter verifyCodePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register_verify);
        StatusBarUtils.setup(this);
    }

    @OnClick({R.id.register_verify_tv_get_code, R.id.register_verify_tv, R.id.tv_register_licence})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_verify_tv:
                // 跳入注册流程
                StatisticsUtil.onEvent(this, "Register_app");
                // The raw, unvalidated text of both fields is passed on, with this activity as the
                // callback.
                registerPresenter.register(mEtPhone.getText().toString(), mEtCode.getText().toString(), this);
                break;
            case R.id.register_verify_tv_get_code:
                // 发送验证码
                verifyCodePresenter.sendVerifyCode("1", mEtPhone.getText().toString(), this);
                break;
            case R.id.tv_register_licence:
                String licencePath = AgreementConfig.getLicenceUrl();
                // When no licence URL is configured, the click does nothing.
                if (!TextUtils.isEmpty(licencePath)) {
                    // 打开注册协议
                    WebViewEnhanceActivity.startWithTitle(this, licencePath, "示例平台服务条款");
                }
                break;
        }
    }


    @Override
    public void initView(View parent) {
        super.initView(parent);
        //设置标题栏
        mRegisterTitleBar.setTransparentBg(1);
        mRegisterTitleBar.setLeftView(1012, null, R.mipmap.ic_return);
        // The centre title carries an HTML font tag so that the text is drawn in white.
        mRegisterTitleBar.setCenterView(1031, "<font color='#ffffff'>注册</font>", 0);
    }

    @Override
    public void initData() {
        super.initData();
        registerPresenter = new RegisterPresenter2(this);
        accountPresenter = new AccountPresenter(this);
        accountPresenter.init(this);
        verifyCodePresenter = new VerifyCodePresenter(this);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        mRegisterTitleBar.setOnTitleBtnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so it does not keep updating mTvGetCode after the activity is
        // gone.
        verifyCodePresenter.cancelCountdown();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the activities above
        // it cleared instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, RegisterSimpleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDataSelected(BaseActivity context, String flag, String data) {

    }

    /**
     * Checks emptiness first, then matches the number against the regular expression in
     * R.string.regular_phone. An empty field shows "请输入手机号码" and a mismatch shows "请输入正确的手机号码",
     * each as a single warning tip. A true result shows nothing.
     */
    @Override
    public boolean checkPhone() {
        // 检查手机号是否正确
        boolean result = false;
        String msg = null;
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            msg = "请输入手机号码";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请输入正确的手机号码";
        } else {
            result = true;
        }
        if (!result) {
            TipHelper.with(this).show(
                    msg,
                    R.mipmap.ic_warnning);

        }
        return result;
    }

    /**
     * Only emptiness is checked, so any non-empty code passes here, and an empty one shows the
     * "验证码错误" warning.
     */
    @Override
    public boolean checkCode() {
        // 检查验证码是否为空
        boolean result = true;
        String msg = null;
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            msg = "验证码错误";
            result = false;
        }
        if (!result) {
            TipHelper.with(this).show(
                    msg,
                    R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public void showSendCodeResult(boolean isSucceeded) {
        // 展示发送结果；
        TipHelper.with(this).show(
                isSucceeded ? "验证码已发送" : "验证码获取失败",
                isSucceeded ? R.mipmap.ic_success : R.mipmap.ic_warnning);
    }

    @Override
    public void showCountdown(long millisLeft) {
        // 显示倒计时
        mTvGetCode.setEnabled(false);
        // Integer division truncates the seconds, so for example 59999 ms left shows as 59; the
        // button stays disabled until resetGetCodeButton runs.
        mTvGetCode.setText(String.format("%s秒后重新获取", millisLeft / 1000));
    }

    @Override
    public void resetGetCodeButton() {
        // 重置发送验证码的按钮
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }

    @Override
    public void dismissLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onRegisterResult(boolean isSucceeded, RegisterSimpleModel result) {
        // The result tip is shown in both cases, before any navigation.
        TipHelper.with(this).show(
                isSucceeded ? "账号注册成功" : "账号注册失败",
                isSucceeded ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        // A success with a null model shows the success tip but stays on this screen.
        if(isSucceeded && result != null){
            StatisticsUtil.onEvent(this,"register");
            RegisterActivity.start(this, result.getCompanyId());
            // Finishing removes this screen, so pressing back on RegisterActivity does not return
            // here.
            this.finish();
        }
    }

}
