package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.IdFriendsData

/**
 * Root for IdFriendsData actions; its subclasses live in com.sellerex.id.util.storage.
 */
abstract class FriendsDataActionable : Actionable<IdFriendsData>
