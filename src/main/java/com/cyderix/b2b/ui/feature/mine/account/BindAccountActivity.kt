/*
 * Binds a member account in two steps. This screen checks the account and password fields, sends
 * them with ApiClient2.bindAccount, and on an accepted reply opens ConfirmBindAccountActivity with
 * the returned BindAccountModel. This screen stays open underneath and closes only when an
 * EventRefreshUserStatus arrives on the main thread through the greenrobot EventBus subscriber
 * below.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.BaseModel
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.kotlin.BindAccountModel
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.activity_bind_account.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 绑定会员账号：填写要绑定的账号和密码，服务器认出的账号在 ConfirmBindAccountActivity 里确认。
 */
class BindAccountActivity : CustomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_bind_account)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "绑定会员", 0)
    }

    override fun initListeners() {
        super.initListeners()
        // The raw field text is passed as typed, with no trimming, so a blank but non-empty
        // password counts as filled in.
        tvBindAccount.setOnClickListener {
            bindAccount(etLoginAccount.text.toString(), etLoginPassword.text.toString())
        }
    }

    /**
     * The account is checked before the password, so when both are empty only the 请输入用户名 warning
     * appears and no request is sent.
     */
    private fun bindAccount(account: String, password: String) {
        if (account.isEmpty()) {
            ToastHelper.with(this).show("请输入用户名", R.mipmap.ic_warnning)
            return
        }
        if (password.isEmpty()) {
            ToastHelper.with(this).show("请输入密码", R.mipmap.ic_warnning)
            return
        }
        showLoadingDialog()
        ApiClient2.bindAccount(account, password, object : Callback<BaseModel<BindAccountModel>> {
            override fun onResponse(call: Call<BaseModel<BindAccountModel>>, response: Response<BaseModel<BindAccountModel>>) {
                val data = response.body()?.data
                // A reply that onAccept passes but whose data is null leaves the user on this
                // screen with no confirmation page.
                if (onAccept(response.body()) && data != null) {
                    ConfirmBindAccountActivity.startActivity(this@BindAccountActivity, data)
                }
            }

            override fun onFailure(call: Call<BaseModel<BindAccountModel>>, t: Throwable) {
                onError(t)
            }
        })
    }

    // ConfirmBindAccountActivity posts this after a successful bind.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun eventRefreshUserStatus(event: EventModel.EventRefreshUserStatus) {
        // The event's contents are not read, and any EventRefreshUserStatus delivered here closes
        // the screen.
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindAccountActivity::class.java))
        }
    }
}
