/*
 * Checks the brand, series and model picker that the evaluation list's brand button opens. The
 * test taps rows by position, reads the chosen model name from the picker's result intent, and
 * feeds that result back to the list. FilterParamBody.getInstance() is cleaned first, so after the
 * pick it must hold a brand id and the model id set by this pick alone.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The list's brand button opens the brand, series and model lists; the model comes back to the filter. */
@RunWith(RobolectricTestRunner.class)
public class CarPickTest {

    /** Taps the n-th row that takes taps (group headers don't). */
    private static void tapRow(RecyclerView list, int n) {
        // Only rows with click listeners are counted. n-- compares first and then decrements, so n
        // = 1 skips the first clickable row and taps the second. Only children currently attached
        // to the list are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.hasOnClickListeners() && n-- == 0) {
                row.performClick();
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void pickedModelFiltersTheEvaluationList() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000641");
        // Cleared before the list opens, so values left by other code cannot satisfy the
        // assertions at the end.
        ParamBody.FilterParamBody.getInstance().clean();
        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();

        list.findViewById(R.id.evaluate_mag_tv_brand).performClick();
        ShadowActivity.IntentForResult started = EvaluateRun.opened(list, CarSelectActivity.class);
        CarSelectActivity picker = Robolectric.buildActivity(CarSelectActivity.class, started.intent).setup().get();
        AppRun.settle();
        // each list starts with its "不限" row; then 大众, its 速腾 and the 速腾's model
        tapRow((RecyclerView) picker.findViewById(R.id.base_refresh_rv), 1);
        tapRow((RecyclerView) picker.findViewById(R.id.car_select_rv_series), 2);
        RecyclerView types = picker.findViewById(R.id.car_select_rv_type);
        // Fails with all the rows' text as the message if the model is missing, before any
        // position-based tap.
        assertNotNull(AppRun.texts(types), AppRun.find(types, "2019款 280TSI"));
        tapRow(types, 1);
        assertTrue(picker.isFinishing());
        // The picker's result intent carries the model name under key_car_model_name.
        assertEquals("2019款 280TSI", shadowOf(picker).getResultIntent().getStringExtra("key_car_model_name"));

        shadowOf(list).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle();
        ParamBody.FilterParamBody filter = ParamBody.FilterParamBody.getInstance();
        assertFalse(TextUtils.isEmpty(filter.brandId));
        assertEquals("121", filter.motorcycleTypeId);
    }
}
