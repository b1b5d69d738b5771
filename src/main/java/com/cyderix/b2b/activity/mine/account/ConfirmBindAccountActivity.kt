/*
 * Confirms the binding of a member account found earlier. The page reads a BindAccountModel
 * parcel, shows its name, address and forbidden badge, and keeps tctLoginId for the bind request.
 * Tapping the bind button calls AccountApi.bindAccount. A response whose model has type 1 and both
 * tokens stores the tokens, posts events to reload base info and refresh user status, and closes
 * the page. initData must run before the click listener fires, because tctLoginId is lateinit.
 */
package com.cyderix.b2b.activity.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.frame.core.util.SpHelper
import com.frame.core.util.TipDialog
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.net.AccountApi
import com.cyderix.b2b.model.BaseModel
import com.cyderix.b2b.model.EventModel
import com.cyderix.b2b.model.kotlin.BindAccountModel
import com.cyderix.b2b.util.AppConstants
import com.cyderix.b2b.util.auth.TokenManager
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @ClassName ConfirmBindAccountActivity
 * @Description 确认绑定账户页
 */
class ConfirmBindAccountActivity : CustomBaseActivity() {

    private val sForbiddenStatus = "0"

    /**
     * Set in initData and read in the click handler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tctLoginId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f(R.layout.activity_confirm_bind_account)

    }

    override fun initView(view: View?) {
        // Toolbar: back icon and title
        a(1012, null, R.mipmap.ic_return)
        c(1031, "绑定会员", 0)
    }

    override fun initData() {
        // A missing extra makes this non-null cast throw, so the page must be opened through
        // startActivity.
        val bindModel = intent.getParcelableExtra(BIND_MODEL) as BindAccountModel

        // Throws a NullPointerException when the model carries no tctLoginId.
        tctLoginId = bindModel.tctLoginId!!

        val tvDealerName = findViewById(R.id.tvDealerName) as TextView
        tvDealerName.text = bindModel.tctLoginName

        val tvDealerAddress = findViewById(R.id.tvDealerAddress) as TextView
        tvDealerAddress.text = bindModel.tctAddress

        val tvDealerStatus = findViewById(R.id.tvDealerStatus) as TextView
        tvDealerStatus.visibility = if (sForbiddenStatus == bindModel.tctStatus)  View.VISIBLE else View.GONE

    }

    override fun initListener() {
        val tvBindAccount = findViewById(R.id.tvBindAccount) as TextView
        tvBindAccount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //Bind Account
                C()
                AccountApi.bindAccount(tctLoginId, object : Callback<BaseModel<BindAccountModel>> {
                    override fun onResponse(call: Call<BaseModel<BindAccountModel>>, response: Response<BaseModel<BindAccountModel>>) {
                        val bindModel = response.body()?.data
                        // A null body or null data skips handling, and a(response.body()) must
                        // also return true before the result is processed.
                        if (a(response.body()) && bindModel != null) {
                            dealAccountResult(bindModel)
                        }
                    }

                    override fun onFailure(call: Call<BaseModel<BindAccountModel>>, t: Throwable) {
                        a(t)
                    }

                })
            }

        })

    }

    /**
     * Only type 1 reaches bindSuccessfully. For example, a type of 0 or 2 falls into the empty
     * branch, and the page stays open with no message.
     */
    private fun dealAccountResult(bindModel: BindAccountModel) = when (bindModel.type) {
            1 -> {
                bindSuccessfully(bindModel)
            }
            else -> {

            }
        }

    private fun bindSuccessfully(bindModel: BindAccountModel) {
        // Both tokens must be non-empty. If either is null or empty, the server-error tip shows
        // and nothing is stored.
        if (!bindModel.tokenT.isNullOrEmpty() && !bindModel.tokenP.isNullOrEmpty()) {

            TokenManager.getInstance().saveTokens(bindModel.tokenT, bindModel.tokenP)

            val context = CydeRixApplicationLike.getInstance().getApplication()
            // tokenP goes under token_key and tokenT under tong_token_key in the user_config
            // preferences, alongside the copy kept by TokenManager.
            SpHelper.put(context, "user_config", "token_key", bindModel.tokenP)
            SpHelper.put(context, "user_config", "tong_token_key", bindModel.tokenT)
            SpHelper.put(context, "user_config", "bindStatus", 3)
            TipDialog.getInstance(this).show("绑定成功", R.mipmap.ic_success)

            //Request base info
            EventBus.getDefault().post(EventModel.EventGetBaseInfo(AppConstants.BASE_INFO_FLAG))
            // BindPromptActivity finishes on this event, so the prompt and this page close
            // together.
            EventBus.getDefault().post(EventModel.EventRefreshUserStatus())
            finish()
        } else {
            TipDialog.getInstance(this).show("服务器异常", R.mipmap.ic_warnning)
        }
    }

    companion object {

        private val BIND_MODEL = "bind_model"

        fun startActivity(context: Context, bindModel: BindAccountModel) {
            val intent = Intent(context, ConfirmBindAccountActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which getParcelableExtra in
            // initData reads back.
            intent.putExtra(BIND_MODEL, bindModel as Parcelable)
            context.startActivity(intent)
        }
    }

}
