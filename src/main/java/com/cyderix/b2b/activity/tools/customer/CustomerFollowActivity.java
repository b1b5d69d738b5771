/*
 * Records a follow-up for one customer. Three option cells write the follow type, customer level
 * and follow status into the presenter's follow model. A remark field with a live length counter
 * supplies the remark, and save hands the submission to the presenter. The activity serves as the
 * presenter's view: it supplies the customer id and remark in buildFollowModel, checks input in
 * validateInput and handles the result in onFollowFinished. The customer id and starting level
 * come from the intent that start builds.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.lib.util.ToastHelper;
import com.common.lib.util.ViewHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.logic.impl.CustomerFollowPresenter;
import com.cyderix.b2b.logic.impl.UserInfoManager;
import com.cyderix.b2b.view.CustomerFollowView;
import com.cyderix.b2b.model.ReqFollowModel;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class CustomerFollowActivity extends CustomBaseActivity implements TextWatcher, CustomerFollowView {


    @Bind(R.id.customer_follow_ccve_communication_way)
    CusCellViewEnhance mCommunicationWay;
    @Bind(R.id.customer_follow_ccve_customer_level)
    CusCellViewEnhance mCustomerLevel;
    @Bind(R.id.customer_follow_ccve_result)
    CusCellViewEnhance mCcveResult;
    @Bind(R.id.customer_follow_et_remark)
    EditText mEtRemark;
    @Bind(R.id.customer_follow_tv_count)
    TextView mTvCount;
    @Bind(R.id.customer_follow_tv_save)
    TextView mTvSave;
    /**
     * Created in initData. The click handlers and validateInput read its follow model, so they
     * depend on initData having run.
     */
    private CustomerFollowPresenter mPresenter;
    /**
     * Read from the intent in initData and copied into the model in buildFollowModel. It is null
     * if the launcher left the extra out.
     */
    private String mCustomerId;
    private String mCustomerLevelValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_follow);
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        setCenterTitle(1031, "跟进", -1);
        setLeftTitle(1012, null, -1);
        mEtRemark.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new CustomerFollowPresenter(this);
        // These are the two extras that start puts on the intent. The level sets both the model
        // value and the displayed level name before the user picks anything.
        mCustomerId = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_ID);
        mCustomerLevelValue = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_DETAIL_LEVEL);
        mPresenter.getFollowModel().setCustomerLevel(mCustomerLevelValue);
        mCustomerLevel.setDesc(UserInfoManager.getInstance().getBaseInfo().getCustomerLevelName(mCustomerLevelValue));
        // Follow status defaults to the value "1". Its display name is shown and the same value
        // goes into the model, so saving without picking a result still sends a status.
        mCcveResult.setDesc(UserInfoManager.getInstance().getBaseInfo().getFollowStateName("1"));
        mPresenter.getFollowModel().setFollowStatus("1");
    }

    @OnClick({R.id.customer_follow_ccve_communication_way, R.id.customer_follow_ccve_customer_level,
            R.id.customer_follow_ccve_result, R.id.customer_follow_tv_save})
    public void onViewClicked(View view) {
        // Before passing an option list and a listener to DialogHelper.a, each option cell first
        // hides the soft keyboard. The listener writes the chosen name into the cell and the
        // chosen value into the follow model.
        switch (view.getId()) {
            case R.id.customer_follow_ccve_communication_way:
                ViewHelper.hideKeyboard(this, mCommunicationWay);
                DialogHelper.a(view.getContext(), "请选择", UserInfoManager.getInstance().getBaseInfo().getFollowType(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String optionName, String optionValue) {
                        mCommunicationWay.setDesc(optionName);
                        mPresenter.getFollowModel().setFollowType(optionValue);
                    }
                });
                break;
            case R.id.customer_follow_ccve_customer_level:
                ViewHelper.hideKeyboard(this, mCustomerLevel);
                DialogHelper.a(view.getContext(), "请选择", UserInfoManager.getInstance().getBaseInfo().getCustomerLevels(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String optionName, String optionValue) {
                        mCustomerLevel.setDesc(optionName);
                        mPresenter.getFollowModel().setCustomerLevel(optionValue);
                    }
                });
                break;
            case R.id.customer_follow_ccve_result:
                ViewHelper.hideKeyboard(this, mCcveResult);
                DialogHelper.a(view.getContext(), "请选择", UserInfoManager.getInstance().getBaseInfo().getFollowDealStates(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String optionName, String optionValue) {
                        mCcveResult.setDesc(optionName);
                        mPresenter.getFollowModel().setFollowStatus(optionValue);
                    }
                });
                break;
            // No input check happens here. The presenter was given this activity as its view in
            // initData.
            case R.id.customer_follow_tv_save:
                mPresenter.submitFollow(this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // Shows the current remark length over 20. For example, seven typed characters give
            // "7/20".
            mTvCount.setText(String.format("%s/20", s.length()));

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Stores the customer id and level under the keys that initData reads, then starts the
     * activity.
     */
    public static void start(Context context, String customerId, String customerLevel) {
        Intent intent = new Intent(context, CustomerFollowActivity.class);
        intent.putExtra(AppConstants.KEY_CUSTOMER_DETAIL_LEVEL, customerLevel);
        intent.putExtra(AppConstants.KEY_CUSTOMER_ID, customerId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public ReqFollowModel buildFollowModel(ReqFollowModel model) {
        if (model == null) {
            model = new ReqFollowModel();
        }
        model.setCustomerId(mCustomerId);
        model.setRemark(mEtRemark.getText().toString());
        return model;
    }

    @Override
    public void onFollowFinished(boolean success) {

        // On success, a toast is shown and the screen closes. On failure, a warning toast is shown
        // and the form keeps its input.
        if (success) {
            ToastHelper.getInstance(CustomerFollowActivity.this).show("跟进成功");
            finish();
        } else {
            ToastHelper.getInstance(CustomerFollowActivity.this).show("跟进失败",R.mipmap.ic_warnning);
        }
    }

    @Override
    public boolean validateInput() {
        if (TextUtils.isEmpty(mPresenter.getFollowModel().getFollowType())) {
            ToastHelper.getInstance(CustomerFollowActivity.this).show("请选择沟通方式");
        } else if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            ToastHelper.getInstance(CustomerFollowActivity.this).show("请填写备注");
        } else {
            return true;
        }

        return false;
    }
}
