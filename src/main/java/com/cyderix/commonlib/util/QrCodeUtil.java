package com.cyderix.commonlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Turns the QR code image that the server sends (Base64, optionally as a data URI) into a bitmap. */
public class QrCodeUtil {

    public static Bitmap toBitmap(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        int comma = data.indexOf("base64,");
        String encoded = comma >= 0 ? data.substring(comma + 7) : data;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
