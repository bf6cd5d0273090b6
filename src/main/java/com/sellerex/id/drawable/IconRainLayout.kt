/*
 * Bundles the icon rain positions, the sizes and the bounding rect into one value.
 */
package com.sellerex.id.drawable

import android.graphics.Rect

data class IconRainLayout(
    val positions: List<IntSize>,
    val sizes: List<IntSize>,
    val bounds: Rect
)
