/*
 * Tells every registered public-profile listener that each of the given accounts now has the given
 * relationship status.
 */
package app.storage

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.storage.FriendsStorage

class PublicProfileRelationshipNotifier(val friendsStorage: FriendsStorage, val accounts: List<IdSocialAccount>, val status: IdRelationshipStatus): () -> Unit {
        override fun invoke() {
            // Snapshot the listeners under the map's lock, then notify outside of it
            val watchers = synchronized(friendsStorage.publicProfileChangedListeners) {
                friendsStorage.publicProfileChangedListeners.keys.toList()
            }
            // Calls go listener by listener: with 2 listeners and 3 accounts there are 6 calls,
            // and each listener sees all 3 accounts in list order; listeners added after the
            // snapshot get none.
            for(watcher in watchers) {
                for(account in accounts) {
                    watcher.publicProfileChanged(account, status)
                }
            }
        }
    }
