package com.garnovex.zhibo;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130837638;
        public static final int fontProviderAuthority = 2130837640;
        public static final int fontProviderCerts = 2130837641;
        public static final int fontProviderFetchStrategy = 2130837642;
        public static final int fontProviderFetchTimeout = 2130837643;
        public static final int fontProviderPackage = 2130837644;
        public static final int fontProviderQuery = 2130837645;
        public static final int fontStyle = 2130837646;
        public static final int fontWeight = 2130837647;
        public static final int indicatorColor = 2130837663;
        public static final int indicatorName = 2130837664;
        public static final int keylines = 2130837669;
        public static final int layout_anchor = 2130837672;
        public static final int layout_anchorGravity = 2130837673;
        public static final int layout_behavior = 2130837674;
        public static final int layout_dodgeInsetEdges = 2130837675;
        public static final int layout_insetEdge = 2130837676;
        public static final int layout_keyline = 2130837677;
        public static final int maxHeight = 2130837693;
        public static final int maxWidth = 2130837694;
        public static final int minHeight = 2130837696;
        public static final int minWidth = 2130837697;
        public static final int outCircleColor = 2130837710;
        public static final int outCircleWidth = 2130837711;
        public static final int statusBarBackground = 2130837794;
        public static final int coordinatorLayoutStyle = 2130837610;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130968642;
        public static final int notification_icon_bg_color = 2130968643;
        public static final int ripple_material_light = 2130968654;
        public static final int secondary_text_default_material_light = 2130968656;
        public static final int yellow = 2130968677;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_action_icon_size = 2131034210;
        public static final int notification_action_text_size = 2131034211;
        public static final int notification_big_circle_margin = 2131034212;
        public static final int notification_content_margin_start = 2131034213;
        public static final int notification_large_icon_height = 2131034214;
        public static final int notification_large_icon_width = 2131034215;
        public static final int notification_main_column_padding_top = 2131034216;
        public static final int notification_media_narrow_margin = 2131034217;
        public static final int notification_right_icon_size = 2131034218;
        public static final int notification_right_side_padding_top = 2131034219;
        public static final int notification_small_icon_background_padding = 2131034220;
        public static final int notification_small_icon_size_as_large = 2131034221;
        public static final int notification_subtext_size = 2131034222;
        public static final int notification_top_pad = 2131034223;
        public static final int notification_top_pad_large_text = 2131034224;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int background_center = 2131099734;
        public static final int background_gradient = 2131099735;
        public static final int botom_line = 2131099736;
        public static final int button_circle_shape = 2131099737;
        public static final int class_is_over_bg = 2131099738;
        public static final int jitike_bg = 2131099796;
        public static final int menu_right = 2131099797;
        public static final int menu_right_top = 2131099798;
        public static final int message_btn = 2131099799;
        public static final int message_btn2 = 2131099800;
        public static final int notification_action_background = 2131099801;
        public static final int notification_bg = 2131099802;
        public static final int notification_bg_low = 2131099803;
        public static final int notification_bg_low_normal = 2131099804;
        public static final int notification_bg_low_pressed = 2131099805;
        public static final int notification_bg_normal = 2131099806;
        public static final int notification_bg_normal_pressed = 2131099807;
        public static final int notification_icon_background = 2131099808;
        public static final int notification_template_icon_bg = 2131099809;
        public static final int notification_template_icon_low_bg = 2131099810;
        public static final int notification_tile_bg = 2131099811;
        public static final int notify_panel_notification_icon_bg = 2131099812;
        public static final int radio_2 = 2131099816;
        public static final int teacher_bg = 2131099832;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165223;
        public static final int av = 2131165224;
        public static final int blocking = 2131165228;
        public static final int board_view_container = 2131165229;
        public static final int board_view_onetoone = 2131165230;
        public static final int bottom = 2131165231;
        public static final int btn = 2131165233;
        public static final int chronometer = 2131165243;
        public static final int classmate_recy = 2131165244;
        public static final int classmate_vedio = 2131165245;
        public static final int content_frame = 2131165253;
        public static final int drawer_layout = 2131165291;
        public static final int edit_msg = 2131165292;
        public static final int end = 2131165294;
        public static final int enlarge = 2131165296;
        public static final int eraser = 2131165297;
        public static final int fl_coine = 2131165309;
        public static final int fl_maxshar = 2131165310;
        public static final int forever = 2131165315;
        public static final int fr_video = 2131165316;
        public static final int glide_custom_view_target_tag = 2131165318;
        public static final int header_icon = 2131165321;
        public static final int icon = 2131165324;
        public static final int icon_group = 2131165325;
        public static final int image = 2131165327;
        public static final int info = 2131165331;
        public static final int italic = 2131165332;
        public static final int iv_exit = 2131165338;
        public static final int iv_hide = 2131165340;
        public static final int iv_paint1 = 2131165342;
        public static final int iv_rubber = 2131165346;
        public static final int iv_swich = 2131165347;
        public static final int iv_updwon = 2131165349;
        public static final int left = 2131165350;
        public static final int line1 = 2131165352;
        public static final int line3 = 2131165353;
        public static final int ll_hide = 2131165357;
        public static final int ll_paint = 2131165358;
        public static final int ll_rubber = 2131165359;
        public static final int max_teacher = 2131165362;
        public static final int max_txcloud = 2131165363;
        public static final int menu_frame = 2131165366;
        public static final int message_img = 2131165368;
        public static final int message_linear = 2131165369;
        public static final int message_recy = 2131165370;
        public static final int msg = 2131165373;
        public static final int mute = 2131165375;
        public static final int my_header = 2131165376;
        public static final int my_name = 2131165377;
        public static final int my_vedio = 2131165378;
        public static final int name = 2131165379;
        public static final int none = 2131165381;
        public static final int normal = 2131165382;
        public static final int notification_background = 2131165383;
        public static final int notification_main_column = 2131165384;
        public static final int notification_main_column_container = 2131165385;
        public static final int paint_iv = 2131165387;
        public static final int qustion_name = 2131165395;
        public static final int qustion_recy = 2131165396;
        public static final int raise_hands = 2131165398;
        public static final int right = 2131165400;
        public static final int right_icon = 2131165402;
        public static final int right_rl = 2131165403;
        public static final int right_side = 2131165404;
        public static final int root = 2131165406;
        public static final int score = 2131165407;
        public static final int send_message = 2131165423;
        public static final int shangtai_ll = 2131165425;
        public static final int sigin_iv = 2131165439;
        public static final int small_clik = 2131165440;
        public static final int start = 2131165446;
        public static final int student_close = 2131165450;
        public static final int student_linear = 2131165451;
        public static final int student_list = 2131165452;
        public static final int student_open = 2131165453;
        public static final int student_video = 2131165454;
        public static final int sumbit = 2131165457;
        public static final int tag_transition_group = 2131165467;
        public static final int teacher_header = 2131165468;
        public static final int teacher_img = 2131165469;
        public static final int teacher_layout = 2131165470;
        public static final int teacher_name = 2131165471;
        public static final int teacher_vedio = 2131165472;
        public static final int teacher_video = 2131165473;
        public static final int text = 2131165474;
        public static final int text2 = 2131165475;
        public static final int time = 2131165479;
        public static final int title = 2131165480;
        public static final int top = 2131165484;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_content = 2131296283;
        public static final int classmate_item = 2131296286;
        public static final int coin_popu = 2131296287;
        public static final int diaolog_popu = 2131296310;
        public static final int message = 2131296311;
        public static final int message_left = 2131296312;
        public static final int message_right = 2131296313;
        public static final int notification_action = 2131296314;
        public static final int notification_action_tombstone = 2131296315;
        public static final int notification_template_custom_big = 2131296322;
        public static final int notification_template_icon_group = 2131296323;
        public static final int notification_template_part_chronometer = 2131296327;
        public static final int notification_template_part_time = 2131296328;
        public static final int question_popu = 2131296329;
        public static final int qustion_item = 2131296330;
        public static final int right_menu = 2131296331;
        public static final int sing_popu = 2131296336;
        public static final int student_item = 2131296337;
        public static final int student_list = 2131296338;
        public static final int zhibomain_acticity = 2131296349;
        public static final int zhibomainontoone_acticity = 2131296350;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int board_bg = 2131361792;
        public static final int book = 2131361793;
        public static final int close = 2131361794;
        public static final int close1 = 2131361795;
        public static final int coin = 2131361796;
        public static final int demo = 2131361797;
        public static final int display = 2131361798;
        public static final int eraser = 2131361799;
        public static final int exit = 2131361800;
        public static final int full_screen = 2131361801;
        public static final int hide = 2131361802;
        public static final int message = 2131361803;
        public static final int mute = 2131361804;
        public static final int no_mute = 2131361805;
        public static final int no_paint1 = 2131361806;
        public static final int no_rubber23 = 2131361807;
        public static final int paint = 2131361808;
        public static final int paint1 = 2131361809;
        public static final int raise_hands = 2131361810;
        public static final int rubber = 2131361811;
        public static final int singin = 2131361812;
        public static final int student = 2131361813;
        public static final int student_header = 2131361814;
        public static final int student_icon = 2131361815;
        public static final int switch_img = 2131361816;
        public static final int teacher_header = 2131361817;
        public static final int updown = 2131361818;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131427357;
        public static final int hide = 2131427373;
        public static final int plan = 2131427375;
        public static final int rubber = 2131427376;
        public static final int status_bar_notification_info_overflow = 2131427378;
    }

    public static final class style {
        private style() {
        }

        public static final int AVLoadingIndicatorView = 2131492864;
        public static final int AVLoadingIndicatorView_Large = 2131492865;
        public static final int AVLoadingIndicatorView_Small = 2131492866;
        public static final int TextAppearance_Compat_Notification = 2131493107;
        public static final int TextAppearance_Compat_Notification_Info = 2131493108;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493110;
        public static final int TextAppearance_Compat_Notification_Time = 2131493113;
        public static final int TextAppearance_Compat_Notification_Title = 2131493115;
        public static final int Widget_Compat_NotificationActionContainer = 2131493225;
        public static final int Widget_Compat_NotificationActionText = 2131493226;
        public static final int Widget_Support_CoordinatorLayout = 2131493227;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AVLoadingIndicatorView = {2130837663, 2130837664, 2130837693, 2130837694, 2130837696, 2130837697};
        public static final int AVLoadingIndicatorView_indicatorColor = 0;
        public static final int AVLoadingIndicatorView_indicatorName = 1;
        public static final int AVLoadingIndicatorView_maxHeight = 2;
        public static final int AVLoadingIndicatorView_maxWidth = 3;
        public static final int AVLoadingIndicatorView_minHeight = 4;
        public static final int AVLoadingIndicatorView_minWidth = 5;
        public static final int[] CircleImageView = {2130837710, 2130837711};
        public static final int CircleImageView_outCircleColor = 0;
        public static final int CircleImageView_outCircleWidth = 1;
        public static final int[] CoordinatorLayout = {2130837669, 2130837794};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {android.R.attr.layout_gravity, 2130837672, 2130837673, 2130837674, 2130837675, 2130837676, 2130837677};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = {2130837640, 2130837641, 2130837642, 2130837643, 2130837644, 2130837645};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, 2130837638, 2130837646, 2130837647};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
