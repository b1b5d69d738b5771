/*
 * Hosts two WebViews that show auction lists, a timed one and a long-term one, switched by the
 * radio control in the tab title bar. Each page talks to native code through its own
 * JsBridgeWebView. initView finds the views, applies the settings and wires the listeners, and
 * initWebBridges attaches the bridges and page clients. onLazyLoad then builds URLs filtered by
 * the stored city, sets a header cookie and loads both pages. Page-side calls can swap the tab bar
 * for a plain title bar, open native screens, hide loading overlays or broadcast city lists.
 * EventBus city, location and base-info events push changes back into the pages, and currentTab
 * decides which WebView receives back presses, searches and filter dispatches.
 */
package com.cyderix.b2b.ui.feature.pai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.analytics.JsAnalyticsBridge;
import com.cyderix.b2b.engine.util.DeepLinkHandler;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityJs;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.JsCallBackModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.index.CtityChoiceActivity;
import com.cyderix.b2b.ui.feature.index.SearchCarActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.commonlib.util.DensityUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public class FragmentPai extends BaseFragment implements TitleBarView.RadioListener {

    /**
     * Tab indices compared against currentTab and the radio id in onRadioChecked, and passed to
     * PaiWebViewClient so it knows which bridge to notify when a page finishes.
     */
    public static final int TAB_TIMING = 0;
    public static final int TAB_LONG_TIME = 1;

    /**
     * URL prefixes that shouldOverrideUrlLoading hands to a system ACTION_VIEW intent instead of
     * loading them.
     */
    private static final String MAILTO_PREFIX = "mailto:";
    private static final String TEL_PREFIX = "tel:";
    private static final String SMS_PREFIX = "sms:";
    /**
     * The only action name that openWebviewAction acts on; any other name is ignored.
     */
    private static final String WEBVIEW_ACTION = "webview";

    /**
     * Written only by onRadioChecked; it starts at TAB_TIMING, which agrees with the
     * selectRadio(0) call in initView.
     */
    private int currentTab = 0;

    /**
     * Recreated on every initWebBridges call, so handlers registered on an earlier instance no
     * longer apply once reloadPages runs.
     */
    private JsBridgeWebView timingBridge;
    private JsBridgeWebView longTimeBridge;

    private ProgressBar progressBar;
    private WebView timingWebView;
    private WebView longTimeWebView;

    /**
     * Holds the most recent title config parsed by handleTitleConfig.
     */
    private JsCallBackModel jsCallBackModel;

    /**
     * Per-tab loading overlays. Both are shown whenever either page starts loading, and each is
     * hidden only when its own page calls hideLoadingAction.
     */
    private ImageView timingLoading;
    private ImageView longTimeLoading;

    /**
     * The plain title bar, shown in place of the tab bar when a page sends a non-search title
     * config.
     */
    @Bind(R.id.rl_pai_title_layout)
    TitleBarView mTitleBar;
    @Bind(R.id.rl_pai_tab_layout)
    TitleBarView mTitleTabBar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pai;
    }

    /**
     * Finds the views and styles both bars, then creates the bridges and applies identical WebView
     * settings. The WebView fields must be assigned before initWebBridges, because it hands them
     * to the bridges and sets their clients.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        progressBar = (ProgressBar) ButterKnife.findById(rootView, R.id.frg_bunching_pb);
        timingWebView = (WebView) ButterKnife.findById(rootView, R.id.frg_pai_limited_time_wv);
        longTimeWebView = (WebView) ButterKnife.findById(rootView, R.id.frg_pai_long_time_wv);
        timingLoading = (ImageView) ButterKnife.findById(rootView, R.id.frg_pai_limited_time_iv_loading);
        longTimeLoading = (ImageView) ButterKnife.findById(rootView, R.id.frg_pai_long_time_iv_loading);

        //ui
        mTitleBar.setLeftStyle(TitleBarView.LEFT_BACK, null, 0);

        // Both bars get top padding equal to the status-bar height so their content sits below it;
        // handleTitleConfig keeps only one of them visible at a time.
        int titleMargin = DensityUtil.getStatusBarHeight(getContext());
        mTitleTabBar.setPadding(0, titleMargin, 0, 0);
        mTitleBar.setPadding(0, titleMargin, 0, 0);
        mTitleTabBar.setCenterStyle(TitleBarView.CENTER_RADIO_TIMED, "", -1);
        mTitleTabBar.setLeftStyle(TitleBarView.LEFT_TEXT, "全国", -1);
        mTitleTabBar.setRightStyle(TitleBarView.RIGHT_IMAGE, "", R.mipmap.nav_search_btn);

        //locate icon
        Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_locater);
        // setCompoundDrawables draws a drawable using its own bounds, so without this 8 by 5 dp
        // box the locator icon would have no size.
        drawableRight.setBounds(0, 0,
                DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 5));
        mTitleTabBar.getLeftTextView().setCompoundDrawables(null, null, drawableRight, null);
        mTitleTabBar.getLeftTextView().setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 4));

        // The initial selection matches currentTab's starting value and is made before the radio
        // listener is attached.
        mTitleTabBar.selectRadio(0);

        mTitleTabBar.setRadioListener(this);
        mTitleTabBar.setOnTitleBtnClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Tapping the city label on the tab bar opens the city choice screen.
                Intent intent = new Intent(getContext(), CtityChoiceActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void onLeftBtnClick(View view) {

            }

            @Override
            public void onRightClick() {
                //go search page
                String searchTabType = "";
                // Any tab other than TAB_TIMING is searched as "longtime".
                if (currentTab == TAB_TIMING) {
                    searchTabType = "timing";
                } else {
                    searchTabType = "longtime";
                }
                KeyValueModel searchModel = BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch();
                // Search opens only when base info carries a non-empty home-search value;
                // otherwise the tap does nothing.
                if (searchModel != null && !TextUtils.isEmpty(searchModel.getValue())) {
                    SearchCarActivity.start(getBaseActivity(), searchTabType, searchModel.getValue());
                }
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });

        // Must follow the findById calls above, since the bridges and clients are bound to the
        // WebView fields.
        initWebBridges();

        // 添加自定义跳转
        timingWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        WebSettings timingSettings = timingWebView.getSettings();
        WebSettings longtimeSettings = longTimeWebView.getSettings();
        timingSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        longtimeSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        timingSettings.setJavaScriptEnabled(true);
        longtimeSettings.setJavaScriptEnabled(true);
        timingSettings.setSupportZoom(false);
        longtimeSettings.setSupportZoom(false);
        timingSettings.setDomStorageEnabled(true);
        longtimeSettings.setDomStorageEnabled(true);

        // 设置可以访问文件
        String cacheDirPath = getActivity().getApplicationContext()
                .getCacheDir().getAbsolutePath();
        timingSettings.setAppCachePath(cacheDirPath);
        longtimeSettings.setAppCachePath(cacheDirPath);
        timingSettings.setAllowFileAccess(true);
        longtimeSettings.setAllowFileAccess(true);
        timingSettings.setAppCacheEnabled(true);
        longtimeSettings.setAppCacheEnabled(true);

        // 绑定java和js
        timingWebView.addJavascriptInterface(new EntityJs(getActivity()),
                "listener");
        longTimeWebView.addJavascriptInterface(new EntityJs(getActivity()),
                "listener");

        // 4.2以下系统移除系统自带的js接口
        if (Build.VERSION.SDK_INT < 17) {
            timingWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            timingWebView.removeJavascriptInterface("accessibility");
            timingWebView.removeJavascriptInterface("accessibilityTraversal");

            longTimeWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            longTimeWebView.removeJavascriptInterface("accessibility");
            longTimeWebView.removeJavascriptInterface("accessibilityTraversal");
        }

        // A single chrome client serves both WebViews, so progress from either one drives the one
        // progressBar. If both load at once, the bar shows whichever reported last.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                updateProgress(newProgress);
            }
        };
        longTimeWebView.setWebChromeClient(webChromeClient);
        timingWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * Creates new bridge objects and replaces both WebViewClients on every call. reloadPages calls it
     * again, so handlers must be registered here, not elsewhere. Only the timing bridge handles
     * toLongtimeAuctionAction.
     */
    private void initWebBridges() {
        // The bridges are built without null checks, but the client assignments below skip a null
        // WebView.
        longTimeBridge = new JsBridgeWebView(getActivity(), longTimeWebView, new MarkerClickListener(), null);
        timingBridge = new JsBridgeWebView(getActivity(), timingWebView, new MarkerClickListener(), null);

        if (longTimeWebView != null) {
            longTimeWebView.setWebViewClient(new PaiWebViewClient(TAB_LONG_TIME));
        }
        if (timingWebView != null) {
            timingWebView.setWebViewClient(new PaiWebViewClient(TAB_TIMING));
        }

        // The timing and long-term handlers mirror each other, except that hideLoading targets
        // each tab's own overlay and only the timing page gets toLongtimeAuctionAction. In
        // goToNativePage, malformed JSON is logged and the call dropped.
        timingBridge.registerHandler(AppConstants.goToNativePageAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                try {
                    JsCallBackModel.JsAction jsAction = new Gson().fromJson(data, JsCallBackModel.JsAction.class);
                    openWebviewAction(jsAction);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        timingBridge.registerHandler(AppConstants.toLongtimeAuctionAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                // Switches through the tab bar's radio control, the same path as a user tap,
                // rather than setting currentTab directly.
                mTitleTabBar.selectRadio(TAB_LONG_TIME);
            }
        });

        timingBridge.registerHandler(AppConstants.hideLoadingAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                hideTimingLoading();
            }
        });

        timingBridge.registerHandler(AppConstants.changeTitleAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                handleTitleConfig(data);


            }
        });


        timingBridge.registerHandler(AppConstants.setAuctionCitiesAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                // An empty payload posts nothing; otherwise the parsed city list is broadcast as
                // an EventSelectCity.
                if (!TextUtils.isEmpty(data)) {
                    CityListModel cityListModel = new Gson().fromJson(data, CityListModel.class);
                    EventBus.getDefault().post(new EventModel.EventSelectCity(cityListModel.getCitys()));
                }
            }
        });

        longTimeBridge.registerHandler(AppConstants.goToNativePageAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                try {
                    JsCallBackModel.JsAction jsAction = new Gson().fromJson(data, JsCallBackModel.JsAction.class);
                    openWebviewAction(jsAction);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        longTimeBridge.registerHandler(AppConstants.hideLoadingAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                hideLongTimeLoading();
            }
        });

        longTimeBridge.registerHandler(AppConstants.changeTitleAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                handleTitleConfig(data);
            }
        });


        longTimeBridge.registerHandler(AppConstants.setAuctionCitiesAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                if (!TextUtils.isEmpty(data)) {
                    CityListModel cityListModel = new Gson().fromJson(data, CityListModel.class);
                    EventBus.getDefault().post(new EventModel.EventSelectCity(cityListModel.getCitys()));
                }
            }
        });

    }


    public void setTabIndex(int i) {
        if (mTitleBar != null) {
            mTitleTabBar.selectRadio(i);
        }
    }

    /**
     * js回调handle标题
     */
    private void handleTitleConfig(String data) {
        // Parses the page's JSON into a JsCallBackModel. When isSearch is true, the tab bar is
        // shown and the title bar hidden. Otherwise the title bar is shown, and its centre text is
        // replaced only when the new title is non-empty, so an empty title keeps the previous
        // text.
        if (!TextUtils.isEmpty(data)) {
            jsCallBackModel = new Gson().fromJson(data, JsCallBackModel.class);
            if (jsCallBackModel != null) {
                if (jsCallBackModel.isSearch()) {
                    mTitleTabBar.setVisibility(View.VISIBLE);
                    mTitleBar.setVisibility(View.GONE);
                } else {
                    mTitleTabBar.setVisibility(View.GONE);
                    mTitleBar.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(jsCallBackModel.getTitle())) {
                        mTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT, jsCallBackModel.getTitle(), -1);
                    }
                }

            }
        }
    }

    /**
     * Loads both pages, then applies the stored city to the label and the bridges. The null event
     * is fine because onCityChange reads the stored model and never the event.
     */
    @Override
    public void loadData() {
        onLazyLoad();
        onCityChange(null);

    }

    /**
     * The back arrow on the plain title bar runs the same logic as a system back press, stepping
     * the current tab's WebView back in its history when it can.
     */
    @Override
    public void initListeners() {
        mTitleBar.setOnTitleBtnClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void onLeftClick() {
                isBackBlocked();
            }

            @Override
            public void onLeftBtnClick(View view) {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });
    }

    /**
     * Builds each tab's URL from base info, using getAuctionLong for the long-term tab and
     * getAuctionLimit for the timed one; a tab is skipped when its entry is null or its value is
     * empty. getBaseInfo() is dereferenced without a check, so it must be non-null here. The
     * stored regions and city texts are each joined with commas (regions ["a","b"] become "a,b")
     * and applied by buildCityUrl, then fillTemplateSimple fills "openWebview" with "true".
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        String timeUrl;
        String longTimeUrl;
        RespBaseInfo baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();


        //长期
        if (baseInfo.getAuctionLong() != null) {
            longTimeUrl = baseInfo.getAuctionLong().getValue();
            if (!TextUtils.isEmpty(longTimeUrl)) {
                longTimeUrl = TextFormatter.buildCityUrl(longTimeUrl,
                        TextUtils.join(",", CitySelectionManager.getInstance(getBaseActivity()).toStorageModel().getRegion()),
                        TextUtils.join(",", CitySelectionManager.getInstance(getBaseActivity()).toStorageModel().getText()));

                // The cookie is set before loadUrl so that it is in the CookieManager when the
                // request goes out.
                syncCookies(longTimeUrl, EngineUtils.buildHeaders(null));

                // The WebView fields are null after onDestroyView, and then only the cookie step
                // runs.
                if (longTimeWebView != null) {
                    longTimeWebView.loadUrl(TextFormatter.fillTemplateSimple(longTimeUrl,
                            "openWebview", "true"));
                }
            }
        }

        //定时
        if (baseInfo.getAuctionLimit() != null) {
            timeUrl = baseInfo.getAuctionLimit().getValue();
            if (!TextUtils.isEmpty(timeUrl)) {
                timeUrl = TextFormatter.buildCityUrl(timeUrl,
                        TextUtils.join(",", CitySelectionManager.getInstance(getBaseActivity()).toStorageModel().getRegion()),
                        TextUtils.join(",", CitySelectionManager.getInstance(getBaseActivity()).toStorageModel().getText()));

                syncCookies(timeUrl, EngineUtils.buildHeaders(null));

                if (timingWebView != null) {
                    timingWebView.loadUrl(TextFormatter.fillTemplateSimple(timeUrl,
                            "openWebview", "true"));
                }
            }


        }

    }

    /**
     * Reloads both pages when base info is refreshed, unless the event is null or its source
     * passes the != test against AppConstants.customerStage8.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoadUrl(final EventModel.EventBaseInfoRefresh eventBaseInfoRefresh) {
        if (eventBaseInfoRefresh != null && eventBaseInfoRefresh.getSource() != AppConstants.customerStage8) {
            reloadPages();
        }
    }

    /**
     * The bridges and clients are rebuilt before the URLs are reloaded, so the fresh pages are
     * served by the new handlers.
     */
    public void reloadPages() {
        initWebBridges();
        onLazyLoad();
    }

    /**
     * Clears every session and persistent cookie in the process-wide CookieManager. When headers
     * are present, it writes them as one cookie for the URL whose value is a JSON-style object;
     * for example, headers a=1 and b=2 become {"a":"1","b":"2"}. Any exception is printed and
     * swallowed, so the page still loads without the cookie.
     */
    private void syncCookies(String str, ConcurrentMap<String, String> header) {
        try {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            if (header != null && header.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if (entry != null) {
                        sb.append(String.format("\"%s\":\"%s\"", entry.getKey(), entry.getValue()));
                        sb.append(",");
                    }
                }
                // Drops the trailing comma that the loop appends after the last entry.
                String value = sb.substring(0, sb.length() - 1);
                value = "{" + value + "}";
                cookieManager.setCookie(str, "TaochepaiAppInfo=" + value);
            }

            // Flushes the cookie changes through CookieSyncManager.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys both WebViews and nulls the fields, so the null checks in onLazyLoad and
     * onCityChange skip them afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timingWebView != null) {
            timingWebView.destroy();
            timingWebView = null;
        }
        if (longTimeWebView != null) {
            longTimeWebView.destroy();
            longTimeWebView = null;
        }
    }

    /**
     * Retrying rebuilds the bridges and reloads both pages from the current base info.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        reloadPages();
    }

    /**
     * Shows the chosen WebView, hides the other, and tells the chosen page which list it shows via
     * changeAuctionListAction, with {"type":"timing"} or {"type":"longtime"}. Any id other than
     * TAB_TIMING is treated as the long-term tab.
     */
    @Override
    public void onRadioChecked(int radioId) {
        this.currentTab = radioId;
        if (radioId == TAB_TIMING) {

            timingWebView.setVisibility(View.VISIBLE);
            longTimeWebView.setVisibility(View.GONE);
            timingBridge.callHandler(AppConstants.changeAuctionListAction, "{\"type\":\"timing\"}");

        } else {

            longTimeWebView.setVisibility(View.VISIBLE);
            timingWebView.setVisibility(View.GONE);
            longTimeBridge.callHandler(AppConstants.changeAuctionListAction, "{\"type\":\"longtime\"}");

        }
    }

    /**
     * Returns true when the current tab's WebView consumed the press by going back a page;
     * otherwise the base class decides.
     */
    @Override
    public boolean isBackBlocked() {
        if (currentTab == TAB_TIMING) {
            if (timingWebView.canGoBack()) {
                timingWebView.goBack();
                return true;
            }
        } else {

            if (longTimeWebView.canGoBack()) {
                longTimeWebView.goBack();
                return true;
            }
        }
        return super.isBackBlocked();
    }

    /**
     * The bar is reset to 0 on each page start, so it does not begin at the previous page's value.
     */
    private void showProgress() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);


    }

    private void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private void hideTimingLoading() {
        timingLoading.setVisibility(View.GONE);
    }

    private void hideLongTimeLoading() {
        longTimeLoading.setVisibility(View.GONE);
    }

    /**
     * Called from onPageStarted for either WebView, so a load in one tab also shows the other
     * tab's overlay.
     */
    private void showLoadings() {
        timingLoading.setVisibility(View.VISIBLE);
        longTimeLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Passed to each JsBridgeWebView constructor; when invoked, it shows a short toast containing
     * the raw data.
     */
    class MarkerClickListener implements JsBridgeWebView.JsHandler {

        @Override
        public void handle(String data, JsBridgeWebView.JsResponder responder) {
            String tip = "user click marker: " + data;
            Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only an action named "webview" with non-null params opens WebViewEnhanceActivity, using the
     * URL from the params and an empty title.
     */
    private void openWebviewAction(JsCallBackModel.JsAction jsAction) {
        if (jsAction != null && jsAction.getName() != null && WEBVIEW_ACTION.equals(jsAction.getName())) {
            if (jsAction.getParams() != null) {
                WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), jsAction.getParams().getUrl(), "");
            }
        }

    }


    /**
     * One instance per WebView; webViewType chooses which bridge gets onPageFinished.
     */
    private class PaiWebViewClient extends WebViewClient {

        /**
         * Reset on each page start, set by onReceivedError, and read in onPageFinished to choose
         * between the error and content layouts.
         */
        private boolean loadFailed;

        private int webViewType;

        PaiWebViewClient(int webViewType) {
            this.webViewType = webViewType;
        }

        /**
         * Always returns true, so the WebView never navigates to a link itself. mail, tel and sms
         * links go to ACTION_VIEW, and supported deep links go to DeepLinkHandler. URLs starting
         * with "umanalytics:" are UTF-8 decoded and passed to JsAnalyticsBridge with the WebView.
         * Every other URL is dropped. Decoding runs before the prefix check, so a decode error on
         * any URL is just logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith(MAILTO_PREFIX)
                    || url.startsWith(TEL_PREFIX)
                    || url.startsWith(SMS_PREFIX)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (DeepLinkHandler.getInstance().isSupported(url)) {
                DeepLinkHandler.getInstance().handle(getActivity(), url);
            } else {
                try {
                    String decodedUrl = URLDecoder.decode(url, "UTF-8");
                    if (url.startsWith("umanalytics:")) {
                        JsAnalyticsBridge.getInstance(getActivity()).handleCall(decodedUrl, view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {

            loadFailed = true;
        }

        /**
         * Clears the failure flag and shows the content layout, both overlays and a reset progress
         * bar before the new page reports anything.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailed = false;
            showContentLayout();
            showLoadings();
            showProgress();

        }

        /**
         * The bridge is notified before the layout is chosen; the error layout appears only if
         * onReceivedError fired since the last page start.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            hideProgress();

            if (webViewType == TAB_TIMING) {
                timingBridge.onPageFinished(timingWebView);
            } else {
                longTimeBridge.onPageFinished(longTimeWebView);
            }

            if (!loadFailed) {
                showContentLayout();
            } else {
                showErrorLayout();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error);
            error.getCertificate();
        }
    }

    /**
     * Being sticky, it still receives the last city change posted before the fragment registered.
     * The event itself is ignored and the stored city model read instead. The label shows the
     * default text when the text array is null, "城市 n" when there are several cities (three cities
     * give "城市 3"), and the single name otherwise. Region and text are then pushed to each bridge
     * as a new LocalStorageCityModel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onCityChange(CitySelectionManager.CityChangedEvent event) {
        LocalStorageCityModel cityModel = CitySelectionManager.getInstance(getBaseActivity()).getStorageCityModel();
        if (cityModel != null) {

            if (mTitleTabBar != null
                    && mTitleTabBar.getLeftTextView(
            ) != null) {
                String text = "";
                if (cityModel.getText() != null) {
                    text = cityModel.getText().length > 1 ? String.format("城市 %s", cityModel.getText().length) : cityModel.getText()[0];
                } else {
                    text = "全国";
                }
                mTitleTabBar.getLeftTextView().setText(text);
            }
            if (timingBridge != null && timingWebView != null) {
                timingBridge.updateCity(timingWebView, new LocalStorageCityModel(cityModel.getRegion(), cityModel.getText()));
            }
            if (longTimeBridge != null && longTimeWebView != null) {
                longTimeBridge.updateCity(longTimeWebView, new LocalStorageCityModel(cityModel.getRegion(), cityModel.getText()));
            }
        }
    }

    /**
     * Only a successful location fix refreshes the city label and bridges.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLocation(EntityEvent.EventLocation eventLocation) {
        if (eventLocation.isLoactionSuc()) {
            onCityChange(null);
        }
    }


    /**
     * Builds a filter payload for the current tab's page. A non-empty brand id yields carData with
     * brandId and brandName, and null priceData. Failing that, type "price" yields priceData with
     * min and max prices and brandName as priceText. Anything else sends an empty string. For
     * example, brand "12"/"X" on the timing tab gives
     * {"carData":{"brandId":"12","brandName":"X"},"priceData":null, "type":"timing"}.
     */
    public void dispatchPopularOptions(PopularOptionsModel popular) {
        String callBackType = "";
        if (callBackType != null) {
            String tabType = "";
            if (currentTab == TAB_TIMING) {
                tabType = "timing";
            } else {
                tabType = "longtime";
            }
            String jsStr = "";
            if (!TextUtils.isEmpty(popular.getBrandId())) {
                jsStr = "{\"carData\":{\"brandId\":\"" + popular.getBrandId()
                        + "\",\"brandName\":\"" + popular.getBrandName()
                        + "\"},\"priceData\":null, \"type\":\"" + tabType + "\"}";
            } else if ("price".equals(popular.getType())) {
                jsStr = "{\"carData\":null,\"priceData\":{\"startFloorPrice\":\"" + popular.getMinPrice()
                        + "\",\"endFloorPrice\":\"" + popular.getMaxPrice()
                        + "\",\"priceText\":\"" + popular.getBrandName()
                        + "\"}, \"type\":\"" + tabType + "\"}";
            }
            // The payload goes only to the bridge of the tab currently selected.
            if (currentTab == TAB_TIMING) {
                timingBridge.callHandler(AppConstants.auctionListFilterAction, jsStr);
            } else {
                longTimeBridge.callHandler(AppConstants.auctionListFilterAction, jsStr);
            }
        }

    }
}
