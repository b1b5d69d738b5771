package com.cyderix.b2b.ui.feature.customer;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;

/** Steps the customer tests share: adding a customer from the customer tab. */
final class CustomerRun {
    private CustomerRun() {
    }

    /** Adds a customer from the customer tab as a user does (the detail screen then opens). */
    static void addCustomer(FragmentCustomer tab, String name, String mobile) {
        tab.getView().findViewById(R.id.iv_add).performClick();
        AddCustomerActivity add = AppRun.follow(AddCustomerActivity.class);
        AppRun.type(add, R.id.add_customer_ccve_user_name, name);
        AppRun.type(add, R.id.add_customer_ccve_user_mobile, mobile);
        add.findViewById(R.id.add_customer_ccve_contact_way).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_ccve_customer_level).performClick();
        AppRun.confirmPicker();
        add.findViewById(R.id.add_customer_tv_save).performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains(mobile));
        AppRun.settle();
    }
}
