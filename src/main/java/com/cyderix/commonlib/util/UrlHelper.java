package com.cyderix.commonlib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names derived from URLs. */
public class UrlHelper {

    /** The MD5 hex digest of the URL, a stable file name for what it points to. */
    public static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
