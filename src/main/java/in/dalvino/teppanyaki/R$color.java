package in.dalvino.teppanyaki;

/**
 * Every color ID here has package byte 0x7f and type byte 0x07, followed by a 16-bit entry index.
 * For example, 0x7f070004 is entry 4.
 */
public final class R$color {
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
