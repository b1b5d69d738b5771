package com.cyderix.b2b.service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.BuildInfo;
import com.cyderix.b2b.R;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.tinker.TinkerHelper;
import com.cyderix.b2b.engine.util.tinker.TinkerManager;
import com.cyderix.b2b.engine.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAddAlbum;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.publish.album.AlbumUploadPicActivity;
import com.cyderix.b2b.ui.feature.publish.album.CarAlbumListActivity;
import com.cyderix.b2b.ui.widget.UploadPicCellViewEnhance;
import com.cyderix.commonlib.net.HttpCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A12 the patch service asks for a patch, A14 the keep-alive and upload services. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void grayServiceRunsInTheForeground() {
        GrayService service = Robolectric.buildService(GrayService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void patchServiceAsksTheServerForThisVersionsPatch() throws Exception {
        assertTrue(TinkerHelper.isTinkerReady());
        Robolectric.buildIntentService(PatchDownLoadService.class, new Intent()).handleIntent();
        String seen = new OkHttpClient().newCall(new Request.Builder()
                .url("https://biz.carmarket.example/__standin/requests").build()).execute().body().string();
        assertTrue(seen.contains("GET appdealerapi.cardealer.example/patch/" + BuildInfo.tinkerVersionName + "/patch_signed.apk"));
        // the stand-in has no patch: nothing is handed to Tinker
        assertFalse(TinkerManager.getInstance(RuntimeEnvironment.getApplication())
                .downloadPatch(RuntimeEnvironment.getApplication()));
    }

    private static String picture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return picture.getPath();
    }

    /**
     * Statuses as the album's cell sets them: 0 new, 1 uploaded (its md5 as serverUrl), 2 failed. The
     * album's upload stopped once its screen had made the server album: the waiting photos join it.
     */
    @Test
    public void uploadServiceSendsWaitingPhotosAndMarksThemUploaded() throws Exception {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000141");
        TempAlbumManager albums = TempAlbumManager.getInstance();
        albums.prepareTempAlbumDir();
        long albumId = albums.createAlbum("展厅");
        long uploaded = albums.addPhotos(albumId, Arrays.asList(picture("car1.jpg")))[0];
        long[] waiting = albums.addPhotos(albumId, Arrays.asList(picture("car2.jpg"), picture("car3.jpg")));
        albums.setPhotoStatus(uploaded, 1);
        albums.updatePhoto(uploaded, 0, "pic0.jpg", "0cc175b9c0f1b6a831c399e269772661");
        ReqManager.getInstance().reqAddAlbum(new HttpCallbacks.ResponseCallback<RespAddAlbum>() {
            @Override
            public void onSuccess(RespAddAlbum added) {
                albums.renameAlbum(albumId, added.getResult().getAlbumid());
            }

            @Override
            public void onFailure(RespAddAlbum added) {
            }
        }, "展厅", "3");
        AppRun.waitFor(() -> albums.hasAlbumFile(albumId));
        String before = AppRun.standIn("store?name=pictures");

        Robolectric.buildIntentService(UploadImgService.class, new Intent().putExtra("type", 1)).handleIntent();
        AppRun.waitFor(() -> albums.loadPhoto(waiting[0]).getStatus() == 1 && albums.loadPhoto(waiting[1]).getStatus() == 1);

        String after = AppRun.standIn("store?name=pictures");
        for (long id : waiting) {
            AlbumPhoto photo = albums.loadPhoto(id);
            assertEquals(1, photo.getStatus());
            assertTrue("the stand-in holds the picture by its md5", after.contains(photo.getServerUrl()));
            assertFalse(before.contains(photo.getServerUrl()));
        }
        assertEquals("only the waiting photos were sent", before.split("\"md5\"").length + 2, after.split("\"md5\"").length);
        assertEquals(1, albums.loadPhoto(uploaded).getStatus());

        // the server album holds them in the album's order, and its screen shows them
        String shown = AppRun.standIn("store?name=albums");
        String second = albums.loadPhoto(waiting[0]).getTitle();
        String third = albums.loadPhoto(waiting[1]).getTitle();
        assertTrue(shown, shown.indexOf(second) > 0 && shown.indexOf(second) < shown.indexOf(third));
        CarAlbumListActivity.start(home);
        CarAlbumListActivity list = AppRun.follow(CarAlbumListActivity.class);
        AppRun.waitFor(() -> AppRun.texts(list.getWindow().getDecorView()).split("展厅\\(3\\)").length == 3);
        View row = null;
        ViewGroup rows = list.findViewById(R.id.base_refresh_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            row = AppRun.find(rows.getChildAt(i), "展厅(3)") != null ? rows.getChildAt(i) : row;
        }
        row.performClick();
        AlbumUploadPicActivity server = AppRun.follow(AlbumUploadPicActivity.class);
        ViewGroup pics = server.findViewById(R.id.base_refresh_rv);
        AppRun.waitFor(() -> cells(pics) == 2);
        assertEquals(2, cells(pics));
    }

    private static int cells(ViewGroup pics) {
        int count = 0;
        for (int i = 0; i < pics.getChildCount(); i++) {
            count += pics.getChildAt(i) instanceof UploadPicCellViewEnhance ? 1 : 0;
        }
        return count;
    }
}
