/*
 * A view-pager page that asks a young player to confirm a login, shown in one of two layouts
 * chosen by the inherited bound flag. A tap on either button disables both buttons. Confirm sends
 * a login-confirm request with the inherited email, pin and forcedLogin, while cancel clears the
 * pending login and asks the main activity to go back. The page is a dialog-dismiss listener from
 * onViewCreated until onDestroyView and turns both buttons back on whenever a dialog is reported
 * dismissed. Its texts are filled when the view is created and again each time the tab is about to
 * be selected.
 */
package com.sellerex.id.ui.youngplayer.login

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.changeemail.ChangeEmailErrorActions
import com.sellerex.id.ui.changeemail.EmailChangeResultAction
import com.sellerex.id.ui.enableaccountprotection.DetailsUpdater
import com.sellerex.id.ui.enableaccountprotection.EmailPinResultHandler
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class YoungPlayerLoginConfirmPageFragment : YoungPlayerLoginFlowPageFragment(), DialogDismissListener {

    companion object {
        /** A page button's tap, told apart by the tapped view's id: cancel goes back, ok confirms. */
        @JvmStatic
        fun onButtonClicked(fragment: YoungPlayerLoginConfirmPageFragment, view: View) =
            if (view.id == R.id.cancelButton) onCancelClick(fragment, view) else onConfirmClick(fragment, view)
        @JvmStatic
        fun onConfirmClick(fragment: YoungPlayerLoginConfirmPageFragment, button: View) {
            // Both buttons are disabled before the request is sent, so a second tap cannot send
            // another one; dialogDismissed turns them back on.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.loginConfirm()
        }

        private fun onCancelClick(fragment: YoungPlayerLoginConfirmPageFragment, button: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            // The pending login is cleared even when getMainActivity returns null; in that case no
            // back navigation happens.
            SupercellId.clearPendingLogin()
            fragment.getMainActivity()?.backAction()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_young_player_login_confirm_page, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in onViewCreated. dialogDismissed calls
        // requireView, which would throw if it ran after the view was destroyed.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun onTabSelected() {
        // A view is tracked each time this tab is selected, not just the first time.
        SupercellId.trackView(StringLookup.get(2943))
    }

    override fun onTabWillBecomeSelected() {
        // Refreshing the texts here means an already created page shows the current bound, system
        // and email values when it comes into view.
        updateTitleAndSubtitleTextViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.registerDialogDismissListener(this)
        updateTitleAndSubtitleTextViews()
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener { onCancelClick(this, it) }
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener { onConfirmClick(this, it) }
    }

    override fun dialogDismissed(dialog: BaseDialogFragment) {
        // Runs for any dialog the main activity reports as dismissed. It undoes the disabling done
        // by either tap handler.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    /**
     * Binds the game account with the given session token and the inherited email and remember
     * flag. Success goes to EmailChangeResultAction.onLoginConfirmed, and failure goes to
     * ConfirmErrorPopupHandler, through subscribeUiWith tied to this fragment.
     */
    fun bindAccount(accountId: String, sessionToken: String) {
        SupercellId.bindAccount(accountId, sessionToken, email, remember)
                .subscribeUiWith(this, EmailChangeResultAction.onLoginConfirmed, ConfirmErrorPopupHandler)
    }

    fun loadAccount(accountId: String) {
        // Loads the account with the inherited email and remember flag and then calls
        // SupercellId.dismiss; this page handles no result for the load.
        SupercellId.loadAccount(email, accountId, remember)
        SupercellId.dismiss()
    }

    /**
     * Fills the page in one of two modes. When bound, it shows the subtitle, illustration, title
     * and button texts and hides the game account block. When not bound, it hides the subtitle and
     * fills the game account block with the game image, name, nickname, level, email, info and
     * privacy texts.
     */
    private fun updateTitleAndSubtitleTextViews() {
        val subtitleTextView = requireView().findViewById<TextView>(R.id.subtitleTextView)
        subtitleTextView?.visibility = if (bound) View.VISIBLE else View.GONE

        val gameAccountContainer = requireView().findViewById<LinearLayout>(R.id.gameAccountContainer)
        gameAccountContainer?.visibility = if (bound) View.GONE else View.VISIBLE

        // Both views are hidden first in both modes. Only the unbound branch gives them text keys,
        // so in bound mode they stay hidden.
        requireView().findViewById<TextView>(R.id.infoTextView)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.privacyTextView)?.visibility = View.GONE

        if (bound) {
            requireView().findViewById<ImageView>(R.id.illustrationImageView)?.setSrcKey(StringLookup.get(2927))
            requireView().findViewById<TextView>(R.id.titleTextView)?.setTextKey(StringLookup.get(2928))
            subtitleTextView?.setTextKey(StringLookup.get(2929))

            val cancelButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
            cancelButton?.setTextKey(StringLookup.get(2930))
            val okButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
            okButton?.setTextKey(StringLookup.get(2931))
        } else {
            // Falls back to the configured game when system is null or its game is null.
            val game = system?.game ?: SupercellId.sharedServices.configuration.game

            requireView().findViewById<ImageView>(R.id.illustrationImageView)?.setSrcKey(StringLookup.get(2932))
            requireView().findViewById<TextView>(R.id.titleTextView)?.setTextKey(StringLookup.get(2933))
            // The image key is the game value placed between two looked-up strings.
            requireView().findViewById<ImageView>(R.id.systemImageView)?.setSrcKey(StringLookup.get(2934) + game + StringLookup.get(2935))
            requireView().findViewById<TextView>(R.id.systemNameLabel)?.setTextKey(SupercellId.sharedServices.configuration.gameLocalizedNameKey)
            // Like game, the nickname falls back to configuration when system or its username is
            // null.
            val username = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname

            val systemNicknameLabel = requireView().findViewById<TextView>(R.id.systemNicknameLabel)
            systemNicknameLabel?.text = username
            // isBlank is true for an empty or whitespace-only name, and the label is then hidden.
            systemNicknameLabel?.visibility = if (username.isBlank()) View.GONE else View.VISIBLE

            val levelsList = system?.progress
            // The level line needs both a non-blank username and a progress list. If either is
            // missing, the else branch hides the label.
            if (!username.isBlank() && levelsList != null) {
                // Each level is keyed by its 1-based position as a string, so a progress list of
                // two levels x and y gives the map "1" to x, "2" to y.
                val translationArgs = levelsList.mapIndexed { index, level ->
                    Pair((index + 1).toString(), level)
                }.toMap()
                // The text key is a looked-up prefix followed by the game value, so each game gets
                // its own level text.
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.setTextKey(StringLookup.get(2936) + game, translationArgs)
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.VISIBLE

            } else {
                // The pending text key is cleared along with the text and visibility, so the label
                // is fully reset whenever the level line is not shown.
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.clearPendingTextKey()
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.text = null
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.GONE
            }
            // The contact detail shows the inherited email as plain text, not as a text key.
            requireView().findViewById<TextView>(R.id.contactDetailLabel)?.text = email
            // The looked-up text passes through DetailsUpdater.previewHandler, and the cast throws
            // if its result is not a CharSequence.
            requireView().findViewById<TextView>(R.id.infoTextView)?.setTextKey(StringLookup.get(2937)) { view, text -> DetailsUpdater.previewHandler(view, text) as CharSequence }
            // LinkMovementMethod lets links in the privacy text respond to taps; it is set before
            // the text key is applied.
            requireView().findViewById<TextView>(R.id.privacyTextView)?.movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.privacyTextView)?.setLinksClickable(true)
            requireView().findViewById<TextView>(R.id.privacyTextView)?.setTextKey(StringLookup.get(2938), ChangeEmailErrorActions.textVisibilityAction)
            val cancelButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
            cancelButton?.setTextKey(StringLookup.get(2939))
            val okButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
            okButton?.setTextKey(StringLookup.get(2940))
        }
    }

    private fun loginConfirm() {
        // Sends the inherited email, pin and forcedLogin. Success goes to
        // EmailPinResultHandler.loginConnection, and errors go to ConfirmErrorPopupHandler.
        SupercellId.sharedServices.ingameAccountApi.loginConfirm(email, pin, forcedLogin)
                .subscribeUiWith(this, EmailPinResultHandler.loginConnection, ConfirmErrorPopupHandler)
    }
}
