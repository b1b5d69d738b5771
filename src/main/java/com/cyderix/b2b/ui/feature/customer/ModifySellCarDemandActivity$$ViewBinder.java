/*
 * Binds the sell-car demand form's views into the activity's fields by resource id when the
 * activity is bound. Clicks on the car type, licence time, appraiser and save views all go to the
 * single onViewClicked(View), which tells them apart by view id. Each edit of the notes box goes
 * to onSellEditNotesTextChanged. The mileage, plate number, price, remark label and notes counter
 * views are only assigned to fields. unbind clears the same ten fields that bind set.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class ModifySellCarDemandActivity$$ViewBinder<T extends ModifySellCarDemandActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found under source, using the description in
        // the message. The description names both the field and the click method, so a missing
        // view points at both.
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_type, "field 'mCcveSellCarType' and method 'onViewClicked'");
        target.mCcveSellCarType = finder.castView(view, R.id.add_customer_ccve_sell_car_type, "field 'mCcveSellCarType'");
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a fast double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Mileage gets no listener here; the activity adds its own regex watcher to the cell's
        // inner edit text in initView.
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_mileage, "field 'mCcveSellCarMileage'");
        target.mCcveSellCarMileage = finder.castView(view, R.id.add_customer_ccve_sell_car_mileage, "field 'mCcveSellCarMileage'");
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_license_time, "field 'mCcveSellCarLicenseTime' and method 'onViewClicked'");
        target.mCcveSellCarLicenseTime = finder.castView(view, R.id.add_customer_ccve_sell_car_license_time, "field 'mCcveSellCarLicenseTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_number, "field 'mCcveSellCarNumber'");
        target.mCcveSellCarNumber = finder.castView(view, R.id.add_customer_ccve_sell_car_number, "field 'mCcveSellCarNumber'");
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_price, "field 'mCcveSellCarPrice'");
        target.mCcveSellCarPrice = finder.castView(view, R.id.add_customer_ccve_sell_car_price, "field 'mCcveSellCarPrice'");
        view = finder.findRequiredView(source, R.id.add_customer_tv_sell_car_remark_text, "field 'mTvSellCarRemarkText'");
        target.mTvSellCarRemarkText = finder.castView(view, R.id.add_customer_tv_sell_car_remark_text, "field 'mTvSellCarRemarkText'");
        view = finder.findRequiredView(source, R.id.add_customer_et_sell_notes, "field 'mEtSellNotes' and method 'onSellEditNotesTextChanged'");
        target.mEtSellNotes = finder.castView(view, R.id.add_customer_et_sell_notes, "field 'mEtSellNotes'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Only onTextChanged is forwarded, with the same four arguments. The before and after
            // callbacks below are empty.
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSellEditNotesTextChanged(p0, p1, p2, p3);
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.add_customer_et_sell_notes_count, "field 'mEtSellNotesCount'");
        target.mEtSellNotesCount = finder.castView(view, R.id.add_customer_et_sell_notes_count, "field 'mEtSellNotesCount'");
        view = finder.findRequiredView(source, R.id.add_customer_ccve_sell_notify_appraiser, "field 'mCcveSellNotifyAppraiser' and method 'onViewClicked'");
        target.mCcveSellNotifyAppraiser = finder.castView(view, R.id.add_customer_ccve_sell_notify_appraiser, "field 'mCcveSellNotifyAppraiser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button shares onViewClicked with the picker cells; the activity's switch on
        // view id decides whether to submit or open a picker.
        view = finder.findRequiredView(source, R.id.ccve_buy_car_demand_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.ccve_buy_car_demand_tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The click and text listeners set in bind stay on the
     * views but are not removed here.
     */
    @Override public void unbind(T target) {
        target.mCcveSellCarType = null;
        target.mCcveSellCarMileage = null;
        target.mCcveSellCarLicenseTime = null;
        target.mCcveSellCarNumber = null;
        target.mCcveSellCarPrice = null;
        target.mTvSellCarRemarkText = null;
        target.mEtSellNotes = null;
        target.mEtSellNotesCount = null;
        target.mCcveSellNotifyAppraiser = null;
        target.mTvSave = null;
    }
}
