package in.dalvino.teppanyaki;

public final class R {
/**
 * Assigned in the static block below instead of at declaration, so they are not compile-time
 * constants. Other classes read them at run time rather than inlining the value, and they cannot
 * serve as switch case labels.
 */
public static final class anim {
		public static final int ebpay_account_collapse_anim = 0x7f040000;
		public static final int ebpay_account_expand_anim = 0x7f040001;
		public static final int ebpay_activity_fade_in = 0x7f040002;
		public static final int ebpay_activity_fade_out = 0x7f040003;
		public static final int ebpay_order_info_collapse_anim = 0x7f040004;
		public static final int ebpay_order_info_expand_anim = 0x7f040005;
		public static final int ebpay_progressbar = 0x7f040006;
		public static final int ebpay_slide_from_top = 0x7f040007;
		public static final int ebpay_starting = 0x7f040008;
		public static final int ebpay_wait_loading = 0x7f040009;
		public static final int sapi_cycle_interpolator = 0x7f04000a;
		public static final int teppanyaki_anim_back;
		public static final int teppanyaki_anim_font;
		public static final int zsht_loading = 0x7f040022;

		static {
			teppanyaki_anim_back = 0x7f04000b;
			teppanyaki_anim_font = 0x7f04000c;
		}
	}
/**
 * Field order does not follow ID order. For example, ebpay_who is 0x7f060001 and ebpay_type is
 * 0x7f060002.
 */
public static final class array {
		public static final int aipay_charge_values = 0x7f060000;
		public static final int ebpay_fast_type = 0x7f060004;
		public static final int ebpay_identity_type = 0x7f060003;
		public static final int ebpay_month = 0x7f060005;
		public static final int ebpay_type = 0x7f060002;
		public static final int ebpay_who = 0x7f060001;
	}
/**
 * Every color ID here has package byte 0x7f and type byte 0x07, followed by a 16-bit entry index.
 * For example, 0x7f070004 is entry 4.
 */
public static final class color {
		public static final int aipay_6c = 0x7f070004;
		public static final int aipay_e4e4e4 = 0x7f070005;
		public static final int aipay_gray = 0x7f070000;
		public static final int aipay_order_bg = 0x7f070003;
		public static final int aipay_text_555555 = 0x7f07000a;
		public static final int aipay_text_6992d7 = 0x7f070009;
		public static final int aipay_text_aaaaaa = 0x7f07000b;
		public static final int aipay_text_black = 0x7f070007;
		public static final int aipay_text_gray = 0x7f070008;
		public static final int aipay_text_orange = 0x7f070006;
		public static final int aipay_transparent = 0x7f070002;
		public static final int aipay_white = 0x7f070001;
		/**
		 * Fields are sorted by name, not by ID. A new entry index must therefore be checked
		 * against every value in the class, not only its neighbours. Two fields sharing one ID
		 * would resolve to the same resource.
		 */
		public static final int ebpay_6a = 0x7f07001b;
		public static final int ebpay_6c = 0x7f07001a;
		public static final int ebpay_bg_error_red = 0x7f070010;
		public static final int ebpay_black = 0x7f070013;
		public static final int ebpay_black_transparent = 0x7f07000c;
		public static final int ebpay_blue = 0x7f07001d;
		public static final int ebpay_color_333333 = 0x7f07001f;
		public static final int ebpay_color_eaeaea = 0x7f070020;
		public static final int ebpay_darkorange = 0x7f07000f;
		public static final int ebpay_edit_text_color = 0x7f070030;
		public static final int ebpay_gray = 0x7f070014;
		public static final int ebpay_item_pressed = 0x7f070019;
		public static final int ebpay_light_gray = 0x7f07000e;
		public static final int ebpay_line_gray = 0x7f070011;
		public static final int ebpay_list_ffe09f = 0x7f07001c;
		public static final int ebpay_order_bg = 0x7f070018;
		public static final int ebpay_red = 0x7f070015;
		public static final int ebpay_scroll_bar = 0x7f07001e;
		public static final int ebpay_select_login = 0x7f070027;
		public static final int ebpay_t_blue = 0x7f070021;
		public static final int ebpay_t_cyan = 0x7f070026;
		public static final int ebpay_t_green = 0x7f070025;
		public static final int ebpay_t_orange = 0x7f070023;
		public static final int ebpay_t_purple = 0x7f070022;
		public static final int ebpay_t_yellow = 0x7f070024;
		public static final int ebpay_text_333333 = 0x7f070028;
		public static final int ebpay_text_5fbbd4 = 0x7f07002e;
		public static final int ebpay_text_6992d7 = 0x7f070029;
		public static final int ebpay_text_999999 = 0x7f07002a;
		public static final int ebpay_text_c7c7c7 = 0x7f07002c;
		public static final int ebpay_text_d9d9d9 = 0x7f07002b;
		public static final int ebpay_text_ff7800 = 0x7f07002d;
		public static final int ebpay_text_pressed_color = 0x7f07002f;
		public static final int ebpay_translucent_background = 0x7f070017;
		public static final int ebpay_transparent = 0x7f070016;
		public static final int ebpay_white = 0x7f070012;
		public static final int ebpay_white_half_trans = 0x7f07000d;
		public static final int linkpay_backgroundblack = 0x7f070032;
		public static final int linkpay_backgroundgray = 0x7f070031;
		public static final int linkpay_textcolorwhite = 0x7f070033;
	}
/**
 * Dimension IDs all use type byte 0x09. A number in a name such as ebpay_dimen_10dp is part of the
 * name only; the int holds an ID, and the size lives in the resource it points to.
 */
public static final class dimen {
		public static final int aipay_dimen_60dp = 0x7f090001;
		public static final int aipay_dimen_85dp = 0x7f090000;
		public static final int aipay_white_line_height = 0x7f090002;
		public static final int ebpay_bt_height = 0x7f090010;
		public static final int ebpay_dialog_title_heigth = 0x7f090013;
		public static final int ebpay_dialog_width = 0x7f090014;
		public static final int ebpay_dimen_10dp = 0x7f09000b;
		public static final int ebpay_dimen_1dp = 0x7f09000a;
		public static final int ebpay_dimen_20dp = 0x7f09000c;
		public static final int ebpay_dimen_30dp = 0x7f09000d;
		public static final int ebpay_dimen_60dp = 0x7f09000e;
		public static final int ebpay_dimen_85dp = 0x7f09000f;
		public static final int ebpay_fast_max_width = 0x7f09001d;
		public static final int ebpay_histroy_item_height = 0x7f09001e;
		public static final int ebpay_key_height = 0x7f09001c;
		/**
		 * Across this class every entry index from 0 to 0x1e is used exactly once.
		 */
		public static final int ebpay_line_height = 0x7f090003;
		public static final int ebpay_line_margin_10 = 0x7f090007;
		public static final int ebpay_line_margin_15 = 0x7f090008;
		public static final int ebpay_line_margin_16 = 0x7f090006;
		public static final int ebpay_line_margin_18 = 0x7f090005;
		public static final int ebpay_line_margin_20 = 0x7f090004;
		public static final int ebpay_order_height = 0x7f090015;
		public static final int ebpay_text_size_13 = 0x7f09001b;
		public static final int ebpay_text_size_15 = 0x7f09001a;
		public static final int ebpay_text_size_16 = 0x7f090019;
		public static final int ebpay_text_size_18 = 0x7f090018;
		public static final int ebpay_text_size_20 = 0x7f090017;
		public static final int ebpay_text_size_25 = 0x7f090016;
		public static final int ebpay_title_heigth = 0x7f090009;
		public static final int ebpay_white_line_height = 0x7f090011;
		public static final int ebpay_white_line_small_height = 0x7f090012;
	}
/**
 * Holds one int ID per drawable resource. Code passes these IDs to calls such as
 * Resources.getDrawable or ImageView.setImageResource instead of naming image files. Every field
 * is a static final int with a constant initializer, so javac copies the number into each class
 * that reads it. Changing a value here has no effect on callers that are already compiled until
 * they are rebuilt. A value that no longer matches the packaged resource table makes those lookups
 * throw Resources.NotFoundException, or resolve to another entry.
 */
public static final class drawable
{
  /**
   * IDs follow the 0xPPTTEEEE layout. 2130837504 is 0x7F020000: 0x7F is the application package,
   * 0x02 is the type byte shared by every field in this class, and the low 16 bits are the entry
   * index, here 0. The names are in sorted order and the indices rise with them. The last field,
   * zsht_title_image at 2130838181, is 0x7F0202A5, entry 677.
   */
  public static final int aipay_arrow_collapse_order = 2130837504;
  public static final int aipay_arrow_expand_order = 2130837505;
  public static final int aipay_bfb_nor = 2130837506;
  public static final int aipay_bfb_pre = 2130837507;
  public static final int aipay_bg_confrim_selector = 2130837508;
  public static final int aipay_bg_del_selector = 2130837509;
  public static final int aipay_broken_line = 2130837510;
  public static final int aipay_bt_confirm_bg_normal = 2130837511;
  public static final int aipay_bt_confirm_bg_pressed = 2130837512;
  public static final int aipay_bt_disable = 2130837513;
  public static final int aipay_bt_wt_disable = 2130837514;
  public static final int aipay_bt_wt_normal = 2130837515;
  public static final int aipay_bt_wt_pressed = 2130837516;
  public static final int aipay_bt_wt_selector = 2130837517;
  public static final int aipay_btn_close_normal = 2130837518;
  public static final int aipay_btn_close_pressed = 2130837519;
  public static final int aipay_btn_confirm_bg = 2130837520;
  public static final int aipay_btn_confirm_nor = 2130837521;
  public static final int aipay_btn_confirm_pre = 2130837522;
  public static final int aipay_btn_pay = 2130837523;
  public static final int aipay_charge_value_bg = 2130837524;
  public static final int aipay_charge_value_checked = 2130837525;
  public static final int aipay_charge_value_nor = 2130837526;
  public static final int aipay_circular_bg = 2130837527;
  public static final int aipay_circular_bg2 = 2130837528;
  public static final int aipay_credit_nor = 2130837529;
  public static final int aipay_credit_pre = 2130837530;
  public static final int aipay_debit_nor = 2130837531;
  public static final int aipay_debit_pre = 2130837532;
  public static final int aipay_del_hover = 2130837533;
  public static final int aipay_del_normal = 2130837534;
  public static final int aipay_discount = 2130837535;
  public static final int aipay_edit_text_view_bg = 2130837536;
  public static final int aipay_game_nor = 2130837537;
  public static final int aipay_game_pre = 2130837538;
  public static final int aipay_h_line = 2130837539;
  public static final int aipay_ic_logo = 2130837540;
  public static final int aipay_input_box = 2130837541;
  public static final int aipay_item_guide = 2130837542;
  public static final int aipay_loading = 2130837543;
  public static final int aipay_loading_img = 2130837544;
  public static final int aipay_more_type_nor = 2130837545;
  public static final int aipay_more_type_pre = 2130837546;
  public static final int aipay_one_key_close = 2130837547;
  public static final int aipay_order_bg = 2130837548;
  public static final int aipay_order_bottom_line = 2130837549;
  public static final int aipay_pay_type_bfb_bg = 2130837550;
  public static final int aipay_pay_type_credit_bg = 2130837551;
  public static final int aipay_pay_type_debit_bg = 2130837552;
  public static final int aipay_pay_type_game_bg = 2130837553;
  public static final int aipay_pay_type_item_bg = 2130837554;
  public static final int aipay_pay_type_more_bg = 2130837555;
  public static final int aipay_pay_type_phone_bg = 2130837556;
  public static final int aipay_pay_type_sms_bg = 2130837557;
  public static final int aipay_pay_type_v_bg = 2130837558;
  public static final int aipay_pay_type_yl_bg = 2130837559;
  public static final int aipay_pay_type_zfb_bg = 2130837560;
  public static final int aipay_phone_nor = 2130837561;
  public static final int aipay_phone_pre = 2130837562;
  public static final int aipay_round_bottom = 2130837563;
  public static final int aipay_round_title_top = 2130837564;
  public static final int aipay_sms_nor = 2130837565;
  public static final int aipay_sms_pre = 2130837566;
  public static final int aipay_title_back_nomal = 2130837567;
  public static final int aipay_title_back_selected = 2130837568;
  public static final int aipay_title_back_selector = 2130837569;
  public static final int aipay_title_bar_bg = 2130837570;
  public static final int aipay_title_v_line = 2130837571;
  public static final int aipay_user_icon = 2130837572;
  public static final int aipay_v_line = 2130837573;
  public static final int aipay_v_nor = 2130837574;
  public static final int aipay_v_pre = 2130837575;
  public static final int aipay_v_store = 2130837576;
  public static final int aipay_v_store_btn_bg = 2130837577;
  public static final int aipay_yl_nor = 2130837578;
  public static final int aipay_yl_pre = 2130837579;
  public static final int aipay_zfb_nor = 2130837580;
  public static final int aipay_zfb_pre = 2130837581;
  public static final int aipay_zhifubao = 2130837582;
  /**
   * Fields without a shared prefix sit between the prefixed groups only because of sort order. A
   * prefix group is therefore not a reserved range, and its first and last IDs say nothing about
   * the group that follows.
   */
  public static final int anniu1 = 2130837583;
  public static final int anniu4 = 2130837584;
  public static final int back_btn = 2130837585;
  public static final int circle_bg = 2130837586;
  public static final int ctlog = 2130837587;
  public static final int ctlog2 = 2130837588;
  /**
   * Many ebpay_ names match aipay_ names, such as arrow_collapse_order, bt_wt_selector and
   * title_back_nomal, but each carries its own ID. Swapping the prefix in calling code selects a
   * different resource entry, not an alias.
   */
  public static final int ebpay_account_icon = 2130837589;
  public static final int ebpay_app_bg = 2130837590;
  public static final int ebpay_arrow_collapse_order = 2130837591;
  public static final int ebpay_arrow_expand_order = 2130837592;
  public static final int ebpay_bg_account = 2130837593;
  public static final int ebpay_bg_back_shell = 2130837594;
  public static final int ebpay_bg_back_sheller_normal = 2130837595;
  public static final int ebpay_bg_back_sheller_pressed = 2130837596;
  public static final int ebpay_bg_check_box = 2130837597;
  public static final int ebpay_bg_check_box_seletor = 2130837598;
  public static final int ebpay_bg_checkbox_seletor = 2130837599;
  public static final int ebpay_bg_clear_selector = 2130837600;
  public static final int ebpay_bg_confrim_selector = 2130837601;
  public static final int ebpay_bg_del_selector = 2130837602;
  public static final int ebpay_bg_dialog_btn = 2130837603;
  public static final int ebpay_bg_edit_seletor = 2130837604;
  public static final int ebpay_bg_focus_left = 2130837605;
  public static final int ebpay_bg_focus_right = 2130837606;
  public static final int ebpay_bg_histroy = 2130837607;
  public static final int ebpay_bg_item_area = 2130837608;
  public static final int ebpay_bg_item_selected = 2130837609;
  public static final int ebpay_bg_login = 2130837610;
  public static final int ebpay_bg_pass_seletor = 2130837611;
  public static final int ebpay_bg_pay_result = 2130837612;
  public static final int ebpay_bg_repay_pressed = 2130837613;
  public static final int ebpay_bg_round_area = 2130837614;
  public static final int ebpay_bg_send_sms = 2130837615;
  public static final int ebpay_bg_send_sms_disabled = 2130837616;
  public static final int ebpay_bg_send_sms_normal = 2130837617;
  public static final int ebpay_bg_send_sms_pressed = 2130837618;
  public static final int ebpay_bg_title_login = 2130837619;
  public static final int ebpay_broken_line = 2130837620;
  public static final int ebpay_bt_confirm_bg_normal = 2130837621;
  public static final int ebpay_bt_confirm_bg_pressed = 2130837622;
  public static final int ebpay_bt_disable = 2130837623;
  public static final int ebpay_bt_wt_disable = 2130837624;
  public static final int ebpay_bt_wt_normal = 2130837625;
  public static final int ebpay_bt_wt_pressed = 2130837626;
  public static final int ebpay_bt_wt_selector = 2130837627;
  public static final int ebpay_circular_bg1 = 2130837628;
  public static final int ebpay_circular_hibg = 2130837629;
  public static final int ebpay_clear_normal = 2130837630;
  public static final int ebpay_clear_pressed = 2130837631;
  public static final int ebpay_date_btn_bg = 2130837632;
  public static final int ebpay_date_btn_nomal = 2130837633;
  public static final int ebpay_date_btn_press = 2130837634;
  public static final int ebpay_date_dialog_bg = 2130837635;
  public static final int ebpay_date_view_middle = 2130837636;
  public static final int ebpay_date_view_tail = 2130837637;
  public static final int ebpay_date_view_top = 2130837638;
  public static final int ebpay_del_hover = 2130837639;
  public static final int ebpay_del_normal = 2130837640;
  public static final int ebpay_dialog_bg = 2130837641;
  public static final int ebpay_edit_text_view_bg = 2130837642;
  public static final int ebpay_guide_icon = 2130837643;
  public static final int ebpay_histroy_line = 2130837644;
  public static final int ebpay_ic_add_card = 2130837645;
  public static final int ebpay_ic_airplane = 2130837646;
  public static final int ebpay_ic_airplane_gray = 2130837647;
  public static final int ebpay_ic_airplane_white = 2130837648;
  public static final int ebpay_ic_baidu = 2130837649;
  public static final int ebpay_ic_bank = 2130837650;
  public static final int ebpay_ic_cvv2 = 2130837651;
  public static final int ebpay_ic_identity = 2130837652;
  public static final int ebpay_ic_launcher = 2130837653;
  public static final int ebpay_ic_logo = 2130837654;
  public static final int ebpay_ic_mobile = 2130837655;
  public static final int ebpay_ic_more_right = 2130837656;
  public static final int ebpay_ic_people = 2130837657;
  public static final int ebpay_ic_pwd = 2130837658;
  public static final int ebpay_ic_tanhao = 2130837659;
  public static final int ebpay_ic_valid_date = 2130837660;
  /**
   * The four wait_loading frames are consecutive, 2130837661 to 2130837664, and welcome_0 to
   * welcome_4 follow directly at 2130837665 to 2130837669. Stepping past the fourth frame lands on
   * a welcome image, not back on the first frame.
   */
  public static final int ebpay_ic_wait_loading1 = 2130837661;
  public static final int ebpay_ic_wait_loading2 = 2130837662;
  public static final int ebpay_ic_wait_loading3 = 2130837663;
  public static final int ebpay_ic_wait_loading4 = 2130837664;
  public static final int ebpay_ic_welcome_0 = 2130837665;
  public static final int ebpay_ic_welcome_1 = 2130837666;
  public static final int ebpay_ic_welcome_2 = 2130837667;
  public static final int ebpay_ic_welcome_3 = 2130837668;
  public static final int ebpay_ic_welcome_4 = 2130837669;
  public static final int ebpay_icon_qq = 2130837670;
  public static final int ebpay_icon_renren = 2130837671;
  public static final int ebpay_icon_sina = 2130837672;
  public static final int ebpay_item_area_nr = 2130837673;
  public static final int ebpay_item_area_pr = 2130837674;
  public static final int ebpay_item_checked_guide = 2130837675;
  public static final int ebpay_item_guide = 2130837676;
  public static final int ebpay_list_selector = 2130837677;
  public static final int ebpay_loading = 2130837678;
  public static final int ebpay_loading_img = 2130837679;
  public static final int ebpay_login_btn_normal = 2130837680;
  public static final int ebpay_login_btn_press = 2130837681;
  public static final int ebpay_login_selector = 2130837682;
  public static final int ebpay_logintype_down = 2130837683;
  public static final int ebpay_logintype_up = 2130837684;
  public static final int ebpay_order_bottom_drawable = 2130837685;
  public static final int ebpay_pay_mode_credit = 2130837686;
  public static final int ebpay_pay_mode_game = 2130837687;
  public static final int ebpay_pay_mode_phone = 2130837688;
  public static final int ebpay_pay_mode_sms = 2130837689;
  public static final int ebpay_pay_mode_surplus = 2130837690;
  public static final int ebpay_pay_result_fail = 2130837691;
  public static final int ebpay_pay_result_ok = 2130837692;
  public static final int ebpay_process = 2130837693;
  public static final int ebpay_reg_btn_normal = 2130837694;
  public static final int ebpay_reg_btn_press = 2130837695;
  public static final int ebpay_reg_selector = 2130837696;
  public static final int ebpay_reg_tip = 2130837697;
  public static final int ebpay_reg_title_btn_back_normal = 2130837698;
  public static final int ebpay_result_bg = 2130837699;
  public static final int ebpay_result_fail_pressed_left = 2130837700;
  public static final int ebpay_result_fail_pressed_right = 2130837701;
  public static final int ebpay_round_area_nr = 2130837702;
  public static final int ebpay_round_area_pr = 2130837703;
  public static final int ebpay_round_title_bottom = 2130837704;
  public static final int ebpay_round_title_top = 2130837705;
  public static final int ebpay_sanjiao = 2130837706;
  public static final int ebpay_shape_line = 2130837707;
  public static final int ebpay_shape_line_fill_gray = 2130837708;
  public static final int ebpay_shape_line_gray = 2130837709;
  public static final int ebpay_shape_rect_blue = 2130837710;
  public static final int ebpay_shape_rect_fill_blue = 2130837711;
  public static final int ebpay_shape_rect_red = 2130837712;
  public static final int ebpay_shape_rect_red_gray = 2130837713;
  public static final int ebpay_shape_scrollbar = 2130837714;
  public static final int ebpay_spinner = 2130837715;
  public static final int ebpay_third_bg = 2130837716;
  public static final int ebpay_title_back_nomal = 2130837717;
  public static final int ebpay_title_back_selected = 2130837718;
  public static final int ebpay_title_back_selector = 2130837719;
  public static final int ebpay_title_bar_bg = 2130837720;
  public static final int ebpay_title_btn_pressed = 2130837721;
  public static final int ebpay_title_btn_selector = 2130837722;
  public static final int ebpay_title_line = 2130837723;
  public static final int ebpay_title_v_line = 2130837724;
  public static final int ebpay_user_arror_down = 2130837725;
  public static final int ebpay_user_arror_up = 2130837726;
  public static final int ebpay_wheel_bg = 2130837727;
  public static final int ebpay_wheel_val = 2130837728;
  public static final int failed = 2130837729;
  public static final int geti = 2130837730;
  public static final int getis = 2130837731;
  public static final int head = 2130837732;
  public static final int ic_launcher = 2130837733;
  public static final int ic_preference_first_normal = 2130837734;
  public static final int ic_preference_first_pressed = 2130837735;
  public static final int ic_preference_last_normal = 2130837736;
  public static final int ic_preference_last_pressed = 2130837737;
  public static final int ic_preference_normal = 2130837738;
  public static final int ic_preference_pressed = 2130837739;
  public static final int ic_preference_single_normal = 2130837740;
  public static final int ic_preference_single_pressed = 2130837741;
  public static final int icons_360 = 2130837742;
  public static final int icons_91 = 2130837743;
  public static final int icons_alipays = 2130837744;
  public static final int icons_baidu = 2130837745;
  public static final int icons_calls = 2130837746;
  public static final int icons_cards = 2130837747;
  public static final int icons_cmcc = 2130837748;
  public static final int icons_ct = 2130837749;
  public static final int icons_cu = 2130837750;
  public static final int icons_gfan = 2130837751;
  public static final int icons_zgdx = 2130837752;
  public static final int icons_zglt = 2130837753;
  public static final int icons_zgyd = 2130837754;
  public static final int inputbg = 2130837755;
  /**
   * The numbering has gaps. inputbg is 2130837755 and this field is 2130837757, so 2130837756
   * belongs to no field in this class. Never derive an ID by adding an offset to a neighbouring
   * field; read the field itself.
   */
  public static final int linkpay_back_button = 2130837757;
  public static final int linkpay_back_touch_button = 2130837758;
  public static final int linkpay_backbutton_selector = 2130837759;
  public static final int linkpay_background = 2130837760;
  public static final int linkpay_background_xml = 2130837761;
  public static final int linkpay_button = 2130837762;
  public static final int linkpay_button_touch = 2130837763;
  public static final int linkpay_caifutong = 2130837764;
  public static final int linkpay_checked = 2130837765;
  public static final int linkpay_chenggong = 2130837766;
  public static final int linkpay_chinaunicom_logo = 2130837767;
  public static final int linkpay_cz_btn = 2130837768;
  public static final int linkpay_cz_btn_b = 2130837769;
  public static final int linkpay_four = 2130837770;
  public static final int linkpay_four_b = 2130837771;
  public static final int linkpay_header = 2130837772;
  public static final int linkpay_icon = 2130837773;
  public static final int linkpay_info = 2130837774;
  public static final int linkpay_infoicon = 2130837775;
  public static final int linkpay_lest = 2130837776;
  public static final int linkpay_lest_b = 2130837777;
  public static final int linkpay_line = 2130837778;
  public static final int linkpay_line3 = 2130837779;
  public static final int linkpay_lt_logo_recharge = 2130837780;
  public static final int linkpay_one = 2130837781;
  public static final int linkpay_one_b = 2130837782;
  public static final int linkpay_over = 2130837783;
  public static final int linkpay_paymentbutton_selector = 2130837784;
  public static final int linkpay_radiobutton = 2130837785;
  public static final int linkpay_shape = 2130837786;
  public static final int linkpay_shape_bottom = 2130837787;
  public static final int linkpay_shape_center = 2130837788;
  public static final int linkpay_shape_top = 2130837789;
  public static final int linkpay_shenzhoufu = 2130837790;
  public static final int linkpay_step_left = 2130837791;
  public static final int linkpay_step_main = 2130837792;
  public static final int linkpay_step_right = 2130837793;
  public static final int linkpay_third_btn = 2130837794;
  public static final int linkpay_three = 2130837795;
  public static final int linkpay_three_b = 2130837796;
  public static final int linkpay_title = 2130837797;
  public static final int linkpay_title2 = 2130837798;
  public static final int linkpay_title_bg = 2130837799;
  public static final int linkpay_title_logo = 2130837800;
  public static final int linkpay_two = 2130837801;
  public static final int linkpay_two_b = 2130837802;
  public static final int linkpay_unchecked = 2130837803;
  public static final int linkpay_xuanzhong = 2130837804;
  public static final int linkpay_zhifubao = 2130837805;
  public static final int load = 2130837806;
  public static final int logo50x50 = 2130837807;
  public static final int mall_cheap = 2130837808;
  public static final int mall_hot = 2130837809;
  public static final int mall_line = 2130837810;
  public static final int nd3_banner_logo = 2130837811;
  public static final int racharge_item_drawable_first_btn = 2130837812;
  public static final int racharge_item_drawable_last_btn = 2130837813;
  public static final int racharge_item_drawable_middle_btn = 2130837814;
  public static final int reg_logo = 2130837815;
  public static final int sapi_input_middle = 2130837816;
  public static final int sapi_input_under = 2130837817;
  public static final int success = 2130837818;
  public static final int sym_keyboard_delete = 2130837819;
  public static final int sym_keyboard_done = 2130837820;
  public static final int sym_keyboard_return = 2130837821;
  public static final int sym_keyboard_shift = 2130837822;
  public static final int sym_keyboard_space = 2130837823;
  /**
   * The lv_N and lv_N_1 pairs for N from 1 to 4 are consecutive, 2130837830 to 2130837837. Picking
   * one by arithmetic on teppanyaki_lv_1, such as adding (level - 1) * 2, only holds while no name
   * sorts into that run. Referencing each field by name does not depend on that.
   */
  public static final int teppanyaki_back = 2130837824;
  public static final int teppanyaki_back_down = 2130837825;
  public static final int teppanyaki_buy = 2130837826;
  public static final int teppanyaki_diamond = 2130837827;
  public static final int teppanyaki_drawable_single_btn = 2130837828;
  public static final int teppanyaki_f = 2130837829;
  public static final int teppanyaki_lv_1 = 2130837830;
  public static final int teppanyaki_lv_1_1 = 2130837831;
  public static final int teppanyaki_lv_2 = 2130837832;
  public static final int teppanyaki_lv_2_1 = 2130837833;
  public static final int teppanyaki_lv_3 = 2130837834;
  public static final int teppanyaki_lv_3_1 = 2130837835;
  public static final int teppanyaki_lv_4 = 2130837836;
  public static final int teppanyaki_lv_4_1 = 2130837837;
  public static final int teppanyaki_mall_avatar_d = 2130837838;
  public static final int teppanyaki_mall_body = 2130837839;
  public static final int teppanyaki_mall_buy = 2130837840;
  public static final int teppanyaki_mall_cheap = 2130837841;
  public static final int teppanyaki_mall_close = 2130837842;
  public static final int teppanyaki_mall_close_img_normall = 2130837843;
  public static final int teppanyaki_mall_close_img_press = 2130837844;
  public static final int teppanyaki_mall_close_x = 2130837845;
  public static final int teppanyaki_mall_head = 2130837846;
  public static final int teppanyaki_mall_head_border_img = 2130837847;
  public static final int teppanyaki_mall_head_icons = 2130837848;
  public static final int teppanyaki_mall_head_icons_img = 2130837849;
  public static final int teppanyaki_mall_head_img = 2130837850;
  public static final int teppanyaki_mall_head_tab = 2130837851;
  public static final int teppanyaki_mall_head_tab_checked = 2130837852;
  public static final int teppanyaki_mall_head_tab_unchecked = 2130837853;
  public static final int teppanyaki_mall_hot = 2130837854;
  public static final int teppanyaki_more = 2130837855;
  public static final int teppanyaki_more_down = 2130837856;
  public static final int teppanyaki_score = 2130837857;
  public static final int teppanyaki_single_btn_normal = 2130837858;
  public static final int teppanyaki_single_btn_pressed = 2130837859;
  public static final int teppanyaki_use = 2130837860;
  public static final int title2 = 2130837861;
  public static final int title_bottom_line = 2130837862;
  public static final int toptitle = 2130837863;
  public static final int tstitle = 2130837864;
  /**
   * A larger break falls here. tstitle ends at 2130837864 (entry 360) and this group starts at
   * 2130838014 (entry 510, 0x7F0201FE), leaving 149 indices with no field in this class. A loop
   * over a numeric span of drawable IDs that crosses this point would pass values that name none
   * of these resources.
   */
  public static final int upomp_bypay_btn_big_bg = 2130838014;
  public static final int upomp_bypay_btn_big_bg_click = 2130838015;
  public static final int upomp_bypay_btn_button = 2130838016;
  public static final int upomp_bypay_btn_enter = 2130838017;
  public static final int upomp_bypay_btn_esc = 2130838018;
  public static final int upomp_bypay_btn_esc_bg = 2130838019;
  public static final int upomp_bypay_btn_esc_bg_click = 2130838020;
  public static final int upomp_bypay_btn_letter = 2130838021;
  public static final int upomp_bypay_btn_month = 2130838022;
  public static final int upomp_bypay_btn_newweb = 2130838023;
  public static final int upomp_bypay_btn_number = 2130838024;
  public static final int upomp_bypay_btn_small_bg = 2130838025;
  public static final int upomp_bypay_btn_small_bg_click = 2130838026;
  public static final int upomp_bypay_btn_sub1 = 2130838027;
  public static final int upomp_bypay_btn_sub2 = 2130838028;
  public static final int upomp_bypay_btn_sub3 = 2130838029;
  public static final int upomp_bypay_btn_symbol = 2130838030;
  public static final int upomp_bypay_btn_webv = 2130838031;
  public static final int upomp_bypay_btn_xzm = 2130838032;
  public static final int upomp_bypay_btn_xzm_click = 2130838033;
  public static final int upomp_bypay_btn_year = 2130838034;
  public static final int upomp_bypay_card_btn1 = 2130838035;
  public static final int upomp_bypay_card_btn2 = 2130838036;
  public static final int upomp_bypay_card_btn3 = 2130838037;
  public static final int upomp_bypay_card_btn4 = 2130838038;
  public static final int upomp_bypay_card_btn_1 = 2130838039;
  public static final int upomp_bypay_card_btn_1_on = 2130838040;
  public static final int upomp_bypay_card_btn_1a = 2130838041;
  public static final int upomp_bypay_card_btn_2 = 2130838042;
  public static final int upomp_bypay_card_btn_2_on = 2130838043;
  public static final int upomp_bypay_card_btn_3 = 2130838044;
  public static final int upomp_bypay_card_btn_3_on = 2130838045;
  public static final int upomp_bypay_card_btn_4 = 2130838046;
  public static final int upomp_bypay_card_btn_4_on = 2130838047;
  public static final int upomp_bypay_card_btn_bg = 2130838048;
  public static final int upomp_bypay_card_info_bg = 2130838049;
  public static final int upomp_bypay_card_info_bot = 2130838050;
  public static final int upomp_bypay_card_info_title = 2130838051;
  public static final int upomp_bypay_card_list = 2130838052;
  public static final int upomp_bypay_card_list_bg = 2130838053;
  public static final int upomp_bypay_card_list_bg_click = 2130838054;
  public static final int upomp_bypay_icon_what = 2130838055;
  public static final int upomp_bypay_input_bg = 2130838056;
  public static final int upomp_bypay_input_bg_on = 2130838057;
  public static final int upomp_bypay_input_btn2 = 2130838058;
  public static final int upomp_bypay_input_btn4 = 2130838059;
  public static final int upomp_bypay_input_btn_2 = 2130838060;
  public static final int upomp_bypay_input_btn_2_click = 2130838061;
  public static final int upomp_bypay_input_btn_4 = 2130838062;
  public static final int upomp_bypay_input_btn_4_click = 2130838063;
  public static final int upomp_bypay_input_btn_hq = 2130838064;
  public static final int upomp_bypay_input_btn_hq_click = 2130838065;
  public static final int upomp_bypay_keyboard_bg = 2130838066;
  /**
   * The keyboard images come in default/on and normal/_bg_on pairs with adjacent IDs, but the
   * order within a pair is not uniform. btn1_default precedes btn1_on, while btn_clear, the plain
   * name, precedes both its _default and _on forms. Pick each state by its field, not by adding
   * one.
   */
  public static final int upomp_bypay_keyboard_btn1_default = 2130838067;
  public static final int upomp_bypay_keyboard_btn1_on = 2130838068;
  public static final int upomp_bypay_keyboard_btn_clear = 2130838069;
  public static final int upomp_bypay_keyboard_btn_clear_default = 2130838070;
  public static final int upomp_bypay_keyboard_btn_clear_on = 2130838071;
  public static final int upomp_bypay_keyboard_btn_enter = 2130838072;
  public static final int upomp_bypay_keyboard_btn_enter_default = 2130838073;
  public static final int upomp_bypay_keyboard_btn_enter_on = 2130838074;
  public static final int upomp_bypay_keyboard_btn_l_clear = 2130838075;
  public static final int upomp_bypay_keyboard_fh_bg = 2130838076;
  public static final int upomp_bypay_keyboard_fh_bg_on = 2130838077;
  public static final int upomp_bypay_keyboard_input_bg = 2130838078;
  public static final int upomp_bypay_keyboard_letter_a1 = 2130838079;
  public static final int upomp_bypay_keyboard_letter_a2 = 2130838080;
  public static final int upomp_bypay_keyboard_letter_bg = 2130838081;
  public static final int upomp_bypay_keyboard_letter_bg_on = 2130838082;
  public static final int upomp_bypay_keyboard_letter_clear_bg = 2130838083;
  public static final int upomp_bypay_keyboard_letter_clear_bg_on = 2130838084;
  public static final int upomp_bypay_keyboard_nav_bg = 2130838085;
  public static final int upomp_bypay_keyboard_number_bg = 2130838086;
  public static final int upomp_bypay_keyboard_number_bg_on = 2130838087;
  public static final int upomp_bypay_keyboard_pw_bg = 2130838088;
  public static final int upomp_bypay_loading = 2130838089;
  public static final int upomp_bypay_loading_bg = 2130838090;
  public static final int upomp_bypay_loading_bg2 = 2130838091;
  public static final int upomp_bypay_loading_dialog = 2130838092;
  public static final int upomp_bypay_main_bg = 2130838093;
  public static final int upomp_bypay_member_btn_bg = 2130838094;
  public static final int upomp_bypay_my_checkbox = 2130838095;
  public static final int upomp_bypay_my_radiobutton = 2130838096;
  /**
   * The nav groups are not the same size. nav1 to nav3 each have click, default and on entries,
   * while nav4 has only click and default. Code that assumes three IDs per nav group will run from
   * nav4_default into upomp_bypay_progress.
   */
  public static final int upomp_bypay_nav1_click = 2130838097;
  public static final int upomp_bypay_nav1_default = 2130838098;
  public static final int upomp_bypay_nav1_on = 2130838099;
  public static final int upomp_bypay_nav2_click = 2130838100;
  public static final int upomp_bypay_nav2_default = 2130838101;
  public static final int upomp_bypay_nav2_on = 2130838102;
  public static final int upomp_bypay_nav3_click = 2130838103;
  public static final int upomp_bypay_nav3_default = 2130838104;
  public static final int upomp_bypay_nav3_on = 2130838105;
  public static final int upomp_bypay_nav4_click = 2130838106;
  public static final int upomp_bypay_nav4_default = 2130838107;
  public static final int upomp_bypay_progress = 2130838108;
  public static final int upomp_bypay_progress_init = 2130838109;
  public static final int upomp_bypay_psw_bg = 2130838110;
  public static final int upomp_bypay_select_card_add = 2130838111;
  public static final int upomp_bypay_select_card_bg = 2130838112;
  public static final int upomp_bypay_select_card_default_bg = 2130838113;
  public static final int upomp_bypay_select_card_on_bg = 2130838114;
  public static final int upomp_bypay_select_dx = 2130838115;
  public static final int upomp_bypay_select_dx_on = 2130838116;
  public static final int upomp_bypay_select_month = 2130838117;
  public static final int upomp_bypay_select_month_on = 2130838118;
  public static final int upomp_bypay_select_year = 2130838119;
  public static final int upomp_bypay_select_year_on = 2130838120;
  public static final int upomp_bypay_spinner = 2130838121;
  /**
   * sub10 and sub11 sort ahead of sub1 because the names compare character by character, so their
   * IDs, 2130838122 to 2130838125, come before sub1_click at 2130838126. Numeric order of the
   * suffix does not match ID order.
   */
  public static final int upomp_bypay_sub10_default = 2130838122;
  public static final int upomp_bypay_sub10_on = 2130838123;
  public static final int upomp_bypay_sub11_default = 2130838124;
  public static final int upomp_bypay_sub11_on = 2130838125;
  public static final int upomp_bypay_sub1_click = 2130838126;
  public static final int upomp_bypay_sub1_default = 2130838127;
  public static final int upomp_bypay_sub1_on = 2130838128;
  public static final int upomp_bypay_sub2_click = 2130838129;
  public static final int upomp_bypay_sub2_default = 2130838130;
  public static final int upomp_bypay_sub2_on = 2130838131;
  public static final int upomp_bypay_sub3_click = 2130838132;
  public static final int upomp_bypay_sub3_default = 2130838133;
  public static final int upomp_bypay_sub3_on = 2130838134;
  public static final int upomp_bypay_sub_bg = 2130838135;
  public static final int upomp_bypay_tips3_bg = 2130838136;
  public static final int upomp_bypay_tips3_bot = 2130838137;
  public static final int upomp_bypay_tips3_top1 = 2130838138;
  public static final int upomp_bypay_tips3_top2 = 2130838139;
  public static final int upomp_bypay_tips3_top3 = 2130838140;
  public static final int upomp_bypay_tips_bg = 2130838141;
  public static final int upomp_bypay_tips_bot = 2130838142;
  public static final int upomp_bypay_tips_title = 2130838143;
  public static final int upomp_bypay_title_bg = 2130838144;
  public static final int upomp_bypay_title_logo = 2130838145;
  public static final int upomp_bypay_toast_bg = 2130838146;
  public static final int upomp_bypay_user_title_bg1 = 2130838147;
  public static final int upomp_bypay_user_title_bg2 = 2130838148;
  public static final int upomp_bypay_user_title_icon = 2130838149;
  public static final int upomp_bypay_view_xy = 2130838150;
  public static final int upomp_bypay_xieyi_select_1 = 2130838151;
  public static final int upomp_bypay_xieyi_select_2 = 2130838152;
  public static final int user_img = 2130838153;
  public static final int zsht_authcode_style = 2130838154;
  public static final int zsht_back = 2130838155;
  public static final int zsht_back_pressed = 2130838156;
  public static final int zsht_back_style = 2130838157;
  public static final int zsht_button = 2130838158;
  public static final int zsht_button_pressed = 2130838159;
  public static final int zsht_button_style = 2130838160;
  public static final int zsht_get_authcode_button = 2130838161;
  public static final int zsht_get_authcode_button_pressed = 2130838162;
  public static final int zsht_input = 2130838163;
  public static final int zsht_input_focused = 2130838164;
  public static final int zsht_input_style = 2130838165;
  public static final int zsht_keyboard_background = 2130838166;
  public static final int zsht_keyboard_button = 2130838167;
  public static final int zsht_keyboard_title = 2130838168;
  public static final int zsht_line = 2130838169;
  /**
   * zsht_loading_01 to _07 are consecutive, 2130838170 to 2130838176, and zsht_loading_logo
   * follows at 2130838177. A loop that starts at _01 and takes seven IDs stays within the numbered
   * frames, while an eighth step reaches the logo.
   */
  public static final int zsht_loading_01 = 2130838170;
  public static final int zsht_loading_02 = 2130838171;
  public static final int zsht_loading_03 = 2130838172;
  public static final int zsht_loading_04 = 2130838173;
  public static final int zsht_loading_05 = 2130838174;
  public static final int zsht_loading_06 = 2130838175;
  public static final int zsht_loading_07 = 2130838176;
  public static final int zsht_loading_logo = 2130838177;
  public static final int zsht_order_message = 2130838178;
  public static final int zsht_success = 2130838179;
  public static final int zsht_title = 2130838180;
  public static final int zsht_title_image = 2130838181;
}
public static final class id {
		public static final int btnExit = 0x7f0b0000;
		public static final int commoditylist = 0x7f0b0001;
		public static final int imageIcons = 0x7f0b0002;
		public static final int img_teppanyaki_recharge_icons = 0x7f0b0003;
		public static final int mallviewpager = 0x7f0b0004;
		public static final int radioGroup1 = 0x7f0b0005;
		public static final int radioicons = 0x7f0b0006;
		public static final int radiosprops = 0x7f0b0007;
		public static final int resbuy = 0x7f0b0008;
		public static final int resname = 0x7f0b0009;
		public static final int resoftype = 0x7f0b000a;
		public static final int teppanyaki_activitys_icons = 0x7f0b000b;
		public static final int teppanyaki_activitys_score = 0x7f0b000c;
		public static final int teppanyaki_mall_frame_mall = 0x7f0b000d;
		public static final int teppanyaki_mall_frame_payment = 0x7f0b000e;
		public static final int teppanyaki_payment_no1 = 0x7f0b000f;
		public static final int teppanyaki_recharge_btn = 0x7f0b0010;
		public static final int text_teppanyaki_recharge_detail = 0x7f0b0011;
		public static final int text_teppanyaki_recharge_title = 0x7f0b0012;
		public static final int txtNeedMoney = 0x7f0b0013;
		public static final int txtUdiamond = 0x7f0b0014;
		public static final int txtUname = 0x7f0b0015;
		public static final int txtUscore = 0x7f0b0016;
		public static final int txt_cardno = 0x7f0b0017;
		public static final int txt_cardpwd = 0x7f0b0018;
		public static final int webview = 0x7f0b0019;
	}
/**
 * Layout IDs all use type byte 0x03. Each value is an ID for inflating or setting content, not the
 * layout itself.
 */
public static final class layout {
		public static final int aipay_base_dialog_view = 0x7f030000;
		public static final int aipay_charge_face = 0x7f030001;
		public static final int aipay_charge_hub = 0x7f030002;
		public static final int aipay_comfirm_dialog_view = 0x7f030003;
		public static final int aipay_loading_dialog = 0x7f030004;
		public static final int aipay_login_loading_dialog = 0x7f030005;
		public static final int aipay_no_card_pay = 0x7f030006;
		public static final int aipay_one_key_pay = 0x7f030007;
		public static final int aipay_one_key_tip_layout = 0x7f030008;
		public static final int aipay_order_info_h = 0x7f030009;
		public static final int aipay_order_info_v = 0x7f03000a;
		public static final int aipay_pay_hub_h = 0x7f03000b;
		public static final int aipay_pay_hub_v = 0x7f03000c;
		public static final int aipay_pay_type_item_h = 0x7f03000d;
		public static final int aipay_pay_type_item_v = 0x7f03000e;
		public static final int aipay_select_item = 0x7f03000f;
		public static final int aipay_sms_pay = 0x7f030010;
		public static final int aipay_sms_pay_item = 0x7f030011;
		public static final int aipay_title_bar = 0x7f030012;
		public static final int aipay_user_center = 0x7f030013;
		public static final int aipay_web_load_view = 0x7f030014;
		public static final int ctestore_title = 0x7f030016;
		public static final int ctestore_title2 = 0x7f030017;
		public static final int ebpay_activity_welcome = 0x7f030018;
		public static final int ebpay_banklist_item = 0x7f030019;
		public static final int ebpay_dynamic_login = 0x7f03001a;
		public static final int ebpay_item_account = 0x7f03001b;
		public static final int ebpay_laout_sample_login = 0x7f03001c;
		public static final int ebpay_layout_abstract_pay = 0x7f03001d;
		public static final int ebpay_layout_bind_credit = 0x7f03001e;
		public static final int ebpay_layout_bind_debit_first = 0x7f03001f;
		public static final int ebpay_layout_bind_debit_second = 0x7f030020;
		public static final int ebpay_layout_bind_fast_first = 0x7f030021;
		public static final int ebpay_layout_bind_fast_second = 0x7f030022;
		public static final int ebpay_layout_blank_pay_layout = 0x7f030023;
		public static final int ebpay_layout_bond_card_list_view = 0x7f030024;
		public static final int ebpay_layout_bond_card_pay = 0x7f030025;
		public static final int ebpay_layout_credit_item = 0x7f030026;
		public static final int ebpay_layout_credits = 0x7f030027;
		public static final int ebpay_layout_date_view = 0x7f030028;
		public static final int ebpay_layout_dialog_base = 0x7f030029;
		public static final int ebpay_layout_fill_userinfo = 0x7f03002a;
		public static final int ebpay_layout_list_dialog = 0x7f03002b;
		public static final int ebpay_layout_list_dialog_item = 0x7f03002c;
		public static final int ebpay_layout_loading_dialog = 0x7f03002d;
		public static final int ebpay_layout_no_card_pay = 0x7f03002e;
		public static final int ebpay_layout_pay_result = 0x7f03002f;
		public static final int ebpay_layout_sapi_dialog_loading = 0x7f030030;
		public static final int ebpay_layout_set_pay_pwd = 0x7f030031;
		public static final int ebpay_layout_surplus_pay = 0x7f030032;
		public static final int ebpay_layout_webview = 0x7f030033;
		public static final int ebpay_list_item_add_bond_card = 0x7f030034;
		public static final int ebpay_list_item_bond_card = 0x7f030035;
		public static final int ebpay_list_item_deposit = 0x7f030036;
		public static final int ebpay_list_item_pay_type = 0x7f030037;
		public static final int ebpay_order_info = 0x7f030038;
		public static final int ebpay_sapi_phone_regist = 0x7f030039;
		public static final int ebpay_sapi_smscode = 0x7f03003a;
		public static final int ebpay_sapi_social = 0x7f03003b;
		public static final int ebpay_toast = 0x7f03003c;
		public static final int ebpay_view_order_info_h = 0x7f03003d;
		public static final int ebpay_view_order_info_v = 0x7f03003e;
		public static final int ebpay_view_title_bar = 0x7f03003f;
		public static final int products_introduce_v = 0x7f030042;
		public static final int products_introduce_view = 0x7f030043;
		public static final int result_view = 0x7f030044;
		/**
		 * These fields are assigned in the static block below, not here. They are not compile-time
		 * constants, so code using them reads the field at run time and cannot use them as switch
		 * case labels. Changing that block's values changes what those readers see without
		 * recompiling them.
		 */
		public static final int teppanyaki_mall;
		public static final int teppanyaki_mall_activity;
		public static final int teppanyaki_mall_cards;
		/**
		 * This constant sits inside the range of the static-assigned fields. Together,
		 * teppanyaki_mall through teppanyaki_recharge cover entries 0x47 to 0x4f with no repeats,
		 * so an ID moved between groups must stay unique across both.
		 */
		public static final int teppanyaki_mall_main = 0x7f03004a;
		public static final int teppanyaki_mall_panner;
		public static final int teppanyaki_mall_payment = 0x7f03004c;
		public static final int teppanyaki_mall_props = 0x7f03004d;
		public static final int teppanyaki_mall_res;
		public static final int teppanyaki_recharge;
		/**
		 * The upomp_bypay layouts cover entries 0x75 to 0x91 with one field per index, 29 in all.
		 */
		public static final int upomp_bypay_account_main = 0x7f030075;
		public static final int upomp_bypay_add_card = 0x7f030076;
		public static final int upomp_bypay_bottom = 0x7f030077;
		public static final int upomp_bypay_card_balance = 0x7f030078;
		public static final int upomp_bypay_card_balance_result = 0x7f030079;
		public static final int upomp_bypay_card_bank_result = 0x7f03007a;
		public static final int upomp_bypay_card_dialog = 0x7f03007b;
		public static final int upomp_bypay_card_info = 0x7f03007c;
		public static final int upomp_bypay_card_list_item = 0x7f03007d;
		public static final int upomp_bypay_card_main = 0x7f03007e;
		public static final int upomp_bypay_edit_info = 0x7f03007f;
		public static final int upomp_bypay_edit_pass = 0x7f030080;
		public static final int upomp_bypay_get_pass = 0x7f030081;
		public static final int upomp_bypay_keyboard = 0x7f030082;
		public static final int upomp_bypay_keyboard_dialog = 0x7f030083;
		public static final int upomp_bypay_keyboard_letter = 0x7f030084;
		public static final int upomp_bypay_keyboard_num = 0x7f030085;
		public static final int upomp_bypay_keyboard_symbol = 0x7f030086;
		public static final int upomp_bypay_loading1_dialog = 0x7f030087;
		public static final int upomp_bypay_loading_dialog = 0x7f030088;
		public static final int upomp_bypay_login = 0x7f030089;
		public static final int upomp_bypay_navigator = 0x7f03008a;
		public static final int upomp_bypay_pay_it = 0x7f03008b;
		public static final int upomp_bypay_pay_main = 0x7f03008c;
		public static final int upomp_bypay_pay_result = 0x7f03008d;
		public static final int upomp_bypay_register = 0x7f03008e;
		public static final int upomp_bypay_splash = 0x7f03008f;
		public static final int upomp_bypay_userinfo = 0x7f030090;
		public static final int upomp_bypay_userprotocal = 0x7f030091;
		/**
		 * The zsht layouts follow on at entries 0x93 to 0x98.
		 */
		public static final int zsht_bankcard_agreement = 0x7f030093;
		public static final int zsht_bankcard_pay = 0x7f030094;
		public static final int zsht_griditems = 0x7f030095;
		public static final int zsht_loading_process_dialog_anim = 0x7f030096;
		public static final int zsht_success_page = 0x7f030097;
		public static final int zsht_user_message = 0x7f030098;

		static {
			// Each assignment must keep its ID distinct from every constant above, since the
			// compiler does not check for repeats.
			teppanyaki_mall = 0x7f030047;
			teppanyaki_mall_activity = 0x7f030048;
			teppanyaki_mall_cards = 0x7f030049;
			teppanyaki_mall_panner = 0x7f03004b;
			teppanyaki_mall_res = 0x7f03004e;
			teppanyaki_recharge = 0x7f03004f;
		}
	}
/**
 * Style IDs all use type byte 0x0a and cover entries 0x00 to 0x22, each used once. Since every ID
 * is a plain int, passing a style ID where a layout or color ID is expected is not caught by the
 * compiler.
 */
public static final class style {
		/**
		 * Names mix capitalised and lower-case forms. Code refers to the field name exactly as
		 * written here.
		 */
		public static final int DialogTheme = 0x7f0a0003;
		public static final int aipay_full_dialog = 0x7f0a0021;
		public static final int aipay_prompt_dialog = 0x7f0a001f;
		public static final int aipay_prompt_login_dialog = 0x7f0a0020;
		public static final int dialogAct = 0x7f0a001e;
		public static final int ebpay_AppBaseTheme = 0x7f0a0000;
		public static final int ebpay_Theme_Activit = 0x7f0a0004;
		public static final int ebpay_Theme_Activity_Base = 0x7f0a0002;
		public static final int ebpay_Theme_Activity_Welcome = 0x7f0a0005;
		public static final int ebpay_base_act_anim = 0x7f0a0001;
		public static final int ebpay_icon_common_style = 0x7f0a0009;
		public static final int ebpay_order_price_style = 0x7f0a0007;
		public static final int ebpay_prompt_dialog = 0x7f0a0008;
		public static final int ebpay_translucent = 0x7f0a0006;
		public static final int edit_common_style = 0x7f0a000a;
		public static final int upomp_bypay_MyDialog = 0x7f0a0022;
		public static final int zsht_BackgroundScrollViewStyle = 0x7f0a000b;
		public static final int zsht_ConfirmButtonStyle = 0x7f0a001d;
		public static final int zsht_InputEditTextStyle = 0x7f0a001c;
		public static final int zsht_InputLayoutStyle = 0x7f0a001a;
		public static final int zsht_InputTitleStyle = 0x7f0a001b;
		public static final int zsht_InvisibleLineStyle = 0x7f0a0013;
		public static final int zsht_OrderAmtTextViewStyle = 0x7f0a0019;
		public static final int zsht_OrderInfoLineStyle = 0x7f0a0018;
		public static final int zsht_OrderInfoTextViewStyle = 0x7f0a0017;
		public static final int zsht_OrderLayoutStyle = 0x7f0a0016;
		public static final int zsht_OutmostLinearLayoutStyle = 0x7f0a000c;
		public static final int zsht_TitleBackButtonStyle = 0x7f0a000d;
		public static final int zsht_TitleBackgroundStyle = 0x7f0a0012;
		public static final int zsht_TitleFramLayoutStyle = 0x7f0a0015;
		public static final int zsht_TitleImageStyle = 0x7f0a000f;
		public static final int zsht_TitleLayoutStyle = 0x7f0a0014;
		public static final int zsht_TitleStyle = 0x7f0a0011;
		public static final int zsht_TitleTextStyle = 0x7f0a000e;
		public static final int zsht_TitleTextViewStyle = 0x7f0a0010;
	}
/**
 * XML resource IDs use type byte 0x05, entries 0 to 2 in field order.
 */
public static final class xml {
		public static final int qwerty = 0x7f050000;
		public static final int symbols = 0x7f050001;
		public static final int symbols_shift = 0x7f050002;
	}
}
