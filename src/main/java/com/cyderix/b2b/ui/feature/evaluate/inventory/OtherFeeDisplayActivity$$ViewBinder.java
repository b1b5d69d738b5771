/*
 * Binds the six fee cells of OtherFeeDisplayActivity's layout to the activity's fields and clears
 * them again. bind looks up each view by resource id in the source, casts it to the field's type
 * and stores it on the target. unbind nulls the same six fields so the activity stops holding the
 * views.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellShowInfo;

public class OtherFeeDisplayActivity$$ViewBinder<T extends OtherFeeDisplayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each field needs a find step followed by a
        // cast step.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // inflated layout, so a layout missing a cell stops bind rather than leaving a null field
        // behind.
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'");
        // castView casts to the declared field type, so the layout element must be a
        // CusCellShowInfo or the bind fails naming this field.
        target.mCcveMortgageServiceCharge = finder.castView(view, R.id.other_fee_display_ccsi_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'");
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
        target.mCcveCommercialInsuranceAmount = finder.castView(view, R.id.other_fee_display_ccsi_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'");
        target.mCcveCompulsoryInsuranceAmount = finder.castView(view, R.id.other_fee_display_ccsi_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'");
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_installation_amount, "field 'mCcveInstallationAmount'");
        target.mCcveInstallationAmount = finder.castView(view, R.id.other_fee_display_ccsi_installation_amount, "field 'mCcveInstallationAmount'");
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'");
        target.mCcveQualityGuaranteeAmount = finder.castView(view, R.id.other_fee_display_ccsi_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'");
        view = (View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_other_amount, "field 'mCcveOtherAmount'");
        target.mCcveOtherAmount = finder.castView(view, R.id.other_fee_display_ccsi_other_amount, "field 'mCcveOtherAmount'");
    }

    @Override
    public void unbind(T target) {
        // The nulled fields match the bound ones exactly, so adding a cell means touching both
        // bind and unbind.
        target.mCcveMortgageServiceCharge = null;
        target.mCcveCommercialInsuranceAmount = null;
        target.mCcveCompulsoryInsuranceAmount = null;
        target.mCcveInstallationAmount = null;
        target.mCcveQualityGuaranteeAmount = null;
        target.mCcveOtherAmount = null;
    }
}
