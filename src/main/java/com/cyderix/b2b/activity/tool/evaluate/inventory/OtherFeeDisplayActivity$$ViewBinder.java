/*
 * Connects OtherFeeDisplayActivity to its layout. bind finds the six fee cells by id, casts each
 * to CusCellShowInfo and stores it in the activity field of the same name, and unbind sets those
 * fields back to null. No click handlers are attached.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellShowInfo;

public class OtherFeeDisplayActivity$$ViewBinder<T extends OtherFeeDisplayActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A missing id, or a view of another class, makes the lookup fail with an error that
		// quotes the description string, so the layout must keep all six ids.
		target.mCcveMortgageServiceCharge = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'"), R.id.other_fee_display_ccsi_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'");
		target.mCcveCommercialInsuranceAmount = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'"), R.id.other_fee_display_ccsi_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
		target.mCcveCompulsoryInsuranceAmount = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'"), R.id.other_fee_display_ccsi_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'");
		target.mCcveInstallationAmount = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_installation_amount, "field 'mCcveInstallationAmount'"), R.id.other_fee_display_ccsi_installation_amount, "field 'mCcveInstallationAmount'");
		target.mCcveQualityGuaranteeAmount = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'"), R.id.other_fee_display_ccsi_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'");
		target.mCcveOtherAmount = (CusCellShowInfo) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_display_ccsi_other_amount, "field 'mCcveOtherAmount'"), R.id.other_fee_display_ccsi_other_amount, "field 'mCcveOtherAmount'");
	}

	/**
	 * After unbind the activity must not touch these fields, because initData would then
	 * dereference null.
	 */
	@Override public void unbind(T target) {
		target.mCcveMortgageServiceCharge = null;
		target.mCcveCommercialInsuranceAmount = null;
		target.mCcveCompulsoryInsuranceAmount = null;
		target.mCcveInstallationAmount = null;
		target.mCcveQualityGuaranteeAmount = null;
		target.mCcveOtherAmount = null;
	}
}
