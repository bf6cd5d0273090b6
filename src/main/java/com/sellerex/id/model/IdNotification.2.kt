package com.sellerex.id.model

import android.graphics.Color
import com.sellerex.id.SupercellId
import org.json.JSONObject
import app.nativebridge.StringLookup
import java.util.Locale

internal class IdNotification {

    class VisibleNotification {

        class Promotion {

            data class Localization(
                val messageText: String,
                val openButtonText: String,
                val dismissButtonText: String
            ) {
                /**
                 * The map is built once when the companion is initialised. Its keys must be
                 * lowercase, because they are looked up with the lowercased language.
                 */
                companion object {
                    // Language codes mapped to the alternative keys that may hold the same localization
                    private val LANGUAGE_EQUIVALENTS: Map<String, List<String>> = mapOf(
                        String(CharArray(2).apply {
                            this[0] = (0x4c3d xor 0x4c5e).toChar()
                            this[1] = (this[0].code xor 0xd).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0x388e xor 0x38ed).toChar()
                                this[1] = (this[0].code xor 0xb).toChar()
                            }).intern(),
                            String(CharArray(2).apply {
                                this[0] = (0x6c51 xor 0x6c2b).toChar()
                                this[1] = (this[0].code xor 0x12).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[4] = (0x70b3 xor 0x70dd).toChar()
                                this[2] = (this[4].code xor 0x43).toChar()
                                this[3] = (this[2].code xor 0x4e).toChar()
                                this[1] = (this[2].code xor 0x45).toChar()
                                this[0] = (this[3].code xor 0x19).toChar()
                            }).intern(),
                            String(CharArray(7).apply {
                                this[3] = (0x15d3 xor 0x15bb).toChar()
                                this[4] = (this[3].code xor 9).toChar()
                                this[1] = (this[4].code xor 9).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                                this[5] = (this[4].code xor 0xf).toChar()
                                this[6] = (this[5].code xor 0x1d).toChar()
                                this[0] = (this[5].code xor 0x14).toChar()
                            }).intern()
                        ),
                        String(CharArray(3).apply {
                            this[1] = (0xffffc353 xor 0xffffc33d).toInt().toChar()
                            this[2] = (this[1].code xor 0x1a).toChar()
                            this[0] = (this[1].code xor 0xd).toChar()
                        }).intern() to listOf(
                            String(CharArray(3).apply {
                                this[0] = (0x15a6 xor 0x15c5).toChar()
                                this[2] = (this[0].code xor 0x17).toChar()
                                this[1] = (this[2].code xor 0x1c).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[4] = (0xffff96e4 xor 0xffff9693).toInt().toChar()
                                this[3] = (this[4].code xor 3).toChar()
                                this[1] = (this[3].code xor 0x1c).toChar()
                                this[2] = (this[1].code xor 0x45).toChar()
                                this[0] = (this[1].code xor 0x12).toChar()
                            }).intern(),
                            String(CharArray(7).apply {
                                this[1] = (0xffffe10b xor 0xffffe163).toInt().toChar()
                                this[3] = (this[1].code xor 0).toChar()
                                this[0] = (this[1].code xor 0x12).toChar()
                                this[5] = (this[1].code xor 6).toChar()
                                this[6] = (this[1].code xor 0x1c).toChar()
                                this[4] = (this[6].code xor 0x15).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                            }).intern(),
                            String(CharArray(5).apply {
                                this[1] = (0x5e5b xor 0x5e33).toChar()
                                this[4] = (this[1].code xor 3).toChar()
                                this[3] = (this[4].code xor 3).toChar()
                                this[0] = (this[4].code xor 0x11).toChar()
                                this[2] = (this[3].code xor 0x45).toChar()
                            }).intern()
                        ),
                        String(CharArray(2).apply {
                            this[0] = (0xffffc268 xor 0xffffc202).toInt().toChar()
                            this[1] = (this[0].code xor 0x1a).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0x3773 xor 0x3719).toChar()
                                this[1] = (this[0].code xor 0xb).toChar()
                            }).intern()
                        ),
                        String(CharArray(2).apply {
                            this[1] = (0xffffbce6 xor 0xffffbc94).toInt().toChar()
                            this[0] = (this[1].code xor 0x19).toChar()
                        }).intern() to listOf(
                            String(CharArray(2).apply {
                                this[0] = (0xffff92f4 xor 0xffff929f).toInt().toChar()
                                this[1] = (this[0].code xor 4).toChar()
                            }).intern()
                        )
                    )

                    fun parse(json: JSONObject): Promotion.Localization? {
                        // Lowercased with Locale.US so case folding does not follow the device
                        // locale's rules. Map keys and payload keys are both compared in this
                        // lowercase form.
                        val currentLocale = SupercellId.sharedServices.configuration.language
                                .toLowerCase(Locale.US)

                        // Only languages with an entry in the map take this path. It returns the
                        // first payload key, in the order keys() yields them, whose lowercase form
                        // is among the equivalents. The key is kept in its original case so that
                        // optJSONObject below finds it. If no key matches, this is null and the
                        // plain language lookup follows.
                        val languageEquivalent = LANGUAGE_EQUIVALENTS[currentLocale]?.let { equivalents ->
                            json.keys().asSequence().find {
                                it.toLowerCase(Locale.US) in equivalents
                            }
                        }

                        // Equivalent key first, then the current language, then the default entry
                        val jsonObject = languageEquivalent?.let { json.optJSONObject(it) }
                                ?: json.optJSONObject(currentLocale)
                                ?: json.optJSONObject(StringLookup.lookup(2155))
                                ?: return null

                        // If any of the three texts is missing or not a string, the whole
                        // localization is dropped rather than returned partly filled. An explicit
                        // JSON null comes back from opt as JSONObject.NULL, which fails the String
                        // cast too.
                        return Promotion.Localization(
                            messageText = jsonObject.opt(StringLookup.lookup(2156)) as? String ?: return null,
                            openButtonText = jsonObject.opt(StringLookup.lookup(2157)) as? String ?: return null,
                            dismissButtonText = jsonObject.opt(StringLookup.lookup(2158)) as? String ?: return null
                        )
                    }
                }
            }

            data class OutlineStyle(val color: Int, val width: Float) {
                companion object {
                    /**
                     * Unlike Localization.parse, this throws instead of returning null. A missing
                     * or non-numeric field raises JSONException, and an unparseable color raises
                     * IllegalArgumentException from Color.parseColor. The width is read as a
                     * double and narrowed to a float.
                     */
                    fun parse(json: JSONObject): OutlineStyle {
                        return OutlineStyle(
                                Color.parseColor(json.getString(StringLookup.lookup(7370))),
                                json.getDouble(StringLookup.lookup(7371)).toFloat()
                        )
                    }
                }
            }

            data class ShadowStyle(val radius: Float, val dx: Float, val dy: Float, val color: Int) {
                companion object {
                    /**
                     * This throws the same way as OutlineStyle.parse. The fields are read in
                     * constructor order: radius, dx, dy, then color. A missing field or bad color
                     * fails the whole style.
                     */
                    fun parse(json: JSONObject): ShadowStyle {
                        return ShadowStyle(
                            json.getDouble(StringLookup.lookup(7701)).toFloat(),
                            json.getDouble(StringLookup.lookup(7702)).toFloat(),
                            json.getDouble(StringLookup.lookup(7703)).toFloat(),
                            Color.parseColor(json.getString(StringLookup.lookup(7704)))
                        )
                    }
                }
            }
        }
    }

}
