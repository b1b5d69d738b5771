/*
 * Shows the details of the account to be bound, taken from a BindAccountModel passed through the
 * intent, and confirms the binding with the server. loadData fills the labels and stores
 * tctLoginId. The click handler sends that id to checkBindAccount. If the reply is accepted, has
 * data and has type 1, bindSuccessfully checks both tokens. It then stores them, records the bind
 * status and posts events to refresh base info and close the prompt screen, then finishes.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.frame.core.util.PreferenceUtil
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.AppConstants
import com.cyderix.b2b.engine.util.city.RequestParamsManager
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.BaseModel
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.kotlin.BindAccountModel
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.android.synthetic.main.activity_confirm_bind_account.*

class ConfirmBindAccountActivity : CustomBaseActivity() {

    // When tctStatus equals this value, tvDealerStatus is shown; any other value, including null,
    // hides it.
    private val sForbiddenStatus = "0"

    // Set only in loadData; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var tctLoginId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.activity_confirm_bind_account)
    }

    override fun initView(view: View?) {
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "绑定会员", 0)

    }

    override fun loadData() {
        intent.getParcelableExtra<BindAccountModel>(BIND_MODEL).run {
            // Precondition: the passed model must carry a non-null tctLoginId, or !! throws here.
            this@ConfirmBindAccountActivity.tctLoginId = this.tctLoginId!!
            tvDealerName.text = this.tctLoginName
            tvDealerAddress.text = this.tctAddress
            tvDealerStatus.visibility = if (sForbiddenStatus == this.tctStatus) View.VISIBLE else View.GONE
        }
    }

    override fun initListeners() {
        tvBindAccount.setOnClickListener {
            showLoadingDialog()
            ApiClient2.checkBindAccount(tctLoginId, object : Callback<BaseModel<BindAccountModel>> {
                override fun onResponse(call: Call<BaseModel<BindAccountModel>>, response: Response<BaseModel<BindAccountModel>>) {
                    val data = response.body()?.data
                    // dealAccountResult runs only when onAccept returns true and the body holds
                    // data; a null body gives a null data value.
                    if (onAccept(response.body()) && data != null) {
                        dealAccountResult(data)
                    }
                }

                override fun onFailure(call: Call<BaseModel<BindAccountModel>>, t: Throwable) {
                    onError(t)
                }
            })
        }
    }

    private fun dealAccountResult(model: BindAccountModel) {
        // Only type 1 leads to an action; any other type returns without doing anything.
        when (model.type) {
            1 -> bindSuccessfully(model)
        }
    }

    private fun bindSuccessfully(model: BindAccountModel) {
        model.run {
            // Both tokens are required. If either is null or empty, a warning toast appears,
            // nothing is stored and the screen stays open.
            if (this.tokenT.isNullOrEmpty() || this.tokenP.isNullOrEmpty()) {
                ToastHelper.from(this@ConfirmBindAccountActivity).show(("服务器异常"), R.mipmap.ic_warnning)
            } else {
                // Pushes the new tokens into the shared request parameters, then saves them under
                // user_config: tokenP as token_key and tokenT as tong_token_key.
                RequestParamsManager.getInstance().updateRequestParams(this.tokenT, this.tokenP)
                PreferenceUtil.putString(CydeRixApplicationLike.getInstance().application, "user_config", "token_key", this.tokenP)
                PreferenceUtil.putString(CydeRixApplicationLike.getInstance().application, "user_config", "tong_token_key", this.tokenT)
                PreferenceUtil.putInt(CydeRixApplicationLike.getInstance().application, "user_config", "bindStatus", 3)
                ToastHelper.from(this@ConfirmBindAccountActivity).show(("绑定成功"), R.mipmap.ic_success)
                // The refresh-status event is what makes BindPromptActivity finish; this screen
                // then finishes itself.
                EventBus.getDefault().post(EventModel.EventGetBaseInfo(AppConstants.customerStage7))
                EventBus.getDefault().post(EventModel.EventRefreshUserStatus())
                finish()
            }
        }
    }

    companion object {
        private const val BIND_MODEL = "bind_model"
        /**
         * bindModel travels as a Parcelable extra and must carry the tctLoginId that loadData
         * requires.
         */
        fun startActivity(context: Context, bindModel: BindAccountModel) {
            context.startActivity(Intent(context, ConfirmBindAccountActivity::class.java).apply {
                putExtra(BIND_MODEL, bindModel)
            })
        }
    }
}
