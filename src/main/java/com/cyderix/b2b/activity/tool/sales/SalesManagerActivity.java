/*
 * Shows a sales-order dashboard with a company header and six progress cells that count orders by
 * status, each of which opens a filtered web list when tapped. initData builds an
 * OrderManagerPresenterImpl with this activity as its view, asks it for sales data and reads the
 * shared base info from DataManager. The presenter answers through showSummary, which fills the
 * cells, and showStaffInfo, which fills the logo and company name. onViewClicked turns a tapped
 * cell into a status number, and openOrderList adds that number to the sales list address and
 * opens it in WebViewEnhanceActivity.
 */
package com.cyderix.b2b.activity.tool.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.StatusBarUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.OrderManagerPresenter;
import com.cyderix.b2b.presenter.impl.OrderManagerPresenterImpl;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.view.OrderManagerView;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.PurchaseMagModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.ui.widget.CustomerProgressView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class SalesManagerActivity extends CustomBaseActivity implements OrderManagerView {


    @Bind(R.id.sales_manager_v_status_bar)
    View mVStatusBar;
    @Bind(R.id.iv_sales_manager_avatar)
    ImageView mIvSalesAvatar;
    @Bind(R.id.tv_sales_manager_business_name)
    TextView mTvBusinessName;
    @Bind(R.id.lin_sales_manager_info_layout)
    LinearLayout mLinSalesInfoLayout;

    @Bind(R.id.cus_cell_sales_manager_all)
    CustomerProgressView mCusCellSalesAll;
    @Bind(R.id.cus_cell_sales_manager_paid)
    CustomerProgressView mCusCellSalesPaid;
    @Bind(R.id.cus_cell_sales_manager_pending)
    CustomerProgressView mCusCellSalesPending;
    @Bind(R.id.cus_cell_sales_manager_paying)
    CustomerProgressView mCusCellSalesPaying;
    @Bind(R.id.cus_cell_sales_manager_retired)
    CustomerProgressView mCusCellSalesRetired;
    @Bind(R.id.cus_cell_sales_manager_cancel)
    CustomerProgressView mCusCellSalesCancel;

    @Bind(R.id.sales_manager_titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.lin_sales_manager_layout)
    LinearLayout mSummaryLayout;

    /**
     * Built in initData; its constructor receives this activity, and its results come back through
     * the OrderManagerView callbacks below.
     */
    private OrderManagerPresenter presenter;
    /**
     * Base info read from DataManager in initData. It supplies the sales list address that every
     * cell tap depends on.
     */
    private RespBaseInfo baseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sales_manager);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The HTML font markup colours the title text white; the return icon goes in the left
        // slot, and this activity handles title button clicks.
        mTitlebar.setCenterView(1031, "<font color='#ffffff'>销售订单管理</font>", 0);
        mTitlebar.setLeftView(1012, null, R.mipmap.ic_return);
        mTitlebar.setOnTitleBtnClickListener(this);
        // The title bar background and the system status bar are both set transparent.
        mTitlebar.setTransparentBg(0);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new OrderManagerPresenterImpl(this);
        // Uses loadSalesData where the purchase screen uses loadPurchaseData; the two screens
        // differ only in what is loaded and where the cells lead.
        presenter.loadSalesData(this);
        baseInfo = DataManager.getInstance().getBaseInfo();
    }

    @OnClick({R.id.lin_sales_manager_info_layout, R.id.iv_sales_manager_avatar, R.id.cus_cell_sales_manager_all, R.id.cus_cell_sales_manager_paid, R.id.cus_cell_sales_manager_pending, R.id.cus_cell_sales_manager_paying, R.id.cus_cell_sales_manager_retired, R.id.cus_cell_sales_manager_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cus_cell_sales_manager_all:
                this.openOrderList(0);
                break;
            case R.id.cus_cell_sales_manager_paid:
                this.openOrderList(1);
                break;
            case R.id.cus_cell_sales_manager_pending:
                this.openOrderList(3);
                break;
            case R.id.cus_cell_sales_manager_paying:
                this.openOrderList(4);
                break;
            case R.id.cus_cell_sales_manager_retired:
                this.openOrderList(2);
                break;
            case R.id.cus_cell_sales_manager_cancel:
                this.openOrderList(5);
                break;
        }
    }

    private void openOrderList(int orderStatus) {
        // For example, tapping cancel passes 5, which yields the sales list value followed by
        // "?payStatus=5". The parameter name here is payStatus, not orderStatus as on the purchase
        // screen.
        WebViewEnhanceActivity.startWithUrl(this, baseInfo.getSalesList().getValue() + "?payStatus=" + orderStatus);
    }

    /**
     * Static launcher using an explicit Intent with no extras; callers pass any Context able to
     * start an activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SalesManagerActivity.class));
    }

    @Override
    public void showSummary(PurchaseMagModel data) {
        mSummaryLayout.setVisibility(View.VISIBLE);
        mCusCellSalesAll.setProgress(data.getAllOrderNum(), data.getAllOrderNum());
        mCusCellSalesPaid.setProgress(data.getAllOrderNum(), data.getPaidOrderNum());
        mCusCellSalesPending.setProgress(data.getAllOrderNum(), data.getUnPayOrderNum());
        mCusCellSalesPaying.setProgress(data.getAllOrderNum(), data.getPayingOrderNum());
        mCusCellSalesRetired.setProgress(data.getAllOrderNum(), data.getRetiredOrderNum());
        mCusCellSalesCancel.setProgress(data.getAllOrderNum(), data.getCancelOrderNum());
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo data) {
        // Only the first logo is shown, through its CDN name. A null or empty list skips the image
        // load and leaves the avatar untouched.
        List<PictureInfoModel> logoList = data.getLogo();
        if (logoList != null && logoList.size() > 0) {
            String logoUrl = logoList.get(0).getCdnName();
            ImageLoader.getInstance().displayImage(logoUrl, mIvSalesAvatar, R.mipmap.morentouxiang_new, R.mipmap.pic_failure, 200);
        }
        // The company name is set whatever the logo outcome was.
        mTvBusinessName.setText(data.getStaffBaseInfoVO().getCompanyName());
    }
}
