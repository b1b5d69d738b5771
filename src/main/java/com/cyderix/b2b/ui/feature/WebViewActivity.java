/*
 * Hosts one WebView page whose URL, titles, phone number and share data come from the launching
 * Intent: readIntentExtras parses them, loadData loads the page, and onRefreshData repeats both
 * for a new Intent. PageViewClient drives the progress bar and the switch between content and
 * error views, and sends non-web links out of the WebView. For the check-report redirect type the
 * page's HTML is handed to the JS bridge after each load, and the EventBus handlers turn posted
 * page content into meta data (back target, read-only flag, title) that steers the title bar and
 * the back key. The title-bar share button opens a popup whose choice is sent through the share
 * library, and successful shares of types 1 or 2 are counted on the server. finish() is routed
 * through isBackKeyIntercepted so in-page back navigation runs before the activity closes, and
 * closeActivity tears down the WebView and the screenshot folder.
 */
package com.cyderix.b2b.ui.feature;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.CacheUtils;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.DeepLinkHandler;
import com.cyderix.b2b.engine.util.ImageGalleryHelper;
import com.cyderix.b2b.engine.util.NetworkUtils;
import com.cyderix.b2b.engine.util.ShareHelper2;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityJs;
import com.cyderix.b2b.net.entity.EntityMetaContent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.net.entity.resp.RespGetMicoMarketResult;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitReportActivity;
import com.cyderix.b2b.ui.feature.tool.market.ShareStyleSelectActivity;
import com.cyderix.b2b.ui.widget.SharePopup;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.util.UrlHelper;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

/**
 * Web页
 */
public class WebViewActivity extends CustomBaseActivity implements SharePopup.ShareSelectListener {
    @Bind(R.id.wv_pb)
    ProgressBar mProBar;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.phone_image)
    ImageView mPhoneLayout;

    /**
     * Parent of mWebView, saved in initView so the WebView can be detached before it is destroyed.
     */
    private RelativeLayout webContainer;
    /**
     * Screenshot folder for shared pages; set in loadData and deleted in closeActivity.
     */
    private File cacheDir;
    private File imageFile;
    private String url;
    /**
     * -999 when the extra is absent; only 200 changes behaviour, opening the login screen on
     * close.
     */
    private int finishToPage;
    private String redirectType;
    private String imageUrl;
    private String phoneNumber;
    /**
     * Used in the share text; replaced by the sub-page state, or for ad and activity redirects by
     * the param2 extra.
     */
    private String pageTitle = "示例车市最新活动链接:";
    private String subPageState;
    /**
     * This and sourceType are sent as type and Source in the share-count request in onMenuAction.
     */
    private int contentType = 4;
    private int sourceType = 1;
    private String companyName;
    private String shareTitle;
    private String shareUrl;
    private String imageFileName;
    private EntityMetaContent metaContent;
    /**
     * Platform type chosen in the popup; onMenuAction counts a share only when called with this
     * same value, then resets it to -1.
     */
    private int shareMediaType;
    /**
     * Share thumbnail, set in onRightClick: a drawable resource id, an image URL or a screenshot
     * file path.
     */
    Object logoImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview);
    }

    @Override
    public void onRefreshData(Intent intent) {
        super.onRefreshData(intent);
        // Replaces the stored Intent first, since readIntentExtras reads every value through
        // getIntent().
        setIntent(intent);
        loadData();
    }

    @Override
    public void initView(View baseView) {
        super.initView(baseView);
        webContainer = (RelativeLayout) mWebView.getParent();
        mWebView.setWebViewClient(new PageViewClient());
        // Downloads are not handled in the page; the file URL is handed in a new task to whatever
        // app can view it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Exposes EntityJs to page scripts as window.listener; onPageFinished calls its
        // getH5SourceCode on check-report pages.
        mWebView.addJavascriptInterface(new EntityJs(this), "listener");

        // On these older versions the platform itself registers these three interfaces, and they
        // are removed here.
        if (Build.VERSION.SDK_INT < 17) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // Set WebChrome Client
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Feeds the 0 to 100 load progress to the bar that onPageStarted shows.
                updateProgress(newProgress);
            }

        };
        mWebView.setWebChromeClient(webChromeClient);

        // Draw the whole document, not only the visible part
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * 读取intent extras
     */
    private void readIntentExtras() {
        finishToPage = getIntent().getIntExtra("finish_to_page", -999);
        redirectType = getIntent().getStringExtra("redirect_type");
        subPageState = getIntent().getStringExtra("selected_sub_page_state");
        // With no state extra, pageTitle keeps its default and the bar shows a fallback title; a
        // state of "A" makes both the bar title and pageTitle "A".
        if (TextUtils.isEmpty(subPageState)) {
            subPageState = "详情";
        } else {
            pageTitle = subPageState;
        }
        // For ad and activity redirects param2 overrides pageTitle and may leave it null, in which
        // case onShareSelected falls back to shareTitle for the description.
        if ("redirect_ad".equals(redirectType) || "redirect_activity".equals(redirectType)) {
            pageTitle = getIntent().getStringExtra("selected_sub_page_param2");
        }

        phoneNumber = getIntent().getStringExtra("user_phone_number");
        // The call button shows only when a phone number is passed; a click both asks to dial and
        // sends the two extra numbers in a follow request.
        if (TextUtils.isEmpty(phoneNumber)) {
            mPhoneLayout.setVisibility(View.GONE);
        } else {
            mPhoneLayout.setVisibility(View.VISIBLE);
            final String phone2 = getIntent().getStringExtra("user_phone_number2");
            final String phone3 = getIntent().getStringExtra("user_phone_number3");
            mPhoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(phoneNumber);
                    ReqManager.getInstance().reqGetAddCarFollow(phone2, phone3, 1, 0, confirmCallback);
                }
            });
        }
        imageUrl = getIntent().getStringExtra("selected_sub_page_param3");
        url = getIntent().getStringExtra("selected_sub_page_param");
        // Without a URL the activity closes through the overridden finish, and setupShareMenu is
        // skipped.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            companyName = getIntent().getStringExtra("micro_show_company_full_name");
            shareTitle = getIntent().getStringExtra("selected_sub_page_share_title");
            shareUrl = getIntent().getStringExtra("selected_sub_page_share_url");

            setupShareMenu(subPageState);
        }
    }

    @Override
    public void loadData() {
        if (isFinishing())
            return;

        readIntentExtras();
        if (!TextUtils.isEmpty(url)) {
            // The cookie is set before loadUrl so the first request of a check-report page already
            // carries it.
            if ("redirect_online_check_report".equals(redirectType)) {
                String phone2 = getIntent().getStringExtra("user_phone_number2");
                String phone3 = getIntent().getStringExtra("user_phone_number3");
                syncCookie(url, phone2, phone3);
            }
            mWebView.loadUrl(url);
            // mkdir creates only the last folder, so the parent of screenShotDirPath must already
            // exist.
            cacheDir = new File(AppConstants.screenShotDirPath);
            if (!cacheDir.exists())
                cacheDir.mkdir();
        }
    }


    /**
     * 同步CooKie
     */
    private void syncCookie(String url, String cid, String uid) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Removes every stored cookie, so only the one set below remains.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            // These defaults make the next check always pass; example: cid "12" and uid "34" write
            // addjson12=34 for this URL, while empty values write addjson0= with no value.
            if (TextUtils.isEmpty(cid)) {
                cid = "0";
            }
            if (TextUtils.isEmpty(uid)) {
                uid = "";
            }

            if (!TextUtils.isEmpty(cid)) {
                String cookKey = "addjson" + cid;
                cookieManager.setCookie(url, cookKey + "=" + uid);
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            // Failures are only logged; loadData still loads the page, without the cookie.
            ToastUtils.log("Net: webView.syncCookie failed", e.toString());
        }
    }

    /**
     * 配置分享按钮
     */
    private void setupShareMenu(String title) {
        // Ad pages get a text left item, the others a back arrow.
        if ("redirect_ad".equals(redirectType)) {
            setLeftItem(TitleBarView.LEFT_TEXT, null, 0);
        } else {
            setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        }
        setCenterItem(TitleBarView.CENTER_TEXT, title, 0);

        // Only ad and activity redirects get a share button; because eventMetaContent calls this
        // method again, the meta title then replaces the title from the Intent.
        if ("redirect_ad".equals(redirectType) || "redirect_activity".equals(redirectType)) {
            setRightItem(TitleBarView.RIGHT_IMAGE, "分享", R.mipmap.ic_title_share);
        }

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Thumbnail priority: a screenshot for activity redirects, else the passed image URL, else
        // the bundled logo.
        logoImage = R.mipmap.ic_pai_logo;
        if (!TextUtils.isEmpty(imageUrl)) {
            logoImage = imageUrl;
        }

        if ("redirect_activity".equals(redirectType)) {
            // The screenshot name is a hash of the URL, so each page is captured once and reused
            // until closeActivity deletes the folder.
            imageFileName = String.format("%s.jpg", UrlHelper.hash(url));
            imageFile = new File(cacheDir, imageFileName);
            if (!imageFile.exists()) {
                ImageGalleryHelper.getInstance(getApplicationContext()).saveWebViewAsImage(WebViewActivity.this.mWebView, imageFile, imageFileName);
            }
            logoImage = imageFile.getPath();
        }
        // The popup reports the chosen platform back through onShareSelected on this activity.
        ShareHelper2.getInstance().showSharePopup(this, this);
    }

    /**
     * 请求小微市场状态
     */
    private void requestMicroMarketState() {
        showLoadingDialog();
        ReqManager.getInstance().reqGetMicroMarketState(new HttpCallbacks.ResponseCallback<RespGetMicoMarketResult>() {

            @Override
            public void onSuccess(RespGetMicoMarketResult responseObject) {
                dismissLoadingDialog();
                if (responseObject == null || responseObject.isTokenError()) {
                    showMessage(responseObject.getMsg());
                } else {
                    if (responseObject.getResult().getCount() > 0) {
                        Intent intent = new Intent(WebViewActivity.this, ShareStyleSelectActivity.class);
                        intent.putExtra("selected_sub_page_state", 2);
                        intent.putExtra("selected_sub_page_share_source", 3);
                        startActivity(intent);
                    } else {
                        createUntitledConfirmDialog(WebViewActivity.this, responseObject.getResult().getMessage(), "知道了", "去发车", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PublishCarActivity.start(WebViewActivity.this, null, "5", true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(RespGetMicoMarketResult responseObject) {
                onReject(responseObject);
            }

        }, "1");
    }

    @Override
    public void finish() {
        // Every finish() call, including the one for a missing URL, first lets
        // isBackKeyIntercepted navigate inside the page instead of closing.
        if (!isBackKeyIntercepted()) {
            closeActivity();
        }
    }

    private void closeActivity() {
        // Opens the login screen before closing when launched with finish_to_page 200.
        if (finishToPage == 200) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Detached from its parent before destroy; nulling the field stops onDestroy from
        // destroying it a second time.
        if (mWebView != null) {
            if (webContainer != null) {
                webContainer.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        //清空缓存目录
        if (cacheDir != null)
            CacheUtils.deleteDir(cacheDir);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Repeats the WebView teardown for paths that call super.finish() directly and so skip
        // closeActivity, then releases the share library.
        super.onDestroy();
        if (mWebView != null) {
            if (webContainer != null) {
                webContainer.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        UMShareAPI.get(this).release();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads only when a network is available.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWebView.reload();
        }
    }

    /**
     * webView backbutton
     */
    private void setupBackButton(WebView webView) {
        // Reveals the left text once the page has history but never hides it; its click closes the
        // activity outright rather than going back one page.
        if (getTitleBar() != null) {
            TextView leftTextView = getTitleBar().getLeftTextView();
            if (leftTextView != null) {
                if (webView.canGoBack()) {
                    if (leftTextView.getVisibility() == View.GONE)
                        leftTextView.setVisibility(View.VISIBLE);
                }

                leftTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeActivity();
                    }
                });
            }
        }

    }

    /**
     * 重写，拦截返回键
     */
    @Override
    public boolean isBackKeyIntercepted() {
        // Returns true when the back action was handled here; offline it always returns false, so
        // finish closes the activity.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Check-report pages follow the page's meta: back "#" with readonly "1" closes at
            // once, "#" otherwise asks to discard, and any other value is loaded as the back URL,
            // all returning true; with no meta yet the activity closes.
            if ("redirect_online_check_report".equals(redirectType)) {
                if (metaContent != null) {
                    if ("#".equals(metaContent.getBack())) {
                        if ("1".equals(metaContent.getReadonly())) {
                            // super.finish() skips closeActivity, so onDestroy is what tears the
                            // WebView down on this path.
                            super.finish();
                        } else {
                            String message = "是否放弃填写?";
                            showAlertSingle(this, message, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewActivity.super.finish();
                                }
                            });
                        }

                    } else {
                        mWebView.loadUrl(metaContent.getBack());
                    }
                    return true;
                }

            } else {
                // Other pages step back through WebView history first; only with no history does
                // the activity close.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
        }

        return false;

    }


    /**
     * 呼叫电话
     */
    public void callPhone(final String phoneNumber) {
        // Empty numbers are ignored; dialing waits for the confirm dialog, and any exception from
        // it is swallowed.
        if (!TextUtils.isEmpty(phoneNumber)) {
            showAlertDual(this, "确认拨打电话?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommonUtils.dialPhone(WebViewActivity.this, phoneNumber);
                    } catch (Exception e) {
                    }
                }
            }, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventMetaContent(EntityMetaContent metaContent) {
        // Stored even when null, which clears the meta rules that isBackKeyIntercepted uses.
        this.metaContent = metaContent;
        if (metaContent != null) {
            setupShareMenu(metaContent.getTitle());
        }

    }


    /**
     * 解析Meta数据
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void eventParseMeta(EntityEvent.EventParseMeta event) {
        // Parses the page HTML on a background thread, then reposts the result so eventMetaContent
        // applies it on the main thread.
        if (event != null) {
            EntityMetaContent metaContent = EntityMetaContent.parseMetaData(event.getContent());
            EventBus.getDefault().post(metaContent);
        }

    }


    /**
     * 检测报告更新事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCheckReportEvent(EntityEvent.EventUpdateCheckReport event) {
        // Closes at once through super.finish(), bypassing back interception and closeActivity.
        super.finish();
    }

    /**
     * 查看检测报告图片
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getWBReportPicEvent(EntityEvent.EventWBReportPic event) {
        if (event != null) {
            KeepFitReportActivity.start(WebViewActivity.this, event.getImgUrl());
        }
    }


    /**
     * Tracks whether the current load failed, so onPageFinished can choose between the error view
     * and the content.
     */
    private class PageViewClient extends WebViewClient {
        private boolean pageLoadFailed = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto, tel and sms links go to system apps, supported deep links go to
            // DeepLinkHandler, and anything else loads in this WebView; returning true in every
            // case stops the WebView's own handling.
            if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                if (DeepLinkHandler.getInstance().isSupported(url)) {
                    DeepLinkHandler.getInstance().handle(WebViewActivity.this, url);
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideProgress();
            // Read by onPageFinished, which shows the error view while this is set; the call
            // button is hidden as well.
            pageLoadFailed = true;
            mPhoneLayout.setVisibility(View.GONE);
        }

        public PageViewClient() {
            pageLoadFailed = false;
        }

        // 开始加载网页时执行
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
            // Reset for each new load so an earlier failure does not mark this page as failed.
            pageLoadFailed = false;
        }

        // 网页加载完成时执行
        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            if (pageLoadFailed) {
                showError("网络未连接", R.mipmap.ic_network, "重试");
            } else {
                // Runs after every successful load because the history, and so canGoBack, may have
                // changed.
                setupBackButton(view);
                showContent();
            }
            if ("redirect_online_check_report".equals(redirectType)) {
                // Sends the whole document HTML to the listener bridge's getH5SourceCode after
                // every load of a check-report page.
                view.loadUrl("javascript:window.listener.getH5SourceCode('<html>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view,final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            error.getCertificate();
        }
    }

    private void showProgress() {
        // Reset to 0 so a new load does not start from the last page's value.
        mProBar.setProgress(0);
        mProBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mProBar.setVisibility(View.GONE);
    }

    private void updateProgress(int progress) {
        mProBar.setProgress(progress);
    }


    @Override
    public void onShareSelected(int targetType) {
        shareMediaType = targetType;
        SHARE_MEDIA shareMedia = null;
        shareMediaType = targetType;
        // Types 1 to 6 map to the share library's platforms; any other value leaves shareMedia
        // null.
        switch (targetType) {
            case 1:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                shareMedia = SHARE_MEDIA.SMS;
                break;
            case 4:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case 5:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case 6:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
        }
        String title = TextUtils.isEmpty(shareTitle) ? subPageState : shareTitle;
        String content = String.format("#示例车市# %s %s详情猛戳：%s", title, pageTitle, TextUtils.isEmpty(shareUrl) ? url : shareUrl);
        ShareHelper2.getInstance().shareWebWithThumb(this, TextUtils.isEmpty(shareTitle) ? subPageState : shareTitle, TextUtils.isEmpty(pageTitle) ? shareTitle : pageTitle, content,
                TextUtils.isEmpty(shareUrl) ? url : shareUrl, logoImage, shareMedia, shareListener);
    }

    @Override
    public void onMenuAction(int targetType) {
        // Counts a share only for the platform chosen in onShareSelected and only when the param4
        // extra is set; resetting to -1 makes a repeated call for the same share do nothing.
        if (targetType == shareMediaType) {
            String buyCarNumber = getIntent().getStringExtra("selected_sub_page_param4");
            if (!TextUtils.isEmpty(buyCarNumber)) {
                ContentValues reqValues = new ContentValues();
                reqValues.put("type", contentType);
                reqValues.put("id", buyCarNumber);
                reqValues.put("templateid", "");
                reqValues.put("templatename", "");
                reqValues.put("channelId", targetType);
                reqValues.put("Source", sourceType);
                ReqManager.getInstance().reqCountLogData(confirmCallback, reqValues);
            }
            shareMediaType = -1;

        }

    }

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(WebViewActivity.this, "正在分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is handled on the UI thread: a toast, then logWechatShare counts the share
            // for types 1 and 2.
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(WebViewActivity.this, "分享成功");
                    logWechatShare();
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(WebViewActivity.this, "分享失败");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onConfirmResult(RespGetConfirmResult responseObject) {
        ToastUtils.log("share_info", "result-" + responseObject.getMsg());
    }

    public void logWechatShare() {
        // Only share types 1 and 2 are counted here, through onMenuAction with the stored type.
        if (shareMediaType == 1 || shareMediaType == 2) {
            onMenuAction(shareMediaType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library gets the results of the screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
