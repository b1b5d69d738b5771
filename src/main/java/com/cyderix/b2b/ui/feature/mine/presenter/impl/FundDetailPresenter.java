/*
 * Loads one page of fund records for a ReqFundDetailModel and hands them, with page size, page
 * number and the caller's listType, to the view. For type 40 on page 1, a label row is put at the
 * top of a non-empty list before it is sent. The three label methods map the type to column
 * headings: 40 and 30 have their own, and any other type gets default headings.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.FundDetailListModel;
import com.cyderix.b2b.net.model.ReqFundDetailModel;
import com.cyderix.b2b.net.model.resp.RespRechargeRecord;
import com.cyderix.b2b.ui.feature.mine.presenter.FundDetailContract;
import com.cyderix.b2b.ui.feature.mine.view.FundDetailView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundDetailPresenter implements FundDetailContract {
    private FundDetailView view;

    public FundDetailPresenter(FundDetailView rechargeDetailView) {
        this.view = rechargeDetailView;
    }

    @Override
    public void loadFundDetail(@NonNull final ReqFundDetailModel model, final int listType, @NonNull final RequestCallback callback) {
        ApiClient2.queryFundDetail(model, new Callback<BaseModel<RespRechargeRecord>>() {
            @Override
            public void onResponse(Call<BaseModel<RespRechargeRecord>> call, Response<BaseModel<RespRechargeRecord>> response) {
                // A rejected body or null data sends nothing to the view.
                if (callback.onAccept(response.body())) {
                    if (response.body().getData() != null) {
                        List<FundDetailListModel> fundDetailList=response.body().getData().getRecord();
                        // For type "40" with a non-empty first page, a header row holding that
                        // type's column labels goes in at index 0. Other types, later pages and
                        // empty lists get no header.
                        if(String.valueOf(40).equals(model.getType()) && "1".equals(model.getPageNo())){
                            if(fundDetailList!=null && fundDetailList.size()>0) {
                                FundDetailListModel fundDetailListModel=new FundDetailListModel();
                                // Integer.valueOf only ever sees "40" here, since the check above
                                // passed.
                                fundDetailListModel.setAmount(amountLabel(Integer.valueOf(model.getType())));
                                fundDetailListModel.setNo(numberLabel(Integer.valueOf(model.getType())));
                                fundDetailListModel.setTime(timeLabel(Integer.valueOf(model.getType())));
                                // The response's own list is changed in place, so the header
                                // counts toward its size. Example: a first page of 10 records
                                // reaches the view as 11 rows.
                                fundDetailList.add(0,fundDetailListModel);
                            }
                        }
                        // getPageNo must parse as an integer for every type, not only 40; pagesize
                        // comes from the response, not the request.
                        view.sendResultMessage(response.body().getData().getPagesize(),Integer.valueOf(model.getPageNo()),listType,fundDetailList);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RespRechargeRecord>> call, Throwable t) {
                // Failures go only to the callback; the view is not told.
                callback.onError(t);
            }
        });
    }

    // 类型 40 为充值，30 为提现，其余为消耗
    private String numberLabel(int type) {
        if (type == 40) {
            return "订单编号";
        } else if (type == 30) {
            return "提现编号";
        } else {
            return "订单编号";
        }
    }

    private String amountLabel(int type) {
        if (type == 40) {
            return "充值金额";
        } else if (type == 30) {
            return "提现金额";
        } else {
            return "消耗金额";
        }
    }

    private String timeLabel(int type) {
        if (type == 40) {
            return "冻结时间";
        } else if (type == 30) {
            return "提现时间";
        } else {
            return "消耗时间";
        }
    }

    @Override
    public void noop() {

    }
}
