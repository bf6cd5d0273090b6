/*
 * A one-argument function whose id picks an action on target. It can build an account-to-profile
 * map from a response, hand that map to an IngameInviteToPlayFragment, pass an Exception to a p_2,
 * or turn a Pair array into a map.
 */
package com.sellerex.id.api

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import com.sellerex.id.util.Either
import app.concurrency.p_2
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import strings.Strings

class PresenceMapCallback(@JvmField val target: Any?, @JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? =
    when (id) {
      0 -> {
        p1 as JSONObject

        // optJSONObject yields null when the key is missing or does not hold an object. That case
        // produces an empty map instead of an error.
        val profiles = p1.optJSONObject(key())

        val map: Map<AccountId, Any> = if (profiles != null) {
          val client = target as SocialApiClient

          profiles.keys().asSequence().associateBy({ AccountId(it) }) {
            // Each entry is parsed on its own. A failure becomes an Either.Right for that account
            // only, so one bad profile keeps the others.
            try {
              val response = profiles.getJSONObject(it)
              client.handleResponse(response)
              Either.Left<IdPublicProfile, Exception>(IdPublicProfile(client.handleResponseData(response)))
            } catch (e: Exception) {
              Either.Right<IdPublicProfile, Exception>(e)
            }
          }
        } else {
          emptyMap()
        }
        map
      }
      1 -> {
        (target as IngameInviteToPlayFragment).presences = p1 as Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>
        Unit
      }
      2 -> {
        (target as p_2<*>).i(p1 as Exception)
        Unit
      }
      else -> {
        (p1 as Number).toInt()
        // If the array holds duplicate keys, the later pair wins.
        mapOf(*(target as Array<Pair<Any?, Any?>>))
      }
    }

  private companion object {
    fun key() = Strings.get(4325)
  }
}
