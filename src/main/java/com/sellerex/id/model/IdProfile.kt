/*
 * Holds one account's identity profile and moves it between three forms: a JSON object read by the
 * JSON constructor, an Android Parcel handled by the Parcel constructor, writeToParcel and
 * CREATOR, and a JSON object built by toJSONObject. JSON parsing takes its key strings from the
 * private companion builders, which rebuild each key from a seed value. Writing JSON takes its
 * keys from StringLookup.get instead. The Parcel read and write must follow the same field order.
 * The getters at the end derive values on demand: permission flags from the current time, the
 * image to show, the onboarding check, and a lazily built game list.
 */
package com.sellerex.id.model

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.onboarding.Onboarding
import com.sellerex.id.util.KParcelable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor carries every field, so equals, hashCode, copy and component functions
 * cover exactly these twenty values. The two change-allowed dates are non-null: the secondary
 * constructors substitute a value when the source lacks one.
 */
data class IdProfile(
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
  val availableSystems: List<IdSystem>,
  val connectedSystems: List<IdConnectedSystem>,
  val supportTier: Int,
  val hasYoungPlayerAccountsConnected: Boolean,
  val email: String?,
  val accountProtection: IdAccountProtection?,
  val conf: JSONObject?
) : KParcelable {

  /**
   * Reads the fields in the exact order writeToParcel writes them, because a Parcel has no field
   * names. A field added to one method must be added at the same position in the other. Dates come
   * back from epoch-millisecond longs and booleans from ints, where any non-zero int means true.
   * The account must have been written non-null, or the !! throws. conf travels as text and is
   * parsed again into a new JSONObject, so it becomes null when null text was written.
   */
  constructor(parcel: Parcel) : this(
    account = parcel.readParcelable<IdSocialAccount>(IdSocialAccount::class.java.classLoader)!!,
    name = parcel.readString(),
    nameChangeAllowed = Date(parcel.readLong()),
    avatarImage = parcel.readString(),
    imageURL = parcel.readString(),
    imageId = parcel.readString(),
    imageChangeAllowed = Date(parcel.readLong()),
    underReviewImageURL = parcel.readString(),
    underReviewImageId = parcel.readString(),
    qrCodeURL = parcel.readString(),
    universalLink = parcel.readString()!!,
    forcedOfflineStatus = parcel.readInt() != 0,
    blockIncomingFriendRequests = parcel.readInt() != 0,
    availableSystems = parcel.createTypedArrayList(IdSystem.CREATOR)!!,
    connectedSystems = parcel.createTypedArrayList(IdConnectedSystem.CREATOR)!!,
    supportTier = parcel.readInt(),
    hasYoungPlayerAccountsConnected = parcel.readInt() != 0,
    email = parcel.readString(),
    accountProtection = parcel.readParcelable<IdAccountProtection>(IdAccountProtection::class.java.classLoader),
    conf = parcel.readString()?.let { JSONObject(it) }
  )

  /**
   * Missing or mistyped optional keys become null or a default: blockIncomingFriendRequests and
   * hasYoungPlayerAccountsConnected default to false, and supportTier defaults to 1. Because of
   * the as? Int cast, a supportTier stored as a Long or Double also yields 1. The keys read with
   * getString, getBoolean and getJSONArray are required, and org.json throws JSONException when
   * one is absent. name is read from an inner object stored under the same key as its outer
   * object. A change-allowed value that is neither Int nor Long, or an absent name or image
   * object, gives Date(), which is the parse time, so that change counts as allowed from then on.
   */
  constructor(json: JSONObject) : this(
    account = IdSocialAccount.parse(json),
    name = nameKey((102 - 1631493157) xor 0xbea73c17.toInt()).intern().let { key ->
      json.optJSONObject(key)?.opt(key) as? String
    },
    nameChangeAllowed = json.optJSONObject(nameKey((102 - 1631493157) xor 0xbea73c17.toInt()).intern())?.let { obj ->
      when (val value = obj.opt(changeAllowedKey(22416329 - -1523694980 + 72).intern())) {
        is Int -> Date(value.toLong())
        is Long -> Date(value)
        else -> null
      }
    } ?: Date(),
    avatarImage = json.optJSONObject(avatarObjectKey(230969138 + 45235486 - 64).intern())?.let {
      // Unlike name, the avatar string sits under a different inner key than its enclosing object,
      // and a non-string value is dropped as null.
      it.opt(avatarImageKey(211558175 + 1324217712 - 52).intern()) as? String
    },
    imageURL = json.optJSONObject(imageObjectKey((-48 - 213058003) xor 0xb43215b8.toInt()).intern())
      ?.opt(imageUrlKey((-2 - 1151490119) xor 0xbc208026.toInt()).intern()) as? String,
    imageId = json.optJSONObject(imageObjectKey((-48 - 213058003) xor 0xb43215b8.toInt()).intern())
      ?.opt(imageIdKey((-42 - 2057450841) xor 0xa23a5727.toInt()).intern()) as? String,
    imageChangeAllowed = json.optJSONObject(imageObjectKey((-48 - 213058003) xor 0xb43215b8.toInt()).intern())?.let { obj ->
      when (val value = obj.opt(changeAllowedKey(22416329 - -1523694980 + 72).intern())) {
        is Int -> Date(value.toLong())
        is Long -> Date(value)
        else -> null
      }
    } ?: Date(),
    underReviewImageURL = json.optJSONObject(underReviewImageObjectKey((0x192c3fd xor 0x6673d849) - 115).intern())
      ?.opt(imageUrlKey((-2 - 1151490119) xor 0xbc208026.toInt()).intern()) as? String,
    underReviewImageId = json.optJSONObject(underReviewImageObjectKey((0x192c3fd xor 0x6673d849) - 115).intern())
      ?.opt(imageIdKey((-42 - 2057450841) xor 0xa23a5727.toInt()).intern()) as? String,
    qrCodeURL = json.opt(qrCodeKey((11 - 799932353) xor 0xbcb45c8e.toInt()).intern()) as? String,
    universalLink = json.getString(universalLinkKey(2122667936 - 464051891 - 74).intern()),
    forcedOfflineStatus = json.getBoolean(forcedOfflineStatusKey(102784620 + 1659207052 + 23).intern()),
    blockIncomingFriendRequests =
      (json.opt(blockIncomingFriendRequestsKey(1114221788 - 861116129 - 38).intern()) as? Boolean) ?: false,
    availableSystems = IdSystem.parse(json.getJSONArray(availableSystemsKey(726351223 - -1348085649 - 115).intern())),
    connectedSystems = IdConnectedSystem.parse(
      json.getJSONArray(connectedSystemsKey((0x63ccc76c xor 0x1c77a534) + 111).intern())
    ),
    supportTier = (json.opt(supportTierKey(296394058 + 1500691359 - 96).intern()) as? Int) ?: 1,
    hasYoungPlayerAccountsConnected =
      (json.opt(youngPlayerAccountsKey((0x39160836 xor 0x2dddd3d5) - 50).intern()) as? Boolean) ?: false,
    email = json.optJSONObject(emailObjectKey(1009773227 + 830386476 - 98).intern())
      ?.opt(emailKey(1452382927 - 660620997 + 54).intern()) as? String,
    accountProtection = json.optJSONObject(accountProtectionKey(330533742 + 1272211918 + 33).intern())
      ?.let { IdAccountProtection(it) },
    conf = json.optJSONObject(confKey((-56 - 993487510) xor 0xc466374d.toInt()).intern())
  )

  /**
   * Computed on first read and cached for the object's lifetime: each available system with the
   * connected account of the same game. Because it is declared in the class body, it is not part
   * of equals, hashCode or copy.
   */
  private val gamesDelegate: kotlin.Lazy<List<IdGame>> =
    lazy { IdGame.list(availableSystems, connectedSystems) }

  /**
   * The first read runs IdGame.list, and later reads return the same list. Kotlin's default lazy
   * mode synchronizes that first computation across threads.
   */
  val games: List<IdGame>
    get() = gamesDelegate.value

  /**
   * Compares against the clock on every read, so the result can turn from false to true while the
   * object lives. For example, with imageChangeAllowed at 5000 ms since epoch, a clock at 4999 ms
   * gives false and a clock at 5000 ms gives true.
   */
  val allowImageChange: Boolean
    get() = Date() >= imageChangeAllowed

  /**
   * Works like allowImageChange, but against the name date; a profile parsed without that date
   * yields true, since the stored date is the parse time.
   */
  val allowNicknameChange: Boolean
    get() = Date() >= nameChangeAllowed

  /**
   * Chooses the first source that is fully present, in a fixed priority: the under-review image,
   * then the current image, then the avatar, and otherwise Empty.
   */
  val image: MyProfileImage
    get() = when {
      // Both the review URL and the review id must be non-null; a review URL without an id falls
      // through to the current image.
      underReviewImageId != null && underReviewImageURL != null ->
        MyProfileImage.UnderReviewImage(underReviewImageURL, underReviewImageId)
      // The image branch also needs both values; an imageURL whose imageId is null skips to the
      // avatar check.
      imageURL != null && imageId != null ->
        MyProfileImage.Image(imageURL, imageId)
      // The avatar is chosen only when neither image pair is complete.
      avatarImage != null ->
        MyProfileImage.Avatar(avatarImage)
      else -> MyProfileImage.Empty
    }

  /**
   * Hands the decision to Onboarding.needsOnboarding. It passes both image URLs but neither image
   * id, so the result can differ from the image getter's choice.
   */
  val needsOnboarding: Boolean
    get() = Onboarding.needsOnboarding(
      account,
      name,
      avatarImage,
      imageURL,
      underReviewImageURL
    )

  /**
   * Builds a JSON object shaped like the one the JSON constructor reads. Optional parts are
   * omitted rather than written as null. nameChangeAllowed is written only inside the name object
   * and imageChangeAllowed only inside the image object. When name or imageURL is null, that date
   * is lost, and parsing the output again sets it to the parse time.
   */
  fun toJSONObject(): JSONObject {
    val json = JSONObject()
    val scid = this.account.scid
    // The account fields go at the top level, because the JSON constructor hands the whole object,
    // not a nested one, to IdSocialAccount.parse.
    if (scid != null) json.put(StringLookup.get(7170), scid)
    val appAccount = this.account.appAccount
    // The app name and account value are written only as a pair.
    if (appAccount != null) {
      json.put(StringLookup.get(7171), appAccount.app.app)
      json.put(StringLookup.get(7172), appAccount.account)
    }
    // One lookup index serves as both the outer and the inner key, matching how the constructor
    // reads name with one key at both levels.
    if (this.name != null) {
      val nameObj = JSONObject()
      nameObj.put(StringLookup.get(7174), this.name)
      // Index 7173 is also used in the image object, just as the constructor reads both dates with
      // changeAllowedKey.
      nameObj.put(StringLookup.get(7173), this.nameChangeAllowed.time)
      json.put(StringLookup.get(7174), nameObj)
    }
    if (this.avatarImage != null) {
      val avatarObj = JSONObject()
      avatarObj.put(StringLookup.get(7175), this.avatarImage)
      json.put(StringLookup.get(7176), avatarObj)
    }
    // The image object is gated on imageURL alone; org.json removes a key whose value is put as
    // null, so a null imageId simply leaves its key out.
    if (this.imageURL != null) {
      val imageObj = JSONObject()
      imageObj.put(StringLookup.get(7178), this.imageURL)
      // Indexes 7178 and 7177 are shared with the review object, mirroring the constructor's
      // shared imageUrlKey and imageIdKey.
      imageObj.put(StringLookup.get(7177), this.imageId)
      imageObj.put(StringLookup.get(7173), this.imageChangeAllowed.time)
      json.put(StringLookup.get(7179), imageObj)
    }
    // The review object carries no date, since the constructor reads no date from it.
    if (this.underReviewImageURL != null) {
      val reviewObj = JSONObject()
      reviewObj.put(StringLookup.get(7178), this.underReviewImageURL)
      reviewObj.put(StringLookup.get(7177), this.underReviewImageId)
      json.put(StringLookup.get(7180), reviewObj)
    }
    val qrObj = this.qrCodeURL
    // putOpt does nothing for a null value, so a missing QR code URL leaves no key, which the
    // constructor's opt then reads back as null.
    json.putOpt(StringLookup.get(7181), qrObj)
    val linkObj = this.universalLink
    json.putOpt(StringLookup.get(7182), linkObj)
    // Unlike the fields above, these booleans are always written, which keeps the constructor's
    // required getBoolean read satisfied.
    json.put(StringLookup.get(7183), this.forcedOfflineStatus)
    json.put(StringLookup.get(7184), this.blockIncomingFriendRequests)
    // Both system arrays are always written, even when empty, because the constructor reads them
    // with getJSONArray and would throw on a missing key.
    val systemsArr = JSONArray()
    for (system in this.availableSystems) {
      systemsArr.put(system.toJSONObject())
    }
    json.put(StringLookup.get(7185), systemsArr)
    val connectedArr = JSONArray()
    for (connected in this.connectedSystems) {
      connectedArr.put(connected.toJSONObject())
    }
    json.put(StringLookup.get(7186), connectedArr)
    // supportTier is written as an Int, which the constructor's as? Int cast accepts on a direct
    // round trip.
    json.put(StringLookup.get(7187), this.supportTier)
    json.put(StringLookup.get(7188), this.hasYoungPlayerAccountsConnected)
    // The email is wrapped in its own object, matching the constructor's two-level read, and the
    // wrapper is omitted when email is null.
    val emailObj = this.email?.let { JSONObject().put(StringLookup.get(7189), it) }
    json.putOpt(StringLookup.get(7190), emailObj)
    val protectionObj = this.accountProtection?.toJSONObject()
    json.putOpt(StringLookup.get(7191), protectionObj)
    // The same conf instance is inserted, not a copy, so later changes to the returned JSON's conf
    // also show through this profile.
    json.putOpt(StringLookup.get(7192), this.conf)
    return json
  }

  /**
   * The write order here defines the read order of the Parcel constructor; both must change
   * together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(this.account, flags)
    parcel.writeString(this.name)
    // Dates are flattened to epoch milliseconds and rebuilt with Date(long) on read.
    parcel.writeLong(this.nameChangeAllowed.time)
    parcel.writeString(this.avatarImage)
    parcel.writeString(this.imageURL)
    parcel.writeString(this.imageId)
    parcel.writeLong(this.imageChangeAllowed.time)
    parcel.writeString(this.underReviewImageURL)
    parcel.writeString(this.underReviewImageId)
    parcel.writeString(this.qrCodeURL)
    parcel.writeString(this.universalLink)
    // Booleans are written as 1 or 0; the reader treats any non-zero value as true.
    val offlineValue = if (this.forcedOfflineStatus) 1 else 0
    parcel.writeInt(offlineValue)
    val blockedValue = if (this.blockIncomingFriendRequests) 1 else 0
    parcel.writeInt(blockedValue)
    // writeTypedList pairs with createTypedArrayList in the reader, using each element type's
    // CREATOR.
    parcel.writeTypedList(this.availableSystems)
    parcel.writeTypedList(this.connectedSystems)
    parcel.writeInt(this.supportTier)
    val hasYoungValue = if (this.hasYoungPlayerAccountsConnected) 1 else 0
    parcel.writeInt(hasYoungValue)
    parcel.writeString(this.email)
    // writeParcelable records the class name, which is why the reader passes a class loader to
    // readParcelable.
    parcel.writeParcelable(this.accountProtection, flags)
    // conf is written as its JSON text and reparsed on read.
    parcel.writeString(this.conf?.toString())
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdProfile> = object : Parcelable.Creator<IdProfile> {
      override fun createFromParcel(parcel: Parcel): IdProfile = IdProfile(parcel)

      // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
      override fun newArray(size: Int): Array<IdProfile?> = arrayOfNulls(size)
    }

    // Each of the following rebuilds a JSON key from a seed value.

    private fun availableSystemsKey(seed: Int): String {
      val buf = CharArray(0x10)
      // toChar keeps only the low 16 bits, so only the low 16 bits of the seed affect the result.
      // Every other character follows from this one, so a different seed changes them all.
      buf[1] = (0x64e3 xor seed).toChar()
      buf[3] = (buf[1].code xor 31).toChar()
      buf[9] = (buf[1].code xor 37).toChar()
      buf[8] = (buf[1].code xor 19).toChar()
      buf[0xc] = (buf[1].code xor 2).toChar()
      buf[0xa] = (buf[9].code xor 42).toChar()
      buf[0xf] = (buf[0xc].code xor 7).toChar()
      buf[0xd] = (buf[3].code xor 0xc).toChar()
      buf[0xe] = (buf[8].code xor 8).toChar()
      buf[4] = (buf[0xf].code xor 0x1f).toChar()
      buf[0xb] = (buf[1].code xor 5).toChar()
      buf[7] = (buf[9].code xor 0x3f).toChar()
      buf[0] = (buf[0xf].code xor 0x12).toChar()
      buf[6] = (buf[7].code xor 0xe).toChar()
      // XOR with 0 copies a character, so these two positions hold the same letter.
      buf[5] = (buf[0].code xor 0).toChar()
      buf[2] = (buf[7].code xor 0xd).toChar()
      return buf.concatToString()
    }

    private fun imageObjectKey(seed: Int): String {
      val buf = CharArray(8)
      // The negative constant from toInt() is harmless, because toChar keeps only the low 16 bits
      // of the XOR.
      buf[0] = (0xffffe82c.toInt() xor seed).toChar()
      buf[6] = (buf[0].code xor 59).toChar()
      buf[5] = (buf[6].code xor 7).toChar()
      buf[2] = (buf[5].code xor 52).toChar()
      buf[1] = (buf[6].code xor 63).toChar()
      buf[7] = (buf[0].code xor 37).toChar()
      buf[3] = (buf[5].code xor 50).toChar()
      buf[4] = (buf[0].code xor 12).toChar()
      return buf.concatToString()
    }

    private fun emailKey(seed: Int): String {
      val buf = CharArray(5)
      // The constructor calls this one for the inner key, and emailObjectKey supplies the key of
      // the wrapper object.
      buf[0] = (0x5436 xor seed).toChar()
      buf[2] = (buf[0].code xor 26).toChar()
      buf[4] = (buf[2].code xor 9).toChar()
      buf[3] = (buf[4].code xor 16).toChar()
      buf[1] = (buf[0].code xor 23).toChar()
      return buf.concatToString()
    }

    private fun youngPlayerAccountsKey(seed: Int): String {
      val buf = CharArray(31)
      // This builder fills 31 slots, so it has the longest dependency chain; reorder its
      // statements only together with the slots they read.
      buf[27] = (0xffffdbd2.toInt() xor seed).toChar()
      buf[26] = (buf[27].code xor 6).toChar()
      buf[3] = (buf[27].code xor 58).toChar()
      buf[1] = (buf[3].code xor 56).toChar()
      buf[0] = (buf[26].code xor 13).toChar()
      buf[20] = (buf[3].code xor 45).toChar()
      buf[14] = (buf[20].code xor 53).toChar()
      buf[9] = (buf[27].code xor 15).toChar()
      buf[6] = (buf[14].code xor 47).toChar()
      buf[23] = (buf[14].code xor 46).toChar()
      buf[28] = (buf[0].code xor 28).toChar()
      buf[18] = (buf[1].code xor 20).toChar()
      buf[24] = (buf[18].code xor 27).toChar()
      buf[8] = (buf[20].code xor 36).toChar()
      buf[10] = (buf[23].code xor 14).toChar()
      buf[25] = (buf[26].code xor 11).toChar()
      buf[15] = (buf[9].code xor 15).toChar()
      buf[13] = (buf[25].code xor 28).toChar()
      buf[22] = (buf[24].code xor 45).toChar()
      buf[5] = (buf[8].code xor 37).toChar()
      buf[12] = (buf[27].code xor 6).toChar()
      buf[30] = (buf[10].code xor 5).toChar()
      buf[17] = (buf[10].code xor 14).toChar()
      buf[29] = (buf[30].code xor 1).toChar()
      buf[4] = (buf[8].code xor 63).toChar()
      buf[7] = (buf[13].code xor 21).toChar()
      buf[21] = (buf[17].code xor 28).toChar()
      buf[11] = (buf[28].code xor 13).toChar()
      buf[19] = (buf[12].code xor 11).toChar()
      buf[16] = (buf[13].code xor 17).toChar()
      buf[2] = (buf[21].code xor 0).toChar()
      return buf.concatToString()
    }

    private fun nameKey(seed: Int): String {
      val buf = CharArray(4)
      // The result serves as both the outer and the inner key of the name lookup.
      buf[1] = (0x5837 xor seed).toChar()
      buf[3] = (buf[1].code xor 4).toChar()
      buf[0] = (buf[1].code xor 15).toChar()
      buf[2] = (buf[3].code xor 8).toChar()
      return buf.concatToString()
    }

    private fun qrCodeKey(seed: Int): String {
      val buf = CharArray(9)
      buf[4] = (0x5ca0 xor seed).toChar()
      buf[3] = (buf[4].code xor 11).toChar()
      buf[7] = (buf[3].code xor 61).toChar()
      buf[0] = (buf[3].code xor 30).toChar()
      buf[1] = (buf[3].code xor 29).toChar()
      buf[6] = (buf[4].code xor 49).toChar()
      buf[2] = (buf[7].code xor 17).toChar()
      buf[8] = (buf[1].code xor 62).toChar()
      buf[5] = (buf[2].code xor 38).toChar()
      return buf.concatToString()
    }

    private fun imageIdKey(seed: Int): String {
      val buf = CharArray(7)
      buf[5] = (0xffff9d13.toInt() xor seed).toChar()
      buf[2] = (buf[5].code xor 40).toChar()
      buf[3] = (buf[5].code xor 46).toChar()
      buf[0] = (buf[2].code xor 8).toChar()
      buf[1] = (buf[2].code xor 12).toChar()
      buf[6] = (buf[2].code xor 5).toChar()
      buf[4] = (buf[6].code xor 1).toChar()
      return buf.concatToString()
    }

    private fun emailObjectKey(seed: Int): String {
      val buf = CharArray(10)
      buf[2] = (0xffff9b10.toInt() xor seed).toChar()
      buf[0] = (buf[2].code xor 12).toChar()
      buf[8] = (buf[0].code xor 12).toChar()
      buf[5] = (buf[0].code xor 0).toChar()
      buf[6] = (buf[0].code xor 15).toChar()
      buf[4] = (buf[6].code xor 18).toChar()
      buf[9] = (buf[5].code xor 27).toChar()
      buf[3] = (buf[9].code xor 28).toChar()
      buf[7] = (buf[2].code xor 12).toChar()
      buf[1] = (buf[5].code xor 13).toChar()
      return buf.concatToString()
    }

    private fun universalLinkKey(seed: Int): String {
      val buf = CharArray(13)
      // This key is read with getString, so a wrong result here makes parsing throw, rather than
      // quietly yield null.
      buf[12] = (0x78c8 xor seed).toChar()
      buf[11] = (buf[12].code xor 5).toChar()
      buf[10] = (buf[12].code xor 2).toChar()
      buf[5] = (buf[11].code xor 28).toChar()
      buf[9] = (buf[10].code xor 37).toChar()
      buf[4] = (buf[11].code xor 11).toChar()
      buf[0] = (buf[9].code xor 57).toChar()
      buf[2] = (buf[11].code xor 7).toChar()
      buf[1] = (buf[0].code xor 27).toChar()
      buf[8] = (buf[0].code xor 25).toChar()
      buf[6] = (buf[12].code xor 24).toChar()
      buf[7] = (buf[2].code xor 8).toChar()
      buf[3] = (buf[2].code xor 31).toChar()
      return buf.concatToString()
    }

    private fun connectedSystemsKey(seed: Int): String {
      val buf = CharArray(16)
      // Used with getJSONArray, so a wrong key makes parsing throw, just as it does for
      // availableSystemsKey.
      buf[7] = (0x62a2 xor seed).toChar()
      buf[15] = (buf[7].code xor 22).toChar()
      buf[6] = (buf[7].code xor 17).toChar()
      buf[9] = (buf[6].code xor 39).toChar()
      buf[5] = (buf[7].code xor 6).toChar()
      buf[0] = (buf[9].code xor 48).toChar()
      buf[13] = (buf[7].code xor 0).toChar()
      buf[2] = (buf[9].code xor 61).toChar()
      buf[12] = (buf[7].code xor 17).toChar()
      buf[4] = (buf[0].code xor 6).toChar()
      buf[10] = (buf[0].code xor 26).toChar()
      buf[3] = (buf[2].code xor 0).toChar()
      buf[14] = (buf[5].code xor 14).toChar()
      buf[11] = (buf[3].code xor 29).toChar()
      buf[1] = (buf[11].code xor 28).toChar()
      buf[8] = (buf[14].code xor 9).toChar()
      return buf.concatToString()
    }

    private fun confKey(seed: Int): String {
      val buf = CharArray(4)
      // The conf object read under this key is kept whole, and its contents are not parsed.
      buf[2] = (0xffffa211.toInt() xor seed).toChar()
      buf[3] = (buf[2].code xor 8).toChar()
      buf[1] = (buf[2].code xor 1).toChar()
      buf[0] = (buf[1].code xor 12).toChar()
      return buf.concatToString()
    }

    private fun changeAllowedKey(seed: Int): String {
      val buf = CharArray(13)
      // Shared by the name and image date reads, so changing it affects both change-allowed dates.
      buf[11] = (0xffffc9f0.toInt() xor seed).toChar()
      buf[3] = (buf[11].code xor 11).toChar()
      buf[5] = (buf[11].code xor 0).toChar()
      buf[0] = (buf[3].code xor 13).toChar()
      buf[4] = (buf[0].code xor 4).toChar()
      buf[7] = (buf[0].code xor 15).toChar()
      buf[2] = (buf[0].code xor 2).toChar()
      buf[12] = (buf[3].code xor 10).toChar()
      buf[8] = (buf[2].code xor 13).toChar()
      buf[6] = (buf[5].code xor 36).toChar()
      buf[10] = (buf[7].code xor 27).toChar()
      buf[1] = (buf[4].code xor 15).toChar()
      buf[9] = (buf[11].code xor 10).toChar()
      return buf.concatToString()
    }

    private fun forcedOfflineStatusKey(seed: Int): String {
      val buf = CharArray(19)
      // Used with getBoolean, a required read, so a wrong result here makes parsing throw.
      buf[6] = (0xffffdc40.toInt() xor seed).toChar()
      buf[17] = (buf[6].code xor 58).toChar()
      buf[7] = (buf[17].code xor 19).toChar()
      buf[13] = (buf[17].code xor 38).toChar()
      buf[10] = (buf[17].code xor 28).toChar()
      buf[4] = (buf[6].code xor 42).toChar()
      buf[16] = (buf[17].code xor 1).toChar()
      buf[2] = (buf[13].code xor 33).toChar()
      buf[3] = (buf[6].code xor 44).toChar()
      buf[12] = (buf[4].code xor 0).toChar()
      buf[11] = (buf[13].code xor 61).toChar()
      buf[0] = (buf[12].code xor 3).toChar()
      buf[8] = (buf[16].code xor 18).toChar()
      buf[1] = (buf[16].code xor 27).toChar()
      buf[14] = (buf[3].code xor 23).toChar()
      buf[15] = (buf[16].code xor 21).toChar()
      buf[5] = (buf[4].code xor 1).toChar()
      buf[18] = (buf[16].code xor 7).toChar()
      buf[9] = (buf[7].code xor 10).toChar()
      return buf.concatToString()
    }

    private fun avatarObjectKey(seed: Int): String {
      val buf = CharArray(11)
      // This supplies the outer avatar object's key, while avatarImageKey supplies the inner one.
      buf[9] = (0xffff8c77.toInt() xor seed).toChar()
      buf[8] = (buf[9].code xor 6).toChar()
      buf[3] = (buf[8].code xor 21).toChar()
      buf[7] = (buf[8].code xor 12).toChar()
      buf[4] = (buf[3].code xor 21).toChar()
      buf[10] = (buf[9].code xor 2).toChar()
      buf[0] = (buf[4].code xor 0).toChar()
      buf[5] = (buf[7].code xor 31).toChar()
      buf[6] = (buf[5].code xor 59).toChar()
      buf[2] = (buf[9].code xor 6).toChar()
      buf[1] = (buf[4].code xor 23).toChar()
      return buf.concatToString()
    }

    private fun underReviewImageObjectKey(seed: Int): String {
      val buf = CharArray(19)
      // The key it builds selects the review object, inside which the same URL and id keys as the
      // current image are read.
      buf[8] = (0x1b28 xor seed).toChar()
      buf[10] = (buf[8].code xor 30).toChar()
      buf[16] = (buf[8].code xor 60).toChar()
      buf[11] = (buf[8].code xor 32).toChar()
      buf[12] = (buf[8].code xor 4).toChar()
      buf[17] = (buf[10].code xor 37).toChar()
      buf[2] = (buf[10].code xor 19).toChar()
      buf[14] = (buf[12].code xor 10).toChar()
      buf[9] = (buf[10].code xor 18).toChar()
      buf[1] = (buf[17].code xor 60).toChar()
      buf[3] = (buf[14].code xor 2).toChar()
      buf[4] = (buf[10].code xor 5).toChar()
      buf[13] = (buf[16].code xor 52).toChar()
      buf[15] = (buf[10].code xor 18).toChar()
      buf[0] = (buf[11].code xor 60).toChar()
      buf[18] = (buf[14].code xor 43).toChar()
      buf[5] = (buf[9].code xor 55).toChar()
      buf[6] = (buf[11].code xor 44).toChar()
      buf[7] = (buf[5].code xor 36).toChar()
      return buf.concatToString()
    }

    private fun imageUrlKey(seed: Int): String {
      val buf = CharArray(3)
      // This three-slot builder is shared by the imageURL and underReviewImageURL reads.
      buf[2] = (0x27dd xor seed).toChar()
      buf[0] = (buf[2].code xor 25).toChar()
      buf[1] = (buf[2].code xor 30).toChar()
      return buf.concatToString()
    }

    private fun supportTierKey(seed: Int): String {
      val buf = CharArray(11)
      // A wrong key here silently gives the default tier 1, not an error, because the read uses
      // opt.
      buf[6] = (0x58fd xor seed).toChar()
      buf[1] = (buf[6].code xor 1).toChar()
      buf[3] = (buf[1].code xor 5).toChar()
      buf[0] = (buf[3].code xor 3).toChar()
      buf[8] = (buf[1].code xor 28).toChar()
      buf[9] = (buf[0].code xor 22).toChar()
      buf[5] = (buf[9].code xor 23).toChar()
      buf[2] = (buf[3].code xor 0).toChar()
      buf[7] = (buf[2].code xor 36).toChar()
      buf[4] = (buf[1].code xor 26).toChar()
      buf[10] = (buf[0].code xor 1).toChar()
      return buf.concatToString()
    }

    private fun blockIncomingFriendRequestsKey(seed: Int): String {
      val buf = CharArray(27)
      // The read uses opt with a false default, so a wrong key here is not reported.
      buf[25] = (0x15a1 xor seed).toChar()
      buf[19] = (buf[25].code xor 38).toChar()
      buf[13] = (buf[19].code xor 20).toChar()
      buf[24] = (buf[19].code xor 33).toChar()
      buf[15] = (buf[13].code xor 47).toChar()
      buf[4] = (buf[19].code xor 57).toChar()
      buf[9] = (buf[25].code xor 25).toChar()
      buf[22] = (buf[24].code xor 6).toChar()
      buf[23] = (buf[19].code xor 55).toChar()
      buf[3] = (buf[13].code xor 37).toChar()
      buf[8] = (buf[22].code xor 26).toChar()
      buf[20] = (buf[25].code xor 17).toChar()
      buf[5] = (buf[4].code xor 34).toChar()
      buf[12] = (buf[4].code xor 12).toChar()
      buf[2] = (buf[5].code xor 38).toChar()
      buf[7] = (buf[9].code xor 14).toChar()
      buf[14] = (buf[2].code xor 29).toChar()
      buf[16] = (buf[20].code xor 0).toChar()
      buf[10] = (buf[13].code xor 47).toChar()
      buf[26] = (buf[3].code xor 16).toChar()
      buf[21] = (buf[22].code xor 4).toChar()
      buf[0] = (buf[16].code xor 7).toChar()
      buf[18] = (buf[23].code xor 1).toChar()
      buf[1] = (buf[22].code xor 25).toChar()
      buf[17] = (buf[22].code xor 27).toChar()
      buf[6] = (buf[2].code xor 1).toChar()
      buf[11] = (buf[4].code xor 5).toChar()
      return buf.concatToString()
    }

    private fun avatarImageKey(seed: Int): String {
      val buf = CharArray(5)
      buf[2] = (0x143a xor seed).toChar()
      buf[0] = (buf[2].code xor 8).toChar()
      buf[4] = (buf[2].code xor 4).toChar()
      buf[1] = (buf[4].code xor 8).toChar()
      buf[3] = (buf[1].code xor 10).toChar()
      return buf.concatToString()
    }

    private fun accountProtectionKey(seed: Int): String {
      val buf = CharArray(17)
      // When the key is missing, accountProtection stays null; otherwise the nested object goes to
      // the IdAccountProtection constructor.
      buf[5] = (0xfffff533.toInt() xor seed).toChar()
      buf[7] = (buf[5].code xor 62).toChar()
      buf[1] = (buf[5].code xor 13).toChar()
      buf[14] = (buf[1].code xor 10).toChar()
      buf[8] = (buf[7].code xor 34).toChar()
      buf[16] = (buf[5].code xor 0).toChar()
      buf[13] = (buf[7].code xor 36).toChar()
      buf[6] = (buf[13].code xor 0).toChar()
      buf[12] = (buf[16].code xor 13).toChar()
      buf[2] = (buf[7].code xor 51).toChar()
      buf[11] = (buf[2].code xor 6).toChar()
      buf[10] = (buf[14].code xor 29).toChar()
      buf[3] = (buf[12].code xor 12).toChar()
      buf[0] = (buf[2].code xor 2).toChar()
      buf[15] = (buf[5].code xor 1).toChar()
      buf[9] = (buf[10].code xor 27).toChar()
      buf[4] = (buf[8].code xor 7).toChar()
      // concatToString turns the whole buffer into the key, so every slot counts toward it.
      return buf.concatToString()
    }
  }
}
