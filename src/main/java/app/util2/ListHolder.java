/*
 * Wraps a list of DensityBucket items as a BaseValue whose message is a fixed prefix plus the
 * items as rendered at construction.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListHolder extends BaseValue {
	public final List<DensityBucket<?>> items;

	// Builds the message handed to the superclass: a fixed prefix followed by the listed items.
	private static String describe(ArrayList items) {
		char[] cArr = new char[27];
		cArr[19] = (char) (58205 ^ 58153);
		cArr[25] = (char) (cArr[19] ^ 78);
		cArr[24] = (char) (cArr[25] ^ 94);
		cArr[26] = (char) (cArr[24] ^ 68);
		cArr[8] = (char) (cArr[19] ^ 23);
		cArr[13] = (char) (cArr[19] ^ 23);
		cArr[6] = (char) (cArr[24] ^ 1);
		cArr[22] = (char) (cArr[24] ^ 16);
		cArr[4] = (char) (cArr[13] ^ 13);
		cArr[3] = (char) (cArr[8] ^ 6);
		cArr[9] = (char) (cArr[6] ^ 28);
		cArr[16] = (char) (cArr[24] ^ 68);
		cArr[2] = (char) (cArr[26] ^ 80);
		cArr[15] = (char) (cArr[25] ^ 95);
		cArr[17] = (char) (cArr[4] ^ 10);
		cArr[20] = (char) (cArr[15] ^ 0);
		cArr[7] = (char) (cArr[4] ^ 0);
		cArr[18] = (char) (cArr[26] ^ 69);
		cArr[23] = (char) (cArr[8] ^ 6);
		cArr[0] = (char) (cArr[19] ^ 48);
		cArr[11] = (char) (cArr[4] ^ 13);
		cArr[21] = (char) (cArr[16] ^ 67);
		cArr[10] = (char) (cArr[20] ^ 69);
		cArr[1] = (char) (cArr[3] ^ 0);
		cArr[14] = (char) (cArr[4] ^ 2);
		cArr[5] = (char) (cArr[0] ^ 32);
		cArr[12] = (char) (cArr[20] ^ 28);
		// Arrays.toString writes the elements comma-separated in brackets, so items a and b give
		// "[a, b]" and an empty list gives "[]".
		return new StringBuilder(new String(cArr).intern()).append(Arrays.toString(items.toArray())).toString();
	}

	public ListHolder(ArrayList arrayList) {
		// describe runs before the superclass is built, so the message reflects the list at this
		// moment; later changes to the list do not update it.
		super(describe(arrayList));
		// The same list object is kept, not a copy.
		this.items = arrayList;
	}
}
