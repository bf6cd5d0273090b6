package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackView
import com.sellerex.id.ui.getMainActivity

/**
 * Shares head progress step 2 with the confirm page.
 */
internal class ChangeEmailCompletePageFragment : ChangeEmailFlowPageFragment() {
    override val headProgress: Int?
        get() = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email_complete_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.positive_button).setOnClickListener{
            val bridge = getMainActivity()
            bridge?.let {
                // Disabled before entering the profile state so a repeated tap cannot start it
                // twice. The button is looked up through this fragment's view, not the
                // activity's.
                view.findViewById<Button>(R.id.positive_button).isEnabled = false
                SupercellId.enterProfileState(it)
            }
        }
    }

    override fun onTabSelected() {
        SupercellId.trackView(StringLookup.get(2969))
    }

    companion object {
        /** The positive button: disables itself and enters the profile state, as the page's own listener does. */
        @JvmStatic
        fun onPositiveButtonClick(fragment: ChangeEmailCompletePageFragment, view: View) {
            fragment.getMainActivity()?.let {
                fragment.requireView().findViewById<Button>(R.id.positive_button).isEnabled = false
                SupercellId.enterProfileState(it)
            }
        }
    }
}
