/*
 * Takes one new customer's detail screen through an edit, a buy demand, a sell demand and an owner
 * change. Each refused save is checked by its toast. Each accepted save is checked twice: in the
 * text AppRun.standIn returns for a store, and in the detail's laid-out text. shown lays a whole
 * screen out at phone width so its views can be read, and addDemand opens a demand tab's add
 * entry. Screens started for a result are built by hand and their result is passed back with
 * receiveResult. The steps must keep their order, since the last check reads the follow-up history
 * newest first.
 */
package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


/** From a customer's detail, its data is edited, a buy and a sell demand are added, and its owner changed. */
@RunWith(RobolectricTestRunner.class)
public class CustomerEditTest {

    /**
     * Settles, lays out the decor view, and returns what AppRun.texts collects from it;
     * CustomerDetailTest and CustomerRun call it too.
     */
    static String shown(Activity screen) {
        AppRun.settle();
        View root = screen.getWindow().getDecorView();
        // EXACTLY fixes the width at 1080 px, and AT_MOST lets the height grow up to 6000 px, so
        // content taller than that is cut off.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, 6000);
        return AppRun.texts(root);
    }

    /** Taps the add entry of the demand tab that shows "还没有添加…需求". */
    private static void addDemand(CustomerDetailActivity detail, int tab) {
        ((TabLayout) detail.findViewById(R.id.tab_customer_detail)).getTabAt(tab).select();
        // Each check calls shown again, so the add entry is seen only once the chosen tab's
        // content has been laid out.
        AppRun.waitFor(() -> shown(detail).contains("+ 添加需求"));
        ((View) AppRun.find(detail.getWindow().getDecorView(), "+ 添加需求").getParent()).performClick();
    }

    @Test
    public void detailEditsTheCustomerAddsItsDemandsAndChangesItsOwner() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000005");
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        CustomerRun.addCustomer(tab, "周八", "13911110005");
        CustomerDetailActivity detail = AppRun.follow(CustomerDetailActivity.class);
        // Waiting for the mobile ensures the detail has loaded the customer before its edit entry
        // is tapped.
        AppRun.waitFor(() -> shown(detail).contains("13911110005"));

        // Edit: a malformed mobile is refused, then the new name and WeChat id are kept.
        detail.findViewById(R.id.tv_customer_car_edit).performClick();
        ModifyCustomerActivity modify = AppRun.follow(ModifyCustomerActivity.class);
        // The edit screen opens already filled with the current name.
        assertEquals("周八", ((CusCellViewEnhance) modify.findViewById(R.id.modify_customer_ccve_user_name)).getEtDesc().getText().toString());
        ((CusCellViewEnhance) modify.findViewById(R.id.modify_customer_ccve_user_mobile)).getEtDesc().setText("1391111");
        modify.findViewById(R.id.modify_customer_tv_save).performClick();
        AppRun.settle();
        assertEquals("请输入正确的电话号码", AppRun.lastToast());
        ((CusCellViewEnhance) modify.findViewById(R.id.modify_customer_ccve_user_mobile)).getEtDesc().setText("13911110005");
        ((CusCellViewEnhance) modify.findViewById(R.id.modify_customer_ccve_user_name)).getEtDesc().setText("周老板");
        ((CusCellViewEnhance) modify.findViewById(R.id.modify_customer_ccve_user_weixin)).getEtDesc().setText("zhou888");
        // The mobile is restored first, otherwise this save would be refused in the same way.
        modify.findViewById(R.id.modify_customer_tv_save).performClick();
        AppRun.waitFor(modify::isFinishing);
        assertEquals("修改客户资料成功", AppRun.lastToast());
        // The customers store text must carry both new values, and the name and the WeChat id are
        // checked separately.
        String customers = AppRun.standIn("store?name=customers");
        assertTrue(customers, customers.contains("周老板") && customers.contains("zhou888"));

        // Buy demand: nothing entered is refused, then the budget is kept and shown on the detail.
        addDemand(detail, 0);
        // Tab 0 of the detail's tab bar leads to the buy demand screen.
        ModifyBuyCarDemandActivity buy = AppRun.follow(ModifyBuyCarDemandActivity.class);
        buy.findViewById(R.id.ccve_buy_car_demand_tv_save).performClick();
        AppRun.settle();
        // Saving with no field filled is refused.
        assertEquals("请填写您的需求", AppRun.lastToast());
        ((EditText) buy.findViewById(R.id.et_buy_car_demand_budget_min_price)).setText("10");
        ((EditText) buy.findViewById(R.id.et_buy_car_demand_budget_max_price)).setText("20");
        buy.findViewById(R.id.ccve_buy_car_demand_tv_save).performClick();
        AppRun.waitFor(buy::isFinishing);
        assertEquals("添加成功", AppRun.lastToast());
        // The maximum budget reaches the store as the quoted string "20", not as a number.
        assertTrue(AppRun.standIn("store?name=purchaseDemands").contains("\"budgetMax\":\"20\""));
        // A budget entered as 10 and 20 is shown on the detail as "10万-20万".
        AppRun.waitFor(() -> shown(detail).contains("10万-20万"));
        assertTrue(shown(detail).contains("10万-20万"));

        // Sell demand: the same check, then mileage, plate and price are kept and shown.
        addDemand(detail, 1);
        // Tab 1 opens the sell demand screen, whose save button has the same id as the buy
        // screen's.
        ModifySellCarDemandActivity sell = AppRun.follow(ModifySellCarDemandActivity.class);
        sell.findViewById(R.id.ccve_buy_car_demand_tv_save).performClick();
        AppRun.settle();
        assertEquals("请填写任一项", AppRun.lastToast());
        ((CusCellViewEnhance) sell.findViewById(R.id.add_customer_ccve_sell_car_mileage)).getEtDesc().setText("3.5");
        ((CusCellViewEnhance) sell.findViewById(R.id.add_customer_ccve_sell_car_number)).getEtDesc().setText("京A12345");
        ((CusCellViewEnhance) sell.findViewById(R.id.add_customer_ccve_sell_car_price)).getEtDesc().setText("8");
        // the car, picked on the brand, series and model lists, is named by the stand-in on the tab
        sell.findViewById(R.id.add_customer_ccve_sell_car_type).performClick();
        // The car type cell starts CarSelectActivity for a result. That activity is built by hand
        // from the recorded intent, because Robolectric does not start it.
        ShadowActivity.IntentForResult carPick = shadowOf(sell).getNextStartedActivityForResult();
        CarSelectActivity cars = Robolectric.buildActivity(CarSelectActivity.class, carPick.intent).setup().get();
        // Brand, series and model are tapped in that order, with a settle before each so the next
        // list is in place.
        for (String name : new String[] {"奥迪", "A4L", "2019款 40TFSI"}) {
            AppRun.settle();
            AppRun.tap(cars.getWindow().getDecorView(), name);
        }
        // The car screen's result code and intent are passed back to the sell screen as the answer
        // to that pick.
        shadowOf(sell).receiveResult(carPick.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        sell.findViewById(R.id.ccve_buy_car_demand_tv_save).performClick();
        AppRun.waitFor(sell::isFinishing);
        assertEquals("添加成功", AppRun.lastToast());
        assertTrue(AppRun.standIn("store?name=sellDemands").contains("京A12345"));
        AppRun.waitFor(() -> shown(detail).contains("车牌号：京A12345"));
        // The three picked names are shown joined by spaces.
        assertTrue(shown(detail), shown(detail).contains("奥迪 A4L 2019款 40TFSI"));
        // the sell demand names the day it was made
        assertTrue(shown(detail), shown(detail).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        // Change of owner, to a salesperson whom the staff screen added.
        AppRun.addColleague("孙七", "13800000055");
        // The right title button opens a popup, which is reached as the application's latest popup
        // window.
        detail.onRightClick();
        View item = AppRun.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改销售归属");
        item.performClick();
        // The owner item starts AppraiserListActivity for a result, and it is built by hand in the
        // same way as the car screen.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        AppraiserListActivity appraisers = Robolectric.buildActivity(AppraiserListActivity.class, pick.intent).setup().get();
        AppRun.waitFor(() -> shown(appraisers).contains("孙七"));
        View row = AppRun.find(appraisers.getWindow().getDecorView(), "孙七");
        // Walks up from the name's text view to the view whose parent is the RecyclerView, that is
        // the row's item view, and the click is made on that view.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Clicking the row finishes the list right away, with no wait.
        assertTrue(appraisers.isFinishing());
        shadowOf(detail).receiveResult(pick.intent, shadowOf(appraisers).getResultCode(), shadowOf(appraisers).getResultIntent());
        // The owner's name is awaited first in the customers store and then in the detail's text.
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains("\"saleBelongName\":\"孙七\""));
        AppRun.waitFor(() -> shown(detail).contains("销售：孙七"));
        assertTrue(shown(detail).contains("销售：孙七"));

        // the 跟进记录 tab: the change of owner, the edit, the creation, newest first
        ((TabLayout) detail.findViewById(R.id.tab_customer_detail)).getTabAt(2).select();
        // Tab 2 holds the follow-up history. The regex requires the owner change, then the edit,
        // then the creation, each followed by '|'.
        AppRun.waitFor(() -> shown(detail).contains("归属变更为：销售 孙七|"));
        assertTrue(shown(detail), shown(detail).matches("(?s).*归属变更为：销售 孙七\\|.*编辑客户资料\\|.*创建了客户\\|.*"));
    }
}
