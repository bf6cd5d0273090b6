/*
 * Exposes the IdChatMessages constructor as a one-argument function from JSONObject, so parsing
 * can be handed wherever a Function1 is expected. Being an object, it is a single shared instance:
 * its name and signature strings are decoded once, from fixed constants, when the object is first
 * initialized. invoke builds a fresh IdChatMessages for each JSON it receives.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdChatMessages
import kotlin.jvm.internal.FunctionReferenceImpl

import org.json.JSONObject

/**
 * This superclass form takes no receiver, only arity 1, the owner class, the decoded name and
 * signature, and flags 0, so the reference is unbound.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
object IdChatMessagesParser : FunctionReferenceImpl(1,
    IdChatMessages::class.java,
    decodeName(),
    decodeSignature(),
    0
), Function1<JSONObject, IdChatMessages> {

    /**
     * Returns a new instance on every call with nothing cached, and any exception thrown by the
     * IdChatMessages constructor reaches the caller.
     */
    override fun invoke(json: JSONObject): IdChatMessages {
        return IdChatMessages(json)
    }
}

/**
 * The seed is the XOR of two constants, so unlike decoders that take an argument this always
 * yields the same six chars. Each later slot is XORed from an earlier one, and intern makes every
 * caller share one String.
 */
private fun decodeName(): String {
    val cArray = CharArray(6)
    cArray[2] = (0xffffae57.toInt() xor 0xffffae39.toInt()).toChar()
    cArray[0] = ((cArray[2].code xor 82).toChar())
    cArray[3] = ((cArray[2].code xor 7).toChar())
    cArray[1] = ((cArray[3].code xor 0).toChar())
    cArray[5] = ((cArray[1].code xor 87).toChar())
    cArray[4] = ((cArray[3].code xor 29).toChar())
    return String(cArray).intern()
}

/**
 * Same chained XOR scheme over 30 chars, seeded at slot 12. All 30 slots are assigned before the
 * array becomes a String.
 */
private fun decodeSignature(): String {
    val cArray = CharArray(30)
    cArray[12] = (0xffffee99.toInt() xor 0xffffeef3.toInt()).toChar()
    cArray[21] = ((cArray[12].code xor 37).toChar())
    cArray[27] = ((cArray[21].code xor 116).toChar())
    cArray[3] = ((cArray[27].code xor 82).toChar())
    cArray[26] = ((cArray[12].code xor 30).toChar())
    cArray[17] = ((cArray[27].code xor 113).toChar())
    cArray[13] = ((cArray[3].code xor 26).toChar())
    cArray[18] = ((cArray[12].code xor 57).toChar())
    cArray[2] = ((cArray[13].code xor 29).toChar())
    cArray[9] = ((cArray[17].code xor 56).toChar())
    cArray[0] = ((cArray[26].code xor 72).toChar())
    cArray[7] = ((cArray[18].code xor 31).toChar())
    cArray[10] = ((cArray[27].code xor 92).toChar())
    cArray[1] = ((cArray[17].code xor 35).toChar())
    cArray[24] = ((cArray[21].code xor 42).toChar())
    cArray[22] = ((cArray[3].code xor 11).toChar())
    cArray[20] = ((cArray[7].code xor 2).toChar())
    cArray[4] = ((cArray[0].code xor 72).toChar())
    cArray[28] = ((cArray[17].code xor 99).toChar())
    cArray[19] = ((cArray[2].code xor 33).toChar())
    cArray[29] = ((cArray[3].code xor 63).toChar())
    cArray[5] = ((cArray[1].code xor 87).toChar())
    cArray[25] = ((cArray[27].code xor 88).toChar())
    cArray[16] = ((cArray[19].code xor 96).toChar())
    cArray[15] = ((cArray[7].code xor 34).toChar())
    cArray[11] = ((cArray[28].code xor 6).toChar())
    cArray[6] = ((cArray[18].code xor 123).toChar())
    cArray[23] = ((cArray[5].code xor 84).toChar())
    cArray[14] = ((cArray[18].code xor 60).toChar())
    cArray[8] = ((cArray[12].code xor 37).toChar())
    return String(cArray).intern()
}
