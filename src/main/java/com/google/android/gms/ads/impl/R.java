package com.google.android.gms.ads.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int offline_dialog_advertiser_name = 2131362181;
        public static final int offline_dialog_image = 2131362182;
        public static final int offline_dialog_text = 2131362183;

        private id() {
        }
    }

    public static final class layout {
        public static final int offline_ads_dialog = 2131558518;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int admob_close_button_black_circle_white_cross = 2131230812;
        public static final int admob_close_button_white_circle_black_cross = 2131230813;
        public static final int admob_close_button_white_cross = 2131230814;
        public static final int offline_dialog_background = 2131230928;
        public static final int offline_dialog_default_icon_42dp = 2131230929;

        private drawable() {
        }
    }

    public static final class string {
        public static final int native_body = 2131820692;
        public static final int native_headline = 2131820693;
        public static final int native_media_view = 2131820694;
        public static final int notifications_permission_confirm = 2131820695;
        public static final int notifications_permission_decline = 2131820696;
        public static final int notifications_permission_title = 2131820697;
        public static final int offline_dialog_image_description = 2131820698;
        public static final int offline_dialog_text = 2131820699;
        public static final int offline_notification_title = 2131820700;
        public static final int offline_notification_title_with_advertiser = 2131820701;
        public static final int offline_opt_in_confirm = 2131820702;
        public static final int offline_opt_in_decline = 2131820703;
        public static final int offline_opt_in_message = 2131820704;
        public static final int offline_opt_in_title = 2131820705;
        public static final int s1 = 2131820714;
        public static final int s2 = 2131820715;
        public static final int s3 = 2131820716;
        public static final int s4 = 2131820717;
        public static final int s5 = 2131820718;
        public static final int s6 = 2131820719;
        public static final int s7 = 2131820720;
        public static final int watermark_label_prefix = 2131820730;

        private string() {
        }
    }
}
