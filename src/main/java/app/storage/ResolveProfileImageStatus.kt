/*
 * Decides, for a status result of an image upload, whether to poll again. If actionStatus equals
 * one constant and processingStatus equals either of two others, it waits a delay taken from
 * remote configuration and fetches the status again through FetchProfileImageStatus. Any other
 * status is wrapped in an already completed deferred. Either way the resulting deferred is written
 * to the shared statusRef, so cancel callbacks holding that ref always reach the step now pending.
 */
package app.storage

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.ofDelay
import com.sellerex.id.util.onCancel
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.thenAsync

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class ResolveProfileImageStatus(
    val storage: ProfileStorage,
    val uploadId: String,
    val statusRef: Ref.ObjectRef<Deferred<IdProfileImageStatus>>
) : (IdProfileImageStatus) -> Deferred<IdProfileImageStatus> {

    override fun invoke(status: IdProfileImageStatus): Deferred<IdProfileImageStatus> {
        // The three comparison strings are built one character at a time from constants.
        val cs1 = CharArray(9)
        cs1[6] = (0x52ca xor 0x529e).toChar()
        cs1[0] = (cs1[6].code xor 7).toChar()
        cs1[8] = (cs1[6].code xor 0x10).toChar()
        cs1[2] = (cs1[8].code xor 6).toChar()
        cs1[3] = (cs1[0].code xor 0x1e).toChar()
        cs1[7] = (cs1[0].code xor 0x16).toChar()
        cs1[4] = (cs1[2].code xor 0xb).toChar()
        cs1[5] = (cs1[4].code xor 0x1d).toChar()
        cs1[1] = (cs1[5].code xor 1).toChar()
        val cs2 = CharArray(4)
        cs2[3] = (0x6a53 xor 0x6a16).toChar()
        cs2[2] = (cs2[3].code xor 0xb).toChar()
        cs2[1] = (cs2[3].code xor 0xa).toChar()
        cs2[0] = (cs2[1].code xor 1).toChar()
        val cs3 = CharArray(9)
        cs3[8] = (0xffff803f xor 0xffff8068).toInt().toChar()
        cs3[0] = (cs3[8].code xor 0x1e).toChar()
        cs3[3] = (cs3[8].code xor 5).toChar()
        cs3[7] = (cs3[3].code xor 0x17).toChar()
        cs3[1] = (cs3[7].code xor 0xb).toChar()
        cs3[6] = (cs3[7].code xor 0xc).toChar()
        cs3[2] = (cs3[7].code xor 0x1a).toChar()
        cs3[4] = (cs3[6].code xor 0xc).toChar()
        cs3[5] = (cs3[2].code xor 9).toChar()
        val result: Deferred<IdProfileImageStatus> = if (status.actionStatus == String(cs1).intern() &&
            (status.processingStatus == String(cs2).intern() || status.processingStatus == String(cs3).intern())) {
            // Fetch the status again after the configured refresh delay
            val deferred = Ref.ObjectRef<Deferred<IdProfileImageStatus>>()
            // When the key is absent the default is 1000L; a configured 2500 means waiting 2500
            // before the next fetch.
            val refreshRate = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.UPLOAD_STATUS_REFRESH_RATE) ?: 1000L
            ofDelay(refreshRate).thenAsync(FetchProfileImageStatus(storage, uploadId, deferred))
                .onCancel { deferred.element?.cancel(it) }
        } else {
            // Any other status ends polling here; the caller receives it unchanged.
            CompletableDeferred(status)
        }
        // Assigned before returning so statusRef never points at an earlier, already finished
        // step.
        statusRef.element = result
        return result
    }
}
