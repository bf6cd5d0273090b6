/*
 * Reacts to an avatar being picked with an animation. Unless the avatar list's layout is
 * suppressed, it pairs the avatar id with the current background, or with the adapter's first
 * background when none is set. It then stores the combined avatar string as the fragment's pending
 * state and redraws with only the avatar animated.
 */
package app.profileimage

import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.scrollCenterToPosition
import com.sellerex.id.view.AvatarEditView.Animation

internal class AvatarAnimationHandler(
        private val fragment: ProfileImageEditorFragment,
) : (String, Animation) -> Unit {

    override fun invoke(avatarId: String, animation: Animation) {
        // While the avatar list's layout is suppressed, the whole call does nothing.
        if (fragment.view!!.findViewById<RecyclerView>(R.id.avatar_images).isLayoutSuppressed.not()) {

            // Without current elements, fall back to the first background and select it.
            val stand = fragment.getAvatarElements()?.second ?: run {
                val background = fragment.avatarBackgroundAdapter.let { adapter ->
                    adapter.data.firstOrNull()?.also { adapter.selectedPosition = 0 }
                } ?: return
                val view = fragment.view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds)
                view.scrollCenterToPosition(0)
                background
            }
            // For example, picking avatar "a" with no current elements stores the avatar string
            // built from "a" and the background at index 0.
            fragment.updatedState =
                    MyProfileImage.Avatar(
                            AvatarElements(avatarId, stand).avatarString)
            // The background animation is NONE because only the avatar changed.
            fragment.updateProfileAvatar(avatarId, stand, animation, Animation.NONE)
        }
    }
}
