package protocol

/**
 * Another name of the notification protocol's kind enum.
 */
typealias NotificationKindCase = notification.NotificationKindCase
