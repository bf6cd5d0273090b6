package app.classify

import com.sellerex.id.model.IdRelationshipStatus

/**
 * The relationship states under the names the server and a parcel write (upper-cased), each with the
 * model class that stands for it.
 */
enum class FriendshipStatus(val modelClass: Class<out IdRelationshipStatus>) {
    STRANGERS(IdRelationshipStatus.Strangers::class.java),
    FRIENDS(IdRelationshipStatus.Acquaintance.Friends::class.java),
    REQUEST_SENT(IdRelationshipStatus.Acquaintance.RequestSent::class.java),
    REQUEST_RECEIVED(IdRelationshipStatus.Acquaintance.RequestReceived::class.java)
}
