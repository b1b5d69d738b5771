/*
 * Shows one car's sale order read-only and offers two actions: returning the car and editing the
 * order. loadData reads the car id from the launch intent, creates a SaleCarPresenter with it and
 * attaches this screen as its callback. The detail arrives through showSaleCarDetail, which writes
 * payment state, car summary, price and loan terms, sales data, and customer and payee data into
 * the bound views. Click handlers read back the detail the presenter holds. A successful return
 * posts a list-refresh event and closes the screen.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.SaleCarCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.SaleCarPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewActivity;
import com.cyderix.b2b.ui.widget.CancelOrderDia;
import com.cyderix.b2b.ui.widget.CusCellShowInfo;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 销售信息展示页面
 */

public class SaleOrderActivity extends CustomBaseActivity implements SaleCarCallback {

    @Bind(R.id.sale_order_tv_pay_state)
    TextView mTvPayState;
    @Bind(R.id.sale_order_tv_pay_date)
    TextView mTvPayDate;
    @Bind(R.id.sale_order_tv_cancel_reason_desc)
    TextView mTvCancelReasonDesc;
    @Bind(R.id.sale_order_tv_cancel_reason)
    TextView mTvCancelReason;
    @Bind(R.id.sale_order_layout_pay_state)
    RelativeLayout mLayoutPayState;
    @Bind(R.id.sale_order_iv_pic)
    ImageView mIvPic;
    @Bind(R.id.sale_order_tv_title)
    TextView mTvTitle;
    @Bind(R.id.sale_order_tv_license)
    TextView mTvLicense;
    @Bind(R.id.sale_order_tv_owner)
    TextView mTvOwner;
    @Bind(R.id.sale_order_ccsi_strike_price_double)
    CusCellShowInfo mCcsiStrikePriceDouble;
    @Bind(R.id.sale_order_ccsi_reserve_price)
    CusCellShowInfo mCcsiReservePrice;
    @Bind(R.id.sale_order_ccsi_pay_type)
    CusCellShowInfo mCcsiPayType;
    /**
     * Shown or hidden in showSaleCarDetail by pay type; hidden only when the pay type is "1".
     */
    @Bind(R.id.sale_order_layout_mortgage)
    ViewGroup mLayoutMortgage;
    @Bind(R.id.sale_order_ccsi_mortgage_company)
    CusCellShowInfo mCcsiMortgageCompany;
    @Bind(R.id.sale_order_ccsi_down_payment)
    CusCellShowInfo mCcsiDownPayment;
    @Bind(R.id.sale_order_ccsi_mortgage_amount)
    CusCellShowInfo mCcsiMortgageAmount;
    @Bind(R.id.sale_order_ccsi_mortgage_total_stage_number)
    CusCellShowInfo mCcsiMortgageTotalStageNumber;
    @Bind(R.id.sale_order_ccsi_repayment_amount_per_month)
    CusCellShowInfo mCcsiRepaymentAmountPerMonth;
    @Bind(R.id.sale_order_ccsi_insurance_company)
    CusCellShowInfo mCcsiInsuranceCompany;
    @Bind(R.id.sale_order_ccsi_transfer)
    CusCellShowInfo mCcsiTransfer;
    @Bind(R.id.sale_order_ccsi_sales_type)
    CusCellShowInfo mCcsiSalesType;
    @Bind(R.id.sale_order_ccsi_sales_man)
    CusCellShowInfo mCcsiSalesMan;
    @Bind(R.id.sale_order_ccsi_sale_date)
    CusCellShowInfo mCcsiSaleDate;
    /**
     * The three CusCellViewEnhance fields are the clickable cells routed to onViewClicked; the
     * CusCellShowInfo cells only display text.
     */
    @Bind(R.id.sale_order_ccsi_other_fee)
    CusCellViewEnhance mCcveOtherFee;
    @Bind(R.id.sale_order_ccsi_customer_type)
    CusCellShowInfo mCcsiCustomerType;
    @Bind(R.id.sale_order_ccsi_name)
    CusCellShowInfo mCcsiName;
    @Bind(R.id.sale_order_ccsi_mobile)
    CusCellShowInfo mCcsiMobile;
    @Bind(R.id.sale_order_ccsi_source)
    CusCellShowInfo mCcsiSource;
    @Bind(R.id.sale_order_ccsi_identity_no)
    CusCellShowInfo mCcsiIdentityNo;
    @Bind(R.id.sale_order_ccsi_address)
    CusCellShowInfo mCcsiAddress;
    @Bind(R.id.sale_order_ccsi_payee)
    CusCellShowInfo mCcsiPayee;
    @Bind(R.id.sale_order_ccsi_opening_bank)
    CusCellShowInfo mCcsiOpeningBank;
    @Bind(R.id.sale_order_ccsi_bank_card_number)
    CusCellShowInfo mCcsiBankCardNumber;
    @Bind(R.id.sale_order_ccsi_other_account)
    CusCellShowInfo mCcsiOtherAccount;
    @Bind(R.id.sale_order_ccsi_material_pictrue)
    CusCellViewEnhance mCcsiMaterialPictrue;
    @Bind(R.id.sale_order_ccsi_remark)
    CusCellViewEnhance mCcsiRemark;
    @Bind(R.id.sale_order_tv_return_car)
    TextView mTvReturnCar;
    @Bind(R.id.sale_order_tv_edit)
    TextView mTvEdit;


    /**
     * Created in loadData and null until then; onViewClicked and eventRefresh both rely on
     * loadData having run.
     */
    private SaleCarPresenter mPresenter;
    /**
     * Compared against the sales order's pay status in showSaleCarDetail. Any other value,
     * including null, leaves the pay-date text unchanged.
     */
    private static final String PAY_STATUS_PAID = "1";
    private static final String PAY_STATUS_RETURNED = "2";


    /**
     * carId is stored under the key that loadData reads back, so the two strings must stay
     * identical. FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an existing
     * instance of this screen in the task, so repeated launches do not pile up copies.
     */
    public static void start(Context context, String carId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("car_detail_id_key", carId);
        intent.setClass(context, SaleOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id bound above, since each binding is required.
        setContentLayout(R.layout.activity_sale_order);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setCenterItem(TitleBarView.CENTER_TEXT, "销售订单", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Null if the extra is missing, and passed on unchanged.
        String carId = getIntent().getStringExtra("car_detail_id_key");
        // 3121 is the same value the edit action later passes to SaleCarActivity.startByDetailId.
        mPresenter = new SaleCarPresenter(this, carId, 3121);
        // After this the presenter can call this screen's callback methods; loadData requests
        // nothing else directly.
        mPresenter.attachView(this);
    }


    @Override
    public void showRequestLoading() {
        showLoadingDialog();
    }

    /**
     * The SaleCarCallback validation hooks give fixed answers here, and this screen has no input
     * fields. Strike price, name and mobile report false; payee mobile (below) reports true.
     */
    @Override
    public boolean checkStrikePrice() {
        return false;
    }

    @Override
    public boolean checkName() {
        return false;
    }

    @Override
    public boolean checkMobile() {
        return false;
    }

    @Override
    public boolean checkPayeeMobile() {
        return true;
    }

    @Override
    public void showSaleCarDetail(SaleCarDetailModel saleCarDetailModel) {
        // Both cancel-reason views are hidden first, so a detail delivered again with another
        // status does not keep them visible from an earlier returned order.
        mTvCancelReasonDesc.setVisibility(View.GONE);
        mTvCancelReason.setVisibility(View.GONE);

        // The constant is the receiver of equals, so a null pay status falls through both
        // branches. For a paid order the pay-date view shows the strike price, so 12.5 becomes
        // "12.5万元".
        if (PAY_STATUS_PAID.equals(saleCarDetailModel.getSalesOrder().getPayStatus())) {
            mTvPayDate.setText(String.format("%s万元", saleCarDetailModel.getSalesOrder().getStrikePriceDouble()));
        } else if (PAY_STATUS_RETURNED.equals(saleCarDetailModel.getSalesOrder().getPayStatus())) {
            // For a returned order, the reason views are shown, the return date is formatted from
            // milliseconds and the return reason is filled in.
            mTvCancelReasonDesc.setVisibility(View.VISIBLE);
            mTvCancelReason.setVisibility(View.VISIBLE);
            mTvPayDate.setText(DateUtils.formatMillisDate(saleCarDetailModel.getSalesOrder().getSalesReturnDate()));
            mTvCancelReason.setText(saleCarDetailModel.getSalesOrder().getSalesReturnReason());
        }

        // Set for every status, including ones neither branch handles.
        mTvPayState.setText(saleCarDetailModel.getSalesOrder().getPayStatusName());

        GlideImageLoader.getInstance().loadDefaultImage(saleCarDetailModel.getCarInfo().getHeadImage(), mIvPic);

        mTvTitle.setText(saleCarDetailModel.getCarInfo().getBrandDescription());
        // %s writes the text "null" for a null value, so a missing field shows as "null万公里" rather
        // than blank.
        mTvLicense.setText(String.format("%s上牌  |  %s万公里",
                saleCarDetailModel.getCarInfo().getFirstLicenseTag(),
                saleCarDetailModel.getCarInfo().getOdographNum()));
        mTvOwner.setText(String.format("车主: %s  |  评估师: %s",
                saleCarDetailModel.getCarInfo().getMotormaster(),
                saleCarDetailModel.getCarInfo().getStaffName()));

        // The strike price is shown in 万元, while the reserve price, down payment, loan amount and
        // monthly repayment use 元.
        mCcsiStrikePriceDouble.setDesc(String.format("%s万元", saleCarDetailModel.getSalesOrder().getStrikePriceDouble()));
        mCcsiReservePrice.setDesc(String.format("%s元", saleCarDetailModel.getSalesOrder().getReservePrice()));
        mCcsiPayType.setDesc(String.format("%s", saleCarDetailModel.getSalesOrder().getPayTypeName()));
        // The mortgage group is visible for every pay type except "1", null included. The loan
        // cells below are filled whatever the visibility.
        mLayoutMortgage.setVisibility(!"1".equals(saleCarDetailModel.getSalesOrder().getPayType()) ? View.VISIBLE : View.GONE);
        mCcsiMortgageCompany.setDesc(String.format("%s", saleCarDetailModel.getSalesOrder().getMortgageCompany()));
        mCcsiDownPayment.setDesc(String.format("%s元", saleCarDetailModel.getSalesOrder().getDownPayment()));
        mCcsiMortgageAmount.setDesc(String.format("%s元", saleCarDetailModel.getSalesOrder().getMortgageAmount()));
        mCcsiMortgageTotalStageNumber.setDesc(String.format("%s期", saleCarDetailModel.getSalesOrder().getMortgageTotalStageNumber()));
        mCcsiRepaymentAmountPerMonth.setDesc(String.format("%s元", saleCarDetailModel.getSalesOrder().getRepaymentAmountPerMonth()));
        mCcsiInsuranceCompany.setDesc(String.format("%s", saleCarDetailModel.getSalesOrder().getInsuranceCompany()));
        mCcsiTransfer.setDesc(String.format("%s", saleCarDetailModel.getSalesOrder().getTransferName()));

        // These values go to setDesc without String.format, so a null reaches the cell as null
        // rather than as the text "null".
        mCcsiSalesType.setDesc(saleCarDetailModel.getSalesOrder().getSalesTypeName());
        mCcsiSalesMan.setDesc(saleCarDetailModel.getSalesOrder().getSalesManName());
        mCcsiSaleDate.setDesc(saleCarDetailModel.getSalesOrder().getSaleDateStr());
        mCcsiCustomerType.setDesc(String.format("%s", saleCarDetailModel.getCustomer().getCustomerTypeName()));

        mCcsiName.setDesc(saleCarDetailModel.getCustomer().getName());
        mCcsiMobile.setDesc(saleCarDetailModel.getCustomer().getMobile());
        mCcsiSource.setDesc(saleCarDetailModel.getCustomer().getSourceName());
        mCcsiIdentityNo.setDesc(saleCarDetailModel.getCustomer().getIdentityNo());
        mCcsiAddress.setDesc(saleCarDetailModel.getCustomer().getAddress());

        mCcsiPayee.setDesc(saleCarDetailModel.getCustomer().getPayee());
        mCcsiOpeningBank.setDesc(saleCarDetailModel.getCustomer().getOpeningBank());
        mCcsiBankCardNumber.setDesc(saleCarDetailModel.getCustomer().getBankCardNumber());
        mCcsiOtherAccount.setDesc(saleCarDetailModel.getCustomer().getOtherAccount());


    }

    @Override
    public void updateSaleCarDetail(SaleCarDetailModel saleCarDetailModel) {

    }

    @Override
    public void showSaleResult(boolean isSuccess) {
        // Both the toast text and its icon follow isSuccess.
        ToastHelper.with(this).show(isSuccess ? "退车成功" : "退车失败", isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        if (isSuccess) {
            // Every registered subscriber of EventRefreshEvaluateList receives this event before
            // the screen closes. On failure the screen stays open.
            EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
            finish();
        }
    }

    @OnClick({R.id.sale_order_ccsi_other_fee, R.id.sale_order_ccsi_material_pictrue, R.id.sale_order_ccsi_remark, R.id.sale_order_tv_return_car, R.id.sale_order_tv_edit})
    public void onViewClicked(View view) {
        // Dispatches on view id because the binder routes all five clickable views to this one
        // method.
        switch (view.getId()) {
            case R.id.sale_order_ccsi_other_fee:
                // Requires the presenter to already hold a detail, since getSaleCarDetail() and
                // getSalesOrder() are dereferenced directly. The six charge amounts are passed to
                // the other-fee screen in this order.
                OtherFeeDisplayActivity.start(this,
                        mPresenter.getSaleCarDetail().getSalesOrder().getMortgageServiceCharge(),
                        mPresenter.getSaleCarDetail().getSalesOrder().getCommercialInsuranceAmount(),
                        mPresenter.getSaleCarDetail().getSalesOrder().getCompulsoryInsuranceAmount(),
                        mPresenter.getSaleCarDetail().getSalesOrder().getInstallationAmount(),
                        mPresenter.getSaleCarDetail().getSalesOrder().getQualityGuaranteeAmount(),
                        mPresenter.getSaleCarDetail().getSalesOrder().getOtherAmount());
                break;
            case R.id.sale_order_ccsi_material_pictrue:
                // If the photo URL is null or empty, the click does nothing.
                if (!TextUtils.isEmpty(mPresenter.getSaleCarDetail().getUrl().getPurchaseInfoPhotoUrl())) {
                    WebViewActivity.start(this, mPresenter.getSaleCarDetail().getUrl().getPurchaseInfoPhotoUrl(), "资料照片");
                }
                break;
            case R.id.sale_order_ccsi_remark:
                // The same empty-URL rule applies to the remark page.
                if (!TextUtils.isEmpty(mPresenter.getSaleCarDetail().getUrl().getSalesDescriptionUrl())) {
                    WebViewActivity.start(this, mPresenter.getSaleCarDetail().getUrl().getSalesDescriptionUrl(), "备注");
                }
                break;
            case R.id.sale_order_tv_return_car:
                // A new dialog is made on each click. The OK listener reads the reason and code
                // when it is pressed, not when the dialog is built.
                final CancelOrderDia cancelOrderDia = new CancelOrderDia(this);
                cancelOrderDia.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outcome comes back through showSaleResult.
                        mPresenter.returnCar(SaleOrderActivity.this, cancelOrderDia.getReason(), cancelOrderDia.getReasonCode());
                    }
                });
                cancelOrderDia.show();
                break;
            case R.id.sale_order_tv_edit:
                // Starts SaleCarActivity with the order id from the presenter and the same 3121
                // value used in loadData.
                SaleCarActivity.startByDetailId(this,
                        mPresenter.getOrderId(),
                        3121);
                break;
        }
    }

    @Override
    public void showSaleCar(RespSaleCarModel model) {

    }

    /**
     * Delivered on the main thread. Re-attaches the presenter to this view; a null event is
     * ignored. showSaleResult posts this same event type just before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList event) {
        if (event != null) {
            mPresenter.attachView(this);
        }
    }
}
