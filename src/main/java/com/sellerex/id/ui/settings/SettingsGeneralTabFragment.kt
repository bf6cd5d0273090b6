/*
 * Builds the general settings tab of a view-pager: it inflates the layout, fills the version and
 * email labels, and wires each button, info row and switch to a handler in the companion object.
 * Each handler records an analytics event and then pushes a back-stack entry, opens a URL or shows
 * a popup. Popups go through the MainActivity extension functions at the end of the file, some of
 * which return the dialog so a dismiss listener can be attached. The two switches follow profile
 * state: onResume subscribes a listener and copies the current profile into them, onPause
 * unsubscribes, and taps are sent as profile actions through two SwitchMapper fields.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdSetProfileResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.ConnectionBindHandler
import com.sellerex.id.GeneralSettingsAction
import com.sellerex.id.IdEnableAccountProtectionDetails
import com.sellerex.id.LocaleAndHelpAction
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiCallbackDispatcher2
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionFlowFragment
import com.sellerex.id.ui.faq.FaqFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment
import com.sellerex.id.ui.tutorial.TutorialFragment
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.view.Switch
import com.sellerex.id.ui.LogoutConfirmDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.changeemail.ChangeEmailContactPlayerSupportDialogFragment
import com.sellerex.id.ui.changeemail.ChangeEmailDialogFragment
import com.sellerex.id.ui.enableaccountprotection.ChangeAccountProtectionDialogFragment
import java.net.MalformedURLException
import java.net.URL

/**
 * The fragment instance is passed explicitly to every companion handler, which reads the
 * fragment's view and its MainActivity.
 */
class SettingsGeneralTabFragment : ViewPagerPageFragment() {

    /**
     * This is held in a field so that onPause unsubscribes the very function object onResume
     * subscribed; a new lambda at each call would not match. Each emission, possibly null, builds
     * an ApiCallbackDispatcher2 from this fragment and 1, then invokes it with the profile.
     */
    private val profileListener: (ProfileData?) -> Unit = { ApiCallbackDispatcher2(this, 1)(it) }

    /**
     * Appear-online changes go through this mapper; responses go to
     * ProfileUpdateCallback.successHandler and failures to an OnlineStatusErrorHandler tied to
     * this fragment.
     */
    private val setAppearOnlineSwitchMapper =
        SwitchMapper<IdSetProfileResponse>(ProfileUpdateCallback.successHandler, OnlineStatusErrorHandler(this@SettingsGeneralTabFragment))

    private fun setAppearOnline(online: Boolean) {
        // Returns without sending when the fragment has no view, so nothing is queued after the
        // view is gone.
        view ?: return
        // Passes 500 ms to delayedNext with an action carrying the switch state as-is, true
        // meaning appear online.
        setAppearOnlineSwitchMapper.delayedNext(500L, SetForcedOfflineAction(online))
    }

    /**
     * This follows the online-status mapper, but responses go to IgnoreProfileResponse.instance
     * and failures to a ConnectionBindHandler built with this fragment and 1.
     */
    private val setReceiveFriendRequestsSwitchMapper =
            SwitchMapper(IgnoreProfileResponse.instance, ConnectionBindHandler(this, 1))

    private fun setReceiveFriendRequests(enabled: Boolean) {
        view ?: return
        // The value passed on is the switch state, true meaning friend requests are received.
        setReceiveFriendRequestsSwitchMapper.delayedNext(500L, SetProfileOptionAction(enabled))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_general_page, container, false)
    }

    override fun onPause() {
        // Unsubscribing before super.onPause stops profile updates from reaching the switches
        // while the page is paused.
        SupercellId.sharedServices.profile.unsubscribeOnNext(profileListener)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribes for later profile changes; the block below copies whatever profile is already
        // in state.
        SupercellId.sharedServices.profile.onNextUi(profileListener)

        // With no state or no profile yet, both switches keep their current checked values.
        SupercellId.sharedServices.profile.state?.profile?.let {
            // Both stored flags are negative, so both are inverted: forcedOfflineStatus true
            // leaves the online switch unchecked, and blockIncomingFriendRequests false checks the
            // friend-requests switch.
            val onlineStatus        = !it.forcedOfflineStatus
            val receiveFriendRequests = !it.blockIncomingFriendRequests

            view!!.findViewById<Switch>(R.id.onlineStatusSwitch).isChecked           = onlineStatus
            view!!.findViewById<Switch>(R.id.receiveFriendRequestsSwitch).isChecked  = receiveFriendRequests
        }
    }

    override fun onTabSelected() {
        // Records a screen view on every tab selection, independent of onResume.
        MiscUtils.trackView2(SupercellId, StringLookup.get(2814))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedServices = SupercellId.sharedServices
        view.findViewById<TextView>(R.id.versionLabel).text =
                "${StringLookup.get(2816)}${SupercellId.versionString} ${sharedServices.configuration.versionSuffix}"
        // A null email leaves the label empty, since TextView shows null text as empty.
        view.findViewById<TextView>(R.id.contact_detail_label).text = sharedServices.email


        // Each listener passes this fragment and the tapped view to its companion handler;
        // onButtonClicked maps the same ids to the same handlers by view id.
        view.findViewById<LinearLayout>(R.id.switchAccountButton).setOnClickListener { handleProfileSelectorClick(this, it) }
        view.findViewById<LinearLayout>(R.id.logOutButton).setOnClickListener { handleLogoutClick(this, it) }
        view.findViewById<Button>(R.id.change_name_button).setOnClickListener { handleChangeNicknameClick(this, it) }
        // The change-email button is gone unless the EMAIL_CHANGE remote flag is true; its
        // listener is still set below, but a gone view receives no taps.
        view.findViewById<Button>(R.id.change_email_button).visibility =
                if (SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.EMAIL_CHANGE)) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.change_email_button).setOnClickListener { handleChangeEmailClick(this, it) }
        view.findViewById<Button>(R.id.account_recovery_button).setOnClickListener { handleAccountProtectionClick(this, it) }
        view.findViewById<FrameLayout>(R.id.infoButtonSupercellId).setOnClickListener { handleOpenLinkClick(this, it) }
        view.findViewById<FrameLayout>(R.id.infoButtonFaq).setOnClickListener { handleFaqClick(this, it) }
        view.findViewById<FrameLayout>(R.id.infoButtonTutorial).setOnClickListener { handleTutorialClick(this, it) }
        // The switch handlers read isChecked after the tap, so they send the switch's new state.
        view.findViewById<Switch>(R.id.onlineStatusSwitch).setOnClickListener { handleAppearOnlineClick(this, it) }
        view.findViewById<Switch>(R.id.receiveFriendRequestsSwitch).setOnClickListener { handleReceiveFriendRequestsClick(this, it) }
        // The help button opens the self-help portal if available, otherwise the game's help link if it is a valid URL
        (when {
            // The order decides: the self-help portal wins even when a valid game help link
            // exists. The link is used only if it is non-null and parses as a URL; with no portal
            // and a gameHelpLink of "help" (no scheme), the result is null and the help row is
            // hidden.
            SupercellId.isSelfHelpPortalAvailable() -> GeneralSettingsAction(this, 1)
            sharedServices.configuration.gameHelpLink.let { it != null && it.isUrl } -> LocaleAndHelpAction(this, 1)
            else -> null
        })
                ?.let { helpAction ->
                    view.findViewById<FrameLayout>(R.id.infoButtonHelp).setOnClickListener {
                        // handleInvokeActionClick tracks the event first, then runs the chosen
                        // action.
                        handleInvokeActionClick(helpAction, it)
                    }
                }
                ?: run {
                    // Reached only when no action was chosen, because the let branch yields the
                    // Unit from setOnClickListener, which is non-null. The spacer and button are
                    // hidden together.
                    view.findViewById<View>(R.id.infoSpacerHelp).visibility = View.GONE
                    view.findViewById<FrameLayout>(R.id.infoButtonHelp).visibility = View.GONE
                }
        // The terms and privacy rows resolve their URLs from local assets at tap time, not at view
        // creation.
        view.findViewById<FrameLayout>(R.id.infoButtonTermsOfService).setOnClickListener { handleInstantUrlClick(this, it) }
        view.findViewById<FrameLayout>(R.id.infoButtonPrivacyPolicy).setOnClickListener { handleSecondInstantUrlClick(this, it) }
    }

    companion object {

        init {
            // This runs when the companion is first initialized, so it comes before any handler
            // calls StringLookup.get.
            StringLookup.init(SettingsGeneralTabFragment::class.java, 150)
        }

        /** A switch's tap, for listeners that hold the tab; the switch is told apart by its id. */
        @JvmStatic
        fun onGeneralToggleClicked(fragment: SettingsGeneralTabFragment, view: View) = onButtonClicked(fragment, view)

        /** An info row's tap, for listeners that hold the tab; the row is told apart by its id. */
        @JvmStatic
        fun onGeneralInfoClicked(fragment: SettingsGeneralTabFragment, view: View) = onButtonClicked(fragment, view)

        /** A tap on one of the tab's views, handed to the handler onViewCreated sets on that id. */
        @JvmStatic
        fun onButtonClicked(fragment: SettingsGeneralTabFragment, view: View) {
            // Ids not listed are ignored. The help row has no branch, because its handler needs
            // the action that only onViewCreated chooses.
            when (view.id) {
                R.id.switchAccountButton -> handleProfileSelectorClick(fragment, view)
                R.id.logOutButton -> handleLogoutClick(fragment, view)
                R.id.change_name_button -> handleChangeNicknameClick(fragment, view)
                R.id.change_email_button -> handleChangeEmailClick(fragment, view)
                R.id.account_recovery_button -> handleAccountProtectionClick(fragment, view)
                R.id.infoButtonSupercellId -> handleOpenLinkClick(fragment, view)
                R.id.infoButtonFaq -> handleFaqClick(fragment, view)
                R.id.infoButtonTutorial -> handleTutorialClick(fragment, view)
                R.id.onlineStatusSwitch -> handleAppearOnlineClick(fragment, view)
                R.id.receiveFriendRequestsSwitch -> handleReceiveFriendRequestsClick(fragment, view)
                R.id.infoButtonTermsOfService -> handleInstantUrlClick(fragment, view)
                R.id.infoButtonPrivacyPolicy -> handleSecondInstantUrlClick(fragment, view)
            }
        }

        private fun handleInvokeActionClick(action: () -> Unit, view: View) {
            // The event is sent before the action runs, so it is recorded even if the action
            // throws.
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2766), StringLookup.get(2767), StringLookup.get(2768))

            action()
        }

        private fun handleProfileSelectorClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2758), StringLookup.get(2759), StringLookup.get(2760))

            // With no MainActivity nothing is pushed, though the event has already been tracked.
            fragment.getMainActivity()?.push(ProfileSelectorFragment.BackStackEntry(true, true))
        }

        private fun handleLogoutClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2762), StringLookup.get(2763), StringLookup.get(2764))

            // This only shows the confirm dialog built by showLogoutDialogPopup below.
            fragment.getMainActivity()?.showLogoutDialogPopup()
        }

        private fun handleChangeNicknameClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.apply {
                apply {
                    val profile = sharedServices.profile.state?.profile
                    // A missing profile and a profile with allowNicknameChange false both lead to
                    // the error popup; only the allowed path is tracked.
                    if (profile != null && profile.allowNicknameChange) {
                        sharedServices.analytics.trackEvent(StringLookup.get(2780), StringLookup.get(2781), StringLookup.get(2782))

                        val currentName = profile.name

                        // The dialog receives the current name, and EditNicknameDecisionHandler
                        // becomes its dismiss listener, so the tab reacts when the dialog closes.
                        fragment.getMainActivity()?.showEditNicknameDialogPopup(currentName)?.setOnDismissListener(
                     EditNicknameDecisionHandler(fragment)
                        )
                    } else {
                        fragment.getMainActivity()?.showErrorMessagePopup(StringLookup.get(2783))
                    }
                }
            }
        }

        private fun handleChangeEmailClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.apply {
                apply {
                    // The event is tracked before the email check, so a tap with no stored email
                    // is counted but opens nothing.
                    sharedServices.analytics.trackEvent(StringLookup.get(2785), StringLookup.get(2786), StringLookup.get(2787))

                    sharedServices.email?.let { email ->
                        fragment.getMainActivity()?.showChangeEmailDialogPopup(email)?.setOnDismissListener(ChangeEmailDecisionHandler(fragment))
                    }
                }
            }
        }

        private fun handleAccountProtectionClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.apply {
                apply {
                    sharedServices.analytics.trackEvent(StringLookup.get(2789), StringLookup.get(2790), StringLookup.get(2791))

                    // Both conditions must hold for the change dialog: accountProtection is set
                    // and ACCOUNT_PROTECTION_DEACTIVATE_ENABLED is true. With protection set but
                    // the flag false, the tap falls through to the enable flow below.
                    val alreadyProtected = sharedServices.profile.state?.profile?.accountProtection != null &&
                            getRemoteConfigurationBoolean(RemoteConfigurationKey.ACCOUNT_PROTECTION_DEACTIVATE_ENABLED)

                    if (alreadyProtected) {
                        fragment.getMainActivity()?.run {
                            showChangeAccountProtectionDialogPopup()?.setOnDismissListener(AccountProtectionDecisionAction(fragment))
                        }
                    } else {
                        // The enable flow is started with the stored email; if there is no email,
                        // nothing is pushed.
                        sharedServices.email?.let { email ->
                            fragment.getMainActivity()?.apply {
                                push(EnableAccountProtectionFlowFragment.BackStackEntry(
                                        IdEnableAccountProtectionDetails(email)
                                ))
                            }
                        }
                    }
                }
            }
        }

        private fun handleTutorialClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2793), StringLookup.get(2794), StringLookup.get(2795))

            fragment.getMainActivity()?.apply {
                push(TutorialFragment.BackStackEntry(false))
            }
        }

        private fun handleFaqClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2797), StringLookup.get(2798), StringLookup.get(2799))

            fragment.getMainActivity()?.push(FaqFragment.BackStackEntry(true))
        }

        private fun handleOpenLinkClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2801), StringLookup.get(2802), StringLookup.get(2803))

            // The URL is a looked-up string, fixed rather than read from configuration.
            fragment.getMainActivity()?.openUrl(StringLookup.get(2804))
        }

        private fun handleAppearOnlineClick(fragment: SettingsGeneralTabFragment, view: View) {
            // This is read after the tap, so it holds the new state; it goes out both as the
            // analytics value, 1 or 0, and to setAppearOnline.
            val appearOnline : Boolean = fragment.view!!.findViewById<Switch>(R.id.onlineStatusSwitch).isChecked

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2806), StringLookup.get(2807), StringLookup.get(2808), if (appearOnline) 1L else 0L)

            fragment.setAppearOnline(appearOnline)
        }

        private fun handleReceiveFriendRequestsClick(fragment: SettingsGeneralTabFragment, view: View) {
            // This matches the online switch: checked gives analytics value 1 and turns receiving
            // friend requests on.
            val receiveFriendRequests : Boolean = fragment.view!!.findViewById<Switch>(R.id.receiveFriendRequestsSwitch).isChecked

            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2810), StringLookup.get(2811), StringLookup.get(2812), if (receiveFriendRequests) 1L else 0L)

            fragment.setReceiveFriendRequests(receiveFriendRequests)
        }

        private fun handleSecondInstantUrlClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.apply {
                apply {
                    // Unlike most handlers, the event is tracked only when instantString returns a
                    // URL; a null result makes the tap do nothing at all.
                    sharedServices.localAssets.instantString(StringLookup.get(2775))?.let { instantUrl ->
                        sharedServices.analytics.trackEvent(StringLookup.get(2776), StringLookup.get(2777), StringLookup.get(2778))

                        fragment.getMainActivity()?.openUrl(instantUrl)
                    }
                }
            }
        }

        private fun handleInstantUrlClick(fragment: SettingsGeneralTabFragment, view: View) {
            SupercellId.apply {
                apply {
                    // This works like handleSecondInstantUrlClick, using a different lookup key
                    // and event.
                    sharedServices.localAssets.instantString(StringLookup.get(2770))?.let { instantUrl ->
                        sharedServices.analytics.trackEvent(StringLookup.get(2771), StringLookup.get(2772), StringLookup.get(2773))

                        fragment.getMainActivity()?.openUrl(instantUrl)
                    }
                }
            }
        }

        // The click handlers above in the static forms the click listeners call.

        /** The help button's action. */
        @JvmStatic
        fun onActionClick(action: () -> Unit, view: View) = handleInvokeActionClick(action, view)

        /** The switch-account button. */
        @JvmStatic
        fun onAccountClick(fragment: SettingsGeneralTabFragment, view: View) = handleProfileSelectorClick(fragment, view)

        /** The appear-online switch. */
        @JvmStatic
        fun onToggleClick(fragment: SettingsGeneralTabFragment, view: View) = handleAppearOnlineClick(fragment, view)

        /** The change-email button. */
        @JvmStatic
        fun onSettingClick(fragment: SettingsGeneralTabFragment, view: View) = handleChangeEmailClick(fragment, view)

        /** The account-protection button. */
        @JvmStatic
        fun onSettingActionClick(fragment: SettingsGeneralTabFragment, view: View) = handleAccountProtectionClick(fragment, view)

        /** The change-nickname button. */
        @JvmStatic
        fun onGeneralOptionClicked(fragment: SettingsGeneralTabFragment, view: View) = handleChangeNicknameClick(fragment, view)

        /** The log-out button. */
        @JvmStatic
        fun onGeneralActionClicked(fragment: SettingsGeneralTabFragment, view: View) = handleLogoutClick(fragment, view)
    }
}

internal val String.isUrl: Boolean
    get() {
        try {
            URL(this)
        } catch (e: MalformedURLException) {
            return false
        }
        return true
    }

/**
 * Each show function creates the dialog, hands it to showPopupDialog and returns it, so callers
 * can attach a dismiss listener.
 */
fun MainActivity.showChangeAccountProtectionDialogPopup(): ChangeAccountProtectionDialogFragment {
    val dialogFragment = ChangeAccountProtectionDialogFragment.newInstance()
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

/**
 * This uses the same create-show-return pattern, for a dialog that takes no arguments.
 */
fun MainActivity.showChangeEmailContactPlayerSupportDialogPopup(): ChangeEmailContactPlayerSupportDialogFragment {
    val dialogFragment = ChangeEmailContactPlayerSupportDialogFragment.newInstance()
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

fun MainActivity.showChangeEmailDialogPopup(currentEmail: String): ChangeEmailDialogFragment {
    val dialogFragment = ChangeEmailDialogFragment.newInstance(currentEmail)
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

/**
 * A null nickname is passed to newInstance unchanged.
 */
fun MainActivity.showEditNicknameDialogPopup(nickname: String?): EditNicknameDialogFragment {
    val dialogFragment = EditNicknameDialogFragment.newInstance(nickname)
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

/**
 * Unlike the other show functions, this returns nothing, and the confirm listener is attached here
 * rather than by the caller.
 */
fun MainActivity.showLogoutDialogPopup() {
    val d = LogoutConfirmDialogFragment.newInstance(
        StringLookup.get(5234),
        StringLookup.get(5235),
        StringLookup.get(5232),
        StringLookup.get(5233)
    )
    // The listener is set before showPopupDialog, so it is in place before the dialog can be
    // tapped.
    d.setOnConfirmListener(TrackLogoutConfirmAction.instance)
    this.showPopupDialog(d)
}
