/*
 * Both tests put one car on sale through carOnSale. They then open the promotion screens, follow
 * each one into the next activity with AppRun.follow, and read prices and toasts there. Payment is
 * checked through the requests that AppRun.standIn records: a plan refused for lack of balance
 * must not send its set request. The targeted-ads budget goes through only after reqSign has added
 * coins. Each test signs in with its own mobile number, and @After settles pending work between
 * tests.
 */
package com.cyderix.b2b.ui.feature.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.car.marketing.AccurateGeneralizeActivity;
import com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity;
import com.cyderix.b2b.ui.feature.car.marketing.RefreshGeneralizeActivity;
import com.cyderix.b2b.ui.feature.car.marketing.RefreshTimeSelectActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryRun;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.commonlib.net.HttpCallbacks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A car on sale is promoted: targeted ads and timed refresh are priced and stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CarPromotionTest {

    @After
    public void settle() {
        AppRun.settle();
    }

    /** Signs in and puts one car on sale as the publish screen sends it; answers its id. */
    static String carOnSale(HomeActivity home, String mobile) {
        // Signs in before publishing, so the publish belongs to this user. The id is returned only
        // after the callback has set it.
        InventoryRun.signInFromCarTab(home, mobile);
        Map<String, String> fields = new HashMap<>();
        fields.put("carname", "本田 雅阁 2017款");
        fields.put("saleprice", "14.8");
        fields.put("vin", "LHGCR2650H8000012");
        fields.put("isdraft", "0");
        AtomicReference<String> ucarId = new AtomicReference<>();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish published) {
                // onFailure leaves the reference null, so a failed publish keeps waitFor's
                // condition false.
                ucarId.set(published.getResult().getUcarID());
            }

            @Override
            public void onFailure(RespGetPublish published) {
            }
        }, fields);
        AppRun.waitFor(() -> ucarId.get() != null);
        return ucarId.get();
    }

    @Test
    public void targetedAdsAndTimedRefreshArePricedAndStayUnpaid() {
        HomeActivity home = AppRun.startHome();
        String ucarId = carOnSale(home, "13800000712");
        CarMarketingDetailActivity.start(home, ucarId);
        CarMarketingDetailActivity detail = AppRun.follow(CarMarketingDetailActivity.class);
        TextView accurate = (TextView) detail.findViewById(R.id.marketing_detail_tv_accurate);
        // The marketing state loads asynchronously, so the test waits for the state text before
        // asserting it.
        AppRun.waitFor(() -> "未开启".contentEquals(accurate.getText()));
        assertEquals("未开启", accurate.getText().toString());
        // each button names its plan beside the plan's state
        assertEquals("未开启|精准推广|", AppRun.texts((android.view.View) accurate.getParent()));
        // The refresh plan is checked the same way, through the parent of the refresh button.
        assertEquals("未开启|刷新推广|", AppRun.texts((android.view.View) detail.findViewById(R.id.marketing_detail_tv_refresh).getParent()));

        accurate.performClick();
        AccurateGeneralizeActivity ads = AppRun.follow(AccurateGeneralizeActivity.class);
        TextView price = (TextView) ads.findViewById(R.id.accurate_generalize_tv_price);
        AppRun.waitFor(() -> price.getText().length() > 0);
        assertEquals("0.5车源币/次", price.getText().toString());
        ((EditText) ads.findViewById(R.id.accurate_generalize_ev_total_price)).setText("50");
        ads.findViewById(R.id.accurate_generalize_btn_modify).performClick();
        assertEquals("请查看并同意淘车通会员协议", AppRun.lastToast());
        ((CheckBox) ads.findViewById(R.id.accurate_generalize_cbx_readed)).setChecked(true);
        ads.findViewById(R.id.accurate_generalize_btn_modify).performClick();
        // Confirming sends the budget. The balance refusal arrives as a toast after the reply, and
        // the screen stays open.
        AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.waitFor(() -> "余额不足，请充值".equals(AppRun.lastToast()));
        assertEquals("the ad is paid and the account holds no money", "余额不足，请充值", AppRun.lastToast());
        assertFalse(ads.isFinishing());
        // SetMarket.api was recorded although the budget was refused, so the refusal comes from
        // the reply rather than from a local check.
        assertTrue(AppRun.standIn("requests").contains("ec/SetMarket.api"));

        // a day's sign-in earns coins: a budget they cover is set and paid from them
        AtomicReference<Boolean> signed = new AtomicReference<>();
        // Only success matters here; onFailure leaves signed null, so waitFor keeps waiting.
        ReqManager.getInstance().reqSign(new HttpCallbacks.ResponseCallback<com.cyderix.b2b.net.entity.resp.RespSign>() {
            @Override
            public void onSuccess(com.cyderix.b2b.net.entity.resp.RespSign sign) {
                signed.set(true);
            }

            @Override
            public void onFailure(com.cyderix.b2b.net.entity.resp.RespSign sign) {
            }
        }, "");
        AppRun.waitFor(() -> signed.get() != null);
        // Settles the sign-in's follow-up work before the second budget is set.
        AppRun.settle();
        ((EditText) ads.findViewById(R.id.accurate_generalize_ev_total_price)).setText("5");
        ads.findViewById(R.id.accurate_generalize_btn_modify).performClick();
        AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.waitFor(ads::isFinishing);
        assertEquals("预算设置成功", AppRun.lastToast());
        AppRun.waitFor(() -> "已开启".contentEquals(accurate.getText()));
        assertEquals("已开启", accurate.getText().toString());

        detail.findViewById(R.id.marketing_detail_tv_refresh).performClick();
        RefreshGeneralizeActivity refresh = AppRun.follow(RefreshGeneralizeActivity.class);
        CustomCellView needPay = (CustomCellView) refresh.findViewById(R.id.refresh_generalize_ccv_need_pay);
        // 7 comes from one refresh a day for 7 days at one coin each: 1 × 7 × 1 = 7.
        AppRun.waitFor(() -> "7车源币".equals(needPay.getDesc()));
        assertEquals("a refresh a day at 10:00 for 7 days", "7车源币", needPay.getDesc());

        refresh.findViewById(R.id.refresh_generalize_ccv_time).performClick();
        RefreshTimeSelectActivity times = AppRun.follow(RefreshTimeSelectActivity.class);
        // The first press adds a time. The second press would repeat a time and is refused, so the
        // list ends with two times.
        times.findViewById(R.id.refresh_time_sel_tv_add).performClick();
        times.findViewById(R.id.refresh_time_sel_tv_add).performClick();
        assertEquals("不可选重复时间点", AppRun.lastToast());
        times.findViewById(R.id.refresh_time_sel_tv_ok).performClick();
        assertTrue(times.isFinishing());
        // The times screen's result is not delivered on its own, so it is passed by hand with the
        // code and intent the times screen set.
        shadowOf(refresh).receiveResult(times.getIntent(), shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        // Two times a day for 7 days at one coin each: 2 × 7 × 1 = 14.
        AppRun.waitFor(() -> "14车源币".equals(needPay.getDesc()));
        assertEquals("two refresh times a day", "14车源币", needPay.getDesc());

        AppRun.settle();
        // The toast is read at once and no SetRefresh request is recorded, so the balance check
        // happens before anything is sent.
        refresh.findViewById(R.id.refresh_generalize_btn_generalize).performClick();
        assertEquals("余额不足!", AppRun.lastToast());
        assertFalse("an unpaid plan is not sent", AppRun.standIn("requests").contains("ec/SetRefresh.api"));
    }

    @Test
    public void setTopAndBatchRefreshScreensPriceTheirPlansAndStayUnpaid() {
        HomeActivity home = AppRun.startHome();
        String ucarId = carOnSale(home, "13800000713");
        com.cyderix.b2b.ui.feature.car.marketing.GeneralizeBaseActivity.startGeneralizeActivity(home,
                com.cyderix.b2b.ui.feature.car.marketing.SetTopGeneralizeActivity.class, 6991, ucarId);
        com.cyderix.b2b.ui.feature.car.marketing.SetTopGeneralizeActivity top =
                AppRun.follow(com.cyderix.b2b.ui.feature.car.marketing.SetTopGeneralizeActivity.class);
        // The set-top screen's button is pressed only after its deduction list request has gone
        // out and settled.
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("ec/GetDeductionList.api"));
        AppRun.settle();
        // Refused with the same toast as the timed refresh, and no SetTop request is recorded.
        top.findViewById(R.id.settop_generalize_btn_immediately_generalize).performClick();
        assertEquals("余额不足!", AppRun.lastToast());
        assertFalse(AppRun.standIn("requests").contains("ec/SetTop.api"));

        com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity.start(home,
                com.cyderix.b2b.net.entity.EntityBatchItem.TYPE_IMMEDIATELY_REFRESH);
        com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity batch =
                AppRun.follow(com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity.class);
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("ec/GetMarketingList.api"));
        AppRun.settle();
        // With no car selected, refresh is refused before any balance check.
        batch.findViewById(R.id.batch_generalize_tv_refresh).performClick();
        assertEquals("您还没有选择任何车辆!", AppRun.lastToast());
        // all cars on sale are chosen: the one published above
        batch.findViewById(R.id.batch_generalize_cb_select).performClick();
        // Once the car is selected, the refusal is for balance, and SetRefresh is still not sent.
        batch.findViewById(R.id.batch_generalize_tv_refresh).performClick();
        AppRun.waitFor(() -> "余额不足!".equals(AppRun.lastToast()));
        assertEquals("余额不足!", AppRun.lastToast());
        assertFalse(AppRun.standIn("requests").contains("ec/SetRefresh.api"));

        // the batch timed refresh of the same car is priced: a refresh a day at 10:00 for 7 days
        com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity.start(home,
                com.cyderix.b2b.net.entity.EntityBatchItem.TYPE_ORDER_REFRESH);
        // A new batch screen is followed. For the order type, refresh opens
        // BatchOrderRefreshActivity instead of sending a request.
        batch = AppRun.follow(com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity.class);
        AppRun.settle();
        batch.findViewById(R.id.batch_generalize_cb_select).performClick();
        batch.findViewById(R.id.batch_generalize_tv_refresh).performClick();
        CustomCellView needPay = (CustomCellView) AppRun.follow(com.cyderix.b2b.ui.feature.car.batch.BatchOrderRefreshActivity.class)
                .findViewById(R.id.batch_order_refresh_ccv_need_pay);
        // The same 7 coins as the single timed refresh: one car, one time a day, for 7 days.
        AppRun.waitFor(() -> "7车源币".equals(needPay.getDesc()));
        assertEquals("7车源币", needPay.getDesc());
    }
}
