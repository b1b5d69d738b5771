package com.cyderix.b2b.service;

import android.app.IntentService;
import android.content.Intent;

import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAddAlbum;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queue of album photos waiting for upload. With type 1 (HomeActivity, at start) it drops the
 * records of photos whose files are gone, then, in each album the server already has (an online id),
 * uploads each photo that waits (status 0, or 2 after a failed upload) as the album does, and marks
 * it as the album's cell does: 1 (uploaded, with the server's name and md5) or 2 (failed). An album
 * left with no photo waiting is finished as its screen does (AlbumUploadPicActivity.addAlbumOnline):
 * the server gets the photo summary, the local record goes. Albums never sent wait for their screen.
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
            if (photos == null || !albums.hasAlbumFile(record.getId())) continue;
            for (AlbumPhoto photo : photos) {
                if (photo.getStatus() == 0 || photo.getStatus() == 2) {
                    EntityNetPic picture = new EntityNetPic();
                    picture.setLocalPath(photo.getPath());
                    picture.setUppId("" + photo.getId());
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("order", photo.getSortIndex() + "");
                    paramsMap.put("albumid", record.getOnlineId());
                    picture.setParam(paramsMap);
                    picture.bindUploadProgress(new PhotoResult(picture, record.getId()));
                    UploadManager.getInstance().upload(ReqManager.getInstance().getAlbumReqUploadPic(), picture);
                }
            }
        }
    }

    /** Marks the photo as UploadPicCellViewEnhance.onResult does. */
    private static final class PhotoResult implements ProgressCallback {
        private final EntityNetPic picture;
        private final long albumId;

        PhotoResult(EntityNetPic picture, long albumId) {
            this.picture = picture;
            this.albumId = albumId;
        }

        @Override public void onTip(String tip, String filePath) { }
        @Override public void onProgress(long progress, long total) { }

        @Override
        public void onResult(int flag, Object result) {
            // uploads answer on several threads: one at a time, so that only the last one finishes the album
            synchronized (PhotoResult.class) {
                markPhoto();
                if (TempAlbumManager.getInstance().countPendingPhotos(albumId) == 0) {
                    addAlbumOnline(albumId);
                }
            }
        }

        private void markPhoto() {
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

    private static void addAlbumOnline(final long albumId) {
        AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumId);
        if (albumRecord != null) {
            ReqManager.getInstance().reqAddAlbumOk(new HttpCallbacks.ResponseCallback<RespAddAlbum>() {
                @Override
                public void onSuccess(RespAddAlbum respAddAlbum) {
                    if (respAddAlbum.getResult() != null) {
                        TempAlbumManager.getInstance().deleteAlbum(albumId);
                    }
                }

                @Override
                public void onFailure(RespAddAlbum respAddAlbum) {
                }
            }, albumRecord.getOnlineId(), TempAlbumManager.getInstance().buildPhotoSummary(albumId));
        }
    }
}
