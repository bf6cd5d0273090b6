/*
 * Turns one friend entry from a JSON response into an immutable value, and a JSON array of entries
 * into a list. The secondary constructor reads each field by a key string built at run time by a
 * private builder in the companion, converts it to its typed form, and falls back to a default
 * when an optional field is absent or of the wrong type. parse calls that constructor for each
 * array element and drops any element that fails, so callers only receive entries that converted
 * fully.
 */
package com.sellerex.id.model

import app.nativebridge.StringLookup
import io.sentry.android.core.SentryLogcatAdapter
import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * equals, hashCode and copy cover only these eight constructor properties; scid below is computed
 * and takes no part in them.
 */
data class IdFriendInfo(
  val account: AccountId,
  val name: String?,
  val image: ProfileImage,
  val presence: IdPresenceStatusOld?,
  val relationship: IdRelationshipStatus,
  val mutualFriends: Int,
  val blockIncomingFriendRequests: Boolean,
  val connectedSystems: List<String>) {

  /** The form some rows read the account in. */
  val scid: AccountId
    get() = account

  /**
   * Only the account field is required: getString throws JSONException when that key is missing,
   * which parse catches and logs. Every other field is read with opt calls that never throw on
   * absence.
   */
  @Throws(JSONException::class)
  constructor(json: JSONObject) : this(
      AccountId(json.getString(String(accountKeyChars(995168511 - 246563675 - 47)).intern())),
      json.opt(String(nameKeyChars(1746194099 + 11153001 - 61)).intern()) as? String,
      ProfileImage.create(
          json.opt(String(primaryImageKeyChars(1537345448 - 35810224 + 36)).intern()) as? String,
          json.opt(String(secondaryImageKeyChars(2109910606 - 261489608 - 28)).intern()) as? String),
      json.optJSONObject(String(presenceKeyChars(824553121 + 361902052 - 54)).intern())
          ?.let { IdPresenceStatusOld(it) },
      json.optJSONObject(String(relationshipKeyChars(136393913 - -20667540 + 67)).intern())?.let {
        // An absent or non-object relationship field becomes Strangers, so relationship is never
        // null.
        IdRelationshipStatus.parseJson(
            it)
      } ?: IdRelationshipStatus.Strangers,
      json.optInt(String(mutualFriendsKeyChars(1693460832 - 1538729317 - 39)).intern(), 0),
      (json.opt(String(blockRequestsKeyChars(1136250236 + 762637892 + 71)).intern()) as? Boolean) == true,
      json.optJSONArray(String(connectedSystemsKeyChars((61 - 8061575) xor 0xd66fc9e6.toInt())).intern())
          ?.let { array ->
        ArrayList<String>().apply {
          (0 until array.length()).forEach { index -> (array.opt(index) as? String)?.let { add(it) } }
        }
      } ?: emptyList())

  companion object {

    // Returns entries in array order, and an empty array gives an empty list. Elements are handled
    // one by one, so one bad entry never aborts the rest.
    fun parse(response: JSONArray): List<IdFriendInfo> {
      // The two lookups are made once per call and used only as the warning text prefix and log
      // tag below.
      val errorPrefix = StringLookup.get(2059)
      val tag = StringLookup.get(2060)
      val infos = ArrayList<IdFriendInfo>()
      for (i in 0 until response.length()) {
        var info: IdFriendInfo? = null
        try {
          // optJSONObject returns null for a non-object element, which is then skipped silently
          // with no log line.
          info = response.optJSONObject(i)?.let { IdFriendInfo(it) }
        } catch (e: JSONException) {
          // A failed element is logged as a warning and left null, so the check below skips it.
          SentryLogcatAdapter.w(tag, errorPrefix + e.localizedMessage)
        } catch (e: ParseException) {
          SentryLogcatAdapter.w(tag, errorPrefix + e.localizedMessage)
        }
        if (info != null) {
          infos.add(info)
        }
      }
      return infos
    }

    // Builders for the JSON keys read by the JSONObject constructor.

    private fun nameKeyChars(seed: Int): CharArray {
      // Every key builder follows one scheme: one slot is the constant XOR the seed, and each
      // other slot is an earlier slot XOR a small constant. Assignment order matters because each
      // line reads a slot already set, and toChar keeps only the low 16 bits of the result.
      // Changing the seed or any constant changes the key, and the JSON field would no longer be
      // found.
      val cs = CharArray(4)
      cs[3] = (0xfffffcba.toInt() xor seed).toChar()
      cs[2] = (cs[3].code xor 8).toChar()
      cs[1] = (cs[2].code xor 0xc).toChar()
      cs[0] = (cs[2].code xor 3).toChar()
      return cs
    }

    private fun relationshipKeyChars(seed: Int): CharArray {
      val cs = CharArray(12)
      // The seed comes from the constant expression at the call site; the other eleven slots all
      // derive from this one.
      cs[8] = (0xffff91e3.toInt() xor seed).toChar()
      cs[9] = (cs[8].code xor 0x1b).toChar()
      cs[0] = (cs[9].code xor 0x1a).toChar()
      cs[11] = (cs[8].code xor 3).toChar()
      cs[3] = (cs[11].code xor 0x11).toChar()
      cs[7] = (cs[11].code xor 0x1e).toChar()
      cs[6] = (cs[8].code xor 0x1c).toChar()
      cs[1] = (cs[3].code xor 4).toChar()
      cs[5] = (cs[1].code xor 0xc).toChar()
      cs[4] = (cs[5].code xor 0x1d).toChar()
      cs[2] = (cs[0].code xor 0x1e).toChar()
      cs[10] = (cs[2].code xor 5).toChar()
      return cs
    }

    private fun secondaryImageKeyChars(seed: Int): CharArray {
      val cs = CharArray(8)
      cs[0] = (0xffffaa03.toInt() xor seed).toChar()
      cs[4] = (cs[0].code xor 0xc).toChar()
      cs[6] = (cs[4].code xor 0x37).toChar()
      cs[5] = (cs[6].code xor 7).toChar()
      cs[1] = (cs[4].code xor 8).toChar()
      cs[3] = (cs[1].code xor 0xa).toChar()
      cs[2] = (cs[4].code xor 4).toChar()
      cs[7] = (cs[4].code xor 0x29).toChar()
      return cs
    }

    private fun presenceKeyChars(seed: Int): CharArray {
      val cs = CharArray(8)
      cs[3] = (0xffffde3c.toInt() xor seed).toChar()
      cs[7] = (cs[3].code xor 0x16).toChar()
      // XOR with 0 copies the character, so slots 4 and 7 always hold the same char.
      cs[4] = (cs[7].code xor 0).toChar()
      cs[5] = (cs[3].code xor 0x1d).toChar()
      cs[1] = (cs[5].code xor 0x1c).toChar()
      cs[6] = (cs[4].code xor 6).toChar()
      cs[0] = (cs[4].code xor 0x15).toChar()
      cs[2] = (cs[5].code xor 0xb).toChar()
      return cs
    }

    private fun primaryImageKeyChars(seed: Int): CharArray {
      val cs = CharArray(11)
      cs[2] = (0xffff9c7d.toInt() xor seed).toChar()
      cs[6] = (cs[2].code xor 0x28).toChar()
      cs[3] = (cs[2].code xor 0x15).toChar()
      // Likewise, slot 8 always equals slot 2.
      cs[8] = (cs[2].code xor 0).toChar()
      cs[10] = (cs[8].code xor 4).toChar()
      cs[0] = (cs[6].code xor 0x28).toChar()
      cs[9] = (cs[3].code xor 0x13).toChar()
      cs[1] = (cs[3].code xor 2).toChar()
      cs[5] = (cs[9].code xor 0x15).toChar()
      cs[7] = (cs[1].code xor 0x1b).toChar()
      cs[4] = (cs[5].code xor 0x13).toChar()
      return cs
    }

    private fun mutualFriendsKeyChars(seed: Int): CharArray {
      val cs = CharArray(13)
      // The constant here is small and positive, unlike the sign-extended constants in the other
      // builders; toChar still truncates the same way.
      cs[7] = (0x3a6 xor seed).toChar()
      cs[10] = (cs[7].code xor 0x1c).toChar()
      cs[8] = (cs[10].code xor 7).toChar()
      cs[6] = (cs[10].code xor 0x28).toChar()
      cs[11] = (cs[7].code xor 0x16).toChar()
      cs[4] = (cs[11].code xor 5).toChar()
      cs[2] = (cs[11].code xor 0x10).toChar()
      cs[1] = (cs[10].code xor 0x1b).toChar()
      cs[3] = (cs[7].code xor 7).toChar()
      cs[9] = (cs[6].code xor 0x23).toChar()
      cs[0] = (cs[3].code xor 0x18).toChar()
      cs[5] = (cs[0].code xor 1).toChar()
      cs[12] = (cs[11].code xor 0x17).toChar()
      return cs
    }

    private fun blockRequestsKeyChars(seed: Int): CharArray {
      val cs = CharArray(27)
      // All 27 slots chain back to slot 17, so a changed seed alters the whole key.
      cs[17] = (0xffffbc69.toInt() xor seed).toChar()
      cs[18] = (cs[17].code xor 0xa).toChar()
      cs[19] = (cs[17].code xor 0x3c).toChar()
      cs[22] = (cs[17].code xor 0x1b).toChar()
      cs[10] = (cs[18].code xor 0xd).toChar()
      cs[20] = (cs[17].code xor 0xb).toChar()
      cs[14] = (cs[10].code xor 0x1b).toChar()
      cs[5] = (cs[20].code xor 0x2c).toChar()
      cs[15] = (cs[17].code xor 7).toChar()
      cs[24] = (cs[15].code xor 0x1a).toChar()
      cs[12] = (cs[17].code xor 9).toChar()
      cs[26] = (cs[20].code xor 0x16).toChar()
      cs[8] = (cs[18].code xor 0xb).toChar()
      cs[23] = (cs[26].code xor 0x16).toChar()
      cs[1] = (cs[24].code xor 0x1f).toChar()
      cs[6] = (cs[1].code xor 2).toChar()
      cs[7] = (cs[6].code xor 0xd).toChar()
      cs[4] = (cs[7].code xor 8).toChar()
      cs[11] = (cs[22].code xor 0x1b).toChar()
      cs[25] = (cs[10].code xor 0x1d).toChar()
      cs[3] = (cs[4].code xor 8).toChar()
      cs[2] = (cs[18].code xor 0xb).toChar()
      cs[9] = (cs[20].code xor 8).toChar()
      cs[16] = (cs[26].code xor 0x16).toChar()
      cs[21] = (cs[9].code xor 0x1c).toChar()
      cs[0] = (cs[2].code xor 0xd).toChar()
      cs[13] = (cs[0].code xor 0x24).toChar()
      return cs
    }

    private fun connectedSystemsKeyChars(seed: Int): CharArray {
      val cs = CharArray(16)
      // The call site builds this seed with an XOR rather than sums; only the resulting int
      // matters here.
      cs[5] = (0x3433 xor seed).toChar()
      cs[1] = (cs[5].code xor 0xc).toChar()
      cs[11] = (cs[5].code xor 0x10).toChar()
      cs[13] = (cs[5].code xor 6).toChar()
      cs[4] = (cs[11].code xor 0x16).toChar()
      cs[10] = (cs[4].code xor 0x1c).toChar()
      cs[14] = (cs[5].code xor 0xe).toChar()
      cs[3] = (cs[11].code xor 0x1d).toChar()
      cs[0] = (cs[14].code xor 0xe).toChar()
      cs[8] = (cs[0].code xor 7).toChar()
      cs[12] = (cs[5].code xor 0x17).toChar()
      cs[7] = (cs[14].code xor 8).toChar()
      cs[9] = (cs[1].code xor 0x3c).toChar()
      cs[6] = (cs[11].code xor 7).toChar()
      cs[2] = (cs[13].code xor 0xb).toChar()
      cs[15] = (cs[4].code xor 0x16).toChar()
      return cs
    }

    private fun accountKeyChars(seed: Int): CharArray {
      val cs = CharArray(4)
      // This key feeds the required getString lookup, so a wrong result makes every entry fail.
      cs[2] = (0xffffcd1c.toInt() xor seed).toChar()
      cs[3] = (cs[2].code xor 0xd).toChar()
      cs[1] = (cs[2].code xor 0xa).toChar()
      cs[0] = (cs[3].code xor 0x17).toChar()
      return cs
    }
  }
}
