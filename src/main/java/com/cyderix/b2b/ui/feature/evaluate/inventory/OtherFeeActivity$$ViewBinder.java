/*
 * Connects OtherFeeActivity to its layout: bind stores six fee cells found by id in source on the
 * target, and hooks the save view to onViewClicked; unbind clears the six cells. The save view is
 * looked up only to attach its listener and is never stored on the target, so unbind has nothing
 * to clear for it.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class OtherFeeActivity$$ViewBinder<T extends OtherFeeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each cell is required: findRequiredView stops binding with an error naming the field
        // when the id is missing, and castView checks the view can be held as a
        // CusCellViewEnhance.
        target.mCcveMortgageServiceCharge = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'"),
                R.id.other_fee_ccve_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'");
        target.mCcveCommercialInsuranceAmount = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'"),
                R.id.other_fee_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
        target.mCcveCompulsoryInsuranceAmount = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'"),
                R.id.other_fee_ccve_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'");
        target.mCcveInstallationAmount = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_installation_amount, "field 'mCcveInstallationAmount'"),
                R.id.other_fee_ccve_installation_amount, "field 'mCcveInstallationAmount'");
        target.mCcveQualityGuaranteeAmount = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'"),
                R.id.other_fee_ccve_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'");
        target.mCcveOtherAmount = finder.castView((View) finder.findRequiredView(source,
                R.id.other_fee_ccve_other_amount, "field 'mCcveOtherAmount'"),
                R.id.other_fee_ccve_other_amount, "field 'mCcveOtherAmount'");
        View view;
        // The description names only the method because no field receives this view.
        view = (View) finder.findRequiredView(source, R.id.other_fee_tv_save, "method 'onViewClicked'");
        // The debouncing listener suppresses a click that follows right after the first, so one
        // tap sets the result and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields filled in bind are cleared; the save listener stays on its view.
        target.mCcveMortgageServiceCharge = null;
        target.mCcveCommercialInsuranceAmount = null;
        target.mCcveCompulsoryInsuranceAmount = null;
        target.mCcveInstallationAmount = null;
        target.mCcveQualityGuaranteeAmount = null;
        target.mCcveOtherAmount = null;
    }
}
