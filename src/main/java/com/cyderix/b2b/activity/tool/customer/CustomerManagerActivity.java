/*
 * Shows a summary of customer counts per state for the logged-in staff member's company and opens
 * a filtered customer list when a cell is tapped. initData creates the presenter and asks it for
 * the summary by company ID. The presenter reports back through showCustomerSummary and
 * showStaffInfo. The summary is reloaded on resume and whenever a follow-refresh event arrives,
 * and each tapped cell starts CustomerListActivity with its own type constant.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.CustomerPresenter;
import com.cyderix.b2b.presenter.impl.CustomerPresenterImpl;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.view.CustomerManagerView;
import com.cyderix.b2b.model.CustomerMagModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.ui.widget.CustomerProgressView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class CustomerManagerActivity extends CustomBaseActivity implements CustomerManagerView {

    @Bind(R.id.iv_customer_manager_avatar)
    ImageView mIvCustomerAvatar;
    @Bind(R.id.tv_customer_manager_business_name)
    TextView mTvBusinessName;
    @Bind(R.id.lin_customer_manager_customer_info_layout)
    LinearLayout mLinCustomerInfoLayout;
    @Bind(R.id.cus_cell_customer_manager_all_customer)
    CustomerProgressView mCusCellAllCustomer;
    @Bind(R.id.cus_cell_customer_manager_undistributed_customer)
    CustomerProgressView mCusCellUndistributedCustomer;
    @Bind(R.id.cus_cell_customer_manager_follow_customer)
    CustomerProgressView mCusCellFollowCustomer;
    @Bind(R.id.cus_cell_customer_manager_deal_customer)
    CustomerProgressView mCusCellDealCustomer;
    @Bind(R.id.cus_cell_customer_manager_fail_customer)
    CustomerProgressView mCusCellFailCustomer;
    @Bind(R.id.cus_cell_customer_manager_invalid_customer)
    CustomerProgressView mCusCellInvalidCustomer;
    @Bind(R.id.customer_manager_titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.lin_customer_manager_layout)
    LinearLayout mSummaryLayout;
    /**
     * Stays null until initData runs, and refreshSummary depends on it being set.
     */
    private CustomerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter only exists after initData, so this check skips the reload before then;
        // the first load comes from initData itself.
        if (presenter != null) {
            refreshSummary();
        }
    }

    @OnClick({R.id.iv_customer_manager_avatar, R.id.lin_customer_manager_customer_info_layout,
            R.id.cus_cell_customer_manager_all_customer, R.id.cus_cell_customer_manager_undistributed_customer,
            R.id.cus_cell_customer_manager_follow_customer, R.id.cus_cell_customer_manager_deal_customer,
            R.id.cus_cell_customer_manager_fail_customer, R.id.cus_cell_customer_manager_invalid_customer})
    public void onViewClicked(View view) {
        // The avatar and info layout are wired for clicks but do nothing. Any ID not listed falls
        // through with no action.
        switch (view.getId()) {
            case R.id.iv_customer_manager_avatar:
                break;
            case R.id.lin_customer_manager_customer_info_layout:
                break;
            case R.id.cus_cell_customer_manager_all_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_ALL);
                break;
            case R.id.cus_cell_customer_manager_undistributed_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_UNDISTRIBUTED);
                break;
            case R.id.cus_cell_customer_manager_follow_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_FOLLOWING);
                break;
            case R.id.cus_cell_customer_manager_deal_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_DEAL);
                break;
            case R.id.cus_cell_customer_manager_fail_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_FAIL);
                break;
            case R.id.cus_cell_customer_manager_invalid_customer:
                CustomerListActivity.start(this, AppConstants.CUSTOMER_TYPE_INVALID);
                break;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title is passed as HTML markup so it can carry a white font color.
        mTitlebar.setCenterView(1031, "<font color='#ffffff'>客户管理</font>", 0);
        mTitlebar.setLeftView(1012, null, R.mipmap.ic_return);
        // The activity itself receives the title bar's button clicks.
        mTitlebar.setOnTitleBtnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Passes this activity as the view, so results come back through the show methods below.
        presenter = new CustomerPresenterImpl(this);
        refreshSummary();
    }

    /**
     * Reads the company ID from the cached login info. If the login info, account detail or staff
     * info is null, no request is made and the screen keeps whatever it showed before.
     */
    private void refreshSummary() {
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null && loginInfo.getPaiAccountDetail() != null && loginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            presenter.loadSummary(loginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId(), this);
        }
    }

    /**
     * 显示客户信息摘要
     *
     * @param customerMagModel 客户信息摘要
     */
    @Override
    public void showCustomerSummary(CustomerMagModel customerMagModel) {
        // The summary layout becomes visible only once the first summary arrives.
        mSummaryLayout.setVisibility(View.VISIBLE);
        // Each cell gets the total as its first argument and its own count as the second. The
        // all-customers cell gets the total twice. With a total of 40 and 10 being followed, the
        // follow cell receives (40, 10).
        mCusCellAllCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getTotal());
        mCusCellUndistributedCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getUndistributed());
        mCusCellFollowCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getFollowing());
        mCusCellDealCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getSuccess());
        mCusCellFailCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getFail());
        mCusCellInvalidCustomer.setProgress(customerMagModel.getTotal(), customerMagModel.getInvalid());
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo respStaffBaseInfo) {
        // A null response is treated like an empty logo list.
        List<PictureInfoModel> list = respStaffBaseInfo != null ? respStaffBaseInfo.getLogo() : null;
        if (list != null && list.size() > 0) {
            // Only the first logo is loaded. The two mipmaps are shown while loading and when
            // loading fails.
            ImageLoader.getInstance().loadImage(list.get(0).getCdnName(), mIvCustomerAvatar, R.mipmap.morentouxiang_new,
                    R.mipmap.pic_failure, 200);
        }
        // A null or empty company name leaves the current business name text unchanged.
        if (respStaffBaseInfo != null && respStaffBaseInfo.getStaffBaseInfoVO() != null && !TextUtils.isEmpty
                (respStaffBaseInfo.getStaffBaseInfoVO().getCompanyName())) {
            mTvBusinessName.setText(respStaffBaseInfo.getStaffBaseInfoVO().getCompanyName());
        }
    }

    public static void start(Context context) {
        // Adds no extras or flags, so the screen needs nothing from its caller.
        Intent starter = new Intent(context, CustomerManagerActivity.class);
        context.startActivity(starter);
    }

    /**
     * 跟进状态刷新事件，重新加载客户摘要
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeFollowState(EventModel.EventDoFollowRefresh eventDoFollowRefresh) {
        // A null event is ignored.
        if (eventDoFollowRefresh == null) {
            return;
        } else {
            refreshSummary();
        }
    }

}
