/*
 * One test walks the guard through three states stored in the user_config preferences: no keys,
 * only tong_token_key, then both keys. The order matters because each state builds on the one
 * before.
 */
package com.cyderix.b2b.ui.feature.auth;

import android.app.Activity;

import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.frame.core.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login guard's rules: either token counts as logged in; both are needed for the full token. */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

    @Test
    public void eitherTokenLetsTheUserOnAndBothMakeTheFullToken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // true here means the guard started LoginActivity, not that the user is logged in.
        assertTrue(LoginGuard.ensureLoggedIn(host));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtil.putString(host, "user_config", "tong_token_key", "tct-1");
        assertFalse(LoginGuard.ensureLoggedIn(host));
        // With tong_token_key present, no login screen is queued.
        assertNull(shadowOf(host).getNextStartedActivity());
        // hasFullToken reads the stored keys without an activity, and one key alone is not enough.
        assertFalse(LoginGuard.hasFullToken());

        PreferenceUtil.putString(host, "user_config", "token_key", "t-1");
        assertTrue(LoginGuard.hasFullToken());
    }
}
