package com.cyderix.b2b.ui.feature.customer;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.robolectric.shadows.ShadowDialog;

/** Steps the customer tests share: pickers, texts on screen, adding a customer from the customer tab. */
final class CustomerRun {
    private CustomerRun() {
    }

    /** Confirms the picker that is open, which takes its first option. */
    static void pickFirst() {
        Dialog picker = ShadowDialog.getLatestDialog();
        View confirm = find(picker.getWindow().getDecorView(), "确定");
        confirm.performClick();
        AppRun.settle();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(AddCustomerActivity screen, int cell, String text) {
        ((CusCellViewEnhance) screen.findViewById(cell)).getEtDesc().setText(text);
    }

    /** Adds a customer from the customer tab as a user does (the detail screen then opens). */
    static void addCustomer(FragmentCustomer tab, String name, String mobile) {
        tab.getView().findViewById(R.id.iv_add).performClick();
        AddCustomerActivity add = AppRun.follow(AddCustomerActivity.class);
        type(add, R.id.add_customer_ccve_user_name, name);
        type(add, R.id.add_customer_ccve_user_mobile, mobile);
        add.findViewById(R.id.add_customer_ccve_contact_way).performClick();
        pickFirst();
        add.findViewById(R.id.add_customer_ccve_customer_level).performClick();
        pickFirst();
        add.findViewById(R.id.add_customer_tv_save).performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains(mobile));
        AppRun.settle();
    }
}
