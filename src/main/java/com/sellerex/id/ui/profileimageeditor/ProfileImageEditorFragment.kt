/*
 * Edits the user's profile picture: the user picks a preset avatar image and background gradient
 * from two horizontal lists, or uploads a custom image, and the choice stays pending until it is
 * saved. Two fields carry the state: profileState is the picture the profile has now, and
 * updatedState is the unsaved pick. Save and back treat the two as changed only when updatedState
 * is non-null and differs from profileState, and leaving through back with a change asks first.
 * setupImage draws whichever state applies on the avatar view and toggles the upload and cancel
 * buttons, and saveChanges sends the pending value to the profile service. Views are looked up in
 * this fragment's layout first and then in the head fragment, and nested classes provide the
 * back-stack entry, the head and two navigation bars that route back presses into this fragment.
 */
package com.sellerex.id.ui.profileimageeditor

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.HeadFragments
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MaintenanceOrProfileUpdateAction
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.changeemail.EmailChangeErrorAction
import com.sellerex.id.ui.changeemail.FutureEmailFlowAction
import com.sellerex.id.ui.customprofileimage.CustomProfileImageListener
import com.sellerex.id.ui.customprofileimage.CustomProfileImageManager
import com.sellerex.id.ui.isLandscapeMode
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.canTakePhotos
import com.sellerex.id.util.dp
import com.sellerex.id.util.initSingleSubPageTabButton
import com.sellerex.id.util.parcelableCreator
import com.sellerex.id.util.scrollCenterToPosition
import com.sellerex.id.util.setCompoundDrawableStart
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.AvatarEditView
import com.sellerex.id.view.MyAvatarEditView
import com.sellerex.id.view.SubPageTabLayout
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.math.roundToInt
import app.profileimage.AvatarAnimationHandler
import app.profileimage.AvatarBackgroundSelectHandler

/**
 * Acts as the listener for its own CustomProfileImageManager, which is created on first use and
 * registered in onCreate.
 */
class ProfileImageEditorFragment : BaseFragment(), CustomProfileImageListener {

    override val toolbarBackgroundFadeInScrollDistance: Float = 20.dp

    /**
     * The picture the profile currently has, as set through setProfileState; when it is null and
     * nothing is pending, onStart shows Empty.
     */
    @JvmField
    var profileState: MyProfileImage? = null
    /**
     * The unsaved choice; null means nothing is pending, and a value equal to profileState also
     * counts as no change in the save, back and analytics checks.
     */
    @JvmField
    var updatedState: MyProfileImage? = null

    /**
     * Subscribed in onStart and removed in onStop and before a save; the same instance is passed
     * to both calls so that the unsubscribe matches the subscription.
     */
    private val onProfileChange: (ProfileData?) -> Unit = MaintenanceOrProfileUpdateAction(this, 1)

    // The custom image buttons' click listeners, kept so the static forms the click listeners call
    // (onCancelChangesClicked, onUploadCustomImageClicked) can run them.
    private var cancelChangesClickListener: View.OnClickListener? = null
    private var uploadCustomImageClickListener: View.OnClickListener? = null

    /**
     * Looks in this fragment's view first and falls back to the head fragment's button, which has
     * its own id; null when neither is laid out.
     */
    private val cancelCustomImageButton: View?
        get() {
            return view?.findViewById<FrameLayout>(R.id.cancel_custom_image_button)
                    ?:findHeadFragment()?.view?.findViewById<FrameLayout>(R.id.head_cancel_custom_image_button)
        }

    private val uploadCustomImageButton: View?
        get() {
            return view?.findViewById<FrameLayout>(R.id.upload_custom_image_button)
                ?:findHeadFragment()?.view?.findViewById<FrameLayout>(R.id.head_upload_custom_image_button)
        }

    /**
     * Same body-then-head lookup as the buttons; every caller uses a safe call, so a missing view
     * just skips the drawing.
     */
    private val profileImageView: MyAvatarEditView?
        get() {
            return view?.findViewById(R.id.profile_image)
                ?:findHeadFragment()?.view?.findViewById(R.id.head_profile_image)
        }

    // Uploading is allowed when enabled remotely, and either no young player accounts are connected
    // or uploads are enabled for young players as well.
    private val showCustomProfileImageButton: Boolean
        get() {
            // The == false test means a profile that has not loaded yet is treated like one with
            // young players connected, so only the young-player flag can allow uploads then.
            return SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.ALLOW_UPLOADING_PROFILE_IMAGES) &&
                (SupercellId.sharedServices.profile.state?.profile?.hasYoungPlayerAccountsConnected == false ||
                    SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED))
        }

    // region Custom image

    private val customProfileImageManager by lazy { CustomProfileImageManager(this) }

    /**
     * Registering here and unregistering in onDestroy keeps the manager attached for the
     * fragment's whole lifetime, not only while the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customProfileImageManager.register()
    }

    override fun onDestroy() {
        customProfileImageManager.unregister()
        super.onDestroy()
    }

    /**
     * A finished upload becomes the pending choice: an under-review result becomes
     * UnderReviewImage, otherwise Image. It is shown at once, and storing it through
     * setUpdatedState cancels any earlier under-review upload that was still pending.
     */
    override fun onCustomProfileImageUploadSucceeded(image: CustomProfileImageListener.ProfileImage) {

        val profileImage = if (image.underReview)
            MyProfileImage.UnderReviewImage(image.imageUrl, image.imageId)
        else
            MyProfileImage.Image(image.imageUrl, image.imageId)

        setupImage(profileImage)
        setUpdatedState(profileImage)
    }

    // endregion

    // region Avatar backgrounds

    lateinit var avatarBackgroundAdapter: AvatarBackgroundAdapter
    private lateinit var avatarBackgroundsLayoutManager: RecyclerView.LayoutManager

    // endregion

    // region Avatar images

    private lateinit var avatarImageAdapter: AvatarImageAdapter
    private lateinit var avatarImagesLayoutManager: RecyclerView.LayoutManager

    // endregion

    // region Back navigation

    override fun handleBackAction(): Boolean {
        // The last analytics value is 1 when there is an unsaved change and 0 otherwise; the same
        // test picks the branch below.
        SupercellId.sharedServices.analytics.trackEvent(
            StringLookup.get(3642),
            StringLookup.get(3643),
            StringLookup.get(3644),
            if (updatedState != null && updatedState != profileState) 1L else 0L
        )
        if (updatedState != null && updatedState != profileState) {
            openSaveChangesDialog()
        } else {
            mainActivity?.backAction()
        }
        // Returns true in both branches, so the back press always counts as handled here.
        return true
    }

    /**
     * Asks whether to keep the pending change; nothing is shown when the fragment has no main
     * activity.
     */
    fun openSaveChangesDialog() {
        mainActivity?.let { activity ->
            val dialog = DecisionDialogFragment.Builder(
                StringLookup.get(3634),
                StringLookup.get(3632),
                StringLookup.get(3633)
            ).build()

            dialog.setOnDecisionListener(object : DecisionDialogFragment.OnDecisionListener {
                override fun actionTaken(type: DecisionDialogFragment.DecisionType) {
                    // The dialog is dismissed for every decision; CANCEL drops the change and
                    // leaves, ACCEPT saves, and any other decision only closes the dialog.
                    dialog.dismiss()
                    when (type) {
                        DecisionDialogFragment.DecisionType.CANCEL -> {
                            discardChanges()
                            mainActivity?.backAction()
                        }
                        DecisionDialogFragment.DecisionType.ACCEPT -> {
                            // No backAction here: what follows a save is left to the result
                            // callbacks that saveChanges passes to subscribeUiWith.
                            saveChanges()
                        }
                        else -> Unit
                    }
                }
            })
            activity.showPopupDialog(dialog)
        }
    }

    /**
     * Reverts only a pending custom image (Image or UnderReviewImage): the view goes back to
     * profileState, or to Empty when there is none, and updatedState is cleared. A pending Avatar
     * or a null updatedState leaves everything unchanged.
     */
    fun discardChanges() {
        when (updatedState) {
            is MyProfileImage.UnderReviewImage,
            is MyProfileImage.Image -> {
                // Both image kinds carry an id, and the elvis chain takes it from whichever cast
                // succeeds.
                val imageId = (updatedState as? MyProfileImage.Image)?.id
                    ?:(updatedState as? MyProfileImage.UnderReviewImage)?.id

                if (imageId != null) {
                    if (profileState != null)
                        setupImage(profileState as MyProfileImage)
                    else
                        setupImage(MyProfileImage.Empty)
                    // Clearing through setUpdatedState also cancels the upload when the discarded
                    // value was an UnderReviewImage, and it dims the save button again.
                    setUpdatedState(null)
                }
            }
            else -> Unit
        }
    }

    fun saveChanges() {
        SupercellId.apply {
            // From here on, onProfileChange no longer sees profile updates; it is subscribed again
            // the next time onStart runs.
            sharedServices.profile.unsubscribeOnNext(onProfileChange)

            // Image and UnderReviewImage are confirmed as uploads with the matching underReview
            // flag, and Avatar is stored through setProfile. Any other state makes the when yield
            // null, so the safe call skips the subscription and no request is made.
            when {
                updatedState is MyProfileImage.Image -> {
                    sharedServices.profile.confirmProfileImageUpload(
                        imageId = (updatedState as MyProfileImage.Image).id,
                        imageUrl = (updatedState as MyProfileImage.Image).url,
                        underReview = false
                    )
                }
                updatedState is MyProfileImage.UnderReviewImage -> {
                    sharedServices.profile.confirmProfileImageUpload(
                        imageId = (updatedState as MyProfileImage.UnderReviewImage).id,
                        imageUrl = (updatedState as MyProfileImage.UnderReviewImage).url,
                        underReview = true
                    )
                }
                updatedState is MyProfileImage.Avatar -> {
                    sharedServices.profile.setProfile(
                        avatarImage = (updatedState as MyProfileImage.Avatar).avatarImage
                    )
                }
                else -> null
            }?.subscribeUiWith(
                this@ProfileImageEditorFragment,
                FutureEmailFlowAction.onProfileImageClosed,
                EmailChangeErrorAction.onProfileImageFailed
            )
        }
    }

    // endregion


    fun updateProfileAvatar(
        name: String?,
        background: AvatarBackground?,
        elementsAnimation: AvatarEditView.Animation,
        colorsAnimation: AvatarEditView.Animation
    ) {
        // A null background or name leaves that part of the avatar as it is, so a caller can
        // change only the image or only the gradient.
        if (background != null) {
            profileImageView?.setBackgroundGradient(background.startColor, background.endColor, colorsAnimation)
        }
        if (name != null) {
            profileImageView?.setAvatar(name, elementsAnimation)
        }
        // Both lists return to full opacity with layout allowed, undoing the dimmed, suppressed
        // state that setupImageUrl leaves them in; view!! requires the fragment's view to exist.
        view!!.findViewById<RecyclerView>(R.id.avatar_images).apply {
            requestLayout()
            alpha = 1f
            suppressLayout(false)
        }
        view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            requestLayout()
            alpha = 1f
            suppressLayout(false)
        }
    }

    /**
     * Reads the pending choice first and falls back to the saved one; the result is null unless
     * that state is an Avatar, for example while a custom image is shown.
     */
    fun getAvatarElements(): Pair<String, AvatarBackground>? {
        val profileImage = updatedState ?: profileState
        return when(profileImage) {
            is MyProfileImage.Avatar -> AvatarElements.extract(profileImage.avatarImage).run {
                Pair(name, background)
            }
            else -> null
        }
    }

    /**
     * A background that is not in ProfileUtil.avatarBackgrounds, or a null one, gives index -1.
     * That value is still written to the adapter's selectedPosition, and the method then returns
     * without scrolling.
     */
    private fun selectInitialAvatarBackground(background: AvatarBackground?) {
        val index = ProfileUtil.avatarBackgrounds.indexOf(background)
        avatarBackgroundAdapter.selectedPosition = index

        if (index == -1) return

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds)
        recyclerView.scrollCenterToPosition(index)
    }

    /**
     * Same pattern as the background selection: a name that is missing or null gives -1, which is
     * stored as the selection, and no scrolling happens.
     */
    private fun selectInitialAvatarImage(name: String?) {
        val index = ProfileUtil.avatarNames.indexOf(name)
        avatarImageAdapter.selectedPosition = index

        if (index == -1) return

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.avatar_images)
        recyclerView.scrollCenterToPosition(index)
    }

    /**
     * Replacing the saved state re-evaluates the save button, and an UnderReviewImage that was
     * stored before has its upload cancelled.
     */
    fun setProfileState(profileState: MyProfileImage?) {
        val previous = this.profileState
        this.profileState = profileState
        updateChangedStatus()

        if (previous is MyProfileImage.UnderReviewImage) {
            SupercellId.sharedServices.profile.cancelProfileImageUpload(previous.id)
        }
    }

    /**
     * Same steps as setProfileState for the pending state; every change to updatedState in this
     * file goes through here, so the save button stays in step with it.
     */
    fun setUpdatedState(updatedState: MyProfileImage?) {
        val previous = this.updatedState
        this.updatedState = updatedState
        updateChangedStatus()

        if (previous is MyProfileImage.UnderReviewImage) {
            SupercellId.sharedServices.profile.cancelProfileImageUpload(previous.id)
        }
    }

    /**
     * Splits the stored avatar string into an image name and a background, draws both without
     * animation, then selects and centres them in the two lists.
     */
    private fun setupAvatar(avatarImage: String) {
        AvatarElements.extract(avatarImage).apply {
            updateProfileAvatar(name, background, AvatarEditView.Animation.NONE, AvatarEditView.Animation.NONE)
            selectInitialAvatarImage(name)
            selectInitialAvatarBackground(background)
        }
    }

    /**
     * Shows a custom image and clears both list selections by passing null, which gives index -1.
     * The background list is always dimmed to 0.4 alpha with layout suppressed; the image list is
     * dimmed the same way only while the image is under review and is re-enabled otherwise.
     */
    private fun setupImageUrl(url: String, isUnderReview: Boolean) {
        profileImageView?.setCustomImageUrl(url, isUnderReview)
        selectInitialAvatarImage(null)
        selectInitialAvatarBackground(null)
        view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            requestLayout()
            alpha = 0.4f
            suppressLayout(true)
        }
        if (isUnderReview) {
            view!!.findViewById<RecyclerView>(R.id.avatar_images).apply {
                requestLayout()
                alpha = 0.4f
                suppressLayout(true)
            }
        } else {
            view!!.findViewById<RecyclerView>(R.id.avatar_images).apply {
                requestLayout()
                alpha = 1f
                suppressLayout(false)
            }
        }
    }

    /**
     * Sets the buttons by state: under review shows cancel when uploads are allowed and hides
     * upload, while Image, Avatar and Empty hide cancel and show upload when allowed. Empty is
     * drawn as an avatar built from a fixed lookup string, and a null state matches no branch and
     * changes nothing.
     */
    fun setupImage(state: MyProfileImage?) {
        when (state) {
            is MyProfileImage.UnderReviewImage -> {
                cancelCustomImageButton?.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
                uploadCustomImageButton?.visibility = View.GONE
                setupImageUrl(state.url, true)
            }
            is MyProfileImage.Image -> {
                cancelCustomImageButton?.visibility = View.GONE
                uploadCustomImageButton?.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
                setupImageUrl(state.url, false)
            }
            is MyProfileImage.Avatar -> {
                cancelCustomImageButton?.visibility = View.GONE
                uploadCustomImageButton?.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
                setupAvatar(state.avatarImage)
            }
            is MyProfileImage.Empty -> {
                cancelCustomImageButton?.visibility = View.GONE
                uploadCustomImageButton?.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
                setupAvatar(StringLookup.get(3641))
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_image_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view!!.findViewById<SubPageTabLayout>(R.id.toolbar_tabs).apply {
            initSingleSubPageTabButton(StringLookup.get(3649))
        }

        // Starts hidden; setupImage shows it only for an under-review image.
        cancelCustomImageButton?.visibility = View.GONE
        cancelCustomImageButton?.setOnClickListener(View.OnClickListener { cancelButton ->
            mainActivity?.let { activity ->
                val dialog = DecisionDialogFragment.Builder(
                    StringLookup.get(3613),
                    StringLookup.get(3611),
                    StringLookup.get(3612)
                ).textKey(StringLookup.get(3614))
                    .build()

                dialog.setOnDecisionListener(object : DecisionDialogFragment.OnDecisionListener {
                    override fun actionTaken(type: DecisionDialogFragment.DecisionType) {
                        when (type) {
                            DecisionDialogFragment.DecisionType.ACCEPT -> {
                                // Only ACCEPT discards; any other outcome keeps the pending image.
                                discardChanges()
                            }
                            else -> Unit
                        }
                    }
                })
                activity.showPopupDialog(dialog)
            }
        }.also { cancelChangesClickListener = it })

        uploadCustomImageButton?.visibility = if (showCustomProfileImageButton) View.VISIBLE else View.GONE
        uploadCustomImageButton?.setOnClickListener(View.OnClickListener { uploadButton ->
            fun takePhotoClicked(dialog: BottomSheetDialog) {
                customProfileImageManager.captureImage(requireContext())
                dialog.dismiss()
            }

            fun chooseImageClicked(dialog: BottomSheetDialog) {
                customProfileImageManager.chooseImage()
                dialog.dismiss()
            }

            // Nothing happens while the profile is not loaded yet.
            val allowImageChange = SupercellId.sharedServices.profile.state?.profile?.allowImageChange
            // allowImageChange is a nullable Boolean: true opens the chooser sheet and false shows
            // an error popup.
            if (allowImageChange == true) {
                val dialog = BottomSheetDialog(requireContext(), 0)
                dialog.setContentView(R.layout.dialog_profile_custom_image_chooser)
                dialog.apply {
                    findViewById<TextView>(R.id.take)?.apply {
                        // The camera option is hidden when canTakePhotos is false, which leaves
                        // only the gallery and cancel options.
                        visibility = if (requireContext().canTakePhotos) View.VISIBLE else View.GONE
                        setCompoundDrawableStart(PathDrawable.newPhotoCamera(requireContext()), null)
                        setOnClickListener { takePhotoClicked(dialog) }
                    }
                    findViewById<TextView>(R.id.choose)?.apply {
                        setCompoundDrawableStart(PathDrawable.newCollections(requireContext()), null)
                        setOnClickListener { chooseImageClicked(dialog) }
                    }
                    findViewById<TextView>(R.id.cancel)?.apply {
                        setCompoundDrawableStart(PathDrawable.newClose(requireContext()), null)
                        setOnClickListener { dialog.dismiss() }
                    }
                    // The sheet is expanded before show, so the whole chooser is visible at once.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    show()
                }
            } else if (allowImageChange == false) {
                mainActivity?.showErrorMessagePopup(StringLookup.get(3617))
            }
        }.also { uploadCustomImageClickListener = it })

        // Cancel always discards and leaves, and it logs whether there was a change; unlike back,
        // it never asks first.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener { cancelButton ->
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(3625),
                StringLookup.get(3626),
                StringLookup.get(3627),
                if (updatedState != null && updatedState != profileState) 1L else 0L
            )
            discardChanges()
            mainActivity?.backAction()
        }

        view.findViewById<WidthAdjustingMultilineButton>(R.id.saveButton).setOnClickListener { saveButton ->
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(3629),
                StringLookup.get(3630),
                StringLookup.get(3631),
                if (updatedState != null && updatedState != profileState) 1L else 0L
            )
            // Without a real change, pressing save only leaves the screen and makes no call to the
            // profile service.
            if (updatedState != null && updatedState != profileState) {
                saveChanges()
            } else {
                mainActivity?.backAction()
            }
        }

        // Avatar backgrounds

        val context = view.context

        avatarBackgroundAdapter = AvatarBackgroundAdapter(context, AvatarBackgroundSelectHandler(this))
        avatarBackgroundAdapter.data = ProfileUtil.avatarBackgrounds

        avatarBackgroundsLayoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds).apply {
            // Both lists hold fixed data that is assigned once in this method, so a fixed size is
            // declared for them.
            setHasFixedSize(true)
            layoutManager = avatarBackgroundsLayoutManager
            adapter = avatarBackgroundAdapter
        }

        // Avatar images

        avatarImageAdapter = AvatarImageAdapter(context, AvatarAnimationHandler(this))
        avatarImageAdapter.data = ProfileUtil.avatarNames

        avatarImagesLayoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.avatar_images).apply {
            setHasFixedSize(true)
            layoutManager = avatarImagesLayoutManager
            adapter = avatarImageAdapter
        }
    }

    /**
     * Finds the head by its container id among this fragment manager's fragments; returns null
     * when the head in that container is another class, such as LoggedInNarrowHeadFragment.
     */
    private fun findHeadFragment(): HeadFragment? {
        return fragmentManager?.fragments?.filter { fragment ->
            fragment.id == R.id.head
        }?.filterIsInstance<HeadFragment>()?.firstOrNull()
    }

    override fun onStart() {
        super.onStart()

        // The pending choice wins over the saved one, so a pick is still shown after a stop and
        // start; with neither present, Empty is shown.
        val profileImage = (updatedState?:profileState)?:MyProfileImage.Empty
        setupImage(profileImage)

        // Subscribed on every start and removed in onStop, so the listener only gets profile
        // updates while the fragment is started.
        SupercellId.sharedServices.profile.onNextUi(onProfileChange)
    }

    override fun onStop() {
        SupercellId.sharedServices.profile.unsubscribeOnNext(onProfileChange)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to the fragment after a pause counts as another
        // view.
        trackView(SupercellId, StringLookup.get(3647))
    }

    private fun updateChangedStatus() {
        // Dimmed when nothing is pending or the pending value equals the saved one; before the
        // view exists this does nothing.
        view?.findViewById<WidthAdjustingMultilineButton>(R.id.saveButton)?.setDimmed(this.updatedState == null || this.updatedState == this.profileState)
    }

    /**
     * Back-stack entry that opens this editor; it holds no data, so the parcel constructor ignores
     * its input and writeToParcel writes nothing.
     */
    class BackStackEntry() : BackStack.Entry(), KParcelable {

        constructor(parcel: Parcel) : this()

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = ProfileImageEditorFragment::class.java

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            // The head class depends on isLandscapeMode with two lookup keys: HeadFragment in
            // landscape, which findHeadFragment can locate, and LoggedInNarrowHeadFragment
            // otherwise.
            return if (activity.isLandscapeMode(StringLookup.get(3590), StringLookup.get(3591)))
                HeadFragment::class.java
            else
                LoggedInNarrowHeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return if (activity.isLandscapeMode(StringLookup.get(3594), StringLookup.get(3595)))
                LandscapeNavigationFragment::class.java
            else
                NavigationFragment::class.java
        }

        override fun headHeight(activity: MainActivity, totalWidth: Int, leftWidth: Int, rightWidth: Int): Int {
            // The narrow head height, rounded to whole pixels, plus leftWidth.
            return HeadFragments.narrowHeight.roundToInt() + leftWidth
        }

        override fun headWidth(activity: MainActivity, totalWidth: Int, leftWidth: Int, rightWidth: Int): Int {
            return Companion.headWidth(totalWidth, leftWidth, rightWidth)
        }

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = !activity.isLandscapeMode(StringLookup.get(3596), StringLookup.get(3597))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The entry has no state to write.
        }

        companion object {
            private val headMinWidth: Float
                get() = 175.dp

            private val headMaxWidth: Float
                get() = 280.dp

            private val bodyMinWidth: Float
                get() = 320.dp

            /**
             * The head takes the room left after both side widths and the 320 dp body minimum,
             * clamped between 175 and 280 dp, and leftWidth is then added. Taking dp as pixels: a
             * total of 1000 with leftWidth 100 and rightWidth 0 leaves 580, capped to 280, so the
             * result is 380; a total of 500 with no sides leaves 180, which is used as is; 450
             * leaves 130, which is raised to 175.
             */
            fun headWidth(totalWidth: Int, leftWidth: Int, rightWidth: Int): Int {
                return when {
                    headMinWidth > (totalWidth - leftWidth - rightWidth - bodyMinWidth) -> headMinWidth
                    headMaxWidth < (totalWidth - leftWidth - rightWidth - bodyMinWidth) -> headMaxWidth
                    else -> totalWidth - leftWidth - rightWidth - bodyMinWidth
                }.roundToInt() + leftWidth
            }

            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = parcelableCreator { parcel -> BackStackEntry(parcel) }
        }
    }

    /**
     * Only inflates the head layout; the body fragment falls back to the head_ ids in that layout
     * when its own view does not have them.
     */
    class HeadFragment : BaseFragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_profile_image_editor_head, container, false)
        }

    }

    class NavigationFragment : BackNavigationFragment() {

        /**
         * Finds the editor in the body container so that the navigation bar can read its two
         * states.
         */
        private val profileImageEditorFragment: ProfileImageEditorFragment?
            get() {
                return fragmentManager?.fragments?.filter { fragment ->
                    fragment.id == R.id.body
                }?.filterIsInstance<ProfileImageEditorFragment>()?.firstOrNull()
            }

        override fun handleBackAction(backButton: View) {
            // Does nothing when no editor is in the body; otherwise it runs the same test and
            // branch as the editor's handleBackAction, with its own analytics keys.
            profileImageEditorFragment?.apply {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(4216),
                    StringLookup.get(4217),
                    StringLookup.get(4218),
                    if (updatedState != null && updatedState != profileState) 1L else 0L
                )
                if (updatedState != null && updatedState != profileState) {
                    openSaveChangesDialog()
                } else {
                    mainActivity?.backAction()
                }
            }
        }

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(
                R.id.navigation_back_button,
                R.id.navigation_close_button
            )
        }
    }

    /**
     * Landscape counterpart of NavigationFragment, with the same editor lookup and back handling;
     * its shared element set only has the back button.
     */
    class LandscapeNavigationFragment : LandscapeBackNavigationFragment() {

        private val profileImageEditorFragment: ProfileImageEditorFragment?
            get() {
                return fragmentManager?.fragments?.filter { fragment ->
                    fragment.id == R.id.body
                }?.filterIsInstance<ProfileImageEditorFragment>()?.firstOrNull()
            }

        override fun handleBackAction(backButton: View) {
            profileImageEditorFragment?.apply {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(3056),
                    StringLookup.get(3057),
                    StringLookup.get(3058),
                    if (updatedState != null && updatedState != profileState) 1L else 0L
                )
                if (updatedState != null && updatedState != profileState) {
                    openSaveChangesDialog()
                } else {
                    mainActivity?.backAction()
                }
            }
        }

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(
                R.id.navigation_back_button
            )
        }
    }


    /**
     * Static entry points that forward to the listeners stored in onViewCreated; each does nothing
     * until those listeners have been stored.
     */
    companion object {
        /** The cancel-custom-image button: asks whether to discard the changes. */
        @JvmStatic
        fun onCancelChangesClicked(fragment: ProfileImageEditorFragment, view: View) {
            fragment.cancelChangesClickListener?.onClick(view)
        }

        /** The upload-custom-image button: opens the camera / gallery chooser. */
        @JvmStatic
        fun onUploadCustomImageClicked(fragment: ProfileImageEditorFragment, view: View) {
            fragment.uploadCustomImageClickListener?.onClick(view)
        }

        /** The image chooser's cancel option: closes the chooser. */
        @JvmStatic
        fun onChooserCancelClicked(dialog: BottomSheetDialog, view: View) = dialog.dismiss()
    }
}
