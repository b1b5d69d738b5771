package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.graphics.Color;
import android.support.annotation.z;
import android.view.View;

import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateActivityCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.ReqEvaluationCallback;
import com.cyderix.b2b.ui.widget.ListActionPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the fields of a valuation query and opens the date and condition pickers that fill them.
 */
public class EvaluateFormPresenter implements EvaluateActivityCallback {
    private ReqEvaluationCallback view;
    private String vin;

    private String plateNumber;

    private String registerDate;

    private String mileage;

    /**
     * "1", "2" or "3"
     */
    private String condition;

    private String extraInfo;
    public EvaluateFormPresenter(ReqEvaluationCallback view){
        this.view = view;
    }
    @Override
    public void onDetach() {

    }

    @Override
    public void onAttach(@z final RequestCallback callback) {
        // Queries only while the view reports a pending request. Unset fields are sent as null,
        // and extraInfo is not sent.
        if(view.isRequestPending()){
            ApiClient.queryEvaluation(vin, plateNumber, registerDate, mileage, condition, new e.d_2<BaseModel<RespReqEvaluation>>() {
                @Override
                public void a(e.b_2<BaseModel<RespReqEvaluation>> call, e.m<BaseModel<RespReqEvaluation>> response) {
                    if(callback.onAccept(response.f()) && response.f().getData()!=null){
                        view.showReqEvaluation(response.f().getData());
                    }
                }
                @Override
                public void a(e.b_2<BaseModel<RespReqEvaluation>> call, Throwable t) {
                    callback.onError2(t);
                }
            });
        }
    }
    @Override
    public void onLoading() {

    }

    @Override
    public void onEmpty() {
        view.onRequestDone();
    }

    @Override
    public void onActivityReady(BaseActivity contexting) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February 1990. Selection runs from then up
        // to the current date.
        startDate.set(1990, 1, 1);

        new com.bigkoo.pickerview.c_2.a_2(contexting, new  com.bigkoo.pickerview.c_2.b_2() {
            @Override
            public void a(Date date, View v) {
                // The picked date is stored as year-month text and echoed to the view through
                // showErrorMessage.
                setRegisterDate(DateUtils.formatYearMonth(date));
                view.showErrorMessage(DateUtils.formatYearMonth(date));
            }
        }).a(selectedDate).a(startDate, selectedDate).i(20).h(18).m(Color.parseColor("#a6a6a6"))
                .e(-1).j(Color.parseColor("#dedede")).l(0xFF000000).a("", "", "", "", "", "").b(0xFF000000).c(0xFF000000).a(17)
                .a(new boolean[]{true, true, false, false, false, false}).d(false).a().e();
    }

    @Override
    public void onActivityGone(BaseActivity contexting) {

        final ListActionPopup mListActionPopup = new ListActionPopup(contexting,true);
        final List<String> items = new ArrayList<>();
        items.add("车况良好");
        items.add("车况一般");
        items.add("车况较差");
        mListActionPopup.setItems(items, new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                String message = items.get(index);
                // The code is the 1-based position, so index 0 ("车况良好") becomes "1". Reordering
                // the items changes the codes sent.
                setCondition(String.valueOf(index+1));
                view.showSuccessMessage(message);
            }
        });
        mListActionPopup.showInActivity(contexting);
    }
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
