package com.dravatix.pay;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int cameraPreviewShouldFillView = 2131034114;

        private bool() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int buttonHover = 2131099688;
        public static int colorAccent = 2131099696;
        public static int colorPrimary = 2131099697;
        public static int colorPrimaryDark = 2131099698;
        public static int white = 2131100348;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int buttonTextMargin = 2131165269;
        public static int fab_margin = 2131165368;
        public static int fab_margin_min = 2131165369;
        public static int margin10dp = 2131165629;
        public static int margin20dp = 2131165630;
        public static int roundButtonImgPadding = 2131165880;
        public static int roundButtonSize = 2131165881;
        public static int text24sp = 2131165895;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int dravatix_logo = 2131230920;
        public static int ic_camera_front = 2131230924;
        public static int ic_camera_rear = 2131230925;
        public static int ic_content_copy = 2131230927;
        public static int ic_create_qr = 2131230928;
        public static int ic_cross = 2131230929;
        public static int ic_flash_off = 2131230930;
        public static int ic_flash_on = 2131230931;
        public static int ic_focus_disabled = 2131230932;
        public static int ic_focus_enabled = 2131230933;
        public static int ic_launcher = 2131230935;
        public static int ic_options = 2131230943;
        public static int ic_qr = 2131230944;
        public static int ic_qr_scan = 2131230945;
        public static int ic_save = 2131230946;
        public static int ic_share = 2131230947;
        public static int intercom_push_icon = 2131231039;
        public static int selector_button_circle = 2131231109;
        public static int selector_button_rounded = 2131231110;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionAutoFocus = 2131361841;
        public static int actionCamera = 2131361842;
        public static int actionCopy = 2131361843;
        public static int actionFlash = 2131361846;
        public static int action_share = 2131361865;
        public static int bottomButtonPanel = 2131361918;
        public static int closeButton = 2131361964;
        public static int contentBody = 2131361987;
        public static int contentView = 2131361989;
        public static int content_frame = 2131361990;
        public static int generateButton = 2131362153;
        public static int generateQrCode = 2131362154;
        public static int inputText = 2131362187;
        public static int modifiedxwalkview = 2131362298;
        public static int qrCode = 2131362392;
        public static int saveButton = 2131362416;
        public static int scanQrCode = 2131362421;
        public static int shareButton = 2131362448;
        public static int textWrapper = 2131362520;
        public static int toolbar = 2131362538;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_qr_generator = 2131558429;
        public static int activity_qr_reader = 2131558430;
        public static int content_main = 2131558431;
        public static int content_qr_generator = 2131558432;
        public static int content_qr_reader = 2131558433;
        public static int dialog_output = 2131558450;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_qr_gen = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
        public static int intercom_push_icon = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_save = 2131886107;
        public static int action_share = 2131886108;
        public static int app_name = 2131886110;
        public static int cancel_button = 2131886114;
        public static int choose_formats = 2131886119;
        public static int content = 2131886141;
        public static int copied = 2131886142;
        public static int default_web_client_id = 2131886145;
        public static int firebase_database_url = 2131886205;
        public static int gcm_defaultSenderId = 2131886206;
        public static int generate = 2131886207;
        public static int google_api_key = 2131886208;
        public static int google_app_id = 2131886209;
        public static int google_crash_reporting_api_key = 2131886210;
        public static int google_storage_bucket = 2131886211;
        public static int inputPlease = 2131886216;
        public static int ok_button = 2131886677;
        public static int project_id = 2131886684;
        public static int result = 2131886687;
        public static int scan = 2131886688;
        public static int select_camera = 2131886690;
        public static int shareWith = 2131886692;
        public static int text = 2131886696;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951624;
        public static int AppTheme_AppBarOverlay = 2131951625;
        public static int AppTheme_NoActionBar = 2131951626;
        public static int AppTheme_PopupOverlay = 2131951627;
        public static int DialogTheme = 2131951892;
        public static int PreferenceDialogTheme = 2131951986;

        private style() {
        }
    }
}
