package com.cyderix.b2b.service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyderix.b2b.BuildInfo;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.tinker.TinkerHelper;
import com.cyderix.b2b.engine.util.tinker.TinkerManager;
import com.cyderix.b2b.engine.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.ui.feature.index.AppRun;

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

    /** Statuses as the album's cell sets them: 0 new, 1 uploaded (its md5 as serverUrl), 2 failed. */
    @Test
    public void uploadServiceSendsWaitingPhotosAndMarksThemUploaded() throws Exception {
        TempAlbumManager albums = TempAlbumManager.getInstance();
        albums.prepareTempAlbumDir();
        long albumId = albums.createAlbum("展厅");
        long[] ids = albums.addPhotos(albumId, Arrays.asList(picture("car1.jpg"), picture("car2.jpg")));
        long waiting = ids[0];
        long uploaded = ids[1];
        albums.setPhotoStatus(uploaded, 1);
        albums.updatePhoto(uploaded, 0, "pic0.jpg", "0cc175b9c0f1b6a831c399e269772661");
        String before = AppRun.standIn("store?name=pictures");

        Robolectric.buildIntentService(UploadImgService.class, new Intent().putExtra("type", 1)).handleIntent();
        AppRun.waitFor(() -> albums.loadPhoto(waiting).getStatus() == 1);

        AlbumPhoto photo = albums.loadPhoto(waiting);
        assertEquals(1, photo.getStatus());
        String after = AppRun.standIn("store?name=pictures");
        assertTrue("the stand-in holds the picture by its md5", after.contains(photo.getServerUrl()));
        assertFalse(before.contains(photo.getServerUrl()));
        assertEquals("only the waiting photo was sent", before.split("\"md5\"").length + 1, after.split("\"md5\"").length);
        assertEquals(1, albums.loadPhoto(uploaded).getStatus());
    }
}
