/*
 * Checks the evaluation list's filter against AppraiserListActivity. The test adds an employee
 * through ApiClient2, opens the picker from the filter's second cell, taps the new name, and then
 * feeds the picker's result back to the list by hand. The filter cell must show the name, and
 * FilterParamBody.getInstance() must hold that employee's id, which addAppraiser reads back from
 * the staff store.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.net.model.ParamBody;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The list filter's appraiser cell opens the appraiser list; the pick comes back to the filter. */
@RunWith(RobolectricTestRunner.class)
public class AppraiserPickTest {

    @Test
    public void pickedAppraiserIsHandedBackToTheFilter() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000631");
        String appraiserId = addAppraiser("钱评估", "13800000632");
        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();

        list.findViewById(R.id.evaluate_mag_tv_filter).performClick();
        AppRun.settle();
        // The second filter cell starts the picker for a result. EvaluateRun.opened returns that
        // request, and its intent is used both to build the picker and to deliver the result back.
        list.findViewById(R.id.frg_evaluate_filter_ccve_2).performClick();
        ShadowActivity.IntentForResult started = EvaluateRun.opened(list, AppraiserListActivity.class);
        AppraiserListActivity picker = Robolectric.buildActivity(AppraiserListActivity.class, started.intent).setup().get();
        AppRun.settle();

        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.base_refresh_rv);
        AppRun.waitFor(() -> AppRun.find(rows, "钱评估") != null);
        // the company's appraisers: the signed-in one and the one added
        AppRun.tap(rows, "钱评估");
        // The tap alone must finish the picker with RESULT_OK; no confirm step follows it.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not carry results between activities, so the picker's code and data are
        // passed to the list together with the original request intent.
        shadowOf(list).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle();
        assertEquals("钱评估", EvaluateRun.cell(list, R.id.frg_evaluate_filter_ccve_2).getTvDesc().getText().toString());
        // The id ends up on the object returned by FilterParamBody.getInstance(), not only in the
        // cell text.
        assertEquals(appraiserId, ParamBody.FilterParamBody.getInstance().staffId);
    }

    /** Adds an employee to the signed-in company through the app's client, as the employee screen does; returns the stand-in's id. */
    private static String addAppraiser(String name, String mobile) {
        StaffInfoVOModel staff = new StaffInfoVOModel();
        staff.setStaffName(name);
        staff.setMobile(mobile);
        // A one-element array lets the anonymous callbacks set a flag that the lambda can read.
        // Both outcomes set it, so the wait also ends when the call fails, and the lookup below
        // then decides the result.
        final boolean[] done = {false};
        ApiClient2.addEmployee(staff, new Callback<BaseModel<RespAddEmployee>>() {
            @Override
            public void onResponse(Call<BaseModel<RespAddEmployee>> call, Response<BaseModel<RespAddEmployee>> response) {
                done[0] = true;
            }

            @Override
            public void onFailure(Call<BaseModel<RespAddEmployee>> call, Throwable t) {
                done[0] = true;
            }
        });
        AppRun.waitFor(() -> done[0]);
        // Scans the staff array for an entry whose JSON text holds exactly this staffName and
        // returns that entry's id. The first match is returned, so a repeated name gives the
        // earlier entry.
        for (JsonElement s : new JsonParser().parse(AppRun.standIn("store?name=staff")).getAsJsonArray()) {
            if (s.toString().contains("\"staffName\":\"" + name + "\"")) {
                return s.getAsJsonObject().get("id").getAsString();
            }
        }
        // Reached when no entry matches, for example when the add call failed.
        throw new AssertionError("the stand-in holds no employee " + name);
    }
}
