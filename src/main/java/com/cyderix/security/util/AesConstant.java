/*
 * Exposes the AES key and IV strings from the native "security" library, loaded when the class
 * initializes.
 */
package com.cyderix.security.util;

/**
 * com.cyderix.security.util.AesConstant
 */

public class AesConstant {

    static {
        System.loadLibrary("security");
    }

    public static native String getAesKey();

    public static native String getAesIvParameter();

}
