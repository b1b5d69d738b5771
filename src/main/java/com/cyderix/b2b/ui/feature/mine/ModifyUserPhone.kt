/*
 * Changes the account's phone number in two requests, an SMS code sent to the new number and then
 * a submit of the number, the code and a uuid. The uuid returned by the first request is saved in
 * preferences under user_config/uuid_key and read back by the second, so the two requests are
 * linked only through that stored value. Both buttons check their input in this class before
 * anything is sent, and a successful submit shows a toast and closes the screen.
 */
package com.cyderix.b2b.ui.feature.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.frame.core.util.PreferenceUtil
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.BaseModel
import com.cyderix.b2b.net.model.UuidModel
import com.cyderix.b2b.ui.feature.mine.view.IModifyUserPhoneView
import com.cyderix.b2b.ui.widget.TitleBarView
import kotlinx.android.synthetic.main.activity_modify_phone.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 修改手机号（设置页“修改手机号”）：向新手机号发验证码，再提交新手机号、验证码和 uuid。
 */
class ModifyUserPhone : CustomBaseActivity(), IModifyUserPhoneView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_modify_phone)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "修改手机号", 0)
    }

    override fun initListeners() {
        super.initListeners()
        // Only the phone number is checked here; the code field may still be empty when a code is
        // requested.
        login_verify_tv_get_code.setOnClickListener {
            if (isPhoneValid()) {
                showLoadingDialog()
                ApiClient2.sendMobileModifySms(login_verify_et_phone.text.toString(), object : Callback<BaseModel<UuidModel>> {
                    override fun onResponse(call: Call<BaseModel<UuidModel>>, response: Response<BaseModel<UuidModel>>) {
                        val data = response.body()?.data
                        // The uuid is stored only when onAccept passes and the body carries data;
                        // otherwise nothing is saved and no toast is shown.
                        if (onAccept(response.body()) && data != null) {
                            PreferenceUtil.putString(applicationContext, "user_config", "uuid_key", data.uuid)
                            ToastHelper.with(this@ModifyUserPhone).show("验证码已发送", R.mipmap.ic_success)
                        }
                    }

                    override fun onFailure(call: Call<BaseModel<UuidModel>>, t: Throwable) {
                        onError(t)
                    }
                })
            }
        }
        modify_phone_tv_next_step.setOnClickListener {
            // Because && short-circuits, the code check and its toast run only after the phone
            // passes, so at most one warning appears per tap.
            if (isPhoneValid() && isVerifyCodeValid()) {
                showLoadingDialog()
                val phone = login_verify_et_phone.text.toString()
                // When no code was requested first, the stored value is missing and an empty
                // string is sent as the uuid.
                val uuid = PreferenceUtil.getString(applicationContext, "user_config", "uuid_key", "")
                ApiClient2.submitRecord(phone, login_verify_et_code.text.toString(), uuid, object : Callback<BaseModel<*>> {
                    override fun onResponse(call: Call<BaseModel<*>>, response: Response<BaseModel<*>>) {
                        if (onAccept(response.body())) {
                            showSucceedPage()
                        }
                    }

                    override fun onFailure(call: Call<BaseModel<*>>, t: Throwable) {
                        onError(t)
                    }
                })
            }
        }
    }

    /**
     * The first failing rule picks the message: an empty field gives 请填写手机号, and text that fails
     * the R.string.regular_phone pattern gives 请填写正确的手机号. The empty message means valid, and its
     * check decides the return value.
     */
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

    /**
     * The loading dialog from the submit tap is dismissed before the toast and finish.
     */
    override fun showSucceedPage() {
        dismissLoadingDialog()
        ToastHelper.with(this).show("修改成功", R.mipmap.ic_success)
        finish()
    }
}
