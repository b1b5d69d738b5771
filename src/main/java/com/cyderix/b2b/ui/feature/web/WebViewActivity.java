/*
 * Shows the page whose URL is passed in an intent extra inside a WebView, under a title bar with a
 * back button. start packs the URL and optional title into the intent. initView reads them and
 * finishes the screen when the URL is empty. loadData then loads the URL. Two main-thread
 * event-bus subscribers later go back, reload or load a new URL. onDestroy detaches and destroys
 * the WebView before the base teardown runs.
 */
package com.cyderix.b2b.ui.feature.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.BuildConfig;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 通用网页显示界面
 */

public class WebViewActivity extends CustomBaseActivity {

    @Bind(R.id.wv_content)
    WebView mWebView;
     @Bind(R.id.wv_pb)
    ProgressBar mProgress;

    /**
     * mUrl is set in initView and loaded in loadData; mTitle becomes an empty string when no title
     * extra was given.
     */
    public String mTitle, mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview_pai);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mUrl = getIntent().getStringExtra("web_page_param");

        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, so either one
        // shows the warning toast and finishes.
        if (TextUtils.isEmpty(mUrl)) {
            ToastHelper.getInstance(this).showToast("地址异常、无法打开~", R.mipmap.ic_warnning);
            finish();
        } else {
            mTitle = getIntent().getStringExtra("web_page_title");
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = "";
            }

            // title bar: back button and centered title
            getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
            getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, mTitle, -1);
            setTitleBarItemVisible(R.color.white,true);

        }

    }

    @Override
    public void loadData() {
        // If initView already finished the screen, isFinishing is true and no load is attempted.
        if (!isFinishing()) {
            mWebView.loadUrl(mUrl);
             /*
            android4.4以上调试webview，Chrome://inspect
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Debugging stays off only when BUILD_TYPE is exactly "release"; the static call
                // enables it for every WebView in the app process.
                if (!"release".equals(BuildConfig.BUILD_TYPE)) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        }
    }

    @Override
    public void finish() {
        // While isBackKeyIntercepted() returns true, every finish call is ignored, including those
        // from initView and refreshWebView.
        if (!isBackKeyIntercepted()) {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The null assignment below lets the event handlers and the delayed reload runnable
            // detect that the view is gone.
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

    public static void start(Context context, String url) {
        // A null title makes initView fall back to an empty title.
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("web_page_param", url);
        intent.putExtra("web_page_title", title);
        // With SINGLE_TOP, a second start while this screen is on top reuses it instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshWebView(EventModel.EventRefreshWebView eventRefreshWebView) {
        if (eventRefreshWebView != null) {
            if (mWebView != null) {
                // With isNeedBack, the page steps back one history entry and reloads after 500 ms;
                // with no history, the screen is finished instead.
                if (eventRefreshWebView.isNeedBack()) {

                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable re-checks mWebView because onDestroy may have
                                // nulled it during the 500 ms delay.
                                if (mWebView != null) mWebView.reload();
                            }
                        }, 500);
                    } else {

                        finish();
                    }
                } else {
                    // A non-empty URL in the event replaces the current page; otherwise the
                    // current page is just reloaded.
                    if (!TextUtils.isEmpty(eventRefreshWebView.getUrl())) {
                        mWebView.loadUrl(eventRefreshWebView.getUrl());
                    } else {
                        mWebView.reload();
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshWebView(EventModel.EventPublishRetract eventPublishRetract) {
        if (eventPublishRetract != null) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }
    }


}
