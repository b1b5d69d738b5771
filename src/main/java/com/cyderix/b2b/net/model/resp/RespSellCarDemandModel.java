/*
 * Sell-car demand detail response pairing one SellCarDemandModel with the CustomerAssessInfoModel
 * entries in assessCars. The two fields are set independently, and either stays null until its
 * setter is called.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.CustomerAssessInfoModel;
import com.cyderix.b2b.net.model.SellCarDemandModel;

import java.util.List;

public class RespSellCarDemandModel {
    private SellCarDemandModel saleDemand;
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
