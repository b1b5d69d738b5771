/*
 * Tests that the auction city choice reaches the rest of the app. Each test starts the app with
 * AppRun, opens the auctions tab (fragment 1), and either taps that tab's left title text to start
 * the city choice screen or calls the timing page's bridge through HomeTabsTest.pageCalls. The
 * tests check the title labels, the script handed to the timing page, how many content pages are
 * visible after the screen is recreated, and the letter tip shown while the index bar is touched.
 * The city choice lives in a singleton that survives between tests in the same JVM, so a @Before
 * step clears it by reflection before every test.
 */
package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.pai.FragmentPai;
import com.cyderix.b2b.ui.widget.TitleBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Choose auction cities from the auctions tab; the choice is stored and shown back. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    /** The chosen cities live in a singleton that outlasts a test's app; each test starts with none. */
    @Before
    public void noCitiesChosen() throws Exception {
        // getDeclaredField reaches the private static field, but only under exactly this name; if
        // the field is renamed, a NoSuchFieldException fails every test at setup.
        Field instance = CitySelectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first argument is the receiver, which is ignored for a static field, so this nulls
        // the shared instance and drops the cities a previous test chose.
        instance.set(null, null);
    }

    /**
     * Nothing lays out the grid under Robolectric, so it holds no child views until this measure
     * and layout at 1080 by up to 4000 px binds its cells. Only cells that fit in that area can be
     * found, and only direct children that are TextViews are compared. A city below that area ends
     * in the AssertionError rather than a null.
     */
    private static View cityCell(RecyclerView grid, String name) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so styled or spanned cell
            // text still matches a plain String.
            if (child instanceof TextView && name.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    @Test
    public void chosenCitiesAreStoredAndShownOnTheAuctionsTab() {
        HomeActivity home = AppRun.startHome();
        // Index 1 is the auctions tab, and getFragments().get(1) is its FragmentPai, which the
        // tests read their views from.
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        TitleBarView tabs = (TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout);
        tabs.getLeftTextView().performClick();
        CtityChoiceActivity choice = AppRun.follow(CtityChoiceActivity.class);
        // follow returns the screen once it is set up, but its province list arrives later, so the
        // test polls for a non-empty list for up to 15 s.
        AppRun.waitFor(() -> choice.getProvCityDatas().size() > 0);

        RecyclerView grid = (RecyclerView) choice.findViewById(R.id.city_choice_province_recycle);
        // The "common" tab locates the user first and may choose the located city: let it finish.
        AppRun.settle();
        // Each settle idles the main looper ten times for 600 ms, about 6 s of looper time, so two
        // of them give the locating step on the common tab time to finish before cities are
        // tapped.
        AppRun.settle();
        // A province with two cities or more (its first cell is the province's select-all).
        CtityProvinceModel province = null;
        for (CtityProvinceModel p : choice.getProvCityDatas()) {
            // size() > 2 makes indices 1 and 2 real cities, because index 0 is the province's
            // select-all cell. If no province qualifies, province stays null and the next line
            // throws a NullPointerException.
            if (province == null && p.getCityVOList().size() > 2) {
                province = p;
            }
        }
        String first = province.getCityVOList().get(1).getCityName();
        String second = province.getCityVOList().get(2).getCityName();
        cityCell(grid, first).performClick();
        AppRun.settle();
        cityCell(grid, second).performClick();
        AppRun.settle();
        choice.findViewById(R.id.btn_select_sure).performClick();
        AppRun.settle();

        // Shown back on the auctions tab, and handed to its pages through their localStorage.
        assertEquals("城市 2", tabs.getLeftTextView().getText().toString());
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);
        // The page load never finishes under Robolectric, so the test calls the WebViewClient's
        // onPageFinished itself with the last loaded URL; ShadowWebView then records the script
        // the fragment evaluates in reply.
        shadowOf(timing).getWebViewClient().onPageFinished(timing, shadowOf(timing).getLastLoadedUrl());
        String js = shadowOf(timing).getLastEvaluatedJavascript();
        // Only the start of the script and the presence of both city names are checked, not the
        // key or the exact JSON it stores.
        assertTrue(js, js.startsWith("localStorage.setItem") && js.contains(first) && js.contains(second));
    }

    /** An auctions page sets the cities (setAuctionCities); the home and auctions tabs show them. */
    @Test
    public void citiesSetByAPageShowOnTheHomeAndAuctionsTabs() throws Exception {
        HomeActivity home = AppRun.startHome();
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        TitleBarView tabs = (TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout);
        TextView homeCity = (TextView) home.getFragments().get(0).getView().findViewById(R.id.tv_search_bar_city);
        WebView timing = (WebView) pai.getView().findViewById(R.id.frg_pai_limited_time_wv);

        // The JSON uses the key "citys" as written in the page's message. The two cities should
        // give the count label on both tabs.
        HomeTabsTest.pageCalls(timing, "setAuctionCities",
                "{\"citys\":[{\"cityCode\":\"110100\",\"cityName\":\"北京市\"},{\"cityCode\":\"440100\",\"cityName\":\"广州市\"}]}");
        assertEquals("城市 2", tabs.getLeftTextView().getText().toString());
        assertEquals("城市 2", homeCity.getText().toString());

        // With a single city left, both labels show that city's name instead of a count.
        HomeTabsTest.pageCalls(timing, "setAuctionCities", "{\"citys\":[{\"cityCode\":\"440100\",\"cityName\":\"广州市\"}]}");
        assertEquals("广州市", tabs.getLeftTextView().getText().toString());
        assertEquals("广州市", homeCity.getText().toString());
    }

    /** Turning the phone recreates the screen: it shows one page of cities again, the provinces. */
    @Test
    public void aRecreatedChoiceShowsOnePage() {
        HomeActivity home = AppRun.startHome();
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        ((TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout)).getLeftTextView().performClick();
        // The test peeks at the started intent and builds the screen itself, because recreate()
        // needs the ActivityController, which follow does not return.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CtityChoiceActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CtityChoiceActivity> controller = Robolectric.buildActivity(CtityChoiceActivity.class, intent).setup();
        AppRun.waitFor(() -> controller.get().getProvCityDatas().size() > 0);
        AppRun.settle();

        // After recreate, controller.get() returns the new activity instance, which has its own
        // empty list, so the wait is repeated for it.
        controller.recreate();
        AppRun.waitFor(() -> controller.get().getProvCityDatas().size() > 0);
        AppRun.settle();
        ViewGroup pages = (ViewGroup) controller.get().findViewById(R.id.city_choice_content);
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // The content holds three pages; exactly one may be visible after recreation, and that one
        // must be the province grid.
        assertEquals(3, pages.getChildCount());
        assertEquals(1, shown);
        assertTrue(controller.get().findViewById(R.id.city_choice_province_recycle).isShown());
    }

    /** By first letter: a touch on a letter of the index bar shows that letter; a cancelled touch hides it. */
    @Test
    public void theTouchedLetterShows() {
        HomeActivity home = AppRun.startHome();
        home.selectTab(1);
        AppRun.settle();
        FragmentPai pai = (FragmentPai) home.getFragments().get(1);
        ((TitleBarView) pai.getView().findViewById(R.id.rl_pai_tab_layout)).getLeftTextView().performClick();
        CtityChoiceActivity choice = AppRun.follow(CtityChoiceActivity.class);
        AppRun.waitFor(() -> choice.getProvCityDatas().size() > 0);
        AppRun.settle();
        // The third radio button switches to the page that holds the index bar used below.
        choice.findViewById(R.id.city_radio_bt3).performClick();
        AppRun.settle();
        View bar = choice.findViewById(R.id.city_select_sb);
        ViewGroup decor = (ViewGroup) choice.getWindow().getDecorView();
        // The window is drawn once into an off-screen bitmap of its own size before any touch. The
        // decor's last child is then taken as the letter tip.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        TextView tip = (TextView) decor.getChildAt(decor.getChildCount() - 1);

        // The bar is tall, so the letters B, G and S stand in 20dp rows from its top: S is the third.
        float s = 2.5f * 20 * choice.getResources().getDisplayMetrics().density;
        // y is 2.5 rows of 20 dp, so at density 1 it is 50 px, the middle of the third row (40 to
        // 60 px), where S stands.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, s, 0));
        assertEquals("S", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        // A cancelled touch must hide the tip, just as a lifted finger would.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, s, 0));
        assertEquals(View.GONE, tip.getVisibility());
    }
}
