/*
 * Drives an evaluation or vehicle edit screen whose behaviour is chosen by an integer mode fixed
 * at construction. initEvaluation resets the form and, when there is an evaluateId, loads the
 * record for the edit modes into evaluationModel. onSubmit has the view build that model and sends
 * it through one of five save, update or submit requests chosen by mode. Before each of these
 * writes, attachPictureIds copies the three picture lists into the model's pics id list, and the
 * outcome reaches the view through its result methods. evaluationModel is the state shared by
 * loads, picture callbacks and submits, and getEvaluationModel creates it on first use.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespVinCarInfo;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluatePicCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.EvaluationCallback;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.List;

public class EvaluateSubmitPresenter implements EvaluatePicCallback {
    private EvaluationCallback view;
    /**
     * Null until the first getEvaluationModel or setEvaluationModel call or a load. A load
     * replaces the instance, so values set on the old instance before the response arrives are not
     * kept.
     */
    private EvaluationModel evaluationModel;
    /**
     * Id of an existing record. When it is null or empty, initEvaluation loads nothing.
     */
    private String evaluateId;
    /**
     * 3020 saves a new evaluation, 3021 updates one, 3022 saves a draft, 3023 updates a draft and
     * 3024 submits one. The same value picks both the load call and the title.
     */
    private int mode;
    public EvaluateSubmitPresenter(EvaluationCallback view, String evaluateId, int mode) {
        this.view = view;
        this.evaluateId = evaluateId;
        this.mode = mode;
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void initEvaluation(@NonNull RequestCallback callback) {
        // The form defaults are set even when no request follows: when evaluateId is empty, or when
        // the mode is not 3021, 3023 or 3024.
        view.initFormDefaults();
        // TextUtils.isEmpty is true for both null and "", so a new record skips loading.
        if(!TextUtils.isEmpty(evaluateId)){
            if(3021 == mode){
                // Mode 3021 loads through queryEvaluation, while 3023 and 3024 go through
                // queryEvaluationById.
                loadEvaluation(callback);
            }else if(3023 == mode || 3024 == mode){
                loadEvaluationById(callback);
            }
        }
    }

    /**
     * Unknown modes give an empty title. Mode 3024 also calls disableOwnerEditing, so calling this method
     * has a side effect on the view.
     */
    public String getTitle(){
        String sTitle = "";
        switch(mode){
            case 3020:
                sTitle = "新建评估";
                break;
            case 3021:
                sTitle = "编辑评估";
                break;
            case 3022:
                sTitle = "新建车源";
                break;
            case 3023:
                sTitle = "编辑车辆";
                break;
            case 3024:
                sTitle = "上架编辑";
                view.disableOwnerEditing();
                break;
        }
        return sTitle;
    }


    @Override
    public void onSubmit(boolean skipValidation,@NonNull  String hint,@NonNull RequestCallback callback) {
        // Both branches run the same dispatch. A submit goes out when skipValidation is set, or otherwise
        // only when the view's validateForm passes. Any other call does nothing.
        if(skipValidation == true){
            // buildEvaluation gets the current model, created if null, and its return value
            // becomes the model that the dispatched request sends.
            evaluationModel = view.buildEvaluation(getEvaluationModel());
            // Any mode outside 3020 to 3024 builds the model but sends no request.
            if(3020 == mode){
                saveEvaluation(callback);
            }else if(3021 == mode){
                updateEvaluation(hint,callback);
            }else if(3022 == mode){
                saveEvaluationDraft(callback);
            }else if(3023 == mode){
                updateEvaluationDraft(hint,callback);
            }else if(3024 == mode){
                submitEvaluationDraft(hint,callback);
            }
        }else if(view.validateForm()){
            evaluationModel = view.buildEvaluation(getEvaluationModel());
            if(3020 == mode){
                saveEvaluation(callback);
            }else if(3021 == mode){
                updateEvaluation(hint,callback);
            }else if(3022 == mode){
                saveEvaluationDraft(callback);
            }else if(3023 == mode){
                updateEvaluationDraft(hint,callback);
            }else if(3024 == mode){
                submitEvaluationDraft(hint,callback);
            }
        }
    }

    @Override
    public void saveEvaluationDraft(@NonNull final RequestCallback callback) {
        // Order matters: the picture ids must be attached before getEvaluationModel() is read as
        // the request payload.
        view.showRequestLoading();
        attachPictureIds();
        ApiClient2.saveEvaluationDraft(getEvaluationModel(), new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                // Success is reported only when onAccept approves the body. A rejected response
                // reports nothing, and a transport error reports failure.
                if(callback.onAccept(response.body())){
                    view.onEnterCarResult(true);
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.onEnterCarResult(false);
            }
        });
    }

    @Override
    public void loadEvaluationById(@NonNull final RequestCallback callback) {
        view.showRequestLoading();
        ApiClient2.queryEvaluationById(evaluateId,new retrofit2.Callback<BaseModel<EvaluationModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<EvaluationModel>> call, retrofit2.Response<BaseModel<EvaluationModel>> response) {
                // A null response is skipped. callback.onAccept decides whether the body counts as
                // success.
                if(null != response) {
                    if(callback.onAccept(response.body())) {
                        // The loaded model replaces the shared one, so a later submit sends this
                        // record with the view's edits.
                        evaluationModel = response.body().getData();
                        view.showEvaluation(evaluationModel);
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel<EvaluationModel>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void updateEvaluationDraft(@NonNull  String methodId, @NonNull final RequestCallback callback) {
        view.showRequestLoading();
        attachPictureIds();
        ApiClient2.updateEvaluationDraft(evaluateId,methodId, getEvaluationModel(),new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                // Accepted: a plain success. Rejected with a body: the first argument is still
                // true, the second is whether the status equals 500015, and the server message is
                // passed on. A rejected null body tells the view nothing.
                if(callback.onAccept(response.body())){
                    view.showSaveResult(true,false,"");
                }else if (response.body() != null){
                    view.showSaveResult(true,response.body().getStatus()==500015,response.body().getMsg());
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                // Only a transport failure passes false as the first argument.
                callback.onError(t);
                view.showSaveResult(false,false,"");
            }
        });
    }

    @Override
    public void submitEvaluationDraft(@NonNull String methodId,@NonNull final RequestCallback callback) {
        view.showRequestLoading();
        attachPictureIds();
        ApiClient2.submitEvaluationDraft(evaluateId,methodId, getEvaluationModel(),new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                // Both the save and the submit result are reported, with the same arguments as
                // updateEvaluationDraft uses.
                if(callback.onAccept(response.body())){
                    view.showSaveResult(true,false,"");
                    view.showSubmitResult(true,false,"");
                }else if (response.body() != null){
                    view.showSaveResult(true,response.body().getStatus()==500015,response.body().getMsg());
                    view.showSubmitResult(true,response.body().getStatus()==500015,response.body().getMsg());
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                // On a transport failure only the submit result is reported; showSaveResult is not
                // called.
                view.showSubmitResult(false,false,"");
            }
        });
    }

    @Override
    public void saveEvaluation(@NonNull final RequestCallback callback) {
        view.showRequestLoading();
        attachPictureIds();
        ApiClient2.saveEvaluation(getEvaluationModel(), new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                // The create result is shown only on acceptance. A rejected body reports nothing
                // to the view, and a transport error reports false.
                if(callback.onAccept(response.body())){
                    view.onCreateResult(true);
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.onCreateResult(false);
            }
        });
    }

    @Override
    public void loadEvaluation(@NonNull final RequestCallback callback) {
        view.showRequestLoading();
        // Same handling as loadEvaluationById, but through the queryEvaluation endpoint.
        ApiClient2.queryEvaluation(evaluateId,new retrofit2.Callback<BaseModel<EvaluationModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<EvaluationModel>> call, retrofit2.Response<BaseModel<EvaluationModel>> response) {
                if(null != response) {
                    if(callback.onAccept(response.body())) {
                        evaluationModel = response.body().getData();
                        view.showEvaluation(evaluationModel);
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<BaseModel<EvaluationModel>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void updateEvaluation(@NonNull  String methodId, @NonNull final RequestCallback callback) {
        view.showRequestLoading();
        attachPictureIds();
                // Result handling matches updateEvaluationDraft, but the request goes to the
                // updateEvaluation endpoint.
                ApiClient2.updateEvaluation(evaluateId,methodId, getEvaluationModel(),new retrofit2.Callback<BaseModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                        if(callback.onAccept(response.body())){
                            view.showSaveResult(true,false,"");
                        }else if (response.body() != null){
                            view.showSaveResult(true,response.body().getStatus()==500015,response.body().getMsg());
                        }
                    }
                    @Override
                    public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                        callback.onError(t);
                        view.showSaveResult(false,false,"");
                    }
                });
    }

    
    @Override
    public void onPicsLoaded(List<PicModel> carPictures, List<PicModel> licensePictures, List<PicModel> otherPictures) {
        // The lists are stored on the shared model so a later submit can attach their ids.
        getEvaluationModel().setCarPicture(carPictures);
        getEvaluationModel().setLicensePicture(licensePictures);
        getEvaluationModel().setOtherPicture(otherPictures);
        // The view gets the URL of the first picture in each group, or "" for a null or empty
        // list. For example, two car pictures give the first one's URL.
        view.showPictures(
            (null != carPictures && carPictures.size() > 0) ? carPictures.get(0).getUrl() : "",
            (null != licensePictures && licensePictures.size() > 0) ? licensePictures.get(0).getUrl() : "",
            (null != otherPictures && otherPictures.size() > 0) ? otherPictures.get(0).getUrl() : "");
    }

    @Override
    public void queryVinCarInfo(@NonNull String vinNumber, String license) {
        // The VIN and license are passed to reqVinCarInfo. Success fills the form through
        // fillVinCarInfo, while failure passes the same response type to showVinCarInfo; both cast
        // the entity to RespVinCarInfo.
        ReqManager.getInstance().reqVinCarInfo(new HttpCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(Object entity) {
                fillVinCarInfo((RespVinCarInfo) entity);
            }
            @Override
            public void onFailure(Object entity) {
                showVinCarInfo((RespVinCarInfo) entity);
            }

            public void showVinCarInfo(RespVinCarInfo value){
                view.showVinCarInfo(value);
            }
            public void fillVinCarInfo(RespVinCarInfo value){
                view.fillVinCarInfo(value);
            }
        },vinNumber,license);
    }

    public void setEvaluationModel(EvaluationModel evaluationModel){
        this.evaluationModel = evaluationModel;
    }
    /**
     * Creates the model on first use, so callers never receive null from here.
     */
    public EvaluationModel getEvaluationModel(){
        if(evaluationModel == null){
            evaluationModel = new EvaluationModel();
        }
        return evaluationModel;
    }
    /**
     * Changes which record initEvaluation loads and which id the update and submit calls send.
     */
    public void setEvaluateId(String evaluateId){
        this.evaluateId = evaluateId;
    }
    // Appends the ids of all car, license and other pictures to the model's picture list
    private void attachPictureIds(){
        // Does nothing until a model exists. Ids are added to whatever pics already holds, so each
        // call appends the current ids again. For example, car ids 5 and 7, license id 9 and a
        // null list give ["5", "7", "9"].
        if(null != evaluationModel){
            List vinList = evaluationModel.getPics();
            if(null == vinList){
                vinList = new ArrayList();
            }
            if(null != evaluationModel.getCarPicture()){
                for(PicModel item : evaluationModel.getCarPicture()){
                    // Concatenating with "" turns each id into its string form for the pics list.
                    vinList.add("" + item.getId());
                }
            }
            if(null != evaluationModel.getLicensePicture()) {
                for (PicModel item : evaluationModel.getLicensePicture()) {
                    vinList.add("" + item.getId());
                }
            }
            if(null != evaluationModel.getOtherPicture()) {
                for (PicModel item : evaluationModel.getOtherPicture()) {
                    vinList.add("" + item.getId());
                }
            }
            evaluationModel.setPics(vinList);
        }
    }

    public int getMode() {
        return mode;
    }
}
