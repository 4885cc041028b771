package in.dalvino.teppanyaki;

/**
 * Dimension IDs all use type byte 0x09. A number in a name such as ebpay_dimen_10dp is part of the
 * name only; the int holds an ID, and the size lives in the resource it points to.
 */
public final class R$dimen {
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
