/*
 * A form screen that collects a new customer's basic details, purchase demand, sale demand and
 * first follow-up record, then saves them through CustomerSavePresenter. The presenter owns a
 * CustomerInfoModel. Picker callbacks and onActivityResult write selected ids into that model as
 * soon as a choice is made, while prepareCustomerInfo copies the typed text from the views into it
 * on demand. presenter stays null until loadData runs, so isEdited and every handler that touches
 * the model depend on loadData having run first. Several rows share a request code, so the flags
 * isBuyCarType, isVisitedTipArea and notifyAppraiser are set just before launching and decide
 * where the returning result is written.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.TimePickerView;
import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.CustomerInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerInfoView;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.CustomerSavePresenter;
import com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.Date;
import java.util.Locale;

public class AddCustomerActivity extends CustomEditBaseActivity implements CustomerInfoView {
    /**
     * Customer-info cells. Name, mobile, weixin and address take typed text that
     * prepareCustomerInfo reads. Source and area open other screens and write ids into the model
     * from onActivityResult.
     */
    @Bind(R.id.add_customer_ccve_user_name)
    CusCellViewEnhance mCcveUserName;
    @Bind(R.id.add_customer_ccve_user_mobile)
    CusCellViewEnhance mCcveUserMobile;
    @Bind(R.id.add_customer_ccve_user_gender)
    CusCellViewEnhance mCcveUserGender;
    @Bind(R.id.add_customer_ccve_user_weixin)
    CusCellViewEnhance mCcveUserWeixin;
    @Bind(R.id.add_customer_ccve_user_form_source)
    CusCellViewEnhance mCcveUserFormSource;
    @Bind(R.id.add_customer_ccve_user_from_area)
    CusCellViewEnhance mCcveUserFromArea;
    @Bind(R.id.add_customer_ccve_user_detail_address)
    CusCellViewEnhance mCcveUserDetailAddress;

    /**
     * Buy-demand section. The header toggles the content container, the two budget fields are
     * typed, and every other row is filled through a picker or a selection screen.
     */
    @Bind(R.id.add_customer_layout_buy_car_title)
    RelativeLayout mLayoutBuyCarTitle;
    @Bind(R.id.add_customer_layout_buy_car_content)
    LinearLayout mLayoutBuyCarContent;
    @Bind(R.id.add_customer_et_payment_min_price)
    EditText mEtPaymentMinPrice;
    @Bind(R.id.add_customer_et_payment_max_price)
    EditText mEtPaymentMaxPrice;
    @Bind(R.id.add_customer_ccve_buy_car_style)
    CusCellViewEnhance mCcveBuyCarStyle;
    @Bind(R.id.add_customer_ccve_buy_car_type)
    CusCellViewEnhance mCcveBuyCarType;
    @Bind(R.id.add_customer_ccve_buy_car_color)
    CusCellViewEnhance mCcveBuyCarColor;
    @Bind(R.id.add_customer_ccve_buy_car_mileage)
    CusCellViewEnhance mCcveBuyCarMileage;
    @Bind(R.id.add_customer_ccve_buy_car_discharge)
    CusCellViewEnhance mCcveBuyCarDischarge;
    @Bind(R.id.add_customer_ccve_buy_car_gearbox)
    CusCellViewEnhance mCcveBuyCarGearbox;
    @Bind(R.id.add_customer_ccve_buy_intention_car)
    CusCellViewEnhance mCcveBuyIntentionCar;

    /**
     * Sell-demand section. Mileage, plate number and price are typed. Car type, license time and
     * the appraiser are chosen through pickers.
     */
    @Bind(R.id.add_customer_layout_sell_car_title)
    RelativeLayout mLayoutSellCarTitle;
    @Bind(R.id.add_customer_layout_sell_car_content)
    LinearLayout mLayoutSellCarContent;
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
    @Bind(R.id.add_customer_tv_sell_car_remark_text)
    TextView mTvSellCarRemarkText;
    @Bind(R.id.add_customer_ccve_sell_notify_appraiser)
    CusCellViewEnhance mCcveSellNotifyAppraiser;

    /**
     * Contact-record section. isFollowupValid requires the follow type and customer level that
     * these rows set.
     */
    @Bind(R.id.add_customer_layout_contact_record_title)
    RelativeLayout mLayoutContactRecordTitle;
    @Bind(R.id.add_customer_layout_contact_record_content)
    LinearLayout mLayoutContactRecordContent;
    @Bind(R.id.add_customer_ccve_contact_way)
    CusCellViewEnhance mCcveContactWay;
    @Bind(R.id.add_customer_ccve_customer_level)
    CusCellViewEnhance mCcveCustomerLevel;
    @Bind(R.id.add_customer_ccve_result)
    CusCellViewEnhance mCcveResult;
    @Bind(R.id.add_customer_ccve_visited_tip)
    CusCellViewEnhance mCcveVisitedTip;
    @Bind(R.id.add_customer_et_sell_notes)
    EditText mEtSellNotes;
    @Bind(R.id.add_customer_et_sell_notes_count)
    TextView mEtSellNotesCount;

    /**
     * Company is display-only. The staff row lets the user replace the default follow user taken
     * from the login info.
     */
    @Bind(R.id.add_customer_ccve_company)
    CusCellViewEnhance mCcveCompany;
    @Bind(R.id.add_customer_ccve_staff)
    CusCellViewEnhance mCcveStaffName;

    /**
     * Buy-side license date labels. Their picker callbacks write epoch-millisecond strings into
     * the purchase demand.
     */
    @Bind(R.id.add_customer_tv_buy_car_license_start_time)
    TextView mTvBuyCarLicenseStartTime;
    @Bind(R.id.add_customer_tv_buy_car_license_end_time)
    TextView mTvBuyCarLicenseEndTime;

    /**
     * Routes results for request 1360, because the buy and sell car-type rows both launch
     * CarSelectActivity with that code. true sends the brand, series and model to the purchase
     * demand, and false sends them to the sale demand.
     */
    private boolean isBuyCarType = true;
    // 地区选择结果是否用于回访提醒
    private boolean isVisitedTipArea = false;

    /**
     * Set on the click for either the appraiser row or the staff row, which share request 1768.
     * onActivityResult uses it to store the chosen person as the sale assessor or as the follow
     * user.
     */
    private boolean notifyAppraiser;
    /**
     * Created in loadData. Until then any access to the customer model would fail on null.
     */
    private CustomerSavePresenter presenter = null;
    /**
     * Stays empty unless the login info includes staff details. prepareCustomerInfo copies it into
     * every model it fills.
     */
    private String companyId = "";

    /**
     * Only the layout is set here. View setup and defaults live in initView and loadData, which
     * this class never calls itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_customer);
    }

    @Override
    public boolean isEdited() {
        // Typed text is copied into the presenter's model first, so edits that exist only in the
        // views still count. The model's own isEdited decides the final answer.
        CustomerInfoModel infoModel = prepareCustomerInfo(presenter.getCustomerInfo());
        return infoModel.isEdited();
    }

    @Override
    public void loadData() {
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "添加客户", 0);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);

        // The model this screen fills is the one the presenter holds, so it must exist before the
        // defaults below are written into it.
        presenter = new CustomerSavePresenter(this);

        // Company and default staff come from the logged-in account. If the login info, its
        // account detail or its staff info is null, companyId stays empty and the company and
        // staff rows keep whatever text the layout gives them.
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (null != loginInfo && null != loginInfo.getPaiAccountDetail()) {
            StaffBaseInfoModel staffBaseInfo = loginInfo.getPaiAccountDetail().getStaffBaseInfoVO();
            if (null != staffBaseInfo) {
                companyId = staffBaseInfo.getCompanyId();
                mCcveCompany.setDesc(staffBaseInfo.getCompanyName());
                mCcveStaffName.setDesc(staffBaseInfo.getStaffName());
                // The staff id becomes the default follow user. Picking another person through the
                // staff row overwrites it when request 1768 returns.
                presenter.getCustomerInfo().setFollowUserId(staffBaseInfo.getStaffId());
            }
        }

        // 默认选项
        presenter.getCustomerInfo().getCustomer().setGender("1");
        // Each contact-record default sets both the shown name and the id "1" in the model, so
        // isFollowupValid passes unless a picker later returns an empty id. The gender "1" set above
        // matches the checkbox checked in initView.
        mCcveContactWay.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getFollowTypeName("1"));
        presenter.getCustomerInfo().getFollowup().setFollowType("1");
        mCcveCustomerLevel.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerLevelName("1"));
        presenter.getCustomerInfo().getFollowup().setCustomerLevel("1");
        mCcveResult.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getFollowStateName("1"));
        presenter.getCustomerInfo().getFollowup().setProcess("1");
    }

    @Override
    public void initView(View decorView) {
        super.initView(decorView);
        // Relies on the first child of the contact-record header being its title TextView.
        // Html.fromHtml appends a red asterisk to the existing title, marking the section whose
        // fields isFollowupValid checks.
        TextView tvLayoutContactRecordTitle = (TextView) mLayoutContactRecordTitle.getChildAt(0);
        tvLayoutContactRecordTitle.setText(Html.fromHtml(tvLayoutContactRecordTitle.getText() + " <font color='#d0021b'>*</font>"));

        // prepareCustomerInfo maps a checked Cb3 to "0" and any other state to "1". Starting with
        // Cb2 checked therefore yields "1" unless the user switches.
        mCcveUserGender.getCb2().setChecked(true);

        // These caps limit how much can be typed. They do not validate format; the mobile pattern
        // is checked later in isCustomerValid.
        mCcveUserName.setMaxLength(6);
        mCcveUserMobile.setMaxLength(11);
        mCcveUserMobile.setEtRange(2, R.string.input_type_3);
        mCcveUserWeixin.setMaxLength(13);
        mCcveUserDetailAddress.setMaxLength(30);

        mCcveSellCarMileage.setEtRange(2, R.string.input_type_1);
        // Mileage, both budgets and the sell price all use a RegexTextWatcher with the same
        // regular_double pattern from resources. Changing that one string changes the filter on
        // all four fields.
        mCcveSellCarMileage.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSellCarMileage.getEtDesc(), getResources().getString(R.string.regular_double)));

        mEtPaymentMinPrice.addTextChangedListener(new RegexTextWatcher(mEtPaymentMinPrice, getResources().getString(R.string.regular_double)));
        mEtPaymentMaxPrice.addTextChangedListener(new RegexTextWatcher(mEtPaymentMaxPrice, getResources().getString(R.string.regular_double)));

        mCcveSellCarPrice.setEtRange(2, R.string.input_type_1);
        mCcveSellCarPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveSellCarPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCcveSellCarNumber.setMaxLength(12);
    }

    @OnTextChanged(value = R.id.add_customer_et_sell_notes, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSellEditNotesTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over a fixed 100. For example, 37 typed characters read 37/100.
        // The text itself is not limited by this handler.
        mEtSellNotesCount.setText(String
                .format(Locale.getDefault(), "%d/100", s.length()));
    }

    @OnClick({
            R.id.add_customer_layout_buy_car_title,
            R.id.add_customer_layout_sell_car_title,
            R.id.add_customer_layout_contact_record_title,
    })
    public void onParentTabClick(View view) {
        // Stays false for an id outside the three cases. Such a click changes no section's
        // visibility but still gets the collapsed styling below.
        boolean changeToOpen = false;

        switch (view.getId()) {
            case R.id.add_customer_layout_buy_car_title:
                // The section opens when its content was not VISIBLE before the click, whether it
                // was GONE or INVISIBLE. A visible section collapses to GONE.
                changeToOpen = mLayoutBuyCarContent.getVisibility() != View.VISIBLE;
                mLayoutBuyCarContent.setVisibility(changeToOpen ? View.VISIBLE : View.GONE);
                break;
            case R.id.add_customer_layout_sell_car_title:
                changeToOpen = mLayoutSellCarContent.getVisibility() != View.VISIBLE;
                mLayoutSellCarContent.setVisibility(changeToOpen ? View.VISIBLE : View.GONE);
                break;
            case R.id.add_customer_layout_contact_record_title:
                changeToOpen = mLayoutContactRecordContent.getVisibility() != View.VISIBLE;
                mLayoutContactRecordContent.setVisibility(changeToOpen ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }

        // The header layout must have the toggle label as child 1 and a second TextView as child
        // 2, shown only while the section is open. Any other arrangement breaks these casts.
        RelativeLayout tabLayout = (RelativeLayout) view;
        TextView leftView = (TextView) tabLayout.getChildAt(1);
        TextView rightView = (TextView) tabLayout.getChildAt(2);
        // In the collapsed state the label offers to expand and shows the downward arrow.
        if (!changeToOpen) {
            leftView.setText("展开");// 收起
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_bottom_arrow);// 收起
            // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow is
            // sized to its intrinsic width and height before being placed on the right.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            leftView.setCompoundDrawables(null, null, rightDrawable, null);// 图片显示在右侧

            rightView.setVisibility(View.GONE);
        } else {
            // In the open state the label offers to collapse, the arrow points up, and the second
            // child becomes visible.
            leftView.setText("收起");
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_top_arrow);// 展开
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            leftView.setCompoundDrawables(null, null, rightDrawable, null);// 图片显示在右侧

            rightView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({
            //1,客户信息部分
            R.id.add_customer_ccve_user_form_source,
            R.id.add_customer_ccve_user_from_area,
            //2,购车部分
            R.id.add_customer_tv_buy_car_license_start_time,
            R.id.add_customer_tv_buy_car_license_end_time,
            R.id.add_customer_ccve_buy_car_type,
            R.id.add_customer_ccve_buy_car_style,
            R.id.add_customer_ccve_buy_car_color,
            R.id.add_customer_ccve_buy_car_mileage,
            R.id.add_customer_ccve_buy_car_discharge,
            R.id.add_customer_ccve_buy_car_gearbox,
            //3,卖车部分
            R.id.add_customer_ccve_sell_car_type,
            R.id.add_customer_ccve_sell_car_license_time,
            R.id.add_customer_ccve_sell_notify_appraiser,
            //4,联系信息部分
            R.id.add_customer_ccve_contact_way,
            R.id.add_customer_ccve_customer_level,
            R.id.add_customer_ccve_result,
            R.id.add_customer_ccve_visited_tip,
            R.id.add_customer_ccve_staff,
            //5,Bottom Button
            R.id.add_customer_tv_save,
    })
    public void onChildTabClick(View view) {
        // Fetched once per click. Only the discharge and gearbox cases use this local; the other
        // pickers call getBaseInfo again themselves.
        RespBaseInfo baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        switch (view.getId()) {
            case R.id.add_customer_ccve_user_form_source:
                // Request 1766 returns to the customer-source branch of onActivityResult.
                CustomerFromActivity.start(AddCustomerActivity.this, 1766);
                break;
            case R.id.add_customer_ccve_user_from_area:
                // The area row and the visited-tip row both use request 1301. The flag set just
                // before launching tells onActivityResult which cell and which model field receive
                // the chosen area.
                isVisitedTipArea = false;
                SelectAreaActivity.start(AddCustomerActivity.this, true, 1301);
                break;
            case R.id.add_customer_ccve_visited_tip:
                isVisitedTipArea = true;
                SelectAreaActivity.start(AddCustomerActivity.this, true, 1301);
                break;
            // The analytics event is sent before any checking. It is recorded even when validation
            // then fails.
            case R.id.add_customer_tv_save:
                EventReporter.onEvent(this, "Home_client_save");
                presenter.checkAndSave(this);
                break;
            case R.id.add_customer_tv_buy_car_license_start_time://购车初始上牌时间
                AppUtil.hideSoftInput(AddCustomerActivity.this, mTvBuyCarLicenseStartTime);
                // The callback converts the chosen date to epoch milliseconds as a string. For
                // example, 1970-01-02 00:00 UTC is stored as "86400000", while the label shows the
                // formatted date.
                EngineUtils.showBirthYearMonthPicker(view.getContext(), "", new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvBuyCarLicenseStartTime.setText(DateUtils.formatYmd(date));
                        presenter.getCustomerInfo().getPurchaseDemand().setRegistrationStartDate(String.valueOf(date.getTime()));
                    }
                });
                break;
            case R.id.add_customer_tv_buy_car_license_end_time://购车结束上牌时间
                AppUtil.hideSoftInput(AddCustomerActivity.this, mTvBuyCarLicenseEndTime);
                EngineUtils.showBirthYearMonthPicker(view.getContext(), "", new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvBuyCarLicenseEndTime.setText(DateUtils.formatYmd(date));
                        presenter.getCustomerInfo().getPurchaseDemand().setRegistrationEndDate(String.valueOf(date.getTime()));
                    }
                });
                break;
            case R.id.add_customer_ccve_sell_car_type://汽车品牌型号选择（卖车部分）
                // Must be set before launching, because the shared request 1360 carries no hint of
                // which row started it.
                isBuyCarType = false;
                CarSelectActivity.startForResult(AddCustomerActivity.this, 1360);
                break;
            case R.id.add_customer_ccve_sell_car_license_time://卖车首次上牌时间
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveSellCarLicenseTime);
                EngineUtils.showBirthYearMonthPicker(view.getContext(), "", new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mCcveSellCarLicenseTime.setDesc(DateUtils.formatYmd(date));
                        presenter.getCustomerInfo().getSaleDemand().setFirstRegistrationDate(String.valueOf(date.getTime()));
                    }

                });
                break;

            // Both rows open AppraiserListActivity with request 1768. Only the type key differs:
            // appraisers for the sell row and sales staff for the staff row.
            case R.id.add_customer_ccve_sell_notify_appraiser:
            case R.id.add_customer_ccve_staff:
                notifyAppraiser = view.getId() == R.id.add_customer_ccve_sell_notify_appraiser;
                AppraiserListActivity.start(AddCustomerActivity.this, 1768,
                        notifyAppraiser ? AppConstants.typeSelectAppraiserKey : AppConstants.typeSelectSaleKey,
                        AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.add_customer_ccve_contact_way:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveContactWay);
                // Option pickers return both the display text and an id. The text goes to the cell
                // and the id to the model, so the two stay paired.
                EngineUtils.showOptionPicker(view.getContext(), "", BaseInfoPresenter.getInstance().getBaseInfo().getFollowType(), new TextInputListener() {

                    @Override
                    public void onTextEntered(String text, String id) {
                        mCcveContactWay.setDesc(text);
                        presenter.getCustomerInfo().getFollowup().setFollowType(id);
                    }
                });
                break;
            case R.id.add_customer_ccve_customer_level:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveCustomerLevel);
                EngineUtils.showOptionPicker(view.getContext(), "", BaseInfoPresenter.getInstance().getBaseInfo().getCustomerLevels(), new TextInputListener() {

                    @Override
                    public void onTextEntered(String text, String id) {
                        mCcveCustomerLevel.setDesc(text);
                        presenter.getCustomerInfo().getFollowup().setCustomerLevel(id);
                    }
                });
                break;
            case R.id.add_customer_ccve_result:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveResult);
                EngineUtils.showOptionPicker(view.getContext(), "", BaseInfoPresenter.getInstance().getBaseInfo().getFollowDealStates(), new TextInputListener() {

                    @Override
                    public void onTextEntered(String text, String id) {
                        mCcveResult.setDesc(text);
                        presenter.getCustomerInfo().getFollowup().setProcess(id);
                    }
                });
                break;
            // The style screen returns under request 1767, which onActivityResult stores as
            // body-type ids.
            case R.id.add_customer_ccve_buy_car_style://车身结构
                CarStyleActivity.startForResult(AddCustomerActivity.this, 1767);
                break;
            case R.id.add_customer_ccve_buy_car_type://选择品牌型号(购车类型)
                isBuyCarType = true;
                CarSelectActivity.startForResult(AddCustomerActivity.this, 1360);
                break;
            case R.id.add_customer_ccve_buy_car_color://选择颜色
                // The color screen returns under request 1763.
                CarColorActivity.start(AddCustomerActivity.this, null, null, 1763, true);
                break;
            case R.id.add_customer_ccve_buy_car_mileage:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveResult);
                EngineUtils.showOptionPicker(view.getContext(), "", BaseInfoPresenter.getInstance().getBaseInfo().getCustomerMileage(), new TextInputListener() {

                    @Override
                    public void onTextEntered(String text, String id) {
                        mCcveBuyCarMileage.setDesc(text);
                        presenter.getCustomerInfo().getPurchaseDemand().setMileage(id);
                    }
                });
                break;
            case R.id.add_customer_ccve_buy_car_discharge:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveBuyCarDischarge);
                // Without base info no picker appears, and the click has no visible effect.
                if (null != baseInfo) {
                    EngineUtils.showOptionPicker(view.getContext(), "", baseInfo.getBlowdown(true), new TextInputListener() {

                        @Override
                        public void onTextEntered(String text, String id) {
                            mCcveBuyCarDischarge.setDesc(text);
                            presenter.getCustomerInfo().getPurchaseDemand().setDisplacement(id);
                        }
                    });
                }
                break;
            case R.id.add_customer_ccve_buy_car_gearbox:
                AppUtil.hideSoftInput(AddCustomerActivity.this, mCcveBuyCarGearbox);
                // Gearbox is filled the same way as discharge, using the base info fetched at the
                // top of the method.
                EngineUtils.showOptionPicker(view.getContext(), "", baseInfo.getGearbox(true), new TextInputListener() {

                    @Override
                    public void onTextEntered(String text, String id) {
                        mCcveBuyCarGearbox.setDesc(text);
                        presenter.getCustomerInfo().getPurchaseDemand().setGearbox(id);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled screen leaves both the cell and the model
        // unchanged. Dispatch is by request code alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1301) {
                String provinceId = data.getStringExtra("sel_prov_id");
                String areaId = data.getStringExtra("sel_area_id");
                String cityId = data.getStringExtra("sel_city_id");
                String provinceName = data.getStringExtra("sel_prov_name");
                String cityName = data.getStringExtra("sel_city_name");
                String areaName = data.getStringExtra("sel_area_name");

                // Names are joined with arrows. Province P, city C and area A show as P->C->A.
                String selectArea = new StringBuilder(provinceName).append("->").append(cityName).append("->").append(areaName).toString();
                if (isVisitedTipArea) {
                    mCcveVisitedTip.setDesc(selectArea);
                    // The model receives only the city id, while the cell shows the full path.
                    presenter.getCustomerInfo().getFollowup().setCallbackRemind(cityId);
                } else {
                    mCcveUserFromArea.setDesc(selectArea);
                    presenter.getCustomerInfo().getCustomer().setRegion(cityId);
                }
            } else if (requestCode == 1360) {
                String carBrandName = data.getStringExtra("key_car_brand_name");
                String carSeriesName = data.getStringExtra("key_car_serials_name");
                String tradeInCarTypeName = data.getStringExtra("key_car_model_name");
                String carBrandId = data.getStringExtra("key_car_brand_id");
                String carSeriesId = data.getStringExtra("key_car_serials_id");
                String tradeInCarTypeId = data.getStringExtra("key_car_model_id");

                if (isBuyCarType) {
                    // The cell shows only the model name, but all three ids go into the chosen
                    // demand.
                    mCcveBuyCarType.setDesc(tradeInCarTypeName);
                    presenter.getCustomerInfo().getPurchaseDemand().setBrandId(carBrandId);
                    presenter.getCustomerInfo().getPurchaseDemand().setSeriesId(carSeriesId);
                    presenter.getCustomerInfo().getPurchaseDemand().setMotorcycleTypeId(tradeInCarTypeId);
                } else {
                    mCcveSellCarType.setDesc(tradeInCarTypeName);
                    presenter.getCustomerInfo().getSaleDemand().setBrandId(carBrandId);
                    presenter.getCustomerInfo().getSaleDemand().setSeriesId(carSeriesId);
                    presenter.getCustomerInfo().getSaleDemand().setMotorcycleTypeId(tradeInCarTypeId);
                }
            } else if (requestCode == 1763) {
                String id = data.getStringExtra("car_color_id_key");
                String name = data.getStringExtra("car_color_key");
                String code = data.getStringExtra("car_color_id_key");
                // The display uses the car_color_key extra, and the model stores the value read
                // from car_color_id_key.
                mCcveBuyCarColor.setDesc(name);
                presenter.getCustomerInfo().getPurchaseDemand().setColor(code);
            } else if (requestCode == 1766) {
                String id = data.getStringExtra("key_customer_from_id");
                String name = data.getStringExtra("key_customer_from_name");
                mCcveUserFormSource.setDesc(name);
                // The customer source is stored as the id returned by the source screen, and its
                // name is shown in the cell.
                presenter.getCustomerInfo().getCustomer().setSource(id);
            } else if (requestCode == 1767) {
                // The car-style screen returns its result under the same extra keys as the
                // customer-source screen, so request 1767 also reads the key_customer_from_*
                // extras.
                String id = data.getStringExtra("key_customer_from_id");
                String name = data.getStringExtra("key_customer_from_name");
                mCcveBuyCarStyle.setDesc(name);
                presenter.getCustomerInfo().getPurchaseDemand().setBodyTypeIds(id);
            } else if (requestCode == 1768) {
                // notifyAppraiser still holds the value set by the last appraiser-or-staff click,
                // which tells this branch which row made the request.
                if (notifyAppraiser) {
                    mCcveSellNotifyAppraiser.setDesc(data.getStringExtra("appraiser_name_key"));
                    presenter.getCustomerInfo().getSaleDemand().setAssessor(data.getStringExtra("appraiser_id_key"));
                } else {
                    mCcveStaffName.setDesc(data.getStringExtra("appraiser_name_key"));
                    presenter.getCustomerInfo().setFollowUserId(data.getStringExtra("appraiser_id_key"));
                }
            }
        }
    }

    @Override
    public boolean isCustomerValid() {
        boolean result = false;
        // Reads the presenter's model, not the views, so it sees typed text only after
        // prepareCustomerInfo has copied it in. Checks run in order (name, empty mobile, mobile
        // pattern), and only the first failure shows a toast.
        if (TextUtils.isEmpty(presenter.getCustomerInfo().getCustomer().getName())) {
            ToastHelper.getInstance(AddCustomerActivity.this).show("请输入姓名", R.mipmap.ic_warnning);
        } else {
            String phoneOrMobile = presenter.getCustomerInfo().getCustomer().getMobile();
            if (TextUtils.isEmpty(phoneOrMobile)) {
                ToastHelper.getInstance(AddCustomerActivity.this).show("请输入电话号码", R.mipmap.ic_warnning);
            } else if (!phoneOrMobile.matches(getResources().getString(R.string.regular_phone))) {
                ToastHelper.getInstance(AddCustomerActivity.this).show("请输入正确的电话号码", R.mipmap.ic_warnning);
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean isFollowupValid() {
        boolean result = false;

        // Only the follow type and customer level are required. The process set by the result
        // picker is not checked here.
        if (TextUtils.isEmpty(presenter.getCustomerInfo().getFollowup().getFollowType())) {
            ToastHelper.getInstance(AddCustomerActivity.this).show("请选择沟通方式", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(presenter.getCustomerInfo().getFollowup().getCustomerLevel())) {
            ToastHelper.getInstance(AddCustomerActivity.this).show("请选择客户等级", R.mipmap.ic_warnning);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public boolean isInputValid() {
        // && short-circuits, so at most one warning toast appears. The follow-up checks run only
        // once the customer checks pass.
        return isCustomerValid() && isFollowupValid();
    }

    @Override
    public void showSaveResult(boolean success, final String customerId) {
        // Only failure is handled. The dialog says this customer has already been created and
        // offers to open its details using customerId. Success shows nothing from here.
        if (!success) {
            showConfirmDialog("", "该用户已经被创建，是否查看客户详情", "是", "否",
                    new DialogClickListener() {

                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            CustomerDetailActivity.start(AddCustomerActivity.this, customerId);
                        }
                    },
                    new DialogClickListener() {

                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    }, true, true);
        }

    }

    @Override
    public void showAddResult(boolean success, String customerId) {
        if (success) {
            ToastHelper.getInstance(AddCustomerActivity.this).show("操作成功", R.mipmap.ic_success);
            // Reads the extra that launch puts in, defaulting to 0 when it is absent. Only a
            // launch with position 1 opens the detail screen before this screen finishes.
            if (1 == getIntent().getIntExtra("add_customer_position", 0)) {
                CustomerDetailActivity.start(this, customerId);
            }
            finish();
        } else {
            ToastHelper.getInstance(AddCustomerActivity.this).show("操作失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public CustomerInfoModel prepareCustomerInfo(CustomerInfoModel model) {
        // A new model receives only the typed fields and companyId, not the picker ids. Those ids
        // exist only on the presenter's model.
        if (null == model) {
            model = new CustomerInfoModel();
        }
        // Returns the same object it was given when that object is non-null. Fields set by pickers
        // are left untouched, and each typed field is overwritten every call, including with empty
        // strings.
        model.setCompanyId(companyId);
        model.getCustomer().setName(mCcveUserName.getEtDesc().getText().toString());
        model.getCustomer().setMobile(mCcveUserMobile.getEtDesc().getText().toString());
        String selGender = mCcveUserGender.getCb3().isChecked() ? "0" : "1";
        model.getCustomer().setGender(selGender);
        model.getCustomer().setWechatId(mCcveUserWeixin.getEtDesc().getText().toString());
        model.getCustomer().setAddress(mCcveUserDetailAddress.getEtDesc().getText().toString());

        // Budgets are stored as the raw text, which is an empty string when blank. The regex
        // watcher only limits what can be typed.
        model.getPurchaseDemand().setBudgetMin(mEtPaymentMinPrice.getText().toString());
        model.getPurchaseDemand().setBudgetMax(mEtPaymentMaxPrice.getText().toString());

        // Sale-side text goes into the sale demand every time this method runs, even when the sell
        // section is collapsed.
        model.getSaleDemand().setMileage(mCcveSellCarMileage.getEtDesc().getText().toString());
        model.getSaleDemand().setLicensePlateNumber(mCcveSellCarNumber.getEtDesc().getText().toString());
        model.getSaleDemand().setRemark(mEtSellNotes.getText().toString());
        model.getSaleDemand().setPsychologicalPrice(mCcveSellCarPrice.getEtDesc().getText().toString());
        return model;
    }

    @Override
    public void onSaveStart() {
        // Paired with onSaveFinish, which dismisses the same loading dialog.
        showLoadingDialog();
    }

    @Override
    public void onSaveFinish() {
        dismissLoadingDialog();
    }

    /**
     * @param context
     * @param position 为1时保存成功后打开客户详情
     */
    public static void launch(Context context, int position) {
        // The only intent extra this screen reads is add_customer_position, and it is read in
        // showAddResult.
        Intent intent = new Intent(context, AddCustomerActivity.class);
        intent.putExtra("add_customer_position", position);
        context.startActivity(intent);
    }
}
