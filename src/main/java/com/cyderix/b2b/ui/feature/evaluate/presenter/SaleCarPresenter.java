package com.cyderix.b2b.ui.feature.evaluate.presenter;

import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.SaleCarCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 售车/预定订单. The order type says what the id is and what a save sends:
 * 3120 sell and 3125 book a car in stock, 3123 sell and 3126 book it for a given customer (id is
 * the car id, the order is added); 3121 edit a sale, 3122 edit a booking, 3124 sell a booked car
 * (id is the sales order id, the order is updated).
 */
public class SaleCarPresenter {

    private final SaleCarCallback view;
    private final String id;
    private final int type;
    private CustomerModel customer;
    private SaleCarDetailModel saleCarDetail;

    public SaleCarPresenter(SaleCarCallback view, String id, int type) {
        this.view = view;
        this.id = id;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 预定 (booking) types; the others sell. */
    public boolean isEnabled() {
        return type == 3122 || type == 3125 || type == 3126;
    }

    public String getTitle() {
        if (type == 3121 || type == 3122) {
            return isEnabled() ? "编辑预定" : "编辑销售";
        }
        return isEnabled() ? "预定" : "出售";
    }

    private boolean isOrderId() {
        return type == 3121 || type == 3122 || type == 3124;
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    /** Never null: an empty order until a detail has been loaded. */
    public SaleCarDetailModel getSaleCarDetail() {
        if (saleCarDetail == null) {
            saleCarDetail = new SaleCarDetailModel();
            saleCarDetail.setCustomer(customer);
        }
        return saleCarDetail;
    }

    public String getOrderId() {
        return getSaleCarDetail().getSalesOrderId();
    }

    /** Loads the order of the sale screen: by order id, or the car's sale detail by car id. */
    public void attach(RequestCallback callback) {
        if (isOrderId()) {
            view.showRequestLoading();
            ApiClient2.queryCarDetail(id, detailCallback(callback));
        } else {
            attachView(callback);
        }
    }

    /** Loads the sale detail of the car whose id this presenter holds. */
    public void attachView(RequestCallback callback) {
        view.showRequestLoading();
        ApiClient2.querySaleCarDetail(id, detailCallback(callback));
    }

    private Callback<BaseModel<SaleCarDetailModel>> detailCallback(final RequestCallback callback) {
        return new Callback<BaseModel<SaleCarDetailModel>>() {
            @Override
            public void onResponse(Call<BaseModel<SaleCarDetailModel>> call, Response<BaseModel<SaleCarDetailModel>> response) {
                if (callback.onAccept(response.body())) {
                    saleCarDetail = response.body().getData();
                    if (customer != null && saleCarDetail != null) {
                        saleCarDetail.setCustomer(customer);
                    }
                    view.showSaleCarDetail(getSaleCarDetail());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<SaleCarDetailModel>> call, Throwable t) {
                callback.onError(t);
            }
        };
    }

    /** Checks the form, copies it into the order and adds or updates the order. */
    public void save(final RequestCallback callback) {
        if (!(view.checkStrikePrice() && view.checkName() && view.checkMobile() && view.checkPayeeMobile())) {
            return;
        }
        SaleCarDetailModel detail = getSaleCarDetail();
        view.updateSaleCarDetail(detail);
        view.showRequestLoading();
        if (isOrderId()) {
            ApiClient2.updateSaleCar(detail, id, new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    view.showSaleResult(callback.onAccept(response.body()));
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    callback.onError(t);
                    view.showSaleResult(false);
                }
            });
        } else {
            ApiClient2.submitSaleCar(detail, id, new Callback<BaseModel<RespSaleCarModel>>() {
                @Override
                public void onResponse(Call<BaseModel<RespSaleCarModel>> call, Response<BaseModel<RespSaleCarModel>> response) {
                    boolean accepted = callback.onAccept(response.body());
                    if (accepted && response.body().getData() != null) {
                        view.showSaleCar(response.body().getData());
                    }
                    view.showSaleResult(accepted);
                }

                @Override
                public void onFailure(Call<BaseModel<RespSaleCarModel>> call, Throwable t) {
                    callback.onError(t);
                    view.showSaleResult(false);
                }
            });
        }
    }

    /** 退车: the sold car goes back into stock with the reason given. */
    public void returnCar(final RequestCallback callback, String reason, String reasonCode) {
        view.showRequestLoading();
        String carId = getSaleCarDetail().getCarInfo().getCarId() != null ? getSaleCarDetail().getCarInfo().getCarId() : id;
        ApiClient2.retireInventory(carId, reason, reasonCode, AppConstants.overhaulTypeOne, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                view.showSaleResult(callback.onAccept(response.body()));
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
                view.showSaleResult(false);
            }
        });
    }
}
