/*
 * Two unrelated callbacks sit behind one mode switch and share the captured value and flag. On the
 * email path, value is the email and flag is the marketing choice; the pending registration is
 * stored and an analytics event is recorded before the fragment is updated and the flow advances.
 * On the search path, value is a list of delimiters and flag turns on case-insensitive matching.
 * The result is a pair of start index and matched length, or null when nothing matches.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

// Mode 0: handles a confirmed email on the enter-email page.
// Any other mode: finds the first of the delimiters in [value] at or after a start index.
@Suppress("UNCHECKED_CAST")
class RegisterEmailLambda(
    private val value: Any?,
    private val flag: Boolean,
    private val mode: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = p1 as RegisterEnterEmailPageFragment
                // The Boolean argument is only checked by the cast; the marketing choice comes
                // from the captured flag.
                p2 as Boolean
                val email = value as String
                // Stores the pending registration before the fragment keeps the email and marketing choice and moves to
                // the next page.
                SupercellId.setPendingRegistrationWithEmail(email, flag)
                // The third event argument is one of two looked-up strings, chosen by flag.
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(5237),
                    StringLookup.get(5238),
                    if (flag) StringLookup.get(5239) else StringLookup.get(5240)
                )
                fragment.email = email
                fragment.acceptMarketing = flag
                fragment.registerFlowFragment?.moveToNext()
                return Unit
            }
            else -> {
                val input = p1 as CharSequence
                val startIndex = (p2 as Number).toInt()
                val delimiters = value as List<String>
                // (index, delimiter) of the first match, or null
                val found: Pair<Int, String>? = if (!flag && delimiters.size == 1) {
                    val delimiter = when (delimiters.size) {
                        0 -> throw NoSuchElementException(StringLookup.get(5243))
                        1 -> delimiters[0]
                        else -> throw IllegalArgumentException(StringLookup.get(5242))
                    }
                    val index = input.indexOf(delimiter, startIndex)
                    if (index >= 0) index to delimiter else null
                } else {
                    var match: Pair<Int, String>? = null
                    // Positions run up to and including input.length, and a startIndex below 0 is
                    // raised to 0. For example, "a,b" with [","] from 0 fails at 0 and matches at
                    // 1, giving (1, ",").
                    for (index in startIndex.coerceAtLeast(0)..input.length) {
                        val delimiter = if (input is String) {
                            // At one position, the first delimiter in list order that matches
                            // wins, so ["ab", "a"] against "abc" at 0 picks "ab". An empty
                            // delimiter matches at the first position checked.
                            delimiters.firstOrNull { it.regionMatches(0, input, index, it.length, flag) }
                        } else {
                            delimiters.firstOrNull { it.regionMatches(0, input, index, it.length, flag) }
                        }
                        if (delimiter != null) {
                            match = index to delimiter
                            break
                        }
                    }
                    match
                }
                // The delimiter is reduced to its length, so "x--y" with "--" from 0 yields (1,
                // 2).
                return found?.let { it.first to it.second.length }
            }
        }
    }
}
