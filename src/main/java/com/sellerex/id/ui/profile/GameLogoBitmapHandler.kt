package com.sellerex.id.ui.profile

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.task

// Passes the bitmap of a loaded drawable through a task and then on to the game logo on the UI thread
internal class GameLogoBitmapHandler(private val logo: NewGameAnimationView.VideoRender.GameLogo) : ((Drawable, AssetLocation) -> Unit) {
    /**
     * Drawables that are not BitmapDrawable are ignored. The bitmap goes through BitmapScaler in a
     * task, and the result is set on the logo on the UI thread.
     */
    override fun invoke(result: Drawable, assetLocation: AssetLocation) {
        (result as? BitmapDrawable)?.bitmap?.let { bitmap ->
            task(BitmapScaler(bitmap)).successUiWith(logo, GameLogoBinder.logoBitmapSetter)
        }
    }
}
