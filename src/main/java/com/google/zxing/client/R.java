package com.google.zxing.client;

public final class R {
    public static final class array {
        public static final int country_codes=0x7f030000;
        public static final int preferences_front_light_values=0x7f030003;
    }
    public static final class color {
        public static final int contents_text=0x7f06002c;
        public static final int encode_view=0x7f06006d;
        public static final int possible_result_points=0x7f06008d;
        public static final int result_minor_text=0x7f060096;
        public static final int result_points=0x7f060097;
        public static final int result_text=0x7f060098;
        public static final int result_view=0x7f060099;
        public static final int sign_text_ec=0x7f0600a7;
        public static final int status_text=0x7f0600a8;
        public static final int transparent=0x7f0600b1;
        public static final int viewfinder_border=0x7f0600b2;
        public static final int viewfinder_laser=0x7f0600b3;
        public static final int viewfinder_mask=0x7f0600b4;
        public static final int viewfinder_text=0x7f0600b5;
    }
    public static final class dimen {
        public static final int half_padding=0x7f070084;
        public static final int standard_padding=0x7f0700af;
    }
    public static final class drawable {
        public static final int launcher_icon=0x7f0800eb;
        public static final int share_via_barcode=0x7f080136;
    }
    public static final class id {
        public static final int auto_focus=0x7f09003c;
        public static final int decode=0x7f09009a;
        public static final int decode_failed=0x7f09009b;
        public static final int decode_succeeded=0x7f09009c;
        public static final int launch_product_query=0x7f09012a;
        public static final int quit=0x7f0901bb;
        public static final int restart_preview=0x7f0901e9;
        public static final int return_scan_result=0x7f0901eb;
    }
    public static final class raw {
        public static final int beep=0x7f0e0000;
    }
    public static final class string {
        public static final int app_name=0x7f0f0068;
        public static final int button_ok=0x7f0f0079;
        public static final int msg_camera_framework_bug=0x7f0f0133;
    }
    public static final class style {
        public static final int CaptureTheme=0x7f1000ac;
        public static final int ResultButton=0x7f1000c5;
        public static final int ShareButton=0x7f1000d5;
    }
}
