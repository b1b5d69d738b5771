/*
 * Response wrapper that carries a single BuyCarDemandModel in its purchase field, with a plain
 * getter and setter.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.BuyCarDemandModel;

public class RespBuyCarDemand {
    private BuyCarDemandModel purchase;

    public BuyCarDemandModel getPurchase() {
        return purchase;
    }

    public void setPurchase(BuyCarDemandModel purchase) {
        this.purchase = purchase;
    }

}
