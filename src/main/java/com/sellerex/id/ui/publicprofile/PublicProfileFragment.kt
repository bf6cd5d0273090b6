/*
 * Shows another player's public profile and drives every change to the relationship with them.
 * onCreate seeds profile from the back stack entry and resolves accountPromise, either from the
 * entry's account or by looking the profile id up. loadProfile waits on that promise, fetches the
 * full profile and runs its UI step on success. Apart from onCreate's seed, profile is only set
 * through updateProfile, which also redraws the header and status button. changeRelationship uses
 * the same path to show its expected state. Presence arrives by subscription between onViewCreated
 * and onDestroyView, and BackStackEntry parcels the screen's arguments in a fixed order.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.FlowPager
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiResultHandler
import com.sellerex.id.api.PublicProfileCallback
import com.sellerex.id.api.UiCallbackHandler
import com.sellerex.id.api.UiUpdateHandler
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.LandscapeBackNavigationFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.LoggedInNarrowHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.changeemail.EmailChangeResultAction
import com.sellerex.id.ui.enableaccountprotection.EmailPinResultHandler
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.invitefriends.friends.FriendsActionLambda
import com.sellerex.id.ui.invitefriends.friends.FriendsErrorLambda
import com.sellerex.id.ui.invitefriends.friends.FriendsMergeLambda
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSmallScreen
import com.sellerex.id.ui.profile.FriendRequestCancelHandler
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.profile.PublicProfileUpdater
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.SubPageTabData
import com.sellerex.id.util.SubPageTabPagerAdapter
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.success
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.thenAsync
import com.sellerex.id.view.SubPageTabLayout
import java.util.Date

/**
 * Another player's profile: name, tag, picture, whether they are online and where the two stand
 * (a request to send, answer or cancel, or a friendship to end), with the player's friends and
 * games in two tabs. A profile known only by its id (a link or a scanned code) is looked up first.
 */
class PublicProfileFragment : BaseFragment() {

    /**
     * Null when the back stack holds no matching entry; onCreate then returns before seeding
     * profile, and nothing in onCreate touches accountPromise.
     */
    private val entry: BackStackEntry? get() = backStackEntry()

    /**
     * Completes with the account once it is known: at once when the entry has it, else when the
     * profile id has been looked up. The tabs load through it.
     */
    val accountPromise = CancellablePromise<IdSocialAccount>()

    /**
     * The entry's account wins; a screen opened by profile id has none there, so the account only
     * becomes known from profile once one is set.
     */
    val account: IdSocialAccount? get() = entry?.account ?: profile?.account

    /**
     * What the entry told, then what the server answered, with local changes over it while a
     * request on the relationship runs.
     */
    var profile: IdPublicProfileData? = null
        /**
         * Writes go through updateProfile, so the stored data and the header shown never drift
         * apart.
         */
        private set

    /**
     * Kept so that onViewCreated can redraw the last presences after the view is recreated.
     */
    internal var presence: Map<IdAppAccount, IdPresenceStatus>? = null
        private set

    /**
     * The presences of all accounts; this profile's are picked by its Supercell ID.
     */
    val onPresenceChange: (Any?) -> Unit = FriendsActionLambda(this, 1)

    /**
     * These back the nestedScrollView and recyclerView overrides below; both stay null until
     * something assigns them.
     */
    var currentScrollView: NestedScrollView? = null
    var currentRecyclerView: RecyclerView? = null

    override val nestedScrollView: NestedScrollView? get() = currentScrollView
    override val recyclerView: RecyclerView? get() = currentRecyclerView
    /**
     * Looked up on every read, so it is null whenever the fragment has no view.
     */
    override val toolbar: View? get() = view?.findViewById(R.id.toolbar_wrapper)

    val profileHeader: View? get() = view?.findViewById(R.id.profile_header)

    /**
     * Null until the pager has created the games tab; callers below also skip it while it has no
     * view.
     */
    private val gamesFragment: GamesFragment?
        get() = childFragmentManager.fragments.filterIsInstance<GamesFragment>().firstOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entry = entry ?: return
        // A profile-id entry carries no account or relationship, so profile stays null here and
        // updateProfile keeps the actions and status buttons invisible until data arrives. A
        // non-null profile is never overwritten by the entry.
        if (profile == null && entry.account != null && entry.relationship != null) {
            profile = IdPublicProfileData.FromEntry(entry.account, entry.name, entry.image, entry.relationship, entry.blockIncomingFriendRequests)
        }
        val profileId = entry.profileId
        // An entry with both an account and a profile id uses the account and skips the lookup. An
        // entry with neither hands an IllegalStateException to accountPromise.
        when {
            entry.account != null -> accountPromise.j(entry.account)
            // The lookup's failure is routed on the UI side to PublicProfileCallback together with
            // the promise.
            profileId != null -> SupercellId.sharedServices.socialApi.getProfileWithProfileId(profileId)
                .success { accountPromise.j(it.account) }
                .failUiWith(this) { fragment, e -> PublicProfileCallback(fragment.accountPromise, 0)(e) }
            else -> accountPromise.i(IllegalStateException())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_public_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page the adapter makes primary is the list the toolbar follows.
        val onPageShown = ApiResultHandler(this, 1)
        // Null pages are dropped before onPageShown, so only real pages reach the handler.
        val adapter = SubPageTabPagerAdapter(childFragmentManager, tabData) { page -> page?.let { onPageShown(it) } }
        val pager = view.findViewById<FlowPager>(R.id.tab_pager)
        pager.adapter = adapter
        view.findViewById<SubPageTabLayout>(R.id.toolbar_tabs).apply {
            setGetTitleKey { position -> adapter.getTitleKey(position) }
            setupWithViewPager(pager, false)
        }

        val avatar = view.findViewById<ShapeableImageView>(R.id.profile_image)
        avatar.afterLaidOut { FriendsErrorLambda(this@PublicProfileFragment, 1)(this) }
        // Taps are ignored while profile is null, which matches the button being INVISIBLE in that
        // state.
        view.findViewById<ImageButton>(R.id.profile_actions_button).setOnClickListener { button ->
            val profile = profile ?: return@setOnClickListener
            // The button's on-screen frame goes along with the profile. The image URL is passed
            // only when the image is a ProfileImage.Image; any other kind passes null.
            getMainActivity()?.showPopupDialog(ProfileActionsDropDownFragment.newInstance(
                button.getFrameOnScreen(), profile.account, profile.name,
                (profile.image as? ProfileImage.Image)?.url, profile.qrCodeUrl, profile.universalLink
            ))
        }

        // The stored profile and presence are drawn first, so a recreated view shows the last
        // known state before the subscription and the new request answer.
        updateProfile(profile)
        setPresence(presence)
        SupercellId.sharedServices.presences.onNextUi(onPresenceChange)
        // Runs on every onViewCreated, so each recreated view asks the server again.
        loadProfile()
    }

    override fun onDestroyView() {
        // onPresenceChange is a single stored instance, so the same object that onViewCreated
        // subscribed is the one removed here. Without this call, a second onViewCreated would add
        // a second subscription.
        SupercellId.sharedServices.presences.unsubscribeOnNext(onPresenceChange)
        super.onDestroyView()
    }

    /**
     * The profile is stored with the friends, then shown; a failure is shown and, once read,
     * closes the screen.
     */
    private fun loadProfile() {
        // Nothing here starts before accountPromise holds an account. For a profile-id entry this
        // means two requests in a row: the id lookup, then getProfile.
        accountPromise
            .thenAsync { account -> SupercellId.sharedServices.socialApi.getProfile(account) }
            .success(PublicProfileUpdater(SupercellId.sharedServices.friends))
            .successUiWith(this) { fragment, loaded: IdPublicProfile -> EmailChangeResultAction.onProfileUpdated(fragment, loaded) }
            .failUiWith(this) { fragment, e -> EmailPinResultHandler.publicProfileError(fragment, e) }
    }

    fun updateProfile(data: IdPublicProfileData?) {
        // Stored even when there is no view, so onViewCreated can show it later.
        profile = data
        val view = view ?: return
        // The name falls back to the tag; with null data both fields are cleared.
        view.findViewById<TextView>(R.id.profile_name).text = data?.name ?: data?.tag
        view.findViewById<TextView>(R.id.profile_tag).text = data?.tag
        // Skipped for null data, so the previously shown picture stays.
        data?.image?.let { view.findViewById<ShapeableImageView>(R.id.profile_image).setProfileImage(it) }
        // INVISIBLE rather than GONE keeps the header layout the same while no profile is known.
        view.findViewById<View>(R.id.profile_actions_button).visibility = if (data == null) View.INVISIBLE else View.VISIBLE

        val statusButton = view.findViewById<Button>(R.id.profile_status_button)
        if (data == null) {
            statusButton.visibility = View.INVISIBLE
        } else {
            statusButton.visibility = View.VISIBLE
            // The text key follows the relationship, e.g. Strangers shows ADD_FRIEND_KEY; the
            // other three cases come from StringLookup.
            statusButton.setTextKey(
                when (data.relationship) {
                    is IdRelationshipStatus.Acquaintance.RequestSent -> StringLookup.get(941)
                    is IdRelationshipStatus.Acquaintance.RequestReceived -> StringLookup.get(942)
                    is IdRelationshipStatus.Acquaintance.Friends -> StringLookup.get(943)
                    is IdRelationshipStatus.Strangers -> ADD_FRIEND_KEY
                }
            )
            // Players who take no requests can't be asked.
            statusButton.alpha = if (data.relationship is IdRelationshipStatus.Strangers && data.blockIncomingFriendRequests) 0.4f else 1f
            // The listener captures this data, so each redraw replaces it and a tap always acts on
            // the relationship last shown.
            statusButton.setOnClickListener { onProfileStatusClick(data, this, it) }
        }
        // Games that are not yet laid out are not updated from here.
        gamesFragment?.takeIf { it.view != null }?.updateSystems(data)
    }

    /**
     * The presences of this profile's games, from the map of all accounts'.
     */
    fun setPresence(presences: Map<*, *>?) {
        // Null clears the stored presences and hides the indicator.
        @Suppress("UNCHECKED_CAST")
        presence = presences as Map<IdAppAccount, IdPresenceStatus>?
        view?.findViewById<ImageView>(R.id.online_status_indicator)?.visibility =
            if (presence?.values?.any { it.online } == true) View.VISIBLE else View.GONE
        // Like updateProfile, this only reaches the games tab once that tab's view exists.
        gamesFragment?.takeIf { it.view != null }?.presence = presence
    }

    /**
     * Shows the relationship expected while the request runs; PublicProfileCallback shows the
     * error and goes back to the one before.
     */
    private fun changeRelationship(relationship: IdRelationshipStatus, request: (IdSocialAccount) -> kotlinx.coroutines.Deferred<*>) {
        // Without a profile there is no account to send the request to, so nothing happens.
        val profile = profile ?: return
        // The expected state is drawn before the request starts. For example, tapping add on a
        // stranger shows the RequestSent label at once. LocalChange keeps the previous profile
        // inside it.
        updateProfile(IdPublicProfileData.LocalChange(profile, relationship))
        // Only failures are handled here; the success path leaves the locally drawn state in
        // place.
        request(profile.account).failUiWith(this) { fragment, e -> PublicProfileCallback(fragment, 2)(e) }
    }

    /**
     * The sent time is the local clock at the tap.
     */
    fun sendFriendRequest() = changeRelationship(IdRelationshipStatus.Acquaintance.RequestSent(Date())) { account ->
        SupercellId.sharedServices.friends.createRequest(account)
    }

    /**
     * Accepting and rejecting take the account's scid, while sending a request takes the whole
     * account.
     */
    fun acceptFriendRequest() = changeRelationship(IdRelationshipStatus.Acquaintance.Friends(Date())) { account ->
        SupercellId.sharedServices.friends.acceptRequest(account.scid!!)
    }

    fun declineFriendRequest() = changeRelationship(IdRelationshipStatus.Strangers) { account ->
        SupercellId.sharedServices.friends.rejectRequest(account.scid!!)
    }

    /**
     * The friends store hears of the cancellation only after the server call succeeds.
     */
    fun cancelFriendRequest() = changeRelationship(IdRelationshipStatus.Strangers) { account ->
        SupercellId.sharedServices.socialApi.cancelFriendRequest(account)
            .success { SupercellId.sharedServices.friends.friendRequestCancelled(account) }
    }

    /**
     * As with cancelling, the friends store is told only after the server confirms the removal.
     */
    fun removeFriend() = changeRelationship(IdRelationshipStatus.Strangers) { account ->
        SupercellId.sharedServices.socialApi.removeFriend(account.scid!!)
            .success { SupercellId.sharedServices.friends.friendRemoved(account) }
    }

    /**
     * Carries where the profile came from: an account, or a profile id from a link or a scanned
     * code, with what the caller already knows of it. The scan screen names the arguments of the
     * eight-argument form, and the friends list those of the seven-argument form; both are, in
     * order, the profile id, the account, the name, the image, the relationship, whether the player
     * takes no requests and the link or code content the profile came from.
     */
    class BackStackEntry(
        profileId: String?,
        avatarTransition: IdSocialAccount?,
        bannerTransition: String?,
        profileImage: ProfileImage,
        oauthCode: IdRelationshipStatus?,
        fromDeepLink: Boolean,
        originalQrPayloadContent: String?,
        isFromQrScan: Boolean,
    ) : BackStack.Entry() {

        /**
         * The seven-argument form always sets isFromQrScan to false.
         */
        constructor(
            overridingAccountId: String?,
            accountId: IdSocialAccount?,
            name: String?,
            imageUri: ProfileImage,
            relationshipStatus: IdRelationshipStatus?,
            incomingBlocked: Boolean,
            withEntries: String?,
        ) : this(overridingAccountId, accountId, name, imageUri, relationshipStatus, incomingBlocked, withEntries, false)

        /**
         * Each property takes the constructor parameter in the same position, whatever that
         * parameter is called. writeToParcel and CREATOR keep that same order.
         */
        val profileId: String? = profileId
        val account: IdSocialAccount? = avatarTransition
        val name: String? = bannerTransition
        val image: ProfileImage = profileImage
        val relationship: IdRelationshipStatus? = oauthCode
        val blockIncomingFriendRequests: Boolean = fromDeepLink
        val sourceUrl: String? = originalQrPayloadContent
        val isFromQrScan: Boolean = isFromQrScan

        override val slideOnEnter: Boolean = true

        override val bodyFragmentClass: Class<out BaseFragment> = PublicProfileFragment::class.java

        /**
         * Mobile landscape is checked first, so a small screen in landscape still gets the
         * landscape head.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = when {
            activity.resources.isMobileLandscape -> ProfileLandscapeHeadFragment::class.java
            activity.resources.isSmallScreen -> LoggedInNarrowHeadFragment::class.java
            else -> LoggedInHeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeBackNavigationFragment::class.java
            else BackNavigationFragment::class.java

        /**
         * The blue gradient is shown in every case except mobile landscape.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = !activity.resources.isMobileLandscape

        /**
         * Both sizes are delegated to ProfileLandscapeHeadFragment whatever the orientation.
         */
        override fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.headWidth(screenWidth, startInset, endInset)

        override fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            ProfileLandscapeHeadFragment.panelLeftMargin(screenWidth, startInset, endInset)

        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel's reads exactly. Booleans travel as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(profileId)
            dest.writeParcelable(account, flags)
            dest.writeString(name)
            dest.writeParcelable(image, flags)
            dest.writeParcelable(relationship, flags)
            dest.writeInt(if (blockIncomingFriendRequests) 1 else 0)
            dest.writeString(sourceUrl)
            dest.writeInt(if (isFromQrScan) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            /**
             * A null image read from the parcel becomes ProfileImage.Empty, so a restored entry
             * always has an image.
             */
            override fun createFromParcel(parcel: Parcel): BackStackEntry {
                // Passing this class's loader lets readParcelable find the app's own model
                // classes.
                val loader = BackStackEntry::class.java.classLoader
                return BackStackEntry(
                    parcel.readString(),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readParcelable<ProfileImage>(loader) ?: ProfileImage.Empty,
                    parcel.readParcelable(loader),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The profile screen's two tab titles, over this player's friends and games.
         */
        private val tabData = listOf(
            SubPageTabData(ProfileFragment.tabData[0].titleKey, FriendsFragment::class.java),
            SubPageTabData(ProfileFragment.tabData[1].titleKey, GamesFragment::class.java)
        )

        /**
         * Used by updateProfile for the Strangers label; the remaining keys title and label the
         * dialogs below.
         */
        private const val ADD_FRIEND_KEY = "public_profile_add_friend"
        private const val REMOVE_FRIEND_TITLE_KEY = "public_profile_remove_friend_title"
        private const val CANCEL_REQUEST_TITLE_KEY = "public_profile_cancel_request_title"
        private const val ANSWER_REQUEST_TITLE_KEY = "public_profile_answer_request_title"
        private const val ACCEPT_KEY = "public_profile_accept"
        private const val DECLINE_KEY = "public_profile_decline"
        private const val OK_KEY = "public_profile_ok"
        private const val CANCEL_KEY = "public_profile_cancel"

        /**
         * What the relationship button does: asks, answers a request (accept or decline), cancels
         * the request sent or ends the friendship, the last two once confirmed.
         */
        @JvmStatic
        fun onProfileStatusClick(profileData: IdPublicProfileData, fragment: PublicProfileFragment, view: View) {
            // Without a MainActivity there is nowhere to show a dialog, so the tap is dropped.
            val activity = fragment.getMainActivity() ?: return
            // The title placeholder "name" is filled with the player's name, or their tag when the
            // name is null.
            val name = "name" to (profileData.name ?: profileData.tag)
            // Covers the same four states as updateProfile's label. A stranger who blocks incoming
            // requests gets no action at all, matching the dimmed button.
            when (profileData.relationship) {
                is IdRelationshipStatus.Strangers ->
                    if (!profileData.blockIncomingFriendRequests) UiCallbackHandler(fragment, 3)(view)

                is IdRelationshipStatus.Acquaintance.RequestReceived -> activity.showPopupDialog(
                    DecisionDialogFragment.Builder(ANSWER_REQUEST_TITLE_KEY, ACCEPT_KEY, DECLINE_KEY)
                        .titleReplacement(name).build().apply {
                            val decided = FriendsMergeLambda(fragment, 1)
                            // Accept and decline both arrive through this one listener, which
                            // receives the dialog and the decision.
                            onDecisionListener = { dialog, decision -> decided(dialog, decision) }
                        }
                )

                is IdRelationshipStatus.Acquaintance.RequestSent -> activity.showPopupDialog(
                    ConfirmDialogFragment.Builder(CANCEL_REQUEST_TITLE_KEY, OK_KEY, CANCEL_KEY)
                        .titleReplacement(name).destructive(true).build().apply {
                            onConfirmListener = FriendRequestCancelHandler(fragment)
                        }
                )

                is IdRelationshipStatus.Acquaintance.Friends -> activity.showPopupDialog(
                    ConfirmDialogFragment.Builder(REMOVE_FRIEND_TITLE_KEY, OK_KEY, CANCEL_KEY)
                        .titleReplacement(name).destructive(true).build().apply {
                            val remove = UiUpdateHandler(fragment, 2)
                            onConfirmListener = { remove(it) }
                        }
                )
            }
        }
    }
}
