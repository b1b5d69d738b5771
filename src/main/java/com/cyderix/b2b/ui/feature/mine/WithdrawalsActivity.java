/*
 * Screen for withdrawing a deposit to a bank card. loadData reads the available amount and card
 * details from the intent, shows them, and gives the amount to a WithdrawPresenter created on this
 * view. The submit button is enabled only while both the amount and the reason fields hold text. A
 * click hands the raw texts and the card account to the presenter, and this activity supplies the
 * VerifyView callbacks the presenter is given: validation, filling the full amount, and success
 * handling. On success it opens the result screen, posts a wallet refresh event and closes.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.resp.RespBankInfo;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.WithdrawPresenter;
import com.cyderix.b2b.ui.feature.mine.view.VerifyView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

public class WithdrawalsActivity extends CustomBaseActivity implements TextWatcher, VerifyView {
    @Bind(R.id.et_withdrawals_amount)
    EditText mEtWithdrawalsAmount;
    @Bind(R.id.tv_withdrawals_all)
    TextView mTvWithdrawalsAll;
    @Bind(R.id.et_withdrawals_reason)
    EditText mEtWithdrawalsReason;
    @Bind(R.id.tv_withdrawals_btn)
    TextView mTvWithdrawalsBtn;
    @Bind(R.id.tv_withdrawals_tips)
    TextView mTvWithdrawalsTips;
    @Bind(R.id.tv_card_type)
    TextView mTvCardType;
    @Bind(R.id.iv_card)
    ImageView mIvCard;
    @Bind(R.id.tv_card_name)
    TextView mTvCardName;
    @Bind(R.id.tv_card_no)
    TextView mTvCardNo;

    /**
     * Created in loadData, so it is null until loadData has run.
     */
    WithdrawPresenter presenter;
    /**
     * Null when the intent carries no card; the request then sends an empty account number.
     */
    private RespBankInfo bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_withdrawals);
        setCenterItem(TitleBarView.CENTER_TEXT, "保证金提现", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mEtWithdrawalsAmount.addTextChangedListener(this);
        mEtWithdrawalsReason.addTextChangedListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter = new WithdrawPresenter(this);
        String availableMoney = getIntent().getStringExtra("withdrawals_available_money");
        bankInfo = (RespBankInfo) getIntent().getSerializableExtra(BANK_CARD_INFO_KEY);
        if (bankInfo != null) {
            mTvCardType.setText(bankInfo.getCardType());
            GlideImageLoader.getInstance().loadCircleOnly(bankInfo.getIcon(), mIvCard);
            mTvCardName.setText(bankInfo.getBankName());
            mTvCardNo.setText(bankInfo.getBankAccountNoSum());
        }
        // availableMoney goes to the presenter here. fillAllAmount later fills the amount field from
        // presenter.getPayPassword().
        presenter.setPayPassword(availableMoney);
        mTvWithdrawalsTips.setText(String.format("当前可提现金额:%s元", availableMoney));
        // Starts disabled; updateSubmitState enables it once both fields are non-empty.
        mTvWithdrawalsBtn.setEnabled(false);
    }

    @Override
    public void fillAllAmount() {
        // Fills the field with the amount stored in loadData. Because the field has a TextWatcher,
        // this also re-runs updateSubmitState.
        mEtWithdrawalsAmount.setText(presenter.getPayPassword());
    }

    @OnClick({R.id.tv_withdrawals_all, R.id.tv_withdrawals_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawals_all:
                presenter.selectAllAmount();
                break;
            case R.id.tv_withdrawals_btn:
                // The texts are sent unparsed; the account number falls back to an empty string
                // without card info.
                presenter.withdraw(new ParamBody.ReqWithDrawalsModel(mEtWithdrawalsAmount.getText().toString(),
                        mEtWithdrawalsReason.getText().toString(), bankInfo != null ? bankInfo.getBankAccountNo() : ""), this);
                break;
        }
    }

    @Override
    public void onRequestFailed() {

    }


    @Override
    public boolean validateInput(String refundMoneyText, String refundReasonText, String availableMoneyText) {
        boolean canGotoNext = false;
        if (TextUtils.isEmpty(availableMoneyText)) {
            ToastHelper.with(this).show("网络错误，请退出重试", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(refundMoneyText)) {
            ToastHelper.with(this).show("请填写提现金额", R.mipmap.ic_warnning);
        } else if (parseAmount(refundMoneyText) <= 0) {
            ToastHelper.with(this).show("提现金额需大于0元", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(refundReasonText)) {
            ToastHelper.with(this).show("请填写提现理由", R.mipmap.ic_warnning);
        } else if (Float.valueOf(availableMoneyText) < Float.valueOf(refundMoneyText)) {
            ToastHelper.with(this).show("超过最大提现金额", R.mipmap.ic_warnning);
        } else {
            canGotoNext = true;
            showLoadingDialog();
        }
        return canGotoNext;
    }

    /**
     * Unparseable text becomes 0, which the greater-than-zero check then rejects.
     */
    private static float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public void onWithdrawSuccess(String msg) {
        // Opens the result screen, posts the event so wallet listeners reload, then closes this
        // screen.
        WithdrawalsResultActivity.Companion.start(this);
        EventBus.getDefault().post(new EventModel.EventMyWalletRefresh());
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both fields, so the button state follows whichever field changed.
        updateSubmitState();

    }

    private void updateSubmitState() {
        // TextUtils.isEmpty checks only length, so a reason of spaces alone counts as filled in.
        if (TextUtils.isEmpty(mEtWithdrawalsAmount.getText().toString()) || TextUtils.isEmpty(mEtWithdrawalsReason.getText().toString())) {
            mTvWithdrawalsBtn.setEnabled(false);
        } else {
            mTvWithdrawalsBtn.setEnabled(true);
        }
    }

    /**
     * The same key is used by start to write the card and by loadData to read it back.
     */
    private static final String BANK_CARD_INFO_KEY = "bank_card_info";

    public static void start(Context context, String availableMoney, RespBankInfo bankInfo) {
        Intent intent = new Intent(context, WithdrawalsActivity.class);
        intent.putExtra("withdrawals_available_money", availableMoney);
        intent.putExtra(BANK_CARD_INFO_KEY, bankInfo);
        // Started without a result request; the outcome reaches other screens only through the
        // EventBus refresh event.
        context.startActivity(intent);
    }
}
