/*
 * Presenter for binding a mobile number. bindPhone checks the phone and the code through the view,
 * then sends them with a uuid stored in preferences; confirmBindMobile sends only the phone, with
 * no check. Both show loading and pass callbacks that hand the response body to
 * RequestCallback.onAccept. They run dealBindResult only when it is accepted and the data is
 * non-null, and send transport failures to onError.
 */
package com.cyderix.b2b.ui.feature.mine.presenter

import com.frame.core.util.PreferenceUtil
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BasePresenter
import com.cyderix.b2b.listener.RequestCallback
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.BaseModel
import com.cyderix.b2b.net.model.kotlin.BindMobileModel
import com.cyderix.b2b.ui.feature.mine.view.IBindPhoneView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BindPhonePresenter(mView: IBindPhoneView) : BasePresenter<IBindPhoneView>(mView) {
    /**
     * 绑定手机号，手机号和验证码都校验通过后才请求
     */
    fun bindPhone(phone: String, verifyCode: String, handle: RequestCallback,
                  dealBindResult: (BindMobileModel) -> Unit) {
        // && short-circuits: when the phone is invalid, the code is not checked, and no loading or
        // request happens.
        if (mView.isPhoneValid() && mView.isVerifyCodeValid()) {
            mView.showLoading()
            // The uuid is read from the "user_config" preferences under "uuid_key"; when it is
            // missing, the given default is sent.
            ApiClient2.bindMobile(phone, verifyCode,
                PreferenceUtil.getString(CydeRixApplicationLike.getInstance().application,
                    "user_config",
                    "uuid_key", ""),
                BindPhoneCallback(handle, dealBindResult))
        }
    }

    /**
     * 确认绑定手机号
     */
    fun confirmBindMobile(phone: String, handle: RequestCallback, dealBindResult: (BindMobileModel) -> Unit) {
        // Unlike bindPhone, there is no view validation before this request.
        mView.showLoading()
        ApiClient2.checkBindMobile(phone, ConfirmBindMobileCallback(handle, dealBindResult))
    }


    /**
     * dealBindResult runs only when handle accepts the body and data is non-null. A null body is
     * still passed to onAccept, and transport failures go to onError.
     */
    class BindPhoneCallback(private val handle: RequestCallback, private val dealBindResult: (BindMobileModel) -> Unit) : Callback<BaseModel<BindMobileModel>> {
        override fun onResponse(call: Call<BaseModel<BindMobileModel>>, response: Response<BaseModel<BindMobileModel>>) {
            // data is null when the body is null or carries no data.
            val data = response.body()?.data
            if (handle.onAccept(response.body()) && data != null) {
                dealBindResult.invoke(data)
            }
        }

        override fun onFailure(call: Call<BaseModel<BindMobileModel>>, t: Throwable) {
            handle.onError(t)
        }
    }

    /**
     * Handles the response the same way as BindPhoneCallback: onAccept gets the body, even a null
     * one, and dealBindResult runs only on acceptance with non-null data.
     */
    class ConfirmBindMobileCallback(private val handle: RequestCallback, private val dealBindResult: (BindMobileModel) -> Unit) : Callback<BaseModel<BindMobileModel>> {
        override fun onResponse(call: Call<BaseModel<BindMobileModel>>, response: Response<BaseModel<BindMobileModel>>) {
            val data = response.body()?.data
            if (handle.onAccept(response.body()) && data != null) {
                dealBindResult.invoke(data)
            }
        }


        /**
         * Network or conversion failures reach onError instead of onAccept.
         */
        override fun onFailure(call: Call<BaseModel<BindMobileModel>>, t: Throwable) {
            handle.onError(t)
        }

    }
}
