package app.storage

import com.sellerex.id.model.IdFriends
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.storage.Actionable

/**
 * The base of FriendsStorage's actions (in com.sellerex.id.util.storage); each acts on the friends
 * data or the NormalizedError that kept them from loading.
 */
abstract class FriendsActionBase : Actionable<Either<out IdFriends, out NormalizedError>>
