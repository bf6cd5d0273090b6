/*
 * MainActivity shows the identity UI as one panel made of a head, drawn by a
 * HeadBackgroundDrawable, and a body whose screens are the entries of a BackStack. onCreate either
 * restores that stack from saved state or builds it from a PresentationInfo intent extra, then
 * sizes the panel margins and the head once the root layout is laid out. push, replace and resetTo
 * check maintenance mode before they pass entries on to BackStack. The geometry helpers work out
 * margins and head size from the root layout size, the system window insets and the top entry:
 * mobile landscape sizes the head by width, every other case by height. A companion keeps a weak
 * reference to the newest instance and finishes an older instance when a new one is created.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.IdPendingRegistration
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.HeadBackgroundDrawable
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.authentication.AuthenticationFragment
import com.sellerex.id.ui.changeemail.ChangeEmailFlowFragment
import com.sellerex.id.ui.customprofileimage.ImageCroppedListener
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionFlowFragment
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionFlowFragment
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import com.sellerex.id.ui.ingamechat.ChatFragment
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.login.LoginFlowFragment
import com.sellerex.id.ui.messages.MessagesFragment
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.profileselector.ProfileSelectorFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.register.RegisterFlowFragment
import com.sellerex.id.ui.settings.SettingsFragment
import com.sellerex.id.ui.tutorial.TutorialFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginFlowFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterFlowFragment
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.subscribeUiWith
import com.sellerex.id.view.RootFrameLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.max

class MainActivity : AppCompatActivity() {

    /**
     * The WeakHashMap serves as a weak set, and the Int value is never read. A listener that
     * nothing else references drops out on its own, even if it never unregisters.
     */
    private val dialogDismissListeners = WeakHashMap<DialogDismissListener, Int>()
    private val imageCroppedListeners = WeakHashMap<ImageCroppedListener, Int>()

    /**
     * Lazy, so the instance that onCreate adds on mobile landscape is the same instance that
     * onDestroy removes.
     */
    private val systemWindowInsetsChangedListener by lazy { SystemWindowInsetsChangedListener(this) }
    /**
     * Assigned in onCreate, and only after the SupercellId initialization check passes. Every
     * geometry helper and navigation method reads it.
     */
    internal lateinit var backStack: BackStack
    /**
     * onCreate takes this from saved state first and from the intent second. reset() clears it,
     * and createBackstackEntries and getProfileIfNeeded choose their path from it.
     */
    internal var presentationInfo: PresentationInfo? = null
        private set

    internal var fullScreenAnimator: Animator? = null
    /**
     * SystemWindowInsetsChangedListener compares new insets against this value. It is null until
     * the first callback, so that first callback only stores the insets and does not relayout.
     */
    internal var lastSystemWindowInsets: Rect? = null
    internal var panelSizeAnimator: Animator? = null

    /**
     * Any configuration other than mobile landscape gives a left margin of 0, so it always counts
     * as fullscreen here. The same holds in landscape when the stack is empty.
     */
    val currentPanelIsFullscreen: Boolean
        get() = getPanelLeftMargin() == 0

    val bodyDimmer: View
        get() = findViewById(R.id.body_dimmer)

    /**
     * Renames the JVM getter because it would otherwise clash with the getHeadShadowWidth()
     * function declared below.
     */
    @get:JvmName("headShadowWidthValue")
    private val headShadowWidth: Int by lazy {
        // 48 dp converted to pixels. On mobile landscape this width is added to the head width,
        // and onCreate uses it for the head's negative right margin.
        48.dp.toInt() // shadow width
    }

    /**
     * Copies the head's padding onto the background drawable after every layout pass, including
     * the extra right padding that onCreate adds on mobile landscape.
     */
    private val headLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val head = findViewById<FrameLayout>(R.id.head)
        headBackground.setPadding(head.paddingLeft, head.paddingTop, head.paddingRight, head.paddingBottom)
    }

    /**
     * Started by finishWithAnimation. Its DismissAnimatorListener finishes the activity when the
     * set ends.
     */
    private val dismissAnimator: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(DismissAnimatorListener(this@MainActivity))
        }
    }

    /**
     * Returns null when the stack is empty. The left inset is reduced by the panel's left margin
     * and floored at 0. For example, an inset of 40 with a margin of 100 gives 0, and with a
     * margin of 20 gives 20. In RTL the two insets are swapped, so the entry receives start and
     * end insets. The shadow width is then added on mobile landscape.
     */
    fun getHeadWidth(): Int? {
        val entry = backStack.peek() ?: return null
        val panelLeftMargin = getPanelLeftMargin()
        val rootLayout = findViewById<RootFrameLayout>(R.id.root_layout)
        val left = max(0, rootLayout.systemWindowInsets.left - panelLeftMargin)
        val right = rootLayout.systemWindowInsets.right
        val isRtl = ViewCompat.getLayoutDirection(rootLayout) == ViewCompat.LAYOUT_DIRECTION_RTL
        return entry.headWidth(
            this,
            rootLayout.width - panelLeftMargin,
            if (isRtl) right else left,
            if (isRtl) left else right
        ) + getHeadExtraWidth()
    }

    /**
     * For example, at density 2 the extra width is 96 px on mobile landscape and 0 everywhere
     * else.
     */
    private fun getHeadExtraWidth() = when (resources.isMobileLandscape) {
        true -> getHeadShadowWidth()
        else -> 0
    }

    /**
     * The top inset is reduced by the panel top margin and floored at 0. For example, an inset of
     * 60 with a margin of 0 stays 60, and with a margin of 200 becomes 0, because the panel
     * already starts below the status bar.
     */
    fun getHeadHeight(): Int? {
        val entry = backStack.peek() ?: return null
        val rootLayout = findViewById<RootFrameLayout>(R.id.root_layout)
        return entry.headHeight(
            this, rootLayout.height - getPanelTopMargin(),
            max(0, rootLayout.systemWindowInsets.top - getPanelTopMargin()),
            rootLayout.systemWindowInsets.bottom
        )
    }

    val headBackground: HeadBackgroundDrawable by lazy {
        HeadBackgroundDrawable(this)
    }

    /**
     * A panel that reaches the top of the screen gets square head corners. Otherwise the corners
     * are rounded by 12 dp. updatePanelMargin applies this value to headBackground.
     */
    fun getHeadCornerRadius() = if (getPanelTopMargin() == 0) 0f else 12.dp.toFloat()

    private fun getHeadShadowWidth() = headShadowWidth

    /**
     * Only mobile landscape asks the top entry for a left margin. Other configurations, or an
     * empty stack, give 0.
     */
    fun getPanelLeftMargin() =
        if (resources.isMobileLandscape) backStack.peek()
            ?.panelLeftMargin(
                this,
                findViewById<RootFrameLayout>(R.id.root_layout).width,
                findViewById<RootFrameLayout>(R.id.root_layout).systemWindowInsets.left,
                findViewById<RootFrameLayout>(R.id.root_layout).systemWindowInsets.right
            )
            ?: 0 else 0

    /**
     * Only portrait non-tablet layouts ask the top entry for a top margin. Otherwise, or with an
     * empty stack, the result is 0.
     */
    fun getPanelTopMargin() =
        if (!resources.isLandscape && !resources.isSortOfATablet) backStack.peek()
            ?.panelTopMargin(
                this,
                findViewById<RootFrameLayout>(R.id.root_layout).height,
                findViewById<RootFrameLayout>(R.id.root_layout).systemWindowInsets.top,
                findViewById<RootFrameLayout>(R.id.root_layout).systemWindowInsets.bottom
            )
            ?: 0 else 0

    /**
     * The absolute size of the body overdraw dimension, used everywhere except mobile landscape.
     * onCreate pulls the body up by this amount and adds the same amount of top padding.
     */
    private fun getBodyExtraHeight() = if (!resources.isMobileLandscape) (abs(resources.getDimensionPixelSize(R.dimen.body_overdraw))) else 0

    /**
     * Uses the authentication entry's head height over the full root height, whatever entry is on
     * top. This gives a fixed upper bound for the icon rain.
     */
    fun getMaxIconRainHeight(): Int {
        val rootLayout = findViewById<RootFrameLayout>(R.id.root_layout)
        return AuthenticationFragment.BackStackEntry.headHeight(
            rootLayout.height,
            rootLayout.systemWindowInsets.top,
            rootLayout.systemWindowInsets.bottom
        )
    }

    /**
     * Uses the default head width over the full root width, with no panel margin taken off. Insets
     * are swapped for RTL, and the same extra shadow width is added as in getHeadWidth.
     */
    fun getMaxIconRainWidth(): Int {
        val rootLayout = findViewById<RootFrameLayout>(R.id.root_layout)
        val isRtl = ViewCompat.getLayoutDirection(rootLayout) == ViewCompat.LAYOUT_DIRECTION_RTL
        val systemWindowInsets = rootLayout.systemWindowInsets
        return BackStack.Entry.defaultHeadWidth(
            rootLayout.width,
            if (isRtl) systemWindowInsets.right else systemWindowInsets.left,
            if (isRtl) systemWindowInsets.left else systemWindowInsets.right
        ) + getHeadExtraWidth()
    }

    /**
     * Read fresh from remote configuration on every access, so each push, replace or resetTo sees
     * the current value.
     */
    internal val maintenanceMode: Boolean
        get() = SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.MAINTENANCE)

    /**
     * A remote configuration update that turns maintenance on shows the maintenance screen in
     * place of a screen not allowed during it; one that turns it off while that screen is on top
     * rebuilds the stack from presentationInfo. Other updates leave the navigation alone.
     */
    private val remoteConfigurationListener: (RemoteConfiguration?) -> Unit = MaintenanceOrProfileUpdateAction(this, 0)

    /**
     * Passes the bitmap to every listener currently registered. A listener already collected is no
     * longer in the map.
     */
    fun imageCropped(bitmap: Bitmap) {
        imageCroppedListeners.forEach { (listener, _) -> listener.imageCropped(bitmap) }
    }

    fun infoDialogDismissed(dialogFragment: BaseDialogFragment) {
        dialogDismissListeners.forEach { (listener, _) -> listener.dialogDismissed(dialogFragment) }
    }

    /**
     * Registering the same listener twice still leaves only one entry.
     */
    fun registerImageCroppedListener(listener: ImageCroppedListener) {
        this.imageCroppedListeners[listener] = 0
    }

    fun unregisterImageCroppedListener(listener: ImageCroppedListener) {
        if (imageCroppedListeners.containsKey(listener)) imageCroppedListeners.remove(listener)
    }

    fun registerDialogDismissListener(listener: DialogDismissListener) {
        dialogDismissListeners[listener] = 0
    }

    fun unregisterDialogDismissListener(listener: DialogDismissListener) {
        if (dialogDismissListeners.containsKey(listener)) dialogDismissListeners.remove(listener)
    }

    /**
     * Recorded as current before anything else, which finishes any earlier MainActivity that is
     * still open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setCurrentInstance(this)

        super.onCreate(savedInstanceState)

        val id = SupercellId
        // If SupercellId is not initialized, the activity logs a warning, dismisses itself and
        // returns before setContentView. In that case backStack is never assigned.
        if (!id.isInitialized) {
            // never show empty SupercellId activity - dismiss immediately instead
            io.sentry.android.core.SentryLogcatAdapter.w(StringLookup.get(5166), StringLookup.get(5167))
            id.dismissWithoutAnimation(this)
            return
        }

        setContentView(R.layout.activity_main)

        // The environment label is shown only when the production flag is off.
        if (!id.sharedServices.configuration.productionScidEnabled) {
            findViewById<TextView>(R.id.envTextView).visibility = View.VISIBLE
        }

        ViewCompat.setBackground(findViewById<View>(R.id.head_background), headBackground)
        // Passes the panel's layout changes to the root layout's own listener.
        findViewById<FrameLayout>(R.id.panel).addOnLayoutChangeListener(findViewById<RootFrameLayout>(R.id.root_layout).layoutChangeListener)
        findViewById<FrameLayout>(R.id.head).addOnLayoutChangeListener(headLayoutChangeListener)

        // The orientation comes from the launching activity's requestedOrientation, which
        // getIntent stores in the intent.
        if (intent.hasExtra(StringLookup.get(3170))) {
            requestedOrientation = intent.getIntExtra(StringLookup.get(3170), -1)
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Mobile landscape runs fullscreen and pans the window when the keyboard opens. Other
        // layouts resize the window instead.
        val inputMode = if (resources.isMobileLandscape) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        window.setSoftInputMode(inputMode)

        // Saved state wins, so a recreated activity keeps the value that reset() may have changed.
        // A saved null falls back to the intent extra.
        presentationInfo = savedInstanceState?.getParcelable<PresentationInfo>(StringLookup.get(5176))
            ?: intent.getParcelableExtra<PresentationInfo>(StringLookup.get(3171))

        // With saved state, the stack is rebuilt from the bundle. If there is no saved state, or
        // the bundle yields nothing, a fresh stack is built from createBackstackEntries. Both
        // paths call animatePanelChange on entry changes.
        backStack = savedInstanceState?.let { bundle ->
            getBackStack(bundle, this, supportFragmentManager) { animatePanelChange() }
        } ?: BackStack(
            this,
            supportFragmentManager,
            { animatePanelChange() },
            *createBackstackEntries()
        )

        // Must run before animateEnter or any layout pass, because those depend on the stack.
        backStack.initialize()

        // A fresh start animates the entry and the panel appearance. A recreated activity only
        // sizes the panel, without animation.
        if (savedInstanceState == null) {
            backStack.animateEnter()

            animatePanelAppearance()
        } else {
            setupPanelHeight()
        }

        // Trigger profile retrieval/update on startup if we're not on an auth screen
        getProfileIfNeeded()

        // Listen for remote config updates
        id.remoteConfiguration?.onNextUi(remoteConfigurationListener)

        // On mobile landscape the head extends past its right edge by the shadow width. The
        // negative margin and the added padding cancel out, so the content stays put. For example,
        // at 96 px: right margin -96 and right padding +96, while head_background gets a right
        // margin of +96.
        if (getHeadExtraWidth() > 0) {
            findViewById<FrameLayout>(R.id.head).apply {
                getMarginLayoutParams(this)?.rightMargin = -getHeadExtraWidth()

                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight + getHeadExtraWidth(),
                    paddingBottom
                )
            }

            getMarginLayoutParams(findViewById<View>(R.id.head_background))?.rightMargin = getHeadExtraWidth()
        }

        // Pulls the body up by the overdraw and pads it down by the same amount, so the body draws
        // under the head while its content keeps its position.
        if (getBodyExtraHeight() > 0) {
            findViewById<FrameLayout>(R.id.body).apply {
                getMarginLayoutParams(this)?.topMargin = -getBodyExtraHeight()

                setPadding(
                    paddingLeft,
                    paddingTop + getBodyExtraHeight(),
                    paddingRight,
                    paddingBottom
                )
            }
        }

        // The close button is looked up as nullable, so a layout without it is accepted.
        findViewById<View?>(R.id.close_panel)?.setOnClickListener { SupercellId.dismiss() }

        // Only mobile landscape reacts to inset changes. The listener relayouts when the left or
        // right inset changes.
        if (resources.isMobileLandscape) {
            // update panel margin and head size each time the system window insets change on landscape screens
            findViewById<RootFrameLayout>(R.id.root_layout).addOnSystemWindowInsetsChangedListener(systemWindowInsetsChangedListener)
        }
    }

    /**
     * clearCurrentInstance clears the reference only if it still points at this instance, so a
     * newer activity keeps its registration. The root layout is nullable because onCreate may have
     * returned before setContentView.
     */
    override fun onDestroy() {
        clearCurrentInstance(this)
        SupercellId.remoteConfiguration?.unsubscribeOnNext(remoteConfigurationListener)
        findViewById<RootFrameLayout?>(R.id.root_layout)?.removeOnSystemWindowInsetsChangedListener(systemWindowInsetsChangedListener)
        super.onDestroy()
    }

    /**
     * Builds a context that uses the locale configured in SupercellId before the activity is
     * attached. If SupercellId is not initialized, the base context is used unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val id = SupercellId
        if (!id.isInitialized) {
            io.sentry.android.core.SentryLogcatAdapter.w(StringLookup.get(5155), StringLookup.get(5156))
            super.attachBaseContext(newBase)
            return
        }

        val locale = id.sharedServices.configuration.locale
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        val configurationContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(m9.j_2(configurationContext))
    }

    /**
     * Passing 0 for both animations removes the system window transition when the activity
     * finishes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun getBackStackEntries(): List<BackStack.Entry> {
        return backStack.entries
    }

    fun getBackStackSize(): Int {
        return backStack.entries.size
    }

    /*
     * The property forms other files read these by.
     */
    val backStackEntries: List<BackStack.Entry>
        /**
         * Each JvmName keeps the property getter from clashing with the get function of the same
         * JVM name above it.
         */
        @JvmName("backStackEntriesValue") get() = getBackStackEntries()

    val backStackSize: Int
        @JvmName("backStackSizeValue") get() = getBackStackSize()

    val maxIconRainHeight: Int
        @JvmName("maxIconRainHeightValue") get() = getMaxIconRainHeight()

    val maxIconRainWidth: Int
        @JvmName("maxIconRainWidthValue") get() = getMaxIconRainWidth()

    val panelLeftMargin: Int
        @JvmName("panelLeftMarginValue") get() = getPanelLeftMargin()

    val panelTopMargin: Int
        @JvmName("panelTopMarginValue") get() = getPanelTopMargin()

    val headCornerRadius: Float
        @JvmName("headCornerRadiusValue") get() = getHeadCornerRadius()

    /**
     * Every listed trim level clears the image asset cache. Any other level does nothing beyond
     * the superclass handling.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL,
            TRIM_MEMORY_UI_HIDDEN,
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> SupercellId.clearImageAssetsFromMemoryCache()
        }
    }

    /**
     * Icon rain runs only when system animations are enabled and the top entry asks for it. An
     * empty stack shows the blue gradient and no background image key.
     */
    override fun onStart() {
        SupercellId.onWindowClientStart()

        val entry = backStack.peek()
        headBackground.setIconRainAnimating(areSystemAnimationsEnabled && (entry?.shouldHeadShowIconRain(this) == true))
        headBackground.setShowBlueGradient(entry?.shouldHeadShowBlueGradient(this) ?: true, false)
        headBackground.setBackgroundImageSrcKey(entry?.headBackgroundImageSrcKey(this), false)

        super.onStart()
    }

    /**
     * Stops the icon rain so that it does not keep animating while the activity is hidden.
     */
    override fun onStop() {
        headBackground.setIconRainAnimating(false)
        SupercellId.onWindowClientStop()
        super.onStop()
    }

    /**
     * Once state is saved, committing a fragment transaction throws, so the dialog is logged and
     * dropped instead. Any fragment already under the same tag is removed in the same transaction,
     * which keeps at most one dialog per tag.
     */
    fun showPopupDialog(dialogFragment: BaseDialogFragment, tag: String = StringLookup.get(5150)) {
        if (supportFragmentManager.isStateSaved) {
            io.sentry.android.core.SentryLogcatAdapter.w(MainActivity::class.java.canonicalName, StringLookup.get(5211))
            return
        }

        val transaction = supportFragmentManager.beginTransaction()

        supportFragmentManager.findFragmentByTag(tag)?.let {
            transaction.remove(it)
        }

        dialogFragment.show(transaction, tag)
    }

    /**
     * Stores the two values that onCreate reads back: presentationInfo and the stack.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(StringLookup.get(5176), presentationInfo)
        putBackStack(outState, backStack)
        super.onSaveInstanceState(outState)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        doOnKeyUp(this, keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * While a stack transition runs, touches are reported as consumed and never reach any view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (backStack.transitionInProgress) return true

        doDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * backAction runs only when the top body fragment is a BaseFragment whose handleBackAction
     * returns false. When no such fragment is found, the null result is not false, so the press
     * does nothing.
     */
    override fun onBackPressed() {
        val entry = backStack.peek()
        val fragment = entry?.let { supportFragmentManager.findFragmentByTag(it.bodyFragmentTag) } as? BaseFragment
        if (fragment?.handleBackAction() == false) {
            backAction()
        }
    }

    /**
     * pop returns false when no entry can be popped. In that case the whole identity UI is
     * dismissed rather than just one screen.
     */
    fun backAction() {
        hideKeyboard(this)

        if (!backStack.pop()) {
            // cannot pop more entries -- dismiss this activity whole
            SupercellId.dismiss()
        }
    }

    /**
     * Ignored once the activity is finishing, so repeated calls do not restart the dismiss
     * animator.
     */
    fun finishWithAnimation() {
        if (isFinishing) return

        hideKeyboard(this)
        dismissAnimator.start()
    }

    /**
     * Pushes new [BackStack.Entry] on top of the BackStack.
     * Method allows push custom [BackStack.TransitionCoordinator].
     * Before pushing new [BackStack.Entry] method checks maintenance mode, for entry, which is allowed to be shown on maintenance mode.
     * If entry is not allowed while maintenance mode, MaintenanceModeEntry will be pushed instead
     */
    fun push(entry: BackStack.Entry, transition: BackStack.TransitionCoordinator? = null) {
        // A blocked entry is never pushed. If a maintenance entry is already on top, nothing is
        // pushed at all, which prevents stacked maintenance screens. A given transition is not
        // used for the maintenance entry.
        if (maintenanceMode && !entry.isShownOnMaintenanceMode) {
            if (backStack.peek() != null && backStack.peek() is MaintenanceModeFragment.BackStackEntry) {
                return
            }

            backStack.push(MaintenanceModeFragment.BackStackEntry())
            return
        }

        backStack.push(entry, transition)
    }

    /**
     * Replace top BackStackEntry to new one
     * Before replacing with new [BackStack.Entry] method checks maintenance mode, for entry, which is allowed to be shown on maintenance mode.
     * If entry is not allowed while maintenance mode, MaintenanceModeEntry will be replaced instead
     */
    fun replace(entry: BackStack.Entry) {
        if (maintenanceMode && !entry.isShownOnMaintenanceMode)
            backStack.replace(MaintenanceModeFragment.BackStackEntry())
        else
            backStack.replace(entry)
    }

    /**
     * Reset BackStack to new entries. While in maintenance mode, consecutive entries that are not allowed
     * are replaced with a single MaintenanceModeEntry.
     */
    fun resetTo(vararg entries: BackStack.Entry) {
        // For example, in maintenance mode, [A, B, C, D, E] where only A and D are allowed becomes
        // [A, M, D, M]. On an empty array, lastOrNull is null, so the first blocked entry always
        // adds M. An empty input resets to an empty stack.
        var stackEntries = arrayOf<BackStack.Entry>()

        entries.forEach {
            if (maintenanceMode && !it.isShownOnMaintenanceMode) {
                if (stackEntries.lastOrNull() !is MaintenanceModeFragment.BackStackEntry) {
                    stackEntries = stackEntries.plus(MaintenanceModeFragment.BackStackEntry() as BackStack.Entry)
                }
            } else {
                stackEntries = stackEntries.plus(it)
            }
        }

        backStack.resetTo(*stackEntries)
    }

    /**
     * Clearing presentationInfo first makes createBackstackEntries take its default branch. It
     * also lets getProfileIfNeeded pass its presentation checks.
     */
    fun reset(force: Boolean) {
        // reset presentation info
        presentationInfo = null

        val entries = createBackstackEntries()
        resetTo(*entries)

        // fetch the profile and show the onboarding if needed
        getProfileIfNeeded(force)
    }

    /**
     * No profile fetch happens in maintenance mode, when presenting Login or ProfileSelector, or
     * when nobody is logged in. Profile errors are ignored.
     */
    private fun getProfileIfNeeded(force: Boolean = false) {
        val id = SupercellId
        if (!id.getRemoteConfigurationBoolean(RemoteConfigurationKey.MAINTENANCE) &&
            presentationInfo != PresentationInfo.Login &&
            presentationInfo != PresentationInfo.ProfileSelector &&
            id.sharedServices.isLoggedIn
        ) {
            id.sharedServices.profile.profile.subscribeUiWith(
                this,
                { activity, profile -> activity.showOnboardingIfNeeded(profile, force, false) },
                { _, _ -> }
            )
        }
    }

    /**
     * Does nothing while finishing, or when onboarding is already on top, so that repeated profile
     * results do not reset the stack again. The onboarding entry receives the entries it replaces.
     */
    private fun showOnboardingIfNeeded(profile: IdProfile, force: Boolean, fromLogin: Boolean) {
        if (isFinishing) return

        if (getBackStackEntries().lastOrNull() is OnboardingFlowFragment.BackStackEntry) return

        if (profile.needsOnboarding) {
            resetTo(OnboardingFlowFragment.BackStackEntry(profile, getBackStackEntries(), force, fromLogin))
        }
    }

    /**
     * The young player configuration picks its own login flow. Both variants get the same
     * arguments.
     */
    internal fun loginFlowBackStackEntry(pendingLogin: IdLoginDetails? = null, linkingAccount: Boolean = false): BackStack.Entry {
        val result = if (SupercellId.sharedServices.configuration.isYoungPlayer) {
            YoungPlayerLoginFlowFragment.BackStackEntry(pendingLogin, linkingAccount)
        } else {
            LoginFlowFragment.BackStackEntry(pendingLogin, linkingAccount)
        }

        return result
    }

    internal fun registerFlowBackStackEntry(pendingRegistration: IdPendingRegistration? = null): BackStack.Entry {
        val result = when {
            SupercellId.sharedServices.configuration.isYoungPlayer -> YoungPlayerRegisterFlowFragment.BackStackEntry(pendingRegistration)
            else -> RegisterFlowFragment.BackStackEntry(pendingRegistration)
        }

        return result
    }

    /**
     * The local copy lets the is branches below smart-cast. A mutable property cannot be
     * smart-cast.
     */
    internal fun createBackstackEntries(): Array<out BackStack.Entry> {
        val presentationInfo = presentationInfo

        return when (presentationInfo) {
            PresentationInfo.Login -> {
                val id = SupercellId

                when {
                    // No accounts means the login flow alone, even when a login is pending. A
                    // pending login places the selector under the login flow, so going back lands
                    // on the selector. Otherwise the selector is shown alone.
                    id.sharedServices.sharedAccounts.isEmpty() && id.accounts.isEmpty() -> arrayOf(loginFlowBackStackEntry(id.pendingLogin, true))

                    id.pendingLogin != null -> arrayOf(
                        ProfileSelectorFragment.BackStackEntry(true),
                        loginFlowBackStackEntry(id.pendingLogin, true)
                    )

                    else -> arrayOf(ProfileSelectorFragment.BackStackEntry(true))
                }
            }

            PresentationInfo.ProfileSelector -> {
                val id = SupercellId
                val isLoggedInWithRegisteredAccountBool = id.sharedServices.isLoggedInWithRegisteredAccount
                arrayOf(ProfileSelectorFragment.BackStackEntry(isLoggedInWithRegisteredAccountBool))
            }

            else -> {
                val id = SupercellId

                // With a game account token and a logged-in user, in-game presentations map to a
                // single entry. Other presentations get the profile stack for a registered
                // account, or the not-logged-in stack otherwise. Without a token, the choice
                // depends only on stored accounts and a pending login.
                if (id.sharedServices.configuration.hasGameAccountToken) {
                    if (id.sharedServices.isLoggedIn) {
                        when (presentationInfo) {
                            is PresentationInfo.InviteToPlay -> arrayOf(IngameInviteToPlayFragment.BackStackEntry(presentationInfo.type, presentationInfo.payload))

                            is PresentationInfo.FriendRequests -> arrayOf(IngameFriendRequestsFragment.BackStackEntry())

                            is PresentationInfo.AddFriends -> arrayOf(IngameAddFriendsFragment.BackStackEntry())

                            is PresentationInfo.PublicProfile -> arrayOf(
                                PublicProfileFragment.BackStackEntry(
                                    presentationInfo.profileId,
                                    presentationInfo.account,
                                    presentationInfo.name,
                                    presentationInfo.image,
                                    null,
                                    false,
                                    presentationInfo.sourceUrl
                                )
                            )

                            is PresentationInfo.Chat -> {
                                arrayOf(ChatFragment.BackStackEntry(presentationInfo.feedId))
                            }

                            else -> if (id.sharedServices.isLoggedInWithRegisteredAccount) {
                                createLoggedInProfileStack(presentationInfo)
                            } else {
                                createNotLoggedInStack()
                            }
                        }
                    } else {
                        createNotLoggedInStack()
                    }
                } else {
                    val pendingLogin = id.pendingLogin
                    val sharedAccounts = id.sharedServices.sharedAccounts

                    when {
                        // For example, a pending login with one shared account gives [selector,
                        // login]. A pending login with no accounts falls to the next branch and
                        // gives [login] only.
                        pendingLogin != null && (id.accounts.isNotEmpty() || sharedAccounts.isNotEmpty()) -> arrayOf(
                            ProfileSelectorFragment.BackStackEntry(),
                            loginFlowBackStackEntry(pendingLogin)
                        )

                        id.accounts.isEmpty() && sharedAccounts.isEmpty() -> arrayOf(loginFlowBackStackEntry(pendingLogin))

                        else -> arrayOf(ProfileSelectorFragment.BackStackEntry())
                    }
                }
            }
        }
    }

    /**
     * With no accounts the base screen is authentication, otherwise the selector. A pending login
     * wins over a pending registration. Without either, an unfinished tutorial replaces the base
     * entirely.
     */
    private fun createNotLoggedInStack(): Array<out BackStack.Entry> {
        val id = SupercellId
        val pendingLogin = id.pendingLogin
        val pendingRegistration = id.pendingRegistration
        val baseStack: BackStack.Entry = when {
            id.accounts.isEmpty() && id.sharedServices.sharedAccounts.isEmpty() -> AuthenticationFragment.BackStackEntry()

            else -> ProfileSelectorFragment.BackStackEntry()
        }

        return when {
            pendingLogin != null -> arrayOf(baseStack, loginFlowBackStackEntry(pendingLogin, false))

            pendingRegistration != null -> arrayOf(baseStack, registerFlowBackStackEntry(pendingRegistration))
            // opening register flow

            id.isTutorialComplete -> arrayOf(baseStack)

            else -> arrayOf(TutorialFragment.BackStackEntry(true))
        }
    }

    /**
     * Pending flows are checked in a fixed order: email change, then enabling protection, then
     * deactivating protection, and only then the presentation. On mobile landscape the profile
     * root is dropped by listOfNotNull. For example, a pending email change gives [Profile,
     * Settings, ChangeEmail] in portrait and [Settings, ChangeEmail] in landscape. The
     * IngameFriends stack always keeps Profile.
     */
    private fun createLoggedInProfileStack(presentationInfo: PresentationInfo?): Array<out BackStack.Entry> {
        val id = SupercellId
        val pendingEmailChangeDetails = id.pendingEmailChange
        val pendingEnableAccountProtectionDetails = id.pendingAccountProtectionModification
        val pendingDeactivateAccountProtectionDetails = id.pendingAccountProtectionDeactivate

        val profileBackstackEntry = when {
            resources.isMobileLandscape -> null
            else -> ProfileFragment.BackStackEntry()
        }

        return when {
            pendingEmailChangeDetails != null -> listOfNotNull<BackStack.Entry>(
                profileBackstackEntry,
                SettingsFragment.BackStackEntry(),
                ChangeEmailFlowFragment.BackStackEntry(pendingEmailChangeDetails)
            )

            pendingEnableAccountProtectionDetails != null -> listOfNotNull<BackStack.Entry>(
                profileBackstackEntry,
                SettingsFragment.BackStackEntry(),
                EnableAccountProtectionFlowFragment.BackStackEntry(pendingEnableAccountProtectionDetails)
            )

            pendingDeactivateAccountProtectionDetails != null -> listOfNotNull<BackStack.Entry>(
                profileBackstackEntry,
                SettingsFragment.BackStackEntry(),
                DeactivateAccountProtectionFlowFragment.BackStackEntry(pendingDeactivateAccountProtectionDetails)
            )

            presentationInfo is PresentationInfo.IngameFriends -> listOf<BackStack.Entry>(
                ProfileFragment.BackStackEntry(),
                InviteFriendsFragment.BackStackEntry(),
                IngameFriendsFragment.BackStackEntry()
            )

            presentationInfo is PresentationInfo.Messages -> listOfNotNull<BackStack.Entry>(
                profileBackstackEntry,
                MessagesFragment.BackStackEntry()
            )

            // Connecting with friends who asked: their requests are answered in Messages.
            presentationInfo is PresentationInfo.Connect -> listOfNotNull<BackStack.Entry>(
                profileBackstackEntry,
                MessagesFragment.BackStackEntry()
            )

            else -> listOf<BackStack.Entry>(ProfileFragment.BackStackEntry())
        }.toTypedArray()
    }

    /**
     * Logs the full stack trace, then shows the normalized form of the exception.
     */
    fun showErrorMessagePopup(
        exception: Exception,
        onDismissListener: ((BaseDialogFragment) -> Unit)? = null
    ) {
        val message = StringLookup.get(5202) + Log.getStackTraceString(exception)
        io.sentry.android.core.SentryLogcatAdapter.w(StringLookup.get(5203), message)
        showErrorMessagePopup(NormalizedError.from(exception), onDismissListener)
    }

    /**
     * showErrorMessagePopup, under the name some screens call it by.
     */
    fun showErrorMessageDialog(exception: Exception) = showErrorMessagePopup(exception)

    fun showErrorMessagePopup(message: String, onDismissListener: ((BaseDialogFragment) -> Unit)? = null) {
        val normalizedError = NormalizedError.parse(message)
        showErrorMessagePopup(normalizedError, onDismissListener)
    }

    /**
     * Always uses the same tag, so a new error dialog replaces one that is still showing.
     */
    private fun showErrorMessagePopup(error: NormalizedError, onDismissListener: ((BaseDialogFragment) -> Unit)? = null) {
        val errorDialogFragment = ErrorDialogFragment.newInstance(error)
        errorDialogFragment.onDismissListener = onDismissListener
        showPopupDialog(errorDialogFragment, StringLookup.get(5149))
    }

    fun showMessagePopup(
        title: String,
        message: String,
        buttonText: String,
        onDismissListener: ((BaseDialogFragment) -> Unit)? = null
    ) {
        val infoTextAndButtonDialogFragment = InfoTextAndButtonDialogFragment.newInstance(title, message, buttonText)
        infoTextAndButtonDialogFragment.onDismissListener = onDismissListener
        showPopupDialog(infoTextAndButtonDialogFragment, StringLookup.get(5208))
    }

    fun showCustomViewPopup(
        layoutResId: Int,
        title: String,
        message: String,
        buttonText: String,
        onViewCreatedListener: ((CustomDialogFragment, View) -> Unit)? = null,
        onButtonClickListener: (() -> Unit)? = null,
        onDismissListener: ((BaseDialogFragment) -> Unit)? = null
    ): CustomDialogFragment {
        // Shown under the default tag. The fragment is returned so the caller can keep working
        // with it.
        val fragment = CustomDialogFragment.newInstance(layoutResId, title, message, buttonText)
        fragment.onViewCreatedListener = onViewCreatedListener
        fragment.onButtonClickListener = onButtonClickListener
        fragment.onDismissListener = onDismissListener
        showPopupDialog(fragment)
        return fragment
    }

    fun showDonateConfirmPopup(
        firstKeyPart: String,
        secondKeyPart: String,
        titleValue: String,
        confirmValue: String,
        onConfirm: () -> Unit
    ) {
        // The text key joins both parts with an underscore between a prefix and a suffix. The icon
        // keys list the combined key first and the key with the first part only second.
        val builder = ConfirmDialogFragment.Builder(
            StringLookup.get(5195) + firstKeyPart + '_' + secondKeyPart + StringLookup.get(5196),
            StringLookup.get(5197),
            StringLookup.get(5198)
        )
        val iconKeyPrefix = StringLookup.get(5199)
        val iconKeySuffix = StringLookup.get(5200)
        val fragment = builder
            .iconKeys(
                listOf(
                    iconKeyPrefix + firstKeyPart + '_' + secondKeyPart + iconKeySuffix,
                    iconKeyPrefix + firstKeyPart + iconKeySuffix
                )
            )
            .titleReplacement(StringLookup.get(5192) to titleValue)
            .build()
        fragment.onConfirmListener = { onConfirm() }
        showPopupDialog(fragment)
    }

    /**
     * Waits for the root layout, cancels any running fullscreen animator, then applies the margin
     * and head size directly.
     */
    private fun animatePanelAppearance() {
        afterLaidOut(findViewById<RootFrameLayout>(R.id.root_layout)) {
            fullScreenAnimator?.cancel()
            updatePanelMargin()
            updateHeadSize()
        }
    }

    fun animatePanelChange() {
        // Waits for panel layout after an entry change, then animates the head background, the
        // panel margin and the head size to the new top entry's.
        afterLaidOut(findViewById<FrameLayout>(R.id.panel), PanelSizeLambda(this, 0))
    }

    /**
     * Same as animatePanelAppearance but leaves fullScreenAnimator alone. Used when the activity
     * is recreated from saved state.
     */
    private fun setupPanelHeight() {
        afterLaidOut(findViewById<RootFrameLayout>(R.id.root_layout)) {
            updatePanelMargin()
            updateHeadSize()
        }
    }

    /**
     * A null size (empty stack) leaves the head unchanged. Mobile landscape sets the width, every
     * other case sets the height.
     */
    fun updateHeadSize() {
        if (resources.isMobileLandscape) {
            getHeadWidth()?.let {
                findViewById<FrameLayout>(R.id.head).run {
                    layoutParams.width = it
                    requestLayout()
                }
            }
        } else {
            getHeadHeight()?.let {
                findViewById<FrameLayout>(R.id.head).run {
                    layoutParams.height = it
                    requestLayout()
                }
            }
        }
    }

    /**
     * Tablets outside mobile landscape are left unchanged here. The corner radius is updated only
     * in the portrait phone branch.
     */
    fun updatePanelMargin() {
        if (resources.isMobileLandscape) {
            getMarginLayoutParams(findViewById<FrameLayout>(R.id.panel))?.leftMargin = getPanelLeftMargin()

            findViewById<FrameLayout>(R.id.panel).requestLayout()
        } else if (!resources.isSortOfATablet) {
            getMarginLayoutParams(findViewById<FrameLayout>(R.id.panel))?.topMargin = getPanelTopMargin()

            headBackground.cornerRadius = getHeadCornerRadius()

            findViewById<FrameLayout>(R.id.panel).requestLayout()
        }
    }

    companion object {

        /**
         * Initializes StringLookup for this class when the class loads, before any lookup made
         * here.
         */
        init {
            StringLookup.init(MainActivity::class.java, 101)
        }

        @JvmField
        val INFO: String? = null

        private val ORIENTATION: String? = null

        @JvmField
        val TutorialUrl: String? = null

        /**
         * WeakReference so that the [MainActivity] could be garbage collected.
         * Holds the last started [MainActivity] instance.
         */
        private var _currentInstance: WeakReference<MainActivity>? = null

        /**
         * Finishes the previously recorded instance unless it is the same one, so only the newest
         * MainActivity stays open. A null argument just clears the reference.
         */
        private fun setCurrentInstance(instance: MainActivity?) {
            _currentInstance?.get()?.apply {
                if (this != instance) this.finish()
            }
            _currentInstance = instance?.let { WeakReference(it) }
        }

        /**
         * Compares by identity, so an older instance being destroyed cannot clear a newer
         * instance's reference.
         */
        fun clearCurrentInstance(instance: MainActivity) {
            if (_currentInstance?.get() === instance) this._currentInstance = null
        }

        /**
         * An instance that is already finishing is reported as null.
         */
        fun getCurrentInstance(): MainActivity? {
            return _currentInstance?.get()?.takeIf { !it.isFinishing }
        }

        val currentInstance: MainActivity?
            @JvmName("currentInstanceValue") get() = getCurrentInstance()

        /**
         * Carries the caller's requested orientation, which onCreate applies, and the presentation
         * that selects the first stack.
         */
        @JvmStatic
        internal fun getIntent(
            activity: Activity,
            info: PresentationInfo?
        ) = Intent(
            activity,
            MainActivity::class.java
        ).apply {
            putExtra(StringLookup.get(3170), activity.requestedOrientation)
            putExtra(StringLookup.get(3171), info)
        }
    }
}
