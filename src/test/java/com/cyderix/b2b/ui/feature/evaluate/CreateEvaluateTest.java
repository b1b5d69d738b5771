/*
 * Drives CreateEvaluateActivity from three entry points: the evaluation list's right button, an
 * EventBus event that opens a new car source, and startWithOptions for a listing edit of a saved
 * evaluation. Saves are tried with fields missing, to check the toast for each required field in
 * turn; the form is then finished and the saved record is read back through AppRun.standIn.
 * Helpers space out taps on save, upload photos through PicUploadActivity and a gallery result,
 * set the visit-state wheel, and compare shown pictures with a known colour. The car-source test
 * also follows the car to its inventory detail, its edit form and its synced platform page.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadFragment;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryRun;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.ui.feature.mine.AuthTest;
import com.cyderix.b2b.ui.feature.publish.AlbumTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A new evaluation from the evaluation list's "+": required fields first, then it is saved. */
@RunWith(RobolectricTestRunner.class)
public class CreateEvaluateTest {

    /** Taps save as a user does, more than the half second apart that the button lets through. */
    private static void save(CreateEvaluateActivity form) {
        // The sleep comes before every tap, so two saves in a row within a test are also spaced
        // out.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.create_evaluate_tv_save).performClick();
    }

    /**
     * A known fill colour that the shown pictures are compared against through AlbumTest.near.
     */
    private static final int PURPLE = Color.rgb(0x6A, 0x1B, 0x9A);

    /** 车辆照片 (or 行驶证, tab 1): that entry's picture screen tab, a purple photo of the phone's gallery uploaded there, then its 保存. */
    private static void addPhoto(CreateEvaluateActivity form, int entry, int tab) throws ReflectiveOperationException, IOException {
        // Dexter keeps the home screen's request open in a static: start from none
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // Both storage permissions are granted on the application shadow before the gallery is
        // requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(entry).performClick();
        ShadowActivity.IntentForResult opened = EvaluateRun.opened(form, PicUploadActivity.class);
        ActivityController<PicUploadActivity> screen = Robolectric.buildActivity(PicUploadActivity.class, opened.intent).setup();
        PicUploadActivity upload = screen.get();
        AppRun.settle();
        java.util.List<View> tabs = new java.util.ArrayList<>();
        // Each PicUploadFragment adds its tile list in fragment-manager order; the tab argument
        // indexes into that order.
        for (Fragment each : upload.getSupportFragmentManager().getFragments()) {
            if (each instanceof PicUploadFragment) {
                tabs.add(each.getView().findViewById(R.id.frg_pic_upload_rv));
            }
        }
        RecyclerView tiles = (RecyclerView) tabs.get(tab);
        View add = null;
        // Keeps the last tile that has a click listener and treats it as the add tile.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            add = tiles.getChildAt(i).hasOnClickListeners() ? tiles.getChildAt(i) : add;
        }
        add.performClick();
        AppRun.settle();
        // The 相册 entry of the popup leads to the permission screens and then to a GET_CONTENT
        // request.
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册");
        AuthTest.answerPermissionScreens();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Writes a 64 by 48 JPEG filled with PURPLE to the form's cache directory and returns it
        // as the picked file. The same file name is overwritten on each call.
        File photo = new File(form.getCacheDir(), "purple.jpg");
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(PURPLE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView shown = tiles;
        // The tile count is recorded before the result, so the wait can detect the added tile.
        int before = tiles.getAdapter().getItemCount();
        // The captured gallery intent serves as the request, and a file Uri is returned as the
        // picked data.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRun.waitFor(() -> shown.getAdapter().getItemCount() > before);
        upload.findViewById(R.id.pic_upload_tv_save).performClick();
        // the screen closes, as the system ends it
        screen.pause().stop().destroy();
        // The upload screen's result is passed back to the form under the form's original request
        // intent.
        shadowOf(form).receiveResult(opened.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        AppRun.settle();
    }

    /** Picks the visit state at this place of its picker (0 未回访, 1 已回访). */
    private static void pickVisitState(CreateEvaluateActivity form, int place) {
        // Sets the wheel of the latest dialog to this index, then confirms the picker.
        form.findViewById(R.id.create_evaluate_ccve_visit_state).performClick();
        com.cyderix.b2b.ui.feature.evaluate.inventory.InventorySaleTest.wheelOf(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(place);
        AppRun.confirmPicker();
    }

    /** Whether the picture view shows the purple photo (once it has loaded). */
    private static boolean showsThePhoto(View picture) {
        // Waits until the picture matches, then checks once more for the return value; after a
        // timeout in the wait, the last check decides.
        AppRun.waitFor(() -> AlbumTest.near(AlbumTest.shownInTheMiddle(picture), PURPLE));
        return AlbumTest.near(AlbumTest.shownInTheMiddle(picture), PURPLE);
    }

    @Test
    public void newEvaluationRefusesMissingFieldsThenIsSaved() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000601");
        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        // The list's right button opens the form with the title 新建评估.
        list.onRightClick();
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        assertEquals("新建评估", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());

        // nothing picked yet: the car model is asked for first
        save(form);
        // With nothing filled in, the car model is the first field the save checks.
        assertEquals("请选择车型", EvaluateRun.lastToast());

        // the model comes back from the brand/series/model picker
        form.findViewById(R.id.create_evaluate_ccve_car_type).performClick();
        // EvaluateRun.handBack stands in for the picker, returning brand, series and model names
        // and ids as extras.
        EvaluateRun.handBack(form, CarSelectActivity.class, new Intent()
                .putExtra("key_car_brand_name", "大众").putExtra("key_car_brand_id", "1")
                .putExtra("key_car_serials_name", "帕萨特").putExtra("key_car_serials_id", "11")
                .putExtra("key_car_model_name", "2018款 1.8T").putExtra("key_car_model_id", "111"));
        // The cell joins the brand, series and model names with single spaces.
        assertEquals("大众 帕萨特 2018款 1.8T", EvaluateRun.cell(form, R.id.create_evaluate_ccve_car_type).getTvDesc().getText().toString());
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_mileage).getEtDesc().setText("3.5");

        save(form);
        // The colour check comes after the model and mileage have passed.
        assertEquals("请选择车身颜色", EvaluateRun.lastToast());

        form.findViewById(R.id.create_evaluate_ccve_car_color).performClick();
        EvaluateRun.handBack(form, CarColorActivity.class, new Intent().putExtra("car_color_id_key", "2").putExtra("car_color_key", "白色"));

        form.findViewById(R.id.create_evaluate_ccve_first_license).performClick();
        // Accepts whatever date the picker opens on.
        AppRun.confirmPicker();
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().setText("王先生");
        // 1380000 has seven digits, too few for a mobile, so the save is refused.
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("1380000");
        save(form);
        assertEquals("请输入正确的手机号", EvaluateRun.lastToast());

        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("13800000602");
        // a visit date picked, then 未回访 and 已回访 again: the date cell is empty, as the visit time the save keeps
        pickVisitState(form, 1);
        form.findViewById(R.id.create_evaluate_ccve_visit_date).performClick();
        AppRun.confirmPicker();
        pickVisitState(form, 0);
        pickVisitState(form, 1);
        assertEquals("", EvaluateRun.cell(form, R.id.create_evaluate_ccve_visit_date).getTvDesc().getText().toString());
        save(form);
        AppRun.waitFor(form::isFinishing);

        // toasted checks for the success text, and the last toast is given as the failure message.
        assertTrue(EvaluateRun.lastToast(), EvaluateRun.toasted("新建成功"));
        assertTrue(form.isFinishing());
        String held = AppRun.standIn("store?name=assess");
        // The saved record must carry the phone and the model id "111" passed in the picker
        // extras, plus an empty carPicture array, because no photo was added.
        assertTrue(held, held.contains("13800000602") && held.contains("\"motorcycleTypeId\":\"111\""));
        assertTrue(held, held.contains("\"carPicture\":[]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels on the car's screens
    public void newCarSourceAlsoNeedsThePurchaseAndIsKeptAsACarDraft() throws ReflectiveOperationException, IOException {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000603");
        // what a sale-lead page posts when the dealer may publish: the home screen opens a new car source
        de.greenrobot.event.EventBus.getDefault().post(new com.cyderix.b2b.net.entity.EntityEvent.EventIsCanPublish());
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        assertEquals("新建车源", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());

        form.findViewById(R.id.create_evaluate_ccve_car_type).performClick();
        // No series extras are handed back for this car.
        EvaluateRun.handBack(form, CarSelectActivity.class, new Intent()
                .putExtra("key_car_brand_name", "丰田").putExtra("key_car_brand_id", "2")
                .putExtra("key_car_model_name", "卡罗拉").putExtra("key_car_model_id", "222"));
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_mileage).getEtDesc().setText("6");
        form.findViewById(R.id.create_evaluate_ccve_car_color).performClick();
        EvaluateRun.handBack(form, CarColorActivity.class, new Intent().putExtra("car_color_id_key", "1").putExtra("car_color_key", "黑色"));
        form.findViewById(R.id.create_evaluate_ccve_first_license).performClick();
        AppRun.confirmPicker();
        save(form);
        // A car source also needs a purchase date, and after that a purchase price.
        assertEquals("请选择采购日期", EvaluateRun.lastToast());

        form.findViewById(R.id.create_evaluate_ccve_purchase_time).performClick();
        AppRun.confirmPicker();
        save(form);
        assertEquals("请输入采购价格", EvaluateRun.lastToast());

        EvaluateRun.cell(form, R.id.create_evaluate_ccve_purchase_price).getEtDesc().setText("9.5");
        // warning days stay within 0..365 while typing: 400 is put back to the days typed before
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_warning_day).getEtDesc().setText("30");
        // The out-of-range value is put back to the previous text while typing, without waiting
        // for a save.
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_warning_day).getEtDesc().setText("400");
        assertEquals("30", EvaluateRun.cell(form, R.id.create_evaluate_ccve_warning_day).getEtDesc().getText().toString());
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().setText("孙先生");
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("13800000604");
        // Tab 0 of the car-photo entry takes the first photo.
        addPhoto(form, R.id.create_evaluate_layout_car_pic, 0);
        save(form);
        AppRun.waitFor(form::isFinishing);

        assertTrue(EvaluateRun.lastToast(), EvaluateRun.toasted("录入车辆成功"));
        String held = AppRun.standIn("store?name=assess");
        assertTrue(held, held.contains("13800000604") && held.contains("\"purchasePrice\":\"9.5\"")
                && held.contains("\"inventoryState\":\"3\""));

        // in stock on sale with the form's stock status 未入库, so the sale menu (not a sold car's) is offered
        com.google.gson.JsonArray cars = new com.google.gson.JsonParser().parse(held).getAsJsonArray();
        // The last element of the assess array is taken as the car just saved.
        String id = cars.get(cars.size() - 1).getAsJsonObject().get("id").getAsString();
        InventoryCarDetailActivity.start(home, id);
        InventoryCarDetailActivity detail = AppRun.follow(InventoryCarDetailActivity.class);
        android.widget.TextView stock = (android.widget.TextView) detail.findViewById(R.id.inventory_car_detail_tv_inventory_status);
        AppRun.waitFor(() -> stock.getText().length() > 0);
        assertEquals("未入库", stock.getText().toString());
        assertEquals("在售未同步", ((android.widget.TextView) detail.findViewById(R.id.inventory_car_detail_tv_car_status)).getText().toString());
        // its photo: counted, and shown as its thumbnail
        assertEquals("1张", ((android.widget.TextView) detail.findViewById(R.id.inventory_car_detail_tv_total_count)).getText().toString());
        assertTrue(showsThePhoto(detail.findViewById(R.id.inventory_car_detail_iv_pic1)));
        // The stock status is changed on the detail before the menu opens; the menu must then
        // offer 出售.
        InventoryRun.changeStockState(detail, "在售");
        detail.onRightClick();
        assertTrue(AppRun.find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "出售") != null);
        // its edit form shows the photo in 车辆照片
        InventoryRun.pickFromPopup("编辑");
        CreateEvaluateActivity edit = AppRun.follow(CreateEvaluateActivity.class);
        assertTrue(showsThePhoto(edit.findViewById(R.id.create_evaluate_iv_car_pic)));
        // with the stock status set on the detail, and a pick of another one there is kept
        assertEquals("在售", EvaluateRun.cell(edit, R.id.create_evaluate_ccve_inventory_state).getTvDesc().getText().toString());
        edit.findViewById(R.id.create_evaluate_ccve_inventory_state).performClick();
        com.cyderix.b2b.ui.feature.evaluate.inventory.InventorySaleTest.wheelOf(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(2); // after 不限 and 在售
        AppRun.confirmPicker();
        // and a second photo and a licence photo added there are kept with the car
        addPhoto(edit, R.id.create_evaluate_layout_car_pic, 0);
        // Index 1 selects the licence tab of the licence entry, so this photo is stored apart from
        // the car photos.
        addPhoto(edit, R.id.create_evaluate_layout_drive_pic, 1);
        save(edit);
        AppRun.waitFor(edit::isFinishing);
        InventoryCarDetailActivity.start(home, id);
        InventoryCarDetailActivity reopened = AppRun.follow(InventoryCarDetailActivity.class);
        android.widget.TextView count = reopened.findViewById(R.id.inventory_car_detail_tv_total_count);
        // Three photos: the first car photo, the second car photo and the licence photo.
        AppRun.waitFor(() -> "3张".contentEquals(count.getText()));
        assertEquals("3张", count.getText().toString());
        // with the stock status picked on the form
        assertEquals("已预定", ((android.widget.TextView) reopened.findViewById(R.id.inventory_car_detail_tv_inventory_status)).getText().toString());
        // a sync publishes the car on the platform with its photos
        reopened.onRightClick();
        InventoryRun.pickFromPopup("同步");
        // The sync is complete once the stored record carries a platformCarId.
        AppRun.waitFor(() -> AppRun.standIn("store?name=assess").contains("platformCarId"));
        // Reuses the index from the first read, so the synced car must still be last in the store.
        String platformCarId = new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray()
                .get(cars.size() - 1).getAsJsonObject().get("platformCarId").getAsString();
        com.cyderix.b2b.ui.feature.car.CarDetailActivity.start(home, platformCarId, true);
        com.cyderix.b2b.ui.feature.car.CarDetailActivity platformCar = AppRun.follow(com.cyderix.b2b.ui.feature.car.CarDetailActivity.class);
        View gallery = platformCar.findViewById(R.id.car_detail_gallery_layout_count);
        // The gallery counter reads 1/2 once its | separators are removed: the two car photos,
        // without the licence.
        AppRun.waitFor(() -> AppRun.texts(gallery).replace("|", "").equals("1/2"));
        assertEquals("1/2", AppRun.texts(gallery).replace("|", ""));
        // and its licence photo as its 凭证
        android.view.ViewGroup voucher = platformCar.findViewById(R.id.car_detail_gv_voucher);
        assertEquals(View.VISIBLE, voucher.getVisibility());
        // The first voucher child must show the purple licence photo.
        assertTrue(showsThePhoto(voucher.getChildAt(0)));
    }

    @Test
    public void listingEditLoadsTheStoredCarAndAsksForItsPhotosFirst() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000605");
        // Saves an evaluation for this owner through EvaluateRun and returns its id.
        String id = EvaluateRun.saveEvaluation("周女士", "13800000606");
        // as the car's web page opens it for a listing that failed review
        CreateEvaluateActivity.startWithOptions(home, id, 3024, 1);
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        AppRun.settle();
        assertEquals("上架编辑", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());
        // The VIN and owner come from the saved evaluation, which shows that the edit form loaded
        // it.
        assertEquals("LSVAM4187C2184802", EvaluateRun.cell(form, R.id.create_evaluate_ccve_vin).getEtDesc().getText().toString());
        assertEquals("周女士", EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().getText().toString());

        save(form);
        // In this mode, missing photos are reported first, and the form stays open.
        assertEquals("请上传车辆照片", EvaluateRun.lastToast());
        assertFalse(form.isFinishing());
    }
}
