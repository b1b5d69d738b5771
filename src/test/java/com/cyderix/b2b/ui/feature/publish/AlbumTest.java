/*
 * Robolectric tests drive photo taking and album screens, then check three places: the local album
 * records kept by TempAlbumManager, the application's picture list, and the JSON that standIn
 * returns for the album store. The CameraTakingPictures shadow replaces takePicture so that each
 * shot passes real JPEG bytes to the app's picture callback. shootWithCameraTile serves both
 * tests: it starts on the album screen a caller has just opened, goes through the camera screen
 * and returns to that caller. ShadowCamera's camera list and the application's picture list are
 * static, so camera info is added before any screen that needs a camera opens.
 */
package com.cyderix.b2b.ui.feature.publish;

import static com.cyderix.b2b.ui.feature.index.AppRun.find;
import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.tap;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static com.cyderix.b2b.ui.feature.publish.PublishCarTest.answerPermissionScreens;
import static com.cyderix.b2b.ui.feature.publish.PublishCarTest.handBack;
import static com.cyderix.b2b.ui.feature.publish.PublishCarTest.pickFromGallery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.publish.album.AlbumUploadPicActivity;
import com.cyderix.b2b.ui.feature.publish.album.CarAlbumListActivity;
import com.cyderix.b2b.ui.feature.publish.adapter.TakePhotoAdapter;
import com.cyderix.b2b.ui.feature.publish.album.PublishAlbumListActivity;
import com.cyderix.b2b.ui.widget.UploadPicCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** Albums: photos taken become a local album (greenDAO), are edited, uploaded as a server album and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumTest.CameraTakingPictures.class)
public class AlbumTest {

    /** The host's camera: a shot hands the app's picture callback a small JPEG (Robolectric's hands it no bytes). */
    @Implements(Camera.class)
    public static class CameraTakingPictures extends ShadowCamera {
        /**
         * Ignores the shutter and raw callbacks and calls only the jpeg callback, at once and on
         * the calling thread, passing a null camera.
         */
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 64x48 bitmap compressed at quality 90 still gives decodable JPEG bytes, so
            // the app has a real file to write and show.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** The camera tile of the album screen that caller opened: one shot, then "完成" hands it to the caller. */
    static void shootWithCameraTile() {
        // follow takes the AlbumActivity that the caller started, so the caller must have opened
        // it just before.
        AlbumActivity gallery = follow(AlbumActivity.class);
        settle();
        AdapterView<?> grid = gallery.findViewById(R.id.album_gv_pic);
        // The camera tile must be item 0; otherwise the click below would select a photo instead
        // of opening the camera.
        assertEquals(TakePhotoAdapter.TAKE_PHOTO_TAG, grid.getAdapter().getItem(0));
        // Clicking the tile finishes the album screen and starts the camera screen, which the next
        // two steps check.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(gallery.isFinishing());
        CustomCameraActivity camera = follow(CustomCameraActivity.class);
        settle();
        camera.findViewById(R.id.img_camera).performClick();
        // Waits until the shutter button is enabled again, so that the shot is stored before "完成"
        // is pressed.
        waitFor(() -> camera.findViewById(R.id.img_camera).isEnabled());
        camera.findViewById(R.id.tv_pic_count).performClick();
        assertTrue(camera.isFinishing());
        // Runs pending work so the caller has processed what the camera screen returned before the
        // test reads the picture list.
        settle();
    }

    /** Model 0: the publish screen's pictures get the shot. */
    @Test
    public void cameraTileShotComesBackToThePictures() {
        // Each test signs in with its own mobile number, so the publish screen starts without cars
        // on sale.
        PublishCarActivity publish = PublishCarTest.publishScreen("13800000087");
        // The host has a camera before the upload screen opens, so the album screen shows the
        // camera tile at index 0.
        backCamera();
        publish.findViewById(R.id.release_car_layout_upload).performClick();
        UploadPicActivity upload = follow(UploadPicActivity.class);
        answerPermissionScreens(RuntimeEnvironment.getApplication());
        // The last picture cell is the add tile, because no photos exist yet.
        cells(upload).get(cells(upload).size() - 1).performClick();
        // A second round of permission screens can follow the add tile's click, before the album
        // screen opens.
        answerPermissionScreens(RuntimeEnvironment.getApplication());
        shootWithCameraTile();
        // the shot, then the add tile
        String shot = ((com.cyderix.b2b.net.entity.EntityNetPic) CydeRixApplicationLike.getInstance().getPicList().get(0)).getLocalPath();
        assertTrue(shot, new File(shot).isFile());
        // Two cells: the shot and the add tile after it.
        assertEquals(2, cells(upload).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosTakenBecomeAnAlbumOnTheServer() throws IOException {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000085");
        CarAlbumListActivity.start(home);
        CarAlbumListActivity albums = follow(CarAlbumListActivity.class);
        // Waits for the create-by-photo entry to load before the camera info is added and the
        // entry is tapped.
        waitFor(() -> find(albums.getWindow().getDecorView(), "拍照创建相册") != null);

        // the camera screen opens on the host's one camera (it takes no pictures there)
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        answerPermissionScreens(RuntimeEnvironment.getApplication());
        tap(albums.getWindow().getDecorView(), "拍照创建相册");
        answerPermissionScreens(RuntimeEnvironment.getApplication());
        CustomCameraActivity camera = follow(CustomCameraActivity.class);
        settle();

        // two green photos as the camera screen leaves them: in the temporary album, then the album screen
        String dir = TempAlbumManager.getInstance().prepareTempAlbumDir();
        for (int i = 0; i < 2; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "car" + i + ".jpg"))) {
                Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                // Painting the photos GREEN lets the server's copy be recognised later by its
                // colour, not by the default picture.
                photo.eraseColor(GREEN);
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        AlbumUploadPicActivity.startFromLocal(camera, "2", "");
        AlbumUploadPicActivity album = follow(AlbumUploadPicActivity.class);
        settle();
        // Three cells: the two photos and the add tile.
        assertEquals(3, cells(album).size());

        // named: the local album record and its photos
        EditText name = album.getTitleBar().getEtCenter();
        name.setText("宝马X5");
        // Sending IME_ACTION_DONE commits the typed name; only then do the record and its count
        // exist, as the next lines check.
        album.onEditorAction(name, EditorInfo.IME_ACTION_DONE, null);
        // get(0) assumes that this album is the only local record.
        AlbumRecord record = TempAlbumManager.getInstance().listAlbums().get(0);
        assertEquals("宝马X5", record.getName());
        assertEquals(2, TempAlbumManager.getInstance().countPhotos(record.getId()));

        // a photo more from the phone's gallery, one taken away
        AlbumActivity gallery = pickFromGallery(album, 1);
        gallery.onRightClick();
        handBack(album, gallery);
        // 2 photos + 1 from the gallery = 3.
        assertEquals(3, TempAlbumManager.getInstance().countPhotos(record.getId()));
        settle();
        // and one shot with the album screen's camera tile (model 1)
        cells(album).get(cells(album).size() - 1).performClick();
        answerPermissionScreens(RuntimeEnvironment.getApplication());
        shootWithCameraTile();
        assertEquals(4, TempAlbumManager.getInstance().countPhotos(record.getId()));
        // Five cells: four photos and the add tile.
        assertEquals(5, cells(album).size());
        // Deleting the first cell's photo takes the count from 4 to 3.
        cells(album).get(0).findViewById(R.id.upload_cell_iv_del).performClick();
        assertEquals(3, TempAlbumManager.getInstance().countPhotos(record.getId()));

        // left, reopened from the list under its name, and uploaded from there: the server album
        // with the photos, the local record gone
        album.finish();
        waitFor(() -> find(albums.getWindow().getDecorView(), "宝马X5(3)") != null);
        tap(albums.getWindow().getDecorView(), "宝马X5(3)");
        album = follow(AlbumUploadPicActivity.class);
        settle();
        assertEquals("宝马X5", album.getTitleBar().getEtCenter().getText().toString());
        album.findViewById(R.id.upload_pic_btn_upload).performClick();
        // Three conditions mark the upload as done: the album is in the store, UploadAlbumPic.api
        // was requested three times (split with limit -1 gives 3 + 1 = 4 pieces), and
        // AddAlbumOK.api was requested.
        waitFor(() -> standIn("store?name=albums").contains("宝马X5"));
        waitFor(() -> standIn("requests").split("UploadAlbumPic.api", -1).length == 4);
        waitFor(() -> standIn("requests").contains("AddAlbumOK.api"));
        settle();
        // Reads the first album in the store; the earlier wait made sure the store contains this
        // name.
        JsonObject saved = new JsonParser().parse(standIn("store?name=albums")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("宝马X5", saved.get("name").getAsString());
        assertEquals(saved.toString(), 3, saved.getAsJsonArray("pics").size());
        // The photo at index 1 must carry an https URL, which the server set after receiving the
        // upload.
        assertTrue(saved.toString(), saved.getAsJsonArray("pics").get(1).getAsJsonObject().get("PictureUrl").getAsString().startsWith("https://"));
        // After a successful upload the local record is deleted.
        assertNull(TempAlbumManager.getInstance().loadAlbum(record.getId()));

        // listed with the server's albums, and deleted there
        album.finish();
        // (?s) lets . match line breaks, so the name may appear on any line after the
        // uploaded-albums heading.
        String uploaded = "(?s).*已上传相册.*宝马X5\\(3\\).*";
        waitFor(() -> AppRun.texts(albums.getWindow().getDecorView()).matches(uploaded));
        assertTrue(AppRun.texts(albums.getWindow().getDecorView()).matches(uploaded));

        // chosen to publish a car with: its pictures become the car's
        PublishAlbumListActivity.start(albums);
        PublishAlbumListActivity choose = follow(PublishAlbumListActivity.class);
        waitFor(() -> find(choose.getWindow().getDecorView(), "宝马X5(3)") != null);
        tap(choose.getWindow().getDecorView(), "宝马X5(3)");
        waitFor(choose::isFinishing);
        // Choosing the server album replaces the application's picture list with its three
        // pictures.
        assertEquals(3, CydeRixApplicationLike.getInstance().getPicList().size());

        // the server album shows the green photo the server got, not the default picture
        tap(albums.getWindow().getDecorView(), "宝马X5(3)");
        AlbumUploadPicActivity server = follow(AlbumUploadPicActivity.class);
        settle();
        assertNotNull(find(server.getWindow().getDecorView(), "宝马X5(3)"));
        ImageView first = cells(server).get(0).findViewById(R.id.upload_cell_iv_car);
        // The image loads asynchronously, so the test polls until the middle pixel is near GREEN;
        // the assert afterwards prints the colour in hex if it fails.
        waitFor(() -> near(shownInTheMiddle(first), GREEN));
        assertTrue(Integer.toHexString(shownInTheMiddle(first)), near(shownInTheMiddle(first), GREEN));
        server.onRightClick();
        // Confirms the delete dialog that onRightClick opened; the screen finishes and the album
        // leaves the store.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(server::isFinishing);
        assertFalse(standIn("store?name=albums").contains("宝马X5"));
    }

    /**
     * Channels 46, 125 and 50 in decimal; photos are painted with this colour and checked against
     * it after JPEG compression.
     */
    private static final int GREEN = Color.rgb(0x2E, 0x7D, 0x32);

    /** The colour a view shows in its middle, drawn once more after its fade-in has run. */
    public static int shownInTheMiddle(View view) {
        // The view must already be laid out: Bitmap.createBitmap throws for a width or height of
        // zero.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Advancing the main looper one second lets a fade-in finish; the second draw then shows
        // the final image over the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(new Canvas(shown));
        // The centre pixel, for example (100, 75) for a 200x150 view.
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether c is the colour of a photo taken (JPEG shifts it a little). */
    public static boolean near(int c, int colour) {
        // Sums the absolute differences of the three channels; for example (48, 124, 52) against
        // (46, 125, 50) gives 2 + 1 + 2 = 5, which is under 30 and so counts as near.
        return Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
                + Math.abs(Color.blue(c) - Color.blue(colour)) < 30;
    }

    /** A camera for the host (Robolectric has none until one is added). */
    private static void backCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /**
     * Collects only the UploadPicCellViewEnhance children of base_refresh_rv that are attached
     * right now, in order, so the add tile is last when it is shown.
     */
    private static List<View> cells(android.app.Activity album) {
        ViewGroup pics = album.findViewById(R.id.base_refresh_rv);
        List<View> cells = new java.util.ArrayList<>();
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildAt(i) instanceof UploadPicCellViewEnhance) {
                cells.add(pics.getChildAt(i));
            }
        }
        return cells;
    }
}
