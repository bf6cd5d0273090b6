/*
 * Hosts the onboarding pager. Its back stack entry carries the profile, the entries to reset to
 * when the flow ends, and two flags that shape the flow. The page list is built once from
 * suppliers and cut to three pages unless invite friends is shown. onActivityCreated may skip
 * ahead by index, and moveToNext on the last page leaves the flow by resetting the activity's back
 * stack. Pages reach the initial name and avatar through this fragment.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.g1_2
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.FlowFragment
import com.sellerex.id.ui.FlowPageFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.util.KParcelable

class OnboardingFlowFragment : FlowFragment() {
    data class BackStackEntry(
            val profile: IdProfile,
            val backStackEntries: List<BackStack.Entry>,
            val skipIntro: Boolean,
            val showInviteFriends: Boolean) : FlowFragment.BackStackEntry(), KParcelable {

        /**
         * Reads the fields in the order writeToParcel writes them: the profile, the list, then the
         * two flags as bytes, where any nonzero byte means true. List items that are not
         * BackStack.Entry are dropped, and a null profile throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(IdProfile::class.java.classLoader)!!,
                mutableListOf<Any?>().apply { parcel.readList(this, BackStack.Entry::class.java.classLoader) }.filterIsInstance<BackStack.Entry>(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte())

        override val slideOnEnter = false
        override val bodyFragmentClass: Class<out BaseFragment> = OnboardingFlowFragment::class.java

        override fun newHeadFragment(activity: MainActivity): BaseFragment {
            // The third title is passed only when the invite friends page is part of the flow,
            // which matches the cut page list.
            return FlowFragment.HeadFragment.newInstance(
                    StringLookup.get(875), StringLookup.get(876),
                    if (showInviteFriends) StringLookup.get(874) else null, false)
        }

        override fun shouldHeadShowIconRain(activity: MainActivity) = true

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(profile, flags)
            parcel.writeList(backStackEntries)
            parcel.writeByte(if (skipIntro) 1 else 0)
            parcel.writeByte(if (showInviteFriends) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BackStackEntry> {
                override fun createFromParcel(parcel: Parcel) = BackStackEntry(parcel)
                override fun newArray(size: Int) = arrayOfNulls<BackStackEntry>(size)
            }
        }
    }

    // Profile name when it is set, otherwise the validated game account nickname
    val initialName by lazy { profile?.name?.takeIf { it.isNotEmpty() }?.let {
        g1_2.a(it)
    } ?: SupercellId.sharedServices.validatedGameAccountNickname }

    /**
     * Each getter reads the current back stack entry on every access, so it yields null when there
     * is no entry.
     */
    private val backStackEntries get() = backStackEntry<BackStackEntry>()?.backStackEntries
    private val profile get() = backStackEntry<BackStackEntry>()?.profile
    val avatar get() = profile?.avatarImage

    val showInviteFriends get() = backStackEntry<BackStackEntry>()?.showInviteFriends

    private val skipOnboardingIntro get() = backStackEntry<BackStackEntry>()?.skipIntro

    /**
     * Order matters: onActivityCreated jumps by index, where 1 is the nickname page and 2 the page
     * after it. The invite friends page, the head's third title, comes only after a login.
     */
    override val fragments by lazy {
        arrayOf<() -> FlowPageFragment>(
                { IntroPageSupplier.INTRO_PAGE() as FlowPageFragment },
                { OnboardingPageSupplier.NICKNAME_PAGE() as FlowPageFragment },
                { OnboardingPageFactory.profileImagePage() as FlowPageFragment },
                { FriendsPageFactory.inviteFriendsPage() as FlowPageFragment })
                .let { pages -> if (showInviteFriends == true) pages else pages.copyOfRange(0, 3) }
    }

    override fun moveToNext() {
        // On the last page the flow ends, for example at index 2 of three pages. The activity is
        // reset to the saved back stack entries, or to a single profile entry when there are none.
        if (view!!.findViewById<FlowPager>(R.id.flowPager).currentItem ==
                fragments.size - 1) {
            getMainActivity()?.resetTo(
                    *(backStackEntries ?: listOf(ProfileFragment.BackStackEntry())).toTypedArray())

        } else {
            super.moveToNext()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when {
            // A non-empty profile name wins over skipIntro, so it skips both the intro and the
            // nickname page. Otherwise skipIntro passes over only the intro, and a null flag
            // counts as false.
            !profile?.name.isNullOrEmpty() -> {
                view!!.findViewById<FlowPager>(R.id.flowPager).currentItem = 2
            }
            skipOnboardingIntro ?: false -> {
                view!!.findViewById<FlowPager>(R.id.flowPager).currentItem = 1
            }
        }
    }

}
