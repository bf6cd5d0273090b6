/*
 * Holds a popup anchor's display and on-screen rectangle and serializes them into a Bundle of six
 * ints. The window token is kept as a field but is not written into the bundle;
 * PopupPositionTracker passes it alongside. Each bundle key is built on every call by one of the
 * private key helpers from an int seed, then interned.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;

public final class PopupLocation {
	
	/**
	 * Identifies the popup; it is fixed at construction and written into every bundle.
	 */
	public final int popupId;
	
	/**
	 * Stays null until a caller assigns it; PopupPositionTracker treats null as "not attached yet"
	 * and defers sending.
	 */
	public IBinder windowToken;
	/**
	 * -1 means no known display; PopupPositionTracker also writes -1 when the view has no Display.
	 */
	public int displayId = -1;
	/**
	 * The bounds are window pixel coordinates. PopupPositionTracker sets right to left plus width
	 * and bottom to top plus height, so an empty view gives right == left.
	 */
	public int left = 0;
	public int top = 0;
	public int right = 0;
	public int bottom = 0;
	
	public PopupLocation(int popupId) {
		this.popupId = popupId;
		this.windowToken = null;
	}
	
	/**
	 * Builds a fresh Bundle on each call, so later field changes never alter bundles already
	 * returned. Each seed is a constant int expression whose arithmetic wraps on overflow. The
	 * matching helper expands the seed into a char array, and new String(...).intern() returns the
	 * pooled String instance used as the key.
	 */
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(new String(popupIdKey(1731992655 - 33626471 + 65)).intern(), this.popupId);
		bundle.putInt(new String(displayIdKey(1830225037 - 1021530839 - 55)).intern(), this.displayId);
		bundle.putInt(new String(leftKey((0x400c0aa4 ^ 0x355b46a) + 109)).intern(), this.left);
		bundle.putInt(new String(topKey(-14 - 1344345233 ^ 0x91d60e77)).intern(), this.top);
		bundle.putInt(new String(rightKey(230741804 + 1044080961 - 46)).intern(), this.right);
		bundle.putInt(new String(bottomKey(55 - 31292464 ^ 0xb5a18b15)).intern(), this.bottom);
		return bundle;
	}
	// The key helpers below rebuild the bundle keys from an encoded seed.
	private static char[] topKey(int seed) {
		char[] cArr = new char[21];
		cArr[12] = (char)(0xffffe578^seed);
		cArr[17] = (char)((cArr[12])^64);
		cArr[10] = (char)((cArr[17])^71);
		cArr[15] = (char)((cArr[12])^8);
		cArr[19] = (char)((cArr[12])^1);
		cArr[16] = (char)((cArr[12])^1);
		cArr[0] = (char)((cArr[19])^31);
		cArr[13] = (char)((cArr[15])^47);
		cArr[7] = (char)((cArr[17])^77);
		cArr[9] = (char)((cArr[19])^27);
		cArr[6] = (char)((cArr[15])^9);
		cArr[4] = (char)((cArr[19])^31);
		cArr[2] = (char)((cArr[0])^0);
		cArr[20] = (char)((cArr[0])^0);
		cArr[8] = (char)((cArr[10])^8);
		cArr[18] = (char)((cArr[7])^23);
		cArr[11] = (char)((cArr[17])^65);
		cArr[1] = (char)((cArr[8])^14);
		cArr[3] = (char)((cArr[1])^26);
		cArr[5] = (char)((cArr[7])^47);
		cArr[14] = (char)((cArr[13])^39);
		return cArr;
	}
	/**
	 * Follows the same scheme as topKey over 24 slots, seeded into slot 17. Every slot is written
	 * once, and each line reads only slots already set.
	 */
	private static char[] bottomKey(int seed) {
		char[] cArr = new char[24];
		cArr[17] = (char)(0xf3c^seed);
		cArr[5] = (char)((cArr[17])^98);
		cArr[21] = (char)((cArr[5])^56);
		cArr[12] = (char)((cArr[17])^64);
		cArr[0] = (char)((cArr[21])^4);
		cArr[9] = (char)((cArr[12])^26);
		cArr[4] = (char)((cArr[0])^0);
		cArr[11] = (char)((cArr[5])^35);
		cArr[18] = (char)((cArr[11])^13);
		cArr[3] = (char)((cArr[18])^23);
		cArr[14] = (char)((cArr[18])^12);
		cArr[16] = (char)((cArr[9])^27);
		cArr[2] = (char)((cArr[21])^4);
		cArr[22] = (char)((cArr[21])^27);
		cArr[15] = (char)((cArr[0])^22);
		cArr[1] = (char)((cArr[2])^31);
		cArr[13] = (char)((cArr[1])^38);
		cArr[23] = (char)((cArr[2])^29);
		cArr[20] = (char)((cArr[16])^27);
		cArr[7] = (char)((cArr[3])^22);
		cArr[10] = (char)((cArr[2])^25);
		cArr[19] = (char)((cArr[14])^1);
		cArr[6] = (char)((cArr[4])^31);
		cArr[8] = (char)((cArr[11])^14);
		return cArr;
	}
	/**
	 * Follows the same scheme over 27 slots, seeded into slot 0. Every slot is written once, and
	 * each line reads only slots already set.
	 */
	private static char[] displayIdKey(int seed) {
		char[] cArr = new char[27];
		cArr[0] = (char)(0xffffb10f^seed);
		cArr[16] = (char)((cArr[0])^31);
		cArr[23] = (char)((cArr[16])^14);
		cArr[5] = (char)((cArr[0])^60);
		cArr[14] = (char)((cArr[23])^15);
		cArr[10] = (char)((cArr[14])^7);
		cArr[3] = (char)((cArr[10])^28);
		cArr[24] = (char)((cArr[10])^16);
		cArr[1] = (char)((cArr[23])^14);
		cArr[17] = (char)((cArr[23])^79);
		cArr[6] = (char)((cArr[17])^65);
		cArr[19] = (char)((cArr[5])^37);
		cArr[26] = (char)((cArr[19])^13);
		cArr[25] = (char)((cArr[6])^38);
		cArr[20] = (char)((cArr[3])^6);
		cArr[21] = (char)((cArr[3])^5);
		cArr[15] = (char)((cArr[24])^31);
		cArr[18] = (char)((cArr[5])^40);
		cArr[12] = (char)((cArr[17])^64);
		cArr[8] = (char)((cArr[10])^8);
		cArr[13] = (char)((cArr[24])^48);
		cArr[9] = (char)((cArr[25])^61);
		cArr[2] = (char)((cArr[21])^0);
		cArr[11] = (char)((cArr[19])^6);
		cArr[7] = (char)((cArr[8])^2);
		cArr[22] = (char)((cArr[6])^3);
		cArr[4] = (char)((cArr[10])^25);
		return cArr;
	}
	/**
	 * Follows the same scheme over 22 slots, seeded into slot 21. Every slot is written once, and
	 * each line reads only slots already set.
	 */
	private static char[] leftKey(int seed) {
		char[] cArr = new char[22];
		cArr[21] = (char)(0xffffbf4f^seed);
		cArr[19] = (char)((cArr[21])^17);
		cArr[18] = (char)((cArr[19])^9);
		cArr[20] = (char)((cArr[18])^10);
		cArr[15] = (char)((cArr[19])^3);
		cArr[1] = (char)((cArr[18])^3);
		cArr[3] = (char)((cArr[19])^16);
		cArr[9] = (char)((cArr[21])^0);
		cArr[14] = (char)((cArr[20])^8);
		cArr[10] = (char)((cArr[21])^29);
		cArr[11] = (char)((cArr[9])^27);
		cArr[13] = (char)((cArr[18])^37);
		cArr[16] = (char)((cArr[18])^3);
		cArr[6] = (char)((cArr[3])^26);
		cArr[7] = (char)((cArr[1])^12);
		cArr[12] = (char)((cArr[20])^8);
		cArr[2] = (char)((cArr[1])^31);
		cArr[17] = (char)((cArr[11])^65);
		cArr[4] = (char)((cArr[17])^94);
		cArr[5] = (char)((cArr[19])^41);
		cArr[0] = (char)((cArr[11])^31);
		cArr[8] = (char)((cArr[0])^17);
		return cArr;
	}
	/**
	 * Follows the same scheme over 25 slots, seeded into slot 18. Every slot is written once, and
	 * each line reads only slots already set.
	 */
	private static char[] popupIdKey(int seed) {
		char[] cArr = new char[25];
		cArr[18] = (char)(0x34e^seed);
		cArr[12] = (char)((cArr[18])^9);
		cArr[17] = (char)((cArr[18])^73);
		cArr[20] = (char)((cArr[18])^6);
		cArr[7] = (char)((cArr[17])^77);
		cArr[4] = (char)((cArr[20])^17);
		cArr[15] = (char)((cArr[17])^72);
		cArr[14] = (char)((cArr[17])^64);
		cArr[1] = (char)((cArr[12])^1);
		cArr[9] = (char)((cArr[7])^23);
		cArr[2] = (char)((cArr[14])^30);
		cArr[13] = (char)((cArr[2])^57);
		cArr[19] = (char)((cArr[1])^29);
		cArr[24] = (char)((cArr[18])^30);
		cArr[3] = (char)((cArr[15])^19);
		cArr[21] = (char)((cArr[9])^2);
		cArr[5] = (char)((cArr[13])^5);
		cArr[0] = (char)((cArr[13])^57);
		cArr[10] = (char)((cArr[2])^25);
		cArr[11] = (char)((cArr[3])^26);
		cArr[22] = (char)((cArr[3])^28);
		cArr[16] = (char)((cArr[10])^6);
		cArr[23] = (char)((cArr[7])^23);
		cArr[8] = (char)((cArr[7])^2);
		cArr[6] = (char)((cArr[18])^8);
		return cArr;
	}
	/**
	 * Follows the same scheme over 23 slots, seeded into slot 15. Every slot is written once, and
	 * each line reads only slots already set.
	 */
	private static char[] rightKey(int seed) {
		char[] cArr = new char[23];
		cArr[15] = (char)(0x4059^seed);
		cArr[11] = (char)((cArr[15])^9);
		cArr[7] = (char)((cArr[11])^12);
		cArr[18] = (char)((cArr[15])^20);
		cArr[17] = (char)((cArr[18])^92);
		cArr[16] = (char)((cArr[15])^9);
		cArr[5] = (char)((cArr[11])^35);
		cArr[6] = (char)((cArr[7])^12);
		cArr[14] = (char)((cArr[18])^28);
		cArr[20] = (char)((cArr[7])^4);
		cArr[9] = (char)((cArr[11])^27);
		cArr[8] = (char)((cArr[6])^14);
		cArr[4] = (char)((cArr[7])^19);
		cArr[13] = (char)((cArr[14])^39);
		cArr[21] = (char)((cArr[20])^15);
		cArr[2] = (char)((cArr[7])^19);
		cArr[10] = (char)((cArr[9])^29);
		cArr[1] = (char)((cArr[15])^9);
		cArr[3] = (char)((cArr[2])^5);
		cArr[0] = (char)((cArr[20])^23);
		cArr[12] = (char)((cArr[11])^1);
		cArr[22] = (char)((cArr[13])^61);
		cArr[19] = (char)((cArr[6])^6);
		return cArr;
	}
}
