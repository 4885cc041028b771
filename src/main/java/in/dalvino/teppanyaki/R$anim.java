package in.dalvino.teppanyaki;

/**
 * Assigned in the static block below instead of at declaration, so they are not compile-time
 * constants. Other classes read them at run time rather than inlining the value, and they cannot
 * serve as switch case labels.
 */
public final class R$anim {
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
