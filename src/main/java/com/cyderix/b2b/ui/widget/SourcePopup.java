/*
 * Drops a panel of destinations for one car listing down below the host activity's title bar: the
 * jd, wechat and web pages, plus a separate app. The constructor stores the listing id and the
 * three URLs and builds the view once, reading the login info to decide whether the jd row is
 * active. toggle shows or hides the panel. Each tap reports an analytics event, opens the
 * destination when its URL or id is non-empty, and then dismisses the panel.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppUpdateManager;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.ui.feature.WebViewActivity;

/**
 * 用于展示车源详情页的子页面列表
 */
public class SourcePopup extends PopupWindow implements View.OnClickListener{

	/**
	 * Host activity. It supplies the title bar anchor, starts the destination activities and shows
	 * the install prompt.
	 */
	private CustomBaseActivity activity;
	private String carId;
	private String jdUrl;
	private String webUrl;
	private String wechatUrl;

	/**
	 * jdUrl, wechatUrl and webUrl are the pages behind the matching rows, and carId feeds the app
	 * link. All four stay fixed for the life of this popup.
	 */
	public SourcePopup(CustomBaseActivity context,String carId, String webUrl, String wechatUrl,
					   String jdUrl) {
		super(context);
		this.activity = context;
		this.carId = carId;
		this.webUrl = webUrl;
		this.wechatUrl = wechatUrl;
		this.jdUrl = jdUrl;
		initView(activity);
	}
	
	/**
	 * Anchors below getTitleBar each time it opens, so the host must provide a title bar view.
	 */
	public void toggle() {
		if (!isShowing()) {
			showAsDropDown(activity.getTitleBar());
		} else {
			dismiss();
		}
	}
	
	private void initView(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.custom_board, null);
		ButterKnife.findById(view,R.id.tv_cacle_btn).setOnClickListener(this);
		ButterKnife.findById(view,R.id.wechat).setOnClickListener(this);
		ButterKnife.findById(view,R.id.app).setOnClickListener(this);
		ButterKnife.findById(view,R.id.web).setOnClickListener(this);
		//判断用户是否是京东车商，是则启用京东选项
		TextView jdName = ButterKnife.findById(view,R.id.tv_jd_name);
		ImageView jdIcon = ButterKnife.findById(view,R.id.iv_jd_icon);
		// The jd row gets a click listener only when the logged-in account's isjddealer value is
		// "1". Otherwise it is drawn greyed out and taps on it do nothing. With no login info or
		// account content, the row keeps its layout defaults and stays unwired.
		EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
		if (info != null) {
			EntityLoginInfo.EntityAccountContent accountContent = info.getAccountContent();
			if (accountContent != null) {
				if (!TextUtils.isEmpty(accountContent.getIsjddealer()) && "1".equals(accountContent.getIsjddealer())) {
					ButterKnife.findById(view,R.id.jd).setOnClickListener(this);
					jdName.setText("京东");
					jdName.setTextColor(context.getResources().getColor(R.color.gray));
					jdIcon.setImageResource(R.mipmap.icon_jd);
				} else {
					jdName.setText("京东");
					jdName.setTextColor(context.getResources().getColor(R.color.gray_7));
					jdIcon.setImageResource(R.mipmap.icon_jd_grey);
				}
			}
		}
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0x77000000));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jd:
			// Each row reports its own event id before acting, whether or not the destination
			// opens.
			EventReporter.onEvent(activity, "2_1_3_7");
			// An empty jdUrl skips opening the page, but the popup still closes.
			if(!TextUtils.isEmpty(jdUrl))
				openWebPage("京东-车源详情页", jdUrl);
			dismiss();
			break;
		case R.id.wechat:
			EventReporter.onEvent(activity, "2_1_3_6");
			if(!TextUtils.isEmpty(wechatUrl))
				openWebPage("微信-车源详情页", wechatUrl);
			dismiss();
			break;
		case R.id.app:
			EventReporter.onEvent(activity, "2_1_3_4");
				// If the target package is installed, openApp runs only when carId is non-empty.
				// Otherwise a confirm dialog offers to download the app, and its positive action
				// starts the download and install.
				if(CommonUtils.isPackageInstalled(activity, "com.ucar.app")){
					if(!TextUtils.isEmpty(carId))
						openApp();
				}else{
					activity.createUntitledConfirmDialog(activity, "您还未安装示例APP<B><big><font color =\'#000000\'>\n赶紧去下载吧~</font></B></big>", "确定", "取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppUpdateManager.downloadAndInstall(activity, "https://app.download.example/19/c31");
						}
					}, null);
				}
			dismiss();
			break;
		case R.id.web:
			EventReporter.onEvent(activity, "2_1_3_5");
			if(!TextUtils.isEmpty(webUrl))
				openWebPage("M站-车源详情页", webUrl);
			dismiss();
			break;
			case R.id.tv_cacle_btn:
				dismiss();
				break;
		default:
			break;
		}
	}

	/**
	 * 打开二手车APP的车源详情
	 */
	private void openApp() {
		// Targets a named activity in the other app with a VIEW intent. The data URI carries carId
		// as the value parameter, inserted as-is by String.format.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setClassName("com.ucar.app", "com.ucar.app.web.ui.WebLinkActivity");
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(String.format("usedcarapp://intra.usedcar.example?platform=web&action=openCarDetail&value=%s&advertisementHidden=0", carId)));
		activity.startActivity(intent);
	}

	/**
	 * 打开子页面
	 */
	private void openWebPage(String pageState, String pageParam) {
		// Opens WebViewActivity with the page label under selected_sub_page_state and the URL
		// under selected_sub_page_param.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("selected_sub_page_state", pageState);
		bundle.putString("selected_sub_page_param", pageParam);
		intent.putExtras(bundle);
		intent.setClass(activity, WebViewActivity.class);
		activity.startActivity(intent);
	}
}
