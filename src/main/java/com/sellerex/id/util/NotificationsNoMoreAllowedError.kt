package com.sellerex.id.util

/**
 * Thrown when a notification is due to show after notifications were turned off; the queue keeps
 * such a notification pending instead of dropping it.
 */
class NotificationsNoMoreAllowedError : Exception()
