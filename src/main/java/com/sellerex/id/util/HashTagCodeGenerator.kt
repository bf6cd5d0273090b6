package com.sellerex.id.util

import app.nativebridge.StringLookup

/**
 * Turns a hashtag of the form "<decimal byte>-<hexadecimal 32-bit value>" into a short code.
 * The 32-bit value is shifted left by 8 bits, the byte is added, and the result is written
 * out in base [conversionLength] after a fixed prefix.
 */
object HashTagCodeGenerator {
    private val conversionChars: String
        get() = StringLookup.get(3911)
    private const val conversionLength = 14

    private const val maxLength = 12
    private const val lowValueBitShiftCount = 8

    private const val maxLowValueSize = 0xFFFFFFFFL
    private const val maxHighValueSize = 0xFF

    /**
     * Digits are written least significant first after the prefix, at most 12 of them. Zero gives
     * a single digit. conversionChars needs at least 14 characters.
     */
    private fun convert(value: Long): String {
        val code = StringBuffer(12).append(StringLookup.get(3909))
        var numericValue = value
        for (i in maxLength - 1 downTo 0) {
            val positionIndex = (numericValue % conversionLength).toInt()
            code.append(conversionChars[positionIndex])
            numericValue /= conversionLength

            if (numericValue == 0L) {
                break
            }
        }

        return code.toString()
    }

    /**
     * Only the first two dash-separated parts are read. Example: "5-1A" gives (0x1A shl 8) + 5 =
     * 6661.
     */
    fun toCode(hashtag: String): String? {
        val hashtagValues = hashtag.split('-', limit = 3)

        // Read the decimal value
        val secondValue: Int? = try {
            // Only the low 8 bits are kept, so 300 becomes 44.
            hashtagValues.getOrNull(0)?.toInt(10)?.and(maxHighValueSize)
        } catch (e: Exception) {
            null
        }

        if (secondValue == null) {
            return null
        }

        // Read the hexadecimal value
        val firstValue: Long? = try {
            hashtagValues.getOrNull(1)?.toLong(16)?.and(maxLowValueSize)
        } catch (e: Exception) {
            null
        }

        if (firstValue == null) {
            return null
        }

        // The largest value is 2^40 - 1, about 1.1e12. This is below 14^12 (about 5.7e13), so 12
        // digits always suffice.
        return convert((firstValue shl lowValueBitShiftCount) + secondValue)
    }
}
