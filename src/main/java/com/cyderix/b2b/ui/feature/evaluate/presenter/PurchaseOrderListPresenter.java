/*
 * Loads one page of a customer's purchase orders and passes the server's page size, the caller's
 * totalPages and the records to a PagedListCallback view. Unlike EvaluateListPresenter, it builds
 * a new parameter model on each call, so no filter state carries over between calls. The
 * customerId is passed both as its own argument and inside the parameter body.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderListModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateCarListView;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;

/**
 * 采购订单：加载列表
 */
public class PurchaseOrderListPresenter implements EvaluateCarListView {
    private PagedListCallback view;

    public PurchaseOrderListPresenter(PagedListCallback carListCallback) {
        this.view = carListCallback;
    }

    @Override
    public void loadPurchaseOrderList(String customerId, int page, final int totalPages, @NonNull RequestCallback callback) {
        ParamBody.ReqPurchaseOrderListParamModel paramModel = new ParamBody.ReqPurchaseOrderListParamModel();
        paramModel.setCustomerId(customerId);
        // The page number is sent as text; for example, page 2 becomes "2".
        paramModel.setPage(String.valueOf(page));
        ApiClient2.queryPurchaseOrderList(customerId, paramModel, new retrofit2.Callback<BaseModel<RespPurchaseOrderListModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<RespPurchaseOrderListModel>> call, retrofit2.Response<BaseModel<RespPurchaseOrderListModel>> response) {
                // The view is updated only when onAccept approves the body and the data is
                // non-null; otherwise nothing is shown.
                if(callback.onAccept(response.body()) && response.body().getData() != null)
                    view.showPagedList(response.body().getData().getPagesize(),totalPages,response.body().getData().getRecord());
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<RespPurchaseOrderListModel>> retrofitApiCall, Throwable throwable) {
                // A network failure goes only to the request callback; the view is not told.
                callback.onError(throwable);
            }

        });
    }
}
