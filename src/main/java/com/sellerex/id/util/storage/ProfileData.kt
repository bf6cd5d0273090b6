/*
 * Pairs a profile taken from persistent storage or from the server with an optional local
 * override, which the profile accessor prefers over the sourced value.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.model.IdProfile

sealed class ProfileData {
    val profile: IdProfile
        get() = when (this) {
            is FromPersistentStorage -> local ?: fromPersistentStorage
            is FromServer -> local ?: fromServer
        }

    /**
     * Only FromServer yields a value; FromPersistentStorage gives null even when a local override
     * is set.
     */
    val profileFromServer: IdProfile?
        get() = (this as? FromServer)?.fromServer

    data class FromPersistentStorage(
        val fromPersistentStorage: IdProfile,
        val local: IdProfile? = null
    ) : ProfileData()

    data class FromServer(
        val fromServer: IdProfile,
        val local: IdProfile? = null
    ) : ProfileData()

    /**
     * Keeps the variant and its sourced profile and replaces only the override; passing null makes
     * profile fall back to the sourced value.
     */
    fun setLocal(local: IdProfile?): ProfileData = when (this) {
        is FromPersistentStorage -> copy(local = local)
        is FromServer -> copy(local = local)
    }
}

// The accessor forms the storage's actions call.
fun ProfileData.getProfile(): IdProfile = profile

fun ProfileData.getProfileFromServer(): IdProfile? = profileFromServer
