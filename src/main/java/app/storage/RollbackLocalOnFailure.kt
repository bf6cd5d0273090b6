/*
 * Error callback that ignores the exception and dispatches RollbackLocal to storage.
 */
package app.storage

import com.sellerex.id.util.storage.ProfileStorage

class RollbackLocalOnFailure(val storage: ProfileStorage) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        storage.action(ProfileStorage.Action.RollbackLocal)
    }
}
