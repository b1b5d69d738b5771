/*
 * Loads and saves an account's business preferences and reports each outcome to the view as a
 * success flag plus data. The model to save lives in this presenter: callers fill it through
 * getPreferenceModel or setPreference before savePreference, which sends whatever is held at that
 * moment. Failures go to both the callback and the view, the view getting null data.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.net.model.SavePreferenceResult;
import com.cyderix.b2b.ui.feature.mine.presenter.PreferenceContract;
import com.cyderix.b2b.ui.feature.mine.view.BusinessPreferenceView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferencePresenter implements PreferenceContract {
    private BusinessPreferenceView view;
    /**
     * Null until set or first read; getPreferenceModel creates an empty one.
     */
    private BusinessPreference preference;

    public PreferencePresenter(BusinessPreferenceView view){
        this.view=view;
    }

    @Override
    public void loadPreference(String accountId, @NonNull final RequestCallback callback) {
        ApiClient2.queryBusinessPreference(accountId, new Callback<BaseModel<BusinessPreference>>() {
            @Override
            public void onResponse(Call<BaseModel<BusinessPreference>> call, Response<BaseModel<BusinessPreference>> response) {
                // A rejected body, or an accepted one with null data, leaves the view uncalled,
                // unlike a network failure.
                if (callback.onAccept(response.body())) {
                    if(response.body().getData()!=null){
                        view.onPreferencesLoaded(true,response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<BusinessPreference>> call, Throwable t) {
                callback.onError(t);
                view.onPreferencesLoaded(false, (BusinessPreference) null);
            }
        });
    }

    @Override
    public void savePreference(@NonNull final RequestCallback callback) {
        // If neither setPreference nor getPreferenceModel ran, preference is still null when sent.
        ApiClient2.saveBusinessPreference(preference, new Callback<BaseModel<SavePreferenceResult>>() {
            @Override
            public void onResponse(Call<BaseModel<SavePreferenceResult>> call, Response<BaseModel<SavePreferenceResult>> response) {
                if (callback.onAccept(response.body())) {
                    if(response.body().getData()!=null){
                        view.onPreferencesSaved(true,response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<SavePreferenceResult>> call, Throwable t) {
                callback.onError(t);
                view.onPreferencesSaved(false, (SavePreferenceResult) null);
            }
        });
    }


    public void setPreference(BusinessPreference emPreference) {
        preference=emPreference;
    }

    /**
     * Creates and keeps an empty model on first use, so edits made to the returned object are what
     * savePreference sends.
     */
    public BusinessPreference getPreferenceModel() {
        if(preference==null){
            preference=new BusinessPreference();
        }
        return this.preference;
    }
}
