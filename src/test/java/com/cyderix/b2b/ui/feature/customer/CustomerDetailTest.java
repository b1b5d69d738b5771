/*
 * Drives the app under Robolectric: it signs in, adds a customer from the fourth home fragment,
 * and checks that the detail screen which then opens shows the name. It then records a follow-up
 * from that detail screen. The follow-up screen first refuses a save with no communication way,
 * then saves once a way is picked and a remark typed. Finally the detail's shown text must list
 * the remark ahead of "创建了客户".
 */
package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An added customer opens its detail, where a follow-up is recorded. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    @Test
    public void addedCustomerOpensItsDetailWhereAFollowUpIsRecorded() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000003");
        // Index 3 of getFragments() is cast to FragmentCustomer, so the cast fails if the home
        // fragments come in another order.
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        CustomerRun.addCustomer(tab, "赵六", "13911110003");
        // addCustomer ends with the detail screen started, and follow takes it here, before any
        // other screen is opened.
        CustomerDetailActivity detail = AppRun.follow(CustomerDetailActivity.class);
        AppRun.settle();
        assertEquals("赵六", ((TextView) AppRun.find(detail.getWindow().getDecorView(), "赵六")).getText().toString());

        detail.findViewById(R.id.tv_customer_follow).performClick();
        CustomerFollowActivity follow = AppRun.follow(CustomerFollowActivity.class);
        follow.findViewById(R.id.customer_follow_tv_save).performClick();
        AppRun.settle();
        // The empty save must be refused before a way is chosen, and its toast is the only check
        // of that refusal.
        assertEquals("请选择沟通方式", AppRun.lastToast());
        follow.findViewById(R.id.customer_follow_ccve_communication_way).performClick();
        AppRun.confirmPicker();
        ((EditText) follow.findViewById(R.id.customer_follow_et_remark)).setText("看过车，下周再联系");
        follow.findViewById(R.id.customer_follow_tv_save).performClick();
        // Reading the toast waits until the follow screen is finishing, which is the sign that the
        // save went through.
        AppRun.waitFor(follow::isFinishing);
        assertEquals("跟进成功", AppRun.lastToast());

        // back on the detail, which opened on its 跟进记录 tab: the follow-up with its remark over the creation
        AppRun.waitFor(() -> CustomerEditTest.shown(detail).contains("看过车，下周再联系|"));
        String shown = CustomerEditTest.shown(detail);
        // (?s) lets .* cross line breaks, and each entry is followed by '|', so the remark must
        // appear before the creation entry.
        assertTrue(shown, shown.matches("(?s).*看过车，下周再联系\\|.*创建了客户\\|.*"));
    }
}
