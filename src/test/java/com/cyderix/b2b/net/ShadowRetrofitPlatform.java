package com.cyderix.b2b.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Retrofit: on a device Retrofit finds Android and hands every callback to the
 * main thread; under Robolectric the JVM is not named Dalvik, so it would call back on OkHttp's
 * threads. This gives Retrofit the device's main-thread executor (robolectric.properties names it).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
