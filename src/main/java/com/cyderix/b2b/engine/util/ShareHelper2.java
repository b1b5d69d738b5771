/*
 * Wraps the Umeng share SDK behind one static instance: initialize must run before getInstance
 * returns anything but null, and the constructor ties SDK logging to the app's debug flag.
 * showSharePopup shows the SharePopup at the bottom of the activity window. The two share methods
 * build a web link with a thumbnail and send it, choosing per platform which pieces (link, image,
 * text) are attached and how the title and description are combined.
 */
package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.cyderix.b2b.ui.widget.SharePopup;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.io.File;

public class ShareHelper2 {

	private static ShareHelper2 instance = null;
	private Context context;

	private ShareHelper2(Context context) {
		this.context = context;
		// Umeng's log output follows the same debug switch as the toast helper.
		Log.LOG = ToastUtils.isDebug;
		setup();
	}

	private void setup() {

	}

	/**
	 * Creates the instance only on the first successful call; returns false if construction
	 * throws, and true on every later call once an instance exists.
	 */
	public synchronized static boolean initialize(Context context) {
		boolean flag = true;
		if (instance == null) {
			try {
				instance = new ShareHelper2(context);
			} catch (Exception e) {
				flag = false;
			}
		}

		return flag;
	}

	public static void release() {
		if (instance == null) {
		}
	}

	public final static synchronized ShareHelper2 getInstance() {
		return instance;
	}

	public void showSharePopup(Activity activity,
							   SharePopup.ShareSelectListener listener) {
		SharePopup popup = new SharePopup(activity);
		if (listener != null)
			popup.setListener(listener);
		// Anchored on the decor view at the bottom with no offset, so the popup sits at the
		// window's bottom edge.
		popup.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);

	}

	public void shareWebWithFilePath(Activity activity, String webTitle, String webDescription, String shareMessage,
									 String url, String thumbUrl, SHARE_MEDIA share_media,
									 UMShareListener umShareListener) {
		UMWeb web = new UMWeb(url);
		// thumbUrl is read as a local file path, not as a URL.
		UMImage image = new UMImage(activity, new File(thumbUrl));
		web.setThumb(image);

		if (share_media == SHARE_MEDIA.WEIXIN) {
			web.setTitle(webTitle);
			web.setDescription(webDescription);
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			// Moments shows the combined title and description in both fields.
			web.setTitle(webTitle + " " + webDescription);
			web.setDescription(webTitle + " " + webDescription);
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();
		} else if (share_media == SHARE_MEDIA.SINA) {
			web.setTitle(shareMessage);
			// SINA gets only the image and the message text; the link itself is not attached.
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withMedia(image).withText(shareMessage).share();
		} else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
			web.setTitle(webTitle + " " + webDescription);
			web.setDescription(webDescription);
			// QQ and QZONE receive only the link card, without an extra image or text.
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withMedia(web).share();
		} else if (share_media == SHARE_MEDIA.SMS) {
			// SMS sends only the message text.
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withText(shareMessage).share();
		} else {
			// Any other platform gets the link, the image as extra and the text, as WEIXIN does.
			new ShareAction(activity).setPlatform(share_media)
					.setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();
		}
	}

	public void shareWebWithThumb(Activity activity, String webTitle, String webDescription, String shareMessage,
								  String url, Object thumb, SHARE_MEDIA shareMedia,
								  UMShareListener umShareListener) {

		UMWeb web = new UMWeb(url);
		UMImage image = null;
		// 缩略图可以是文件路径或资源 id
		if (thumb != null) {
			if (thumb instanceof String) {
				image = new UMImage(activity, new File((String) thumb));
				web.setThumb(image);
			} else if (thumb instanceof Integer) {
				image = new UMImage(activity, (Integer) thumb);
				web.setThumb(image);
			}

		}

		if (shareMedia == SHARE_MEDIA.WEIXIN) {
			web.setTitle(webTitle);
			web.setDescription(webDescription);
			new ShareAction(activity).setPlatform(shareMedia)
					.setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();
		} else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
			web.setTitle(webTitle + " " + webDescription);
			web.setDescription(webTitle + " " + webDescription);
			new ShareAction(activity).setPlatform(shareMedia)
					.setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();
		} else if (shareMedia == SHARE_MEDIA.SINA) {
			web.setTitle(shareMessage);
			new ShareAction(activity).setPlatform(shareMedia).setCallback(umShareListener).withMedia(image).withText(shareMessage).share();
		} else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
			web.setTitle(webTitle + " " + webDescription);
			web.setDescription(webDescription);
			new ShareAction(activity).setPlatform(shareMedia)
					.setCallback(umShareListener).withMedia(web).share();
		} else if (shareMedia == SHARE_MEDIA.SMS) {
			new ShareAction(activity).setPlatform(shareMedia).setCallback(umShareListener).withText(shareMessage).share();
		} else {
			new ShareAction(activity).setPlatform(shareMedia).setCallback(umShareListener).withMedia(web).withExtra(image).withText(shareMessage).share();

		}
		
	}

}
