/*
 * Wraps one system name as a value. Equality and hashing depend on systemName alone, and toString
 * appends it after a StringLookup prefix and closes with a parenthesis.
 */
package com.sellerex.id

import app.nativebridge.StringLookup

data class IdConnectedGame(
    val systemName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdConnectedGame) return false

        if (systemName != other.systemName) return false

        return true
    }

    override fun hashCode(): Int {
        return systemName.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(StringLookup.get(657)).append(systemName)
            .append(')').toString()
    }
}
