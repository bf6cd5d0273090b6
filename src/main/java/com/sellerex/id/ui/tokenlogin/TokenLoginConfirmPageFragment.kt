/*
 * Shows the confirmation page of the token login flow and sends the user's confirmation to the
 * in-game account API. The page has two layouts chosen by `bound`. When it is true, only a title
 * and subtitle are shown. When it is false, the page shows a card for the game account with an
 * image, a name, a nickname, a level and the contact email. `updateTitleAndSubtitleTextViews`
 * fills the views when the view is created and again whenever the flow's `dataChanged` observable
 * notifies this page. The OK and Cancel buttons are disabled on click and turned back on only when
 * a dialog registered with the main activity is dismissed.
 */
package com.sellerex.id.ui.tokenlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.callbacks.BindAccountAction
import app.functions.FlowActionFunction
import app.nativebridge.StringLookup

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.DialogResultHandler
import com.sellerex.id.ui.FlowNavigationAction
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton

import java.util.Observable
import java.util.Observer

internal class TokenLoginConfirmPageFragment : TokenLoginFlowPageFragment(), DialogDismissListener, Observer {

    /**
     * Sends the flow's `scidToken` for confirmation. `subscribeUiWith` gets this fragment as its
     * UI owner, the token-login bind action for success and the login error handler for failure.
     */
    private fun loginConfirm() {
        SupercellId.sharedServices.ingameAccountApi.tokenLoginConfirm(scidToken)
            .subscribeUiWith(this,
                BindAccountAction.TOKEN_LOGIN,
                FlowActionFunction.loginErrorHandler)
    }

    /**
     * Binds `gameAccountId` with `token` and the flow's email. On success the flow moves to its
     * next page, and on failure the token-login dialog error handler runs.
     */
    fun bindAccount(gameAccountId: String, token: String) {
        SupercellId.bindAccount(gameAccountId, token, email, true)
            .subscribeUiWith(this,
                FlowNavigationAction.tokenLoginNext,
                DialogResultHandler.tokenLoginErrorHandler)
    }

    /**
     * Loads the account for the flow's email with `token`, then dismisses right away without
     * waiting for the load.
     */
    fun loadAccount(token: String) {
        SupercellId.loadAccount(email, token, true)
        SupercellId.dismiss()
    }

    /**
     * Rebuilds every view from the current `bound`, `system` and `email`. It can run many times,
     * because each `dataChanged` notification calls it, so each branch sets both the text and the
     * visibility of the views it uses.
     */
    private fun updateTitleAndSubtitleTextViews() {
        requireView().findViewById<TextView>(R.id.subtitleTextView)?.apply {
            visibility = if(bound) View.VISIBLE else View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.gameAccountContainer)?.apply {
            visibility = if(bound) View.GONE else View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.infoTextView)?.apply {
            visibility = if(bound) View.GONE else View.VISIBLE
        }

        // Bound case: the views are filled with fixed looked-up keys only, and the account card
        // and info text stay hidden.
        if(bound) {
            requireView().findViewById<ImageView>(R.id.illustrationImageView)?.apply {
                setSrcKey(StringLookup.lookup(7497))
            }
            requireView().findViewById<TextView>(R.id.titleTextView)?.apply {
                setTextKey(StringLookup.lookup(7498))
            }
            requireView().findViewById<TextView>(R.id.subtitleTextView)?.apply {
                setTextKey(StringLookup.lookup(7499))
            }
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)?.apply {
                setTextKey(StringLookup.lookup(7500))
            }
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.apply {
                setTextKey(StringLookup.lookup(7501))
            }
        } else {
            // The game id comes from the connected system when there is one, and from the shared
            // configuration otherwise. It is used both in the system image key and in the level
            // text key.
            val gameId = system?.game ?: SupercellId.sharedServices.configuration.game
            requireView().findViewById<ImageView>(R.id.illustrationImageView)?.apply {
                setSrcKey(StringLookup.lookup(7502))
            }
            requireView().findViewById<TextView>(R.id.titleTextView)?.apply {
                setTextKey(StringLookup.lookup(7503))
            }
            // The image key is the game id placed between two looked-up pieces, so each game gets
            // its own image key.
            requireView().findViewById<ImageView>(R.id.systemImageView)?.apply {
                (StringLookup.lookup(7504) + gameId + StringLookup.lookup(7505)).let {
                    setSrcKey(it)
                }
            }
            requireView().findViewById<TextView>(R.id.systemNameLabel)?.apply {
                setTextKey(SupercellId.sharedServices.configuration.gameLocalizedNameKey)
            }
            // The nickname falls back to the configured in-game nickname. A blank nickname hides
            // the label instead of showing empty text.
            var nickname = system?.username ?: SupercellId.sharedServices.configuration.gameAccountNickname
            requireView().findViewById<TextView>(R.id.systemNicknameLabel)?.apply {
                text = nickname
            }
            requireView().findViewById<TextView>(R.id.systemNicknameLabel)?.apply {
                visibility = if(nickname.isBlank()) View.GONE else View.VISIBLE
            }
            var progress = system?.progress

            // The level is shown only when there is both a nickname and a progress list, so a
            // level never appears without a name.
            if (!nickname.isBlank() && progress != null) {
                // Each progress value gets a key equal to its one-based position. For example,
                // progress [12, 3] gives {"1"→12, "2"→3}, which the level key then formats.
                val formatArgs = progress.mapIndexed { index, value -> (index + 1).toString() to value }.toMap()
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.apply {
                    setTextKey(StringLookup.lookup(7506) + gameId, formatArgs)
                }
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                // No level to show. The label's pending key is cleared before the text is blanked,
                // so a key set by an earlier update does not fill the label again, and then the
                // label is hidden.
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.apply {
                    clearPendingTextKey()
                }
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.apply {
                    text = null
                }
                requireView().findViewById<TextView>(R.id.systemLevelLabel)?.apply {
                    visibility = View.GONE
                }
            }
            requireView().findViewById<TextView>(R.id.contactDetailLabel)?.apply {
                text = email
            }
            requireView().findViewById<TextView>(R.id.infoTextView)?.apply {
                setTextKey(StringLookup.lookup(7507))
            }
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)?.apply {
                setTextKey(StringLookup.lookup(7508))
            }
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.apply {
                setTextKey(StringLookup.lookup(7509))
            }
        }
    }

    /**
     * Called by the main activity for any dismissed dialog. It turns the two buttons back on after
     * a click disabled them, for example after a failed request has shown its dialog.
     */
    override fun dialogDismissed(dialogFragment: BaseDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_confirm_page, container, false)
    }

    /**
     * Undoes both registrations made in `onViewCreated`. If this page were still observing after
     * its view is gone, a later notification would call `requireView()` with no view and throw
     * `IllegalStateException`.
     */
    override fun onDestroyView() {
        loginFlowFragment?.apply {
            dataChanged?.deleteObserver(this@TokenLoginConfirmPageFragment)
        }
        super.onDestroyView()
        getMainActivity()?.apply {
            unregisterDialogDismissListener(this@TokenLoginConfirmPageFragment)
        }
    }

    override fun onTabSelected() {
        MiscUtils.trackView2(SupercellId, StringLookup.lookup(7512))
    }

    /**
     * The dismiss listener is registered and the views are filled before the click handlers are
     * set. The page starts observing flow data changes last, once the views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.apply {
            registerDialogDismissListener(this@TokenLoginConfirmPageFragment)
        }
        updateTitleAndSubtitleTextViews()

        // Cancel disables both buttons before going back, so a second tap cannot start another
        // action.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).apply {
            setOnClickListener {
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
                this@TokenLoginConfirmPageFragment.getMainActivity()?.backAction()
            }
        }
        // OK disables both buttons before confirming, so the confirm request cannot be sent twice.
        // They come back on only through `dialogDismissed`.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
            setOnClickListener {
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
                loginConfirm()
            }
        }

        loginFlowFragment?.apply {
            dataChanged?.addObserver(this@TokenLoginConfirmPageFragment)
        }
    }

    /**
     * Runs on every `dataChanged` notification, because that observable marks itself as changed
     * each time.
     */
    override fun update(o: Observable?, arg: Any?) {
        updateTitleAndSubtitleTextViews()
    }

}
