/*
 * Signs in, opens the private leads screen from the customer tab and checks its sale lead list and
 * its buy lead list, then checks the public leads screen. Each list is found by scanning the
 * screen's support fragments for the fragment class and reading its mRecyclerView. Each is then
 * laid out 1080 px wide and up to 4000 px tall so AppRun.texts can read its rows. Taking a sale
 * lead is checked in the leadsTaken store. The buy list's area filter and the public list are
 * checked by which names appear.
 */
package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.business.fragment.FragmentBuyCarBiz;
import com.cyderix.b2b.ui.feature.business.fragment.FragmentSaleCarBiz;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The private leads from the customer tab: sale leads (taking one is kept by the back end), then buy leads. */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    @Test
    public void privateLeadsListTheSaleLeadsAndOneIsTaken() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000004");
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        tab.getView().findViewById(R.id.tv_private_business_opportunity).performClick();
        BusinessRefactorActivity leads = AppRun.follow(BusinessRefactorActivity.class);
        AppRun.settle();

        // The last FragmentSaleCarBiz in the fragment list is kept, and sale stays null if the
        // screen holds none.
        FragmentSaleCarBiz sale = null;
        for (android.support.v4.app.Fragment f : leads.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSaleCarBiz) {
                sale = (FragmentSaleCarBiz) f;
            }
        }
        RecyclerView rows = ((BaseRefreshFragment) sale).mRecyclerView;
        // The adapter must hold more than two items before the rows are read.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() > 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        assertTrue("sale leads only", AppRun.texts(rows).contains("王先生") && AppRun.texts(rows).contains("赵先生") && !AppRun.texts(rows).contains("李女士"));
        // each row's city and where the lead came from
        assertTrue(AppRun.texts(rows), AppRun.texts(rows).contains("|北京|官网卖车|") && AppRun.texts(rows).contains("|深圳|在线估价|"));
        View take = null;
        // Laid-out children are scanned in order, and the scan stops at the first child that holds
        // the take button.
        for (int i = 0; i < rows.getChildCount() && take == null; i++) {
            take = rows.getChildAt(i).findViewById(R.id.item_rv_sale_biz_tv_call_phone);
        }
        assertEquals("获取线索", ((android.widget.TextView) take).getText().toString());
        take.performClick();
        // Waits until the leadsTaken store text names an sjid at all, then checks which one it is.
        AppRun.waitFor(() -> AppRun.standIn("store?name=leadsTaken").contains("sjid"));
        String taken = AppRun.standIn("store?name=leadsTaken");
        // Either L1 or L3 is accepted, since the test does not fix which row is laid out first.
        assertTrue(taken, taken.contains("\"sjid\":\"L1\"") || taken.contains("\"sjid\":\"L3\""));

        // The second tab lists the buy leads.
        leads.getTitleBar().selectRadio(1);
        AppRun.settle();
        FragmentBuyCarBiz buy = null;
        for (android.support.v4.app.Fragment f : leads.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentBuyCarBiz) {
                buy = (FragmentBuyCarBiz) f;
            }
        }
        RecyclerView buyRows = ((BaseRefreshFragment) buy).mRecyclerView;
        AppRun.waitFor(() -> buyRows.getAdapter().getItemCount() > 2);
        buyRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        buyRows.layout(0, 0, 1080, 4000);
        assertTrue(AppRun.texts(buyRows), AppRun.texts(buyRows).contains("李女士") && !AppRun.texts(buyRows).contains("王先生"));
        // 筛选's 地区 北京 keeps 吴先生 of 北京, 李女士 of 广州 goes
        View menu = buy.getView().findViewById(R.id.pop_drop_down_menu);
        // The taps are searched only within the buy fragment's drop-down menu view.
        AppRun.tap(menu, "筛选 ▼");
        AppRun.settle();
        AppRun.tap(menu, "北京");
        AppRun.tap(menu, "完成");
        // The layout is redone on every check, because the rows change only once the filtered list
        // has arrived, and AppRun.texts reads laid-out views.
        AppRun.waitFor(() -> {
            buyRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            buyRows.layout(0, 0, 1080, 4000);
            return !AppRun.texts(buyRows).contains("李女士");
        });
        assertTrue(AppRun.texts(buyRows), AppRun.texts(buyRows).contains("吴先生") && !AppRun.texts(buyRows).contains("李女士"));

        // The public leads are others than the private ones.
        tab.getView().findViewById(R.id.tv_public_business_opportunity).performClick();
        BusinessRefactorActivity open = AppRun.follow(BusinessRefactorActivity.class);
        AppRun.settle();
        // The public screen is a separate BusinessRefactorActivity, and its sale fragment's list
        // is taken the same way.
        RecyclerView publicRows = null;
        for (android.support.v4.app.Fragment f : open.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSaleCarBiz) {
                publicRows = ((BaseRefreshFragment) f).mRecyclerView;
            }
        }
        // publicRows is reassigned in the loop, so it is copied into a variable the lambda below
        // can capture.
        RecyclerView shown = publicRows;
        AppRun.waitFor(() -> {
            shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            shown.layout(0, 0, 1080, 4000);
            return AppRun.texts(shown).contains("孙先生");
        });
        // 孙先生 must appear and 王先生 must not, so the public list differs from the private one; a
        // Guangzhou row from 官网卖车 must also be shown.
        assertTrue(AppRun.texts(shown), AppRun.texts(shown).contains("孙先生") && !AppRun.texts(shown).contains("王先生")
                && AppRun.texts(shown).contains("|广州|官网卖车|"));
    }
}
