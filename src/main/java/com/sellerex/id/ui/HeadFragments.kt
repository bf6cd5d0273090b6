package com.sellerex.id.ui

import com.sellerex.id.util.dp

/**
 * Heights of the logged-in heads: LoggedInHeadFragment's, and LoggedInNarrowHeadFragment's for
 * small screens. The entries that show them size the head with these.
 */
object HeadFragments {

    val wideHeight: Float
        get() = 100.dp

    val narrowHeight: Float
        get() = 80.dp
}
