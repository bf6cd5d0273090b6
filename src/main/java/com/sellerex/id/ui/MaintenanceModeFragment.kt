/*
 * Shows a maintenance screen whose button closes the whole UI through SupercellId.dismiss().
 * BackStackEntry places this screen. It picks a navigation fragment through a landscape check,
 * uses HeadFragment with icon rain, turns off the entry slide and sizes the head from the free
 * screen height. The entry holds no state, so it writes nothing to a parcel and is rebuilt empty.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.dp
import kotlin.math.roundToInt
import app.nativebridge.StringLookup

class MaintenanceModeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_maintenance_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button is optional in the layout; when it is missing, this setup is skipped.
        val backButton: ImageButton? = requireView().findViewById(R.id.toolbar_back_button)
        backButton?.let {
            val mainActivity = mainActivity
            // Elvis binds tighter than <=, so no MainActivity counts as size 0. The button is
            // hidden when the stack holds one entry or fewer.
            if (mainActivity?.backStackSize ?: 0 <= 1) {
                it.visibility = View.GONE
            } else {
                it.setOnClickListener {
                    // The activity is read again at click time instead of using the value captured
                    // above.
                    this@MaintenanceModeFragment.mainActivity?.backAction()
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            SupercellId.dismiss()
        }
    }

    class BackStackEntry() : BackStack.Entry() {

        override val bodyFragmentClass: Class<out BaseFragment>
            get() = MaintenanceModeFragment::class.java

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            // Landscape mode gets the full NavigationFragment; otherwise only a back navigation
            // bar is used.
            return if (LandscapeChecks.isLandscapeMode(activity, StringLookup.get(5658), StringLookup.get(5659))) {
                NavigationFragment::class.java
            } else {
                BackNavigationFragment::class.java
            }
        }

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = HeadFragment::class.java

        override val slideOnEnter: Boolean
            get() = false

        override fun shouldHeadShowIconRain(activity: MainActivity): Boolean = true

        /**
         * The 70dp minimum is checked before the one-third cap, so it wins even when a third of
         * the space is smaller. Example at 3px per dp: screenHeight 2000 with offsets 100 and 0
         * gives space 1900. The margin is 1900 minus 1230, which is 670. That exceeds 633.3, so
         * the result is 633 plus 100, which is 733.
         */
        override fun headHeight(activity: MainActivity, screenHeight: Int, topOffset: Int, bottomOffset: Int): Int {
            val screenSpace = (screenHeight - topOffset - bottomOffset).toFloat()
            val topMargin = screenSpace - 410.dp
            val upperLimit = 70.dp
            val lowerLimit = screenSpace / 3.0f

            // At least 70dp; otherwise at most a third of the free space
            val clampedMargin = when {
                topMargin.compareTo(upperLimit) < 0 -> upperLimit
                topMargin.compareTo(lowerLimit) > 0 -> lowerLimit
                else -> topMargin
            }
            // topOffset is added back after clamping, so the result includes the top inset.
            return clampedMargin.roundToInt() + topOffset
        }

        override fun describeContents() = 0

        /**
         * Nothing is written; createFromParcel simply returns a new entry.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry()
            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }

    class HeadFragment : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_maintenance_mode_head, container, false)
    }

    companion object {
        /** The toolbar back button's tap: goes back through the activity read at click time. */
        @JvmStatic
        fun onBackButtonClick(fragment: MaintenanceModeFragment, view: View) {
            fragment.mainActivity?.backAction()
        }
    }
}
