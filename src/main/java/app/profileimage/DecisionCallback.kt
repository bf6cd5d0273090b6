/*
 * Handles the answer from a decision dialog. Only a positive answer changes anything, and then
 * only when an under-review image is pending or saved.
 */
package app.profileimage

import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment

internal class DecisionCallback(
    private val fragment: ProfileImageEditorFragment,
) : (DecisionDialogFragment, Decision) -> Unit {

    override fun invoke(dialog: DecisionDialogFragment, decision: Decision) {
        when (decision) {
            Decision.POSITIVE -> {

                val updatedState = fragment.updatedState
                val profileState = fragment.profileState

                when (updatedState) {
                    is MyProfileImage.UnderReviewImage -> {
                        // A pending under-review image is discarded. The view returns to the saved
                        // profile state, or to Empty when there is none, and the pending state is
                        // cleared.
                        fragment.setupImage(profileState ?: MyProfileImage.Empty)
                        fragment.updatedState = null
                    }
                    null -> {
                        // With nothing pending, an under-review image in the saved state is
                        // dropped instead.
                        if (profileState is MyProfileImage.UnderReviewImage) {
                            fragment.profileState = null
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
