/*
 * Connects OtherFeeActivity to its layout. bind looks up the six fee cells by id, casts each to
 * CusCellViewEnhance and stores it in the matching activity field, then puts a click listener on
 * the save view that calls onViewClicked. unbind nulls the six fields; the save view is not kept
 * in a field, so only its listener ties it to the activity.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class OtherFeeActivity$$ViewBinder<T extends OtherFeeActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with an error naming the field if the id is missing from the
		// inflated layout. castView fails if the view is not a CusCellViewEnhance, so the layout
		// and the field types must stay in step.
		target.mCcveMortgageServiceCharge = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'"), R.id.other_fee_ccve_mortgage_service_charge, "field 'mCcveMortgageServiceCharge'");
		target.mCcveCommercialInsuranceAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'"), R.id.other_fee_ccve_commercial_insurance_amount, "field 'mCcveCommercialInsuranceAmount'");
		target.mCcveCompulsoryInsuranceAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'"), R.id.other_fee_ccve_compulsory_insurance_amount, "field 'mCcveCompulsoryInsuranceAmount'");
		target.mCcveInstallationAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_installation_amount, "field 'mCcveInstallationAmount'"), R.id.other_fee_ccve_installation_amount, "field 'mCcveInstallationAmount'");
		target.mCcveQualityGuaranteeAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'"), R.id.other_fee_ccve_quality_guarantee_amount, "field 'mCcveQualityGuaranteeAmount'");
		target.mCcveOtherAmount = (CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.other_fee_ccve_other_amount, "field 'mCcveOtherAmount'"), R.id.other_fee_ccve_other_amount, "field 'mCcveOtherAmount'");
		View view;
		view = finder.findRequiredView(source, R.id.other_fee_tv_save, "method 'onViewClicked'");
		// The debouncing listener drops rapid repeat clicks, so a burst of taps saves once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	/**
	 * The click listener stays on the save view; only the field references are cleared.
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
