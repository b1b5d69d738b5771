/*
 * A picture cell that uploads its picInfo and shows the result on uploadStateIcon, both inherited
 * from BaseUploadPicCellView. uploadPhoto adds order and album id from AlbumCache when the picture
 * is a saved local photo, registers this cell as the upload listener, and hands the job to
 * UploadManager. The start and completion callbacks change the icon through post. Completion also
 * records the upload state in AlbumCache and announces the outcome on the default EventBus.
 */
package com.cyderix.b2b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.db.AlbumEntity;
import com.cyderix.b2b.db.PhotoEntity;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.upload.listener.UploadStatusListener;
import com.cyderix.b2b.util.AlbumCache;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UploadPicCellViewEnhance extends BaseUploadPicCellView implements UploadStatusListener {
	
	public UploadPicCellViewEnhance(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadPicCellViewEnhance(Context context) {
		super(context);
	}

	/**
	 * 上传图片
	 */
	public void uploadPhoto() {
		if(picInfo != null){
			if(picInfo.isNeedUpload()){
				// A positive photo id marks a locally stored photo. Order and albumid are attached
				// only when both the photo and its album are found in AlbumCache; otherwise the
				// upload goes without these params.
				if(picInfo.getPhotoId() > 0) {//已存入本地的照片，带上排序和相册参数
					PhotoEntity photo = AlbumCache.getInstance().getPhoto(picInfo.getPhotoId());
					if(photo != null) {
						AlbumEntity album = AlbumCache.getInstance().getAlbum(photo.getAlbumId());
						if(album != null) {
							Map map = new HashMap<String, String>();
							map.put("order", photo.getOrder() + "");
							map.put("albumid", album.getAlbumId());
							picInfo.setParam(map);
						}
					}
				}
				// The listener is bound before the upload starts, so the start and completion
				// callbacks reach this cell.
				picInfo.bindUploadProgress(this);
				UploadManager.getInstance().upload(ReqManager.getInstance().getAlbumReqUploadPic(), picInfo);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// super handles the base cell's clicks first; tapping the state icon runs uploadPhoto
		// again.
		super.onClick(view);
		switch(view.getId()){
			case R.id.upload_cell_iv_upload_state:
				uploadPhoto();
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onUploadStart(String url, String serverPic) {
		// post runs the icon change on the UI thread through the view's message queue, whichever
		// thread reports the start.
		post(new Runnable() {
			@Override
			public void run() {
				uploadStateIcon.setVisibility(View.VISIBLE);
				uploadStateIcon.setImageResource(R.mipmap.img_upload);
				startUploadAnim();
			}
		});
	}
	
	@Override
	public void onProgress(long total, long current) {
		
	}
	
	@Override
	public void onComplete(int statusHttpCode, Object data) {
		if(picInfo != null) {
			final long pid = picInfo.getPhotoId();
			if(pid > 0) {
				// If isNeedUpload is still true after completion, the cache state is set to 2, a
				// false result event is posted and the fail icon is shown. Otherwise the state is
				// set to 1, the name, md5 and url are stored, a true result event is posted and
				// the icon is hidden.
				if(picInfo.isNeedUpload()){//需要上传
					AlbumCache.getInstance().setUploadState(pid, 2);
					EventBus.getDefault().post(new EntityEvent.EvenUploadResult(false));
					post(new Runnable() {
						@Override
						public void run() {
							uploadStateIcon.setVisibility(View.VISIBLE);
							uploadStateIcon.setImageResource(R.mipmap.ic_fail);
						}
					});
				}else {
					AlbumCache.getInstance().setUploadState(pid, 1);
					AlbumCache.getInstance().updatePhotoInfo(pid, 0, picInfo.getPictureName(), picInfo.getPictureMd5());
					AlbumCache.getInstance().updatePhotoUrl(pid, picInfo.getPictureUrl(false));
					EventBus.getDefault().post(new EntityEvent.EvenUploadResult(true));
					post(new Runnable() {
						@Override
						public void run() {
							uploadStateIcon.setVisibility(View.GONE);
						}
					});
				}
			} else {
				// Pictures without a local photo id touch neither the cache nor EventBus; only the
				// icon shows the outcome. The flag is captured as final so the posted Runnable can
				// read it.
				final boolean failed = picInfo.isNeedUpload();
				post(new Runnable() {
					@Override
					public void run() {
						if(failed) {
							uploadStateIcon.setVisibility(View.VISIBLE);
							uploadStateIcon.setImageResource(R.mipmap.ic_fail);
						} else {
							uploadStateIcon.setVisibility(View.GONE);
						}
					}
				});
			}
		}
	}
}
