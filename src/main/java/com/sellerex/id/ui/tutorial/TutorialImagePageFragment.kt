/*
 * A view-pager page that shows one image chosen by a key. newInstance stores the key in the
 * fragment's arguments under a looked-up argument name. onCreateView inflates the page layout, and
 * onViewCreated reads the key back and passes it to setSrcKey on the image view, so the fragment
 * has to be built through newInstance.
 */
package com.sellerex.id.ui.tutorial

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.ui.ViewPagerPageFragment
import com.sellerex.id.ui.remoteassets.setSrcKey

class TutorialImagePageFragment : ViewPagerPageFragment() {

    companion object {

        private val IMAGE_KEY: String? = null

        init {
            StringLookup.init(TutorialImagePageFragment::class.java, 118)
        }

        @JvmStatic
        fun newInstance(imageKey: String): TutorialImagePageFragment {
            val returnee = TutorialImagePageFragment()
            // A fresh fragment has no arguments yet, so this normally creates a new Bundle; an
            // existing one would be reused and its other entries kept.
            val args = returnee.arguments ?: Bundle()
            args.putString(StringLookup.get(2045), imageKey)
            returnee.arguments = args
            return returnee
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_tutorial_image_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no R.id.image view, the apply block is skipped and no image is set.
        requireView().findViewById<ImageView>(R.id.image)?.apply {
            // Both !! throw if the fragment was created without newInstance, because the arguments
            // or the key would then be missing.
            val imageKey = arguments!!.getString(StringLookup.get(2045))!!
            setSrcKey(imageKey)
        }
    }
}
