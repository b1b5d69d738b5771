/*
 * Shows the logged-in account's B2B web page in a WebView and controls how its links, cookies,
 * progress and errors are handled. initView configures the WebView and its clients. loadData and
 * onLazyLoad load the account URL once per account object, writing the token and device cookies
 * first. BunchingWebViewClient decides which links stay in the view and marks failed loads with a
 * view tag, which setUserVisibleHint later uses to reload. isBackBlocked lets the host activity
 * walk web history before closing.
 */
package com.cyderix.b2b.ui.feature.tool;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.DeepLinkHandler;
import com.cyderix.b2b.net.entity.EntityJs;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.commonlib.util.toast.ToastUtils;

public class FragmentBunching extends BaseFragment {
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Account whose URL is currently loaded; onLazyLoad compares it by reference to avoid
	 * reloading, and isOwnSite reads its URL to decide which links stay in the WebView.
	 */
	private EntityLoginInfo.EntityAccountContent accountContent;
	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_bunching;
	}

	/**
	 * 初始化webView
	 */
	@Override
	public void initView(View contentView) {
		progressBar = (ProgressBar) ButterKnife.findById(contentView, R.id.frg_bunching_pb);
		webView = (WebView) ButterKnife.findById(contentView, R.id.frg_bunching_wv);
		
		webView.setWebViewClient(new BunchingWebViewClient());
		// Any download link is handed to an app that can view its URL, instead of being fetched by
		// the WebView.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewIntent);
			}
		});
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setDomStorageEnabled(true);
		settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setAllowFileAccess(true);//可以读取文件缓存
		settings.setAppCacheEnabled(true);
		
		// Page scripts reach this object under the name listener.
		EntityJs accessObj=new EntityJs(getActivity());
		// 注册js接口
		webView.addJavascriptInterface(accessObj, "listener");
		// The removal is limited to releases before API 17, Android 4.2.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Remove the default javascript Interface exposed by Android.
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
		}

		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Load progress from 0 to 100 drives the bar that onPageStarted shows and
				// onPageFinished hides.
				setProgress(newProgress);
			}
		};
		webView.setWebChromeClient(wvcc);
	}

	/**
	 * 加载页面
	 */
	@Override
	public void loadData() {
		// Delegates, so an explicit load and a lazy load share the same once-per-account check.
		onLazyLoad();
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void onLazyLoad() {
		super.onLazyLoad();
		EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
		if (loginInfo != null && loginInfo.getAccountContent() != null) {
			// Reloads only when nothing is loaded yet or the login now holds a different account
			// object; the check is by reference, so a new object with the same URL still reloads.
			if (accountContent == null || accountContent != loginInfo.getAccountContent()) {
				String urlString = loginInfo.getAccountContent().getB2BUrl();
				// accountContent is set only when a load really starts, so an empty URL or a
				// missing view leaves it unchanged and the next call tries again.
				if (!TextUtils.isEmpty(urlString) && webView != null) {
					accountContent = loginInfo.getAccountContent();
					// Cookies are written before loadUrl so the first request already carries
					// them.
					syncCookies(urlString);
					clearErrorTag();
					webView.loadUrl(urlString);
				}
			}
		}
	}

	private void syncCookies(String urlString) {
		try {
			CookieSyncManager.createInstance(getActivity());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Every stored cookie is wiped first, so the WebView starts with only the token and
			// EquipmentNumber cookies set below.
			cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie();
			EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
			if (info != null) {
				String token = info.getToken();
				cookieManager.setCookie(urlString, "token=" + token);
			}
			if (ReqManager.getInstance().getEquipmentNumber() != null) {
				String cookie = "EquipmentNumber=" + ReqManager.getInstance().getEquipmentNumber();
				cookieManager.setCookie(urlString, cookie);
			}
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			ToastUtils.show("Net: webView.syncCookie failed", e.toString());
		}
	}

	@Override
	public boolean isBackBlocked() {
		boolean blocked = false;
		// Steps back one page in the WebView's history and consumes the key; only with no history
		// left does the base rule decide.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			blocked = true;
		}else {
			blocked = super.isBackBlocked();
		}
		return blocked;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (webView != null) {
			// Cleared along with the view, so later calls to onLazyLoad, clearErrorTag or
			// setUserVisibleHint see null and skip their work.
			webView.destroy();
			webView = null;
		}
	}

	private void clearErrorTag() {
		if (webView != null) {
			// A null tag means the last load did not fail; onReceivedError sets it to ERROR.
			webView.setTag(null);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When the fragment becomes visible after a failed load, the page is reloaded once and the
		// mark is cleared.
		if (isVisibleToUser && webView != null && webView.getTag() != null) {
			webView.reload();
			webView.setTag(null);
		}
	}



	private boolean isOwnSite(String url) {
		// Without a loaded account no link counts as the own site, so every link that is not a
		// deep link opens outside.
		if (accountContent == null) {
			return false;
		}
		String host = Uri.parse(accountContent.getB2BUrl()).getHost();
		// Only the host part counts, compared ignoring case; scheme, port and path are ignored.
		return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
	}

	/**
	 * Returns true for every URL, so the WebView never follows a link by itself; own-site links
	 * are loaded again explicitly with loadUrl.
	 */
	private class BunchingWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 针对email、tel做特殊处理
			if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
				// mailto, tel and sms links go to whichever app handles them.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				// 如果能处理该url,则交由DeepLink处理。本站页面由webview处理，其他站点交由浏览器打开
				if (DeepLinkHandler.getInstance().isSupported(url)) {
					DeepLinkHandler.getInstance().handle(getActivity(), url);
				} else if (isOwnSite(url)) {
					view.loadUrl(url);
				} else {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// An ActivityNotFoundException, raised when no app can open the URL, is
						// caught and shown as a toast.
						ToastUtils.show("Net: webView open url failed", e.toString());
					}
				}
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Replaces the failed page's body with a fixed message and tags the view so
			// setUserVisibleHint can reload it later.
			view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
			view.setTag("ERROR");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each page start resets the bar to zero before progress updates arrive.
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgress();
		}

		@SuppressLint("NewApi")
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 默认处理会取消加载，证书错误时不再继续
			super.onReceivedSslError(view, handler, error);
			error.getCertificate();
		}
	}

	private void showProgress() {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	private void setProgress(int progress) {
		progressBar.setProgress(progress);
	}
}
