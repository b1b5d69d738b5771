/*
 * Drives the splash on Robolectric's paused main looper and moves its clock in two steps, so the
 * countdown is bounded from both sides: nothing has started at 1500 ms, and HomeActivity has
 * started with the splash finishing by 2800 ms. The GrayService start is read straight after
 * setup, so it must happen during creation.
 */
package com.cyderix.b2b.ui.feature;

import android.content.Intent;
import android.os.Looper;

import com.cyderix.b2b.service.GrayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash starts the keep-alive service, waits 2.7 s and opens HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void splashOpensHomeAfterItsCountdown() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity splash = controller.get();
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(GrayService.class.getName(), service.getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // peek leaves the queue untouched, so a start that came too early would still show up at
        // the later read.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
