/*
 * Serves two callbacks, and which one runs depends on the public constructor used. Mode 0 receives
 * a loaded bitmap for a friend row and puts it on the playing-name label after layout. Mode 1 runs
 * when a new-game animation ends: it releases the media player, sets the game logo back to full
 * opacity and posts the animation's dismissal.
 */
package com.sellerex.id.ui.onboarding

import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.profile.NewGameAnimationDismisser
import com.sellerex.id.ui.profile.NewGameAnimationView
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.afterLaidOut
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class GameAnimationCallback private constructor(val mode: Int, val fragmentRef: WeakReference<*>,
                                     val view: Any, val player: Any?)
    : (Any?) -> Unit {
    constructor(player: MediaPlayer, reference: WeakReference<*>, view: NewGameAnimationView)
            : this(1, reference, view, player)

    /**
     * For mode 0 the weak reference must hold a RowViewHolder, and the row is kept in the player
     * field, which invoke casts back to Row.
     */
    constructor(reference: WeakReference<*>, row: Row, view: View)
            : this(0, reference, view, row)

    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                val re = fragmentRef as Reference<RowAdapter.RowViewHolder?>
                val v = re.get()
                val p = player as Row
                // Comparing the holder's current item with the captured row drops a bitmap that
                // arrives after the holder was rebound to another row.
                if (v?.item == p) {
                    (view as View).findViewById<TextView>(R.id.friend_playing_name_label).afterLaidOut(
                            PresenceUpdater(0, view, value as BitmapDrawable))
                }
            }
            else -> {
                // The player is released and the dismissal posted even when the fragment is gone;
                // only the logo alpha needs the fragment.
                val f = fragmentRef.get() as GameFragment?

                (player as MediaPlayer).release()

                f?.setGameLogoAlpha(1f)

                (view as NewGameAnimationView).let {
                    it.post(NewGameAnimationDismisser(it))
                }
            }
        }
    }
}
