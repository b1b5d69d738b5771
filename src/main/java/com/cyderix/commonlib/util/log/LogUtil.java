package com.cyderix.commonlib.util.log;

import com.cyderix.commonlib.util.toast.ToastUtils;

/** Debug log, written only while the common library's log is on. */
public class LogUtil {
    public static void d(String tag, String msg) {
        ToastUtils.debug(tag, msg);
    }
}
