package com.cyderix.b2b.ui.feature.customer;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/** Steps the customer tests share: adding a customer from the customer tab. */
final class CustomerRun {
    private CustomerRun() {
    }

    /** Adds a customer from the customer tab as a user does (the detail screen then opens). */
    static void addCustomer(FragmentCustomer tab, String name, String mobile) {
        addCustomer(tab, name, mobile, null);
    }

    /** The same, with the source (e.g. "转介绍") picked on its 来源 screen when one is given. */
    static void addCustomer(FragmentCustomer tab, String name, String mobile, String source) {
        tab.getView().findViewById(R.id.iv_add).performClick();
        AddCustomerActivity add = AppRun.follow(AddCustomerActivity.class);
        AppRun.type(add, R.id.add_customer_ccve_user_name, name);
        AppRun.type(add, R.id.add_customer_ccve_user_mobile, mobile);
        if (source != null) {
            add.findViewById(R.id.add_customer_ccve_user_form_source).performClick();
            CustomerFromActivity from = AppRun.follow(CustomerFromActivity.class);
            CustomerEditTest.shown(from);
            View row = AppRun.find(from.getWindow().getDecorView(), source);
            while (!(row instanceof CusCellViewEnhance)) {
                row = (View) row.getParent();
            }
            ((CusCellViewEnhance) row).getCb3().performClick();
            from.findViewById(R.id.customer_from_tv_save).performClick();
            shadowOf(add).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        }
        add.findViewById(R.id.add_customer_ccve_contact_way).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_ccve_customer_level).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_tv_save).performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains(mobile));
        AppRun.settle();
    }
}
