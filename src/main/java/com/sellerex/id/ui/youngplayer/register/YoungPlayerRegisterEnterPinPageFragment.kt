package com.sellerex.id.ui.youngplayer.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.functions.FlowActionFunction
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.DialogResultHandler
import com.sellerex.id.ui.FlowNavigationAction
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * The PIN sent to the trusted adult's email confirms the registration; the account it gives is
 * then bound, and the flow moves on. OK and Cancel disable both buttons first; a dismissed dialog,
 * such as an error popup, enables them again.
 */
class YoungPlayerRegisterEnterPinPageFragment : YoungPlayerRegisterFlowPageFragment(), DialogDismissListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_enter_pin_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMainActivity()?.registerDialogDismissListener(this)

        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            setButtonsEnabled(false)
            SupercellId.clearPendingRegistration()
            getMainActivity()?.backAction()
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            setButtonsEnabled(false)
            createConfirm()
        }

        // Dimmed, not disabled, so a tap with an incomplete PIN still says why.
        val pinEditText = view.findViewById<PinEntryView>(R.id.pinEditText)
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!pinEditText.isPinComplete())
        pinEditText.setOnPinChangedListener { pinView, _ ->
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setDimmed(!pinView.isPinComplete())
        }
    }

    override fun onResume() {
        super.onResume()
        // After the view is laid out, a PIN copied from the email fills the field.
        val pinEditText = view?.findViewById<PinEntryView>(R.id.pinEditText) ?: return
        pinEditText.post { pinEditText.testClipboardForPin() }
    }

    override fun onTabWillBecomeSelected() {
        // A PIN typed on an earlier visit is cleared.
        view?.findViewById<PinEntryView>(R.id.pinEditText)?.setPin("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMainActivity()?.unregisterDialogDismissListener(this)
    }

    override fun dialogDismissed(fragment: BaseDialogFragment) {
        setButtonsEnabled(true)
    }

    /**
     * Binds the registered account to the game; the flow moves on once it is bound.
     */
    fun bindAccount(bindToken: String, scid: String) {
        SupercellId.bindAccount(bindToken, scid, email, true)
                .subscribeUiWith(this, FlowNavigationAction.youngPlayerRegisterNext, FlowActionFunction.registerErrorHandler)
    }

    private fun createConfirm() {
        val pinEditText = requireView().findViewById<PinEntryView>(R.id.pinEditText)
        // Nothing is sent for an incomplete PIN; the dimmed OK button already tells so.
        if (!pinEditText.isPinComplete()) {
            setButtonsEnabled(true)
            return
        }
        SupercellId.sharedServices.ingameAccountApi.createConfirm(email, pinEditText.text.toString())
                .subscribeUiWith(this,
                        { page: YoungPlayerRegisterEnterPinPageFragment, connection: IdSystemConnection.Bind -> page.bindAccount(connection.bindToken, connection.scid) },
                        DialogResultHandler.youngPlayerErrorHandler)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = enabled
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = enabled
    }
}
