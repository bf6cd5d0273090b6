/*
 * Turns failures and in-game error keys into NormalizedError values that hold localization keys
 * for a dialog's title, text and button, plus an optional replacement pair and the original
 * in-game key. The companion's factories choose these keys. from sorts exceptions by type, parse
 * and fromIngameKey check whether a localized string exists for the candidate key and fall back to
 * a fixed key when it does not, and fromIngameKey also handles keys matching a regex built at
 * runtime. The class is Parcelable, so it can cross Android component boundaries, writing and
 * reading six strings in one fixed order.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.api.ApiServerException

data class NormalizedError(
    val titleKey: String,
    val textKey: String,
    val buttonKey: String,
    val textReplacement: Pair<String, String>?,
    val ingameKey: String
) : KParcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them, so reordering either side
     * breaks the other; the replacement pair is rebuilt only when both of its strings came back
     * non-null.
     */
    private constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString().let { firstReplacement ->
                val secondReplacement = parcel.readString()
                if (firstReplacement != null && secondReplacement != null) {
                    Pair(firstReplacement, secondReplacement)
                } else {
                    null
                }
            },
            parcel.readString()!!
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleKey)
        parcel.writeString(textKey)
        parcel.writeString(buttonKey)
        // A null pair writes two null strings, which the constructor turns back into a null pair.
        parcel.writeString(textReplacement?.first)
        parcel.writeString(textReplacement?.second)
        parcel.writeString(ingameKey)
    }

    companion object {
        // The pattern text is assembled at runtime
        private val serverErrorIngameRegex = run {
            val cs = CharArray(17)
            cs[0] = (0x2079 xor 0x2027).toChar()
            cs[9] = (cs[0].code xor 5).toChar()
            cs[6] = (cs[0].code xor 0x2c).toChar()
            cs[1] = (cs[0].code xor 0x2d).toChar()
            cs[11] = (cs[1].code xor 0x5e).toChar()
            cs[8] = (cs[11].code xor 5).toChar()
            cs[4] = (cs[9].code xor 0x2d).toChar()
            cs[14] = (cs[11].code xor 6).toChar()
            cs[7] = (cs[11].code xor 0x72).toChar()
            cs[5] = (cs[11].code xor 0x48).toChar()
            cs[13] = (cs[11].code xor 0x70).toChar()
            cs[12] = (cs[13].code xor 0x64).toChar()
            cs[10] = (cs[6].code xor 0x42).toChar()
            cs[16] = (cs[12].code xor 0x1d).toChar()
            cs[3] = (cs[6].code xor 0).toChar()
            cs[15] = (cs[8].code xor 1).toChar()
            cs[2] = (cs[4].code xor 0x13).toChar()
            Regex(String(cs).intern())
        }
        @JvmField
        val CREATOR: Parcelable.Creator<NormalizedError> = parcelableCreator(::NormalizedError)

        /**
         * Logs the key to analytics, then builds the three key strings from a prefix, an error key
         * and a suffix. If no localized string exists for prefix+key+suffix, the fallback key is
         * used for all three, but the returned ingameKey keeps the logged value.
         */
        fun parse(ingameKey: String) : NormalizedError {
            val fallbackKey = StringLookup.get(6229)
            // A blank key, including an empty or all-whitespace one, is replaced by the fallback
            // before it is logged and looked up.
            val anonymized = if (ingameKey.isBlank()) fallbackKey else ingameKey

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6230), anonymized)
            val prefix = StringLookup.get(6231)
            val suffix = StringLookup.get(6232)
            val errorKey = if (SupercellId.sharedServices.localAssets.instantString("$prefix$anonymized$suffix") == null) {
                fallbackKey
            } else {
                anonymized
            }

            return NormalizedError(
                    "$prefix$errorKey$suffix",
                    "$prefix$errorKey${StringLookup.get(6233)}",
                    "$prefix$errorKey${StringLookup.get(6234)}",
                    null,
                    anonymized
            )
        }

        /**
         * A key that fully matches the regex gets fixed title, text and button keys, and the code
         * taken out of it is passed as the replacement value. Any other key takes the same
         * existence check and fallback that parse uses, but with different lookups, no analytics
         * event and no special case for blank keys.
         */
        fun fromIngameKey(ingameKey: String) : NormalizedError {
            if (serverErrorIngameRegex.matches(ingameKey)) {
                val code = serverErrorIngameRegex.replace(ingameKey, StringLookup.get(6217))
                return NormalizedError(
                    StringLookup.get(6219),
                    StringLookup.get(6220),
                    StringLookup.get(6221),
                    Pair(StringLookup.get(6222), code),
                    ingameKey
                )
            } else {
                val prefix = StringLookup.get(6223)
                val suffix = StringLookup.get(6224)
                val errorKey = if (SupercellId.sharedServices.localAssets.instantString("$prefix$ingameKey$suffix") == null) {
                    StringLookup.get(6225)
                } else {
                    ingameKey
                }
                return NormalizedError(
                    "$prefix$errorKey$suffix",
                    "$prefix$errorKey${StringLookup.get(6226)}",
                    "$prefix$errorKey${StringLookup.get(6227)}",
                    null,
                    ingameKey
                )
            }
        }

        /**
         * ApiServerException is checked first and gets fixed keys, with its response code both as
         * the replacement value and appended to a fixed ingameKey prefix. An ApiError goes through
         * parse with its error string, and every other exception goes through parse with one fixed
         * key.
         */
        fun from(e: Exception): NormalizedError {
            if (e is ApiServerException) {
                return NormalizedError(
                        StringLookup.get(6210),
                        StringLookup.get(6211),
                        StringLookup.get(6212),
                        Pair(StringLookup.get(6213), e.responseCode.toString()),
                        "${StringLookup.get(6214)}${e.responseCode}"
                )
            } else if (e is ApiError) {
                return parse(e.error)
            } else {
                return parse(StringLookup.get(6215))
            }
        }
    }
}
