package com.cyderix.b2b.service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.BuildInfo;
import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.tinker.TinkerHelper;
import com.cyderix.b2b.engine.util.tinker.TinkerManager;
import com.cyderix.b2b.engine.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAddAlbum;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.publish.album.AlbumUploadPicActivity;
import com.cyderix.b2b.ui.feature.publish.album.CarAlbumListActivity;
import com.cyderix.b2b.ui.widget.UploadPicCellViewEnhance;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patch service asks for a patch; the keep-alive and upload services. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void grayServiceRunsInTheForeground() {
        // create, then one start command with flags 0 and start id 1.
        GrayService service = Robolectric.buildService(GrayService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The service must still be foreground after the command returns.
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void patchServiceAsksTheServerForThisVersionsPatch() throws Exception {
        // Precondition: Tinker must be ready for the service's request to be checked.
        assertTrue(TinkerHelper.isTinkerReady());
        // handleIntent runs the service's work synchronously on the test thread, so the request is
        // already logged when it returns.
        Robolectric.buildIntentService(PatchDownLoadService.class, new Intent()).handleIntent();
        String seen = new OkHttpClient().newCall(new Request.Builder()
                .url("https://biz.carmarket.example/__standin/requests").build()).execute().body().string();
        assertTrue(seen.contains("GET appdealerapi.cardealer.example/patch/" + BuildInfo.tinkerVersionName + "/patch_signed.apk"));
        // the stand-in has no patch: nothing is handed to Tinker
        assertFalse(TinkerManager.getInstance(RuntimeEnvironment.getApplication())
                .downloadPatch(RuntimeEnvironment.getApplication()));
    }

    /**
     * Writes a 40x30 JPEG at quality 80 into the cache directory and returns its path; the same
     * name overwrites the earlier file.
     */
    private static String picture(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return picture.getPath();
    }

    /**
     * Statuses as the album's cell sets them: 0 new, 1 uploaded, 2 failed. The album's upload stopped
     * once its screen had made the server album and sent the first photo: the waiting photos join it,
     * and the album, all uploaded, is finished as its screen does (the local record dropped). An album
     * never sent stays local with its photos waiting for its own 立即上传.
     */
    @Test
    public void uploadServiceSendsWaitingPhotosAndFinishesTheAlbum() throws Exception {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000141");
        TempAlbumManager albums = TempAlbumManager.getInstance();
        albums.prepareTempAlbumDir();
        long albumId = albums.createAlbum("展厅");
        // addPhotos returns ids in the order of the paths; [0] is car1, kept to follow its upload
        // status.
        long uploaded = albums.addPhotos(albumId, Arrays.asList(picture("car1.jpg")))[0];
        // car2 and car3 stay waiting (status 0) until the service sends them.
        albums.addPhotos(albumId, Arrays.asList(picture("car2.jpg"), picture("car3.jpg")));
        ReqManager.getInstance().reqAddAlbum(new HttpCallbacks.ResponseCallback<RespAddAlbum>() {
            @Override
            public void onSuccess(RespAddAlbum added) {
                // On success the local album is renamed to the server's album id, which links the
                // local record to the server album.
                albums.renameAlbum(albumId, added.getResult().getAlbumid());
            }

            @Override
            public void onFailure(RespAddAlbum added) {
            }
        }, "展厅", "3");
        // The callback runs later, so the test waits until the rename shows in the album's file.
        AppRun.waitFor(() -> albums.hasAlbumFile(albumId));
        EntityNetPic first = new EntityNetPic();
        first.setLocalPath(albums.loadPhoto(uploaded).getPath());
        // uppId is the local photo id as a string, so the cell's upload updates that photo's
        // record.
        first.setUppId("" + uploaded);
        UploadPicCellViewEnhance cell = new UploadPicCellViewEnhance(home);
        cell.setData(first, 80);
        cell.uploadPic();
        // Status 1 means uploaded, as set by the cell.
        AppRun.waitFor(() -> albums.loadPhoto(uploaded).getStatus() == 1);
        // After upload the photo's title holds its server URL, used below to check order in the
        // server album.
        String firstUrl = albums.loadPhoto(uploaded).getTitle();
        albums.prepareTempAlbumDir();
        long neverSent = albums.createAlbum("待发送");
        // This album gets no server album, so the service must leave it and its two photos local.
        albums.addPhotos(neverSent, Arrays.asList(picture("car4.jpg"), picture("car5.jpg")));
        String before = AppRun.standIn("store?name=pictures");

        // Uploads started here may finish after handleIntent returns, hence the wait for the album
        // to be dropped.
        Robolectric.buildIntentService(UploadImgService.class, new Intent().putExtra("type", 1)).handleIntent();
        AppRun.waitFor(() -> albums.loadAlbum(albumId) == null);

        assertNull("the finished album leaves the local albums", albums.loadAlbum(albumId));
        assertEquals(0, albums.countPhotos(albumId));
        String after = AppRun.standIn("store?name=pictures");
        // split yields one more piece than there are "md5" keys, so two new pictures add two
        // pieces: with 1 stored picture, before gives 2 pieces and after gives 4.
        assertEquals("only the waiting photos were sent", before.split("\"md5\"").length + 2, after.split("\"md5\"").length);

        // the server album holds all three in the album's order, and its screen shows them
        JsonArray sent = new JsonParser().parse(after).getAsJsonArray();
        // Slots 0 to 3 by order; the two photos sent by the service are expected at orders 2 and
        // 3.
        String[] urls = new String[4];
        for (JsonElement pic : sent) {
            // Only pictures with an order whose url is not in the snapshot, which are the ones the
            // service just sent.
            if (pic.getAsJsonObject().has("order") && !before.contains(pic.getAsJsonObject().get("url").getAsString())) {
                urls[pic.getAsJsonObject().get("order").getAsInt()] = pic.getAsJsonObject().get("url").getAsString();
            }
        }
        String shown = AppRun.standIn("store?name=albums");
        assertTrue(shown, urls[2] != null && urls[3] != null);
        // The first photo's URL, then urls[2], then urls[3] must appear in that order in the album
        // store, so the album's order is kept.
        assertTrue(shown, shown.indexOf(firstUrl) > 0 && shown.indexOf(firstUrl) < shown.indexOf(urls[2])
                && shown.indexOf(urls[2]) < shown.indexOf(urls[3]));
        CarAlbumListActivity.start(home);
        CarAlbumListActivity list = AppRun.follow(CarAlbumListActivity.class);
        // The list shows each album as name(count); 展厅(3) appears once the three server photos are
        // loaded.
        AppRun.waitFor(() -> AppRun.texts(list.getWindow().getDecorView()).contains("展厅(3)"));
        String texts = AppRun.texts(list.getWindow().getDecorView());
        // The never-sent album is listed before the 已上传相册 header, among the local albums.
        assertTrue("the album never sent is local: " + texts, texts.indexOf("待发送(2)") >= 0 && texts.indexOf("待发送(2)") < texts.indexOf("已上传相册"));
        assertEquals("its photos still wait", 2, albums.countPendingPhotos(neverSent));
        // The uploaded album shows under the header and exactly once, since indexOf equals
        // lastIndexOf.
        assertTrue("once, under 已上传相册: " + texts, texts.indexOf("已上传相册") >= 0
                && texts.indexOf("展厅(3)") > texts.indexOf("已上传相册") && texts.indexOf("展厅(3)") == texts.lastIndexOf("展厅(3)"));
        View row = null;
        ViewGroup rows = list.findViewById(R.id.base_refresh_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Keeps the last row whose views hold 展厅(3); earlier matches are overwritten.
            row = AppRun.find(rows.getChildAt(i), "展厅(3)") != null ? rows.getChildAt(i) : row;
        }
        row.performClick();
        AlbumUploadPicActivity server = AppRun.follow(AlbumUploadPicActivity.class);
        ViewGroup pics = server.findViewById(R.id.base_refresh_rv);
        // The screen loads its photos asynchronously, so the test waits until three cells are
        // shown.
        AppRun.waitFor(() -> cells(pics) == 3);
        assertEquals(3, cells(pics));
    }

    /**
     * Counts only direct children that are photo cells, so other items in the list are not
     * counted.
     */
    private static int cells(ViewGroup pics) {
        int count = 0;
        for (int i = 0; i < pics.getChildCount(); i++) {
            count += pics.getChildAt(i) instanceof UploadPicCellViewEnhance ? 1 : 0;
        }
        return count;
    }
}
