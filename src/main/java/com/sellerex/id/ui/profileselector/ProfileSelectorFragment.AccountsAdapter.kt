package com.sellerex.id.ui.profileselector

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.authentication.AuthenticationFragment
import com.sellerex.id.ui.ingame.notification.ImageOrVisibilityAction
import com.sellerex.id.ui.ingame.notification.PromotionImageOrArrowAction
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment.HeaderFirstItemRow
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment.NotBoundProfileRow
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment.ProfileRow
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment.SectionHeaderRow
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.dp
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.math.ceil

/**
 * Binds each Row type of the profile selector list. Every branch fully resets the views it
 * touches, because holders are reused across rows.
 */
class AccountsAdapter(fragment: ProfileSelectorFragment, list: List<Row>) : FragmentRowAdapter<ProfileSelectorFragment>(fragment, list) {
    /**
     * Pair of (digit count, measured pixel width). The initial 0 to 0 means zero digits returns 0
     * without measuring.
     */
    private var cachedScoreWidth = 0 to 0

    // Width of a run of `digits` zeros, cached for the last digit count
    private fun getScoreMinWidth(textView: TextView, digits: Int) : Int {
        // Only the digit count is compared. A width measured with one view's paint is returned for
        // any later view with the same count.
        if (this.cachedScoreWidth.first == digits) return this.cachedScoreWidth.second

        val paint = textView.paint
        val zeros = String(CharArray(digits) { '0' })
        // Rounded up so the reserved width is never below the drawn text. For example, a measured
        // 31.2 px becomes 32.
        val minWidth = ceil(paint.measureText(zeros)).toInt()
        this.cachedScoreWidth = digits to minWidth
        return minWidth
    }

    override fun onBindViewHolder(holder: RowViewHolder, i: Int, row :Row) {
        val containerView = holder.containerView
        when (row) {
            PlayingWithoutSupercellIdFooterRow -> {
                containerView.findViewById<TextView>(R.id.authentication).setTextKey(gwy.e_2.a(2506)) { view, text -> PromotionImageOrArrowAction.arrowInstance(view, text) as CharSequence }
                containerView.findViewById<TextView>(R.id.authentication).setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2463), gwy.e_2.a(2464), gwy.e_2.a(2465))

                    fragment.getMainActivity()?.push(AuthenticationFragment.BackStackEntry(true))
                }
            }
            ListFooterRow -> {
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.loginWithAnotherIdButton).setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2492), gwy.e_2.a(2493), gwy.e_2.a(2494))

                    fragment.getMainActivity()?.let { mainActivity ->
                        mainActivity.push(mainActivity.loginFlowBackStackEntry(null, true))
                    }
                }
            }
            is SectionHeaderRow -> {
                val title = containerView.findViewById<TextView>(R.id.title)
                title.setTextKey(row.titleKey)
            }
            is HeaderFirstItemRow -> {
                (containerView as? TextView)?.apply {
                    setTextKey(row.titleKey)
                }
            }
            is LoginFlowRow -> {
                containerView.findViewById<ImageView>(R.id.iconView).setSrcKey(gwy.e_2.a(2510))
                containerView.findViewById<TextView>(R.id.labelView).setTextKey(gwy.e_2.a(2511))
                containerView.findViewById<ConstraintLayout>(R.id.buttonView).setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2496), gwy.e_2.a(2497), gwy.e_2.a(2498))

                    fragment.getMainActivity()?.let { mainActivity ->
                        mainActivity.push(mainActivity.loginFlowBackStackEntry(null, fragment.isForcedLogin))
                    }
                }
                containerView.findViewById<ConstraintLayout>(R.id.buttonView).setTag(R.id.loginButton, Unit)
            }
            is SecondaryLoginFlowRow -> {
                containerView.findViewById<ImageView>(R.id.iconView).setSrcKey(gwy.e_2.a(2512))
                containerView.findViewById<TextView>(R.id.labelView).setTextKey(gwy.e_2.a(2513))
                containerView.findViewById<ConstraintLayout>(R.id.buttonView).setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2500), gwy.e_2.a(2501), gwy.e_2.a(2502))

                    fragment.getMainActivity()?.let { mainActivity ->
                        mainActivity.push(mainActivity.registerFlowBackStackEntry(null))
                    }
                }
                containerView.findViewById<ConstraintLayout>(R.id.buttonView).setTag(R.id.register, Unit)
            }
            is NotBoundProfileRow -> {
                containerView.findViewById<ShapeableImageView>(R.id.sharedAvatarImageView).setProfileImage(row.image)
                // Falls back to the tag when there is no name. The colour below greys out that
                // fallback.
                containerView.findViewById<TextView>(R.id.sharedProfileName).text = row.name ?: row.tag
                containerView.findViewById<TextView>(R.id.sharedProfileName).setTextColor(ContextCompat.getColor(containerView.context, if (row.name == null) R.color.gray40 else R.color.black))

                val gameIconSize = containerView.context.resources.getDimensionPixelSize(R.dimen.ingame_friend_list_game_icon_size)
                val gameIcons = containerView.findViewById<LinearLayout>(R.id.gameIcons)
                // Only ImageView children left from an earlier bind are reused. Any other child of
                // the container is ignored here.
                val previousIcons = (0 until gameIcons.childCount).mapNotNull { gameIcons.getChildAt(it) as? ImageView }
                // Icons are matched to games by position. A new ImageView is created and added
                // only when there are more games than reusable icons.
                row.connectedGames.forEachIndexed { index, connectedGame ->
                    val gameIcon = previousIcons.getOrNull(index) ?: ImageView(containerView.context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(gameIconSize, gameIconSize).apply {
                            MarginLayoutParamsCompat.setMarginEnd(this, 4.dp.toInt())
                        }
                        containerView.findViewById<LinearLayout>(R.id.gameIcons).addView(this)
                    }
                    gameIcon.setSrcKey(gwy.e_2.a(2514) + connectedGame + gwy.e_2.a(2515))
                }

                // Removes icons beyond the current game count. For example, 4 previous icons and 2
                // games removes the last 2.
                previousIcons.drop(row.connectedGames.size).forEach { view ->
                    containerView.findViewById<LinearLayout>(R.id.gameIcons).removeView(view)
                }

                containerView.findViewById<ConstraintLayout>(R.id.sharedProfileAccountView).setOnClickListener {
                    SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2468), gwy.e_2.a(2469), gwy.e_2.a(2470))

                    fragment.getMainActivity()?.let { mainActivity ->
                        mainActivity.push(when {
                            // Token login is used only with a shared token and a player who is not
                            // young. Otherwise the normal login flow opens with the email
                            // prefilled and rememberMe true.
                            row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, false)
                            else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = true, loginRequestSent = false))
                        })
                    }
                }
            }
            is ProfileRow -> {
                val game = SupercellId.sharedServices.configuration.game
                containerView.findViewById<ShapeableImageView>(R.id.avatarImageView).setProfileImage(row.image)
                containerView.findViewById<TextView>(R.id.profileName).text = row.name ?: row.tag
                containerView.findViewById<TextView>(R.id.profileName).setTextColor(ContextCompat.getColor(containerView.context, if (row.name == null) R.color.gray40 else R.color.black))

                val iconView = containerView.findViewById<ImageView>(R.id.gameIconView)
                val username = row.username ?: row.appAccount
                // The username falls back to appAccount. The nickname row is hidden when both are
                // null or blank.
                containerView.findViewById<LinearLayout>(R.id.systemNicknameContainer).visibility = if (username.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                iconView.setSrcKey(gwy.e_2.a(2514) + game + gwy.e_2.a(2515))
                containerView.findViewById<TextView>(R.id.systemNicknameLabel).text = username
                containerView.findViewById<ConstraintLayout>(R.id.profileAccountView).setOnClickListener {
                    // If the row has neither a local account nor shared accounts, the click does
                    // nothing.
                    if (row.localAccount != null) {
                        SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2473), gwy.e_2.a(2474), gwy.e_2.a(2475))

                        // Loads the account directly only when there is no error and the token is
                        // non-empty. Otherwise it shows an error popup and sends the user through
                        // login again, keeping the stored rememberMe.
                        if (row.localAccount.error.isNullOrEmpty() && row.localAccount.scidToken.isNotEmpty()) {
                            SupercellId.loadAccount(row.email, row.localAccount.scidToken, true)
                            SupercellId.dismiss()
                        } else {
                            fragment.getMainActivity()?.showErrorMessagePopup(gwy.e_2.a(2476))
                            fragment.getMainActivity()?.let { mainActivity ->
                                mainActivity.push(when {
                                    row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                        TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, true)
                                    else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = row.localAccount.rememberMe, loginRequestSent = false))
                                })
                            }
                        }
                    } else if (row.sharedAccounts.isNotEmpty()) {
                        SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2477), gwy.e_2.a(2478), gwy.e_2.a(2479))

                        fragment.getMainActivity()?.let { mainActivity ->
                            mainActivity.push(when {
                                row.sharedScidToken != null && !SupercellId.sharedServices.configuration.isYoungPlayer ->
                                    TokenLoginFlowFragment.BackStackEntry(row.email, row.sharedScidToken, true)
                                else -> mainActivity.loginFlowBackStackEntry(IdLoginDetails(row.email, remember = true, loginRequestSent = false))
                            })
                        }
                    }
                }
                containerView.findViewById<ImageView>(R.id.deleteAccountCross).setImageDrawable(PathDrawable.newDeleteRowButton(containerView.context))

                containerView.findViewById<ImageView>(R.id.deleteAccountButton).setOnClickListener {
                    val currentAccount = SupercellId.sharedServices.currentAccount
                    when {
                        // Logout is offered only when the row's local account is the one currently
                        // signed in. Every other case gets the forget dialog, tracked under a
                        // different event.
                        row.localAccount != null && currentAccount != null && currentAccount.isTheSame(row.localAccount) -> {
                            SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2482), gwy.e_2.a(2483), gwy.e_2.a(2484))

                            fragment.showLogoutDialogPopup(row.localAccount)
                        }
                        row.sharedAccounts.isNotEmpty() -> {
                            SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2485), gwy.e_2.a(2486), gwy.e_2.a(2487))

                            fragment.showForgetAccountDialogPopup(row)
                        }
                        else -> {
                            // Same dialog as the shared-accounts branch. Only the tracked event
                            // differs.
                            SupercellId.sharedServices.analytics.trackEvent(gwy.e_2.a(2488), gwy.e_2.a(2489), gwy.e_2.a(2490))

                            fragment.showForgetAccountDialogPopup(row)
                        }
                    }
                }

                val progress = row.progress

                if (progress != null) {
                    // Progress values are keyed "1", "2", … by position. For example, [5, 12]
                    // becomes {"1"→5, "2"→12}.
                    val arguments = progress.withIndex().map { (index, value) -> (index + 1).toString() to value }.toMap()
                    // Starts hidden. Showing it is left to the visibility action passed to
                    // setTextKey, so a stale label from a reused holder never stays visible.
                    containerView.findViewById<TextView>(R.id.systemProgressLabel).visibility = View.GONE
                    containerView.findViewById<TextView>(R.id.systemProgressLabel).setTextKey(gwy.e_2.a(2521) + game, arguments, onUrlClick = ImageOrVisibilityAction.visibilityInstance)
                } else {
                    containerView.findViewById<TextView>(R.id.systemProgressLabel).visibility = View.GONE
                }

                row.score?.let { score ->
                    containerView.findViewById<TextView>(R.id.scoreTextView).text = score.toString()
                    // Reserves the width of scoreDigits zeros, so a shorter score takes the same
                    // space. For example, scoreDigits 4 reserves the width of "0000".
                    containerView.findViewById<TextView>(R.id.scoreTextView).minimumWidth = getScoreMinWidth(containerView.findViewById<TextView>(R.id.scoreTextView), row.scoreDigits)
                    containerView.findViewById<ImageView>(R.id.scoreIconView).setSrcKey(gwy.e_2.a(2524) + game + gwy.e_2.a(2515))
                    containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
                } ?: run {
                    containerView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
                }
            }
        }
    }
}
