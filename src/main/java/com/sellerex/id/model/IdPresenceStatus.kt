/*
 * Models one account's presence in one app, with each field stamped with its own timestamp so
 * partial updates can be merged field by field. The parse functions turn protocol Presence
 * messages into maps keyed first by account and then by app account. Entries with an empty account
 * or app account, or an app that does not parse, are skipped. mergePresences combines two such
 * maps key by key, keeping the later-stamped value of each field. Getters expose the plain values,
 * and a missing status reads as offline.
 */
package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.presence.AppStatus
import com.sellerex.websocket.proxy.protocol.presence.Presence

import proto.ProtoStatus

data class IdPresenceStatus(
    val sequenceNumber: Long,
    val _status: WithTimestamp<Status>?,
    val _username: WithTimestamp<String>?,
    val _progress: WithTimestamp<List<String>>?,
    val _score: WithTimestamp<Int>?,
    val _data: Map<String, WithTimestamp<String>>?,
) {
    data class WithTimestamp<out T>(
        val value: T,
        val timestamp: Long
    )

    enum class Status {
        OFFLINE,
        ONLINE,
        IN_OPEN_WORLD,
        IN_HUNTER_TRIALS,
        IN_HUNTER_ACADEMY;

        companion object {
            // Mapped by the protocol enum's position; the unspecified first entry gives null,
            // any other unlisted entry counts as online.
            fun parse(status: ProtoStatus): Status? = when (status.ordinal) {
                0 -> null
                1 -> OFFLINE
                3 -> IN_OPEN_WORLD
                4 -> IN_HUNTER_TRIALS
                5 -> IN_HUNTER_ACADEMY
                else -> ONLINE
            }
        }
    }

    /**
     * Computed once at construction, unlike the getters below. Because it is declared in the body,
     * it takes no part in data-class equality or copy.
     */
    val data: Map<String, String>? = _data?.mapValues { (_, entry) -> entry.value }

    val username: String?
        get() = _username?.value

    val progress: List<String>?
        get() = _progress?.value

    val score: Int?
        get() = _score?.value

    /**
     * With no status this reads OFFLINE, so online is false.
     */
    val status: Status
        get() = _status?.value ?: Status.OFFLINE

    val online: Boolean
        get() = status != Status.OFFLINE

    companion object {
        /**
         * On a timestamp tie the right-hand value wins: stamps 5 and 5 return rhs, while 7 and 5
         * return lhs.
         */
        private fun <T> maxOrNull(
            lhs: WithTimestamp<T>?,
            rhs: WithTimestamp<T>?,
        ): WithTimestamp<T>? = when {
            lhs == null -> rhs
            rhs == null -> lhs
            lhs.timestamp > rhs.timestamp -> lhs
            else -> rhs
        }

        /**
         * Keys found in only one map keep that map's entry. The mapNotNull never drops anything
         * here, because each key in the union has at least one non-null side.
         */
        private fun <K, V> mergeMapsWithTimestamps(
            lhs: Map<K, WithTimestamp<V>>?,
            rhs: Map<K, WithTimestamp<V>>?,
        ): Map<K, WithTimestamp<V>>? = when {
            lhs == null -> rhs
            rhs == null -> lhs
            else -> lhs.keys.union(rhs.keys)
                .mapNotNull { key -> maxOrNull(lhs[key], rhs[key])?.let { key to it } }
                .toMap()
        }

        /**
         * The larger sequence number is taken on its own, so the result can mix fields from both
         * inputs under either sequence number.
         */
        private fun mergePresenceStatuses(
            lhs: IdPresenceStatus?,
            rhs: IdPresenceStatus?,
        ): IdPresenceStatus? = when {
            lhs == null -> rhs
            rhs == null -> lhs
            else -> IdPresenceStatus(
                sequenceNumber = maxOf(lhs.sequenceNumber, rhs.sequenceNumber),
                _status = maxOrNull(lhs._status, rhs._status),
                _username = maxOrNull(lhs._username, rhs._username),
                _progress = maxOrNull(lhs._progress, rhs._progress),
                _score = maxOrNull(lhs._score, rhs._score),
                _data = mergeMapsWithTimestamps(lhs._data, rhs._data),
            )
        }

        /**
         * App accounts found only in lhs are kept, so a merge never removes an entry. A null lhs
         * returns rhs unchanged.
         */
        fun mergePresences(
            lhs: Map<IdAppAccount, IdPresenceStatus>?,
            rhs: Map<IdAppAccount, IdPresenceStatus>,
        ): Map<IdAppAccount, IdPresenceStatus> = if (lhs == null) {
            rhs
        } else {
            lhs.keys.union(rhs.keys)
                .mapNotNull { key -> mergePresenceStatuses(lhs[key], rhs[key])?.let { key to it } }
                .toMap()
        }

        /**
         * Protos for the same account are grouped, and their inner maps are flattened together. If
         * an app account appears twice, the later proto's status replaces the earlier one without
         * comparing timestamps.
         */
        fun parse(
            protos: List<Presence>,
        ): Map<AccountId, Map<IdAppAccount, IdPresenceStatus>> = protos
            .mapNotNull { proto -> parse(proto) }
            .groupBy { pair -> pair.first }
            .mapValues { (_, value) -> value.flatMap { pair -> pair.second.entries }.associate { (k, v) -> k to v } }

        /**
         * Returns null for an empty account, which the list overload then drops.
         */
        fun parse(
            proto: Presence,
        ): Pair<AccountId, Map<IdAppAccount, IdPresenceStatus>>? = proto.account
            .takeIf { account -> account.isNotEmpty() }
            ?.let { account ->
                AccountId(account) to proto.statusList
                    .mapNotNull { status ->
                        val app = status.application
                            .takeIf { a -> a.isNotEmpty() }
                            ?.let { a -> IdApp.parse(a) }
                            ?: return@mapNotNull null

                        // An empty application account makes id null, so that status is skipped.
                        // Duplicate ids within one message keep the last status.
                        val id = status.applicationAccount
                            .takeIf { a -> a.isNotEmpty() }
                            ?.let { a -> IdAppAccount(a, app) }

                        id?.let { i -> i to parse(status) }
                    }
                    .toMap()
            }

        /**
         * Username, progress and score are never filled from this message. If the statuses list
         * repeats a key, the last property wins.
         */
        fun parse(proto: AppStatus): IdPresenceStatus = IdPresenceStatus(
            sequenceNumber = proto.sequenceNumber,
            _status = Status.parse(proto.status)?.let { status ->
                WithTimestamp(
                    value = status,
                    timestamp = proto.statusTimestamp,
                )
            },
            _username = null,
            _progress = null,
            _score = null,
            _data = proto.statusesList
                .associate { property ->
                    property.key to WithTimestamp(
                        timestamp = property.timestamp,
                        value = property.value
                    )
                },
        )
    }
}
