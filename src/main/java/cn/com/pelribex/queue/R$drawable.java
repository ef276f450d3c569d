/*
 * Holds a flat table of int identifiers for drawable images, shapes, selectors and animations.
 * There is one public static final field per name, with no methods and no state that changes.
 * Callers read a field and pass the number to whatever loads the drawable; nothing here resolves
 * or loads anything. The values climb by exactly one per field in declaration order, from
 * 2131230726 to 2131231025, so all 300 values are distinct. Each field is a constant variable, so
 * the Java compiler copies its value into every class that reads it, and those classes must be
 * recompiled whenever a value here changes.
 */
package cn.com.pelribex.queue;

/**
 * The class is declared final and top-level with a dollar sign in its name, which is a legal Java
 * identifier, so Java code reaches these fields by writing R$drawable followed by the field name.
 * Every member is static, so no instance or subclass is ever needed to read them.
 */
public final class R$drawable {
		/**
		 * The private constructor blocks instantiation from outside, and nothing inside calls it,
		 * so the class serves purely as a namespace for its constants.
		 */
		private R$drawable() {}

		/**
		 * This is the first value of the block, and every later field equals this value plus its
		 * position offset in the list. For example, abc_btn_check_material is fourth, so it is
		 * 2131230726 + 3 = 2131230729. Reordering or inserting a field without renumbering
		 * everything after it would break that pattern and could give two names the same number.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
		public static final int abc_action_bar_item_background_material = 2131230727;
		public static final int abc_btn_borderless_material = 2131230728;
		public static final int abc_btn_check_material = 2131230729;
		/**
		 * The _000 and _015 pair sits on neighbouring values 2131230730 and 2131230731. Here those
		 * digits are only part of the names; nothing in this class links the two entries beyond
		 * adjacency.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
		public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
		public static final int abc_btn_colored_material = 2131230732;
		public static final int abc_btn_default_mtrl_shape = 2131230733;
		public static final int abc_btn_radio_material = 2131230734;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
		public static final int abc_cab_background_internal_bg = 2131230739;
		public static final int abc_cab_background_top_material = 2131230740;
		public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
		public static final int abc_control_background_material = 2131230742;
		public static final int abc_dialog_material_background = 2131230743;
		public static final int abc_edit_text_material = 2131230744;
		public static final int abc_ic_ab_back_material = 2131230745;
		public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
		public static final int abc_ic_clear_material = 2131230747;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
		public static final int abc_ic_go_search_api_material = 2131230749;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
		public static final int abc_ic_menu_overflow_material = 2131230752;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
		public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
		public static final int abc_ic_search_api_material = 2131230756;
		/**
		 * The star entries come as full and half forms in three sizes each, six fields on
		 * consecutive values 2131230757 to 2131230762. Any caller that picks a size by adding to
		 * one of these ids would depend on this exact order.
		 */
		public static final int abc_ic_star_black_16dp = 2131230757;
		public static final int abc_ic_star_black_36dp = 2131230758;
		public static final int abc_ic_star_black_48dp = 2131230759;
		public static final int abc_ic_star_half_black_16dp = 2131230760;
		public static final int abc_ic_star_half_black_36dp = 2131230761;
		public static final int abc_ic_star_half_black_48dp = 2131230762;
		public static final int abc_ic_voice_search_api_material = 2131230763;
		public static final int abc_item_background_holo_dark = 2131230764;
		public static final int abc_item_background_holo_light = 2131230765;
		public static final int abc_list_divider_mtrl_alpha = 2131230766;
		public static final int abc_list_focused_holo = 2131230767;
		public static final int abc_list_longpressed_holo = 2131230768;
		public static final int abc_list_pressed_holo_dark = 2131230769;
		public static final int abc_list_pressed_holo_light = 2131230770;
		public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
		public static final int abc_list_selector_background_transition_holo_light = 2131230772;
		public static final int abc_list_selector_disabled_holo_dark = 2131230773;
		public static final int abc_list_selector_disabled_holo_light = 2131230774;
		public static final int abc_list_selector_holo_dark = 2131230775;
		public static final int abc_list_selector_holo_light = 2131230776;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
		public static final int abc_popup_background_mtrl_mult = 2131230778;
		public static final int abc_ratingbar_indicator_material = 2131230779;
		public static final int abc_ratingbar_material = 2131230780;
		public static final int abc_ratingbar_small_material = 2131230781;
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
		public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
		public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
		public static final int abc_seekbar_thumb_material = 2131230787;
		public static final int abc_seekbar_tick_mark_material = 2131230788;
		public static final int abc_seekbar_track_material = 2131230789;
		public static final int abc_spinner_mtrl_am_alpha = 2131230790;
		public static final int abc_spinner_textfield_background_material = 2131230791;
		public static final int abc_switch_thumb_material = 2131230792;
		public static final int abc_switch_track_mtrl_alpha = 2131230793;
		public static final int abc_tab_indicator_material = 2131230794;
		public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
		public static final int abc_text_cursor_material = 2131230796;
		public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
		public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
		public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
		public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
		public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
		public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
		public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
		public static final int abc_textfield_default_mtrl_alpha = 2131230804;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
		public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
		public static final int abc_textfield_search_material = 2131230807;
		/**
		 * This is the last of the 83 fields whose names start with abc_, running from 2131230726
		 * through 2131230808. The next field starts other prefixes, yet the numbering continues
		 * without a gap, so the groups cannot be told apart by value alone.
		 */
		public static final int abc_vector_test = 2131230808;
		public static final int add_icon = 2131230809;
		public static final int app_icon = 2131230810;
		public static final int avd_hide_password = 2131230811;
		public static final int avd_show_password = 2131230812;
		public static final int bg_call_num_default = 2131230813;
		public static final int bg_call_num_pressed = 2131230814;
		public static final int bg_color_chose = 2131230815;
		public static final int bg_const_remark = 2131230816;
		public static final int bg_const_remark_select = 2131230817;
		public static final int bg_pass_num_default = 2131230818;
		public static final int bg_pass_num_pressed = 2131230819;
		public static final int bg_pop = 2131230820;
		/**
		 * This field is followed by its _nor and _pre variants on the next two values, 2131230822
		 * and 2131230823. The three form a set only by naming, because nothing in this class ties
		 * them together.
		 */
		public static final int bg_remark_btn_color = 2131230821;
		public static final int bg_remark_btn_color_nor = 2131230822;
		public static final int bg_remark_btn_color_pre = 2131230823;
		public static final int bg_remark_flat_btn_color = 2131230824;
		public static final int bg_remark_flat_btn_color_nor = 2131230825;
		public static final int bg_remark_flat_btn_color_pre = 2131230826;
		public static final int bg_remark_flat_cacel_btn_color = 2131230827;
		public static final int bg_remark_msg = 2131230828;
		public static final int bg_round_13 = 2131230829;
		public static final int bg_setting_menu_normal = 2131230830;
		public static final int bg_setting_menu_selected = 2131230831;
		public static final int bg_start_meal_default = 2131230832;
		public static final int bg_start_meal_pressed = 2131230833;
		public static final int bg_stay = 2131230834;
		public static final int bg_tab_color = 2131230835;
		public static final int bg_tab_color_nor = 2131230836;
		public static final int bg_tab_color_pre = 2131230837;
		public static final int bg_tab_flat_color = 2131230838;
		public static final int bg_tab_flat_color_nor = 2131230839;
		public static final int bg_tab_flat_color_pre = 2131230840;
		public static final int brvah_sample_footer_loading = 2131230841;
		public static final int brvah_sample_footer_loading_progress = 2131230842;
		public static final int call_icon = 2131230843;
		public static final int call_normal = 2131230844;
		public static final int call_pressed = 2131230845;
		public static final int cancel_enable = 2131230846;
		public static final int cancel_normal = 2131230847;
		public static final int cancel_pressed = 2131230848;
		public static final int cloudflash = 2131230849;
		public static final int delect_icon = 2131230850;
		public static final int delete_normal = 2131230851;
		public static final int delete_pressed = 2131230852;
		public static final int design_bottom_navigation_item_background = 2131230853;
		public static final int design_fab_background = 2131230854;
		public static final int design_ic_visibility = 2131230855;
		public static final int design_ic_visibility_off = 2131230856;
		public static final int design_password_eye = 2131230857;
		public static final int design_snackbar_background = 2131230858;
		public static final int dialog_change_btn_color = 2131230859;
		public static final int dialog_change_btn_color_nor = 2131230860;
		public static final int dialog_change_btn_color_pre = 2131230861;
		/**
		 * This field and its numbered frames _1 through _8 occupy nine consecutive values,
		 * 2131230862 to 2131230870. Frame n is therefore 2131230862 + n; for instance,
		 * dialog_progress_5 is 2131230867.
		 */
		public static final int dialog_progress = 2131230862;
		public static final int dialog_progress_1 = 2131230863;
		public static final int dialog_progress_2 = 2131230864;
		public static final int dialog_progress_3 = 2131230865;
		public static final int dialog_progress_4 = 2131230866;
		public static final int dialog_progress_5 = 2131230867;
		public static final int dialog_progress_6 = 2131230868;
		public static final int dialog_progress_7 = 2131230869;
		public static final int dialog_progress_8 = 2131230870;
		public static final int dialog_shadow = 2131230871;
		public static final int divider_d1d1d1 = 2131230872;
		public static final int divider_dotted_line = 2131230873;
		public static final int divider_e3 = 2131230874;
		public static final int divider_ef = 2131230875;
		public static final int down = 2131230876;
		public static final int eat_normal = 2131230877;
		public static final int eat_pressed = 2131230878;
		public static final int goin_icon = 2131230879;
		public static final int ic_arrow_drop_down_grey_999_36dp = 2131230880;
		public static final int ic_back = 2131230881;
		public static final int ic_bluetooth_device_connected = 2131230882;
		public static final int ic_bluetooth_off = 2131230883;
		public static final int ic_close = 2131230884;
		public static final int ic_edit = 2131230885;
		public static final int ic_edit_black = 2131230886;
		public static final int ic_edit_client_name = 2131230887;
		public static final int ic_exchange = 2131230888;
		/**
		 * Fields are sorted by name in character-code order, which is why values follow name
		 * order: ic_home at 2131230889 comes right after ic_exchange at 2131230888. Adding a name
		 * in the middle shifts every later value up by one and changes what compiled callers would
		 * need.
		 */
		public static final int ic_home = 2131230889;
		public static final int ic_menu_camera = 2131230890;
		public static final int ic_menu_gallery = 2131230891;
		public static final int ic_menu_manage = 2131230892;
		public static final int ic_menu_send = 2131230893;
		public static final int ic_menu_share = 2131230894;
		public static final int ic_menu_slideshow = 2131230895;
		public static final int ic_point = 2131230896;
		public static final int ic_relate_seat = 2131230897;
		public static final int ic_setting = 2131230898;
		public static final int ic_settings_black_24dp = 2131230899;
		public static final int ic_tv = 2131230900;
		public static final int ic_warning = 2131230901;
		/**
		 * The seven icon1_ to icon7_ names sort ahead of icon_round_close because the digits 1 to
		 * 7 have lower character codes than the underscore. So icon7_feedback at 2131230908
		 * directly precedes icon_round_close at 2131230909.
		 */
		public static final int icon1_wait = 2131230902;
		public static final int icon2_count = 2131230903;
		public static final int icon3_print = 2131230904;
		public static final int icon4_table = 2131230905;
		public static final int icon5_tip = 2131230906;
		public static final int icon6_common = 2131230907;
		public static final int icon7_feedback = 2131230908;
		public static final int icon_round_close = 2131230909;
		public static final int icon_setting = 2131230910;
		public static final int icon_shop = 2131230911;
		public static final int icon_shop_dim = 2131230912;
		public static final int isb_indicator_rounded_corners = 2131230913;
		public static final int isb_indicator_square_corners = 2131230914;
		/**
		 * This field at 2131230915 falls between the isb_ fields and login_bg because names are
		 * compared one character at a time: i before l, then li before lo.
		 */
		public static final int line = 2131230915;
		public static final int login_bg = 2131230916;
		public static final int login_bg_port = 2131230917;
		public static final int login_icon = 2131230918;
		public static final int meituan = 2131230919;
		public static final int navigation_empty_icon = 2131230920;
		public static final int nopic = 2131230921;
		/**
		 * The notification_ entries are eleven fields from 2131230922 to 2131230932. They include
		 * nested variants such as notification_bg, notification_bg_low and
		 * notification_bg_low_normal, and character-code ordering places each shorter name
		 * directly before its longer extensions.
		 */
		public static final int notification_action_background = 2131230922;
		public static final int notification_bg = 2131230923;
		public static final int notification_bg_low = 2131230924;
		public static final int notification_bg_low_normal = 2131230925;
		public static final int notification_bg_low_pressed = 2131230926;
		public static final int notification_bg_normal = 2131230927;
		public static final int notification_bg_normal_pressed = 2131230928;
		public static final int notification_icon_background = 2131230929;
		public static final int notification_template_icon_bg = 2131230930;
		public static final int notification_template_icon_low_bg = 2131230931;
		public static final int notification_tile_bg = 2131230932;
		public static final int notify_panel_notification_icon_bg = 2131230933;
		public static final int pass_normal = 2131230934;
		public static final int pass_pressed = 2131230935;
		public static final int play_icon = 2131230936;
		public static final int play_icon_port = 2131230937;
		public static final int reduce_icon = 2131230938;
		public static final int refresh = 2131230939;
		public static final int return_icon = 2131230940;
		public static final int right_icon = 2131230941;
		public static final int search = 2131230942;
		public static final int search_icon = 2131230943;
		/**
		 * The selector_ group spans thirty fields, 2131230944 to 2131230973. Shorter names sort
		 * before their suffixed forms, so selector_btn_gray precedes selector_btn_gray_corner,
		 * which precedes selector_btn_gray_corner_r16.
		 */
		public static final int selector_btn_gray = 2131230944;
		public static final int selector_btn_gray_corner = 2131230945;
		public static final int selector_btn_gray_corner_r16 = 2131230946;
		public static final int selector_btn_gray_inner_r6 = 2131230947;
		public static final int selector_btn_gray_r6 = 2131230948;
		public static final int selector_btn_gray_round = 2131230949;
		public static final int selector_btn_green_conner = 2131230950;
		public static final int selector_btn_red = 2131230951;
		public static final int selector_btn_red_corner = 2131230952;
		public static final int selector_btn_red_round = 2131230953;
		public static final int selector_btn_table = 2131230954;
		public static final int selector_call = 2131230955;
		public static final int selector_cancel = 2131230956;
		public static final int selector_change_people = 2131230957;
		public static final int selector_corner_left = 2131230958;
		public static final int selector_corner_right = 2131230959;
		public static final int selector_del = 2131230960;
		public static final int selector_eat = 2131230961;
		public static final int selector_edit_bg = 2131230962;
		public static final int selector_item_label = 2131230963;
		public static final int selector_pass = 2131230964;
		public static final int selector_rectangle = 2131230965;
		public static final int selector_round_border = 2131230966;
		public static final int selector_round_green = 2131230967;
		public static final int selector_round_green_text = 2131230968;
		public static final int selector_seat_bg = 2131230969;
		public static final int selector_setting_menu_bg = 2131230970;
		public static final int selector_switch = 2131230971;
		public static final int selector_tab_list = 2131230972;
		public static final int selector_upload = 2131230973;
		public static final int setting_icon = 2131230974;
		/**
		 * The shape_ group holds 35 fields, 2131230975 to 2131231009. Several come as _normal and
		 * _pressed or _normal and _selected pairs on adjacent values, such as
		 * shape_btn_gray_normal at 2131230976 and shape_btn_gray_pressed at 2131230977.
		 */
		public static final int shape_bottom_corner = 2131230975;
		public static final int shape_btn_gray_normal = 2131230976;
		public static final int shape_btn_gray_pressed = 2131230977;
		public static final int shape_btn_red_normal = 2131230978;
		public static final int shape_btn_red_pressed = 2131230979;
		public static final int shape_check_bg = 2131230980;
		public static final int shape_color_bg = 2131230981;
		public static final int shape_corner = 2131230982;
		public static final int shape_corner_left_normal = 2131230983;
		public static final int shape_corner_left_selected = 2131230984;
		public static final int shape_corner_red = 2131230985;
		public static final int shape_corner_right_normal = 2131230986;
		public static final int shape_corner_right_selected = 2131230987;
		public static final int shape_edit_white = 2131230988;
		public static final int shape_et_border = 2131230989;
		public static final int shape_et_normal = 2131230990;
		public static final int shape_et_phone = 2131230991;
		public static final int shape_get_table = 2131230992;
		public static final int shape_login_edit = 2131230993;
		public static final int shape_radius50_dd = 2131230994;
		public static final int shape_red = 2131230995;
		public static final int shape_round_border = 2131230996;
		public static final int shape_round_border_focus = 2131230997;
		public static final int shape_round_green_focus = 2131230998;
		public static final int shape_round_green_normal = 2131230999;
		public static final int shape_round_pink = 2131231000;
		public static final int shape_search_bg = 2131231001;
		public static final int shape_table_port = 2131231002;
		public static final int shape_top_corner = 2131231003;
		public static final int shape_top_right_edit = 2131231004;
		public static final int shape_top_right_title = 2131231005;
		public static final int shape_top_table_normal = 2131231006;
		public static final int shape_top_table_pressed = 2131231007;
		public static final int shape_trans_corner = 2131231008;
		public static final int shape_vip_bg = 2131231009;
		public static final int side_nav_bar = 2131231010;
		public static final int success_icon = 2131231011;
		public static final int switch_off = 2131231012;
		public static final int switch_on = 2131231013;
		public static final int thumb = 2131231014;
		public static final int tip_circle = 2131231015;
		public static final int tip_ellipse = 2131231016;
		public static final int tishi = 2131231017;
		public static final int tishishuoming = 2131231018;
		public static final int tooltip_frame_dark = 2131231019;
		public static final int tooltip_frame_light = 2131231020;
		public static final int up = 2131231021;
		public static final int upload_default = 2131231022;
		public static final int upload_pressed = 2131231023;
		public static final int vip_icon = 2131231024;
		/**
		 * This final field ends the sequence at 2131231025, which equals 2131230726 + 299 and
		 * confirms that the 300 entries run without a gap. The next value in the same pattern
		 * would be 2131231026.
		 */
		public static final int wetchat = 2131231025;

}
