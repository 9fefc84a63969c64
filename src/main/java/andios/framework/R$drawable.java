/*
 * Defines a fixed table of named int constants, each public, static and final, whose values all
 * share the high part 0x7f08 and differ only in the low part. Most are compile-time constants that
 * javac copies into any class that names them. Four are blank finals given their values in the
 * static initializer, so they are read from this class at run time, and reading one first triggers
 * its initialization. The class has no instance state or behaviour, and its private constructor
 * keeps it from being instantiated.
 */
package andios.framework;

/**
 * Final with only a private constructor, so it works purely as a namespace for static fields:
 * nothing can extend it and no object of it can be made.
 */
public final class R$drawable {
	/**
	 * The abc_ fields form one gap-free run from 0x7f080006 to 0x7f080059, rising by one per line
	 * in declaration order, so the low byte of each equals its place in the run plus 6. For
	 * example, abc_ic_ab_back_material is twentieth, so its low byte is 19 + 6 = 25 = 0x19. All
	 * values are positive, since the top byte 0x7f leaves the sign bit clear.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
	public static final int abc_action_bar_item_background_material = 0x7f080007;
	public static final int abc_btn_borderless_material = 0x7f080008;
	public static final int abc_btn_check_material = 0x7f080009;
	/**
	 * The suffixes 000 and 015 are only name text: these two fields hold the adjacent values
	 * 0x7f08000a and 0x7f08000b, not values 15 apart.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
	public static final int abc_btn_colored_material = 0x7f08000c;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
	public static final int abc_btn_radio_material = 0x7f08000e;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
	public static final int abc_cab_background_internal_bg = 0x7f080013;
	public static final int abc_cab_background_top_material = 0x7f080014;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
	public static final int abc_control_background_material = 0x7f080016;
	public static final int abc_dialog_material_background = 0x7f080017;
	public static final int abc_edit_text_material = 0x7f080018;
	public static final int abc_ic_ab_back_material = 0x7f080019;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
	public static final int abc_ic_clear_material = 0x7f08001b;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
	public static final int abc_ic_go_search_api_material = 0x7f08001d;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
	public static final int abc_ic_menu_overflow_material = 0x7f080020;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
	public static final int abc_ic_search_api_material = 0x7f080024;
	public static final int abc_ic_star_black_16dp = 0x7f080025;
	public static final int abc_ic_star_black_36dp = 0x7f080026;
	public static final int abc_ic_star_black_48dp = 0x7f080027;
	public static final int abc_ic_star_half_black_16dp = 0x7f080028;
	public static final int abc_ic_star_half_black_36dp = 0x7f080029;
	public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
	public static final int abc_ic_voice_search_api_material = 0x7f08002b;
	public static final int abc_item_background_holo_dark = 0x7f08002c;
	public static final int abc_item_background_holo_light = 0x7f08002d;
	public static final int abc_list_divider_material = 0x7f08002e;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
	public static final int abc_list_focused_holo = 0x7f080030;
	public static final int abc_list_longpressed_holo = 0x7f080031;
	public static final int abc_list_pressed_holo_dark = 0x7f080032;
	public static final int abc_list_pressed_holo_light = 0x7f080033;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
	public static final int abc_list_selector_holo_dark = 0x7f080038;
	public static final int abc_list_selector_holo_light = 0x7f080039;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
	public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
	public static final int abc_ratingbar_indicator_material = 0x7f08003c;
	public static final int abc_ratingbar_material = 0x7f08003d;
	public static final int abc_ratingbar_small_material = 0x7f08003e;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
	public static final int abc_seekbar_thumb_material = 0x7f080044;
	public static final int abc_seekbar_tick_mark_material = 0x7f080045;
	public static final int abc_seekbar_track_material = 0x7f080046;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
	public static final int abc_spinner_textfield_background_material = 0x7f080048;
	public static final int abc_switch_thumb_material = 0x7f080049;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
	public static final int abc_tab_indicator_material = 0x7f08004b;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
	public static final int abc_text_cursor_material = 0x7f08004d;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
	public static final int abc_textfield_search_material = 0x7f080058;
	public static final int abc_vector_test = 0x7f080059;
	/**
	 * After abc_vector_test at 0x7f080059 the next value is 0x7f080092, so the 56 values between
	 * them have no field here. Outside runs like the abc_ block, adding one to a constant does not
	 * yield another declared one.
	 */
	public static final int arrow_left = 0x7f080092;
	public static final int avd_hide_password = 0x7f080096;
	public static final int avd_show_password = 0x7f080097;
	public static final int bg_menu = 0x7f0800ce;
	/**
	 * The four bga_banner_ fields hold consecutive values 0x7f0800e5 through 0x7f0800e8.
	 */
	public static final int bga_banner_point_disabled = 0x7f0800e5;
	public static final int bga_banner_point_enabled = 0x7f0800e6;
	public static final int bga_banner_selector_point_hollow = 0x7f0800e7;
	public static final int bga_banner_selector_point_solid = 0x7f0800e8;
	public static final int chat_input = 0x7f080173;
	public static final int chat_input_pressed = 0x7f080174;
	public static final int click_btn_back = 0x7f080199;
	/**
	 * Blank final: it gets 0x7f080205 in the static block below rather than here, so it is not a
	 * constant expression. It cannot serve as a switch case label or annotation element value, and
	 * other classes read its value from this class instead of a copy baked in at compile time.
	 */
	public static final int default_ptr_flip;
	/**
	 * Its value 0x7f080206 is one above default_ptr_flip's, so declaration order and numeric order
	 * still agree even though flip is set later in the static block.
	 */
	public static final int default_ptr_rotate = 0x7f080206;
	public static final int design_bottom_navigation_item_background = 0x7f08020a;
	public static final int design_fab_background = 0x7f08020b;
	public static final int design_ic_visibility = 0x7f08020c;
	public static final int design_ic_visibility_off = 0x7f08020d;
	public static final int design_password_eye = 0x7f08020e;
	public static final int design_snackbar_background = 0x7f08020f;
	public static final int edit_text = 0x7f080229;
	public static final int gallery_album_overlay = 0x7f080256;
	public static final int ic_camera = 0x7f080376;
	public static final int ic_excel = 0x7f080388;
	public static final int ic_file = 0x7f080389;
	public static final int ic_mtrl_chip_checked_black = 0x7f080397;
	public static final int ic_mtrl_chip_checked_circle = 0x7f080398;
	public static final int ic_mtrl_chip_close_circle = 0x7f080399;
	public static final int ic_pdf = 0x7f08039a;
	public static final int ic_play_icon = 0x7f08039d;
	public static final int ic_ppt = 0x7f08039e;
	public static final int ic_txt = 0x7f0803a3;
	public static final int ic_word = 0x7f0803af;
	public static final int image_placeholder = 0x7f0803c0;
	public static final int indicator_bg_bottom = 0x7f0803c2;
	public static final int indicator_bg_top = 0x7f0803c3;
	/**
	 * Like default_ptr_flip, these two and loading below are blank finals set in the static block,
	 * to 0x7f080453 and 0x7f080454. That places them numerically just before line_divider at
	 * 0x7f08045a.
	 */
	public static final int lfrecyclerview_error;
	public static final int lfrecyclerview_success;
	public static final int line_divider = 0x7f08045a;
	/**
	 * Set to 0x7f08045d in the static block, between line_divider's 0x7f08045a and
	 * mdtp_done_background_color's 0x7f0804b3, so the ascending order holds for it too.
	 */
	public static final int loading;
	public static final int mdtp_done_background_color = 0x7f0804b3;
	public static final int mdtp_done_background_color_dark = 0x7f0804b4;
	public static final int mdtp_material_button_background = 0x7f0804b5;
	public static final int mdtp_material_button_selected = 0x7f0804b6;
	public static final int mtrl_snackbar_background = 0x7f080520;
	public static final int mtrl_tabs_default_indicator = 0x7f080521;
	public static final int navigation_empty_icon = 0x7f080549;
	public static final int notification_action_background = 0x7f08055a;
	public static final int notification_bg = 0x7f08055b;
	public static final int notification_bg_low = 0x7f08055c;
	public static final int notification_bg_low_normal = 0x7f08055d;
	public static final int notification_bg_low_pressed = 0x7f08055e;
	public static final int notification_bg_normal = 0x7f08055f;
	public static final int notification_bg_normal_pressed = 0x7f080560;
	/**
	 * Jumps from 0x7f080560 on the line above to 0x7f080563, leaving two values between the
	 * notification_ fields without a name here.
	 */
	public static final int notification_icon_background = 0x7f080563;
	public static final int notification_template_icon_bg = 0x7f080564;
	public static final int notification_template_icon_low_bg = 0x7f080565;
	public static final int notification_tile_bg = 0x7f080566;
	public static final int notify_panel_notification_icon_bg = 0x7f080586;
	/**
	 * The qmui_ run starts at 0x7f080646, jumping from 0x7f080586 on the line above.
	 */
	public static final int qmui_dialog_bg = 0x7f080646;
	public static final int qmui_divider = 0x7f080647;
	public static final int qmui_divider_bottom_bitmap = 0x7f080648;
	public static final int qmui_divider_top_bitmap = 0x7f080649;
	public static final int qmui_edittext_bg_border_bottom = 0x7f08064a;
	public static final int qmui_icon_checkbox_checked = 0x7f08064b;
	public static final int qmui_icon_checkbox_normal = 0x7f08064c;
	public static final int qmui_icon_checkmark = 0x7f08064d;
	public static final int qmui_icon_chevron = 0x7f08064e;
	public static final int qmui_icon_notify_done = 0x7f08064f;
	public static final int qmui_icon_notify_error = 0x7f080650;
	public static final int qmui_icon_notify_info = 0x7f080651;
	/**
	 * 0x7f080652 is skipped inside the qmui_ run: qmui_icon_notify_info holds 0x7f080651 and this
	 * field 0x7f080653. Because of that gap, a qmui_ value cannot be found by its offset from the
	 * start of the run.
	 */
	public static final int qmui_icon_switch_checked = 0x7f080653;
	public static final int qmui_icon_switch_normal = 0x7f080654;
	public static final int qmui_icon_tip_new = 0x7f080655;
	public static final int qmui_icon_topbar_back = 0x7f080656;
	public static final int qmui_list_item_bg_with_border_bottom = 0x7f080657;
	public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f080658;
	public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f080659;
	public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f08065a;
	public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f08065b;
	public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f08065c;
	public static final int qmui_list_item_bg_with_border_top = 0x7f08065d;
	public static final int qmui_list_item_bg_with_border_top_inset = 0x7f08065e;
	public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f08065f;
	public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f080660;
	public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f080661;
	public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f080662;
	public static final int qmui_list_item_bg_with_double_border = 0x7f080663;
	public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f080664;
	public static final int qmui_popup_arrow_down = 0x7f080665;
	public static final int qmui_popup_arrow_up = 0x7f080666;
	public static final int qmui_popup_bg = 0x7f080667;
	public static final int qmui_s_checkbox = 0x7f080668;
	public static final int qmui_s_dialog_check_mark = 0x7f080669;
	public static final int qmui_s_icon_switch = 0x7f08066a;
	public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f08066b;
	public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f08066c;
	public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f08066d;
	public static final int qmui_s_list_item_bg_with_border_double = 0x7f08066e;
	public static final int qmui_s_list_item_bg_with_border_none = 0x7f08066f;
	public static final int qmui_s_list_item_bg_with_border_top = 0x7f080670;
	public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f080671;
	public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f080672;
	public static final int qmui_s_switch_thumb = 0x7f080673;
	public static final int qmui_s_switch_track = 0x7f080674;
	public static final int qmui_sign_count_view_bg = 0x7f080675;
	public static final int qmui_switch_thumb = 0x7f080676;
	public static final int qmui_switch_thumb_checked = 0x7f080677;
	public static final int qmui_switch_track = 0x7f080678;
	public static final int qmui_switch_track_checked = 0x7f080679;
	public static final int qmui_tip_dialog_bg = 0x7f08067a;
	public static final int qmui_tips_point = 0x7f08067b;
	public static final int ripple_bottom_unlimit = 0x7f0806dd;
	public static final int selector_btn_click = 0x7f080705;
	public static final int shape_back = 0x7f080732;
	public static final int shape_e7f0ff_half_left = 0x7f080735;
	public static final int shape_fae6ff_half_left = 0x7f080736;
	public static final int shape_ffe8f3_half_left = 0x7f080737;
	public static final int shape_red_half_left = 0x7f08073c;
	public static final int shape_select_btn_un = 0x7f08073d;
	public static final int sm_bottomshadow = 0x7f080769;
	public static final int sm_leftshadow = 0x7f08076a;
	public static final int sm_rightshadow = 0x7f08076b;
	public static final int sm_topshadow = 0x7f08076c;
	public static final int tab_gray = 0x7f080801;
	public static final int tab_white = 0x7f080802;
	public static final int tick = 0x7f08081a;
	public static final int tooltip_frame_dark = 0x7f080842;
	public static final int tooltip_frame_light = 0x7f080843;
	/**
	 * The twelve ucrop_ fields are consecutive, 0x7f08085f through 0x7f08086a.
	 */
	public static final int ucrop_ic_angle = 0x7f08085f;
	public static final int ucrop_ic_crop = 0x7f080860;
	public static final int ucrop_ic_cross = 0x7f080861;
	public static final int ucrop_ic_done = 0x7f080862;
	public static final int ucrop_ic_next = 0x7f080863;
	public static final int ucrop_ic_reset = 0x7f080864;
	public static final int ucrop_ic_rotate = 0x7f080865;
	public static final int ucrop_ic_scale = 0x7f080866;
	public static final int ucrop_shadow_upside = 0x7f080867;
	public static final int ucrop_vector_ic_crop = 0x7f080868;
	public static final int ucrop_vector_loader = 0x7f080869;
	public static final int ucrop_vector_loader_animated = 0x7f08086a;
	/**
	 * Highest value in the class and last in declaration order. Across all fields, values strictly
	 * increase line by line, so no two fields share a value. A new field placed in this order
	 * keeps that property only if its value falls between its neighbours' values.
	 */
	public static final int xlistview_arrow = 0x7f0808b6;

	static {
		// Runs once during class initialization and gives each of the four blank finals its only
		// value. Javac requires every blank static final to be definitely assigned exactly once
		// here, so dropping or repeating a line is a compile error. Inside the class, the
		// constant-initialized fields are already set before this block, since constant variables
		// are initialized first.
		default_ptr_flip = 0x7f080205;
		lfrecyclerview_error = 0x7f080453;
		lfrecyclerview_success = 0x7f080454;
		loading = 0x7f08045d;
	}

	/**
	 * Private and empty, so only code inside this class could create an instance, and none does.
	 * Declaring it also stops javac from adding a public no-argument default constructor.
	 */
	private R$drawable() {}
}
