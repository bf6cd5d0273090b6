package com.sellerex.id.util

/**
 * Density-independent pixels to pixels, by the scale OneDp.init measured (1 until then).
 */
val Int.dp: Float
    get() = this * oneDp

val Float.dp: Float
    get() = this * oneDp
