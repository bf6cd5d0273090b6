/*
 * Holds an account-deactivation email together with an optional state and authentication token,
 * and converts it to and from a Parcel and a JSONObject. Writing to a Parcel and reading from one
 * must use the same field order, and the Parcel constructor throws IllegalStateException when the
 * email comes back null. The JSON constructor reads the same looked-up keys that toJSONObject
 * writes. It needs the email key and treats a missing or null state or token as null.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import app.config.ToStringFormatter
import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup

/**
 * Only email is non-null, and the other two default to null. Equality, hashCode and copy cover all
 * three fields.
 */
data class IdDeactivateAccountProtectionDetails(public val email: String, public val emailState: String? = null, public val emailAuthenticationToken: String? = null) : Parcelable {

   /**
    * Fields are read in the same order writeToParcel writes them (email, emailState, token).
    * Changing either side alone shifts every later field. The emailState and token may come back null here.
    */
   public constructor(parcel: Parcel) : this(readEmail(parcel), parcel.readString(), parcel.readString())

   /**
    * Throws JSONException when the email key is absent, because jsonEmail uses getString. The
    * state and token only become null in that case.
    */
   @Throws(JSONException::class)
   public constructor(json: JSONObject) : this(jsonEmail(json), jsonEmailState(json), jsonEmailAuthenticationToken(json))

   /**
    * org.json drops a key when put is given a null value, so a null emailState or token is left
    * out. The JSON constructor reads such an absent key back as null, so the round trip keeps both
    * values.
    */
   public fun toJSONObject(): JSONObject {
      val obj: JSONObject = JSONObject()
      obj.put(StringLookup.lookup(3514), email)
      obj.put(StringLookup.lookup(3515), emailState)
      obj.put(StringLookup.lookup(3516), emailAuthenticationToken)
      return obj
   }

   public override fun toString(): String {
      // Adds email and emailState after looked-up labels, then passes the builder, the token and a
      // closing parenthesis to ToStringFormatter to finish the text.
      return ToStringFormatter.format(StringBuilder(StringLookup.lookup(3517)).append(email).append(StringLookup.lookup(3518)).append(emailState).append(StringLookup.lookup(3519)), emailAuthenticationToken, '\u0029')
   }

   override fun describeContents(): Int {
      // No field holds a file descriptor, so no content flags are reported.
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // This order (email, emailState, token) must match the Parcel constructor. writeString
      // accepts the null state or token.
      out.writeString(email)
      out.writeString(emailState)
      out.writeString(emailAuthenticationToken)
   }

   /**
    * Naming the companion CREATOR makes it the Parcelable.Creator that Android looks up when it
    * unparcels this class.
    */
   companion object CREATOR : Parcelable.Creator<IdDeactivateAccountProtectionDetails> {
      private fun readEmail(parcel: Parcel): String {
         val email: String? = parcel.readString()
         // A null email would break the non-null email property, so reading stops with an
         // exception instead of building the object.
         if (email == null) {
            // message is assembled at run time from an encoded char table
            val chars = CharArray(20)
            chars[13] = (0x1b1d xor 0x1b7f).toChar()
            chars[5] = (chars[13].code xor 0x42).toChar()
            chars[17] = (chars[13].code xor 0x17).toChar()
            chars[6] = (chars[17].code xor 0x16).toChar()
            chars[15] = (chars[5].code xor 0).toChar()
            chars[12] = (chars[13].code xor 0x42).toChar()
            chars[4] = (chars[13].code xor 0xe).toChar()
            chars[0] = (chars[5].code xor 0x65).toChar()
            chars[16] = (chars[0].code xor 0x2b).toChar()
            chars[19] = (chars[16].code xor 2).toChar()
            chars[7] = (chars[17].code xor 0x14).toChar()
            chars[1] = (chars[19].code xor 1).toChar()
            chars[10] = (chars[13].code xor 0xd).toChar()
            chars[8] = (chars[5].code xor 0x4e).toChar()
            chars[11] = (chars[19].code xor 0x18).toChar()
            chars[9] = (chars[5].code xor 0x4e).toChar()
            chars[18] = (chars[8].code xor 2).toChar()
            chars[3] = (chars[11].code xor 0x1d).toChar()
            chars[2] = (chars[7].code xor 0).toChar()
            chars[14] = (chars[10].code xor 0xa).toChar()
            val message: String = String(chars).intern()
            throw IllegalStateException(message)
         } else {
            return email
         }
      }

      /**
       * Reads emailState the same way readEmail reads email and throws IllegalStateException on
       * null, even though the property itself is nullable.
       */
      private fun readEmailState(parcel: Parcel): String {
         val emailState: String? = parcel.readString()
         if (emailState == null) {
            // message is assembled at run time from an encoded char table
            val chars = CharArray(26)
            chars[24] = (0xffffedd2 xor 0xffffedbe).toInt().toChar()
            chars[14] = (chars[24].code xor 2).toChar()
            chars[6] = (chars[14].code xor 0x1d).toChar()
            chars[21] = (chars[24].code xor 0x4c).toChar()
            chars[4] = (chars[24].code xor 0).toChar()
            chars[7] = (chars[4].code xor 0x18).toChar()
            chars[8] = (chars[24].code xor 0xd).toChar()
            chars[16] = (chars[6].code xor 0x1c).toChar()
            chars[1] = (chars[7].code xor 0x19).toChar()
            chars[2] = (chars[7].code xor 0x15).toChar()
            chars[20] = (chars[7].code xor 0x11).toChar()
            chars[3] = (chars[14].code xor 7).toChar()
            chars[17] = (chars[20].code xor 0x11).toChar()
            chars[9] = (chars[16].code xor 0x1b).toChar()
            chars[15] = (chars[2].code xor 0xf).toChar()
            chars[0] = (chars[20].code xor 0x20).toChar()
            chars[25] = (chars[15].code xor 2).toChar()
            chars[12] = (chars[25].code xor 0xf).toChar()
            chars[11] = (chars[14].code xor 0x4e).toChar()
            chars[22] = (chars[2].code xor 0xf).toChar()
            chars[18] = (chars[1].code xor 0x4d).toChar()
            chars[19] = (chars[22].code xor 0xc).toChar()
            chars[10] = (chars[1].code xor 8).toChar()
            chars[13] = (chars[18].code xor 0x41).toChar()
            chars[23] = (chars[15].code xor 0x1b).toChar()
            chars[5] = (chars[8].code xor 0x41).toChar()
            val message: String = String(chars).intern()
            throw IllegalStateException(message)
         } else {
            return emailState
         }
      }

      private fun jsonEmail(json: JSONObject): String {
         // the key toJSONObject writes
         val key: String = StringLookup.lookup(3514)
         // getString throws JSONException when the key is missing, so an object without an email
         // cannot be built from JSON.
         return json.getString(key)
      }

      private fun jsonEmailState(json: JSONObject): String? {
         // the key toJSONObject writes
         val key: String = StringLookup.lookup(3515)
         // isNull is true both for a missing key and for JSONObject.NULL, so both cases give null
         // and never reach getString.
         return if (json.isNull(key)) null else json.getString(key)
      }

      private fun jsonEmailAuthenticationToken(json: JSONObject): String? {
         // the key toJSONObject writes
         val key: String = StringLookup.lookup(3516)
         // opt returns null for a missing key instead of throwing.
         var value: Any? = json.opt(key)
         if (value == null || value == JSONObject.NULL) {
            value = null
         }

         // Any value that is not a String gives null. For example, a token stored as the number 42
         // comes back null, while a String token is returned unchanged.
         return if (value != null && value is String) value else null
      }

      override fun createFromParcel(parcel: Parcel): IdDeactivateAccountProtectionDetails {
         // Delegates to the Parcel constructor, which reads the three fields in write order.
         return IdDeactivateAccountProtectionDetails(parcel)
      }

      override fun newArray(size: Int): Array<IdDeactivateAccountProtectionDetails?> {
         // Returns an array of the requested size filled with nulls, as the Creator contract
         // expects.
         return arrayOfNulls(size)
      }
   }
}
