/*
 * Drives a login screen with two modes: phone plus SMS code (loginMode 1) and account plus
 * password (loginMode 2). Tapping a tab label flips the selection, swaps which input panel is
 * visible and slides an underline cursor between the two halves of the screen. The login button
 * reads the fields of the current mode and hands them to LoginPresenter. The presenter reports
 * back through the view callbacks here: form checks, the code countdown and the login result. On
 * success the class posts EventBus events, and its own subscriber for the refresh event calls
 * finish.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.SingleClickListener;
import com.frame.core.util.SpUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.DebugLog;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.presenter.impl.LoginPresenter;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.view.ActivityCallback;
import com.cyderix.b2b.view.LoginView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.LoginTokenModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.EnvSwitchDialog;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.commonlib.util.helper.ToastUtils;
import com.cyderix.commonlib.util.ScreenUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends CustomBaseActivity implements LoginView, ActivityCallback {

    @Bind(R.id.login_title_bar)
    TitleBarView mLoginTitleBar;
    @Bind(R.id.login_verify_et_phone)
    EditText mEtPhone;
    @Bind(R.id.login_verify_et_code)
    EditText mEtCode;
    @Bind(R.id.login_verify_tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.login_tv)
    TextView mTvLogin;

    @Bind(R.id.text_login_password)
    TextView mTvLoginPassword;
    @Bind(R.id.text_login_verify)
    TextView mTvLoginVerify;

    @Bind(R.id.lin_pai_login_layout)
    LinearLayout mLinPaiLogin;
    @Bind(R.id.lin_tong_login_layout)
    LinearLayout mLinTongLogin;
    @Bind(R.id.view_tab_cursor)
    View mTabCursor;

    @Bind(R.id.et_login_account)
    EditText mEtAccount;
    @Bind(R.id.et_login_password)
    EditText mEtPassword;
    @Bind(R.id.register_tv)
    TextView mRegisterTv;


    /**
     * tabWidth and cursorLeftMargin are set once in initCursor and reused by onClick to work out
     * how far the cursor slides.
     */
    private int tabWidth;
    private int cursorLeftMargin = 0;
    private LinearLayout.LayoutParams cursorLayoutParams;

    LoginPresenter loginPresenter;
    private AccountView tongLoginPresenter;
    /**
     * Any value other than 1 or 2 makes checkForm fail.
     */
    private int loginMode = 1;  //登录模式  1 验证码 2 账号密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_pai);

    }



    /**
     * 初始化游标宽度位置 无关父容器位置
     */
    private void initCursor() {
        // Centres the cursor under a tab in the left half of the screen. With a 1080px screen and
        // a 200px tab, the margin is (540 - 200) / 2 = 170. The password tab's width is used for
        // both tab positions.
        tabWidth = ScreenUtils.getViewWidth(mTvLoginPassword);
        cursorLeftMargin = (ScreenUtils.getScreenWidth(LoginActivity.this) / 2 - tabWidth) / 2;
        // The cast requires the cursor's parent to be a LinearLayout, and any other parent type
        // throws ClassCastException here.
        cursorLayoutParams = (LinearLayout.LayoutParams) mTabCursor.getLayoutParams();
        cursorLayoutParams.width = tabWidth;
        cursorLayoutParams.leftMargin = cursorLeftMargin;
        mTabCursor.setLayoutParams(cursorLayoutParams);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The verify tab starts selected to match loginMode's initial value of 1.
        mTvLoginVerify.setSelected(true);
        mLoginTitleBar.setLeftView(1012,null,R.mipmap.ic_return);
        mLoginTitleBar.setCenterView(1031,"<font color='#ffffff'>登录</font>",0);
        initCursor();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mLoginTitleBar.setOnTitleBtnClickListener(this);
        mTvLogin.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // In code mode the uuid_key from the user_config preferences must be non-empty. It
                // reads as empty when absent, and then login stops with a prompt to fetch a code
                // first. Password mode skips this check.
                String identity = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "uuid_key", "");
                if (loginMode == 1 && TextUtils.isEmpty(identity)) {
                    ToastUtils.show(LoginActivity.this, "请获取验证码");
                    return;
                }
                // The mode picks which pair of fields is sent: phone and code for mode 1, account
                // and password otherwise.
                loginPresenter.login(loginMode == 1 ? mEtPhone.getText().toString() : mEtAccount.getText().toString(), loginMode == 1 ? mEtCode.getText().toString() : mEtPassword.getText().toString(), loginMode, LoginActivity.this);
            }
        });

    }

    @OnClick({R.id.login_verify_tv_get_code, R.id.register_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_verify_tv_get_code:
                // Passes the literal "2" with the phone text as typed, and the activity does no
                // validation before this call.
                loginPresenter.sendVerifyCode("2", mEtPhone.getText().toString(), this);
                break;

            case R.id.register_tv:
                RegisterSimpleActivity.start(LoginActivity.this);
                break;
        }
    }



    @Override
    @OnClick({R.id.text_login_verify, R.id.text_login_password})
    public void onClick(View view) {

        // The slide covers half the screen. With the numbers above, 2 * 170 + 200 = 540, half of a
        // 1080px screen, give or take integer rounding in the margin.
        int distance = 2 * cursorLeftMargin + tabWidth;
        Animation animation = null;
        switch (view.getId()) {
            case R.id.text_login_verify:
                // Tapping the tab that is already selected does nothing, so the cursor never
                // slides twice in the same direction.
                if (!mTvLoginVerify.isSelected()) {
                    loginMode = 1;
                    mTvLoginVerify.setSelected(true);
                    mTvLoginPassword.setSelected(false);
                    // setFillAfter keeps the cursor drawn where the animation ends, but its layout
                    // position stays at the left margin. That is why sliding back runs from
                    // distance to 0 and sliding right runs from 0 to distance.
                    animation = new TranslateAnimation(distance, 0, 0, 0);
                    animation.setFillAfter(true);
                    // 动画持续时间200毫秒
                    animation.setDuration(200);
                    mTabCursor.startAnimation(animation);
                    mLinPaiLogin.setVisibility(View.VISIBLE);
                    mLinTongLogin.setVisibility(View.GONE);
                }
                break;
            case R.id.text_login_password:
                if (!mTvLoginPassword.isSelected()) {
                    loginMode = 2;
                    mTvLoginVerify.setSelected(false);
                    mTvLoginPassword.setSelected(true);
                    animation = new TranslateAnimation(0, distance, 0, 0);
                    animation.setFillAfter(true);
                    // 动画持续时间200毫秒
                    animation.setDuration(200);

                    mTabCursor.startAnimation(animation);
                    mLinPaiLogin.setVisibility(View.GONE);
                    mLinTongLogin.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // AccountPresenter is attached to this view explicitly, while LoginPresenter only gets the
        // activity in its constructor. Login, code sending and the countdown all go through
        // loginPresenter.
        tongLoginPresenter = new AccountPresenter(this);
        loginPresenter = new LoginPresenter(this);
        tongLoginPresenter.attachView(this);
    }

    @Override
    public boolean checkPhone() {
        boolean result = false;
        String msg = null;
        String phone = mEtPhone.getText().toString();
        // The phone must be non-empty and match the regex in the regular_phone string resource,
        // and the first rule that fails decides which tip is shown.
        if (TextUtils.isEmpty(phone)) {
            msg = "请填写手机号";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请填写正确的手机号";
        } else {
            result = true;
        }
        if (!result) {
            TipHelper.with(LoginActivity.this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkCode() {
        // Only emptiness is checked here, not the code's format.
        boolean result = true;
        String msg = null;
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            result = false;
            msg = "验证码错误";
        }
        if (!result) {
            TipHelper.with(LoginActivity.this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkAccount() {
        boolean result = true;
        String msg = null;
        String account = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            result = false;
            msg = "请输入用户名";
        }
        if (!result) {
            TipHelper.with(LoginActivity.this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkPassword() {
        boolean result = true;
        String msg = null;
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            result = false;
            msg = "请输入密码";
        }
        if (!result) {
            TipHelper.with(LoginActivity.this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    private int debugTapCount;
    //调试模式
    public void toDebug(View view){
        // The hidden debug entry needs ToastUtils.DEBUG and the password panel visible, and taps
        // while the code panel is shown are ignored without being counted.
        if (ToastUtils.DEBUG) {
            if(mLinTongLogin.getVisibility() == View.GONE){
                return;
            }
            // Taps add up with no time limit: tap 1 does nothing, tap 2 gives remainTapCount 1,
            // and tap 3 gives 0 and opens the dialog, after which the count restarts at zero.
            debugTapCount++;
            if (debugTapCount > 1) {
                //开始进入调试模式
                int remainTapCount = 3 - debugTapCount;
                if (remainTapCount <= 0) {
                    showDebugLogin();
                    debugTapCount = 0;
                }
            }
        }
    }

    public void showDebugLogin() {
        EnvSwitchDialog dialog = new EnvSwitchDialog(this, "release");
        dialog.showDialog();
        // On selection, the chosen environment is set, preset values fill the account and password
        // fields (a different pair for "emulation"), and the login button is clicked in code,
        // taking the same path as a user tap. The dialog can only open in password mode, so the
        // uuid check is skipped.
        dialog.setOnEnvSelectListener(new EnvSwitchDialog.EnvSelectListener() {
            @Override
            public void onEnvSelected(String env) {
                DebugLog.setEnvironment(env);
                String account="debug_user";
                String pwd = "DEBUG_PASSWORD_PLACEHOLDER";
                if("emulation".equals(env)){
                    account="tester@mail.example";
                    pwd = "EMULATION_PASSWORD_PLACEHOLDER";
                }
                mEtAccount.setText(account);
                mEtPassword.setText(pwd);
                mTvLogin.performClick();
            }
        });
    }

    @Override
    public boolean checkForm() {
        boolean result = true;
        // The checks short-circuit: when the phone is invalid the code check never runs, so only
        // one tip appears.
        if (loginMode == 1) {
            if (!checkPhone() || !checkCode()) {
                result = false;
            }
        } else if (loginMode == 2) {
            if (!checkAccount() || !checkPassword()) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }

    @Override
    public void onSendCodeResult(boolean result) {
        TipHelper.with(this).show(result ? "验证码已发送" : "验证码获取失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        mTvGetCode.setEnabled(false);
        // Integer division floors the seconds, so 59999 ms shows as 59.
        mTvGetCode.setText(String.format("%s秒后重新获取", millisUntilFinished / 1000));
    }

    @Override
    public void resetCodeButton() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }

    @Override
    public void onLoginResult(boolean result, LoginTokenModel model) {
        TipHelper.with(this).show(result ? "登录成功" : "登录失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        // On success the steps run in order: record the login statistic, clear the guide bubble
        // flag, post a sticky base-info request that later subscribers still receive, then post
        // the status refresh that ends this screen.
        if (result) {
            //登录成功数据埋点
            StatisticsUtil.onEvent(this, "login");
            //关闭同账号登录的引导气泡
            SpUtils.put(getApplicationContext(), "guide_tip", "guide_tip_to_know_tong", false);
            //登录成功后 获取基础信息
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.BASE_INFO_LOGIN));

            // Sets the zoom animation for the next activity transition, which here is the finish
            // triggered by the refresh event.
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            //刷新状态
            EventBus.getDefault().post(new EventModel.EventRefreshUserStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus event) {
        // Closes the login screen whenever a refresh-user-status event reaches this subscriber,
        // including the one posted by onLoginResult.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the code countdown so its ticks stop touching this activity's views after
        // destruction.
        loginPresenter.cancelCountdown();
    }

    @Override
    public void onExtraResult(BaseActivity activity, String tag, String value) {

    }
}
