/*
 * Produces, by kind, either the collator-sorted list of supported phone regions or a new young
 * player registration intro page. It returns Any, so callers cast the result. The companion holds
 * one shared instance per kind, and RegionListAdapter passes supportedRegions to lazy.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterIntroPageFragment
import com.sellerex.id.util.PhoneNumberUtil
import com.sellerex.id.util.Region
import java.util.Locale
import phonenumbers.PhoneNumberRegistry

class RegionSource(val kind: Int) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val regions = PhoneNumberUtil.regions.map {
                    // Each region name is localized with the configured locale and paired with its
                    // calling code from PhoneNumberRegistry.
                    val displayCountry =
                        Locale(StringLookup.get(6378), it).getDisplayCountry(SupercellId.sharedServices.configuration.locale)
                    val countryCode = PhoneNumberRegistry.getInstance().getCountryCodeForRegion(it)
                    Region(displayCountry, it, countryCode)
                }
                val collator =
                    SupercellId.sharedServices.configuration.collator
                // Sorting with the configured collator orders names by locale rules.
                regions.sortedWith(Comparator { one, two -> collator.compare(one.name, two.name) })
            }
            else -> {
                YoungPlayerRegisterIntroPageFragment()
            }
        }

    companion object {
        @JvmField
        val supportedRegions = RegionSource(0)

        @JvmField
        val youngPlayerRegisterIntro = RegionSource(1)
    }
}
