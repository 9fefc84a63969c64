package com.evvitix.android;

/**
 * Integer ids for views and tags, one constant per name. Each is a compile-time constant, so any
 * class that reads one copies the number into its own bytecode when it is compiled. If a value
 * here changes, every caller must be recompiled or it keeps the old number. Values must also match
 * the resource table packaged with the app, so edit them only by regenerating.
 */
public final class R$id {
     /**
      * Worked decode of the layout: 2131298070 = 0x7F090716. The top byte is 0x7F, the next byte
      * 0x09 and the low 16 bits 0x0716 = 1814. Every value in this class lies between 0x7F090716
      * and 0x7F0908DC, so they all share the same top two bytes.
      */
     public static final int membirthdisplay_tv_share = 2131298070;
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

        public static final int memoridayTv;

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

        /**
         * Values follow the ASCII order of the names, not the order of lines. Uppercase letters
         * sort before '_' and lowercase, so minImg (2131298101) and minTv (2131298102) come before
         * mine_btn_devices (2131298103).
         */
        public static final int minTv = 2131298102;

        /**
         * Because numbering follows name order, adding a name anywhere in the middle shifts every
         * later value by one. That is another reason callers compiled against the old numbers go
         * stale.
         */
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
         * mode_color_btn_1..4 hold consecutive values 2131298130..2131298133. The same holds for
         * mode_color_icon_1..4 (2131298135..2131298138) and mode_color_tx_1..4
         * (2131298139..2131298142). Computing an id as base + index works only while no name sorts
         * between them. mode_color_btn_submit sorts after mode_color_btn_4 and takes the next
         * number, 2131298134.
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
         * morese_btn_0..9 run 2131298160..2131298169, so morese_btn_7 = 2131298160 + 7 =
         * 2131298167. A single-digit suffix keeps ASCII order equal to numeric order. A tenth
         * entry named morese_btn_10 would sort between _1 and _2 and break the base + index
         * pattern.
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
        /**
         * morese_tx_0..9 follow directly as 2131298170..2131298179, ten higher than the button
         * with the same digit. That offset holds only while both groups keep exactly ten entries
         * and nothing sorts between them.
         */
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
         * morse_img_0..9 are consecutive, 2131298212..2131298221, with the same single-digit
         * ordering rule as the morese groups.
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
         * morselayout appears above morsecustom_tv_tips yet holds the higher value, 2131298239
         * against 2131298238. This is because "morsecustom" sorts before "morselayout" ('c' <
         * 'l'). Line order in this file carries no meaning, so reordering lines changes nothing,
         * while renaming a field changes where its value should fall.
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

    /**
     * Names with the mtrl_, places_autocomplete_ and qmui_ prefixes share one numbering with the
     * app's own names. Every value must be unique across the whole class, whatever prefix the name
     * has.
     */
    public static final int mtrl_child_content_container = 2131298261;

    /**
     * If ids of this form are passed as View.setTag keys, the platform accepts them because their
     * top byte (0x7F) is not below 2. A plain small integer key would be rejected with
     * IllegalArgumentException.
     */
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

        public static final int numberTv;

        public static final int offlineCountTv = 2131298330;

        public static final int okBtn = 2131298331;

        /**
         * onAttachStateChangeListener and onDateChanged are id constants like the others. They are
         * ints and not callbacks. They sort here ('n' then 'A'/'D') between okBtn and oneFlag.
         */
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
        /**
         * The places_autocomplete_ block runs 2131298421..2131298438 without gaps. Removing one of
         * these names would pull every later value, down to quit, one lower.
         */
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

    public static final int push_tb;

    public static final int pwdBg = 2131298507;

    public static final int pwdEd = 2131298508;

    public static final int pwdImg = 2131298509;

    public static final int pwdLy = 2131298510;

    public static final int pwdMask = 2131298511;

    public static final int qiangqiao = 2131298512;
    /**
     * The qmui_ names sort after qiangqiao because 'm' > 'i'. They run 2131298513..2131298519 and
     * stay contiguous while no other name begins with "qm".
     */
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

    /**
     * quit holds the highest value here, 2131298524 = 0x7F0908DC. All values are far below
     * Integer.MAX_VALUE (2147483647), so they are positive as int and have no sign issues in
     * comparisons or switch labels.
     */
    public static final int quit = 2131298524;
}
