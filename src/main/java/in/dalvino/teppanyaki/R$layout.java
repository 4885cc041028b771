package in.dalvino.teppanyaki;

/**
 * Layout IDs all use type byte 0x03. Each value is an ID for inflating or setting content, not the
 * layout itself.
 */
public final class R$layout {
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
