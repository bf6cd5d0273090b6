/*
 * Shared function objects for the new-game animation. One assigns a bitmap, possibly null, to a
 * game logo. The other shows or hides a label by whether its text is empty. Each class keeps a
 * single companion instance that callers reuse.
 */
package com.sellerex.id.ui.profile

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

internal class GameLogoBinder : (NewGameAnimationView.VideoRender.GameLogo, Bitmap?) -> Unit {

    override fun invoke(logo: NewGameAnimationView.VideoRender.GameLogo, bitmap: Bitmap?) {
        logo.bitmap = bitmap
    }

    companion object {
        val logoBitmapSetter = GameLogoBinder()
    }

}

private class LabelVisibilitySetter : (TextView, String) -> String {

    override fun invoke(label: TextView, text: String): String {
        // An empty string sets GONE rather than INVISIBLE, so the hidden label takes no layout
        // space.
        label.visibility = if (text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is returned unchanged after the visibility is set.
        return text
    }

    companion object {
        val labelVisibilitySetter = LabelVisibilitySetter()
    }

}
