/*
 * Presents a full-width popup of six share targets and turns a tap on one of them into this
 * class's integer share constant for ShareSelectListener. Each target view sends its click to
 * onClick, which maps the view id to the share library's media value. dispatchShare then maps that
 * value to the matching SHARE_ constant, calls the listener if one is set, and dismisses the
 * popup. A tap on the root view outside the targets also dismisses it.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyderix.b2b.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends PopupWindow implements View.OnClickListener {
	
	private Activity activity;
	private ShareSelectListener listener;
	/**
	 * Share type codes passed to onShareSelected, one for each target view.
	 */
	public static final int SHARE_WECHAT = 1;
	public static final int SHARE_WECHAT_CIRCLE = 2;
	public static final int SHARE_SMS = 3;
	public static final int SHARE_SINA = 4;
	public static final int SHARE_QQ = 5;
	public static final int SHARE_QZONE = 6;
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public SharePopup(Activity context) {
		super(context);
		this.activity = context;
		initView(activity);
	}
	
	/**
	 * 初始化布局
	 */
	private void initView(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.custom_board2, null);
		// A tap on the root view that no child button handles closes the popup without notifying
		// the listener.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.sms).setOnClickListener(this);
		view.findViewById(R.id.sina).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qq_zone).setOnClickListener(this);
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Semi-transparent dark background behind the content. This class never shows itself;
		// callers do that.
		setBackgroundDrawable(new ColorDrawable(0x55000000));
	}

	/**
	 * Ids without a case fall to the empty default, so they neither notify the listener nor
	 * dismiss the popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wechat://微信好友
			dispatchShare(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wechat_circle://微信朋友圈
			dispatchShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.sms://短信
			dispatchShare(SHARE_MEDIA.SMS);
			break;
		case R.id.sina://新浪微博
			dispatchShare(SHARE_MEDIA.SINA);
			break;
		case R.id.qq://QQ
			dispatchShare(SHARE_MEDIA.QQ);
			break;
		case R.id.qq_zone://QQ空间
			dispatchShare(SHARE_MEDIA.QZONE);
			break;
			default:
		}
	}
	
	/**
	 * Second step of the mapping from view id to media value to share constant. For example, the
	 * sms view yields SHARE_SMS, which is 3. Without a listener the popup still closes.
	 */
	private void dispatchShare(SHARE_MEDIA media){
		if(listener != null){
			if(media == SHARE_MEDIA.WEIXIN){
				listener.onShareSelected(SHARE_WECHAT);
			}else if(media == SHARE_MEDIA.WEIXIN_CIRCLE){
				listener.onShareSelected(SHARE_WECHAT_CIRCLE);
			}else if(media == SHARE_MEDIA.SMS){
				listener.onShareSelected(SHARE_SMS);
			}else if(media == SHARE_MEDIA.SINA){
				listener.onShareSelected(SHARE_SINA);
			}else if(media == SHARE_MEDIA.QQ){
				listener.onShareSelected(SHARE_QQ);
			}else if(media == SHARE_MEDIA.QZONE){
				listener.onShareSelected(SHARE_QZONE);
			}
		}
		dismiss();
	}
	
	public void setListener(ShareSelectListener listener){
		this.listener = listener;
	}
	
	/**
	 * Implementations receive one of the SHARE_ constants in onShareSelected.
	 */
	public interface ShareSelectListener{
		public void onShareSelected(int shareType);
		public void onMenuAction(int menuType);
	}
}
