/*
 * Holds the profile data for a public profile screen in one of three forms: copied from a server
 * profile, built from an entry, or a local change that replaces only the relationship. Every form
 * exposes the same fields. LocalChange wraps an earlier value and forwards every other field to
 * it, so changes can stack. previousNonLocal unwinds that stack to the server or entry data
 * beneath.
 */
package com.sellerex.id.ui.publicprofile

import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSystem
import com.sellerex.id.model.ProfileImage

sealed class IdPublicProfileData {

    abstract val account: IdSocialAccount
    abstract val name: String?
    abstract val image: ProfileImage
    abstract val relationship: IdRelationshipStatus
    abstract val universalLink: String?
    abstract val qrCodeUrl: String?
    abstract val blockIncomingFriendRequests: Boolean

    /**
     * The tag is read from account each time, so a LocalChange reports the tag of the value it
     * wraps.
     */
    val tag: String get() = account.tag

    data class FromServer(
        override val account: IdSocialAccount,
        override val name: String?,
        override val image: ProfileImage,
        override val relationship: IdRelationshipStatus,
        val availableSystems: List<IdSystem>,
        val connectedSystems: List<IdConnectedSystem>,
        override val universalLink: String?,
        override val qrCodeUrl: String?,
        override val blockIncomingFriendRequests: Boolean,
    ) : IdPublicProfileData() {
        /**
         * Copies each field of an IdPublicProfile one to one. This is the only form that carries
         * the available and connected system lists.
         */
        constructor(profile: IdPublicProfile) : this(
            account = profile.account,
            name = profile.name,
            image = profile.image,
            relationship = profile.relationship,
            availableSystems = profile.availableSystems,
            connectedSystems = profile.connectedSystems,
            universalLink = profile.universalLink,
            qrCodeUrl = profile.qrCodeUrl,
            blockIncomingFriendRequests = profile.blockIncomingFriendRequests,
        )
    }

    data class FromEntry(
        override val account: IdSocialAccount,
        override val name: String?,
        override val image: ProfileImage,
        override val relationship: IdRelationshipStatus,
        override val blockIncomingFriendRequests: Boolean,
    ) : IdPublicProfileData() {
        // An entry carries no link or QR code
        override val universalLink: String? get() = null
        override val qrCodeUrl: String? get() = null
    }

    /**
     * Wrapping another LocalChange builds a chain. Equality and copy compare only previous and
     * relationship, because these are the only constructor properties.
     */
    data class LocalChange(
        val previous: IdPublicProfileData,
        override val relationship: IdRelationshipStatus,
    ) : IdPublicProfileData() {
        /**
         * Each getter below reads previous at call time, so a chain of N changes resolves a field
         * through N forwards down to the first non-local value.
         */
        override val account: IdSocialAccount get() = previous.account
        override val name: String? get() = previous.name
        override val image: ProfileImage get() = previous.image
        override val universalLink: String? get() = previous.universalLink
        override val qrCodeUrl: String? get() = previous.qrCodeUrl
        override val blockIncomingFriendRequests: Boolean get() = previous.blockIncomingFriendRequests
    }

    // Skips back over local changes to the underlying data
    val previousNonLocal: IdPublicProfileData
        get() = when (this) {
            is LocalChange -> previous.previousNonLocal
            else -> this
        }
}
