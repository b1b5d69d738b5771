/*
 * Loads wallet data and bank account-opening info for the WalletView. loadWallet passes the
 * server's wallet data straight to onWalletDataLoaded; loadBankInfo fetches an AES-CBC encrypted
 * string, decrypts it, parses it as RespBankInfo and passes it to onBankInfoLoaded. Both touch the
 * view only when the caller's RequestCallback accepts the body and data is present, and both send
 * network failures to that callback. The bank name, branch and account number fields are filled
 * only through setters; neither load writes them.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.resp.RespBankInfo;
import com.cyderix.b2b.net.model.resp.RespMyWalletData;
import com.cyderix.b2b.ui.feature.mine.presenter.WalletActions;
import com.cyderix.b2b.ui.feature.mine.view.WalletView;
import com.cyderix.security.AesCbc;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;

/**
 * 钱包页面的操作的实现类
 *
 */
public class WalletPresenter implements WalletActions {
    /**
     * Package-visible; set once in the constructor and used by both loaders.
     */
    WalletView view;
    /**
     * 银行信息
     */
    private String bankName;
    private String bankBranch;
    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public WalletPresenter(WalletView view) {
        this.view=view;
    }

    @Override
    public void detach() {

    }

    @Override
    public void loadWallet(@NonNull final RequestCallback callback) {
        ApiClient2.queryWallet(new Callback<BaseModel<RespMyWalletData>>() {
            @Override
            public void onResponse(Call<BaseModel<RespMyWalletData>> call, Response<BaseModel<RespMyWalletData>> response) {
                // Data reaches the view only when onAccept passes and both the body and its data
                // are non-null.
                if (callback.onAccept(response.body())){
                    if (null!=response.body()){
                        if (null!=response.body().getData()){
                            view.onWalletDataLoaded(response.body().getData());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseModel<RespMyWalletData>> call, Throwable t) {
                callback.onError(t);

            }
        });
    }

    //获取银行开户信息
    @Override
    public void loadBankInfo(@NonNull final RequestCallback callback){
        ApiClient2.queryConfigText(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                if (callback.onAccept(response.body())){
                    if (null!=response.body().getData()){
                        AesCbc aesCbc =AesCbc.INSTANCE;
                        // The data field is ciphertext that decrypts to a JSON object; Gson maps
                        // it onto RespBankInfo, which goes to the view and is not stored in
                        // bankName, bankBranch or accountNo.
                        String data = aesCbc.decrypt(response.body().getData());
                        Type type = new TypeToken<RespBankInfo>(){}.getType();
                        RespBankInfo bankInfo = new Gson().fromJson(data, type);
                        view.onBankInfoLoaded(bankInfo);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                callback.onError(t);
            }
        });

    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankBranch() {
        return bankBranch;
    }
}
