package com.sellerex.id.model

import app.nativebridge.StringLookup
import android.os.Parcel
import app.proto.account.IdCase
import com.sellerex.id.util.HashTagCodeGenerator
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator
import org.json.JSONException
import org.json.JSONObject

/**
 * Another player's account as the social servers name it: by Supercell ID, or by an account of
 * one game (an app account) for players without one.
 */
sealed class IdSocialAccount : KParcelable {
    open val scid: AccountId?
        get() = null

    open val appAccount: IdAppAccount?
        get() = null

    /** The player tag shown for an account without a name: of the Supercell ID or the game account. */
    val tag: String
        get() = scid?.tag ?: appAccount?.account?.let { HashTagCodeGenerator.toCode(it) ?: it } ?: ""

    data class Scid(override val scid: AccountId) : IdSocialAccount() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scid.scid)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator { Scid(AccountId(it.readString()!!)) }
        }
    }

    data class AppAccount(override val appAccount: IdAppAccount) : IdSocialAccount() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(appAccount, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator {
                AppAccount(it.readParcelable<IdAppAccount>(IdAppAccount::class.java.classLoader)!!)
            }
        }
    }

    companion object {
        /**
         * Reads the keys IdProfile.toJSONObject writes: the Supercell ID, else the app and its
         * account. Throws JSONException when neither is there.
         */
        fun parse(json: JSONObject): IdSocialAccount {
            val scid = json.opt(StringLookup.get(7170)) as? String
            if (!scid.isNullOrEmpty()) return Scid(AccountId(scid))
            val app = json.opt(StringLookup.get(7171)) as? String
            val account = json.opt(StringLookup.get(7172)) as? String
            if (!app.isNullOrEmpty() && !account.isNullOrEmpty()) return AppAccount(IdAppAccount(account, IdApp.parse(app)))
            throw JSONException(StringLookup.get(7170))
        }

        /** The account of a websocket message, or null when it names none. */
        fun parse(account: com.sellerex.websocket.proxy.protocol.common.IdSocialAccount): IdSocialAccount? =
            when (account.idCase) {
                IdCase.ACCOUNT -> account.account.account.takeIf { it.isNotEmpty() }?.let { Scid(AccountId(it)) }
                IdCase.APP_ACCOUNT -> account.appAccount.let { IdAppAccount(it.account, IdApp.parse(it.app)) }.let(::AppAccount)
                else -> null
            }
    }
}
