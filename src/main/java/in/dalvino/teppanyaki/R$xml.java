package in.dalvino.teppanyaki;

/**
 * XML resource IDs use type byte 0x05, entries 0 to 2 in field order.
 */
public final class R$xml {
		public static final int qwerty = 0x7f050000;
		public static final int symbols = 0x7f050001;
		public static final int symbols_shift = 0x7f050002;
	}
