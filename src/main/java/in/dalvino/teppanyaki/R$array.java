package in.dalvino.teppanyaki;

/**
 * Field order does not follow ID order. For example, ebpay_who is 0x7f060001 and ebpay_type is
 * 0x7f060002.
 */
public final class R$array {
		public static final int aipay_charge_values = 0x7f060000;
		public static final int ebpay_fast_type = 0x7f060004;
		public static final int ebpay_identity_type = 0x7f060003;
		public static final int ebpay_month = 0x7f060005;
		public static final int ebpay_type = 0x7f060002;
		public static final int ebpay_who = 0x7f060001;
	}
