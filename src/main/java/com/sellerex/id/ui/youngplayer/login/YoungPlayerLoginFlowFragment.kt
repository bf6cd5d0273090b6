/*
 * Hosts the pages of the young-player login flow and keeps the state they share: login details,
 * connected system, PIN, a bound flag and a lazily computed forced-login flag. Pages read and
 * write this state through their parent fragment. Login details come from the arguments, or from
 * saved state after recreation, and the saved state also restores the PIN and the bound flag. On
 * first creation with a non-empty email, the pager skips past the intro. BackStackEntry carries
 * the details and the forced-login flag as a Parcelable and puts the details into the body
 * fragment's arguments.
 */
package com.sellerex.id.ui.youngplayer.login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.AccountStateProvider
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.api.LazyObjectFactory
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.enableaccountprotection.RecoveryCodesPageFactory
import com.sellerex.id.util.KParcelable
import app.nativebridge.StringLookup

internal class YoungPlayerLoginFlowFragment : FlowFragment() {

    /**
     * Order matters: onActivityCreated selects pages by index, where 1 is the email page and 2 is
     * the PIN page.
     */
    override val fragments = arrayOf<() -> FlowPageFragment>(
        com.sellerex.id.ui.youngplayer.login.IntroPageFactory,
        com.sellerex.id.ui.youngplayer.login.EnterEmailPageFactory,
        com.sellerex.id.ui.enableaccountprotection.IntroPageFactory.youngPlayerPinPage,
        { LazyObjectFactory.youngPlayerFragment() as FlowPageFragment },
        RecoveryCodesPageFactory.gameConnectedPage
    )

    /**
     * Used until arguments or saved state supply details; pages replace it with copies rather than
     * mutating it.
     */
    var loginDetails: IdLoginDetails = IdLoginDetails(null, true, false)
    var system: IdConnectedSystem? = null
    var pin: String? = null
    var bound: Boolean = false

    /**
     * Computed once, on first access; it is not written to saved state, so it is computed again
     * after recreation.
     */
    val forcedLogin: Boolean by lazy { AccountStateProvider(this, 1)() as Boolean }

    data class BackStackEntry(
            val loginDetails: IdLoginDetails?,
            val forcedLogin: Boolean) : FlowFragment.BackStackEntry(), KParcelable {

        override val slideOnEnter: Boolean = false

        override val bodyFragmentClass: Class<out BaseFragment> = YoungPlayerLoginFlowFragment::class.java

        override fun newBodyFragment(activity: MainActivity): BaseFragment {
            return super.newBodyFragment(activity).apply {
                // Keeps any arguments the base class created and adds the details under the key
                // that onCreate and onActivityCreated read.
                arguments = arguments.let {
                    var result = it
                    if (result == null) {
                        result = Bundle()
                    }
                    result.putParcelable(StringLookup.get(5698), loginDetails)
                    result
                }
            }
        }

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            return FlowFragment.HeadFragment.newInstance(StringLookup.get(5700), StringLookup.get(5701), StringLookup.get(5702))
        }

        override fun shouldHeadShowIconRain(activity: MainActivity) = true

        /**
         * Reads the fields in the order writeToParcel writes them: details first, then the flag as
         * an int, where any non-zero value means true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(IdLoginDetails::class.java.classLoader),
                parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(loginDetails, flags)
            parcel.writeInt(if (forcedLogin) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel): BackStackEntry {
                    return BackStackEntry(parcel)
                }

                override fun newArray(size: Int): Array<BackStackEntry?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackStackEntry) return false
            return loginDetails == other.loginDetails && forcedLogin == other.forcedLogin
        }

        override fun hashCode(): Int {
            // Example: details hashing to 10 with forcedLogin true give 10*31+1 = 311; null
            // details with false give 0.
            return (loginDetails?.hashCode() ?: 0).times(31) + (if (forcedLogin) 1 else 0)
        }

        override fun toString(): String {
            return StringBuilder(StringLookup.get(5704)).append(loginDetails).append(StringLookup.get(5705)).append(forcedLogin).append(')').toString()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only on first creation; after recreation the pager keeps the page it restored.
        if (savedInstanceState != null) return
        val loginDetails = (arguments?.getParcelable<Parcelable>(StringLookup.get(5698))) as? IdLoginDetails

        val email = loginDetails?.email
        if (loginDetails != null && email?.isNotEmpty() == true) {
            // Example: a set email with loginRequestSent true opens at page 2, and with it false
            // at page 1; a null or empty email leaves the pager where it starts.
            view!!.findViewById<FlowPager>(R.id.flowPager).currentItem = if (loginDetails.loginRequestSent) 2 else 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (if (savedInstanceState != null) savedInstanceState else arguments)?.let {
            val loginDetails = it.getParcelable(StringLookup.get(5698)) as IdLoginDetails?
            loginDetails?.let { loginDetails ->
                this.loginDetails = loginDetails
            }
        }

        pin = savedInstanceState?.getString(StringLookup.get(6861))
        // Without saved state, pin resets to null and bound to false.
        bound = savedInstanceState?.getBoolean(StringLookup.get(6862)) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(StringLookup.get(5698), loginDetails)
        // The PIN key is written only when a PIN exists; otherwise onCreate reads it back as null.
        pin?.let { isNewYoungPlayer ->
            outState.putString(StringLookup.get(6861), isNewYoungPlayer)
        }
        outState.putBoolean(StringLookup.get(6862), bound)

        super.onSaveInstanceState(outState)
    }

    companion object {
        private val BOUND: String? = null
        private val LOGIN_DETAILS: String? = null
        private val PIN: String? = null

        init {
            StringLookup.initClass(YoungPlayerLoginFlowFragment::class.java, 79)
        }
    }

}
