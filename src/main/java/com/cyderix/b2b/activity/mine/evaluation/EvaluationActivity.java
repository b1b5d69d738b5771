/*
 * Runs the market-valuation form. The user picks a car model, registration time, condition and
 * city and types a mileage, and EvaluationPresenter holds the values. Model and city come back
 * from CarSelectActivity and SelectAreaActivity through onActivityResult. Condition and time are
 * chosen through the presenter and shown by showCarCondition and showPublicTime. The submit button
 * copies the typed mileage into the presenter, then asks it to request a valuation. validateInput
 * rejects the first empty field, and showEvaluation opens EvaluationResultActivity with the
 * response, or shows a tip if the response is null.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.account.SelectAreaActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.EvaluationPresenter;
import com.cyderix.b2b.view.BaseView;
import com.cyderix.b2b.view.EvaluationView;
import com.cyderix.b2b.model.resp.RespReqEvaluation;
import com.cyderix.b2b.util.RegexTextWatcher;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class EvaluationActivity extends CustomBaseActivity implements TextWatcher,EvaluationView {

    @Bind(R.id.cell_evaluation__mileage)
    CusCellViewEnhance mCellEvaluationMileage;//行驶计程
    @Bind(R.id.cell_evaluation_select_car_type)
    CusCellViewEnhance mCellEvaluationSelectCarType;//选择车型
    @Bind(R.id.cell_evaluation_public_time)
    CusCellViewEnhance mCellEvaluationPublicTime;//上牌时间
    @Bind(R.id.cell_evaluation_car_condiction)
    CusCellViewEnhance mCellEvaluationCarCondiction;//车况
    @Bind(R.id.cell_evaluation_car_city)
    CusCellViewEnhance mCellCarCity;//所在城市
    @Bind(R.id.tv_evaluation_btn)
    TextView mEvaluationBtn;

    private EvaluationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentLayout(R.layout.activity_evaluation);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleCenter(1031, "行情估价", 0 );
        setTitleLeft(1012, null, 0);
        mCellEvaluationMileage.setInputType(2, R.string.input_type_1);
        // Mileage input is filtered by a RegexTextWatcher built from the regular_double string
        // resource and is capped at 6 characters.
        mCellEvaluationMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(
                mCellEvaluationMileage.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCellEvaluationMileage.setMaxLength(6);

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new EvaluationPresenter(this);
        // Records a "Market" statistics event each time the screen's data is initialised.
        StatisticsUtil.onEvent(this,"Market");
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void showCarCondition(String s) {
        mCellEvaluationCarCondiction.setDesc(s);
    }

    @Override
    public void showPublicTime(String s) {
        mCellEvaluationPublicTime.setDesc(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves earlier choices in
        // place.
        if(resultCode == RESULT_OK ){
            switch (requestCode) {
                // 1360 matches openCarSelect. Brand, series and model names are joined with no
                // separator for display, so "A", "B" and "C" give "ABC". Only the model id is
                // stored on the presenter.
                case 1360:
                    String brand = data.getStringExtra("key_car_brand_name");
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String series = data.getStringExtra("key_car_serials_name");
                    String serialsId = data.getStringExtra("key_car_serials_id");
                    String carType = data.getStringExtra("key_car_model_name");
                    String carTypeId = data.getStringExtra("key_car_model_id");
                    brand += series;
                    brand += carType;
                    mPresenter.setCarModelId(carTypeId);
                    mCellEvaluationSelectCarType.setDesc(brand);
                    break;
                // 1302 matches the request code given to SelectAreaActivity.start. The city name
                // is stored as province->city, so "P" and "C" become "P->C", and the cell shows
                // that stored string.
                case 1302:
                    mPresenter.setCityId(data.getStringExtra("sel_city_id"));
                    mPresenter.setCityName(String.format("%s->%s", data.getStringExtra("sel_prov_name"),
                            data.getStringExtra("sel_city_name")));
                    mCellCarCity.setDesc(mPresenter.getCityName());
                    break;
            }
        }
    }

    @Override
    public void showEvaluation(RespReqEvaluation resp) {
        if (resp!=null) {
            // The chosen car condition goes to the result screen along with the response.
            EvaluationResultActivity.start(this,mPresenter.getCarCondition(),resp);
        } else {
            TipHelper.with(this).showTip("数据有误，请重试",R.mipmap.ic_warnning);
        }
    }

    @Override
    public void openCarSelect() {
        // The plain intent carries no key_list_has_limit extra, so the picker runs with that flag
        // false. 1360 routes the result to the car branch of onActivityResult.
        startActivityForResult(new Intent(this, CarSelectActivity.class), 1360);
    }

    @Override
    public boolean validateInput() {
        // Checks model, registration time, mileage, condition and city in that order. It shows a
        // tip for the first empty one and returns false. Only when all five are set does it start
        // the loading indicator and return true.
        if (TextUtils.isEmpty(mPresenter.getCarModelId())) {
            TipHelper.with(this).showTip("请选择车型");
            return false;
        } else if (TextUtils.isEmpty(mPresenter.getPublicTime())) {
            TipHelper.with(this).showTip("请选择上牌时间");
            return false;
        } else if (TextUtils.isEmpty(mPresenter.getMileage())) {
            TipHelper.with(this).showTip("请填写行驶里程");
            return false;
        } else if (TextUtils.isEmpty(mPresenter.getCarCondition())) {
            TipHelper.with(this).showTip("请选择车况");
            return false;
        } else if(TextUtils.isEmpty(mPresenter.getCityId())){
            TipHelper.with(this).showTip("请选择所在地");
            return false;
        }
        showLoading();
        return true;
    }

    @OnClick({R.id.cell_evaluation_select_car_type, R.id.cell_evaluation_public_time, R.id.cell_evaluation_car_condiction,
            R.id.cell_evaluation_car_city, R.id.tv_evaluation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cell_evaluation_car_city:
                SelectAreaActivity.start(this,1302);
                break;
            case R.id.cell_evaluation_car_condiction:
                mPresenter.selectCarCondition(this);
                break;
            case R.id.cell_evaluation_public_time:
                mPresenter.selectPublicTime(this);
                break;
            case R.id.cell_evaluation_select_car_type:
                openCarSelect();
                break;
            case R.id.tv_evaluation_btn:
                // Mileage reaches the presenter only here, so getMileage, which validateInput
                // checks, reflects the field's text as of this tap.
                mPresenter.setMileage(mCellEvaluationMileage.getEtDesc().getText().toString());
                mPresenter.requestEvaluation((BaseView) this);
                // Records a "Market_evaluation" event after each request attempt, whether or not
                // the input passes validation.
                StatisticsUtil.onEvent(this, "Market_evaluation");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Plain launch, with no extras and no result expected.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,EvaluationActivity.class));
    }
}
