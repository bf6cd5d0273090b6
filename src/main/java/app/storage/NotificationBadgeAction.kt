package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.NotificationBadgeData

/**
 * Sealed base for NotificationBadgeData actions; every implementation is declared in this module.
 */
internal sealed class NotificationBadgeAction : Actionable<NotificationBadgeData>
