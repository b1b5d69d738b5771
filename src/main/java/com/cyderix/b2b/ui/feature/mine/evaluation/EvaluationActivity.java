/*
 * Gathers a market valuation request into EvaluateFormPresenter and shows the answer. Car type
 * comes back from CarSelectActivity under request 1360 and location from SelectAreaActivity under
 * 1302. Registration date and condition come from presenter pickers that report through
 * showRegisterDate and showCondition, and mileage is typed into its cell. queryEvaluation uses
 * this activity as callback: validateForm gates the request, and showReqEvaluation opens
 * EvaluationResultActivity or shows an error toast. presenter is created in loadData, and the
 * picker, button and result paths all use it.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;
import com.cyderix.b2b.ui.feature.evaluate.callback2.ReqEvaluationCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFormPresenter;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class EvaluationActivity extends CustomBaseActivity implements ReqEvaluationCallback {

    private EvaluateFormPresenter presenter;
    /**
     * Caps the mileage text at 6 characters, for example "123456" or "1234.5".
     */
    private static final int maxMileageLength = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluation);
    }

    @Bind(R.id.cell_evaluation__mileage)
    CusCellViewEnhance mCellEvaluationMileage;
    @Bind(R.id.cell_evaluation_select_car_type)
    CusCellViewEnhance mCellEvaluationSelectCarType;
    @Bind(R.id.cell_evaluation_public_time)
    CusCellViewEnhance mCellEvaluationPublicTime;
    @Bind(R.id.cell_evaluation_car_condiction)
    CusCellViewEnhance mCellEvaluationCarCondition;
    @Bind(R.id.cell_evaluation_car_city)
    CusCellViewEnhance mCellCarCity;

    @OnClick({R.id.cell_evaluation_select_car_type, R.id.cell_evaluation_public_time,
            R.id.cell_evaluation_car_condiction,R.id.cell_evaluation_car_city,
            R.id.tv_evaluation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cell_evaluation_select_car_type://选择车型
                openCarSelect();
                break;
            case R.id.cell_evaluation_public_time://上牌时间
                presenter.showRegisterDatePicker(this);
                break;
            case R.id.cell_evaluation_car_condiction://车况
                presenter.showConditionPicker(this);
                break;
            case R.id.cell_evaluation_car_city://所在地
                // 1302 is the request code that the location case in onActivityResult matches.
                SelectAreaActivity.start(this, 1302);
                break;
            case R.id.tv_evaluation_btn://开始估价
                // Mileage is copied into the presenter only when the button is tapped. That way
                // validateForm checks the current text.
                presenter.setMileage(mCellEvaluationMileage.getEtDesc().getText().toString());
                // this is passed as a RequestCallback, so the activity has to implement that type
                // for the cast to succeed.
                presenter.queryEvaluation((RequestCallback) this);
                EventReporter.onEvent(this, "Market_evaluation");
                break;
        }
    }

    @Override
    public void showCondition(String desc) {
        mCellEvaluationCarCondition.setDesc(desc);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "行情估价", 0);//标题
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);//左侧返回

        mCellEvaluationMileage.setEtRange(2,R.string.input_type_1);
        mCellEvaluationMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(
                mCellEvaluationMileage.getEtDesc(), // 监听的输入框
                getResources().getString(R.string.regular_double)));
        mCellEvaluationMileage.setMaxLength(maxMileageLength);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter=new EvaluateFormPresenter(this);
        EventReporter.onEvent(this, "Market");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so values set earlier keep their state. On RESULT_OK, the
        // result intent is expected to be present.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1360://车型选择
                String brandName = data.getStringExtra("key_car_brand_name");
                String seriesName = data.getStringExtra("key_car_serials_name");
                String typeName = data.getStringExtra("key_car_model_name");
                String typeId = data.getStringExtra("key_car_model_id");

                // Names are joined without separators, and Java turns a null name into the text
                // null. For example, brand "A", series "B" and no model name give "ABnull".
                String typeStr = brandName + seriesName + typeName;
                // The model id is kept through setVin. validateForm's car-type check tests
                // getVin.
                presenter.setVin(typeId);

                mCellEvaluationSelectCarType.setDesc(typeStr);
                break;
            case 1302://所在地选择
                presenter.setPlateNumber(data.getStringExtra("sel_city_id"));//城市selId
                // For example, province "P" and city "C" show as "P->C". Only the city id goes
                // into setPlateNumber, which is the value validateForm checks.
                presenter.setExtraInfo(String.format("%s->%s", data.getStringExtra("sel_prov_name"), data.getStringExtra("sel_city_name")));
                mCellCarCity.setDesc(presenter.getExtraInfo());
                break;
        }
    }

    @Override
    public void showReqEvaluation(RespReqEvaluation result) {
        if (result != null) {
            // The condition text goes to the result screen along with the response.
            EvaluationResultActivity.start(this, presenter.getCondition(),result);
        } else {
            ToastHelper.getInstance(this).showWithIcon("数据有误，请重试", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void openCarSelect() {
        // The intent carries no key_list_has_limit extra, so CarSelectActivity reads false.
        startActivityForResult(new Intent(this,CarSelectActivity.class),1360);
    }

    @Override
    public boolean validateForm() {
        // Checks run in this order, and the first empty value shows its toast and stops. For
        // example, with no car type picked only 请选择车型 appears, even if other fields are also
        // empty.
        if(TextUtils.isEmpty(presenter.getVin())){
            ToastHelper.getInstance(this).show("请选择车型");
            return false;
        }
        if(TextUtils.isEmpty(presenter.getRegisterDate())){
            ToastHelper.getInstance(this).show("请选择上牌时间");
            return false;
        }
        if(TextUtils.isEmpty(presenter.getMileage())){
            ToastHelper.getInstance(this).show("请填写行驶里程");
            return false;
        }
        if(TextUtils.isEmpty(presenter.getCondition())){
            ToastHelper.getInstance(this).show("请选择车况");
            return false;
        }
        if(TextUtils.isEmpty(presenter.getPlateNumber())){
            ToastHelper.getInstance(this).show("请选择所在地");
            return false;
        }
        // Loading is shown only once every check passes, just before returning true.
        showLoading();
        return true;
    }

    @Override
    public void showRegisterDate(String date) {
        // The date is shown in the registration-date cell, while showCondition fills the
        // condition cell.
        mCellEvaluationPublicTime.setDesc(date);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }
}
