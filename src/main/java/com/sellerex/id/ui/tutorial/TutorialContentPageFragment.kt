/*
 * Shows one tutorial page with an image, title, description and button label. newInstance packs
 * these keys and a url into the fragment arguments, and onViewCreated reads them back under the
 * same looked-up names. A page built without newInstance has no arguments and fails on the
 * non-null assertions below.
 */
package com.sellerex.id.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey

internal class TutorialContentPageFragment: TutorialPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_content_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        val imageView = view.findViewById<ImageView>(R.id.image)
        // The image view is optional in the layout, so the image key is only read when the view
        // exists.
        if (imageView != null) setSrcKey(imageView, args!!.getString(StringLookup.get(1923))!!)

        val titleView = view.findViewById<TextView>(R.id.title)
        setTextKey(titleView, args!!.getString(StringLookup.get(1924))!!)

        val descriptionView = view.findViewById<TextView>(R.id.description)
        // No assertion is needed here because args was already asserted non-null above.
        setTextKey(descriptionView, args.getString(StringLookup.get(1928))!!)

        val button = view.findViewById<Button>(R.id.button)
        setTextKey(button, args.getString(StringLookup.get(1926))!!)
    }

    companion object {
        @JvmStatic
        fun newInstance(image: String,
                        title: String,
                        description: String,
                        action: String,
                        url: String): TutorialContentPageFragment {
            val fragment = TutorialContentPageFragment()

            // A fresh fragment has no arguments, so this creates a new bundle; existing arguments
            // would be kept and extended.
            val args = fragment.arguments ?: Bundle()
            args.putString(StringLookup.get(1923), image)
            args.putString(StringLookup.get(1924), title)
            args.putString(StringLookup.get(1928), description)
            args.putString(StringLookup.get(1926), action)
            args.putString(StringLookup.get(1927), url)

            fragment.arguments = args
            return fragment
        }
    }
}
