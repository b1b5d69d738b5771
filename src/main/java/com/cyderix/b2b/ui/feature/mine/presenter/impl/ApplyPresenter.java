/*
 * Drives the join-application screen: it holds applicant details set through setters, and
 * submitApplication sends the contact name, bank account and email from those fields together with
 * the referrer, phone number and code passed in. Nothing is sent unless the view's checkAll
 * passes, and the view hears the outcome through onApplyResult. loadDictionary fetches an AES-CBC
 * encrypted string, decrypts it and parses it into a key/value list kept in dictionary, while
 * loadReferees passes server referee data straight to the view. Each network result reaches the
 * caller's RequestCallback first, and its onAccept decides whether the view or state is updated.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.RefreesData;
import com.cyderix.b2b.ui.feature.mine.presenter.ApplyActions;
import com.cyderix.b2b.ui.feature.mine.view.RefereeView;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import com.cyderix.security.AesCbc;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.List;

/**
 *  申请加入的实现类
 */
public class ApplyPresenter extends SmsCodePresenter implements ApplyActions {

    /**
     * Company and contact details set by the screen; of this group submitApplication reads only
     * contactName, and the rest are held for the getters.
     */
    private String companyName;
    private String businessLicense;
    private String legalPerson;
    private String address;
    private String contactName;
    private String contactPhone;

    private PicUploadPresenter uploader;
    private RefereeView refereeView;
    /**
     * Key/value list decoded by loadDictionary; it stays null until a response with data has been
     * accepted, and each later accepted load replaces it as a whole.
     */
    private List<KeyValueModel> dictionary;
    /**
     * Read by submitApplication through the getters, so setBankAccount and setEmail must be called
     * before submitting or null is passed to the request.
     */
    private String bankAccount;
    private String email;

    /**
     * The view is passed to the superclass and also kept here as refereeView for validation and
     * result callbacks.
     */
    public ApplyPresenter(RefereeView view) {
        super(view);
        this.refereeView = view;
        uploader = new PicUploadPresenter();
    }

    @Override
    public void submitApplication(final String recommend, String phoneNo, String verifyCode, @NonNull final RequestCallback callback) {
        // Validation gates the whole request: when checkAll fails no call is made, and neither the
        // callback nor the view hears anything.
        if (refereeView.checkAll()) {
            ApiClient2.register(recommend, phoneNo, getContactName(), verifyCode, getBankAccount(), getEmail(), new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    // When onAccept rejects the body the view is not told; onApplyResult(true)
                    // follows only an accepted body.
                    if (callback.onAccept(response.body())) {
                        refereeView.onApplyResult(true, null);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    // A transport failure reports the error to the caller first, then marks the
                    // application as failed on the view with no message.
                    callback.onError(t);
                    refereeView.onApplyResult(false, null);
                }
            });
        }
    }

    @Override
    public void loadDictionary(@NonNull final RequestCallback callback) {
        ApiClient2.queryConfigString(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                if (callback.onAccept(response.body())) {
                    // An accepted response without data leaves the previous dictionary unchanged.
                    if (null != response.body().getData()) {
                        AesCbc aesCbc =AesCbc.INSTANCE;
                        // The data field holds ciphertext that decrypts to JSON; the TypeToken
                        // keeps the generic List<KeyValueModel> type so Gson builds KeyValueModel
                        // items rather than plain maps.
                        String data = aesCbc.decrypt(response.body().getData());
                        Type type = new TypeToken<List<KeyValueModel>>() {
                        }.getType();
                        List<KeyValueModel> referees = new Gson().fromJson(data, type);
                        setDictionary(referees);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void loadReferees(String targetReferee, @NonNull final RequestCallback callback) {
        ApiClient2.queryReferees(targetReferee, new Callback<BaseModel<List<RefreesData>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<RefreesData>>> call, Response<BaseModel<List<RefreesData>>> response) {
                if (callback.onAccept(response.body())) {
                    if (null != response.body().getData()) {
                        // The list is shown as received; an accepted response without data leaves
                        // whatever the view already shows.
                        refereeView.showRecommendList(response.body().getData());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseModel<List<RefreesData>>> call, Throwable t) {

            }
        });
    }

    /**
     * 图片是否上传成功
     */
    public boolean isReady() {
        return uploader.hasPicUrl();
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }



    public List<KeyValueModel> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<KeyValueModel> dictionary) {
        this.dictionary = dictionary;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
