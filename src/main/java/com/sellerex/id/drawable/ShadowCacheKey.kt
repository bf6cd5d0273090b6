/*
 * Cache key for OuterShadow bitmaps; size holds the shadow color.
 */
package com.sellerex.id.drawable

data class ShadowCacheKey(
    val size: Int,
    val blurRadius: Float,
    val offset: Float,
    val shape: OuterShadow.Shape
)
