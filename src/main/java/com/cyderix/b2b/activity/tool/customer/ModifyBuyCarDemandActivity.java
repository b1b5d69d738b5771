/*
 * Lets the user create or edit a customer's car-buying demand and save it through
 * BuyCarDemandPresenter. initData builds the presenter and a BuyCarDemandModel, taken from the
 * launching intent or created new, and fills the form from it. Tapping a cell opens a picker
 * dialog or another activity, and the choice is written straight into the presenter's model as an
 * id while the cell shows its label. The two budget fields reach the model only through
 * collectFormData, which both save and hasEdited call first. The presenter reports back through
 * showLoading, hideLoading and onSaveResult, which closes the screen on success.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.frame.core.util.AlertUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CarColorActivity;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.presenter.impl.BuyCarDemandPresenter;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.view.BuyCarDemandView;
import com.cyderix.b2b.model.BuyCarDemandModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.RegexTextWatcher;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.Date;

public class ModifyBuyCarDemandActivity extends CustomEditBaseActivity implements BuyCarDemandView {
    private BuyCarDemandPresenter presenter;
    /**
     * True only when editing an existing demand, and it only changes the wording of the save
     * result tips.
     */
    private boolean editMode;

    @Bind(R.id.et_buy_car_demand_budget_min_price)
    EditText mEtMinPrice;
    @Bind(R.id.et_buy_car_demand_budget_max_price)
    EditText mEtMaxPrice;
    @Bind(R.id.ccve_buy_car_demand_body_form)
    CusCellViewEnhance mCcveBodyForm;
    @Bind(R.id.ccve_buy_car_demand_car_type)
    CusCellViewEnhance mCcveCarType;
    @Bind(R.id.ccve_buy_car_demand_car_color)
    CusCellViewEnhance mCcveCarColor;
    @Bind(R.id.ccve_buy_car_demand_mileage)
    CusCellViewEnhance mCcveMileage;
    @Bind(R.id.ccve_buy_car_demand_emission_standard)
    CusCellViewEnhance mCcveEmissionStandard;
    @Bind(R.id.ccve_buy_car_demand_gearbox_type)
    CusCellViewEnhance mCcveGearboxType;
    @Bind(R.id.ccve_buy_car_demand_tv_save)
    TextView mTvSave;
    @Bind(R.id.add_customer_tv_buy_car_license_start_time)
    TextView mCcveStartTime;
    @Bind(R.id.add_customer_tv_buy_car_license_end_time)
    TextView mCcveEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_car_demand);
    }

    @Override
    public boolean hasEdited() {
        // Budget text stays in the EditTexts until it is collected, so it is copied in first;
        // otherwise prices typed but not yet saved would not count as an edit.
        collectFormData();
        return presenter.hasContent();
    }

    @OnClick({R.id.ccve_buy_car_demand_body_form, R.id.ccve_buy_car_demand_car_type, R.id.ccve_buy_car_demand_car_color,
            R.id.ccve_buy_car_demand_mileage, R.id.ccve_buy_car_demand_emission_standard, R.id.ccve_buy_car_demand_gearbox_type,
            R.id.ccve_buy_car_demand_tv_save, R.id.add_customer_tv_buy_car_license_start_time, R.id.add_customer_tv_buy_car_license_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ccve_buy_car_demand_body_form:
                //车身结构
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveBodyForm);
                // 1767 is the request code onActivityResult matches to read back the chosen body
                // type id and name.
                CarStyleActivity.launchForResult(ModifyBuyCarDemandActivity.this, 1767);
                break;
            case R.id.ccve_buy_car_demand_car_type:
                //车型
                CarSelectActivity.start(ModifyBuyCarDemandActivity.this, 1360);
                break;
            case R.id.add_customer_tv_buy_car_license_start_time:
                //注册时间 开始时间
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveStartTime);
                DialogHelper.showDatePicker(view.getContext(), "", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveStartTime.setText(DateUtils.formatDate(date));
                        // The model keeps the date as milliseconds since the epoch in decimal
                        // text, the same form fillForm passes to DateUtils.formatTimestamp, while
                        // the label shows the formatted date.
                        presenter.getModel().setRegistrationStartDate(String.valueOf(date.getTime()));
                    }
                });
                break;
            case R.id.add_customer_tv_buy_car_license_end_time:
                //注册时间 结束时间
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveEndTime);
                DialogHelper.showDatePicker(view.getContext(), "", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveEndTime.setText(DateUtils.formatDate(date));
                        presenter.getModel().setRegistrationEndDate(String.valueOf(date.getTime()));
                    }
                });
                break;
            case R.id.ccve_buy_car_demand_car_color:
                //车身颜色
                CarColorActivity.start(ModifyBuyCarDemandActivity.this, "0", "0", 1763, true);
                break;
            case R.id.ccve_buy_car_demand_mileage:
                //里程
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveMileage);
                DialogHelper.showOptionPicker(view.getContext(), "", DataManager.getInstance().getConfigData().getCustomerMileage(true, ""), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String key, String value) {
                        // The picker's key is the visible label and its value is what the model
                        // stores; fillForm later turns that value back into a label through
                        // getMileageName.
                        mCcveMileage.setDesc(key);
                        presenter.getModel().setMileage(value);
                    }
                });
                break;
            case R.id.ccve_buy_car_demand_emission_standard:
                //排放标准
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveEmissionStandard);
                DialogHelper.showOptionPicker(this, "排放标准", DataManager.getInstance().getConfigData().getBlowdown(true, ""), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String key, String value) {
                        mCcveEmissionStandard.setDesc(key);
                        // The emission standard value is kept through setDisplacement, and
                        // fillForm reads it back with getDisplacement and getBlowdownName, so both
                        // sides must use the same field.
                        presenter.getModel().setDisplacement(value);
                    }
                });
                break;
            case R.id.ccve_buy_car_demand_gearbox_type:
                //变速箱
                AlertUtils.hideKeyboard(ModifyBuyCarDemandActivity.this, mCcveGearboxType);
                DialogHelper.showOptionPicker(this, "变速箱", DataManager.getInstance().getConfigData().getGearbox(true, ""), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String key, String value) {
                        mCcveGearboxType.setDesc(key);
                        presenter.getModel().setGearbox(value);
                    }
                });
                break;
            case R.id.ccve_buy_car_demand_tv_save:
                //提交
                collectFormData();
                // An empty form is refused with a warning tip. The presenter sends the save only
                // when hasContent is true, and reports back through onSaveResult.
                if (presenter.hasContent()) {
                    presenter.save(this);
                } else {
                    TipHelper.with(this).showWithIcon("请填写您的需求", R.mipmap.ic_warnning);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new BuyCarDemandPresenter(this);
        BuyCarDemandModel model = (BuyCarDemandModel) getIntent().getSerializableExtra(AppConstants.KEY_BUY_CAR_DEMAND);
        // editMode needs both a passed model and an isEmpty flag of "0". A model with any other
        // flag is still filled into the form, but its save reports as an add.
        editMode = model != null && "0".equals(model.getIsEmpty());
        if (model == null) {
            model = new BuyCarDemandModel();
        } else {
            //填充数据
            fillForm(model);
        }
        // These resets come after fillForm because fillForm reads the brand, series and model
        // names to label the car type cell. Clearing them keeps those names out of the model the
        // presenter saves.
        model.setIsEmpty(null);
        //置空参数
        model.setBrandName(null);
        model.setSerialName(null);
        model.setMotorcycleTypeName(null);
        presenter.setModel(model);
    }

    /**
     * 填充数据
     */
    private void fillForm(BuyCarDemandModel model) {
        if (model == null) {
            return;
        }
        mEtMinPrice.setText(model.getBudgetMin());
        mEtMaxPrice.setText(model.getBudgetMax());
        //车型
        if (!TextUtils.isEmpty(model.getBrandName()))
            mCcveCarType.setDesc(String.format("%s->%2s->%3s", model.getBrandName(), model.getSerialName(), model.getMotorcycleTypeName()));
        //上牌时间
        mCcveStartTime.setText(DateUtils.formatTimestamp(model.getRegistrationStartDate()));
        mCcveEndTime.setText(DateUtils.formatTimestamp(model.getRegistrationEndDate()));
        //排量
        mCcveEmissionStandard.setDesc(DataManager.getInstance().getConfigData().getBlowdownName(model.getDisplacement()));
        //公里数
        mCcveMileage.setDesc(DataManager.getInstance().getConfigData().getMileageName(model.getMileage()));
        //颜色
        mCcveCarColor.setDesc(DataManager.getInstance().getConfigData().getBodyColorName(model.getColor()));
        //变速箱
        mCcveGearboxType.setDesc(DataManager.getInstance().getConfigData().getGearboxName(model.getGearbox()));
        //车身结构
        mCcveBodyForm.setDesc(DataManager.getInstance().getConfigData().getBodyTypeName(model.getBodyId()));
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        addTitleText(1031, "买车需求", -1);
        addTitleButton(1012, null, -1);

        //限制edit输入
        mEtMinPrice.addTextChangedListener(new RegexTextWatcher(mEtMinPrice, getResources().getString(R.string.regular_double)));
        mEtMaxPrice.addTextChangedListener(new RegexTextWatcher(mEtMaxPrice, getResources().getString(R.string.regular_double)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the model and the cells as they were. On RESULT_OK the data
        // intent is read without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1767:
                //车身结构
                String id = data.getStringExtra("key_customer_from_id");
                String name = data.getStringExtra("key_customer_from_name");
                mCcveBodyForm.setDesc(name);
                presenter.getModel().setBodyId(id);
                break;
            case 1360:
                //选择车型
                String brandName = data.getStringExtra("key_car_brand_name");
                String brandId = data.getStringExtra("key_car_brand_id");
                String modelsName = data.getStringExtra("key_car_serials_name");
                String modelId = data.getStringExtra("key_car_serials_id");
                String carTypeName = data.getStringExtra("key_car_model_name");
                String carTypeId = data.getStringExtra("key_car_model_id");
                // Only the three ids go into the model. The names are used just for this label,
                // joined by single spaces, unlike the arrow format fillForm uses.
                presenter.getModel().setMotorcycleTypeId(carTypeId);
                presenter.getModel().setSeriesId(modelId);
                presenter.getModel().setBrandId(brandId);
                mCcveCarType.setDesc(String.format("%s %s %s", brandName, modelsName, carTypeName));
                break;
            case 1763:
                //颜色
                String valueID = data.getStringExtra("car_color_id_key");
                String value = data.getStringExtra("car_color_key");
                presenter.getModel().setColor(valueID);
                mCcveCarColor.setDesc(value);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveResult(boolean success) {
        // On failure the screen stays open with the form intact, so the user can save again.
        if (success) {
            TipHelper.with(this).show(editMode ? "修改成功" : "添加成功");
            finish();
        } else {
            TipHelper.with(this).showWithIcon(editMode ? "修改失败" : "添加失败", R.mipmap.ic_warnning);
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void collectFormData() {
        // Text is stored exactly as typed, so an empty field is stored as an empty string.
        presenter.getModel().setBudgetMin(mEtMinPrice.getText().toString());
        presenter.getModel().setBudgetMax(mEtMaxPrice.getText().toString());
    }

    /**
     * Passing null opens an empty form in add mode; otherwise initData reads the model back under
     * the same key.
     */
    public static void start(Context context, BuyCarDemandModel modifyBuyCarDemandModel) {
        Intent intent = new Intent(context, ModifyBuyCarDemandActivity.class);
        intent.putExtra(AppConstants.KEY_BUY_CAR_DEMAND, modifyBuyCarDemandModel);
        context.startActivity(intent);
    }
}
