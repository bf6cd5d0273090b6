/*
 * Turns one profile JSON object into an immutable record of a user's profile: name, avatar and
 * image fields with the times their changes become allowed, an image under review, sharing links,
 * presence and friend-request flags, friends, invite count, shop items and support tier. The
 * secondary constructor reads every field through a key string held in the companion object. Each
 * key is built once by a private function that expands an integer seed into a char array through a
 * chain of XORs, then interned. needsOnboarding hands a subset of the parsed fields to Onboarding
 * each time it is read.
 */
package com.sellerex.id.model

import com.sellerex.id.IdFriend
import com.sellerex.id.ui.onboarding.Onboarding
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * Data-class generation covers all seventeen constructor properties, so equals, hashCode and copy
 * include the two Date fields and the whole friends list.
 */
data class IdProfileInfo(
  val account: IdSocialAccount,
  val name: String?,
  val nameChangeAllowed: Date,
  val avatarImage: String?,
  val imageURL: String?,
  val imageId: String?,
  val imageChangeAllowed: Date,
  val underReviewImageURL: String?,
  val underReviewImageId: String?,
  val qrCodeURL: String?,
  val universalLink: String?,
  val forcedOfflineStatus: Boolean,
  val blockIncomingFriendRequests: Boolean,
  val friends: List<IdFriend>,
  val receivedInvitesCount: Int,
  val shopItems: List<IdShopItem>?,
  val supportTier: Int,
) {
  /**
   * Only the forced-offline flag is read with a throwing getter; every other field is optional and
   * falls back to null, false, an empty list, 0, 1 or the current time. Integers are cast with as?
   * Int, so a value that org.json stores as Long, Double or String takes the default. For example,
   * a missing tier gives 1 and an invite count sent as "3" gives 0. Absent shop items stay null,
   * while absent friends become an empty list.
   */
  @Throws(JSONException::class)
  constructor(json: JSONObject) : this(
    IdSocialAccount.parse(json),
    json.optJSONObject(nameKey)?.opt(nameKey) as? String,
    json.timestampOf(json.optJSONObject(nameKey), changeAllowedKey) ?: Date(),
    json.optJSONObject(avatarObjectKey)?.opt(avatarImageKey) as? String,
    json.optJSONObject(imageObjectKey)?.opt(imageUrlKey) as? String,
    json.optJSONObject(imageObjectKey)?.opt(imageIdKey) as? String,
    json.timestampOf(json.optJSONObject(imageObjectKey), changeAllowedKey) ?: Date(),
    json.optJSONObject(underReviewImageKey)?.opt(imageUrlKey) as? String,
    json.optJSONObject(underReviewImageKey)?.opt(imageIdKey) as? String,
    json.opt(qrCodeUrlKey) as? String,
    json.opt(universalLinkKey) as? String,
    json.getBoolean(forcedOfflineStatusKey),
    json.opt(blockIncomingFriendRequestsKey) as? Boolean ?: false,
    json.optJSONArray(friendsKey)?.let { IdFriend.parseFriends(it) }.orEmpty(),
    json.opt(receivedInvitesCountKey) as? Int ?: 0,
    json.optJSONArray(shopItemsKey)?.let { IdShopItem.parse(it) },
    json.opt(supportTierKey) as? Int ?: 1,
  )

  /**
   * A getter with no backing field, so Onboarding.needsOnboarding runs again on every read and
   * sees only the account, the name and the three image fields.
   */
  val needsOnboarding: Boolean
    get() = Onboarding.needsOnboarding(account, name, avatarImage, imageURL, underReviewImageURL)

  companion object {
    // JSON keys are kept encoded and rebuilt from their seeds.
    private val nameKey = String(nameKeyChars(1818461595 - 955304381 + 73)).intern()
    private val changeAllowedKey = String(changeAllowedKeyChars((0x3d9cc97d xor 0x21c7cfd9) + 29)).intern()
    private val avatarObjectKey = String(avatarObjectKeyChars(1004644100 - 314908967 - 21)).intern()
    private val avatarImageKey = String(avatarImageKeyChars(2103384052 - 1383499129 - 125)).intern()
    private val imageObjectKey = String(imageObjectKeyChars(1829980220 - 433593904 - 82)).intern()
    private val imageUrlKey = String(imageUrlKeyChars(713048490 + 1222498557 + 33)).intern()
    private val imageIdKey = String(imageIdKeyChars(1511647983 - 1396644599 - 66)).intern()
    private val underReviewImageKey = String(underReviewImageKeyChars(690634699 + 133004994 + 81)).intern()
    // 0xa299d7b1 is above Int.MAX_VALUE, so it is a Long literal; toInt() keeps its low 32 bits as
    // a negative Int before the xor.
    private val qrCodeUrlKey = String(qrCodeUrlKeyChars((73 - 1061362283) xor 0xa299d7b1.toInt())).intern()
    private val universalLinkKey = String(universalLinkKeyChars(1404342721 - 1384342586 + 90)).intern()
    private val forcedOfflineStatusKey =
      String(forcedOfflineStatusKeyChars((0x26376c5e xor 0x2366449f) - 43)).intern()
    private val blockIncomingFriendRequestsKey =
      String(blockIncomingFriendRequestsKeyChars((0x56254b25 xor 0x1eefc28c) + 5)).intern()
    private val friendsKey = String(friendsKeyChars((109 - 242898210) xor 0xad96d6a9.toInt())).intern()
    private val receivedInvitesCountKey =
      String(receivedInvitesCountKeyChars(1489080279 - -608764023 - 6)).intern()
    private val shopItemsKey = String(shopItemsKeyChars((0x174f582c xor 0x314e2b9f) - 75)).intern()
    private val supportTierKey = String(supportTierKeyChars(2076738754 - 1358144155 + 50)).intern()

    // The receiver is not used; the lookup runs on obj, so a missing nested object yields null and
    // the caller's current-time fallback.
    private fun JSONObject.timestampOf(obj: JSONObject?, key: String): Date? {
      val value = obj?.opt(key)
      // org.json keeps small whole numbers as Integer and larger ones as Long, so both are
      // accepted. A Double, String or absent value gives null. For example, 5000 becomes 5000L.
      val millis = when (value) {
        is Int -> value.toLong()
        is Long -> value
        else -> null
      }
      // Date(Long) counts milliseconds since the epoch, so the JSON value must already be in
      // milliseconds.
      return millis?.let(::Date)
    }

    private fun friendsKeyChars(seed: Int): CharArray {
      val cs = CharArray(7)
      cs[3] = (0x7d87 xor seed).toChar()
      cs[1] = (cs[3].code xor 0x17).toChar()
      cs[6] = (cs[3].code xor 0x16).toChar()
      cs[5] = (cs[6].code xor 0x17).toChar()
      cs[0] = (cs[5].code xor 2).toChar()
      cs[2] = (cs[6].code xor 0x1a).toChar()
      cs[4] = (cs[0].code xor 8).toChar()
      return cs
    }

    // The constant's upper 16 bits of ones only flip bits that toChar then drops.
    private fun nameKeyChars(seed: Int): CharArray {
      val cs = CharArray(4)
      cs[3] = (0xffffbc42.toInt() xor seed).toChar()
      cs[2] = (cs[3].code xor 8).toChar()
      cs[0] = (cs[3].code xor 0xb).toChar()
      cs[1] = (cs[0].code xor 0xf).toChar()
      return cs
    }

    // Thirteen chars. Every right-hand index is assigned on an earlier line, so this order is
    // required.
    private fun changeAllowedKeyChars(seed: Int): CharArray {
      val cs = CharArray(13)
      cs[7] = (0x6ad xor seed).toChar()
      cs[9] = (cs[7].code xor 3).toChar()
      cs[3] = (cs[9].code xor 1).toChar()
      cs[8] = (cs[9].code xor 3).toChar()
      cs[0] = (cs[3].code xor 0xd).toChar()
      cs[4] = (cs[7].code xor 0xb).toChar()
      cs[2] = (cs[8].code xor 0xd).toChar()
      cs[11] = (cs[2].code xor 4).toChar()
      cs[12] = (cs[11].code xor 1).toChar()
      cs[6] = (cs[4].code xor 0x26).toChar()
      cs[1] = (cs[9].code xor 7).toChar()
      cs[10] = (cs[9].code xor 0x18).toChar()
      cs[5] = (cs[12].code xor 1).toChar()
      return cs
    }

    // Nineteen chars derived from cs[16]. Several chars depend on chains three or four steps long,
    // so a change to one constant alters all chars downstream of it.
    private fun forcedOfflineStatusKeyChars(seed: Int): CharArray {
      val cs = CharArray(19)
      cs[16] = (0x28e2 xor seed).toChar()
      cs[13] = (cs[16].code xor 0x27).toChar()
      cs[11] = (cs[16].code xor 0x1a).toChar()
      cs[17] = (cs[11].code xor 0x1b).toChar()
      cs[5] = (cs[17].code xor 0x11).toChar()
      cs[1] = (cs[11].code xor 1).toChar()
      cs[18] = (cs[17].code xor 6).toChar()
      cs[9] = (cs[5].code xor 8).toChar()
      cs[0] = (cs[9].code xor 0xa).toChar()
      cs[3] = (cs[9].code xor 0xf).toChar()
      cs[4] = (cs[16].code xor 0x11).toChar()
      cs[14] = (cs[4].code xor 0x11).toChar()
      cs[8] = (cs[5].code xor 2).toChar()
      // XOR with 0 copies the char, so cs[7] always equals cs[0].
      cs[7] = (cs[0].code xor 0).toChar()
      cs[10] = (cs[0].code xor 0xf).toChar()
      cs[15] = (cs[7].code xor 7).toChar()
      cs[12] = (cs[7].code xor 3).toChar()
      cs[6] = (cs[5].code xor 0x2b).toChar()
      cs[2] = (cs[15].code xor 0x13).toChar()
      return cs
    }

    // Seven chars, all derived directly or indirectly from cs[0].
    private fun imageIdKeyChars(seed: Int): CharArray {
      val cs = CharArray(7)
      cs[0] = (0xffffcfdf.toInt() xor seed).toChar()
      cs[2] = (cs[0].code xor 8).toChar()
      cs[3] = (cs[2].code xor 6).toChar()
      cs[1] = (cs[0].code xor 4).toChar()
      cs[6] = (cs[0].code xor 0xd).toChar()
      cs[4] = (cs[2].code xor 4).toChar()
      cs[5] = (cs[3].code xor 0x2e).toChar()
      return cs
    }

    // Twenty-seven chars, all derived from cs[12]. cs[10] needs cs[19], which needs cs[8], so
    // these lines must stay in this order.
    private fun blockIncomingFriendRequestsKeyChars(seed: Int): CharArray {
      val cs = CharArray(27)
      cs[12] = (0xffff89c9.toInt() xor seed).toChar()
      cs[18] = (cs[12].code xor 3).toChar()
      cs[14] = (cs[12].code xor 0x15).toChar()
      cs[11] = (cs[18].code xor 0xa).toChar()
      cs[8] = (cs[12].code xor 8).toChar()
      cs[26] = (cs[18].code xor 0x17).toChar()
      cs[2] = (cs[26].code xor 0x1c).toChar()
      cs[3] = (cs[8].code xor 0xc).toChar()
      cs[1] = (cs[18].code xor 8).toChar()
      cs[19] = (cs[8].code xor 0x3d).toChar()
      cs[23] = (cs[14].code xor 0x17).toChar()
      cs[16] = (cs[8].code xor 0xa).toChar()
      cs[10] = (cs[19].code xor 0x3b).toChar()
      cs[9] = (cs[8].code xor 2).toChar()
      cs[4] = (cs[1].code xor 7).toChar()
      cs[5] = (cs[4].code xor 0x22).toChar()
      cs[20] = (cs[5].code xor 0x2c).toChar()
      cs[7] = (cs[9].code xor 0xe).toChar()
      // XOR with 0 makes cs[24] a copy of cs[26].
      cs[24] = (cs[26].code xor 0).toChar()
      cs[21] = (cs[3].code xor 0x12).toChar()
      cs[22] = (cs[3].code xor 0x16).toChar()
      cs[15] = (cs[5].code xor 0x20).toChar()
      cs[0] = (cs[21].code xor 0x13).toChar()
      cs[17] = (cs[21].code xor 0x1f).toChar()
      cs[25] = (cs[11].code xor 0x1a).toChar()
      cs[13] = (cs[18].code xor 0x22).toChar()
      cs[6] = (cs[10].code xor 7).toChar()
      return cs
    }

    // Thirteen chars fanned out from cs[1]. cs[2] needs cs[11], which needs cs[7], so cs[2] is set
    // late.
    private fun universalLinkKeyChars(seed: Int): CharArray {
      val cs = CharArray(13)
      cs[1] = (0x2d8f xor seed).toChar()
      cs[0] = (cs[1].code xor 0x1b).toChar()
      cs[12] = (cs[1].code xor 5).toChar()
      cs[6] = (cs[12].code xor 0x18).toChar()
      cs[4] = (cs[1].code xor 0xb).toChar()
      cs[7] = (cs[0].code xor 0x14).toChar()
      cs[11] = (cs[7].code xor 0xf).toChar()
      cs[3] = (cs[0].code xor 3).toChar()
      cs[9] = (cs[4].code xor 0x29).toChar()
      cs[5] = (cs[12].code xor 0x19).toChar()
      cs[10] = (cs[0].code xor 0x1c).toChar()
      cs[2] = (cs[11].code xor 7).toChar()
      cs[8] = (cs[3].code xor 0x1a).toChar()
      return cs
    }

    // Five chars, all set directly or through cs[2] from cs[0].
    private fun shopItemsKeyChars(seed: Int): CharArray {
      val cs = CharArray(5)
      cs[0] = (0x7301 xor seed).toChar()
      cs[2] = (cs[0].code xor 0xc).toChar()
      cs[3] = (cs[0].code xor 4).toChar()
      cs[1] = (cs[2].code xor 0x11).toChar()
      cs[4] = (cs[2].code xor 0x16).toChar()
      return cs
    }

    // Eleven chars. Three XORs with 0 make cs[0], cs[4] and cs[8] copies of cs[2].
    private fun avatarObjectKeyChars(seed: Int): CharArray {
      val cs = CharArray(11)
      cs[7] = (0xffff85a5.toInt() xor seed).toChar()
      cs[2] = (cs[7].code xor 0xc).toChar()
      cs[4] = (cs[2].code xor 0).toChar()
      cs[8] = (cs[2].code xor 0).toChar()
      cs[9] = (cs[4].code xor 6).toChar()
      cs[6] = (cs[4].code xor 0x28).toChar()
      cs[0] = (cs[2].code xor 0).toChar()
      cs[10] = (cs[6].code xor 0x2c).toChar()
      cs[5] = (cs[9].code xor 0x15).toChar()
      cs[3] = (cs[10].code xor 0x11).toChar()
      cs[1] = (cs[4].code xor 0x17).toChar()
      return cs
    }

    // Eight chars, most of them set from cs[2] in one step.
    private fun imageObjectKeyChars(seed: Int): CharArray {
      val cs = CharArray(8)
      cs[2] = (0x29db xor seed).toChar()
      cs[4] = (cs[2].code xor 4).toChar()
      cs[5] = (cs[2].code xor 0x34).toChar()
      cs[6] = (cs[2].code xor 0x33).toChar()
      cs[1] = (cs[2].code xor 0xc).toChar()
      cs[0] = (cs[6].code xor 0x3b).toChar()
      cs[3] = (cs[4].code xor 2).toChar()
      cs[7] = (cs[2].code xor 0x2d).toChar()
      return cs
    }

    // Twenty-seven chars from cs[6]. cs[5] is a copy of cs[10], which in turn rests on cs[23] and
    // cs[15].
    private fun receivedInvitesCountKeyChars(seed: Int): CharArray {
      val cs = CharArray(27)
      cs[6] = (0xffff9026.toInt() xor seed).toChar()
      cs[2] = (cs[6].code xor 0xd).toChar()
      cs[15] = (cs[6].code xor 0xb).toChar()
      cs[0] = (cs[2].code xor 0xa).toChar()
      cs[23] = (cs[15].code xor 0xa).toChar()
      cs[14] = (cs[2].code xor 0x31).toChar()
      cs[10] = (cs[23].code xor 6).toChar()
      cs[3] = (cs[2].code xor 0xc).toChar()
      cs[13] = (cs[3].code xor 0xb).toChar()
      cs[12] = (cs[13].code xor 0xa).toChar()
      cs[20] = (cs[0].code xor 0x1d).toChar()
      cs[16] = (cs[0].code xor 0x18).toChar()
      cs[7] = (cs[2].code xor 4).toChar()
      cs[26] = (cs[14].code xor 0x26).toChar()
      cs[4] = (cs[26].code xor 0x19).toChar()
      cs[18] = (cs[7].code xor 2).toChar()
      cs[11] = (cs[13].code xor 1).toChar()
      cs[19] = (cs[3].code xor 0x1c).toChar()
      cs[21] = (cs[20].code xor 7).toChar()
      cs[25] = (cs[19].code xor 0x1d).toChar()
      cs[1] = (cs[23].code xor 1).toChar()
      cs[24] = (cs[15].code xor 0x10).toChar()
      cs[17] = (cs[23].code xor 0x1a).toChar()
      cs[22] = (cs[10].code xor 0x2a).toChar()
      cs[9] = (cs[18].code xor 0x17).toChar()
      cs[8] = (cs[16].code xor 0x37).toChar()
      cs[5] = (cs[10].code xor 0).toChar()
      return cs
    }

    // Nine chars derived from cs[0]. cs[3] is assigned last, but nothing reads it, so its position
    // does not matter.
    private fun qrCodeUrlKeyChars(seed: Int): CharArray {
      val cs = CharArray(9)
      cs[0] = (0x321e xor seed).toChar()
      cs[1] = (cs[0].code xor 3).toChar()
      cs[2] = (cs[0].code xor 0x32).toChar()
      cs[4] = (cs[1].code xor 0x16).toChar()
      cs[5] = (cs[1].code xor 0x17).toChar()
      cs[6] = (cs[0].code xor 0x24).toChar()
      cs[7] = (cs[4].code xor 0x36).toChar()
      cs[8] = (cs[5].code xor 0x29).toChar()
      cs[3] = (cs[1].code xor 0x1d).toChar()
      return cs
    }

    // Three chars: cs[1] is derived through cs[2], so cs[2] must be set first.
    private fun imageUrlKeyChars(seed: Int): CharArray {
      val cs = CharArray(3)
      cs[0] = (0x1a9d xor seed).toChar()
      cs[2] = (cs[0].code xor 0x19).toChar()
      cs[1] = (cs[2].code xor 0x1e).toChar()
      return cs
    }

    // Five chars, each one XOR away from cs[0].
    private fun avatarImageKeyChars(seed: Int): CharArray {
      val cs = CharArray(5)
      cs[0] = (0xffff9197.toInt() xor seed).toChar()
      cs[3] = (cs[0].code xor 0xe).toChar()
      cs[1] = (cs[0].code xor 4).toChar()
      cs[2] = (cs[0].code xor 8).toChar()
      cs[4] = (cs[0].code xor 0xc).toChar()
      return cs
    }

    // Nineteen chars from cs[2]. cs[3] depends on cs[12], which depends on cs[4] and cs[7], so the
    // chain order matters.
    private fun underReviewImageKeyChars(seed: Int): CharArray {
      val cs = CharArray(19)
      cs[2] = (0xffffbeba.toInt() xor seed).toChar()
      cs[17] = (cs[2].code xor 0x36).toChar()
      cs[10] = (cs[2].code xor 0x13).toChar()
      cs[7] = (cs[10].code xor 1).toChar()
      cs[1] = (cs[2].code xor 0xa).toChar()
      cs[15] = (cs[10].code xor 0x12).toChar()
      cs[4] = (cs[7].code xor 4).toChar()
      cs[6] = (cs[2].code xor 1).toChar()
      cs[0] = (cs[7].code xor 3).toChar()
      cs[11] = (cs[15].code xor 0x2c).toChar()
      cs[12] = (cs[4].code xor 0x1f).toChar()
      cs[3] = (cs[12].code xor 8).toChar()
      cs[13] = (cs[0].code xor 0x14).toChar()
      cs[9] = (cs[11].code xor 0x2c).toChar()
      cs[14] = (cs[0].code xor 0x12).toChar()
      cs[16] = (cs[11].code xor 0x1c).toChar()
      cs[5] = (cs[7].code xor 0x24).toChar()
      cs[8] = (cs[13].code xor 8).toChar()
      cs[18] = (cs[17].code xor 0x1e).toChar()
      return cs
    }

    // Eleven chars from cs[8]. cs[2] and cs[3] are both cs[9] XOR 0x15, so they are always equal.
    private fun supportTierKeyChars(seed: Int): CharArray {
      val cs = CharArray(11)
      cs[8] = (0xffffe230.toInt() xor seed).toChar()
      cs[1] = (cs[8].code xor 0x1c).toChar()
      cs[4] = (cs[1].code xor 0x1a).toChar()
      cs[0] = (cs[4].code xor 0x1c).toChar()
      cs[7] = (cs[4].code xor 0x3b).toChar()
      cs[9] = (cs[7].code xor 0x31).toChar()
      cs[2] = (cs[9].code xor 0x15).toChar()
      cs[6] = (cs[0].code xor 7).toChar()
      cs[10] = (cs[6].code xor 6).toChar()
      cs[3] = (cs[9].code xor 0x15).toChar()
      cs[5] = (cs[9].code xor 0x17).toChar()
      return cs
    }
  }
}
