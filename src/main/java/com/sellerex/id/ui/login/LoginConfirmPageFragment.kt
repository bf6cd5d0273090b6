/*
 * Shows the confirmation step of the login flow and sends the user's choice. The page has two
 * layouts: a short one when the inherited `bound` flag is set, and an account preview built from
 * `system`, or from the shared configuration when `system` is null.
 * updateTitleAndSubtitleTextViews fills the page when the view is created and again each time the
 * tab is about to be selected, so it reflects the state at that moment. Each button tap disables
 * both buttons, and dialogDismissed re-enables them, which is why the fragment stays registered as
 * a dismiss listener from onViewCreated to onDestroyView. OK calls loginConfirm, whose result goes
 * to LoginConnectionHandler; bindAccount and loadAccount are the follow-up steps it can reach.
 */
package com.sellerex.id.ui.login

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class LoginConfirmPageFragment : LoginFlowPageFragment(), DialogDismissListener {

    /**
     * Runs for any dismissed dialog without checking which one it was, and undoes the disabling
     * done by the button taps so the page can be used again.
     */
    override fun dialogDismissed(dialog: BaseDialogFragment) {
        requireView().findViewById<View>(R.id.okButton).isEnabled = true
        requireView().findViewById<View>(R.id.cancelButton).isEnabled = true
    }

    /**
     * Visibility decides the layout: when bound, the subtitle is shown and the account container
     * and info text are hidden, and otherwise the reverse. Each branch then sets its own image and
     * text keys.
     */
    private fun updateTitleAndSubtitleTextViews() {
        // Reads the inherited flag once so every visibility choice and the branch below use the
        // same value.
        val bound = bound
        val v: View? = requireView().findViewById(R.id.subtitleTextView)
        v?.visibility = if (bound) View.VISIBLE else View.GONE

        val info_l: View? = requireView().findViewById(R.id.gameAccountContainer)
        info_l?.visibility = if(bound) View.GONE else View.VISIBLE

        val enterPin_tv: View? = requireView().findViewById(R.id.infoTextView)
        enterPin_tv?.visibility = if(bound) View.GONE else View.VISIBLE

        if (bound) {
            (requireView().findViewById(R.id.illustrationImageView) as? ImageView)?.setSrcKey(StringLookup.get(2410))

            (requireView().findViewById(R.id.titleTextView) as? TextView)?.setTextKey(StringLookup.get(2411))
            (requireView().findViewById(R.id.subtitleTextView) as? TextView)?.setTextKey(StringLookup.get(2412))
            (requireView().findViewById(R.id.cancelButton) as? TextView)?.setTextKey(StringLookup.get(2413))
            (requireView().findViewById(R.id.okButton) as? TextView)?.setTextKey(StringLookup.get(2414))

        } else {
            // `system` may be null, so each field below falls back to the shared configuration on
            // its own.
            val system = system
            // The game id goes between two looked-up strings to form the image key, and it is
            // appended to the level key further down.
            val gameId = system?.game ?: SupercellId.sharedServices.configuration.game

            (requireView().findViewById(R.id.illustrationImageView) as? ImageView)?.setSrcKey(StringLookup.get(2415))
            (requireView().findViewById(R.id.titleTextView) as? TextView)?.setTextKey(StringLookup.get(2416))
            (requireView().findViewById(R.id.systemImageView) as? ImageView)?.setSrcKey(StringLookup.get(2417) + gameId + StringLookup.get(2418))
            (requireView().findViewById(R.id.systemNameLabel) as? TextView)?.setTextKey(SupercellId.sharedServices.configuration.gameLocalizedNameKey)

            val nickname = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname

            val nicknameView = (requireView().findViewById(R.id.systemNicknameLabel) as? TextView)
            nicknameView?.text = nickname
            // A blank nickname hides its label, and the level label below is then hidden too.
            nicknameView?.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE

            val progress = system?.progress

            val levelLabel = (requireView().findViewById(R.id.systemLevelLabel) as? TextView)

            // The level is shown only with both a nickname and progress. For example, progress
            // ["12", "3"] becomes the arguments {"1": "12", "2": "3"}.
            if (!nickname.isBlank() && progress != null) {
                // Progress values are passed to the text as arguments keyed "1", "2", ...
                val arguments = progress.mapIndexed { index, str ->
                    (index + 1).toString() to str
                }.toMap()
                levelLabel?.setTextKey(StringLookup.get(2419) + gameId, arguments)
                levelLabel?.visibility = View.VISIBLE
            } else {
                // Drops any text key set on an earlier pass before the text is emptied, so the
                // hidden label keeps none of the level text.
                levelLabel?.clearPendingTextKey()
                levelLabel?.text = null
                levelLabel?.visibility = View.GONE
            }

            (requireView().findViewById(R.id.contactDetailLabel) as? TextView)?.text =
                    email

            (requireView().findViewById(R.id.infoTextView) as? TextView)?.setTextKey(StringLookup.get(2420))

            (requireView().findViewById(R.id.cancelButton) as? TextView)?.setTextKey(StringLookup.get(2421))
            (requireView().findViewById(R.id.okButton) as? TextView)?.setTextKey(StringLookup.get(2422))
        }
    }

    /**
     * Rebuilds the page before each display, because `bound` and `system` can change between
     * visits.
     */
    override fun onTabWillBecomeSelected() {
        updateTitleAndSubtitleTextViews()
    }

    override fun onTabSelected() {
        MiscUtils.trackView(SupercellId, StringLookup.get(2425))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister call in onDestroyView, so dismiss callbacks arrive only while
        // this view exists.
        getMainActivity()?.registerDialogDismissListener(this)

        updateTitleAndSubtitleTextViews()

        // Both buttons are disabled before any work is done, so a second tap cannot clear the
        // login twice or send a confirm after cancelling.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            SupercellId.clearPendingLogin()

            getMainActivity()?.backAction()
        }
        // Disabling both buttons keeps a second confirm request from starting while the first one
        // is pending. They come back only through dialogDismissed.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

            loginConfirm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_confirm_page, container, false)
    }

    /**
     * Binds with the page's email and remember flag. On success the account is loaded by the id
     * that the bind returns; on failure the error is shown in a popup. Both callbacks get the
     * fragment as a parameter from subscribeUiWith.
     */
    fun bindAccount(accountId: String, accountSecret: String) {
        SupercellId
            .bindAccount(accountId, accountSecret, email, remember)
            .subscribeUiWith(this, { fragment, boundAccountId ->
                fragment.loadAccount(boundAccountId)
            }, { fragment, error ->
                fragment.getMainActivity()?.showErrorMessagePopup(error)
            })
    }

    /**
     * Loads the account first and closes the SupercellId interface only afterwards.
     */
    fun loadAccount(accountId: String) {
        SupercellId.loadAccount(email, accountId, remember)

        SupercellId.dismiss()
    }

    /**
     * A Load connection loads the account at once; a Bind connection is bound first with its bind
     * token (LoginConnectionHandler).
     */
    private fun loginConfirm() {
        // Sends the email, pin and forcedLogin flag held by the flow page.
        SupercellId
            .sharedServices
            .ingameAccountApi
            .loginConfirm(email,pin,forcedLogin)
            .subscribeUiWith(this, LoginConnectionHandler, { fragment, error ->
                fragment.getMainActivity()?.showErrorMessagePopup(error)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the super call and undoes the registration made in onViewCreated.
        getMainActivity()?.unregisterDialogDismissListener(this)
    }



    /**
     * These are static entry points that take the fragment as an argument and repeat what the
     * click listeners set in onViewCreated do.
     */
    companion object {
        /** The cancel button: clears the pending login and goes back, as the page's own listener does. */
        @JvmStatic
        fun onCancelClick(fragment: LoginConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            SupercellId.clearPendingLogin()
            fragment.getMainActivity()?.backAction()
        }

        /** The ok button: confirms the login, as the page's own listener does. */
        @JvmStatic
        fun onOkClick(fragment: LoginConfirmPageFragment, view: View) {
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
            fragment.loginConfirm()
        }
    }
}
