/*
 * Drives the home web page: it connects the page's JS bridge to native features and handles
 * account start-up and app upgrade prompts. onCreate marks the page as home, creates the version
 * presenter and, using stored preferences, either checks for updates or posts EventGetBaseInfo.
 * eventGetBaseInfo then fetches and decrypts the profile, stores it and may run the version check.
 * onRefreshData requests permissions, which either starts location or offers the settings dialog,
 * then hides the title bar, creates the camera helper and registers the bridge handlers.
 * handleJsAction sends JS actions to native screens, the IUpgradeView methods turn
 * VersionPresenterImpl results into dialogs and download progress, and back presses step through
 * web history before a double press exits.
 */
package com.cyderix.b2b.activity.web;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.a.a.f;
import com.frame.core.util.SpUtil;
import com.frame.core.util.ThreadPoolManager;
import com.frame.core.util.TipDialog;
import com.frame.core.util.ToastHelper;
import com.karumi.dexter.a.a.d_2;
import com.karumi.dexter.a.c_2;
import com.karumi.dexter.a.e_2;
import com.karumi.dexter.k;
import com.karumi.dexter.m;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.car.batch.BatchRefreshCarListActivity;
import com.cyderix.b2b.ui.feature.car.marketing.CarMarketingDetailActivity;
import com.cyderix.b2b.ui.feature.customer.CustomerListRefactorActivity;
import com.cyderix.b2b.ui.feature.customer.CustomerSearchActivity;
import com.cyderix.b2b.ui.feature.mine.MyWalletActivity;
import com.cyderix.b2b.ui.feature.mine.account.AboutUsActivity;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.ui.feature.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.ui.feature.customer.AddCustomerActivity;
import com.cyderix.b2b.activity.web.bridge.BridgeHandler;
import com.cyderix.b2b.activity.web.bridge.CallBackFunction;
import com.cyderix.b2b.activity.web.helper.camera.CameraHelper;
import com.cyderix.b2b.presenter.impl.PermissionPresenterImpl;
import com.cyderix.b2b.presenter.impl.SharePresenterImpl;
import com.cyderix.b2b.presenter.impl.VersionPresenterImpl;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespStringResultEntity;
import com.cyderix.b2b.view.IUpgradeView;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.JsCallBackModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.VersionModel;
import com.cyderix.b2b.util.auth.TokenManager;
import com.cyderix.b2b.util.Constants;
import com.cyderix.b2b.util.SystemUtil;
import com.cyderix.b2b.util.LocationReporter;
import com.cyderix.b2b.util.stat.StatAgent;
import com.cyderix.b2b.widget.DownloadProgressDialog;
import com.cyderix.b2b.widget.dialog.CommonDialog;
import com.cyderix.b2b.widget.dialog.OnDialogClickListener;
import com.cyderix.commonlib.net.NetCallbacks;
import com.cyderix.commonlib.util.toast.CustomToast;
import com.cyderix.security.crypto.CryptoUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class WebViewHomeActivity
		extends WebViewEnhanceActivity
		implements IUpgradeView
{

	/**
	 * Replaced on every onRefreshData, and the camera handler and onActivityResult both use
	 * whichever instance is current.
	 */
	private CameraHelper cameraHelper;

	/**
	 * Re-created on each refresh and given jsBridge when location starts.
	 */
	private LocationReporter fileHelper;

	private PermissionPresenter locationHelper;

	/**
	 * Starts at 0, so the first back press that reaches the exit check is always far more than
	 * 2000 ms later and only shows the toast.
	 */
	private long lastBackPressTime = 0;
	private VersionPresenterImpl upgradePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so it holds its value only from this point on.
		isHomePage = true;
		upgradePresenter = VersionPresenterImpl.newInstance(this);
		initAccount();
	}

	// 已记录经销商版本时：tong_token_key 和 token_key 都无值则检查更新，否则拉取基本信息
	private void initAccount()
	{
		// When dealer_version_code is absent it reads as the default 0, and then neither the
		// update check nor the profile load happens here.
		if (SpUtil.getValue(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "dealer_version_code", 0) != 0)
		{
			String value1 = SpUtil.getValue(CydeRixApplicationLike.getInstance().getApplication(), "user_config",
		                    "tong_token_key", "");
			String value2 = SpUtil.getValue(CydeRixApplicationLike.getInstance().getApplication(), "user_config",
			                    "token_key", "");
			// Only when both tokens are empty does the update check run. If either token has a
			// value, the profile load is requested and both values go to TokenManager, even when
			// one of them is empty.
			if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2))
			{
				upgradePresenter.checkVersion(this);
			}
			else
			{
				EventBus.getDefault().post(new EventModel.EventGetBaseInfo(Constants.TAG_HOME));
				TokenManager.getInstance().setTokens(value1, value2);
			}
		}
	}

	@Override
	public void onRefreshData() {
		// Permissions are requested on every refresh, so a new permission presenter and location
		// reporter are created each time.
		requestLocationPermission();
		initTitleBar();

		// The native title bar is hidden after it is set up.
		titleBar.setVisibility(View.GONE);
		super.onRefreshData();

		// The camera helper is created before the camera handler is registered, so the handler
		// never sees a missing helper from this method.
		initCameraHelper();

		jsBridge.registerHandler("changeTitle", new BridgeHandler()
		{
			// changeTitle is accepted but ignores its input and never calls back.
			@Override
			public void handle(String s, CallBackFunction callback)
			{}
		});

		//调用拍照功能
		jsBridge.registerHandler("camera", new BridgeHandler() {
			@Override
			public void handle(String s, CallBackFunction callback) {
				// The JS callback is stored on the helper so the later activity result can answer
				// this call.
				cameraHelper.setCallback(callback);
				cameraHelper.takePhoto(WebViewHomeActivity.this, false);
			}
		});

		//调用分享功能
		jsBridge.registerHandler("share", new BridgeHandler() {
			@Override
			public void handle(String s, CallBackFunction response) {
				shareCar(s);
			}
		});

		//退出登录
		jsBridge.registerHandler("logout", new BridgeHandler() {
			@Override
			public void handle(String s, CallBackFunction callback) {
				SystemUtil.logout(false);
			}
		});

		//清除缓存
		jsBridge.registerHandler("clearCache", new BridgeHandler() {
			@Override
			public void handle(String s, final CallBackFunction response) {
				// The success tip appears right away on the calling thread, before the clearing
				// has run. The clearing and the "success" callback to JS then happen on a pool
				// thread.
				TipDialog.with(WebViewHomeActivity.this).show("清除缓存成功", R.mipmap.ic_success);
				ThreadPoolManager.getInstance().execute(new Runnable() {
					@Override
					public void run() {
						SystemUtil.clearCache(WebViewHomeActivity.this);
						response.onCallBack("success");
					}
				});
			}
		});

		//获取缓存大小
		jsBridge.registerHandler("getCacheSize", new BridgeHandler() {
			@Override
			public void handle(String s, CallBackFunction response) {
				// The cache size is computed and returned synchronously on the thread that calls
				// the handler.
				response.onCallBack(SystemUtil.getCacheSize(WebViewHomeActivity.this));
			}
		});

		//使用原生webView打开H5
		jsBridge.registerHandler("nativeWebView", new BridgeHandler() {
			@Override
			public void handle(String s, CallBackFunction callback) {
				openNativeWebView(s);
			}
		});
	}

	/*--------------定位--------------*/

	private void requestLocationPermission()
	{
		fileHelper = new LocationReporter(this);
		locationHelper = new PermissionPresenterImpl(null);
		// All three permissions are requested in one call, and the result arrives in the d_2
		// callback below.
		locationHelper.requestPermissions(this, new d_2()
		{
			@Override
			public void a(k report)
			{
				// 定位权限被拒绝时提示开启定位，否则开始定位
				for(c_2 permission : report.b())
				{
					// If any entry of report.b() names coarse or fine location, the settings
					// dialog is shown and locateDevice is skipped. Entries for
					// WRITE_EXTERNAL_STORAGE alone do not stop location.
					String permissionName = permission.b();
					if(permissionName.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissionName.equals
							(Manifest.permission.ACCESS_FINE_LOCATION))
					{
						onLocationUnavailable();
						return;
					}
				}
				locateDevice();
			}

			@Override
			public void a(List<e_2> permissions, m token)
			{
				// Every call to this callback just calls token.a() on the given token and shows
				// nothing itself.
				token.a();
			}
		}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

	}

	private void locateDevice()
	{
		fileHelper.startLocation(jsBridge);
	}

	private void onLocationUnavailable()
	{
		showLocationDialog();
	}

	private void showLocationDialog()
	{
		// Tapping Set opens settings through locationHelper. Ignore has no listener and only
		// closes the dialog.
		showConfirmDialog(this, "获取不到地理位置信息，请检查系统定位服务是否正常开启", "设置", "忽略", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				locationHelper.openSettings(WebViewHomeActivity.this);
			}
		}, null);
	}

	/*地理位置获取结束*/


	private void openNativeWebView(String s){
		JsCallBackModel callBackModel;
		try {
			// An empty payload does nothing. Any exception thrown in this block is only printed,
			// so the JS side gets no error back.
			if (!TextUtils.isEmpty(s)) {
				callBackModel = new f().a(s, JsCallBackModel.class);
				WebViewEnhanceActivity.openWebView(this, callBackModel.getUrl(), callBackModel.getTitle());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理JS调用后的回调
	 * @param jsAction
	 */
	@Override
	protected void handleJsAction(JsCallBackModel.JsAction jsAction)
	{
		super.handleJsAction(jsAction);
		// jsActionType is checked only after the base class has handled the action.
		if (Constants.JS_ACTION_CAR_MARKETING_DETAIL.equals(jsActionType)) {
			String carId = jsAction.getParams().getId();
			if (!TextUtils.isEmpty(carId)){
				CarMarketingDetailActivity.a(this, carId);
			}
		} else if (Constants.JS_ACTION_BATCH_REFRESH.equals(jsActionType)) {
			BatchRefreshCarListActivity.a(this, jsAction.getParams().getBatchType());
		}
		else if (Constants.JS_ACTION_CUSTOMER_LIST.equals(jsActionType))
		{
			CustomerListRefactorActivity.a(this);
		}
		else if (Constants.JS_ACTION_BUSINESS.equals(jsActionType))
		{
			// The default is 4. It becomes 3 only when getTongBusinessType() is exactly "public":
			// "public" gives 3, while "private" or any other value gives 4.
			int customerType = 4;
			if (!jsAction.getParams().getTongBusinessType().equals("private") && jsAction.getParams().getTongBusinessType().equals("public"))
			{
				customerType = 3;
			}
			BusinessRefactorActivity.a(this, customerType);
		}
		else if (Constants.JS_ACTION_CUSTOMER_SEARCH.equals(jsActionType))
		{
			startActivity(new Intent(this, CustomerSearchActivity.class));
		}
		else if (Constants.JS_ACTION_ADD_CUSTOMER.equals(jsActionType))
		{
			AddCustomerActivity.a(this, 1);
		}
		else if (Constants.JS_ACTION_MY_WALLET.equals(jsActionType))
		{
			startActivity(new Intent(this, MyWalletActivity.class));
		}
		else if (Constants.JS_ACTION_MY_ASSETS.equals(jsActionType))
		{
			// The statistic is recorded before the assets screen opens.
			StatAgent.onEvent(this, "4_3");
			MyAssetsActivity.a(this);
		}
		else if (Constants.JS_ACTION_MY_SHOP.equals(jsActionType))
		{
			// The shop page opens only when both the store URL and the company name are present.
			// Otherwise nothing happens and no statistic is sent.
			if (!TextUtils.isEmpty(jsAction.getParams().getStoreUrl()) && !TextUtils.isEmpty(jsAction.getParams().getCompanyName()))
			{
				StatAgent.onEvent(this, "4_2");
				Intent intent = new Intent(this, com.cyderix.b2b.activity.WebViewActivity.class);
				intent.putExtra("selected_sub_page_state", "我的店铺");
				intent.putExtra("selected_sub_page_param", jsAction.getParams().getStoreUrl());
				intent.putExtra("micro_show_company_full_name", jsAction.getParams().getCompanyName());
				intent.putExtra("redirect_type", "redirect_shop");
				startActivity(intent);
			}
		}
		else if (Constants.JS_ACTION_ABOUT_US.equals(jsActionType))
		{
			startActivity(new Intent(this, AboutUsActivity.class));
		}
		else if (Constants.JS_ACTION_EVALUATION.equals(jsActionType))
		{
			EvaluationActivity.a(this);
		}
		else if (Constants.JS_ACTION_MY_INFO.equals(jsActionType))
		{
			EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
			// Without stored login info the tap is ignored and no statistic is sent.
			if (entityLoginInfo != null)
			{
				StatAgent.onEvent(this, "My_information");
				MyInfoDataActivity.a(this);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result is also passed to the current camera helper, which answers the stored JS
		// callback when the result belongs to it.
		cameraHelper.onActivityResult(this, requestCode, resultCode, data);
	}


	private void initCameraHelper() {
		cameraHelper = new CameraHelper();
	}

	private void shareCar(String s) {
		if (!TextUtils.isEmpty(s)) {
			// The share presenter is created on first use and then reused for later shares.
			if (sharePresenter == null) {
				sharePresenter = new SharePresenterImpl(this);
			}
			ShareCarModel shareCarModel = new f().a(s, ShareCarModel.class);
			sharePresenter.setShareModel(shareCarModel);
			showShare(shareCarModel);
		}
	}


	@Override
	public boolean handleBackPressed() {
		// Returns true when the press was handled here (web history back, side menu, or first exit
		// tap), and false only when the app is exiting.
		boolean shouldBackPress = true;

		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			// A side menu that takes the press stops the exit check, and the timer is left as it
			// was.
			if (sideMenu != null && sideMenu.consumeBack()) {
				return shouldBackPress;
			}
			long currentPressTime = System.currentTimeMillis();
			// For example, a press at 10000 ms with last press 0 gives 10000 > 2000, so the toast
			// shows and 10000 is stored. A second press at 11500 gives 1500, so the activity
			// finishes and the app exits.
			if ((currentPressTime - lastBackPressTime) > 2000) {
				CustomToast.show(this, "再按一次退出程序");
				lastBackPressTime = currentPressTime;
			} else {
				this.finish();
				CydeRixApplicationLike.getInstance().exit();
				shouldBackPress = false;
			}
		}

		return shouldBackPress;
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void eventGetBaseInfo(EventModel.EventGetBaseInfo event)
	{
		ReqManager.getInstance().reqGetProfile(new NetCallbacks.ResponseListener<RespStringResultEntity>() {
			@Override
			public void onSuccess(RespStringResultEntity result) {
				// A response that fails checkResponse or has a null result changes nothing and
				// shows no error.
				if (checkResponse(result) && result.getResult() != null) {
					String loginStr = CryptoUtil.decrypt(result.getResult());

					// The decrypted string is turned into EntityLoginInfo.
					EntityLoginInfo loginInfo = new f().a(loginStr, EntityLoginInfo.class);
					// The version check runs only while checking is enabled. Skipping a version in
					// the cancel dialog turns it off.
					if(upgradePresenter.isCheckEnabled())
					{
						upgradePresenter.checkVersion(WebViewHomeActivity.this);
					}

					// The login info is stored before the broadcast and the sticky event, so their
					// receivers can already read it.
					CydeRixApplicationLike.getInstance().setEntityLoginInfo(loginInfo);
					sendBroadcast(new Intent("action.umeng.token.update"));
					// Being sticky, this event also reaches subscribers that register later.
					EventBus.getDefault().postSticky(new EventModel.EventBaseInfoRefresh());
				}
			}

			@Override
			public void onFailure(RespStringResultEntity result) {
				showResponseError(result);
			}
		});
	}

	/*升级部分*/
	@Override
	public void showUpdateTip(String title, String content) {
		// The forced update dialog has no cancel button, and its only action starts the download.
		showCommonDialog(title, content, 3, "更新", null, new OnDialogClickListener() {
			@Override
			public void onClick(CommonDialog dialog) {
				upgradePresenter.startDownload(true);
			}
		}, null, false, false);
	}

	@Override
	public void showUpdateDialogWithCancel(String version, String description, final VersionModel.VersionBean versionBean) {
		showCommonDialog(version, description, 3, "更新", "取消", new OnDialogClickListener() {
			@Override
			public void onClick(CommonDialog dialog) {
				upgradePresenter.startDownload(false);
			}
		},new OnDialogClickListener() {
			@Override
			public void onClick(CommonDialog dialog) {
				// Cancel turns off further checks for this presenter and records the given bean as
				// skipped.
				upgradePresenter.setCheckEnabled(false);
				upgradePresenter.skipVersion(versionBean);
			}
		}, true, true);
	}

	@Override
	public void showDownloadProgress() {
		// The progress dialog is built once and reused. It cannot be closed by back or by an
		// outside touch, so it goes away only through dismissDownloadProgress.
		if (upgradeDialog == null)
		{
			upgradeDialog = new DownloadProgressDialog(this);
			upgradeDialog.setCancelable(false);
			upgradeDialog.setCanceledOnTouchOutside(false);
			upgradeDialog.setTip("正在下载更新");
		}
		upgradeDialog.show();
	}

	@Override
	public void updateDownloadProgress(int progress) {
		if (upgradeDialog != null)
		{
			// Progress that arrives before the dialog exists is dropped.
			upgradeDialog.setProgress(progress);
		}
	}

	@Override
	public void dismissDownloadProgress() {
		if (upgradeDialog != null)
		{
			upgradeDialog.dismiss();
		}
	}

	private DownloadProgressDialog upgradeDialog;

	@Override
	public void showToast(String msg) {
		ToastHelper.show(this, msg);
	}

	@Override
	public void onVersionChecked(VersionModel result, boolean count) {
		// With count false, the result is ignored.
		if (count)
		{
			if (upgradePresenter != null && upgradePresenter.isCheckEnabled())
			{
				VersionModel.VersionBean versionBean = result.getApp();
				// A version with no download URL shows no dialog.
				if (!TextUtils.isEmpty(versionBean.getUrl()))
				{
					if (versionBean.isNeedUpgrade())
					{
						// replaceAll changes each literal backslash followed by n in the
						// description into a real line break, so "a\nb" as sent becomes two lines.
						showUpdateTip(null, versionBean.getDescription().replaceAll("\\\\n", "\n"));
					}
					else
					{
						// The cancel button in this dialog skips the bean from result.getDealer(),
						// not the app bean read above.
						showUpdateDialogWithCancel(null, versionBean.getDescription().replaceAll("\\\\n", "\n"), result.getDealer());
					}
				}
			}
		}
	}

	@Override
	public void showMessage(String msg) {
		TipDialog.with(this).show(msg);
	}

	private void initTitleBar()
	{
		// Only initializes UserInfoManager for this activity. The title bar itself is hidden right
		// after this in onRefreshData.
		UserInfoManager.getInstance(this).init();
	}
/*升级部分*/
}
