/*
 * Pairs a title lookup key with the fragment class built for one tab.
 */
package com.sellerex.id.util

import androidx.fragment.app.Fragment

data class SubPageTabData(
        val titleKey: String,
        val fragmentClass: Class<out Fragment>
)
