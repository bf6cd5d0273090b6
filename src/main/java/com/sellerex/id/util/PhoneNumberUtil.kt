/*
 * Wraps the d_2 API for phone-number region lookup, parsing, validation and display. The usable
 * regions are the intersection of the SMS_REGIONS remote configuration list with the set
 * d_2.f().f, recomputed on every call. currentRegion, hasSupportedRegionCode and the regions
 * property all go through getRegions. Parsing and formatting create an h_2, let d_2.f().r fill it,
 * and read or format it back through d_2.f(). A failure raises c_2, which is turned into null or
 * the raw input.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.Context
import android.telephony.TelephonyManager
import com.sellerex.id.SupercellId
import i6.c_2
import i6.d_2
import i6.h_2
import java.util.Collections
import java.util.Locale

object PhoneNumberUtil {
    /**
     * A null remote list gives an empty list. intersect also drops duplicates; e.g. the set {A, B,
     * C} with the remote list [C, A, A, X] gives A and C once each, and X is dropped.
     */
    fun getRegions(): List<String> =
        SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SMS_REGIONS)?.let { remoteRegions ->
            Collections.unmodifiableSet(d_2.f().f).intersect(remoteRegions).toList()
        } ?: emptyList()

    /**
     * JvmName avoids a clash with getRegions on the JVM.
     */
    @get:JvmName("regionsValue")
    val regions: List<String>
        get() = getRegions()

    fun currentRegion(context: Context?): String? {
        // A null context, or a service that is not a TelephonyManager, gives null.
        return (context?.getSystemService(StringLookup.get(1341)) as? TelephonyManager)?.let { tm ->
            tm.simCountryIso?.uppercase(Locale.ENGLISH)?.let { sim ->
                if (sim.isNotEmpty()) {
                    // The SIM country is uppercased with Locale.ENGLISH so the result does not
                    // depend on the device locale. For example, "de" becomes "DE" and is returned
                    // only if DE is among the regions. A null SIM country gives null without the
                    // locale fallback.
                    getRegions().find { it == sim }
                } else {
                    // An empty SIM country falls back to the default locale's country, which is
                    // also returned only if it is among the regions.
                    getRegions().find { it == Locale.getDefault().country }
                }
            }
        }
    }

    fun hasSupportedRegionCode(number: h_2?): Boolean {
        number ?: return false
        val regionCode = d_2.f().l(number)
        // A number whose region d_2.f().l cannot give counts as unsupported.
        regionCode ?: return false
        return getRegions().contains(regionCode)
    }

    fun getRegionCode(number: h_2?): String? {
        number ?: return null
        return d_2.f().l(number)
    }

    fun isValidNumber(number: h_2?): Boolean {
        number ?: return false
        val metadata = d_2.f()

        val regionCode = metadata.l(number)
        val countryCallingCode = number.c

        val phoneMetadata = metadata.h(countryCallingCode, regionCode)
        // Fails when no metadata exists for the pair, or when the region differs from the
        // StringLookup(1355) text and the calling code differs from the one d_2.f().e gives for
        // that region.
        if (phoneMetadata == null ||
                (StringLookup.get(1355) != regionCode && countryCallingCode != metadata.e(regionCode))) {
            return false
        }

        val nationalSignificantNumber = d_2.i(number)
        val numberType = metadata.k(phoneMetadata, nationalSignificantNumber)
        // Any type from k other than 12 counts as valid.
        return numberType != 12
    }

    fun parsePhoneNumber(number: String, defaultRegion: String): h_2? {
        return try {
            // A fresh h_2 is filled in place by r. On c_2 the partly filled object is discarded
            // and null is returned.
            h_2().also {
                d_2.f().r(number, defaultRegion, true, it)
            }
        } catch (e: c_2) {
            return null
        }
    }

    fun formatPhoneNumber(number: String): String {
        val prefix = StringLookup.get(1346)
        // U+202C, the Unicode POP DIRECTIONAL FORMATTING character, ends the latest directional
        // embedding or override, so that bidi setting does not carry past the number.
        val popDirectionalFormatting = "\u202C"

        return try {
            h_2().also { phoneNumber ->
                d_2.f().r(number, StringLookup.get(1348), false, phoneNumber)
            }.let { phoneNumber ->
                "$prefix${d_2.f().c(phoneNumber, 2)}$popDirectionalFormatting"
            }
        } catch (e: c_2) {
            // Input that cannot be parsed is returned as given, without the prefix or the U+202C
            // terminator.
            number
        }
    }

    fun formatPhoneNumberWithoutCountryCode(number: h_2?): String {
        // A null number gives the StringLookup(1349) text.
        number ?: return StringLookup.get(1349)
        val formattedNumber = d_2.f().c(number, 2)

        // For example, with calling code 44, formatted text that starts with the
        // StringLookup(1351) text, "44" and a space has that head cut off; any other text is
        // returned whole.
        val countryCodePrefix = "${StringLookup.get(1351)}${number.c} "
        return if (formattedNumber.startsWith(countryCodePrefix)) {
            formattedNumber.substring(countryCodePrefix.length)
        } else {
            formattedNumber
        }
    }

    fun formatEAN(number: h_2): String =
        d_2.f().c(number, 1)

    fun shouldSendToBackendWhenNotValid(number: h_2): Boolean {
        // For example, a national significant number of "1234" gives true, and "123" gives false.
        return d_2.i(number).length > 3
    }
}
