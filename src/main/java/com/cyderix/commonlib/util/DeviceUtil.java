package com.cyderix.commonlib.util;

import android.content.Context;
import android.provider.Settings;

/** The device's identity. */
public class DeviceUtil {

    /** The Android id of the device, or an empty string when it has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
