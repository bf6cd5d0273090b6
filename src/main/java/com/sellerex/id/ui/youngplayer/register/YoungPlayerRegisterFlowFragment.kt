package com.sellerex.id.ui.youngplayer.register

import android.os.Bundle
import android.os.Parcel
import androidx.viewpager.widget.FlowPager
import app.callbacks.PageFragmentFactory
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.R
import com.sellerex.id.ServicesFactory
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NotLoggedInHeadFragment
import com.sellerex.id.ui.RegionSource
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator

/**
 * Hosts the young player registration: intro, the trusted adult's email, the PIN sent to it, and
 * done. It keeps the email across its pages; a pending registration resumes at the PIN page.
 */
class YoungPlayerRegisterFlowFragment : FlowFragment() {

    /**
     * Order matters: index 2, where onActivityCreated resumes, is the PIN page.
     */
    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            { RegionSource.youngPlayerRegisterIntro() as FlowPageFragment },
            ::YoungPlayerRegisterEnterEmailPageFragment,
            PageFragmentFactory.youngPlayerPageFactory,
            { ServicesFactory.YOUNG_PLAYER_DONE_PAGE() as FlowPageFragment }
    )

    var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the pending registration the flow was opened with.
        email = savedInstanceState?.getString(EMAIL) ?: backStackEntry<BackStackEntry>()?.pendingRegistration?.email
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only on first creation, so a recreated flow does not jump again.
        if (savedInstanceState == null && !email.isNullOrEmpty()) {
            requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(2)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null email is not written, so it reads back as null.
        email?.let { outState.putString(EMAIL, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * The flow's step titles are not among the keys this SDK names, so the head is the
     * not-logged-in one, as in the token login.
     */
    data class BackStackEntry(val pendingRegistration: IdPendingRegistration? = null) : FlowFragment.BackStackEntry(), KParcelable {

        constructor(parcel: Parcel) : this(parcel.readParcelable<IdPendingRegistration>(IdPendingRegistration::class.java.classLoader))

        override val slideOnEnter: Boolean = false

        override val bodyFragmentClass: Class<out BaseFragment> = YoungPlayerRegisterFlowFragment::class.java

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = NotLoggedInHeadFragment::class.java

        override fun newHeadFragment(activity: MainActivity): BaseFragment = NotLoggedInHeadFragment()

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pendingRegistration, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator(::BackStackEntry)
        }
    }

    companion object {
        // The saved-state key; the class name keeps it apart from other fragments' keys.
        private val EMAIL = YoungPlayerRegisterFlowFragment::class.java.name
    }
}
