/*
 * Opens two screens under Robolectric and checks what they show. The batch-sell screen is launched
 * through its own start method from a plain host, and the intent that call queued is used to build
 * it, so the title is checked along the real launch path. The adviser screen is built from an
 * explicit intent with no extras. The test checks its title, avatar and call label, and checks
 * that tapping call starts nothing when there is no number.
 */
package com.cyderix.b2b.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.AdviserInfoActivity;
import com.cyderix.b2b.activity.sell.BatchSellActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other versions' screens in the build open from the host's Intent with their layout and title. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void batchSellOpensWithItsTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on the host's shadow; the screen is not created until
        // buildActivity runs it below.
        BatchSellActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        BatchSellActivity screen = Robolectric.buildActivity(BatchSellActivity.class, started).setup().get();
        assertEquals("车辆批售", screen.getTitleBar().getCentTextView().getText().toString());
    }

    @Test
    public void adviserShowsItsAvatarAndCallButtonAndCallsNobodyWithoutANumber() {
        // The intent carries no extras, so the screen has no adviser number to dial.
        AdviserInfoActivity screen = Robolectric.buildActivity(AdviserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdviserInfoActivity.class)).setup().get();
        TitleBarView bar = screen.findViewById(R.id.adviser_title_bar);
        assertEquals("专属顾问", bar.getCentTextView().getText().toString());
        // A null drawable would mean the avatar view was left empty by setup.
        assertNotNull("the avatar shows", ((ImageView) screen.findViewById(R.id.iv_adviser_info_advatar)).getDrawable());
        assertEquals("呼叫", ((TextView) screen.findViewById(R.id.tv_adviser_info_call)).getText().toString());
        screen.findViewById(R.id.tv_adviser_info_call).performClick();
        // A dial intent from the click would appear here; null means the click started no
        // activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
