/*
 * Keeps the signed-in user's profile as ProfileData state, which is fed by server calls, by local
 * edits shown at once, and by a JSON copy in shared preferences keyed by supercellId. Every change
 * is an Action, a function from the old ProfileData to the new one. onStateChanged saves the
 * server profile when it changes, and init reads it back. setProfile and the image calls first
 * apply a local overlay, then replace it with the server's answer or roll it back on failure. The
 * companion keeps a process-wide cache of other accounts' shared profiles, which getSharedProfiles
 * fills and getCachedProfiles reads.
 */
package com.sellerex.id.util.storage

import android.content.Context
import android.graphics.Bitmap
import app.concurrency.Promise
import kotlinx.coroutines.CompletableDeferred
import com.google.gson.Gson
import com.sellerex.id.SupercellId
import com.sellerex.id.api.SharedProfile
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.model.IdProfileImageUpload
import com.sellerex.id.model.IdProfileInfo
import com.sellerex.id.model.IdSetProfileResponse
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.fail
import com.sellerex.id.util.onCancel
import com.sellerex.id.util.success
import com.sellerex.id.util.task
import com.sellerex.id.util.then
import com.sellerex.id.util.thenAsync
import app.storage.ResolveProfileImageStatus
import kotlin.jvm.internal.Ref
import java.util.concurrent.ConcurrentHashMap

class ProfileStorage(
    val context: Context,
    val supercellId: String?
) : Storage<ProfileData>() {

    companion object {
        @JvmField
        val ID_PROFILES_SHARED_PREF: String? = null
        @JvmField
        val cachedProfiles = ConcurrentHashMap<AccountId, SharedProfile>()

        fun clearPersistentStorage(context: Context) {
            // Clears every key in the preferences file, so it drops the stored profiles of all
            // ids, not only this instance's.
            task { context.getSharedPreferences(ID_PROFILES_SHARED_PREF, Context.MODE_PRIVATE).edit().clear().apply() }
        }

        fun getSharedProfiles(accountIds: List<String>): Promise<Map<AccountId, SharedProfile>> {
            // Runs once the fetch succeeds and passes the same map on; a fetched entry overwrites
            // any cached one for the same account.
            return SupercellId.sharedServices.accountApi.getSharedProfiles(accountIds) success { profiles ->
                cachedProfiles.putAll(profiles)
            }
        }

        fun getCachedProfiles(context: Context, accountIds: List<AccountId>): Promise<Map<AccountId, SharedProfile>> {
            return task {
                // Reads the cache only, with no network call. Ids with no cached entry are left
                // out, so asking for three ids with one cached gives a one-entry map.
                accountIds.mapNotNull { accountId -> cachedProfiles[accountId]?.let { accountId to it } }.toMap()
            }
        }
    }

    init {
        // Runs on construction, but the read itself is asynchronous, so state may still be empty
        // right after the constructor returns.
        loadFromPersistentStorage()
    }

    private fun loadFromPersistentStorage() {
        // A null or empty id has no preferences key, so nothing is read or written for it.
        if (supercellId.orEmpty().isEmpty()) return

        task {
            val sharedPrefs = context.getSharedPreferences(
                    ID_PROFILES_SHARED_PREF, Context.MODE_PRIVATE
            )

            // The same key that saveToPersistentStorage writes under.
            val jsonStr = sharedPrefs.getString(supercellId, null)
            if (jsonStr != null) {
                try {
                    val profile = Gson().fromJson(jsonStr, IdProfile::class.java)
                    // ResetFromPersistentStorage keeps any state already present, so a server
                    // profile that arrives before this read finishes is not overwritten by older
                    // stored data.
                    action(Action.ResetFromPersistentStorage(profile))
                } catch (e: Exception) {
                    // Unparsable JSON is logged and skipped, and the state stays as it was.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun saveToPersistentStorage(profile: IdProfile) {
        if (supercellId.orEmpty().isEmpty()) return

        task {
            val sharedPrefs = context.getSharedPreferences(ID_PROFILES_SHARED_PREF, Context.MODE_PRIVATE)

            val jsonStr = Gson().toJson(profile, IdProfile::class.java)

            // apply commits asynchronously, so a crash right after may lose this write.
            sharedPrefs.edit().putString(supercellId, jsonStr).apply()
        }
    }

    /**
     * The stored profile when there is one, otherwise the server's.
     */
    @get:JvmName("profileValue")
    val profile: Promise<IdProfile>
        get() = state?.profile?.let { CompletableDeferred(it) } ?: getProfile()

    /**
     * Always fetches. The result replaces the whole state through ResetFromServer, which drops any
     * local overlay, and unlike updateFromServer it does not touch the onboarding badge.
     */
    fun getProfile(): Promise<IdProfile> {
        return SupercellId.sharedServices.socialApi.getProfile() success { profile ->
            action(Action.ResetFromServer(profile))
        }
    }

    fun setProfile(
        name: String? = null,
        avatarImage: String? = null,
        forcedOfflineStatus: Boolean? = null,
        blockIncomingFriendRequests: Boolean? = null
    ): Promise<IdSetProfileResponse> {
        // The edit shows before the server answers. Null arguments keep the current value, and
        // with no state yet UpdateLocal leaves the state null.
        action(Action.UpdateLocal(
            name = name,
            avatarImage = avatarImage,
            forcedOfflineStatus = forcedOfflineStatus,
            blockIncomingFriendRequests = blockIncomingFriendRequests))

        // The same nulls go to the server. On success the returned profile goes through
        // updateFromServer, which also refreshes the onboarding badge.
        return SupercellId.sharedServices.socialApi.setProfile(name, avatarImage, forcedOfflineStatus, blockIncomingFriendRequests) success { response ->
            updateFromServer(response.profile)
        } fail {
            // Drops the overlay, so the last server or stored profile shows again.
            action(Action.RollbackLocal)
        }
    }

    private fun uploadProfileImage(image: Bitmap): Promise<IdProfileImageUpload> {
        return SupercellId.sharedServices.socialApi.uploadProfileImage(image)
    }

    fun getProfileImageUploadStatus(imageId: String): Promise<IdProfileImageStatus> {
        // ResolveProfileImageStatus fills this holder, not this method. It stays empty until the
        // first repeat request, which is why the cancel below uses a safe call.
        val outStatusImageCall = Ref.ObjectRef<Promise<IdProfileImageStatus>>()

        val call = SupercellId.sharedServices.socialApi.getProfileImageUploadStatus(imageId)
        // Polls again, after the remote refresh rate, while the uploaded image is still being
        // processed. Each pending result issues another status request. The latest one is kept so
        // a cancel reaches whichever request is in flight; deeper levels cancel through their own
        // onCancel.
        return (call thenAsync ResolveProfileImageStatus(this, imageId, outStatusImageCall)).onCancel {
            outStatusImageCall.element?.cancel()
            call.cancel()
        }
    }

    fun confirmProfileImageUpload(imageId: String, imageUrl: String, underReview: Boolean): Promise<Unit> {
        // An image under review fills only the under-review fields, so the currently shown image
        // stays until review ends. Otherwise the image replaces the current one.
        if (underReview) {
            action(Action.UpdateLocal(underReviewImageUrl = imageUrl, underReviewImageId = imageId))
        } else {
            action(Action.UpdateLocal(imageUrl = imageUrl, imageId = imageId))
        }

        // true confirms the upload; cancelProfileImageUpload sends false for the same call.
        // The completion answer holds the image alone: the profile is read again from the server.
        return SupercellId.sharedServices.socialApi.completeProfileImageUpload(imageId, true) thenAsync {
            // Reloading the profile replaces the overlay with the server's state, and the
            // following then maps the result to Unit.
            getProfile()
        } then { } fail {
            // Runs if either the completion call or the reload fails, which removes the overlay
            // set above.
            action(Action.RollbackLocal)
        }
    }

    fun cancelProfileImageUpload(imageId: String): Promise<Unit> {
        // Clears only the under-review URL; underReviewImageId stays as it was.
        action(Action.RemoveUnderReviewImageUrlLocal)

        return SupercellId.sharedServices.socialApi.completeProfileImageUpload(imageId, false) thenAsync {
            getProfile()
        } then { } fail {
            action(Action.RollbackLocal)
        }
    }

    /** A whole profile from the server replaces the stored one. */
    fun updateFromServer(profile: IdProfile) {
        // The badge is updated before the state changes.
        SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo(profile.needsOnboarding)
        action(Action.ResetFromServer(profile))
    }

    fun updateFromServer(idProfileInfo: IdProfileInfo) {
        SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo(idProfileInfo.needsOnboarding)

        // The info replaces the current profile, except for the fields UpdateFromServer carries
        // over from the existing one.
        action(Action.UpdateFromServer(idProfileInfo))
    }

    override fun onStateChanged(oldData: ProfileData?, newData: ProfileData?) {
        // Only the values from getProfileFromServer are compared and saved, so a change that
        // leaves them equal writes nothing.
        val oldIdProfile = oldData?.getProfileFromServer()
        val newIdProfile = newData?.getProfileFromServer()

        // A null new value does not erase the stored JSON.
        if (oldIdProfile != newIdProfile && newIdProfile != null) {
            saveToPersistentStorage(newIdProfile)
        }
    }

    fun uploadProfileImageAndWaitForStatusCompletion(image: Bitmap): Promise<ProfileImageUploadResponse> {
        // Set inside the closure once the upload finishes; if the call is cancelled before that,
        // it is still null and only the upload is cancelled.
        var outStatusImageCall: Promise<IdProfileImageStatus>? = null

        val call = uploadProfileImage(image)
        // Uploads, then polls the status with the imageId the upload returned, then wraps the
        // final status.
        return (call thenAsync { upload ->
            getProfileImageUploadStatus(upload.imageId).also { outStatusImageCall = it }
        } then { status ->
            ProfileImageUploadResponse(status)
        }).onCancel {
            outStatusImageCall?.cancel()
            call.cancel()
        }
    }

    // State transitions applied to the stored profile data
    sealed class Action : (ProfileData?) -> ProfileData? {

        /**
         * Builds on getProfile(), so other overlay edits survive; a null state stays null.
         */
        object RemoveUnderReviewImageUrlLocal : Action() {
            override fun invoke(profileData: ProfileData?): ProfileData? {
                return profileData?.setLocal(
                    profileData.getProfile().copy(underReviewImageURL = null)
                )
            }
        }

        data class ResetFromPersistentStorage(
                val profile: IdProfile
        ) : Action() {

            override fun invoke(profileData: ProfileData?): ProfileData? {
                // Only fills an empty state. If data already exists, for example from a quicker
                // server fetch, the stored profile is ignored.
                return profileData ?: ProfileData.FromPersistentStorage(profile)
            }
        }

        data class ResetFromServer(
                val profile: IdProfile
        ) : Action() {

            override fun invoke(profileData: ProfileData?): ProfileData? {
                // The old data, overlay included, is discarded completely.
                return ProfileData.FromServer(profile)
            }
        }

        object RollbackLocal : Action() {
            override fun invoke(profileData: ProfileData?): ProfileData? {
                // Keeps the server part and removes the overlay; a null state stays null.
                return profileData?.setLocal(null)
            }
        }

        data class UpdateFromServer(
                val profileInfo: IdProfileInfo
        ) : Action() {

            override fun invoke(profileData: ProfileData?): ProfileData? {
                // Builds a server profile even when the state is null. Fields the info lacks come
                // from the current profile, defaulting to empty lists, false or null when there is
                // none.
                return ProfileData.FromServer(
                        IdProfile(account = profileInfo.account,
                                name = profileInfo.name,
                                nameChangeAllowed = profileInfo.nameChangeAllowed,
                                avatarImage = profileInfo.avatarImage,
                                imageURL = profileInfo.imageURL,
                                imageId = profileInfo.imageId,
                                imageChangeAllowed = profileInfo.imageChangeAllowed,
                                underReviewImageURL = profileInfo.underReviewImageURL,
                                underReviewImageId = profileInfo.underReviewImageId,
                                forcedOfflineStatus = profileInfo.forcedOfflineStatus,
                                blockIncomingFriendRequests = profileInfo.blockIncomingFriendRequests,
                                availableSystems = profileData?.getProfile()?.availableSystems ?: listOf(),
                                connectedSystems = profileData?.getProfile()?.connectedSystems ?: listOf(),
                                supportTier = profileInfo.supportTier,
                                qrCodeURL = profileInfo.qrCodeURL,
                                universalLink = profileInfo.universalLink,
                                hasYoungPlayerAccountsConnected = profileData?.getProfile()?.hasYoungPlayerAccountsConnected
                                        ?: false,
                                email = profileData?.getProfile()?.email,
                                accountProtection = profileData?.getProfile()?.accountProtection,
                                conf = profileData?.getProfile()?.conf
                        )
                )
            }
        }

        data class UpdateLocal(
                val name: String? = null,
                val avatarImage: String? = null,
                val imageUrl: String? = null,
                val imageId: String? = null,
                val underReviewImageUrl: String? = null,
                val underReviewImageId: String? = null,
                val forcedOfflineStatus: Boolean? = null,
                val blockIncomingFriendRequests: Boolean? = null
        ) : Action() {

            override fun invoke(profileData: ProfileData?): ProfileData? {
                // With no state there is nothing to overlay, so null is returned below.
                if (profileData != null) {
                    val profile = profileData.getProfile()

                    // Null means keep, so these fields can be changed but never cleared. For
                    // example, UpdateLocal(name = "A") changes only the name and leaves the avatar
                    // and image fields as they were.
                    val newName = name ?: profile.name
                    val newAvatarImage = avatarImage ?: profile.avatarImage
                    val newImageUrl = imageUrl ?: profile.imageURL
                    val newImageId = imageId ?: profile.imageId
                    val newUnderReviewImageUrl = underReviewImageUrl ?: profile.underReviewImageURL
                    val newUnderReviewImageId = underReviewImageId ?: profile.underReviewImageId
                    val newForcedOfflineStatus = forcedOfflineStatus ?: profile.forcedOfflineStatus
                    val newBlockIncomingFriendRequests = blockIncomingFriendRequests ?: profile.blockIncomingFriendRequests

                    return profileData.setLocal(
                            profile.copy(
                                    name = newName,
                                    avatarImage = newAvatarImage,
                                    imageURL = newImageUrl,
                                    imageId = newImageId,
                                    underReviewImageURL = newUnderReviewImageUrl,
                                    underReviewImageId = newUnderReviewImageId,
                                    forcedOfflineStatus = newForcedOfflineStatus,
                                    blockIncomingFriendRequests = newBlockIncomingFriendRequests
                            )
                    )
                }

                return null
            }
        }
    }
}


/**
 * The profile as the account's games share it (as ProfileStorage caches them); null for a profile
 * without a Supercell ID account.
 */
fun IdProfile.toSharedProfile(): SharedProfile? = account.scid?.let {
    // scid becomes the shared id; avatarImage and imageURL together form the image, and name,
    // email and connectedSystems are copied as they are.
    SharedProfile(it, name, email, ProfileImage.create(avatarImage, imageURL), connectedSystems)
}
