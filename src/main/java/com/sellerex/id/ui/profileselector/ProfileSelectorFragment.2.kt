package com.sellerex.id.ui.profileselector

import com.sellerex.id.IdAccount
import com.sellerex.id.R
import com.sellerex.id.api.SharedProfile
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row

class ProfileSelectorFragment {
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
         * First non-empty token among the shared accounts, or null when the list is empty or every
         * token is empty.
         */
        val sharedScidToken = sharedAccounts.map { it.scidToken }.filter { it.isNotEmpty() }.firstOrNull()?.toString()

        /**
         * Email falls back in order: shared profile, then the local account, then the first shared
         * account that has one.
         */
        constructor(
            id: AccountId, account: IdAccount?, list: List<IdAccount>, system: IdConnectedSystem?,
            profile: SharedProfile?, scoreDigits: Int,
        ) : this(
            localAccount = account,
            sharedAccounts = list,
            scid = id,
            name = profile?.name,
            email = profile?.email
                ?: account?.email
                ?: list.mapNotNull { it.email }.firstOrNull(),
            image = profile?.profileImage ?: ProfileImage.Empty,
            username = system?.username,
            progress = system?.progress,
            score = system?.score,
            scoreDigits = scoreDigits,
        )

        /**
         * Only the displayed fields are compared, so a change in email, scoreDigits, the account
         * lists or sharedScidToken alone does not count as changed content.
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

        /**
         * Identity is the scid alone, so a row keeps its identity when any other field changes.
         */
        override fun isTheSame(row: Row): Boolean = when (row) {
            is ProfileRow -> this.scid == row.scid
            else -> false
        }

        val appAccount get() = localAccount?.appAccount
        val tag get() = scid.tag
    }

    data class NotBoundProfileRow(
        val accounts: List<IdAccount>,
        val scid: AccountId,
        val name: String?,
        val image: ProfileImage,
        val connectedGames: List<String>,
    ) : Row {
        override val layoutResId: Int get() = R.layout.fragment_profile_selector_not_bound_profile_row_view
        val email = accounts.mapNotNull { it.email }.firstOrNull()
        val sharedScidToken = accounts.map { it.scidToken }.filter { it.isNotEmpty() }.firstOrNull()?.toString()


        constructor(
            id: AccountId,
            list: List<IdAccount>,
            profile: SharedProfile,
        ) : this(
            accounts = list,
            scid = id,
            name = profile.name,
            image = profile.profileImage,
            connectedGames = profile.connectedSystems.map { it.game }.distinct(),
        )

        /**
         * Unlike ProfileRow, a token change here counts as changed content.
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
}
