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
import com.cyderix.b2b.net.entity.resp.ReqManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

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

    @Test
    public void uploadServiceSendsWaitingPhotosAndMarksThemUploaded() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        TempAlbumManager albums = TempAlbumManager.getInstance();
        albums.prepareTempAlbumDir();
        long albumId = albums.createAlbum("展厅");
        long photoId = albums.addPhotos(albumId, Collections.singletonList(picture.getPath()))[0];
        albums.updatePhoto(photoId, 0, "车头", ReqManager.getInstance().getReqlUploadPic());
        albums.setPhotoStatus(photoId, 1);

        Robolectric.buildIntentService(UploadImgService.class, new Intent().putExtra("type", 1)).handleIntent();
        AlbumPhoto photo = albums.loadPhoto(photoId);
        for (int i = 0; i < 50 && photo.getStatus() != 2; i++) {
            Thread.sleep(100);
            photo = albums.loadPhoto(photoId);
        }
        assertEquals(2, photo.getStatus());
    }
}
