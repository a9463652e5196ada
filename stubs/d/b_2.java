package d;

import com.baidu.mobads.tools.R;

/**
 * Stand-in for the ad SDK's resource holder of its download notification: the layout (c), its
 * views (b_3) and the default icon (a_2), here the layout download_notification.
 */
public final class b_2 {
    public static final class a_2 {
        public static final int h = R.drawable.ic_download;
    }

    public static final class b_3 {
        public static final int a = R.id.notification_button;
        public static final int b = R.id.notification_info;
        public static final int c = R.id.notification_progress_text;
        public static final int d = R.id.notification_desc;
        public static final int e = R.id.notification_icon;
        public static final int g = R.id.notification_title;
        public static final int h = R.id.notification_progress;
    }

    public static final class c {
        public static final int a = R.layout.download_notification;
    }
}
