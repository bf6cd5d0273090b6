package com.sellerex.id.ui.enableaccountprotection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.viewpager.widget.FlowPager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sellerex.id.IdEnableAccountProtectionDetails
import com.sellerex.id.R
import com.sellerex.id.api.LazyObjectFactory
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionFlowFragment
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator

/**
 * Hosts the account protection pages: intro, email PIN, recovery codes, phone number, phone PIN,
 * confirm and complete. It holds the details the pages fill in one after the other, and listens
 * for the SMS that carries the phone PIN, which the phone PIN page then finds filled in.
 */
class EnableAccountProtectionFlowFragment : FlowFragment() {

    /**
     * The order follows the pages' headProgress; onActivityCreated resumes by index.
     */
    override val fragments: Array<() -> FlowPageFragment> = arrayOf(
            IntroPageFactory.introPage,
            { LazyObjectFactory.protectionFragment() as FlowPageFragment },
            RecoveryCodesPageFactory.recoveryCodesPage,
            EnterPhonePageFactory.shared,
            EnterPhonePinPageFactory.shared,
            ConfirmPageFactory.shared,
            CompletePageFactory.shared
    )

    var details: IdEnableAccountProtectionDetails? = null

    /**
     * The PIN read from the SMS, once it arrived.
     */
    var receivedPhonePinCode: String? = null

    private var smsReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the entry, so details filled in during the flow survive recreation.
        details = savedInstanceState?.getParcelable(DETAILS) ?: backStackEntry<BackStackEntry>()?.details
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only on first creation; after a restore the pager keeps its own page.
        if (savedInstanceState != null) return

        val details = details ?: return
        // The most advanced state wins. With the email proved, the codes are shown again, since
        // nothing records that they were saved.
        requireView().findViewById<FlowPager>(R.id.flowPager).currentItem = when {
            details.phoneAuthenticationToken != null -> 5
            details.phoneState != null -> 4
            details.emailAuthenticationToken != null -> 2
            details.emailState != null -> 1
            else -> 0
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(DETAILS, details)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        stopSmsRetriever()
        super.onDestroy()
    }

    /**
     * Starts listening for the SMS with the phone PIN, just before the PIN is sent. Its code is
     * kept in receivedPhonePinCode and handed to the phone PIN page.
     */
    fun retrieveSms() {
        val context = context?.applicationContext ?: return
        receivedPhonePinCode = null
        stopSmsRetriever()

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val extras = intent.extras ?: return
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode != CommonStatusCodes.SUCCESS) return
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val pin = DeactivateAccountProtectionFlowFragment.parsePinCode(message) ?: return
                receivedPhonePinCode = pin
                childFragmentManager.fragments.filterIsInstance<EnableAccountProtectionEnterPhonePinPageFragment>()
                        .forEach { it.setPin(pin) }
            }
        }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            // Play services sends the SMS from its own process, holding SEND_PERMISSION.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            smsReceiver = receiver
            SmsRetriever.getClient(context).startSmsRetriever()
                    .addOnFailureListener { e -> Log.w(javaClass.simpleName, e) }
        } catch (e: Exception) {
            // Without the retriever the player types the PIN in.
            Log.w(javaClass.simpleName, e)
        }
    }

    private fun stopSmsRetriever() {
        smsReceiver?.let { receiver ->
            smsReceiver = null
            try {
                context?.applicationContext?.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
        }
    }

    /**
     * Equality, hashing and parceling depend on details alone.
     */
    data class BackStackEntry(val details: IdEnableAccountProtectionDetails?) : FlowFragment.BackStackEntry(), KParcelable {

        constructor(parcel: Parcel) : this(parcel.readParcelable<IdEnableAccountProtectionDetails>(IdEnableAccountProtectionDetails::class.java.classLoader))

        override val bodyFragmentClass: Class<out BaseFragment> = EnableAccountProtectionFlowFragment::class.java

        override val slideOnEnter: Boolean = false

        /**
         * The flow's step titles are not among the keys this SDK names, so the head is the
         * logged-in one and the pages' headProgress shows nowhere.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = LoggedInHeadFragment::class.java

        override fun newHeadFragment(activity: MainActivity): BaseFragment = LoggedInHeadFragment()

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(details, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelableCreator(::BackStackEntry)
        }
    }

    companion object {
        // The saved-state key; the class name keeps it apart from other fragments' keys.
        private val DETAILS = EnableAccountProtectionFlowFragment::class.java.name
    }
}
