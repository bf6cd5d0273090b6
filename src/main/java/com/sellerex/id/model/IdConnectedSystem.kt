/*
 * Holds one record that pairs an IdApp with optional username, progress strings, score and
 * season-pass flag, and converts it to and from JSON and an Android Parcel. JSON input goes
 * through the companion's private parse helpers, which read each field from the top-level object
 * and, for username, progress and score, fall back to a nested object. toJSONObject writes
 * top-level keys only and leaves null fields out. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR sends unparcelling to that constructor. Key
 * strings come from private key functions that build a fresh string on each call.
 */
package com.sellerex.id.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Works like a hand-written data class: components, copy, equals and hashCode cover exactly the
 * five constructor fields, so the derived game and comparableName never affect equality.
 */
class IdConnectedSystem : KParcelable {
  val application: IdApp
  val username: String?
  val progress: List<String>?
  val score: Int?
  val seasonPassActive: Boolean?
  val game: String
    get() = application.game

  /**
   * Current-locale name of the game, rendered as IdSystem.comparableName renders a system's.
   */
  val comparableName: String
    get() = com.sellerex.id.SupercellId.sharedServices.localAssets.instantString(StringLookup.get(7381) + game)
      ?: StringLookup.get(7382)

  /**
   * Throws JSONException when the app key is missing, because parseApp uses getString; every other
   * field tolerates absence and ends up null.
   */
  @Throws(JSONException::class)
  constructor(json: JSONObject) : this(
    application = IdConnectedSystem.Companion.parseApp(json),
    username = IdConnectedSystem.Companion.parseUsername(json),
    progress = IdConnectedSystem.Companion.parseProgress(json),
    score = IdConnectedSystem.Companion.parseScore(json),
    seasonPassActive = IdConnectedSystem.Companion.parseSeasonPassActive(json))
  constructor(
    application: IdApp,
    username: String?,
    progress: List<String>?,
    score: Int?,
    seasonPassActive: Boolean?) {
    this.application = application
    this.username = username
    this.progress = progress
    this.score = score
    this.seasonPassActive = seasonPassActive
  }

  /**
   * Reads in the exact order writeToParcel writes. readValue with a null loader restores boxed Int
   * and Boolean, including null. The !! makes unparcelling throw if the app was written as null.
   */
  @SuppressLint("ParcelClassLoader")
  constructor(source: Parcel) : this(
    application = source.readParcelable<IdApp>(IdApp::class.java.getClassLoader())!!,
    username = source.readString(),
    progress = source.createStringArrayList(),
    score = source.readValue(null) as? Int,
    seasonPassActive = source.readValue(null) as? Boolean) {
  }

  /**
   * Component functions follow constructor order, so destructuring yields application, username,
   * progress, score, seasonPassActive.
   */
  operator fun component1(): IdApp {
    return application
  }

  operator fun component2(): String? {
    return username
  }

  operator fun component3(): List<String>? {
    return progress
  }

  operator fun component4(): Int? {
    return score
  }

  operator fun component5(): Boolean? {
    return seasonPassActive
  }

  /**
   * Fields not overridden are passed through by reference, so a copy shares the same progress list
   * object.
   */
  fun copy(
    application: IdApp = this.application,
    username: String? = this.username,
    progress: List<String>? = this.progress,
    score: Int? = this.score,
    seasonPassActive: Boolean? = this.seasonPassActive): IdConnectedSystem {
    return IdConnectedSystem(application, username, progress, score, seasonPassActive)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || javaClass != other.javaClass) {
      return false
    }
    val otherSystem = other as IdConnectedSystem?
    if (application != otherSystem!!.application) {
      return false
    }
    if (username != otherSystem.username) {
      return false
    }
    // List equality is element-wise and order-sensitive, so two records with the same strings in
    // different order are unequal.
    if (progress != otherSystem.progress) {
      return false
    }
    if (score != otherSystem.score) {
      return false
    }
    return seasonPassActive == otherSystem.seasonPassActive
  }

  override fun hashCode(): Int {
    // Folds the fields with multiplier 31 in the same order as equals, counting nulls as 0; with
    // all four nullable fields null the result is 31^4 times application.hashCode().
    return 31 * (31 * (31 * (31 * application.hashCode() + (username?.hashCode()
        ?: 0)) + (progress?.hashCode() ?: 0)) + (score?.hashCode() ?: 0)) + (seasonPassActive?.hashCode()
        ?: 0)
  }

  @Throws(JSONException::class)
  fun toJSONObject(): JSONObject {
    val json = JSONObject()
    json.put(StringLookup.get(4263), application.app)
    if (username != null) {
      json.put(StringLookup.get(4264), username)
    }
    if (progress != null) {
      // Items are appended in list order, so array positions match list indices.
      json.put(StringLookup.get(4265), JSONArray().apply {
               for (item in progress) put(item)
            })
    }
    if (score != null) {
      json.put(StringLookup.get(4266), score)
    }
    if (seasonPassActive != null) {
      json.put(StringLookup.get(4267), seasonPassActive)
    }
    return json
  }

  override fun toString(): String {
    // Separators come from StringLookup, and the closing parenthesis is appended directly.
    return StringBuilder().append(StringLookup.get(4268))
        .append(application)
        .append(StringLookup.get(4269))
        .append(username)
        .append(StringLookup.get(4270))
        .append(progress)
        .append(StringLookup.get(4271))
        .append(score)
        .append(StringLookup.get(4272))
        .append(seasonPassActive)
        .append(')')
        .toString()
  }

  /**
   * Order must match the Parcel constructor. writeValue writes a type tag, so a null score or flag
   * survives the round trip, and a null progress list comes back as null from
   * createStringArrayList.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(application, flags)
    dest.writeString(username)
    dest.writeStringList(progress)
    dest.writeValue(score)
    dest.writeValue(seasonPassActive)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdConnectedSystem> = object : Parcelable.Creator<IdConnectedSystem> {
      override fun createFromParcel(source: Parcel): IdConnectedSystem {
        return IdConnectedSystem(source)
      }

      override fun newArray(size: Int): Array<IdConnectedSystem?> {
        return arrayOfNulls(size)
      }
    }

    fun parse(accounts: JSONArray): List<IdConnectedSystem> {
      // Elements that are not objects give null from optJSONObject and are dropped. A
      // JSONException from any element's constructor is not caught, so one object without the app
      // key fails the whole call. Output keeps array order.
      return (0 until accounts.length()).map { accounts.optJSONObject(it) }.mapNotNull { if (it != null) IdConnectedSystem(it) else null }
    }

    private fun parseApp(json: JSONObject): IdApp {
      return IdApp.Companion.parse(json.getString(appKey()))
    }

    private fun parseUsername(json: JSONObject): String? {
      // JSONObject.NULL is turned into null so that the as? String cast alone decides absence; a
      // non-string value also yields null.
      var value = json.opt(usernameKey())
      if (value == JSONObject.NULL) {
        value = null
      }
      var username = value as? String
      var nested: JSONObject? = null
      // The nested object is consulted only when no top-level string username was found, and there
      // it uses a different key from the top level.
      if (username == null && (json.optJSONObject(nestedKey()).also { nested = it }
              != null)) {
        var value = nested!!.opt(nestedUsernameKey())
        if (value == JSONObject.NULL) {
          value = null
        }
        username = value as? String
      }
      return username
    }

    private fun parseProgress(json: JSONObject): List<String>? {
      // The top-level array wins; the nested object is read under the same progress key only when
      // the top-level value is missing or not an array.
      var nested = json.optJSONArray(progressKey())
      if (nested == null) {
        val parent = json.optJSONObject(nestedKey())
        nested = parent?.optJSONArray(progressKey())
      }
      // Elements that are JSON null or not strings become empty strings, so the list keeps the
      // array's length and positions; for example ["a", null, 3] gives ["a", "", ""].
      return nested?.let { array -> (0 until array.length())
          .map { i:Int -> array.opt(i) }.map {  value:  Any? ->
            var value = value
            if (value == JSONObject.NULL) {
              value = null
            }
            value as? String
          }.map { if (it != null) it else "" } }
    }

    private fun parseScore(json: JSONObject): Int? {
      var value = json.opt(scoreKey())
      if (value == JSONObject.NULL) {
        value = null
      }
      // as? Int accepts only a value held as an Int; a null or other type at the top level
      // triggers the nested lookup, which uses the same score key.
      var score = value as? Int
      var nested: JSONObject? = null
      if (score == null && (json.optJSONObject(nestedKey()).also { nested = it } != null)) {
        var value = nested!!.opt(scoreKey())
        if (value == JSONObject.NULL) {
          value = null
        }
        score = value as? Int
      }
      return score
    }

    private fun parseSeasonPassActive(json: JSONObject): Boolean? {
      // Unlike username, progress and score, this flag is read only from the top level, never from
      // the nested object.
      var value = json.opt(seasonPassActiveKey())
      if (value == JSONObject.NULL) {
        value = null
      }
      return value as? Boolean
    }

    // JSON keys, assembled at runtime from encoded characters.
    private fun appKey(): String {
      // Each index is derived by xor from a constant or from an earlier index, so the assignment
      // order matters. The string is rebuilt on every call, and intern() lets equal results share
      // one instance.
      val chars = CharArray(11)
      chars[5] = (0xffffa4f5 xor 0xffffa496).toInt().toChar()
      chars[1] = (chars[5].code xor 0x13).toChar()
      chars[2] = (chars[1].code xor 0).toChar()
      chars[7] = (chars[2].code xor 4).toChar()
      chars[9] = (chars[5].code xor 0xc).toChar()
      chars[10] = (chars[9].code xor 1).toChar()
      chars[8] = (chars[5].code xor 0xa).toChar()
      chars[6] = (chars[8].code xor 8).toChar()
      chars[0] = (chars[9].code xor 0xe).toChar()
      chars[3] = (chars[6].code xor 0xd).toChar()
      chars[4] = (chars[7].code xor 0x1d).toChar()
      return String(chars).intern()
    }

    private fun usernameKey(): String {
      val chars = CharArray(8)
      chars[2] = (0xffffd888 xor 0xffffd8ed).toInt().toChar()
      chars[5] = (chars[2].code xor 4).toChar()
      chars[7] = (chars[2].code xor 0).toChar()
      chars[6] = (chars[7].code xor 8).toChar()
      chars[0] = (chars[5].code xor 0x14).toChar()
      chars[1] = (chars[6].code xor 0x1e).toChar()
      chars[4] = (chars[7].code xor 0xb).toChar()
      chars[3] = (chars[2].code xor 0x17).toChar()
      return String(chars).intern()
    }

    private fun nestedKey(): String {
      val chars = CharArray(7)
      chars[0] = (0x2d49 xor 0x2d28).toChar()
      chars[1] = (chars[0].code xor 2).toChar()
      chars[6] = (chars[1].code xor 0x17).toChar()
      chars[3] = (chars[1].code xor 0xc).toChar()
      chars[2] = (chars[1].code xor 0).toChar()
      chars[5] = (chars[3].code xor 1).toChar()
      chars[4] = (chars[6].code xor 1).toChar()
      return String(chars).intern()
    }

    private fun nestedUsernameKey(): String {
      val chars = CharArray(4)
      chars[0] = (0xffff888b xor 0xffff88e5).toInt().toChar()
      chars[1] = (chars[0].code xor 0xf).toChar()
      chars[2] = (chars[0].code xor 3).toChar()
      chars[3] = (chars[1].code xor 4).toChar()
      return String(chars).intern()
    }

    private fun progressKey(): String {
      val chars = CharArray(8)
      chars[1] = (0x25f6 xor 0x2584).toChar()
      chars[5] = (chars[1].code xor 0x17).toChar()
      chars[6] = (chars[5].code xor 0x16).toChar()
      chars[3] = (chars[1].code xor 0x15).toChar()
      chars[0] = (chars[5].code xor 0x15).toChar()
      chars[7] = (chars[0].code xor 3).toChar()
      chars[4] = (chars[3].code xor 0x15).toChar()
      chars[2] = (chars[1].code xor 0x1d).toChar()
      return String(chars).intern()
    }

    private fun scoreKey(): String {
      val chars = CharArray(5)
      chars[3] = (0x2fc9 xor 0x2fbb).toChar()
      chars[0] = (chars[3].code xor 1).toChar()
      chars[4] = (chars[3].code xor 0x17).toChar()
      chars[2] = (chars[3].code xor 0x1d).toChar()
      chars[1] = (chars[3].code xor 0x11).toChar()
      return String(chars).intern()
    }

    private fun seasonPassActiveKey(): String {
      val chars = CharArray(16)
      chars[5] = (0xffff96c1 xor 0xffff96af).toInt().toChar()
      chars[4] = (chars[5].code xor 1).toChar()
      chars[2] = (chars[5].code xor 0xf).toChar()
      chars[14] = (chars[2].code xor 0x17).toChar()
      chars[6] = (chars[14].code xor 0x26).toChar()
      chars[8] = (chars[6].code xor 0x23).toChar()
      chars[10] = (chars[4].code xor 0x2e).toChar()
      chars[13] = (chars[14].code xor 0x1f).toChar()
      chars[0] = (chars[14].code xor 5).toChar()
      chars[9] = (chars[6].code xor 0x23).toChar()
      chars[15] = (chars[9].code xor 0x16).toChar()
      chars[12] = (chars[15].code xor 0x11).toChar()
      chars[11] = (chars[15].code xor 6).toChar()
      chars[7] = (chars[13].code xor 8).toChar()
      chars[1] = (chars[6].code xor 0x35).toChar()
      chars[3] = (chars[9].code xor 0).toChar()
      return String(chars).intern()
    }
  }
}
