/*
 * Copies the fragment's current game logo alpha onto the system image each time it is notified. It
 * ignores the observable and its argument.
 */
package com.sellerex.id.ui.game

import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import java.util.Observable

class SystemImageAlphaBinder(
    val adapter: GameFragment.GameAdapter,
    val itemView: View,
) : (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, arg: Any?) {
        itemView.findViewById<ImageView>(R.id.systemImageView).alpha = adapter.fragment.gameLogoAlpha
    }
}
