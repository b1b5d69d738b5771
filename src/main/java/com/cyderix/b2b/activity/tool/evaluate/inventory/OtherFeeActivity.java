/*
 * Edits six fee amounts and returns them to the caller. startForResult puts the current amounts
 * into the intent under AppConstants keys. initView sets up each cell's input handling, initData
 * copies the extras into the edit fields, and onViewClicked reads the fields back into a result
 * intent under the same keys and finishes with RESULT_OK. OtherFeeDisplayActivity reads the same
 * six keys.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.RegexTextWatcher;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class OtherFeeActivity extends CustomBaseActivity
{
    /**
     * There are six editable cells, one per fee, and every method treats them the same way. Adding
     * a fee means changing initView, initData, onViewClicked and startForResult alike.
     */
    @Bind(R.id.other_fee_ccve_mortgage_service_charge)
    CusCellViewEnhance mCcveMortgageServiceCharge;
    @Bind(R.id.other_fee_ccve_commercial_insurance_amount)
    CusCellViewEnhance mCcveCommercialInsuranceAmount;
    @Bind(R.id.other_fee_ccve_compulsory_insurance_amount)
    CusCellViewEnhance mCcveCompulsoryInsuranceAmount;
    @Bind(R.id.other_fee_ccve_installation_amount)
    CusCellViewEnhance mCcveInstallationAmount;
    @Bind(R.id.other_fee_ccve_quality_guarantee_amount)
    CusCellViewEnhance mCcveQualityGuaranteeAmount;
    @Bind(R.id.other_fee_ccve_other_amount)
    CusCellViewEnhance mCcveOtherAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_other_fee);
    }

    @Override
    public void initView(View view)
    {
        super.initView(view);
        setTitleBarText(1031, "其他费用", 0);
        setTitleBarImage(1012, null, 0);
        // Each cell gets the same input type arguments and a RegexTextWatcher built from its own
        // edit field and the R.string.regular_int resource, so all six fields share one input
        // rule.
        mCcveMortgageServiceCharge.setDescInputType(2, R.string.input_type_3);
        mCcveMortgageServiceCharge.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveMortgageServiceCharge.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveCommercialInsuranceAmount.setDescInputType(2, R.string.input_type_3);
        mCcveCommercialInsuranceAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveCommercialInsuranceAmount.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveCompulsoryInsuranceAmount.setDescInputType(2, R.string.input_type_3);
        mCcveCompulsoryInsuranceAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveCompulsoryInsuranceAmount.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveInstallationAmount.setDescInputType(2, R.string.input_type_3);
        mCcveInstallationAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveInstallationAmount.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveQualityGuaranteeAmount.setDescInputType(2, R.string.input_type_3);
        mCcveQualityGuaranteeAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveQualityGuaranteeAmount.getEtDesc(),
                getResources().getString(R.string.regular_int)));
        mCcveOtherAmount.setDescInputType(2, R.string.input_type_3);
        mCcveOtherAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveOtherAmount.getEtDesc(),
                getResources().getString(R.string.regular_int)));
    }

    @Override
    public void initData()
    {
        super.initData();
        // A missing extra gives null here, which TextView.setText shows as an empty field.
        mCcveMortgageServiceCharge.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_MORTGAGE_SERVICE_CHARGE));
        mCcveCommercialInsuranceAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_COMMERCIAL_INSURANCE_AMOUNT));
        mCcveCompulsoryInsuranceAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_COMPULSORY_INSURANCE_AMOUNT));
        mCcveInstallationAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_INSTALLATION_AMOUNT));
        mCcveQualityGuaranteeAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_QUALITY_GUARANTEE_AMOUNT));
        mCcveOtherAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.EXTRA_OTHER_AMOUNT));
    }

    @OnClick(R.id.other_fee_tv_save)
    public void onViewClicked()
    {
        Intent intent = new Intent();
        // getText().toString() never returns null, so the result carries an empty string for any
        // blank field, even when the screen was opened with null amounts.
        intent.putExtra(AppConstants.EXTRA_MORTGAGE_SERVICE_CHARGE, mCcveMortgageServiceCharge.getEtDesc().getText().toString());
        intent.putExtra(AppConstants.EXTRA_COMMERCIAL_INSURANCE_AMOUNT, mCcveCommercialInsuranceAmount.getEtDesc().getText().toString());
        intent.putExtra(AppConstants.EXTRA_COMPULSORY_INSURANCE_AMOUNT, mCcveCompulsoryInsuranceAmount.getEtDesc().getText().toString());
        intent.putExtra(AppConstants.EXTRA_INSTALLATION_AMOUNT, mCcveInstallationAmount.getEtDesc().getText().toString());
        intent.putExtra(AppConstants.EXTRA_QUALITY_GUARANTEE_AMOUNT, mCcveQualityGuaranteeAmount.getEtDesc().getText().toString());
        intent.putExtra(AppConstants.EXTRA_OTHER_AMOUNT, mCcveOtherAmount.getEtDesc().getText().toString());
        // RESULT_OK is set only on this path; leaving by the back button returns no intent, so the
        // caller keeps its old amounts.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The argument order must match the key order below. All six are strings, so swapping two
     * amounts still compiles.
     */
    public static void startForResult(Activity activity, String mortgageServiceCharge, String commercialInsuranceAmount, String compulsoryInsuranceAmount, String installationAmount, String qualityGuaranteeAmount, String otherAmount, int requestCode)
    {
        Intent intent = new Intent();
        // If this activity is already in the task, CLEAR_TOP removes the activities above it so
        // the existing instance receives the intent instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.EXTRA_MORTGAGE_SERVICE_CHARGE, mortgageServiceCharge);
        intent.putExtra(AppConstants.EXTRA_COMMERCIAL_INSURANCE_AMOUNT, commercialInsuranceAmount);
        intent.putExtra(AppConstants.EXTRA_COMPULSORY_INSURANCE_AMOUNT, compulsoryInsuranceAmount);
        intent.putExtra(AppConstants.EXTRA_INSTALLATION_AMOUNT, installationAmount);
        intent.putExtra(AppConstants.EXTRA_QUALITY_GUARANTEE_AMOUNT, qualityGuaranteeAmount);
        intent.putExtra(AppConstants.EXTRA_OTHER_AMOUNT, otherAmount);
        intent.setClass(activity, OtherFeeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
