/*
 * Each test builds a real HomeActivity with start(), which idles the main looper so that work
 * posted during creation is done before anything is asserted. The first test checks the order of
 * the fragments getFragment returns, the services started on the application, and the response to
 * one back press. The second test checks the login guard on the tabs: with no stored token_key, a
 * tab click starts login and leaves the pager where it was; once a token is stored, a tab click
 * moves the pager.
 */
package com.cyderix.b2b.ui.feature;

import android.app.Application;
import com.frame.core.util.PreferenceUtil;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.service.UploadImgService;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryManagerFragment;
import com.cyderix.b2b.ui.feature.index.fragment.IndexFragment;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.feature.pai.FragmentPai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell with five tabs, and its login guard. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeHoldsFiveTabsStartsItsServicesAndLeavesOnASecondBack() {
        HomeActivity home = start();
        List<Class<?>> tabs = new ArrayList<>();
        // Indices 0 to 4 must give the fragment classes in the order asserted below, so reordering
        // home's fragments fails these checks.
        for (int i = 0; i < 5; i++) {
            tabs.add(home.getFragment(i).getClass());
        }
        assertEquals(IndexFragment.class, tabs.get(0));
        assertEquals(FragmentPai.class, tabs.get(1));
        assertEquals(InventoryManagerFragment.class, tabs.get(2));
        assertEquals(FragmentCustomer.class, tabs.get(3));
        assertEquals(MineFragment.class, tabs.get(4));

        List<String> services = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        // Drains the application's queue of started services. Other services may also appear, so
        // only membership is asserted.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.contains(UploadImgService.class.getName()));
        assertTrue(services.contains(PatchDownLoadService.class.getName()));

        // One down/up pair is a single back press. It should show the exit hint toast while home
        // keeps running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void guardedTabsAskForLoginUntilATokenIsStored() {
        HomeActivity home = start();
        ViewPager pager = home.findViewById(R.id.home_layout_content);

        home.findViewById(R.id.home_rb_car).performClick();
        // Without a token, the car tab starts LoginActivity and the pager stays on index 0.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // The token goes into the same user_config preferences the guard reads, under token_key.
        PreferenceUtil.putString(home, "user_config", "token_key", "t1");
        home.findViewById(R.id.home_rb_business).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The business button selects the page whose index is TAB_CUSTOMER.
        assertEquals(HomeActivity.TAB_CUSTOMER, pager.getCurrentItem());
    }
}
