/*
 * Lets the user fill in a buy-car demand and submit it. loadData takes an optional model from the
 * launching intent, shows it with fillForm and hands it to BuyDemandPresenter, which holds it from
 * then on; every later edit is written into presenter.getDemand(). In-place pickers update the
 * shown text and the model together, while choices made on other screens come back through
 * onActivityResult, keyed by request code. Saving copies the budget text in, asks the presenter
 * whether anything was entered, then calls saveBuyDemand, and the presenter reports back through
 * the CustomerListView callbacks. Since presenter is created in loadData, any path that reads it,
 * isEdited included, depends on loadData having run first.
 */
package com.cyderix.b2b.ui.feature.customer;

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
import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.net.model.BuyCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerListView;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.BuyDemandPresenter;
import com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.Date;

/**
 * Screen for adding or editing a customer's buy-car demand. Its CustomerListView callbacks:
 * copyInputToDemand copies the budget into the model, onSaveStart and onSaveFinish show and
 * hide loading, and showSaveResult reports the submit result.
 */
public class ModifyBuyCarDemandActivity extends CustomEditBaseActivity implements CustomerListView {
    /**
     * Both budget boxes are restricted by a RegexTextWatcher built in initView from the
     * regular_double string resource.
     */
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
    @Bind(R.id.add_customer_tv_buy_car_license_start_time)
    TextView mCcveStartTime;
    @Bind(R.id.add_customer_tv_buy_car_license_end_time)
    TextView mCcveEndTime;
    /**
     * Holds the demand model being edited; created in loadData and read by every click and result
     * handler.
     */
    private BuyDemandPresenter presenter;
    // true when an existing (non-empty) demand is being edited
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_car_demand);
    }


    /**
     * Syncs the budget fields into the model first, so text typed into the price boxes counts when
     * hasDemandInput() is checked.
     */
    @Override
    public boolean isEdited() {
        copyInputToDemand();
        return presenter.hasDemandInput();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "买车需求", -1);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, -1);
        mEtMinPrice.addTextChangedListener(new RegexTextWatcher(mEtMinPrice, getResources().getString(R.string.regular_double)));
        mEtMaxPrice.addTextChangedListener(new RegexTextWatcher(mEtMaxPrice, getResources().getString(R.string.regular_double)));
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter = new BuyDemandPresenter(this);
        BuyCarDemandModel buyCarDemandModel = (BuyCarDemandModel) getIntent().getSerializableExtra(AppConstants.buyCarDemandModelKey);
        // isModify is read here, before the isEmpty flag is nulled below, and showSaveResult uses
        // it to pick between the edit and add messages. With no extra, or with isEmpty other than
        // "0", the screen counts as adding.
        isModify = buyCarDemandModel != null && "0".equals(buyCarDemandModel.getIsEmpty());
        if (buyCarDemandModel == null) {
            buyCarDemandModel = new BuyCarDemandModel();
        } else {
            fillForm(buyCarDemandModel);
        }
        // These four fields are cleared after fillForm has used the names for display. The model
        // held by the presenter therefore keeps ids and other values but not the isEmpty flag or
        // the brand, series and model names, matching onActivityResult, which stores only ids for
        // the car type.
        buyCarDemandModel.setIsEmpty(null);
        buyCarDemandModel.setBrandName(null);
        buyCarDemandModel.setSerialName(null);
        buyCarDemandModel.setMotorcycleTypeName(null);
        presenter.setDemand(buyCarDemandModel);
    }

    /**
     * Shows a loaded model in the form. Code values for displacement, mileage, color, gearbox and
     * body id are turned into display names through the base info held by BaseInfoPresenter, and
     * the two registration dates, stored as millisecond strings, are shown as year-month.
     */
    private void fillForm(BuyCarDemandModel data) {
        if (data != null) {
            mEtMinPrice.setText(data.getBudgetMin());
            mEtMaxPrice.setText(data.getBudgetMax());
            if (!TextUtils.isEmpty(data.getBrandName())) {
                // The car-type cell is filled only when a brand name exists, so a model without
                // one leaves that cell's text as the layout set it.
                mCcveCarType.setDesc(String.format("%s->%2s->%3s",
                        data.getBrandName(),
                        data.getSerialName(),
                        data.getMotorcycleTypeName()));
            }
            mCcveStartTime.setText(DateUtils.formatMillisYearMonth(data.getRegistrationStartDate()));
            mCcveEndTime.setText(DateUtils.formatMillisYearMonth(data.getRegistrationEndDate()));
            mCcveEmissionStandard.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getBlowdownName(data
                    .getDisplacement()));
            mCcveMileage.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getMileageName(data
                    .getMileage()));
            mCcveCarColor.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getBodyColorName(data.getColor()));
            mCcveGearboxType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getGearboxName(data
                    .getGearbox()));
            mCcveBodyForm.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getBodyTypeName(data.getBodyId()));
        }
    }

    /**
     * Handles every clickable cell and the save button, dispatching on the view id. Each branch
     * either opens another screen with a request code that onActivityResult matches, or opens an
     * in-place picker whose callback sets both the cell text and the matching model field.
     */
    @OnClick({R.id.ccve_buy_car_demand_body_form, R.id.ccve_buy_car_demand_car_type, R.id.add_customer_tv_buy_car_license_start_time, R.id.add_customer_tv_buy_car_license_end_time, R.id.ccve_buy_car_demand_car_color, R.id.ccve_buy_car_demand_mileage, R.id.ccve_buy_car_demand_emission_standard, R.id.ccve_buy_car_demand_gearbox_type, R.id.ccve_buy_car_demand_tv_save})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ccve_buy_car_demand_body_form: {
                AppUtil.hideKeyboard(this, mCcveBodyForm);
                // Request code 1767 is matched in onActivityResult, which reads back the chosen
                // body form id and name.
                CarStyleActivity.startForResult(this, 1767);
            }
            break;
            case R.id.ccve_buy_car_demand_car_type: {
                CarSelectActivity.startForResult(this, 1360);
            }
            break;
            case R.id.add_customer_tv_buy_car_license_start_time: {
                AppUtil.hideKeyboard(this, mCcveStartTime);
                EngineUtils.showBirthYearMonthPicker(
                        view.getContext(),
                        "",
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The cell shows the Date as year-month, while the model gets its
                                // epoch milliseconds as text: a date whose getTime() is
                                // 1500000000000 is stored as "1500000000000". fillForm reads that
                                // string back through formatMillisYearMonth.
                                mCcveStartTime.setText(DateUtils.formatYearMonth(date));
                                presenter.getDemand().setRegistrationStartDate(String.valueOf(date.getTime()));
                            }
                        }
                );
            }
            break;
            case R.id.add_customer_tv_buy_car_license_end_time: {
                AppUtil.hideKeyboard(this, mCcveEndTime);
                EngineUtils.showBirthYearMonthPicker(
                        view.getContext(),
                        "",
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mCcveEndTime.setText(DateUtils.formatYearMonth(date));
                                presenter.getDemand().setRegistrationEndDate(String.valueOf(date.getTime()));
                            }
                        }
                );
            }
            break;
            case R.id.ccve_buy_car_demand_car_color: {
                // Request code 1763 is the one onActivityResult handles for the color result.
                CarColorActivity.start(this, "0", "0", 1763, true);
            }
            break;
            case R.id.ccve_buy_car_demand_mileage: {
                AppUtil.hideKeyboard(this, mCcveMileage);
                EngineUtils.showOptionPicker(
                        view.getContext(),
                        "",
                        BaseInfoPresenter.getInstance().getBaseInfo().getCustomerMileage(true, ""),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String parent, String option) {
                                // parent is the text shown in the cell and option is the value
                                // stored in the model, so the displayed text and the stored code
                                // can differ; the emission and gearbox pickers below follow the
                                // same split.
                                mCcveMileage.setDesc(parent);
                                presenter.getDemand().setMileage(option);
                            }
                        }
                );
            }
            break;
            case R.id.ccve_buy_car_demand_emission_standard: {
                AppUtil.hideKeyboard(this, mCcveEmissionStandard);
                EngineUtils.showOptionPicker(
                        this,
                        "排放标准",
                        BaseInfoPresenter.getInstance().getBaseInfo().getBlowdown(true, ""),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String parent, String option) {
                                mCcveEmissionStandard.setDesc(parent);
                                presenter.getDemand().setDisplacement(option);
                            }
                        }
                );
            }
            break;
            case R.id.ccve_buy_car_demand_gearbox_type: {
                AppUtil.hideKeyboard(this, mCcveGearboxType);
                EngineUtils.showOptionPicker(
                        this,
                        "变速箱",
                        BaseInfoPresenter.getInstance().getBaseInfo().getGearbox(true, ""),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String parent, String option) {
                                mCcveGearboxType.setDesc(parent);
                                presenter.getDemand().setGearbox(option);
                            }
                        }
                );
            }
            break;
            case R.id.ccve_buy_car_demand_tv_save: {
                // If hasDemandInput finds nothing filled in, only a warning toast appears and
                // saveBuyDemand is not called; otherwise the presenter drives the loading and
                // result callbacks.
                copyInputToDemand();
                if (presenter.hasDemandInput()) {
                    presenter.saveBuyDemand(this);
                } else {
                    ToastHelper.with(this).show("请填写您的需求", R.mipmap.ic_warnning);
                }
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so backing out of a chooser leaves both the cell and
        // the model unchanged; each case reads the extras that its screen returns.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1767: {
                    String id = data.getStringExtra("key_customer_from_id");
                    String name = data.getStringExtra("key_customer_from_name");
                    mCcveBodyForm.setDesc(name);
                    presenter.getDemand().setBodyId(id);
                }
                break;
                case 1360: {
                    String brandName = data.getStringExtra("key_car_brand_name");
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String serialName = data.getStringExtra("key_car_serials_name");
                    String serialId = data.getStringExtra("key_car_serials_id");
                    String modelName = data.getStringExtra("key_car_model_name");
                    String modelId = data.getStringExtra("key_car_model_id");
                    // Only the three ids go into the model. The names are joined with spaces for
                    // the cell text alone, so brand A, series B and model C show as "A B C".
                    presenter.getDemand().setMotorcycleTypeId(modelId);
                    presenter.getDemand().setSeriesId(serialId);
                    presenter.getDemand().setBrandId(brandId);
                    mCcveCarType.setDesc(String.format("%s %s %s", brandName, serialName, modelName));
                }
                break;
                case 1763: {
                    // The color id goes into the model while the color name is shown in the cell.
                    presenter.getDemand().setColor(data.getStringExtra("car_color_id_key"));
                    mCcveCarColor.setDesc(data.getStringExtra("car_color_key"));
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showSaveResult(boolean success) {
        // On success the screen closes; on failure it stays open with the form as entered, so the
        // user can save again.
        if (success) {
            ToastHelper.with(this).show(isModify ? "修改成功" : "添加成功");
            finish();
        } else {
            ToastHelper.with(this).show(isModify ? "修改失败" : "添加失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void onSaveFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void onSaveStart() {
        showLoadingDialog();
    }

    // copies the budget inputs into the demand model
    @Override
    public void copyInputToDemand() {
        // The budget reaches the model only here. isEdited and the save button call this before
        // presenter.hasDemandInput().
        presenter.getDemand().setBudgetMin(mEtMinPrice.getText().toString());
        presenter.getDemand().setBudgetMax(mEtMaxPrice.getText().toString());
    }

    /**
     * Launch helper. dataBean is passed as a Serializable extra; passing null makes loadData start
     * from a new empty model and treat the screen as adding.
     */
    public static void start(Context context, BuyCarDemandModel dataBean) {
        Intent intent = new Intent(context, ModifyBuyCarDemandActivity.class);
        intent.putExtra(AppConstants.buyCarDemandModelKey, dataBean);
        context.startActivity(intent);
    }
}
