/*
 * Builds two hash maps of interned strings once, during class initialization. The first is keyed
 * by pairs of small integers. The second maps twelve of those strings, two at a time, onto six
 * shared strings. Every string comes from a private static decoder that fills a fixed-length char
 * array from a single int seed through a chain of XORs. The initializer calls the decoders in a
 * fixed order and keeps each pair-table string in a local, so that the same object can then serve
 * as a key in the second map.
 */
package text;

import android.util.Pair;

import java.util.HashMap;

/**
 * All of the class's work happens in its static initializer and private static helpers, so the
 * maps are built exactly once, the first time the class is initialized.
 */
public final class PairTextTable {
	
	
	// Builds the lookup tables; every text is decoded from a numeric seed.
	static {
		// android.util.Pair compares both members in equals and hashCode, so Pair.create(4, 3) and
		// Pair.create(3, 4) are distinct keys, while two separately created Pair.create(4, 4)
		// objects are the same key.
		HashMap<Pair<Integer,Integer>,String> pairTextTable = new HashMap<Pair<Integer,Integer>,String> ();
		HashMap<String,String> sharedTextMap = new HashMap<String, String> ();
		
		// Each local keeps the exact interned String that went into the pair table, so the second
		// map is keyed by that same object and not by a fresh copy.
		String text44;
		String text43;
		String text34;
		String text33;
		String text66;
		String text67;
		String text76;
		String text77;
		String text11;
		String text12;
		String text22;
		String text21;
		char[] chars;
		String sharedText;
		
		// The assignment inside put stores the text and keeps it in text44 in one step. Seed
		// arithmetic stays in int: 1206836402 - 982576941 + 4 = 224259465. The decoder uses only
		// the low 16 bits of its argument.
		pairTextTable.put(Pair.create(4, 4), text44 = new String(xorChars34(1206836402 - 982576941 + 4)).intern());
		pairTextTable.put(Pair.create(4, 3), text43 = new String(xorChars31B(1906258084 - 128044328 - 68)).intern());
		// Subtracting a negative adds: 213689748 + 1284475965 - 73 = 1498165640, which is still
		// below Integer.MAX_VALUE, so nothing wraps.
		pairTextTable.put(Pair.create(3, 4), text34 = new String(xorChars31D(213689748 - -1284475965 - 73)).intern());
		pairTextTable.put(Pair.create(3, 3), text33 = new String(xorChars28B((0x307563c8 ^ 0x2199faa0) + 107)).intern());
		pairTextTable.put(Pair.create(6, 6), text66 = new String(xorChars32B((0x39af33d1 ^ 0x659eaea) - 41)).intern());
		pairTextTable.put(Pair.create(6, 7), text67 = new String(xorChars30C(1928297554 - 943647973 - 14)).intern());
		// Additive operators bind tighter than ^ in Java, so this is (-86 - 19851792) ^
		// 0xc01a24a8. Adding parentheses around the XOR would change the seed and therefore every
		// character.
		pairTextTable.put(Pair.create(7, 6), text76 = new String(xorChars30B(-86 - 19851792 ^ 0xc01a24a8)).intern());
		pairTextTable.put(Pair.create(7, 7), text77 = new String(xorChars28A((0x39560647 ^ 0x3c75d0a) - 65)).intern());
		pairTextTable.put(Pair.create(1, 1), text11 = new String(xorChars30A(1722879076 - 1255840439 + 81)).intern());
		// The same precedence rule applies: (13 - 326839525) ^ 0x9d59f803. The subtraction result
		// is negative, and only its low 16 bits survive the decoder's cast.
		pairTextTable.put(Pair.create(1, 2), text12 = new String(xorChars31C(13 - 326839525 ^ 0x9d59f803)).intern());
		pairTextTable.put(Pair.create(2, 2), text22 = new String(xorChars32A((0xd1d00e2 ^ 0x789a25b) + 19)).intern());
		pairTextTable.put(Pair.create(2, 1), text21 = new String(xorChars31A(77 - 1916249530 ^ 0xecafc454)).intern());
		// The (5, 5) text is not kept in a local, so it is the one pair-table value with no entry
		// in the second map.
		pairTextTable.put(Pair.create(5, 5), new String(xorChars38((0x6af6c7ab ^ 0x3136cc62) + 12)).intern());
		
		// chars is reused for every shared text. new String(char[]) copies the array, so refilling
		// chars later cannot alter a string already built.
		chars = xorChars19(661582045 + 498394988 + 4);
		sharedText = new String(chars).intern();
		// Both keys get the same interned value. HashMap.put replaces an existing mapping, so if
		// two key texts were equal strings, only the later put would remain.
		sharedTextMap.put(text44, sharedText);
		sharedTextMap.put(text43, sharedText);
		
		// Groups follow the key pairs: (3, 4) and (3, 3) share this value, just as (4, 4) and (4,
		// 3) shared the previous one.
		chars = xorChars16A((0x1fffff73 ^ 0x70e2664b) - 68);
		sharedText = new String(chars).intern();
		sharedTextMap.put(text34, sharedText);
		sharedTextMap.put(text33, sharedText);
		
		chars = xorChars18A(28 - 1980088605 ^ 0x98d15bea);
		sharedText = new String(chars).intern();
		sharedTextMap.put(text66, sharedText);
		sharedTextMap.put(text67, sharedText);
				
		chars = xorChars16B(13 - 881371853 ^ 0xd32c931b);
		sharedText = new String(chars).intern();
		sharedTextMap.put(text76, sharedText);
		sharedTextMap.put(text77, sharedText);
				
		// 983765778 + 131758105 + 122 = 1115524005, which fits in an int without wrapping.
		chars = xorChars17(983765778 + 131758105 + 122);
		sharedText = new String(chars).intern();
		sharedTextMap.put(text11, sharedText);
		sharedTextMap.put(text12, sharedText);
				
		// 1187531589 + 860945756 + 100 = 2048477445, still under 2147483647, so the sum does not
		// overflow before reaching the decoder.
		chars = xorChars18B(1187531589 + 860945756 + 100);
		sharedText = new String(chars).intern();
		sharedTextMap.put(text22, sharedText);
		sharedTextMap.put(text21, sharedText);
	}
	
	
	
	private static char[] xorChars16A(int input) {
		char[] arr = new char[16];

		// The char cast keeps the low 16 bits of the XOR. The constant's upper ffff half and the
		// upper half of input therefore never reach arr[13], and every other slot is arr[13] XOR a
		// fixed mask.
		arr[13] = (char) (0xffff98a0 ^ input);
		arr[5] = (char) (arr[13] ^ 0x20);
		arr[15] = (char) (arr[13] ^ 0x24);
		arr[2] = (char) (arr[13] ^ 0x2d);
		arr[1] = (char) (arr[15] ^ 0x11);
		arr[3] = (char) (arr[2] ^ 0x16);
		arr[14] = (char) (arr[5] ^ 0x1b);
		arr[9] = (char) (arr[14] ^ 0x1d);
		arr[0] = (char) (arr[9] ^ 0x1e);
		arr[8] = (char) (arr[3] ^ 0xe);
		arr[12] = (char) (arr[14] ^ 1);
		arr[6] = (char) (arr[9] ^ 0x2d);
		arr[4] = (char) (arr[1] ^ 0x14);
		arr[10] = (char) (arr[9] ^ 0x15);
		arr[7] = (char) (arr[5] ^ 0x19);
		arr[11] = (char) (arr[5] ^ 0x1d);
		return arr;
	}
	
	/**
	 * Builds 30 chars from the anchor arr[15]. Masks compose by XOR. For example, arr[5] = arr[15]
	 * ^ 0x21 ^ 0x36 ^ 0x1f ^ 0x12, and 0x21 ^ 0x36 = 0x17, ^ 0x1f = 0x08, ^ 0x12 = 0x1a, so arr[5]
	 * is arr[15] ^ 0x1a.
	 */
	private static char[] xorChars30A(int input) {
		char[] arr = new char[30];

		arr[15] = (char) (0x7190 ^ input);
		arr[13] = (char) (arr[15] ^ 0xf);
		arr[10] = (char) (arr[13] ^ 0x12);
		arr[0] = (char) (arr[10] ^ 0x1f);
		arr[29] = (char) (arr[0] ^ 0xa);
		arr[12] = (char) (arr[13] ^ 0x13);
		arr[6] = (char) (arr[12] ^ 0x2d);
		arr[28] = (char) (arr[15] ^ 0x21);
		arr[24] = (char) (arr[0] ^ 0x20);
		arr[21] = (char) (arr[13] ^ 0x3e);
		arr[25] = (char) (arr[12] ^ 0x17);
		arr[8] = (char) (arr[15] ^ 1);
		arr[19] = (char) (arr[15] ^ 8);
		arr[7] = (char) (arr[28] ^ 0x2c);
		arr[3] = (char) (arr[29] ^ 9);
		arr[27] = (char) (arr[6] ^ 0x2b);
		arr[2] = (char) (arr[28] ^ 0x36);
		arr[9] = (char) (arr[10] ^ 0x1d);
		arr[20] = (char) (arr[13] ^ 0x15);
		arr[14] = (char) (arr[0] ^ 5);
		arr[4] = (char) (arr[9] ^ 0x1b);
		arr[16] = (char) (arr[10] ^ 7);
		arr[1] = (char) (arr[8] ^ 0xe);
		arr[22] = (char) (arr[28] ^ 0x3b);
		arr[26] = (char) (arr[2] ^ 0x1f);
		arr[5] = (char) (arr[26] ^ 0x12);
		arr[11] = (char) (arr[4] ^ 1);
		arr[23] = (char) (arr[7] ^ 0xc);
		arr[18] = (char) (arr[16] ^ 0x11);
		arr[17] = (char) (arr[9] ^ 0x22);
		return arr;
	}
	
	/**
	 * Builds 31 chars from anchor arr[20]. Several slots are necessarily equal: arr[30] and
	 * arr[27] are both arr[9] ^ 8, and arr[5], arr[16] and arr[21] (arr[5] ^ 0) all hold arr[9] ^
	 * 0x1a.
	 */
	private static char[] xorChars31A(int input) {
		char[] arr = new char[31];

		arr[20] = (char) (0xffff9eaf ^ input);
		arr[9] = (char) (arr[20] ^ 6);
		arr[16] = (char) (arr[9] ^ 0x1a);
		arr[18] = (char) (arr[9] ^ 7);
		arr[0] = (char) (arr[20] ^ 4);
		arr[22] = (char) (arr[16] ^ 0x2b);
		arr[25] = (char) (arr[0] ^ 0x20);
		arr[3] = (char) (arr[9] ^ 1);
		arr[30] = (char) (arr[9] ^ 8);
		arr[5] = (char) (arr[9] ^ 0x1a);
		arr[24] = (char) (arr[5] ^ 0x1b);
		arr[27] = (char) (arr[9] ^ 8);
		arr[19] = (char) (arr[25] ^ 0x2b);
		arr[8] = (char) (arr[19] ^ 8);
		arr[29] = (char) (arr[0] ^ 0x23);
		arr[11] = (char) (arr[19] ^ 0x13);
		arr[28] = (char) (arr[24] ^ 0x1b);
		arr[21] = (char) (arr[5] ^ 0);
		arr[12] = (char) (arr[9] ^ 0x1c);
		arr[14] = (char) (arr[20] ^ 1);
		arr[1] = (char) (arr[19] ^ 6);
		arr[6] = (char) (arr[18] ^ 0x36);
		arr[15] = (char) (arr[14] ^ 7);
		arr[26] = (char) (arr[19] ^ 2);
		arr[17] = (char) (arr[30] ^ 0x34);
		arr[7] = (char) (arr[12] ^ 0x11);
		arr[13] = (char) (arr[19] ^ 6);
		arr[2] = (char) (arr[21] ^ 0xd);
		arr[10] = (char) (arr[1] ^ 0x12);
		arr[23] = (char) (arr[30] ^ 0x12);
		arr[4] = (char) (arr[14] ^ 0x1c);
		return arr;
	}
	
	/**
	 * Builds 34 chars from anchor arr[27]. Applying a mask twice cancels it. arr[23] = arr[27] ^
	 * 0x30, so arr[30] = arr[23] ^ 0x30 equals arr[27]. Likewise arr[20] = arr[22] ^ 0x19 equals
	 * arr[19].
	 */
	private static char[] xorChars34(int input) {
		char[] arr = new char[34];

		arr[27] = (char) (0xffffede6 ^ input);
		arr[14] = (char) (arr[27] ^ 6);
		arr[19] = (char) (arr[14] ^ 0x1d);
		arr[6] = (char) (arr[14] ^ 0x36);
		arr[2] = (char) (arr[27] ^ 0x16);
		arr[1] = (char) (arr[14] ^ 8);
		arr[29] = (char) (arr[2] ^ 0xd);
		arr[28] = (char) (arr[1] ^ 0x15);
		arr[22] = (char) (arr[19] ^ 0x19);
		arr[20] = (char) (arr[22] ^ 0x19);
		arr[23] = (char) (arr[27] ^ 0x30);
		arr[15] = (char) (arr[22] ^ 3);
		arr[17] = (char) (arr[19] ^ 0x36);
		// XOR with 0 copies the slot, so arr[21] holds the anchor value itself. The same holds for
		// arr[25] relative to arr[18].
		arr[21] = (char) (arr[27] ^ 0);
		arr[32] = (char) (arr[17] ^ 0xd);
		arr[4] = (char) (arr[1] ^ 0x14);
		arr[18] = (char) (arr[15] ^ 1);
		arr[8] = (char) (arr[1] ^ 0xe);
		arr[25] = (char) (arr[18] ^ 0);
		arr[30] = (char) (arr[23] ^ 0x30);
		arr[16] = (char) (arr[27] ^ 0x1b);
		arr[7] = (char) (arr[17] ^ 0x21);
		arr[3] = (char) (arr[32] ^ 0x20);
		arr[5] = (char) (arr[14] ^ 0x1d);
		arr[11] = (char) (arr[4] ^ 1);
		arr[9] = (char) (arr[1] ^ 0xf);
		arr[31] = (char) (arr[11] ^ 0x19);
		arr[13] = (char) (arr[17] ^ 0x23);
		arr[10] = (char) (arr[13] ^ 0x12);
		arr[0] = (char) (arr[10] ^ 0x1f);
		arr[12] = (char) (arr[21] ^ 0x1d);
		arr[24] = (char) (arr[22] ^ 0x19);
		arr[33] = (char) (arr[27] ^ 9);
		arr[26] = (char) (arr[0] ^ 0x2e);
		return arr;

	}
	
	/**
	 * Builds 18 chars from anchor arr[16]. arr[17] and arr[5] both equal arr[16] ^ 6. arr[9] =
	 * arr[13] ^ 0x21 with arr[13] = arr[16] ^ 0x21, so arr[9] equals the anchor.
	 */
	private static char[] xorChars18A(int input) {
		char[] arr = new char[18];

		arr[16] = (char) (0x6567 ^ input);
		arr[17] = (char) (arr[16] ^ 6);
		arr[2] = (char) (arr[16] ^ 0xb);
		arr[13] = (char) (arr[16] ^ 0x21);
		arr[5] = (char) (arr[16] ^ 6);
		arr[11] = (char) (arr[2] ^ 0x10);
		arr[10] = (char) (arr[16] ^ 0x15);
		arr[6] = (char) (arr[5] ^ 0x2b);
		arr[8] = (char) (arr[10] ^ 6);
		arr[3] = (char) (arr[6] ^ 0x30);
		arr[14] = (char) (arr[8] ^ 0x15);
		arr[1] = (char) (arr[5] ^ 0x15);
		arr[12] = (char) (arr[3] ^ 1);
		arr[4] = (char) (arr[14] ^ 1);
		arr[9] = (char) (arr[13] ^ 0x21);
		arr[0] = (char) (arr[9] ^ 0x1e);
		arr[7] = (char) (arr[14] ^ 0x19);
		arr[15] = (char) (arr[3] ^ 0xe);

		return arr;
	}
	
	/**
	 * Builds 38 chars from anchor arr[6], the longest buffer here. arr[23], arr[16] and arr[22]
	 * are plain copies of arr[34], arr[5] and arr[33] through ^ 0. arr[1] and arr[18] are both
	 * arr[10] ^ 0x12.
	 */
	private static char[] xorChars38(int input) {
		char[] arr = new char[38];

		arr[6] = (char) (0xb8a ^ input);
		arr[32] = (char) (arr[6] ^ 0x33);
		arr[34] = (char) (arr[6] ^ 0x31);
		arr[31] = (char) (arr[6] ^ 0x3a);
		arr[19] = (char) (arr[31] ^ 0x16);
		arr[4] = (char) (arr[19] ^ 6);
		arr[26] = (char) (arr[32] ^ 0x18);
		arr[2] = (char) (arr[19] ^ 0xa);
		arr[13] = (char) (arr[26] ^ 0x15);
		arr[23] = (char) (arr[34] ^ 0);
		arr[10] = (char) (arr[34] ^ 0x1d);
		arr[1] = (char) (arr[10] ^ 0x12);
		arr[5] = (char) (arr[19] ^ 7);
		arr[16] = (char) (arr[5] ^ 0);
		arr[17] = (char) (arr[32] ^ 0x2e);
		arr[15] = (char) (arr[32] ^ 2);
		arr[25] = (char) (arr[5] ^ 0x2b);
		arr[8] = (char) (arr[23] ^ 1);
		arr[36] = (char) (arr[5] ^ 0x3b);
		arr[29] = (char) (arr[17] ^ 0x23);
		arr[9] = (char) (arr[5] ^ 0x1a);
		arr[14] = (char) (arr[23] ^ 7);
		arr[33] = (char) (arr[13] ^ 8);
		arr[7] = (char) (arr[36] ^ 0x2c);
		arr[37] = (char) (arr[1] ^ 7);
		arr[21] = (char) (arr[23] ^ 2);
		arr[24] = (char) (arr[36] ^ 0x2a);
		arr[3] = (char) (arr[26] ^ 0x1b);
		arr[22] = (char) (arr[33] ^ 0);
		arr[18] = (char) (arr[10] ^ 0x12);
		arr[30] = (char) (arr[7] ^ 0x10);
		arr[35] = (char) (arr[32] ^ 9);
		arr[27] = (char) (arr[10] ^ 0x1c);
		arr[0] = (char) (arr[1] ^ 0xd);
		arr[12] = (char) (arr[17] ^ 0x30);
		arr[11] = (char) (arr[27] ^ 0x1b);
		arr[28] = (char) (arr[37] ^ 0x24);
		arr[20] = (char) (arr[3] ^ 0xa);
		return arr;

	}
	
	/**
	 * Builds 32 chars from anchor arr[17]. arr[23] and arr[29] are both arr[6] ^ 0x2b, and arr[5]
	 * copies arr[29], so those three slots always match.
	 */
	private static char[] xorChars32A(int input) {
		char[] arr = new char[32];

		arr[17] = (char) (0xffffa29e ^ input);
		arr[15] = (char) (arr[17] ^ 0x3c);
		arr[13] = (char) (arr[17] ^ 0x33);
		arr[18] = (char) (arr[17] ^ 0x3b);
		arr[21] = (char) (arr[15] ^ 0x1a);
		arr[2] = (char) (arr[15] ^ 0x17);
		arr[30] = (char) (arr[18] ^ 0x26);
		arr[24] = (char) (arr[30] ^ 0x20);
		arr[14] = (char) (arr[13] ^ 8);
		arr[27] = (char) (arr[15] ^ 9);
		arr[0] = (char) (arr[17] ^ 0x3e);
		arr[20] = (char) (arr[27] ^ 0xf);
		arr[12] = (char) (arr[30] ^ 0x3d);
		arr[6] = (char) (arr[27] ^ 0x38);
		arr[23] = (char) (arr[6] ^ 0x2b);
		arr[29] = (char) (arr[6] ^ 0x2b);
		arr[26] = (char) (arr[15] ^ 7);
		arr[31] = (char) (arr[27] ^ 1);
		arr[1] = (char) (arr[26] ^ 8);
		arr[3] = (char) (arr[31] ^ 9);
		arr[22] = (char) (arr[0] ^ 0x33);
		arr[28] = (char) (arr[24] ^ 7);
		arr[11] = (char) (arr[13] ^ 0x15);
		arr[4] = (char) (arr[6] ^ 0x2a);
		arr[9] = (char) (arr[2] ^ 0x17);
		arr[7] = (char) (arr[26] ^ 0xa);
		arr[8] = (char) (arr[2] ^ 0x16);
		arr[19] = (char) (arr[1] ^ 6);
		arr[16] = (char) (arr[31] ^ 0x12);
		arr[25] = (char) (arr[27] ^ 0x35);
		arr[10] = (char) (arr[4] ^ 6);
		arr[5] = (char) (arr[29] ^ 0);
		return arr;
	}

	/**
	 * Builds 31 chars from anchor arr[13]. arr[2] = arr[16] ^ 0xd, then arr[24] = arr[2] ^ 0xd, so
	 * arr[24] equals arr[16]. arr[21] and arr[27] copy arr[25] and arr[8].
	 */
	private static char[] xorChars31B(int input) {
		char[] arr = new char[31];

		arr[13] = (char) (0x6359 ^ input);
		arr[22] = (char) (arr[13] ^ 0xc);
		arr[30] = (char) (arr[22] ^ 0xb);
		arr[29] = (char) (arr[30] ^ 0x29);
		arr[18] = (char) (arr[30] ^ 9);
		arr[15] = (char) (arr[30] ^ 8);
		arr[11] = (char) (arr[29] ^ 0x3b);
		arr[26] = (char) (arr[29] ^ 0x1b);
		arr[12] = (char) (arr[11] ^ 6);
		arr[4] = (char) (arr[26] ^ 0x21);
		arr[17] = (char) (arr[22] ^ 0x2f);
		arr[6] = (char) (arr[13] ^ 0x3e);
		arr[23] = (char) (arr[11] ^ 0x2b);
		arr[7] = (char) (arr[29] ^ 0x2c);
		arr[19] = (char) (arr[15] ^ 0x1a);
		arr[3] = (char) (arr[23] ^ 0x30);
		arr[28] = (char) (arr[17] ^ 0x32);
		arr[16] = (char) (arr[17] ^ 0x36);
		arr[8] = (char) (arr[4] ^ 0x1a);
		arr[2] = (char) (arr[16] ^ 0xd);
		arr[25] = (char) (arr[28] ^ 0x1f);
		arr[20] = (char) (arr[3] ^ 0x1b);
		arr[24] = (char) (arr[2] ^ 0xd);
		arr[21] = (char) (arr[25] ^ 0);
		arr[27] = (char) (arr[8] ^ 0);
		arr[10] = (char) (arr[19] ^ 7);
		arr[1] = (char) (arr[23] ^ 0x3e);
		arr[14] = (char) (arr[19] ^ 0x1d);
		arr[5] = (char) (arr[6] ^ 0x2b);
		arr[9] = (char) (arr[1] ^ 0xf);
		arr[0] = (char) (arr[4] ^ 0x19);
		return arr;
	}
	
	/**
	 * Builds 28 chars from anchor arr[25]. arr[21] = arr[25] ^ 0x10, and arr[19] = arr[21] ^ 0x10
	 * cancels back to the anchor. arr[9] copies arr[24].
	 */
	private static char[] xorChars28A(int input) {
		char[] arr = new char[28];

		arr[25] = (char) (0x5b68 ^ input);
		arr[21] = (char) (arr[25] ^ 0x10);
		arr[13] = (char) (arr[21] ^ 0x15);
		arr[19] = (char) (arr[21] ^ 0x10);
		arr[0] = (char) (arr[21] ^ 0x18);
		arr[17] = (char) (arr[21] ^ 0x31);
		arr[24] = (char) (arr[13] ^ 0xf);
		arr[10] = (char) (arr[19] ^ 0x17);
		arr[23] = (char) (arr[24] ^ 0x2b);
		arr[9] = (char) (arr[24] ^ 0);
		arr[1] = (char) (arr[0] ^ 0xd);
		arr[12] = (char) (arr[17] ^ 0x37);
		arr[8] = (char) (arr[9] ^ 1);
		arr[4] = (char) (arr[10] ^ 6);
		arr[14] = (char) (arr[19] ^ 0xd);
		arr[22] = (char) (arr[12] ^ 0x1d);
		arr[27] = (char) (arr[10] ^ 0x15);
		arr[7] = (char) (arr[0] ^ 0xf);
		arr[2] = (char) (arr[27] ^ 0x1f);
		arr[20] = (char) (arr[22] ^ 0x30);
		arr[16] = (char) (arr[8] ^ 0x1b);
		arr[6] = (char) (arr[9] ^ 0x31);
		arr[15] = (char) (arr[14] ^ 7);
		arr[3] = (char) (arr[19] ^ 0xb);
		arr[18] = (char) (arr[1] ^ 0xf);
		arr[26] = (char) (arr[1] ^ 0x2e);
		arr[5] = (char) (arr[18] ^ 0x1a);
		arr[11] = (char) (arr[23] ^ 0x31);
		return arr;
	}
	

	
	/**
	 * Builds 32 chars from anchor arr[11]. arr[26] copies the anchor. arr[1] = arr[26] ^ 0x15, so
	 * arr[29] and arr[23], each arr[1] ^ 0x15, both equal arr[11]. arr[27] = arr[28] ^ 0x13 equals
	 * arr[19].
	 */
	private static char[] xorChars32B(int input) {
		char[] arr = new char[32];

		arr[11] = (char) (0xffffd966 ^ input);
		arr[13] = (char) (arr[11] ^ 0x15);
		arr[19] = (char) (arr[11] ^ 0x15);
		arr[2] = (char) (arr[19] ^ 0x18);
		arr[12] = (char) (arr[19] ^ 0x13);
		arr[24] = (char) (arr[13] ^ 0xe);
		arr[26] = (char) (arr[11] ^ 0);
		arr[21] = (char) (arr[12] ^ 6);
		arr[17] = (char) (arr[13] ^ 0x32);
		arr[28] = (char) (arr[19] ^ 0x13);
		arr[27] = (char) (arr[28] ^ 0x13);
		arr[18] = (char) (arr[27] ^ 0x15);
		arr[1] = (char) (arr[26] ^ 0x15);
		arr[20] = (char) (arr[19] ^ 0x13);
		arr[29] = (char) (arr[1] ^ 0x15);
		arr[9] = (char) (arr[24] ^ 1);
		arr[0] = (char) (arr[21] ^ 0x18);
		arr[6] = (char) (arr[2] ^ 0x26);
		arr[22] = (char) (arr[11] ^ 0x2b);
		arr[4] = (char) (arr[27] ^ 0x14);
		arr[3] = (char) (arr[22] ^ 0x30);
		arr[31] = (char) (arr[1] ^ 7);
		arr[5] = (char) (arr[31] ^ 0x12);
		arr[8] = (char) (arr[0] ^ 3);
		arr[14] = (char) (arr[19] ^ 8);
		arr[23] = (char) (arr[1] ^ 0x15);
		arr[15] = (char) (arr[23] ^ 0x1a);
		arr[7] = (char) (arr[21] ^ 0x17);
		arr[25] = (char) (arr[7] ^ 0x30);
		arr[30] = (char) (arr[21] ^ 0x3b);
		arr[10] = (char) (arr[25] ^ 0x20);
		arr[16] = (char) (arr[17] ^ 0x27);
		return arr;
	}
	
	/**
	 * Builds 30 chars from anchor arr[17]. arr[13] and arr[1] are both arr[17] ^ 0x32. arr[11] =
	 * arr[4] ^ 1 equals arr[5]. arr[26] undoes arr[28]'s 0x21 mask and equals arr[15].
	 */
	private static char[] xorChars30C(int input) {
		char[] arr = new char[30];

		arr[17] = (char) (0xffff8f0c ^ input);
		arr[4] = (char) (arr[17] ^ 0x26);
		arr[13] = (char) (arr[17] ^ 0x32);
		arr[5] = (char) (arr[4] ^ 1);
		arr[16] = (char) (arr[17] ^ 0x27);
		arr[9] = (char) (arr[5] ^ 0x1a);
		arr[10] = (char) (arr[9] ^ 0x1d);
		arr[1] = (char) (arr[17] ^ 0x32);
		arr[8] = (char) (arr[9] ^ 1);
		arr[2] = (char) (arr[16] ^ 0xd);
		arr[3] = (char) (arr[8] ^ 0);
		arr[23] = (char) (arr[1] ^ 0x15);
		arr[18] = (char) (arr[16] ^ 0);
		arr[12] = (char) (arr[17] ^ 0x21);
		arr[19] = (char) (arr[2] ^ 0x18);
		arr[24] = (char) (arr[13] ^ 0xe);
		arr[27] = (char) (arr[8] ^ 0xb);
		arr[0] = (char) (arr[17] ^ 0x3f);
		arr[15] = (char) (arr[19] ^ 0xf);
		arr[7] = (char) (arr[18] ^ 0x17);
		arr[22] = (char) (arr[24] ^ 0x30);
		arr[20] = (char) (arr[3] ^ 0x1d);
		arr[21] = (char) (arr[9] ^ 0x1a);
		arr[14] = (char) (arr[19] ^ 8);
		arr[29] = (char) (arr[22] ^ 0x39);
		arr[6] = (char) (arr[24] ^ 0x30);
		arr[25] = (char) (arr[5] ^ 0x31);
		arr[28] = (char) (arr[15] ^ 0x21);
		arr[26] = (char) (arr[28] ^ 0x21);
		arr[11] = (char) (arr[4] ^ 1);
		return arr;
	}
	
	/**
	 * Builds 17 chars from anchor arr[15]. arr[5] = arr[15] ^ 0x12 and arr[6] = arr[5] ^ 0x2b.
	 * Then arr[16] = arr[6] ^ 0x2b cancels the second mask, so arr[16] equals arr[5].
	 */
	private static char[] xorChars17(int input) {
		char[] arr = new char[17];

		arr[15] = (char) (0xffff8bc3 ^ input);
		arr[5] = (char) (arr[15] ^ 0x12);
		arr[6] = (char) (arr[5] ^ 0x2b);
		arr[13] = (char) (arr[15] ^ 0x2a);
		arr[12] = (char) (arr[15] ^ 8);
		arr[7] = (char) (arr[6] ^ 0x32);
		arr[0] = (char) (arr[6] ^ 0x33);
		arr[11] = (char) (arr[12] ^ 7);
		arr[4] = (char) (arr[15] ^ 0x13);
		arr[2] = (char) (arr[7] ^ 0x14);
		arr[1] = (char) (arr[13] ^ 0x2d);
		arr[3] = (char) (arr[11] ^ 6);
		arr[10] = (char) (arr[6] ^ 0x38);
		arr[8] = (char) (arr[6] ^ 0x3e);
		arr[16] = (char) (arr[6] ^ 0x2b);
		arr[14] = (char) (arr[0] ^ 9);
		arr[9] = (char) (arr[0] ^ 0x1e);

		return arr;
	}
	
	/**
	 * Builds 18 chars from anchor arr[3]. arr[4] = arr[5] ^ 1 and arr[17] = arr[4] ^ 1, so arr[17]
	 * equals arr[5]. Many slots sit only one or two XOR steps from the anchor.
	 */
	private static char[] xorChars18B(int input) {
		char[] arr = new char[18];

		arr[3] = (char) (0x496a ^ input);
		arr[1] = (char) (arr[3] ^ 0xe);
		arr[5] = (char) (arr[3] ^ 0x1b);
		arr[14] = (char) (arr[5] ^ 0x1d);
		arr[13] = (char) (arr[14] ^ 0x3b);
		arr[4] = (char) (arr[5] ^ 1);
		arr[0] = (char) (arr[3] ^ 3);
		arr[6] = (char) (arr[4] ^ 0x2a);
		arr[16] = (char) (arr[4] ^ 0x1d);
		arr[17] = (char) (arr[4] ^ 1);
		arr[7] = (char) (arr[3] ^ 2);
		arr[9] = (char) (arr[0] ^ 0x1e);
		arr[8] = (char) (arr[14] ^ 8);
		arr[2] = (char) (arr[9] ^ 0xb);
		arr[11] = (char) (arr[0] ^ 5);
		arr[10] = (char) (arr[2] ^ 0x1e);
		arr[12] = (char) (arr[3] ^ 1);
		arr[15] = (char) (arr[16] ^ 0xf);
		return arr;
	}
	
	/**
	 * Builds 16 chars from anchor arr[3]. arr[8] and arr[1] are both arr[2] ^ 0x18, and arr[12]
	 * copies arr[14] through ^ 0.
	 */
	private static char[] xorChars16B(int input) {
		char[] arr = new char[16];

		arr[3] = (char) (0xffffc634 ^ input);
		arr[2] = (char) (arr[3] ^ 0x16);
		arr[14] = (char) (arr[2] ^ 0x17);
		arr[13] = (char) (arr[2] ^ 0x3c);
		arr[0] = (char) (arr[3] ^ 3);
		arr[8] = (char) (arr[2] ^ 0x18);
		arr[11] = (char) (arr[13] ^ 0x2c);
		arr[7] = (char) (arr[13] ^ 0x28);
		arr[12] = (char) (arr[14] ^ 0);
		arr[6] = (char) (arr[3] ^ 0x30);
		arr[5] = (char) (arr[12] ^ 0x1a);
		arr[4] = (char) (arr[13] ^ 0x30);
		arr[9] = (char) (arr[3] ^ 0x1d);
		arr[10] = (char) (arr[14] ^ 9);
		arr[1] = (char) (arr[2] ^ 0x18);
		arr[15] = (char) (arr[12] ^ 0xa);
		return arr;
	}
	
	/**
	 * Builds 31 chars from anchor arr[2]. arr[12] = arr[5] ^ 6, so arr[22] = arr[12] ^ 6 equals
	 * arr[5]. arr[20] = arr[1] ^ 0x15, so arr[13] = arr[20] ^ 0x15 equals arr[1].
	 */
	private static char[] xorChars31C(int input) {
		char[] arr = new char[31];

		arr[2] = (char) (0x2b52 ^ input);
		arr[25] = (char) (arr[2] ^ 0x10);
		arr[9] = (char) (arr[25] ^ 7);
		arr[5] = (char) (arr[9] ^ 0x1a);
		arr[30] = (char) (arr[5] ^ 0x12);
		arr[12] = (char) (arr[5] ^ 6);
		arr[8] = (char) (arr[2] ^ 0x16);
		arr[22] = (char) (arr[12] ^ 6);
		arr[17] = (char) (arr[12] ^ 0x3e);
		arr[0] = (char) (arr[2] ^ 0x15);
		arr[6] = (char) (arr[0] ^ 0x33);
		arr[1] = (char) (arr[12] ^ 0x13);
		arr[14] = (char) (arr[5] ^ 0x1d);
		arr[19] = (char) (arr[12] ^ 0x14);
		arr[28] = (char) (arr[9] ^ 0x1a);
		arr[3] = (char) (arr[19] ^ 9);
		arr[15] = (char) (arr[2] ^ 0x17);
		arr[10] = (char) (arr[19] ^ 0x15);
		arr[26] = (char) (arr[10] ^ 0x14);
		arr[21] = (char) (arr[25] ^ 0x36);
		arr[27] = (char) (arr[8] ^ 7);
		arr[7] = (char) (arr[0] ^ 0xf);
		arr[4] = (char) (arr[14] ^ 0x1c);
		arr[11] = (char) (arr[25] ^ 0x1d);
		arr[18] = (char) (arr[4] ^ 0x10);
		arr[20] = (char) (arr[1] ^ 0x15);
		arr[24] = (char) (arr[9] ^ 0x3c);
		arr[16] = (char) (arr[15] ^ 0x1a);
		arr[29] = (char) (arr[18] ^ 0x2a);
		arr[23] = (char) (arr[10] ^ 0x1c);
		arr[13] = (char) (arr[20] ^ 0x15);
		return arr;
	}
	
	/**
	 * Builds 28 chars from anchor arr[16]. arr[17], arr[8] and arr[3] copy arr[23], arr[22] and
	 * arr[18]. arr[19] = arr[13] ^ 0x11 with arr[13] = arr[25] ^ 0x11, so arr[19] equals arr[25].
	 */
	private static char[] xorChars28B(int input) {
		char[] arr = new char[28];

		arr[16] = (char) (0xffff99a7 ^ input);
		arr[12] = (char) (arr[16] ^ 6);
		arr[25] = (char) (arr[16] ^ 4);
		arr[6] = (char) (arr[12] ^ 0x2d);
		arr[13] = (char) (arr[25] ^ 0x11);
		arr[7] = (char) (arr[13] ^ 2);
		arr[0] = (char) (arr[25] ^ 0x1c);
		arr[19] = (char) (arr[13] ^ 0x11);
		arr[21] = (char) (arr[7] ^ 0x17);
		arr[4] = (char) (arr[7] ^ 0x16);
		arr[23] = (char) (arr[12] ^ 0x26);
		arr[22] = (char) (arr[13] ^ 0xe);
		arr[11] = (char) (arr[13] ^ 0x15);
		arr[17] = (char) (arr[23] ^ 0);
		arr[8] = (char) (arr[22] ^ 0);
		arr[15] = (char) (arr[0] ^ 2);
		arr[24] = (char) (arr[7] ^ 0xc);
		arr[18] = (char) (arr[25] ^ 0x1f);
		arr[9] = (char) (arr[21] ^ 0x1a);
		arr[20] = (char) (arr[7] ^ 0x3c);
		arr[26] = (char) (arr[8] ^ 0x20);
		arr[5] = (char) (arr[22] ^ 0x1b);
		arr[27] = (char) (arr[8] ^ 9);
		arr[1] = (char) (arr[9] ^ 0xf);
		arr[3] = (char) (arr[18] ^ 0);
		arr[14] = (char) (arr[0] ^ 5);
		arr[10] = (char) (arr[8] ^ 0x1c);
		arr[2] = (char) (arr[14] ^ 0x10);
		return arr;
	}
	
	/**
	 * Builds 31 chars from anchor arr[15]. arr[21] = arr[15] ^ 0x1a, so arr[9] equals the anchor.
	 * arr[26] and arr[5] copy arr[11]. arr[3] and arr[18] are both arr[11] ^ 0x1b.
	 */
	private static char[] xorChars31D(int input) {
		char[] arr = new char[31];

		arr[15] = (char) (0x31e6 ^ input);
		arr[29] = (char) (arr[15] ^ 0x21);
		arr[11] = (char) (arr[29] ^ 0x3b);
		arr[21] = (char) (arr[15] ^ 0x1a);
		arr[9] = (char) (arr[21] ^ 0x1a);
		arr[2] = (char) (arr[21] ^ 0xd);
		arr[22] = (char) (arr[29] ^ 0x20);
		arr[17] = (char) (arr[15] ^ 0x3a);
		arr[6] = (char) (arr[21] ^ 0x2b);
		arr[19] = (char) (arr[17] ^ 0x24);
		arr[26] = (char) (arr[11] ^ 0);
		arr[3] = (char) (arr[11] ^ 0x1b);
		arr[0] = (char) (arr[19] ^ 0x1c);
		arr[8] = (char) (arr[9] ^ 1);
		arr[13] = (char) (arr[22] ^ 0xe);
		arr[27] = (char) (arr[13] ^ 0xe);
		arr[16] = (char) (arr[9] ^ 0x1a);
		arr[28] = (char) (arr[19] ^ 0x1d);
		arr[7] = (char) (arr[8] ^ 0xc);
		arr[14] = (char) (arr[29] ^ 0x26);
		arr[25] = (char) (arr[16] ^ 0);
		arr[30] = (char) (arr[17] ^ 0x32);
		arr[20] = (char) (arr[13] ^ 0x3e);
		arr[5] = (char) (arr[26] ^ 0);
		arr[12] = (char) (arr[27] ^ 0x1d);
		arr[18] = (char) (arr[11] ^ 0x1b);
		arr[24] = (char) (arr[30] ^ 9);
		arr[1] = (char) (arr[27] ^ 0xe);
		arr[23] = (char) (arr[17] ^ 0x16);
		arr[4] = (char) (arr[9] ^ 0x1b);
		arr[10] = (char) (arr[20] ^ 0x2c);
		return arr;
	}
	
	/**
	 * Builds 19 chars from anchor arr[12]. arr[15] copies arr[5]. arr[0] = arr[18] ^ 1 with
	 * arr[18] = arr[12] ^ 3, so arr[0] is arr[12] ^ 2.
	 */
	private static char[] xorChars19(int input) {
		char[] arr = new char[19];

		arr[12] = (char) (0xffffd823 ^ input);
		arr[18] = (char) (arr[12] ^ 3);
		arr[5] = (char) (arr[12] ^ 0x1a);
		arr[3] = (char) (arr[12] ^ 1);
		arr[2] = (char) (arr[12] ^ 0x17);
		arr[6] = (char) (arr[5] ^ 0x2b);
		arr[4] = (char) (arr[2] ^ 0xc);
		arr[15] = (char) (arr[5] ^ 0);
		arr[7] = (char) (arr[6] ^ 0x32);
		arr[11] = (char) (arr[15] ^ 0x1d);
		arr[10] = (char) (arr[4] ^ 0x12);
		arr[9] = (char) (arr[3] ^ 0x1d);
		arr[13] = (char) (arr[12] ^ 0x2c);
		arr[1] = (char) (arr[18] ^ 0xc);
		arr[16] = (char) (arr[1] ^ 0x15);
		arr[8] = (char) (arr[11] ^ 8);
		arr[17] = (char) (arr[4] ^ 0x1a);
		arr[0] = (char) (arr[18] ^ 1);
		arr[14] = (char) (arr[9] ^ 0x1d);
		return arr;
	}
	
	/**
	 * Builds 30 chars from anchor arr[26]. arr[15] and arr[18] are both arr[28] ^ 0x21, and arr[8]
	 * and arr[22] are both arr[2] ^ 0x16. arr[21], arr[27] and arr[11] are plain copies of
	 * arr[16], arr[5] and arr[24].
	 */
	private static char[] xorChars30B(int input) {
		char[] arr = new char[30];
		
		arr[26] = (char) (0x3140 ^ input);
		arr[3] = (char) (arr[26] ^ 0x1d);
		arr[16] = (char) (arr[3] ^ 0x1b);
		arr[0] = (char) (arr[26] ^ 0x1e);
		arr[14] = (char) (arr[0] ^ 5);
		arr[5] = (char) (arr[0] ^ 0x18);
		arr[7] = (char) (arr[3] ^ 0xc);
		arr[19] = (char) (arr[26] ^ 0x16);
		arr[28] = (char) (arr[26] ^ 0x3d);
		arr[6] = (char) (arr[28] ^ 0x10);
		arr[15] = (char) (arr[28] ^ 0x21);
		arr[29] = (char) (arr[15] ^ 8);
		arr[9] = (char) (arr[16] ^ 0x1a);
		arr[4] = (char) (arr[5] ^ 1);
		arr[18] = (char) (arr[28] ^ 0x21);
		arr[10] = (char) (arr[19] ^ 0x17);
		arr[12] = (char) (arr[29] ^ 0x14);
		arr[24] = (char) (arr[15] ^ 0x1a);
		arr[2] = (char) (arr[18] ^ 0x17);
		arr[1] = (char) (arr[26] ^ 0x13);
		arr[21] = (char) (arr[16] ^ 0);
		arr[20] = (char) (arr[2] ^ 0x26);
		arr[25] = (char) (arr[6] ^ 0x3e);
		arr[13] = (char) (arr[18] ^ 0xf);
		arr[8] = (char) (arr[2] ^ 0x16);
		arr[23] = (char) (arr[15] ^ 0x3d);
		arr[27] = (char) (arr[5] ^ 0);
		arr[22] = (char) (arr[2] ^ 0x16);
		arr[17] = (char) (arr[14] ^ 0x2c);
		arr[11] = (char) (arr[24] ^ 0);
		return arr;
	
	}
}
