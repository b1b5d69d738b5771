/*
 * Tests of the home page tab and the auctions tab. The first test loads the popular picks and the
 * rush-to-buy countdown from the back end, follows a pick into the filtered auctions page, and has
 * a chosen city narrow the rush count. The second feeds raw multi-finger events to the rush list.
 * The third checks the auction page URLs, the search button and several bridge calls. pageCalls,
 * which CityChoiceTest also uses, acts as page JavaScript would: it takes the object the app
 * registered under JsBridgeWebView.NATIVE_NAME, calls its send method, and then settles so that
 * the handlers posted to the main looper have run before any assertion.
 */
package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

import java.util.Calendar;

/** Tabs 0 (home page) and 1 (auctions with their web pages and JS bridge). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** What a page does through the bridge: call a native handler by name. */
    static void pageCalls(WebView view, String handler, String data) throws Exception {
        // An empty callback id is used for messages whose page expects no answer.
        pageCalls(view, handler, data, "");
    }

    static void pageCalls(WebView view, String handler, String data, String callbackId) throws Exception {
        // ShadowWebView returns the object the app added with addJavascriptInterface under that
        // name. Reflection is used because only its public send(String, String, String) is needed,
        // and getMethod finds public methods only.
        Object bridge = shadowOf(view).getJavascriptInterface(JsBridgeWebView.NATIVE_NAME);
        bridge.getClass().getMethod("send", String.class, String.class, String.class)
                .invoke(bridge, handler, data, callbackId);
        AppRun.settle();
    }

    @Test
    public void homePageShowsThePopularPicksAndAPickOpensTheAuctionsFiltered() {
        HomeActivity home = AppRun.startHome();
        IndexFragment index = (IndexFragment) home.getFragments().get(0);
        RecyclerView picks = (RecyclerView) index.getView().findViewById(R.id.index_fragment_rv_hot_cars);
        AppRun.waitFor(() -> picks.getAdapter().getItemCount() > 0);
        assertTrue("popular picks from the stand-in", picks.getAdapter().getItemCount() > 0);

        // The list is laid out 1080 px wide so that every pick is bound as a view, which texts
        // needs in order to walk them.
        picks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        picks.layout(0, 0, 1080, 2000);
        // Each text ends with a bar, so the string lists the brands from the back end first, then
        // the four price bands in the order the app adds them.
        assertEquals("the stand-in's brands, then the app's own price bands", "大众|奥迪|5万以下|5-10万|10-15万|15万以上|", AppRun.texts(picks));

        // the rush-to-buy of every city, counting down to its start at 20:00
        View head = index.getView();
        assertEquals("20点场", ((TextView) head.findViewById(R.id.index_fargment_tv_changci)).getText().toString());
        assertEquals("2辆车正在疯抢", ((TextView) head.findViewById(R.id.index_fargment_tv_car_number)).getText().toString());
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 20);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // If today's 20:00 has already come, the countdown targets tomorrow's. For example, at
        // 21:30 the start is 22.5 hours away, which is 81000 s.
        if (start.getTimeInMillis() <= System.currentTimeMillis()) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The shown countdown in seconds: hours times 3600, plus minutes times 60, plus seconds.
        // For example, 02:15:30 gives 8130.
        long shown = Long.parseLong(((TextView) head.findViewById(R.id.index_fargment_count_down_tv_hour)).getText().toString()) * 3600
                + Long.parseLong(((TextView) head.findViewById(R.id.index_fargment_count_down_tv_minute)).getText().toString()) * 60
                + Long.parseLong(((TextView) head.findViewById(R.id.index_fargment_count_down_tv_second)).getText().toString());
        // The 120 s tolerance absorbs the real time spent since the countdown was drawn and any
        // rounding in the shown seconds.
        assertEquals((start.getTimeInMillis() - System.currentTimeMillis()) / 1000.0, shown, 120);
        // findViewHolderForAdapterPosition finds position 0 only because the layout above has
        // bound it.
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();

        ViewPager pager = (ViewPager) home.findViewById(R.id.home_layout_content);
        assertEquals("the pick opens the auctions tab", 1, pager.getCurrentItem());
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);
        ShadowWebView page = shadowOf(timing);
        // As in the city tests, the page's load is finished by hand so that the fragment sends its
        // filter script, which ShadowWebView records.
        page.getWebViewClient().onPageFinished(timing, page.getLastLoadedUrl());
        String js = page.getLastEvaluatedJavascript();
        assertTrue("the pick reaches the page as a filter", js.contains("auctionListFilter") && js.contains("大众"));

        // a city chosen there narrows the rush-to-buy to its cars
        ((TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout)).getLeftTextView().performClick();
        CtityChoiceActivity choice = AppRun.follow(CtityChoiceActivity.class);
        AppRun.waitFor(() -> choice.getProvCityDatas().size() > 0);
        AppRun.settle();
        RecyclerView grid = (RecyclerView) choice.findViewById(R.id.city_choice_province_recycle);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        // AppRun.find searches the whole grid subtree for the exact name, so a city cell nested
        // inside another view is found too.
        AppRun.find(grid, "广州市").performClick();
        AppRun.settle();
        choice.findViewById(R.id.btn_select_sure).performClick();
        TextView cars = (TextView) index.getView().findViewById(R.id.index_fargment_tv_car_number);
        // The count label changes only after more work once the choice is confirmed, so it is
        // polled with waitFor for up to 15 s of real time rather than read right after the tap.
        AppRun.waitFor(() -> "1辆车正在疯抢".contentEquals(cars.getText()));
        assertEquals("1辆车正在疯抢", cars.getText().toString());
    }

    /** Fingers 0 to n-1 at these x positions, y 100, as the touch screen sends them. */
    private static MotionEvent touch(int action, float... xs) {
        // Pointer ids equal their indices (0 to n-1) and every finger sits at y 100, so an event's
        // index and id refer to the same finger.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        // The arguments are down and event time, both now; action; pointer count; properties and
        // coords; meta and button state 0; x and y precision 1; device id 0; edge flags 0; a
        // touchscreen source; and flags 0.
        return MotionEvent.obtain(now, now, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void rushToBuyCarsFollowTheFingerLeftDownAfterASecondOneLifts() {
        HomeActivity home = AppRun.startHome();
        IndexFragment index = (IndexFragment) home.getFragments().get(0);
        RecyclerView rush = (RecyclerView) index.getView().findViewById(R.id.index_fargment_hot_listview);
        AppRun.waitFor(() -> rush.getAdapter().getItemCount() > 0);
        // An exact 1080 by 450 px size gives the list room to scroll and to receive the touches at
        // x 50 to 150.
        rush.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        rush.layout(0, 0, 1080, 450);

        // the first finger goes down on a car, a second one touches and lifts, then the first moves on
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        rush.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50));
        // ACTION_POINTER_INDEX_SHIFT is 8, so the action is 5 | 256 = 261, meaning pointer index 1
        // goes down at x 100 while finger 0 stays at x 50.
        rush.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 50, 100));
        // The same index now lifts (6 | 256 = 262), leaving finger 0, id 0, as the only finger
        // down.
        rush.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 50, 100));
        // The remaining finger moves 100 px. The list must track it by id 0 even though a second
        // finger came and went in between.
        rush.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150));
        assertEquals("the list is dragged by the finger still down", RecyclerView.SCROLL_STATE_DRAGGING, rush.getScrollState());
    }

    @Test
    public void auctionPagesLoadAndTheirBridgeReachesNativeScreens() throws Exception {
        HomeActivity home = AppRun.startHome();
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);
        WebView longTime = (WebView) pai.getView().findViewById(R.id.frg_pai_long_time_wv);
        // Both auction pages load at start-up; only the prefix of their URLs is checked, leaving
        // any query part free.
        assertTrue("timing auctions page loaded", shadowOf(timing).getLastLoadedUrl().startsWith("https://h5-biz.carmarket.example/#/auction/limit"));
        assertTrue("long-running auctions page loaded", shadowOf(longTime).getLastLoadedUrl().startsWith("https://h5-biz.carmarket.example/#/auction/long"));

        // The search button opens search with the shown tab's type.
        AppRun.waitFor(() -> com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch() != null);
        ((TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout)).getRightImageView().performClick();
        // The timing tab is the one shown first, so search starts with the type "timing" in its
        // KEY_TYPE extra.
        assertEquals("timing", AppRun.follow(SearchCarActivity.class).getIntent().getStringExtra(SearchCarActivity.KEY_TYPE));

        // A page asks for the plain title bar with its own title.
        pageCalls(timing, "changeTitle", "{\"title\":\"车辆详情\",\"search\":false}");
        // changeTitle with search false swaps the tab layout for the plain title bar: the bar
        // becomes visible and the tabs are hidden.
        TitleBarView titleBar = (TitleBarView) pai.getView().findViewById(R.id.rl_pai_title_layout);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(View.GONE, pai.getView().findViewById(R.id.rl_pai_tab_layout).getVisibility());

        // A page opens another page in the native web screen.
        pageCalls(timing, "goToNativePage", "{\"name\":\"webview\",\"params\":{\"url\":\"https://biz.carmarket.example/car/9\"}}");
        // goToNativePage with name "webview" starts the native web screen, which loads the url
        // taken from params.
        WebViewEnhanceActivity web = AppRun.follow(WebViewEnhanceActivity.class);
        WebView page = (WebView) web.findViewById(R.id.wv_content);
        assertEquals("https://biz.carmarket.example/car/9", shadowOf(page).getLastLoadedUrl());

        // That page asks for native values and gets its answer back in its callback.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://biz.carmarket.example/car/9");
        // The callback id "cb_1" is passed so the answer can be matched: the app replies by
        // evaluating window.JsBridge._callback with that id as its first argument.
        pageCalls(page, "getNativeInfo", "{\"name\":\"staffInfo\"}", "cb_1");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("window.JsBridge._callback(\"cb_1\""));
        // ... and sends the user to the auctions tab.
        pageCalls(page, "goToNativePage", "{\"type\":0,\"name\":\"goToBuyCarPage\"}");
        // HomeActivity is already running, so the started intent is only read, not followed. Its
        // extra key_index_sel_tab_index asks for tab 1.
        android.content.Intent back = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("key_index_sel_tab_index", -1));
    }
}
