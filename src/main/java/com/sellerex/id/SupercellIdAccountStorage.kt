package com.sellerex.id

/**
 * Where the SDK keeps its accounts and pending logins: the game's own store when it hands one to
 * setupWithDelegate, otherwise the SDK's PersistentAccountStorage.
 */
interface SupercellIdAccountStorage {
    val accounts: Array<IdAccount>
    val currentAccount: IdAccount?
    val isTutorialComplete: Boolean

    fun setTutorialComplete()

    fun forgetAccount(supercellId: String, email: String?)

    fun setPendingLoginWithEmail(email: String, remember: Boolean)

    fun getPendingLogin(): IdLoginDetails?

    fun clearPendingLogin()

    fun setPendingRegistrationWithEmail(email: String, acceptMarketing: Boolean)

    fun getPendingRegistration(): IdPendingRegistration?

    fun clearPendingRegistration()
}
