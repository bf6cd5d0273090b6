/*
 * Runs a three-page flow (intro, PIN page, confirm) for deactivating account protection, carrying
 * one IdDeactivateAccountProtectionDetails through fragment arguments and saved state under the
 * key looked up as 6894. onCreate loads the details from saved state, or else from arguments, and
 * fails if neither has them. onActivityCreated, on a first start only, moves the pager to the page
 * that fits the details. The nested BackStackEntry is what puts the details into the body
 * fragment's arguments, so onCreate can find them there.
 */
package com.sellerex.id.ui.deactivateaccountprotection

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.R
import com.sellerex.id.ServicesFactory
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.callbacks.ConfirmPageFragmentFactory
import app.callbacks.PageFragmentFactory
import app.nativebridge.StringLookup

class DeactivateAccountProtectionFlowFragment : FlowFragment() {
    // Assembled character by character at runtime
    val TAG: String = run {
        val cs = CharArray(39)
        cs[7] = (0xffffb339.toInt() xor 0xffffb358.toInt()).toChar()
        cs[3] = (cs[7].code xor 0x2).toChar()
        cs[18] = (cs[3].code xor 0x11).toChar()
        cs[29] = (cs[3].code xor 0xc).toChar()
        cs[22] = (cs[3].code xor 0).toChar()
        cs[31] = (cs[22].code xor 0x25).toChar()
        cs[19] = (cs[3].code xor 0xc).toChar()
        cs[24] = (cs[19].code xor 6).toChar()
        cs[28] = (cs[24].code xor 5).toChar()
        cs[32] = (cs[29].code xor 0x1d).toChar()
        cs[13] = (cs[22].code xor 0xc).toChar()
        cs[33] = (cs[32].code xor 0x13).toChar()
        cs[10] = (cs[28].code xor 0x2d).toChar()
        cs[5] = (cs[32].code xor 0x1b).toChar()
        cs[16] = (cs[33].code xor 0x15).toChar()
        cs[17] = (cs[28].code xor 0x3c).toChar()
        cs[9] = (cs[18].code xor 0x17).toChar()
        cs[38] = (cs[28].code xor 0x18).toChar()
        cs[25] = (cs[31].code xor 0x29).toChar()
        cs[26] = (cs[17].code xor 0x3e).toChar()
        cs[35] = (cs[31].code xor 0x2b).toChar()
        cs[6] = (cs[3].code xor 0x15).toChar()
        cs[4] = (cs[22].code xor 0x17).toChar()
        cs[2] = (cs[22].code xor 2).toChar()
        cs[0] = (cs[29].code xor 0x2b).toChar()
        cs[20] = (cs[29].code xor 0x1b).toChar()
        cs[27] = (cs[7].code xor 0x27).toChar()
        cs[15] = (cs[6].code xor 0x18).toChar()
        cs[36] = (cs[26].code xor 0xb).toChar()
        cs[30] = (cs[25].code xor 0x18).toChar()
        cs[11] = (cs[20].code xor 0x17).toChar()
        cs[8] = (cs[3].code xor 0x17).toChar()
        cs[14] = (cs[26].code xor 0x1b).toChar()
        cs[34] = (cs[28].code xor 0xb).toChar()
        cs[37] = (cs[11].code xor 0xd).toChar()
        cs[1] = (cs[36].code xor 0).toChar()
        cs[23] = (cs[27].code xor 0x32).toChar()
        cs[12] = (cs[5].code xor 0xa).toChar()
        cs[21] = (cs[29].code xor 0xa).toChar()
        String(cs).intern()
    }

    companion object {
        /**
         * Companion initializers run in declaration order, so this registration happens before
         * pinCodeRegex is built.
         */
        init {
            StringLookup.register(DeactivateAccountProtectionFlowFragment::class.java, 137)
        }

        /**
         * The nine slots are filled the same way as TAG, each from one set earlier, before the
         * string is compiled into the pattern.
         */
        private val pinCodeRegex = Regex(run {
            val cs = CharArray(9)
            cs[8] = (0x6eab xor 0x6ec9).toChar()
            cs[3] = (cs[8].code xor 6).toChar()
            cs[2] = (cs[3].code xor 0x38).toChar()
            cs[0] = (cs[2].code xor 0).toChar()
            cs[6] = (cs[2].code xor 0x21).toChar()
            cs[4] = (cs[3].code xor 0x1f).toChar()
            cs[5] = (cs[2].code xor 0x6a).toChar()
            cs[7] = (cs[4].code xor 0x27).toChar()
            cs[1] = (cs[7].code xor 0x3e).toChar()
            String(cs).intern()
        })

        /**
         * Returns the text of the first match found from index 0, or null when nothing in the
         * string matches.
         */
        fun parsePinCode(string: String): String? {
            return pinCodeRegex.find(string, 0)?.value
        }
    }

    /**
     * The page order here is what the indices 0, 1 and 2 in onActivityCreated refer to. The cast
     * throws ClassCastException if the service page is not a FlowPageFragment.
     */
    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            PageFragmentFactory.introPageFactory,
            { ServicesFactory.DEACTIVATE_PIN_PAGE() as FlowPageFragment },
            ConfirmPageFragmentFactory.confirmPageFactory
    )

    /**
     * Set in onCreate and written back in onSaveInstanceState; it is null only before onCreate has
     * run.
     */
    var details: IdDeactivateAccountProtectionDetails? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On a restore the pager is left alone, so the page the user was on is not reset.
        if (savedInstanceState != null) return

        val arguments = arguments
        val details = arguments
                ?.getParcelable<IdDeactivateAccountProtectionDetails>(StringLookup.lookup(6894))
                ?: return

        // Open the page matching how far the flow has already progressed
        view!!.findViewById<FlowPager>(R.id.flowPager).currentItem = when {
            // The checks run in order, so a token wins even if emailState is null: token present
            // gives 2 (confirm), emailState only gives 1 (PIN page), neither gives 0 (intro).
            details.emailAuthenticationToken != null -> 2
            details.emailState != null -> 1
            else -> 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so details changed during the flow survive a
        // restore.
        val bundle = savedInstanceState ?: arguments
        val details: IdDeactivateAccountProtectionDetails? = bundle?.getParcelable(StringLookup.lookup(6894))
        if (bundle != null && details != null) {
            this.details = details
        } else {
            // Thrown both when there is no bundle and when the bundle has no details under the
            // key.
            throw IllegalArgumentException(StringLookup.lookup(1880))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val details = details
        // Uses the same key as onCreate, which is what lets the restore path find the details.
        outState.putParcelable(StringLookup.lookup(6894), details)
        super.onSaveInstanceState(outState)
    }

    /**
     * Equality and hashing depend only on details, so two entries for the same details count as
     * one back-stack entry.
     */
    data class BackStackEntry(val details: IdDeactivateAccountProtectionDetails?) : FlowFragment.BackStackEntry(), KParcelable {
        override val bodyFragmentClass: Class<out BaseFragment> = DeactivateAccountProtectionFlowFragment::class.java

        override val slideOnEnter: Boolean = false

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            return HeadFragment.newInstance(
                    StringLookup.lookup(6896),
                    StringLookup.lookup(6897),
                    null
            )
        }

        override fun newBodyFragment(activity: MainActivity): BaseFragment {
            val fragment = super.newBodyFragment(activity)

            // Reuses any bundle the superclass already attached, so its other arguments are kept.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(StringLookup.lookup(6894), details)
            fragment.arguments = arguments

            return fragment
        }

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackStackEntry) return false

            if (details != other.details) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses 0 for null details, which keeps this consistent with equals.
            return details?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringBuilder(StringLookup.lookup(6899)).append(details).append(')').toString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel): BackStackEntry {
                    return BackStackEntry(parcel)
                }

                override fun newArray(size: Int): Array<BackStackEntry?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only details is written; the Parcel constructor below reads it back in the same
            // single step.
            parcel.writeParcelable(details, flags)
        }

        /**
         * Reads with the details class's own class loader so its Parcelable type can be resolved.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<IdDeactivateAccountProtectionDetails>(IdDeactivateAccountProtectionDetails::class.java.classLoader)
        )
    }
}
