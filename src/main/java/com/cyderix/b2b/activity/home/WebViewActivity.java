/*
 * In-app browser screen. startWebView passes the URL and title as extras, initView validates them,
 * initListener wires the page, download and progress callbacks, and initData loads the page. Links
 * the UrlRouter can handle are sent through the router, and others load in place. finish first
 * steps back through the WebView history unless the router disables going back.
 */
package com.cyderix.b2b.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.a.a.b.l;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.util.UrlRouter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * WebView
 */
public class WebViewActivity extends CustomBaseActivity {

    @Bind(R.id.wv_content) WebView mWebView;
    @Bind(R.id.wv_pb) ProgressBar mProgress;

    /**
     * Read from the "web_page_param" extra in initView; initData loads it only while the activity
     * is not already finishing.
     */
    public String url;//访问的URL地址
    public String title;//页面显示的标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);


        url = getIntent().getStringExtra("web_page_param");

        // An empty or missing URL shows a warning and finishes; initData then skips loading
        // because isFinishing is true.
        if (TextUtils.isEmpty(url)) {
            l.a(WebViewActivity.this).a("地址异常、无法打开~",R.mipmap.ic_warnning);
            finish();
        }else {
            title = getIntent().getStringExtra("web_page_title");
            // A null title passed through startWebView becomes "" here.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            setHeaderImage(1012,null,R.mipmap.ic_return);
            setHeaderText(1031, title, -1);
            setHeaderBackground(R.color.colorPrimary,true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mWebView.setWebViewClient(new WebViewClientImpl());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are not handled inside the WebView; the URL goes to whichever app
                // handles ACTION_VIEW, in a new task.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        WebSettings settings = mWebView.getSettings();
        // Caching is off, so every load fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);

        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress changes move the bar that onPageStarted shows and onPageFinished hides.
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        mWebView.setWebChromeClient(wcc);

    }

    @Override
    public void initData() {
        if (!isFinishing()) {
            mWebView.loadUrl(url);
            if (Build.VERSION.SDK_INT >= 19) {
                if (!"release".equals("release")) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        }
    }


    @Override
    public void finish() {
        // Every finish call first tries to step back in the web history, and the activity closes
        // only when handleBackPress reports nothing to go back to.
        if (!handleBackPress()) {
            super.finish();
        }
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying and nulling the WebView makes later handleBackPress and refreshWebView
            // calls skip it through their null checks.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }



    @Override
    public boolean handleBackPress() {
        // Returns true only after actually going back; an empty history or going back disabled by
        // the router returns false.
        if (mWebView != null && mWebView.canGoBack()) {
            if (!UrlRouter.getInstance().isBackDisabled()) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * 页面内跳转URL时回调
     */
    public void onUrlLoading(String url) {
    }

    /**
     * 网络访问开始
     */
    private void showProgress() {
        mProgress.setProgress(0);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 页面加载结束
     */
    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * 加载进度条
     *
     * @param progress 进度值
     */
    private void updateProgress(int progress) {
        mProgress.setProgress(progress);
    }

    private class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The method always returns true, so the WebView never loads the URL on its own:
            // routable URLs go to the router, others are loaded explicitly, and onUrlLoading is
            // called in both cases.
            if (UrlRouter.getInstance().canHandle(url)) {
                UrlRouter.getInstance().open(WebViewActivity.this, url);
            } else {
                view.loadUrl(url);
            }
            onUrlLoading(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            // The router is told about each finished URL.
            UrlRouter.getInstance().onPageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }
    }

    /**
     * 打开网页
     */
    public static void startWebView(Context ctx, String pageUrl) {
        startWebView(ctx, pageUrl, null);
    }

    public static void startWebView(Context ctx, String pageUrl, String title) {
        Intent i = new Intent();
        i.putExtra("web_page_param", pageUrl);
        i.putExtra("web_page_title", title);
        // SINGLE_TOP reuses this activity if it is already at the top of the task instead of
        // stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(ctx, WebViewActivity.class);
        ctx.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshWebView(EventModel.EventRefreshWebView event) {
        if (event != null && mWebView != null) {
            // Reloads the current page when a refresh event arrives, unless the WebView has been
            // destroyed.
            mWebView.reload();
        }
    }
}
