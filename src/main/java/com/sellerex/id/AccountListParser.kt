/*
 * Mode 0 clears SupercellId's run-in-background flag and tells the delegate the background timeout
 * fired; any other mode flattens a list of JSON array strings into one list of IdAccount.
 */
package com.sellerex.id

import org.json.JSONArray
import org.json.JSONException

/**
 * Handles the background timeout, or parses accounts from JSON strings, according to [mode].
 */
class AccountListParser(@JvmField val mode: Int) : (Any?) -> Any {
    companion object {
        @JvmField
        val backgroundTimeoutHandler = AccountListParser(0)
        @JvmField
        val accountListParser = AccountListParser(1)
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                SupercellId._isRunInBackgroundEnabled = false
                SupercellId.delegate?.backgroundTimeout()
                return Unit
            }
            else -> {
                val strings = p1 as List<String>
                strings.toString()

                // Each string is parsed on its own. A JSONException turns that string into an
                // empty list, so with three strings where the second is malformed, the accounts of
                // the first and third are still returned.
                return strings.flatMap { json ->
                    try {
                        JSONArray(json).let { IdAccount.parse(it) }
                    } catch (e: JSONException) {
                        emptyList<IdAccount>()
                    }
                }
            }
        }
    }
}
