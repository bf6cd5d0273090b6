package com.sellerex.id.model

import com.google.protobuf.Timestamp
import java.util.Date

/**
 * Every notification carries pid, pt and the optional dates. Equality is left to each subclass,
 * and no subclass compares these fields.
 */
sealed class IdNotification(args: Args) {
    val pid: String = args.pid
    val pt: String = args.pt
    val issuedAt: Date? = args.issuedAt
    val expiration: Date? = args.expiration
    val notBefore: Date? = args.notBefore

    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int

    /**
     * Basic notification arguments.
     */
    class Args(
        val pid: String,
        val pt: String,
        val issuedAt: Date? = null,
        val expiration: Date? = null,
        val notBefore: Date? = null
    )

    sealed class VisibleNotification(args: Args) : IdNotification(args) {
        abstract val muteable: Boolean

        /**
         * Whether the notification is shown even while the window is open.
         */
        open val showIfWindowOpen: Boolean = true

        class RequestFailed(
            val messageKey: String,
            val imageKeys: List<String>,
            args: Args
        ) : VisibleNotification(args) {
            override val muteable: Boolean = false

            /**
             * Only messageKey and imageKeys decide equality, so two failures with different pid or
             * dates are still equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as RequestFailed

                if (messageKey != other.messageKey) return false
                if (imageKeys != other.imageKeys) return false

                return true
            }

            /**
             * This hash uses the same two fields as equals, which keeps equal instances hashing
             * alike.
             */
            override fun hashCode(): Int {
                var result = messageKey.hashCode()
                result = 31 * result + imageKeys.hashCode()
                return result
            }
        }

        class PurchasesReceived(
            val product: IdShopProduct?,
            val productQuantity: Int,
            shopItems: List<IdShopItem>,
            val token: String,
            args: Args
        ) : VisibleNotification(args) {
            override val muteable: Boolean = false

            val shopItems = shopItems

            /**
             * Builds a copy that differs only in shopItems. Args is rebuilt from this instance's
             * own fields.
             */
            fun withShopItems(shopItems: List<IdShopItem>): PurchasesReceived =
                PurchasesReceived(
                    product,
                    productQuantity,
                    shopItems,
                    token,
                    Args(pid = pid, pt = pt, issuedAt = issuedAt, expiration = expiration, notBefore = notBefore)
                )

            /**
             * Only shopItems decides equality, so product, quantity, token and Args are ignored
             * here and in hashCode.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as PurchasesReceived

                if (shopItems != other.shopItems) return false

                return true
            }

            override fun hashCode(): Int {
                return shopItems.hashCode()
            }

            companion object
        }
    }
}

/**
 * The Long multiply avoids Int overflow, and integer division drops sub-millisecond nanos. For
 * example, 2 s and 500_000_000 ns give 2500 ms.
 */
fun Timestamp.date(): Date = Date(seconds * 1000 + nanos / 1_000_000L)

/**
 * Any Exception from block becomes null. Errors still propagate.
 */
private inline fun <T : Any> safeTry(block: () -> T?): T? = try {
    block()
} catch (e: Exception) {
    null
}
