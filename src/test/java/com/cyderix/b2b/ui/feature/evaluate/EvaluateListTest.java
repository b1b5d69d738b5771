/*
 * Tests the evaluation list screen against evaluations saved through the app's client. Rows are
 * counted from the list fragment's adapter, and the per-state counts are read from the tab badges.
 * All filters live in the single shared instance ParamBody.FilterParamBody, so each test cleans it
 * at start and at end. The second test also shows that a state left there by the stock tab does
 * not narrow this list. Picks from sub-screens are fed back with receiveResult, and every filter
 * change is followed by a wait for the expected row count, because the reload answers
 * asynchronously.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateFragment;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryManagerFragment;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryRun;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The evaluation list counts the company's evaluations per state and filters by the state tabs, series, model and appraiser. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListTest {

    /**
     * Finds the EvaluateFragment among the activity's fragments and counts its adapter items less
     * header and footer, so five items mean 5 - 2 = 3 evaluations. It throws when no such fragment
     * exists, so a missing list fails instead of counting as empty.
     */
    private static int rows(EvaluateListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluateFragment) {
                // the list's own header and footer rows are not evaluations
                return ((EvaluateFragment) f).mRecyclerView.getAdapter().getItemCount() - 2;
            }
        }
        throw new AssertionError("no evaluation list");
    }

    /**
     * Each tab's count sits in a TextView inside its custom view and is compared as text, for
     * example "3" on tab 0.
     */
    private static String badge(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips)).getText().toString();
    }

    /** Sends a request through the app's client and waits for its answer (null when it failed). */
    private static <T> T answer(java.util.function.Consumer<retrofit2.Callback<T>> request) {
        // A one-element holder is not enough here because two things must cross the callback:
        // got[0] holds the body and got[1] whether any callback ran. A failure leaves the body
        // null but still ends the wait, so callers get null instead of hanging.
        Object[] got = {null, false};
        request.accept(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                got[0] = response.body();
                got[1] = true;
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                got[1] = true;
            }
        });
        // waitFor polls until one of the two callbacks sets the flag.
        AppRun.waitFor(() -> (Boolean) got[1]);
        @SuppressWarnings("unchecked") T body = (T) got[0];
        return body;
    }

    @Test
    public void listShowsTheCompanysEvaluationsByState() {
        // a fresh start holds no list filter (the JVM may keep one from an earlier test)
        ParamBody.FilterParamBody.getInstance().clean();
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000621");
        // Two evaluations use the default series 11 and model 111, and the third uses series 12
        // and model 121. The filters below tell them apart by these ids.
        EvaluateRun.saveEvaluation("李女士", "13800000622");
        String handedOn = EvaluateRun.saveEvaluation("赵先生", "13800000623");
        EvaluateRun.saveEvaluation("孙先生", "13800000625", "12", "速腾", "121");
        // a second appraiser of the company takes over 赵先生's evaluation, as the form's hand-over does
        StaffInfoVOModel colleague = new StaffInfoVOModel();
        colleague.setStaffName("钱师傅");
        colleague.setMobile("13800000624");
        // The colleague is added first so that its returned id can take over one evaluation. The
        // hand-over's answer is only waited for, not inspected.
        BaseModel<RespAddEmployee> added = answer(callback -> ApiClient2.addEmployee(colleague, callback));
        answer((retrofit2.Callback<BaseModel> callback) -> ApiClient2.changeAssessBelong(handedOn, added.getData().getId(), callback));

        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_evaluate_manager);
        // Tab 0 counts all three evaluations and tab 2 counts none, and the list starts on tab 0
        // with all three rows.
        assertEquals("3", badge(tabs, 0));
        assertEquals("0", badge(tabs, 2));
        assertEquals(3, rows(list));

        // Selecting a tab reloads the list for that state, and settle lets the reload finish
        // before rows are counted.
        tabs.getTabAt(2).select();
        AppRun.settle();
        assertEquals(0, rows(list));

        tabs.getTabAt(0).select();
        AppRun.settle();
        assertEquals(3, rows(list));

        // 不限车型 under a series, as the pick screen hands it back (brand and series, no model), lists that series alone
        list.findViewById(R.id.evaluate_mag_tv_brand).performClick();
        // The intent mimics CarSelectActivity's result for 不限车型: brand and series set, model id
        // empty. Only series 12 should remain, which is the single evaluation saved with it.
        EvaluateRun.handBack(list, CarSelectActivity.class, new Intent()
                .putExtra("key_car_brand_name", "大众").putExtra("key_car_brand_id", "1")
                .putExtra("key_car_serials_name", "速腾").putExtra("key_car_serials_id", "12")
                .putExtra("key_car_model_name", "不限车型").putExtra("key_car_model_id", ""));
        // The wait is on the row count, not a plain settle, because the filtered list arrives
        // after a request.
        AppRun.waitFor(() -> rows(list) == 1);
        assertEquals("only 孙先生's car is a 速腾", 1, rows(list));
        View shown = list.getWindow().getDecorView();
        // Rows show brand and series joined by a space, so searching the text tells the series
        // apart.
        assertNull("the two 帕萨特 are not listed", AppRun.find(shown, "大众 帕萨特"));
        assertNotNull("the 速腾 is", AppRun.find(shown, "大众 速腾"));

        // the model picked on the brand button narrows the list
        list.findViewById(R.id.evaluate_mag_tv_brand).performClick();
        // A hand-back carrying only a model id replaces the series pick. Model 222 matches none of
        // the three, and 111 then matches the two default evaluations.
        EvaluateRun.handBack(list, CarSelectActivity.class, new Intent().putExtra("key_car_model_id", "222"));
        AppRun.waitFor(() -> rows(list) == 0);
        assertEquals("no evaluation is of model 222", 0, rows(list));
        list.findViewById(R.id.evaluate_mag_tv_brand).performClick();
        EvaluateRun.handBack(list, CarSelectActivity.class, new Intent().putExtra("key_car_model_id", "111"));
        AppRun.waitFor(() -> rows(list) == 2);
        assertEquals("both are of model 111", 2, rows(list));

        // so does the appraiser: the new account, listed by its number until it has a name, keeps one
        list.findViewById(R.id.evaluate_mag_tv_filter).performClick();
        AppRun.settle();
        list.findViewById(R.id.frg_evaluate_filter_ccve_2).performClick();
        // The appraiser cell in the filter panel starts AppraiserListActivity for a result, and
        // the test builds that screen from the started intent.
        Intent pick = EvaluateRun.opened(list, AppraiserListActivity.class).intent;
        AppraiserListActivity appraisers = Robolectric.buildActivity(AppraiserListActivity.class, pick).setup().get();
        // The appraiser list loads after a request, so the test waits for the signed-in account's
        // row before tapping it.
        AppRun.waitFor(() -> AppRun.find(appraisers.getWindow().getDecorView(), "13800000621") != null);
        AppRun.tap(appraisers.getWindow().getDecorView(), "13800000621");
        assertTrue(appraisers.isFinishing());
        // Tapping a row finishes the picker. Its result is handed to the list by hand, and it only
        // takes effect when the filter's OK button is pressed.
        shadowOf(list).receiveResult(pick, shadowOf(appraisers).getResultCode(), shadowOf(appraisers).getResultIntent());
        AppRun.settle();
        list.findViewById(R.id.filter_tv_ok).performClick();
        // The model 111 pick is still in force. Of its two evaluations, only the one still held by
        // the signed-in account remains, since the other was handed over earlier.
        AppRun.waitFor(() -> rows(list) == 1);
        assertEquals("the other went to 钱师傅", 1, rows(list));
        // the filter is the app's one shared instance: later tests in this JVM start without it
        ParamBody.FilterParamBody.getInstance().clean();
    }

    @Test
    public void filterPickNarrowsTheListAndTheStockTabsStateLeavesItWhole() {
        // Cleaned before signing in, so that only the stock tab's selection below leaves anything
        // in the shared filter.
        ParamBody.FilterParamBody.getInstance().clean();
        HomeActivity home = AppRun.startHome();
        // tab 2 signs in, and its 在售 leaves the stock list's state in the shared filter
        InventoryManagerFragment stock = InventoryRun.signInFromCarTab(home, "13800000661");
        ((TabLayout) stock.getView().findViewById(R.id.tab_inventory_manager)).getTabAt(1).select();
        AppRun.settle();
        // Three cars differ only in their emission standard value, one left empty. A
        // single-standard filter should therefore keep exactly one of them.
        for (String standard : new String[] {"5", "6", ""}) {
            com.cyderix.b2b.net.model.EvaluationModel car = new com.cyderix.b2b.net.model.EvaluationModel();
            car.getBasicInfo().setBrandName("大众 帕萨特");
            car.getBasicInfo().getConfiguration().setEmissionStandard(standard);
            // Each save is waited for before the next starts, so all three exist before the list
            // opens.
            answer((retrofit2.Callback<BaseModel> callback) -> ApiClient2.saveEvaluation(car, callback));
        }

        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_evaluate_manager);
        assertEquals("3", badge(tabs, 0));
        // All three rows show even though the stock tab left a state in the shared filter.
        assertEquals("the stock list's state narrows none of the evaluations", 3, rows(list));

        list.findViewById(R.id.evaluate_mag_tv_filter).performClick();
        AppRun.settle();
        // The filter option is found by its label text and clicked, then OK applies it.
        AppRun.find(list.getWindow().getDecorView(), "国五").performClick();
        list.findViewById(R.id.filter_tv_ok).performClick();
        AppRun.waitFor(() -> rows(list) == 1);
        assertEquals("排放 国五 keeps the one car of that standard", 1, rows(list));
        ParamBody.FilterParamBody.getInstance().clean();
    }
}
