/*
 * Collects a follow-up entry for one customer and hands it to FollowPresenter. The customer id and
 * level arrive as intent extras written by start. initData stores the id and seeds the presenter's
 * request model with that level and a default follow status. Each option cell opens a choice
 * dialog whose selection updates both the cell's caption and the matching field of the request
 * model, so the model holds the chosen values. The activity implements FollowView with checkInput,
 * fillRequest, showLoading, hideLoading and onFollowResult for the presenter's use.
 */
package com.cyderix.b2b.activity.tool.customer;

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

import com.frame.core.util.AlertUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.presenter.impl.FollowPresenter;
import com.cyderix.b2b.ui.FollowView;
import com.cyderix.b2b.model.ReqFollowModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class CustomerFollowActivity extends CustomBaseActivity implements TextWatcher, FollowView {

    /**
     * Read from the intent in initData, but written into a request only in fillRequest.
     */
    private String mCustomerId;
    /**
     * The level passed by the caller. It seeds both the request model and the level cell's
     * caption, and it is null if the extra is absent.
     */
    private String mCustomerLevelValue;
    private FollowPresenter mPresenter;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_follow);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setCenterItem(1031, "跟进", -1);
        setLeftItem(1012, null, -1);
        // Registering the activity as a TextWatcher is what keeps the counter in onTextChanged up
        // to date.
        mEtRemark.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before the lines below call getRequestModel on it.
        mPresenter = new FollowPresenter(this);
        mCustomerId = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_ID);
        mCustomerLevelValue = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_LEVEL);
        // Seeding the level here means that saving without opening the level dialog still sends
        // the level the screen was opened with.
        mPresenter.getRequestModel().setCustomerLevel(mCustomerLevelValue);
        mCustomerLevel.setDesc(DataManager.getInstance().getBaseInfo().getCustomerLevelName(mCustomerLevelValue));
        // The result cell and the model are both set from the same "1" code, so the caption
        // matches what would be submitted until the user picks another state.
        mCcveResult.setDesc(DataManager.getInstance().getBaseInfo().getFollowStateName("1"));
        mPresenter.getRequestModel().setFollowStatus("1");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s != null) {
            // Shows the typed length over 20; for example, five characters display "5/20". This
            // only reports the count and does not shorten the input.
            mTvCount.setText(String.format("%s/20", s.length()));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.customer_follow_ccve_communication_way, R.id.customer_follow_ccve_customer_level, R.id.customer_follow_ccve_result, R.id.customer_follow_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_follow_ccve_communication_way:
                // Hides the soft keyboard before the dialog opens so the dialog is not shown with
                // the keyboard still up.
                AlertUtils.hideSoftInput(this, mCommunicationWay);
                DialogHelper.showOptionDialog(view.getContext(), "请选择", DataManager.getInstance().getBaseInfo().getFollowType(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String desc, String value) {
                        mCommunicationWay.setDesc(desc);
                        mPresenter.getRequestModel().setFollowType(value);
                    }
                });
                break;
            case R.id.customer_follow_ccve_customer_level:
                AlertUtils.hideSoftInput(this, mCustomerLevel);
                DialogHelper.showOptionDialog(view.getContext(), "请选择", DataManager.getInstance().getBaseInfo().getCustomerLevels(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String desc, String value) {
                        mCustomerLevel.setDesc(desc);
                        mPresenter.getRequestModel().setCustomerLevel(value);
                    }
                });
                break;
            case R.id.customer_follow_ccve_result:
                AlertUtils.hideSoftInput(this, mCcveResult);
                DialogHelper.showOptionDialog(view.getContext(), "请选择", DataManager.getInstance().getBaseInfo().getFollowDealStates(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String desc, String value) {
                        mCcveResult.setDesc(desc);
                        mPresenter.getRequestModel().setFollowStatus(value);
                    }
                });
                break;
            case R.id.customer_follow_tv_save:
                // Nothing is validated or built here; the presenter receives this activity as its
                // FollowView.
                mPresenter.submitFollow(this);
                break;
        }
    }

    public static void start(Context context, String customerId, String customerLevel) {
        Intent starter = new Intent(context, CustomerFollowActivity.class);
        starter.putExtra(AppConstants.KEY_CUSTOMER_LEVEL, customerLevel);
        // Both extras are written under the same keys that initData reads back.
        starter.putExtra(AppConstants.KEY_CUSTOMER_ID, customerId);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public ReqFollowModel fillRequest(ReqFollowModel requestModel) {
        if (requestModel == null) {
            requestModel = new ReqFollowModel();
        }
        requestModel.setCustomerId(mCustomerId);
        requestModel.setRemark(mEtRemark.getText().toString());
        return requestModel;
    }

    @Override
    public void onFollowResult(boolean success) {
        // On success it shows a tip and closes the screen. On failure it shows a warning tip and
        // stays open, keeping the input so the user can save again.
        if (success) {
            TipHelper.with(this).show("跟进成功");
            finish();
        } else {
            TipHelper.with(this).show("跟进失败",R.mipmap.ic_warnning);
        }
    }

    @Override
    public boolean checkInput() {
        // The checks run in order and stop at the first failure, so a missing follow type is
        // reported before an empty remark. Level and status are not checked here. Example: a type
        // is chosen but the remark is empty, so the "请填写备注" tip shows and the method returns
        // false.
        if (TextUtils.isEmpty(mPresenter.getRequestModel().getFollowType())) {
            TipHelper.with(this).show("请选择沟通方式");
            return false;
        }
        // A remark made only of spaces passes, because TextUtils.isEmpty checks the length alone.
        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            TipHelper.with(this).show("请填写备注");
            return false;
        }
        return true;
    }
}
