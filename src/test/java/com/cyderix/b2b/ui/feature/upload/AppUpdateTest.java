/*
 * Robolectric tests of the app's update check. Each test sets the back-end's version answer with
 * serverVersion, starts the home screen through AppRun, and then inspects the ConfirmDialog that
 * opens, or checks that none opens. Static helpers walk the dialog's view tree to find a visible
 * button by its exact label or any text by substring, and they play through the permission screens
 * that Dexter starts. The forced-update test runs in a fixed order: set the answer and
 * permissions, delete the old package, start home, check the dialog, clear permission screens
 * around the click, wait for the download, then read the queued install intent. Dexter's static
 * instance is cleared before each test, and the version 15 answer without an upgrade is restored
 * after each.
 */
package com.cyderix.b2b.ui.feature.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.commonlib.net.NetHttpClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A newer version on the server asks to update, downloads the package and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The version answer that matches the app's own code 15 and asks for no upgrade, so a later
     * test that starts the home screen sees no update dialog; every answer the tests post keeps
     * the dealer part.
     */
    private static final String SAME = "{\"app\":{\"versionCode\":15,\"needUpgrade\":false,\"url\":\"\"},"
            + "\"dealer\":{\"versionCode\":1,\"url\":\"\"}}";

    /** Sets what the back-end answers for the version query (for this test JVM). */
    private static void serverVersion(String json) {
        try {
            // The call runs synchronously and its response body is never read, only closed so the
            // connection is freed; the posted JSON becomes the answer under the key "version" and
            // outlasts the test unless replaced.
            new OkHttpClient().newCall(new Request.Builder()
                    .url("https://biz.carmarket.example/__standin/data?key=version")
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
        } catch (IOException e) {
            // An unreachable back-end fails the test at once, instead of letting it go on against
            // the previous answer.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs after each test, passed or failed, so a newer version set by one test never opens the
     * update dialog in a later one.
     */
    @After
    public void sameVersionAgain() {
        serverVersion(SAME);
    }

    /** Dexter keeps a request that an earlier test left open in a static; start from none. */
    @Before
    public void noPermissionRequestOpen() throws Exception {
        // The field is private and static: setAccessible allows the write, and set with a null
        // target clears the static value.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Depth-first search in child order for the first Button whose text equals the label exactly
     * and which is itself VISIBLE; a hidden button counts as absent, which is how a missing cancel
     * button is read. The visibility of its parents is not checked.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when any TextView in the tree contains the text as a substring, Buttons included since
     * they extend TextView; unlike button, this ignores visibility.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Dexter asks through its own screen: open the ones asked for, as the system would (permissions granted). */
    private static void answerPermissionScreens() {
        Intent next;
        // peek leaves the intent queued, so the loop stops at the first intent that is not
        // Dexter's and leaves it for a later getNextStartedActivity, such as the installer's; each
        // Dexter intent is consumed, its activity set up with that intent, and the app settled
        // before the next is looked at.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            AppRun.settle();
        }
    }

    /** The update dialog on the screen, or null. */
    private static ConfirmDialog updateDialog() {
        // getShownDialogs keeps dialogs that have since been dismissed, so isShowing picks the one
        // still open; the first such ConfirmDialog is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) {
                return (ConfirmDialog) d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // 999 is above the app's 15 and needUpgrade is true, so this is a forced update. The
        // description literal holds four backslashes before n, the Java string two, and the
        // decoded JSON value one backslash followed by n; the shows check below expects a real
        // line break there, so the dialog must turn that pair into a newline.
        serverVersion("{\"app\":{\"versionCode\":999,\"needUpgrade\":true,"
                + "\"url\":\"https://app.download.example/app/cyderix-999.apk\",\"description\":\"1. 新功能\\\\n2. 修复\"},"
                + "\"dealer\":{\"versionCode\":1,\"url\":\"\"}}");
        // Granted before the home screen starts, so permission checks made through the application
        // find them held when the permission screens are set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Deleted first so that waiting for the file can only end on a fresh download; delete just
        // returns false when there is nothing to remove.
        File apk = new File(AppConstants.rootDirPath, "cyderix-999.apk");
        apk.delete();

        AppRun.startHome();
        Dialog dialog = updateDialog();
        assertNotNull("the update dialog is open", dialog);
        View root = dialog.getWindow().getDecorView();
        assertTrue(shows(root, "1. 新功能\n2. 修复"));
        assertEquals("a forced update has no cancel button", null, button(root, "取消"));
        dialog.onBackPressed();
        assertTrue("back leaves a forced update open", dialog.isShowing());

        // The loop runs both before and after the click, so screens started at either point are
        // answered before the download is awaited.
        answerPermissionScreens();
        button(root, "更新").performClick();
        answerPermissionScreens();
        // waitFor returns once the file exists; settle then lets work still pending after the save
        // finish before the started activities are read.
        AppRun.waitFor(apk::exists);
        AppRun.settle();

        assertTrue("the package was saved", apk.exists());
        // The permission loop left every non-Dexter intent queued, so the next started activity is
        // expected to be the installer's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the package goes to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void anOptionalUpdateCanBeDeclined() {
        serverVersion("{\"app\":{\"versionCode\":998,\"needUpgrade\":false,"
                + "\"url\":\"https://app.download.example/app/cyderix-998.apk\",\"description\":\"可选更新\"},"
                + "\"dealer\":{\"versionCode\":1,\"url\":\"\"}}");
        AppRun.startHome();
        View root = updateDialog().getWindow().getDecorView();
        // A non-forced update shows the cancel button, and button only finds it while it is
        // visible.
        button(root, "取消").performClick();
        AppRun.settle();

        assertEquals("the dialog is closed", null, updateDialog());
        // The recorded requests must not name the package file, showing that cancelling started no
        // download.
        assertFalse("nothing is downloaded", AppRun.standIn("requests").contains("cyderix-998.apk"));
    }

    /**
     * The app is version 1.5.5 (15): the server's 15, with a package to download, is no update, and
     * the user agent names 1.5.5.
     */
    @Test
    public void sameVersionAsksNothing() {
        // The same code 15 as the app, so even with needUpgrade true and a package address no
        // dialog opens: an equal code is not an update.
        serverVersion("{\"app\":{\"versionCode\":15,\"needUpgrade\":true,"
                + "\"url\":\"https://app.download.example/app/cyderix-15.apk\",\"description\":\"同版本\"},"
                + "\"dealer\":{\"versionCode\":1,\"url\":\"\"}}");
        AppRun.startHome();
        assertEquals(null, updateDialog());
        // The agent doubles as the assertion message, so a failure shows its actual prefix; it
        // must begin with the app's agent name followed by 1.5.5.
        assertTrue(NetHttpClient.getInstance().getUserAgent(), NetHttpClient.getInstance().getUserAgent().startsWith("taochetong/1.5.5/"));
    }
}
