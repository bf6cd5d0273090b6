/*
 * Hosts the five-page login flow and holds the state its pages share through their parent: login
 * details, pin, bound flag and connected system. BackStackEntry is the parcelable record that
 * rebuilds this fragment with the details as arguments. State is restored in onCreate and saved in
 * onSaveInstanceState. On a fresh start, onActivityCreated may skip past the intro page.
 */
package com.sellerex.id.ui.login

import android.os.Bundle
import android.os.Parcel
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator
import app.nativebridge.StringLookup

internal class LoginFlowFragment : FlowFragment() {

    companion object {
        init {
            StringLookup.a(LoginFlowFragment::class.java, 134)
        }

        private val LOGIN_DETAILS: String? = null
        private val PIN: String? = null
        private val BOUND: String? = null
    }

    data class BackStackEntry(val loginDetails: IdLoginDetails?, val forcedLogin: Boolean) : FlowFragment.BackStackEntry(), KParcelable {
        companion object {
            @JvmField val CREATOR = parcelableCreator(::BackStackEntry)
        }

        override val bodyFragmentClass: Class<out BaseFragment> = LoginFlowFragment::class.java

        /**
         * Reads in the same order that writeToParcel writes: details first, then the flag as an
         * int, where any non-zero value means true.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(IdLoginDetails::class.java.classLoader), parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(loginDetails, flags)
            parcel.writeInt(if(forcedLogin) 1 else 0)
        }

        override val slideOnEnter: Boolean = false

        /**
         * Reuses any arguments bundle the base call already set, so its entries survive and
         * loginDetails is added alongside them.
         */
        override fun newBodyFragment(activity: MainActivity): BaseFragment {
            val fragment = super.newBodyFragment(activity)
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(StringLookup.a(2), loginDetails)
            fragment.arguments = arguments
            return fragment
        }

        override fun shouldHeadShowIconRain(activity: MainActivity) = true

        override fun newHeadFragment(activity: MainActivity) = FlowFragment.HeadFragment.newInstance(StringLookup.a(4), StringLookup.a(5), StringLookup.a(6))

        override fun toString() = "${StringLookup.a(8)}$loginDetails${StringLookup.a(9)}$forcedLogin)"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only on a fresh start; after recreation the pager is not moved.
        if(savedInstanceState != null) return

        val loginDetails = arguments?.getParcelable<IdLoginDetails>(StringLookup.a(2))
        loginDetails?.let { loginDetails ->
            if(loginDetails.email.isNullOrEmpty()) return@let
            // An email being present skips the intro: index 2 if the login request was already
            // sent, otherwise 1. For example, details with an email and loginRequestSent false
            // land on index 1.
            requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(if(loginDetails.loginRequestSent) 2 else 1)
        }
    }

    val forcedLogin: Boolean by lazy(ForcedLoginProvider(this))
    var loginDetails = IdLoginDetails(null, true, false)
    var pin: String? = null
    var bound = false
    var system: IdConnectedSystem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = savedInstanceState ?: arguments
        // Saved state wins over arguments; if the chosen bundle has no details, the default above
        // is kept.
        loginDetails = bundle?.getParcelable<IdLoginDetails>(StringLookup.a(2)) ?: loginDetails
        // pin and bound come only from saved state, so a fresh start begins with null and false.
        pin = savedInstanceState?.getString(StringLookup.a(751))
        bound = savedInstanceState?.getBoolean(StringLookup.a(752)) ?: false
    }

    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            ::LoginIntroPageFragment,
            EmailPinPageFactory.emailPageFactory,
            PinDonePageFactory.pinPageFactory,
            ConfirmPageFactory,
            ::LoginGameConnectedPageFragment
    )

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(StringLookup.a(2), loginDetails)
        // pin is written only when set; the missing key then reads back as null in onCreate.
        pin?.let { pin ->
            outState.putString(StringLookup.a(751), pin)
        }
        outState.putBoolean(StringLookup.a(752), bound)
        super.onSaveInstanceState(outState)
    }
}
