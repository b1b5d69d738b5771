/*
 * Drives the home page's auction and preview tabs: one RecyclerView item holds a TabLayout and two
 * WebViews, each showing an H5 page behind a JS bridge. updateIndex spaces incoming data at least
 * 600 ms apart and then rebinds. bindItem runs the full setup only once per update, in order: it
 * writes cookies, configures the WebViews, creates and registers the bridges, loads time-stamped
 * URLs and then builds the tabs. The fields currentHolder, selectedTab, secondTabLoaded and the
 * two bridges carry that setup over to requestH5Data, updateCityInfo and the tab listener, so
 * those calls rely on a bind with non-null data having happened first. Calls from the pages come
 * back through registered handlers and can open native pages or hide the loading image.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyderix.b2b.BuildInfo;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.IndexTimeModel;
import com.cyderix.b2b.net.model.JsCallBackModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.view2.LoadingView;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Description:首页竞拍/预展Tab的Adapter
 */
public class HomeIndexAdapter extends BaseRecyclerAdapter implements LoadingView {

    /**
     * The holder from the latest bind; the JS handlers and loading methods act on it.
     */
    private IndexViewHolder currentHolder;
    private IndexTimeModel indexTime;
    /**
     * Time of the last applied update, which updateIndex compares against its 600 ms window.
     */
    private long lastBindTime;
    /**
     * True once the preview page has been loaded, so selecting that tab does not load it again.
     */
    private boolean secondTabLoaded = false;

    private JsBridgeWebView preSaleWeb, onSaleWeb;
    private int selectedTab = 0;
    /**
     * Gate for bindItem: applyIndexData resets it to 0 and the first bind after that raises it, so
     * later binds skip setup.
     */
    private int bindCount = 0;

    private static final int HOME_TAB_AUCTION = 0;
    private static final int HOME_TAB_PREVIEW = 1;

    private Handler handler;

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createIndexViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndexViewHolder(parent, viewType);
    }

    public HomeIndexAdapter(Context activity) {
        super(activity);
        // Created on the constructing thread, so delayed updates run on that thread's looper.
        handler = new Handler();

        //debug模式支持调试js
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!BuildInfo.buildType.equals("release")) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    /**
     * 更新首页数据 - 距上次更新不足600ms时延迟600ms执行
     */
    public void updateIndex(final IndexTimeModel indexTime, final int tabIndex) {

        // If the last apply was more than 600 ms ago, this applies now; otherwise it applies 600
        // ms later. For example, with the last apply at t=1000 and a call at t=1300, the update
        // runs near t=1900. Each call cancels any pending delayed run, so only the newest data
        // applies.
        handler.removeCallbacksAndMessages(null);
        if (System.currentTimeMillis() - lastBindTime > 600) {
            applyIndexData(indexTime, tabIndex);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    applyIndexData(indexTime, tabIndex);
                }
            }, 600);

        }
    }

    /**
     * Resetting bindCount before notifyDataSetChanged lets the rebind that follows run the full
     * setup with the new data and tab.
     */
    private void applyIndexData(IndexTimeModel indexTime, int tabIndex) {
        lastBindTime = System.currentTimeMillis();
        bindCount = 0;

        this.indexTime = indexTime;
        selectedTab = tabIndex;
        notifyDataSetChanged();
    }


    /**
     * 初始化holder
     */
    public IndexViewHolder createIndexViewHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_rv_index_new_list, parent, false);
        return new IndexViewHolder(itemView, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        // Kept in a field because the JS handlers, the loading methods and updateCityInfo all work
        // on this holder after binding ends.
        currentHolder = (IndexViewHolder) holder;

        //每次更新数据后只绑定一次
        if (bindCount <= 0) {
            bindCount += 1;

            if (indexTime != null) {
                // The limit-auction URL feeds the auction WebView, and the car-trailer URL feeds
                // the preview WebView and the tab listener.
                String feTime = indexTime.getHomeLimitAuctionUrl();
                String feProgressTime = indexTime.getHomeCarTrailerUrl();

                syncCookies(feProgressTime, EngineUtils.buildHeaders(null));
                syncCookies(feTime, EngineUtils.buildHeaders(null));

                configureWebSettings(currentHolder);
                // New bridges are created on every full setup, replacing the ones that
                // requestH5Data and updateCityInfo use.
                preSaleWeb = new JsBridgeWebView(activity, currentHolder.preSaleWebView, new MarkerClickHandler(), this);
                onSaleWeb = new JsBridgeWebView(activity, currentHolder.onSaleWebView, new MarkerClickHandler(), this);

                registerJsHandlers(preSaleWeb);
                registerJsHandlers(onSaleWeb);

                //加载页面
                loadWebUrls(currentHolder, feTime, feProgressTime);

                // initTabs looks up the tip text views that setupTabLayout writes into, so on a
                // fresh holder it must run before setupTabLayout.
                if (currentHolder.tabLayout.getTabCount() <= 0) {
                    currentHolder.initTabs();
                }

                //加载Tab
                setupTabLayout(currentHolder, feProgressTime);
            }
        }

    }


    /**
     * Gives both WebViews the same settings: default cache mode, JavaScript and DOM storage on,
     * zoom off, and file access and app cache allowed.
     */
    private void configureWebSettings(IndexViewHolder currentHolder) {

        WebSettings preSaleViewSettings = currentHolder.preSaleWebView.getSettings();
        WebSettings onSaleViewSettings = currentHolder.onSaleWebView.getSettings();

        preSaleViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        preSaleViewSettings.setJavaScriptEnabled(true);
        preSaleViewSettings.setSupportZoom(false);
        preSaleViewSettings.setDomStorageEnabled(true);
        preSaleViewSettings.setAllowFileAccess(true);
        preSaleViewSettings.setAppCacheEnabled(true);

        onSaleViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        onSaleViewSettings.setJavaScriptEnabled(true);
        onSaleViewSettings.setSupportZoom(false);
        onSaleViewSettings.setDomStorageEnabled(true);
        onSaleViewSettings.setAllowFileAccess(true);
        onSaleViewSettings.setAppCacheEnabled(true);

    }

    /**
     * Shows the WebView for selectedTab and hides the other. Choosing the preview tab also marks
     * it loaded, so its page loads in this same pass.
     */
    private void loadWebUrls(IndexViewHolder holder, String onSaleUrl, String preSaleUrl) {
        holder.onSaleWebView.setFocusable(false);
        holder.preSaleWebView.setFocusable(false);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (selectedTab == HOME_TAB_AUCTION) {
            holder.onSaleWebView.setVisibility(View.VISIBLE);
            holder.preSaleWebView.setVisibility(View.GONE);
        } else {
            holder.onSaleWebView.setVisibility(View.GONE);
            holder.preSaleWebView.setVisibility(View.VISIBLE);
            secondTabLoaded = true;
        }

        ((RelativeLayout) holder.onSaleWebView.getParent()).setLayoutParams(layoutParams);
        // Fills the "time" placeholder in the URL template with the current milliseconds, so each
        // load asks for a different URL.
        String onSaleTimeUrl = TextFormatter.fillTemplateSimple(onSaleUrl, "time", String.valueOf(System.currentTimeMillis()));
        holder.onSaleWebView.loadUrl(onSaleTimeUrl);

        //预展页在未选中前不加载，切换到该Tab时再加载
        if (secondTabLoaded) {
            ((RelativeLayout) holder.preSaleWebView.getParent()).setLayoutParams(layoutParams);
            String preSaleTimeUrl = TextFormatter.fillTemplateSimple(preSaleUrl, "time", String.valueOf(System.currentTimeMillis()));
            holder.preSaleWebView.loadUrl(preSaleTimeUrl);
        }
    }

    /**
     * Both bridges get the same two handlers, and both handlers act on currentHolder, whichever
     * page called them.
     */
    private void registerJsHandlers(JsBridgeWebView jsWv) {
        // native 注册接口供JS调用
        jsWv.registerHandler("goToNativePage", new JsBridgeWebView.JsHandler() {

            @Override
            public void handle(String data, JsBridgeWebView.JsResponder jsResponder) {
                JsCallBackModel.JsAction jsAction = null;
                try {
                    // Parses the page's JSON into an action; malformed JSON is printed and the
                    // call is dropped without a reply.
                    jsAction = new com.google.gson.Gson().fromJson(data, JsCallBackModel.JsAction.class);
                    handleJsAction(jsAction);
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                }
            }
        });

        jsWv.registerHandler("hideLoading", new JsBridgeWebView.JsHandler() {

            @Override
            public void handle(String data, JsBridgeWebView.JsResponder jsResponder) {
                currentHolder.loadingImage.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void hideLoadingDialog() {
        // Starts the loading animation only when the image is hidden: it shows the image and plays
        // the GIF without disk caching. The page's hideLoading call hides it again.
        if (currentHolder.loadingImage.getVisibility() == View.GONE) {
            currentHolder.loadingImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.drawable.icon_loading_car).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(currentHolder.loadingImage);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void setLoadingState(boolean b) {
    }

    class PreviewRouteHolder {
        private String previewRoute = "homepagePreviewList";
    }

    /**
     * 请求H5数据
     */
    public void requestH5Data() {
        // Asks the page on the visible tab to fetch data by sending it a JSON route. For the
        // auction tab this is {"route":"homepageTimingList"}. Both bridges are only created in
        // bindItem.
        if (selectedTab == 0) {
            onSaleWeb.callHandler("nativeLetH5fetchData", String.format("{\"%s\":\"%s\"}",
                    "route", "homepageTimingList"));
        } else {
            preSaleWeb.callHandler("nativeLetH5fetchData", String.format("{\"%s\":\"%s\"}",
                    "route", "homepagePreviewList"));

        }
    }

    /**
     * Default handler handed to each bridge; it shows the received data in a short toast.
     */
    class MarkerClickHandler implements JsBridgeWebView.JsHandler {

        @Override
        public void handle(String s, JsBridgeWebView.JsResponder jsResponder) {
            String str = "user click marker: " + s;
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 加载设置TabLayout
     */
    private void setupTabLayout(final IndexViewHolder holder, final String url) {
        if (indexTime != null) {
            // Writes the bid time and count into the auction tab's tips and the next listing time
            // into the preview tab's tips.
            holder.auctionTipsText.setText(String.format("%s上架%s台", indexTime.getBidTime(), indexTime.getBidNum()));
            holder.previewTipsText.setText(String.format("%s上架竞拍", indexTime.getNextTime()));

            // Tabs are added only when the layout is empty; initTabs normally adds them first, so
            // this guards against adding them twice.
            if (holder.tabLayout.getTabCount() <= 0) {
                holder.tabLayout.addTab(holder.auctionTab.setTag(HOME_TAB_AUCTION));
                holder.tabLayout.addTab(holder.previewTab.setTag(HOME_TAB_PREVIEW));
            }

            // The listener is replaced on each setup. onTabSelected styles the tab as focused,
            // records its tag and switches pages; onTabUnselected unstyles it; onTabReselected restyles it.
            holder.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabStyle(tab, true);
                    // The tags set when tabs are added are the tab constants, so the cast yields 0
                    // for auction and 1 for preview.
                    selectedTab = (int) tab.getTag();

                    //切换显示的页面
                    if ((int) tab.getTag() == HOME_TAB_AUCTION) {
                        holder.onSaleWebView.setVisibility(View.VISIBLE);
                        holder.preSaleWebView.setVisibility(View.GONE);

                    } else {
                        holder.onSaleWebView.setVisibility(View.GONE);
                        holder.preSaleWebView.setVisibility(View.VISIBLE);

                        // The first time the preview tab is selected, this loads its page with a
                        // fresh time stamp and sets its container's layout params, as loadWebUrls
                        // does for the preview page.
                        if (!secondTabLoaded) {
                            String feProgressTime = TextFormatter.fillTemplateSimple(url, "time", String.valueOf(System.currentTimeMillis()));
                            holder.preSaleWebView.loadUrl(feProgressTime);

                            LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            RelativeLayout relativeLayout = ((RelativeLayout) holder.preSaleWebView.getParent());
                            relativeLayout.setLayoutParams(layoutParams);

                            secondTabLoaded = true;
                        }
                    }
                    // Posts the tab's position on the default EventBus so subscribers can react to
                    // the switch.
                    EventBus mEventBus = EventBus.getDefault();
                    EventModel.EventTabChange eventTabChange = new EventModel.EventTabChange(tab.getPosition());
                    mEventBus.post(eventTabChange);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    updateTabStyle(tab, true);
                }
            });

            // Reselects the stored tab after the data refresh, which runs the listener above. If
            // that tab is already selected, TabLayout calls onTabReselected instead.
            if (holder.tabLayout.getTabCount() > selectedTab && holder.tabLayout.getTabAt(selectedTab) != null) {
                holder.tabLayout.getTabAt(selectedTab).select();
            }
        }
    }

    /**
     * 更新Tab的样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean focused) {
        // Tabs without a custom view are left alone, since the title, tips and arrow views are
        // looked up inside it.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }

        TextView titleText = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale);
        TextView tipsText = (TextView) tab.getCustomView().findViewById(R.id.item_tv_index_pre_sale_tips);

        ImageView arrowImage = (ImageView) tab.getCustomView().findViewById(R.id.item_iv_index_btn);

        // Focused tabs take the blue colour resource and the selected arrow, and unfocused tabs
        // the gray colour and the plain arrow.
        titleText.setTextColor(activity.getResources().getColor(focused ? R.color.color_368cda : R.color.color_495362));
        tipsText.setTextColor(activity.getResources().getColor(focused ? R.color.color_368cda : R.color.color_495362));

        arrowImage.setImageResource(focused ? R.mipmap.ic_home_right_arrow_selected : R.mipmap.ic_home_right_arrow);
    }

    /**
     * 处理H5回调的动作
     */
    private void handleJsAction(JsCallBackModel.JsAction jsAction) {

        // Actions without a name are ignored. A web-view action also needs params before it opens
        // that URL with an empty title.
        if (null == jsAction || null == jsAction.getName()) {
            return;
        }
        String name = jsAction.getName();
        // 跳转到h5的H5Url
        if (AppConstants.webViewName.equals(name) && jsAction.getParams() != null) {
            WebViewEnhanceActivity.startWebPageWithTitle(activity, jsAction.getParams().getUrl(), "");
        } else if (AppConstants.goToBuyCarPageAction.equals(name)) {
            ((HomeActivity) activity).selectTab(1);
        }
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection and gives every tab view in it equal
     * width (width 0, weight 1), no padding and the given side margins. If the field is missing or
     * cannot be read, the error is printed and nothing changes.
     */
    public void setTabStripMargin(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // Converts dip to pixels with the system display metrics; at density 2.0, 13 dip becomes
        // 26 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());

        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        if (ll_tab != null) {
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                // A null child stops the loop, so the tabs after it keep their old layout.
                if (child == null) {
                    return;
                }
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    /**
     * 更新城市信息
     */
    public void updateCityInfo(LocalStorageCityModel cityModel) {
        // Returns until a bind has created the bridges and the holder's WebViews exist.
        if (onSaleWeb == null || handler == null
                || currentHolder.onSaleWebView == null || currentHolder.preSaleWebView == null
                ) return;

        //当前页更新
        onSaleWeb.updateCity(currentHolder.onSaleWebView, cityModel);
        // Both WebViews are passed to the onSaleWeb bridge's updateCity.
        onSaleWeb.updateCity(currentHolder.preSaleWebView, cityModel);


    }

    /**
     * 清空原有Cookie，并把应用信息以JSON形式写入指定url的Cookie
     */
    private void syncCookies(String url, ConcurrentMap<String, String> headers) {
        // Every existing session and persistent cookie is removed before the new one is written,
        // so only the last call's cookie remains. Any exception is swallowed.
        try {
            CookieSyncManager.createInstance(activity);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            if (headers != null && headers.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (Map.Entry entry : headers.entrySet()) {
                    if (entry != null) {
                        // Each header becomes a quoted "key":"value" pair followed by a comma, and
                        // the last comma is cut off below. The headers a=1 and b=2 give
                        // {"a":"1","b":"2"}.
                        buffer.append(String.format("\"%s\":\"%s\"", entry.getKey(), entry.getValue()));
                        buffer.append(",");
                    }
                }
                String appInfo = "{" + buffer.substring(0, buffer.length() - 1) + "}";
                cookieManager.setCookie(url, "TaochepaiAppInfo=" + appInfo);
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }

    /**
     * An inner class because initTabs reads the adapter's context and its tab constants and calls
     * setTabStripMargin.
     */
    public class IndexViewHolder extends RecyclerViewHolder {

        WebView preSaleWebView, onSaleWebView;
        ImageView loadingImage;
        TabLayout tabLayout;

        TabLayout.Tab auctionTab, previewTab;
        TextView auctionTipsText, previewTipsText;
        ImageView auctionBtn, previewBtn;

        public IndexViewHolder(View itemView, int viewType) {
            super(itemView);
            // Makes the row take focus when it is built; both WebViews are set not focusable in
            // loadWebUrls.
            itemView.setFocusable(true);
            itemView.requestFocus();

            preSaleWebView = ButterKnife.findById(itemView, R.id.item_index_web_view_pre_sale);
            onSaleWebView = ButterKnife.findById(itemView, R.id.item_index_web_view_on_sale);
            loadingImage = ButterKnife.findById(itemView, R.id.ivLoadingGif);
            tabLayout = ButterKnife.findById(itemView, R.id.index_tab_layout);
        }

        /**
         * Reuses any tab already at each index, otherwise creates one. It gives each tab the
         * custom layout, a title, empty tips and an arrow that opens a page, then adds both tabs
         * tagged with their index.
         */
        public void initTabs() {
            //竞拍
            auctionTab = tabLayout.getTabAt(HOME_TAB_AUCTION);
            if (auctionTab == null) {
                auctionTab = tabLayout.newTab();
            }
            auctionTab.setCustomView(R.layout.custom_tab_layout);
            ((TextView) auctionTab.getCustomView()
                    .findViewById(R.id.item_tv_index_pre_sale)).setText("车源竞拍中");
            auctionTipsText = ((TextView) auctionTab.getCustomView()
                    .findViewById(R.id.item_tv_index_pre_sale_tips));
            auctionTipsText.setText("");

            auctionBtn = (ImageView) auctionTab.getCustomView()
                    .findViewById(R.id.item_iv_index_btn);
            auctionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != BaseInfoPresenter.getInstance().getBaseInfo().getAuctionLimit()) {

                        // Builds the page URL from the auction-limit base URL plus the selected
                        // cities' region codes and names, each comma-joined. Nothing opens if the
                        // base info has no such entry.
                        String bidtingLimit = TextFormatter.buildCityUrl(BaseInfoPresenter.getInstance().getBaseInfo().getAuctionLimit().getValue(), TextUtils.join(",", CitySelectionManager.getInstance(activity).toStorageModel().getRegion()), TextUtils.join(",", CitySelectionManager.getInstance(activity).toStorageModel().getText()));
                        WebViewEnhanceActivity.startPaiPage(activity, bidtingLimit, "定时拍", true);

                    }
                }
            });

            //预展
            previewTab = tabLayout.getTabAt(HOME_TAB_PREVIEW);
            if (previewTab == null) {
                previewTab = tabLayout.newTab();
            }

            previewTab.setCustomView(R.layout.custom_tab_layout);
            ((TextView) previewTab.getCustomView()
                    .findViewById(R.id.item_tv_index_pre_sale)).setText("车源预展中");
            previewTipsText = ((TextView) previewTab.getCustomView()
                    .findViewById(R.id.item_tv_index_pre_sale_tips));
            previewTipsText.setText("");

            previewBtn = ((ImageView) previewTab.getCustomView()
                    .findViewById(R.id.item_iv_index_btn));
            previewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != BaseInfoPresenter.getInstance().getBaseInfo().getAuctionCarTrailer()) {
                        // The same as the auction arrow, but using the car-trailer base URL.
                        String carTrailerUrl = TextFormatter.buildCityUrl(BaseInfoPresenter.getInstance().getBaseInfo().getAuctionCarTrailer().getValue(), TextUtils.join(",", CitySelectionManager.getInstance(activity).toStorageModel().getRegion()), TextUtils.join(",", CitySelectionManager.getInstance(activity).toStorageModel().getText()));

                        WebViewEnhanceActivity.startPaiPage(activity, carTrailerUrl, "预展场", true);
                    }
                }
            });

            tabLayout.addTab(auctionTab.setTag(HOME_TAB_AUCTION));
            tabLayout.addTab(previewTab.setTag(HOME_TAB_PREVIEW));

            // Posted so the margins are applied on a later pass of the message queue, after addTab
            // has created the tab views in the strip.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    setTabStripMargin(tabLayout, 13, 20);
                }
            });
        }
    }
}
