package com.sellerex.id.util

import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference

/**
 * Pads its view by the system window insets on the sides [alignment] names, over the padding the
 * view had when first attached: bit 1 top, 2 bottom, 4 left, 8 right (the screens pass 1, 2 and
 * 12). With [rootId], the insets are counted from the ancestor of that id: whatever distance that
 * ancestor already keeps from the window's edge is taken off, and a result below zero is kept only
 * when [subtractNegativeInsets] is set. Equal adjusters are one (setPaddingInsetUpdater keeps an
 * equal one installed).
 */
data class InsetPaddingAdjuster(
    val alignment: Int,
    val rootId: Int,
    val subtractNegativeInsets: Boolean
) : InsetUpdater() {
    /** The top padding the insets are added to; null until the view is first attached. */
    var initialPaddingTop: Int? = null
        set(value) {
            field = value
            // While attached, the padding follows the new base at once.
            currentRoot?.let { onSystemWindowInsetsChanged(it.systemWindowInsets) }
        }

    private var view: WeakReference<View>? = null
    private var base: Rect? = null

    override fun onViewAttachedToWindow(view: View) {
        this.view = WeakReference(view)
        if (base == null) {
            base = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        }
        if (initialPaddingTop == null) {
            initialPaddingTop = view.paddingTop
        }
        super.onViewAttachedToWindow(view)
    }

    override fun onSystemWindowInsetsChanged(insets: Rect) {
        val v = view?.get() ?: return
        val b = base ?: return
        val root = currentRoot ?: return
        // The distance the named ancestor keeps from each edge of the root.
        val offset = Rect()
        v.parentWithId(rootId)?.let { parent ->
            val at = IntArray(2).also { parent.getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            offset.set(at[0] - rootAt[0], at[1] - rootAt[1],
                rootAt[0] + root.width - at[0] - parent.width,
                rootAt[1] + root.height - at[1] - parent.height)
        }
        fun side(bit: Int, inset: Int, taken: Int): Int {
            if (alignment and bit == 0) return 0
            val value = inset - taken
            return if (subtractNegativeInsets) value else maxOf(value, 0)
        }
        updatePadding(v,
            b.left + side(4, insets.left, offset.left),
            (initialPaddingTop ?: b.top) + side(1, insets.top, offset.top),
            b.right + side(8, insets.right, offset.right),
            b.bottom + side(2, insets.bottom, offset.bottom))
    }
}
