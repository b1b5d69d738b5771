/*
 * Hosts a remote web page inside a fragment and connects it to native code. initView sets up the
 * WebView, its settings and a JsBridge whose handlers let the page hide the loading image, set the
 * title bar's back state, post city lists on the EventBus and open native screens. loadData reads
 * the page URL from DataManager's base info, appends the host activity's parameters, rewrites the
 * WebView cookies and loads the page, both when the fragment becomes visible and on reload.
 * PaiWebViewClient records load errors between page start and finish to pick the content or error
 * view, and the backIcon flag set by the page decides whether Back walks web history.
 */
package com.cyderix.b2b.activity.pai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.a.a.f;
import com.a.a.v;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.frame.core.util.StatusBarUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.HomeActivity;
import com.cyderix.b2b.activity.web.JsBridge;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.analytics.AnalyticsHandler;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.data.manager.DataManager;
import com.cyderix.b2b.entity.EntityJs;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.JsCallBackModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.util.AdUrlBuilder;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.H5Router;
import com.cyderix.b2b.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * 拍 fragment
 */
public class FragmentPai extends BaseFragment {

	private WebView webView;

	private ProgressBar progressBar;

	private ImageView loadingGif;

	private TitleBarView titleBar;

	/**
	 * Set only by updateTitle from the page's "changeTitle" message; while false, onBackPressed
	 * defers to the base fragment.
	 */
	private boolean backIcon = false;

	// js 桥
	private JsBridge jsBridge;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pai;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The status bar is recoloured each time the fragment becomes visible, not only when its
		// view is first built.
		if (isVisibleToUser) {
			StatusBarUtil.setColor(getHostActivity(), titleBar, getResources().getColor(R.color.color_2784e2));
		}
	}

	@Override
	public void initView(View v) {
		super.initView(v);
		progressBar = ButterKnife.findById(v, R.id.frg_bunching_pb);
		webView = ButterKnife.findById(v, R.id.frg_bunching_wv);
		loadingGif = ButterKnife.findById(v, R.id.ivLoadingGif);
		titleBar = ButterKnife.findById(v, R.id.fragment_pai_title_bar);
		titleBar.setRightView(1031, "收车", 0);
		StatusBarUtil.setColor(getHostActivity(), titleBar, getResources().getColor(R.color.color_2784e2));
		titleBar.setOnTitleBtnClickListener(this);
		// 构建jsBridge 对象,如果需要接收js 过来的消息, 要添加registerHandler
		initJsBridge();

		// Downloads are not handled in the WebView; the URL goes to whatever external activity
		// accepts ACTION_VIEW, and NEW_TASK lets it start in its own task.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// JavaScript must be on for both the JsBridge handlers and the "listener" interface added
		// below to reach native code.
		settings.setJavaScriptEnabled(true);
		// 关闭缩放功能
		settings.setSupportZoom(false);
		// 启用DOM Storage（DOM缓存机制）H5 localStore 缓存
		settings.setDomStorageEnabled(true);
		// 设置缓存路径
		settings.setAppCachePath(getActivity().getApplicationContext()
				.getCacheDir().getAbsolutePath());
		// 启用File对象的使用
		settings.setAllowFileAccess(true);
		// 启用H5 应用程序缓存机制
		settings.setAppCacheEnabled(true);

		// 在 webview 中植入一个接口，供 js 调用本地的 java 代码
		webView.addJavascriptInterface(new EntityJs(getActivity()), "listener");

		// WebChromeClient是用于视图内容的交互事件监听客户端
		WebChromeClient chromeClient = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				setProgress(newProgress); // 用于获取页面加载进度
			}
		};
		webView.setWebChromeClient(chromeClient);

	}

	/**
	 * Called from initView and again from reload, so each call replaces both the bridge and the
	 * WebViewClient; the new client starts with pageError false.
	 */
	private void initJsBridge() {
		jsBridge = new JsBridge(getActivity(), webView,
				new UserClickMarkerCallback(), null);
		webView.setWebViewClient(new PaiWebViewClient());
		
		// A page action is converted with the helper and passed to handleJsAction; if the helper
		// throws v, the stack trace is printed and the action is dropped.
		jsBridge.registerHandler("goToNativePage", new JsBridge.JsHandler() {
			@Override
			public void handle(String data, JsBridge.JsResponse jsResponse) {
				try {
					f gson = new f();
					JsCallBackModel.JsAction action = 
							gson.a(data, JsCallBackModel.JsAction.class);
					handleJsAction(action);
				} catch (v e) {
					e.printStackTrace();
				}
			}
		});

		jsBridge.registerHandler("hideLoading", new JsBridge.JsHandler() {
			@Override
			public void handle(String data, JsBridge.JsResponse jsResponse) {
				hideLoading();
			}
		});
		jsBridge.registerHandler("changeTitle", new JsBridge.JsHandler() {
			@Override
			public void handle(String data, JsBridge.JsResponse jsResponse) {
				updateTitle(data);
			}
		});
		// Empty data is ignored; otherwise the city list read from the data is broadcast as an
		// EventSelectCity for other subscribers.
		jsBridge.registerHandler("setAuctionCities", new JsBridge.JsHandler() {
			@Override
			public void handle(String data, JsBridge.JsResponse jsResponse) {
				if (!TextUtils.isEmpty(data)) {
					f gson = new f();
					CityListModel cityListModel = gson.a(data,
							CityListModel.class);
					EventBus.getDefault().post(
							new EventModel.EventSelectCity(cityListModel
									.getCitys()));
				}
			}
		});
	}

	/**
	 * Example: data with backIcon true and isFinishPage "0" shows the left icon, while backIcon
	 * true with isFinishPage "1" hides it but still sets backIcon, so Back keeps going through web
	 * history.
	 */
	private void updateTitle(String data) {
		try {
			if (!TextUtils.isEmpty(data)) {
				f gson = new f();
				JsCallBackModel model = gson.a(data, JsCallBackModel.class);
				if (model != null) {
					backIcon = model.isBackIcon();
					if ("0".equals(model.getIsFinishPage())
							&& model.isBackIcon()) {
						titleBar.setLeftView(1012, "", 0);
					} else {
						titleBar.hideLeftView();
					}
				}
			}
		} catch (v e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFragmentVisible() {
		loadData(); // 加载数据
	}

	@Override
	public void onFragmentInvisible() {
		// do nothing
	}

	@Override
	public void loadData() {
		super.loadData(); 

		// Loading needs both a live WebView and an auction entry in the base info; otherwise
		// nothing happens and the current page stays.
		RespBaseInfo i = DataManager.getInstance().getBaseInfo();
		if (webView != null && i.getAuctionLong() != null) {
			String url = i.getAuctionLong().getValue();
			if (!TextUtils.isEmpty(url)) {
				// Assumes the host activity is a HomeActivity; any other host throws
				// ClassCastException from this cast.
				url = AdUrlBuilder.appendParams(url, ((HomeActivity) getHostActivity()).getUrlParams());
				syncCookies(url, DialogHelper.buildAppInfo((ConcurrentMap) null));
				clearWebViewTag(); // 解决 菜单 点击路径 bug
				// The extra openWebview=true parameter is added only to the loaded URL, after the
				// cookies were set for the URL without it.
				webView.loadUrl(AdUrlBuilder.addParam(url, "openWebview", "true"));
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void reLoadUrl(EventModel.EventBaseInfoRefresh event) {
		// Refresh events tagged with SOURCE_PAI are ignored; any other source reloads the page.
		if (event != null && event.getSource() != AppConstants.SOURCE_PAI) {
			reload();
		}
	}

	/**
	 * Does nothing once onDestroyView has cleared webView.
	 */
	public void reload() {
		if (webView != null) {
			initJsBridge();
			loadData();
		}
	}

	/**
	 * cookie 信息同步
	 */
	private void syncCookies(String host, ConcurrentMap<String, String> userInfo) {

		// Every existing cookie, session or persistent, is removed before the app-info cookie is
		// written, so the page only sees what this method sets.
		try {
			CookieSyncManager.createInstance(getActivity());
			CookieManager cookieSyncManager = CookieManager.getInstance();
			cookieSyncManager.setAcceptCookie(true);

			cookieSyncManager.removeSessionCookie();
			cookieSyncManager.removeAllCookie();

			// An empty or null map leaves the cookie store empty; the trailing-comma trim below
			// needs at least one appended entry.
			if (userInfo != null && userInfo.size() > 0) {

				StringBuffer userInfoStr = new StringBuffer();
				for (Map.Entry<String, String> entry : userInfo.entrySet()) {
					if (entry != null) {
						userInfoStr.append(String.format("\"%s\":\"%s\"",
								entry.getKey(), entry.getValue()));
						userInfoStr.append(",");
					}
				}
				// Example: entries a=1 and b=2 build "a":"1","b":"2", with a trailing comma; the
				// substring drops that comma, giving {"a":"1","b":"2"}. Values are not escaped, so
				// a quote in a value ends up in the cookie as-is.
				String u = "{"
						+ userInfoStr.substring(0, userInfoStr.length() - 1)
						+ "}";
				String cooxie = "TaochepaiAppInfo=" + u;
				cookieSyncManager.setCookie(host, cooxie);
			}
			// Any exception while setting cookies is swallowed, and the page then loads with
			// whatever cookies remain.
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
	}

	/**
	 * 判断是否拦截返回事件
	 */
	@Override
	public boolean onBackPressed() {
		boolean result = false;
		// When the page has requested a back icon, Back is consumed and goes one step back in web
		// history, even if canGoBack is false.
		if (backIcon) {
			webView.goBack();
			result = true;
		} else {
			result = super.onBackPressed();
		}
		return result;
	}

	/**
	 * 标题栏左侧点击, 网页可回退时回退
	 */
	@Override
	public void onTitleLeftClick() {
		super.onTitleLeftClick();
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Destroying and clearing the reference is what makes the null checks in loadData, reload
		// and onTitleLeftClick skip work after the view is gone.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onReload() {
		reload();
	}

	private class PaiWebViewClient extends WebViewClient {

		private boolean pageError;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The method returns true on every path, so the WebView itself never navigates to a
			// link the page opens; links load only through loadData or the handlers below.
			boolean cancel = false;
			if (url.startsWith("mailto:") || url.startsWith("tel:")
					|| url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else if (H5Router.getInstance().canRoute(url)) {
				H5Router.getInstance().route(getActivity(), url);
			} else {
				try {
					// The umanalytics prefix is checked on the raw URL, but the handler receives
					// the decoded one; any other URL is dropped.
					String realUrl = URLDecoder.decode(url, "UTF-8");
					if (url.startsWith("umanalytics")) {
						// 对友盟统计的处理
						AnalyticsHandler.getInstance(getActivity()).handleUrl(realUrl, view);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return cancel || true;
		}

		@Override
		public void onReceivedError(WebView arg0, int arg1, String arg2,
				String arg3) {
			// Kept until the next onPageStarted, so onPageFinished can choose the error view for
			// the page that failed.
			pageError = true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showProgress();
			// Resetting here keeps an error from an earlier page from turning a later successful
			// load into the error view.
			pageError = false;
			showContentView();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			jsBridge.injectJs(webView); // 页面加载完成,但要设置该页面可以访问js, 有bug，必须的
			hideProgress();
			hideLoading();
			if (pageError == false) {
				showContentView();
			} else {
				showErrorView();
			}
		}

		@SuppressLint("NewApi")
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) { // 证书错误时拒绝加载
			super.onReceivedSslError(view, handler, error);
			// The load is cancelled on any certificate error, so the page stays unloaded.
			handler.cancel();
			error.getCertificate();
		}

	}

	/**
	 * Passed as the third JsBridge constructor argument; it shows the received data in a short
	 * Toast.
	 */
	class UserClickMarkerCallback implements JsBridge.JsHandler {
		@Override
		public void handle(String data, JsBridge.JsResponse jsResponse) {
			String username = data;
			String msg = "user click marker: " + username;
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	private void showProgress() {
		// Reset to zero so a new load does not briefly show the previous page's progress.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	private void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	private void showLoading() {
		loadingGif.setVisibility(View.VISIBLE);
		Glide.a(getHostActivity())
				.a(Integer.valueOf(R.drawable.icon_loading_car))
				.p().a(DiskCacheStrategy.NONE).a(loadingGif);
	}

	private void hideLoading() {
		loadingGif.setVisibility(View.GONE);
	}

	private void handleJsAction(JsCallBackModel.JsAction action) {
		if (action == null || action.getName() == null) {
			return;
		}
		// Only the "webview" action with params is handled; it opens WebViewEnhanceActivity with
		// the params' URL and an empty second argument, and any other name is ignored.
		if ("webview".equals(action.getName()) && action.getParams() != null) {
			WebViewEnhanceActivity.start(this.getActivity(), action.getParams().getUrl(),
					"");
		}
	}
	
	private void clearWebViewTag() {
		if (webView != null) {
			webView.setTag(null);
		}
	}

}
