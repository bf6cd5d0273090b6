package com.sellerex.id.model

import app.nativebridge.StringLookup

class InviteToPlay(
    val inviterAccount: AccountId,
    val inviterName: String?,
    val inviterImage: ProfileImage,
    val link: String,
    val inviterApplication: IdApp,
    val messageKey: String,
    val buttonKey: String,
    args: IdNotification.Args
): IdNotification.VisibleNotification(args) {

    /**
     * Invites can always be muted, unlike item-added notifications, which report false.
     */
    override val muteable: Boolean
        get() = true

    // Two invites are the same when they come from the same account with the same link
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InviteToPlay

        if (inviterAccount != other.inviterAccount) return false
        if (link != other.link) return false

        return true
    }

    /**
     * Hashes exactly the two fields equals compares, so equal invites share a hash. Adding a field
     * to one of them means adding it to the other.
     */
    override fun hashCode(): Int {
        var result = inviterAccount.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringLookup.get(7756)).append(inviterAccount)
            append(StringLookup.get(7757)).append(link)
            append(StringLookup.get(7758)).append(inviterName)
            append(')')
        }
    }

    companion object
}
