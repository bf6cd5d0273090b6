/*
 * Looks up an integer constant by reflection once, when the object is initialised, using a class
 * name and a field name built from XOR masks at runtime. runCatching swallows any failure in the
 * lookup, and non-positive results are discarded. Callers therefore see either a positive Int or
 * null.
 */
package platform

object SdkVersion {

    // Read reflectively once; stays null when the lookup fails or yields no positive value.
    val apiLevel: Int? = runCatching {
        // The seed arithmetic feeds holderClassName, and the resulting name is interned.
        val holderClass = Class.forName(
            String(holderClassName(1471213707 - 852455043 - 117)).intern()
        )
        // Each char is derived from one assigned earlier, so reordering these steps would read
        // unset zero chars.
        val fieldName = CharArray(7)
        fieldName[4] = (0x257f xor 0x2536).toChar()
        fieldName[2] = fieldName[4] xor 2
        fieldName[6] = fieldName[4] xor 0x1d
        fieldName[3] = fieldName[6] xor 0xb
        fieldName[1] = fieldName[3] xor 0x1b
        fieldName[5] = fieldName[3] xor 0x11
        fieldName[0] = fieldName[1] xor 0x17
        val valueField =
            holderClass.getField(String(fieldName).intern())
        // get(null) reads a static field, and a non-Int value becomes null through the safe cast.
        valueField.get(null) as? Int
    }
        .getOrNull()
        ?.takeIf { it > 0 }
}

/**
 * Only cs[6] depends on the seed, and every other char is an XOR of one set before it, so a
 * different seed yields a different name.
 */
private fun holderClassName(seed: Int): CharArray {
    val cs = CharArray(24)
    cs[6] = (0xffff81f7.toInt() xor seed).toChar()
    cs[4] = cs[6] xor 0xb
    cs[23] = cs[4] xor 0x21
    cs[10] = cs[6] xor 0x4a
    cs[3] = cs[6] xor 0x16
    cs[13] = cs[10] xor 0x47
    cs[0] = cs[3] xor 0x13
    cs[8] = cs[23] xor 0x21
    cs[1] = cs[0] xor 0xf
    cs[16] = cs[3] xor 0x56
    cs[2] = cs[6] xor 0
    cs[12] = cs[16] xor 0x51
    cs[17] = cs[2] xor 0x32
    cs[20] = cs[1] xor 0x3d
    cs[7] = cs[3] xor 0x5c
    cs[14] = cs[23] xor 0x22
    cs[21] = cs[16] xor 0x6d
    cs[9] = cs[20] xor 0x20
    cs[11] = cs[3] xor 0x30
    cs[19] = cs[8] xor 0x3d
    cs[15] = cs[9] xor 0x17
    cs[18] = cs[9] xor 0x36
    cs[5] = cs[18] xor 0x2c
    cs[22] = cs[21] xor 6
    return cs
}

/**
 * XORs the char code with the mask, and toChar keeps only the low 16 bits.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()
