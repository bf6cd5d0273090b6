/*
 * Exposes a singleton function that builds an IdShopItem from a JSONObject by calling its
 * constructor. When the object is first used, it stores the IdShopItem class and two interned
 * strings built by the char builders below. invoke never reads those fields.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdShopItem
import org.json.JSONObject

internal object ShopItemParser2 : Function1<JSONObject, IdShopItem> {

    private val functionReferenceKey_0_0: Class<*> = IdShopItem::class.java
    private val functionReferenceKey_0_1: String
    private val functionReferenceKey_0_2: String

    init {
        // The property initializer for functionReferenceKey_0_0 runs before this init block,
        // because Kotlin runs initializers in declaration order.
        this.functionReferenceKey_0_1 = seededCharsShort().concatToString().intern()
        this.functionReferenceKey_0_2 = seededCharsLong().concatToString().intern()
    }

    override fun invoke(json: JSONObject): IdShopItem {
        return IdShopItem(json)
    }
}

// XORs a char code with an int, the way Java's char arithmetic does.
private infix fun Char.xor(other: Int): Char = (code xor other).toChar()

/**
 * This function is private to its file, so it does not clash with the same-named builders in
 * ApiResponseAdapter.kt. It fills 30 chars by chained XOR from slot 28.
 */
private fun seededCharsLong(): CharArray {
    val kchars = CharArray(30)
    // Both operands are constants, so every call returns the same chars; only the low 16 bits of
    // the XOR survive toChar().
    kchars[28] = (0xfffffa69.toInt() xor 0xfffffa40.toInt()).toChar()
    kchars[11] = kchars[28] xor 0x6
    kchars[8] = kchars[11] xor 0x40
    kchars[24] = kchars[8] xor 0xa
    kchars[15] = kchars[24] xor 0xb
    kchars[29] = kchars[24] xor 0x33
    kchars[6] = kchars[24] xor 0x4d
    kchars[23] = kchars[28] xor 0x43
    kchars[17] = kchars[28] xor 0x63
    kchars[12] = kchars[8] xor 0x5
    kchars[25] = kchars[17] xor 0x29
    kchars[20] = kchars[11] xor 0x61
    kchars[7] = kchars[15] xor 0x22
    kchars[9] = kchars[25] xor 0x11
    kchars[13] = kchars[12] xor 0x19
    kchars[27] = kchars[8] xor 0x54
    kchars[14] = kchars[6] xor 0x47
    kchars[4] = kchars[12] xor 0x1e
    kchars[0] = kchars[17] xor 0x76
    kchars[26] = kchars[12] xor 0x1e
    kchars[19] = kchars[17] xor 0x5
    kchars[5] = kchars[20] xor 0x70
    kchars[10] = kchars[11] xor 0x48
    kchars[22] = kchars[13] xor 0x11
    kchars[18] = kchars[12] xor 0x39
    kchars[16] = kchars[4] xor 0x5b
    kchars[1] = kchars[28] xor 0x40
    kchars[3] = kchars[14] xor 0x6
    kchars[21] = kchars[3] xor 0x26
    kchars[2] = kchars[0] xor 0x52
    return kchars
}

/**
 * Uses the same fixed-seed chained XOR scheme on 6 chars, starting from slot 5.
 */
private fun seededCharsShort(): CharArray {
    val kchars = CharArray(6)
    kchars[5] = (0xffffb6d5.toInt() xor 0xffffb6eb.toInt()).toChar()
    kchars[4] = kchars[5] xor 0x4a
    kchars[1] = kchars[4] xor 0x1d
    kchars[2] = kchars[5] xor 0x50
    kchars[0] = kchars[2] xor 0x52
    kchars[3] = kchars[4] xor 0x1d
    return kchars
}
