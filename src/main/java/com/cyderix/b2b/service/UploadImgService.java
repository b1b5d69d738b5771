package com.cyderix.b2b.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.b2b.uploadimage.listener.base.UploadTask;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The queue of album photos waiting for upload. With type 1 (HomeActivity, at start) it drops the
 * records of photos whose files are gone, then uploads each photo that holds an upload address but
 * is not uploaded yet (status 1) and marks it uploaded (status 2) when the server accepts it.
 */
public class UploadImgService extends IntentService {
    public static final int TYPE_RESUME = 1;

    public UploadImgService() {
        super("UploadImgService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getIntExtra("type", 0) != TYPE_RESUME || UploadManager.getInstance() == null) {
            return;
        }
        TempAlbumManager albums = TempAlbumManager.getInstance();
        albums.removeMissingPhotos();
        List<AlbumRecord> records = albums.listAlbums();
        if (records == null) {
            return;
        }
        for (AlbumRecord record : records) {
            List<AlbumPhoto> photos = albums.listPhotosOfAlbum(record.getId());
            if (photos == null) continue;
            for (AlbumPhoto photo : photos) {
                if (photo.getStatus() == 1 && !TextUtils.isEmpty(photo.getServerUrl())) {
                    UploadManager.getInstance().upload(photo.getServerUrl(), new PhotoTask(photo));
                }
            }
        }
    }

    private static final class PhotoTask implements UploadTask {
        private final AlbumPhoto photo;
        private ProgressCallback progress;

        PhotoTask(AlbumPhoto photo) {
            this.photo = photo;
        }

        @Override public Map<String, String> getReqParam() { return Collections.emptyMap(); }
        @Override public String getUploadFilePath() { return photo.getPath(); }
        @Override public boolean isNeedUpload() { return true; }
        @Override public ProgressCallback getUploadProgress() { return progress; }
        @Override public void bindUploadProgress(ProgressCallback callback) { progress = callback; }

        @Override
        public int doResult(int flag, String resultMsg, Object returnObj) {
            if (flag == 0) {
                TempAlbumManager.getInstance().setPhotoStatus(photo.getId(), 2);
            }
            return flag;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PhotoTask && ((PhotoTask) o).photo.getId().equals(photo.getId());
        }

        @Override
        public int hashCode() {
            return photo.getId().hashCode();
        }
    }
}
