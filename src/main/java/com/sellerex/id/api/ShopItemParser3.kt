/*
 * Turns a JSONObject into an IdShopItem through a Kotlin function object, exposed as the single
 * shared SHOP_ITEM_PARSER instance. Unlike the bound handlers, this one stores no receiver: invoke
 * calls the IdShopItem constructor directly. Its NAME and SIGNATURE strings are built when the
 * companion initializes.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdShopItem
import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This FunctionReferenceImpl constructor takes no receiver argument, unlike the bound handlers
 * that pass one.
 */
class ShopItemParser3 : FunctionReferenceImpl(1, IdShopItem::class.java, NAME, SIGNATURE, 0), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A null or non-JSONObject argument throws a cast exception here, and any exception from
        // the IdShopItem constructor propagates to the caller.
        val json = value as JSONObject
        return IdShopItem(json)
    }

    companion object {
        /**
         * Six slots, each written once in a chain starting from the seed in this[3], then
         * interned.
         */
        private val NAME: String = String(
            CharArray(6).apply {
                this[3] = (0xffffff2c.toInt() xor 0xffffff45.toInt()).toChar()
                this[4] = (this[3].code xor 29).toChar()
                this[5] = (this[4].code xor 74).toChar()
                this[2] = (this[5].code xor 80).toChar()
                this[1] = (this[5].code xor 87).toChar()
                this[0] = (this[1].code xor 85).toChar()
            }
        ).intern()

        /**
         * Thirty slots filled by XOR chains starting from this[8]. Each step reads only slots set
         * above it, so the lines cannot be freely reordered.
         */
        private val SIGNATURE: String = String(
            CharArray(30).apply {
                this[8] = (0x5c90 xor 0x5cff).toChar()
                this[25] = (this[8].code xor 12).toChar()
                // this[14] below XORs this[20] with the same 33, which undoes this step, so
                // this[14] ends up equal to this[8].
                this[20] = (this[8].code xor 33).toChar()
                this[15] = (this[25].code xor 13).toChar()
                this[0] = (this[25].code xor 95).toChar()
                this[5] = (this[0].code xor 2).toChar()
                this[18] = (this[25].code xor 48).toChar()
                this[13] = (this[18].code xor 32).toChar()
                this[16] = (this[13].code xor 92).toChar()
                this[29] = (this[8].code xor 57).toChar()
                this[28] = (this[20].code xor 103).toChar()
                this[4] = (this[15].code xor 26).toChar()
                this[19] = (this[20].code xor 1).toChar()
                this[21] = (this[15].code xor 33).toChar()
                this[6] = (this[5].code xor 22).toChar()
                this[11] = (this[6].code xor 7).toChar()
                this[3] = (this[11].code xor 70).toChar()
                this[7] = (this[4].code xor 56).toChar()
                this[24] = (this[11].code xor 74).toChar()
                this[12] = (this[15].code xor 4).toChar()
                this[2] = (this[13].code xor 29).toChar()
                this[26] = (this[29].code xor 34).toChar()
                this[14] = (this[20].code xor 33).toChar()
                this[22] = (this[19].code xor 45).toChar()
                this[1] = (this[24].code xor 12).toChar()
                this[23] = (this[13].code xor 25).toChar()
                this[27] = (this[11].code xor 20).toChar()
                this[17] = (this[1].code xor 35).toChar()
                this[9] = (this[15].code xor 28).toChar()
                this[10] = (this[13].code xor 20).toChar()
            }
        ).intern()

        // Declared after NAME and SIGNATURE, which its constructor reads.
        @JvmField
        val SHOP_ITEM_PARSER: ShopItemParser3 = ShopItemParser3()
    }
}
