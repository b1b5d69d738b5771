/*
 * Runs the screen where a user records a follow-up on an evaluation. It is either a plain follow
 * (evaluated price, visit time, remark) or, when the status is "4", a purchase with owner and
 * payee details. start passes two id strings through the Intent, loadData builds a FollowPresenter
 * from them and asks it to load, and showFollowInfo fills the cells from the presenter's two
 * models. The FollowCallback methods do the rest: the build methods copy widget text into the
 * models passed in, the check methods validate the presenter's models and toast on failure, and
 * showFollowResult reports the save outcome. Everything that touches presenter needs loadData to
 * have run first.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EvaluationFollowNoPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.FollowCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.FollowPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.CustomTitleCellView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class EvaluateFollowActivity extends CustomBaseActivity implements FollowCallback {

    @Bind(R.id.evaluate_follow_ccve_evaluate_price)
    CusCellViewEnhance mCcveEvaluatePrice;
    @Bind(R.id.evaluate_follow_ccve_evaluate_state)
    CusCellViewEnhance mCcveEvaluateState;
    @Bind(R.id.evaluate_follow_ccve_visit_date)
    CusCellViewEnhance mCcveVisitDate;
    @Bind(R.id.evaluate_follow_ccve_shop)
    CusCellViewEnhance mCcveShop;
    @Bind(R.id.evaluate_follow_ctcv_remark)
    CustomTitleCellView mCtcvRemark;
    @Bind(R.id.evaluate_follow_et_remark)
    EditText mEtRemark;
    @Bind(R.id.evaluate_follow_tv_count)
    TextView mTvCount;
    @Bind(R.id.evaluate_follow_layout_purchase_container)
    LinearLayout mLlPurchaseContainer;
    @Bind(R.id.evaluate_follow_ccve_purchase_type)
    CusCellViewEnhance mCcvePurchaseType;
    @Bind(R.id.evaluate_follow_ccve_purchase_price)
    CusCellViewEnhance mCcvePurchasePrice;
    @Bind(R.id.evaluate_follow_ccve_deposit)
    CusCellViewEnhance mCcveDeposit;
    @Bind(R.id.evaluate_follow_ccve_purchase_date)
    CusCellViewEnhance mCcvePurchaseDate;
    @Bind(R.id.evaluate_follow_ccve_expect_sell_price)
    CusCellViewEnhance mCcveExpectSellPrice;
    @Bind(R.id.evaluate_follow_ccve_sell_floor_price)
    CusCellViewEnhance mCcveSellFloorPrice;
    @Bind(R.id.evaluate_follow_ccve_transfer)
    CusCellViewEnhance mCcveTransfer;
    @Bind(R.id.evaluate_follow_ccve_customer_type)
    CusCellViewEnhance mCcveCustomerType;
    @Bind(R.id.evaluate_follow_ccve_name)
    CusCellViewEnhance mCcveName;
    @Bind(R.id.evaluate_follow_ccve_phone)
    CusCellViewEnhance mCcvePhone;
    @Bind(R.id.evaluate_follow_ccve_identity_no)
    CusCellViewEnhance mCcveIdentityNo;
    @Bind(R.id.evaluate_follow_ccve_address)
    CusCellViewEnhance mCcveAddress;
    @Bind(R.id.evaluate_follow_ccve_payee)
    CusCellViewEnhance mCcvePayee;
    @Bind(R.id.evaluate_follow_ccve_payee_phone)
    CusCellViewEnhance mCcvepayeeMobile;
    @Bind(R.id.evaluate_follow_ccve_bank_name)
    CusCellViewEnhance mCcveBankName;
    @Bind(R.id.evaluate_follow_ccve_bank_card_no)
    CusCellViewEnhance mCcveBankCardNo;
    @Bind(R.id.evaluate_follow_ccve_other_account)
    CusCellViewEnhance mCcveOtherAccount;
    @Bind(R.id.evaluate_follow_tv_save)
    TextView mTvSave;
    /**
     * Created in loadData from the two Intent extras. showFollowInfo, every check method and the
     * status, purchase-type and save click branches dereference it, so none of them may run before
     * loadData.
     */
    private FollowPresenter presenter;
    /**
     * String form of the login's company id, set in loadData only when the whole login-info chain
     * is non-null. Otherwise it stays null, and both build methods then store null as the company
     * id.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout only; the views are configured in initView and the presenter is created
        // in loadData.
        setContentLayout(R.layout.activity_evaluate_follow);
    }

    /**
     * loadData reads the two extras back under the same keys and passes them to FollowPresenter,
     * so the key strings here and there must stay identical. FLAG_ACTIVITY_CLEAR_TOP makes Android
     * close any activities above an existing instance of this screen in the task.
     */
    public static void start(Context context, String idKey, String idValue) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, EvaluateFollowActivity.class);
        intent.putExtra("evaluation_id_key", idKey);
        intent.putExtra("evaluation_id_param", idValue);
        context.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // header: back button on the left, title in the middle
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "评估跟进", -1);

        // Every price cell gets the same setEtRange call and a RegexTextWatcher built from the
        // regular_double pattern resource. The deposit cell below uses input_type_3 and the
        // regular_deposit pattern instead.
        mCcveEvaluatePrice.setEtRange(2, R.string.input_type_1);
        mCcveEvaluatePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveEvaluatePrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcvePurchasePrice.setEtRange(2, R.string.input_type_1);
        mCcvePurchasePrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcvePurchasePrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveDeposit.setEtRange(2, R.string.input_type_3);
        mCcveDeposit.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveDeposit.getEtDesc(),
                getResources().getString(R.string.regular_deposit)));
        mCcveExpectSellPrice.setEtRange(2, R.string.input_type_1);
        mCcveExpectSellPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveExpectSellPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));
        mCcveSellFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveSellFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSellFloorPrice.getEtDesc(),
                getResources().getString(R.string.regular_double)));

        // Preselects the second transfer box, which buildFollowWithPurchase maps to "1".
        mCcveTransfer.getCb2().setChecked(true);

        // Preselects the first customer type, which getCustomerType turns into "1".
        mCcveCustomerType.getCb1().setChecked(true);
        mCcveName.setMaxLength(6);
        // Both phone fields are capped at 11 characters and later checked against regular_phone in
        // checkOwnerPhone and checkPayeePhone.
        mCcvePhone.setEtRange(2, R.string.input_type_3);
        mCcvePhone.setMaxLength(11);
        mCcvepayeeMobile.setEtRange(2, R.string.input_type_3);
        mCcvepayeeMobile.setMaxLength(11);
        mCcveIdentityNo.setEtRange(2, R.string.input_type_2);
        mCcveIdentityNo.setMaxLength(18);

        mCcveBankCardNo.setEtRange(2, R.string.input_type_3);
        mCcveBankName.setMaxLength(21);
        mCcveBankCardNo.setEtRange(2, R.string.input_type_3);
        mCcveBankCardNo.setMaxLength(21);

        // The asterisk marks the remark as required. checkRemark rejects an empty remark
        // in both layouts.
        mCtcvRemark.setTitle("备注 <font color='#d0021b'>*</font>");
        // The purchase date is preset to today, so checkPurchaseTime passes unless this text is
        // cleared. buildFollowWithPurchase reads this label text as it is.
        mCcvePurchaseDate.setDesc(DateUtils.formatYmd(new Date()));
        // Keeps the counter in step with the remark: after each edit it shows the current length
        // over 20, so 7 characters give "7/20". The 20 is fixed text, and this watcher does not
        // limit input.
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    mTvCount.setText(String.format("%s/20", s.length()));
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reads the two extras that start puts in. If the activity was launched another way, they
        // are null and reach the presenter as null.
        presenter = new FollowPresenter(this, getIntent().getStringExtra("evaluation_id_key"),
                getIntent().getStringExtra("evaluation_id_param"));
        presenter.loadFollowInfo();

        EntityLoginInfo companyInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Every link in the chain is checked because any of them may be null. When one is null,
        // the shop cell keeps its layout text and companyId stays null.
        if (companyInfo != null && companyInfo.getPaiAccountDetail() != null && companyInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null){
            // Appending "" turns the id into its string form, the type the models store.
            companyId = companyInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId() + "";
            String name = companyInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyName();
            mCcveShop.setDesc(name);
        }
        // This sets only the label. checkPurchaseType checks the model's purchase type, which this
        // line does not set.
        mCcvePurchaseType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseTypeName("1"));
    }

    @Override
    public void showFollowInfo() {
        // Fills the evaluate price and status from the no-purchase model and the owner cells from
        // the with-purchase model. It then switches the layout to match the loaded status, so a
        // follow already at "4" opens on the purchase fields.
        mCcveEvaluatePrice.setEtDesc(presenter.getNoPurchaseModel().getAssessPrice());
        // The status code is shown through its display name from the shared base info. The code
        // itself stays in the model, where checkPurchaseStatus reads it.
        mCcveEvaluateState.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseStatusName(presenter.getNoPurchaseModel()
                .getPurchaseStatus()));

        mCcveName.setEtDesc(presenter.getWithPurchaseModel().getProprietary().getName());
        mCcvePhone.setEtDesc(presenter.getWithPurchaseModel().getProprietary().getMobile());
        mCcveIdentityNo.setEtDesc(presenter.getWithPurchaseModel().getProprietary().getIdentityNo());
        mCcveAddress.setEtDesc(presenter.getWithPurchaseModel().getProprietary().getAddress());

        updateLayoutByStatus(presenter.getNoPurchaseModel().getPurchaseStatus());
    }

    @Override
    public EvaluationFollowWithPurchaseModel buildFollowWithPurchase(EvaluationFollowWithPurchaseModel mode) {
        // Copies every purchase and owner widget into the given model and returns that same
        // object; a null model comes back as null with no widget read. Purchase type is not copied
        // here, because the purchase-type picker writes it into the model directly. Values are
        // taken as raw text, so an empty cell becomes an empty string, which the check methods
        // then report.
        if (mode != null) {
            mode.getAssess().setCompanyId(companyId);
            mode.getAssess().setPurchasePrice(mCcvePurchasePrice.getEtDesc().getText().toString());
            mode.getAssess().setReservePrice(mCcveDeposit.getEtDesc().getText().toString());
            // Read from the label rather than an edit box, because the date comes from a picker
            // and is shown as DateUtils.formatYmd text.
            mode.getAssess().setPurchaseTime(mCcvePurchaseDate.getTvDesc().getText().toString());
            mode.getAssess().setEstimateSalePrice(mCcveExpectSellPrice.getEtDesc().getText().toString());
            mode.getAssess().setSaleFloorPrice(mCcveSellFloorPrice.getEtDesc().getText().toString());
            // Worked through: with the default from initView the second box is checked, so "1" is
            // sent; unchecking it sends "2".
            mode.getAssess().setTransfer(mCcveTransfer.getCb2().isChecked() ? "1" : "2");
            mode.getAssess().setRemark(mEtRemark.getText().toString());

            mode.getProprietary().setCustomerType(getCustomerType());
            mode.getProprietary().setName(mCcveName.getEtDesc().getText().toString());
            mode.getProprietary().setMobile(mCcvePhone.getEtDesc().getText().toString());
            mode.getProprietary().setIdentityNo(mCcveIdentityNo.getEtDesc().getText().toString());
            mode.getProprietary().setAddress(mCcveAddress.getEtDesc().getText().toString());
            mode.getProprietary().setPayee(mCcvePayee.getEtDesc().getText().toString());
            mode.getProprietary().setOpeningBank(mCcveBankName.getEtDesc().getText().toString());
            mode.getProprietary().setBankCardNumber(mCcveBankCardNo.getEtDesc().getText().toString());
            mode.getProprietary().setOtherAccount(mCcveOtherAccount.getEtDesc().getText().toString());
            //收款人手机号
            mode.getProprietary().setPayeeMobile(mCcvepayeeMobile.getEtDesc().getText().toString());
        }
        return mode;
    }

    @Override
    public EvaluationFollowNoPurchaseModel buildFollowNoPurchase(EvaluationFollowNoPurchaseModel model) {
        // Copies only the four plain-follow fields. The purchase status is not read from the
        // widgets; the status picker stores it through presenter.setPurchaseStatus. The visit time
        // is the label text written by the visit-date picker, so it holds the cell's initial text
        // until a date is picked.
        if (model != null) {
            model.setAssessPrice(mCcveEvaluatePrice.getEtDesc().getText().toString());
            model.setCompanyId(companyId);
            model.setVisitTime(mCcveVisitDate.getTvDesc().getText().toString());
            model.setRemark(mEtRemark.getText().toString());
        }
        return model;
    }

    @Override
    public void showFollowResult(boolean succeed, String msg) {
        // On success it posts EventRefreshEvaluateList on the default EventBus, so subscribers get
        // a refresh event, and then closes the screen. On failure only the warning toast is shown
        // and the form stays as filled.
        if (succeed) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_success);
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            finish();
        } else {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }
    }

    // status "4" shows the purchase fields instead of evaluate price and visit date
    private void updateLayoutByStatus(String status) {
        // "4".equals(status) is false for null, so a missing status shows the plain-follow layout.
        if ("4".equals(status)) {
            mCcveEvaluatePrice.setVisibility(View.GONE);
            mCcveVisitDate.setVisibility(View.GONE);
            mLlPurchaseContainer.setVisibility(View.VISIBLE);
        } else {
            mCcveEvaluatePrice.setVisibility(View.VISIBLE);
            mCcveVisitDate.setVisibility(View.VISIBLE);
            mLlPurchaseContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRequestLoading() {
        showLoadingDialog();
    }

    @Override
    public boolean checkPurchaseStatus() {
        // Every check method has the same shape: it picks a message, toasts it with the warning
        // icon on failure and returns the verdict. They read the presenter's models, not the
        // widgets, so a value reaches them only after a build method or picker callback has stored
        // it.
        boolean result = true;
        String msg = null;
        if (TextUtils.isEmpty(presenter.getNoPurchaseModel().getPurchaseStatus())) {
            result = false;
            msg = "请选择评估状态";
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkRemark() {
        boolean result = false;
        String msg = null;
        // Chooses which model's remark to check from the presenter's current status, matching the
        // layout choice in updateLayoutByStatus. With "4" the remark is in the with-purchase
        // model's assess part; otherwise it is in the no-purchase model. Both build methods copy
        // mEtRemark, so the same text is checked either way.
        if (presenter.getPurchaseStatus().equals("4")) {
            if (TextUtils.isEmpty(presenter.getWithPurchaseModel().getAssess().getRemark())) {
                msg = "请填写备注";
            } else {
                result = true;
            }
        } else {
            if (TextUtils.isEmpty(presenter.getNoPurchaseModel().getRemark())) {
                msg = "请填写备注";
            } else {
                result = true;
            }
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkPurchaseType() {
        boolean result = true;
        String msg = null;

        // The only code in this file that fills this value is the purchase-type picker callback in
        // onViewClicked, so this fails until the user picks a type.
        if (TextUtils.isEmpty(presenter.getWithPurchaseModel().getAssess().getPurchaseType())) {
            result = false;
            msg = "请选择采购类型";
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkPurchasePrice() {
        boolean result = true;
        String msg = null;

        // Only emptiness is checked here; any non-empty text passes.
        if (TextUtils.isEmpty(presenter.getWithPurchaseModel().getAssess().getPurchasePrice())) {
            result = false;
            msg = "请填写采购价";
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkPurchaseTime() {
        boolean result = true;
        String msg = null;
        // TextUtils.isEmpty treats null and "" alike, so a cleared date label fails the same way
        // as a missing one.
        if (TextUtils.isEmpty(presenter.getWithPurchaseModel().getAssess().getPurchaseTime())) {
            result = false;
            msg = "请选择采购日期";
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkOwnerPhone() {
        boolean result = false;
        String msg = null;

        final String phone = presenter.getWithPurchaseModel().getProprietary().getMobile();
        // The owner phone is required. An empty value gets one message, and a value that does not
        // match regular_phone as a whole gets another, because String.matches anchors at both
        // ends. Only a full match passes.
        if (TextUtils.isEmpty(phone)) {
            msg = "请输入手机号";
        } else if (!phone.matches(getResources().getString(R.string.regular_phone))) {
            msg = "请输入正确的手机号";
        } else {
            result = true;
        }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    @Override
    public boolean checkPayeePhone() {
        boolean result = true;
        String msg = null;

        final String payeeMobile = presenter.getWithPurchaseModel().getProprietary().getPayeeMobile();
        // The payee phone is optional: null or empty passes at once, and only non-empty text must
        // fully match regular_phone. So "" returns true, while a non-empty value that does not
        // match returns false.
        if (!TextUtils.isEmpty(payeeMobile) )
            if (!payeeMobile.matches(getResources().getString(R.string.regular_phone))) {
                result = false;
                msg = "请输入正确的收款人手机号";
            }

        if (!result) {
            ToastHelper.getInstance(this).show(msg, R.mipmap.ic_warnning);
        }

        return result;
    }

    //跟进校验
    @Override
    public boolean isFollowValid() {
        boolean result = true;
        // The || chain stops at the first failing check, so at most one warning toast appears per
        // attempt. For example, with both the remark and the purchase price empty, only the remark
        // message is shown. For "4" the status check is skipped and the six purchase checks run in
        // the listed order; any other status runs only the status and remark checks.
        if (presenter.getPurchaseStatus().equals("4")) {
            if (!checkRemark() ||
                    !checkPurchaseType() || !checkPurchasePrice() || !checkPurchaseTime() || !checkOwnerPhone()
                    || !checkPayeePhone()) {
                result = false;
            }
        } else {
            if (!checkPurchaseStatus() || !checkRemark()) {
                result = false;
            }
        }
        return result;
    }

    //获取客户类型
    private String getCustomerType() {
        // The boxes are tested in order, so the first checked one wins. If none is checked, the
        // result falls back to "1", the same code as the default set in initView.
        return mCcveCustomerType.getCb1().isChecked() ? "1" :
                mCcveCustomerType.getCb2().isChecked() ? "2" :
                        mCcveCustomerType.getCb3().isChecked() ? "3" : "1";
    }

    @OnClick({R.id.evaluate_follow_ccve_evaluate_state, R.id.evaluate_follow_ccve_visit_date,
            R.id.evaluate_follow_ccve_purchase_type, R.id.evaluate_follow_ccve_purchase_date,
            R.id.evaluate_follow_tv_save})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. These ids must match both the @OnClick list and the
        // listeners the binder attaches.
        switch (view.getId()) {
            case R.id.evaluate_follow_ccve_evaluate_state:
                // Shows the status options from the shared base info. The callback's msg becomes
                // the cell's display text and value is the code stored on the presenter. The
                // layout switches at once, so choosing "4" reveals the purchase fields.
                EngineUtils.showOptionPicker(this, "评估状态", BaseInfoPresenter.getInstance().
                        getBaseInfo().getPurchaseStatus(false), new TextInputListener() {
                    @Override
                    public void onTextEntered(final String msg, final String value) {
                        mCcveEvaluateState.setDesc(msg);
                        presenter.setPurchaseStatus(value);
                        updateLayoutByStatus(value);
                    }
                });
                break;
            case R.id.evaluate_follow_ccve_purchase_type:
                EngineUtils.showOptionPicker(this, "采购类型", BaseInfoPresenter.getInstance().
                        getBaseInfo().getPurchaseType(false), new TextInputListener() {
                    @Override
                    public void onTextEntered(final String msg, final String value) {
                        mCcvePurchaseType.setDesc(msg);
                        // Writes the code straight into the with-purchase model, the only place
                        // checkPurchaseType reads it.
                        presenter.getWithPurchaseModel().getAssess().setPurchaseType(value);
                    }
                });
                break;
            case R.id.evaluate_follow_ccve_visit_date:
                // The visit time is kept only as label text formatted to the minute, which
                // buildFollowNoPurchase reads back from the label.
                EngineUtils.showFutureDatePicker(this, "回访时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcveVisitDate.setDesc(DateUtils.formatMinute(date));
                    }
                });
                break;
            case R.id.evaluate_follow_ccve_purchase_date:
                // Uses the birth-date style picker and the same day format as the preset in
                // initView, so a picked date replaces today's date in the label.
                EngineUtils.showBirthDatePicker(this, "采购日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        mCcvePurchaseDate.setDesc(DateUtils.formatYmd(date));
                    }
                });
                break;
            case R.id.evaluate_follow_tv_save:
                // Hands saving to the presenter, passing this activity as the FollowCallback whose
                // build and check methods are defined above.
                presenter.saveFollow(this);
                break;
            default:
                break;
        }
    }
}
