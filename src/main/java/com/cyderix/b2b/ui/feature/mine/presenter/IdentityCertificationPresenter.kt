/*
 * Submits a name and identity number for verification through ApiClient2 after showing the view's
 * loading dialog. When the RequestCallback accepts the body and it carries data, the returned
 * desensitized name, desensitized number and identity flag are copied onto the staff info held in
 * the application's login info. An EventIdentityCertificationResult is then posted on the default
 * EventBus, and dealCertificationResult runs last.
 */
package com.cyderix.b2b.ui.feature.mine.presenter

import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BasePresenter
import com.cyderix.b2b.base.IBaseView
import com.cyderix.b2b.listener.RequestCallback
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.BaseModel
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.kotlin.IdentityCertificationModel
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityCertificationPresenter(mView:IBaseView):BasePresenter<IBaseView>(mView){
    fun verifyIdentity(name:String,identityNo:String,handle:RequestCallback,dealCertificationResult:()->Unit){
        mView.showLoadingDialog()
        ApiClient2.verifyIdentity(name,identityNo,object : Callback<BaseModel<IdentityCertificationModel>> {
            override fun onResponse(call: Call<BaseModel<IdentityCertificationModel>>, response: Response<BaseModel<IdentityCertificationModel>>) {
                val resp = response.body()
                val data = resp?.data
                if (handle.onAccept(response.body())){
                    // An accepted response with no data stops here: no stored fields change, no
                    // event is posted and dealCertificationResult is not called.
                    if (data==null) return
                    // Any missing link in this chain leaves baseInfo null; the fields are then
                    // skipped, but the event and the callback still fire.
                    val baseInfo = CydeRixApplicationLike.getInstance()?.entityLoginInfo?.paiAccountDetail?.staffBaseInfoVO
                    if (baseInfo!=null){
                        baseInfo.desensitizedName = data.desensitizedName
                    }
                    if (baseInfo!=null){
                        baseInfo.desensitizedIdentityNo = data.desensitizedIdentityNo
                    }
                    if (baseInfo!=null){
                        baseInfo.identityFlag = data.identityFlag
                    }
                    EventBus.getDefault().post(EventModel.EventIdentityCertificationResult())
                    dealCertificationResult()
                }
            }

            override fun onFailure(call: Call<BaseModel<IdentityCertificationModel>>, t: Throwable) {
                // Transport failures go to onError rather than onReject; neither result path
                // runs.
                handle.onError(t)
            }
        })
    }
}
