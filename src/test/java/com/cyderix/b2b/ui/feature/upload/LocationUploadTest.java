package com.cyderix.b2b.ui.feature.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A13: after a login the device's location goes to the back-end (event type "1", the login). */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @After
    public void clearLocation() {
        LocationClient.setLocation(null);
    }

    /** The location event the stand-in holds with this latitude, or null. */
    private static JsonObject event(String latitude) {
        for (JsonElement e : new JsonParser().parse(AppRun.standIn("store?name=events")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("latitude") && latitude.equals(o.get("latitude").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void loginSendsTheReportedLocation() {
        LocationClient.setLocation(new BDLocation(31.2304, 121.4737, "中国", "上海市", "上海市", "289",
                "黄浦区", "310101", "人民大道", "上海市黄浦区人民大道"));
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000301");
        AppRun.waitFor(() -> event("31.2304") != null);

        JsonObject sent = event("31.2304");
        assertTrue("the location reached the back-end", sent != null);
        assertEquals("121.4737", sent.get("longitude").getAsString());
        assertEquals("1", sent.get("eventType").getAsString());
    }

    @Test
    public void aFixWithoutCityIsNotSent() {
        LocationClient.setLocation(new BDLocation(22.5431, 114.0579, "中国", "广东省", "", "",
                "", "", "", ""));
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000302");
        AppRun.settle();

        assertFalse(event("22.5431") != null);
    }
}
