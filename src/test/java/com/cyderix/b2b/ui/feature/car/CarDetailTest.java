/*
 * The tests run the whole app through the AppRun and InventoryRun helpers. A home is started, a
 * user signs in from the car tab, and a car is published directly with ReqManager.reqPublishCar,
 * using the fields the publish screen sends. The car's ucarId is captured in an AtomicReference
 * that AppRun.waitFor polls. The detail screen is then opened with CarDetailActivity.start and
 * picked up with AppRun.follow. Assertions read its views, the latest toast, and what
 * AppRun.standIn reports about requests and stored cars. @After settles pending work so that
 * nothing from one test fires during the next.
 */
package com.cyderix.b2b.ui.feature.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryRun;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.sweetalert.SweetAlertDialog3;
import com.cyderix.commonlib.net.HttpCallbacks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A published car's detail shows it (its pictures counted), and its price is changed from there (a zero price is refused). */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    @After
    public void settle() {
        // Runs any remaining queued work, so a late callback from this test cannot act during the
        // next one.
        AppRun.settle();
    }

    @Test
    public void publishedCarDetailShowsTheCarAndModifiesItsPrice() {
        HomeActivity home = AppRun.startHome();
        InventoryRun.signInFromCarTab(home, "13800000706");
        Map<String, String> fields = new HashMap<>();
        fields.put("carname", "大众 朗逸 2014款");
        fields.put("saleprice", "12.3");
        fields.put("vin", "LSVAA4182E2100006");
        fields.put("isdraft", "0");
        // Three comma-separated picture URLs make the gallery counter read 1/3 below.
        fields.put("piclist", "https://biz.carshop.example/pic/a.jpg,https://biz.carshop.example/pic/b.jpg,https://biz.carshop.example/pic/c.jpg");
        // The AtomicReference gives the anonymous callback a final holder to write to and the
        // polled lambda a place to read from.
        AtomicReference<String> ucarId = new AtomicReference<>();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish published) {
                // onFailure leaves the reference null, so a failed publish keeps waitFor's
                // condition false.
                ucarId.set(published.getResult().getUcarID());
            }

            @Override
            public void onFailure(RespGetPublish published) {
            }
        }, fields);
        AppRun.waitFor(() -> ucarId.get() != null);

        CarDetailActivity.start(home, ucarId.get(), true);
        CarDetailActivity detail = AppRun.follow(CarDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.car_detail_tv_title);
        // The title is filled only after the detail request returns, so the test waits for it
        // before reading it.
        AppRun.waitFor(() -> title.getText().length() > 0);
        assertEquals("大众 朗逸 2014款", title.getText().toString());
        // AppRun.texts joins the texts under a view with a '|' after each one. That is why the car
        // number is matched with a trailing '|' and why the counter has the separators stripped.
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        // The creation time is matched only by its prefix, because its value depends on when the
        // car was published.
        assertTrue(shown, shown.contains("车源编号: " + ucarId.get() + "|") && shown.contains("创建时间: 20") && shown.contains("12.3万元"));
        assertEquals("the gallery's counter", "1/3", AppRun.texts(detail.findViewById(R.id.car_detail_gallery_layout_count)).replace("|", ""));

        detail.findViewById(R.id.car_detail_tv_ope_modify_price).performClick();
        SweetAlertDialog3 price = (SweetAlertDialog3) ShadowDialog.getLatestDialog();
        EditText input = price.getInputTextView();
        // 0 is below the price range that the refusal toast names, so the change is refused and
        // the shown price keeps 12.3.
        input.setText("0");
        AppRun.find(price.getWindow().getDecorView(), "确定修改").performClick();
        // Settles before the toast is read, so the refusal has been shown.
        AppRun.settle();
        assertEquals("输入价格应在0.2-999.99万元", AppRun.lastToast());
        // The dialog stays open after a refusal, so the same input and the same confirm button are
        // used again.
        input.setText("11.5");
        AppRun.find(price.getWindow().getDecorView(), "确定修改").performClick();
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("11.5万元"));
        // The old price must be gone, not just joined by the new one.
        assertFalse("the detail shows the new price", AppRun.texts(detail.getWindow().getDecorView()).contains("12.3万元"));
    }

    /** Lets Dexter's screens ask (the permissions are granted) until another screen starts; answers that one. */
    private static android.content.Intent answerDexter() {
        android.content.Intent next;
        // Pulls started activities off the application's queue. Intents without a component are
        // skipped, and each DexterActivity intent is built and set up so Dexter's screen runs. The
        // first other intent ends the loop and is returned; null is returned if the queue runs
        // dry.
        while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next.getComponent() == null || com.karumi.dexter.DexterActivity.class.getName().equals(next.getComponent().getClassName()))) {
            if (next.getComponent() != null) {
                org.robolectric.Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, next).setup();
                AppRun.settle();
            }
        }
        return next;
    }

    /** Publishes a car as the publish screen sends it and opens its detail as the car list does. */
    private static CarDetailActivity openPublished(HomeActivity home, String vin, String isDraft) {
        // isDraft "1" publishes a draft and "0" sends the car to review. No piclist is sent, which
        // the draft case below relies on.
        Map<String, String> fields = new HashMap<>();
        fields.put("carname", "丰田 卡罗拉 2016款");
        fields.put("saleprice", "8.6");
        fields.put("vin", vin);
        fields.put("isdraft", isDraft);
        AtomicReference<String> ucarId = new AtomicReference<>();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish published) {
                ucarId.set(published.getResult().getUcarID());
            }

            @Override
            public void onFailure(RespGetPublish published) {
            }
        }, fields);
        AppRun.waitFor(() -> ucarId.get() != null);
        CarDetailActivity.start(home, ucarId.get(), true);
        CarDetailActivity detail = AppRun.follow(CarDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.car_detail_tv_title);
        // Returns only after the detail request has filled the title, so callers can read the
        // other views right away.
        AppRun.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    @Test
    public void aDraftNeedsPicturesThenARefusedCarShowsItsStateAndIsAppealedWithAPicture() throws Exception {
        HomeActivity home = AppRun.startHome();
        InventoryRun.signInFromCarTab(home, "13800000711");
        // A draft offers publish on its edit button.
        CarDetailActivity draft = openPublished(home, "LFMAP22C0E0100011", "1");
        TextView publish = (TextView) draft.findViewById(R.id.car_detail_tv_ope_edit);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        AppRun.settle();
        // The toast can follow a request, so the test waits for it before asserting.
        AppRun.waitFor(() -> "请先添加车辆图片".equals(AppRun.lastToast()));
        assertEquals("a draft without pictures is not published", "请先添加车辆图片", AppRun.lastToast());

        // A 7-character VIN is refused by the review, which gives the rejected state used in the
        // rest of the test.
        CarDetailActivity detail = openPublished(home, "LFMAP22", "0");
        TextView appeal = (TextView) detail.findViewById(R.id.car_detail_tv_ope_sale_out);
        assertEquals("申诉", appeal.getText().toString());
        assertEquals("the review refuses the short VIN", "车架号应为17位",
                ((TextView) detail.findViewById(R.id.car_detail_tv_no_pass_reason)).getText().toString());

        // The rejected row opens the state history, whose line joins the state with the reason.
        detail.findViewById(R.id.car_detail_layout_no_pass).performClick();
        CarStateDetailActivity states = AppRun.follow(CarStateDetailActivity.class);
        AppRun.waitFor(() -> AppRun.find(states.getWindow().getDecorView(), "车源状态：审核未通过：车架号应为17位") != null);
        assertTrue(AppRun.find(states.getWindow().getDecorView(), "车源状态：审核未通过：车架号应为17位") != null);
        // appeal still belongs to the detail screen, which stays alive under the state screen.
        appeal.performClick();
        AppRun.settle();
        ComplainActivity complain = AppRun.follow(ComplainActivity.class);
        EditText reason = (EditText) complain.findViewById(R.id.complain_et_reason);
        // The reason is shorter than the length range that the toast names, so it is refused
        // before the pictures are checked.
        reason.setText("车架号有误");
        complain.onRightClick();
        assertEquals("请输入10到200字的申诉理由", AppRun.lastToast());
        // A reason of the right length moves the check on to the missing evidence picture.
        reason.setText("车架号登记有误，行驶证上的车架号为十七位");
        complain.onRightClick();
        assertEquals("请上传证据", AppRun.lastToast());

        // the user allows storage (and the location the home screen asked for)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // as in a fresh app process, no Dexter request is pending (earlier screens in this JVM leave theirs)
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        // setAccessible lets the test write the static field whatever its access modifier. Setting
        // it to null makes the next permission request start fresh.
        dexter.setAccessible(true);
        dexter.set(null, null);
        // Drains queued starts, settling after each one, so answerDexter sees only what the
        // picture click starts.
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppRun.settle();
        }
        complain.findViewById(R.id.complain_iv_reason).performClick();
        AppRun.settle();
        android.content.Intent next = answerDexter();
        assertTrue("the picture slot opens the album: " + next, next != null
                && com.cyderix.b2b.ui.feature.publish.AlbumActivity.class.getName().equals(next.getComponent().getClassName()));
        // A real 8x8 PNG is written to a temp file, so the upload reads an actual image.
        java.io.File picture = java.io.File.createTempFile("evidence", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's result is delivered by hand as sel_pic_list, a String array of paths,
        // because the album screen itself is never run.
        org.robolectric.Shadows.shadowOf(complain).receiveResult(next, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("sel_pic_list", new String[] {picture.getPath()}));
        // Waits until an uploadpic request is recorded, then settles so the upload's reply is
        // handled before the appeal is sent.
        AppRun.waitFor(() -> AppRun.standIn("requests").contains("uploadpic"));
        AppRun.settle();
        complain.onRightClick();
        AppRun.waitFor(complain::isFinishing);
        assertEquals("申诉成功", AppRun.lastToast());
        String cars = AppRun.standIn("store?name=cars");
        // The regex needs a pics value that is not empty and has no comma, meaning exactly one
        // uploaded picture.
        assertTrue("the stand-in keeps the appeal with its picture: " + cars, cars.contains("\"appeal\"") && cars.contains("已申诉，审核中")
                && cars.contains("\"reason\":\"车架号登记有误，行驶证上的车架号为十七位\"") && cars.matches("(?s).*\"pics\":\"[^\",]+\".*"));
    }
}
