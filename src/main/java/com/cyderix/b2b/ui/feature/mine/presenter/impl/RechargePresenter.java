/*
 * Runs the recharge flow in three steps that share state: showRechargeView picks the confirm or
 * amount-selection screen and, for type 0, keeps the given amount; confirmRecharge sends an amount
 * with a pay channel and keeps the returned confirmation; submitRechargeResult reports the payment
 * state against the order number from that confirmation. The calls are meant to run in that order,
 * since each later step reads what an earlier one stored.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.RechargeConfirmModel;
import com.cyderix.b2b.ui.feature.mine.presenter.RechargeActions;
import com.cyderix.b2b.ui.feature.mine.view.AccountInfoView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值相关操作的实现类
 *
 */
public class RechargePresenter implements RechargeActions {
    private AccountInfoView view;
    /**
     * Null until showRechargeView is given type 0.
     */
    private String orderNo = null;
    /**
     * Set by an accepted confirmRecharge response, to null when that body has no data;
     * submitRechargeResult reads its order number.
     */
    private RechargeConfirmModel confirmData;

    private static final int RESULT_SUCCESS = 0;

    public RechargePresenter(AccountInfoView view) {
        this.view = view;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showRechargeView(int type, String remaining, String rechargeAmount, String totalAmount) {
        if (type == RESULT_SUCCESS) {
            this.orderNo = rechargeAmount; //保存订单号
            //显示支付结果

            view.showConfirmView(rechargeAmount, totalAmount);
        } else {
            view.showSelectMoneyView();
        }
        // The user info is shown on both branches.
        view.showUserInfo();
    }

    @Override
    public void confirmRecharge(String payamount, String payChannel, @NonNull final RequestCallback callback) {
        // payamount is used as the recharge amount when non-null. Otherwise the amount saved by
        // showRechargeView is used, which is null unless its type was 0.
        final String tempOrderNo = payamount != null ? payamount : this.orderNo;
        // Example: after showRechargeView(0, r, "100", t), confirmRecharge(null, c) sends "100",
        // while confirmRecharge("50", c) sends "50" whatever was saved.
        ApiClient2.recharge(new ParamBody.ReqRechargeModel(tempOrderNo, payChannel), new Callback<BaseModel<RechargeConfirmModel>>() {
            @Override
            public void onResponse(Call<BaseModel<RechargeConfirmModel>> call, Response<BaseModel<RechargeConfirmModel>> response) {
                if (callback.onAccept(response.body())) {
                    RechargeConfirmModel confirModel = response.body().getData();
                    confirmData = confirModel; //保留信息，稍后的充值结果使用了他的订单号
                    // startPayment gets the confirmation's result, or null when the data was
                    // empty; a rejected body skips startPayment entirely.
                    view.startPayment(confirModel != null ? confirModel.getResult() : null);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RechargeConfirmModel>> call, Throwable t) {
                callback.onError(t);
                // A failure also ends in startPayment(null), the same view call as an accepted
                // body with no data.
                view.startPayment(null);

            }
        });
    }

    @Override
    public void submitRechargeResult(final String state, @NonNull final RequestCallback callback) {
        // FIXME: 未做空指针保护
        ApiClient2.submitRechargeResult(new ParamBody.ReqRechargeResult(state, confirmData.getOrderNo()), new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // Only state "1" ever shows a message: an accepted body gives the
                    // payment-success text and a rejected one the waiting-for-funds text; any
                    // other state shows nothing either way.
                    if ("1".equals(state)) view.showRechargeResult("支付成功");
                } else if ("1".equals(state)) {
                    //充值成功，等待到账金额
                    view.showRechargeResult("已充值，等待资金到账");
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // A failed report with state "1" still shows the waiting-for-funds text, the same
                // as a rejected body.
                if ("1".equals(state)) {
                    //充值成功，等待到账金额
                    view.showRechargeResult("已充值，等待资金到账");
                }
            }
        });
    }
}
