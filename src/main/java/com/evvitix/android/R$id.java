/*
 * Maps names to int identifiers in one final class that has no methods and no changing state. Most
 * fields get their value from a literal, so Java treats them as compile-time constants. The rest
 * are declared blank and receive their values once, in the static block at the end, when the class
 * is initialized. Those static-block values drop into single free slots of the same numbering, so
 * the set of numbers stays unbroken in the stretches where they land. Reading a constant field
 * never needs the class loaded, but the first read of a blank field runs the static block first.
 */
package com.evvitix.android;

/**
 * Java source refers to this top-level class as R$id, with the dollar sign, because it is not
 * nested inside another class. It is final, so it cannot be subclassed. It has no fields that
 * change, and an instance would carry nothing, since every field here is static.
 */
public final class R$id {
    /**
     * Opens the lowest run of numbers. The 31 fields from ALT down to UP hold 2131296256 through
     * 2131296286, one number each, so UP equals ALT plus 30.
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
     * BeautyLL is declared ahead of the four BaseQuickAdapter fields but holds 2131296268, one
     * past their last value, 2131296267. The place a field is declared does not tell its value;
     * read the literal.
     */
    public static final int BeautyLL = 2131296268;
    /**
     * These four fields hold consecutive values 2131296264 to 2131296267 and share one prefix.
     * Their values still sit below BeautyLL's, even though they are declared after it.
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
    /**
     * NONE (2131296277) and the lower-case field none (2131298310) are distinct fields with
     * different values. Java names are case-sensitive, so writing one for the other still compiles
     * but yields another id.
     */
    public static final int NONE = 2131296277;
    /**
     * NORMAL holds 2131296278 and normal holds 2131298312. They are two unrelated constants, so a
     * case slip here compiles silently and points at another id.
     */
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
     * The underscore-prefixed fields carry on the run right after UP: _byte is 2131296287, one
     * past UP's 2131296286, and the six run to _short at 2131296292.
     */
    public static final int _byte = 2131296287;
    public static final int _double = 2131296288;
    public static final int _float = 2131296289;
    public static final int _integer = 2131296290;
    public static final int _long = 2131296291;
    public static final int _short = 2131296292;
    /**
     * From here the lower-case names take up the same single sequence, with no break after _short:
     * about_btn_checkversion is 2131296293, one past _short's 2131296292.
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
    /**
     * action (2131296314) and action0 (2131296315) differ only by a trailing digit and by one in
     * value. A mistyped suffix compiles and silently selects the neighbouring id.
     */
    public static final int action = 2131296314;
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
    /**
     * Blank final with no initializer here. The static block sets it to 2131296372, which lies
     * between addlover_tv_title (2131296371) and addrLy (2131296373). Because it is not a
     * compile-time constant, it cannot serve as a switch case label or an annotation argument.
     * Other classes read it at run time instead of copying the number in.
     */
    public static final int addrEd;
    public static final int addrLy = 2131296373;
    public static final int addrTv = 2131296374;
    public static final int addressDetail = 2131296375;
    public static final int addressName = 2131296376;
    public static final int addressRl = 2131296377;
    /**
     * Three blank finals set in the static block to 2131296378, 2131296379 and 2131296380.
     * adjustSleepTimeRl and adjustSleepTimell are separate fields that differ only in their
     * ending, so each must be named exactly.
     */
    public static final int adjustSleepTime;
    public static final int adjustSleepTimeRl;
    public static final int adjustSleepTimell;
    /**
     * Constant again: 2131296381 follows adjustSleepTimell's static value 2131296380, so the three
     * blank fields take exactly the slots between addressRl (2131296377) and this one.
     */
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
    /**
     * all holds 2131296408 and always holds 2131296413. Despite the shared prefix they are
     * unrelated constants with four values between them.
     */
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
    /**
     * ball1 (2131296478) and ball2 (2131296479) are literal constants. The similarly named ballOne
     * and ballTwo below are blank finals with their own values, so these names are not
     * interchangeable.
     */
    public static final int ball1 = 2131296478;
    public static final int ball2 = 2131296479;
    /**
     * ballOne and ballTwo get 2131296480 and 2131296481 in the static block, the two slots right
     * after ball2. Neither can be used where Java demands a constant expression, such as a case
     * label.
     */
    public static final int ballOne;
    public static final int ballTwo;
    /**
     * banner's 2131296482 is one past ballTwo's static value 2131296481, which confirms that the
     * two blank fields above fill the gap exactly.
     */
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
    /**
     * Blank final, given 2131296547 in the static block, between birthLy (2131296546) and
     * birthdaychoice_listView (2131296548).
     */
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
     * Lower-case both (2131296566) and bottom (2131296567) are separate from BOTH (2131296259) and
     * BOTTOM (2131296260). Each pair differs only in letter case, and their values are about three
     * hundred apart.
     */
    public static final int both = 2131296566;
    public static final int bottom = 2131296567;
    public static final int bottomLine = 2131296568;
    /**
     * Blank final, set to 2131296569 in the static block, the one slot between bottomLine
     * (2131296568) and bottomOverlay (2131296570).
     */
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
     * The six numbered buttons follow the rule btn_n = 2131296603 + n. For example, btn_4 =
     * 2131296603 + 4 = 2131296607. The rule holds only for n from 1 to 6; the next value,
     * 2131296610, belongs to btn_beauty.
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
    /**
     * Blank final set in the static block to 2131296661, just before the literal buyTv1
     * (2131296662) and buyTv2 (2131296663). buyTv without a suffix is therefore not a constant,
     * while its two numbered neighbours are.
     */
    public static final int buyTv;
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
    /**
     * Blank final, set to 2131296696 in the static block, between cancel_imageview (2131296695)
     * and cancleTv (2131296697). The name is used exactly as spelled.
     */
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
    /**
     * Blank final, set to 2131296722 in the static block, the slot between chat_input_layout
     * (2131296721) and chat_message_input (2131296723).
     */
    public static final int chat_layout;
    public static final int chat_message_input = 2131296723;
    /**
     * Last field of the first unbroken stretch. The 469 fields from ALT to here, blank ones
     * included, take the 469 numbers 2131296256 through 2131296724, one each.
     */
    public static final int chat_message_layout = 2131296724;
     /**
      * The literal values jump here from 2131296724 to 2131298070. Several blank finals set in the
      * static block, such as choseLightLy at 2131296743, fall inside that span, so no code may
      * assume that fields next to each other differ by one.
      */
     public static final int membirthdisplay_tv_share = 2131298070;
        /**
         * The six membirthshare fields run from 2131298071 to 2131298076 in declaration order,
         * carrying on straight after membirthdisplay_tv_share.
         */
        public static final int membirthshare_btn_close = 2131298071;
        public static final int membirthshare_btn_facebook = 2131298072;
        public static final int membirthshare_btn_qq = 2131298073;
        public static final int membirthshare_btn_twitter = 2131298074;
        public static final int membirthshare_btn_wechat = 2131298075;
        public static final int membirthshare_mainlayout = 2131298076;
        public static final int membirthview_iv_icon = 2131298077;
        public static final int membirthview_tv_content = 2131298078;
        public static final int membirthview_tv_nickname = 2131298079;
        public static final int membirthview_tv_time = 2131298080;
        /**
         * Three consecutive values, 2131298081 to 2131298083, continue the run without a break.
         */
        public static final int memorialchoice_btn_addbirthday = 2131298081;
        public static final int memorialchoice_btn_addmemorialday = 2131298082;
        public static final int memorialchoice_btn_close = 2131298083;
        public static final int memorialitem_iv_important = 2131298084;
        public static final int memorialitem_iv_lable = 2131298085;
        public static final int memorialitem_layout = 2131298086;
        public static final int memorialitem_tv_content = 2131298087;
        public static final int memorialitem_tv_day = 2131298088;
        public static final int memorialitem_tv_time = 2131298089;
        public static final int memorialitem_tv_title = 2131298090;

        /**
         * Blank final set to 2131298091 in the static block, between memorialitem_tv_title
         * (2131298090) and menu_crop (2131298092).
         */
        public static final int memoridayTv;

        /**
         * menu_crop's 2131298092 follows memoridayTv's static value directly, so the blank field
         * above takes exactly one slot.
         */
        public static final int menu_crop = 2131298092;
        public static final int menu_loader = 2131298093;
        public static final int message = 2131298094;
        public static final int message_nodata_layout = 2131298095;
        public static final int message_sending_pb = 2131298096;
        public static final int message_status_iv = 2131298097;
        public static final int middle = 2131298098;

        public static final int middleShip = 2131298099;
        public static final int mima_edit = 2131298100;

        public static final int minImg = 2131298101;

        public static final int minTv = 2131298102;

        public static final int mine_btn_devices = 2131298103;
        public static final int mine_btn_health = 2131298104;
        public static final int mine_btn_mydetails = 2131298105;
        public static final int mine_btn_mypartner = 2131298106;
        public static final int mine_btn_setting = 2131298107;
        public static final int mine_btn_shared = 2131298108;
        public static final int mine_btn_wallet = 2131298109;

        public static final int mini = 2131298110;
        public static final int mini_content_protection = 2131298111;

        public static final int minute = 2131298112;

        public static final int minuteTv = 2131298113;

        public static final int minute_pv = 2131298114;

        public static final int minute_text = 2131298115;

        public static final int mirror = 2131298116;

        public static final int missionArrow = 2131298117;
        public static final int missionIcon = 2131298118;
        public static final int missionLy = 2131298119;

        public static final int missionNameTv = 2131298120;

        public static final int modeColorSelectll = 2131298121;

        public static final int modeColorSelectllUp = 2131298122;

        public static final int modeImg = 2131298123;
        public static final int modeOneBtn = 2131298124;
        public static final int modeSelect = 2131298125;
        public static final int modeThreeBtn = 2131298126;
        public static final int modeTipsTx = 2131298127;
        public static final int modeTwoBtn = 2131298128;
        public static final int modeTx = 2131298129;
        /**
         * Three parallel numbered groups sit here. mode_color_btn_n = 2131298129 + n,
         * mode_color_icon_n = 2131298134 + n and mode_color_tx_n = 2131298138 + n, for n from 1 to
         * 4. For example, mode_color_icon_3 = 2131298134 + 3 = 2131298137. mode_color_btn_submit
         * takes 2131298134, between the buttons and the icons.
         */
        public static final int mode_color_btn_1 = 2131298130;
        public static final int mode_color_btn_2 = 2131298131;
        public static final int mode_color_btn_3 = 2131298132;
        public static final int mode_color_btn_4 = 2131298133;
        public static final int mode_color_btn_submit = 2131298134;
        public static final int mode_color_icon_1 = 2131298135;
        public static final int mode_color_icon_2 = 2131298136;
        public static final int mode_color_icon_3 = 2131298137;
        public static final int mode_color_icon_4 = 2131298138;
        public static final int mode_color_tx_1 = 2131298139;
        public static final int mode_color_tx_2 = 2131298140;
        public static final int mode_color_tx_3 = 2131298141;
        public static final int mode_color_tx_4 = 2131298142;

        public static final int moment = 2131298143;

        public static final int momentImg = 2131298144;

        public static final int monetEd = 2131298145;
        public static final int moneyLy = 2131298146;
        /**
         * Blank final set to 2131298147 in the static block, between moneyLy (2131298146) and
         * month (2131298148). It differs from monetEd (2131298145), a separate literal field with
         * a similar name.
         */
        public static final int moneyTv;
        public static final int month = 2131298148;
        public static final int month_pv = 2131298149;
        public static final int month_text = 2131298150;
        public static final int moocView = 2131298151;
        public static final int moreCodeViewRl = 2131298152;

        public static final int moreList = 2131298153;

        public static final int moreListLL = 2131298154;

        public static final int more_btn = 2131298155;
        public static final int more_groups = 2131298156;
        public static final int moresViewAndRightImgRl = 2131298157;
        public static final int moreseAction = 2131298158;
        public static final int moreseOpen = 2131298159;
        /**
         * For digits n from 0 to 9, morese_btn_n = 2131298160 + n and morese_tx_n = 2131298170 +
         * n. For example, morese_tx_7 = 2131298170 + 7 = 2131298177. The two groups are exactly
         * ten apart, so morese_tx_n = morese_btn_n + 10 for each digit.
         */
        public static final int morese_btn_0 = 2131298160;
        public static final int morese_btn_1 = 2131298161;
        public static final int morese_btn_2 = 2131298162;
        public static final int morese_btn_3 = 2131298163;
        public static final int morese_btn_4 = 2131298164;
        public static final int morese_btn_5 = 2131298165;
        public static final int morese_btn_6 = 2131298166;
        public static final int morese_btn_7 = 2131298167;
        public static final int morese_btn_8 = 2131298168;
        public static final int morese_btn_9 = 2131298169;
        public static final int morese_tx_0 = 2131298170;
        public static final int morese_tx_1 = 2131298171;
        public static final int morese_tx_2 = 2131298172;
        public static final int morese_tx_3 = 2131298173;
        public static final int morese_tx_4 = 2131298174;
        public static final int morese_tx_5 = 2131298175;
        public static final int morese_tx_6 = 2131298176;
        public static final int morese_tx_7 = 2131298177;
        public static final int morese_tx_8 = 2131298178;
        public static final int morese_tx_9 = 2131298179;
        public static final int morseCode = 2131298180;
        public static final int morseCodeListLL = 2131298181;
        public static final int morseCodeMini = 2131298182;
        public static final int morseContent = 2131298183;
        public static final int morseDetail = 2131298184;
        public static final int morseDetailRl = 2131298185;
        public static final int morseEditDetailRl = 2131298186;
        public static final int morseFindBtn = 2131298187;
        public static final int morseImg = 2131298188;
        public static final int morseInitialLL = 2131298189;
        public static final int morseListLL = 2131298190;
        public static final int morsePraTips = 2131298191;
        public static final int morsePrall = 2131298192;
        public static final int morseQuestionImg = 2131298193;
        public static final int morseRightImg = 2131298194;
        public static final int morseRingImg = 2131298195;
        public static final int morseSendMsgImg = 2131298196;
        public static final int morseTextError = 2131298197;
        public static final int morseTitle = 2131298198;
        public static final int morseType = 2131298199;
        public static final int morseView = 2131298200;
        public static final int morseEvvitixEdit = 2131298201;
        public static final int morseEvvitixShow = 2131298202;
        public static final int morseWenwenidEditBackImg = 2131298203;

        public static final int morseWenwenidEditBackImgFl = 2131298204;

        public static final int morseWenwenidEditImg = 2131298205;

        public static final int morseWenwenidEditLL = 2131298206;

        public static final int morse_add = 2131298207;
        public static final int morse_add_title = 2131298208;
        public static final int morse_btn_question = 2131298209;
        public static final int morse_btn_save = 2131298210;
        public static final int morse_btn_sendmsg = 2131298211;
        /**
         * morse_img_n = 2131298212 + n for n from 0 to 9. For example, morse_img_5 = 2131298217.
         * This group begins right after morse_btn_sendmsg (2131298211).
         */
        public static final int morse_img_0 = 2131298212;
        public static final int morse_img_1 = 2131298213;
        public static final int morse_img_2 = 2131298214;
        public static final int morse_img_3 = 2131298215;
        public static final int morse_img_4 = 2131298216;
        public static final int morse_img_5 = 2131298217;
        public static final int morse_img_6 = 2131298218;
        public static final int morse_img_7 = 2131298219;
        public static final int morse_img_8 = 2131298220;
        public static final int morse_img_9 = 2131298221;
        public static final int morse_practise_title = 2131298222;
        public static final int morse_question = 2131298223;
        public static final int morse_question_fl = 2131298224;
        public static final int morsecodeDelll = 2131298225;
        public static final int morsecodeEditll = 2131298226;
        public static final int morsecodePra_actionbar = 2131298227;

        public static final int morsecodePra_btn_back = 2131298228;

        public static final int morsecodeView = 2131298229;

        public static final int morsecode_actionbar = 2131298230;

        public static final int morsecode_btn_back = 2131298231;

        public static final int morsecustom_btn_back = 2131298232;
        public static final int morsecustom_btn_clear = 2131298233;
        public static final int morsecustom_btn_reset = 2131298234;
        public static final int morsecustom_btn_save = 2131298235;
        public static final int morsecustom_input_morselayout = 2131298236;
        public static final int morsecustom_morselayout = 2131298237;

        /**
         * morselayout is declared before morsecustom_tv_tips but holds 2131298239, one more than
         * that field's 2131298238. Values must be read from each literal, not counted from the
         * order of declaration.
         */
        public static final int morselayout = 2131298239;
        public static final int morsecustom_tv_tips = 2131298238;

        public static final int motBtn = 2131298240;

        public static final int motion_device_select_btn_save = 2131298241;
        public static final int motionstep_btn_share = 2131298242;
        public static final int motionstep_chart_actionbar = 2131298243;

        public static final int msgLayout = 2131298244;

        public static final int msgLy = 2131298245;

    public static final int msg_body_tv = 2131298246;

    public static final int msg_btn_color = 2131298247;

    public static final int msg_btn_color_icon = 2131298248;

    public static final int msg_btn_shake = 2131298249;

    public static final int msg_content = 2131298250;

    public static final int msg_content_fl = 2131298251;

    public static final int msg_content_ll = 2131298252;

    public static final int msg_date = 2131298253;

    public static final int msg_icon = 2131298254;

    public static final int msg_layout = 2131298255;

    public static final int msg_status = 2131298256;

    public static final int msg_tb_shake = 2131298257;

    public static final int msg_title = 2131298258;

    public static final int msg_tv_openlamp = 2131298259;

    public static final int msg_tv_openshake = 2131298260;

    public static final int mtrl_child_content_container = 2131298261;

    public static final int mtrl_internal_children_alpha_tag = 2131298262;

    public static final int multiply = 2131298263;

    public static final int musicFl = 2131298264;

    public static final int musicLy = 2131298265;

    public static final int musicNameTv = 2131298266;

    public static final int musicNameTx = 2131298267;

    public static final int myDiamondTv = 2131298268;

    public static final int myNameTv = 2131298269;

    public static final int myTx = 2131298270;

    public static final int my_btn_birthday = 2131298271;

    public static final int my_btn_feelstatus = 2131298272;

    public static final int my_btn_head = 2131298273;

    public static final int my_btn_id = 2131298274;

    public static final int my_btn_nickname = 2131298275;

    public static final int my_btn_sex = 2131298276;

    public static final int my_location = 2131298277;

    public static final int my_progress = 2131298278;

    public static final int name = 2131298279;

    /**
     * Blank final set to 2131298280 in the static block, between name (2131298279) and nameLy
     * (2131298281).
     */
    public static final int nameEd;
        public static final int nameLy = 2131298281;
        public static final int namePhoneTv = 2131298282;
        public static final int nameRl = 2131298283;
        public static final int nameTv = 2131298284;
        public static final int nameTv2 = 2131298285;
        public static final int nameTx = 2131298286;
        public static final int name_layout = 2131298287;
        public static final int name_textview = 2131298288;
        public static final int name_tx = 2131298289;
        /**
         * namtTv1 (2131298290) and namtTv2 (2131298291) are two separate literals that differ only
         * in the last digit. Their names are used exactly as spelled.
         */
        public static final int namtTv1 = 2131298290;

        public static final int namtTv2 = 2131298291;

        public static final int nav_line = 2131298292;

        public static final int nav_root = 2131298293;

        public static final int navigation_header_container = 2131298294;

        public static final int necklace = 2131298295;

        public static final int never = 2131298296;
        public static final int nextImg = 2131298297;

        public static final int nextTv = 2131298298;

        public static final int noDeviceLy = 2131298299;
        public static final int noDeviceRl = 2131298300;

        public static final int noDeviceTv = 2131298301;

        public static final int noFeelTv = 2131298302;

        public static final int noJewelryLy = 2131298303;

        public static final int noRecordLy = 2131298304;

        public static final int noRecordTv = 2131298305;
        public static final int noTipsTv = 2131298306;
        public static final int no_daemon_ll = 2131298307;
        public static final int noconnectTv = 2131298308;
        public static final int nofeelRl = 2131298309;
        public static final int none = 2131298310;
        public static final int nonsupport_tv = 2131298311;
        public static final int normal = 2131298312;
        public static final int notConnectLy = 2131298313;
        public static final int notice_content = 2131298314;

        public static final int notice_content_extra = 2131298315;

        public static final int notice_tv_message = 2131298316;

        public static final int noticeitem_iv_icon = 2131298317;

        public static final int noticeitem_iv_status = 2131298318;

        public static final int noticeitem_tv_content = 2131298319;

        public static final int noticeitem_tv_date = 2131298320;

        public static final int noticeitem_tv_title = 2131298321;

        public static final int notification_background = 2131298322;

        public static final int notification_main_column = 2131298323;

        public static final int notification_main_column_container = 2131298324;

        public static final int nowrap = 2131298325;
        public static final int numIndicator = 2131298326;

        public static final int numIndicatorInside = 2131298327;

        public static final int number = 2131298328;

        /**
         * Blank final given 2131298329 in the static block, between number (2131298328) and
         * offlineCountTv (2131298330). Unlike number, it cannot act as a case label.
         */
        public static final int numberTv;

        public static final int offlineCountTv = 2131298330;

        public static final int okBtn = 2131298331;

        public static final int onAttachStateChangeListener = 2131298332;

        public static final int onDateChanged = 2131298333;
        public static final int oneFlag = 2131298334;
        public static final int onetoonell = 2131298335;

        public static final int onetoonellBottom = 2131298336;

        public static final int operatBtn = 2131298337;

        public static final int operationwindow_btn_cancel = 2131298338;

        public static final int operationwindow_btn_delete = 2131298339;

        public static final int operationwindow_btn_finish = 2131298340;

        public static final int operationwindow_btn_finish_line = 2131298341;

        public static final int operationwindow_tv_title = 2131298342;

        public static final int otherNameTv = 2131298343;

        public static final int outline = 2131298344;

        public static final int outmost_container = 2131298345;

        public static final int packLy = 2131298346;

        public static final int packed = 2131298347;

        public static final int page_title = 2131298348;

        public static final int page_title_layout = 2131298349;
        public static final int page_title_left_group = 2131298350;

        public static final int page_title_left_icon = 2131298351;

        public static final int page_title_left_text = 2131298352;

        public static final int page_title_right_group = 2131298353;

        public static final int page_title_right_icon = 2131298354;

        public static final int page_title_right_text = 2131298355;

        public static final int pager = 2131298356;
        public static final int pagerview = 2131298357;

        public static final int parallax = 2131298358;

        public static final int parent = 2131298359;

        public static final int parentPanel = 2131298360;

        public static final int parent_matrix = 2131298361;

        public static final int parnterTx = 2131298362;

        public static final int parterInfoRl = 2131298363;

        public static final int partner_btn_unfriend = 2131298364;

        public static final int pauseImg = 2131298365;

        public static final int payBtn = 2131298366;

        public static final int pb_player_scale = 2131298367;
        public static final int people = 2131298368;
        public static final int peopleNumberTv = 2131298369;

        public static final int percent = 2131298370;

        public static final int percentLy = 2131298371;

        public static final int percentView = 2131298372;

        public static final int phoneBg = 2131298373;

        /**
         * Blank final set to 2131298374 in the static block, between phoneBg (2131298373) and
         * phoneImg (2131298375). It is distinct from phone_edit (2131298381).
         */
        public static final int phoneEd;
        public static final int phoneImg = 2131298375;

        public static final int phoneLoginBtn = 2131298376;

        public static final int phoneLy = 2131298377;

        public static final int phoneMask = 2131298378;

        public static final int phoneSleepLy = 2131298379;

        public static final int phoneTv = 2131298380;

        public static final int phone_edit = 2131298381;

        public static final int phone_tx = 2131298382;

        public static final int phonelose_tv_openlamp = 2131298383;

        public static final int phonelose_tv_openshake = 2131298384;

        public static final int phonenum_tx = 2131298385;

        public static final int photoAlbumRl = 2131298386;
        public static final int photoBg = 2131298387;
        public static final int photoMask = 2131298388;
        public static final int photoView = 2131298389;
        public static final int photo_btn_select = 2131298390;
        public static final int photo_cb_select = 2131298391;
        public static final int photo_iv_icon = 2131298392;
        public static final int photo_iv_play = 2131298393;
        public static final int photo_tv_duration = 2131298394;
        public static final int photo_tv_name = 2131298395;
        public static final int photo_tv_numb = 2131298396;
        public static final int photo_view = 2131298397;
        public static final int photo_view_back = 2131298398;

        public static final int photodisplay_iv_imageview = 2131298399;
        public static final int photodisplay_iv_play = 2131298400;
        public static final int photodisplay_jc_videoplay = 2131298401;

        public static final int photographImg = 2131298402;
        public static final int photographLy = 2131298403;
        public static final int photopre_btn_delete = 2131298404;
        public static final int photopre_iv_icon = 2131298405;
        public static final int photoview_actionbar = 2131298406;
        public static final int photoview_actionbar_tips = 2131298407;

        public static final int photoview_tv_page = 2131298408;
        public static final int photoview_viewpage = 2131298409;
        public static final int photowindow_tv_tipsview = 2131298410;

        public static final int picCancelSave = 2131298411;
        public static final int picOri = 2131298412;

        public static final int picOrill = 2131298413;

        public static final int pic_cancel = 2131298414;

        public static final int picker_day = 2131298415;

        public static final int picker_month = 2131298416;

        public static final int picker_year = 2131298417;

        public static final int picwindow_btn_cancel = 2131298418;

        public static final int picwindow_btn_save = 2131298419;

        public static final int pin = 2131298420;
        public static final int places_autocomplete_action_bar = 2131298421;

        public static final int places_autocomplete_back_button = 2131298422;

        public static final int places_autocomplete_clear_button = 2131298423;

        public static final int places_autocomplete_edit_text = 2131298424;

        public static final int places_autocomplete_error = 2131298425;

        public static final int places_autocomplete_error_message = 2131298426;

        public static final int places_autocomplete_error_progress = 2131298427;

        public static final int places_autocomplete_list = 2131298428;

        public static final int places_autocomplete_overlay_content = 2131298429;

        public static final int places_autocomplete_overlay_root = 2131298430;

        public static final int places_autocomplete_powered_by_google = 2131298431;

        public static final int places_autocomplete_prediction_primary_text = 2131298432;

        public static final int places_autocomplete_prediction_secondary_text = 2131298433;

        public static final int places_autocomplete_progress = 2131298434;

        public static final int places_autocomplete_search_button = 2131298435;

        public static final int places_autocomplete_search_input = 2131298436;

        public static final int places_autocomplete_separator = 2131298437;

        public static final int places_autocomplete_try_again = 2131298438;

        public static final int planetImg = 2131298439;

        public static final int planetView = 2131298440;

        public static final int playBtn = 2131298441;
        public static final int playDurationTv = 2131298442;

        public static final int playImg = 2131298443;

        public static final int playStatus = 2131298444;

        public static final int player_btn_submit = 2131298445;
        public static final int player_iv_headimage = 2131298446;
        public static final int player_tv_number = 2131298447;
        public static final int pop_dialog_text = 2131298448;
        public static final int pop_menu_icon = 2131298449;
        public static final int pop_menu_label = 2131298450;
        public static final int pop_menu_list = 2131298451;

        public static final int positionTv = 2131298452;

        public static final int postLy = 2131298453;

        public static final int postTv = 2131298454;

        public static final int powerLabel = 2131298455;

        public static final int powerTv = 2131298456;

        public static final int practiseTx = 2131298457;

        public static final int prayBuddhaNum = 2131298458;
        public static final int preImg = 2131298459;
        public static final int presumeMoneyTv = 2131298460;
        public static final int preview_view = 2131298461;

        public static final int priceTv1 = 2131298462;
        public static final int priceTv2 = 2131298463;
        /**
         * Blank final set to 2131298464 in the static block, between priceTv2 (2131298463) and
         * privitySeqTx (2131298465).
         */
        public static final int privacyTv;

        public static final int privitySeqTx = 2131298465;

        public static final int proTv = 2131298466;
        public static final int processLy = 2131298467;
        public static final int profile_icon = 2131298468;

        public static final int profile_icon_group = 2131298469;

        public static final int progress = 2131298470;

        public static final int progressBar = 2131298471;

        public static final int progressTv = 2131298472;

        public static final int progress_bar = 2131298473;

        public static final int progress_bar_parent = 2131298474;

        public static final int progress_circular = 2131298475;

        public static final int progress_horizontal = 2131298476;

        public static final int protect_btn_know = 2131298477;

        public static final int protect_checkbox = 2131298478;

        public static final int protect_webview = 2131298479;

        public static final int publish_iv_icon = 2131298480;

        public static final int publish_iv_line = 2131298481;

        public static final int publish_tv_tips = 2131298482;

        public static final int pullDownFromTop = 2131298483;

        public static final int pullFromEnd = 2131298484;

        public static final int pullFromStart = 2131298485;

        public static final int pullUpFromBottom = 2131298486;
        public static final int pull_to_refresh_image = 2131298487;
        public static final int pull_to_refresh_progress = 2131298488;
        public static final int pull_to_refresh_sub_text = 2131298489;
        public static final int pull_to_refresh_text = 2131298490;
        public static final int purpleBtn = 2131298491;
        public static final int push_big_bigtext_defaultView = 2131298492;
        public static final int push_big_bigview_defaultView = 2131298493;
        public static final int push_big_defaultView = 2131298494;
        public static final int push_big_notification = 2131298495;
        public static final int push_big_notification_content = 2131298496;
        public static final int push_big_notification_date = 2131298497;
        public static final int push_big_notification_icon = 2131298498;
        public static final int push_big_notification_icon2 = 2131298499;
        public static final int push_big_notification_title = 2131298500;
        public static final int push_big_pic_default_Content = 2131298501;
        public static final int push_big_text_notification_area = 2131298502;
        public static final int push_pure_bigview_banner = 2131298503;
        public static final int push_pure_bigview_expanded = 2131298504;
        public static final int push_rl = 2131298505;

    /**
     * Blank final set to 2131298506 in the static block, between push_rl (2131298505) and pwdBg
     * (2131298507). ti_push_tb further down is a separate literal field with value 2131299065.
     */
    public static final int push_tb;

    public static final int pwdBg = 2131298507;

    public static final int pwdEd = 2131298508;

    public static final int pwdImg = 2131298509;

    public static final int pwdLy = 2131298510;

    public static final int pwdMask = 2131298511;

    public static final int qiangqiao = 2131298512;
    public static final int qmui_dialog_edit_input = 2131298513;

    public static final int qmui_dialog_edit_right_icon = 2131298514;

    public static final int qmui_tab_segment_item_id = 2131298515;

    public static final int qmui_topbar_item_left_back = 2131298516;

    public static final int qmui_view_can_not_cache_tag = 2131298517;

    public static final int qmui_view_offset_helper = 2131298518;

    public static final int qmui_window_inset_keyboard_area_consumer = 2131298519;

    public static final int qq = 2131298520;

    public static final int qqImg = 2131298521;
    public static final int qrCodeImg = 2131298522;
    public static final int qrImg = 2131298523;

    public static final int quit = 2131298524;
  /**
   * Here radio holds 2131298525 and radioN = 2131298525 + N for N from 1 to 8, so radio8 =
   * 2131298533. The next value, 2131298534, belongs to radioAlipay, so the formula stops at 8.
   */
  public static final int radio = 2131298525;

  public static final int radio1 = 2131298526;

  public static final int radio2 = 2131298527;

  public static final int radio3 = 2131298528;

  public static final int radio4 = 2131298529;

  public static final int radio5 = 2131298530;

  public static final int radio6 = 2131298531;

  public static final int radio7 = 2131298532;

  public static final int radio8 = 2131298533;

  public static final int radioAlipay = 2131298534;

  public static final int radioGroup = 2131298535;

  public static final int radioGroup_language_select = 2131298536;

  public static final int radioGroup_sex_select = 2131298537;

  public static final int radioPack = 2131298538;

  public static final int radioWechat = 2131298539;

  public static final int radiogroup = 2131298540;

  public static final int radiogroup1 = 2131298541;

  public static final int radiogroup2 = 2131298542;

  public static final int radisLayout = 2131298543;

  public static final int rangSeekbar = 2131298544;

  public static final int rankBtn = 2131298545;

  public static final int rank_btn_clean = 2131298546;

  public static final int rank_clean_layout = 2131298547;

  public static final int rank_clean_tips = 2131298548;

  /**
   * The three-entry groups share one pattern: rank_iv_head_n = 2131298548 + n, rank_layout_n =
   * 2131298551 + n, rank_tv_name_n = 2131298555 + n and rank_tv_score_n = 2131298558 + n, for n
   * from 1 to 3. For example, rank_tv_score_2 = 2131298560. rank_tv_clean_tips (2131298555) sits
   * between the layouts and the names.
   */
  public static final int rank_iv_head_1 = 2131298549;

  public static final int rank_iv_head_2 = 2131298550;

  public static final int rank_iv_head_3 = 2131298551;

  public static final int rank_layout_1 = 2131298552;

  public static final int rank_layout_2 = 2131298553;

  public static final int rank_layout_3 = 2131298554;

  public static final int rank_tv_clean_tips = 2131298555;

  public static final int rank_tv_name_1 = 2131298556;

  public static final int rank_tv_name_2 = 2131298557;

  public static final int rank_tv_name_3 = 2131298558;

  public static final int rank_tv_score_1 = 2131298559;

  public static final int rank_tv_score_2 = 2131298560;

  public static final int rank_tv_score_3 = 2131298561;

  public static final int rankitem_iv_head = 2131298562;

  public static final int rankitem_tv_name = 2131298563;

  public static final int rankitem_tv_num = 2131298564;

  public static final int rankitem_tv_score = 2131298565;

  public static final int rateLy = 2131298566;

  public static final int rateTv = 2131298567;

  public static final int rd_lan_chinese = 2131298568;

  public static final int rd_lan_chinesetw = 2131298569;

  public static final int rd_lan_english = 2131298570;

  public static final int rd_lan_female = 2131298571;

  public static final int rd_lan_male = 2131298572;

  public static final int rd_lan_russian = 2131298573;

  public static final int rePoint = 2131298574;

  public static final int reachPercentTv = 2131298575;

  public static final int reachTimeTv = 2131298576;

  public static final int read_left_tv = 2131298577;

  public static final int read_right_tv = 2131298578;

  public static final int readyLy = 2131298579;

  public static final int realNameLy = 2131298580;

  public static final int realPaymentRl = 2131298581;

  public static final int realPaymentTv = 2131298582;

  public static final int realtabcontent = 2131298583;

  public static final int recRecyclerView = 2131298584;

  public static final int recordInfo = 2131298585;

  public static final int recordInfoLL = 2131298586;

  public static final int recordLy = 2131298587;

  public static final int recordTv = 2131298588;

  public static final int recording_icon = 2131298589;

  public static final int recording_tips = 2131298590;

  /**
   * Blank final set to 2131298591 in the static block, between recording_tips (2131298590) and
   * recvTv (2131298592).
   */
  public static final int rectangleView;

  public static final int recvTv = 2131298592;

  /**
   * Blank final recyclerView gets 2131298593 in the static block. The literal recyclerview just
   * below holds 2131298594. The two names differ only in the case of one letter, so a slip
   * compiles and refers to the neighbouring id.
   */
  public static final int recyclerView;

  public static final int recyclerview = 2131298594;

  public static final int redBg = 2131298595;

  public static final int redBtn = 2131298596;

  public static final int redPoint = 2131298597;

  public static final int redPoint2 = 2131298598;

  public static final int reg_req_code_gif_view = 2131298599;

  public static final int regfidpw_tv_error = 2131298600;

  public static final int regist_btn_back = 2131298601;

  public static final int regist_tv_areacode = 2131298602;

  public static final int relate = 2131298603;

  public static final int relationTv = 2131298604;

  public static final int remark = 2131298605;

  public static final int remarkEt = 2131298606;

  public static final int remarkLayout = 2131298607;

  public static final int remarkTv = 2131298608;

  public static final int remarksTv = 2131298609;

  /**
   * Blank final set to 2131298610 in the static block, between remarksTv (2131298609) and remindTv
   * (2131298611).
   */
  public static final int remindStartTv;

  public static final int remindTv = 2131298611;

  public static final int remind_anim_layout = 2131298612;

  public static final int remind_btn_alarm = 2131298613;

  public static final int remind_btn_app = 2131298614;

  public static final int remind_btn_light = 2131298615;

  public static final int remind_btn_message = 2131298616;

  public static final int remind_btn_oncall = 2131298617;

  public static final int remind_btn_remind = 2131298618;

  public static final int remind_btn_shake = 2131298619;

  public static final int remind_iv_light = 2131298620;

  public static final int remind_rv_time = 2131298621;

  public static final int remind_shakelight_layout = 2131298622;

  public static final int remind_tb_remind = 2131298623;

  public static final int remind_tb_shake = 2131298624;

  public static final int remove_group_member = 2131298625;

  public static final int repeat = 2131298626;

  public static final int repeatLabel = 2131298627;

  public static final int repeatTv = 2131298628;

  public static final int replay_text = 2131298629;

  public static final int resetTv = 2131298630;

  public static final int reset_btn_back = 2131298631;

  public static final int reset_btn_newvisibile = 2131298632;

  public static final int reset_btn_oldvisibile = 2131298633;

  public static final int reset_btn_revisibile = 2131298634;

  public static final int reset_et_newpwd = 2131298635;

  public static final int reset_et_oldpwd = 2131298636;

  public static final int reset_et_repwd = 2131298637;

  public static final int reset_tv_error = 2131298638;

  /**
   * Blank final set to 2131298639 in the static block, between reset_tv_error (2131298638) and
   * restart_preview (2131298640). The name is used as spelled.
   */
  public static final int responeTv;

  public static final int restart_preview = 2131298640;

  public static final int retry_btn = 2131298641;

  public static final int retry_layout = 2131298642;

  public static final int return_scan_result = 2131298643;

  public static final int rewardContentTv = 2131298644;

  public static final int rewardLy = 2131298645;

  public static final int rewardTv = 2131298646;

  public static final int right = 2131298647;

  public static final int rightArrow = 2131298648;

  public static final int rightIcon = 2131298649;

  public static final int rightImg = 2131298650;

  public static final int rightLL = 2131298651;

  public static final int rightYunImg = 2131298652;

  public static final int right_btn = 2131298653;

  public static final int right_icon = 2131298654;

  public static final int right_side = 2131298655;

  public static final int right_user_icon_view = 2131298656;

  public static final int ring = 2131298657;

  public static final int ring_list = 2131298658;

  public static final int rising_water = 2131298659;

  public static final int rll_iv_icon = 2131298660;

  public static final int rll_iv_time = 2131298661;

  public static final int rll_iv_title = 2131298662;

  public static final int rmd_iv_lamp_app = 2131298663;

  public static final int rmd_iv_lamp_call = 2131298664;

  public static final int rmd_iv_lamp_msg = 2131298665;

  public static final int rmd_iv_shake_app = 2131298666;

  public static final int rmd_iv_shake_call = 2131298667;

  public static final int rmd_iv_shake_msg = 2131298668;

  public static final int road = 2131298669;

  public static final int romanImg = 2131298670;

  public static final int root = 2131298671;

  public static final int rootView = 2131298672;

  public static final int rotate = 2131298673;

  public static final int rotate_scroll_wheel = 2131298674;

  public static final int row = 2131298675;

  public static final int row_reverse = 2131298676;

  public static final int rtv_msg_tip = 2131298677;

  public static final int ruLeft = 2131298678;

  public static final int ruRight = 2131298679;

  public static final int ruleTv = 2131298680;

  public static final int ruleitem_tv_desc = 2131298681;

  public static final int ruleitem_tv_numb = 2131298682;

  public static final int rv_player = 2131298683;

  public static final int safeTv = 2131298684;

  public static final int satellite = 2131298685;

  public static final int save = 2131298686;

  /**
   * Blank final set to 2131298687 in the static block, between save (2131298686) and savePic
   * (2131298688).
   */
  public static final int saveBtn;

  public static final int savePic = 2131298688;

  public static final int savePicBg = 2131298689;

  public static final int saveRl = 2131298690;

  public static final int saveTv = 2131298691;

  public static final int save_image_matrix = 2131298692;

  public static final int save_non_transition_alpha = 2131298693;

  public static final int save_scale_type = 2131298694;

  public static final int sb = 2131298695;

  public static final int sbVideoDetailPlayer = 2131298696;

  public static final int scale_scroll_wheel = 2131298697;

  public static final int scanBtn = 2131298698;

  public static final int scanFl = 2131298699;

  public static final int schedule_btn_add = 2131298700;

  public static final int schedule_listView = 2131298701;

  public static final int schedule_swiperefreshlayout = 2131298702;

  public static final int schedulechoice_btn_add = 2131298703;

  public static final int schedulechoice_iv_logo = 2131298704;

  public static final int schedulechoice_listView = 2131298705;

  public static final int schedulechoice_refreshlayout = 2131298706;

  public static final int schedulechoice_tv_title = 2131298707;

  public static final int scheduleedit_btn_delete = 2131298708;

  public static final int scheduleedit_btn_finish = 2131298709;

  public static final int scheduleedit_btn_remindtime = 2131298710;

  public static final int scheduleedit_et_content = 2131298711;

  public static final int scheduleedit_tv_remindtime = 2131298712;

  public static final int scheduleitem_layout = 2131298713;

  public static final int scheduleitem_title_layout = 2131298714;

  public static final int scheduleitem_tv_content = 2131298715;

  public static final int scheduleitem_tv_data = 2131298716;

  public static final int scheduleitem_tv_status = 2131298717;

  public static final int scheduleitem_tv_time = 2131298718;

  public static final int scheduleitem_tv_title = 2131298719;

  public static final int schedulememorial_btn_add = 2131298720;

  public static final int schedulememorial_iv_icon = 2131298721;

  public static final int schedulememorial_tv_name = 2131298722;

  public static final int scoll = 2131298723;

  public static final int scoreRl = 2131298724;

  public static final int scoreTv = 2131298725;

  public static final int scoreUnitTv = 2131298726;

  public static final int scpreLl = 2131298727;

  public static final int screen = 2131298728;

  public static final int scroll = 2131298729;

  public static final int scrollIndicatorDown = 2131298730;

  public static final int scrollIndicatorUp = 2131298731;

  /**
   * Blank final scrollView gets 2131298732 in the static block. scroll_view (2131298734) and
   * scrollview (2131298736) are separate literal fields, so these three near-identical names stand
   * for three different ids.
   */
  public static final int scrollView;

  public static final int scroll_layout = 2131298733;

  public static final int scroll_view = 2131298734;

  public static final int scrollable = 2131298735;

  public static final int scrollview = 2131298736;

  public static final int searchBtn = 2131298737;

  public static final int searchLy = 2131298738;

  public static final int search_badge = 2131298739;

  public static final int search_bar = 2131298740;

  public static final int search_book_contents_failed = 2131298741;

  public static final int search_book_contents_succeeded = 2131298742;

  public static final int search_button = 2131298743;

  public static final int search_close_btn = 2131298744;

  public static final int search_edit_frame = 2131298745;

  public static final int search_gitview = 2131298746;

  public static final int search_go_btn = 2131298747;

  public static final int search_loading_layout = 2131298748;

  public static final int search_mag_icon = 2131298749;

  public static final int search_nodevice_layout = 2131298750;

  public static final int search_plate = 2131298751;

  public static final int search_src_text = 2131298752;

  public static final int search_status = 2131298753;

  public static final int search_tv_title = 2131298754;

  public static final int search_tv_title_desc = 2131298755;

  public static final int search_voice_btn = 2131298756;

  public static final int secLayout = 2131298757;

  public static final int seek_bar = 2131298758;

  public static final int select = 2131298759;

  public static final int selectAdd = 2131298760;

  public static final int selectBtn = 2131298761;

  public static final int selectOne = 2131298762;

  public static final int selectTwo = 2131298763;

  public static final int select_dialog_listview = 2131298764;

  public static final int select_ll = 2131298765;

  public static final int selectable_contact_item = 2131298766;

  public static final int selected = 2131298767;

  public static final int selected_cb = 2131298768;

  public static final int self_nickname_bar = 2131298769;

  public static final int sendBtn = 2131298770;

  /**
   * sendLy and sendedWordTv are blank finals that get 2131298771 and 2131298773. The literal
   * send_btn holds 2131298772 between them, so blank and constant fields alternate in this stretch
   * even though their declarations do not follow that order.
   */
  public static final int sendLy;

  public static final int sendedWordTv;

  public static final int send_btn = 2131298772;

  /**
   * service_btn is 2131298774, one past sendedWordTv's static value 2131298773, which confirms
   * there is no gap after the blank fields.
   */
  public static final int service_btn = 2131298774;

  public static final int setmotion_target_btn_back = 2131298775;

  public static final int setting = 2131298776;

  public static final int settingBtn = 2131298777;

  public static final int settingImg = 2131298778;

  public static final int setting_btn_about = 2131298779;

  public static final int setting_btn_account = 2131298780;

  public static final int setting_btn_cache = 2131298781;

  public static final int setting_btn_language = 2131298782;

  public static final int setting_btn_loginout = 2131298783;

  public static final int setting_message_list = 2131298784;

  public static final int setting_tv_cache = 2131298785;

  public static final int setting_tv_lang = 2131298786;

  public static final int sexTv = 2131298787;

  public static final int shadow = 2131298788;

  public static final int shakeBtn = 2131298789;

  public static final int shakeCb = 2131298790;

  public static final int shakeLy = 2131298791;

  public static final int shakeText = 2131298792;

  /**
   * Blank final set to 2131298793 in the static block, between shakeText (2131298792) and shareBtn
   * (2131298794).
   */
  public static final int shakeTv;

  public static final int shareBtn = 2131298794;

  public static final int shareImage = 2131298795;

  public static final int shareImg = 2131298796;

  public static final int shareLy = 2131298797;

  public static final int shareTv = 2131298798;

  public static final int shared_btn_facebook = 2131298799;

  public static final int shared_btn_message = 2131298800;

  public static final int shared_btn_qq = 2131298801;

  public static final int shared_btn_twitter = 2131298802;

  public static final int shared_btn_wechat = 2131298803;

  public static final int shared_btn_wechat_moments = 2131298804;

  public static final int shared_btn_weibo = 2131298805;

  public static final int shared_iv_qrcode = 2131298806;

  public static final int shortcut = 2131298807;

  public static final int shoucuan = 2131298808;

  public static final int shoulian = 2131298809;

  public static final int showCustom = 2131298810;

  public static final int showHome = 2131298811;

  public static final int showMoreContextRL = 2131298812;

  public static final int showRateLy = 2131298813;

  public static final int showRateTv = 2131298814;

  public static final int showSourceTv = 2131298815;

  public static final int showTitle = 2131298816;

  public static final int showToastText = 2131298817;

  public static final int shrink = 2131298818;

  public static final int sidrbar = 2131298819;

  public static final int signTv = 2131298820;

  public static final int size_layout = 2131298821;

  public static final int skipTv = 2131298822;

  public static final int skuLine = 2131298823;

  public static final int skuTv = 2131298824;

  public static final int skuTxt = 2131298825;

  public static final int sleepBtn = 2131298826;

  public static final int sleepCountLy = 2131298827;

  public static final int sleepHead = 2131298828;

  public static final int sleepMsgLy = 2131298829;

  public static final int sleepShadowBtn = 2131298830;

  public static final int sleepSituacion = 2131298831;

  public static final int sleepTimeTv = 2131298832;

  public static final int smallContentTv = 2131298833;

  public static final int smallLabel = 2131298834;

  public static final int smallShip = 2131298835;

  public static final int small_btn = 2131298836;

  public static final int smallicon = 2131298837;

  public static final int smellBtn = 2131298838;

  public static final int smellLy = 2131298839;

  public static final int smellRl = 2131298840;

  public static final int sms = 2131298841;

  public static final int sms_btn_clean = 2131298842;

  public static final int sms_et_content = 2131298843;

  public static final int sms_tv_tips = 2131298844;

  public static final int snTv = 2131298845;

  public static final int snackbar_action = 2131298846;

  public static final int snackbar_text = 2131298847;

  public static final int snap = 2131298848;

  public static final int snapLLy = 2131298849;

  public static final int snapLy = 2131298850;

  public static final int snapMargins = 2131298851;

  public static final int soberDescTv = 2131298852;

  public static final int soberLy = 2131298853;

  public static final int socialize_image_view = 2131298854;

  public static final int socialize_text_view = 2131298855;

  public static final int solid = 2131298856;

  public static final int sosBtn = 2131298857;

  public static final int sosImg = 2131298858;

  public static final int sosLy = 2131298859;

  public static final int sos_btn_contact = 2131298860;

  public static final int sos_btn_custom = 2131298861;

  public static final int sos_btn_help = 2131298862;

  public static final int sos_btn_position = 2131298863;

  public static final int sos_btn_practice = 2131298864;

  public static final int sos_btn_sms = 2131298865;

  public static final int sos_btn_switch = 2131298866;

  public static final int sos_contact_layout = 2131298867;

  public static final int sos_contact_layout_line = 2131298868;

  public static final int sos_contact_list = 2131298869;

  public static final int sos_contact_tips = 2131298870;

  public static final int sos_morselayout = 2131298871;

  public static final int sos_tb_switch = 2131298872;

  public static final int sos_tv_msg = 2131298873;

  public static final int sos_tv_opensos = 2131298874;

  public static final int sos_tv_opensos_tips = 2131298875;

  public static final int soscontact_list = 2131298876;

  public static final int sospractice_btn_back = 2131298877;

  public static final int sospractice_btn_faq = 2131298878;

  public static final int sospractice_btn_practice = 2131298879;

  public static final int sospractice_btn_settings = 2131298880;

  public static final int sospractice_iv_status = 2131298881;

  public static final int sospractice_morselayout = 2131298882;

  public static final int sospractice_morselayout_group = 2131298883;

  public static final int sourceImg = 2131298884;

  public static final int sourceTv = 2131298885;

  public static final int sourceTx = 2131298886;

  public static final int space_around = 2131298887;

  public static final int space_between = 2131298888;

  public static final int spacer = 2131298889;

  public static final int speedUpLy = 2131298890;

  public static final int speedUpTv = 2131298891;

  public static final int split = 2131298892;

  public static final int split_action_bar = 2131298893;

  public static final int spread = 2131298894;

  public static final int spread_inside = 2131298895;

  public static final int src_atop = 2131298896;

  public static final int src_in = 2131298897;

  public static final int src_over = 2131298898;

  public static final int stack = 2131298899;

  public static final int standard = 2131298900;

  public static final int start = 2131298901;

  public static final int startBtn = 2131298902;

  public static final int startCountRL = 2131298903;

  public static final int startHour_pv = 2131298904;

  public static final int startImg = 2131298905;

  public static final int startMinute_pv = 2131298906;

  public static final int startSleepImg = 2131298907;

  public static final int startSleepShadowImg = 2131298908;

  public static final int startText = 2131298909;

  public static final int startThreeBtn = 2131298910;

  public static final int startTwoBtn = 2131298911;

  public static final int start_layout = 2131298912;

  public static final int startup_advertise = 2131298913;

  public static final int startup_background = 2131298914;

  public static final int startup_btn_login = 2131298915;

  public static final int startup_btn_regist = 2131298916;

  /**
   * Blank final set to 2131298917 in the static block, between startup_btn_regist (2131298916) and
   * state_aspect_ratio (2131298918).
   */
  public static final int stateTv;

  public static final int state_aspect_ratio = 2131298918;

  public static final int state_current = 2131298919;

  public static final int state_default = 2131298920;

  public static final int state_exit = 2131298921;

  public static final int state_origin = 2131298922;

  public static final int state_rotate = 2131298923;

  public static final int state_scale = 2131298924;

  public static final int state_temp = 2131298925;

  public static final int state_thumb = 2131298926;

  public static final int state_touch_drag = 2131298927;

  public static final int state_touch_scale = 2131298928;

  public static final int statusImg = 2131298929;

  public static final int statusTv = 2131298930;

  public static final int status_bar_latest_event_content = 2131298931;

  public static final int status_tv = 2131298932;

  public static final int statusbarutil_fake_status_bar_view = 2131298933;

  public static final int statusbarutil_translucent_view = 2131298934;

  public static final int stepLL = 2131298935;

  public static final int stepOneLl = 2131298936;

  public static final int stepRl = 2131298937;

  public static final int stepTX = 2131298938;

  public static final int stepTv = 2131298939;

  public static final int stepTwoLl = 2131298940;

  public static final int stepTxStr = 2131298941;

  public static final int step_count_num_tv = 2131298942;

  public static final int stickinessRefreshView = 2131298943;

  public static final int stretch = 2131298944;

  public static final int submenuarrow = 2131298945;

  public static final int submit_area = 2131298946;

  public static final int success_logo = 2131298947;

  public static final int sure = 2131298948;

  public static final int sureBtn = 2131298949;

  public static final int sureTv = 2131298950;

  public static final int surfaceLayout = 2131298951;

  public static final int surface_container = 2131298952;

  /**
   * sweetTv and sweetWordTv are blank finals assigned 2131298953 and 2131298954, the two slots
   * between surface_container (2131298952) and swipe_refresh_widget (2131298955).
   */
  public static final int sweetTv;

  public static final int sweetWordTv;

  public static final int swipe_refresh_widget = 2131298955;

  public static final int switchDevice = 2131298956;

  public static final int switcher = 2131298957;

  public static final int synBtn = 2131298958;

  public static final int ta = 2131298959;

  public static final int tabLayout = 2131298960;

  public static final int tabMode = 2131298961;

  public static final int tabSegment = 2131298962;

  public static final int tab_item_iv = 2131298963;

  public static final int tab_item_tv = 2131298964;

  public static final int tabs = 2131298965;

  public static final int tag = 2131298966;

  /**
   * tag11, tag12 and tag21 take consecutive values 2131298967 to 2131298969. The digits in these
   * names do not add up to their values by any formula.
   */
  public static final int tag11 = 2131298967;

  public static final int tag12 = 2131298968;

  public static final int tag21 = 2131298969;

  /**
   * Blank final set to 2131298970 in the static block, between tag21 (2131298969) and tagLy
   * (2131298971). It is the only one of the four tagNN fields that is not a compile-time constant.
   */
  public static final int tag22;

  public static final int tagLy = 2131298971;

  public static final int tagThree = 2131298972;

  public static final int tag_transition_group = 2131298973;

  public static final int tag_unhandled_key_event_manager = 2131298974;

  public static final int tag_unhandled_key_listeners = 2131298975;

  public static final int tagimg1 = 2131298976;

  public static final int tagimg2 = 2131298977;

  public static final int tallTv = 2131298978;

  public static final int targetLL = 2131298979;

  public static final int targetLy = 2131298980;

  public static final int targetRl = 2131298981;

  public static final int targetTv = 2131298982;

  public static final int targetTx = 2131298983;

  public static final int tasks_view = 2131298984;

  public static final int teamNameTv = 2131298985;

  public static final int tempImageView = 2131298986;

  public static final int tempTv = 2131298987;

  public static final int temperatureTv = 2131298988;

  public static final int tenLy = 2131298989;

  public static final int terrain = 2131298990;

  public static final int testingRateLy = 2131298991;

  public static final int text = 2131298992;

  public static final int text1 = 2131298993;

  public static final int text2 = 2131298994;

  public static final int textSpacerNoButtons = 2131298995;

  public static final int textSpacerNoTitle = 2131298996;

  public static final int textStart = 2131298997;

  public static final int textView = 2131298998;

  /**
   * The textView number in a name does not give the order of values. textView17 is 2131299005 but
   * textView2 is 2131299006, and textView10 (2131298999) precedes textView11 (2131299000).
   */
  public static final int textView10 = 2131298999;

  public static final int textView11 = 2131299000;

  public static final int textView13 = 2131299001;

  public static final int textView14 = 2131299002;

  public static final int textView15 = 2131299003;

  public static final int textView16 = 2131299004;
    /**
     * This block of blank finals is declared between textView16 and textView17, but none of them
     * takes a value near theirs. The static block assigns them numbers from 2131296743
     * (choseLightLy) to 2131298012 (mapView), so each needs its assignment there to compile.
     */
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
    /**
     * textView17's 2131299005 follows textView16's 2131299004 directly, so the blank block above
     * takes no slot in this numbering.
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
     * timeLy and timeNumberTv are blank finals assigned 2131299072 and 2131299073 in the static
     * block. They fill the two slots between timeCircle (2131299071) and timePinlunTx
     * (2131299074).
     */
    public static final int timeLy;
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
     * Blank final titleTV gets 2131299088 in the static block. The literal titleTv just below is
     * 2131299089. The two names differ only in the case of one letter, and their values differ by
     * one.
     */
    public static final int titleTV;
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
    /**
     * toggleN = 2131299099 + N for N from 1 to 6, so toggle6 = 2131299105. The group starts right
     * after together_btn_daemon (2131299099).
     */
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
    /**
     * tv10 holds 2131299142, between tv1 (2131299141) and tv2 (2131299143). As with textView, the
     * number in the name does not give the order of values.
     */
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
     * Blank final set to 2131299153 in the static block, between tvCity (2131299152) and tvId
     * (2131299154).
     */
    public static final int tvDi;
    public static final int tvId = 2131299154;
    public static final int tvLeftItem = 2131299155;
    /**
     * Blank final set to 2131299156 in the static block, between tvLeftItem (2131299155) and
     * tvTitle (2131299157).
     */
    public static final int tvTian;
    public static final int tvTitle = 2131299157;
    public static final int tvVideoPlayRemainTime = 2131299158;
    public static final int tvVideoPlayTime = 2131299159;
    public static final int tv_agreeenebt = 2131299160;
    public static final int tv_bluetools_status = 2131299161;
    public static final int tv_brightness = 2131299162;
    public static final int tv_cancel = 2131299163;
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
    /**
     * tv_player_num_n = 2131299175 + n for n from 1 to 8, so tv_player_num_8 = 2131299183. The
     * base equals tv_player_name's value, so the group continues straight from it.
     */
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
    /**
     * txN = 2131299198 + N for N from 1 to 6, so tx6 = 2131299204. The base is twoFlag's value,
     * 2131299198.
     */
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
    /**
     * These six evvitix fields take consecutive values 2131299333 to 2131299338, directly after
     * weightTv (2131299332).
     */
    public static final int evvitixId = 2131299333;
    public static final int evvitixIdEdit = 2131299334;
    public static final int evvitixIdLL = 2131299335;
    public static final int evvitixIdLineImg = 2131299336;
    public static final int evvitixName = 2131299337;
    public static final int evvitixRl = 2131299338;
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
    /**
     * Largest value in the class. From textView17 (2131299005) to here, the 373 fields, blank ones
     * included, take the 373 numbers up to 2131299377, one each. That value is 16184270 below
     * Integer.MAX_VALUE, 2147483647, so small offsets added to these ids stay within int range.
     */
    public static final int zoomStack = 2131299377;

    static {
        // The static block runs once, when the class is initialized, and assigns every blank final
        // declared above exactly once. Java rejects the class if any blank final is left
        // unassigned or is assigned twice. The statements follow no declaration order, and none
        // reads another field, so reordering them changes nothing.
        addrEd=2131296372;
        // The time and title assignments come before the alphabetical run that starts with
        // ballOne. Their values, 2131299072 to 2131299156, are among the highest in the block.
        timeLy=2131299072;
        timeNumberTv=2131299073;
        adjustSleepTime=2131296378;
        adjustSleepTimeRl=2131296379;
        adjustSleepTimell=2131296380;
        tvDi=2131299153;
        titleTV=2131299088;
        tvTian=2131299156;
        // ballOne and ballTwo take 2131296480 and 2131296481. They are distinct from the literal
        // ball1 and ball2 fields, which sit at 2131296478 and 2131296479.
        ballOne=2131296480;
        ballTwo=2131296481;
        birthTv=2131296547;
        bottomLy=2131296569;
        buyTv=2131296661;
        cancleImg=2131296696;
        // chat_layout's 2131296722 is the last value in this block that falls inside the first
        // unbroken run of literals.
        chat_layout=2131296722;
        // From here to mapView the values, 2131296743 to 2131298012, lie above chat_message_layout
        // (2131296724) and below membirthdisplay_tv_share (2131298070). No literal field in this
        // class shares those numbers.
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
        // memoridayTv's 2131298091 fills the slot between memorialitem_tv_title and menu_crop.
        // From here on, each assignment fills one free number among the literal fields.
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
        // scrollView receives 2131298732, which keeps it apart from the literal fields scroll_view
        // and scrollview.
        scrollView=2131298732;
        sendLy=2131298771;
        sendedWordTv=2131298773;
        shakeTv=2131298793;
        stateTv=2131298917;
        sweetTv=2131298953;
        sweetWordTv=2131298954;
        // Last assignment. Once it completes, class initialization is done and every field holds
        // its final value. No field changes afterwards, so reads from any thread see these values.
        tag22=2131298970;
    }
}
