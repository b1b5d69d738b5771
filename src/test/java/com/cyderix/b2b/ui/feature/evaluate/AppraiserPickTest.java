package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.net.model.ParamBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** E4: the list filter's appraiser cell opens the appraiser list; the pick comes back to the filter. */
@RunWith(RobolectricTestRunner.class)
public class AppraiserPickTest {

    @Test
    public void pickedAppraiserIsHandedBackToTheFilter() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000631");
        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();

        list.findViewById(R.id.evaluate_mag_tv_filter).performClick();
        AppRun.settle();
        list.findViewById(R.id.frg_evaluate_filter_ccve_2).performClick();
        ShadowActivity.IntentForResult started = EvaluateRun.opened(list, AppraiserListActivity.class);
        AppraiserListActivity picker = Robolectric.buildActivity(AppraiserListActivity.class, started.intent).setup().get();
        AppRun.settle();

        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.base_refresh_rv);
        // row 0 is the list's refresh header, row 1 the "不限" choice, then the company's appraisers
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(2);
        String name = ((android.widget.TextView) first.itemView.findViewById(R.id.tv_job_select_title)).getText().toString();
        first.itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(list).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle();
        assertEquals(name, EvaluateRun.cell(list, R.id.frg_evaluate_filter_ccve_2).getTvDesc().getText().toString());
        assertEquals(shadowOf(picker).getResultIntent().getStringExtra("appraiser_id_key"), ParamBody.FilterParamBody.getInstance().staffId);
    }
}
