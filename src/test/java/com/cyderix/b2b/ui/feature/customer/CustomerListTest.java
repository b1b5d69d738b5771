package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F3 and F4: my customers list the added ones, and the search finds one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    @Test
    public void myCustomersListsTheAddedOnesAndTheSearchFindsOne() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000002");
        FragmentCustomer tab = (FragmentCustomer) home.dismiss2().get(3);
        CustomerRun.addCustomer(tab, "李四", "13911110001");
        CustomerRun.addCustomer(tab, "王五", "13911110002");

        tab.getView().findViewById(R.id.tv_my_customer).performClick();
        CustomerListRefactorActivity list = AppRun.follow(CustomerListRefactorActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.base_refresh_rv);
        // the list counts its refresh header and footer as rows: read the rows it shows
        AppRun.waitFor(() -> shown(rows).contains("李四") && shown(rows).contains("王五"));
        String mine = shown(rows);
        assertTrue(mine, mine.contains("李四") && mine.contains("王五"));
        // the filter confirmed untouched (不限 everywhere) asks again and still lists both
        int asked = AppRun.standIn("requests").split("crm/customers/list", -1).length;
        list.findViewById(R.id.filter_tv_ok).performClick();
        AppRun.waitFor(() -> AppRun.standIn("requests").split("crm/customers/list", -1).length > asked);
        AppRun.settle();
        String unfiltered = shown(rows);
        assertTrue(unfiltered, unfiltered.contains("李四") && unfiltered.contains("王五"));

        tab.getView().findViewById(R.id.tv_search).performClick();
        CustomerSearchActivity search = AppRun.follow(CustomerSearchActivity.class);
        ((EditText) search.findViewById(R.id.base_et_left)).setText("李四");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.base_refresh_rv);
        AppRun.settle();
        AppRun.waitFor(() -> shown(found).contains("13911110001"));
        assertTrue(AppRun.find(found, "13911110001") != null);
        assertTrue(AppRun.find(found, "13911110002") == null);
    }

    /** The texts of the rows the list lays out on a phone's screen. */
    private static String shown(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        return AppRun.texts(rows);
    }
}
