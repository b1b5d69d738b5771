/*
 * Robolectric tests publish a car end to end. They pick the model, plate city, colour, contact,
 * photos and assist pictures, save a draft and publish it from its detail page, and check the
 * album screen's selection limit. The static helpers are shared with AlbumTest: follow picks up
 * the activity just started, and handBack delivers a finished callee's result to its caller.
 * answerPermissionScreens consumes Dexter's permission screens between steps, and a @Before clears
 * Dexter's static instance. Checks read the last toast, the application's picture list, and the
 * car store returned by standIn.
 */
package com.cyderix.b2b.ui.feature.publish;

import static com.cyderix.b2b.ui.feature.index.AppRun.find;
import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.lastToast;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.tap;
import static com.cyderix.b2b.ui.feature.index.AppRun.texts;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.ui.feature.tool.ToolsActivity;
import com.cyderix.b2b.ui.feature.publish.adapter.TakePhotoAdapter;
import com.cyderix.b2b.ui.feature.shop.ShopRun;
import com.cyderix.b2b.ui.widget.CustomCellEditView;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.UploadPicCellViewEnhance;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** A dealer without cars on sale is led from micro-marketing to publishing a car. */
@RunWith(RobolectricTestRunner.class)
public class PublishCarTest {

    /** The publish screen as a signed-in dealer with no car on sale reaches it: tools, micro-marketing, "去发车". */
    static PublishCarActivity publishScreen(String mobile) {
        // Starts on the mine tab signed in with that mobile; the tools cell leads to
        // micro-marketing.
        HomeActivity home = ShopRun.mineTab(mobile);
        home.findViewById(R.id.custom_cell_tools).performClick();
        ToolsActivity tools = follow(ToolsActivity.class);
        settle();
        tap(tools.getWindow().getDecorView(), "微营销");
        // The "去发车" dialog appears asynchronously, so the test waits for a dialog that contains
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去发车") != null);
        Dialog noCars = ShadowDialog.getLatestDialog();
        tap(noCars.getWindow().getDecorView(), "去发车");
        return follow(PublishCarActivity.class);
    }

    @Test
    public void carIsPublishedWithThePicksHandedBack() {
        PublishCarActivity publish = publishScreen("13800000081");
        // A one-element array, because the anonymous callback can only change the contents of an
        // effectively final local.
        boolean[] added = new boolean[1];
        // Adds the contact "王经理" before the contact screen opens, so that it is listed there; the
        // test waits for onSuccess, and a failure leaves the flag false.
        ReqManager.getInstance().reqModifyLinkMan(new HttpCallbacks.ResponseCallback<EntityBase>() {
            @Override
            public void onSuccess(EntityBase response) {
                added[0] = true;
            }

            @Override
            public void onFailure(EntityBase response) {
            }
        }, "", "王经理", "13900000001");
        waitFor(() -> added[0]);

        // model: brand, series, model; picked again under another brand, the car takes that brand
        for (String[] pick : new String[][]{{"大众", "速腾", "2019款 280TSI"}, {"奥迪", "A4L", "2019款 40TFSI"}}) {
            publish.findViewById(R.id.release_car_ccv_car_type).performClick();
            CarTypeSelectActivity types = follow(CarTypeSelectActivity.class);
            for (String name : pick) {
                // Each level loads after the previous tap, so the test waits for the name before
                // tapping it.
                waitFor(() -> find(types.getWindow().getDecorView(), name) != null);
                tap(types.getWindow().getDecorView(), name);
            }
            handBack(publish, types);
            // pick[2] is the model name, which is what the cell shows.
            assertEquals(pick[2], text(publish, R.id.release_car_ccv_car_type));
        }

        // plate city: province, then city
        publish.findViewById(R.id.release_car_ccv_license_loc).performClick();
        CarLicenseLocSelectActivity loc = follow(CarLicenseLocSelectActivity.class);
        AdapterView<?> provinces = loc.findViewById(R.id.license_loc_lv_province);
        waitFor(() -> provinces.getAdapter() != null);
        // Province index 1, then city index 1 in cus_lv, which lists the chosen province's cities;
        // the cell then shows "深圳市".
        pick(provinces, 1);
        pick((AdapterView<?>) loc.findViewById(R.id.cus_lv), 1);
        handBack(publish, loc);
        assertEquals("深圳市", text(publish, R.id.release_car_ccv_license_loc));

        // colour
        publish.findViewById(R.id.release_car_ccv_car_body_color).performClick();
        CarBodyColorActivity color = follow(CarBodyColorActivity.class);
        pick((AdapterView<?>) color.findViewById(R.id.car_body_color_gv), 1);
        handBack(publish, color);
        // The colour name is kept to compare with the stored car's colour.
        String colorName = text(publish, R.id.release_car_ccv_car_body_color);
        assertTrue(colorName, !colorName.isEmpty());

        // contact
        publish.findViewById(R.id.release_car_ccv_sale_represent).performClick();
        SaleRepreSentActivity sale = follow(SaleRepreSentActivity.class);
        AdapterView<?> men = sale.findViewById(R.id.sale_represent_lv);
        // Waits for the contacts list to load, so that position 0 exists.
        waitFor(() -> men.getAdapter() != null && men.getAdapter().getCount() > 0);
        pick(men, 0);
        handBack(publish, sale);
        assertEquals("王经理", text(publish, R.id.release_car_ccv_sale_represent));

        // two photos of the phone's gallery, uploaded as soon as they are handed back
        publish.findViewById(R.id.release_car_btn_release).performClick();
        // Releasing without pictures is refused with a toast before anything is sent.
        assertEquals("请添加车辆图片", lastToast());
        publish.findViewById(R.id.release_car_layout_upload).performClick();
        UploadPicActivity upload = follow(UploadPicActivity.class);
        AlbumActivity album = pickFromGallery(upload, 2);
        album.onRightClick();
        handBack(upload, album);
        settle();
        // the first one turned in the picture editor
        String taken = ((EntityNetPic) CydeRixApplicationLike.getInstance().getPicList().get(0)).getLocalPath();
        ((ViewGroup) upload.findViewById(R.id.base_refresh_rv)).getChildAt(1).performClick();
        EditPicActivity edit = follow(EditPicActivity.class);
        edit.findViewById(R.id.edit_pic_tv_rotate).performClick();
        edit.findViewById(R.id.edit_pic_tv_save).performClick();
        waitFor(edit::isFinishing);
        handBack(upload, edit);
        String edited = ((EntityNetPic) CydeRixApplicationLike.getInstance().getPicList().get(0)).getLocalPath();
        assertTrue(edited, !taken.equals(edited) && new File(edited).isFile());
        upload.findViewById(R.id.upload_pic_btn_upload).performClick();
        handBack(publish, upload);
        // Waits until no picture still needs uploading.
        waitFor(PublishCarTest::picturesUploaded);
        settle();
        // The total page count shows the two pictures.
        assertEquals("/2", text(publish, R.id.gallery_tv_total_page));

        // assist data: the licence photo first, then the photo at the shop
        publish.findViewById(R.id.release_car_ccv_assist_data).performClick();
        AssistDataActivity assist = follow(AssistDataActivity.class);
        assist.findViewById(R.id.tv_complete).performClick();
        // Done is refused until both assist pictures are present.
        assertEquals("请上传行驶证原件照片与手机当日日期合影照片", lastToast());
        // Licence photo first, then the photo at the shop; each opens an album screen, selects
        // item 0 and confirms.
        for (int id : new int[]{R.id.release_driver_picture, R.id.release_car_picture}) {
            assist.findViewById(id).performClick();
            AlbumActivity one = follow(AlbumActivity.class);
            settle();
            AdapterView<?> grid = one.findViewById(R.id.album_gv_pic);
            grid.getAdapter().getView(0, null, grid).performClick();
            one.onRightClick();
            handBack(assist, one);
            settle();
        }
        // done once both are uploaded
        waitFor(() -> {
            assist.findViewById(R.id.tv_complete).performClick();
            return assist.isFinishing();
        });
        assertTrue(lastToast(), assist.isFinishing());
        handBack(publish, assist);
        assertEquals("已上传", text(publish, R.id.release_car_ccv_assist_data));

        // the licence: its date, the annual check and the compulsory insurance; the car's use and keep-fit state
        publish.findViewById(R.id.release_car_ccv_first_license_date).performClick();
        // Year 2019, month 5; the detail page later shows it as "2019-05".
        pickYearMonth(2019, 5);
        publish.findViewById(R.id.release_car_ccv_year_check_validate).performClick();
        pickYearMonth(2027, 3);
        publish.findViewById(R.id.release_car_ccv_insurance_validite).performClick();
        pickYearMonth(2027, 6);
        find(publish.findViewById(R.id.release_car_ccrgv_car_use), "营运").performClick();
        publish.findViewById(R.id.release_car_ccv_car_keep_fit).performClick();
        // Confirms the keep-fit picker as it opens; the detail page later expects "4S店定期保养".
        AppRun.confirmPicker();

        // the mileage is still missing
        publish.findViewById(R.id.release_car_btn_release).performClick();
        // Release is refused for the missing mileage, even though everything else is filled in.
        assertEquals("请输入行驶里程", lastToast());
        ((CustomCellEditView) publish.findViewById(R.id.release_car_ccev_driver)).setInputContent("3.5");
        ((CustomCellEditView) publish.findViewById(R.id.release_car_ccev_retail_price)).setInputContent("21.8");
        publish.findViewById(R.id.release_car_btn_release).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布成功", lastToast());
        JsonObject car = car("2019款 40TFSI");
        assertEquals("onsale", car.get("state").getAsString());
        // "2" follows from the brand of the second model pick.
        assertEquals("2", car.get("masterBrandId").getAsString());
        assertEquals("深圳市", car.get("licenseCityName").getAsString());
        assertEquals(colorName, car.get("color").getAsString());
        assertEquals("王经理", car.get("linkMan").getAsString());
        assertEquals("3.5", car.get("drivingMileage").getAsString());
        assertEquals(2, car.getAsJsonArray("picList").size());
        assertTrue(car.toString(), car.toString().contains("\"PictureUrl\":\"https://"));
        // the assist pictures kept with the car
        assertTrue(car.toString(), car.getAsJsonObject("driveLicensePic").get("PictureUrl").getAsString().startsWith("https://"));
        assertTrue(car.toString(), car.getAsJsonObject("carPicture").get("PictureUrl").getAsString().startsWith("https://"));

        // its detail page shows what was typed and picked
        CarDetailActivity.start(publish, car.get("id").getAsString(), true);
        CarDetailActivity detail = follow(CarDetailActivity.class);
        waitFor(() -> text(detail, R.id.car_detail_tv_title).length() > 0);
        String shown = texts(detail.getWindow().getDecorView());
        for (String value : new String[]{"2019-05", "2027-03", "2027-06", "营运", "4S店定期保养"}) {
            // texts separates each text with "|", so the value must match a whole text, not part
            // of a longer one.
            assertTrue(value + " in " + shown, shown.contains("|" + value + "|"));
        }
    }

    /** Sets the year and month wheels of the date picker that shows, and confirms it. */
    private static void pickYearMonth(int year, int month) {
        // Collects the NumberPickers depth-first; the first is taken as the year wheel and the
        // second as the month.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        AppRun.confirmPicker();
    }

    /**
     * Recurses depth-first through ViewGroups and does not look inside a NumberPicker's own
     * children.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void draftIsKeptAndPublishedFromItsDetailPage() {
        PublishCarActivity publish = publishScreen("13800000083");

        // no model yet: refused on the spot, nothing sent
        publish.onRightClick();
        assertEquals("请选择车型", lastToast());

        // model typed in by hand: car type picker -> "填写车型"
        publish.findViewById(R.id.release_car_ccv_car_type).performClick();
        CarTypeSelectActivity types = follow(CarTypeSelectActivity.class);
        // The type picker's right button leads to typing a model by hand.
        types.onRightClick();
        NewCarActivity newCar = follow(NewCarActivity.class);
        ((EditText) newCar.findViewById(R.id.new_car_input_car)).setText("大众 朗逸 2016款");
        newCar.findViewById(R.id.new_car_btn_ok).performClick();
        // The typed model goes back in two steps: new car screen to type picker, then type picker
        // to publish screen.
        handBack(types, newCar);
        handBack(publish, types);
        assertEquals("大众 朗逸 2016款", text(publish, R.id.release_car_ccv_car_type));

        publish.findViewById(R.id.release_car_layout_upload).performClick();
        UploadPicActivity upload = follow(UploadPicActivity.class);
        AlbumActivity album = pickFromGallery(upload, 1);
        album.onRightClick();
        handBack(upload, album);
        upload.findViewById(R.id.upload_pic_btn_upload).performClick();
        handBack(publish, upload);
        waitFor(PublishCarTest::picturesUploaded);
        settle();
        // With a model and an uploaded picture, the right button now saves the draft and finishes
        // the screen.
        publish.onRightClick();
        waitFor(publish::isFinishing);
        assertEquals("已保存为草稿", lastToast());
        JsonObject draft = car("大众 朗逸 2016款");
        assertEquals("draft", draft.get("state").getAsString());

        // the draft's detail page checks that it can be published, then publishes it
        CarDetailActivity.start(publish, draft.get("id").getAsString(), true);
        CarDetailActivity detail = follow(CarDetailActivity.class);
        waitFor(() -> text(detail, R.id.car_detail_tv_title).length() > 0);
        // On a draft, the edit button leads to a dialog asking whether to publish it.
        detail.findViewById(R.id.car_detail_tv_ope_edit).performClick();
        settle();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否发布草稿车源?") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Publishing is asynchronous; the test polls the store until the state becomes "onsale".
        waitFor(() -> "onsale".equals(car("大众 朗逸 2016款").get("state").getAsString()));
        assertEquals("onsale", car("大众 朗逸 2016款").get("state").getAsString());
        assertTrue(standIn("requests").contains("IsCanPublishCarAndDefault.api"));
        waitFor(() -> "发布成功".equals(lastToast()));
        assertEquals("发布成功", lastToast());
    }

    /** A car has at most 15 pictures: the album screen takes no more than the ones still free. */
    @Test
    public void albumScreenTakesOnlyTheFreePlaces() {
        HomeActivity home = AppRun.startHome();
        phoneGallery(2);
        // With 14 passed, 15 − 14 leaves one free place, so the second click is refused with the
        // toast.
        AlbumActivity.startForResult(home, 14, null, false, 0);
        AlbumActivity album = follow(AlbumActivity.class);
        settle();
        AdapterView<?> grid = album.findViewById(R.id.album_gv_pic);
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("最多还能选择1张图片", lastToast());
        album.onRightClick();
        // The selected paths come back as the "sel_pic_list" string array; only one was accepted.
        String[] picked = shadowOf(album).getResultIntent().getStringArrayExtra("sel_pic_list");
        assertEquals(1, picked.length);
    }

    /** Adds count photos through the add tile, the permission screens and the album screen. */
    static AlbumActivity pickFromGallery(Activity upload, int count) {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's media store holds exactly count photos, so every selected index below
        // exists.
        phoneGallery(count);
        answerPermissionScreens(app);
        ViewGroup pics = upload.findViewById(R.id.base_refresh_rv);
        // The loop keeps the last UploadPicCellViewEnhance, which is the add tile; the screen must
        // show at least one such cell.
        View addTile = null;
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildAt(i) instanceof UploadPicCellViewEnhance) {
                addTile = pics.getChildAt(i);
            }
        }
        addTile.performClick();
        answerPermissionScreens(app);
        AlbumActivity album = follow(AlbumActivity.class);
        settle();
        AdapterView<?> grid = album.findViewById(R.id.album_gv_pic);
        // the camera tile comes first when the caller has a camera
        int first = TakePhotoAdapter.TAKE_PHOTO_TAG.equals(grid.getAdapter().getItem(0)) ? 1 : 0;
        for (int i = first; i < first + count; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        return album;
    }

    /** The phone's media store, which the album screen reads, with count photos. */
    static void phoneGallery(int count) {
        Application app = RuntimeEnvironment.getApplication();
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Photos are written under the cache dir in DCIM/Camera, named IMG_0.jpg, IMG_1.jpg
            // and so on.
            File photo = new File(app.getCacheDir(), "DCIM/Camera/IMG_" + i + ".jpg");
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A write failure fails the test at this point, not later in the album screen.
                throw new AssertionError(e);
            }
            photos.add(photo.getPath());
        }
        // the phone's media store, which the album screen reads
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The query ignores the uri, selection and order and returns one row per photo;
                // addRow takes one value, so the projection must have exactly one column.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String path : photos) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // Every uri is reported as a JPEG; insert, delete and update below change nothing.
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** Dexter asks through its own screen: answered as the system would (granted); the system's own asks are dropped. */
    static void answerPermissionScreens(Application app) {
        // Granting the permissions up front makes the app's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next;
        // Consumes started intents that have no component (the system's own requests) or that
        // target DexterActivity; it stops at the first other activity and leaves it for follow.
        while ((next = shadowOf(app).peekNextStartedActivity()) != null && (next.getComponent() == null
                || DexterActivity.class.getName().equals(next.getComponent().getClassName()))) {
            shadowOf(app).getNextStartedActivity();
            if (next.getComponent() != null) {
                // Running Dexter's screen through setup lets Dexter deliver the granted result to
                // the app.
                Robolectric.buildActivity(DexterActivity.class, next).setup();
                settle();
            }
        }
    }

    /** Dexter keeps a request that an earlier test left open in a static: start from none. */
    @Before
    public void noPermissionRequestOpen() throws Exception {
        // Clears Dexter's static field "instance" through reflection, so that a request left open
        // by an earlier test does not block new ones.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Returns false while any picture still needs uploading, and also for an empty list, so having
     * no pictures never counts as uploaded.
     */
    static boolean picturesUploaded() {
        for (EntityPicBase pic : CydeRixApplicationLike.getInstance().getPicList()) {
            if (pic.isNeedUpload()) {
                return false;
            }
        }
        return !CydeRixApplicationLike.getInstance().getPicList().isEmpty();
    }

    /** The car of that name that the stand-in keeps. */
    private static JsonObject car(String name) {
        // Returns the first stored car whose carName matches exactly; with no match the test fails
        // with the name.
        for (com.google.gson.JsonElement car : new JsonParser().parse(standIn("store?name=cars")).getAsJsonArray()) {
            if (name.equals(car.getAsJsonObject().get("carName").getAsString())) {
                return car.getAsJsonObject();
            }
        }
        throw new AssertionError("no car " + name);
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A CustomCellView gives its desc; any other view must be a TextView.
        return view instanceof CustomCellView ? ((CustomCellView) view).getDesc() : ((TextView) view).getText().toString();
    }

    /** Hands callee's result back to the caller that started it for a result, as the system does. */
    static void handBack(Activity caller, Activity callee) {
        // Only a finishing callee has a result to hand back.
        assertTrue(callee.isFinishing());
        // The callee's own starting intent lets Robolectric match it to the caller's request, so
        // the caller gets the request code along with the callee's result code and data.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    static void pick(AdapterView<?> list, int position) {
        // Builds a fresh view for the position and passes the position as the id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
