package com.evvitix.android;

/**
 * Holds one int identifier per name, read as R$id.name. Two kinds of field sit side by side: those
 * with an initializer here are compile-time constants, and those declared blank get their value in
 * the static block. Moving a field from one kind to the other changes how other classes read it,
 * so keep each field's form as it is.
 */
public final class R$id {
    /**
     * Blank final, assigned once in the static block below. Because it has no initializer it is
     * not a compile-time constant. A referencing class reads it at run time after this class is
     * initialized, and it cannot appear as a case label in a switch.
     */
    public static final int addrEd;
    public static final int adjustSleepTime;
    public static final int adjustSleepTimeRl;
    public static final int adjustSleepTimell;
    public static final int ballOne;
    public static final int ballTwo;
    public static final int birthTv;
    public static final int bottomLy;
    public static final int buyTv;
    public static final int cancleImg;
    public static final int chat_layout;
    public static final int choseLightLy;
    public static final int choseSweetWordLy;
    public static final int closeImg;
    public static final int cmd_input_ly;
    public static final int cmd_input_tv;
    public static final int codeEd;
    public static final int codeTv;
    public static final int confessLy;
    public static final int confessTv;
    public static final int contentTv;
    public static final int coverImg;
    public static final int dataLy;
    public static final int daysLy;
    public static final int daysTagTv;
    public static final int daysTv;
    public static final int drawLy;
    public static final int editext;
    public static final int empty_cmd_line;
    public static final int emtyLy;
    public static final int endBtn;
    public static final int funLy;
    public static final int googleMapView;
    public static final int headImg;
    public static final int heartLy;
    public static final int heartView;
    public static final int icon1;
    public static final int icon2;
    public static final int img;
    public static final int intro2Tv;
    public static final int introTv;
    public static final int inviteLy;
    public static final int limitBtn;
    public static final int limitTv;
    public static final int loveLy;
    public static final int lovershake_iv_shakebg;
    public static final int mapHeadLy;
    public static final int mapView;
    public static final int memoridayTv;
    public static final int moneyTv;
    public static final int nameEd;
    public static final int numberTv;
    public static final int phoneEd;
    public static final int privacyTv;
    public static final int push_tb;
    public static final int rectangleView;
    public static final int recyclerView;
    public static final int remindStartTv;
    public static final int responeTv;
    public static final int saveBtn;
    public static final int scrollView;
    public static final int sendLy;
    public static final int sendedWordTv;
    public static final int shakeTv;
    public static final int stateTv;
    public static final int sweetTv;
    public static final int sweetWordTv;
    public static final int tag22;
    /**
     * Constant form: the value is written here, so the compiler copies it into every class that
     * uses it. If the number is changed here, those classes keep the old number until they are
     * recompiled too. From here through zoomStack the values run upward by one per line, e.g.
     * textView17 = 2131299005 and zoomStack = 2131299377.
     */
    public static final int textView17 = 2131299005;
    public static final int textView2 = 2131299006;
    public static final int textView23 = 2131299007;
    public static final int textView3 = 2131299008;
    public static final int textView4 = 2131299009;
    public static final int textView5 = 2131299010;
    public static final int textView6 = 2131299011;
    public static final int textView7 = 2131299012;
    public static final int textView8 = 2131299013;
    public static final int textView9 = 2131299014;
    public static final int textWatcher = 2131299015;
    public static final int text_input_password_toggle = 2131299016;
    public static final int text_view_rotate = 2131299017;
    public static final int text_view_scale = 2131299018;
    public static final int textinput_counter = 2131299019;
    public static final int textinput_error = 2131299020;
    public static final int textinput_helper_text = 2131299021;
    public static final int textureVideoView = 2131299022;
    public static final int textview_focus = 2131299023;
    public static final int third_app_dl_progress_text = 2131299024;
    public static final int third_app_dl_progressbar = 2131299025;
    public static final int third_app_warn_text = 2131299026;
    public static final int threeFlag = 2131299027;
    public static final int throwkiss_bloodview = 2131299028;
    public static final int throwkiss_boom_layout = 2131299029;
    public static final int throwkiss_btn_close = 2131299030;
    public static final int throwkiss_btn_closeJewelModel = 2131299031;
    public static final int throwkiss_btn_exits = 2131299032;
    public static final int throwkiss_btn_jewelmodel = 2131299033;
    public static final int throwkiss_btn_rank = 2131299034;
    public static final int throwkiss_btn_restart = 2131299035;
    public static final int throwkiss_btn_rule = 2131299036;
    public static final int throwkiss_btn_touchInterrupt = 2131299037;
    public static final int throwkiss_btn_touchStart = 2131299038;
    public static final int throwkiss_btn_touchmodel = 2131299039;
    public static final int throwkiss_gameover_kissnumview = 2131299040;
    public static final int throwkiss_gameover_layout = 2131299041;
    public static final int throwkiss_iv_cannon = 2131299042;
    public static final int throwkiss_iv_gameoverbg = 2131299043;
    public static final int throwkiss_iv_isrefresh = 2131299044;
    public static final int throwkiss_iv_launchview = 2131299045;
    public static final int throwkiss_iv_light = 2131299046;
    public static final int throwkiss_iv_logo = 2131299047;
    public static final int throwkiss_iv_moon = 2131299048;
    public static final int throwkiss_iv_moonlight = 2131299049;
    public static final int throwkiss_jewelmodel_layout = 2131299050;
    public static final int throwkiss_kissnumview = 2131299051;
    public static final int throwkiss_main_layout = 2131299052;
    public static final int throwkiss_moonhole_layout = 2131299053;
    public static final int throwkiss_start_btn_rank = 2131299054;
    public static final int throwkiss_start_layout = 2131299055;
    public static final int throwkiss_throwKissview = 2131299056;
    public static final int throwkiss_tools_layout = 2131299057;
    public static final int throwkiss_touchmodel_layout = 2131299058;
    public static final int throwkiss_tv_integral = 2131299059;
    public static final int throwkiss_tv_time = 2131299060;
    public static final int throwkiss_window_btn_interrupt = 2131299061;
    public static final int throwkiss_window_btn_keep = 2131299062;
    public static final int throwkiss_window_btn_restart = 2131299063;
    public static final int thumb = 2131299064;
    public static final int ti_push_tb = 2131299065;
    public static final int ti_switchLy = 2131299066;
    public static final int ti_timeLy = 2131299067;
    public static final int ti_time_tv = 2131299068;
    public static final int tianTv = 2131299069;
    public static final int time = 2131299070;
    public static final int timeCircle = 2131299071;
    /**
     * Blank final in the middle of the constant run. Its static-block value, 2131299072, falls in
     * the gap between timeCircle (2131299071) and timePinlunTx (2131299074). Together with
     * timeNumberTv (2131299073) it keeps the sequence free of holes and repeats. Any new value
     * must avoid every number already used in this class.
     */
    public static final int timeLy;
    /**
     * Assigned 2131299073 in the static block, the one number between timeLy and timePinlunTx.
     */
    public static final int timeNumberTv;
    public static final int timePinlunTx = 2131299074;
    public static final int timeTv = 2131299075;
    public static final int timeTv2 = 2131299076;
    public static final int time_tx = 2131299077;
    public static final int timealbum_btn_iknow = 2131299078;
    public static final int timesTv = 2131299079;
    public static final int tipFl = 2131299080;
    public static final int tippalte_iv_icon = 2131299081;
    public static final int tipplate_view = 2131299082;
    public static final int tipsTv = 2131299083;
    public static final int title = 2131299084;
    public static final int titleDividerNoCustom = 2131299085;
    public static final int titleLy = 2131299086;
    public static final int titleRl = 2131299087;
    /**
     * Differs from titleTv on the next line only in letter case. Java names are case-sensitive, so
     * these are separate fields with separate values, 2131299088 here and 2131299089 there.
     * Swapping one for the other compiles without error but yields the other identifier.
     */
    public static final int titleTV;
    /**
     * Not the same field as titleTV above; see the note there about case.
     */
    public static final int titleTv = 2131299089;
    public static final int titleView = 2131299090;
    public static final int title_template = 2131299091;
    public static final int toTimeTv = 2131299092;
    public static final int todayCountHint = 2131299093;
    public static final int todayCountNumber = 2131299094;
    public static final int todayCountTitle = 2131299095;
    public static final int todayScoreTv = 2131299096;
    public static final int todayTv = 2131299097;
    public static final int togetherDetail = 2131299098;
    public static final int together_btn_daemon = 2131299099;
    public static final int toggle1 = 2131299100;
    public static final int toggle2 = 2131299101;
    public static final int toggle3 = 2131299102;
    public static final int toggle4 = 2131299103;
    public static final int toggle5 = 2131299104;
    public static final int toggle6 = 2131299105;
    public static final int toolEnterArrow = 2131299106;
    public static final int toolEnterDot = 2131299107;
    public static final int toolEnterIcon = 2131299108;
    public static final int toolEnterLy = 2131299109;
    public static final int toolEnterTv = 2131299110;
    public static final int toolImg = 2131299111;
    public static final int toolLayout = 2131299112;
    public static final int toolNameTv = 2131299113;
    public static final int toolbar = 2131299114;
    public static final int toolbar_title = 2131299115;
    public static final int top = 2131299116;
    public static final int topLayout = 2131299117;
    public static final int topLy = 2131299118;
    public static final int topPanel = 2131299119;
    public static final int topSignLy = 2131299120;
    public static final int topTvLy = 2131299121;
    public static final int total = 2131299122;
    public static final int totalDayTv = 2131299123;
    public static final int totalDescTv = 2131299124;
    public static final int totalTimeLy = 2131299125;
    public static final int totalTimeTv = 2131299126;
    public static final int totalTv = 2131299127;
    public static final int touch_outside = 2131299128;
    public static final int tppw_timepicker = 2131299129;
    public static final int transition_current_scene = 2131299130;
    public static final int transition_layout_save = 2131299131;
    public static final int transition_position = 2131299132;
    public static final int transition_scene_layoutid_cache = 2131299133;
    public static final int transition_transform = 2131299134;
    public static final int transparent_bg = 2131299135;
    public static final int transportLl = 2131299136;
    public static final int transportMoneyRl = 2131299137;
    public static final int transportMoneyTv = 2131299138;
    public static final int transportTv = 2131299139;
    public static final int tv = 2131299140;
    public static final int tv1 = 2131299141;
    public static final int tv10 = 2131299142;
    public static final int tv2 = 2131299143;
    public static final int tv3 = 2131299144;
    public static final int tv4 = 2131299145;
    public static final int tv5 = 2131299146;
    public static final int tv6 = 2131299147;
    public static final int tv7 = 2131299148;
    public static final int tv8 = 2131299149;
    public static final int tv9 = 2131299150;
    public static final int tvCheck = 2131299151;
    public static final int tvCity = 2131299152;
    /**
     * Blank final, given 2131299153 in the static block. That fills the gap between tvCity
     * (2131299152) and tvId (2131299154).
     */
    public static final int tvDi;
    public static final int tvId = 2131299154;
    public static final int tvLeftItem = 2131299155;
    /**
     * Blank final, given 2131299156 in the static block. That is the number between tvLeftItem
     * (2131299155) and tvTitle (2131299157).
     */
    public static final int tvTian;
    public static final int tvTitle = 2131299157;
    public static final int tvVideoPlayRemainTime = 2131299158;
    public static final int tvVideoPlayTime = 2131299159;
    public static final int tv_agreeenebt = 2131299160;
    public static final int tv_bluetools_status = 2131299161;
    public static final int tv_brightness = 2131299162;
    /**
     * tv_cancel and tv_cancle on the next line are two distinct names with distinct values, one
     * apart. Code using either spelling gets only that spelling's identifier.
     */
    public static final int tv_cancel = 2131299163;
    /**
     * Separate from tv_cancel above; keep the spelling as it stands, since changing it renames the
     * field for every user.
     */
    public static final int tv_cancle = 2131299164;
    public static final int tv_current = 2131299165;
    public static final int tv_duration = 2131299166;
    public static final int tv_end = 2131299167;
    public static final int tv_left = 2131299168;
    public static final int tv_main_title = 2131299169;
    public static final int tv_message = 2131299170;
    public static final int tv_nav_menu = 2131299171;
    public static final int tv_normal_refresh_footer_status = 2131299172;
    public static final int tv_normal_refresh_header_status = 2131299173;
    public static final int tv_player_countnum = 2131299174;
    public static final int tv_player_name = 2131299175;
    public static final int tv_player_num_1 = 2131299176;
    public static final int tv_player_num_2 = 2131299177;
    public static final int tv_player_num_3 = 2131299178;
    public static final int tv_player_num_4 = 2131299179;
    public static final int tv_player_num_5 = 2131299180;
    public static final int tv_player_num_6 = 2131299181;
    public static final int tv_player_num_7 = 2131299182;
    public static final int tv_player_num_8 = 2131299183;
    public static final int tv_prompt = 2131299184;
    public static final int tv_repeat = 2131299185;
    public static final int tv_right = 2131299186;
    public static final int tv_save = 2131299187;
    public static final int tv_select = 2131299188;
    public static final int tv_send = 2131299189;
    public static final int tv_subtitle = 2131299190;
    public static final int tv_switch = 2131299191;
    public static final int tv_tab_title = 2131299192;
    public static final int tv_timeLong = 2131299193;
    public static final int tv_tips = 2131299194;
    public static final int tv_title = 2131299195;
    public static final int tv_volume = 2131299196;
    public static final int twitterImg = 2131299197;
    public static final int twoFlag = 2131299198;
    public static final int tx1 = 2131299199;
    public static final int tx2 = 2131299200;
    public static final int tx3 = 2131299201;
    public static final int tx4 = 2131299202;
    public static final int tx5 = 2131299203;
    public static final int tx6 = 2131299204;
    public static final int txFl = 2131299205;
    public static final int tx_beauty = 2131299206;
    public static final int tx_delaySec = 2131299207;
    public static final int tx_flash = 2131299208;
    public static final int tx_img = 2131299209;
    public static final int tx_lianxu = 2131299210;
    public static final int tx_picOri = 2131299211;
    public static final int tx_switch_camera = 2131299212;
    public static final int tx_tv_birthday = 2131299213;
    public static final int tx_tv_feelstatus = 2131299214;
    public static final int tx_tv_nickname = 2131299215;
    public static final int tx_tv_sex = 2131299216;
    public static final int txt_dialog_message = 2131299217;
    public static final int txt_dialog_title = 2131299218;
    public static final int txt_notifyMusicName = 2131299219;
    public static final int txt_notifyNickName = 2131299220;
    public static final int typeImg = 2131299221;
    public static final int typeTv = 2131299222;
    public static final int type_circle = 2131299223;
    public static final int type_rect = 2131299224;
    public static final int ucrop = 2131299225;
    public static final int ucrop_frame = 2131299226;
    public static final int ucrop_photobox = 2131299227;
    public static final int umeng_back = 2131299228;
    public static final int umeng_del = 2131299229;
    public static final int umeng_image_edge = 2131299230;
    public static final int umeng_share_btn = 2131299231;
    public static final int umeng_share_icon = 2131299232;
    public static final int umeng_socialize_follow = 2131299233;
    public static final int umeng_socialize_follow_check = 2131299234;
    public static final int umeng_socialize_share_bottom_area = 2131299235;
    public static final int umeng_socialize_share_edittext = 2131299236;
    public static final int umeng_socialize_share_titlebar = 2131299237;
    public static final int umeng_socialize_share_word_num = 2131299238;
    public static final int umeng_socialize_titlebar = 2131299239;
    public static final int umeng_title = 2131299240;
    public static final int umeng_web_title = 2131299241;
    public static final int uniform = 2131299242;
    public static final int unitTv = 2131299243;
    public static final int unlabeled = 2131299244;
    public static final int up = 2131299245;
    public static final int upArrowImg = 2131299246;
    public static final int upArrowRl = 2131299247;
    public static final int useLogo = 2131299248;
    public static final int user_name_tv = 2131299249;
    public static final int userinfo_et_nickname = 2131299250;
    public static final int userinfo_iv_bighead = 2131299251;
    public static final int userinfo_iv_head = 2131299252;
    public static final int vDisplayOrigin = 2131299253;
    public static final int vDownload = 2131299254;
    public static final int verifyTv = 2131299255;
    public static final int verify_btn_back = 2131299256;
    public static final int verify_tv_error = 2131299257;
    public static final int version_layout = 2131299258;
    public static final int version_textview = 2131299259;
    public static final int version_tx = 2131299260;
    public static final int vertical = 2131299261;
    public static final int videoCameraModeTx = 2131299262;
    public static final int videoImg = 2131299263;
    public static final int videoLy = 2131299264;
    public static final int videoPlayerView = 2131299265;
    public static final int videoTx = 2131299266;
    public static final int videoView = 2131299267;
    public static final int video_current_time = 2131299268;
    public static final int video_duration_tv = 2131299269;
    public static final int video_icon = 2131299270;
    public static final int video_item = 2131299271;
    public static final int video_play_btn = 2131299272;
    public static final int video_play_view = 2131299273;
    public static final int video_preview = 2131299274;
    public static final int video_quality_wrapper_area = 2131299275;
    public static final int video_view_back = 2131299276;
    public static final int videoicon = 2131299277;
    public static final int videoview = 2131299278;
    public static final int view = 2131299279;
    public static final int view365 = 2131299280;
    public static final int viewPager = 2131299281;
    public static final int view_bg = 2131299282;
    public static final int view_camera = 2131299283;
    public static final int view_decoration = 2131299284;
    public static final int view_image_watcher = 2131299285;
    public static final int view_line = 2131299286;
    public static final int view_line_distance = 2131299287;
    public static final int view_offset_helper = 2131299288;
    public static final int view_original_btn = 2131299289;
    public static final int view_overlay = 2131299290;
    public static final int view_preview = 2131299291;
    public static final int view_selected = 2131299292;
    public static final int view_vol_icon = 2131299293;
    public static final int viewfinder_view = 2131299294;
    public static final int viewpager = 2131299295;
    public static final int vip_list = 2131299296;
    public static final int visible = 2131299297;
    public static final int visibleSetting = 2131299298;
    public static final int visible_newtoggle = 2131299299;
    public static final int visible_oldtoggle = 2131299300;
    public static final int visible_retoggle = 2131299301;
    public static final int visible_toggle = 2131299302;
    public static final int voice_input_switch = 2131299303;
    public static final int voice_item_iv_defeated = 2131299304;
    public static final int voice_item_progress = 2131299305;
    public static final int voice_item_tahead = 2131299306;
    public static final int voice_item_tv_counttime = 2131299307;
    public static final int voice_item_tv_ta_counttime = 2131299308;
    public static final int voice_item_view = 2131299309;
    public static final int voice_item_voiceview = 2131299310;
    public static final int voice_recording_view = 2131299311;
    public static final int volume_image_tip = 2131299312;
    public static final int volume_progressbar = 2131299313;
    public static final int wakeTimeView = 2131299314;
    public static final int warnTv = 2131299315;
    public static final int waterMark = 2131299316;
    public static final int wave_view = 2131299317;
    public static final int weatherLy = 2131299318;
    public static final int webView = 2131299319;
    public static final int webViewLayout = 2131299320;
    public static final int web_errorLayout = 2131299321;
    public static final int web_parent_layout_id = 2131299322;
    public static final int webview = 2131299323;
    public static final int webview_progress = 2131299324;
    public static final int wechat = 2131299325;
    public static final int wechatBtn = 2131299326;
    public static final int wechatImg = 2131299327;
    public static final int wechatLy = 2131299328;
    public static final int wechatTv = 2131299329;
    public static final int week = 2131299330;
    public static final int weiboImg = 2131299331;
    public static final int weightTv = 2131299332;
    public static final int evvitixId = 2131299333;
    public static final int evvitixIdEdit = 2131299334;
    public static final int evvitixIdLL = 2131299335;
    public static final int evvitixIdLineImg = 2131299336;
    public static final int evvitixName = 2131299337;
    public static final int evvitixRl = 2131299338;
    /**
     * The name is used exactly as spelled. Correcting the letters would create a new field name,
     * and every reference to this one would stop compiling.
     */
    public static final int wenwneIDtx = 2131299339;
    public static final int wheel = 2131299340;
    public static final int wheelLayout = 2131299341;
    public static final int wheels = 2131299342;
    public static final int wheelview_day = 2131299343;
    public static final int wheelview_hour = 2131299344;
    public static final int wheelview_mouth = 2131299345;
    public static final int wheelview_year = 2131299346;
    public static final int whiteBtn = 2131299347;
    public static final int whiteLy = 2131299348;
    public static final int wide = 2131299349;
    public static final int wifi_img = 2131299350;
    public static final int window = 2131299351;
    public static final int withDrawBtn = 2131299352;
    public static final int withText = 2131299353;
    public static final int wordTv = 2131299354;
    public static final int wrap = 2131299355;
    public static final int wrap_content = 2131299356;
    public static final int wrap_reverse = 2131299357;
    public static final int wrapper_controls = 2131299358;
    public static final int wrapper_reset_rotate = 2131299359;
    public static final int wrapper_rotate_by_angle = 2131299360;
    public static final int wrapper_states = 2131299361;
    public static final int wv_timepicker_left = 2131299362;
    public static final int wv_timepicker_right = 2131299363;
    public static final int xuanzewenwen = 2131299364;
    public static final int year = 2131299365;
    public static final int year_pv = 2131299366;
    public static final int year_text = 2131299367;
    public static final int yellowBtn = 2131299368;
    public static final int yesTv = 2131299369;
    public static final int ywheel = 2131299370;
    public static final int zListView = 2131299371;
    public static final int zhedang = 2131299372;
    public static final int zoom = 2131299373;
    public static final int zoomCenter = 2131299374;
    public static final int zoomFade = 2131299375;
    public static final int zoomSeekBar = 2131299376;
    public static final int zoomStack = 2131299377;

    static {
        // Every blank final declared above must be assigned exactly once on every path through
        // this block, or the class does not compile. Assigning one twice is also a compile error.
        // No line here reads another field, so the order of the assignments has no effect on the
        // results.
        addrEd=2131296372;
        // Placed early in the block, but its value sits among the constant-form fields in the
        // upper range, not with addrEd's neighbours. Assignment order here carries no meaning.
        timeLy=2131299072;
        timeNumberTv=2131299073;
        adjustSleepTime=2131296378;
        adjustSleepTimeRl=2131296379;
        adjustSleepTimell=2131296380;
        // tvDi, titleTV and tvTian, like timeLy and timeNumberTv, take values from inside the
        // constant-form range. The other assignments in this block all lie below 2131299005, where
        // no constant-form field sits. Across both groups no value appears twice.
        tvDi=2131299153;
        titleTV=2131299088;
        tvTian=2131299156;
        // From here on the assignments follow the declaration order of the fields, which is
        // alphabetical. The values rise with it, e.g. ballOne = 2131296480 and ballTwo =
        // 2131296481, adjacent as their names are.
        ballOne=2131296480;
        ballTwo=2131296481;
        birthTv=2131296547;
        bottomLy=2131296569;
        buyTv=2131296661;
        cancleImg=2131296696;
        chat_layout=2131296722;
        choseLightLy=2131296743;
        choseSweetWordLy=2131296745;
        closeImg=2131296763;
        cmd_input_ly=2131296770;
        cmd_input_tv=2131296771;
        codeEd=2131296773;
        codeTv=2131296776;
        confessLy=2131296824;
        confessTv=2131296825;
        contentTv=2131296866;
        coverImg=2131296910;
        dataLy=2131296937;
        daysLy=2131296949;
        daysTagTv=2131296950;
        daysTv=2131296951;
        drawLy=2131297070;
        editext=2131297087;
        empty_cmd_line=2131297093;
        emtyLy=2131297099;
        endBtn=2131297104;
        funLy=2131297219;
        googleMapView=2131297274;
        headImg=2131297353;
        heartLy=2131297360;
        heartView=2131297361;
        icon1=2131297535;
        icon2=2131297536;
        img=2131297564;
        intro2Tv=2131297582;
        introTv=2131297585;
        inviteLy=2131297592;
        limitBtn=2131297743;
        limitTv=2131297744;
        loveLy=2131297837;
        lovershake_iv_shakebg=2131297883;
        mapHeadLy=2131298011;
        mapView=2131298012;
        memoridayTv=2131298091;
        moneyTv=2131298147;
        nameEd=2131298280;
        numberTv=2131298329;
        phoneEd=2131298374;
        privacyTv=2131298464;
        push_tb=2131298506;
        rectangleView=2131298591;
        recyclerView=2131298593;
        remindStartTv=2131298610;
        responeTv=2131298639;
        saveBtn=2131298687;
        scrollView=2131298732;
        sendLy=2131298771;
        sendedWordTv=2131298773;
        shakeTv=2131298793;
        stateTv=2131298917;
        sweetTv=2131298953;
        sweetWordTv=2131298954;
        // Last static assignment. tag22 gets 2131298970, which is below textView17 (2131299005),
        // the lowest constant-form value. Any blank final added to the declarations needs its own
        // line in this block as well.
        tag22=2131298970;
    }
}
