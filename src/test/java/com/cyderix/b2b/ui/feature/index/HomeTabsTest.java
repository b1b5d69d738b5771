package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.fragment.IndexFragment;
import com.cyderix.b2b.ui.feature.pai.FragmentPai;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Tabs 0 (home page, C1) and 1 (auctions with their web pages and JS bridge, C2). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** What a page does through the bridge: call a native handler by name. */
    static void pageCalls(WebView view, String handler, String data) throws Exception {
        pageCalls(view, handler, data, "");
    }

    static void pageCalls(WebView view, String handler, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface(JsBridgeWebView.NATIVE_NAME);
        bridge.getClass().getMethod("send", String.class, String.class, String.class)
                .invoke(bridge, handler, data, callbackId);
        AppRun.settle();
    }

    @Test
    public void homePageShowsThePopularPicksAndAPickOpensTheAuctionsFiltered() {
        HomeActivity home = AppRun.startHome();
        IndexFragment index = (IndexFragment) home.dismiss2().get(0);
        RecyclerView picks = (RecyclerView) index.getView().findViewById(R.id.index_fragment_rv_hot_cars);
        AppRun.waitFor(() -> picks.getAdapter().getItemCount() > 0);
        assertTrue("popular picks from the stand-in", picks.getAdapter().getItemCount() > 0);

        picks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        picks.layout(0, 0, 1080, 2000);
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();

        ViewPager pager = (ViewPager) home.findViewById(R.id.home_layout_content);
        assertEquals("the pick opens the auctions tab", 1, pager.getCurrentItem());
        FragmentPai pai = (FragmentPai) home.dismiss2().get(1);
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);
        ShadowWebView page = shadowOf(timing);
        page.getWebViewClient().onPageFinished(timing, page.getLastLoadedUrl());
        String js = page.getLastEvaluatedJavascript();
        assertTrue("the pick reaches the page as a filter", js.contains("auctionListFilter") && js.contains("大众"));
    }

    @Test
    public void auctionPagesLoadAndTheirBridgeReachesNativeScreens() throws Exception {
        HomeActivity home = AppRun.startHome();
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.dismiss2().get(1);
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);
        WebView longTime = (WebView) pai.getView().findViewById(R.id.frg_pai_long_time_wv);
        assertTrue("timing auctions page loaded", shadowOf(timing).getLastLoadedUrl().startsWith("https://h5-biz.carmarket.example/#/auction/limit"));
        assertTrue("long-running auctions page loaded", shadowOf(longTime).getLastLoadedUrl().startsWith("https://h5-biz.carmarket.example/#/auction/long"));

        // A page asks for the plain title bar with its own title.
        pageCalls(timing, "changeTitle", "{\"title\":\"车辆详情\",\"search\":false}");
        TitleBarView titleBar = (TitleBarView) pai.getView().findViewById(R.id.rl_pai_title_layout);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(View.GONE, pai.getView().findViewById(R.id.rl_pai_tab_layout).getVisibility());

        // A page opens another page in the native web screen.
        pageCalls(timing, "goToNativePage", "{\"name\":\"webview\",\"params\":{\"url\":\"https://biz.carmarket.example/car/9\"}}");
        WebViewEnhanceActivity web = AppRun.follow(WebViewEnhanceActivity.class);
        WebView page = (WebView) web.findViewById(R.id.wv_content);
        assertEquals("https://biz.carmarket.example/car/9", shadowOf(page).getLastLoadedUrl());

        // That page asks for native values and gets its answer back in its callback (A9).
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://biz.carmarket.example/car/9");
        pageCalls(page, "getNativeInfo", "{\"name\":\"staffInfo\"}", "cb_1");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("window.JsBridge._callback(\"cb_1\""));
        // ... and sends the user to the auctions tab.
        pageCalls(page, "goToNativePage", "{\"type\":0,\"name\":\"goToBuyCarPage\"}");
        android.content.Intent back = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("key_index_sel_tab_index", -1));
    }
}
