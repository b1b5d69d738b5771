/*
 * Keeps one SalePriceModel for the screen: the view checks its input and copies it into that
 * model, and the presenter then sends the model and reports the outcome back through
 * showPriceResult.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.SalePriceModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.SalePriceCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 定价：the sale prices of one car in stock, sent to v1/inventory/set-price.
 */
public class SalePricePresenter {

    private final SalePriceCallback view;
    private final SalePriceModel salePrice;

    public SalePricePresenter(SalePriceCallback view, String carId, SalePriceModel salePrice) {
        this.view = view;
        // A null model is replaced by an empty one; otherwise the caller's own object is kept, not
        // copied, and is later filled in by the view.
        this.salePrice = salePrice != null ? salePrice : new SalePriceModel();
        // A null carId leaves whatever car id the model already has.
        if (carId != null) {
            this.salePrice.setCarId(carId);
        }
    }

    public SalePriceModel getSalePrice() {
        return salePrice;
    }

    /**
     * Sends the prices the view holds. The tag is the review flag of the request: "1" for a
     * save, "0" for a resubmission the user confirmed after status 500015.
     */
    public void onTag(String tag, final RequestCallback callback) {
        if (!view.checkNetworkPrice()) {
            return;
        }
        view.updateSalePrice(salePrice);
        view.onRequestStart();
        ApiClient2.updateSalePrice(tag, salePrice, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    view.showPriceResult(true, false, "");
                } else if (response.body() != null) {
                    // A rejected answer passes on whether its status was 500015, so the view can
                    // ask before resending with tag "0", together with the server's message.
                    view.showPriceResult(false, response.body().getStatus() == 500015, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // A network failure reports failure with no message and is never treated as the
                // 500015 case.
                callback.onError(t);
                view.showPriceResult(false, false, "");
            }
        });
    }
}
