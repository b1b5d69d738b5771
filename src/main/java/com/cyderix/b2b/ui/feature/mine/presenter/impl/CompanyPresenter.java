/*
 * Drives the company profile screen. setMode stores a mode and switches the view between form,
 * read-only and edit layouts; saveCompany then sends only the pictures in mode 1, or otherwise a
 * CompanyVoModel built from name, type and pictures. Each of the three requests shows a success
 * message and posts EventGetBaseInfo with customerStage3 when the callback accepts the body, and
 * passes failures to the callback. loadPictures copies the logged-in account's three picture
 * groups into editable PicModel lists for the view.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CompanyVoModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.mine.presenter.CompanyContract;
import com.cyderix.b2b.ui.feature.mine.view.PicUploadView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyPresenter implements CompanyContract {

    private PicUploadView view;
    /**
     * Defaults to 0, so before setMode runs, saveCompany takes the full submit path.
     */
    private int mode;
    public CompanyPresenter(PicUploadView view){
        this.view=view;
    }

    /**
     * 保存营业执照照片
     */
    @Override
    public void saveBusinessPictures(@NonNull final List<String> lstPicture, @NonNull final RequestCallback callback) {
        // Uses uploadPictures, while saveCompanyPictures uses submitPictures; success here goes to
        // showSaveSuccess.
        ApiClient2.uploadPictures(lstPicture, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Only an accepted body updates the view and posts the base info event; a rejected
                // one gets no further handling here.
                if (callback.onAccept(response.body())) {
                    view.showSaveSuccess("保存成功");
                    EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage3));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }
        });
    }


    /**
     * 保存企业资料
     * @param lstPicture 公司照片
     */
    @Override
    public void saveCompanyPictures(@NonNull final List<String> lstPicture, @NonNull final RequestCallback callback) {
        // Mirrors saveBusinessPictures except for the ApiClient2 call and the view method,
        // showCompanyPicturesSaved.
        ApiClient2.submitPictures(lstPicture, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showCompanyPicturesSaved("保存成功");
                    EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage3));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void submitCompany(@NonNull CompanyVoModel model, @NonNull final RequestCallback callback) {
        // The model is sent as the caller built it; saveCompany fills only name, type and picture
        // ids.
        ApiClient2.saveCompanyInfo(model, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showSubmitSuccess("提交成功");
                    EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage3));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    public void onPicturesLoaded(List<String> pictures) {

    }


    /**
     * Mode 1 ignores companyName and companyType and saves only lstPicture; every other mode,
     * including 0 and 3, submits the whole model. Example: after setMode(3), a call still submits
     * all three fields.
     */
    public void saveCompany(String companyName, String companyType, List<String> lstPicture, @NonNull RequestCallback callback){
        if(mode==1){//保存营业执照
            saveBusinessPictures(lstPicture,callback);
        }else {
            CompanyVoModel companyVoModel = new CompanyVoModel();
            companyVoModel.setCompanyName(companyName);
            companyVoModel.setType(companyType);
            companyVoModel.setPicIds(lstPicture);
            //保存公司信息
            submitCompany(companyVoModel, callback);
        }
    }

    @Override
    public void setMode(int mode) {
        // Stored before the view is updated so a later saveCompany routes by it; 1 shows the info
        // form, 3 read-only, any other value edit mode.
        this.mode=mode;
        if(mode==1){
            view.showInfoForm();
        }else if(mode==3) {
            view.showReadOnly();
        }else {
            view.showEditMode();
        }
    }

    public void loadPictures(){
        //读取登录信息中的账户资料，不为空时取出其中的图片
        EntityLoginInfo mEntityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // With no login info or account detail held, nothing is sent to the view, so it keeps
        // whatever pictures it had.
        if (mEntityLoginInfo != null && mEntityLoginInfo.getPaiAccountDetail() != null) {
            RespStaffBaseInfo mEntityUserInfo = mEntityLoginInfo.getPaiAccountDetail();
            List<PicModel> headPicture=new ArrayList<>();
            // Each of the three groups is copied the same way: CDN name as URL, the picture id,
            // and the edit flag set to true.
            for (PictureInfoModel contact : mEntityUserInfo.getHeadPicture()) {
                PicModel picModel = new PicModel();
                picModel.setUrl(contact.getCdnName());
                picModel.setId(contact.getId());
                picModel.setEdit(true);
                headPicture.add(picModel);
            }
            List<PicModel> businessLicense=new ArrayList<>();
            for (PictureInfoModel contact : mEntityUserInfo.getBusinessLicense()) {
                PicModel picModel = new PicModel();
                picModel.setUrl(contact.getCdnName());
                picModel.setId(contact.getId());
                picModel.setEdit(true);
                businessLicense.add(picModel);
            }
            List<PicModel> other=new ArrayList<>();
            for (PictureInfoModel contact : mEntityUserInfo.getOther()) {
                PicModel picModel = new PicModel();
                picModel.setUrl(contact.getCdnName());
                picModel.setId(contact.getId());
                picModel.setEdit(true);
                other.add(picModel);
            }

            // Groups are passed in head, business license, other order, matching the getters they
            // came from.
            this.view.showPictures(headPicture,businessLicense,other);
        }
    }
}
