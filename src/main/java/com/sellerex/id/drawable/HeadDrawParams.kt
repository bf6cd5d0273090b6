package com.sellerex.id.drawable

import android.graphics.Bitmap

/**
 * alpha is the only var, so it can change after construction.
 */
data class HeadDrawParams(
    val bitmap: Bitmap,
    val clipped: Boolean,
    val overlay: Bitmap,
    val width: Float,
    val height: Float,
    val cornerRadius: Float,
    val strokeWidth: Float,
    val padding: Float,
    val timestamp: Long,
    var alpha: Float
) {
    /** A large icon is drawn clipped (the drawable's sendIcon passes isLargeIcon as clipped). */
    val largeIcon: Boolean get() = clipped
}
