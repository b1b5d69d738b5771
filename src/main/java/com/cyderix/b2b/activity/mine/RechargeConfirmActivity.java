/*
 * Runs the deposit recharge screen. One of two static launchers starts it with a mode flag and
 * amount strings, and initData hands those to a RechargePresenter, which drives the screen back
 * through the RechargeView callbacks that fill the user card, the title header or the amount grid.
 * Pressing recharge checks that Alipay and the agreement are ticked, disables the button and asks
 * the presenter to place the order. startAlipayPay then runs the blocking Alipay call on a worker
 * thread and posts its result to payHandler on the main thread. After a failed attempt, the button
 * becomes tappable again only through the error, model-result and pay-failure paths.
 */
package com.cyderix.b2b.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.frame.core.util.TipHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.adapter.RechargeGridDecoration;
import com.cyderix.b2b.adapter.RechargeMoneyAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.config.AgreementConfig;
import com.cyderix.b2b.presenter.impl.RechargePresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.RechargeView;
import com.cyderix.b2b.model.BaseModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.pay.AlipayResult;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.GradationScrollView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 充值确认保证金界面
 */
public class RechargeConfirmActivity extends CustomBaseActivity implements RechargeView {
    @Bind(R.id.tv_recharge_confirm_money)
    TextView mTvMoney;
    @Bind(R.id.tv_recharge_confirm_title_need_recharge_tips)
    TextView mTitleNeedRechargeTips;
    @Bind(R.id.lin_recharge_title_layout)
    LinearLayout mLinTitleLayout;
    @Bind(R.id.iv_recharge_confirm_avdatar)
    ImageView mIvAvdatar;
    @Bind(R.id.tv_recharge_confirm_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_recharge_confirm_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.tv_recharge_confirm_user_balance)
    TextView mTvUserBalance;
    @Bind(R.id.tv_recharge_confirm_need_recharge_tips)
    TextView mTvNeedRechargeTips;
    @Bind(R.id.lin_recharge_select_money)
    LinearLayoutCompat mLinRechargeSelectMoney;
    @Bind(R.id.cb_recharge_confirm_recharge_type_alipay)
    CheckBox mCbRechargeTypeAlipay;
    @Bind(R.id.lin_recharge_confirm_recharge_type_alipay)
    LinearLayout mLinRechargeTypeAlipay;
    @Bind(R.id.cb_recharge_confirm_recharge_type_wechat)
    CheckBox mCbRechargeTypeWechat;
    @Bind(R.id.lin_recharge_confirm_recharge_type_wechat)
    LinearLayout mLinRechargeTypeWechat;
    @Bind(R.id.lin_select_money)
    LinearLayoutCompat mLinSelectMoney;
    @Bind(R.id.cb_recharge_confirm_recharge_agreement)
    CheckBox mCbRechargeAgreement;
    @Bind(R.id.tv_recharge_confirm_recharge)
    TextView mTvRecharge;
    @Bind(R.id.sv_recharge_scroll_content)
    GradationScrollView mScrollContent;
    @Bind(R.id.recycler_recharge)
    XRecyclerView mRecyclerRecharge;
    @Bind(R.id.tv_recharge_confirm_user_balance_value)
    TextView tvRechargeConfirmUserBalanceValue;
    @Bind(R.id.recharge_confirm_recharge_agreement_layout)
    LinearLayout rechargeConfirmRechargeAgreementLayout;

    /**
     * Stays null until showMoneySelection creates it; until then the recharge click sends a null
     * amount.
     */
    RechargeMoneyAdapter rechargeAdapter;
    private RechargePresenter presenter;


    /**
     * Mode 0: carries the total, remaining and difference strings, all passed through to the
     * presenter unparsed.
     */
    public static void launchWithDetails(Context context,String total,String remaining,String difference) {
        Intent i = new Intent(context, RechargeConfirmActivity.class);
        i.putExtra("type", 0);
        i.putExtra("total", total);
        i.putExtra("remaining", remaining);
        i.putExtra("difference", difference);
        context.startActivity(i);
    }

    /**
     * Mode 1: only the remaining balance is sent, so initData reads null for difference and total.
     */
    public static void launchWithBalance(Context context,String remaining) {
        Intent i = new Intent(context, RechargeConfirmActivity.class);
        i.putExtra("type", 1);
        i.putExtra("remaining", remaining);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_confirm);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Three columns of amount cells; pull refresh and load-more are switched off below so the
        // list shows only what the adapter holds.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RechargeGridDecoration decoration = new RechargeGridDecoration(this);
        layoutManager.b(GridLayoutManager.VERTICAL);
        mRecyclerRecharge.a(decoration);
        mRecyclerRecharge.setLayoutManager(layoutManager);
        mRecyclerRecharge.setPullRefreshEnabled(false);
        mRecyclerRecharge.setLoadingMoreEnabled(false);
    }

    @Override
    public void initData() {
        // A missing type extra falls back to 0, so an intent built without it is handled like
        // launchWithDetails.
        int type = getIntent().getIntExtra("type", 0);
        String remaining = getIntent().getStringExtra("remaining");
        String difference = getIntent().getStringExtra("difference");
        String total = getIntent().getStringExtra("total");
        presenter = new RechargePresenter(this);
        presenter.initRechargeInfo(type,remaining,difference,total);
        // The remaining balance is written into the balance row here in both modes, apart from
        // whatever the presenter shows elsewhere.
        tvRechargeConfirmUserBalanceValue.setText(getString(R.string.recharge_confirm_money, remaining));
    }

    @Override
    public void showUserInfo() {
        EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Both the login info and its account detail must be present; otherwise the card keeps
        // what the layout already shows.
        if (info != null && info.getPaiAccountDetail() != null) {
            RespStaffBaseInfo baseInfo = info.getPaiAccountDetail();
            // The phone view is revealed as soon as account detail exists, even if the staff base
            // info below is null and no number gets set.
            mTvUserPhone.setVisibility(View.VISIBLE);
            List<PictureInfoModel> mpics = baseInfo.getStaffPicture();
            // Only the first picture is used as the avatar; an empty or null list leaves the image
            // untouched.
            if (mpics != null && mpics.size() > 0) {
                PictureInfoModel pm = mpics.get(0);
                ImageLoader.getInstance().displayAvatar(pm.getCdnName(), mIvAvdatar);
            }
            StaffBaseInfoModel baseInfoModel = baseInfo.getStaffBaseInfoVO();
            if (baseInfoModel != null) {
                mTvUserName.setText(baseInfoModel.getStaffName());
                mTvUserPhone.setText(baseInfoModel.getStaffPhone());
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every message, whatever its content, also posts a wallet refresh event so subscribers
        // reload the balance.
        TipHelper.getInstance(this).show(msg, -1);
        EventBus.getDefault().post(new EventModel.EventMyWalletRefresh(true));
    }

    public void showNeedRechargeTips(String tips) {
        mTvNeedRechargeTips.setText(getString(R.string.recharge_tips, tips));
    }

    /**
     * Applies the given title bar mode and, for modes 0 and 255, adds the return icon as item
     * 1012; other modes get no return item here.
     */
    private void applyTitleState(int stateCode) {
        setTitleBarMode(stateCode);
        if (stateCode == 0 || stateCode == 255) {
            setTitleItem(1012, null, R.mipmap.ic_return);
        }
    }

    @OnClick({R.id.lin_recharge_confirm_recharge_type_alipay, R.id.lin_recharge_confirm_recharge_type_wechat, R.id.lin_select_money, R.id.lin_recharge_title_layout, R.id.tv_recharge_confirm_recharge,
            R.id.cb_recharge_confirm_recharge_type_alipay, R.id.lin_recharge_select_money, R.id.cb_recharge_confirm_recharge_agreement,R.id.recharge_confirm_recharge_agreement_layout,R.id.recharge_confirm_recharge_agreement_tips})
    public void onViewClicked(View view) {
        // Clicks on the title layout, the amount-selection containers, the WeChat row and the two
        // checkboxes themselves fall to default; a CheckBox already flips its own state when
        // tapped.
        switch (view.getId()) {
            case R.id.lin_recharge_confirm_recharge_type_alipay:
                mCbRechargeTypeAlipay.setChecked(mCbRechargeTypeAlipay.isChecked() ? false : true);
                break;
            case R.id.recharge_confirm_recharge_agreement_layout:
                mCbRechargeAgreement.setChecked(mCbRechargeAgreement.isChecked() ? false : true);
                break;
            case R.id.recharge_confirm_recharge_agreement_tips://服务协议
                String url = AgreementConfig.getDepositAgreementUrl();
                // An empty or null agreement URL means the tap opens nothing.
                if(!TextUtils.isEmpty(url)) {
                    WebViewEnhanceActivity.b(this,url,"星河保证金竞拍服务协议");
                }

                break;
            case R.id.tv_recharge_confirm_recharge:
                // Disabled first so a second tap cannot submit again while the order request is
                // pending; each validation failure below turns it back on.
                mTvRecharge.setEnabled(false);
                // Only the Alipay checkbox is consulted, so ticking WeChat never passes this
                // check.
                if (!mCbRechargeTypeAlipay.isChecked()) {
                    TipHelper.getInstance(this).show("请选择支付方式", -1);
                    mTvRecharge.setEnabled(true);
                }else if(!mCbRechargeAgreement.isChecked()){
                    TipHelper.getInstance(this).show("请同意服务协议", -1);
                    mTvRecharge.setEnabled(true);
                } else {
                    showLoadingDialog();
                    // The button stays disabled here; it is re-enabled by handleModelResult
                    // returning false, by handleError or by a failed payment.
                    presenter.requestRecharge(rechargeAdapter == null ? null : rechargeAdapter.getSelectedMoney(), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRechargeTitle(String balance,String needRecharge) {
        // Header mode: shows the balance and the amount still needed and hides the amount grid,
        // the reverse of showMoneySelection.
        setTitleBarBackground(R.drawable.rectangle_gradient_blue_bg, false);
        setTitleHtmlItem(1031, "<font color='#FFFFFF'>保证金充值</font>", -1);
        setTitleItem(1012, null, R.mipmap.ic_return);
        mLinTitleLayout.setVisibility(View.VISIBLE);
        mLinRechargeSelectMoney.setVisibility(View.GONE);
        mTvMoney.setText(getString(R.string.recharge_confirm_money,balance));
        mTitleNeedRechargeTips.setText(getString(R.string.recharge_confirm_title_need_recharge_tips,needRecharge));
    }

    @Override
    public void showMoneySelection() {
        // Grid mode: hides the header, shows the amount selection and attaches a fresh adapter,
        // replacing any earlier one.
        mLinTitleLayout.setVisibility(View.GONE);
        mLinRechargeSelectMoney.setVisibility(View.VISIBLE);
        setTitleHtmlItem(1031, "<font color='#FFFFFF'>保证金充值</font>", -1);
        applyTitleState(255);
        rechargeAdapter = new RechargeMoneyAdapter(this);
        mRecyclerRecharge.setAdapter(rechargeAdapter);
    }


    @Override
    public boolean handleModelResult(BaseModel baseModel) {
        // The base result is returned unchanged; only a false result re-enables the recharge
        // button, while a true one leaves it disabled.
        boolean result = super.handleModelResult(baseModel);
        if (!result) {
            mTvRecharge.setEnabled(true);
        }
        return result;
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        mTvRecharge.setEnabled(true);
    }

    @Override
    public void startAlipayPay(final String orderInfo) {
        // A null order starts no payment and leaves the recharge button as it is.
        if (orderInfo != null) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
            // result map back through payHandler instead of touching views directly.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RechargeConfirmActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // what is set to 0, but payHandler does not inspect it and only reads obj as
                    // the result map.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs where
     * views may be updated.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
         /*   payResult在成功时，有9000自返回码*/
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On status "9000" the result is reported as "1" and the activity finishes right
                // away, without waiting for the report to complete.
                showLoadingDialog();
                presenter.reportPayResult("1",RechargeConfirmActivity.this);
                finish();
            } else {
                // Any other status, including a missing one, is reported as "0", and the button is
                // re-enabled so the user can try again.
                presenter.reportPayResult("0",RechargeConfirmActivity.this);
                mTvRecharge.setEnabled(true);
                TipHelper.getInstance(RechargeConfirmActivity.this).show("支付失败", -1);
            }
        }
    };
}
