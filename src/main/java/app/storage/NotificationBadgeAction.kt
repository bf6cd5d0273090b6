package app.storage

import com.sellerex.id.util.storage.Actionable
import com.sellerex.id.util.storage.NotificationBadgeData

/**
 * Base for NotificationBadgeData actions; the implementations live in com.sellerex.id.util.storage.
 */
abstract class NotificationBadgeAction : Actionable<NotificationBadgeData>
