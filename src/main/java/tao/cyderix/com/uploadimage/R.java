package tao.cyderix.com.uploadimage;

public final class R {

    public static final class styleable {
        public static final int UploadView_default_src = 1;
        public static final int UploadView_textSize_px = 0;
        public static final int[] UploadView = {attr.textSize_px, attr.default_src};
    }

    public static final class string {
        public static final int app_name = 2131296297;
    }

    public static final class layout {
        public static final int simple_upload_layout = 2130968976;
    }

    public static final class id {
        public static final int upload_img = 2131757186;
        public static final int upload_tip = 2131757187;
    }

    public static final class attr {
        public static final int default_src = 2130772446;
        public static final int textSize_px = 2130772445;
    }
}
