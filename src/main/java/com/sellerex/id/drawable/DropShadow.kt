/*
 * Draws a view's drop shadow in its parent's overlay, outside the view's own bounds. A weak map
 * keeps one binding per view. The binding adds the drawable to the parent's overlay while the view
 * is attached and removes it on detach. Before each frame it sets the shadow's bounds from the
 * view's position plus its translation, and hides the shadow when the view is not visible or fully
 * transparent.
 */
package com.sellerex.id.drawable

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Weak keys let a view and its binding be collected once nothing else holds the view.
 */
private val dropShadows = WeakHashMap<View, DropShadowBinding>()

/**
 * Gives the view a drop shadow (see DropShadowDrawable). Calling it again, e.g. when a list row is
 * bound anew, replaces the view's shadow rather than adding one.
 */
fun View.addDropShadow(
    color: Int = DropShadowDrawable.DEFAULT_COLOR,
    blur: Float = DropShadowDrawable.DEFAULT_BLUR,
    dy: Float = DropShadowDrawable.DEFAULT_D_Y,
    cornerRadius: Float = DropShadowDrawable.DEFAULT_CORNER_RADIUS,
    shape: OuterShadow.Shape = OuterShadow.Shape.Full
) {
    val binding = dropShadows.getOrPut(this) { DropShadowBinding(this) }
    binding.set(DropShadowDrawable(resources, color, blur, dy, cornerRadius, shape))
}

fun addDropShadow(view: View, color: Int, blur: Float, dy: Float, cornerRadius: Float) =
    view.addDropShadow(color, blur, dy, cornerRadius)

/**
 * Keeps a view's shadow in its parent's overlay while the view is attached, and moves it with the
 * view before each frame.
 */
private class DropShadowBinding(view: View) : View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    private val viewRef = WeakReference(view)
    private var drawable: DropShadowDrawable? = null
    private var overlayParent: ViewGroup? = null

    init {
        view.addOnAttachStateChangeListener(this)
        if (view.isAttachedToWindow) onViewAttachedToWindow(view)
    }

    fun set(newDrawable: DropShadowDrawable) {
        // The old shadow leaves the overlay, and overlayParent is cleared, so attach() adds the
        // new drawable even when the parent is unchanged.
        drawable?.let { overlayParent?.overlay?.remove(it) }
        overlayParent = null
        drawable = newDrawable
        attach()
    }

    private fun attach() {
        val view = viewRef.get() ?: return
        val drawable = drawable ?: return
        val parent = view.parent as? ViewGroup ?: return
        // On a new parent, the shadow is taken out of the old parent's overlay first, so it is
        // never in two overlays.
        if (overlayParent !== parent) {
            overlayParent?.overlay?.remove(drawable)
            parent.overlay.add(drawable)
            overlayParent = parent
        }
        update(view, drawable)
    }

    private fun update(view: View, drawable: DropShadowDrawable) {
        // Layout bounds leave out translation, so it is added here. A view at left 10 with
        // translationX 4.6 gets a shadow left of 14, because toInt truncates.
        val dx = view.translationX.toInt()
        val dy = view.translationY.toInt()
        drawable.setTarget(view.left + dx, view.top + dy, view.right + dx, view.bottom + dy, view.visibility == View.VISIBLE && view.alpha > 0f)
    }

    override fun onViewAttachedToWindow(v: View) {
        attach()
        v.viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        drawable?.let { overlayParent?.overlay?.remove(it) }
        overlayParent = null
        v.viewTreeObserver.removeOnPreDrawListener(this)
    }

    override fun onPreDraw(): Boolean {
        val view = viewRef.get() ?: return true
        // Reattaches when the view has moved to another parent without being detached.
        if (view.parent !== overlayParent) attach()
        drawable?.let { update(view, it) }
        // Returning true lets the frame draw.
        return true
    }
}
