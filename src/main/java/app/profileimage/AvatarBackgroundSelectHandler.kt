/*
 * Handles a background pick. It acts only when the background list's layout is not suppressed and
 * the fragment already has avatar elements. It then combines the current avatar id with the new
 * background into the pending state and redraws only the background.
 */
package app.profileimage

import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.view.AvatarEditView.Animation

internal class AvatarBackgroundSelectHandler(
        private val fragment: ProfileImageEditorFragment,
) : (AvatarBackground, Animation) -> Unit {

    override fun invoke(background: AvatarBackground, animationCard: Animation) {
        if (fragment.view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds).isLayoutSuppressed.not()) {
            // Without current avatar elements nothing happens, and unlike the avatar handler there
            // is no fallback.
            fragment.getAvatarElements()?.let { (avatarId) ->
                fragment.updatedState =
                        MyProfileImage.Avatar(AvatarElements(avatarId, background).avatarString)
                // The avatar animation is NONE, mirroring the avatar handler.
                fragment.updateProfileAvatar(avatarId, background, Animation.NONE, animationCard)
            }
        }
    }
}
