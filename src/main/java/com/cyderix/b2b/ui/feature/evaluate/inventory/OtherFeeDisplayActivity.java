/*
 * Shows six fee amounts that the caller passes in as strings, read-only. start packs the strings
 * into an Intent under AppConstants keys and launches the screen. onCreate sets the layout, whose
 * cells the generated binder assigns to the fields. loadData then reads each extra back under the
 * same key and sets it as the description of its cell, so it needs the fields already bound.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.ui.widget.CusCellShowInfo;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 其他费用显示
 */

public class OtherFeeDisplayActivity extends CustomBaseActivity {

    /**
     * Fields are package-private so the generated binder in this package can assign them, and each
     * id must exist in activity_other_fee_display with a matching view type.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout given here must contain all six ids bound above, since every one of them is
        // required by the binder.
        setContentLayout(R.layout.activity_other_fee_display);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title text comes first; the left item adds a back control with no text.
        setCenterItem(TitleBarView.CENTER_TEXT, "其他费用", 0); // 标题
        setLeftItem(TitleBarView.LEFT_BACK, null, 0); // 左侧图片
    }

    @Override
    public void loadData() {
        // The parent's loadData runs before the cells are filled.
        super.loadData();
        // 接收显示
        mCcveMortgageServiceCharge.setDesc(getIntent().getStringExtra(AppConstants.mortgageServiceChargeKey));
        // An extra that start did not put, or one stored under a different key, comes back as null
        // and is passed to setDesc as is.
        mCcveCommercialInsuranceAmount.setDesc(getIntent().getStringExtra(AppConstants.commercialInsuranceAmountKey));
        mCcveCompulsoryInsuranceAmount.setDesc(getIntent().getStringExtra(AppConstants.compulsoryInsuranceAmountKey));
        mCcveInstallationAmount.setDesc(getIntent().getStringExtra(AppConstants.installationAmountKey));
        mCcveQualityGuaranteeAmount.setDesc(getIntent().getStringExtra(AppConstants.qualityGuaranteeAmountKey));
        mCcveOtherAmount.setDesc(getIntent().getStringExtra(AppConstants.otherAmountKey));
    }

    /**
     * Amounts travel as ready-made strings, so no parsing or formatting happens on this screen; a
     * null argument simply shows up as a null extra.
     */
    public static void start(Context cx, String mortgageServiceCharge, String commercialInsuranceAmount, String compulsoryInsuranceAmount,
                                      String installationAmount, String qualityGuaranteeAmount, String otherAmount) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are removed rather than stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each key here must match the one read in loadData, or that cell receives null.
        intent.putExtra(AppConstants.mortgageServiceChargeKey, mortgageServiceCharge);
        intent.putExtra(AppConstants.commercialInsuranceAmountKey, commercialInsuranceAmount);
        intent.putExtra(AppConstants.compulsoryInsuranceAmountKey, compulsoryInsuranceAmount);
        intent.putExtra(AppConstants.installationAmountKey, installationAmount);
        intent.putExtra(AppConstants.qualityGuaranteeAmountKey, qualityGuaranteeAmount);
        intent.putExtra(AppConstants.otherAmountKey, otherAmount);
        intent.setClass(cx, OtherFeeDisplayActivity.class);
        cx.startActivity(intent);
    }
}
