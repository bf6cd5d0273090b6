/*
 * Cancellation callback that cancels the upload first, then whatever status deferred statusRef
 * holds at that moment, including one assigned after setup.
 */
package app.storage

import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.model.IdProfileImageUpload

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

import java.util.concurrent.CancellationException

internal class CancelImageUploadOnCancel(
    val statusRef: Ref.ObjectRef<Deferred<IdProfileImageStatus>>,
    val upload: Deferred<IdProfileImageUpload>
) : (CancellationException) -> Unit {

    override fun invoke(e: CancellationException) {
        upload.cancel(e)
        statusRef.element?.cancel(e)
    }
}
