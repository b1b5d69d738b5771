/*
 * Signs in and checks the customer tab in the fourth home fragment. Its my-customer entry must be
 * visible, and its list must show 王先生 but not 李女士. The add screen first refuses an empty save,
 * then stores a customer whose 到店提醒 cell gets a picked area. Adding the same mobile again brings
 * up a dialog whose "是" opens the detail of the customer already held, under the same id. The
 * second name is never stored.
 */
package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.RegisterTest;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tab 3 after signing in, adding a customer from it, and a mobile the back end already has. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    @Test
    public void signedInCustomerTabAddsACustomerToTheBackEnd() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000001");
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_my_customer).getVisibility());
        // The tab lists the pending sale leads of the back end.
        RecyclerView leads = (RecyclerView) tab.getView().findViewById(R.id.base_frg_refresh_rv);
        // The adapter must hold more than two items before the list is laid out and read.
        AppRun.waitFor(() -> leads.getAdapter().getItemCount() > 2);
        // The list is laid out 1080 px wide and up to 4000 px tall, so that AppRun.texts can read
        // rows lying beyond one screen.
        leads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        leads.layout(0, 0, 1080, 4000);
        String shown = AppRun.texts(leads);
        assertTrue(shown, shown.contains("王先生") && !shown.contains("李女士"));

        tab.getView().findViewById(R.id.iv_add).performClick();
        AddCustomerActivity add = AppRun.follow(AddCustomerActivity.class);
        add.findViewById(R.id.add_customer_tv_save).performClick();
        AppRun.settle();
        // An empty save is refused, and the first check it reports is the missing name.
        assertEquals("请输入姓名", AppRun.lastToast());

        AppRun.type(add, R.id.add_customer_ccve_user_name, "张三");
        AppRun.type(add, R.id.add_customer_ccve_user_mobile, "13912345678");
        // 到店提醒 opens the area picker, and the picked area shows in its cell
        add.findViewById(R.id.add_customer_ccve_visited_tip).performClick();
        RegisterTest.pickArea(add, "广东", "广州市", "天河区");
        // The picked province, city and district are shown joined by "->".
        assertEquals("广东->广州市->天河区", ((CusCellViewEnhance) add.findViewById(R.id.add_customer_ccve_visited_tip)).getTvDesc().getText().toString());
        add.findViewById(R.id.add_customer_ccve_contact_way).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_ccve_customer_level).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_tv_save).performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains("13912345678"));
        assertTrue(AppRun.standIn("store?name=customers").contains("张三"));
        AppRun.settle();
        // The detail screen started by this save is taken here, so the later follow after the
        // second add sees the screen that dialog opens.
        AppRun.follow(CustomerDetailActivity.class);

        // The same mobile again: the back end knows it, so nothing is added and the app offers the customer it has.
        String id = "";
        for (com.google.gson.JsonElement c : new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=customers")).getAsJsonArray()) {
            // The loop runs to the end of the array without stopping, so id ends as the last
            // match's id, or "" if no entry holds the mobile.
            id = c.toString().contains("13912345678") ? c.getAsJsonObject().get("id").getAsString() : id;
        }
        // The mobile is already in the customers store, so addCustomer's final wait passes even
        // though nothing new is stored.
        CustomerRun.addCustomer(tab, "张小三", "13912345678");
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是") != null);
        AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        CustomerDetailActivity known = AppRun.follow(CustomerDetailActivity.class);
        // The opened detail carries the id found above under AppConstants.customerIdKey.
        assertEquals(id, known.getIntent().getStringExtra(com.cyderix.b2b.engine.util.AppConstants.customerIdKey));
        assertTrue(!AppRun.standIn("store?name=customers").contains("张小三"));
    }
}
