/*
 * Ignores its Unit input, requests the status of uploadId from storage, and stores the deferred in
 * statusRef before returning it, so cancel callbacks sharing that ref reach it.
 */
package app.storage

import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.util.storage.ProfileStorage

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

class FetchProfileImageStatus(
    val storage: ProfileStorage,
    val uploadId: String,
    val statusRef: Ref.ObjectRef<Deferred<IdProfileImageStatus>>
) : (Unit) -> Deferred<IdProfileImageStatus> {

    override fun invoke(it: Unit): Deferred<IdProfileImageStatus> = storage.getProfileImageUploadStatus(uploadId).also { statusRef.element = it }
}
