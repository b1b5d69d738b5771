/*
 * Shows one web page in the app, loaded from a url passed in the launching intent, with a title
 * bar and a progress bar that follows page loads. initView reads the url and title and closes the
 * screen when the url is empty, and initData then installs the WebViewClient and loads the url.
 * The client sends each link either to H5Router or back into the same WebView. finish() first asks
 * goBackInPage, and EventBus events can step back, load a new url or reload.
 */
package com.cyderix.b2b.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.frame.core.widget.TipHelper;
import com.cyderix.b2b.BuildConfig;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.util.H5Router;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Description：WebView组件
 */
public class WebViewActivity extends CustomBaseActivity {

    @Bind(R.id.wv_content)
    WebView mWebView;

    @Bind(R.id.wv_pb)
    ProgressBar mProgress;

    //url,title
    public String url;
    public String title;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview_pai);
    }

    @Override public void initView(View view) {
        super.initView(view);
        // The extra keys read here must match those written by open() and by
        // WebViewEnhanceActivity.start.
        url = getIntent().getStringExtra("web_page_param");
        if (TextUtils.isEmpty(url)) {
            TipHelper.with(this).show("地址异常、无法打开~", R.mipmap.ic_warnning);
            finish();
        } else {
            // A missing title falls back to an empty string, so the title bar gets non-null text.
            title = getIntent().getStringExtra("web_page_title");
            if (TextUtils.isEmpty(title))
                title = "";
            setLeftTitleItem(1012, null, R.mipmap.ic_return);
            setCenterTitleItem(1031, title, -1);
            setTitleBarColor(R.color.color_2784e2, true);
        }
    }

    @Override public void initData() {
        // Skips setup when the screen is already finishing, as after initView rejects an empty
        // url, so nothing loads into a closing screen.
        if (!isFinishing()) {
            mWebView.setWebViewClient(new WebClient());
            mWebView.loadUrl(url);
            // setWebContentsDebuggingEnabled exists only from API 19; remote debugging is turned
            // on for every build type except release.
            if (Build.VERSION.SDK_INT >= 19) {
                if (!"release".equals(BuildConfig.BUILD_TYPE)) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        }
    }

    /**
     * Closing waits while goBackInPage reports that it handled the step, so a finish() call may
     * only move the page back in its history.
     */
    @Override public void finish() {
        if (!goBackInPage()) {
            super.finish();
        }
    }

    @Override protected void onDestroy() {
        if (mWebView != null) {
            // Detaching and destroying the WebView and then nulling the field lets refreshWebView
            // and the delayed reload see that it is gone.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 拦截URL
     */
    public void interceptUrl(String url) {

    }

    /**
     * 启动进度条
     */
    private void showProgress() {
        mProgress.setProgress(0);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏进度条
     */
    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * 设置当前进度条
     */
    private void setProgressValue(int newProgress) {
        mProgress.setProgress(newProgress);
    }


    private class WebClient extends WebViewClient {
        /**
         * 设置点击网页里面的链接，还是在当前的webview里跳转，不跳到浏览器那边
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
            //判断是否交给原生路由处理
            boolean bool = H5Router.getInstance().canRoute(requestUrl);
            // Returning true below means the WebView never loads the url on its own; the url goes
            // either to H5Router or to loadUrl here, and interceptUrl sees it in both cases.
            if (bool) {
                H5Router.getInstance().route(WebViewActivity.this, requestUrl);
            } else {
                view.loadUrl(requestUrl);
            }
            interceptUrl(requestUrl);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            H5Router.getInstance().onPageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    /**
     * 打开Wap应用
     *
     * @param url
     */
    public static void open(Context context, String url) {
        open(context, url, null);
    }

    /**
     * 打开Wap应用
     *
     * @param url
     * @param title
     */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("web_page_param", url);
        intent.putExtra("web_page_title", title);
        // With FLAG_ACTIVITY_SINGLE_TOP, a launch while this activity is already on top reuses
        // that instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 刷新WebView次级界面
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshWebView(EventModel.EventRefreshWebView model) {
        if (model != null && mWebView != null) {
            // With isNeedBack the page steps back and reloads, or the screen closes when there is
            // no history; otherwise a given url is loaded, or the page reloads when the url is
            // empty.
            if (model.isNeedBack()) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();

                    // The reload runs 500 ms after goBack; the null check covers onDestroy having
                    // cleared mWebView in that time.
                    mWebView.postDelayed(new Runnable() {
                        @Override public void run() {
                            //网页后退后延迟刷新
                            if (mWebView != null) mWebView.reload();
                        }
                    }, 500L);

                } else {
                    finish();
                }
            } else {
                if (!TextUtils.isEmpty(model.getUrl())) {
                    mWebView.loadUrl(model.getUrl());
                } else {
                    mWebView.reload();
                }
            }

        }
    }

    /**
     * 撤回刷新
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshWebView(EventModel.EventPublishRetract model) {
        if (model != null && mWebView != null) {
            mWebView.reload();
        }
    }

}
