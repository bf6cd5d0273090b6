/*
 * Keeps a mutable set of selected strings and registers itself with a StateRegistry under a key
 * built during construction. saveState copies the current set into an ArrayList under a second key
 * built at runtime. The set keeps insertion order, so the list does too.
 */
package state

import android.os.Bundle

class SavedSelection(registry: StateRegistry) : StateProvider {
	/**
	 * Callers mutate this set directly, and only its contents at the time of saveState are saved.
	 */
	val items = mutableSetOf<String>()
	init {
		// Registration runs in init, so the registry holds this provider from construction on,
		// before any items are added.
		registry.registerProvider(String(registryKey((27 - 618458844) xor 0xf6a4c9ac.toInt())).intern(), this)
	}

	override fun saveState(): Bundle {
		return Bundle().apply {
			// The 18-char key is rebuilt on every save, and each char after key[10] is an XOR of
			// one assigned earlier.
			val key = CharArray(18)
			key[10] = (0xffffceb8.toInt() xor 0xffffcee7.toInt()).toChar()
			key[16] = key[10] xor 0x2d
			key[14] = key[16] xor 6
			key[5] = key[10] xor 0x3a
			key[9] = key[10] xor 0x30
			key[12] = key[9] xor 0xa
			key[8] = key[16] xor 6
			key[6] = key[9] xor 0x1c
			key[7] = key[16] xor 0x2d
			key[3] = key[16] xor 1
			key[1] = key[9] xor 3
			key[0] = key[16] xor 0x11
			key[15] = key[14] xor 0x1b
			key[13] = key[7] xor 0x2c
			key[4] = key[1] xor 0x1f
			key[17] = key[8] xor 0x11
			key[11] = key[17] xor 0x17
			key[2] = key[16] xor 0x13
			// ArrayList(items) copies the set, so later changes to items do not alter the returned
			// Bundle.
			putStringArrayList(String(key).intern(), ArrayList(items))
		}
	}
}

/**
 * Builds the 29-char registry key. Only cs[2] uses the seed, and the rest chain from it, so the
 * assignment order matters.
 */
private fun registryKey(seed: Int): CharArray {
	val cs = CharArray(29)
	cs[2] = (0xffffd8f7.toInt() xor seed).toChar()
	cs[20] = cs[2] xor 0x36
	cs[27] = cs[20] xor 0x37
	cs[5] = cs[20] xor 0x3b
	cs[0] = cs[2] xor 5
	cs[16] = cs[20] xor 0x33
	cs[21] = cs[27] xor 0
	cs[14] = cs[0] xor 0x12
	cs[17] = cs[14] xor 7
	cs[18] = cs[17] xor 0x11
	cs[11] = cs[14] xor 5
	cs[6] = cs[18] xor 1
	cs[12] = cs[2] xor 1
	cs[24] = cs[2] xor 5
	cs[7] = cs[6] xor 0x1c
	cs[10] = cs[6] xor 5
	cs[13] = cs[17] xor 0x10
	cs[26] = cs[2] xor 0x10
	cs[15] = cs[17] xor 0
	cs[3] = cs[2] xor 0x16
	cs[23] = cs[6] xor 0x10
	cs[4] = cs[14] xor 0x1c
	cs[9] = cs[17] xor 7
	cs[25] = cs[13] xor 0x16
	cs[1] = cs[27] xor 0xb
	cs[28] = cs[10] xor 0x13
	cs[22] = cs[9] xor 0
	cs[8] = cs[11] xor 0x58
	cs[19] = cs[26] xor 0x5a
	return cs
}

/**
 * This is the same char XOR helper as in SdkVersion.kt, kept private to this file.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()
