package com.sellerex.id.ui.youngplayer.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.getMainActivity

/**
 * Last page of the young player registration: OK enters the profile.
 */
class YoungPlayerRegisterDonePageFragment : YoungPlayerRegisterFlowPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_done_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.okButton).setOnClickListener { button ->
            // Without a main activity the tap is ignored and the button stays enabled.
            val activity = getMainActivity() ?: return@setOnClickListener
            // Disabled first, so repeated taps do not enter the profile again.
            button.isEnabled = false
            SupercellId.enterProfileState(activity)
        }
    }
}
