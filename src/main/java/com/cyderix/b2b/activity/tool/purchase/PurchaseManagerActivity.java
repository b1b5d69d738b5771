/*
 * Shows a purchase-order dashboard with a header for the company logo and name, and five progress
 * cells that count orders by status. initData creates an OrderManagerPresenterImpl bound to this
 * activity, starts the purchase data load and reads the shared base info from DataManager. The
 * presenter reports back through the OrderManagerView callbacks showSummary and showStaffInfo,
 * which fill the cells and the header. Tapping a status cell goes through onViewClicked to
 * openOrderList, which adds a status code to the purchase list address from that base info and
 * opens it in WebViewEnhanceActivity.
 */
package com.cyderix.b2b.activity.tool.purchase;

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

public class PurchaseManagerActivity extends CustomBaseActivity implements OrderManagerView {
    @Bind(R.id.iv_purchase_manager_avatar)
    ImageView mIvPurchaseAvatar;
    @Bind(R.id.tv_purchase_manager_business_name)
    TextView mTvBusinessName;
    @Bind(R.id.lin_purchase_manager_info_layout)
    LinearLayout mLinPurchaseInfoLayout;

    @Bind(R.id.cus_cell_purchase_manager_all)
    CustomerProgressView mCusCellPurchaseAll;
    @Bind(R.id.cus_cell_purchase_manager_paid)
    CustomerProgressView mCusCellPurchasePaid;
    @Bind(R.id.cus_cell_purchase_manager_pending)
    CustomerProgressView mCusCellPurchasePending;
    @Bind(R.id.cus_cell_purchase_manager_paying)
    CustomerProgressView mCusCellPurchasePaying;
    @Bind(R.id.cus_cell_purchase_manager_cancel)
    CustomerProgressView mCusCellPurchaseCancel;

    @Bind(R.id.purchase_manager_titlebar)
    TitleBarView mTitlebar;

    @Bind(R.id.lin_purchase_manager_layout)
    LinearLayout mSummaryLayout;


    /**
     * Created in initData with this activity as its view, so its results come back through
     * showSummary and showStaffInfo.
     */
    private OrderManagerPresenter presenter;
    /**
     * Read from DataManager in initData; openOrderList takes the purchase list address from it, so
     * it must be set before any cell is tapped.
     */
    private RespBaseInfo baseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_purchase_manager);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title string carries HTML font markup that colours it white. The left slot shows the
        // return icon, and this activity receives the title button clicks.
        mTitlebar.setCenterView(1031, "<font color='#ffffff'>采购订单管理</font>", 0);
        mTitlebar.setLeftView(1012, null, R.mipmap.ic_return);
        mTitlebar.setOnTitleBtnClickListener(this);
        // Both the title bar background and the system status bar are made transparent.
        mTitlebar.setTransparentBg(0);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new OrderManagerPresenterImpl(this);
        // Only the load is started here; the data reaches the screen through the view callbacks,
        // not through a return value.
        presenter.loadPurchaseData(this);
        baseInfo = DataManager.getInstance().getBaseInfo();
    }

    @OnClick({R.id.lin_purchase_manager_info_layout, R.id.iv_purchase_manager_avatar, R.id.cus_cell_purchase_manager_all, R.id.cus_cell_purchase_manager_paid, R.id.cus_cell_purchase_manager_pending, R.id.cus_cell_purchase_manager_paying, R.id.cus_cell_purchase_manager_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cus_cell_purchase_manager_all:
                this.openOrderList(0);
                break;
            case R.id.cus_cell_purchase_manager_paid:
                this.openOrderList(2);
                break;
            case R.id.cus_cell_purchase_manager_pending:
                this.openOrderList(1);
                break;
            case R.id.cus_cell_purchase_manager_paying:
                this.openOrderList(2);
                break;
            case R.id.cus_cell_purchase_manager_cancel:
                this.openOrderList(4);
                break;
        }
    }

    private void openOrderList(int orderStatus) {
        // For example, status 4 produces the purchase list value followed by "?orderStatus=4".
        // Nothing is escaped; the value is appended as is.
        WebViewEnhanceActivity.startWithUrl(this, baseInfo.getPurchaseList().getValue() + "?orderStatus=" + orderStatus);
    }

    /**
     * Static entry point that starts this screen from a given Context with a plain explicit Intent
     * and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PurchaseManagerActivity.class));
    }

    @Override
    public void showSummary(PurchaseMagModel data) {
        mSummaryLayout.setVisibility(View.VISIBLE);
        mCusCellPurchaseAll.setProgress(data.getAllOrderNum(), data.getAllOrderNum());
        mCusCellPurchasePaid.setProgress(data.getAllOrderNum(), data.getPaidOrderNum());
        mCusCellPurchasePending.setProgress(data.getAllOrderNum(), data.getUnPayOrderNum());
        mCusCellPurchasePaying.setProgress(data.getAllOrderNum(), data.getPayingOrderNum());
        mCusCellPurchaseCancel.setProgress(data.getAllOrderNum(), data.getCancelOrderNum());
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo data) {
        // Only the first logo's CDN name is used. With a null or empty list the avatar call is
        // skipped and the image view keeps whatever it showed before.
        List<PictureInfoModel> logoList = data.getLogo();
        if (logoList != null && logoList.size() > 0) {
            String logoUrl = logoList.get(0).getCdnName();
            ImageLoader.getInstance().displayImage(logoUrl, mIvPurchaseAvatar, R.mipmap.morentouxiang_new, R.mipmap.pic_failure, 200);
        }
        // The company name is set whether or not a logo was found.
        mTvBusinessName.setText(data.getStaffBaseInfoVO().getCompanyName());
    }


}
