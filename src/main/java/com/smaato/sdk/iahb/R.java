package com.smaato.sdk.iahb;

/**
 * Resource id table grouped by kind. The private constructors only prevent instantiation.
 */
public final class R {

    private R() { }

    public static final class drawable {

        /**
         * These fields are static but not final, so they are not compile-time constants. Callers
         * read them at run time instead of having the numbers inlined, and the values can be
         * reassigned. In drawable the ids run consecutively in name order, from 2131165320 to
         * 2131165340, one per entry.
         */
        public static int smaato_sdk_core_back = 2131165320;
        public static int smaato_sdk_core_back_disabled = 2131165321;
        public static int smaato_sdk_core_background = 2131165322;
        public static int smaato_sdk_core_browser_bottom_button_layout_bg = 2131165323;
        public static int smaato_sdk_core_browser_progress_bar = 2131165324;
        public static int smaato_sdk_core_browser_top_button_layout_bg = 2131165325;
        public static int smaato_sdk_core_circle_close = 2131165326;
        public static int smaato_sdk_core_close = 2131165327;
        public static int smaato_sdk_core_count_down_bg = 2131165328;
        public static int smaato_sdk_core_forward = 2131165329;
        public static int smaato_sdk_core_forward_disabled = 2131165330;
        public static int smaato_sdk_core_ic_browser_background_selector = 2131165331;
        public static int smaato_sdk_core_ic_browser_backward_selector = 2131165332;
        public static int smaato_sdk_core_ic_browser_forward_selector = 2131165333;
        public static int smaato_sdk_core_ic_browser_secure_connection = 2131165334;
        public static int smaato_sdk_core_lock = 2131165335;
        public static int smaato_sdk_core_open_in_browser = 2131165336;
        public static int smaato_sdk_core_progress_bar = 2131165337;
        public static int smaato_sdk_core_refresh = 2131165338;
        public static int smaato_sdk_core_video_progress_bar = 2131165339;
        public static int smaato_sdk_core_watermark = 2131165340;

        private drawable() { }
    }

    public static final class id {

        /**
         * Here the numbers ascend but are not consecutive. For example, btnRefresh is 2131230803
         * and progressBar is 2131230864, so no id can be derived from its neighbour.
         */
        public static int btnBackward = 2131230797;
        public static int btnClose = 2131230798;
        public static int btnForward = 2131230799;
        public static int btnLayoutBottom = 2131230800;
        public static int btnLayoutTop = 2131230801;
        public static int btnOpenExternal = 2131230802;
        public static int btnRefresh = 2131230803;
        public static int progressBar = 2131230864;
        public static int smaato_sdk_core_progress_view_id = 2131230879;
        public static int tvHostname = 2131230922;
        public static int webView = 2131230934;

        private id() { }
    }

    public static final class color {

        /**
         * The color ids are consecutive in name order, from 2131034156 to 2131034161.
         */
        public static int smaato_sdk_core_countdown_bg = 2131034156;
        public static int smaato_sdk_core_progressbar_bg = 2131034157;
        public static int smaato_sdk_core_ui_ctrl_almost_white = 2131034158;
        public static int smaato_sdk_core_ui_ctrl_black = 2131034159;
        public static int smaato_sdk_core_ui_ctrl_grey = 2131034160;
        public static int smaato_sdk_core_ui_semitransparent = 2131034161;

        private color() { }
    }

    public static final class dimen {

        /**
         * The dimen ids are consecutive in name order, from 2131099692 to 2131099695.
         */
        public static int smaato_sdk_core_activity_countdown_text_size = 2131099692;
        public static int smaato_sdk_core_activity_countdown_width_height = 2131099693;
        public static int smaato_sdk_core_activity_margin = 2131099694;
        public static int smaato_sdk_core_activity_video_progress_bar_height = 2131099695;

        private dimen() { }
    }

    public static final class layout {

        public static int smaato_sdk_core_activity_internal_browser = 2131361832;

        private layout() { }
    }

    public static final class string {

        /**
         * The string ids are consecutive in name order, from 2131624020 to 2131624027.
         */
        public static int smaato_sdk_core_browser_hostname_content_description = 2131624020;
        public static int smaato_sdk_core_btn_browser_backward_content_description = 2131624021;
        public static int smaato_sdk_core_btn_browser_close_content_description = 2131624022;
        public static int smaato_sdk_core_btn_browser_forward_content_description = 2131624023;
        public static int smaato_sdk_core_btn_browser_open_content_description = 2131624024;
        public static int smaato_sdk_core_btn_browser_refresh_content_description = 2131624025;
        public static int smaato_sdk_core_fullscreen_dimension = 2131624026;
        public static int smaato_sdk_core_no_external_browser_found = 2131624027;

        private string() { }
    }

    public static final class style {

        public static int smaato_sdk_core_VideoProgressBar = 2131689513;
        public static int smaato_sdk_core_browserProgressBar = 2131689514;

        private style() { }
    }
}
