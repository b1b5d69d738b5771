/*
 * Contract for a customer record screen: a loading flag, an empty-data signal, and display of buy
 * and sell car demands, follow records and customer details.
 */
package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.FollowRecordModel;
import com.cyderix.b2b.net.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.net.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.net.model.resp.RespSellCarDemandModel;

import java.util.List;

public interface CustomerRecordView {

    void setLoading(boolean loading);

    void onDataEmpty();

    void showBuyCarDemand(RespBuyCarDemand item);

    void showSellCarDemand(RespSellCarDemandModel item);

    void showFollowRecords(List<FollowRecordModel> list);

    void showCustomerDetail(RespCustomerDetailInfo info);
}
