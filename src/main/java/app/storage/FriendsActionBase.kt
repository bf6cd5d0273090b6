package app.storage

import com.sellerex.id.model.IdFriends
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.storage.Actionable

/**
 * Sealed; each action carries either the friends data or a NormalizedError.
 */
sealed class FriendsActionBase : Actionable<Either<out IdFriends, out NormalizedError>>
