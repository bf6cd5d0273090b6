/*
 * Hosts the token login flow and holds its shared state: the email, the token, the bound flag and
 * the connected system that its page fragments read. On first creation it copies these values from
 * the back stack entry and sends one token validation request. The response handler or the error
 * action then drives the flow from there. `dataChanged` lets the pages watch this state and redraw
 * themselves. The back stack entry is parcelable, so the email, token and bound flag survive being
 * saved and restored.
 */
package com.sellerex.id.ui.tokenlogin

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.callbacks.DeactivateFlowAction
import app.nativebridge.StringLookup
import app.tokenlogin.TokenLoginConfirmPageProvider
import app.tokenlogin.TokenLoginGameConnectedPageProvider
import app.tokenlogin.TokenLoginResponseHandler

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NotLoggedInHeadFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.subscribeUiWith

import java.util.Observable

internal class TokenLoginFlowFragment : FlowFragment() {
    companion object {
        private val VALIDATE_SENT: String? = null

        init {
            StringLookup.injectStrings(TokenLoginFlowFragment::class.java, 171)
        }
    }

    /**
     * State read by the pages. It is filled from the back stack entry in `onCreate`, and `system`
     * is set by code outside this class.
     */
    var email: String? = null
    var scidToken: String? = null
    var bound: Boolean = false

    var system: IdConnectedSystem? = null

    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            TokenLoginConfirmPageProvider,
            TokenLoginGameConnectedPageProvider
    )

    // Marks itself as changed so that every notification reaches the observers.
    val dataChanged: Observable = object : Observable() {
        override fun notifyObservers(arg: Any?) {
            setChanged()
            super.notifyObservers(arg)
        }
    }

    /**
     * Kept in the saved instance state so that recreating the fragment does not send the
     * validation request again.
     */
    private var validateSent: Boolean = false

    /**
     * The back stack record that recreates this flow with a head fragment. Its three fields are
     * written and read as a parcel in the same order: email, token, then bound as an int.
     */
    data class BackStackEntry(val email: String?, val scidToken: String, val bound: Boolean) : FlowFragment.BackStackEntry(), KParcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel) = BackStackEntry(parcel)

                override fun newArray(size: Int) = arrayOfNulls<BackStackEntry>(size)
            }
        }

        /**
         * Reads the fields in the order `writeToParcel` writes them. A null token becomes an empty
         * string because `scidToken` is not nullable here.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString() ?: "", parcel.readInt() != 0)

        override val slideOnEnter = false

        override fun headFragmentClass(activity: MainActivity) =
                NotLoggedInHeadFragment::class.java

        override fun shouldHeadShowIconRain(activity: MainActivity) =
                true

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            return Fragment.instantiate(activity, headFragmentClass(activity).name) as BaseFragment
        }

        override val bodyFragmentClass: Class<out BaseFragment> = TokenLoginFlowFragment::class.java

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(email)
            dest.writeString(scidToken)
            dest.writeInt(if (bound) 1 else 0)
        }
    }

    /**
     * Reads the flag before the back stack entry. A restored fragment that already sent validation
     * therefore skips the request, even though it copies the entry's fields again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validateSent = savedInstanceState?.getBoolean(StringLookup.lookup(7293)) ?: false

        backStackEntry<BackStackEntry>(this)?.let {
            email = it.email
            scidToken = it.scidToken
            bound = it.bound
        }

        // The token is copied into a local value so the null check can smart-cast it. Without a
        // token, no validation is sent.
        val token = scidToken
        if (!validateSent && token != null) {
            // The flag is set before subscribing, so if `onCreate` runs again the request is not
            // repeated.
            validateSent = true
            SupercellId.sharedServices.ingameAccountApi.tokenLoginValidate(token)
                    .subscribeUiWith(this,
                            TokenLoginResponseHandler.flowResponseHandler,
                            DeactivateFlowAction.TOKEN_LOGIN_ERROR)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(StringLookup.lookup(7293), validateSent)
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows the error popup, and when the popup closes the flow goes back through the main
     * activity.
     */
    fun showError(e: Exception) {
        getMainActivity()?.showErrorMessagePopup(e) {
            backAction()
        }
    }

    private fun backAction() {
        getMainActivity()?.backAction()
    }
}
