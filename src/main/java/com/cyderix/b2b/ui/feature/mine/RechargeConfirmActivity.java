/*
 * Runs a deposit top-up screen: it shows the user's balance and identity, takes an amount from a
 * preset grid or typed input, and checks the agreement and payment method. It then asks
 * RechargePresenter to place the order and pays either through the Alipay SDK or a web cashier
 * page. The two static starters choose a mode through the "type" extra, which loadData passes to
 * the presenter along with this activity as its AccountInfoView. The recharge button acts as a
 * shared lock: it is disabled while a request runs and re-enabled on each failure path. A cashier
 * flag in the system settings, tested in three places, decides between the SDK route and the web
 * route.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.frame.core.util.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.ui.feature.publish.adapter.MoneyAdapter;
import com.cyderix.b2b.base.ApiResult;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.SpaceItemDecoration;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.SystemModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.pay.PayResult;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.RechargePresenter;
import com.cyderix.b2b.ui.feature.mine.view.AccountInfoView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.GradationScrollView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class RechargeConfirmActivity extends CustomBaseActivity implements AccountInfoView {


    @Bind(R.id.tv_recharge_confirm_money)
    TextView mTvMoney;

    @Bind(R.id.tv_recharge_confirm_title_need_recharge_tips)
    TextView mTvTitleNeedRechargeTips;

    @Bind(R.id.lin_recharge_title_layout)
    LinearLayout mLlTitleLayout;

    @Bind(R.id.tv_recharge_confirm_user_name)
    TextView mTvUserName;

    @Bind(R.id.tv_recharge_confirm_user_phone)
    TextView mTvUserPhone;

    @Bind(R.id.tv_recharge_confirm_need_recharge_tips)
    TextView mTvNeedRechargeTips;

    @Bind(R.id.edit_recharge_money)
    EditText mEditNeedRechargeMoney;

    @Bind(R.id.lin_recharge_select_money)
    LinearLayoutCompat mLlRechargeSelectMoney;

    @Bind(R.id.cb_recharge_confirm_recharge_type_alipay)
    CheckBox mCbRechargeTypeAlipay;

    @Bind(R.id.lin_recharge_confirm_recharge_type_alipay)
    RelativeLayout mRlRechargeTypeAlipay;

    @Bind(R.id.cb_recharge_confirm_recharge_type_wechat)
    CheckBox mCbRechargeTypeWechat;

    @Bind(R.id.lin_recharge_confirm_recharge_type_wechat)
    RelativeLayout mRlRechargeTypeWechat;

    @Bind(R.id.lin_select_money)
    LinearLayoutCompat mLinSelectMoney;

    @Bind(R.id.cb_recharge_confirm_recharge_agreement)
    CheckBox mCbRechargeAgreement;

    @Bind(R.id.tv_recharge_confirm_recharge)
    TextView mTvRecharge;

    @Bind(R.id.sv_recharge_scroll_content)
    GradationScrollView mScrollContent;

    @Bind(R.id.recycler_recharge)
    XRecyclerView mRvRecharge;

    @Bind(R.id.tv_recharge_confirm_user_balance_value)
    TextView mTvRechargeConfirmUserBalanceValue;

    @Bind(R.id.recharge_confirm_recharge_agreement_layout)
    LinearLayout mLlRechargeAgreementLayout;

    private RechargePresenter presenter;

    /**
     * Inclusive upper bound for a typed amount; the text watcher trims any input that parses above
     * it.
     */
    private static final int maxRechargeAmount = 100000;


    /**
     * Stays null until showSelectMoneyView creates it, which is why the text watcher checks it
     * before clearing the selection.
     */
    MoneyAdapter moneyAdapter;

    /**
     * True only after the user taps the amount field. setRechargeMoney resets it, so text set by
     * code skips the watcher's range check and its grid reset.
     */
    private boolean moneyInputFocused;

    /**
     * Compared with PayResult's resultStatus in payHandler; any other status takes the failure
     * branch.
     */
    static final String payResultSuccessCode = "9000";

    /**
     * Status strings passed to submitRechargeResult after the Alipay SDK returns. They are separate
     * from the SDK's own resultStatus code above.
     */
    static final String payStatusSuccess = "1";

    static final String payStatusFailure = "0";
    /**
     * Appended to the payment request when it is opened as a web page in startPayment: for a
     * request "R" the page loads "R&hideType=7".
     */
    static final String hideTypeSuffix = "&hideType=7";

    /**
     * Mode 0 carries the total, the current balance and the shortfall, all as strings that are
     * passed straight to the presenter.
     */
    public static void startWithTotal(Context context, String totalAmount,String remainder,String rechargeAmount) {
        Intent mIntent = new Intent(context, RechargeConfirmActivity.class);
        mIntent.putExtra("type", 0);
        mIntent.putExtra("total", totalAmount);
        mIntent.putExtra("remaining", remainder);
        mIntent.putExtra("difference", rechargeAmount);
        context.startActivity(mIntent);
    }

    /**
     * Mode 1 sends only the balance, so loadData reads null for "difference" and "total".
     */
    public static void startWithRemaining(Context context, String remaining) {
        Intent mIntent = new Intent(context, RechargeConfirmActivity.class);
        mIntent.putExtra("type", 1);
        mIntent.putExtra("remaining", remaining);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_confirm);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // A three-column grid holds the preset amounts. Pull-to-refresh and load-more are turned
        // off so the XRecyclerView acts as a plain grid.
        GridLayoutManager layoutManager = new GridLayoutManager(RechargeConfirmActivity.this, 3);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(RechargeConfirmActivity.this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRvRecharge.addItemDecoration(itemDecoration);
        mRvRecharge.setLayoutManager(layoutManager);
        mRvRecharge.setPullRefreshEnabled(false);
        mRvRecharge.setLoadingMoreEnabled(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // setRechargeMoney makes the field non-focusable, so a tap must restore focusability,
        // request focus and open the keyboard before typing works. Setting moneyInputFocused marks
        // the following edits as user input.
        mEditNeedRechargeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditNeedRechargeMoney.setFocusable(true);
                mEditNeedRechargeMoney.setFocusableInTouchMode(true);
                mEditNeedRechargeMoney.requestFocus();
                showInputMethod(mEditNeedRechargeMoney);
                moneyInputFocused = true;
            }
        });
        mEditNeedRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made while the flag is false, such as the "2000" prefill in loadData, pass
                // through unchecked.
                if (moneyInputFocused) {
                    if (moneyAdapter != null) {
                        // Typing a custom amount drops any grid choice; -1 is passed as the
                        // no-selection index.
                        moneyAdapter.setSelectedIndex(-1);
                    }
                    if (!TextUtils.isEmpty(s.toString())) {
                        int amount = Integer.parseInt(s.toString());
                        // Removes the last character when the value is out of range. For example,
                        // typing "5" after "10000" gives 100005, which is above 100000, so the
                        // text goes back to "10000" with the cursor at its end. setText runs this
                        // watcher once more, and 10000 passes.
                        if (amount < 0 || amount > maxRechargeAmount) {
                            CharSequence newText = s.toString().subSequence(0, s.toString().length() - 1);
                            mEditNeedRechargeMoney.setText(newText);
                            mEditNeedRechargeMoney.setSelection(newText.length());
                            ToastHelper.with(RechargeConfirmActivity.this).show("输入充值金额必须在1到100000之间");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including text set by code. An empty field disables the
                // recharge button, and any non-empty text, the prefill included, enables it.
                if (s.toString().isEmpty()) {
                    mTvRecharge.setEnabled(false);
                } else {
                    mTvRecharge.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Defaults to mode 0 when the extra is missing.
        int type = getIntent().getIntExtra("type", 0);
        String remaining = getIntent().getStringExtra("remaining");
        String difference = getIntent().getStringExtra("difference");
        String totalAmount = getIntent().getStringExtra("total");
        presenter = new RechargePresenter(this);
        // The presenter gets the raw extras, so a missing balance reaches it as null; the "--"
        // placeholder below only affects the balance label.
        presenter.showRechargeView(type, remaining, difference,totalAmount);
        if (TextUtils.isEmpty(remaining)) {
            remaining = "--";
        }
        mTvRechargeConfirmUserBalanceValue.setText(getString(R.string.recharge_balance_money, remaining));
        // The 2000 prefill goes through setRechargeMoney, so the watcher's range check and grid
        // reset are skipped while the button is still enabled.
        setRechargeMoney("2000");

        SystemModel systemModel = BaseInfoPresenter.getInstance().getBaseInfo().getSystem();
        // A cashier flag of "0" shows the Alipay row; a missing SystemModel or any other value
        // hides it. The same test in onViewClicked and startPayment must stay in step with this
        // one.
        if (systemModel != null && "0".equals(systemModel.getCashier())) {
            mRlRechargeTypeAlipay.setVisibility(View.VISIBLE);
        } else {
            mRlRechargeTypeAlipay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo() {
        // Fills name and phone from the login info held by the application. With no account detail
        // the labels are left alone; with detail but no staff record, only the phone label is made
        // visible, with no new text.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null) {
            RespStaffBaseInfo respStaffBaseInfo = entityLoginInfo.getPaiAccountDetail();
            mTvUserPhone.setVisibility(View.VISIBLE);
            StaffBaseInfoModel staffBaseInfoModel = respStaffBaseInfo.getStaffBaseInfoVO();
            if (staffBaseInfoModel != null) {
                mTvUserName.setText(staffBaseInfoModel.getStaffName());
                mTvUserPhone.setText(staffBaseInfoModel.getStaffPhone());
            }
        }
    }

    @Override
    public void showRechargeResult(String message) {
        // Shows the message, then posts EventMyWalletRefresh on the default EventBus so any
        // subscriber can reload wallet data.
        ToastHelper.with(RechargeConfirmActivity.this).show(message, -1);
        EventModel.EventMyWalletRefresh eventRefreshInfo = new EventModel.EventMyWalletRefresh();
        EventBus.getDefault().post(eventRefreshInfo);
    }

    /**
     * Leaves the field unfocusable with the keyboard hidden and the user-input flag cleared, so
     * the next typed edit needs a fresh tap first.
     */
    public void setRechargeMoney(String value) {
        mEditNeedRechargeMoney.setText(value);
        mEditNeedRechargeMoney.clearFocus();
        mEditNeedRechargeMoney.setFocusable(false);
        hideInputMethod(mEditNeedRechargeMoney);
        moneyInputFocused = false;
    }

    @OnClick({R.id.lin_recharge_title_layout, R.id.lin_recharge_select_money, R.id.cb_recharge_confirm_recharge_type_alipay, R.id.lin_recharge_confirm_recharge_type_alipay, R.id.lin_recharge_confirm_recharge_type_wechat, R.id.lin_select_money, R.id.cb_recharge_confirm_recharge_agreement, R.id.tv_recharge_confirm_recharge, R.id.recharge_confirm_recharge_agreement_layout, R.id.recharge_confirm_recharge_agreement_tips})
    public void onViewClicked(View view) {
        // Only four ids act here. The other registered ids (the title layout, both amount panels,
        // the WeChat row and the two checkboxes' own clicks) fall to default and do nothing.
        switch (view.getId()) {
            case R.id.recharge_confirm_recharge_agreement_layout:
                // Tapping the row flips the checkbox, so the whole row serves as the checkbox's
                // touch area.
                mCbRechargeAgreement.setChecked(!mCbRechargeAgreement.isChecked());
                break;
            case R.id.lin_recharge_confirm_recharge_type_alipay:
                mCbRechargeTypeAlipay.setChecked(!mCbRechargeTypeAlipay.isChecked());
                break;
            case R.id.tv_recharge_confirm_recharge:
                // Disabled first to block double submission. Every early return re-enables it, and
                // so do onAccept, onError and startPayment.
                mTvRecharge.setEnabled(false);
                if (!mCbRechargeAgreement.isChecked()) {
                    ToastHelper.with(this).show("请同意服务协议", -1);
                    mTvRecharge.setEnabled(true);
                    return;
                }
                // Stays null when the cashier flag is not "0", and the presenter then gets no
                // channel. With the flag at "0", Alipay must be ticked and channel "10" is sent.
                String channelId = null;
                SystemModel systemModel = BaseInfoPresenter.getInstance().getBaseInfo().getSystem();
                if (systemModel != null && "0".equals(systemModel.getCashier())) {
                    if (mCbRechargeTypeAlipay.isChecked()) {
                        channelId = "10";
                    }else {
                        ToastHelper.with(this).show("请选择支付方式", -1);
                        mTvRecharge.setEnabled(true);
                        return;
                    }
                }
                showLoadingDialog();
                // The raw field text is sent as it stands; the text watcher is the only range
                // check applied to it.
                presenter.confirmRecharge(mEditNeedRechargeMoney.getText().toString(),channelId, this);
                break;
            case R.id.recharge_confirm_recharge_agreement_tips:
                // Opens the agreement only when the URL is non-empty; otherwise the tap does
                // nothing.
                String protocolUrl = ApiClient2.getProtocolUrl();
                if (!TextUtils.isEmpty(protocolUrl)) {
                    WebViewEnhanceActivity.startWebPageWithTitle(RechargeConfirmActivity.this, protocolUrl, "蓝鲸保证金竞拍服务协议");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showConfirmView(String rechargeMoney, String title) {
        // Confirm mode: the title bar gets the gradient background, and the summary block with the
        // amount and shortfall text replaces the amount picker.
        setTitleBarItemVisible(R.drawable.rectangle_gradient_blue_bg, false);
        setCenterItem(TitleBarView.CENTER_TEXT, "保证金充值", -1);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        mLlTitleLayout.setVisibility(View.VISIBLE);
        mLlRechargeSelectMoney.setVisibility(View.GONE);
        mTvMoney.setText(getString(R.string.recharge_confirm_money, rechargeMoney));
        mTvTitleNeedRechargeTips.setText(getString(R.string.recharge_confirm_title_need_recharge_tips, title));
    }

    @Override
    public void showSelectMoneyView() {
        // Select mode, the reverse of showConfirmView: it hides the summary, shows the picker and
        // attaches a new MoneyAdapter, whose selection the text watcher later clears.
        mLlTitleLayout.setVisibility(View.GONE);
        mLlRechargeSelectMoney.setVisibility(View.VISIBLE);
        setCenterItem(TitleBarView.CENTER_TEXT, "保证金充值", -1);
        initTitleBar();
        moneyAdapter = new MoneyAdapter(this);
        mRvRecharge.setAdapter(moneyAdapter);
    }

    @Override
    public boolean onAccept(ApiResult result) {
        // When the base class does not report the result as handled, the button is unlocked so the
        // user can retry. The null check covers mTvRecharge having been cleared by unbind.
        boolean handled = super.onAccept(result);
        if (!handled) {
            if (mTvRecharge != null) {
                mTvRecharge.setEnabled(true);
            }
        }
        return handled;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Unlocks the recharge button after any request error so the user can submit again.
        mTvRecharge.setEnabled(true);
    }

    @Override
    public void startPayment(final String payRequest) {
        // Unlocked before paying; an empty request stops here and nothing else happens.
        mTvRecharge.setEnabled(true);
        if (!TextUtils.isEmpty(payRequest)) {
            SystemModel systemModel = BaseInfoPresenter.getInstance().getBaseInfo().getSystem();
            if (systemModel != null && "0".equals(systemModel.getCashier())) {
                // payV2 blocks until the SDK returns, so it runs on a new thread. Its result map
                // is posted to payHandler as message 0, which moves the outcome back onto the
                // handler's thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(RechargeConfirmActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payRequest, true);

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                // Any other cashier setting opens the request as a web page with the cashier
                // title, using the suffix described at hideTypeSuffix.
                WebViewEnhanceActivity.startWebPageWithTitle(this, String.format("%s%s",payRequest,hideTypeSuffix), "收银台");
            }
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, payResultSuccessCode)) {
                showLoadingDialog();
                presenter.submitRechargeResult(payStatusSuccess,RechargeConfirmActivity.this);
                // The activity finishes right after the query starts. Its outcome is shown through
                // showRechargeResult or elsewhere, not here.
                RechargeConfirmActivity.this.finish();
            } else {
                // A failure status still reports "0" to the presenter, then unlocks the button and
                // shows a toast; the screen stays open for another try.
                presenter.submitRechargeResult(payStatusFailure,RechargeConfirmActivity.this);
                mTvRecharge.setEnabled(true);
                ToastHelper.with(RechargeConfirmActivity.this).show("支付失败", -1);
            }
        }
    };


    private void initTitleBar() {
        // Called from showSelectMoneyView; it sets the title bar with 255 and a back button, as
        // the select-mode counterpart of the title setup in showConfirmView.
        setTitleBarTransparent(255);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
    }
}
