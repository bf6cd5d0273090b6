/*
 * Groups a count, four edge coordinates and a scale as one value.
 */
package com.sellerex.id.drawable

data class ShadowLayout(
    val count: Int,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val scale: Float
)
