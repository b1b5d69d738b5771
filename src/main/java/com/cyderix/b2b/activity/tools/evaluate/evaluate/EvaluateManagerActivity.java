/*
 * Shows the evaluation dashboard: the company name, an avatar and four counters of vehicles by
 * purchase status. Each counter opens the evaluation list filtered to that status. initData
 * creates the EvaluateCountLoader presenter, reads the staff info from UserInfoManager and
 * requests the summary. onResume repeats the request once the presenter exists, so the counts
 * reload whenever the screen comes back to the front. Results arrive through the EvaluateView2
 * methods showCounts and showStaffInfo.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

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
import com.cyderix.b2b.callback.EvaluateView2;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.presenter.EvaluateCountPresenter;
import com.cyderix.b2b.presenter.impl.EvaluateCountLoader;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.CellInventoryManagerView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class EvaluateManagerActivity extends CustomBaseActivity implements EvaluateView2{

    /**
     * Read once in initData; when it is null, no counts are requested.
     */
    private StaffBaseInfoModel mStaffInfo;
    private EvaluateCountPresenter mPresenter;

    @Bind(R.id.iv_evaluate_manager_avatar)
    ImageView mIvInventoryAvatar;
    @Bind(R.id.tv_evaluate_manager_business_name)
    TextView mTvBusinessName;
    @Bind(R.id.customer_manager_titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.lin_evaluate_manager_layout)
    LinearLayout mSummaryLayout;
    @Bind(R.id.evaluate_manager_ci_evaluating)
    CellInventoryManagerView mCiEvaluating;
    @Bind(R.id.evaluate_manager_ci_purchase_book)
    CellInventoryManagerView mCiBook;
    @Bind(R.id.evaluate_manager_ci_purchase)
    CellInventoryManagerView mCiPurchase;
    @Bind(R.id.evaluate_manager_ci_purchase_fail)
    CellInventoryManagerView mCiFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter stays null until initData runs, so this skips loading before then.
        if(mPresenter != null){
            loadCounts();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The title text carries font markup to colour it white.
        mTitlebar.setTitleText(1031, "<font color='#ffffff'>评估管理</font>");
        mTitlebar.setButton(1012, null, R.mipmap.ic_return);
        mTitlebar.setOnTitleBtnClickListener(this);

    }

    @Override
    public void onAddClick() {
        super.onAddClick();
        CreateEvaluateActivity.start(this, null, 3022);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new EvaluateCountLoader(this);
        // The staff object may be null, which loadCounts checks before using it.
        mStaffInfo = UserInfoManager.getInstance().getUserInfo().getStaffBaseInfoVO();
        loadCounts();
    }

    private void loadCounts() {
        if (mStaffInfo != null){
            // The request is keyed by the staff member's company id, and this activity is passed
            // as the receiver.
            mPresenter.loadEvaluateSummary(mStaffInfo.getCompanyId(),this);
        }
    }

    @OnClick({R.id.evaluate_manager_ci_evaluating, R.id.evaluate_manager_ci_purchase_book, R.id.evaluate_manager_ci_purchase, R.id.evaluate_manager_ci_purchase_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_manager_ci_evaluating:
                EvaluateListActivity.start(this,AppConstants.PURCHASE_STATUS_EVALUATING);
                break;
            case R.id.evaluate_manager_ci_purchase_book:
                EvaluateListActivity.start(this,AppConstants.PURCHASE_STATUS_BOOKED);
                break;
            case R.id.evaluate_manager_ci_purchase:
                EvaluateListActivity.start(this, AppConstants.PURCHASE_STATUS_PURCHASED);
                break;
            case R.id.evaluate_manager_ci_purchase_fail:
                EvaluateListActivity.start(this,AppConstants.PURCHASE_STATUS_FAILED);
                break;
        }
    }

    /**
     * CLEAR_TOP closes any activities above an existing copy of this screen in the task instead of
     * stacking another.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.setClass(context, EvaluateManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showCounts(List<KeyValueModel> data) {
        if(data != null){
            for (int i = 0; i < data.size(); i++) {
                KeyValueModel model = data.get(i);
                switch (model.getName()){
                    case "1"://评估中
                        mCiEvaluating.setCount(String.format("%s辆",model.getValue()));
                        break;
                    case "2"://已订购
                        mCiBook.setCount(String.format("%s辆",model.getValue()));
                        break;
                    case "3"://未收购
                        mCiFail.setCount(String.format("%s辆",model.getValue()));
                        break;
                    case "4"://已收购
                        mCiPurchase.setCount(String.format("%s辆",model.getValue()));
                        break;
                }
            }
        }
    }

    @Override
    public void showStaffInfo(RespStaffBaseInfo staffInfo) {
        if(staffInfo != null){
            List<PictureInfoModel> logo = staffInfo.getLogo();
            if(logo != null && logo.size() > 0){
                ImageLoader.getInstance().displayImage(logo.get(0).getCdnName(),mIvInventoryAvatar,R.mipmap.morentouxiang_new,R.mipmap.morentouxiang_new,200);
            }

            StaffBaseInfoModel staffBaseInfoVO = staffInfo.getStaffBaseInfoVO();
            if(staffBaseInfoVO != null){
                if(staffBaseInfoVO.getCompanyName() != null){
                    mTvBusinessName.setText(staffBaseInfoVO.getCompanyName());
                }
            }
        }
    }
}
