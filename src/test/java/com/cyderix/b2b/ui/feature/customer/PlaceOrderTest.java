/*
 * Runs one long customer-order scenario under Robolectric, and every step depends on the
 * activities, fragments and lists found by the steps before it. A dealer signs in, stocks two cars
 * through ApiClient2 and adds a customer whose mobile matches one car's owner. The order screen is
 * then checked: its car list, the refusal to confirm with nothing picked, the status and filter
 * pages, and a sale finished in SaleCarActivity. The customer is reopened from the customer list
 * to check the order date, the timeline and the evaluated-car tab. Last, the evaluated car's web
 * page asks for an appraiser through its JavaScript bridge. Most steps poll with AppRun.waitFor
 * before asserting, because the screens fill in asynchronously.
 */
package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderFilterFragment;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderFragment;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderStateFragment;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A customer's order screen lists the cars in stock, filters them by purchase type and colour, and sells the chosen one to the customer;
 * his detail then shows the order and the car of his that was evaluated.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /** Takes a car of this owner (by mobile) and purchase type into stock, as the new-car form saves it. */
    private static void stock(String brand, String colour, String owner, String purchaseType) {
        // Only the brand, body colour id, owner mobile and purchase type vary between calls; the
        // inventory state is set to "1" for every car stocked here.
        EvaluationModel car = new EvaluationModel();
        car.getBasicInfo().setBrandName(brand);
        car.getBasicInfo().setBodyColorId(colour);
        car.getProprietary().setMobile(owner);
        car.getAssess().setPurchaseType(purchaseType);
        car.getInventory().setInventoryState("1");
        // The callback ignores both success and failure. The save is only known to be done through
        // the poll below, which reads the JSON that AppRun.standIn returns for the assess store
        // until the brand shows up.
        ApiClient2.saveEvaluationDraft(car, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
            }
        });
        AppRun.waitFor(() -> AppRun.standIn("store?name=assess").contains(brand));
    }

    /**
     * Measures the list at exactly 1080 wide and at most 4000 tall, then lays it out, so that the
     * RecyclerView creates and binds its visible rows. It returns their joined text. Callers call
     * it again on every check, because the rows change after each filter is applied.
     */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return AppRun.texts(list);
    }

    @Test
    public void orderScreenListsTheCarsInStockFiltersByColourAndSellsOne() throws Exception {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000006");
        // Owner 13911110006 is the mobile of the customer added below, so only this car belongs to
        // him. The Toyota below has an empty owner and purchase type "2"; it is the one the 置换
        // option is expected to keep.
        stock("大众 朗逸", "1", "13911110006", "1");
        stock("丰田 卡罗拉", "2", "", "2");
        // The customer tab is taken by position 3 in the home activity's fragment list; if that
        // position holds another fragment, the cast fails.
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        CustomerRun.addCustomer(tab, "吴九", "13911110006");
        CustomerDetailActivity detail = AppRun.follow(CustomerDetailActivity.class);
        AppRun.waitFor(() -> AppRun.find(detail.getWindow().getDecorView(), "13911110006") != null);

        detail.findViewById(R.id.tv_customer_order).performClick();
        PlaceOrderActivity order = AppRun.follow(PlaceOrderActivity.class);
        PlaceOrderFragment cars = null;
        PlaceOrderFilterFragment filter = null;
        PlaceOrderStateFragment state = null;
        // The three fragments are found by type, not by position. Each line keeps its earlier
        // value when f is of another type, so the last match of each type wins and a fragment that
        // is absent stays null.
        for (Fragment f : order.getSupportFragmentManager().getFragments()) {
            cars = f instanceof PlaceOrderFragment ? (PlaceOrderFragment) f : cars;
            state = f instanceof PlaceOrderStateFragment ? (PlaceOrderStateFragment) f : state;
            filter = f instanceof PlaceOrderFilterFragment ? (PlaceOrderFilterFragment) f : filter;
        }
        RecyclerView list = cars.mRecyclerView;
        AppRun.waitFor(() -> rows(list).contains("丰田 卡罗拉") && rows(list).contains("大众 朗逸"));
        // Repeats the wait's condition as an assertion and passes the rendered row text as the
        // failure message.
        assertTrue(rows(list), rows(list).contains("丰田 卡罗拉") && rows(list).contains("大众 朗逸"));

        // Confirming with no car chosen is refused.
        order.findViewById(R.id.tv_customer_place_order_confirm).performClick();
        AppRun.settle();
        // The toast is the only outcome checked here; the screen stays as it was.
        assertEquals("还没有选择", AppRun.lastToast());

        // The status page: the purchase type group narrows the list to the traded-in car, and its 不限 brings both back.
        order.findViewById(R.id.place_order_tv_status).performClick();
        AppRun.settle();
        // Tapping 置换 only marks the choice; the list narrows once filter_tv_ok confirms it.
        AppRun.find(state.getView(), "置换").performClick();
        state.getView().findViewById(R.id.filter_tv_ok).performClick();
        AppRun.waitFor(() -> !rows(list).contains("大众 朗逸"));
        assertTrue(rows(list), rows(list).contains("丰田 卡罗拉") && !rows(list).contains("大众 朗逸"));
        order.findViewById(R.id.place_order_tv_status).performClick();
        AppRun.settle();
        // 不限 appears in more than one group, so the search is limited to the parent view of the
        // 采购类型 label.
        AppRun.find((View) AppRun.find(state.getView(), "采购类型").getParent(), "不限").performClick();
        state.getView().findViewById(R.id.filter_tv_ok).performClick();
        AppRun.waitFor(() -> rows(list).contains("大众 朗逸"));
        assertTrue(rows(list), rows(list).contains("丰田 卡罗拉") && rows(list).contains("大众 朗逸"));

        // A car chosen in the second row before the filter narrows the list to one row is chosen again there.
        AppRun.tap(list, "丰田 卡罗拉");

        // The filter page: the colour group narrows the list to the white car.
        order.findViewById(R.id.place_order_tv_filter).performClick();
        AppRun.settle();
        // 白色 is expected to keep the Toyota, which was stocked with colour id "2", and to drop the
        // car stocked with "1".
        AppRun.find(filter.getView(), "白色").performClick();
        filter.getView().findViewById(R.id.filter_tv_ok).performClick();
        AppRun.waitFor(() -> !rows(list).contains("大众 朗逸"));
        assertTrue(rows(list), rows(list).contains("丰田 卡罗拉") && !rows(list).contains("大众 朗逸"));

        // The chosen car is sold to this customer.
        View row = AppRun.find(list, "丰田 卡罗拉");
        // AppRun.find returns the text view itself. Climbing until the parent is the list gives
        // the row's root view, which is the view the click is sent to.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppRun.settle();
        // With a car picked, confirming opens a popup instead of a toast. Its 出售 entry starts the
        // sale form for this customer.
        order.findViewById(R.id.tv_customer_place_order_confirm).performClick();
        AppRun.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "出售").performClick();
        // getNextStartedActivity takes the queued intent off the queue, so it is read once here
        // and reused below to build the form.
        Intent sale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SaleCarActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("吴九", ((CustomerModel) sale.getSerializableExtra(AppConstants.customerInfoKey)).getName());
        // Robolectric does not launch the started activity by itself, so the form is built from
        // the captured intent. That intent carries the CustomerModel checked above.
        SaleCarActivity form = Robolectric.buildActivity(SaleCarActivity.class, sale).setup().get();
        // The mobile cell filled in from the customer shows that the form has loaded before the
        // price is typed.
        AppRun.waitFor(() -> "13911110006".contentEquals(((CusCellViewEnhance) form.findViewById(R.id.sale_car_ccve_mobile)).getEtDesc().getText()));
        // This price appears on the timeline below as 12.6万.
        AppRun.type(form, R.id.sale_car_ccve_strike_price_double, "12.6");
        AppRun.settle();
        form.findViewById(R.id.sale_car_tv_save).performClick();
        AppRun.waitFor(form::isFinishing);
        assertEquals("操作成功", AppRun.lastToast());

        // His detail, opened again from my customers: the sale order's date, its card on the timeline, his evaluated car.
        tab.getView().findViewById(R.id.tv_my_customer).performClick();
        // The customer list is reached from the customer tab held since the start, not from the
        // order screen.
        RecyclerView customers = (RecyclerView) AppRun.follow(CustomerListRefactorActivity.class).findViewById(R.id.base_refresh_rv);
        AppRun.waitFor(() -> rows(customers).contains("吴九："));
        AppRun.tap(customers, "吴九：");
        CustomerDetailActivity again = AppRun.follow(CustomerDetailActivity.class);
        // The expected text is today's date in yyyy-MM-dd, framed by the | separators of the
        // joined view text.
        String saleDate = "销售订单：|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|";
        AppRun.waitFor(() -> CustomerEditTest.shown(again).contains(saleDate));
        assertTrue(CustomerEditTest.shown(again), CustomerEditTest.shown(again).contains(saleDate));
        TabLayout tabs = (TabLayout) again.findViewById(R.id.tab_customer_detail);
        // Tab 2 holds the timeline and tab 1 holds the evaluated cars; each wait checks that the
        // newly selected tab has drawn.
        tabs.getTabAt(2).select();
        AppRun.waitFor(() -> CustomerEditTest.shown(again).contains("产生订单|"));
        String timeline = CustomerEditTest.shown(again);
        // (?s) lets .* run across line breaks. The pattern fixes the order: the order card, then
        // the sold car, then its 12.6万 price, then the card for the customer being created.
        assertTrue(timeline, timeline.matches("(?s).*产生订单\\|.*丰田 卡罗拉\\|.*12\\.6万\\|.*创建了客户\\|.*"));
        tabs.getTabAt(1).select();
        AppRun.waitFor(() -> CustomerEditTest.shown(again).contains("评估车辆(1)|"));
        String evaluated = CustomerEditTest.shown(again);
        // The only car counted is the one whose stocked owner mobile matched the customer; the
        // ownerless Toyota must not be listed.
        assertTrue(evaluated, evaluated.matches("(?s).*评估车辆\\(1\\)\\|.*大众 朗逸.*") && !evaluated.contains("丰田"));

        // The evaluated car's page asks to change its appraiser: the one picked is sent for the evaluation.
        AppRun.tap(again.getWindow().getDecorView(), ((TextView) again.findViewById(R.id.item_rv_evaluate_tv_title)).getText().toString());
        WebViewEnhanceActivity page = AppRun.follow(WebViewEnhanceActivity.class);
        // The bridge object is fetched from the WebView shadow under JsBridgeWebView.NATIVE_NAME.
        // Its send method is called by reflection, as page script would call it, with a
        // goToNativePage message naming changeAssessAffiliation.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv_content)).getJavascriptInterface(JsBridgeWebView.NATIVE_NAME);
        bridge.getClass().getMethod("send", String.class, String.class, String.class)
                .invoke(bridge, "goToNativePage", "{\"type\":0,\"name\":\"changeAssessAffiliation\"}", "");
        AppraiserListActivity picker = AppRun.follow(AppraiserListActivity.class);
        RecyclerView staff = (RecyclerView) picker.findViewById(R.id.base_refresh_rv);
        AppRun.waitFor(() -> AppRun.find(staff, "13800000006") != null);
        AppRun.tap(staff, "13800000006");
        // The picker's result code and intent are handed to the web page by hand, with the
        // picker's own intent given as the request.
        shadowOf(page).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The assertion holds only if the assess-belong path appears in the request text that
        // AppRun.standIn returns for "requests".
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("v1/assess/assess-belong"));
        assertTrue(AppRun.standIn("requests").contains("v1/assess/assess-belong"));
    }
}
