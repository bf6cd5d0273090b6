/*
 * Acts as a two-argument callback whose argument, owner and payload types all depend on mode, so a
 * mismatched mode fails with a ClassCastException. In the icon modes, invoke hands the drawable to
 * onIconLoaded, which gets a context from the owning adapter's weak reference, builds a sized copy
 * of the bitmap and passes it to the payload callback. In the other modes, invoke appends text to
 * the given builder only for one looked-up key.
 */
package com.sellerex.id.ui.invitefriends.friends

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.sellerex.id.R
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.IdServices
import app.nativebridge.StringLookup

// Modes 0 and 1 scale a loaded game icon for the in-game or onboarding adapter, other modes append a localized string
class FriendIconCallbackLambda(private val mode: Int,
                               private val owner: Any,
                               private val payload: Any) : Function2<Any, Any, Unit> {
    fun onIconLoaded(dr: Drawable, sourceLocation: AssetLocation) {
        // Any mode other than 0 reads the owner as the onboarding adapter, so only modes 0 and 1
        // may reach this method.
        val context = when (mode) {
            0 -> (owner as IngameFriendsFragment.FriendsAdapter).weakContext.get()
            else -> (owner as OnboardingInviteFriendsPageFragment.FriendsAdapter).weakContext.get()
        }
        // Once the context has been collected, the icon is dropped and the payload callback is
        // never called.
        if (context != null) {
            // Drawables that are not bitmaps give null and are skipped; the copy uses this
            // context's resources, so the bitmap is scaled for its density.
            val d = (dr as? BitmapDrawable)
                    ?.let { b -> BitmapDrawable(context.resources, b.bitmap) }
            val iconSize = context.resources.getDimensionPixelSize(R.dimen.friend_list_game_icon_size)
            // Square bounds from one dimension: a size of 48 px gives Rect(0, 0, 48, 48).
            d?.bounds = Rect(0, 0, iconSize, iconSize)
            d?.let { (payload as (BitmapDrawable) -> Unit).invoke(it) }
        }
    }

    override fun invoke(first: Any, second: Any) {
        when (mode) {
            0, 1 -> onIconLoaded(first as Drawable, second as AssetLocation)
            else -> {
                val key = first as String
                val builder = second as SpannableStringBuilder
                // Nothing is appended when the key differs or when instantString returns null.
                val text = if (key == StringLookup.get(4005))
                    (owner as IdServices).localAssets.instantString(StringLookup.get(4006) + (payload as String))
                else null
                if (text != null) {
                    builder.append(text)
                }
            }
        }
    }
}
