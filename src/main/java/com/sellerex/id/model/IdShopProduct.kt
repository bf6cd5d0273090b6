/*
 * Models a store product: a game identifier, localised title and description maps, and three image
 * URLs. It can be built from a JSON object or from the websocket protocol item. The JSON path
 * reads each field under a key string that a companion helper assembles at call time. The two
 * localised fields pass through getLocalisationsMap, which turns them into language-to-text maps.
 * hashCode combines the same six properties the data class compares in equals, and toString
 * renders the title and description for a language key fetched from StringLookup.
 */
package com.sellerex.id.model

import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdShopProduct(
    val game: String,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val imageURL: String,
    val backgroundImageURL: String,
    val logoImageURL: String,
) {

    companion object {
        /**
         * All 11 slots are assigned, starting from slot 2; the result is the JSON key for the game
         * field.
         */
        private fun gameKey(): String {
            val chars = CharArray(11)
            chars[2] = (0xffffa063.toInt() xor 0xffffa013.toInt()).toChar()
            chars[0] = (chars[2].code xor 0x11).toChar()
            chars[1] = (chars[2].code xor 0).toChar()
            chars[10] = (chars[0].code xor 0xf).toChar()
            chars[8] = (chars[2].code xor 0x19).toChar()
            chars[5] = (chars[1].code xor 0x13).toChar()
            chars[4] = (chars[8].code xor 0).toChar()
            chars[3] = (chars[4].code xor 5).toChar()
            chars[6] = (chars[10].code xor 0xf).toChar()
            chars[9] = (chars[0].code xor 0xe).toChar()
            chars[7] = (chars[9].code xor 0x1b).toChar()
            return chars.concatToString().intern()
        }

        /**
         * All 5 slots are assigned, starting from slot 2; the result is the JSON key for the title
         * map.
         */
        private fun titleKey(): String {
            val chars = CharArray(5)
            chars[2] = (0x795f xor 0x792b).toChar()
            chars[3] = (chars[2].code xor 0x18).toChar()
            chars[4] = (chars[2].code xor 0x11).toChar()
            chars[0] = (chars[3].code xor 0x18).toChar()
            chars[1] = (chars[0].code xor 0x1d).toChar()
            return chars.concatToString().intern()
        }

        /**
         * All 11 slots are assigned, starting from slot 2; the result is the JSON key for the
         * description map.
         */
        private fun descriptionKey(): String {
            val chars = CharArray(11)
            chars[2] = (0x6eb7 xor 0x6ec4).toChar()
            chars[7] = (chars[2].code xor 7).toChar()
            chars[4] = (chars[7].code xor 6).toChar()
            chars[10] = (chars[4].code xor 0x1c).toChar()
            chars[5] = (chars[7].code xor 0x1d).toChar()
            chars[6] = (chars[5].code xor 0x19).toChar()
            chars[0] = (chars[7].code xor 0x10).toChar()
            chars[9] = (chars[4].code xor 0x1d).toChar()
            chars[1] = (chars[7].code xor 0x11).toChar()
            chars[3] = (chars[6].code xor 0x13).toChar()
            chars[8] = (chars[4].code xor 0x1b).toChar()
            return chars.concatToString().intern()
        }

        /**
         * All 8 slots are assigned, starting from slot 3; the result is the JSON key for imageURL.
         */
        private fun imageUrlKey(): String {
            val chars = CharArray(8)
            chars[3] = (0x2ba4 xor 0x2bc3).toChar()
            chars[7] = (chars[3].code xor 0x2b).toChar()
            chars[6] = (chars[3].code xor 0x35).toChar()
            chars[1] = (chars[6].code xor 0x3f).toChar()
            chars[2] = (chars[6].code xor 0x33).toChar()
            chars[0] = (chars[6].code xor 0x3b).toChar()
            chars[5] = (chars[0].code xor 0x3c).toChar()
            chars[4] = (chars[5].code xor 0x30).toChar()
            return chars.concatToString().intern()
        }

        /**
         * All 18 slots are assigned, starting from slot 0; the result is the JSON key for
         * backgroundImageURL.
         */
        private fun backgroundImageUrlKey(): String {
            val chars = CharArray(18)
            chars[0] = (0x3f49 xor 0x3f2b).toChar()
            chars[1] = (chars[0].code xor 3).toChar()
            chars[13] = (chars[0].code xor 5).toChar()
            chars[11] = (chars[1].code xor 0xc).toChar()
            chars[5] = (chars[13].code xor 0x15).toChar()
            chars[3] = (chars[1].code xor 0xa).toChar()
            chars[7] = (chars[11].code xor 0x18).toChar()
            chars[6] = (chars[11].code xor 2).toChar()
            chars[9] = (chars[13].code xor 3).toChar()
            chars[15] = (chars[0].code xor 0x37).toChar()
            chars[12] = (chars[5].code xor 0x13).toChar()
            chars[10] = (chars[12].code xor 0x28).toChar()
            chars[8] = (chars[0].code xor 0xc).toChar()
            chars[4] = (chars[1].code xor 6).toChar()
            chars[17] = (chars[15].code xor 0x19).toChar()
            chars[14] = (chars[10].code xor 0x2c).toChar()
            chars[16] = (chars[13].code xor 0x35).toChar()
            chars[2] = (chars[16].code xor 0x31).toChar()
            return chars.concatToString().intern()
        }

        /**
         * All 12 slots are assigned, starting from slot 7; the result is the JSON key for
         * logoImageURL.
         */
        private fun logoImageUrlKey(): String {
            val chars = CharArray(12)
            chars[7] = (0x72e3 xor 0x7284).toChar()
            chars[1] = (chars[7].code xor 8).toChar()
            chars[6] = (chars[1].code xor 0xe).toChar()
            chars[2] = (chars[6].code xor 6).toChar()
            chars[11] = (chars[2].code xor 0x2b).toChar()
            chars[0] = (chars[6].code xor 0xd).toChar()
            chars[4] = (chars[11].code xor 5).toChar()
            chars[9] = (chars[1].code xor 0x3a).toChar()
            chars[10] = (chars[0].code xor 0x3e).toChar()
            chars[5] = (chars[9].code xor 0x38).toChar()
            chars[8] = (chars[5].code xor 8).toChar()
            chars[3] = (chars[7].code xor 8).toChar()
            return chars.concatToString().intern()
        }
    }

    /**
     * Keys are rebuilt on every call. getString throws a JSONException when its key is missing,
     * and the localised fields fail the same way through getJSONObject, so a partial object yields
     * no instance.
     */
    constructor(json: JSONObject) : this(
        game = json.getString(gameKey()),
        title = json.getLocalisationsMap(titleKey()),
        description = json.getLocalisationsMap(descriptionKey()),
        imageURL = json.getString(imageUrlKey()),
        backgroundImageURL = json.getString(backgroundImageUrlKey()),
        logoImageURL = json.getString(logoImageUrlKey()),
    )

    // Empty strings from the protocol object are rejected with a NullPointerException
    constructor(item: com.sellerex.websocket.proxy.protocol.notifications.store.IdShopProduct) : this(
        game = item.application.takeIf { it.isNotEmpty() }!!,
        title = item.titleMap,
        description = item.descriptionMap,
        imageURL = item.imageUrl.takeIf { it.isNotEmpty() }!!,
        backgroundImageURL = item.backgroundImageUrl.takeIf { it.isNotEmpty() }!!,
        logoImageURL = item.logoImageUrl.takeIf { it.isNotEmpty() }!!,
    )

    /**
     * Folds the six property hashes in declaration order with multiplier 31, covering the same
     * properties equals compares, so equal products hash alike. If every property hashed to 1, the
     * result would be 1+31+961+29791+923521+28629151 = 29583456. Larger hashes wrap around
     * silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = game.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + backgroundImageURL.hashCode()
        result = 31 * result + logoImageURL.hashCode()
        return result
    }

    // Shows the localised title and description, falling back to the first available value
    override fun toString(): String {
        // The builder starts with a looked-up prefix, then the game, then a second looked-up
        // separator before the title.
        val builder = StringBuilder(StringLookup.lookup(7426)).append(game).append(StringLookup.lookup(7427))
        // This one looked-up language key selects both the title entry and the description entry.
        val key = StringLookup.lookup(7428)
        // When the key is absent, the first value in the map's iteration order is used. An empty
        // map makes first() throw NoSuchElementException, so toString fails for a product with no
        // localisations in that field.
        return builder.append(title[key] ?: title.values.first())
            .append(StringLookup.lookup(7429))
            .append(description[key] ?: description.values.first())
            .append(')')
            .toString()
    }
}

/** The object under [key] as a map of language to text; getJSONObject throws when it is absent. */
private fun JSONObject.getLocalisationsMap(key: String): Map<String, String> =
    getJSONObject(key).let { obj -> obj.keys().asSequence().associateWith { obj.getString(it) } }
