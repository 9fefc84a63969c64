package com.evvitix.android;

/**
 * Each constant names one view id in the app's resource table. Layouts, menus and code must refer
 * to the same view through the same constant. The values are compile-time constants, so code that
 * reads them copies the number in when it is compiled. After any value here changes, every class
 * that uses it must be recompiled, or it keeps the old number. Being constant also lets these ids
 * serve as case labels in a switch.
 */
public final class R$id {
    /**
     * Ids follow the Android package/type/entry layout, 0xPPTTEEEE. 2131296256 is 0x7F090000:
     * package 0x7F, type 0x09, entry 0. Every id below shares the 0x7F09 prefix, and only the low
     * 16-bit entry number changes.
     */
    public static final int ALT = 2131296256;
    public static final int BEZIER = 2131296257;
    public static final int BLOCK = 2131296258;
    public static final int BOTH = 2131296259;
    public static final int BOTTOM = 2131296260;
    public static final int BY_DISTANCE = 2131296261;
    public static final int BY_LAYOUT = 2131296262;
    public static final int BY_RADIUS = 2131296263;
    /**
     * Entry numbers go by the ASCII order of the names, not by the order of the lines. BeautyLL
     * sorts after the four BaseQuickAdapter names ("Ba" before "Be"), so it gets 268 while those
     * take 264 to 267.
     */
    public static final int BeautyLL = 2131296268;
    /**
     * These four ids occupy entries 264 to 267 in a row, since their names share the
     * BaseQuickAdapter_ prefix and sort together.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296264;
    public static final int BaseQuickAdapter_dragging_support = 2131296265;
    public static final int BaseQuickAdapter_swiping_support = 2131296266;
    public static final int BaseQuickAdapter_viewholder_support = 2131296267;
    public static final int CIRCLE = 2131296269;
    public static final int CIRCLE_LINE = 2131296270;
    public static final int CTRL = 2131296271;
    public static final int DOWN = 2131296272;
    public static final int FUNCTION = 2131296273;
    public static final int LEFT = 2131296274;
    public static final int LINE = 2131296275;
    public static final int META = 2131296276;
    public static final int NONE = 2131296277;
    public static final int NORMAL = 2131296278;
    public static final int RIGHT = 2131296279;
    public static final int SELECT = 2131296280;
    public static final int SHIFT = 2131296281;
    public static final int SPRING = 2131296282;
    public static final int SYM = 2131296283;
    public static final int TOP = 2131296284;
    public static final int TRIANGLE = 2131296285;
    public static final int UP = 2131296286;
    /**
     * Names starting with '_' come after every all-caps name and before every lowercase one. In
     * ASCII, uppercase letters (65 to 90) sort before '_' (95), and '_' sorts before lowercase
     * letters (97 to 122). So _byte takes 287, right after UP at 286.
     */
    public static final int _byte = 2131296287;
    public static final int _double = 2131296288;
    public static final int _float = 2131296289;
    public static final int _integer = 2131296290;
    public static final int _long = 2131296291;
    public static final int _short = 2131296292;
    /**
     * Lowercase names begin here. The entry numbers keep climbing from the underscore group, with
     * about_btn_checkversion at 293 just after _short at 292.
     */
    public static final int about_btn_checkversion = 2131296293;
    public static final int about_btn_score = 2131296294;
    public static final int aboutus_tv_update = 2131296295;
    public static final int aboutus_tv_version = 2131296296;
    public static final int accordion = 2131296297;
    public static final int account_btn_facebook = 2131296298;
    public static final int account_btn_qq = 2131296299;
    public static final int account_btn_resetphone = 2131296300;
    public static final int account_btn_resetpw = 2131296301;
    public static final int account_btn_twitter = 2131296302;
    public static final int account_btn_wechat = 2131296303;
    public static final int account_remove_btn_sumbit = 2131296304;
    public static final int account_remove_et_input = 2131296305;
    public static final int account_remove_iv_icon = 2131296306;
    public static final int account_remove_tv_areacode = 2131296307;
    public static final int account_remove_tv_tips = 2131296308;
    public static final int account_set_layout = 2131296309;
    public static final int account_status_facebook = 2131296310;
    public static final int account_status_qq = 2131296311;
    public static final int account_status_twitter = 2131296312;
    public static final int account_status_wechat = 2131296313;
    public static final int action = 2131296314;
    /**
     * A name that is a prefix of another sorts first, so action (314) comes just before action0
     * (315).
     */
    public static final int action0 = 2131296315;
    public static final int actionTv = 2131296316;
    public static final int action_bar = 2131296317;
    public static final int action_bar_activity_content = 2131296318;
    public static final int action_bar_container = 2131296319;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296321;
    public static final int action_bar_subtitle = 2131296322;
    public static final int action_bar_title = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_done = 2131296327;
    public static final int action_image = 2131296328;
    public static final int action_menu_divider = 2131296329;
    public static final int action_menu_presenter = 2131296330;
    public static final int action_mode_bar = 2131296331;
    public static final int action_mode_bar_stub = 2131296332;
    public static final int action_mode_close_button = 2131296333;
    public static final int action_text = 2131296334;
    /**
     * actions sorts after every action_ name because 's' (115) comes after '_' (95) in ASCII. That
     * puts it at 335, after action_text at 334.
     */
    public static final int actions = 2131296335;
    public static final int actions_page_indicator = 2131296336;
    public static final int activity_barturn = 2131296337;
    public static final int activity_barturn_count = 2131296338;
    public static final int activity_barturn_set_info = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    public static final int activity_lover_confirm = 2131296341;
    public static final int activity_lover_remove = 2131296342;
    public static final int activity_startup = 2131296343;
    public static final int activity_system_message = 2131296344;
    public static final int activity_user_info_set = 2131296345;
    public static final int adTx = 2131296346;
    public static final int add = 2131296347;
    public static final int addAlarmTv = 2131296348;
    public static final int addBackImg = 2131296349;
    public static final int addBackImgFl = 2131296350;
    public static final int addCaculate = 2131296351;
    public static final int addCommentEdit = 2131296352;
    public static final int addCommentEditRl = 2131296353;
    public static final int addContactLy = 2131296354;
    public static final int addDeviceImg = 2131296355;
    public static final int addImg = 2131296356;
    public static final int add_group_member = 2131296357;
    public static final int add_wording = 2131296358;
    public static final int addlover_btn_back = 2131296359;
    public static final int addlover_btn_copy = 2131296360;
    public static final int addlover_btn_message = 2131296361;
    public static final int addlover_btn_noyes = 2131296362;
    public static final int addlover_btn_qq = 2131296363;
    public static final int addlover_btn_submit = 2131296364;
    public static final int addlover_btn_wechat = 2131296365;
    public static final int addlover_btn_yes = 2131296366;
    public static final int addlover_et_wenwenid = 2131296367;
    public static final int addlover_iv_head = 2131296368;
    public static final int addlover_tv_id = 2131296369;
    public static final int addlover_tv_name = 2131296370;
    public static final int addlover_tv_title = 2131296371;
    public static final int addrEd;
    public static final int addrLy = 2131296373;
    public static final int addrTv = 2131296374;
    public static final int addressDetail = 2131296375;
    public static final int addressName = 2131296376;
    public static final int addressRl = 2131296377;
    public static final int adjustSleepTime;
    public static final int adjustSleepTimeRl;
    public static final int adjustSleepTimell;
    public static final int adjust_height = 2131296381;
    public static final int adjust_width = 2131296382;
    public static final int adjusttHinttv = 2131296383;
    public static final int advImg = 2131296384;
    public static final int advLayout = 2131296385;
    public static final int advice_btn_back = 2131296386;
    public static final int advice_edit = 2131296387;
    public static final int advice_gv_list = 2131296388;
    public static final int advice_num_tx = 2131296389;
    public static final int ageTv = 2131296390;
    public static final int agentweb_webview_id = 2131296391;
    public static final int agreementLy = 2131296392;
    public static final int alarmLy = 2131296393;
    public static final int alarm_iv_icon = 2131296394;
    public static final int alarm_tv = 2131296395;
    public static final int albumImg = 2131296396;
    public static final int albumLy = 2131296397;
    public static final int albumviewpager = 2131296398;
    public static final int alertTitle = 2131296399;
    public static final int alert_btn_cancel = 2131296400;
    public static final int alert_btn_submit = 2131296401;
    public static final int alert_message = 2131296402;
    public static final int alert_title = 2131296403;
    public static final int alert_tv_title = 2131296404;
    public static final int alert_vline = 2131296405;
    public static final int aliasTv = 2131296406;
    public static final int alipayLy = 2131296407;
    public static final int all = 2131296408;
    public static final int allTimeView = 2131296409;
    public static final int allTv = 2131296410;
    public static final int allsize_textview = 2131296411;
    public static final int alpha = 2131296412;
    public static final int always = 2131296413;
    public static final int amountLl = 2131296414;
    public static final int amountTv = 2131296415;
    public static final int amuseTv = 2131296416;
    public static final int amuse_item_img = 2131296417;
    public static final int amuse_item_name = 2131296418;
    public static final int amuse_listview = 2131296419;
    public static final int amuseitem_iv_background = 2131296420;
    public static final int amuseitem_tv_desc = 2131296421;
    public static final int amuseitem_tv_title = 2131296422;
    public static final int analyzeLy = 2131296423;
    public static final int analyzeTopLty = 2131296424;
    public static final int anchor_bottom = 2131296425;
    public static final int anchor_top = 2131296426;
    public static final int aniTipsTx = 2131296427;
    public static final int animLight = 2131296428;
    public static final int animOne = 2131296429;
    public static final int animThree = 2131296430;
    public static final int animTwo = 2131296431;
    public static final int app_btn_closescreen = 2131296432;
    public static final int app_btn_color = 2131296433;
    public static final int app_btn_color_icon = 2131296434;
    public static final int app_btn_shake = 2131296435;
    public static final int app_tb_closescreen = 2131296436;
    public static final int app_tb_shake = 2131296437;
    public static final int app_tv_openlamp = 2131296438;
    public static final int app_tv_openscreenrmd = 2131296439;
    public static final int app_tv_openshake = 2131296440;
    public static final int applyBtn = 2131296441;
    public static final int appsize_textview = 2131296442;
    public static final int arrow = 2131296443;
    public static final int arrowImg = 2131296444;
    public static final int arrow_down = 2131296445;
    public static final int arrow_img = 2131296446;
    public static final int arrow_img2 = 2131296447;
    public static final int arrow_up = 2131296448;
    public static final int ask_left_tv = 2131296449;
    public static final int ask_right_tv = 2131296450;
    public static final int async = 2131296451;
    public static final int atvideo_controller_layout = 2131296452;
    public static final int atvideo_iv_cover = 2131296453;
    public static final int atvideo_iv_status = 2131296454;
    public static final int atvideo_pb_download = 2131296455;
    public static final int atvideo_seekbar = 2131296456;
    public static final int atvideo_tv_progress = 2131296457;
    public static final int atvideoview_btn_download = 2131296458;
    public static final int audio_content_ll = 2131296459;
    public static final int audio_play_iv = 2131296460;
    public static final int audio_time_tv = 2131296461;
    public static final int auto = 2131296462;
    public static final int auto_check_tv = 2131296463;
    public static final int auto_focus = 2131296464;
    public static final int avatar = 2131296465;
    public static final int awakeDesc = 2131296466;
    public static final int awakeFlag = 2131296467;
    public static final int awakeLy = 2131296468;
    public static final int awakePercentTv = 2131296469;
    public static final int awakeSleepView = 2131296470;
    public static final int awakeTimeTv = 2131296471;
    public static final int awakeTimeView = 2131296472;
    public static final int back = 2131296473;
    public static final int backImg = 2131296474;
    public static final int backLayout = 2131296475;
    public static final int back_tiny = 2131296476;
    public static final int backgroundImg = 2131296477;
    public static final int ball1 = 2131296478;
    public static final int ball2 = 2131296479;
    public static final int ballOne;
    public static final int ballTwo;
    public static final int banner = 2131296482;
    public static final int bannerContainer = 2131296483;
    public static final int bannerDefaultImage = 2131296484;
    public static final int bannerTitle = 2131296485;
    public static final int bannerViewPager = 2131296486;
    public static final int banner_indicatorId = 2131296487;
    public static final int bar = 2131296488;
    public static final int barlayout = 2131296489;
    public static final int barrier = 2131296490;
    public static final int barturnTips = 2131296491;
    public static final int barturn_btn_addplayer = 2131296492;
    public static final int barturn_btn_back = 2131296493;
    public static final int barturn_btn_count = 2131296494;
    public static final int barturn_btn_list = 2131296495;
    public static final int barturn_btn_share = 2131296496;
    public static final int barturn_btn_start = 2131296497;
    public static final int barturn_btn_voice = 2131296498;
    public static final int barturn_lin_player = 2131296499;
    public static final int barturn_players_tips = 2131296500;
    public static final int barturn_tv_btn_count = 2131296501;
    public static final int barturn_tv_btn_vol = 2131296502;
    public static final int base = 2131296503;
    public static final int base_barturn_del_img = 2131296504;
    public static final int base_contact_img = 2131296505;
    public static final int base_fm_actionbar = 2131296506;
    public static final int base_fm_btn_right = 2131296507;
    public static final int base_fm_layout = 2131296508;
    public static final int base_head_img = 2131296509;
    public static final int base_iv_share = 2131296510;
    public static final int base_light_img = 2131296511;
    public static final int base_position_img = 2131296512;
    public static final int base_right_img = 2131296513;
    public static final int base_right_name = 2131296514;
    public static final int base_tv_title = 2131296515;
    public static final int base_view_line = 2131296516;
    public static final int baselayout = 2131296517;
    public static final int baseline = 2131296518;
    public static final int batter_img = 2131296519;
    public static final int batteryImg = 2131296520;
    public static final int battery_level = 2131296521;
    public static final int battery_time_layout = 2131296522;
    public static final int beginTv = 2131296523;
    public static final int beginning = 2131296524;
    public static final int behaviorLy = 2131296525;
    public static final int behaviorTv1 = 2131296526;
    public static final int behaviorTv2 = 2131296527;
    public static final int bg = 2131296528;
    public static final int bgAddImg = 2131296529;
    public static final int bgAddRl = 2131296530;
    public static final int bgImg = 2131296531;
    public static final int bgOneRl = 2131296532;
    public static final int bgTwoRl = 2131296533;
    public static final int bie_action = 2131296534;
    public static final int bie_action_rl = 2131296535;
    public static final int bie_img_rl = 2131296536;
    public static final int bigContentTv = 2131296537;
    public static final int bigScrollView = 2131296538;
    public static final int bigShip = 2131296539;
    public static final int bigTitle = 2131296540;
    public static final int big_pic = 2131296541;
    public static final int bilie = 2131296542;
    public static final int bindTv = 2131296543;
    public static final int birthBtn = 2131296544;
    public static final int birthImg = 2131296545;
    public static final int birthLy = 2131296546;
    public static final int birthTv;
    public static final int birthdaychoice_listView = 2131296548;
    public static final int birthdaychoice_swiperefreshlayout = 2131296549;
    public static final int birthedit_birthchoiceView = 2131296550;
    public static final int birthedit_btn_date = 2131296551;
    public static final int birthedit_btn_delete = 2131296552;
    public static final int birthedit_btn_important = 2131296553;
    public static final int birthedit_btn_remindtime = 2131296554;
    public static final int birthedit_ed_name = 2131296555;
    public static final int birthedit_tb_important = 2131296556;
    public static final int birthedit_tv_date = 2131296557;
    public static final int birthedit_tv_nickname = 2131296558;
    public static final int birthedit_tv_remindtime = 2131296559;
    public static final int birthedit_tv_title = 2131296560;
    public static final int blackList = 2131296561;
    public static final int blocking = 2131296562;
    public static final int blueBtn = 2131296563;
    public static final int blurring_view = 2131296564;
    public static final int bmapView = 2131296565;
    /**
     * Names that differ only in case are different resources. both is 566 while BOTH is 259, so
     * the two are not interchangeable when looking up a view.
     */
    public static final int both = 2131296566;
    /**
     * bottom (567) and BOTTOM (260) likewise stay separate ids, matching the case-sensitive split
     * between both and BOTH.
     */
    public static final int bottom = 2131296567;
    public static final int bottomLine = 2131296568;
    public static final int bottomLy;
    public static final int bottomOverlay = 2131296570;
    public static final int bottomTv = 2131296571;
    public static final int bottom_bar_photo_browse = 2131296572;
    public static final int bottom_bar_photo_delete = 2131296573;
    public static final int bottom_dialog_list_item_img = 2131296574;
    public static final int bottom_dialog_list_item_mark = 2131296575;
    public static final int bottom_dialog_list_item_mark_view_stub = 2131296576;
    public static final int bottom_dialog_list_item_point = 2131296577;
    public static final int bottom_dialog_list_item_title = 2131296578;
    public static final int bottom_progress = 2131296579;
    public static final int bottom_seek_progress = 2131296580;
    public static final int bottom_sheet_button_container = 2131296581;
    public static final int bottom_sheet_close_button = 2131296582;
    public static final int bottom_sheet_first_linear_layout = 2131296583;
    public static final int bottom_sheet_second_linear_layout = 2131296584;
    public static final int bountyTv = 2131296585;
    public static final int box = 2131296586;
    public static final int brightness_progressbar = 2131296587;
    public static final int bt = 2131296588;
    public static final int btDeviceId = 2131296589;
    public static final int btName = 2131296590;
    public static final int btStatus = 2131296591;
    public static final int btnChat = 2131296592;
    public static final int btnContent = 2131296593;
    public static final int btnDel = 2131296594;
    public static final int btnDescTv = 2131296595;
    public static final int btnFlashModell = 2131296596;
    public static final int btnImg = 2131296597;
    public static final int btnLy = 2131296598;
    public static final int btnShadowContent = 2131296599;
    public static final int btnShadowDescTv = 2131296600;
    public static final int btnSwitch = 2131296601;
    public static final int btnSwitchCamerall = 2131296602;
    public static final int btnVideoPlayOrPause = 2131296603;
    /**
     * btn_1 through btn_6 hold consecutive entries, 604 to 609, because their names differ only in
     * the last digit. Code must not assume this spacing holds after any of these views is renamed.
     */
    public static final int btn_1 = 2131296604;
    public static final int btn_2 = 2131296605;
    public static final int btn_3 = 2131296606;
    public static final int btn_4 = 2131296607;
    public static final int btn_5 = 2131296608;
    public static final int btn_6 = 2131296609;
    public static final int btn_beauty = 2131296610;
    public static final int btn_camera_filter = 2131296611;
    public static final int btn_cancel = 2131296612;
    public static final int btn_dialog_cancel = 2131296613;
    public static final int btn_dialog_sure = 2131296614;
    public static final int btn_flash_mode = 2131296615;
    public static final int btn_login = 2131296616;
    public static final int btn_neg = 2131296617;
    public static final int btn_other_setting = 2131296618;
    public static final int btn_pos = 2131296619;
    public static final int btn_resendCode = 2131296620;
    public static final int btn_reset = 2131296621;
    public static final int btn_sendCode = 2131296622;
    public static final int btn_shutter_camera = 2131296623;
    public static final int btn_shutter_camera_rl = 2131296624;
    public static final int btn_shutter_video = 2131296625;
    public static final int btn_shutter_video_rl = 2131296626;
    public static final int btn_submit = 2131296627;
    public static final int btn_switch_camera = 2131296628;
    public static final int btn_thumbnail = 2131296629;
    public static final int bucket_cancel = 2131296630;
    public static final int buddah_date = 2131296631;
    public static final int buddhaCountEdit = 2131296632;
    public static final int buddhaOnFl = 2131296633;
    public static final int buddhaRecordFl = 2131296634;
    public static final int buddhaSelectFL = 2131296635;
    public static final int buddhaStopFl = 2131296636;
    public static final int buddhaView = 2131296637;
    public static final int buddha_btn_back = 2131296638;
    public static final int buddha_btn_closescreen = 2131296639;
    public static final int buddha_btn_pray = 2131296640;
    public static final int buddha_btn_setting = 2131296641;
    public static final int buddha_count_btn_close = 2131296642;
    public static final int buddha_count_btn_submit = 2131296643;
    public static final int buddha_count_layout = 2131296644;
    public static final int buddha_count_now = 2131296645;
    public static final int buddha_count_target = 2131296646;
    public static final int buddha_count_tb_closes = 2131296647;
    public static final int buddha_music_list = 2131296648;
    public static final int buddha_music_name = 2131296649;
    public static final int buddha_pop_title = 2131296650;
    public static final int buddha_record_btn_back = 2131296651;
    public static final int buddha_setting_layout = 2131296652;
    public static final int buddha_show_btn_close = 2131296653;
    public static final int buddha_show_tb_close = 2131296654;
    public static final int buddha_submit_finish = 2131296655;
    public static final int buddha_tb_closescreen = 2131296656;
    public static final int buddharecord_dynamicwave = 2131296657;
    public static final int buddharecord_tv_record = 2131296658;
    public static final int button = 2131296659;
    public static final int buttonPanel = 2131296660;
    public static final int buyTv;
    /**
     * buyTv1 and buyTv2 sort right after buyTv, so their entries sit next to it.
     */
    public static final int buyTv1 = 2131296662;
    public static final int buyTv2 = 2131296663;
    public static final int calTx = 2131296664;
    public static final int calendar_view = 2131296665;
    public static final int call_btn_all = 2131296666;
    public static final int call_btn_color = 2131296667;
    public static final int call_btn_color_icon = 2131296668;
    public static final int call_btn_shake = 2131296669;
    public static final int call_contact_list = 2131296670;
    public static final int call_line_vip = 2131296671;
    public static final int call_tb_all = 2131296672;
    public static final int call_tb_shake = 2131296673;
    public static final int call_tv_allcantact = 2131296674;
    public static final int call_tv_delay = 2131296675;
    public static final int call_tv_openlamp = 2131296676;
    public static final int call_tv_openshake = 2131296677;
    public static final int call_vip_layout = 2131296678;
    public static final int calorieCircle = 2131296679;
    public static final int calorieLL = 2131296680;
    public static final int calorieSourNum = 2131296681;
    public static final int calorieTv = 2131296682;
    public static final int cameraBack = 2131296683;
    public static final int cameraBg = 2131296684;
    public static final int cameraRl = 2131296685;
    public static final int cameraShakeImg = 2131296686;
    public static final int cameraTx = 2131296687;
    public static final int cameraView = 2131296688;
    public static final int camera_bottom_bar = 2131296689;
    public static final int camera_header_bar = 2131296690;
    public static final int cancel = 2131296691;
    public static final int cancelSelect = 2131296692;
    public static final int cancel_action = 2131296693;
    public static final int cancel_bg = 2131296694;
    public static final int cancel_imageview = 2131296695;
    public static final int cancleImg;
    public static final int cancleTv = 2131296697;
    public static final int capNameTv = 2131296698;
    public static final int captainTv = 2131296699;
    public static final int capture_layout = 2131296700;
    public static final int catalog = 2131296701;
    public static final int causeTv = 2131296702;
    public static final int cbChecked = 2131296703;
    public static final int center = 2131296704;
    public static final int centerLy = 2131296705;
    public static final int centerTv = 2131296706;
    public static final int center_crop = 2131296707;
    public static final int center_horizontal = 2131296708;
    public static final int center_inside = 2131296709;
    public static final int center_vertical = 2131296710;
    public static final int chains = 2131296711;
    public static final int challengeDetailLy = 2131296712;
    public static final int challengeLy = 2131296713;
    public static final int changePic = 2131296714;
    public static final int chartCalorieTx = 2131296715;
    public static final int chartKmTx = 2131296716;
    public static final int chartStepTx = 2131296717;
    public static final int chartView = 2131296718;
    public static final int chart_face_gv = 2131296719;
    public static final int chat_group_apply_layout = 2131296720;
    public static final int chat_input_layout = 2131296721;
    public static final int chat_layout;
    public static final int chat_message_input = 2131296723;
    public static final int chat_message_layout = 2131296724;
}
