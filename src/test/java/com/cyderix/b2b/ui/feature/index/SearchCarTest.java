/*
 * Robolectric tests drive the car search screen from two entry points: the home index fragment's
 * search bar and an auction web page's title bar. Each test starts the home activity through
 * AppRun, taps a search entry, then gets the SearchCarActivity either with AppRun.follow or by
 * building it from the started intent, so that its lifecycle or calling activity can be set by
 * hand. The tests finish a WebView's load themselves through its client's onPageFinished before
 * searching. The assertions read toasts, the JavaScript last evaluated in a WebView, the history
 * list and the activity result.
 */
package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.fragment.IndexFragment;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** Search cars from the home page's search bar; the query goes to the search page and the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchCarTest {

    /**
     * Sends a query the way the keyboard does: it sets the text and fires IME_ACTION_SEARCH on the
     * box rather than clicking a button. It then drains pending work with AppRun.settle, so
     * toasts, script calls and the screen closing are visible to the next assertion.
     */
    private static void search(SearchCarActivity screen, String text) {
        EditText box = (EditText) screen.findViewById(R.id.search_car_wb_et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    @Test
    public void queryReachesTheSearchPageAndIsKeptInTheHistory() {
        HomeActivity home = AppRun.startHome();
        // Fragment 0 of the home screen is cast to IndexFragment, so the cast fails if the tab
        // order changes.
        IndexFragment index = (IndexFragment) home.getFragments().get(0);
        index.getView().findViewById(R.id.tv_search_bar_search).performClick();
        SearchCarActivity screen = AppRun.follow(SearchCarActivity.class);
        WebView page = (WebView) screen.findViewById(R.id.search_car_wb_webview);
        ShadowWebView shadowPage = shadowOf(page);
        // This only checks that some URL was loaded, not which one.
        assertTrue("the search page is loaded", shadowPage.getLastLoadedUrl() != null);
        // The shadow WebView never finishes a load by itself, so the test calls the client's
        // onPageFinished with the last loaded URL, as a real WebView would once the page is ready.
        shadowPage.getWebViewClient().onPageFinished(page, shadowPage.getLastLoadedUrl());

        search(screen, "");
        // The empty query is refused with this toast and adds nothing to the history, which the
        // count of two below relies on.
        assertEquals("搜索内容不能为空", AppRun.lastToast());

        search(screen, "宝马");
        search(screen, "奥迪A4");
        // getLastEvaluatedJavascript holds only the most recent evaluation, so these checks
        // concern the second query alone.
        assertTrue(shadowPage.getLastEvaluatedJavascript().contains("refreshAuctionSearch"));
        assertTrue(shadowPage.getLastEvaluatedJavascript().contains("奥迪A4"));

        // The history survives the screen: newest first.
        screen.finish();
        index.getView().findViewById(R.id.tv_search_bar_search).performClick();
        SearchCarActivity again = AppRun.follow(SearchCarActivity.class);
        FlowLayout history = (FlowLayout) again.findViewById(R.id.search_car_wb_history_container);
        // Two entries, one for each non-empty query; child 0 being the later query is what shows
        // the newest comes first.
        assertEquals(2, history.getChildCount());
        assertEquals("奥迪A4", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void thePageBackArrowLeavesRightAfterASearch() throws Exception {
        HomeActivity home = AppRun.startHome();
        IndexFragment index = (IndexFragment) home.getFragments().get(0);
        index.getView().findViewById(R.id.tv_search_bar_search).performClick();
        // The screen is built here, so the test can destroy it as the system does once it finishes.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() brings the screen to resumed and visible; keeping the controller lets the test
        // pause, stop and destroy it afterwards.
        ActivityController<SearchCarActivity> controller = Robolectric.buildActivity(SearchCarActivity.class, intent).setup();
        SearchCarActivity screen = controller.get();
        WebView page = (WebView) screen.findViewById(R.id.search_car_wb_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // backIcon true is the case under test: the page asks for a back arrow in the screen's
        // title bar.
        HomeTabsTest.pageCalls(page, "changeTitle", "{\"title\":\"搜索结果\",\"backIcon\":true}");

        // The page has no history of its own, so its back arrow leaves the screen, even before the
        // search that was just sent reaches the page.
        EditText box = (EditText) screen.findViewById(R.id.search_car_wb_et_search);
        box.setText("宝马");
        // No settle follows, so the arrow is tapped while the search just sent is still pending.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screen.findViewById(R.id.search_car_wb_title).findViewById(R.id.base_iv_left).performClick();
        assertTrue("the back arrow leaves", screen.isFinishing());
        // Finishing alone leaves the activity alive under Robolectric, so the controller runs the
        // rest of the lifecycle and settle drains work posted during teardown.
        controller.pause().stop().destroy();
        AppRun.settle();
    }

    @Test
    public void anAuctionPageSearchesForTheQueryTypedOnTheSearchScreen() {
        HomeActivity home = AppRun.startHome();
        WebViewEnhanceActivity.startPaiPage(home, "https://h5-biz.carmarket.example/#/auction/limit", "定时拍", true);
        WebViewEnhanceActivity auctions = AppRun.follow(WebViewEnhanceActivity.class);
        WebView page = (WebView) auctions.findViewById(R.id.wv_content);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The title bar's search opens the search screen for a result, which is why the intent is
        // read with getNextStartedActivityForResult.
        auctions.getSearchTitleBar().findViewById(R.id.tv_search_bar_search).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(auctions).getNextStartedActivityForResult();
        SearchCarActivity screen = Robolectric.buildActivity(SearchCarActivity.class, asked.intent).setup().get();
        // Setting the caller lets the finished screen's result code and intent be read back from
        // its shadow.
        shadowOf(screen).setCallingActivity(auctions.getComponentName());

        // The query goes back to the auction page, which searches with its own type.
        search(screen, "宝马");
        assertTrue("the search screen closes", screen.isFinishing());
        // Robolectric does not pass results between activities by itself; receiveResult hands the
        // search screen's code and intent to the auction screen's result handling.
        shadowOf(auctions).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("宝马", auctions.getSearchTitleBar().getSearchTxt());
        // The whole call text is matched, so the JSON key order and the "timing" type must come
        // out exactly as written.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("refreshAuctionSearch({\"type\":\"timing\",\"value\":\"宝马\"})"));
    }
}
