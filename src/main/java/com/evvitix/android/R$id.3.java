package com.evvitix.android;

/**
 * Holds the integer ids the Android resource system assigns to view and tag ids. Every field is a
 * static final int compile-time constant, so javac copies the number into each class that reads
 * it. Code compiled against one build of this class keeps the old numbers until it is recompiled,
 * and a mismatch makes findViewById look up the wrong view or get null.
 */
public final class R$id {
  /**
   * An id packs three fields as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * Here 2131298525 is 0x7F0908DD, which gives package 0x7F, type 0x09 and entry 0x08DD. Every
   * value in this class shares the 0x7F09 prefix, so only the entry index differs between fields.
   */
  public static final int radio = 2131298525;

  /**
   * Entry indexes run in name order and go up by one per name, so radio1 is radio + 1. Adding or
   * removing an id earlier in the order shifts every later value. None of these numbers should be
   * stored, sent or compared across builds; only the name stays stable.
   */
  public static final int radio1 = 2131298526;

  public static final int radio2 = 2131298527;

  public static final int radio3 = 2131298528;

  public static final int radio4 = 2131298529;

  public static final int radio5 = 2131298530;

  public static final int radio6 = 2131298531;

  public static final int radio7 = 2131298532;

  public static final int radio8 = 2131298533;

  /**
   * Names are ordered by character code, so uppercase letters sort before lowercase ones. radio8
   * (2131298533) precedes radioAlipay (2131298534) because the digit '8' has a lower code than
   * 'A'.
   */
  public static final int radioAlipay = 2131298534;

  public static final int radioGroup = 2131298535;

  public static final int radioGroup_language_select = 2131298536;

  public static final int radioGroup_sex_select = 2131298537;

  public static final int radioPack = 2131298538;

  public static final int radioWechat = 2131298539;

  /**
   * radiogroup is a different id from radioGroup (2131298535), even though the names differ only
   * in case. It sorts after radioWechat because 'g' has a higher code than 'W'. A layout that
   * declares one spelling cannot be found with the other.
   */
  public static final int radiogroup = 2131298540;

  /**
   * radiogroup1 and radiogroup2 follow radiogroup directly because a name sorts before any longer
   * name that starts with it.
   */
  public static final int radiogroup1 = 2131298541;

  public static final int radiogroup2 = 2131298542;

  public static final int radisLayout = 2131298543;

  public static final int rangSeekbar = 2131298544;

  public static final int rankBtn = 2131298545;

  public static final int rank_btn_clean = 2131298546;

  public static final int rank_clean_layout = 2131298547;

  public static final int rank_clean_tips = 2131298548;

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

  public static final int rectangleView;

  public static final int recvTv = 2131298592;

  public static final int recyclerView;

  /**
   * recyclerview is separate from recyclerView. Each layout has to be read with the exact spelling
   * it declares, or the lookup returns some other view or none.
   */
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

  public static final int scrollView;

  public static final int scroll_layout = 2131298733;

  /**
   * scroll_view, scrollView and scrollview are three unrelated ids. '_' sorts between the
   * uppercase and lowercase letters, which puts scroll_view after scrollView and before
   * scrollable.
   */
  public static final int scroll_view = 2131298734;

  public static final int scrollable = 2131298735;

  /**
   * Same rule as scroll_view: lowercase scrollview is its own id and cannot stand in for
   * scrollView or scroll_view.
   */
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

  public static final int sendLy;

  public static final int sendedWordTv;

  /**
   * send_btn is a distinct id from sendBtn (2131298770), so a click handler bound to one does not
   * fire for a view declared with the other.
   */
  public static final int send_btn = 2131298772;

  /**
   * Values only need to be unique and ordered, not contiguous; code must not derive one id from
   * another by adding an offset.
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

  /**
   * startCountRL sorts after startBtn: the two share "start", and 'C' (0x43) has a higher code
   * than 'B' (0x42). The trailing "RL" has no effect on where the name goes.
   */
  public static final int startCountRL = 2131298903;

  public static final int startHour_pv = 2131298904;

  public static final int startImg = 2131298905;

  public static final int startMinute_pv = 2131298906;

  public static final int startSleepImg = 2131298907;

  public static final int startSleepShadowImg = 2131298908;

  public static final int startText = 2131298909;

  public static final int startThreeBtn = 2131298910;

  public static final int startTwoBtn = 2131298911;

  /**
   * start_layout comes after startTwoBtn because '_' (0x5F) has a higher code than 'T' (0x54). An
   * underscore-named id therefore follows every same-prefix camelCase name that continues with an
   * uppercase letter.
   */
  public static final int start_layout = 2131298912;

  public static final int startup_advertise = 2131298913;

  public static final int startup_background = 2131298914;

  public static final int startup_btn_login = 2131298915;

  public static final int startup_btn_regist = 2131298916;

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
   * tag11, tag12 and tag21 sort as text, so tag11 precedes tag12, and tag12 precedes tag21. A name
   * like tag3 would land after tag22, not in numeric order.
   */
  public static final int tag11 = 2131298967;

  public static final int tag12 = 2131298968;

  public static final int tag21 = 2131298969;

  public static final int tag22;

  public static final int tagLy = 2131298971;

  public static final int tagThree = 2131298972;

  public static final int tag_transition_group = 2131298973;

  /**
   * Both tag_unhandled_key_event_manager and tag_unhandled_key_listeners are only ids. Whatever
   * code reads or writes a view tag under one of them must use the same constant on both sides, or
   * the tag reads back as null.
   */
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

  /**
   * text, text1 and text2 take consecutive values because each longer name starts with the shorter
   * one. text1 is text + 1, and text2 is text + 2.
   */
  public static final int text = 2131298992;

  public static final int text1 = 2131298993;

  public static final int text2 = 2131298994;

  public static final int textSpacerNoButtons = 2131298995;

  public static final int textSpacerNoTitle = 2131298996;

  public static final int textStart = 2131298997;

  /**
   * textView10 sorts before textView11 and textView13, and all of them follow textView. The gap in
   * suffix numbers (no textView12) does not show up as a gap in values: textView11 is 2131299000,
   * and textView13 is 2131299001.
   */
  public static final int textView = 2131298998;

  public static final int textView10 = 2131298999;

  public static final int textView11 = 2131299000;

  public static final int textView13 = 2131299001;

  public static final int textView14 = 2131299002;

  public static final int textView15 = 2131299003;

  public static final int textView16 = 2131299004;
}
