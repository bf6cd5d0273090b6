/*
 * Pairs an account string with its IdApp and moves it between a combined string, JSON and Parcels.
 * The string parser splits at the first lookup separator into an app part and an account part,
 * then passes the app part to IdApp.parse. The JSON parser reads both parts from two lookup keys.
 * writeToParcel puts the account first and the nested IdApp second.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable
import org.json.JSONObject

data class IdAppAccount(val account: String,
                        val app: IdApp) : KParcelable {

    /**
     * Puts the account after IdApp.app and a colon; for example, app text X with account 42 gives
     * X:42.
     */
    val appAndAppAccount: String
        get() = "${app.app}:$account"

    override fun toString(): String {
        val sb = StringBuilder(StringLookup.a(5460))
        sb.append(account).append(StringLookup.a(5461))
        sb.append(app).append(')')
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account)
        // The nested IdApp is written as a Parcelable, so createFromParcel must pass IdApp's class
        // loader to read it back.
        dest.writeParcelable(app, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdAppAccount> {
            override fun createFromParcel(parcel: Parcel): IdAppAccount {
                return IdAppAccount(
                        parcel.readString()!!,
                        parcel.readParcelable<IdApp>(IdApp::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<IdAppAccount?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(string: String): IdAppAccount {
            // limit = 2 lets the account contain the separator. A string without it makes parts[1]
            // throw, and nothing here catches that.
            val parts = string.split(StringLookup.a(1187), limit = 2)
            val appPart = parts[0]
            val accountPart = parts[1]
            return IdAppAccount(
                    accountPart,
                    IdApp.parse(appPart))
        }

        fun parse(json: JSONObject): IdAppAccount {
            // getString throws JSONException if either key is missing, and IdApp.parse throws if
            // the app text lacks its own separator.
            val account = json.getString(StringLookup.a(1189))
            val appPart = json.getString(StringLookup.a(1190))
            return IdAppAccount(
                    account,
                    IdApp.parse(appPart))
        }
    }
}
