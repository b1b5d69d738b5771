package com.cyderix.b2b.ui.feature.evaluate.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.YCViewPager;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** D1: tab 2 behind the login guard shows the stock counts and the cars, and its filter pages. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTabTest {

    /** Lets the last tap's debounce end, so later tests in this JVM get their clicks. */
    @After
    public void settle() {
        AppRun.settle();
    }

    /**
     * Puts a car in stock as the app does: the evaluation screen saves it, then its follow-up with a
     * purchase buys it in.
     */
    static void saveCar(String brand, String vin, AtomicInteger saved) {
        EvaluationModel car = new EvaluationModel();
        car.getBasicInfo().setBrandName(brand);
        car.getBasicInfo().setVinCode(vin);
        ApiClient2.saveEvaluation(car, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                String assessId = String.valueOf(((java.util.Map<?, ?>) response.body().getData()).get("id"));
                if (assessId.endsWith(".0")) {
                    assessId = assessId.substring(0, assessId.length() - 2);
                }
                EvaluationFollowWithPurchaseModel buy = new EvaluationFollowWithPurchaseModel();
                EvaluationFollowWithPurchaseModel.Assess terms = new EvaluationFollowWithPurchaseModel.Assess();
                terms.setAssessId(assessId);
                terms.setPurchasePrice("8.5");
                buy.setAssess(terms);
                ApiClient2.saveFollowWithPurchase(buy, new Callback<BaseModel<RespPurchaseModel>>() {
                    @Override
                    public void onResponse(Call<BaseModel<RespPurchaseModel>> call, Response<BaseModel<RespPurchaseModel>> bought) {
                        saved.incrementAndGet();
                    }

                    @Override
                    public void onFailure(Call<BaseModel<RespPurchaseModel>> call, Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
            }
        });
    }

    @Test
    public void inventoryTabSignsInThenCountsAndListsTheCarsInStock() {
        HomeActivity home = AppRun.startHome();
        InventoryManagerFragment tab = InventoryRun.signInFromCarTab(home, "13800000701");
        TextView all = (TextView) tab.getView().findViewById(R.id.tab_inventory_manager)
                .findViewById(R.id.tv_inventory_custom_tab_layout_tips);
        AppRun.waitFor(() -> "0".contentEquals(all.getText()));
        assertEquals("a new company has no car in stock", "0", all.getText().toString());

        AtomicInteger saved = new AtomicInteger();
        saveCar("大众 朗逸", "LSVAA4182E2100001", saved);
        saveCar("丰田 卡罗拉", "LFMAP22C0E0100002", saved);
        AppRun.waitFor(() -> saved.get() == 2);
        EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        AppRun.waitFor(() -> "2".contentEquals(all.getText()));
        assertEquals("2", all.getText().toString());

        YCViewPager pages = (YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp);
        InventoryFragment list = (InventoryFragment) ((MFragmentPagerAdapter) pages.getAdapter()).fragments.get(0);
        RecyclerView.Adapter<?> rows = list.mRecyclerView.getAdapter();
        AppRun.waitFor(() -> rows.getItemCount() >= 2);
        assertTrue("both cars are listed", rows.getItemCount() >= 2);

        tab.getView().findViewById(R.id.inventory_mag_tv_status).performClick();
        AppRun.settle();
        assertEquals("the status header opens the state page", 1, pages.getCurrentItem());
        tab.getView().findViewById(R.id.inventory_mag_tv_filter).performClick();
        AppRun.settle();
        assertEquals("the filter header opens the filter page", 2, pages.getCurrentItem());
        tab.getView().findViewById(R.id.inventory_mag_tv_filter).performClick();
        AppRun.settle();
        assertEquals("tapping it again goes back to the list", 0, pages.getCurrentItem());
    }
}
