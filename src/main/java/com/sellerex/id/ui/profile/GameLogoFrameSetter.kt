/*
 * Assigns a screen rect as a view's game logo frame through its change-checking setter.
 */
package com.sellerex.id.ui.profile

import android.graphics.Rect

internal object GameLogoFrameSetter : Function2<NewGameAnimationView, Rect, Unit> {
    override fun invoke(view: NewGameAnimationView, rect: Rect) {
        view.gameLogoFrameOnScreen = rect
    }

}
