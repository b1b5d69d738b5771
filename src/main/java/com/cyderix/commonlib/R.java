package com.cyderix.commonlib;

public final class R {
    public static final class string {
        public static final int app_name = 2131296297;
    }

    public static final class layout {
        public static final int toast_content_view;

        static {
            toast_content_view = 2130968987;
        }
    }

    public static final class id {
        public static final int toast_iv_flag;
        public static final int toast_tv_msg;

        static {
            toast_iv_flag = 2131757217;
            toast_tv_msg = 2131757218;
        }
    }

    public static final class drawable {
        public static final int rounded_rectangle_translucent_bg = 2130837867;
    }
}
