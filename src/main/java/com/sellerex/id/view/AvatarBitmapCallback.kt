package com.sellerex.id.view

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback: kind 0 hands a bitmap to a weakly referenced [AvatarEditView],
 * any other kind turns an element into text, with a fixed text when the element is the target itself.
 */
class AvatarBitmapCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a Bitmap value and a WeakReference target. Any other types throw
                // ClassCastException.
                val bitmap = value as Bitmap
                // A view that has already been collected is skipped.
                val view = (target as WeakReference<*>).get() as AvatarEditView?
                view?.setAvatarBitmap(bitmap)
                return Unit
            }

            else -> return if (value === target as AbstractCollection<*>) StringLookup.get(7608) else value.toString()
        }
    }
}
