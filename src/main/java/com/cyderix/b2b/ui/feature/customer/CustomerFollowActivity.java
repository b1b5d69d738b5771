/*
 * Records one follow-up for a customer: how the customer was contacted, the customer level, the
 * result and a remark. loadData reads the customer id and level from the intent extras that start
 * puts in, and stores the level in the presenter's follow model. It also presets follow status
 * "1", and both cells show names looked up from the shared base info. Each option cell opens a
 * picker that writes the chosen text to the cell and the chosen value to the model. Save hands
 * this activity to presenter.submitFollow, and the presenter talks back through the
 * CustomerFollowView methods implemented below. A text watcher on the remark keeps a character
 * counter current.
 */
package com.cyderix.b2b.ui.feature.customer;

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

import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.model.ReqFollowModel;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerFollowView;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.FollowPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 跟进客户
 */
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

    /**
     * Created in loadData; onViewClicked and isFollowValid both dereference it, so they need
     * loadData to have run first.
     */
    private FollowPresenter presenter;

    /**
     * Read from the intent extra, so it is null if the screen was opened without one;
     * buildFollowRequest copies it into every request.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_follow);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "跟进", -1);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, -1);
        // The activity is its own TextWatcher; only onTextChanged does any work.
        mEtRemark.addTextChangedListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter = new FollowPresenter(this);
        customerId = getIntent().getStringExtra(AppConstants.customerIdKey);
        //需要显示的客户等级
        String customerLevel = getIntent().getStringExtra(AppConstants.customerLevelKey);
        // The level from the intent goes into the model as given, so submitting without opening
        // the level picker keeps the caller's level.
        presenter.getFollowModel().setCustomerLevel(customerLevel);
        mCustomerLevel.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerLevelName(customerLevel));
        //跟进结果
        mCcveResult.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getFollowStateName("1"));
        presenter.getFollowModel().setFollowStatus("1");
    }

    @OnClick({R.id.customer_follow_ccve_communication_way, R.id.customer_follow_ccve_customer_level, R.id.customer_follow_ccve_result, R.id.customer_follow_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_follow_ccve_communication_way:
                AppUtil.hideSoftInput(this,mCommunicationWay);
                // The picker callback gives a display text and a value: the text is shown in the
                // cell and the value goes into the follow model.
                EngineUtils.showOptionPicker(view.getContext(), "请选择", BaseInfoPresenter.getInstance().getBaseInfo().getFollowType(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String text, String value) {
                        mCommunicationWay.setDesc(text);
                        presenter.getFollowModel().setFollowType(value);
                    }
                });
                break;
            case R.id.customer_follow_ccve_customer_level:
                AppUtil.hideSoftInput(this,mCustomerLevel);
                EngineUtils.showOptionPicker(view.getContext(), "请选择", BaseInfoPresenter.getInstance().getBaseInfo().getCustomerLevels(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String text, String value) {
                        mCustomerLevel.setDesc(text);
                        presenter.getFollowModel().setCustomerLevel(value);
                    }
                });
                break;
            case R.id.customer_follow_ccve_result:
                AppUtil.hideSoftInput(this,mCcveResult);
                EngineUtils.showOptionPicker(view.getContext(), "请选择", BaseInfoPresenter.getInstance().getBaseInfo().getFollowDealStates(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String text, String value) {
                        mCcveResult.setDesc(text);
                        presenter.getFollowModel().setFollowStatus(value);
                    }
                });
                break;
            case R.id.customer_follow_tv_save:
                // Validation and building the request are left to the presenter, which calls back
                // into isFollowValid and buildFollowRequest on this activity.
                presenter.submitFollow(this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // For example, after seven characters are typed the counter reads "7/20"; the 20 is
            // fixed text in the format string.
            mTvCount.setText(String.format("%s/20", s.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Stores both extras under the same AppConstants keys that loadData reads back.
     */
    public static void start(Context context, String customerId, String customerLevel) {
        Intent intent = new Intent(context, CustomerFollowActivity.class);
        intent.putExtra(AppConstants.customerLevelKey, customerLevel);
        intent.putExtra(AppConstants.customerIdKey, customerId);
        context.startActivity(intent);
    }

    @Override
    public void onFollowFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void onFollowStart() {
        showLoadingDialog();
    }

    @Override
    public ReqFollowModel buildFollowRequest(ReqFollowModel request) {
        if (request == null) {
            request = new ReqFollowModel();
        }
        request.setCustomerId(customerId);
        request.setRemark(mEtRemark.getText().toString());
        return request;
    }

    @Override
    public void showFollowResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.with(this).show("跟进成功");
            finish();
        } else {
            ToastHelper.with(this).show("跟进失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public boolean isFollowValid() {
        if (TextUtils.isEmpty(presenter.getFollowModel().getFollowType())) {
            ToastHelper.with(this).show("请选择沟通方式");
            return false;
        }
        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            ToastHelper.with(this).show("请填写备注");
            return false;
        }
        return true;
    }
}
