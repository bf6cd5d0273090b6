/*
 * Encodes a closed set of presentation choices as Parcelable variants so the choice can travel
 * inside an Intent or Bundle. Variants with no data are singleton objects that write nothing, and
 * their CREATOR hands back the same instance, so identity checks and when-branches still match
 * after unparceling. Chat, InviteToPlay and PublicProfile carry fields, which writeToParcel and
 * their CREATOR handle in the same fixed order. Login, AddFriends, FriendRequests and
 * ProfileSelector each also hold a forcedView string that is built when the object is first
 * initialized.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.KParcelable

/**
 * Sealed, so a when over it is exhaustive across the variants below; each subclass supplies its
 * own writeToParcel and a static CREATOR.
 */
internal sealed class PresentationInfo : KParcelable {

    object Login : PresentationInfo() {
        /**
         * Built once, on first access to Login. The 5-slot array is filled from one seed by XOR
         * with fixed constants, and each slot is derived from a slot already filled, so the order
         * of the assignments matters. Interning makes equal strings share one instance.
         */
        val forcedView: String = CharArray(5).let { cs ->
            cs[3] = (0x7ce xor 0x7a7).toChar()
            cs[1] = (cs[3].code xor 6).toChar()
            cs[2] = (cs[3].code xor 0xe).toChar()
            cs[0] = (cs[2].code xor 0xb).toChar()
            cs[4] = (cs[0].code xor 2).toChar()
            String(cs).intern()
        }

        /**
         * Nothing is written because the singleton has no state, and CREATOR below reads nothing
         * back, so the two stay in step.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Login> = object : Parcelable.Creator<Login> {
            // Returns the existing singleton instead of building a new one, so unparceled values
            // are identical to Login.
            override fun createFromParcel(parcel: Parcel): Login {
                return Login
            }

            override fun newArray(size: Int): Array<Login?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same stateless pattern as Login, without a forcedView.
     */
    object IngameFriends : PresentationInfo() {

        @JvmField
        val CREATOR: Parcelable.Creator<IngameFriends> = object : Parcelable.Creator<IngameFriends> {
            override fun createFromParcel(parcel: Parcel): IngameFriends {
                return IngameFriends
            }

            override fun newArray(size: Int): Array<IngameFriends?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }

    object AddFriends : PresentationInfo() {

        /**
         * Same XOR chain as Login's forcedView, over 11 slots: slot 6 is the seed and every other
         * slot derives from a slot set earlier.
         */
        val forcedView: String = CharArray(11).let { cs ->
            cs[6] = (0x3568 xor 0x3501).toChar()
            cs[5] = (cs[6].code xor 0x1b).toChar()
            cs[10] = (cs[6].code xor 0x1a).toChar()
            cs[3] = (cs[5].code xor 0x5f).toChar()
            cs[7] = (cs[5].code xor 0x17).toChar()
            cs[8] = (cs[6].code xor 7).toChar()
            cs[1] = (cs[3].code xor 0x49).toChar()
            cs[4] = (cs[1].code xor 2).toChar()
            cs[2] = (cs[5].code xor 0x16).toChar()
            cs[9] = (cs[10].code xor 0x17).toChar()
            cs[0] = (cs[7].code xor 4).toChar()
            String(cs).intern()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddFriends> = object : Parcelable.Creator<AddFriends> {
            override fun createFromParcel(parcel: Parcel): AddFriends {
                return AddFriends
            }

            override fun newArray(size: Int): Array<AddFriends?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }

    object FriendRequests : PresentationInfo() {

        /**
         * A 15-slot version of the same chain, seeded in slot 6. The seed operands are Long
         * literals, so the XOR result is narrowed with toInt() before toChar(). The xor 0 step
         * simply copies slot 3 into slot 8.
         */
        val forcedView: String = CharArray(15).let { cs ->
            cs[6] = (0xffffb80f xor 0xffffb822).toInt().toChar()
            cs[9] = (cs[6].code xor 0x5c).toChar()
            cs[14] = (cs[6].code xor 0x5e).toChar()
            cs[12] = (cs[6].code xor 0x5e).toChar()
            cs[4] = (cs[12].code xor 0x1d).toChar()
            cs[1] = (cs[4].code xor 0x1c).toChar()
            cs[11] = (cs[1].code xor 0x17).toChar()
            cs[10] = (cs[11].code xor 0x10).toChar()
            cs[7] = (cs[10].code xor 7).toChar()
            cs[5] = (cs[7].code xor 0x16).toChar()
            cs[3] = (cs[9].code xor 0x14).toChar()
            cs[8] = (cs[3].code xor 0).toChar()
            cs[2] = (cs[10].code xor 0x1c).toChar()
            cs[0] = (cs[11].code xor 3).toChar()
            cs[13] = (cs[3].code xor 0x11).toChar()
            String(cs).intern()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FriendRequests> = object : Parcelable.Creator<FriendRequests> {
            override fun createFromParcel(parcel: Parcel): FriendRequests {
                return FriendRequests
            }

            override fun newArray(size: Int): Array<FriendRequests?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }

    /**
     * A data class, so two Chat values with the same feedId are equal; feedId is its only state
     * and is parceled as a single string.
     */
    data class Chat(val feedId: String) : PresentationInfo() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(feedId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
                override fun createFromParcel(parcel: Parcel): Chat {
                    // The !! turns a null string read from the parcel into a NullPointerException
                    // rather than a Chat with a null id.
                    return Chat(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Chat?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Stateless like Login: nothing is written, and the CREATOR returns the singleton.
     */
    object Messages : PresentationInfo() {

        @JvmField
        val CREATOR: Parcelable.Creator<Messages> = object : Parcelable.Creator<Messages> {
            override fun createFromParcel(parcel: Parcel): Messages {
                return Messages
            }

            override fun newArray(size: Int): Array<Messages?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }

    /**
     * A plain class, so equality is by reference. type is written before payload and must be read
     * back in that order.
     */
    class InviteToPlay(val type: String, val payload: String) : PresentationInfo() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InviteToPlay> = object : Parcelable.Creator<InviteToPlay> {
                override fun createFromParcel(parcel: Parcel): InviteToPlay {
                    // Arguments are evaluated left to right, so the first readString fills type
                    // and the second fills payload, mirroring writeToParcel.
                    return InviteToPlay(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<InviteToPlay?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Every field except image may be null; image is non-null, so it needs a fallback when read.
     */
    class PublicProfile(
            val profileId: String?,
            val account: IdSocialAccount?,
            val name: String?,
            val image: ProfileImage,
            val sourceUrl: String?) : PresentationInfo() {
        /**
         * The field order here defines the parcel layout. The CREATOR reads the same five entries
         * in the same sequence, so reordering only one side would shift every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(profileId)
            out.writeParcelable(account, flags)
            out.writeString(name)
            out.writeParcelable(image, flags)
            out.writeString(sourceUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PublicProfile> = object : Parcelable.Creator<PublicProfile> {
                override fun createFromParcel(parcel: Parcel): PublicProfile {
                    // Each nested Parcelable is read with its own class's loader so that its
                    // CREATOR can be resolved. If readParcelable returns null for image,
                    // ProfileImage.Empty is used so the non-null property still holds.
                    return PublicProfile(
                            profileId = parcel.readString(),
                            account = parcel.readParcelable(IdSocialAccount::class.java.classLoader),
                            name = parcel.readString(),
                            image = parcel.readParcelable<ProfileImage>(ProfileImage::class.java.classLoader)
                                    ?: ProfileImage.Empty,
                            sourceUrl = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PublicProfile?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Stateless like Login: nothing is written, and the CREATOR returns the singleton.
     */
    object Connect : PresentationInfo() {

        @JvmField
        val CREATOR: Parcelable.Creator<Connect> = object : Parcelable.Creator<Connect> {
            override fun createFromParcel(parcel: Parcel): Connect {
                return Connect
            }

            override fun newArray(size: Int): Array<Connect?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }

    object ProfileSelector : PresentationInfo() {
        /**
         * A 16-slot version of the chain, seeded in slot 2 from Long literals narrowed with
         * toInt(). The xor 0 step copies slot 1 into slot 15.
         */
        val forcedView: String = CharArray(16).let { cs ->
            cs[2] = (0xffffff5e xor 0xffffff31).toInt().toChar()
            cs[1] = (cs[2].code xor 0x1d).toChar()
            cs[6] = (cs[1].code xor 0x17).toChar()
            cs[5] = (cs[1].code xor 0x1e).toChar()
            cs[11] = (cs[2].code xor 0xa).toChar()
            cs[15] = (cs[1].code xor 0).toChar()
            cs[10] = (cs[15].code xor 0x1e).toChar()
            cs[7] = (cs[11].code xor 0x48).toChar()
            cs[9] = (cs[1].code xor 0x17).toChar()
            cs[0] = (cs[6].code xor 0x15).toChar()
            cs[3] = (cs[9].code xor 3).toChar()
            cs[14] = (cs[6].code xor 0xa).toChar()
            cs[4] = (cs[10].code xor 5).toChar()
            cs[12] = (cs[11].code xor 6).toChar()
            cs[8] = (cs[5].code xor 0x1f).toChar()
            cs[13] = (cs[11].code xor 0x11).toChar()
            String(cs).intern()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSelector> = object : Parcelable.Creator<ProfileSelector> {
            override fun createFromParcel(parcel: Parcel): ProfileSelector {
                return ProfileSelector
            }

            override fun newArray(size: Int): Array<ProfileSelector?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // do nothing
        }
    }
}
