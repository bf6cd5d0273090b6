/*
 * Insets a drawable and reports the originally supplied drawable, which may be null, as its
 * content.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class InsetDrawableWrapper(@JvmField val wrapped: Drawable?, insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) : InsetDrawable(wrapped, insetLeft, insetTop, insetRight, insetBottom) {
    override fun getDrawable(): Drawable? = wrapped
}
