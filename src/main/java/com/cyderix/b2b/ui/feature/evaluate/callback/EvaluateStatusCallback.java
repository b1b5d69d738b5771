package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

/**
 * Bid requests for one car; only submitBid carries a value, the price, placed before its callback.
 */
public interface EvaluateStatusCallback extends BaseView {

    void loadBidInfo(@NonNull RequestCallback callback);

    void submitBid(String price, @NonNull RequestCallback callback);

    void loadCarPackage(@NonNull RequestCallback callback);
    void startTimer();

    void pollBidInfo(@NonNull RequestCallback callback);

    void loadShareCarInfo(@NonNull RequestCallback callback);
}
