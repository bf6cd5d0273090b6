/*
 * When invoked, hands the storage's current _state, which may be null, to the callback.
 */
package app.storage

import com.sellerex.id.util.storage.Storage

class StateCallbackAction<S>(val callback: (S?) -> Unit, val storage: Storage<S>): () -> Unit {
    override fun invoke() {
        callback.invoke(storage._state)
    }
}
