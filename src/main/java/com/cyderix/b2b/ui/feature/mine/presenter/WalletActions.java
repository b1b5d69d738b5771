/*
 * Presenter contract with two loads, wallet and bank info, each reporting through a non-null
 * RequestCallback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

public interface WalletActions extends BasePresenter {
    void loadWallet(@NonNull RequestCallback callback);
    void loadBankInfo(@NonNull RequestCallback callback);
}
