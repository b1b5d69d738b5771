/*
 * Shows a centered toast built from an inflated layout, with an optional icon and an
 * HTML-formatted message. getInstance creates one instance on first call from the application
 * context and reuses it afterwards. initView stores the views in static fields, so showToast
 * relies on that instance existing.
 */
package com.cyderix.commonlib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderix.commonlib.R;

/**
 * 自定义Toast
 */
public class CustomToast extends Toast {

	/**
	 * Static, and filled only by the private constructor's initView, which runs once through
	 * getInstance.
	 */
	private static TextView messageView;
	private static ImageView flagView;
	private Context context;
	private static CustomToast instance;

	private CustomToast(Context context) {
		super(context.getApplicationContext());
		this.context = context.getApplicationContext();
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_content_view, null);
		messageView = (TextView) layout.findViewById(R.id.toast_tv_msg);
		flagView = (ImageView) layout.findViewById(R.id.toast_iv_flag);
		setView(layout);
	}

	/**
	 * 获取自定义Toast实例(建议调用)
	 *
	 * @param context
	 * @return 以及初始化完毕的实例
	 */
	public static CustomToast getInstance(Context context) {
		if (instance == null) {
			instance = new CustomToast(context);
		}
		return instance;
	}

	/**
	 * 显示
	 *
	 * @param message Toast提示消息
	 * @param resId   左边的图标的资源Id
	 */
	public void showToast(String message, int resId) {
		// An empty message hides the text view, but the message is still passed through
		// Html.fromHtml.
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		messageView.setText(Html.fromHtml(message));

		// A resId of 0 or less hides the icon; this is how the one-argument overload, which passes
		// -1, shows text only.
		flagView.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
		if (resId > 0) {
			flagView.setImageResource(resId);
		}
		instance.setGravity(Gravity.CENTER, 0, 0);

		instance.show();
	}

	public void showToast(String toastDefaultMsg) {
		showToast(toastDefaultMsg, -1);
	}

}
