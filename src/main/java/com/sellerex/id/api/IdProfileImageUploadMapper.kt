/*
 * Exposes construction of an IdProfileImageUpload from a JSONObject as a singleton, unbound Kotlin
 * function reference typed (JSONObject) -> IdProfileImageUpload. FunctionReferenceImpl receives
 * arity 1, IdProfileImageUpload as the owner class, no receiver, and flags 0. Its name and
 * signature are rebuilt by the two file-private helpers below when the object is first
 * initialized.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import com.sellerex.id.model.IdProfileImageUpload
import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal object IdProfileImageUploadMapper : FunctionReferenceImpl(
    1,
    IdProfileImageUpload::class.java,
    decodeProfileImageUploadName(),
    decodeProfileImageUploadSignature(),
    0
), (JSONObject) -> IdProfileImageUpload {
    /**
     * Each call constructs a fresh IdProfileImageUpload from data, and the object itself caches
     * nothing.
     */
    override fun invoke(data: JSONObject): IdProfileImageUpload = IdProfileImageUpload(data)
}

/**
 * Sets six chars in dependency order. Index 5 is seeded from an XOR of two constants, and each
 * following line XORs an already set char with a constant. Index 3 is a plain copy of index 1,
 * made with XOR 0.
 */
private fun decodeProfileImageUploadName(): String {
    val charArray = CharArray(6)
    charArray[5] = (0x2d1d xor 0x2d23).toChar()
    charArray[1] = (charArray[5].code xor 0x57).toChar()
    charArray[0] = (charArray[5].code xor 2).toChar()
    charArray[2] = (charArray[0].code xor 0x52).toChar()
    charArray[4] = (charArray[0].code xor 0x48).toChar()
    charArray[3] = (charArray[1].code xor 0).toChar()
    return String(charArray).intern()
}

/**
 * Builds the 30-char signature the same chained way, seeded at index 10. Each of the 30 slots is
 * written exactly once, and the result is interned so every build returns the pooled instance.
 */
private fun decodeProfileImageUploadSignature(): String {
    val charArray = CharArray(30)
    charArray[10] = (0x4087 xor 0x40e0).toChar()
    charArray[0] = (charArray[10].code xor 0x5b).toChar()
    charArray[3] = (charArray[0].code xor 0x55).toChar()
    charArray[11] = (charArray[3].code xor 0x46).toChar()
    charArray[18] = (charArray[10].code xor 0x34).toChar()
    charArray[23] = (charArray[11].code xor 0x45).toChar()
    charArray[27] = (charArray[11].code xor 0x14).toChar()
    charArray[24] = (charArray[11].code xor 0x4a).toChar()
    charArray[20] = (charArray[27].code xor 0x75).toChar()
    charArray[15] = (charArray[11].code xor 0x41).toChar()
    charArray[7] = (charArray[0].code xor 0x70).toChar()
    charArray[21] = (charArray[24].code xor 0x2a).toChar()
    charArray[5] = (charArray[7].code xor 0x72).toChar()
    charArray[22] = (charArray[27].code xor 0x59).toChar()
    charArray[19] = (charArray[5].code xor 0x71).toChar()
    charArray[17] = (charArray[24].code xor 0x2f).toChar()
    charArray[13] = (charArray[19].code xor 0x3c).toChar()
    charArray[12] = (charArray[21].code xor 0x25).toChar()
    charArray[6] = (charArray[0].code xor 0x14).toChar()
    charArray[2] = (charArray[27].code xor 0x55).toChar()
    charArray[1] = (charArray[12].code xor 3).toChar()
    charArray[28] = (charArray[18].code xor 0x7a).toChar()
    charArray[25] = (charArray[17].code xor 0x29).toChar()
    charArray[8] = (charArray[2].code xor 1).toChar()
    charArray[16] = (charArray[24].code xor 0x4a).toChar()
    charArray[9] = (charArray[2].code xor 0x1c).toChar()
    charArray[4] = (charArray[0].code xor 0x48).toChar()
    charArray[29] = (charArray[7].code xor 0x1a).toChar()
    charArray[14] = (charArray[15].code xor 1).toChar()
    charArray[26] = (charArray[6].code xor 0x5c).toChar()
    return String(charArray).intern()
}
