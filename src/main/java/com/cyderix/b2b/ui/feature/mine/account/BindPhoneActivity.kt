/*
 * Reuses the change-phone layout to bind a phone number, with the confirm button relabelled 绑定.
 * Both presenters are created in loadData and used by the click listeners. The presenters call
 * back into this screen through IBindPhoneView and CommonView: checkPhone and checkCode for
 * validation, showCodeResult for the send outcome, and updateCountdown, resetCodeButton and
 * fillVerifyCode for the code button and field. On success the result is RESULT_OK and the screen
 * closes.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.ui.feature.mine.presenter.BindPhonePresenter
import com.cyderix.b2b.ui.feature.mine.presenter.impl.SmsCodePresenter
import com.cyderix.b2b.ui.feature.mine.view.CommonView
import com.cyderix.b2b.ui.feature.mine.view.IBindPhoneView
import com.cyderix.b2b.ui.widget.TitleBarView
import kotlinx.android.synthetic.main.activity_modify_phone.*

/**
 * 绑定手机号：登录返回 bindStatus 2 时由 LoginActivity 打开，结果回到 LoginActivity.onActivityResult。
 * 验证码由 SmsCodePresenter.requestBindCode 发送（它保存 uuid_key），绑定由 BindPhonePresenter 提交。
 */
class BindPhoneActivity : CustomBaseActivity(), IBindPhoneView, CommonView {

    // lateinit, so any use before loadData has run throws UninitializedPropertyAccessException.
    private lateinit var mBindPhonePresenter: BindPhonePresenter
    private lateinit var mCodePresenter: SmsCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_modify_phone)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "绑定手机号", 0)
        modify_phone_tv_next_step.text = "绑定"
    }

    override fun loadData() {
        super.loadData()
        mBindPhonePresenter = BindPhonePresenter(this)
        mCodePresenter = SmsCodePresenter(this)
    }

    override fun initListeners() {
        super.initListeners()
        login_verify_tv_get_code.setOnClickListener {
            // The raw phone text is handed over unchecked; the presenter can check it through
            // checkPhone.
            mCodePresenter.requestBindCode(login_verify_et_phone.text.toString(), this)
        }
        modify_phone_tv_next_step.setOnClickListener {
            // The trailing lambda is the success action: it shows a toast, sets RESULT_OK for the
            // caller and closes the screen.
            mBindPhonePresenter.bindPhone(login_verify_et_phone.text.toString(), login_verify_et_code.text.toString(), this) {
                ToastHelper.with(this).show("绑定成功", R.mipmap.ic_success)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // Uses the same rules and messages as the change-phone screen: the first failing rule picks
    // the warning, and an empty message means valid.
    override fun isPhoneValid(): Boolean {
        val phone = login_verify_et_phone.text.toString()
        val msg = if (TextUtils.isEmpty(phone)) {
            "请填写手机号"
        } else if (!Regex(resources.getString(R.string.regular_phone)).matches(phone)) {
            "请填写正确的手机号"
        } else {
            ""
        }
        if (msg.isNotEmpty()) {
            ToastHelper.with(this).show(msg, R.mipmap.ic_warnning)
        }
        return msg.isEmpty()
    }

    override fun isVerifyCodeValid(): Boolean {
        if (login_verify_et_code.text.isEmpty()) {
            ToastHelper.with(this).show("请输入验证码", R.mipmap.ic_warnning)
            return false
        }
        return true
    }

    // These aliases let the presenters run the same checks, and warnings, as the screen's own
    // validators.
    override fun checkPhone(): Boolean = isPhoneValid()

    override fun checkCode(): Boolean = isVerifyCodeValid()

    override fun showCodeResult(success: Boolean) {
        ToastHelper.with(this).show(if (success) "验证码已发送" else "验证码获取失败",
                if (success) R.mipmap.ic_success else R.mipmap.ic_warnning)
    }

    // Whole seconds come from integer division, so 59999 ms shows 59秒后重新获取, and the button stays
    // disabled until resetCodeButton runs.
    override fun updateCountdown(millis: Long) {
        login_verify_tv_get_code.isEnabled = false
        login_verify_tv_get_code.text = "%s秒后重新获取".format(millis / 1000)
    }

    // This restores the button's tap and its original label after the countdown ends.
    override fun resetCodeButton() {
        login_verify_tv_get_code.isEnabled = true
        login_verify_tv_get_code.text = "获取验证码"
    }

    override fun fillVerifyCode(code: String?) {
        login_verify_et_code.setText(code)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCodePresenter.cancelTimer()
    }
}
