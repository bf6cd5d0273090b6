package proto

/**
 * Another name of the presence protocol's status enum.
 */
typealias ProtoStatus = presence.PresenceStatus
