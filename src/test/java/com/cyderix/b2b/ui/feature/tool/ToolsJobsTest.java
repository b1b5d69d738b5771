package com.cyderix.b2b.ui.feature.tool;

import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityJs;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.feature.publish.AlbumTest;
import com.cyderix.b2b.ui.feature.publish.CarLicenseLocSelectActivity;
import com.cyderix.b2b.ui.feature.publish.CarTypeSelectActivity;

import com.cyderix.b2b.ui.feature.shop.ShopRun;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordHistoryActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitReportActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitSelectCarActivity;
import com.cyderix.b2b.ui.feature.tool.market.ActivityCarList;
import com.cyderix.b2b.ui.feature.tool.market.ActivityIntroduce;
import com.cyderix.b2b.ui.feature.tool.market.MicroMarketingActivity;
import com.cyderix.b2b.ui.feature.tool.market.MineActivity;
import com.cyderix.b2b.ui.feature.tool.market.SelectCarActivity;
import com.cyderix.b2b.ui.feature.tool.market.ShareStyleSelectActivity;
import com.cyderix.b2b.ui.feature.tool.statistics.CarStatisticsDataActivity;
import com.cyderix.b2b.ui.feature.tool.statistics.FragmentCarStatisticsData;
import com.cyderix.b2b.ui.feature.tool.statistics.Loop3DPagerActivity;
import com.cyderix.b2b.ui.feature.tool.statistics.SelectAreaActivity;
import com.cyderix.b2b.ui.feature.tool.valuation.BuyCarEvaluateActivity;
import com.cyderix.b2b.ui.feature.tool.valuation.ValuationActivity;
import com.cyderix.b2b.ui.feature.tool.valuation.ValuationHistoryListActivity;

import com.cyderix.b2b.ui.widget.CustomCellEditView;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Tools reached from the mine tab through the tools grid: maintenance records, valuation, market statistics, micro-marketing campaigns, the bunching page. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /** The screen that an answer from the stand-in opens, past the permission screens the home screen asked for. */
    private static <T extends android.app.Activity> T followAnswer(Class<T> type) {
        waitFor(() -> {
            answerPermissionScreens();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return follow(type);
    }

    private static ToolsActivity tools(String mobile) {
        HomeActivity home = ShopRun.mineTab(mobile);
        home.findViewById(R.id.custom_cell_tools).performClick();
        ToolsActivity tools = follow(ToolsActivity.class);
        settle();
        return tools;
    }

    /** Dexter keeps a request that an earlier test or screen left open in a static; start from none. */
    private static void forgetPermissionRequest() throws ReflectiveOperationException {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void noPermissionRequestOpen() throws ReflectiveOperationException {
        forgetPermissionRequest();
        // the device's id, which the app sends as its equipment number
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** Lets the clicks' posted work run, so the next test's clicks count (ButterKnife's debounce). */
    @After
    public void settleClicks() {
        settle();
    }

    /**
     * Dexter asks through its own screen: open the ones asked for, as the system does (permissions granted).
     * Intents for other apps (no component here) go to the system.
     */
    private static void answerPermissionScreens() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && (next.getComponent() == null || DexterActivity.class.getName().equals(next.getComponent().getClassName()))) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next.getComponent() == null) {
                continue;
            }
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            settle();
        }
    }

    /** The licence photo: picked in the album screen, handed back, uploaded to the stand-in. */
    private static void attachPhoto(KeepFitRecordActivity keepFit) throws Exception {
        forgetPermissionRequest();
        keepFit.findViewById(R.id.keep_fit_iv_upload).performClick();
        answerPermissionScreens();
        answerPermissionScreens();
        AlbumActivity album = follow(AlbumActivity.class);
        File photo = new File(keepFit.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(keepFit).receiveResult(album.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("sel_pic_list", new String[] {photo.getPath()}));
    }

    private static void query(KeepFitRecordActivity keepFit, String vin) throws Exception {
        attachPhoto(keepFit);
        ((EditText) keepFit.findViewById(R.id.keep_fit_et_vin)).setText(vin);
        waitFor(() -> keepFit.findViewById(R.id.keep_fit_btn_search).isEnabled());
        keepFit.findViewById(R.id.keep_fit_btn_search).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认查询") != null);
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认查询");
        waitFor(() -> "查询成功".equals(ShopRun.lastToast()));
        settle();
    }

    private static void confirm(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void keepFitQueriesAreKeptReportedShownOnACarAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ToolsActivity tools = tools("13800000091");
        answerPermissionScreens();
        AppRun.tap(tools.getWindow().getDecorView(), "维保查询");
        KeepFitRecordActivity keepFit = follow(KeepFitRecordActivity.class);
        TextView left = keepFit.findViewById(R.id.tv_keep_fit_left_count);
        waitFor(() -> left.getText().length() > 0);
        assertEquals("您当前的维保查询余量：10次", left.getText().toString());
        EditText vin = keepFit.findViewById(R.id.keep_fit_et_vin);
        vin.setText("LSVAM4187C22847");
        assertFalse(keepFit.findViewById(R.id.keep_fit_btn_search).isEnabled());
        vin.setText("LSVAM4187C2284712345");
        assertEquals(17, vin.getText().length());
        // a whole VIN still waits for the licence photo
        assertFalse(keepFit.findViewById(R.id.keep_fit_btn_search).isEnabled());

        query(keepFit, "LSVAM4187C2284712");
        assertEquals("", vin.getText().toString());
        query(keepFit, "LFV2A21K6D4012345");
        waitFor(() -> "您当前的维保查询余量：8次".equals(left.getText().toString()));
        assertEquals("您当前的维保查询余量：8次", left.getText().toString());

        keepFit.onRightClick();
        KeepFitRecordHistoryActivity history = follow(KeepFitRecordHistoryActivity.class);
        View list = history.getWindow().getDecorView();
        waitFor(() -> ShopRun.shows(list, "LFV2A21K6D4012345"));
        assertTrue(ShopRun.shows(list, "有6条保养记录"));

        // the record with maintenance records: its report, then shown on the dealer's car with that VIN
        AppRun.tap(list, "LSVAM4187C2284712");
        KeepFitRecordResultActivity found = follow(KeepFitRecordResultActivity.class);
        assertEquals("有维保记录", ((TextView) found.findViewById(R.id.keep_fit_record_result_tv_result)).getText().toString());
        found.findViewById(R.id.keep_fit_record_result_btn_result_ope).performClick();
        KeepFitReportActivity report = follow(KeepFitReportActivity.class);
        assertTrue(report.getIntent().getStringExtra("report_url").endsWith("vin=LSVAM4187C2284712"));
        // the picture of the record (its six maintenance bars under a QR code), which can be saved
        waitFor(() -> AppRun.find(report.getWindow().getDecorView(), "保存") != null);
        assertTrue(ShopRun.lastToast(), AppRun.find(report.getWindow().getDecorView(), "保存") != null);
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) report.findViewById(R.id.keep_fit_report_iv)).getDrawable();
        assertEquals(500.0 / 300, (double) picture.getIntrinsicHeight() / picture.getIntrinsicWidth(), 0.05);

        String carId = carWithVin("LSVAM4187C2284712");
        found.findViewById(R.id.keep_fit_record_result_btn_show_report).performClick();
        KeepFitSelectCarActivity cars = follow(KeepFitSelectCarActivity.class);
        waitFor(() -> ShopRun.shows(cars.getWindow().getDecorView(), "大众 帕萨特 2018款 330TSI"));
        cars.findViewById(R.id.keep_fit_select_car_tv_ope).performClick();
        waitFor(cars::isFinishing);
        TextView shownOn = found.findViewById(R.id.keep_fit_record_result_tv_show_car);
        waitFor(() -> "大众".equals(shownOn.getText().toString()));
        assertEquals(ShopRun.lastToast(), "大众", shownOn.getText().toString());
        String kept = standIn("store?name=wbrecords");
        assertTrue(kept, kept.contains("\"showmr\":1") && kept.contains("\"ucarid\":\"" + carId + "\""));

        // the record without any: deleted after the question
        AppRun.tap(list, "LFV2A21K6D4012345");
        KeepFitRecordResultActivity none = follow(KeepFitRecordResultActivity.class);
        assertEquals("未查到维保记录", ((TextView) none.findViewById(R.id.keep_fit_record_result_tv_result)).getText().toString());
        none.findViewById(R.id.keep_fit_record_result_btn_result_ope).performClick();
        confirm("确定");
        waitFor(none::isFinishing);
        waitFor(() -> !ShopRun.shows(list, "LFV2A21K6D4012345"));
        assertFalse(ShopRun.shows(list, "LFV2A21K6D4012345"));
        assertFalse(standIn("store?name=wbrecords").contains("LFV2A21K6D4012345"));
    }

    /** A car of the dealer's stock with this VIN, kept through the app's own evaluation client. */
    private static String carWithVin(String vinCode) {
        EvaluationModel model = new EvaluationModel();
        model.getBasicInfo().setVinCode(vinCode);
        model.getBasicInfo().setBrandName("大众");
        model.getBasicInfo().setSeriesName("帕萨特");
        model.getBasicInfo().setMotorcycleTypeName("2018款 330TSI");
        final boolean[] done = {false};
        ApiClient2.saveEvaluation(model, new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                done[0] = true;
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        JsonArray held = new JsonParser().parse(standIn("store?name=assess")).getAsJsonArray();
        return held.get(held.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void valuationOfAPickedCarGivesAPriceAndAHistoryEntry() {
        ToolsActivity tools = tools("13800000092");
        AppRun.tap(tools.getWindow().getDecorView(), "收车估价");
        ValuationActivity valuation = follow(ValuationActivity.class);
        valuation.findViewById(R.id.btn_valuation).performClick();
        assertEquals("您还没有选择收车地点！", ShopRun.lastToast());

        valuation.findViewById(R.id.buy_car_position_view).performClick();
        CarLicenseLocSelectActivity place = follow(CarLicenseLocSelectActivity.class);
        ListView provinces = place.findViewById(R.id.license_loc_lv_province);
        waitFor(() -> provinces.getAdapter() != null);
        provinces.performItemClick(null, 0, 0);
        ListView cities = place.findViewById(R.id.cus_lv);
        cities.performItemClick(null, 0, 0);
        ShopRun.returnResult(valuation, place);

        valuation.findViewById(R.id.valuation_car_type_view).performClick();
        CarTypeSelectActivity types = follow(CarTypeSelectActivity.class);
        View root = types.getWindow().getDecorView();
        waitFor(() -> AppRun.find(root, "大众") != null);
        AppRun.tap(root, "大众");
        waitFor(() -> AppRun.find(root, "帕萨特") != null);
        AppRun.tap(root, "帕萨特");
        waitFor(() -> AppRun.find(root, "2018款 330TSI") != null);
        AppRun.tap(root, "2018款 330TSI");
        ShopRun.returnResult(valuation, types);

        valuation.findViewById(R.id.licence_date_view).performClick();
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dates.getContentView().findViewById(R.id.dialog_date_layout_sure).performClick();
        EditText mileage = valuation.findViewById(R.id.et_valuation_drive_mileage);
        mileage.setText("80");
        assertEquals("行驶里程不能大于60", ShopRun.lastToast());
        mileage.setText("3.5");

        valuation.findViewById(R.id.btn_valuation).performClick();
        BuyCarEvaluateActivity result = followAnswer(BuyCarEvaluateActivity.class);
        TextView title = result.findViewById(R.id.buy_car_evaluate_tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("大众 帕萨特 2018款 330TSI", title.getText().toString());
        String kept = standIn("store?name=valuations");
        assertTrue(kept, kept.contains("北京市") && kept.contains("\"drivingmileage\":\"3.5\""));

        valuation.onRightClick();
        ValuationHistoryListActivity history = follow(ValuationHistoryListActivity.class);
        waitFor(() -> ShopRun.shows(history.getWindow().getDecorView(), "大众 帕萨特 2018款 330TSI"));
        assertTrue(ShopRun.shows(history.getWindow().getDecorView(), "北京市"));
    }

    /** A car on sale, published through the app's own dealer client, with the pictures at these addresses. */
    private static void onSale(String name, String brandId, String seriesId, String... pictures) {
        Map<String, String> fields = new HashMap<>();
        fields.put("piclist", String.join(",", pictures));
        fields.put("carname", name);
        fields.put("masterbrandid", brandId);
        fields.put("carserialid", seriesId);
        fields.put("saleprice", "12.5");
        fields.put("licensedtime", "2018-06");
        final boolean[] done = {false};
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish response) {
                done[0] = true;
            }

            @Override
            public void onFailure(RespGetPublish response) {
                done[0] = true;
            }
        }, fields);
        waitFor(() -> done[0]);
    }

    private static void pickDate(Activity screen, int cell) {
        screen.findViewById(cell).performClick();
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dates.getContentView().findViewById(R.id.dialog_date_layout_sure).performClick();
    }

    private static final int RED = android.graphics.Color.rgb(0xC6, 0x28, 0x28);

    /** A red photo uploaded through the app's client: its address. */
    private static String redPhoto() throws java.io.IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.jpg");
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String[] url = {null};
        ApiClient2.uploadImageSimple(photo.getPath(), new retrofit2.Callback<BaseModel<PicModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<PicModel>> call, retrofit2.Response<BaseModel<PicModel>> response) {
                url[0] = response.body().getData().getUrl();
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<PicModel>> call, Throwable t) {
                url[0] = "";
            }
        });
        waitFor(() -> url[0] != null);
        return url[0];
    }

    /** The view with this id in the list row that shows text. */
    private static View inRow(View root, String text, int id) {
        View row = AppRun.find(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Ticks the box of the list row that shows text. */
    private static void tick(View root, String text) {
        inRow(root, text, R.id.item_car_follow_cb_state).performClick();
    }

    /** Picks 大众's series (or 全部) in the car list's 筛选, the brands of the stand-in shown. */
    private static void filter(SelectCarActivity select, String series) {
        waitFor(() -> ShopRun.shows(select.getWindow().getDecorView(), "筛选"));
        AppRun.tap(select.getWindow().getDecorView(), "筛选");
        com.cyderix.b2b.ui.feature.tool.market.CarTypeSelectActivity types = follow(com.cyderix.b2b.ui.feature.tool.market.CarTypeSelectActivity.class);
        View root = types.getWindow().getDecorView();
        waitFor(() -> AppRun.find(root, "大众") != null && AppRun.find(root, "奥迪") != null);
        AppRun.tap(root, "大众");
        waitFor(() -> AppRun.find(root, series) != null);
        AppRun.tap(root, series);
        ShopRun.returnResult(select, types);
    }

    /** Whether the list row that shows text shows the red photo as its car's picture (once it has loaded). */
    private static boolean showsRedPhoto(View root, String text) {
        View picture = inRow(root, text, R.id.item_car_follow_carpic);
        waitFor(() -> AlbumTest.near(AlbumTest.shownInTheMiddle(picture), RED));
        return AlbumTest.near(AlbumTest.shownInTheMiddle(picture), RED);
    }

    /** Opens the operations of the campaign row that shows title and taps one of them. */
    private static void campaignAction(MineActivity mine, String title, int action) {
        View root = mine.getWindow().getDecorView();
        waitFor(() -> ShopRun.shows(root, title));
        View row = AppRun.find(root, title);
        while (row.findViewById(action) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(action).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner's picture is decoded as real pixels
    public void campaignsAreMadeWithTheirCarsEditedAndDeleted() throws java.io.IOException {
        ToolsActivity tools = tools("13800000095");
        onSale("大众 帕萨特 2018款 330TSI", "1", "11", redPhoto());
        onSale("大众 速腾 2019款 280TSI", "1", "12");
        AppRun.tap(tools.getWindow().getDecorView(), "微营销");
        MicroMarketingActivity market = followAnswer(MicroMarketingActivity.class);
        // the share banner of the stand-in shows its picture, cropped to the banner (not the 48dp error mark)
        android.widget.ImageView banner = market.findViewById(R.id.market_banner);
        waitFor(() -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicWidth() == banner.getWidth());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(banner.getWidth() + "x" + banner.getHeight(),
                banner.getDrawable().getIntrinsicWidth() + "x" + banner.getDrawable().getIntrinsicHeight());
        // 店铺分享: the cover styles, each with a picture of its own, and 分享 once the first style's page is in
        market.findViewById(R.id.market_store).performClick();
        ShareStyleSelectActivity share = followAnswer(ShareStyleSelectActivity.class);
        android.view.ViewGroup styles = share.findViewById(R.id.share_style_listview);
        java.util.function.LongSupplier covers = () -> java.util.stream.IntStream.range(0, styles.getChildCount())
                .map(i -> AlbumTest.shownInTheMiddle(styles.getChildAt(i).findViewById(R.id.share_style_pic))).distinct().count();
        waitFor(() -> covers.getAsLong() == 3);
        assertEquals(3, covers.getAsLong());
        assertTrue(AppRun.texts(styles), AppRun.texts(styles).contains("经典|") && AppRun.texts(styles).contains("海报|"));
        WebView page = share.findViewById(R.id.webView);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // the page engine is the host's: it tells the app that the downloaded page is in
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        TextView shareButton = share.getTitleBar().getRightTextView();
        assertEquals(View.VISIBLE + " 分享", shareButton.getVisibility() + " " + shareButton.getText());
        market.findViewById(R.id.market_act).performClick();
        MineActivity mine = follow(MineActivity.class);
        mine.findViewById(R.id.mine_act_ccv2_new).performClick();
        ActivityIntroduce intro = follow(ActivityIntroduce.class);
        CustomCellEditView title = intro.findViewById(R.id.act_ccev_title);
        title.setInputContent("周末特惠");
        intro.findViewById(R.id.act_btn_finish).performClick();
        assertEquals("活动标题只能5-19个字", ShopRun.lastToast());
        title.setInputContent("周末特惠二手车");
        pickDate(intro, R.id.act_ccv_start_time);
        pickDate(intro, R.id.act_ccv_end_time);
        ((EditText) intro.findViewById(R.id.act_et_content)).setText("到店看车送保养");
        intro.findViewById(R.id.act_btn_finish).performClick();

        // the new campaign's cars: both cars on sale
        SelectCarActivity select = followAnswer(SelectCarActivity.class);
        View offered = select.getWindow().getDecorView();
        waitFor(() -> ShopRun.shows(offered, "大众 速腾 2019款 280TSI"));
        assertTrue(showsRedPhoto(offered, "大众 帕萨特 2018款 330TSI"));
        // 筛选: a series narrows the cars to its own, the brand's 全部 gives both again
        filter(select, "速腾");
        waitFor(() -> !ShopRun.shows(offered, "大众 帕萨特 2018款 330TSI") && ShopRun.shows(offered, "大众 速腾 2019款 280TSI"));
        assertFalse(ShopRun.shows(offered, "大众 帕萨特 2018款 330TSI"));
        assertTrue(ShopRun.shows(offered, "大众 速腾"));
        filter(select, "全部");
        waitFor(() -> ShopRun.shows(offered, "大众 帕萨特 2018款 330TSI"));
        tick(offered, "大众 帕萨特 2018款 330TSI");
        tick(offered, "大众 速腾 2019款 280TSI");
        select.findViewById(R.id.select_car_tv_ope).performClick();
        ActivityCarList cars = followAnswer(ActivityCarList.class);
        View inCampaign = cars.getWindow().getDecorView();
        waitFor(() -> ShopRun.shows(inCampaign, "大众 速腾 2019款 280TSI"));
        assertTrue(showsRedPhoto(inCampaign, "大众 帕萨特 2018款 330TSI"));

        // one car taken out again
        cars.onRightClick();
        settle();
        tick(inCampaign, "大众 速腾 2019款 280TSI");
        cars.findViewById(R.id.act_car_tv_ope).performClick();
        confirm("确定");
        waitFor(() -> !ShopRun.shows(inCampaign, "大众 速腾 2019款 280TSI"));
        assertTrue(ShopRun.shows(inCampaign, "大众 帕萨特 2018款 330TSI"));
        String kept = standIn("store?name=news");
        assertTrue(kept, kept.contains("周末特惠二手车") && kept.contains("到店看车送保养"));
        String carId = new JsonParser().parse(standIn("store?name=cars")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(kept, kept.contains("\"ucarids\":[\"" + carId + "\"]"));

        // edited from the list, then deleted there
        campaignAction(mine, "周末特惠二手车", R.id.item_act_tv_edit);
        ActivityIntroduce edit = follow(ActivityIntroduce.class);
        ((CustomCellEditView) edit.findViewById(R.id.act_ccev_title)).setInputContent("国庆特惠二手车");
        edit.onRightClick();
        waitFor(edit::isFinishing);
        waitFor(() -> ShopRun.shows(mine.getWindow().getDecorView(), "国庆特惠二手车"));
        assertTrue(standIn("store?name=news").contains("国庆特惠二手车"));
        campaignAction(mine, "国庆特惠二手车", R.id.item_act_tv_del);
        confirm("确定");
        waitFor(() -> !ShopRun.shows(mine.getWindow().getDecorView(), "国庆特惠二手车"));
        assertEquals("[]", standIn("store?name=news"));
    }

    @Test
    public void bunchingPageGetsTheEquipmentNumber() {
        ToolsActivity tools = tools("13800000094");
        AppRun.tap(tools.getWindow().getDecorView(), "串车");
        BunchingActivity bunching = follow(BunchingActivity.class);
        WebView page = bunching.findViewById(R.id.frg_bunching_wv);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("https://h5-biz.carmarket.example/b2b/bunching", url);
        String number = ReqManager.getInstance().getEquipmentNumber();
        assertEquals("9774d56d682e549c", number);
        assertTrue(CookieManager.getInstance().getCookie(url), CookieManager.getInstance().getCookie(url).contains("EquipmentNumber=" + number));
        assertTrue(shadowOf(page).getJavascriptInterface("listener") instanceof EntityJs);
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue("the session's token: " + cookie, cookie.matches(".*token=[0-9a-f]{16,}.*"));
    }

    /** The tab of a statistics type, chosen as the user does (a tab loads when it is shown). */
    private static FragmentCarStatisticsData tab(CarStatisticsDataActivity statistics, int type) {
        ((TabLayout) statistics.findViewById(R.id.statistics_data_tab_layout)).getTabAt(type - 2901).select();
        settle();
        for (Fragment f : statistics.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCarStatisticsData && ((FragmentCarStatisticsData) f).getStatisticsType() == type) {
                return (FragmentCarStatisticsData) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** A view that a tab adds to its list as a header, which the list shows once it is laid out. */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a row of the tab's list reads text, bound as the list binds it on screen. */
    private static boolean listShows(FragmentCarStatisticsData tab, String text) {
        return !rowOf(tab, text).isEmpty();
    }

    /**
     * What the tab's row that reads text shows ("" when none), bound as the list binds it on screen:
     * its texts, and the shares that its ring chart draws.
     */
    private static String rowOf(FragmentCarStatisticsData tab, String text) {
        RecyclerView list = tab.mRecyclerView;
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        for (int i = 0; rows != null && i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row;
            try {
                row = rows.createViewHolder(list, rows.getItemViewType(i));
            } catch (IllegalStateException attached) {
                continue; // the list's pull-to-refresh header and footer are views it already shows
            }
            rows.bindViewHolder(row, i);
            if (AppRun.find(row.itemView, text) != null) {
                View ring = row.itemView.findViewById(R.id.item_rv_statistics_chart_other_chartview);
                return AppRun.texts(row.itemView) + (ring == null ? "" : java.util.Arrays.toString((float[]) field(ring, "percents")));
            }
        }
        return "";
    }

    private static void assertShows(FragmentCarStatisticsData tab, String text) {
        waitFor(() -> listShows(tab, text));
        assertTrue(tab.getPageName() + " shows " + text, listShows(tab, text));
    }

    @Test
    public void statisticsShowTheMonthsCountsPerTabAndArea() {
        ToolsActivity tools = tools("13800000093");
        AppRun.tap(tools.getWindow().getDecorView(), "风向标");
        CarStatisticsDataActivity statistics = follow(CarStatisticsDataActivity.class);
        String month = ((TextView) statistics.findViewById(R.id.statistics_data_tv_date)).getText().toString();
        assertTrue(month, month.matches("\\d{4}年\\d{1,2}月"));

        // the map colours each province that has cars by its count: no province token is left in the page
        WebView map = (WebView) field(tab(statistics, 2901), "mapWebView");
        waitFor(() -> shadowOf(map).getLastLoadDataWithBaseURL() != null
                && shadowOf(map).getLastLoadDataWithBaseURL().data.contains("#4399e6"));
        String page = shadowOf(map).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("#4399e6") && !page.contains("#guangdong") && !page.contains("#beijing"));

        // the brand and other tabs' shares in the newest month, for the whole country
        assertShows(tab(statistics, 2902), "宝马");
        String brands = rowOf(tab(statistics, 2902), "宝马");
        // the other tab's legends: the app's five displacement and five mileage bands, each ring the whole country's
        String others = bands(tab(statistics, 2907), "排量", "1.0升以下|1.0-1.6升|1.6-2.0升|2.0-3.0升|3.0升以上|", month);
        bands(tab(statistics, 2907), "里程", "1万公里以下|1-3万公里|3-5万公里|5-10万公里|10万公里以上|", month);
        View ring = tab(statistics, 2907).mRecyclerView.findViewById(R.id.item_rv_statistics_chart_other_chartview);
        assertTrue("the ring of shares is drawn", ring != null && ring.getHeight() > 0);

        // no month after the newest; the one before is asked for again
        TextView date = statistics.findViewById(R.id.statistics_data_tv_date);
        assertFalse(statistics.findViewById(R.id.statistics_data_iv_right_arrow).isEnabled());
        statistics.findViewById(R.id.statistics_data_iv_left_arrow).performClick();
        assertFalse(month.equals(date.getText().toString()));
        assertTrue(statistics.findViewById(R.id.statistics_data_iv_right_arrow).isEnabled());

        // the shares are that month's
        String monthBrands = changedRow(tab(statistics, 2902), "宝马", brands);
        String monthOthers = changedRow(tab(statistics, 2907), "排量", others);
        // level and country: each tab asks for its own counts
        assertShows(tab(statistics, 2905), "紧凑型车");
        String country = rowOf(tab(statistics, 2905), "紧凑型车");
        assertShows(tab(statistics, 2906), "德系");

        // a price band of the chart opens the attention rates of its cars
        View chart = (View) field(tab(statistics, 2903), "chartView");
        waitFor(() -> standIn("requests").contains("Vane/PriceCountRate.api"));
        settle();
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Loop3DPagerActivity rates = follow(Loop3DPagerActivity.class);
        waitFor(() -> ShopRun.shows(rates.getWindow().getDecorView(), "轩逸"));
        assertTrue(ShopRun.shows(rates.getWindow().getDecorView(), "轩逸"));

        // another area: province, then its city; the tabs ask again for that area
        statistics.onRightClick();
        SelectAreaActivity area = follow(SelectAreaActivity.class);
        View areas = area.getWindow().getDecorView();
        waitFor(() -> AppRun.find(areas, "广东") != null);
        AppRun.tap(areas, "广东");
        waitFor(() -> AppRun.find(areas, "广州市") != null);
        AppRun.tap(areas, "广州市");
        ShopRun.returnResult(statistics, area);
        assertEquals("440100", tab(statistics, 2902).getAreaId());
        waitFor(() -> ShopRun.shows(statistics.getWindow().getDecorView(), "广州市"));
        assertTrue(ShopRun.shows(statistics.getWindow().getDecorView(), "广州市"));
        // the city's count of a level is its own, not the country's
        FragmentCarStatisticsData level = tab(statistics, 2905);
        waitFor(() -> !rowOf(level, "紧凑型车").isEmpty() && !country.equals(rowOf(level, "紧凑型车")));
        assertNotEquals(country, rowOf(level, "紧凑型车"));
        // and so are its shares of brands and others
        changedRow(tab(statistics, 2902), "宝马", monthBrands);
        changedRow(tab(statistics, 2907), "排量", monthOthers);
        // back on the whole country's page: its title, and no area beside it
        tab(statistics, 2901);
        TextView heading = statistics.getTitleBar().getCentTextView();
        assertEquals(View.VISIBLE + " 全国二手车分布图", heading.getVisibility() + " " + heading.getText());
        assertEquals(View.GONE, statistics.getTitleBar().getRightTextView().getVisibility());
    }

    /**
     * The other tab's row titled title, once its ring draws the server's shares: its legend reads the
     * bands, and its shares add up to the whole country's in the month shown ("yyyy年M月"), which is
     * 100 in the data file's base month, grown by its monthlyGrowth a month.
     */
    private static String bands(FragmentCarStatisticsData tab, String title, String legend, String month) {
        waitFor(() -> sum(rowOf(tab, title)) > 0);
        String row = rowOf(tab, title);
        assertTrue(row, row.startsWith(legend + title + "|"));
        JsonObject stats;
        try {
            stats = new JsonParser().parse(new String(java.nio.file.Files.readAllBytes(new File("stubs/backend/data/server.json").toPath()),
                    "UTF-8")).getAsJsonObject().getAsJsonObject("statistics");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        String base = stats.get("baseMonth").getAsString();
        String[] shown = month.split("\\D+");
        int months = Integer.parseInt(shown[0]) * 12 + Integer.parseInt(shown[1])
                - Integer.parseInt(base.substring(0, 4)) * 12 - Integer.parseInt(base.substring(4));
        assertEquals(row, 100 * Math.pow(1 + stats.get("monthlyGrowth").getAsDouble(), months), sum(row), 0.3);
        return row;
    }

    /** What the shares that a row's ring draws add up to. */
    private static double sum(String row) {
        double sum = 0;
        for (String share : row.replaceAll(".*\\[|\\]", "").split(", ")) {
            sum += share.isEmpty() ? 0 : Double.parseDouble(share);
        }
        return sum;
    }

    /** The tab's row that reads text, once it shows other figures than before. */
    private static String changedRow(FragmentCarStatisticsData tab, String text, String before) {
        waitFor(() -> !rowOf(tab, text).isEmpty() && !before.equals(rowOf(tab, text)));
        String after = rowOf(tab, text);
        assertTrue(tab.getPageName() + " shows other figures than " + before + ": " + after, !after.isEmpty() && !before.equals(after));
        return after;
    }
}
