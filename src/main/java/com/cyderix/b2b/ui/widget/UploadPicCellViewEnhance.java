/*
 * Picture cell that uploads its photo to an album and records the outcome in the local temporary
 * album store. uploadPic attaches album parameters taken from the stored photo and album records,
 * registers the cell as the progress callback and queues the picture with UploadManager; onTip and
 * onResult are then called back on this cell. Both callbacks change views only through post, so
 * that UI work runs on the view's thread. onResult writes the photo status through
 * TempAlbumManager and posts an EntityEvent.EvenUploadResult on the default EventBus.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示,编辑图片载体
 */
public class UploadPicCellViewEnhance extends UploadPicCell implements ProgressCallback {
    public UploadPicCellViewEnhance(Context context) {
        super(context);
    }

    public UploadPicCellViewEnhance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing unless a picture is set and still flagged as needing upload. Album parameters
     * are attached only when the photo id is positive and both the photo and its album record are
     * found; otherwise the picture is uploaded without them.
     */
    public void uploadPic() {
        if (picture != null && picture.isNeedUpload()) {
            if (picture.getPhotoId() > 0) {
                AlbumPhoto albumPhoto = TempAlbumManager.getInstance().loadPhoto(picture.getPhotoId());
                if (albumPhoto != null) {
                    AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumPhoto.getAlbumId());
                    if (albumRecord != null) {
                        Map<String, String> paramsMap = new HashMap<>();
                        // The sort index is sent as a string, e.g. index 3 becomes "3"; albumid is
                        // the album's online id, not the local album id.
                        paramsMap.put("order", albumPhoto.getSortIndex() + "");
                        paramsMap.put("albumid", albumRecord.getOnlineId());
                        picture.setParam(paramsMap);
                    }
                }
            }

            // Binding before queuing the upload makes this cell receive onTip and onResult for
            // this picture.
            picture.bindUploadProgress(this);
            UploadManager.getInstance().upload(ReqManager.getInstance().getAlbumReqUploadPic(), picture);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the state icon starts the upload again, after super.onClick has handled the
            // click.
            case R.id.upload_cell_iv_upload_state:
                uploadPic();
                break;
        }
    }

    @Override
    public void onProgress(long current, long max) {

    }

    @Override
    public void onTip(String text, String statusJson) {
        post(new Runnable() {
            @Override
            public void run() {
                stateView.setVisibility(VISIBLE);
                stateView.setImageResource(R.mipmap.img_upload);
                startProgressAnimation();
            }
        });
    }


    @Override
    public void onResult(int status, Object result) {
        // Success or failure is chosen by whether the picture still reports isNeedUpload, not by
        // status. Nothing is recorded for a picture without a positive photo id.
        if (picture != null) {
            long pid = picture.getPhotoId();
            if (pid > 0) {
                if (picture.isNeedUpload()) {
                    //上传失败更改图片状态
                    TempAlbumManager.getInstance().setPhotoStatus(pid, 2);
                    //更新相册
                    EventBus.getDefault().post(new EntityEvent.EvenUploadResult(false));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stateView.setVisibility(VISIBLE);
                            stateView.setImageResource(R.mipmap.ic_fail);
                        }
                    });
                } else {
                    //上传成功更改图片状态
                    TempAlbumManager.getInstance().setPhotoStatus(pid, 1);
                    // On success the stored photo gets the uploaded picture's name and MD5, and
                    // its title is set to the URL returned by getPictureUrl(false).
                    TempAlbumManager.getInstance().updatePhoto(pid, 0, picture.getPictureName(), picture.getPictureMd5());
                    TempAlbumManager.getInstance().setPhotoTitle(pid, picture.getPictureUrl(false));
                    //更新相册
                    EventBus.getDefault().post(new EntityEvent.EvenUploadResult(true));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stateView.setVisibility(GONE);
                        }
                    });
                }
            }
        }
    }
}
