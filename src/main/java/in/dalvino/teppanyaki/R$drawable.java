package in.dalvino.teppanyaki;

/**
 * Holds one int ID per drawable resource. Code passes these IDs to calls such as
 * Resources.getDrawable or ImageView.setImageResource instead of naming image files. Every field
 * is a static final int with a constant initializer, so javac copies the number into each class
 * that reads it. Changing a value here has no effect on callers that are already compiled until
 * they are rebuilt. A value that no longer matches the packaged resource table makes those lookups
 * throw Resources.NotFoundException, or resolve to another entry.
 */
public final class R$drawable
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
