/*
 * Runs a two-step phone number change behind a get-code countdown. The user enters a number and an
 * SMS code, and onViewClick passes them to ModifyPhonePresenter through the same modifyPhone call
 * at both steps. The presenter decides which callback comes back. onPhoneChanged relabels and
 * resets the form for the new number. onModifyResult finishes the screen on a success that carries
 * a model. The presenter also drives the get-code button through onCountdownTick and
 * resetCodeButton.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.ModifyPhonePresenter;
import com.cyderix.b2b.view.ModifyPhoneView;
import com.cyderix.b2b.model.LoginInfoModel;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends CustomBaseActivity implements ModifyPhoneView {

    @Bind(R.id.login_verify_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.login_verify_tv_code)
    TextView mTvCode;
    @Bind(R.id.login_verify_et_phone)
    EditText mEtPhone;
    @Bind(R.id.login_verify_et_code)
    EditText mEtCode;
    @Bind(R.id.login_verify_tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.modify_phone_tv_next_step)
    TextView mTvNextStep;

    private ModifyPhonePresenter modifyPhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_phone);
        setTitleBarLeft(1012, null, R.mipmap.ic_return);
        setTitleBarCenter(1031, "修改手机号", -1);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are removed rather than a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ModifyPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The labels start in the current-number state, and onPhoneChanged switches them to the
        // new-number wording.
        mTvPhone.setText("原号码");
        mEtPhone.setHint("请输入当前关联手机号");
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @OnClick({R.id.login_verify_tv_get_code, R.id.modify_phone_tv_next_step})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_verify_tv_get_code:
                // Passes the literal "3" with the typed phone, and no validation happens here
                // before the request.
                modifyPhonePresenter.sendVerifyCode("3", mEtPhone.getText().toString(), this);
                break;

            case R.id.modify_phone_tv_next_step:
                // Both steps use this call with whatever the two fields hold at the time of the
                // tap.
                modifyPhonePresenter.modifyPhone(mEtPhone.getText().toString(), mEtCode.getText().toString(), this);
                break;
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // onViewClick and onDestroy both use this presenter, so initPresenters must run before
        // either of them.
        modifyPhonePresenter = new ModifyPhonePresenter(this);
    }

    @Override
    public boolean checkPhone() {
        boolean result = false;
        String msg = null;
        String phone = mEtPhone.getText().toString();
        // An empty input and a mismatch with the regular_phone regex give different tips, and only
        // the first failing rule is reported.
        if (TextUtils.isEmpty(phone)) {
            msg = "请输入手机号码";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请输入正确的手机号码";
        } else {
            result = true;
        }
        if (!result) {
            TipHelper.with(ModifyPhoneActivity.this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkCode() {
        boolean result = true;
        String msg = null;
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            result = false;
            msg = "请输入验证码";
        }
        if (!result) {
            TipHelper.with(ModifyPhoneActivity.this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkForm() {
        // && short-circuits, so an invalid phone skips the code check and only one tip shows.
        return checkPhone() && checkCode();
    }

    @Override
    public void onSendCodeResult(boolean result) {
        TipHelper.with(this).show(result ? "验证码已发送" : "验证码获取失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
    }

    /**
     * Runs only when the result is a success. It clears both fields and stops the countdown so a new
     * code can be requested at once for the new number.
     */
    @Override
    public void onPhoneChanged(boolean result) {
        if (!result) {
            return;
        }
        // The next-step label switches to the confirm wording, the one visible sign that the form
        // is now on its second step.
        mTvNextStep.setText("确认修改");
        mTvPhone.setText("新号码");
        mEtPhone.setHint("请输入新手机号");
        mEtCode.setText("");
        mEtPhone.setText("");
        modifyPhonePresenter.cancelCountdown();
        resetCodeButton();
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        mTvGetCode.setEnabled(false);
        // Integer division floors the seconds, so 30500 ms reads as 30.
        mTvGetCode.setText(String.format("%s秒后重新获取", millisUntilFinished / 1000));
    }

    @Override
    public void resetCodeButton() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }

    @Override
    public void onModifyResult(boolean result, LoginInfoModel model) {
        TipHelper.with(this).show(result ? "手机号修改成功" : "手机号修改成功失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (result) {
            // A success with a null model shows the success tip but keeps the screen open.
            if (model != null) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the views of a destroyed activity.
        modifyPhonePresenter.cancelCountdown();
    }
}
