/*
 * Cancellation callback that forwards one CancellationException first to the status deferred
 * statusRef holds, if any, then to the given deferred.
 */
package app.storage

import com.sellerex.id.model.IdProfileImageStatus

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

import java.util.concurrent.CancellationException

class CancelImageStatusUpdates(
    val statusRef: Ref.ObjectRef<Deferred<IdProfileImageStatus>>,
    val deferred: Deferred<IdProfileImageStatus>
) : (CancellationException) -> Unit {

    override fun invoke(it: CancellationException) {
        statusRef.element?.cancel(it)
        deferred.cancel(it)
    }
}
