/*
 * Delivers the storage's current state to each live UI listener while holding the listener map's
 * lock, and prunes entries whose weak references were cleared.
 */
package app.storage

import com.sellerex.id.util.storage.Storage

internal class UiListenersNotifier<T>(val storage: Storage<T>) : () -> Unit {
    override fun invoke() {
        synchronized(storage._uiListeners) {
            val iterator = storage._uiListeners.iterator()
            while (iterator.hasNext()) {
                // Listeners are weakly referenced; drop the ones already collected
                val listener = iterator.next().key.get()
                if (listener != null) {
                    listener.invoke(storage._state)
                }
                else {
                    // Removing through the iterator keeps the ongoing iteration valid.
                    iterator.remove()
                }
            }
        }
    }
}
