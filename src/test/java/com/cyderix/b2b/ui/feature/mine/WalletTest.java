package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G2 (wallet: balance, recharge that stays unpaid) and B5 (identity check the wallet asks for first). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineTestCase {

    @Test
    public void rechargeAsksForTheIdentityFirstAndStaysUnpaid() {
        HomeActivity home = AppRun.startHome();
        MineRun.signInFromMineTab(home, "13800000501");
        MineFragment mine = (MineFragment) home.dismiss2().get(4);
        mine.getView().findViewById(R.id.tv_my_wallet).performClick();
        MyWalletActivity wallet = AppRun.follow(MyWalletActivity.class);
        TextView balance = (TextView) wallet.findViewById(R.id.tv_my_wallet_balance);
        AppRun.waitFor(() -> "0.00".contentEquals(balance.getText()));
        assertEquals("0.00", balance.getText().toString());

        wallet.findViewById(R.id.tv_my_wallet_recharge).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && MineTabTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证") != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        MineTabTest.find(ask.getWindow().getDecorView(), "去认证").performClick();
        IdentityCertificationActivity identity = AppRun.follow(IdentityCertificationActivity.class);
        ((EditText) identity.findViewById(R.id.etLoginAccount)).setText("张三");
        ((EditText) identity.findViewById(R.id.etLoginPassword)).setText("11010519901307123X");
        identity.findViewById(R.id.tvBindAccount).performClick();
        assertEquals("a month 13 is refused", "身份证格式不对<br/>请重新输入".replace("<br/>", "\n"),
                MineRun.lastToast());
        ((EditText) identity.findViewById(R.id.etLoginPassword)).setText("110105199003071234");
        identity.findViewById(R.id.tvBindAccount).performClick();
        AppRun.waitFor(identity::isFinishing);
        assertEquals("认证成功", MineRun.lastToast());

        wallet.findViewById(R.id.tv_my_wallet_recharge).performClick();
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("query-bank-info"));
        AppRun.settle();
        RechargeConfirmActivity recharge = AppRun.follow(RechargeConfirmActivity.class);
        recharge.findViewById(R.id.cb_recharge_confirm_recharge_agreement).performClick();
        AppRun.settle();
        recharge.findViewById(R.id.tv_recharge_confirm_recharge).performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=recharges").contains("orderNo"));
        AppRun.settle();

        String orders = AppRun.standIn("store?name=recharges");
        assertTrue("the order is at the stand-in, unpaid: " + orders, orders.contains("\"paid\":false"));
    }
}
