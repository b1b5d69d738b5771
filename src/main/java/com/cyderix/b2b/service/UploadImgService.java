package com.cyderix.b2b.service;

import android.app.IntentService;
import android.content.Intent;

import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queue of album photos waiting for upload. With type 1 (HomeActivity, at start) it drops the
 * records of photos whose files are gone, then uploads each photo that waits (status 0, or 2 after
 * a failed upload) as the album does, and marks it as the album's cell does: 1 (uploaded, with the
 * server's name and md5) or 2 (failed).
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
                if (photo.getStatus() == 0 || photo.getStatus() == 2) {
                    EntityNetPic picture = new EntityNetPic();
                    picture.setLocalPath(photo.getPath());
                    picture.setUppId("" + photo.getId());
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("order", photo.getSortIndex() + "");
                    paramsMap.put("albumid", record.getOnlineId());
                    picture.setParam(paramsMap);
                    picture.bindUploadProgress(new PhotoResult(picture));
                    UploadManager.getInstance().upload(ReqManager.getInstance().getAlbumReqUploadPic(), picture);
                }
            }
        }
    }

    /** Marks the photo as UploadPicCellViewEnhance.onResult does. */
    private static final class PhotoResult implements ProgressCallback {
        private final EntityNetPic picture;

        PhotoResult(EntityNetPic picture) {
            this.picture = picture;
        }

        @Override public void onTip(String tip, String filePath) { }
        @Override public void onProgress(long progress, long total) { }

        @Override
        public void onResult(int flag, Object result) {
            long pid = picture.getPhotoId();
            if (picture.isNeedUpload()) {
                TempAlbumManager.getInstance().setPhotoStatus(pid, 2);
            } else {
                TempAlbumManager.getInstance().setPhotoStatus(pid, 1);
                TempAlbumManager.getInstance().updatePhoto(pid, 0, picture.getPictureName(), picture.getPictureMd5());
                TempAlbumManager.getInstance().setPhotoTitle(pid, picture.getPictureUrl(false));
            }
        }
    }
}
