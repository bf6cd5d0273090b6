package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.IdFriendsData

/**
 * Sealed root for IdFriendsData actions, so its subclasses must stay in this module and package.
 */
sealed class FriendsDataActionable : Actionable<IdFriendsData>
