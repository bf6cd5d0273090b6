/*
 * Forwards a loaded drawable and its stored key to a progress bar, without keeping that bar alive.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class DrawableLoadedCallback(
        @JvmField val barRef: WeakReference<ProgressBar>,
        @JvmField val assetKey: String
) : Lambda<Unit>(2), Function2<Drawable, AssetLocation, Unit> {

    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        // If the bar has already been garbage-collected, nothing happens. The asset location is
        // ignored.
        barRef.get()?.drawableLoaded(drawable, assetKey)
    }
}
