/*
 * Shows an inventory overview for the user's company: the company logo and name, plus counts of
 * cars on sale, booked, sold and not yet in storage. initData creates the presenter, reads the
 * staff info from UserInfoManager and requests the summary by company id. onResume requests it
 * again once the presenter exists, so the counts refresh on return. Summary and staff results
 * arrive through the InventoryView methods showSummary and showStaffInfo. Tapping a count cell
 * opens InventoryListActivity for that inventory type.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.InventoryPresenter;
import com.cyderix.b2b.presenter.impl.InventoryPresenterImpl;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.view.InventoryView;
import com.cyderix.b2b.net.model.InventorySummaryModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.CellInventoryManagerView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class InventoryManagerActivity extends CustomBaseActivity implements InventoryView {

    @Bind(R.id.customer_manager_titlebar)
    TitleBarView mTitlebar;

    @Bind(R.id.iv_inventory_manager_avatar)
    ImageView mIvInventoryAvatar;
    @Bind(R.id.tv_inventory_manager_business_name)
    TextView mTvBusinessName;

    @Bind(R.id.lin_inventory_manager_layout)
    LinearLayout mSummaryLayout;
    @Bind(R.id.inventory_manager_ci_onSale)
    CellInventoryManagerView mCiOnsale;
    @Bind(R.id.inventory_manager_ci_book)
    CellInventoryManagerView mCiBook;
    @Bind(R.id.inventory_manager_ci_sold)
    CellInventoryManagerView mCiSold;
    @Bind(R.id.inventory_manager_ci_unStorage)
    CellInventoryManagerView mCiUnStorage;

    private InventoryPresenter presenter;
    /**
     * Staff info read once in initData. If it is null, loadSummary never sends a request.
     */
    private StaffBaseInfoModel staffInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_inventory_manager);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the request until initData has created the presenter. After that,
        // each resume reloads the counts.
        if (presenter != null) {
            loadSummary();
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mTitlebar.setCenterTitle(1031, "<font color='#ffffff'>库存管理</font>");
        mTitlebar.setLeftButton(1012, null, R.mipmap.ic_return);
        mTitlebar.setOnTitleBtnClickListener(this);
        mTitlebar.setRightButton(1023, "发车", -1);
    }

    @Override
    public void onAddClick() {
        super.onAddClick();
        CreateEvaluateActivity.start(this, null, 3022);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new InventoryPresenterImpl(this);
        // getUserInfo() is used without a null check, so initData expects a logged-in user to be
        // stored.
        staffInfo = UserInfoManager.getInstance().getUserInfo().getStaffBaseInfoVO();
        loadSummary();
    }

    private void loadSummary() {
        if (staffInfo != null) {
            // The activity itself is passed as the second argument along with the company id.
            presenter.requestInventorySummary(staffInfo.getCompanyId(), this);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, InventoryManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showSummary(InventorySummaryModel summary) {
        // The summary block stays in its layout state until the first summary arrives; summary
        // itself is not null-checked.
        mSummaryLayout.setVisibility(View.VISIBLE);
        // %s formats whatever the getter returns; for example, 12 gives "12辆", and a null value
        // would give "null辆".
        mCiOnsale.setCount(String.format("%s辆", summary.getOnSale()));
        mCiBook.setCount(String.format("%s辆", summary.getBook()));
        mCiSold.setCount(String.format("%s辆", summary.getSold()));
        mCiUnStorage.setCount(String.format("%s辆", summary.getUnStorage()));
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo baseInfo) {
        if (baseInfo != null) {
            //商户logo
            List<PictureInfoModel> logo = baseInfo.getLogo();
            // Only the first logo picture is shown. The same default avatar is given for both
            // placeholder and error images, and the view keeps its current image when the list is
            // null or empty.
            if (logo != null && logo.size() > 0) {
                ImageLoader.getInstance().displayImage(logo.get(0).getCdnName(), mIvInventoryAvatar, R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new, 200);
            }
            StaffBaseInfoModel staffBaseInfoVO = baseInfo.getStaffBaseInfoVO();
            if (staffBaseInfoVO != null) {
                // Only a non-null company name replaces the current text.
                if (staffBaseInfoVO.getCompanyName() != null) {
                    mTvBusinessName.setText(staffBaseInfoVO.getCompanyName());
                }
            }
        }
    }

    @OnClick({R.id.inventory_manager_ci_onSale, R.id.inventory_manager_ci_book, R.id.inventory_manager_ci_sold, R.id.inventory_manager_ci_unStorage})
    public void onViewClicked(View view) {
        // Each cell maps to one inventory type constant, which InventoryListActivity.start passes
        // on as the KEY_INVENTORY_TYPE extra.
        switch (view.getId()) {
            case R.id.inventory_manager_ci_onSale:
                InventoryListActivity.start(this, AppConstants.INVENTORY_TYPE_ON_SALE);
                break;
            case R.id.inventory_manager_ci_book:
                InventoryListActivity.start(this, AppConstants.INVENTORY_TYPE_BOOK);
                break;
            case R.id.inventory_manager_ci_sold:
                InventoryListActivity.start(this, AppConstants.INVENTORY_TYPE_SOLD);
                break;
            case R.id.inventory_manager_ci_unStorage:
                InventoryListActivity.start(this, AppConstants.INVENTORY_TYPE_UN_STORAGE);
                break;
        }
    }
}
