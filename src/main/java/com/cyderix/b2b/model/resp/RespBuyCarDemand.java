/*
 * Response holder that wraps a single purchase-demand model from the server and exposes it through
 * a plain getter and setter.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.BuyCarDemandModel;

/**
 * 获取求购信息数据类
 */

public class RespBuyCarDemand {


    private BuyCarDemandModel purchase;

    public BuyCarDemandModel getPurchase() {
        return purchase;
    }

    public void setPurchase(BuyCarDemandModel purchase) {
        this.purchase = purchase;
    }
}
