/*
 * Receives the loaded wallet data and bank info, and a request to move on to recharge.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.resp.RespBankInfo;
import com.cyderix.b2b.net.model.resp.RespMyWalletData;

public interface WalletView {

    void onWalletDataLoaded(RespMyWalletData walletData);

    void toRecharge();

    void onBankInfoLoaded(RespBankInfo respBankInfo);
}
