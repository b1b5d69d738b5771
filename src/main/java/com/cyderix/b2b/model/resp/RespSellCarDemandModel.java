/*
 * Response holder for a customer's consignment request: the sale demand itself and the list of
 * assessed cars attached to it.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.CustomerAssessInfoModel;
import com.cyderix.b2b.model.SellCarDemandModel;

import java.util.List;

/**
 * 客户寄售信息数据类
 */

public class RespSellCarDemandModel {
    private SellCarDemandModel saleDemand;
    /**
     * Null until it is set; getAssessCars returns the stored list itself rather than a copy.
     */
    private List<CustomerAssessInfoModel> assessCars;

    public SellCarDemandModel getSaleDemand() {
        return saleDemand;
    }

    public void setSaleDemand(SellCarDemandModel saleDemand) {
        this.saleDemand = saleDemand;
    }

    public List<CustomerAssessInfoModel> getAssessCars() {
        return assessCars;
    }


    public void setAssessCars(List<CustomerAssessInfoModel> assessCars) {
        this.assessCars = assessCars;
    }
}
