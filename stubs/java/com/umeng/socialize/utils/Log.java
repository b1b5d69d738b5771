// Stand-in for U-Share's log switch (com.umeng.socialize.utils, not served).
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
