/*
 * Saves the follow-up record for one assessment, choosing a no-purchase or with-purchase payload
 * by purchaseStatus. loadFollowInfo parses the JSON given to the constructor into owner details on
 * the with-purchase model and into status and price on the no-purchase model, then asks the view
 * to show them. saveFollow has the view fill the chosen model, checks isFollowValid, and posts the
 * model. On success it broadcasts a refresh event over EventBus, and for a purchase that event
 * carries a link built from the returned order id. Both models are created lazily, and each getter
 * writes in the current assessId.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowNoPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateLoadCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.FollowCallback;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowPresenter implements EvaluateLoadCallback {
    private String assessId;
    /**
     * "4" selects the with-purchase save and any other value selects no-purchase. It stays null
     * until loadFollowInfo or setPurchaseStatus sets it.
     */
    private String purchaseStatus;
    private FollowCallback view;
    /**
     * Read only by loadFollowInfo.
     */
    private String infoJson;
    private EvaluationFollowNoPurchaseModel noPurchaseModel;
    private EvaluationFollowWithPurchaseModel withPurchaseModel;

    public FollowPresenter(FollowCallback view, String assessId, String json){
        this.view = view;
        this.assessId = assessId;
        infoJson = json;
    }

    /**
     * Keeps the no-purchase model and the field read by saveFollow in step.
     */
    public void setPurchaseStatus(String status){
        getNoPurchaseModel().setPurchaseStatus(status);
        purchaseStatus = status;
    }
    public String getPurchaseStatus(){
        return purchaseStatus;
    }

    @Override
    public void onAttach() {

    }


    /**
     * Created once, but assessId is stamped on every access, so setAssessId reaches the next
     * save.
     */
    public EvaluationFollowNoPurchaseModel getNoPurchaseModel(){
        if(null == noPurchaseModel){
            noPurchaseModel = new EvaluationFollowNoPurchaseModel();
        }
        noPurchaseModel.setAssessId(assessId);
        return noPurchaseModel;
    }
    public EvaluationFollowWithPurchaseModel getWithPurchaseModel(){
        if(null == withPurchaseModel){
            withPurchaseModel = new EvaluationFollowWithPurchaseModel();
        }
        // The id is written into the nested assess object, not onto the top-level model.
        withPurchaseModel.getAssess().setAssessId(assessId);
        return withPurchaseModel;
    }

    public void setAssessId(String assessId){
        this.assessId = assessId;
    }

    @Override
    public void loadFollowInfo() {
        String name = "";
        String phone = "";
        String idCard = "";
        String company = "";
        String purchasePrice = "";
        // These defaults survive only when parsing throws. For a parsed object, optString returns
        // "" for a missing key, so a JSON without purchaseStatus ends up with "", which leads to
        // the no-purchase save.
        String purchaseStatus = "1";
        try {
            JSONObject jsonObj = new JSONObject(infoJson);
            name = jsonObj.optString("name");
            phone = jsonObj.optString("mobile");
            idCard = jsonObj.optString("identityNo");
            // The "address" value ends up in the owner's address field.
            company = jsonObj.optString("address");
            purchaseStatus = jsonObj.optString("purchaseStatus");
            purchasePrice = jsonObj.optString("assessPrice");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getWithPurchaseModel().getProprietary().setName(name);
        getWithPurchaseModel().getProprietary().setMobile(phone);
        getWithPurchaseModel().getProprietary().setIdentityNo(idCard);
        getWithPurchaseModel().getProprietary().setAddress(company);
        getNoPurchaseModel().setPurchaseStatus(purchaseStatus);
        // Also sets the field that saveFollow branches on.
        setPurchaseStatus(purchaseStatus);
        getNoPurchaseModel().setAssessPrice(purchasePrice);
        view.showFollowInfo();
    }

    @Override
    public void saveFollow(@NonNull final RequestCallback callback) {
        // Requires purchaseStatus to be set first, by loadFollowInfo or setPurchaseStatus, because the
        // field is dereferenced here.
        if(!purchaseStatus.equals("4")){
            // The view writes its inputs into the model before isFollowValid checks them, so
            // validation sees the current entries.
            view.buildFollowNoPurchase(getNoPurchaseModel());
            if(view.isFollowValid()){
                ApiClient2.saveFollowNoPurchase(getNoPurchaseModel(), new retrofit2.Callback<BaseModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                        if(callback.onAccept(response.body())){
                            view.showFollowResult(true,"保存成功");
                            // Success broadcasts a refresh with no link.
                            EventBus.getDefault().post(new EventModel.EventRefreshWebView());
                        }else{
                            // The server message is shown when a body exists; otherwise a fixed
                            // failure text is shown.
                            view.showFollowResult(false,response.body() == null ? "保存失败" : response.body().getMsg());
                        }
                    }
                    @Override
                    public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                        callback.onError(t);
                        view.showFollowResult(false,"保存失败");
                    }
                });
            }
        }else{
            view.buildFollowWithPurchase(getWithPurchaseModel());
            if(view.isFollowValid()) {
                ApiClient2.saveFollowWithPurchase(getWithPurchaseModel(), new retrofit2.Callback<BaseModel<RespPurchaseModel>>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseModel<RespPurchaseModel>> call, retrofit2.Response<BaseModel<RespPurchaseModel>> response) {
                        if (callback.onAccept(response.body())) {
                            view.showFollowResult(true,"保存成功");
                            // The order id is read from the response data once the body has been
                            // accepted.
                            String sOrderNumber = response.body().getData().getOrderId();
                            if(!TextUtils.isEmpty(sOrderNumber)){
                                String sTemplate = BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseInfo().getValue();
                                // Every "{0}" in the template is replaced with the order id. For
                                // example, the template "x{0}y" and id "A12" give "xA12y". No
                                // event is posted when the id is empty.
                                String sLink = sTemplate.replace("{0}",sOrderNumber);
                                EventBus.getDefault().post(new EventModel.EventRefreshWebView(sLink));
                            }
                        } else {
                            view.showFollowResult(false, response.body() == null ? "保存失败" : response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseModel<RespPurchaseModel>> call, Throwable t) {
                        callback.onError(t);
                        view.showFollowResult(false, "保存失败");
                    }
                });
            }
        }
    }
}
