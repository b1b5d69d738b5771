/*
 * Robolectric tests for the stock tab, driven the way a user would drive it. Cars are seeded
 * through ApiClient2: each is saved as an evaluation and then bought in through a follow-up with a
 * purchase. Posting EventRefreshEvaluateList reloads the tab, and each test waits on the list
 * adapter's count, which is the number of cars plus a header and a footer. The tab's view pager
 * holds the list at page 0, the state page at 1 and the filter page at 2. Tests in one JVM share
 * tap debounce state, which settle() clears, and the FilterParamBody singleton, which one test
 * cleans first.
 */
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

/** Tab 2 behind the login guard shows the stock counts and the cars, and its filter pages. */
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
        // Empty colour id, and the overload chain ends with no mileage.
        saveCar(brand, vin, "", saved);
    }

    static void saveCar(String brand, String vin, String colorId, AtomicInteger saved) {
        // Customer type "1" and transfer "1" are the defaults for tests that do not care about
        // these picker values.
        saveCar(brand, vin, colorId, "1", "1", saved);
    }

    /** The follow-up names the seller's customer type and the transfer as the follow-up screen's pickers give them. */
    static void saveCar(String brand, String vin, String colorId, String customerType, String transfer, AtomicInteger saved) {
        // A null mileage leaves the form's mileage unset.
        saveCar(brand, vin, colorId, customerType, transfer, null, saved);
    }

    /** The same, of a car with this mileage (万公里) on the form's 行驶里程. */
    static void saveCar(String brand, String vin, String colorId, String customerType, String transfer, String mileage, AtomicInteger saved) {
        EvaluationModel car = new EvaluationModel();
        // Only brand, VIN, colour and mileage vary between cars; the remaining fields below are
        // the same for every car a test seeds.
        car.getBasicInfo().setOdographNum(mileage);
        car.getBasicInfo().setBrandName(brand);
        car.getBasicInfo().setBodyColorId(colorId);
        car.getBasicInfo().setVinCode(vin);
        car.getBasicInfo().setFirstLicenseTag("2020-05");
        car.getBasicInfo().setLicencePlateNum("京A12345");
        car.getProprietary().setName("钱先生");
        car.getAssess().setAssessPrice("8.2");
        car.getAssess().setEstimateHostlingCost("3000");
        // Both calls are asynchronous. The purchase is sent from inside the save's response,
        // because it needs the id the server gave the new evaluation. Both onFailure bodies are
        // empty, so a failed call just leaves the caller's counter short of its target.
        ApiClient2.saveEvaluation(car, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // The data is read as a loose Map. A numeric id can come back as a Double, so 12
                // reads as "12.0" and the next step trims it back to "12".
                String assessId = String.valueOf(((java.util.Map<?, ?>) response.body().getData()).get("id"));
                if (assessId.endsWith(".0")) {
                    assessId = assessId.substring(0, assessId.length() - 2);
                }
                EvaluationFollowWithPurchaseModel buy = new EvaluationFollowWithPurchaseModel();
                EvaluationFollowWithPurchaseModel.Assess terms = new EvaluationFollowWithPurchaseModel.Assess();
                terms.setAssessId(assessId);
                terms.setPurchasePrice("8.5");
                terms.setPurchaseTime("2026-12-01");
                terms.setTransfer(transfer);
                buy.setAssess(terms);
                buy.getProprietary().setCustomerType(customerType);
                buy.getProprietary().setName("钱先生");
                buy.getProprietary().setMobile("13900000001");
                ApiClient2.saveFollowWithPurchase(buy, new Callback<BaseModel<RespPurchaseModel>>() {
                    @Override
                    public void onResponse(Call<BaseModel<RespPurchaseModel>> call, Response<BaseModel<RespPurchaseModel>> bought) {
                        // Retrofit calls onResponse for any HTTP reply, so this counts answered
                        // purchases, whatever their status.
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
        // Signs in with a phone number unique to this test, giving the test its own company.
        InventoryManagerFragment tab = InventoryRun.signInFromCarTab(home, "13800000701");
        TextView all = (TextView) tab.getView().findViewById(R.id.tab_inventory_manager)
                .findViewById(R.id.tv_inventory_custom_tab_layout_tips);
        // Waits for the badge to render before asserting on it.
        AppRun.waitFor(() -> "0".contentEquals(all.getText()));
        assertEquals("a new company has no car in stock", "0", all.getText().toString());

        // One counter serves both the unbought evaluation and the two purchases, so its target is
        // 3.
        AtomicInteger saved = new AtomicInteger();
        // an evaluation that is never bought stays out of stock
        EvaluationModel unbought = new EvaluationModel();
        unbought.getBasicInfo().setBrandName("大众 帕萨特");
        ApiClient2.saveEvaluation(unbought, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                saved.incrementAndGet();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
            }
        });
        saveCar("大众 朗逸", "LSVAA4182E2100001", saved);
        saveCar("丰田 卡罗拉", "LFMAP22C0E0100002", saved);
        AppRun.waitFor(() -> saved.get() == 3);
        // Without this event the tab keeps its earlier count of 0.
        EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        // Three evaluations were saved, but only the two that were bought in are counted.
        AppRun.waitFor(() -> "2".contentEquals(all.getText()));
        assertEquals("the bought cars alone are counted", "2", all.getText().toString());

        YCViewPager pages = (YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp);
        // Page 0 of the pager is the stock list.
        InventoryFragment list = (InventoryFragment) ((MFragmentPagerAdapter) pages.getAdapter()).fragments.get(0);
        RecyclerView.Adapter<?> rows = list.mRecyclerView.getAdapter();
        // the list's rows are wrapped between its refresh header and its footer
        AppRun.waitFor(() -> rows.getItemCount() == 2 + 2);
        assertEquals("both cars are listed", 2 + 2, rows.getItemCount());
        // Lets the rows bind before their texts are read.
        AppRun.settle();
        String shown = AppRun.texts(list.mRecyclerView);
        // The appraiser shown is the signed-in phone number. The text must contain no "null",
        // which rules out unset fields, and no sign of the unbought car.
        assertTrue("rows on sale, with their appraiser: " + shown, shown.contains("|在售|") && shown.contains("评估师:13800000701")
                && !shown.contains("null") && !shown.contains("帕萨特"));

        // Each header switches the pager: status goes to page 1, filter to page 2, and a second
        // tap on the active header returns to page 0.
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

    @Test
    public void filterNarrowsTheListAndTheShareListIsSharedToAPlatform() {
        HomeActivity home = AppRun.startHome();
        InventoryManagerFragment tab = InventoryRun.signInFromCarTab(home, "13800000707");
        // The right action opens a popup, and its share entry refuses while stock is empty.
        tab.onRightClick();
        InventoryRun.pickFromPopup("分享列表");
        AppRun.waitFor(() -> "暂无可分享的车源".equals(AppRun.lastToast()));
        assertEquals("nothing in stock yet to share", "暂无可分享的车源", AppRun.lastToast());

        AtomicInteger saved = new AtomicInteger();
        // The two cars get different colour ids, so a colour filter can tell them apart.
        saveCar("大众 朗逸", "LSVAA4182E2100007", "1", saved);
        saveCar("丰田 卡罗拉", "LFMAP22C0E0100008", "2", saved);
        AppRun.waitFor(() -> saved.get() == 2);
        EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        YCViewPager pages = (YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp);
        java.util.List<?> fragments = ((MFragmentPagerAdapter) pages.getAdapter()).fragments;
        RecyclerView.Adapter<?> rows = ((InventoryFragment) fragments.get(0)).mRecyclerView.getAdapter();
        // the list's rows are wrapped between its refresh header and its footer
        AppRun.waitFor(() -> rows.getItemCount() == 2 + 2);
        // The baseline count: two cars plus header and footer, which is 4.
        int both = rows.getItemCount();

        tab.getView().findViewById(R.id.inventory_mag_tv_filter).performClick();
        AppRun.settle();
        android.view.View filter = ((InventoryFilterFragment) fragments.get(2)).getView();
        // the page was built before the base info's lists arrived (no bundled base info): reset rebuilds it
        filter.findViewById(R.id.filter_tv_reset).performClick();
        AppRun.settle();
        // Options are found by their visible text.
        AppRun.find(filter, "白色").performClick();
        AppRun.settle();
        filter.findViewById(R.id.filter_tv_ok).performClick();
        // The filter keeps one car, so 4 - 1 = 3 rows remain.
        AppRun.waitFor(() -> rows.getItemCount() == both - 1);
        assertEquals("the colour filter leaves the white car", both - 1, rows.getItemCount());
        assertEquals("applying the filter goes back to the list", 0, pages.getCurrentItem());

        AppRun.settle();
        // Shares again, now with the list filtered.
        tab.onRightClick();
        InventoryRun.pickFromPopup("分享列表");
        // Waits for the share board popup to appear before tapping its QQ entry.
        AppRun.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.share_board_layout_qq) != null);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_board_layout_qq).performClick();
        AppRun.waitFor(() -> "分享成功".equals(AppRun.lastToast()));
        assertEquals("分享成功", AppRun.lastToast());
        String shared = com.umeng.socialize.ShareAction.getSharedContents().toString();
        // 共2辆车 shows the share covers both cars on sale, not just the one the colour filter left
        // in the list.
        assertTrue("both cars on sale are shared to QQ: " + shared, shared.contains("QQ") && shared.contains("共2辆车"));
        // The server's shares store must have recorded a request to the share list endpoint.
        assertTrue(AppRun.standIn("store?name=shares").contains("share/list"));
    }

    @Test
    public void filterMileageBandNarrowsTheStockListAndItsUnrestrictedBringsAllBack() {
        // a fresh start holds no list filter (the JVM may keep one from an earlier test)
        com.cyderix.b2b.net.model.ParamBody.FilterParamBody.getInstance().clean();
        HomeActivity home = AppRun.startHome();
        InventoryManagerFragment tab = InventoryRun.signInFromCarTab(home, "13800000761");
        AtomicInteger saved = new AtomicInteger();
        // Mileages of 0.5, 2 and 9 (万公里): only 0.5 falls inside the 1万公里以内 band.
        saveCar("大众 朗逸", "LSVAA4182E2100761", "", "1", "1", "0.5", saved);
        saveCar("丰田 卡罗拉", "LFMAP22C0E0100762", "", "1", "1", "2", saved);
        saveCar("本田 雅阁", "LHGCR2650E0100763", "", "1", "1", "9", saved);
        AppRun.waitFor(() -> saved.get() == 3);
        EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
        YCViewPager pages = (YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp);
        java.util.List<?> fragments = ((MFragmentPagerAdapter) pages.getAdapter()).fragments;
        RecyclerView list = ((InventoryFragment) fragments.get(0)).mRecyclerView;
        // the list's rows are wrapped between its refresh header and its footer
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3 + 2);

        tab.getView().findViewById(R.id.inventory_mag_tv_filter).performClick();
        AppRun.settle();
        android.view.View filter = ((InventoryFilterFragment) fragments.get(2)).getView();
        // the page was built before the base info's lists arrived: reset rebuilds it
        filter.findViewById(R.id.filter_tv_reset).performClick();
        AppRun.settle();
        android.view.View band = AppRun.find(filter, "1万公里以内");
        band.performClick();
        filter.findViewById(R.id.filter_tv_ok).performClick();
        // One car plus header and footer gives 3.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        AppRun.settle();
        String shown = AppRun.texts(list);
        assertTrue("only the car within 1万公里 is left: " + shown, list.getAdapter().getItemCount() == 1 + 2
                && shown.contains("朗逸") && !shown.contains("卡罗拉"));

        tab.getView().findViewById(R.id.inventory_mag_tv_filter).performClick();
        AppRun.settle();
        // Looks up 不限 within the band's parent, so it is the 不限 option of the mileage group, not
        // another group's.
        AppRun.find((android.view.View) band.getParent(), "不限").performClick();
        filter.findViewById(R.id.filter_tv_ok).performClick();
        // Clearing the band brings back all 3 cars, which is 5 rows.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3 + 2);
        assertEquals("不限 brings all three back", 3 + 2, list.getAdapter().getItemCount());
    }

    /** Picks the option with this text in group number group of the 状态 page, applies it, and waits for this many cars. */
    static void pickState(InventoryManagerFragment tab, int group, String option, RecyclerView.Adapter<?> rows, int cars) {
        // Settles first so the debounce from the previous tap does not swallow the header click.
        AppRun.settle();
        tab.getView().findViewById(R.id.inventory_mag_tv_status).performClick();
        AppRun.settle();
        // Page 1 of the pager is the state page.
        android.view.View page = ((MFragmentPagerAdapter) ((YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp)).getAdapter()).fragments.get(1).getView();
        // Each child of frg_inventory_filter is one option group, chosen by index: here 0 is
        // promotion state and 1 is stock state.
        AppRun.find(((android.view.ViewGroup) page.findViewById(R.id.frg_inventory_filter)).getChildAt(group), option).performClick();
        page.findViewById(R.id.filter_tv_ok).performClick();
        // the list's rows are wrapped between its refresh header and its footer
        AppRun.waitFor(() -> rows.getItemCount() == cars + 2);
        assertEquals(option + " leaves " + cars, cars + 2, rows.getItemCount());
    }

    @Test
    public void statePicksNarrowTheListAndAPromotedCarShowsItsTag() {
        HomeActivity home = AppRun.startHome();
        InventoryManagerFragment tab = InventoryRun.signInFromCarTab(home, "13800000719");
        AtomicInteger saved = new AtomicInteger();
        saveCar("大众 朗逸", "LSVAA4182E2100019", saved);
        saveCar("丰田 卡罗拉", "LFMAP22C0E0100019", saved);
        saveCar("本田 雅阁", "LHGCR2650H8000019", saved);
        AppRun.waitFor(() -> saved.get() == 3);
        java.util.Map<String, String> ids = new java.util.HashMap<>();
        // Reads the server's stored assessments and maps each VIN to its assessment id, so the
        // detail screen can be opened for a chosen car.
        for (com.google.gson.JsonElement car : new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray()) {
            ids.put(car.getAsJsonObject().getAsJsonObject("basicInfo").get("vinCode").getAsString(), car.getAsJsonObject().get("id").getAsString());
        }
        // the first car goes on sale in stock, is synced to the platform and promoted there with a sign-in's coins
        InventoryCarDetailActivity.start(home, ids.get("LSVAA4182E2100019"));
        InventoryCarDetailActivity detail = AppRun.follow(InventoryCarDetailActivity.class);
        // Only a car in stock and on sale is synced to the platform next.
        InventoryRun.changeStockState(detail, "在售");
        AppRun.settle();
        detail.onRightClick();
        InventoryRun.pickFromPopup("同步");
        AppRun.waitFor(() -> "车辆已同步，正在审核中...".equals(AppRun.lastToast()));
        // Reopens the detail so it loads the synced state, where the marketing entry becomes
        // visible.
        InventoryCarDetailActivity.start(home, ids.get("LSVAA4182E2100019"));
        InventoryCarDetailActivity synced = AppRun.follow(InventoryCarDetailActivity.class);
        AppRun.waitFor(() -> synced.findViewById(R.id.inventory_car_detail_marketing).getVisibility() == android.view.View.VISIBLE);
        InventorySaleTest.tap(synced, R.id.inventory_car_detail_marketing);
        AppRun.follow(com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity.class).findViewById(R.id.marketing_detail_tv_accurate).performClick();
        com.cyderix.b2b.ui.feature.car.marketing.AccurateGeneralizeActivity ads =
                AppRun.follow(com.cyderix.b2b.ui.feature.car.marketing.AccurateGeneralizeActivity.class);
        AtomicInteger signed = new AtomicInteger();
        // The sign-in credits coins, and the test waits for it to answer before paying for
        // promotion with them.
        com.cyderix.b2b.net.entity.resp.ReqManager.getInstance().reqSign(new com.cyderix.commonlib.net.HttpCallbacks.ResponseCallback<com.cyderix.b2b.net.entity.resp.RespSign>() {
            @Override
            public void onSuccess(com.cyderix.b2b.net.entity.resp.RespSign sign) {
                signed.incrementAndGet();
            }

            @Override
            public void onFailure(com.cyderix.b2b.net.entity.resp.RespSign sign) {
            }
        }, "");
        AppRun.waitFor(() -> signed.get() == 1);
        ((android.widget.EditText) ads.findViewById(R.id.accurate_generalize_ev_total_price)).setText("5");
        ((android.widget.CheckBox) ads.findViewById(R.id.accurate_generalize_cbx_readed)).setChecked(true);
        ads.findViewById(R.id.accurate_generalize_btn_modify).performClick();
        AppRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The promotion screen finishing is taken as the promotion being placed.
        AppRun.waitFor(ads::isFinishing);
        // the second car is booked, the third stays 未入库
        InventoryCarDetailActivity.start(home, ids.get("LFMAP22C0E0100019"));
        // The second car is marked booked, leaving the three cars in three different stock states.
        InventoryRun.changeStockState(AppRun.follow(InventoryCarDetailActivity.class), "已预定");

        // tab 1 (在售) lists all three and offers the 推广状态 group
        ((android.support.design.widget.TabLayout) tab.getView().findViewById(R.id.tab_inventory_manager)).getTabAt(1).select();
        InventoryFragment list = (InventoryFragment) ((MFragmentPagerAdapter) ((YCViewPager) tab.getView().findViewById(R.id.inventory_mag_vp)).getAdapter()).fragments.get(0);
        RecyclerView.Adapter<?> rows = list.mRecyclerView.getAdapter();
        // All three cars are listed on this tab, which is 5 rows.
        AppRun.waitFor(() -> rows.getItemCount() == 3 + 2);
        // Promotion group 精准推广 leaves only the promoted first car.
        pickState(tab, 0, "精准推广", rows, 1);
        AppRun.settle();
        String shown = AppRun.texts(list.mRecyclerView);
        assertTrue("the promoted car alone, tagged with its promotion: " + shown, shown.contains("大众 朗逸") && shown.contains("|精准推广|"));
        // Each group is reset to 不限 before the next group is tried, so the picks do not combine.
        pickState(tab, 0, "不限", rows, 3);
        // Stock group 未入库 leaves the one car that was neither put on sale nor booked.
        pickState(tab, 1, "未入库", rows, 1);
        assertTrue(AppRun.texts(list.mRecyclerView).contains("本田 雅阁"));
        pickState(tab, 1, "不限", rows, 3);
    }
}
