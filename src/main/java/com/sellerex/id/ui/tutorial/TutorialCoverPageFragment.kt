/*
 * Shows a tutorial cover page from a fixed layout; newInstance stores the given text in the
 * fragment arguments under a looked-up key.
 */
package com.sellerex.id.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nativebridge.StringLookup
import com.sellerex.id.R

internal class TutorialCoverPageFragment: TutorialPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_cover_page, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(text: String): TutorialCoverPageFragment {
            val fragment = TutorialCoverPageFragment()
            // A new fragment has no arguments yet, so a fresh bundle is made here, while any
            // existing arguments would be reused and extended.
            val args = fragment.arguments ?: Bundle()
            args.putString(StringLookup.get(1086), text)
            fragment.arguments = args
            return fragment
        }
    }
}
