/*
 * Screen for creating or editing a customer's sell-car demand, kept in a SellCarDemandModel held
 * by the presenter. loadData creates the presenter and seeds it with the model passed in the
 * intent, or with a blank one, and fills the form from it. Picker results (car type, licence date,
 * appraiser) are written into the presenter's model as soon as they are chosen. Text fields are
 * copied in only by copyInputToDemand, on save or when isEdited is checked. Saving calls
 * presenter.submit when any field has input; the loading dialog and result toast are driven
 * through onSaveStart, onSaveFinish and showSaveResult.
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
import butterknife.OnTextChanged;

import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.SellCarDemandModel;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.SellCarDemandPresenter;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerPageView;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.Date;
import java.util.Locale;

/**
 * 卖车需求
 */
public class ModifySellCarDemandActivity extends CustomEditBaseActivity implements CustomerPageView {

    @Bind(R.id.ccve_buy_car_demand_tv_save)
    TextView mTvSave;
    @Bind(R.id.add_customer_ccve_sell_car_type)
    CusCellViewEnhance mCcveSellCarType;
    @Bind(R.id.add_customer_ccve_sell_car_mileage)
    CusCellViewEnhance mCcveSellCarMileage;
    @Bind(R.id.add_customer_ccve_sell_car_license_time)
    CusCellViewEnhance mCcveSellCarLicenseTime;
    @Bind(R.id.add_customer_ccve_sell_car_number)
    CusCellViewEnhance mCcveSellCarNumber;
    @Bind(R.id.add_customer_ccve_sell_car_price)
    CusCellViewEnhance mCcveSellCarPrice;
    @Bind(R.id.add_customer_ccve_sell_notify_appraiser)
    CusCellViewEnhance mCcveSellNotifyAppraiser;
    @Bind(R.id.add_customer_et_sell_notes)
    EditText mEtSellNotes;
    @Bind(R.id.add_customer_et_sell_notes_count)
    TextView mEtSellNotesCount;
    @Bind(R.id.add_customer_tv_sell_car_remark_text)
    TextView mTvSellCarRemarkText;


    //presenter
    private SellCarDemandPresenter presenter;
    private boolean editMode;

    /**
     * The model goes in as a Serializable extra under sellCarDemandModelKey. Passing null leads
     * loadData to start from a blank model.
     */
    public static void start(Context context, SellCarDemandModel demandModel) {
        Intent intent = new Intent(context, ModifySellCarDemandActivity.class);
        intent.putExtra(AppConstants.sellCarDemandModelKey, demandModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sell_car_demand);
    }

    @Override
    public boolean isEdited() {

        // Text fields are not tracked live, so they must be copied into the model first. Without
        // this, typed text would not count toward hasDemandInput.
        copyInputToDemand();
        //是否有输入信息
        return presenter.hasDemandInput();

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "卖车需求", -1);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, -1);

        // Mileage and price get the same range setup and a watcher built from the regular_double
        // string resource, applied to each cell's inner edit text.
        mCcveSellCarMileage.setEtRange(2, R.string.input_type_1);
        mCcveSellCarMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSellCarMileage.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveSellCarPrice.setEtRange(2, R.string.input_type_1);
        mCcveSellCarPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSellCarPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveSellCarNumber.setMaxLength(12);
    }

    @Override
    public void loadData() {
        super.loadData();

        // presenter is null until this line runs. isEdited, onActivityResult, onViewClicked and
        // copyInputToDemand all call presenter.getDemand() or its methods without checking.
        presenter = new SellCarDemandPresenter(this);

        //判断是否进入修改状态

        SellCarDemandModel demandModel = (SellCarDemandModel) getIntent().getSerializableExtra(AppConstants.sellCarDemandModelKey);
        // editMode only changes the toast wording in showSaveResult.
        editMode = demandModel != null && "0".equals(demandModel.getIsEmpty());

        // With no extra, a blank model is created and the form is left empty. Otherwise the form
        // is filled from the given model. Either way the presenter ends up holding a non-null
        // model.
        if (demandModel == null) {
            demandModel = new SellCarDemandModel();
        } else {
            fillForm(demandModel);
        }

        presenter.setDemand(demandModel);


    }

    private void fillForm(SellCarDemandModel demandModel) {


        if (demandModel != null) {
            if (!TextUtils.isEmpty(demandModel.getBrandName())) {

                // %2s and %3s pad the series and model names on the left to at least two and three
                // characters; longer names print unchanged. For example, series "A" gives " A".
                // The same format is used after a car is picked.
                mCcveSellCarType.setDesc(String.format("%s->%2s->%3s", demandModel.getBrandName(), demandModel.getSeriesName(), demandModel.getMotorcycleTypeName()));
            }
            mCcveSellCarMileage.setEtDesc(demandModel.getMileage());
            // firstRegistrationDate is held as epoch milliseconds in a string, the form written by
            // the date picker callback below.
            mCcveSellCarLicenseTime.setDesc(DateUtils.formatMillisYearMonth(demandModel.getFirstRegistrationDate()));
            mCcveSellCarNumber.setEtDesc(demandModel.getLicensePlateNumber());
            mCcveSellCarPrice.setEtDesc(demandModel.getPsychologicalPrice());
            mEtSellNotes.setText(demandModel.getRemark());

            mCcveSellNotifyAppraiser.setDesc(demandModel.getAssessorName());
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 1360 and 1768 match the request codes passed to CarSelectActivity and
            // AppraiserListActivity in onViewClicked. Any other code, or a non-OK result, leaves
            // the model untouched.
            if (requestCode == 1360) {
                // 车型选择
                data.getStringExtra("key_car_model_id");
                data.getStringExtra("key_car_brand_name");
                data.getStringExtra("key_car_serials_name");
                String brandId = data.getStringExtra("key_car_brand_id");
                String seriesId = data.getStringExtra("key_car_serials_id");
                String typeId = data.getStringExtra("key_car_model_id");
                String brankName = data.getStringExtra("key_car_brand_name");
                String seriesName = data.getStringExtra("key_car_serials_name");
                String modelName = data.getStringExtra("key_car_model_name");

                // The three IDs go straight into the model and only the label shows the names.
                // copyInputToDemand never writes these fields, so a later save keeps them.
                presenter.getDemand().setBrandId(brandId);
                presenter.getDemand().setSeriesId(seriesId);
                presenter.getDemand().setMotorcycleTypeId(typeId);
                mCcveSellCarType.setDesc(String.format("%s->%2s->%3s", brankName, seriesName, modelName));
            } else if (requestCode == 1768) {
                //选择估价师
                mCcveSellNotifyAppraiser.setDesc(data.getStringExtra("appraiser_name_key"));
                presenter.getDemand().setAssessor(data.getStringExtra("appraiser_id_key"));
            }
        }
    }

    /**
     * 备注字数统计
     */
    @SuppressWarnings("unused")
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.add_customer_et_sell_notes)
    public void onSellEditNotesTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 100. For example, 37 characters gives "37/100".
        mEtSellNotesCount.setText(String.format(Locale.getDefault(), "%d/100", s.length()));
    }

    @OnClick({R.id.ccve_buy_car_demand_tv_save, R.id.add_customer_ccve_sell_car_type, R.id.add_customer_ccve_sell_car_license_time, R.id.add_customer_ccve_sell_notify_appraiser})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ccve_buy_car_demand_tv_save://保存按钮
                // Copying first makes hasDemandInput see what is typed now, not what was in the
                // model when the screen opened.
                copyInputToDemand();
                if (presenter.hasDemandInput()) {
                    presenter.submit(this);
                } else {
                    ToastHelper.getInstance(this).show("请填写任一项", R.mipmap.ic_warnning);
                }
                break;
            case R.id.add_customer_ccve_sell_car_type:
                //选择车型
                CarSelectActivity.startForResult(this, 1360);
                break;
            case R.id.add_customer_ccve_sell_car_license_time:
                //首次上牌时间
                AppUtil.hideKeyboard(this, mCcveSellCarLicenseTime);
                EngineUtils.showBirthYearMonthPicker(view.getContext(),
                        "",
                        new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mCcveSellCarLicenseTime.setDesc(DateUtils.formatYearMonth(date));
                                // Stores the picked date as epoch milliseconds in decimal text,
                                // the same form fillForm later reads through
                                // formatMillisYearMonth.
                                presenter.getDemand().setFirstRegistrationDate(String.valueOf(date.getTime()));
                            }
                        });
                break;
            case R.id.add_customer_ccve_sell_notify_appraiser:
                //通知估价师
                AppraiserListActivity.start(this, 1768, AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSaveResult(boolean success) {

        if (success) {
            ToastHelper.getInstance(this).show(editMode ? "修改成功" : "添加成功");
            // The screen closes only on success. On failure it stays open with the input intact,
            // so the user can save again.
            finish();
        } else {
            ToastHelper.getInstance(this).show(editMode ? "修改失败" : "添加失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * The loading dialog is opened here and closed in onSaveFinish.
     */
    @Override
    public void onSaveStart() {
        showLoadingDialog();
    }

    @Override
    public void onSaveFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void copyInputToDemand() {
        // Only the four free-text values are copied. Car type, licence date and appraiser were
        // already set in the model when they were picked.
        presenter.getDemand().setMileage(mCcveSellCarMileage.getEtDesc().getText().toString());
        presenter.getDemand().setRemark(mEtSellNotes.getText().toString());
        presenter.getDemand().setPsychologicalPrice(mCcveSellCarPrice.getEtDesc().getText().toString());
        presenter.getDemand().setLicensePlateNumber(mCcveSellCarNumber.getEtDesc().getText().toString());
    }
}
