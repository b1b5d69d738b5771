/*
 * Edits the logged-in user's profile one field at a time, using integer codes 1401 to 1405 to
 * choose what the view shows and which short key the request sends. updateField records the code
 * and value through applyField, shows them on the view at once, then sends fieldKey() and
 * resolveValue(), both built from that shared state. saveUserInfo sends nickname, hometown and
 * education in a separate call, and uploadPicture uploads an image and then runs updateField with
 * code 1404 so the uploaded picture's name is sent. The action and picture fields are the shared
 * state that ties these steps together.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.feature.mine.presenter.UserInfoActions;
import com.cyderix.b2b.ui.feature.mine.view.AccountActionView;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已登录状态下修改个人信息实现类
 *
 */
public class UserInfoPresenter implements UserInfoActions {
    private PicUploadPresenter uploader;
    /**
     * Picture from the most recent successful upload; getPicture creates an empty one on demand,
     * and resolveValue sends its name for code 1404.
     */
    private PicModel picture;

    /**
     * 设置本地属性
     */
    private String actionValue;
    private String nickname;
    private String birthday;
    private String hometown;
    private String occupation;
    private String education;
    private String industry;
    /**
     * The last applied field code. fieldKey and resolveValue read it, so it must be set through
     * applyField before a request is built.
     */
    private int action;

    private AccountActionView view;

    public UserInfoPresenter(AccountActionView view) {
        this.view = view;
        uploader = new PicUploadPresenter();
    }

    @Override
    public void updateField(final int action, String value, @NonNull final RequestCallback callback) {
        // The view is updated before the request is sent, so the new value is shown even if the
        // server later rejects it.
        applyField(action, value);
        view.showLoading();
        ApiClient.modifyUserInfo(fieldKey(), resolveValue(), new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // The parameter is reported, so it matches the action this request was sent for.
                    view.onFieldUpdated(action);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void saveUserInfo(String nickname, String birthday, String hometown, String occupation, String educatoinLevel, String industry, @NonNull final RequestCallback callback) {
        view.showLoading();
        // Only occupation goes through applyField, so the view shows it right away; the other
        // values are just stored.
        applyField(1405, occupation);
        this.nickname = nickname;
        this.birthday = birthday;
        this.hometown = hometown;
        this.occupation = occupation;
        this.education = educatoinLevel;
        this.industry = industry;
        // Only nickname, hometown and education level are sent; birthday, occupation and industry
        // are kept locally.
        ApiClient.modifyCityInfo(nickname, hometown, educatoinLevel, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // Reports 1405, the code this save applied, whatever update has run since.
                    view.onFieldUpdated(1405);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void uploadPicture(String type, String picUrl, String picPath, @NonNull final RequestCallback callback) {
        view.showLoading();
        // The listener is set before uploadImage starts, so the result of this upload reaches it.
        uploader.setListener(new PicListener() {
            @Override
            public void onPicLoaded(PicModel picture) {
                view.hideLoading();
                // A null picture only hides loading; a real one is kept and then sent as field
                // 1404 with a null value, since resolveValue reads the picture name instead.
                if (picture != null) {
                    UserInfoPresenter.this.picture = picture;
                    updateField(1404, null, callback);
                }
            }

            @Override
            public void onCleared() {
                view.hideLoading();
            }
        });
        uploader.uploadImage(type, picUrl, picPath, callback);
    }

    @Override
    public void detach() {
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHometown() {
        return hometown;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getEducation() {
        return education;
    }

    public String getIndustry() {
        return industry;
    }

    public PicModel getPicture() {
        // Creates an empty PicModel on first use, so callers never get null.
        if (picture == null) picture = new PicModel();
        return picture;
    }

    private void applyField(int action, String value) {
        this.action = action;
        actionValue = value;
        // Codes other than 1401 to 1405 only update action and actionValue and show nothing.
        switch (action) {
            case 1401:
                view.showNickname(value);
                break;
            case 1402:
                view.showSignature(value);
                break;
            case 1403:
                // Only the string "1" picks the first gender label; any other value, null
                // included, picks the second.
                view.showGender("1".equals(value) ? "男" : "女");
                break;
            case 1404:
                // The value becomes the URL only when no picture exists yet; after an upload the
                // stored picture's URL is kept, and the null value passed from uploadPicture does
                // not overwrite it.
                if (picture == null) getPicture().setUrl(value);
                view.showPicture(getPicture().getUrl());
                break;
            case 1405:
                view.showOccupation(value);
                break;
        }
    }

    private String fieldKey() {
        // Codes without a key keep the empty string, e.g. action 1402 gives "s" and 1405 gives "".
        String key = "";
        switch (action) {
            case 1401:
                key = "n";
                break;
            case 1402:
                key = "s";
                break;
            case 1403:
                key = "g";
                break;
            case 1404:
                key = "p";
                break;
        }
        return key;
    }

    private String resolveValue() {
        return action == 1404 ? getPicture().getName() : actionValue; //头像使用图片名称，其他直接使用value
    }
}
