/*
 * Chainable Fragment helpers that put one Parcelable, String or Int into the arguments Bundle,
 * creating one when none is set, and return the same fragment. A value under an existing key is
 * overwritten.
 */
package com.sellerex.id.util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

fun <T: Fragment> T.addArgument(key: String, value: Parcelable): T {
    val bundle = arguments ?: Bundle()
    bundle.putParcelable(key, value)
    arguments = bundle
    return this
}

fun <T: Fragment> T.addArgument(key: String, value: String): T {
    val bundle = arguments ?: Bundle()
    bundle.putString(key, value)
    arguments = bundle
    return this
}

fun <T: Fragment> T.addArgument(key: String, value: Int): T {
    val bundle = arguments ?: Bundle()
    bundle.putInt(key, value)
    arguments = bundle
    return this
}
