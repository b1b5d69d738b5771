/*
 * Both tests launch through StartActivity. homeStartedBy builds the splash from the launching
 * intent, runs the main looper past its countdown and returns the intent the splash starts, which
 * each test then uses to build a real HomeActivity. The first test follows a URI into
 * CarDetailActivity, checks that a recreated home does not replay it, and then dispatches a
 * business notification. The second test routes a notice click through a sticky event on the
 * default EventBus and a restart at the splash. That sticky event lives on a bus shared by all
 * tests, so setup clears it and each test destroys its home.
 */
package com.cyderix.b2b.ui.feature;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.EntityNotificationDispatch;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.frame.core.util.PreferenceUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** A deep link and a tapped push message open the screen that they name, through the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAndPushTest {

    @Before
    public void noEventsLeft() {
        // Removes any notification dispatch that an earlier test left posted as sticky, so this
        // test's home routes only this test's launch.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private Intent homeStartedBy(Intent launch) {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // 2800 ms is past the countdown that StartActivityTest checks: no home at 1500 ms, home by
        // 2800 ms. A shorter wait would leave the splash with nothing started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        // The returned intent is the only input the next HomeActivity gets, so the link or notice
        // must travel inside it.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void deepLinkOpensTheCarItNames() {
        // The query names an action and a value. The test checks only that some extra of the
        // started intent equals the value, not which key carries it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyderixb2b://open?action=openCarDetail&platform=h5&value=C1024"));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeStartedBy(link)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent car = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        // findValue returns its argument when it finds it, so this only asserts that some extra
        // holds C1024.
        assertEquals("C1024", findValue(car, "C1024"));

        // Made anew (the phone turned), home opens the link no second time.
        HomeActivity home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Drains every intent started after the recreate. An empty queue passes, and any
        // CarDetailActivity in it fails the test.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        }

        // A business push while the car is in front brings home forward on its customer tab.
        PreferenceUtil.putString(home, "user_config", "token_key", "t1");
        // The car screen is built so that another activity is in front when the push is handled.
        Robolectric.buildActivity(CarDetailActivity.class, car).setup();
        EntityNotificationDispatch business = new EntityNotificationDispatch();
        business.setType("31");
        business.doJump(home);
        // doJump starts an intent from home. The test hands that intent back to the same
        // controller as a new intent instead of building a second home.
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(HomeActivity.TAB_CUSTOMER, ((ViewPager) home.findViewById(R.id.home_layout_content)).getCurrentItem());
        controller.destroy();
    }

    /**
     * Compares the String.valueOf form of each extra with the value. It returns the value itself
     * when one matches, or null, which makes the caller's assertEquals fail.
     */
    private static String findValue(Intent intent, String value) {
        for (String key : intent.getExtras().keySet()) {
            if (value.equals(String.valueOf(intent.getExtras().get(key)))) return value;
        }
        return null;
    }

    @Test
    public void tappedNoticeRestartsTheAppAndOpensTheNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage notice = new UMessage(new JSONObject("{\"body\":{\"title\":\"公告\",\"text\":\"新功能上线\"},"
                + "\"extra\":{\"type\":\"40\",\"notedetail\":\"https://m.app.cardealer.example/notice/7\"}}"));
        // Calling the click handler directly plays the user's tap. The next assertions check that
        // the handler both posted a sticky dispatch and restarted the app at StartActivity.
        PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, notice);
        assertNotNull(EventBus.getDefault().getStickyEvent(EntityNotificationDispatch.class));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeStartedBy(restart)).setup();
        HomeActivity home = controller.get();
        // idle, not idleFor: home's queued main-thread work runs without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(home).getNextStartedActivity();
        // the first permission request of a JVM opens Dexter's own screen first
        while (page != null && page.getComponent().getClassName().startsWith("com.karumi.dexter")) {
            page = shadowOf(home).getNextStartedActivity();
        }
        // The notice's type 40 with its notedetail URL should open the web screen, passing the URL
        // under selected_sub_page_param.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.app.cardealer.example/notice/7", page.getStringExtra("selected_sub_page_param"));
        // a home left alive would take the next test's launch event (the bus outlives a test)
        controller.destroy();
    }
}
