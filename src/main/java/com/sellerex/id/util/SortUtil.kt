package com.sellerex.id.util

/**
 * A comparison that only puts null and empty strings after the others; any two non-empty (or two
 * empty) strings compare equal, so a stable sort keeps their earlier order.
 */
fun emptyStringsLast(a: String?, b: String?): Int = compareValues(a.isNullOrEmpty(), b.isNullOrEmpty())
