/*
 * Shows the signed-in profile's name in the head area. The fragment subscribes to profile updates
 * on attach and unsubscribes on detach. When its view is created it fills the name once from the
 * current profile state, because updates arriving before then find no view.
 */
package com.sellerex.id.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.storage.ProfileData

open class LoggedInHeadFragment : BaseFragment() {

    /**
     * Stored in a field so unsubscribeOnNext receives the same lambda instance that onNextUi
     * registered. A null view skips the update, and a null profile clears the text.
     */
    private val onProfileChange: (ProfileData?) -> Unit = { profileData ->
        view?.findViewById<TextView>(R.id.profile_name)?.text = profileData?.profile?.name
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SupercellId.sharedServices.profile.onNextUi(onProfileChange)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_head_logged_in, container, false)

    override fun onDetach() {
        SupercellId.sharedServices.profile.unsubscribeOnNext(onProfileChange)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the current state by hand, since updates that fired between attach and view
        // creation changed nothing.
        onProfileChange(SupercellId.sharedServices.profile.state)
    }
}
