/*
 * Builds the list of saved and shared accounts that the user picks a profile from, and moves on to
 * authentication or a login flow when there is nothing to pick. loadProfiles gathers local
 * accounts and, outside maintenance mode, shared accounts. It then asks ProfileStorage for cached
 * profiles and, again outside maintenance mode, for fresh shared profiles. Each result goes
 * through updateRows, which stores its inputs and builds a list of Row objects. Assigning rows
 * swaps the progress bar for the list and hands the list to AccountsAdapter, which binds each row
 * type and turns clicks into analytics events, dialogs or back-stack pushes. BackStackEntry and
 * the nested head and navigation fragments say how MainActivity places the screen.
 */
package com.sellerex.id.ui.profileselector

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import collections.ListUtils
import com.sellerex.id.AccountActionHandler
import com.sellerex.id.IdAccount
import com.sellerex.id.ProfileUiUpdateHandler
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.SharedProfile
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BackNavigationFragment
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.LogoutConfirmDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.ViewTintAction
import com.sellerex.id.ui.authentication.AuthenticationFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.Row
import com.sellerex.id.util.TopRow
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.initSingleTabButton
import com.sellerex.id.util.parcelableCreator
import com.sellerex.id.util.springEntry
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.successUiWith
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.ui.ingame.notification.ImageOrVisibilityAction
import com.sellerex.id.ui.ingame.notification.PromotionImageOrArrowAction
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.dp
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * Keeps the last inputs passed to updateRows in three fields, so removeAccountRow can rebuild the
 * list without reloading. The rows property is the one point where the list reaches the screen.
 */
class ProfileSelectorFragment : BaseFragment() {
    private var localAccounts: List<IdAccount> = emptyList()
    private var sharedAccounts: List<IdAccount> = emptyList()
    private var profileByScid: Map<AccountId, SharedProfile> = emptyMap()

    /**
     * Null means profiles are still loading: the setter then hides the list and shows the progress
     * bar, and any non-null list, even an empty one, does the opposite. The setter dereferences
     * view, so rows must only be assigned while the fragment's view exists. The adapter gets the
     * same value through update, null included.
     */
    internal var rows: List<Row>? = null
        set(rows) {
            field = rows
            if (rows == null) {
                view!!.findViewById<RecyclerView>(R.id.profileList)?.visibility = View.INVISIBLE
                view!!.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
            } else {
                view!!.findViewById<RecyclerView>(R.id.profileList)?.visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
            }

            (view!!.findViewById<RecyclerView>(R.id.profileList)
                ?.adapter as? AccountsAdapter)?.update(rows)
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_selector, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, not only when the fragment is first created.
        SupercellId.trackView(StringLookup.get(4230))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<View>(R.id.saved_logins).initSingleTabButton(
                StringLookup.get(4234),
                StringLookup.get(4232),
                StringLookup.get(4233)
        )

        // Self-assignment runs the setter so that the list and progress bar match the current
        // state. On a fresh fragment rows is null, so the progress bar shows until the first
        // updateRows.
        rows = rows

        this.view!!.findViewById<RecyclerView>(R.id.profileList).setHasFixedSize(true)
        this.view!!.findViewById<RecyclerView>(R.id.profileList).layoutManager =
                LinearLayoutManagerWrapper(context)
        // The adapter starts from the current rows, or from an empty list while they are null, and
        // then gets later changes through the rows setter.
        this.view!!.findViewById<RecyclerView>(R.id.profileList).adapter =
                AccountsAdapter(this, rows.orEmpty())

        // Loading starts only after the adapter is attached, because results reach it through the
        // rows setter.
        loadProfiles()
    }

    private fun loadProfiles() {
        // Returns without loading when the fragment has no context, leaving whatever rows state is
        // already shown.
        val context = this.context ?: return
        val supercellId = SupercellId
        val accounts = supercellId.accounts.toList()
        // The test maintenanceMode != false treats a missing activity like maintenance mode.
        // Shared accounts are therefore shown only when the activity reports maintenance mode as
        // off.
        val shownSharedProfiles =
                if (getMainActivity()?.maintenanceMode != false) emptyList()
                else supercellId.sharedServices.sharedAccounts
        val allAccounts = accounts + shownSharedProfiles
        // With no account of either kind, no profile is requested and the navigation check runs at
        // once on the rows currently held.
        if (allAccounts.isEmpty()) {
            checkIfNoSavedOrSharedAccounts()
            return
        }
        // distinct gives one lookup for an id that is both saved and shared. For example, saved
        // [A] and shared [A, B] give the ids [A, B].
        val accountIds = allAccounts.map { it.accountId }.distinct()
        // The cached profiles render a first version of the list. This path skips the navigation
        // check, which only follows the network result below.
        ProfileStorage.getCachedProfiles(context, accountIds).successUiWith(this) { _, profiles ->
            updateRows(accounts, shownSharedProfiles, profiles)
        }

        // Fresh profiles are fetched only when the activity reports maintenance mode as off. In
        // every other case the cached render is the final one.
        if (getMainActivity()?.maintenanceMode == false) {
            // Every saved account with a non-empty token adds that token, so two such accounts
            // request two profiles.
            val savedProfileSupercellIds =
                accounts.mapNotNull { it.scidToken.takeIf(String::isNotEmpty) }
            // Shared accounts are grouped by their supercellId field, and each group adds only the
            // token of its first account that has one. A group in which every token is empty adds
            // nothing.
            val sharedProfileSupercellIds =
                shownSharedProfiles.groupBy { it.supercellId }.values.mapNotNull {
                    it.firstOrNull { account -> account.scidToken.isNotEmpty() }?.scidToken
                }
            ProfileStorage.getSharedProfiles(
                    savedProfileSupercellIds + sharedProfileSupercellIds
            ).subscribeUiWith(this, { _, profiles ->
                updateRows(accounts, shownSharedProfiles, profiles)
                // The navigation check runs after the rows are rebuilt from fresh profiles, so it
                // sees the final list. A failure is ignored and leaves the rows built from the
                // cache.
                checkIfNoSavedOrSharedAccounts()
            }, onFailure = { _, _ -> })
        }
    }

    /**
     * Rebuilds the whole row list from the given inputs and saves those inputs first, so that
     * removeAccountRow can filter them and pass them back later.
     */
    fun updateRows(
            accounts: List<IdAccount>,
            sharedAccounts: List<IdAccount>,
            profileByScid: Map<AccountId, SharedProfile>
    ) {
        this@ProfileSelectorFragment.localAccounts = accounts
        this@ProfileSelectorFragment.sharedAccounts = sharedAccounts
        this@ProfileSelectorFragment.profileByScid = profileByScid

        // associateBy keeps the last saved account when two share an id, while groupBy keeps every
        // shared account under its id.
        val accountById = accounts.associateBy { it.accountId }
        val sharedAccountsById = sharedAccounts.groupBy { it.accountId }
        // Maps each profile id to the connected system whose game equals the configured game, or
        // to null when the profile has none. Ids with no profile are absent from the map, and
        // lookups for them also give null.
        val scidsByInternalId =
            profileByScid.mapValues { it.value.connectedSystems.find { cs -> cs.game == SupercellId.sharedServices.configuration.game } }

        val sortedAccountsIds = accounts.map { it.accountId }
        // Shared ids whose profile has a connected system for the current game and that are not
        // saved locally.
        val notBoundSharedIds = sharedAccountsById.keys.filter { scidsByInternalId[it] != null && !accountById.containsKey(it) }
        // Ids that have a profile, have no connected system for this game and are not saved become
        // NotBoundProfileRow entries. For example, take saved [A] and shared [A, B, C], where B's
        // profile is linked to this game and C's is not. Then notBoundSharedIds is [B],
        // unknownSharedIds is [C], and A appears only as a saved account.
        val unknownSharedIds = sharedAccountsById.keys.filter { scidsByInternalId[it] == null
            && !accountById.containsKey(it) && profileByScid.containsKey(it) }

        // Every id in unknownSharedIds is a key of both maps, so each id yields one row.
        val notBoundAccounts = unknownSharedIds.mapNotNull { id ->
            val sharedLogin = sharedAccountsById[id]
            val sharedProfile = profileByScid[id]
            if (sharedLogin != null && sharedProfile != null) NotBoundProfileRow(accountId = id, sharedAccounts = sharedLogin, sharedProfile = sharedProfile) else null
        }
        // Gives the digit count of the largest absolute score among this game's connected systems:
        // at least 1 when any score exists, and 0 when none does. For scores 950 and -12 the
        // maximum is 950, log10(951) is about 2.98, and its ceiling is 3. A lone score of 0 gives
        // log10(1) = 0, which is raised to 1.
        val maxScore = scidsByInternalId.values.mapNotNull { it?.score }.map { it.absoluteValue }.maxOrNull()?.let { max(1, ceil(log10(it.toDouble() + 1)).toInt()) } ?: 0

        // TopRow always leads the list, and the login section is always appended last.
        var rows: List<Row> = listOf(TopRow)

        // Shared accounts that are not bound to a saved account come first, under the saved logins header
        if (showRegisterButton && notBoundAccounts.isNotEmpty()) {
            // The first sort orders rows by the configured collator on the name, with null treated
            // as empty. The second sort is stable, so rows that emptyStringsLast treats as equal
            // keep the collator order.
            val collator = SupercellId.sharedServices.configuration.collator
            rows = rows + HeaderFirstItemRow(StringLookup.get(4226)) +
                    notBoundAccounts
                            .sortedWith(compareBy(collator) { it.name.orEmpty() })
                            .sortedWith(Comparator { first, second -> emptyStringsLast(first.name, second.name) }) +
                    SpaceRow
            // The tab title follows whichever header leads the list: one key when not-bound shared
            // profiles come first, another otherwise.
            view?.findViewById<View>(R.id.saved_logins)
                ?.findViewById<TextView>(R.id.tab_title)
                ?.setTextKey(StringLookup.get(4226))
        } else {
            view?.findViewById<View>(R.id.saved_logins)
                ?.findViewById<TextView>(R.id.tab_title)
                ?.setTextKey(StringLookup.get(4225))
        }

        // The accounts section appears when there are saved accounts or shared ones linked to this
        // game. Its header is a plain section header when the not-bound section has already used
        // the leading header.
        if (sortedAccountsIds.isNotEmpty() || notBoundSharedIds.isNotEmpty()) {
            val collator = SupercellId.sharedServices.configuration.collator
            // Saved accounts keep the order of the stored account list. The two sort calls bind to
            // the shared list alone, so only rows from notBoundSharedIds are ordered by name, and
            // they always follow the saved ones.
            rows = rows +
                    (
                            if (showRegisterButton && notBoundAccounts.isNotEmpty()) {
                                SectionHeaderRow(StringLookup.get(4227))
                            } else {
                                HeaderFirstItemRow(StringLookup.get(4225))
                            }
                    ) +
                    sortedAccountsIds.map { accountId ->
                        ProfileRow(
                                accountId = accountId,
                                account = accountById[accountId],
                                sharedAccounts = sharedAccountsById[accountId].orEmpty(),
                                connectedSystem = scidsByInternalId[accountId],
                                profile = profileByScid[accountId],
                                rootScore = maxScore
                        )
                    } +
                    notBoundSharedIds.map { accountId ->
                        ProfileRow(
                                accountId = accountId,
                                account = accountById[accountId],
                                sharedAccounts = sharedAccountsById[accountId].orEmpty(),
                                connectedSystem = scidsByInternalId[accountId],
                                profile = profileByScid[accountId],
                                rootScore = maxScore
                        )
                    }
                            .sortedWith(compareBy(collator) { it.name.orEmpty() })
                            .sortedWith(Comparator { first, second -> emptyStringsLast(first.name, second.name) }) +
                    SpaceRow
        }

        // The secondary login row is added only under the same condition that shows the not-bound
        // section.
        rows = rows +
                if (showRegisterButton) {
                    listOf(
                            SectionHeaderRow(StringLookup.get(4228)),
                            LoginFlowRow,
                            SecondaryLoginFlowRow
                    )
                } else {
                    listOf(
                            SectionHeaderRow(StringLookup.get(4228)),
                            LoginFlowRow
                    )
                }


        // The qualified assignment goes through the property setter, which pushes the list to the
        // adapter and shows it in place of the progress bar.
        this@ProfileSelectorFragment.rows = rows
    }

    /**
     * Acts only when the list holds no ProfileRow. With the register option and no not-bound row,
     * it replaces the screen with authentication. Without the register option, it replaces it with
     * the login flow. With both the option and a not-bound row, the screen stays.
     */
    internal fun checkIfNoSavedOrSharedAccounts() {
        // A null rows counts as having no ProfileRow, and then no NotBoundProfileRow either.
        if (!rows.orEmpty().any { it is ProfileRow }) {
            val sharedAccountNotBindWithSavedAccount = rows?.any { it is NotBoundProfileRow } == true
            // Posting to the main looper defers the replace until the current call chain has
            // finished, such as a storage callback or a removal that dropped the last row.
            Handler(Looper.getMainLooper()).post {
                if (showRegisterButton && !sharedAccountNotBindWithSavedAccount) {
                    getMainActivity()?.run {
                        replace(AuthenticationFragment.BackStackEntry())
                    }
                } else if (!showRegisterButton) {
                    getMainActivity()?.run {
                        replace(loginFlowBackStackEntry(null, this@ProfileSelectorFragment.isForcedLogin))
                    }
                }
            }
        }
    }

    /**
     * Returns without showing anything when no main activity is reachable. Confirming hands the
     * account and the value 3 to ProfileUiUpdateHandler.
     */
    fun showLogoutDialogPopup(account: IdAccount) {
        val main = this.getMainActivity() ?: return

        val dialog = LogoutConfirmDialogFragment.newInstance(
            StringLookup.get(4243),
            StringLookup.get(4244),
            StringLookup.get(4241),
            StringLookup.get(4242)
        )
        dialog.setOnConfirmListener(ProfileUiUpdateHandler(account, 3))
        main.showPopupDialog(dialog)
    }

    /**
     * Returns without showing anything when no main activity is reachable. Confirming passes the
     * value 1, the row and this fragment to AccountActionHandler.
     */
    fun showForgetAccountDialogPopup(row: ProfileRow) {
        val main = this.getMainActivity() ?: return

        val dialog = ConfirmDialogFragment.Builder(
                StringLookup.get(4238),
                StringLookup.get(4236),
                StringLookup.get(4237)
        ).textKey(StringLookup.get(4239)).build()
        dialog.setOnConfirmListener(AccountActionHandler(1, row, this))

        main.showPopupDialog(dialog)
    }

    /**
     * Removes every entry for the id from the three stored inputs and rebuilds the list, so the
     * row disappears without a reload. The navigation check then leaves the screen if no
     * ProfileRow remains.
     */
    fun removeAccountRow(accountId: AccountId) {
        updateRows(
                accounts = localAccounts.filterNot { it.accountId == accountId },
                sharedAccounts = sharedAccounts.filterNot { it.accountId == accountId },
                profileByScid = profileByScid.filterNot { it.key == accountId }
        )
        checkIfNoSavedOrSharedAccounts()
    }

    /**
     * False when this fragment has no back-stack entry of this type.
     */
    internal val isForcedLogin: Boolean
        get() = backStackEntry<BackStackEntry>()?.isForcedLogin ?: false

    /**
     * True only when the configuration has a game account token, the user is not logged in with a
     * registered account, and the login is not forced. It controls the not-bound section, the
     * secondary login row and where an empty screen navigates.
     */
    private val showRegisterButton: Boolean
        get() {
            val supercellId = SupercellId
            return supercellId.sharedServices.configuration.hasGameAccountToken && !supercellId.sharedServices.isLoggedInWithRegisteredAccount && !isForcedLogin
        }


    /**
     * Describes this screen for the back stack. It is shown even in maintenance mode, always
     * requests the head icon rain and uses HeadFragment as its head.
     */
    data class BackStackEntry(val isForcedLogin: Boolean = false, override val slideOnEnter: Boolean = false) : BackStack.Entry(), KParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = parcelableCreator { BackStackEntry(it) }
        }

        override val bodyFragmentClass: Class<out BaseFragment> = ProfileSelectorFragment::class.java
        override val isShownOnMaintenanceMode: Boolean = true

        // Only isForcedLogin is stored in the parcel; slideOnEnter falls back to its default
        private constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override fun toString(): String {
            // Builds the text from two lookup strings and both flags, closed by a parenthesis.
            return StringBuilder(StringLookup.get(447)).append(isForcedLogin).append(StringLookup.get(448)).append(slideOnEnter)
                .append(')').toString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int, 1 for a forced login and 0 otherwise. The reader treats any
            // non-zero value as true.
            parcel.writeInt(if (isForcedLogin) 1 else 0)
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return HeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            // Picks the landscape navigation bar when MainActivityUtils reports landscape mode for
            // the two lookup values, and the portrait bar otherwise.
            return if (MainActivityUtils.isLandscapeMode(activity, StringLookup.get(444), StringLookup.get(445))) {
                LandscapeNavigationFragment::class.java
            } else {
                NavigationFragment::class.java
            }
        }

        override fun headHeight(activity: MainActivity, screenWidth: Int, screenHeight: Int, statusBarHeight: Int): Int {
            // The head takes a third of the screen width, for example 360 px on a 1080 px wide
            // screen. Height and status bar size are not used.
            return screenWidth * 1 / 3
        }
    }

    /**
     * Head area that only inflates its own layout.
     */
    class HeadFragment : BaseFragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_profile_selector_head, container, false)
        }
    }

    class NavigationFragment : BackNavigationFragment() {

        companion object {
            @JvmField
            val sharedElements: Set<Int> = setOf(R.id.navigation_back_button, R.id.navigation_close_button)
        }

        override fun handleBackAction(view: View) {
            // The analytics event and the back action run only when a ProfileSelectorFragment is
            // found in the body container.
            getProfileSelectorFragment()?.let { fragment ->
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(4860),
                    StringLookup.get(4861),
                    StringLookup.get(4862)
                )

                getMainActivity(fragment)?.backAction()
            }
        }

        private fun getProfileSelectorFragment(): ProfileSelectorFragment? {
            // Keeps the fragment manager's fragments hosted in the body container that are of this
            // screen's type, then takes one through ListUtils.first. Gives null when the fragment
            // manager is missing.
            return fragmentManager?.fragments?.filter { it.id == R.id.body }?.filterIsInstance<ProfileSelectorFragment>()?.let { ListUtils.first(it) }
        }
    }

    class LandscapeNavigationFragment : NavigationBaseFragment() {

        override fun handleBackAction(view: View) {
            // Same flow as the portrait bar, but with its own analytics values.
            getProfileSelectorFragment()?.let { fragment ->
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(178),
                    StringLookup.get(179),
                    StringLookup.get(180)
                )

                getMainActivity(fragment)?.backAction()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_navigation_landscape_back_or_close, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Only the back button, when present, takes part in the transition.
            val sharedViews = listOf(backButton)
            transitionViews = sharedViews.filterNotNull()

            // Tinting is deferred until the view has been laid out.
            view.afterLaidOut(
                ViewTintAction(
                    1,
                    this,
                    view
                )
            )

            // The close button is hidden when more than one entry is on the back stack. It is
            // shown when there is one or none, which includes the case where the activity cannot
            // be found.
            closeButton?.let {
                it.visibility = when ((getMainActivity(this)?.backStackSize ?: 0) > 1) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            }

            // The superclass runs last, after transitionViews and the close button's visibility
            // are set.
            super.onViewCreated(view, savedInstanceState)
        }

        override fun animateEntry(view: View) {
            // springEntry gets 500 in mobile landscape and 300 otherwise.
            closeButton?.let { it.springEntry(if (isMobileLandscape(resources)) 500L else 300L) }
        }

        /**
         * Both buttons are looked up on every access, and the getters throw once the view is gone.
         */
        override val backButton: ImageButton?
            get() = view!!.findViewById(R.id.navigation_back_button)

        override val closeButton: ImageButton?
            get() = view!!.findViewById(R.id.navigation_close_button)

        private fun getProfileSelectorFragment(): ProfileSelectorFragment? {
            return fragmentManager?.fragments?.filter { it.id == R.id.body }?.filterIsInstance<ProfileSelectorFragment>()?.let { ListUtils.first(it) }
        }
    }

    /**
     * Leading header of the list. Two such headers match by titleKey alone, for both identity and
     * content.
     */
    data class HeaderFirstItemRow(val titleKey: String) : Row {
        override val layoutResId: Int = R.layout.fragment_profile_selector_list_header

        override fun areContentsTheSame(other: Row): Boolean {
            if (other !is HeaderFirstItemRow) {
                return false
            }
            return titleKey == other.titleKey
        }

        override fun isTheSame(other: Row): Boolean {
            return other is HeaderFirstItemRow && other.titleKey == titleKey
        }

        override fun toString(): String {
            return StringBuilder(StringLookup.get(7603)).append(titleKey).append(')').toString()
        }
    }

    /**
     * One selectable profile line: for a saved account, a shared account linked to this game, or
     * both under the same id.
     */
    data class ProfileRow(
        val localAccount: IdAccount?,
        val sharedAccounts: List<IdAccount>,
        val scid: AccountId,
        val name: String?,
        val email: String?,
        val image: ProfileImage,
        val username: String?,
        val progress: List<String>?,
        val score: Int?,
        val scoreDigits: Int,
    ) : Row {
        override val layoutResId: Int get() = R.layout.fragment_profile_selector_profile_row_view
        /**
         * First non-empty token among the shared accounts, or null when none has one. It is
         * computed once, when the row is built.
         */
        val sharedScidToken = sharedAccounts.map { it.scidToken }.filter { it.isNotEmpty() }.firstOrNull()?.toString()

        /**
         * Name and image come only from the profile, with ProfileImage.Empty when there is none.
         * Email is the profile's, then the saved account's, then the first shared account's that
         * has one. Username, progress and score come from the game's connected system, and
         * rootScore becomes scoreDigits.
         */
        constructor(
            accountId: AccountId, account: IdAccount?, sharedAccounts: List<IdAccount>, connectedSystem: IdConnectedSystem?,
            profile: SharedProfile?, rootScore: Int,
        ) : this(
            localAccount = account,
            sharedAccounts = sharedAccounts,
            scid = accountId,
            name = profile?.name,
            email = profile?.email
                ?: account?.email
                ?: sharedAccounts.mapNotNull { it.email }.firstOrNull(),
            image = profile?.profileImage ?: ProfileImage.Empty,
            username = connectedSystem?.username,
            progress = connectedSystem?.progress,
            score = connectedSystem?.score,
            scoreDigits = rootScore,
        )

        /**
         * Content equality covers name, image, username, progress and score, while identity is the
         * id alone. A change in one of those fields therefore rebinds the same row.
         */
        override fun areContentsTheSame(row: Row): Boolean = when (row) {
            is ProfileRow ->
                this.name == row.name &&
                        this.image == row.image &&
                        this.username == row.username &&
                        this.progress == row.progress &&
                        this.score == row.score
            else -> false
        }

        override fun isTheSame(row: Row): Boolean = when (row) {
            is ProfileRow -> this.scid == row.scid
            else -> false
        }

        /**
         * Null for a row without a saved account.
         */
        val appAccount get() = localAccount?.appAccount
        val tag get() = scid.tag
    }

    /**
     * A shared profile that is not saved and has no connected system for this game. It lists the
     * games the profile is linked to.
     */
    data class NotBoundProfileRow(
        val accounts: List<IdAccount>,
        val scid: AccountId,
        val name: String?,
        val image: ProfileImage,
        val connectedGames: List<String>,
    ) : Row {
        override val layoutResId: Int get() = R.layout.fragment_profile_selector_not_bound_profile_row_view
        /**
         * Email is the first non-null email among the accounts. sharedScidToken is the first
         * non-empty token, or null.
         */
        val email = accounts.mapNotNull { it.email }.firstOrNull()
        val sharedScidToken = accounts.map { it.scidToken }.filter { it.isNotEmpty() }.firstOrNull()?.toString()


        /**
         * connectedGames keeps each game once, in first-seen order.
         */
        constructor(
            accountId: AccountId,
            sharedAccounts: List<IdAccount>,
            sharedProfile: SharedProfile,
        ) : this(
            accounts = sharedAccounts,
            scid = accountId,
            name = sharedProfile.name,
            image = sharedProfile.profileImage,
            connectedGames = sharedProfile.connectedSystems.map { it.game }.distinct(),
        )

        /**
         * Unlike ProfileRow, content here also covers the shared token, so a changed token rebinds
         * the row.
         */
        override fun areContentsTheSame(row: Row): Boolean = when (row) {
            is NotBoundProfileRow ->
                this.name == row.name &&
                        this.image == row.image &&
                        this.connectedGames == row.connectedGames &&
                        sharedScidToken == row.sharedScidToken
            else -> false
        }

        override fun isTheSame(row: Row): Boolean = row is NotBoundProfileRow && scid == row.scid
        val tag get() = scid.tag
    }


    /**
     * Orders not-bound rows by name through the wrapped comparator, using a looked-up fallback
     * string in place of a null name.
     */
    class NotBoundNameComparator(private val comparator: Comparator<String>) : Comparator<NotBoundProfileRow> {
        override fun compare(o1: NotBoundProfileRow, o2: NotBoundProfileRow): Int {
            val fallback = StringLookup.get(6493)
            return comparator.compare(o1.name ?: fallback, o2.name ?: fallback)
        }
    }

    /**
     * Same ordering for profile rows, with its own fallback string for a null name.
     */
    class ProfileNameComparator(private val comparator: Comparator<String>) : Comparator<ProfileRow> {
        override fun compare(o1: ProfileRow, o2: ProfileRow): Int {
            val fallback = StringLookup.get(6491)
            return comparator.compare(o1.name ?: fallback, o2.name ?: fallback)
        }
    }

    /**
     * Section header inside the list. It matches by titleKey like HeaderFirstItemRow but uses its
     * own layout.
     */
    data class SectionHeaderRow(val titleKey: String) : Row {

        override val layoutResId: Int = R.layout.list_item_section_header

        override fun areContentsTheSame(other: Row): Boolean {
            if (other !is SectionHeaderRow) {
                return false
            }

            return titleKey == other.titleKey
        }

        override fun isTheSame(other: Row): Boolean =
            other is SectionHeaderRow && other.titleKey == titleKey

        override fun toString(): String =
            buildString {
                append(StringLookup.get(7494))
                append(titleKey)
                append(')')
            }
    }

    /**
     * Binds each row type it knows and routes clicks through the static handlers in its companion.
     * Rows with no branch, such as TopRow, get no binding here.
     */
    class AccountsAdapter(fragment: ProfileSelectorFragment, list: List<Row>) : FragmentRowAdapter<ProfileSelectorFragment>(fragment, list) {
        /**
         * Caches the last (digit count, pixel width) pair. Starting at 0 to 0 means that zero
         * digits gives a width of 0 without measuring.
         */
        private var cachedScoreWidth = 0 to 0

        // Width of a run of `digits` zeros, cached for the last digit count
        private fun getScoreMinWidth(textView: TextView, digits: Int) : Int {
            // All ProfileRows from one updateRows call share scoreDigits, so the text is measured
            // once per change in digit count. For 3 digits it measures "000" with the view's paint
            // and rounds up.
            if (this.cachedScoreWidth.first == digits) return this.cachedScoreWidth.second

            val paint = textView.paint
            val zeros = String(CharArray(digits) { '0' })
            val minWidth = ceil(paint.measureText(zeros)).toInt()
            this.cachedScoreWidth = digits to minWidth
            return minWidth
        }

        override fun onBindViewHolder(holder: RowViewHolder, i: Int, row :Row) {
            val containerView = holder.containerView
            when (row) {
                PlayingWithoutSupercellIdFooterRow -> {
                    containerView.findViewById<TextView>(R.id.authentication).setTextKey(StringLookup.get(2506)) { view, text -> PromotionImageOrArrowAction.arrowInstance(view, text) as CharSequence }
                    containerView.findViewById<TextView>(R.id.authentication).setOnClickListener { onAuthenticationClick(this, it) }
                }
                ListFooterRow -> {
                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.loginWithAnotherIdButton).setOnClickListener { onLoginWithAnotherClick(this, it) }
                }
                is SectionHeaderRow -> {
                    val title = containerView.findViewById<TextView>(R.id.title)
                    title.setTextKey(row.titleKey)
                }
                is HeaderFirstItemRow -> {
                    (containerView as? TextView)?.apply {
                        setTextKey(row.titleKey)
                    }
                }
                is LoginFlowRow -> {
                    containerView.findViewById<ImageView>(R.id.iconView).setSrcKey(StringLookup.get(2510))
                    containerView.findViewById<TextView>(R.id.labelView).setTextKey(StringLookup.get(2511))
                    containerView.findViewById<ConstraintLayout>(R.id.buttonView).setOnClickListener { onLoginClick(this, it) }
                    containerView.findViewById<ConstraintLayout>(R.id.buttonView).setTag(R.id.loginButton, Unit)
                }
                is SecondaryLoginFlowRow -> {
                    containerView.findViewById<ImageView>(R.id.iconView).setSrcKey(StringLookup.get(2512))
                    containerView.findViewById<TextView>(R.id.labelView).setTextKey(StringLookup.get(2513))
                    containerView.findViewById<ConstraintLayout>(R.id.buttonView).setOnClickListener { onRegisterClick(this, it) }
                    containerView.findViewById<ConstraintLayout>(R.id.buttonView).setTag(R.id.register, Unit)
                }
                is NotBoundProfileRow -> {
                    containerView.findViewById<ShapeableImageView>(R.id.sharedAvatarImageView).setProfileImage(row.image)
                    // When the profile has no name, the row shows the id's tag in gray.
                    containerView.findViewById<TextView>(R.id.sharedProfileName).text = row.name ?: row.tag
                    containerView.findViewById<TextView>(R.id.sharedProfileName).setTextColor(ContextCompat.getColor(containerView.context, if (row.name == null) R.color.gray40 else R.color.black))

                    val gameIconSize = containerView.context.resources.getDimensionPixelSize(R.dimen.ingame_friend_list_game_icon_size)
                    val gameIcons = containerView.findViewById<LinearLayout>(R.id.gameIcons)
                    // Icons already in the container are reused by index, and only missing ones
                    // are created, sized to the game icon dimension with a 4 dp end margin. Going
                    // from 3 games to 2 repoints the first two icons and removes the third. Going
                    // from 1 to 3 creates two icons.
                    val previousIcons = (0 until gameIcons.childCount).mapNotNull { gameIcons.getChildAt(it) as? ImageView }
                    row.connectedGames.forEachIndexed { index, connectedGame ->
                        val gameIcon = previousIcons.getOrNull(index) ?: ImageView(containerView.context).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(gameIconSize, gameIconSize).apply {
                                MarginLayoutParamsCompat.setMarginEnd(this, 4.dp.toInt())
                            }
                            containerView.findViewById<LinearLayout>(R.id.gameIcons).addView(this)
                        }
                        // The icon key is the game name placed between two lookup strings.
                        gameIcon.setSrcKey(StringLookup.get(2514) + connectedGame + StringLookup.get(2515))
                    }

                    // previousIcons was captured before any icon was added, so only old icons
                    // beyond the new count are removed.
                    previousIcons.drop(row.connectedGames.size).forEach { view ->
                        containerView.findViewById<LinearLayout>(R.id.gameIcons).removeView(view)
                    }

                    // A click starts a token login when the row has a shared token and the player
                    // is not flagged as young. Otherwise it opens the login flow with the row's
                    // email and remember set.
                    containerView.findViewById<ConstraintLayout>(R.id.sharedProfileAccountView).setOnClickListener {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2468), StringLookup.get(2469), StringLookup.get(2470))

                        fragment.getMainActivity()?.let { mainActivity ->
                            mainActivity.push(when {
                                row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                    TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, false)
                                else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = true, loginRequestSent = false))
                            })
                        }
                    }
                }
                is ProfileRow -> {
                    val game = SupercellId.sharedServices.configuration.game
                    containerView.findViewById<ShapeableImageView>(R.id.avatarImageView).setProfileImage(row.image)
                    containerView.findViewById<TextView>(R.id.profileName).text = row.name ?: row.tag
                    containerView.findViewById<TextView>(R.id.profileName).setTextColor(ContextCompat.getColor(containerView.context, if (row.name == null) R.color.gray40 else R.color.black))

                    val iconView = containerView.findViewById<ImageView>(R.id.gameIconView)
                    // Falls back to the saved account's appAccount. The nickname line is hidden
                    // when both values are null or blank.
                    val username = row.username ?: row.appAccount
                    containerView.findViewById<LinearLayout>(R.id.systemNicknameContainer).visibility = if (username.isNullOrBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    iconView.setSrcKey(StringLookup.get(2514) + game + StringLookup.get(2515))
                    containerView.findViewById<TextView>(R.id.systemNicknameLabel).text = username
                    containerView.findViewById<ConstraintLayout>(R.id.profileAccountView).setOnClickListener { onProfileRowClick(this, row, it) }
                    containerView.findViewById<ImageView>(R.id.deleteAccountCross).setImageDrawable(PathDrawable.newDeleteRowButton(containerView.context))

                    containerView.findViewById<ImageView>(R.id.deleteAccountButton).setOnClickListener { onForgetAccountClick(this, row, it) }

                    val progress = row.progress

                    if (progress != null) {
                        // Progress values become template arguments keyed by one-based position,
                        // so ["12", "gold"] gives {"1": "12", "2": "gold"}. The text key joins a
                        // lookup prefix and the game name.
                        val arguments = progress.withIndex().map { (index, value) -> (index + 1).toString() to value }.toMap()
                        // The label starts hidden, and setTextKey gets
                        // ImageOrVisibilityAction.visibilityInstance as its onUrlClick action.
                        containerView.findViewById<TextView>(R.id.systemProgressLabel).visibility = View.GONE
                        containerView.findViewById<TextView>(R.id.systemProgressLabel).setTextKey(StringLookup.get(2521) + game, arguments, onUrlClick = ImageOrVisibilityAction.visibilityInstance)
                    } else {
                        containerView.findViewById<TextView>(R.id.systemProgressLabel).visibility = View.GONE
                    }

                    // The minimum width comes from the shared digit count, so with three digits
                    // the scores 7 and 950 take the same width. Without a score, the whole score
                    // container is gone.
                    row.score?.let { score ->
                        containerView.findViewById<TextView>(R.id.scoreTextView).text = score.toString()
                        containerView.findViewById<TextView>(R.id.scoreTextView).minimumWidth = getScoreMinWidth(containerView.findViewById<TextView>(R.id.scoreTextView), row.scoreDigits)
                        containerView.findViewById<ImageView>(R.id.scoreIconView).setSrcKey(StringLookup.get(2524) + game + StringLookup.get(2515))
                        containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
                    } ?: run {
                        containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            fun onAuthenticationClick(adapter: AccountsAdapter, view: View): Unit = with(adapter) {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2463), StringLookup.get(2464), StringLookup.get(2465))

                        fragment.getMainActivity()?.push(AuthenticationFragment.BackStackEntry(true))
            }
            @JvmStatic
            fun onLoginWithAnotherClick(adapter: AccountsAdapter, view: View): Unit = with(adapter) {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2492), StringLookup.get(2493), StringLookup.get(2494))

                        fragment.getMainActivity()?.let { mainActivity ->
                            mainActivity.push(mainActivity.loginFlowBackStackEntry(null, true))
                        }
            }
            @JvmStatic
            fun onLoginClick(adapter: AccountsAdapter, view: View): Unit = with(adapter) {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2496), StringLookup.get(2497), StringLookup.get(2498))

                        fragment.getMainActivity()?.let { mainActivity ->
                            mainActivity.push(mainActivity.loginFlowBackStackEntry(null, fragment.isForcedLogin))
                        }
            }
            @JvmStatic
            fun onRegisterClick(adapter: AccountsAdapter, view: View): Unit = with(adapter) {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2500), StringLookup.get(2501), StringLookup.get(2502))

                        fragment.getMainActivity()?.let { mainActivity ->
                            mainActivity.push(mainActivity.registerFlowBackStackEntry(null))
                        }
            }
            @JvmStatic
            fun onProfileRowClick(adapter: AccountsAdapter, item: Row, view: View): Unit = with(adapter) {
                // The cast throws for any other row type. This handler is attached only in the
                // ProfileRow binding.
                val row = item as ProfileRow
                        // For a saved account with no error and a token, it loads the account and
                        // dismisses at once. Otherwise it shows an error popup and pushes a token
                        // login when a shared token exists and the player is not young, or else
                        // the login flow with the saved remember choice. A shared-only row makes
                        // the same choice with remember set to true. Rows with neither do nothing.
                        if (row.localAccount != null) {
                            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2473), StringLookup.get(2474), StringLookup.get(2475))

                            if (row.localAccount.error.isNullOrEmpty() && row.localAccount.scidToken.isNotEmpty()) {
                                SupercellId.loadAccount(row.email, row.localAccount.scidToken, true)
                                SupercellId.dismiss()
                            } else {
                                fragment.getMainActivity()?.showErrorMessagePopup(StringLookup.get(2476))
                                fragment.getMainActivity()?.let { mainActivity ->
                                    mainActivity.push(when {
                                        row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                            TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, true)
                                        else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = row.localAccount.rememberMe, loginRequestSent = false))
                                    })
                                }
                            }
                        } else if (row.sharedAccounts.isNotEmpty()) {
                            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2477), StringLookup.get(2478), StringLookup.get(2479))

                            fragment.getMainActivity()?.let { mainActivity ->
                                mainActivity.push(when {
                                    row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                        TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, true)
                                    else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = true, loginRequestSent = false))
                                })
                            }
                        }
            }
            @JvmStatic
            fun onForgetAccountClick(adapter: AccountsAdapter, item: Row, view: View): Unit = with(adapter) {
                val row = item as ProfileRow
                        // The currently logged-in saved account gets the logout dialog. Every
                        // other row gets the forget dialog, and the last two branches differ only
                        // in their analytics event.
                        val currentAccount = SupercellId.sharedServices.currentAccount
                        when {
                            row.localAccount != null && currentAccount != null && currentAccount.isTheSame(row.localAccount) -> {
                                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2482), StringLookup.get(2483), StringLookup.get(2484))

                                fragment.showLogoutDialogPopup(row.localAccount)
                            }
                            row.sharedAccounts.isNotEmpty() -> {
                                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2485), StringLookup.get(2486), StringLookup.get(2487))

                                fragment.showForgetAccountDialogPopup(row)
                            }
                            else -> {
                                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2488), StringLookup.get(2489), StringLookup.get(2490))

                                fragment.showForgetAccountDialogPopup(row)
                            }
                        }
            }
        }
    }
}

/**
 * Matches by supercellId when the receiver has one, otherwise by email. Only the receiver's
 * supercellId picks the branch, so swapping the two accounts can change the result.
 */
internal fun IdAccount.isTheSame(other: IdAccount): Boolean {
    if (this.supercellId.isNotEmpty()) {
        return this.supercellId == other.supercellId
    }

    return this.email == other.email
}

/**
 * Returns null for an empty iterable, otherwise the largest element found in one scan. On ties it
 * keeps the first, because it replaces only on a strictly greater element.
 */
private fun <T : Comparable<T>> Iterable<T>.maxOrNull(): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return null
    }
    var max = iterator.next()
    while (iterator.hasNext()) {
        val element = iterator.next()
        if (max < element) {
            max = element
        }
    }
    return max
}
