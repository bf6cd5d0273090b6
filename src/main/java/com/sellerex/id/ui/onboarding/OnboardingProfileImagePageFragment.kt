/*
 * Shows an onboarding page where the player picks an avatar figure and background from two
 * horizontal lists, or uploads a custom photo, then saves the choice. profileState holds the
 * starting avatar, fixed in onCreate, and updatedState holds any pending change. setupImage draws
 * whichever of the two applies, and saveChanges sends it to the profile service, either confirming
 * an upload or setting the avatar string. Overwriting updatedState cancels an upload that was
 * still under review. isSending keeps the continue button disabled from the start of a save until
 * the request settles or a dialog dismissal resets it.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.customprofileimage.CustomProfileImageListener
import com.sellerex.id.ui.customprofileimage.CustomProfileImageManager
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.profileimageeditor.AvatarBackgroundAdapter
import com.sellerex.id.ui.profileimageeditor.AvatarImageAdapter
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.canTakePhotos
import com.sellerex.id.util.scrollCenterToPosition
import com.sellerex.id.util.setCompoundDrawableStart
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.AvatarEditView
import com.sellerex.id.view.MyAvatarEditView
import com.google.android.material.bottomsheet.BottomSheetDialog
import w3.l_2

/**
 * Acts as DialogDismissListener so that a dismissed dialog re-enables continue, and as
 * CustomProfileImageListener so that it receives finished uploads.
 */
class OnboardingProfileImagePageFragment : OnboardingFlowPageFragment(), DialogDismissListener, CustomProfileImageListener {
    /**
     * True while a save request is in flight; updateChangedStatus turns it into the continue
     * button's disabled state.
     */
    private var isSending: Boolean = false
    lateinit var avatarBackgroundAdapter: AvatarBackgroundAdapter
    private lateinit var avatarImageAdapter: AvatarImageAdapter
    private lateinit var avatarBackgroundsLayoutManager: RecyclerView.LayoutManager
    private lateinit var avatarImagesLayoutManager: RecyclerView.LayoutManager
    /**
     * The avatar the page started with, set once in onCreate; the cancel dialog falls back to it,
     * and save sends it when updatedState is null.
     */
    lateinit var profileState: MyProfileImage.Avatar
    /**
     * Pending selection, where null means nothing changed; otherwise it is an avatar, a confirmed
     * image or an image under review.
     */
    var updatedState: MyProfileImage? = null
        set(newState) {
            val oldState = field
            field = newState
            // updateChangedStatus calls requireView, so it only runs while the view exists;
            // onViewCreated refreshes the status for a recreated view.
            if (view != null) updateChangedStatus()
            // Only the replaced value is checked, so an under-review upload is cancelled whenever
            // it is overwritten, whether by a new upload, an avatar pick or null from the cancel
            // dialog.
            if (oldState is MyProfileImage.UnderReviewImage) {
                SupercellId.sharedServices.profile.cancelProfileImageUpload((oldState as MyProfileImage.UnderReviewImage).id)
            }
        }
    /**
     * Lazy, so it is built with this fragment as its listener on first use, which is the register
     * call in onCreate.
     */
    private val customProfileImageManager: CustomProfileImageManager by lazy { CustomProfileImageManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than the view's, so results can arrive
        // with no view, which onCustomProfileImageUploadSucceeded allows for.
        customProfileImageManager.register()

        // a blank or missing avatar falls back to a random one
        profileState = MyProfileImage.Avatar(
            avatar?.takeUnless { it.isBlank() } ?: AvatarElements.random().avatarString
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_profile_page, container, false)

    override fun onCustomProfileImageUploadSucceeded(image: CustomProfileImageListener.ProfileImage) {
        // The upload's underReview flag picks the state type. Under review shows the cancel button
        // and dims both lists, while a plain image dims only the background list.
        val profileImage = if (image.underReview) {
            MyProfileImage.UnderReviewImage(image.imageUrl, image.imageId)
        } else {
            MyProfileImage.Image(image.imageUrl, image.imageId)
        }
        // The view, if it exists, is updated first, then the state is recorded, which may cancel
        // the previous under-review upload.
        if (view != null) setupImage(profileImage)
        updatedState = profileImage
    }

    override fun onDestroy() {
        customProfileImageManager.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated; a dismissal with no view would reach
        // setSending, which calls requireView.
        mainActivity?.unregisterDialogDismissListener(this)
        super.onDestroyView()
    }

    override fun onTabSelected() {
        // Reports this page through trackView each time its tab is selected.
        trackView(SupercellId, StringLookup.get(7012))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.registerDialogDismissListener(this)

        // Hidden at first; setupImage shows it only for an under-review image and only when
        // uploads are allowed.
        view.findViewById<View>(R.id.cancel_custom_image_button)?.let { cancelButton ->
            cancelButton.visibility = View.GONE
            cancelButton.setOnClickListener {
                showDecisionPopup()
            }
        }

        view.findViewById<View>(R.id.upload_custom_image_button)?.let { uploadButton ->
            uploadButton.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
            uploadButton.setOnClickListener {
                openImageChooser()
            }
        }

        view.findViewById<View>(R.id.profile_continue_button)?.setOnClickListener {
            // The event value is 1 when updatedState is set and is not an avatar equal to the
            // starting one, so any custom image counts. It is 0 when nothing was picked or the
            // same avatar string was chosen again.
            SupercellId.sharedServices
                    .analytics
                    .trackEvent(
                            StringLookup.get(6997),
                            StringLookup.get(6998),
                            StringLookup.get(6999),
                            if (updatedState != null && (updatedState as? MyProfileImage.Avatar)?.avatarImage != profileState.avatarImage) 1L else 0L
                    )
            // saveChanges disables this button until the request settles.
            saveChanges()
        }

        // Background selections are reported to OnboardingProfileImageBackgroundListener together
        // with this page.
        avatarBackgroundAdapter = AvatarBackgroundAdapter(view.context, OnboardingProfileImageBackgroundListener(this))
        avatarBackgroundAdapter.data = ProfileUtil.avatarBackgrounds

        avatarBackgroundsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            setHasFixedSize(true)
            layoutManager = avatarBackgroundsLayoutManager
            adapter = avatarBackgroundAdapter
        }

        avatarImageAdapter = AvatarImageAdapter(view.context) { avatarName, animation ->
            // Keeps the current background and swaps only the avatar; from a custom image the
            // starting avatar's background is kept.
            val background = getAvatarElements()?.second ?: AvatarElements.extract(profileState.avatarImage).background
            // The avatar string is rebuilt from the picked name plus the background found above,
            // so only the figure changes.
            updatedState = MyProfileImage.Avatar(AvatarElements(avatarName, background).avatarString)
            // Passing a null background leaves the gradient untouched, and only the figure
            // animates; both lists are also unfrozen here.
            updateProfileAvatar(avatarName, null, animation, AvatarEditView.Animation.NONE)
        }
        avatarImageAdapter.data = ProfileUtil.avatarNames

        avatarImagesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.avatar_images).apply {
            setHasFixedSize(true)
            layoutManager = avatarImagesLayoutManager
            adapter = avatarImageAdapter
        }
        // A pending change survives view recreation, since it is drawn in place of the starting
        // avatar.
        setupImage(updatedState ?: profileState)
        updateChangedStatus()
    }

    private fun selectInitialAvatarBackground(backgroundAvatar: AvatarBackground?) {
        // indexOf gives -1 for null or an unknown background, which clears the selection without
        // scrolling.
        val index = ProfileUtil.avatarBackgrounds.indexOf(backgroundAvatar)
        avatarBackgroundAdapter.selectedPosition = index
        if (index != -1) {
            requireView().findViewById<RecyclerView>(R.id.avatar_backgrounds).let { avatarBackgrounds ->
                scrollCenterToPosition(avatarBackgrounds, index)
            }
        }
    }

    private fun selectInitialAvatarImage(avatarImage: String?) {
        // As with backgrounds, a null or unknown name yields -1, so nothing is selected or
        // scrolled.
        val index = ProfileUtil.avatarNames.indexOf(avatarImage)
        avatarImageAdapter.selectedPosition = index
        if (index != -1) {
            requireView().findViewById<RecyclerView>(R.id.avatar_images).let { avatarImages ->
                scrollCenterToPosition(avatarImages, index)
            }
        }
    }

    private fun setSending(sending: Boolean) {
        isSending = sending
        updateChangedStatus()
    }

    private fun setupAvatar(avatarImage: String) {
        // Splits the avatar string into name and background so the preview and both list
        // selections can be set at once, without animation.
        val elements = AvatarElements.extract(avatarImage)
        val animation = AvatarEditView.Animation.NONE
        updateProfileAvatar(elements.name, elements.background, animation, animation)
        selectInitialAvatarImage(elements.name)
        selectInitialAvatarBackground(elements.background)
    }

    /**
     * Requires a view. For each image kind it sets which of the upload and cancel buttons is
     * visible, then draws the image. Cancel appears only for under-review images, and upload is
     * hidden for them.
     */
    fun setupImage(image: MyProfileImage) {
        if (image is MyProfileImage.UnderReviewImage) {
            requireView().findViewById<View>(R.id.cancel_custom_image_button).visibility =
                    if (showCustomProfileImageButton) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.upload_custom_image_button).visibility = View.GONE
            setupImageUrl(image.url, true)
        } else if (image is MyProfileImage.Image) {
            requireView().findViewById<View>(R.id.cancel_custom_image_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.upload_custom_image_button).visibility =
                    if (showCustomProfileImageButton) View.VISIBLE else View.GONE
            setupImageUrl(image.url, false)
        } else if (image is MyProfileImage.Avatar) {
            requireView().findViewById<View>(R.id.cancel_custom_image_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.upload_custom_image_button).visibility =
                    if (showCustomProfileImageButton) View.VISIBLE else View.GONE
            setupAvatar(image.avatarImage)
        } else if (image is MyProfileImage.Empty) {
            requireView().findViewById<View>(R.id.cancel_custom_image_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.upload_custom_image_button).visibility =
                    if (showCustomProfileImageButton) View.VISIBLE else View.GONE
            // Empty draws the avatar for a fixed lookup string rather than a random one.
            setupAvatar(StringLookup.get(7008))
        }
    }

    private fun setupImageUrl(url: String, showUnderReview: Boolean) {
        requireView().findViewById<MyAvatarEditView>(R.id.profile_image).setCustomImageUrl(url, showUnderReview)
        // Null clears both list selections, since a custom image matches no avatar or background.
        selectInitialAvatarImage(null)
        selectInitialAvatarBackground(null)

        // For any custom image the background list is dimmed to 0.4 alpha and suppressLayout(true)
        // stops its layout and scrolling, until updateProfileAvatar releases it.
        requireView().findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            requestLayout()
            alpha = 0.4f
            suppressLayout(true)
        }

        // Under review also freezes the avatar list; a confirmed image leaves the avatars pickable
        // so one can replace the photo.
        if (showUnderReview) {
            requireView().findViewById<RecyclerView>(R.id.avatar_images).apply {
                requestLayout()
                alpha = 0.4f
                suppressLayout(true)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.avatar_images).apply {
                requestLayout()
                alpha = 1.0f
                suppressLayout(false)
            }
        }
    }

    private fun updateChangedStatus() {
        // The enabled state depends only on isSending, not on whether anything changed.
        requireView().findViewById<View>(R.id.profile_continue_button).isEnabled = !isSending
    }

    /**
     * A null avatar or background skips that part. In every case both lists return to full opacity
     * and are unfrozen, which undoes setupImageUrl.
     */
    fun updateProfileAvatar(avatar: String?, avatarBackground: AvatarBackground?, avatarAnimation: AvatarEditView.Animation, backgroundAnimation: AvatarEditView.Animation) {
        if (avatarBackground != null) {
            requireView().findViewById<MyAvatarEditView>(R.id.profile_image).setBackgroundGradient(
                    avatarBackground.startColor, avatarBackground.endColor, backgroundAnimation)
        }

        if (avatar != null) {
            requireView().findViewById<MyAvatarEditView>(R.id.profile_image).setAvatar(avatar, avatarAnimation)
        }

        requireView().findViewById<RecyclerView>(R.id.avatar_images).apply {
            requestLayout()
            alpha = 1.0f
            suppressLayout(false)
        }

        requireView().findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            requestLayout()
            alpha = 1.0f
            suppressLayout(false)
        }
    }

    /**
     * Returns name and background from the pending avatar, or from the starting one when nothing
     * is pending. It returns null when the pending state is a custom image; for example, with
     * updatedState set to an Image, the avatar-list callback falls back to profileState's
     * background.
     */
    fun getAvatarElements(): Pair<String, AvatarBackground>? {
        val currentState = updatedState
        val initialState = profileState
        val avatarImage = if (currentState != null) {
            (currentState as? MyProfileImage.Avatar)?.avatarImage
        } else {
            initialState.avatarImage
        }
        return avatarImage?.let {
            val elements = AvatarElements.extract(it)
            Pair(elements.name, elements.background)
        }
    }

    private fun openImageChooser() {
        val context = requireContext()
        val dialog = l_2(context, 0)
        with(dialog) {
            setContentView(R.layout.dialog_profile_custom_image_chooser)

            val take = findViewById<TextView>(R.id.take)
            val choose = findViewById<TextView>(R.id.choose)
            val cancel = findViewById<TextView>(R.id.cancel)

            // The take-photo option is hidden when the context cannot take photos.
            take?.visibility = if (context.canTakePhotos) {
                View.VISIBLE
            } else {
                View.GONE
            }
            take?.setCompoundDrawableStart(PathDrawable.newPhotoCamera(context), null)
            // Each option starts its action, then dismisses the chooser; results come back through
            // the listener callbacks.
            take?.setOnClickListener {
                customProfileImageManager.captureImage(context)
                dismiss()
            }

            choose?.setCompoundDrawableStart(PathDrawable.newCollections(context), null)
            choose?.setOnClickListener {
                customProfileImageManager.chooseImage()
                dismiss()
            }

            cancel?.setCompoundDrawableStart(PathDrawable.newClose(context), null)
            cancel?.setOnClickListener {
                dismiss()
            }

            if (e == null) {
                c()
            }
            e.B(3)
            show()
        }
    }

    override fun dialogDismissed(dialog: BaseDialogFragment) {
        // Any dismissed dialog re-enables continue, whichever dialog it was.
        setSending(false)
    }

    private fun saveChanges() {
        setSending(true)

        // With nothing pending, the starting avatar is what gets sent.
        val updatedProfileImageState = updatedState ?: profileState
        // Both image kinds confirm the upload by id and url, and the last argument marks whether
        // it is under review.
        val promise = if (updatedProfileImageState is MyProfileImage.Image) {
            SupercellId.sharedServices.profile.confirmProfileImageUpload(
                    (updatedProfileImageState as MyProfileImage.Image).id,
                    (updatedProfileImageState as MyProfileImage.Image).url,
                    false)
        } else if (updatedProfileImageState is MyProfileImage.UnderReviewImage) {
            val underReviewState = updatedProfileImageState as MyProfileImage.UnderReviewImage
            SupercellId.sharedServices.profile.confirmProfileImageUpload(
                    underReviewState.id,
                    underReviewState.url,
                    true)
        } else if (updatedProfileImageState is MyProfileImage.Avatar) {
            val avatar = updatedProfileImageState as MyProfileImage.Avatar
            SupercellId.sharedServices.profile.setProfile(avatarImage = avatar.avatarImage)
        } else {
            null
        }

        // Success and failure both only clear isSending, and both handlers act on the page
        // argument that subscribeUiWith passes back.
        promise?.subscribeUiWith(this,
                { page, _ -> page.setSending(false) },
                { page, _ -> page.setSending(false) })
    }

    private fun showDecisionPopup() {
        mainActivity?.let { activity ->
            val decisionDialog = DecisionDialogFragment.Builder(
                    StringLookup.get(6986),
                    StringLookup.get(6984),
                    StringLookup.get(6985))
                    .textKey(StringLookup.get(6987))
                    .build()
            // A positive decision drops the pending image, which cancels an under-review upload
            // through the updatedState setter, then redraws the starting avatar.
            decisionDialog.setOnDecisionListener({ decision ->
                if (decision) {
                    updatedState = null
                    setupImage(profileState)
                }
            })
            activity.showPopupDialog(decisionDialog)
        }
    }

    /**
     * Upload is offered only when the remote upload flag is on and either the loaded profile has
     * no young player accounts connected or the young-player upload flag is on.
     */
    private val showCustomProfileImageButton: Boolean
        get() = if (SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.ALLOW_UPLOADING_PROFILE_IMAGES)) {
            // With no profile state loaded this is false, so only the young-player flag can enable
            // uploading.
            val isYoungPlayerFree = SupercellId.sharedServices
                .profile
                .state
                ?.profile
                ?.let { !it.hasYoungPlayerAccountsConnected }
                ?: false

            isYoungPlayerFree || SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED)
        } else {
            false
        }

    /**
     * Static entry points that take the fragment explicitly and run the same actions as the click
     * listeners set in onViewCreated.
     */
    companion object {
        /** The continue button's tap: tracked with whether the avatar changed, then saved. */
        @JvmStatic
        fun onSaveClicked(fragment: OnboardingProfileImagePageFragment, view: View) {
            // Same event and the same value rule as the continue listener in onViewCreated.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(6997), StringLookup.get(6998), StringLookup.get(6999),
                    if (fragment.updatedState != null && (fragment.updatedState as? MyProfileImage.Avatar)?.avatarImage != fragment.profileState.avatarImage) 1L else 0L)
            fragment.saveChanges()
        }

        /** The upload button's tap: opens the image chooser. */
        @JvmStatic
        fun showImageChooser(fragment: OnboardingProfileImagePageFragment, view: View) = fragment.openImageChooser()

        /** The cancel-custom-image button's tap: asks whether to drop the custom image. */
        @JvmStatic
        fun showDecisionDialog(fragment: OnboardingProfileImagePageFragment, view: View) = fragment.showDecisionPopup()

        /** The image chooser's cancel option: closes the chooser. */
        @JvmStatic
        fun dismissImageChooser(dialog: BottomSheetDialog, view: View) = dialog.dismiss()
    }
}
