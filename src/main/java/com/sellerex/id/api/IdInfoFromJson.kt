/*
 * Exposes the IdInfo(JSONObject) constructor as a one-argument function. It carries
 * function-reference metadata whose owner is IdInfo and whose name and signature strings come from
 * the two private builders below. Being an object, it builds those strings once, when the object
 * is first initialized, and every invoke then creates a fresh IdInfo.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdInfo
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
object IdInfoFromJson : Function1<JSONObject, IdInfo>, FunctionReferenceImpl(1, IdInfo::class.java, decodeName(), decodeSignature(), 0) {


    /**
     * Does no checks of its own: whatever IdInfo's constructor throws for missing or malformed
     * fields reaches the caller unchanged.
     */
    override fun invoke(json: JSONObject): IdInfo {
        return IdInfo(json)
    }
}

/**
 * Builds six chars from a fixed XOR of two constants in slot 1; slots 2 to 5 and 0 derive from
 * slot 1 directly or via slot 2, and slot 3 is an exact copy of slot 1. It takes no input, so the
 * interned result is the same on each call.
 */
private fun decodeName(): String {
    val cArray = CharArray(6)
    cArray[1] = (0x4930 xor 0x4959).toChar()
    cArray[2] = (cArray[1].toInt() xor 7).toChar()
    cArray[4] = (cArray[1].toInt() xor 29).toChar()
    cArray[3] = (cArray[1].toInt() xor 0).toChar()
    cArray[5] = (cArray[1].toInt() xor 87).toChar()
    cArray[0] = (cArray[2].toInt() xor 82).toChar()
    return String(cArray).intern()
}

/**
 * Same scheme over 30 chars, rooted at slot 2 and then mostly at slot 12; interning makes each
 * call return the pooled instance.
 */
private fun decodeSignature(): String {
    val cArray = CharArray(30)
    cArray[2] = (18699 xor 18789).toChar()
    cArray[12] = (cArray[2].toInt() xor 4).toChar()
    cArray[18] = (cArray[12].toInt() xor 57).toChar()
    cArray[15] = (cArray[12].toInt() xor 4).toChar()
    cArray[25] = (cArray[12].toInt() xor 9).toChar()
    cArray[8] = (cArray[2].toInt() xor 1).toChar()
    cArray[17] = (cArray[25].toInt() xor 41).toChar()
    cArray[6] = (cArray[15].toInt() xor 70).toChar()
    cArray[11] = (cArray[15].toInt() xor 65).toChar()
    cArray[16] = (cArray[6].toInt() xor 7).toChar()
    cArray[19] = (cArray[8].toInt() xor 32).toChar()
    cArray[0] = (cArray[6].toInt() xor 20).toChar()
    cArray[20] = (cArray[12].toInt() xor 36).toChar()
    cArray[5] = (cArray[8].toInt() xor 81).toChar()
    cArray[22] = (cArray[12].toInt() xor 8).toChar()
    cArray[21] = (cArray[16].toInt() xor 96).toChar()
    cArray[24] = (cArray[18].toInt() xor 54).toChar()
    cArray[28] = (cArray[24].toInt() xor 76).toChar()
    cArray[4] = (cArray[18].toInt() xor 39).toChar()
    cArray[9] = (cArray[12].toInt() xor 24).toChar()
    cArray[26] = (cArray[21].toInt() xor 59).toChar()
    cArray[29] = (cArray[0].toInt() xor 106).toChar()
    cArray[7] = (cArray[12].toInt() xor 38).toChar()
    cArray[1] = (cArray[24].toInt() xor 12).toChar()
    cArray[3] = (cArray[1].toInt() xor 0).toChar()
    cArray[13] = (cArray[8].toInt() xor 28).toChar()
    cArray[23] = (cArray[24].toInt() xor 15).toChar()
    cArray[10] = (cArray[6].toInt() xor 79).toChar()
    cArray[14] = (cArray[2].toInt() xor 1).toChar()
    cArray[27] = (cArray[12].toInt() xor 81).toChar()
    return String(cArray).intern()
}
