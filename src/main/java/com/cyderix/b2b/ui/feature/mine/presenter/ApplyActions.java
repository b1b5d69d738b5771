package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface ApplyActions extends VerifyCodeContract{
    /**
     * Submits the form, loads the dictionary, or looks up referees by phone.
     */
    void loadReferees(String keyword,@NonNull RequestCallback callback);
    void submitApplication(String name,String shopName,String recommendPhone,@NonNull RequestCallback callback);
    void loadDictionary(@NonNull RequestCallback callback);
}
