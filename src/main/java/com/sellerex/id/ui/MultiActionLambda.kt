/*
 * Two-argument callback chosen by kind: kind 0 hides the region list dialog's keyboard and returns
 * false, and any other kind sets the avatar view's atlas from the drawable and returns Unit.
 */
package com.sellerex.id.ui

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.view.AvatarEditView
import com.sellerex.id.view.TouchInterceptingFrameLayout

class MultiActionLambda(private val target: Any, private val kind: Int)
    : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // These casts only check the argument types; a wrong type throws
                // ClassCastException.
                first as TouchInterceptingFrameLayout
                second as MotionEvent
                (target as RegionListDialogFragment).hideKeyboard(); false
            }
            else -> {
                val drawable = first as Drawable
                second as AssetLocation
                (target as AvatarEditView).setAtlas(drawable)
                Unit
            }
        }
    }

}
