/*
 * Exercises the wallet from the mine tab with three signed-in users. A user without identity is
 * sent through certification before a recharge order is created, and that order is left unpaid on
 * the web cashier page. A user holding 3000.00 withdraws 1200, and the withdrawal then appears in
 * the fund history. A third user certifies from the tab and sees the masked result. Effects on the
 * server side are checked through the stores and the request log read by AppRun.standIn, with
 * waitFor polling before each asynchronous result is asserted.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.certification.CertificationResultActivity;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet (balance, recharge that stays unpaid, withdraw, fund history) and the identity check the wallet asks for first. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineTestCase {

    @Test
    public void rechargeAsksForTheIdentityFirstAndStaysUnpaid() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000501", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        mine.getView().findViewById(R.id.tv_my_wallet).performClick();
        MyWalletActivity wallet = AppRun.follow(MyWalletActivity.class);
        TextView balance = (TextView) wallet.findViewById(R.id.tv_my_wallet_balance);
        // The balance fills in after the wallet loads, so the wait polls for it before the assert.
        AppRun.waitFor(() -> "0.00".contentEquals(balance.getText()));
        assertEquals("0.00", balance.getText().toString());

        wallet.findViewById(R.id.tv_my_wallet_recharge).performClick();
        // Before certification, recharge shows a dialog instead of the recharge screen. The wait
        // needs both a dialog and its certify button, since the latest dialog may not be this one
        // yet.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证") != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        AppRun.find(ask.getWindow().getDecorView(), "去认证").performClick();
        IdentityCertificationActivity identity = AppRun.follow(IdentityCertificationActivity.class);
        ((EditText) identity.findViewById(R.id.etLoginAccount)).setText("张三");
        ((EditText) identity.findViewById(R.id.etLoginPassword)).setText("11010519901307123X");
        identity.findViewById(R.id.tvBindAccount).performClick();
        // The bad ID is refused on the click with a toast, and the message's <br/> shows as a line
        // break, hence the replace.
        assertEquals("a month 13 is refused", "身份证格式不对<br/>请重新输入".replace("<br/>", "\n"),
                AppRun.lastToast());
        ((EditText) identity.findViewById(R.id.etLoginPassword)).setText("110105199003071234");
        identity.findViewById(R.id.tvBindAccount).performClick();
        // A valid number is sent, and the screen finishes on success.
        AppRun.waitFor(identity::isFinishing);
        assertEquals("认证成功", AppRun.lastToast());

        // Once certified, recharge fetches bank info first, and the wait is for that request
        // before the confirm screen is followed.
        wallet.findViewById(R.id.tv_my_wallet_recharge).performClick();
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("query-bank-info"));
        AppRun.settle();
        RechargeConfirmActivity recharge = AppRun.follow(RechargeConfirmActivity.class);
        // The agreement box is ticked before the recharge button is pressed.
        recharge.findViewById(R.id.cb_recharge_confirm_recharge_agreement).performClick();
        AppRun.settle();
        recharge.findViewById(R.id.tv_recharge_confirm_recharge).performClick();
        // The order is created asynchronously, and the wait is for an orderNo to appear in the
        // recharges store.
        AppRun.waitFor(() -> AppRun.standIn("store?name=recharges").contains("orderNo"));
        AppRun.settle();

        String orders = AppRun.standIn("store?name=recharges");
        assertTrue("the order is at the stand-in, unpaid: " + orders, orders.contains("\"paid\":false"));
        // paid on the web cashier page of the order (base info's cashier is not "0", the in-app Alipay)
        com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity cashier = AppRun.follow(com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity.class);
        // The cashier page's URL is read from the WebView shadow's last load.
        String address = org.robolectric.Shadows.shadowOf((android.webkit.WebView) cashier.findViewById(R.id.wv_content)).getLastLoadedUrl();
        // The orderNo is R followed by digits, and the amount and hideType are passed as query
        // parameters.
        assertTrue(address, address.matches("https://h5-biz\\.carmarket\\.example/#/cashier\\?orderNo=R\\d+&amount=2000&hideType=7"));
        assertTrue(AppRun.texts(cashier.getWindow().getDecorView()).contains("收银台|"));
    }

    @Test
    public void withdrawToTheBoundCardShowsInTheFundHistory() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000701", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        mine.getView().findViewById(R.id.tv_my_wallet).performClick();
        MyWalletActivity wallet = AppRun.follow(MyWalletActivity.class);
        TextView balance = (TextView) wallet.findViewById(R.id.tv_my_wallet_balance);
        // This user's wallet loads at 3000.00, and the wait is for that value.
        AppRun.waitFor(() -> "3000.00".contentEquals(balance.getText()));
        assertEquals("the deposit of the bound card", "3000.00", balance.getText().toString());

        wallet.findViewById(R.id.tv_my_wallet_withdrawal).performClick();
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("query-bank-info"));
        AppRun.settle();
        WithdrawalsActivity form = AppRun.follow(WithdrawalsActivity.class);
        // The tips show the balance, and the card number is masked down to its last four digits.
        assertEquals("当前可提现金额:3000.00元", ((TextView) form.findViewById(R.id.tv_withdrawals_tips)).getText().toString());
        assertEquals("**** 4567", ((TextView) form.findViewById(R.id.tv_card_no)).getText().toString());
        ((EditText) form.findViewById(R.id.et_withdrawals_reason)).setText("周转");
        // The all button copies the full balance into the amount field.
        form.findViewById(R.id.tv_withdrawals_all).performClick();
        AppRun.settle();
        assertEquals("3000.00", ((EditText) form.findViewById(R.id.et_withdrawals_amount)).getText().toString());
        ((EditText) form.findViewById(R.id.et_withdrawals_amount)).setText(".");
        form.findViewById(R.id.tv_withdrawals_btn).performClick();
        // A lone decimal point is refused on the click, before anything is sent.
        assertEquals("a lone point is no amount", "提现金额需大于0元", AppRun.lastToast());
        AppRun.settle();
        ((EditText) form.findViewById(R.id.et_withdrawals_amount)).setText("5000");
        // 5000 is more than 3000.00 and is refused by a toast on the click.
        form.findViewById(R.id.tv_withdrawals_btn).performClick();
        assertEquals("more than the wallet holds: nothing is sent", "超过最大提现金额", AppRun.lastToast());
        AppRun.settle();

        ((EditText) form.findViewById(R.id.et_withdrawals_amount)).setText("1200");
        // 1200 is within the balance, so the form finishes and the result screen opens.
        form.findViewById(R.id.tv_withdrawals_btn).performClick();
        AppRun.waitFor(form::isFinishing);
        AppRun.follow(WithdrawalsResultActivity.class);
        // The store keeps the amount with two decimals, so 1200 is stored as 1200.00.
        assertTrue(AppRun.standIn("store?name=withdrawals").contains("\"amount\":\"1200.00\""));
        // The wallet loads its balance again, and it reads 3000.00 - 1200.00 = 1800.00.
        AppRun.waitFor(() -> "1800.00".contentEquals(balance.getText()));
        assertEquals("the wallet is loaded again", "1800.00", balance.getText().toString());

        AppRun.find(wallet.getWindow().getDecorView(), "明细").performClick();
        FundDetailsActivity history = AppRun.follow(FundDetailsActivity.class);
        ((ViewPager) history.findViewById(R.id.vp_fund_details)).setCurrentItem(1);
        AppRun.settle();
        // Page 1 is selected above and the fragment at index 1 is read here, so both indices must
        // point to the same tab.
        View list = ((BaseRefreshFragment) history.getSupportFragmentManager().getFragments().get(1)).mRecyclerView;
        // Same measure-and-layout polling as RegisterTest.pick, because the rows are only created
        // during layout.
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return AppRun.find(list, "1200.00") != null;
        });
        assertTrue("the withdrawal is listed", AppRun.find(list, "1200.00") != null);
    }

    @Test
    public void identityFromTheMineTabShowsItsResultOnceCertified() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000502", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        // the tab asks for the identity once it shows the profile it loaded, not yet certified
        TextView phone = (TextView) mine.getView().findViewById(R.id.tv_mine_phone);
        // The profile loads asynchronously, and the phone number showing marks it as loaded before
        // the label is checked.
        AppRun.waitFor(() -> "13800000502".contentEquals(phone.getText()));
        assertEquals("13800000502", phone.getText().toString());
        assertEquals("未认证", ((TextView) mine.getView().findViewById(R.id.tv_mine_identification)).getText().toString());
        mine.getView().findViewById(R.id.tv_mine_identification).performClick();
        IdentityCertificationActivity identity = AppRun.follow(IdentityCertificationActivity.class);
        // With both fields empty, the submit is refused on the name.
        identity.findViewById(R.id.tvBindAccount).performClick();
        assertEquals("nothing typed: nothing is sent", "请输入真实姓名", AppRun.lastToast());
        ((EditText) identity.findViewById(R.id.etLoginAccount)).setText("李四");
        ((EditText) identity.findViewById(R.id.etLoginPassword)).setText("440106198511230021");
        identity.findViewById(R.id.tvBindAccount).performClick();
        AppRun.waitFor(identity::isFinishing);
        assertEquals("认证成功", AppRun.lastToast());
        // The certified name reaches the users store.
        assertTrue(AppRun.standIn("store?name=users").contains("\"identityName\":\"李四\""));
        CertificationResultActivity result = AppRun.follow(CertificationResultActivity.class);
        // The result screen masks the name down to its last character. The ID keeps its first
        // three and last four characters, so 18 characters become 3 + 11 stars + 4.
        assertEquals("姓名：*四", ((TextView) result.findViewById(R.id.tv_identity_name)).getText().toString());
        assertEquals("身份证号：440***********0021", ((TextView) result.findViewById(R.id.tv_identity_id_card)).getText().toString());
    }
}
