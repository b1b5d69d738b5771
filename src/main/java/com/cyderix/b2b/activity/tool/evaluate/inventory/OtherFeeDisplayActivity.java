/*
 * Shows six fee amounts read-only. start puts the amounts into the intent under the AppConstants
 * keys shared with OtherFeeActivity, and initData copies each extra into the matching
 * CusCellShowInfo cell. It is launched with startActivity and returns no result.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.widget.CusCellShowInfo;

public class OtherFeeDisplayActivity extends CustomBaseActivity
{
    /**
     * One display cell per fee, in the same order as the start parameters and extra keys.
     */
    @Bind(R.id.other_fee_display_ccsi_mortgage_service_charge)
    CusCellShowInfo mCcveMortgageServiceCharge;
    @Bind(R.id.other_fee_display_ccsi_commercial_insurance_amount)
    CusCellShowInfo mCcveCommercialInsuranceAmount;
    @Bind(R.id.other_fee_display_ccsi_compulsory_insurance_amount)
    CusCellShowInfo mCcveCompulsoryInsuranceAmount;
    @Bind(R.id.other_fee_display_ccsi_installation_amount)
    CusCellShowInfo mCcveInstallationAmount;
    @Bind(R.id.other_fee_display_ccsi_quality_guarantee_amount)
    CusCellShowInfo mCcveQualityGuaranteeAmount;
    @Bind(R.id.other_fee_display_ccsi_other_amount)
    CusCellShowInfo mCcveOtherAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_other_fee_display);
    }

    @Override
    public void initView(View view)
    {
        super.initView(view);
        // The title and back image use the same calls and values as the editing screen, so both
        // screens show the same header.
        setTitleBarText(1031, "其他费用", 0);
        setTitleBarImage(1012, null, 0);
    }

    @Override
    public void initData()
    {
        super.initData();
        // A null extra goes straight to setDesc, so how an absent amount looks depends on
        // CusCellShowInfo.
        mCcveMortgageServiceCharge.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_MORTGAGE_SERVICE_CHARGE));
        mCcveCommercialInsuranceAmount.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_COMMERCIAL_INSURANCE_AMOUNT));
        mCcveCompulsoryInsuranceAmount.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_COMPULSORY_INSURANCE_AMOUNT));
        mCcveInstallationAmount.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_INSTALLATION_AMOUNT));
        mCcveQualityGuaranteeAmount.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_QUALITY_GUARANTEE_AMOUNT));
        mCcveOtherAmount.setDesc(getIntent().getStringExtra(AppConstants.EXTRA_OTHER_AMOUNT));
    }

    /**
     * The parameter order must match the keys below. All six are strings, so misordered arguments
     * still compile.
     */
    public static void start(Context context, String mortgageServiceCharge, String commercialInsuranceAmount, String compulsoryInsuranceAmount, String installationAmount, String qualityGuaranteeAmount, String otherAmount)
    {
        Intent intent = new Intent();
        // CLEAR_TOP reuses an existing instance in the task and removes the activities above it,
        // instead of stacking another display screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.EXTRA_MORTGAGE_SERVICE_CHARGE, mortgageServiceCharge);
        intent.putExtra(AppConstants.EXTRA_COMMERCIAL_INSURANCE_AMOUNT, commercialInsuranceAmount);
        intent.putExtra(AppConstants.EXTRA_COMPULSORY_INSURANCE_AMOUNT, compulsoryInsuranceAmount);
        intent.putExtra(AppConstants.EXTRA_INSTALLATION_AMOUNT, installationAmount);
        intent.putExtra(AppConstants.EXTRA_QUALITY_GUARANTEE_AMOUNT, qualityGuaranteeAmount);
        intent.putExtra(AppConstants.EXTRA_OTHER_AMOUNT, otherAmount);
        intent.setClass(context, OtherFeeDisplayActivity.class);
        context.startActivity(intent);
    }
}
