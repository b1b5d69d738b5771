package com.cyderix.security;

/**
 * com.cyderix.security.R
 */

public final class R {

    public static final class string {
        public static final int app_name = 0x7f090029;

    }
}
