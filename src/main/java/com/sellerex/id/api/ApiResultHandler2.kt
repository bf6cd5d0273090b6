/*
 * Runs one of several one-argument callbacks, chosen by the integer variant given at construction,
 * and casts the captured target and the call argument to whatever that branch expects. Variant 0
 * reports an unauthorized session token, 1 opens the panel on a MainActivity with animations, 2
 * and the fallback branch read per-account Either results, 3 refreshes a profile fragment and 4
 * parses a stream into a JSONObject. Nothing is kept between calls. A target or input of the wrong
 * type for the chosen variant fails with a ClassCastException at its cast.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.bezierEaseInOutStrong
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.HeadHeightAnimatorListener
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.PanelHeightAnimatorListener
import com.sellerex.id.ui.PanelHeightUpdateListener
import com.sellerex.id.ui.PanelWidthAnimatorListener
import com.sellerex.id.ui.PanelWidthUpdateListener
import com.sellerex.id.ui.isLandscape
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSortOfATablet
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.view.RootFrameLayout
import java.io.InputStream
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Variant 2 returns a Map and variant 4 returns a JSONObject. Variants 0, 1 and 3 and the fallback
 * branch return Unit, so callers use them only for their side effects.
 */
internal class ApiResultHandler2(private val target: Any?, private val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(input: Any?): Any?
    {
        return when(variant) {
            0 -> {
                // The input must be an Exception. Exceptions of any other kind fall through to
                // Unit without any effect.
                val e = input as Exception

                if(e is UnauthorizedTokenException)
                {
                    val provider = target as BearerProvider
                    // Only session-token providers are reported, and both the provider's scid
                    // token and the bearer carried by the exception are passed on. Other provider
                    // kinds are ignored.
                    if(provider is BearerProvider.SessionToken)
                    {
                        SupercellId.sharedServices.onUnauthorizedSessionToken(provider.scidToken, e.bearer)
                    }
                }
                Unit
            }
            1 -> {
                with(target as MainActivity) {
                    // Alpha is zeroed before the dimmer becomes visible, so it does not flash at
                    // full opacity before the fade from 0 to 1 starts.
                    findViewById<View>(R.id.dimmer).alpha = 0f
                    findViewById<View>(R.id.dimmer).visibility = View.VISIBLE

                    // In landscape or on tablet-like screens the panel slides sideways by
                    // animating its width. Otherwise it rises by animating its height, with a
                    // rounded head.
                    if(isLandscape(resources) || isSortOfATablet(resources))
                    {
                        findViewById<FrameLayout>(R.id.panel).getMarginLayoutParams()?.leftMargin = panelLeftMargin

                        val currentEntry = backStack.peek()

                        // On tablets, an entry flagged as full-width sets the panel to the root
                        // layout's current width before the slide starts.
                        if(isSortOfATablet(resources) && currentEntry?.isFullWidthOnTablet == true)
                        {
                            findViewById<FrameLayout>(R.id.panel).layoutParams.width = findViewById<RootFrameLayout>(R.id.root_layout).width
                        }
                        findViewById<FrameLayout>(R.id.panel).requestLayout()

                        val fade = ObjectAnimator.ofFloat(findViewById<View>(R.id.dimmer), StringLookup.get(613), 0f, 1f).setDuration(500)

                        val widthAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                            duration = 500
                            interpolator = bezierEaseInOut
                            addUpdateListener(PanelWidthAnimatorListener(this@with))
                        }

                        // Only in mobile landscape is the panel's starting width captured in an
                        // IntRef for the extra update listener. updateHeadSize runs on both paths.
                        if(isMobileLandscape(resources))
                        {
                            updateHeadSize()
                            val size = Ref.IntRef()
                            size.element = findViewById<FrameLayout>(R.id.panel).width
                            widthAnim.addUpdateListener(PanelWidthUpdateListener(this@with, size))
                        }
                        else updateHeadSize()

                        // The slide and the fade both last 500 ms and start together, so they
                        // finish together.
                        AnimatorSet().apply {
                            playTogether(widthAnim, fade)
                            start()
                        }
                    }
                    else
                    {
                        headBackground.cornerRadius = headCornerRadius
                        findViewById<FrameLayout>(R.id.panel).getMarginLayoutParams()?.topMargin = panelTopMargin
                        findViewById<FrameLayout>(R.id.panel).requestLayout()
                        // This fade lasts 300 ms against the 500 ms height animation, so the
                        // dimmer is fully shown before the panel stops.
                        val alpha = ObjectAnimator.ofFloat(findViewById<View>(R.id.dimmer), StringLookup.get(613), 0f, 1f).setDuration(300)
                        val heightAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                            duration = 500
                            interpolator = bezierEaseInOutStrong
                            addUpdateListener(PanelHeightAnimatorListener(this@with))
                        }
                        val entry = backStack.peek()
                        // When the top entry delays its body, the head is first set to the panel's
                        // height and then animated by a third animator from 0 to 1. It starts 150
                        // ms late, so it ends at 650 ms. Otherwise the head is sized immediately,
                        // the starting panel height is captured, and no third animator is created.
                        val panelOpenAnimation = if(entry != null && entry.shouldDelayBodyAnimation)
                        {
                            findViewById<FrameLayout>(R.id.head).layoutParams.height = findViewById<FrameLayout>(R.id.panel).height
                            findViewById<FrameLayout>(R.id.head).requestLayout()
                            ValueAnimator.ofFloat(0f, 1f).apply {
                                startDelay = 150
                                duration = 500
                                interpolator = bezierEaseInOutStrong
                                addUpdateListener(HeadHeightAnimatorListener(this@with, this))
                            }
                        }
                        else
                        {
                            updateHeadSize()
                            val size = Ref.IntRef()
                            size.element = findViewById<FrameLayout>(R.id.panel).height
                            heightAnimator.addUpdateListener(PanelHeightUpdateListener(this@with, size))
                            null
                        }
                        AnimatorSet().apply {
                            // listOfNotNull drops the null third animator, so only two animators
                            // play on the non-delayed path.
                            playTogether(listOfNotNull(heightAnimator, alpha, panelOpenAnimation))
                            start()
                        }
                    }
                }
                Unit
            }
            2 -> {
                // The input maps account keys to Either results, and the target is the list of
                // friend rows shown on the invite page.
                val nameToPhones = input as Map<*, *>

                @Suppress("UNCHECKED_CAST")
                val rows = target as List<OnboardingInviteFriendsPageFragment.FriendRow>
                // If two rows share an account, associate keeps the last row's app account.
                val scidMap = rows.associate { it.profile.account to it.appAccount }

                // This keeps only the entries whose Either has a non-null right side, pairing each
                // key with its exception. Entries with a null right side are dropped.
                val validNameToPhones = nameToPhones.mapNotNull { entry ->
                    ((entry.value as Either<*, *>).right as Exception?)?.let { exception -> entry.key to exception }
                }.toMap()

                // Each key is wrapped as IdSocialAccount.Scid to find its row, and keys with no
                // row are dropped. For example, A→(right ex1) and B→(right null), with a row only
                // for A, give {A's app account: ex1}.
                validNameToPhones.mapNotNull { (account, exception) ->
                    scidMap[IdSocialAccount.Scid(account as AccountId)]?.let { it to exception }
                }.toMap()
            }
            3 -> {
                (target as ProfileFragment).updateUnseenIngameFriendsCount()
                Unit
            }
            4 -> {
                val raw = input as InputStream

                // The whole stream is read as text, and use closes the reader and with it the
                // stream. Text that is not a JSON object makes JSONObject throw.
                JSONObject(raw.bufferedReader().use { it.readText() })
            }
            else -> {
                val successMap = input as Map<*, *>

                val storage = target as FriendsStorage
                // The cache is expired first, and then the profiles are written. Null keys are
                // skipped, and every kept account gets the same RequestSent status stamped with a
                // single Date taken at call time.
                storage.expireCache()
                // Every account with a left result is kept, whatever its value
                storage.updatePublicProfiles(successMap.mapNotNull { entry -> (entry.key as IdSocialAccount?)?.takeIf { ((entry.value as Either<*, *>).left as Boolean?) != null } }, IdRelationshipStatus.Acquaintance.RequestSent(Date()))
                Unit
            }
        }
    }
}
