/*
 * Exposes IdProfile's JSONObject constructor as a one-argument function reference, held in a
 * single shared object. The superclass gets arity 1, IdProfile as owner, and a name and signature
 * each assembled by XOR chains over a char array. Each call builds a new IdProfile from the given
 * JSON object.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdProfile
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * No receiver is passed to the superclass, only the owner class, because invoke calls a
 * constructor rather than a member of some instance.
 */
object IdProfileParser :
        FunctionReferenceImpl(
            1,
            IdProfile::class.java,
        run {
            /**
             * The 6-character name starts from one seed formed by XORing two constants. Each later
             * slot XORs an already filled slot, so these lines must keep this order.
             */
            val chars = CharArray(6)
            chars[5] = (0x52F1 xor 0x52CF).toChar()
            chars[0] = (chars[5].code xor 0x02).toChar()
            chars[3] = (chars[0].code xor 0x55).toChar()
            chars[4] = (chars[0].code xor 0x48).toChar()
            chars[2] = (chars[4].code xor 0x1A).toChar()
            /**
             * XOR with zero makes slot 1 an exact copy of slot 3.
             */
            chars[1] = (chars[3].code xor 0x00).toChar()
            String(chars).intern()
        },
        run {
            // The 30-character signature follows the same scheme from its own seed. Both strings
            // are interned, so equal text elsewhere resolves to one pooled instance.
            val chars = CharArray(30)
            chars[4] = (0xFFFFA665.toInt() xor 0xFFFFA611.toInt()).toChar()
            chars[14] = (chars[4].code xor 0x1B).toChar()
            chars[19] = (chars[14].code xor 0x20).toChar()
            chars[26] = (chars[14].code xor 0x1B).toChar()
            chars[21] = (chars[14].code xor 0x20).toChar()
            chars[9] = (chars[21].code xor 0x3D).toChar()
            chars[20] = (chars[21].code xor 0x01).toChar()
            chars[0] = (chars[26].code xor 0x48).toChar()
            chars[18] = (chars[19].code xor 0x1C).toChar()
            chars[5] = (chars[21].code xor 0x71).toChar()
            chars[27] = (chars[9].code xor 0x49).toChar()
            chars[28] = (chars[26].code xor 0x5D).toChar()
            chars[23] = (chars[27].code xor 0x51).toChar()
            chars[10] = (chars[9].code xor 0x15).toChar()
            chars[15] = (chars[0].code xor 0x52).toChar()
            chars[22] = (chars[9].code xor 0x10).toChar()
            chars[3] = (chars[14].code xor 0x06).toChar()
            chars[17] = (chars[15].code xor 0x24).toChar()
            chars[7] = (chars[18].code xor 0x1F).toChar()
            chars[2] = (chars[0].code xor 0x52).toChar()
            chars[29] = (chars[5].code xor 0x68).toChar()
            chars[16] = (chars[19].code xor 0x60).toChar()
            chars[24] = (chars[23].code xor 0x0F).toChar()
            chars[1] = (chars[4].code xor 0x1D).toChar()
            chars[12] = (chars[28].code xor 0x43).toChar()
            chars[25] = (chars[15].code xor 0x0D).toChar()
            chars[8] = (chars[22].code xor 0x0D).toChar()
            chars[13] = (chars[21].code xor 0x3C).toChar()
            chars[11] = (chars[25].code xor 0x4C).toChar()
            chars[6] = (chars[10].code xor 0x4F).toChar()
            String(chars).intern()
        }, 0
        ), Function1<JSONObject, Any?> {
    // Nothing is cached: each call yields a fresh IdProfile, and anything the constructor throws
    // reaches the caller.
    override fun invoke(p1: JSONObject) = IdProfile(p1)
}
