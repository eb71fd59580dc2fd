package drawtrace.sketchdrawing.traceanything;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 0x7f06003f;
        public static final int darkText = 0x7f06005b;
        public static final int gnt_ad_green = 0x7f06008c;
        public static final int gnt_black = 0x7f06008d;
        public static final int gnt_blue = 0x7f06008e;
        public static final int gnt_gray = 0x7f06008f;
        public static final int gnt_green = 0x7f060090;
        public static final int gnt_orange = 0x7f060091;
        public static final int gnt_outline = 0x7f060092;
        public static final int gnt_red = 0x7f060093;
        public static final int gnt_test_background_color = 0x7f060094;
        public static final int gnt_test_background_color_2 = 0x7f060095;
        public static final int gnt_white = 0x7f060096;
        public static final int golden = 0x7f060097;
        public static final int lightText = 0x7f06009a;
        public static final int medium = 0x7f06024a;
        public static final int my_dark_primary = 0x7f060282;
        public static final int purple_200 = 0x7f06028d;
        public static final int purple_500 = 0x7f06028e;
        public static final int purple_700 = 0x7f06028f;
        public static final int status_bar = 0x7f060296;
        public static final int teal_200 = 0x7f06029d;
        public static final int teal_700 = 0x7f06029e;
        public static final int text_color = 0x7f06029f;
        public static final int white = 0x7f0602bb;
    }
    public static final class dimen {
        private dimen() {}

        public static final int banner_height = 0x7f070311;
        public static final int gnt_no_margin = 0x7f070356;
        public static final int gnt_no_size = 0x7f070357;
        public static final int gnt_text_size_small = 0x7f070358;
    }
    public static final class drawable {
        private drawable() {}

        public static final int about_us = 0x7f080082;
        public static final int ad_button_bg = 0x7f080083;
        public static final int ad_shape = 0x7f080084;
        public static final int back1 = 0x7f080109;
        public static final int back_btn = 0x7f08010a;
        public static final int border = 0x7f08010b;
        public static final int creat_sketch = 0x7f080127;
        public static final int creat_sketch_bg = 0x7f080128;
        public static final int create_bg_3 = 0x7f080129;
        public static final int gnt_outline_shape = 0x7f08012f;
        public static final int gnt_rounded_corners_shape = 0x7f080130;
        public static final int group_40 = 0x7f080133;
        public static final int group_41 = 0x7f080134;
        public static final int ic_app_setting = 0x7f080135;
        public static final int ic_baseline_cancel_24 = 0x7f080136;
        public static final int ic_baseline_flash_off_24 = 0x7f080137;
        public static final int ic_baseline_flash_on_24 = 0x7f080138;
        public static final int ic_baseline_image_24 = 0x7f080139;
        public static final int ic_baseline_lock_24 = 0x7f08013a;
        public static final int ic_baseline_lock_open_24 = 0x7f08013b;
        public static final int ic_baseline_photo_filter_24 = 0x7f08013c;
        public static final int ic_creat_sketch = 0x7f08013e;
        public static final int ic_img_loader = 0x7f08013f;
        public static final int ic_launcher_background = 0x7f080141;
        public static final int ic_launcher_foreground = 0x7f080142;
        public static final int ic_rate_us = 0x7f08014c;
        public static final int ic_share_app = 0x7f08014d;
        public static final int icon1 = 0x7f08014e;
        public static final int img_draw = 0x7f08014f;
        public static final int img_gallery = 0x7f080150;
        public static final int img_rateus = 0x7f080151;
        public static final int img_share = 0x7f080152;
        public static final int insideroundcategorisbtn = 0x7f080153;
        public static final int locks = 0x7f080154;
        public static final int opacity = 0x7f080199;
        public static final int opacity_seekbar_thumb = 0x7f08019a;
        public static final int oval_white = 0x7f08019b;
        public static final int pr_p = 0x7f08019c;
        public static final int privacy_policy = 0x7f08019d;
        public static final int rate_bg = 0x7f08019e;
        public static final int rate_us1 = 0x7f08019f;
        public static final int rate_us_1 = 0x7f0801a0;
        public static final int round = 0x7f0801a1;
        public static final int round1 = 0x7f0801a2;
        public static final int roundad = 0x7f0801a3;
        public static final int roundcategorisbtnblue = 0x7f0801a4;
        public static final int roundcategorisbtngreen = 0x7f0801a5;
        public static final int roundcategorisbtnorange = 0x7f0801a6;
        public static final int roundcategorisbtnsleti = 0x7f0801a7;
        public static final int rounded_share = 0x7f0801a8;
        public static final int roundedpackadd = 0x7f0801a9;
        public static final int seekbar_drawable = 0x7f0801aa;
        public static final int share1 = 0x7f0801ab;
        public static final int share_app1 = 0x7f0801ac;
        public static final int share_bg = 0x7f0801ad;
        public static final int trans = 0x7f0801b1;
        public static final int unlocks = 0x7f0801c5;
    }
    public static final class font {
        private font() {}

        public static final int cocomat = 0x7f090000;
        public static final int cocomatprobold = 0x7f090001;
        public static final int cocomatprolight = 0x7f090002;
        public static final int cocomatpromedium = 0x7f090003;
        public static final int cocomatproregular = 0x7f090004;
    }
    public static final class id {
        private id() {}

        public static final int ad_advertiser = 0x7f0a0047;
        public static final int ad_app_icon = 0x7f0a0048;
        public static final int ad_body = 0x7f0a0049;
        public static final int ad_call_to_action = 0x7f0a004a;
        public static final int ad_choices_container = 0x7f0a004b;
        public static final int ad_headline = 0x7f0a004e;
        public static final int ad_media = 0x7f0a004f;
        public static final int ad_unit = 0x7f0a0051;
        public static final int advertiser_text_view = 0x7f0a0056;
        public static final int appbar = 0x7f0a008c;
        public static final int body_text_view = 0x7f0a00b2;
        public static final int btn_creation = 0x7f0a00bd;
        public static final int btn_rate_share = 0x7f0a00be;
        public static final int btn_rateus = 0x7f0a00bf;
        public static final int card_layout = 0x7f0a00c4;
        public static final int card_layout2 = 0x7f0a00c5;
        public static final int constraintLayout = 0x7f0a00dd;
        public static final int constraintLayout2 = 0x7f0a00de;
        public static final int constraintLayout3 = 0x7f0a00df;
        public static final int constraintLayout5 = 0x7f0a00e0;
        public static final int constraintLayout7 = 0x7f0a00e1;
        public static final int constraintLayout8 = 0x7f0a00e2;
        public static final int create_img = 0x7f0a00ee;
        public static final int cta_button = 0x7f0a00ef;
        public static final int filter = 0x7f0a0131;
        public static final int filter1 = 0x7f0a0132;
        public static final int flash = 0x7f0a013c;
        public static final int flash1 = 0x7f0a013d;
        public static final int framelayout = 0x7f0a0142;
        public static final int framelayout2 = 0x7f0a0143;
        public static final int gallery_card = 0x7f0a0146;
        public static final int galleryimg = 0x7f0a0147;
        public static final int go = 0x7f0a014f;
        public static final int gridView = 0x7f0a0153;
        public static final int ic_opacity = 0x7f0a015f;
        public static final int icon_image_view = 0x7f0a0162;
        public static final int imageView = 0x7f0a0168;
        public static final int imageView2 = 0x7f0a0169;
        public static final int imageView21 = 0x7f0a016a;
        public static final int imageView211 = 0x7f0a016b;
        public static final int imageView212 = 0x7f0a016c;
        public static final int imageView3 = 0x7f0a016d;
        public static final int image_pick = 0x7f0a016e;
        public static final int img = 0x7f0a0175;
        public static final int img_back = 0x7f0a0176;
        public static final int img_bg = 0x7f0a0177;
        public static final int img_gallery = 0x7f0a0178;
        public static final int info_lbl_header = 0x7f0a017d;
        public static final int linearLayout = 0x7f0a0192;
        public static final int linearLayout2 = 0x7f0a0193;
        public static final int lock = 0x7f0a0197;
        public static final int lock1 = 0x7f0a0198;
        public static final int mRecyclerview = 0x7f0a019c;
        public static final int main_image = 0x7f0a019d;
        public static final int media_view_container = 0x7f0a01b5;
        public static final int nativeLayout = 0x7f0a01dd;
        public static final int nativeLayoutConstraint = 0x7f0a01de;
        public static final int native_ad_body = 0x7f0a01df;
        public static final int native_ad_call_to_action = 0x7f0a01e0;
        public static final int native_ad_icon = 0x7f0a01e1;
        public static final int native_ad_media = 0x7f0a01e2;
        public static final int native_ad_social_context = 0x7f0a01e3;
        public static final int native_ad_sponsored_label = 0x7f0a01e4;
        public static final int native_ad_title = 0x7f0a01e5;
        public static final int native_ad_view = 0x7f0a01e6;
        public static final int options_view = 0x7f0a0202;
        public static final int overly = 0x7f0a0205;
        public static final int preview_view = 0x7f0a0217;
        public static final int progressBar = 0x7f0a0218;
        public static final int rateimg = 0x7f0a021c;
        public static final int rating_bar = 0x7f0a021d;
        public static final int ratingbar = 0x7f0a021e;
        public static final int rel_opacity_layout = 0x7f0a0221;
        public static final int relativeLayout = 0x7f0a0222;
        public static final int relativeLayout1 = 0x7f0a0223;
        public static final int relativeLayout2 = 0x7f0a0224;
        public static final int relativeLayout3 = 0x7f0a0225;
        public static final int relativeLayout4 = 0x7f0a0226;
        public static final int seek = 0x7f0a024b;
        public static final int shareimg = 0x7f0a0251;
        public static final int star_rating_view = 0x7f0a0270;
        public static final int tab_layout = 0x7f0a0282;
        public static final int text1 = 0x7f0a0291;
        public static final int text2 = 0x7f0a0292;
        public static final int text3 = 0x7f0a0293;
        public static final int text4 = 0x7f0a0294;
        public static final int text5 = 0x7f0a0295;
        public static final int text6 = 0x7f0a0296;
        public static final int text7 = 0x7f0a0297;
        public static final int text8 = 0x7f0a0298;
        public static final int textView = 0x7f0a029e;
        public static final int textView2 = 0x7f0a029f;
        public static final int textView5 = 0x7f0a02a0;
        public static final int textView7 = 0x7f0a02a1;
        public static final int textView71 = 0x7f0a02a2;
        public static final int textView711 = 0x7f0a02a3;
        public static final int textView712 = 0x7f0a02a4;
        public static final int textView8 = 0x7f0a02a5;
        public static final int text_view = 0x7f0a02a9;
        public static final int title_layout = 0x7f0a02b7;
        public static final int title_text_view = 0x7f0a02b9;
        public static final int trans = 0x7f0a02c0;
        public static final int trans_img = 0x7f0a02c1;
        public static final int txt_img_num = 0x7f0a02ca;
        public static final int viewpager = 0x7f0a02dc;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_gallery_view = 0x7f0d001c;
        public static final int activity_images_show = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_main_activty = 0x7f0d001f;
        public static final int activity_main_cam_view_activty = 0x7f0d0020;
        public static final int activity_setting_screen = 0x7f0d0021;
        public static final int activity_splash = 0x7f0d0022;
        public static final int admob_native_media = 0x7f0d0024;
        public static final int admob_native_wmedia = 0x7f0d0025;
        public static final int fb_native_media = 0x7f0d0048;
        public static final int fb_native_wmedia = 0x7f0d0049;
        public static final int fragment_all_frag = 0x7f0d004a;
        public static final int fragment_animal_frag = 0x7f0d004b;
        public static final int fragment_bird_frag = 0x7f0d004c;
        public static final int fragment_cartoons_frag = 0x7f0d004d;
        public static final int fragment_fest_fragment = 0x7f0d004e;
        public static final int fragment_fruits_frag = 0x7f0d004f;
        public static final int fragment_fun = 0x7f0d0050;
        public static final int fragment_fun_frag = 0x7f0d0051;
        public static final int fragment_nature_frag = 0x7f0d0052;
        public static final int item_folder = 0x7f0d0053;
        public static final int items = 0x7f0d0054;
        public static final int items1 = 0x7f0d0055;
        public static final int lovin_native_media = 0x7f0d0056;
        public static final int lovin_native_wmedia = 0x7f0d0057;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;
    }
    public static final class raw {
        private raw() {}

        public static final int mainlottie = 0x7f120004;
    }
    public static final class string {
        private string() {}

        public static final int ad = 0x7f13001c;
        public static final int ad_app_icon = 0x7f13001d;
        public static final int ad_attribution = 0x7f13001e;
        public static final int app_id = 0x7f130056;
        public static final int app_name = 0x7f130057;
        public static final int app_open = 0x7f130058;
        public static final int banner = 0x7f130065;
        public static final int body_dddddddddddddddddddddddddd = 0x7f130066;
        public static final int camera_native_id = 0x7f13006d;
        public static final int dashboard_native_id = 0x7f130085;
        public static final int fb_banner = 0x7f130094;
        public static final int fb_inter = 0x7f130095;
        public static final int fb_native = 0x7f130096;
        public static final int gcm_defaultSenderId = 0x7f130097;
        public static final int google_api_key = 0x7f130098;
        public static final int google_app_id = 0x7f130099;
        public static final int google_crash_reporting_api_key = 0x7f13009a;
        public static final int google_storage_bucket = 0x7f13009b;
        public static final int headeline_x_x_xx_x_x_x_x_xx_x_xx = 0x7f13009c;
        public static final int hello_blank_fragment = 0x7f13009d;
        public static final int install_now = 0x7f1300a1;
        public static final int inter = 0x7f1300a2;
        public static final int inter2 = 0x7f1300a3;
        public static final int lovin_cameranative = 0x7f1300a5;
        public static final int lovin_dbnative = 0x7f1300a6;
        public static final int lovin_inter = 0x7f1300a7;
        public static final int lovin_splashnative = 0x7f1300a8;
        public static final int project_id = 0x7f130113;
        public static final int splash_native = 0x7f13011c;
    }
    public static final class style {
        private style() {}

        public static final int AdAttribution = 0x7f140000;
        public static final int AdTheme = 0x7f140001;
        public static final int MyShapeAppearance = 0x7f140148;
        public static final int TextAppearance_Subhead_Bold = 0x7f140208;
        public static final int Theme_DDT = 0x7f140222;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int remote_config_defaults = 0x7f160004;
    }
}
