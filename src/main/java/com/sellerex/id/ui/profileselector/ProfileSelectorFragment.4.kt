package com.sellerex.id.ui.profileselector

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sellerex.id.AccountActionHandler
import com.sellerex.id.IdAccount
import com.sellerex.id.ProfileUiUpdateHandler
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.SharedProfile
import com.sellerex.id.drawable.trackView
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.LogoutConfirmDialogFragment
import com.sellerex.id.ui.authentication.AuthenticationFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.Row
import com.sellerex.id.util.TopRow
import com.sellerex.id.util.emptyStringsLast
import com.sellerex.id.util.initSingleTabButton
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.util.successUiWith

import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

internal class ProfileSelectorFragment : BaseFragment() {
    private var localAccounts: List<IdAccount> = emptyList()
    private var sharedAccounts: List<IdAccount> = emptyList()
    private var profileByScid: Map<AccountId, SharedProfile> = emptyMap()

    /**
     * Null means loading. The setter dereferences the view, so it must only be assigned while the
     * view exists.
     */
    private var rows: List<Row>? = null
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
        SupercellId.trackView(gwy.e_2.a(4230))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<View>(R.id.saved_logins).initSingleTabButton(
                gwy.e_2.a(4234),
                gwy.e_2.a(4232),
                gwy.e_2.a(4233)
        )

        // Re-runs the setter so that list and progress-bar visibility match the current state of a
        // newly created view. A null value means still loading, so the spinner shows.
        rows = rows

        this.view!!.findViewById<RecyclerView>(R.id.profileList).setHasFixedSize(true)
        this.view!!.findViewById<RecyclerView>(R.id.profileList).layoutManager =
                LinearLayoutManagerWrapper(context)
        this.view!!.findViewById<RecyclerView>(R.id.profileList).adapter =
                AccountsAdapter(this, rows.orEmpty())

        loadProfiles()
    }

    private fun loadProfiles() {
        val context = this.context ?: return
        val supercellId = SupercellId
        val accounts = supercellId.accounts.toList()
        // Shared accounts are hidden when maintenance mode is on or there is no main activity.
        val shownSharedProfiles =
                if (getMainActivity()?.maintenanceMode != false) emptyList()
                else supercellId.sharedServices.sharedAccounts
        val allAccounts = accounts + shownSharedProfiles
        // With nothing to show, skip loading and go straight to the redirect check.
        if (allAccounts.isEmpty()) {
            checkIfNoSavedOrSharedAccounts()
            return
        }
        val accountIds = allAccounts.map { it.accountId }.distinct()
        ProfileStorage.getCachedProfiles(context, accountIds).successUiWith(this) { profiles ->
            updateRows(accounts, shownSharedProfiles, profiles)
        }

        // Remote profiles are fetched only when maintenance mode is known to be off. Cached
        // profiles from the call above fill the rows first, and this result then rebuilds them.
        if (getMainActivity()?.maintenanceMode == false) {
            // Accounts with an empty token are skipped.
            val savedProfileSupercellIds =
                accounts.mapNotNull { it.scidToken.takeIf(String::isNotEmpty) }
            // Sends one token per supercellId, the first non-empty one in that group.
            val sharedProfileSupercellIds =
                shownSharedProfiles.groupBy { it.supercellId }.values.mapNotNull {
                    it.firstOrNull { account -> account.scidToken.isNotEmpty() }?.scidToken
                }
            ProfileStorage.getSharedProfiles(
                    savedProfileSupercellIds + sharedProfileSupercellIds
            ).subscribeUiWith(this, {
                updateRows(accounts, shownSharedProfiles, it)
                // The redirect check runs only after remote profiles arrive. On failure the cached
                // rows stay and no redirect happens.
                checkIfNoSavedOrSharedAccounts()
            }, failure = { })
        }
    }

    fun updateRows(
            accounts: List<IdAccount>,
            sharedAccounts: List<IdAccount>,
            profileByScid: Map<AccountId, SharedProfile>
    ) {
        // Kept so that removeAccountRow can rebuild the list without reloading.
        this@ProfileSelectorFragment.localAccounts = accounts
        this@ProfileSelectorFragment.sharedAccounts = sharedAccounts
        this@ProfileSelectorFragment.profileByScid = profileByScid

        val accountById = accounts.associateBy { it.accountId }
        val sharedAccountsById = sharedAccounts.groupBy { it.accountId }
        val scidsByInternalId =
            profileByScid.mapValues { it.value.connectedSystems.find { cs -> cs.game == SupercellId.sharedServices.configuration.game } }

        val sortedAccountsIds = accounts.map { it.accountId }
        // Shared ids whose profile has a connected system for the current game.
        val notBoundSharedIds = sharedAccountsById.keys.filter { scidsByInternalId[it] != null }
        // Shared ids with no connected system for this game that are not saved locally and do have
        // a loaded profile.
        val unknownSharedIds = sharedAccountsById.keys.filter { scidsByInternalId[it] == null
            && !accountById.containsKey(it) && profileByScid.containsKey(it) }

        val notBoundAccounts = unknownSharedIds.mapNotNull { id ->
            val sharedLogin = sharedAccountsById[id]
            val sharedProfile = profileByScid[id]
            // An id is dropped if either its logins or its profile are missing.
            if (sharedLogin != null && sharedProfile != null) NotBoundProfileRow(accountId = id, sharedAccounts = sharedLogin, sharedProfile = sharedProfile) else null
        }
        // Digit count of the largest absolute score for this game, so every row can size its score
        // column the same way. For example, 12345 gives ceil(log10(12346)) = 5, and a score of 0
        // gives max(1, 0) = 1. When no profile has a connected system, the result is 0.
        val maxScore = scidsByInternalId.values.mapNotNull { it?.score }.map { it.absoluteValue }.maxOrNull()?.let { max(1, ceil(log10(it.toDouble() + 1)).toInt()) } ?: 0

        var rows: List<Row> = listOf(TopRow)

        // Shared accounts that are not bound to a saved account come first, under the saved logins header
        if (showRegisterButton && notBoundAccounts.isNotEmpty()) {
            val collator = SupercellId.sharedServices.configuration.collator
            rows = rows + HeaderFirstItemRow(gwy.e_2.a(4226)) +
                    notBoundAccounts
                            .sortedWith(compareBy(collator) { it.name.orEmpty() })
                            .sortedWith(Comparator { first, second -> emptyStringsLast(first.name, second.name) }) +
                    SpaceRow
            view!!.findViewById<View>(R.id.saved_logins)
                ?.findViewById<TextView>(R.id.tab_title)
                ?.setTextKey(gwy.e_2.a(4226))
        } else {
            view!!.findViewById<View>(R.id.saved_logins)
                ?.findViewById<TextView>(R.id.tab_title)
                ?.setTextKey(gwy.e_2.a(4225))
        }

        if (sortedAccountsIds.isNotEmpty() || notBoundSharedIds.isNotEmpty()) {
            val collator = SupercellId.sharedServices.configuration.collator
            rows = rows +
                    (
                            if (showRegisterButton && notBoundAccounts.isNotEmpty()) {
                                SectionHeaderRow(gwy.e_2.a(4227))
                            } else {
                                HeaderFirstItemRow(gwy.e_2.a(4225))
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

        // The list always ends with the login flow section. The secondary flow row is added only
        // when registering is offered.
        rows = rows +
                if (showRegisterButton) {
                    listOf(
                            SectionHeaderRow(gwy.e_2.a(4228)),
                            LoginFlowRow,
                            SecondaryLoginFlowRow
                    )
                } else {
                    listOf(
                            SectionHeaderRow(gwy.e_2.a(4228)),
                            LoginFlowRow
                    )
                }


        this@ProfileSelectorFragment.rows = rows
    }

    private fun checkIfNoSavedOrSharedAccounts() {
        if (!rows.orEmpty().any { it is ProfileRow }) {
            // Computed now, before the post, from the rows as they are at this moment.
            val sharedAccountNotBindWithSavedAccount = rows?.any { it is NotBoundProfileRow } == true
            // Posted so that the fragment replacement runs after the current callback returns. If
            // registering is offered but unbound shared rows exist, the user stays here.
            Handler(Looper.getMainLooper()).post {
                if (showRegisterButton && !sharedAccountNotBindWithSavedAccount) {
                    getMainActivity()?.run {
                        replace(AuthenticationFragment.BackStackEntry())
                    }
                } else if (!showRegisterButton) {
                    getMainActivity()?.run {
                        replace(loginFlowBackStackEntry(isForcedLogin = this@ProfileSelectorFragment.isForcedLogin))
                    }
                }
            }
        }
    }

    fun showLogoutDialogPopup(account: IdAccount) {
        val main = this.getMainActivity() ?: return

        val dialog = LogoutConfirmDialogFragment.newInstance(
            gwy.e_2.a(4243),
            gwy.e_2.a(4244),
            gwy.e_2.a(4241),
            gwy.e_2.a(4242)
        )
        dialog.setOnConfirmListener(ProfileUiUpdateHandler(account, 3))
        main.showPopupDialog(dialog)
    }

    fun showForgetAccountDialogPopup(row: ProfileRow) {
        val main = this.getMainActivity() ?: return

        val dialog = ConfirmDialogFragment.Builder(
                gwy.e_2.a(4238),
                gwy.e_2.a(4236),
                gwy.e_2.a(4237)
        ).textKey(gwy.e_2.a(4239)).build()
        dialog.setOnConfirmListener(AccountActionHandler(1, row, this))

        main.showPopupDialog(dialog)
    }

    fun removeAccountRow(accountId: AccountId) {
        updateRows(
                accounts = localAccounts.filterNot { it.accountId == accountId },
                sharedAccounts = sharedAccounts.filterNot { it.accountId == accountId },
                profileByScid = profileByScid.filterNot { it.key == accountId }
        )
        // Removing the last profile row can navigate away from this screen.
        checkIfNoSavedOrSharedAccounts()
    }

    private val isForcedLogin: Boolean
        get() = backStackEntry<BackStackEntry>()?.isForcedLogin ?: false

    /**
     * Registering is offered only when the game has an account token, the user is not logged in
     * with a registered account, and the login is not forced.
     */
    private val showRegisterButton: Boolean
        get() {
            val supercellId = SupercellId
            return supercellId.sharedServices.configuration.hasGameAccountToken && !supercellId.sharedServices.isLoggedInWithRegisteredAccount && !isForcedLogin
        }

    internal class BackStackEntry(
            val isForcedLogin: Boolean
    ) : Creator<ProfileSelectorFragment> {
        /**
         * Any non-zero byte reads as a forced login.
         */
        private constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry(parcel)

                override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
            }
        }
    }
}
