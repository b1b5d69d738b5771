/*
 * Shows the deposit wallet: balance, the amount being withdrawn, and a tip line. loadData creates
 * the WalletPresenter and loads the wallet. The load runs again whenever an EventMyWalletRefresh
 * event arrives, and onWalletDataLoaded fills in the views. Withdrawal and recharge taps record
 * which button was pressed in mIsRecharge and request bank info. onBankInfoLoaded then routes to
 * identity certification, recharge, bank-card binding or withdrawal. The title bar's right button
 * opens the fund details screen.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.resp.RespBankInfo;
import com.cyderix.b2b.net.model.resp.RespMyWalletData;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.WalletPresenter;
import com.cyderix.b2b.ui.feature.mine.view.WalletView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MyWalletActivity extends CustomBaseActivity implements WalletView {
    @Bind(R.id.title_layout)
    TitleBarView mTitleBar;
    @Bind(R.id.tv_my_wallet_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_my_wallet_withdrawaling)
    TextView mTvWithdrawaling;
    @Bind(R.id.tv_my_wallet_tips)
    TextView mTvTips;
    private WalletPresenter mPresenter;
    /**
     * Set before each bank-info request so onBankInfoLoaded knows which button started it; the
     * default false means withdrawal.
     */
    private boolean mIsRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_wallet);
    }

    @Override
    protected String getStatusBarColor() {
        // The status bar uses the same blue as the white-text title bar set up in initView.
        return "#2784e2";
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // The base handling runs first, then the activity closes.
        finish();
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The title text uses HTML font tags to turn white over the transparent background.
        mTitleBar.setTransparentBg(1);
        mTitleBar.setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.nav_back_white);
        mTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT, "<font color='#ffffff'>保证金</font>", 0);
        mTitleBar.setRightStyle(TitleBarView.RIGHT_TEXT, "<font color='#ffffff'>明细</font>", -1);
        // This sends title-bar taps to this activity's onLeftClick and onRightClick overrides.
        mTitleBar.setOnTitleBtnClickListener(this);
        mTitleBar.setBottomLineVisibility(View.GONE);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        EventReporter.onEvent(this, "My_deposit_withdrawal");
        FundDetailsActivity.start(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter must exist before loadWallet, the refresh event or any click uses it.
        mPresenter = new WalletPresenter(this);

        loadWallet();
    }


    @Override
    public void toRecharge() {
        // The bank name passed on is the value onWalletDataLoaded stored from
        // data.getAccessible().
        RechargeConfirmActivity.startWithRemaining(this, mPresenter.getBankName());
    }

    /**
     * This is an EventBus subscriber delivered on the main thread, so loadWallet can show its
     * dialog here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshData(EventModel.EventMyWalletRefresh event) {
        loadWallet();
    }

    private void loadWallet() {
        // The dialog opens before the request is sent.
        showLoadingDialog();
        mPresenter.loadWallet(this);
    }

    @Override
    public void onBankInfoLoaded(RespBankInfo respBankInfo) {
        // A null response does nothing, which leaves the dialog to whatever handles it elsewhere.
        if (respBankInfo != null) {
            // An identity flag of "0" blocks both recharge and withdrawal. The dialog's confirm
            // button opens identity certification with argument 0.
            if ("0".equals(respBankInfo.getIdentityFlag())) {
                showSimpleDialog("请先进行实名认证", "去认证", "取消", new DialogClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        IdentityCertificationActivity.Companion.start(MyWalletActivity.this, 0);
                    }
                }, null, true);
            } else if (mIsRecharge) {
                toRecharge();
            } else {
                // For withdrawal, a bank-card flag of "0" shows a bind prompt. Confirming it opens
                // the bank-card page URL from base info only when that URL is present and
                // non-empty; otherwise nothing opens.
                if ("0".equals(respBankInfo.getBindBankCardFlag())) {
                    showSimpleDialog("请先绑定银行卡", "去绑定", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            KeyValueModel bindBankUrl = BaseInfoPresenter.getInstance().getBaseInfo().getBankCardMgr();
                            if (bindBankUrl != null && !TextUtils.isEmpty(bindBankUrl.getValue())) {
                                WebViewEnhanceActivity.startWebPage(MyWalletActivity.this, bindBankUrl.getValue());
                            }
                        }
                    }, null, true);
                } else {
                    // With identity and bank card both set, the withdrawal screen gets the stored
                    // bank name and the full response.
                    WithdrawalsActivity.start(this, mPresenter.getBankName(), respBankInfo);
                }
            }
        }
    }

    @Override
    public void onWalletDataLoaded(RespMyWalletData data) {
        if (data != null) {
            // These stored values are read later by toRecharge and by the withdrawal path through
            // getBankName.
            mPresenter.setBankName(data.getAccessible());
            mPresenter.setBankBranch(data.getBalance());

            // The "%s" format prints the balance string unchanged, or "null" if it is missing.
            String price = String.format("%s", data.getBalance());
            mTvBalance.setText(price);

            mTvWithdrawaling.setText(data.getWithdrawing());
            try {
                // Double.valueOf takes decimal text such as "12.50" and throws on null. The
                // exception is caught, so the tip visibility and text colour then stay as they were.
                double balance = Double.valueOf(data.getBalance());
                // For a balance of -3, the tip shows and the text turns color_ff8f8f. For 0, the
                // tip is hidden but the colour is still color_ff8f8f, since white needs a balance
                // above 0. For 12.5, the tip is hidden and the text is white.
                mTvTips.setVisibility(balance >= 0 ? View.GONE : View.VISIBLE);

                mTvBalance.setTextColor(getResources().getColor(balance > 0 ? R.color.white : R.color.color_ff8f8f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.tv_my_wallet_withdrawal, R.id.tv_my_wallet_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_wallet_withdrawal:
                // The flag is set before the request so the callback reads the right mode.
                mIsRecharge = false;
                mPresenter.loadBankInfo(this);
                showLoadingDialog();
                break;
            case R.id.tv_my_wallet_recharge:
                mIsRecharge = true;
                // The analytics event is reported only for recharge taps.
                EventReporter.onEvent(this, "My_deposit_pay");
                mPresenter.loadBankInfo(this);
                showLoadingDialog();
                break;
        }
    }
}
