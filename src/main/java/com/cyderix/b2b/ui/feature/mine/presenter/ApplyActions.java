package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface ApplyActions extends VerifyCodeContract{
    /**
     * The three overloads differ only in arguments: an id, contact details, or nothing.
     */
    void submitApply(String id,@NonNull RequestCallback callback);
    void submitApply(String companyName,String name,String mobile,@NonNull RequestCallback callback);
    void submitApply(@NonNull RequestCallback callback);
}
