package com.cyderix.b2b.net;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the app's AES key: on a device AesConstant loads the native library
 * "security", which no run has. This gives the key and IV that the back-end stand-in uses
 * (stubs/backend/data/server.json "aes"), made for it (robolectric.properties names it).
 */
@Implements(className = "com.cyderix.security.util.AesConstant", isInAndroidSdk = false)
public class ShadowAesConstant {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static String getAesKey() {
        return "standin-aes-key1";
    }

    @Implementation
    protected static String getAesIvParameter() {
        return "standin-aes-iv01";
    }
}
