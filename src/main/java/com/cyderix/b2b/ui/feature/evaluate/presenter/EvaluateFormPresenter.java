/*
 * Holds the values of an evaluation request form between the view and one network query. The view
 * fills fields through the setters and the two pickers, and each picker also sends a display
 * string back to the view. queryEvaluation asks the view to validate, sends the stored fields to
 * ApiClient.queryEvaluation, and passes any returned data to showReqEvaluation.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class EvaluateFormPresenter implements EvaluateActivityCallback {
    /**
     * The screen that validates the form, opens pickers and receives the stored values and query
     * results.
     */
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
    public void queryEvaluation(@NonNull final RequestCallback callback) {
        // Queries only when the view's validateForm passes. Unset fields are sent as null,
        // and extraInfo is not sent.
        if(view.validateForm()){
            ApiClient.queryEvaluation(vin, plateNumber, registerDate, mileage, condition, new retrofit2.Callback<BaseModel<RespReqEvaluation>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<RespReqEvaluation>> call, retrofit2.Response<BaseModel<RespReqEvaluation>> response) {
                    // The view is updated only when callback.onAccept approves the body and that
                    // body carries data; otherwise nothing more happens here.
                    if(callback.onAccept(response.body()) && response.body().getData()!=null){
                        view.showReqEvaluation(response.body().getData());
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<BaseModel<RespReqEvaluation>> call, Throwable t) {
                    // A transport failure goes only to the caller's callback; the view is not told
                    // directly.
                    callback.onError(t);
                }
            });
        }
    }
    @Override
    public void onLoading() {

    }

    @Override
    public void openCarSelect() {
        view.openCarSelect();
    }

    @Override
    public void showRegisterDatePicker(BaseActivity contexting) {
        // "Now" is both the picker's starting date and its upper bound, so no later date can be
        // chosen.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so (1990, 1, 1) is 1 February 1990, the earliest date
        // that can be picked.
        startDate.set(1990, 1, 1);

        // setType turns on only the first two wheels, year and month, which matches the year-month
        // text stored in onTimeSelect.
        new com.bigkoo.pickerview.TimePickerView.Builder(contexting, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as year-month text and echoed to the view through
                // showRegisterDate.
                setRegisterDate(DateUtils.formatYearMonth(date));
                view.showRegisterDate(DateUtils.formatYearMonth(date));
            }
        }).setDate(selectedDate).setRangDate(startDate, selectedDate).setContentSize(20).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6"))
                .setTitleBgColor(-1).setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(0xFF000000).setLabel("", "", "", "", "", "").setSubmitColor(0xFF000000).setCancelColor(0xFF000000).gravity(17)
                .setType(new boolean[]{true, true, false, false, false, false}).isCenterLabel(false).build().show();
    }

    @Override
    public void showConditionPicker(BaseActivity contexting) {

        final ListActionPopup mListActionPopup = new ListActionPopup(contexting,true);
        final List<String> items = new ArrayList<>();
        items.add("车况良好");
        items.add("车况一般");
        items.add("车况较差");
        // The list position maps to a condition code: index 0, 1 or 2 is stored as "1", "2" or
        // "3", and the chosen label text is shown.
        mListActionPopup.setItems(items, new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                String message = items.get(index);
                // The code is stored before the view shows the label, so a query started
                // afterwards sends the new value.
                setCondition(String.valueOf(index+1));
                view.showCondition(message);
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

    /**
     * Also set by the date picker, where the value is year-month text from
     * DateUtils.formatYearMonth.
     */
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
