package com.sellerex.id.util

import java.util.Locale

/**
 * A country of the phone number picker: its name in the player's language, its region code and
 * its calling code.
 */
data class Region(val name: String, val code: String, val countryCode: Int) {
    /** The letter the picker files the region under: the first of its name. */
    val index: String
        get() = name.take(1).uppercase(Locale.getDefault())
}
