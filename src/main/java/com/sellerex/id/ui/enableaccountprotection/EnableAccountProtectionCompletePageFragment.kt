package com.sellerex.id.ui.enableaccountprotection

import app.nativebridge.StringLookup
import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.trackScreenView
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setTextKeyWithModifiers

class EnableAccountProtectionCompletePageFragment : EnableAccountProtectionFlowPageFragment() {
    /**
     * This page reports the same headProgress value as the confirm page.
     */
    override val headProgress = 2

// region Lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_enable_account_protection_complete_page, container, false)
    }

    override fun onTabSelected() {
        SupercellId.trackScreenView(StringLookup.get(823))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.subtitleTextView).setTextKeyWithModifiers(
            StringLookup.get(826),
            ResourcesCompat.getColor(resources, R.color.black, null),
        )
        view.findViewById<Button>(R.id.positive_button).setOnClickListener {
            // The button is looked up through this page's view. It is
            // disabled before backAction so a second tap cannot go back twice. Nothing happens if
            // there is no main activity.
            getMainActivity()?.let {
                view.findViewById<Button>(R.id.positive_button).isEnabled = false
                getMainActivity()?.backAction()
            }
        }
    }
// endregion

    companion object {
        /** The positive button: disables itself and goes back, as the page's own listener does. */
        @JvmStatic
        fun onDoneClick(fragment: EnableAccountProtectionCompletePageFragment, view: View) {
            fragment.getMainActivity()?.let {
                fragment.requireView().findViewById<Button>(R.id.positive_button).isEnabled = false
                fragment.getMainActivity()?.backAction()
            }
        }
    }
}
