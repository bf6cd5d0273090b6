/*
 * Hosts a five-page email-change flow in a FlowPager and holds the change details and an optional
 * PIN, which the page fragments read and write through this parent. The details come from the
 * saved state if there is one, else from the arguments, and if neither has them creation throws.
 * On a fresh start, onActivityCreated moves the pager to the page matching the furthest token or
 * state recorded in the details. BackStackEntry is a Parcelable that rebuilds the head and body
 * fragments and puts the details into the body's arguments.
 */
package com.sellerex.id.ui.changeemail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.FlowPager
import nativebridge.Defaults
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.R
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator

internal class ChangeEmailFlowFragment : FlowFragment() {

    lateinit var changeEmailDetails: IdChangeEmailDetails
    var pin: String? = null

    /**
     * Order sets the page indices used in onActivityCreated: 0 current email, 1 future email, 2
     * future-email PIN, 3 confirm, 4 complete.
     */
    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            ChangeEmailCurrentEmailPageFactory,
            ChangeEmailDelayOrPageProvider.futureEmailPageFactory,
            ChangeEmailFutureEmailPinPageFactory,
            ChangeEmailConfirmPageProvider.confirmPageFactory,
            ChangeEmailCompletePageFactory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state carries the latest details, which may have moved past
        // those in the arguments.
        val restoredArguments = savedInstanceState ?: arguments
        changeEmailDetails = restoredArguments?.getParcelable(Defaults.a(1468))
                ?: throw IllegalArgumentException(Defaults.a(584))
        // The PIN is restored only from saved state, so it is null on a fresh start.
        pin = savedInstanceState?.getString(Defaults.a(587))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(Defaults.a(1468), changeEmailDetails)
        // The PIN is written only when set, so a null PIN stays absent and reads back as null.
        pin?.also { outState.putString(Defaults.a(587), it) }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On restore the pager keeps its own position, so the jump below is skipped.
        if (savedInstanceState != null) return

        val details = arguments?.getParcelable<Parcelable>(Defaults.a(1468)) as? IdChangeEmailDetails ?: return
        view!!.findViewById<FlowPager>(R.id.flowPager).also {
            // resume the flow at the step the details have reached
            val position = when {
                details.futureEmailAuthenticationToken != null -> 3
                details.futureEmailState != null -> 2
                details.currentEmailAuthenticationToken != null -> 1
                else -> 0
            }
            it.currentItem = position
        }
    }

    companion object {
        init {
            Defaults.a(ChangeEmailFlowFragment::class.java, 117)
        }
    }

    /**
     * The body fragment needs non-null details, since ChangeEmailFlowFragment.onCreate throws when
     * it finds none.
     */
    internal data class BackStackEntry(
            val changeEmailDetails: IdChangeEmailDetails?
    ) : FlowFragment.BackStackEntry(), KParcelable {

        override val bodyFragmentClass: Class<out BaseFragment> = ChangeEmailFlowFragment::class.java

        /**
         * Reads back the single parcelable that writeToParcel writes, so the two must stay in
         * step.
         */
        constructor(parcel: Parcel): this(parcel.readParcelable(IdChangeEmailDetails::class.java.classLoader))

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            return FlowFragment.HeadFragment.newInstance(
                    Defaults.a(1470),
                    Defaults.a(1471),
                    Defaults.a(1472)
            )
        }

        override fun newBodyFragment(activity: MainActivity): BaseFragment {
            return super.newBodyFragment(activity).apply {
                // Keeps any arguments set by the superclass and adds the details under the key
                // onCreate reads.
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(Defaults.a(1468), changeEmailDetails)
                }
            }
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun toString(): String = StringBuilder(Defaults.a(1474)).append(changeEmailDetails)
                .append(')').toString()

        override val slideOnEnter = false

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(changeEmailDetails, flags)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = parcelableCreator(::BackStackEntry)
        }
    }
}
