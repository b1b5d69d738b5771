/*
 * Robolectric tests that a login reports the device location. Each test sets a static location on
 * LocationClient, starts the home screen, and logs in with the code the back-end issued to a fresh
 * mobile number. It then reads the events the back-end kept and looks for one carrying that
 * latitude. A fix whose later name fields are empty must produce no event, and the location is
 * reset to null after each test.
 */
package com.cyderix.b2b.ui.feature.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.frame.core.util.PreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After a login the device's location goes to the back-end (event type "1", the login). */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @After
    public void clearLocation() {
        // The location is static, so a fix left here would otherwise be reported in later tests
        // too.
        LocationClient.setLocation(null);
    }

    /** The location event the stand-in holds with this latitude, or null. */
    private static JsonObject event(String latitude) {
        // The events are read as one JSON array and matched on the latitude's string form, so
        // 31.2304 must come back exactly as written, not as 31.23040; the first match is returned.
        for (JsonElement e : new JsonParser().parse(AppRun.standIn("store?name=events")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("latitude") && latitude.equals(o.get("latitude").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Logs in from the customer tab with the SMS code, once the app holds the code's uuid. */
    private static void logIn(HomeActivity home, String mobile) {
        home.findViewById(R.id.home_rb_business).performClick();
        LoginActivity login = AppRun.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        // Once the uuid is saved, the SMS request has been answered, so the issued code exists to
        // be read; the login then sends that uuid together with the code.
        AppRun.waitFor(() -> !PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "user_config", "uuid_key", "").isEmpty());
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        login.findViewById(R.id.login_tv).performClick();
        // The login screen finishing marks the end of the login flow.
        AppRun.waitFor(login::isFinishing);
    }

    @Test
    public void loginSendsTheReportedLocation() {
        LocationClient.setLocation(new BDLocation(31.2304, 121.4737, "中国", "上海市", "上海市", "289",
                "黄浦区", "310101", "人民大道", "上海市黄浦区人民大道"));
        HomeActivity home = AppRun.startHome();
        logIn(home, "13800000301");
        // Waits for the event, since it can arrive after the login screen has closed.
        AppRun.waitFor(() -> event("31.2304") != null);

        JsonObject sent = event("31.2304");
        assertTrue("the location reached the back-end", sent != null);
        assertEquals("121.4737", sent.get("longitude").getAsString());
        assertEquals("1", sent.get("eventType").getAsString());
    }

    @Test
    public void aFixWithoutCityIsNotSent() {
        // Only the first two names are filled; every later field is empty.
        LocationClient.setLocation(new BDLocation(22.5431, 114.0579, "中国", "广东省", "", "",
                "", "", "", ""));
        HomeActivity home = AppRun.startHome();
        logIn(home, "13800000302");
        // An absence cannot be waited for, so settle lets pending work finish before the check.
        AppRun.settle();

        assertFalse(event("22.5431") != null);
    }
}
