/*
 * Turns a loaded bitmap into a drawable built by c0.i_2, sets several of its fields, installs its
 * shader on its paint and redraws it before passing it on under the stored key.
 */
package com.sellerex.id.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.math.min

class CircularBitmapCallback(
    private val resources: Resources,
    private val callback: (Int, Drawable) -> Unit,
    private val key: Int
) : (ProfileUtil, Bitmap) -> Unit {
    override fun invoke(util: ProfileUtil, bitmap: Bitmap) {
        val drawable = c0.i_2(resources, bitmap)
        // Make the drawable circular: radius is half of the shorter bitmap side.
        drawable.k = true
        drawable.j = true
        val shader = drawable.e
        val paint = drawable.d
        // Integer division, so with m = 120 and l = 90 this stores 45.
        drawable.g = min(drawable.m, drawable.l) / 2
        paint.shader = shader
        drawable.invalidateSelf()
        callback.invoke(key, drawable)
    }
}
