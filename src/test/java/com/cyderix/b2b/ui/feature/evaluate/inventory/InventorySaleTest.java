/*
 * Drives the inventory car detail's title-bar menu actions under Robolectric: pricing, selling,
 * booking, retiring and re-stocking, stock-state changes, sync and share, and cancelling a
 * booking. It also covers editing a purchase order reached by deep link. Most tests start from
 * openCarInStock, which saves one car, takes its id from the last entry in the assess store, and
 * opens the detail as a list row would. Each action is checked by its toast and by the records
 * AppRun.standIn returns, with stateOf reading a car's sale state from them. Taps go through tap,
 * which settles first, and waits poll for the asynchronous answers.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;


/** The car detail (set the prices) and the sale (sell the car, then its sale order). */
@RunWith(RobolectricTestRunner.class)
public class InventorySaleTest {

    /** Lets the last tap's debounce end, so later tests in this JVM get their clicks. */
    @After
    public void settle() {
        // As an @After method it runs after every test, including one that failed an assertion.
        AppRun.settle();
    }

    /** Signs in through tab 2, puts one car in stock and opens its detail as a list row does. */
    static InventoryCarDetailActivity openCarInStock(String mobile) {
        // A fresh home and a sign-in through the car tab give each test its own account, told
        // apart by mobile number.
        HomeActivity home = AppRun.startHome();
        InventoryRun.signInFromCarTab(home, mobile);
        // This car uses a fixed VIN and body colour id "2".
        return openCarInStock(home, "LSVAA4182E2100001", "2");
    }

    /** Puts one car with this VIN and body colour in stock and opens its detail as a list row does. */
    static InventoryCarDetailActivity openCarInStock(android.app.Activity home, String vin, String colorId) {
        // saveCar reports through the counter, so reaching 1 means this car's save has answered.
        AtomicInteger saved = new AtomicInteger();
        InventoryTabTest.saveCar("大众 朗逸", vin, colorId, saved);
        AppRun.waitFor(() -> saved.get() == 1);
        // The new car is taken as the last entry in the assess store, so no other save may run
        // between the save and this read.
        JsonArray cars = new JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray();
        String carId = cars.get(cars.size() - 1).getAsJsonObject().get("id").getAsString();
        // The detail is started with the car's id, as a list row would start it.
        InventoryCarDetailActivity.start(home, carId);
        InventoryCarDetailActivity detail = AppRun.follow(InventoryCarDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.inventory_car_detail_tv_title);
        // The title fills only once the detail has loaded, so waiting on it lets later reads see
        // the car's data.
        AppRun.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    /** Taps a view after the last tap's debounce has passed. */
    static void tap(android.app.Activity screen, int id) {
        // Settling happens before the click, so the click lands on a settled screen. The click's
        // own work is left for the caller's wait.
        AppRun.settle();
        screen.findViewById(id).performClick();
    }

    @Test
    public void setPriceFromTheCarDetailNeedsTheNetworkPriceAndKeepsThePrices() {
        InventoryCarDetailActivity detail = openCarInStock("13800000702");
        // The checks below read labels and values as neighbours separated by |, as their patterns
        // show.
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue("number, days in stock, appraiser, seller and costs: " + shown, shown.contains("编号:京A12345|")
                && shown.matches("(?s).*\\|库龄\\d+天\\|.*") && shown.contains("评估师：13800000702 | 销售：-- | 采购时间：2026-12-01|")
                && shown.contains("钱先生 13900000001|") && !shown.contains("null"));
        // Each of the five prices must be followed by a value ending in 万元, and the total cost
        // must read 8.50万元 for the saved car.
        assertTrue("each price after its label: " + shown, shown.matches("(?s).*\\|展厅价\\|[^|]*万元\\|销售底价\\|[^|]*万元\\|销售经理底价\\|[^|]*万元"
                + "\\|批发底价\\|[^|]*万元\\|采购价\\|[^|]*万元\\|总成本\\|8\\.50万元\\|.*"));
        // The evaluation section must show the assessed price and the estimated preparation cost
        // after their labels.
        assertTrue("the evaluation's figures after their labels: " + shown, shown.contains("|评估信息|")
                && shown.contains("|评估价格(万元)|8.2|预计整备费(元)|3000|"));
        assertEquals("the car bought through the follow-up is in stock as 未入库", "未入库",
                ((TextView) detail.findViewById(R.id.inventory_car_detail_tv_inventory_status)).getText().toString());
        // onRightClick opens the title-bar menu, and pickFromPopup taps the item in the most
        // recent popup.
        detail.onRightClick();
        InventoryRun.pickFromPopup("定价");
        SetPriceActivity price = AppRun.follow(SetPriceActivity.class);
        // The pricing screen must show the purchase price and, as the preparation cost, the
        // evaluation's estimate.
        assertEquals("the preparation cost as the evaluation estimated it", "采购价：8.5万元    实际整备费：3000元",
                ((TextView) price.findViewById(R.id.set_price_tv_purchase_price)).getText().toString());

        // A save without the network price is refused, and the pricing screen stays open.
        tap(price, R.id.set_price_tv_save);
        assertEquals("请输入网络标价", AppRun.lastToast());
        assertFalse(price.isFinishing());

        // Both prices are typed so the assess store can be checked for each value afterwards.
        AppRun.type(price, R.id.set_price_ccve_network_price, "12.5");
        AppRun.type(price, R.id.set_price_ccve_exhibition_price, "13.8");
        tap(price, R.id.set_price_tv_save);
        AppRun.waitFor(price::isFinishing);
        assertEquals("定价成功", AppRun.lastToast());
        // Both typed values must appear in the assess store after the save.
        String kept = AppRun.standIn("store?name=assess");
        assertTrue("the stand-in keeps the prices: " + kept, kept.contains("12.5") && kept.contains("13.8"));
    }

    @Test
    public void sellTheCarChecksTheFormThenTheSaleOrderShowsIt() {
        InventoryCarDetailActivity detail = openCarInStock("13800000703");
        detail.onRightClick();
        InventoryRun.pickFromPopup("出售");
        SaleCarActivity sale = AppRun.follow(SaleCarActivity.class);
        TextView owner = (TextView) sale.findViewById(R.id.sale_car_iv_owner);
        // The owner line fills after the sale screen's data loads. The appraiser is shown as the
        // signed-in mobile.
        AppRun.waitFor(() -> owner.getText().length() > 0);
        assertEquals("车主: 钱先生  |  评估师: 13800000703", owner.getText().toString());
        // The mileage part is blank before 万公里 for this car.
        assertEquals("2020-05上牌  |  万公里", ((TextView) sale.findViewById(R.id.sale_car_iv_license)).getText().toString());

        // The checks run in order: the strike price first, then the mobile format, where a
        // seven-digit number is refused.
        tap(sale, R.id.sale_car_tv_save);
        assertEquals("请输入成交价", AppRun.lastToast());
        AppRun.type(sale, R.id.sale_car_ccve_strike_price_double, "11.2");
        AppRun.type(sale, R.id.sale_car_ccve_name, "王先生");
        AppRun.type(sale, R.id.sale_car_ccve_mobile, "1380000");
        tap(sale, R.id.sale_car_tv_save);
        assertEquals("请输入正确的手机号", AppRun.lastToast());
        AppRun.type(sale, R.id.sale_car_ccve_mobile, "13900000703");
        tap(sale, R.id.sale_car_tv_save);
        AppRun.waitFor(sale::isFinishing);
        assertEquals("操作成功", AppRun.lastToast());

        // The salesOrders store must hold the buyer's name, the strike price, and operationType
        // "1" for a sale.
        String orders = AppRun.standIn("store?name=salesOrders");
        assertTrue("the stand-in keeps the order: " + orders, orders.contains("王先生") && orders.contains("11.2"));
        assertTrue("a sale is sent as operation 1: " + orders, orders.contains("\"operationType\":\"1\""));
        JsonArray kept = new JsonParser().parse(orders).getAsJsonArray();
        // The last order's id must end the web_page_param of the page the sale starts next.
        String orderId = kept.get(kept.size() - 1).getAsJsonObject().get("id").getAsString();
        android.content.Intent page = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the sale's own page opens", "https://h5-biz.carshop.example/#/sales/detail?salesOrderId=" + orderId,
                page.getStringExtra("web_page_param"));

        // car_detail_id_key is the extra the detail was started with, and the sale order screen is
        // opened for that same car.
        String carId = detail.getIntent().getStringExtra("car_detail_id_key");
        SaleOrderActivity.start(detail, carId);
        SaleOrderActivity order = AppRun.follow(SaleOrderActivity.class);
        TextView name = (TextView) order.findViewById(R.id.sale_order_ccsi_name).findViewById(R.id.cus_cell_show_info_tv_desc);
        // Waiting until the name cell shows the buyer means the order has loaded.
        AppRun.waitFor(() -> "王先生".contentEquals(name.getText()));
        assertEquals("王先生", name.getText().toString());
        String shownOrder = AppRun.texts(order.getWindow().getDecorView());
        assertTrue(shownOrder, shownOrder.contains("车主: 钱先生") && shownOrder.contains("未付款") && !shownOrder.contains("null"));

        // 退车 from the sale order asks for a reason, then the car is back on sale
        tap(order, R.id.sale_order_tv_return_car);
        // The return dialog is the latest dialog shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.cancel_order_dia_et_reason)).setText("客户反悔");
        // The retire option is chosen before OK, and settle lets the dialog update first.
        dialog.findViewById(R.id.cancel_order_dia_tv_retired).performClick();
        AppRun.settle();
        dialog.findViewById(R.id.cancel_order_dia_tv_ok).performClick();
        AppRun.waitFor(() -> "退车成功".equals(AppRun.lastToast()));
        assertEquals("退车成功", AppRun.lastToast());
        // After the return, the car's state in the assess store is "1" again.
        assertEquals("back on sale", "1", stateOf(carId));
    }

    @Test
    public void bookTheCarSendsABookingWithItsOwnTitleAndDate() {
        InventoryCarDetailActivity detail = openCarInStock("13800000704");
        detail.onRightClick();
        InventoryRun.pickFromPopup("预定");
        // The same SaleCarActivity serves 预定, but with a 提交 button and a booking date row.
        SaleCarActivity book = AppRun.follow(SaleCarActivity.class);
        AppRun.settle();
        assertEquals("提交", ((TextView) book.findViewById(R.id.sale_car_tv_save)).getText().toString());
        assertTrue(AppRun.find(book.getWindow().getDecorView(), "预定日期") != null);

        AppRun.type(book, R.id.sale_car_ccve_strike_price_double, "9.9");
        AppRun.type(book, R.id.sale_car_ccve_name, "李女士");
        AppRun.type(book, R.id.sale_car_ccve_mobile, "13900000704");
        tap(book, R.id.sale_car_tv_save);
        AppRun.waitFor(book::isFinishing);
        String orders = AppRun.standIn("store?name=salesOrders");
        // A booking is told apart from a sale by operationType "2" in the order.
        assertTrue("a booking is sent as operation 2: " + orders,
                orders.contains("李女士") && orders.contains("\"operationType\":\"2\""));
    }

    /**
     * Scans the assess store for the car with this id and returns its state string. If no car with
     * that id is kept it returns null, which fails any assertEquals against a state.
     */
    static String stateOf(String carId) {
        for (com.google.gson.JsonElement car : new JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray()) {
            if (carId.equals(car.getAsJsonObject().get("id").getAsString())) {
                return car.getAsJsonObject().get("state").getAsString();
            }
        }
        return null;
    }

    @Test
    public void retireFromStockThenPutItBackIntoStock() {
        InventoryCarDetailActivity detail = openCarInStock("13800000705");
        String carId = detail.getIntent().getStringExtra("car_detail_id_key");
        detail.onRightClick();
        InventoryRun.pickFromPopup("退库");
        // The action asks for confirmation, given through AppRun.confirmPicker before the toast is
        // awaited.
        AppRun.confirmPicker();
        AppRun.waitFor(() -> "退库成功".equals(AppRun.lastToast()));
        assertEquals("退库成功", AppRun.lastToast());
        // A retired car is kept with state "4".
        assertEquals("retired from stock", "4", stateOf(carId));

        // Settling before reopening the menu lets the first action's work finish.
        AppRun.settle();
        detail.onRightClick();
        InventoryRun.pickFromPopup("重新入库");
        AppRun.confirmPicker();
        AppRun.waitFor(() -> "入库成功".equals(AppRun.lastToast()));
        assertEquals("入库成功", AppRun.lastToast());
        // Re-stocking returns the car to state "1".
        assertEquals("back in stock, on sale", "1", stateOf(carId));
    }

    @Test
    public void changeStockStateSyncAndShareFromTheCarDetail() {
        InventoryCarDetailActivity detail = openCarInStock("13800000708");
        String carId = detail.getIntent().getStringExtra("car_detail_id_key");
        // changeStockState walks the state screen, hands its result back, and waits for the
        // success toast.
        InventoryRun.changeStockState(detail, "在售");
        assertEquals("库存状态更改成功", AppRun.lastToast());
        assertTrue("the stand-in keeps the stock state", AppRun.standIn("store?name=assess").contains("\"inventoryStatusName\":\"在售\""));
        // Changing the stock status leaves the sale state at "1".
        assertEquals("the sale state stays on sale", "1", stateOf(carId));

        AppRun.settle();
        detail.onRightClick();
        InventoryRun.pickFromPopup("同步");
        AppRun.waitFor(() -> "车辆已同步，正在审核中...".equals(AppRun.lastToast()));
        assertEquals("车辆已同步，正在审核中...", AppRun.lastToast());
        // After the sync, the car's id appears in the published store.
        assertTrue(AppRun.standIn("store?name=published").contains(carId));
        // The menu is reopened to check that a syncing car no longer offers the sync entry.
        detail.onRightClick();
        assertTrue("a syncing car offers no second sync",
                AppRun.find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                        .getLatestPopupWindow().getContentView(), "同步") == null);
        org.robolectric.RuntimeEnvironment.getApplication();
        // The menu popup is dismissed first, so the share board becomes the latest popup that the
        // wait below looks in.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // The second right title icon opens the share board. The wait is for its QQ entry to exist
        // before the entry is tapped.
        tap(detail, R.id.base_iv_right_second);
        AppRun.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.share_board_layout_qq) != null);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_board_layout_qq).performClick();
        AppRun.waitFor(() -> "分享成功".equals(AppRun.lastToast()));
        assertEquals("分享成功", AppRun.lastToast());
        String shares = AppRun.standIn("store?name=shares");
        // The share record must contain share/dealer and the car's id.
        assertTrue("the car is shared: " + shares, shares.contains("share/dealer") && shares.contains(carId));

        // the sync put the car on the platform: its detail now offers the car's promotion there
        AppRun.settle();
        // A new detail for the same car loads the synced state, and its marketing entry becomes
        // visible once that answer arrives.
        InventoryCarDetailActivity.start(detail, carId);
        InventoryCarDetailActivity synced = AppRun.follow(InventoryCarDetailActivity.class);
        android.view.View marketing = synced.findViewById(R.id.inventory_car_detail_marketing);
        AppRun.waitFor(() -> marketing.getVisibility() == android.view.View.VISIBLE);
        assertTrue(AppRun.texts(synced.getWindow().getDecorView()).contains("同步成功"));
        tap(synced, R.id.inventory_car_detail_marketing);
        com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity promotion =
                AppRun.follow(com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity.class);
        TextView accurate = (TextView) promotion.findViewById(R.id.marketing_detail_tv_accurate);
        // The promotion screen's accurate-marketing row shows 未开启 for this car.
        AppRun.waitFor(() -> "未开启".contentEquals(accurate.getText()));
        assertEquals("未开启", accurate.getText().toString());

        // the platform car has the stock car's licence and colour
        String platformCarId = null;
        // The loop keeps the platformCarId of the car whose id matches. It stays null if none
        // matches.
        for (com.google.gson.JsonElement car : new JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray()) {
            platformCarId = carId.equals(car.getAsJsonObject().get("id").getAsString()) ? car.getAsJsonObject().get("platformCarId").getAsString() : platformCarId;
        }
        // Opened with the platform car's id, the platform detail must show the licence month and
        // body colour the stock car was saved with.
        com.cyderix.b2b.ui.feature.car.CarDetailActivity.start(promotion, platformCarId, true);
        com.cyderix.b2b.ui.feature.car.CarDetailActivity platformCar = AppRun.follow(com.cyderix.b2b.ui.feature.car.CarDetailActivity.class);
        AppRun.waitFor(() -> ((TextView) platformCar.findViewById(R.id.car_detail_tv_title)).getText().length() > 0);
        String platformShown = AppRun.texts(platformCar.getWindow().getDecorView());
        assertTrue(platformShown, platformShown.contains("上牌时间|2020-05|") && platformShown.contains("车身颜色|白色|"));

        // a car the platform's review refuses (a short VIN): its sync failure opens the failure's page
        InventoryCarDetailActivity refused = openCarInStock(detail, "LSVAA41", "2");
        AppRun.settle();
        refused.onRightClick();
        InventoryRun.pickFromPopup("同步");
        AppRun.waitFor(() -> AppRun.standIn("store?name=cars").contains("LSVAA41"));
        String refusedId = refused.getIntent().getStringExtra("car_detail_id_key");
        AppRun.settle();
        // A new detail is opened so the failed sync's line shows, and the test waits for that
        // text.
        InventoryCarDetailActivity.start(refused, refusedId);
        InventoryCarDetailActivity failed = AppRun.follow(InventoryCarDetailActivity.class);
        AppRun.waitFor(() -> AppRun.texts(failed.getWindow().getDecorView()).contains("同步失败，点击查看详情"));
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        AppRun.settle();
        // Earlier started activities are drained, so the next intent read is the one the tap below
        // starts.
        while (app.getNextStartedActivity() != null) {
            AppRun.settle();
        }
        // The car manager cell carries the failure line, and tapping it must open a web page whose
        // param ends in a numeric syncId.
        failed.findViewById(R.id.inventory_car_detail_ccve_car_manager).performClick();
        android.content.Intent page = app.getNextStartedActivity();
        assertTrue("the failure's page opens: " + page, page != null && page.getStringExtra("web_page_param") != null
                && page.getStringExtra("web_page_param").matches("https://h5-biz\\.carshop\\.example/#/publish/fail\\?syncId=\\d+"));
    }

    @Test
    public void cancelABookingNeedsAReasonAndPutsTheCarBackOnSale() {
        InventoryCarDetailActivity detail = openCarInStock("13800000709");
        String carId = detail.getIntent().getStringExtra("car_detail_id_key");
        detail.onRightClick();
        InventoryRun.pickFromPopup("预定");
        SaleCarActivity book = AppRun.follow(SaleCarActivity.class);
        AppRun.settle();
        AppRun.type(book, R.id.sale_car_ccve_strike_price_double, "9.5");
        AppRun.type(book, R.id.sale_car_ccve_name, "张先生");
        AppRun.type(book, R.id.sale_car_ccve_mobile, "13900000709");
        tap(book, R.id.sale_car_tv_save);
        AppRun.waitFor(book::isFinishing);
        // The booking is stored after the screen closes, so the test waits for state "2" before
        // cancelling.
        AppRun.waitFor(() -> "2".equals(stateOf(carId)));
        assertEquals("booked", "2", stateOf(carId));
        // The list-refresh event is posted and settled, so its subscribers run before the menu is
        // opened again.
        EventBus.getDefault().post(new com.cyderix.b2b.net.model.EventModel.EventRefreshEvaluateList());
        AppRun.settle();

        detail.onRightClick();
        InventoryRun.pickFromPopup("取消预订");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View ok = dialog.findViewById(R.id.cancel_order_dia_tv_ok);
        // The OK button stays disabled until a reason is typed.
        assertFalse("no reason typed: the dialog takes no OK", ok.isEnabled());
        ((android.widget.EditText) dialog.findViewById(R.id.cancel_order_dia_et_reason)).setText("客户改变主意");
        // The change option is chosen before OK. The typed reason must then appear in the retired
        // store.
        dialog.findViewById(R.id.cancel_order_dia_tv_change).performClick();
        ok.performClick();
        AppRun.waitFor(() -> "取消预订成功".equals(AppRun.lastToast()));
        assertEquals("取消预订成功", AppRun.lastToast());
        // Cancelling the booking puts the car back in state "1".
        assertEquals("back on sale", "1", stateOf(carId));
        assertTrue(AppRun.standIn("store?name=retired").contains("客户改变主意"));
    }

    @Test
    public void editThePurchaseOrderFromItsLinkChecksItAndKeepsTheChanges() {
        HomeActivity home = AppRun.startHome();
        InventoryRun.signInFromCarTab(home, "13800000710");
        // A colleague is added so that the evaluation can be handed over to it below.
        AppRun.addColleague("孙评估", "13800000711");
        AtomicInteger saved = new AtomicInteger();
        // the follow-up sold it as a dealer (车商), without a transfer (否)
        InventoryTabTest.saveCar("大众 朗逸", "LSVAA4182E2100010", "", "2", "2", saved);
        AppRun.waitFor(() -> saved.get() == 1);
        JsonArray orders = new JsonParser().parse(AppRun.standIn("store?name=purchaseOrders")).getAsJsonArray();
        // Both the order id and, nested under assess, the evaluation id are taken from the same
        // last purchase order.
        String orderId = orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();

        // the car detail's 更改评估归属 hands the evaluation to the colleague
        InventoryCarDetailActivity.start(home, orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("assess").get("assessId").getAsString());
        InventoryCarDetailActivity detail = AppRun.follow(InventoryCarDetailActivity.class);
        AppRun.waitFor(() -> ((TextView) detail.findViewById(R.id.inventory_car_detail_tv_title)).getText().length() > 0);
        detail.onRightClick();
        InventoryRun.pickFromPopup("更改评估归属");
        // The hand-over starts AppraiserListActivity for a result. The test builds that screen,
        // taps the colleague, and feeds its result back to the detail.
        ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult();
        AppraiserListActivity appraisers = Robolectric.buildActivity(AppraiserListActivity.class, pick.intent).setup().get();
        AppRun.waitFor(() -> AppRun.find(appraisers.getWindow().getDecorView(), "孙评估") != null);
        AppRun.tap(appraisers.getWindow().getDecorView(), "孙评估");
        org.robolectric.Shadows.shadowOf(detail).receiveResult(pick.intent, org.robolectric.Shadows.shadowOf(appraisers).getResultCode(),
                org.robolectric.Shadows.shadowOf(appraisers).getResultIntent());
        AppRun.waitFor(() -> "评估归属更改成功".equals(AppRun.lastToast()));

        // Opened through the deep link, the order must show the car, price 8.5, and the owner. The
        // appraiser must be the colleague the evaluation went to.
        PurchaseOrderActivity order = openPurchaseOrder(home, orderId);
        TextView name = (TextView) order.findViewById(R.id.tv_purchase_order_car_name);
        assertEquals("大众 朗逸", name.getText().toString());
        assertEquals("8.5", ((CusCellViewEnhance) order.findViewById(R.id.cell_purchase_order_price)).getEtDesc().getText().toString());
        // The mileage is blank between the spaces before 万公里.
        assertEquals("2020-05上牌 |   万公里", ((TextView) order.findViewById(R.id.tv_purchase_order_car_tips)).getText().toString());
        assertEquals("钱先生", ((CusCellViewEnhance) order.findViewById(R.id.cell_purchase_order_name)).getEtDesc().getText().toString());
        assertEquals("the evaluation's appraiser, the colleague it was handed to", " | 评估师：孙评估",
                ((TextView) order.findViewById(R.id.tv_purchase_order_car_appraiser)).getText().toString());
        assertEquals("孙评估", descOf(order, R.id.cell_purchase_order_appraiser));
        // The customer type and transfer cells are joined with | so both are checked in one
        // comparison.
        assertEquals("the customer type and transfer as the follow-up sent them", "车商|否",
                descOf(order, R.id.cell_purchase_order_customer_type) + "|" + descOf(order, R.id.cell_purchase_order_transfer_type));
        tap(order, R.id.cell_purchase_order_customer_type);
        // The picker dialog's first wheel is set to index 2 and confirmed, and the cell then shows
        // 公司.
        android.widget.NumberPicker wheel = wheelOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.setValue(2);
        AppRun.confirmPicker();
        assertEquals("公司", descOf(order, R.id.cell_purchase_order_customer_type));

        // Clearing the price must be refused first. A seven-digit mobile is refused next, and only
        // a full number lets the save finish.
        AppRun.type(order, R.id.cell_purchase_order_price, "");
        tap(order, R.id.tv_purchase_order_save);
        assertEquals("请输入采购价", AppRun.lastToast());
        AppRun.type(order, R.id.cell_purchase_order_price, "8.8");
        AppRun.type(order, R.id.cell_purchase_order_name, "赵先生");
        AppRun.type(order, R.id.cell_purchase_order_mobile, "1390000");
        tap(order, R.id.tv_purchase_order_save);
        assertEquals("请输入正确的手机号", AppRun.lastToast());
        AppRun.type(order, R.id.cell_purchase_order_mobile, "13900000710");
        tap(order, R.id.tv_purchase_order_save);
        AppRun.waitFor(order::isFinishing);
        assertEquals("保存成功", AppRun.lastToast());
        AppRun.settle();
        // The order is reopened from its link, so the edits are checked as kept records and not as
        // text still on screen.
        PurchaseOrderActivity reopened = openPurchaseOrder(home, orderId);
        assertEquals("the reopened order shows the edit", "8.8|13900000710|公司",
                ((CusCellViewEnhance) reopened.findViewById(R.id.cell_purchase_order_price)).getEtDesc().getText() + "|"
                + ((CusCellViewEnhance) reopened.findViewById(R.id.cell_purchase_order_mobile)).getEtDesc().getText() + "|"
                + descOf(reopened, R.id.cell_purchase_order_customer_type));
    }

    /** Opens a purchase order from its link, as a message does, once its car has loaded. */
    private static PurchaseOrderActivity openPurchaseOrder(HomeActivity home, String orderId) {
        // The link's action editPurchaseInfo, with the order id as value, starts
        // PurchaseOrderActivity. Waiting on the car name means the order's data has loaded.
        com.cyderix.b2b.engine.util.DeepLinkHandler.getInstance().handle(home,
                "cyderix://app?platform=app&action=editPurchaseInfo&value=" + orderId);
        PurchaseOrderActivity order = AppRun.follow(PurchaseOrderActivity.class);
        AppRun.waitFor(() -> ((TextView) order.findViewById(R.id.tv_purchase_order_car_name)).getText().length() > 0);
        return order;
    }

    private static String descOf(android.app.Activity screen, int cell) {
        // Reads the description text of a cell on the given screen.
        return ((CusCellViewEnhance) screen.findViewById(cell)).getTvDesc().getText().toString();
    }

    /** The first wheel of a picker dialog. */
    public static android.widget.NumberPicker wheelOf(android.view.View view) {
        // Searches depth first: the view itself if it is a NumberPicker, otherwise the first one
        // found among the children in order. It returns null when none exists.
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        // The instanceof check in the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = wheelOf(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
