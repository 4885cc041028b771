package in.dalvino.teppanyaki;

/**
 * Style IDs all use type byte 0x0a and cover entries 0x00 to 0x22, each used once. Since every ID
 * is a plain int, passing a style ID where a layout or color ID is expected is not caught by the
 * compiler.
 */
public final class R$style {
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
