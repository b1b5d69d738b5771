/*
 * Edits six fee amounts that are passed in as strings and hands them back as strings. start puts
 * each amount in the intent under its AppConstants key and opens the screen for a result. initView
 * sets the same input limits on every cell, and loadData fills the inputs from those keys. The
 * save click reads every input and returns it under the same keys with RESULT_OK. The caller
 * therefore gets one extra per key, whether or not the user changed it.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class OtherFeeActivity extends CustomBaseActivity {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_other_fee);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u5176\u4ed6\u8d39\u7528", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        // All six cells get the same pair of calls, setEtRange with 2 and input_type_3 and a
        // RegexTextWatcher built from the regular_int pattern, so every input follows one rule; a
        // new fee cell needs both calls to match.
        mCcveMortgageServiceCharge.setEtRange(2, R.string.input_type_3);
        mCcveMortgageServiceCharge.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveMortgageServiceCharge.getEtDesc(), getResources().getString(R.string.regular_int)));
        mCcveCommercialInsuranceAmount.setEtRange(2, R.string.input_type_3);
        mCcveCommercialInsuranceAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveCommercialInsuranceAmount.getEtDesc(), getResources().getString(R.string.regular_int)));
        mCcveCompulsoryInsuranceAmount.setEtRange(2, R.string.input_type_3);
        mCcveCompulsoryInsuranceAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveCompulsoryInsuranceAmount.getEtDesc(), getResources().getString(R.string.regular_int)));
        mCcveInstallationAmount.setEtRange(2, R.string.input_type_3);
        mCcveInstallationAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveInstallationAmount.getEtDesc(), getResources().getString(R.string.regular_int)));
        mCcveQualityGuaranteeAmount.setEtRange(2, R.string.input_type_3);
        mCcveQualityGuaranteeAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveQualityGuaranteeAmount.getEtDesc(), getResources().getString(R.string.regular_int)));
        mCcveOtherAmount.setEtRange(2, R.string.input_type_3);
        mCcveOtherAmount.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCcveOtherAmount.getEtDesc(), getResources().getString(R.string.regular_int)));
    }

    @Override
    public void loadData() {
        super.loadData();
        // A key missing from the intent gives null, which setText shows as an empty field.
        mCcveMortgageServiceCharge.getEtDesc().setText(getIntent().getStringExtra(AppConstants.mortgageServiceChargeKey));
        mCcveCommercialInsuranceAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.commercialInsuranceAmountKey));
        mCcveCompulsoryInsuranceAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.compulsoryInsuranceAmountKey));
        mCcveInstallationAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.installationAmountKey));
        mCcveQualityGuaranteeAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.qualityGuaranteeAmountKey));
        mCcveOtherAmount.getEtDesc().setText(getIntent().getStringExtra(AppConstants.otherAmountKey));
    }

    public static void start(Activity activity, String mortgageServiceCharge, String commercialInsuranceAmount, String compulsoryInsuranceAmount, String installationAmount, String qualityGuaranteeAmount, String otherAmount, int request) {
        Intent it = new Intent();
        // The request code passed here returns in the caller's onActivityResult together with the
        // amounts set in onViewClicked.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra(AppConstants.mortgageServiceChargeKey, mortgageServiceCharge);
        it.putExtra(AppConstants.commercialInsuranceAmountKey, commercialInsuranceAmount);
        it.putExtra(AppConstants.compulsoryInsuranceAmountKey, compulsoryInsuranceAmount);
        it.putExtra(AppConstants.installationAmountKey, installationAmount);
        it.putExtra(AppConstants.qualityGuaranteeAmountKey, qualityGuaranteeAmount);
        it.putExtra(AppConstants.otherAmountKey, otherAmount);
        it.setClass(activity, OtherFeeActivity.class);
        activity.startActivityForResult(it, request);
    }

    @OnClick(R.id.other_fee_tv_save)
    public void onViewClicked() {
        Intent it = new Intent();
        // Amounts are returned as the raw text and never parsed, so an empty field comes back as
        // "" rather than null or zero.
        it.putExtra(AppConstants.mortgageServiceChargeKey, mCcveMortgageServiceCharge.getEtDesc().getText().toString());
        it.putExtra(AppConstants.commercialInsuranceAmountKey, mCcveCommercialInsuranceAmount.getEtDesc().getText().toString());
        it.putExtra(AppConstants.compulsoryInsuranceAmountKey, mCcveCompulsoryInsuranceAmount.getEtDesc().getText().toString());
        it.putExtra(AppConstants.installationAmountKey, mCcveInstallationAmount.getEtDesc().getText().toString());
        it.putExtra(AppConstants.qualityGuaranteeAmountKey, mCcveQualityGuaranteeAmount.getEtDesc().getText().toString());
        it.putExtra(AppConstants.otherAmountKey, mCcveOtherAmount.getEtDesc().getText().toString());
        // setResult is called before finish, so the caller receives these extras with RESULT_OK.
        setResult(RESULT_OK, it);
        finish();
    }
}
