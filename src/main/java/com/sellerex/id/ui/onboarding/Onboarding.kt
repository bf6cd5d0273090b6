/*
 * Onboarding is needed only when the migration account has an scid and either the nickname is null
 * or empty, or the first name, last name and avatar all are.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.model.IdSocialAccount

object Onboarding {
    fun needsOnboarding(
            migrationAccount: IdSocialAccount,
            nickname: String?,
            firstName: String?,
            lastName: String?,
            avatar: String?): Boolean {
        if (migrationAccount.scid == null) {
            return false
        }

        return nickname.isNullOrEmpty() || (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && avatar.isNullOrEmpty())
    }
}
