/*
 * Shows the logged-in account's B2B page in a WebView. initView sets up the WebView: its client,
 * download handoff, settings, a JavaScript bridge named "listener" and progress updates. initData
 * calls refreshData, which writes the token and EquipmentNumber cookies and loads the account's
 * URL, but only when the account object differs from the one last loaded. BunchingWebViewClient
 * decides whether a link goes to H5Router, stays in the WebView (same host) or opens in another
 * app. A load error swaps the page body and tags the WebView, so the page reloads the next time
 * the fragment becomes visible.
 */
package com.cyderix.b2b.activity.tool;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.entity.EntityJs;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.util.H5Router;
import com.cyderix.commonlib.util.common.ToastUtils;

public class FragmentBunching extends BaseFragment {

    /**
     * 加载进度
     */
    private ProgressBar progressBar;
    /**
     * web容器
     */
    private WebView webView;
    /**
     * Account content of the last page loaded, or null before the first load; refreshData compares
     * it by reference and isOwnSite reads its host.
     */
    private EntityLoginInfo.EntityAccountContent accountContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bunching;
    }

    @Override
    public void initView(View view) {
        progressBar = ButterKnife.findById(view, R.id.frg_bunching_pb);
        webView = ButterKnife.findById(view, R.id.frg_bunching_wv);
        // The client is set before any loadUrl so that link routing and error tagging apply from
        // the first page.
        webView.setWebViewClient(new BunchingWebViewClient());
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the URL goes to the system as a VIEW
                // intent.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is set on this intent, as on the others in this class.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        WebSettings ws = webView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);// zoom the content
        ws.setDomStorageEnabled(true);
        // App cache files go under the application's cache directory.
        ws.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        // Pages can call the methods EntityJs exposes through the JavaScript name "listener".
        webView.addJavascriptInterface(new EntityJs(getActivity()), "listener");
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress value goes straight to the bar; showProgress resets it to 0 when a
                // page starts.
                updateProgress(newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void refreshData() {
        super.refreshData();
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // With no login or no account content, nothing loads and accountContent stays as it was.
        if (entityLoginInfo == null || entityLoginInfo.getAccountContent() == null) {
            return;
        }
        // The check is by reference, not equals: a new account object from a later login reloads
        // even if its URL is unchanged, while the same object is skipped.
        if (accountContent == null || accountContent != entityLoginInfo.getAccountContent()) {
            String webUrl = entityLoginInfo.getAccountContent().getB2BUrl();
            if (!TextUtils.isEmpty(webUrl) && webView != null) {
                // accountContent is only recorded once a load really starts, so a call with an
                // empty URL or no WebView can retry later.
                accountContent = entityLoginInfo.getAccountContent();
                // Cookies are written before loadUrl so the first request already carries them;
                // the error tag is cleared because this is a fresh load.
                syncCookie(webUrl);
                clearWebViewTag();
                webView.loadUrl(webUrl);
            }
        }
    }

    /**
     * 同步Cookie
     *
     * @param url Url
     */
    private void syncCookie(String url) {
        try {
            // createInstance must come before the getInstance().sync() call below.
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieman = CookieManager.getInstance();
            cookieman.setAcceptCookie(true);
            // All existing cookies are removed first, so afterwards only the token and
            // EquipmentNumber cookies written here remain.
            cookieman.removeSessionCookie();
            cookieman.removeAllCookie();
            EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
            if (loginInfo != null) {
                // If getToken returns null, string concatenation writes the literal value
                // "token=null".
                cookieman.setCookie(url, "token=" + loginInfo.getToken());
            }
            if (ReqManager.getInstance().getEquipmentNumber() != null) {
                cookieman.setCookie(url, "EquipmentNumber=" + ReqManager.getInstance().getEquipmentNumber());
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            ToastUtils.show("Net: webView.syncCookie failed", e.toString());
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true when the WebView stepped back in its history; the activity's own back
        // handling runs only otherwise.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            // Nulling the field makes refreshData, handleBackPressed and setUserVisibleHint skip
            // the WebView after it is destroyed.
            webView = null;
        }
    }

    /**
     * 清除Tag
     */
    private void clearWebViewTag() {
        if (webView != null) {
            webView.setTag(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 页面是否可见
        if (isVisibleToUser) {
            // The tag is non-null only after onReceivedError set it to "ERROR"; the page is
            // reloaded once and the tag cleared.
            if (webView != null && webView.getTag() != null) {
                webView.reload();
                webView.setTag(null);
            }
        }
    }

    private void showProgress() {
        // Uses progressBar, so this needs initView to have run first; the same holds for
        // hideProgress and updateProgress.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void updateProgress(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    /**
     * Compares only the hosts, case-insensitively, so "Shop.Host" matches "shop.host" whatever the
     * scheme, port or path; no account, or an account URL without a host, gives false.
     */
    private boolean isOwnSite(String url) {
        if (accountContent == null) {
            return false;
        }
        String host = Uri.parse(accountContent.getB2BUrl()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private class BunchingWebViewClient extends WebViewClient {
        /**
         * 是否已经错误
         */
        private boolean hasError = false;

        public BunchingWebViewClient() {
            hasError = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // Checked in this order: router first, then the account's own host, then any other
                // app; a router URL never reaches the host check.
                if (H5Router.getInstance().canRoute(url)) {
                    H5Router.getInstance().route(getActivity(), url);
                } else if (isOwnSite(url)) {
                    // Same-host pages are loaded by an explicit loadUrl, because this method
                    // returns true and so stops the WebView loading the URL itself.
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If no app can open the URL, a toast is shown and the WebView stays on
                        // its current page.
                        ToastUtils.show("Net: webView open url failed", e.toString());
                    }
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            hasError = true;
            // The current body text is replaced through a javascript: URL, and the "ERROR" tag
            // makes the next visible moment reload the page.
            view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            view.setTag("ERROR");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The bar is hidden on every finished load, including one that failed.
            hideProgress();
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认处理会取消加载，证书无效时不继续
            super.onReceivedSslError(view, handler, error);
            error.getCertificate();
        }
    }
}
