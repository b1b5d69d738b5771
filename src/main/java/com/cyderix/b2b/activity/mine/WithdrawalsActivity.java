/*
 * Lets the merchant withdraw part of a deposit. start passes the available amount as text, and
 * initData hands it to WithdrawalsPresenter as the ceiling and shows it in the tips line. The
 * withdraw-all button asks the presenter for the maximum, and fillMaxAmount copies the presenter's
 * value into the amount field. The submit button sends the raw amount and reason to the presenter,
 * and validateInput checks such values and shows a spinner when they pass. On success a wallet
 * refresh event is posted and the screen closes, while the amount field's watcher keeps only whole
 * numbers without leading zeros.
 */
package com.cyderix.b2b.activity.mine;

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

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.WithdrawalsPresenter;
import com.cyderix.b2b.view.WithdrawalsView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;

import de.greenrobot.event.EventBus;

public class WithdrawalsActivity extends CustomBaseActivity implements TextWatcher, WithdrawalsView {

    @Bind(R.id.et_withdrawals_amount)
    EditText mEtWithdrawalsAmount;
    @Bind(R.id.tv_withdrawals_all)
    TextView mTvWithdrawalsAll;
    @Bind(R.id.et_withdrawals_reason)
    EditText mEtWithdrawalsReason;
    @Bind(R.id.tv_withdrawals_btn)
    TextView mEvWithdrawalsBtn;
    @Bind(R.id.tv_withdrawals_tips)
    TextView mTvWithdrawalsTips;
    /**
     * Created in initData; clicks and fillMaxAmount read it, so they rely on initData having run.
     */
    WithdrawalsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_withdrawals);
        setTopTitle(1031, "保证金提现", 0);
        setTopLeft(1012, null, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtWithdrawalsAmount.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_withdrawals_all, R.id.tv_withdrawals_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawals_all:
                presenter.requestMaxAmount();
                break;
            case R.id.tv_withdrawals_btn:
                // The field text goes to the presenter unparsed; any number checks happen later,
                // in validateInput.
                presenter.withdraw(new ParamBody.ReqWithDrawalsModel(mEtWithdrawalsAmount.getText().toString(), mEtWithdrawalsReason.getText().toString()), this);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new WithdrawalsPresenter(this);
        String availableMoney = getIntent().getStringExtra("withdrawals_available_money");
        // The presenter keeps this string as the ceiling; a missing extra leaves it null, and
        // String.format then shows it as "null" in the tip.
        presenter.setMaxAmount(availableMoney);
        mTvWithdrawalsTips.setText(String.format("当前可提现金额%s元，", availableMoney));
    }

    @Override
    public void fillMaxAmount() {
        mEtWithdrawalsAmount.setText(presenter.getMaxAmount());
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onWithdrawSuccess(String message) {
        TipHelper.getInstance(this).showTip("提现成功", R.mipmap.ic_success);
        // Listeners on the default EventBus for EventMyWalletRefresh learn of the withdrawal
        // before this screen closes.
        EventBus.getDefault().post(new EventModel.EventMyWalletRefresh(false));
        finish();
    }

    @Override
    public boolean validateInput(String amount, String reason, String maxAmount) {
        // Checks run in a fixed order and stop at the first failure, each with its own tip:
        // missing ceiling, empty amount, amount not above 0, empty reason, amount above the
        // ceiling; for example, amount "150" with a reason and ceiling "100" fails only the last
        // check.
        if (TextUtils.isEmpty(maxAmount)) {
            TipHelper.getInstance(this).showTip("网络错误，请退出重试", R.mipmap.ic_warnning);
            return false;
        }
        if (TextUtils.isEmpty(amount)) {
            TipHelper.getInstance(this).showTip("请填写提现金额", R.mipmap.ic_warnning);
            return false;
        }
        if (Float.valueOf(amount) <= 0) {
            TipHelper.getInstance(this).showTip("提现金额需大于0元", R.mipmap.ic_warnning);
            return false;
        }
        if (TextUtils.isEmpty(reason)) {
            TipHelper.getInstance(this).showTip("请填写提现理由", R.mipmap.ic_warnning);
            return false;
        }
        if (Float.valueOf(maxAmount) < Float.valueOf(amount)) {
            TipHelper.getInstance(this).showTip("超过最大提现金额", R.mipmap.ic_warnning);
            return false;
        }
        // The loading indicator appears only after every check has passed, just before true is
        // returned.
        showLoading();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 只保留整数部分，并去掉多余的前导0
        if (s.toString().contains(".")) {
            // setText re-enters this watcher with the cut text, so "12.5" becomes "12" and the
            // cursor moves to its end.
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") );
            mEtWithdrawalsAmount.setText(s);
            mEtWithdrawalsAmount.setSelection(s.length());
        }

        if (s.toString().trim().substring(0).equals(".")) {
            s = "";
            mEtWithdrawalsAmount.setText(s);
            mEtWithdrawalsAmount.setSelection(2);
        }

        // A leading zero followed by anything is dropped, so "07" becomes "7" and "012" becomes
        // "12".
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                // Only the first character is dropped, and setText re-enters the watcher, so "007"
                // becomes "07" and then "7", one zero per pass; return ends this older call.
                mEtWithdrawalsAmount.setText(s.subSequence(1, s.length()));
                mEtWithdrawalsAmount.setSelection(mEtWithdrawalsAmount.getText().length());
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Started without a result request; the success path reports back through the EventBus event
     * instead.
     */
    public static void start(Context c, String availableMoney) {
        Intent intent = new Intent(c, WithdrawalsActivity.class);
        intent.putExtra("withdrawals_available_money", availableMoney);
        c.startActivity(intent);
    }
}
