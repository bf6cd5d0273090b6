/*
 * Hosts the registration flow as a pager of four page factories and keeps an email and a marketing
 * opt-in across recreation. onCreate reads both from saved state, or from the arguments when there
 * is none, and onSaveInstanceState writes them back. On a fresh start with a non-empty email
 * argument, onActivityCreated jumps to the third page. BackStackEntry is the parcelable record
 * that rebuilds this flow; it carries an optional pending registration whose email and opt-in it
 * puts into the body fragment's arguments.
 */
package com.sellerex.id.ui.register

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.R
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.login.EmailPinPageFactory
import com.sellerex.id.ui.login.LoginPageFactory
import com.sellerex.id.ui.login.PinDonePageFactory

class RegisterFlowFragment : FlowFragment() {

    companion object {
        private val EMAIL: String? = null
        private val ACCEPT_MARKETING: String? = null

        init {
            StringLookup.init(RegisterFlowFragment::class.java, 136)
        }
    }

    var email: String? = null
    var acceptMarketing: Boolean = false

    /**
     * Order matters: index 2, the page onActivityCreated jumps to, is EmailPinPageFactory, so the
     * intro and login pages are passed over.
     */
    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            RegisterIntroPageFactory,
            LoginPageFactory.registerEmailPageFactory,
            EmailPinPageFactory.registerPinPageFactory,
            PinDonePageFactory.registerDonePageFactory)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // skip ahead when an email was passed in
        if (savedInstanceState == null) {
            // The jump happens only when there is no saved state, so a recreated fragment does not
            // jump again; a null or empty email argument means no jump.
            if (!arguments?.getString(StringLookup.get(7021)).isNullOrEmpty()) {
                requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments; when both are null, email stays null.
        val bundle = savedInstanceState ?: arguments
        email = bundle?.getString(StringLookup.get(7021))
        // getBoolean already returns false for a missing key; the elvis covers a null bundle.
        acceptMarketing = bundle?.getBoolean(StringLookup.get(7022)) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null email is not written, so getString returns null for it again on restore.
        if (email != null) {
            outState.putString(StringLookup.get(7021), email)
        }
        outState.putBoolean(StringLookup.get(7022), acceptMarketing)
        super.onSaveInstanceState(outState)
    }

    /**
     * Back stack record for this flow: the body is RegisterFlowFragment, entered without a slide,
     * and the head shows icon rain.
     */
    data class BackStackEntry(val pendingRegistration: IdPendingRegistration? = null) : FlowFragment.BackStackEntry() {
        override val slideOnEnter: Boolean = false
        override val bodyFragmentClass: Class<out BaseFragment> = RegisterFlowFragment::class.java

        /**
         * Reads back the single value writeToParcel writes, using IdPendingRegistration's class
         * loader so the parcel can rebuild it.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable<IdPendingRegistration>(IdPendingRegistration::class.java.classLoader))

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            return FlowFragment.HeadFragment.newInstance(
                    StringLookup.get(7024),
                    StringLookup.get(7025),
                    StringLookup.get(7026))
        }

        override fun newBodyFragment(activity: MainActivity): BaseFragment {
            // Arguments already set by the base implementation are kept and extended; a null
            // pendingRegistration leaves them unchanged.
            val frag = super.newBodyFragment(activity)
            pendingRegistration?.let {
                val args = (frag.arguments ?: Bundle()).apply {
                    putString(StringLookup.get(7021), it.email)
                    putBoolean(StringLookup.get(7022), it.acceptMarketing)
                }
                frag.arguments = args
            }
            return frag
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean {
            return true
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(pendingRegistration, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable creator; createFromParcel delegates to the Parcel constructor above.
         */
        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry {
                return BackStackEntry(parcel)
            }

            override fun newArray(size: Int): Array<BackStackEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

}
