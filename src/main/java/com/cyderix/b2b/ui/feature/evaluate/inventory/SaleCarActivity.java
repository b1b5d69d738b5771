/*
 * Screen for filling in and submitting a car sale order with its customer details. loadData builds
 * a SaleCarPresenter from the intent's car detail id, operation type and optional customer, then
 * hands it this activity. The SaleCarCallback overrides are how the presenter reads and writes the
 * form: showSaleCarDetail fills it, the check methods validate single fields with a toast,
 * updateSaleCarDetail copies typed text into the model, and showSaleResult or showSaleCar report
 * the outcome. Picker choices and child-screen results skip the text fields and go straight into
 * presenter.getSaleCarDetail(), so the presenter must exist before any click or result arrives.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.SaleCarCallback;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadNewActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.RemarkActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.SaleCarPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 售车
 */
public class SaleCarActivity extends CustomEditBaseActivity implements SaleCarCallback {

    /**
     * Created in loadData. Every click branch and every onActivityResult branch dereference it and
     * its current detail model, which is where picker values are stored.
     */
    private SaleCarPresenter presenter;
    @Bind(R.id.sale_car_iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.sale_car_iv_title)
    TextView mTvTitle;
    @Bind(R.id.sale_car_iv_license)
    TextView mTvLicense;
    @Bind(R.id.sale_car_iv_owner)
    TextView mTvOwner;
    @Bind(R.id.sale_car_ccve_strike_price_double)
    CusCellViewEnhance mCcveStrikePriceDouble;
    @Bind(R.id.sale_car_ccve_reserve_price)
    CusCellViewEnhance mCcveReservePrice;
    @Bind(R.id.sale_car_ccve_pay_type)
    CusCellViewEnhance mCcvePayType;
    @Bind(R.id.sale_car_layout_mortgage)
    ViewGroup mLayoutMortgage;
    @Bind(R.id.sale_car_ccve_mortgage_company)
    CusCellViewEnhance mCcveMortgageCompany;
    @Bind(R.id.sale_car_ccve_down_payment)
    CusCellViewEnhance mCcveDownPayment;
    @Bind(R.id.sale_car_ccve_mortgage_amount)
    CusCellViewEnhance mCcveMortgageAmount;
    @Bind(R.id.sale_car_ccve_mortgage_total_stage_number)
    CusCellViewEnhance mCcveMortgageTotalStageNumber;
    @Bind(R.id.sale_car_ccve_repayment_amount_per_month)
    CusCellViewEnhance mCcveRepaymentAmountPerMonth;
    @Bind(R.id.sale_car_ccve_insurance_company)
    CusCellViewEnhance mCcveInsuranceCompany;
    @Bind(R.id.sale_car_ccve_transfer)
    CusCellViewEnhance mCcveTransfer;
    @Bind(R.id.sale_car_ccve_sales_type)
    CusCellViewEnhance mCcveSalesType;
    @Bind(R.id.sale_car_ccve_sales_man)
    CusCellViewEnhance mCcveSalesMan;
    @Bind(R.id.sale_car_ccve_other_amount)
    CusCellViewEnhance mCcveOtherAmount;
    @Bind(R.id.sale_car_ccve_customer_type)
    CusCellViewEnhance mCcveCustomerType;
    @Bind(R.id.sale_car_ccve_mobile)
    CusCellViewEnhance mCcveMobile;
    @Bind(R.id.sale_car_ccve_name)
    CusCellViewEnhance mCcveName;
    @Bind(R.id.sale_car_ccve_source)
    CusCellViewEnhance mCcveSource;
    @Bind(R.id.sale_car_ccve_identity_no)
    CusCellViewEnhance mCcveIdentityNo;
    @Bind(R.id.sale_car_ccve_address)
    CusCellViewEnhance mCcveAddress;
    @Bind(R.id.sale_car_ccve_payee)
    CusCellViewEnhance mCcvePayee;
    @Bind(R.id.sale_car_ccve_payee_mobile)
    CusCellViewEnhance mCcvePayeeMobile;
    @Bind(R.id.sale_car_ccve_opening_bank)
    CusCellViewEnhance mCcveOpeningBank;
    @Bind(R.id.sale_car_ccve_bank_card_number)
    CusCellViewEnhance mCcveBankCardNumber;
    @Bind(R.id.sale_car_ccve_other_account)
    CusCellViewEnhance mCcveOtherAccount;
    @Bind(R.id.sale_car_ccve_material_pictrue)
    CusCellViewEnhance mCcveMaterialPictrue;
    @Bind(R.id.sale_car_ccve_remark)
    CusCellViewEnhance mCcveRemark;
    @Bind(R.id.sale_car_ccve_date)
    CusCellViewEnhance mCcveDate;
    @Bind(R.id.sale_car_tv_save)
    TextView mTvSave;

    /**
     * Chosen in loadData from presenter.isEnabled() and reused as the date picker's title, so the
     * cell and the dialog show the same wording.
     */
    private String dateLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sale_car);
    }

    @Override
    public boolean isEdited() {
        // Reports the form as edited to the base class unconditionally, whatever the fields hold.
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);

        // Each numeric cell gets a RegexTextWatcher with its own pattern resource. The strike
        // price uses regular_double, the reserve price regular_deposit, and the down payment,
        // mortgage amount and monthly repayment regular_int.
        mCcveStrikePriceDouble.setEtRange(2, R.string.input_type_1);
        mCcveStrikePriceDouble.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveStrikePriceDouble.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveReservePrice.setEtRange(2, R.string.input_type_3);
        mCcveReservePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveReservePrice.getEtDesc(), getResources().getString(R.string.regular_deposit)));

        mCcveDownPayment.setEtRange(2, R.string.input_type_3);
        mCcveDownPayment.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveDownPayment.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcveMortgageAmount.setEtRange(2, R.string.input_type_3);
        mCcveMortgageAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveMortgageAmount.getEtDesc(), getResources().getString(R.string.regular_int)));

        mCcveMortgageTotalStageNumber.setEtRange(2, R.string.input_type_3);
        // The stage count uses the numeric-range form of RegexTextWatcher instead, bounded 0 to
        // 99. setMaxLength(2) matches that upper bound, so a third digit cannot be entered.
        mCcveMortgageTotalStageNumber.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveMortgageTotalStageNumber.getEtDesc(), 0.0, 99.0, null));
        mCcveMortgageTotalStageNumber.setMaxLength(2);

        mCcveRepaymentAmountPerMonth.setEtRange(2, R.string.input_type_3);
        mCcveRepaymentAmountPerMonth.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveRepaymentAmountPerMonth.getEtDesc(), getResources().getString(R.string.regular_int)));

        // The lengths below only cap input. Mobile format is checked in checkMobile and payee
        // mobile in checkPayeeMobile.
        mCcveName.setMaxLength(6);
        mCcveMobile.setEtRange(2, R.string.input_type_3);
        mCcveMobile.setMaxLength(11);
        mCcveIdentityNo.setEtRange(2, R.string.input_type_2);
        mCcveIdentityNo.setMaxLength(18);
        mCcveBankCardNumber.setEtRange(2, R.string.input_type_3);
        mCcveBankCardNumber.setMaxLength(20);
        mCcvePayeeMobile.setEtRange(2, R.string.input_type_3);
        mCcvePayeeMobile.setMaxLength(11);

        // Default selections for a new form. Transfer starts on its second box, which
        // updateSaleCarDetail maps to "1", and customer type starts on its second box, mapped to
        // "2". showSaleCarDetail overwrites both when it refills an existing order.
        mCcveTransfer.getCb2().setChecked(true);

        mCcveCustomerType.getCb2().setChecked(true);

    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The two pay-type boxes act as a radio pair. Checking cb2 hides the mortgage block, makes
        // cb2 unclickable so it cannot be unticked directly, and unticks cb3; the cb3 listener
        // mirrors this and shows the block. Trace for a tap on cb3: the block is shown, cb3 is
        // locked and cb2 is set false. cb2's listener then shows the block, unlocks cb2 and sets
        // cb3 true, which is already true, so nothing more fires.
        mCcvePayType.getCb2().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLayoutMortgage.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                mCcvePayType.getCb2().setClickable(!isChecked);
                mCcvePayType.getCb3().setChecked(!isChecked);
            }
        });

        mCcvePayType.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLayoutMortgage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mCcvePayType.getCb3().setClickable(!isChecked);
                mCcvePayType.getCb2().setChecked(!isChecked);
            }
        });

        // Called after both listeners are registered, so that when this changes cb2 the listener
        // hides the mortgage block, locks cb2 and unticks cb3. The next call then finds cb3
        // already false and triggers nothing.
        mCcvePayType.getCb2().setChecked(true);
        mCcvePayType.getCb3().setChecked(false);

    }

    @Override
    public void loadData() {
        super.loadData();
        // The type falls back to 3120 when the intent carries none. startWithCustomer always sends
        // 3123, and the other two starters pass the caller's value. Only the two customer starters
        // put the customer extra, so after startByDetailId the cast yields null.
        presenter = new SaleCarPresenter(this, getIntent().getStringExtra("car_detail_id_key"), getIntent().getIntExtra("order_ope_type", 3120));
        presenter.setCustomer((CustomerModel) getIntent().getSerializableExtra(AppConstants.customerInfoKey));
        setCenterItem(TitleBarView.CENTER_TEXT, presenter.getTitle(), 0);
        // presenter.isEnabled() decides three labels at once: this button's text, the date cell
        // title set below and, in updateSaleCarDetail, operation type "2" when enabled and "1"
        // otherwise.
        mTvSave.setText(presenter.isEnabled() ? "提交" : "保存");
        presenter.attach(this);
        dateLabel = presenter.isEnabled() ? "预定日期" : "出售日期";
        mCcveDate.setTitle(dateLabel, false);
    }

    @Override
    public void showRequestLoading() {
        showLoadingDialog();
    }

    /**
     * Each check method shows a warning toast and returns false on failure, and returns true
     * otherwise. This one tests only for empty text, so any non-empty entry such as "0" passes,
     * and its format is left to the watcher attached in initView.
     */
    @Override
    public boolean checkStrikePrice() {
        String msg = null;
        boolean isSuccess = true;
        if (TextUtils.isEmpty(mCcveStrikePriceDouble.getEtDesc().getText().toString())) {
            msg = "请输入成交价";
            isSuccess = false;
        }
        if (!isSuccess) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }
        return isSuccess;
    }

    /**
     * Same shape for the name: any non-empty text passes.
     */
    @Override
    public boolean checkName() {
        String msg = null;
        boolean isSuccess = true;
        if (TextUtils.isEmpty(mCcveName.getEtDesc().getText().toString())) {
            msg = "请输入姓名";
            isSuccess = false;
        }
        if (!isSuccess) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }
        return isSuccess;
    }

    /**
     * Starts from failure, unlike the other checks. Empty input and input that does not match
     * regular_phone each get their own message, and only a full match sets success.
     */
    @Override
    public boolean checkMobile() {
        String msg = null;
        boolean isSuccess = false;
        String mobile = mCcveMobile.getEtDesc().getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            msg = "请输入手机号";
        } else if (!mobile.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请输入正确的手机号";
        } else {
            isSuccess = true;
        }
        if (!isSuccess) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }
        return isSuccess;
    }

    /**
     * The payee mobile is optional. Empty text passes, and only non-empty text has to match
     * regular_phone, so "" returns true while any non-matching entry returns false with a toast.
     */
    @Override
    public boolean checkPayeeMobile() {
        String msg = null;
        boolean isSuccess = true;
        String payeeMobile = mCcvePayeeMobile.getEtDesc().getText().toString();
        if (!TextUtils.isEmpty(payeeMobile) && !payeeMobile.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请输入正确的付款人手机号";
            isSuccess = false;
        }
        if (!isSuccess) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }
        return isSuccess;
    }

    /**
     * A null response is ignored; otherwise the header is always filled from carInfo. What happens
     * to the form depends on presenter.getType(). Types 3121, 3122 and 3124 refill the order
     * fields and the customer cells, and 3123 and 3126 fill only the customer cells. Any other
     * type, such as the default 3120, leaves the form as initView and initListeners set it.
     */
    @Override
    public void showSaleCarDetail(SaleCarDetailModel response) {
        if (null != response) {
            //加载图片
            GlideImageLoader.getInstance().loadDefaultImage(response.getCarInfo().getHeadImage(), mIvAvatar);
            //品牌车型
            mTvTitle.setText(response.getCarInfo().getBrandDescription());
            mTvLicense.setText(String.format("%s上牌  |  %s万公里", response.getCarInfo().getFirstLicenseTag(), response.getCarInfo().getOdographNum()));
            mTvOwner.setText(String.format("车主: %s  |  评估师: %s", response.getCarInfo().getMotormaster(), response.getCarInfo().getStaffName()));
            if (presenter.getType() == 3121
                    || presenter.getType() == 3123
                    || presenter.getType() == 3124
                    || presenter.getType() == 3122
                    || presenter.getType() == 3126) {
                if (presenter.getType() == 3121
                        || presenter.getType() == 3124
                        || presenter.getType() == 3122) {
                    mCcveStrikePriceDouble.getEtDesc().setText(response.getSalesOrder().getStrikePriceDouble());
                    mCcveReservePrice.getEtDesc().setText(response.getSalesOrder().getReservePrice());
                    // Pay type "1" ticks cb2 and "2" ticks cb3. These calls pass through the
                    // radio-pair listeners, so the mortgage block's visibility follows them. For
                    // any other value, the two calls together end with cb2 ticked and the block
                    // hidden.
                    mCcvePayType.getCb2().setChecked("1".equals(response.getSalesOrder().getPayType()));
                    mCcvePayType.getCb3().setChecked("2".equals(response.getSalesOrder().getPayType()));
                    mCcveMortgageCompany.getEtDesc().setText(response.getSalesOrder().getMortgageCompany());
                    mCcveDownPayment.getEtDesc().setText(response.getSalesOrder().getDownPayment());
                    mCcveMortgageAmount.getEtDesc().setText(response.getSalesOrder().getMortgageAmount());
                    mCcveMortgageTotalStageNumber.getEtDesc().setText(response.getSalesOrder().getMortgageTotalStageNumber());
                    mCcveRepaymentAmountPerMonth.getEtDesc().setText(response.getSalesOrder().getRepaymentAmountPerMonth());
                    mCcveInsuranceCompany.getEtDesc().setText(response.getSalesOrder().getInsuranceCompany());
                    // Transfer uses the same mapping as pay type, "1" to cb2 and "2" to cb3, which
                    // updateSaleCarDetail reverses.
                    mCcveTransfer.getCb2().setChecked("1".equals(response.getSalesOrder().getTransfer()));
                    mCcveTransfer.getCb3().setChecked("2".equals(response.getSalesOrder().getTransfer()));
                    mCcveSalesType.setDesc(response.getSalesOrder().getSalesTypeName());
                    mCcveSalesMan.setDesc(response.getSalesOrder().getSalesManName());
                    mCcveDate.setDesc(response.getSalesOrder().getSaleDateStr());
                    // Customer type "1", "2" and "3" select cb1, cb2 and cb3, mirroring the codes
                    // updateSaleCarDetail writes back.
                    mCcveCustomerType.getCb1().setChecked("1".equals(response.getCustomer().getCustomerType()));
                    mCcveCustomerType.getCb2().setChecked("2".equals(response.getCustomer().getCustomerType()));
                    mCcveCustomerType.getCb3().setChecked("3".equals(response.getCustomer().getCustomerType()));
                    mCcvePayee.getEtDesc().setText(response.getCustomer().getPayee());
                    mCcvePayeeMobile.getEtDesc().setText(response.getCustomer().getPayeeMobile());
                    mCcveOpeningBank.getEtDesc().setText(response.getCustomer().getOpeningBank());
                    mCcveBankCardNumber.getEtDesc().setText(response.getCustomer().getBankCardNumber());
                    mCcveOtherAccount.getEtDesc().setText(response.getCustomer().getOtherAccount());
                    mCcveRemark.setDesc(response.getRemark());
                    List<PicModel> materialPictrue = response.getMaterialPictrue();
                    // The pictures cell shows the count with the 张 suffix, for example "3张" for
                    // three pictures, and an empty label for a null or empty list.
                    mCcveMaterialPictrue.setDesc(materialPictrue != null && materialPictrue.size() > 0 ? (materialPictrue.size() + "张") : "");
                }
                // Shared by all five accepted types; these customer values come from the response,
                // not from the intent's customer extra.
                fillCustomerInfo(response.getCustomer());
            }
        }
    }

    /**
     * A null customer leaves the cells untouched. When the source name is empty, the label is
     * looked up in the shared base info by the customer's source code, so a customer that has only
     * a code still shows text.
     */
    private void fillCustomerInfo(CustomerModel customer) {
        if (null != customer) {
            mCcveMobile.getEtDesc().setText(customer.getMobile());
            mCcveName.getEtDesc().setText(customer.getName());
            String cSource = customer.getSourceName();
            if (TextUtils.isEmpty(cSource)) {
                cSource = BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSourceName(customer.getSource());
            }
            mCcveSource.setDesc(cSource);
            mCcveIdentityNo.getEtDesc().setText(customer.getIdentityNo());
            mCcveAddress.getEtDesc().setText(customer.getAddress());
        }
    }

    /**
     * Copies what the user typed into the given model and ignores a null model. Values picked
     * through dialogs or child screens (sales type, sales man, date, source, remark, other
     * amounts, pictures) are not read here. Their handlers already stored them in
     * presenter.getSaleCarDetail().
     */
    @Override
    public void updateSaleCarDetail(SaleCarDetailModel model) {
        if (model != null) {
            model.getSalesOrder().setOperationType(presenter.isEnabled() ? "2" : "1");
            model.getSalesOrder().setStrikePriceDouble(mCcveStrikePriceDouble.getEtDesc().getText().toString());
            model.getSalesOrder().setReservePrice(mCcveReservePrice.getEtDesc().getText().toString());
            // Each checkbox group maps to a code. Pay type and transfer use "1" for cb2, "2" for
            // cb3 and "0" for neither. Customer type uses "1" to "3" for cb1 to cb3 and "-1" for
            // none, so ticking only cb3 sends "3".
            model.getSalesOrder().setPayType(mCcvePayType.getCb2().isChecked() ? "1" : (mCcvePayType.getCb3().isChecked() ? "2" : "0"));
            model.getSalesOrder().setMortgageCompany(mCcveMortgageCompany.getEtDesc().getText().toString());
            model.getSalesOrder().setDownPayment(mCcveDownPayment.getEtDesc().getText().toString());
            model.getSalesOrder().setMortgageAmount(mCcveMortgageAmount.getEtDesc().getText().toString());
            model.getSalesOrder().setMortgageTotalStageNumber(mCcveMortgageTotalStageNumber.getEtDesc().getText().toString());
            model.getSalesOrder().setRepaymentAmountPerMonth(mCcveRepaymentAmountPerMonth.getEtDesc().getText().toString());
            model.getSalesOrder().setInsuranceCompany(mCcveInsuranceCompany.getEtDesc().getText().toString());
            model.getSalesOrder().setTransfer(mCcveTransfer.getCb2().isChecked() ? "1" : (mCcveTransfer.getCb3().isChecked() ? "2" : "0"));
            // These order fields are set to null, so whatever the model held for them is not
            // carried into this update.
            model.getSalesOrder().setPayStatus(null);
            model.getSalesOrder().setPaymentMoney(null);
            model.getSalesOrder().setSalesReturnDate(null);
            model.getCustomer().setCustomerType(mCcveCustomerType.getCb1().isChecked() ? "1" : (mCcveCustomerType.getCb2().isChecked() ? "2" : (mCcveCustomerType.getCb3().isChecked() ? "3" : "-1")));
            model.getCustomer().setMobile(mCcveMobile.getEtDesc().getText().toString());
            model.getCustomer().setName(mCcveName.getEtDesc().getText().toString());
            model.getCustomer().setIdentityNo(mCcveIdentityNo.getEtDesc().getText().toString());
            model.getCustomer().setAddress(mCcveAddress.getEtDesc().getText().toString());
            model.getCustomer().setPayee(mCcvePayee.getEtDesc().getText().toString());
            model.getCustomer().setPayeeMobile(mCcvePayeeMobile.getEtDesc().getText().toString());
            model.getCustomer().setOpeningBank(mCcveOpeningBank.getEtDesc().getText().toString());
            model.getCustomer().setBankCardNumber(mCcveBankCardNumber.getEtDesc().getText().toString());
            model.getCustomer().setOtherAccount(mCcveOtherAccount.getEtDesc().getText().toString());

            // Likewise cleared: customer display and profile fields, plus the sales order id on
            // the detail model itself.
            model.getCustomer().setGender(null);
            model.getCustomer().setRegion(null);
            model.getCustomer().setSourceName(null);
            model.getCustomer().setCustomerTypeName(null);
            model.setSalesOrderId(null);

            // Picture ids are rebuilt from the picture models only when that list is non-empty;
            // for example, models with ids 5 and 9 give ["5", "9"]. With no models, materialPic
            // keeps whatever was stored earlier, such as ids from the 1765 result.
            List<PicModel> picModels = model.getMaterialPictrue();
            if (picModels != null && picModels.size() > 0) {
                List<String> picIds = new ArrayList<>();
                for (int i = 0; i < picModels.size(); i++) {
                    picIds.add(String.valueOf(picModels.get(i).getId()));
                }
                model.setMaterialPic(picIds);
            }
        }
    }

    /**
     * On success, the screen posts refresh events for the evaluate list and for web views, then
     * closes. On failure it stays open with its input intact.
     */
    @Override
    public void showSaleResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.getInstance(this).show("操作成功", R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            EventBus.getDefault().post(new EventModel.EventRefreshWebView());
            finish();
        } else {
            ToastHelper.getInstance(this).show("操作失败", R.mipmap.ic_warnning);
        }
    }

    /**
     * Opens the order page in a web view, using the sales-detail template from base info formatted
     * with the returned sales order id.
     */
    @Override
    public void showSaleCar(RespSaleCarModel response) {
        WebViewEnhanceActivity
                .startWebPageWithTitle(this,
                        TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo().getSalesDetailN1(),
                                response.getSalesOrderId()), "销售订单");
    }

    /**
     * Handles the four child screens started from onViewClicked, matched by request code: 1768
     * from the adviser list, 1762 from the remark editor, 1765 from the picture upload and 1774
     * from the other-fee screen. Cancelled results and results without data are ignored, leaving
     * the model and labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case 1768:
                    // The id goes only into the model, while the name goes both into the model and
                    // onto the cell label.
                    presenter.getSaleCarDetail().getSalesOrder().setSalesMan(data.getStringExtra("appraiser_id_key"));
                    presenter.getSaleCarDetail().getSalesOrder().setSalesManName(data.getStringExtra("appraiser_name_key"));
                    mCcveSalesMan.setDesc(data.getStringExtra("appraiser_name_key"));
                    break;
                case 1762:
                    String remarkStr = data.getStringExtra("remark_key");
                    presenter.getSaleCarDetail().setRemark(remarkStr);
                    mCcveRemark.setDesc(remarkStr);
                    break;
                case 1765:
                    // The id list updates the count label and materialPic only when present. The
                    // picture models are stored either way, so a result without them sets
                    // materialPictrue to null.
                    List<String> picIds = (List<String>) data.getSerializableExtra("car_pic_ids_key");
                    if (picIds != null) {
                        mCcveMaterialPictrue.setDesc(picIds.size() > 0 ? (picIds.size() + "张") : "");
                        presenter.getSaleCarDetail().setMaterialPic(picIds);
                    }
                    List<PicModel> picModels = (List<PicModel>) data.getSerializableExtra("car_pic_model_key");
                    presenter.getSaleCarDetail().setMaterialPictrue(picModels);
                    break;
                case 1774:
                    // The six fee amounts are kept only in the model, with no label on this
                    // screen. The next click on the other-amount cell passes them back to
                    // OtherFeeActivity so it opens with them.
                    presenter.getSaleCarDetail().getSalesOrder().setMortgageServiceCharge(data.getStringExtra(AppConstants.mortgageServiceChargeKey));
                    presenter.getSaleCarDetail().getSalesOrder().setCommercialInsuranceAmount(data.getStringExtra(AppConstants.commercialInsuranceAmountKey));
                    presenter.getSaleCarDetail().getSalesOrder().setCompulsoryInsuranceAmount(data.getStringExtra(AppConstants.compulsoryInsuranceAmountKey));
                    presenter.getSaleCarDetail().getSalesOrder().setInstallationAmount(data.getStringExtra(AppConstants.installationAmountKey));
                    presenter.getSaleCarDetail().getSalesOrder().setQualityGuaranteeAmount(data.getStringExtra(AppConstants.qualityGuaranteeAmountKey));
                    presenter.getSaleCarDetail().getSalesOrder().setOtherAmount(data.getStringExtra(AppConstants.otherAmountKey));
                default:
                    break;
            }
        }
    }

    /**
     * Single handler for all eight click-wired views, dispatched by view id. Picker branches
     * update the cell label and the model value together. Child-screen branches pass current model
     * values plus the request code that onActivityResult matches.
     */
    @OnClick({R.id.sale_car_tv_save, R.id.sale_car_ccve_sales_type, R.id.sale_car_ccve_sales_man, R.id.sale_car_ccve_date, R.id.sale_car_ccve_other_amount, R.id.sale_car_ccve_source, R.id.sale_car_ccve_material_pictrue, R.id.sale_car_ccve_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sale_car_tv_save:
                // All submission work is delegated to presenter.save.
                presenter.save(this);
                break;
            case R.id.sale_car_ccve_sales_type:
                // Options come from the shared base info. The listener receives the display text
                // and the stored value separately.
                EngineUtils.showOptionPicker(this, "销售类型", BaseInfoPresenter.getInstance().getBaseInfo().getSaleType(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String text, String value) {
                        mCcveSalesType.setDesc(text);
                        // The text is only shown, while the option's value is what gets stored in
                        // the sales order.
                        presenter.getSaleCarDetail().getSalesOrder().setSalesType(value);
                    }
                });
                break;
            case R.id.sale_car_ccve_source:
                // Same pattern for the customer source, with the value stored on the customer
                // rather than the sales order.
                EngineUtils.showOptionPicker(this, "来源", BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSource(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String text, String value) {
                        mCcveSource.setDesc(text);
                        presenter.getSaleCarDetail().getCustomer().setSource(value);
                    }
                });
                break;
            case R.id.sale_car_ccve_date:
                // Both the label and saleDateStr get formatYmd of the picked date, so the shown
                // and stored dates always match.
                EngineUtils.showOffsetDatePicker(this, dateLabel, 20, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveDate.setDesc(DateUtils.formatYmd(date));
                        presenter.getSaleCarDetail().getSalesOrder().setSaleDateStr(DateUtils.formatYmd(date));
                    }
                });
                break;
            case R.id.sale_car_ccve_sales_man:
                // The chosen adviser comes back in onActivityResult under 1768, as an id and a
                // name.
                AppraiserListActivity.start(this, 1768, AppConstants.typeSelectAdviserKey, AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.sale_car_ccve_material_pictrue:
                // Opens the upload screen with the current picture models so existing pictures
                // appear there; the result returns under 1765.
                PicUploadNewActivity.start(this, "10", presenter.getSaleCarDetail().getMaterialPictrue(), 10, "9", 1765);
                break;
            case R.id.sale_car_ccve_remark:
                // The current remark is passed in so the editor opens with it; the edited text
                // returns under 1762.
                RemarkActivity.launch(this, presenter.getSaleCarDetail().getRemark(), 1762);
                break;
            case R.id.sale_car_ccve_other_amount:
                // The six current fee amounts go out and return under 1774, where onActivityResult
                // stores them all.
                OtherFeeActivity.start(this,
                        presenter.getSaleCarDetail().getSalesOrder().getMortgageServiceCharge(),
                        presenter.getSaleCarDetail().getSalesOrder().getCommercialInsuranceAmount(),
                        presenter.getSaleCarDetail().getSalesOrder().getCompulsoryInsuranceAmount(),
                        presenter.getSaleCarDetail().getSalesOrder().getInstallationAmount(),
                        presenter.getSaleCarDetail().getSalesOrder().getQualityGuaranteeAmount(),
                        presenter.getSaleCarDetail().getSalesOrder().getOtherAmount(),
                        1774);
                break;
        }
    }

    /**
     * 启动售车页面
     *
     * @param type 订单操作类型
     */
    public static void startByDetailId(Context context, String carDetailId, int type) {
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing
        // SaleCarActivity in the task instead of stacking another copy on top of them.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key", carDetailId);
        intent.putExtra("order_ope_type", type);
        intent.setClass(context, SaleCarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fixes the type to 3123, so showSaleCarDetail fills only the customer cells. The given
     * customer reaches the presenter through the customerInfoKey extra.
     */
    public static void startWithCustomer(Context context, String carDetailId, CustomerModel customerModel) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key", carDetailId);
        intent.putExtra("order_ope_type", 3123);
        intent.putExtra(AppConstants.customerInfoKey, customerModel);
        intent.setClass(context, SaleCarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as startWithCustomer, but the caller chooses the type, and with it which parts of the
     * form showSaleCarDetail refills.
     */
    public static void startWithCustomerAndType(Context context, String carDetailId, CustomerModel customerModel, int type) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key", carDetailId);
        intent.putExtra("order_ope_type", type);
        intent.putExtra(AppConstants.customerInfoKey, customerModel);
        intent.setClass(context, SaleCarActivity.class);
        context.startActivity(intent);
    }

}
