/*
 * Callback chosen by kind. Kind 0 puts the stored PathDrawable at the start of the region dialog's
 * search field. Any other kind passes the stored image view's on-screen frame to the game
 * fragment's gameLogoFrameOnScreen through j.
 */
package com.sellerex.id.ui

import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.R
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.util.getFrameOnScreen

class SearchFieldLambda(private val kind: Int, private val target: Any, private val value: Any)
    : Function1<Any?, Unit> {

    override fun invoke(view: Any?): Unit {
        when (kind) {
            0 -> {
                // The argument is only type-checked; the field is looked up again from the
                // fragment's view, which must exist or the !! throws.
                view as EditText
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    (target as RegionListDialogFragment)
                        .view!!
                        .findViewById<EditText>(R.id.searchField),
                    value as PathDrawable, null, null, null
                )
            }
            else -> {
                view as ImageView
                val gameLogoFrameOnScreen = ((target as GameFragment.GameAdapter)
                    .fragment as GameFragment)
                    .gameLogoFrameOnScreen
                gameLogoFrameOnScreen.j((value as ImageView).getFrameOnScreen())
            }
        }
    }

}
