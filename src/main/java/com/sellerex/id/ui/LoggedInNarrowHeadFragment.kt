/*
 * Uses the narrow head layout while keeping the parent's profile-name subscription and updates.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

class LoggedInNarrowHeadFragment : LoggedInHeadFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_head_logged_in_narrow, container, false)
}
