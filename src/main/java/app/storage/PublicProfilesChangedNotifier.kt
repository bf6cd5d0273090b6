/*
 * Pushes each profile in the list to every public-profile listener registered at the moment the
 * notifier runs.
 */
package app.storage

import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.util.storage.FriendsStorage

class PublicProfilesChangedNotifier(val friendsStorage: FriendsStorage, val profiles: List<IdPublicProfile>): () -> Unit {
        override fun invoke() {
            // Snapshot the listeners under the map's lock, then notify outside of it
            val watchers = synchronized(friendsStorage.publicProfileChangedListeners) {
                friendsStorage.publicProfileChangedListeners.keys.toList()
            }
            // An empty profiles list makes no calls; otherwise each listener receives every
            // profile in list order before the next listener starts.
            for(watcher in watchers) {
                for(profile in profiles) {
                    watcher.publicProfileChanged(profile)
                }
            }
        }
    }
