/*
 * Shows the registration's first page and routes its three buttons to static handlers in the
 * companion object, each given the fragment and the tapped view. OK and Cancel disable both
 * buttons before acting, and nothing here enables them again. OK moves the parent flow on, Cancel
 * drops the pending registration and goes back, and info opens a popup.
 */
package com.sellerex.id.ui.youngplayer.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * First page of the young player registration: go on to the trusted adult's email, or cancel the
 * registration. The info button explains the registration next to itself.
 */
class YoungPlayerRegisterIntroPageFragment : YoungPlayerRegisterFlowPageFragment() {

    /**
     * The view is inflated without attaching it; the fragment manager places the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener passes this fragment along, so the handlers keep no state of their own.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener { onCancelClick(this, it) }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener { onOkClick(this, it) }
        view.findViewById<View>(R.id.infoButton).setOnClickListener { onInfoClick(this, it) }
    }

    companion object {
        /**
         * Both buttons are disabled first, so a second tap cannot cancel and go on together.
         */
        @JvmStatic
        fun onCancelClick(fragment: YoungPlayerRegisterIntroPageFragment, view: View) {
            fragment.disableButtons()
            SupercellId.clearPendingRegistration()
            // Without a main activity nothing goes back, and the buttons stay disabled.
            fragment.getMainActivity()?.backAction()
        }

        @JvmStatic
        fun onOkClick(fragment: YoungPlayerRegisterIntroPageFragment, view: View) {
            fragment.disableButtons()
            // Without the parent flow nothing moves, and both buttons stay disabled.
            fragment.registerFlowFragment?.moveToNext()
        }

        @JvmStatic
        fun onInfoClick(fragment: YoungPlayerRegisterIntroPageFragment, view: View) {
            // The frame passed is the tapped view's, which is the info button as wired in
            // onViewCreated.
            fragment.getMainActivity()?.showPopupDialog(
                    InfoDialogFragment.newInstance(view.getFrameOnScreen(), R.layout.fragment_young_player_register_intro_page_info_dialog_content))
        }
    }

    private fun disableButtons() {
        // requireView throws once the view is gone, so this must run while the view exists.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
    }
}
