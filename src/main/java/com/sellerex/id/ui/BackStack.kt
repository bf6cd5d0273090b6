package com.sellerex.id.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sellerex.id.R
import com.sellerex.id.util.all
import com.sellerex.id.util.alwaysUi
import com.sellerex.id.util.dp
import com.sellerex.id.util.failUiWith
import com.sellerex.id.util.successUi
import com.sellerex.id.util.successUiWith
import kotlinx.coroutines.Deferred
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

private const val ENTRY_ARGUMENT = "com.sellerex.id.ui.BackStack.entry"
private const val STATE_ENTRIES = "com.sellerex.id.ui.BackStack.entries"
private const val STATE_IDS = "com.sellerex.id.ui.BackStack.ids"
private const val STATE_NEXT_ID = "com.sellerex.id.ui.BackStack.nextId"

/**
 * The screens of MainActivity. Each entry shows three fragments: a head in R.id.head, a body in
 * R.id.body and a navigation bar in R.id.navigation. A push adds the new entry's fragments over the
 * current ones and animates between them; the fragments of the entries below stay in the fragment
 * manager, hidden, so a pop shows them again as they were. A head or navigation tag shared by two
 * entries is one fragment, which stays in place through the change. The fragments of entries below
 * the top that were never shown (a stack built at once) are made when a pop reaches them.
 */
class BackStack internal constructor(
    private val activity: MainActivity,
    private val fragmentManager: FragmentManager,
    internal val animateChangeCallback: () -> Unit,
    vararg entries: Entry
) {

    private val stack = mutableListOf<Entry>()

    /**
     * Each entry gets a new id when it is put on the stack, so its body tag differs from that of
     * every fragment still on screen, even when the same entry is shown again.
     */
    internal var nextId = 0
        private set

    private var transitionCoordinator: TransitionCoordinator? = null

    init {
        entries.forEach { add(it) }
    }

    /**
     * A copy, so a caller that keeps it (onboarding keeps the stack it replaces) is not changed by
     * later navigation.
     */
    val entries: List<Entry>
        get() = stack.toList()

    val transitionInProgress: Boolean
        get() = transitionCoordinator?.inProgress == true

    fun peek(): Entry? = stack.lastOrNull()

    /**
     * Puts the top entry's fragments in place: made for a new stack, found again after the
     * activity was recreated. Fragments of entries no longer on the stack are removed.
     */
    fun initialize() {
        val top = peek() ?: return
        val transaction = fragmentManager.beginTransaction()
        addFragments(transaction, top)
        commit(transaction)
        hidePreviousFragments(stack.toList(), top, false, false)
    }

    /**
     * The first appearance of the top entry: every fragment runs its ENTER transition once all
     * their views are laid out.
     */
    fun animateEnter() {
        val top = peek() ?: return
        finishRunning()
        val coordinator = begin(null)
        val fragments = fragmentsOf(top)
        coordinator.onCreate(listOfNotNull(fragments.head, fragments.body, fragments.navigation))
        val done = mutableListOf<Deferred<*>>()
        fragments.head?.animateIn(BaseFragment.EnterTransition.ENTER, true, coordinator)
        fragments.body?.animateIn(BaseFragment.EnterTransition.ENTER, true, coordinator)
        fragments.navigation?.let {
            done.add(it.animateInNavigation(BaseFragment.EnterTransition.ENTER, false, sharedElements(it, it), coordinator))
        }
        finishWhen(coordinator, done, emptyList())
    }

    fun push(entry: Entry, coordinator: TransitionCoordinator? = null) {
        val previous = finishRunning()
        add(entry)
        change(previous, entry, true, false, coordinator)
    }

    /**
     * Removes the top entry. False when it is the last one, which stays.
     */
    fun pop(): Boolean {
        if (stack.size <= 1) return false
        val previous = finishRunning()
        stack.removeAt(stack.size - 1)
        change(previous, stack.last(), false, false, null)
        return true
    }

    /**
     * Shows entry in place of the top one, which is dropped once the change is done.
     */
    fun replace(entry: Entry) {
        val previous = finishRunning()
        if (stack.isNotEmpty()) stack.removeAt(stack.size - 1)
        add(entry)
        change(previous, entry, true, false, null)
    }

    /**
     * The stack becomes entries; every fragment but the new top entry's is removed. An entry that
     * was already on the stack keeps its fragments, so resetting to the screen shown changes
     * nothing on screen.
     */
    fun resetTo(vararg entries: Entry) {
        if (entries.isEmpty()) return
        val previous = finishRunning()
        val kept = stack.toList()
        stack.clear()
        entries.forEach { entry ->
            if (kept.any { it === entry } && stack.none { it === entry }) stack.add(entry) else add(entry)
        }
        change(previous, entries.last(), true, true, null)
    }

    /**
     * Run when a change is over: the top entry's fragments are shown, the fragments of the other
     * entries on the stack are hidden (removed on a reset, since those entries are made again when
     * reached) and the fragments of entries that left the stack are removed. A change that another
     * has followed since does nothing: the stack it was given is no longer the stack.
     */
    fun hidePreviousFragments(entries: List<Entry>, topEntry: Entry, animate: Boolean, reset: Boolean) {
        if (fragmentManager.isDestroyed) return
        if (entries.size != stack.size || entries.indices.any { entries[it] !== stack[it] }) return
        val shown = tagsOf(topEntry)
        val kept = if (reset) emptySet() else entries.filter { it !== topEntry }.flatMap { tagsOf(it) }.toSet()
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it.id in CONTAINERS }.forEach { fragment ->
            when (fragment.tag) {
                in shown -> {
                    transaction.show(fragment)
                    // A fragment shown again after a push was left faded or slid out; a pop
                    // animates it back, anything else puts it back at rest here.
                    if (animate || reset) fragment.view?.apply { alpha = 1f; translationX = 0f }
                }
                in kept -> transaction.hide(fragment)
                else -> transaction.remove(fragment)
            }
        }
        commit(transaction)
    }

    /**
     * Animates from previous to top. forward is a push, replace or reset; the fragments of top are
     * made first when they do not exist.
     */
    private fun change(previous: Shown?, top: Entry, forward: Boolean, reset: Boolean, requested: TransitionCoordinator?) {
        val coordinator = begin(requested)
        val old = previous?.fragments ?: Fragments(null, null, null)

        val transaction = fragmentManager.beginTransaction()
        val created = addFragments(transaction, top)
        fragmentsOf(top).all().forEach { transaction.show(it) }
        commit(transaction)
        val new = fragmentsOf(top)

        coordinator.onCreate(created.filterIsInstance<BaseFragment>())

        // A body that slides: a push slides the new one over the old, a pop slides the old one away.
        val slide = if (forward) top.slideOnEnter && !reset else previous?.entry?.slideOnEnter == true
        val enter = if (slide) BaseFragment.EnterTransition.SLIDE_IN else BaseFragment.EnterTransition.FADE_IN
        val exit = if (slide) BaseFragment.ExitTransition.SLIDE_OUT else BaseFragment.ExitTransition.FADE_OUT

        val entering = mutableListOf<Deferred<*>>()
        val exiting = mutableListOf<Deferred<*>>()

        if (new.body !== old.body) {
            // A body shown again may have been slid aside when it was covered.
            if (!slide && created.none { it === new.body }) new.body?.view?.translationX = 0f
            new.body?.animateIn(enter, forward, coordinator)
            old.body?.let { exiting.add(it.animateOut(exit, forward, coordinator)) }
        }
        if (new.head !== old.head) {
            new.head?.animateIn(BaseFragment.EnterTransition.FADE_IN, forward, coordinator)
            old.head?.let { exiting.add(it.animateOut(BaseFragment.ExitTransition.FADE_OUT, forward, coordinator)) }
        }
        if (new.navigation !== old.navigation) {
            val shared = sharedElements(old.navigation, new.navigation)
            new.navigation?.let { entering.add(it.animateInNavigation(BaseFragment.EnterTransition.FADE_IN, !forward, shared, coordinator)) }
            old.navigation?.let { exiting.add(it.animateOutNavigation(BaseFragment.ExitTransition.FADE_OUT, !forward, shared, coordinator)) }
        }

        finishWhen(coordinator, entering, exiting)
        // The head and panel take the top entry's size as its fragments start to move.
        coordinator.startTransition.successUiWith(this, FlowNavigationAction.animateBackStack)

        val entries = stack.toList()
        coordinator.transitionDone
            .successUiWith(this, HidePreviousFragmentsAction(entries, top, forward, reset))
            .failUiWith(this, HidePreviousOnNoViewAction(entries, top, forward, reset))
    }

    /**
     * Ends the change still running, if any, as if it had finished: its top entry's fragments are
     * put at rest and the others hidden or removed. Returns the top entry and its fragments, which
     * the next change starts from.
     */
    private fun finishRunning(): Shown? {
        transitionCoordinator?.takeIf { it.inProgress }?.let { running ->
            running.cancel()
            peek()?.let { hidePreviousFragments(stack.toList(), it, true, false) }
        }
        return peek()?.let { Shown(it, fragmentsOf(it)) }
    }

    private fun begin(requested: TransitionCoordinator?): TransitionCoordinator =
        (requested ?: TransitionCoordinatorImpl()).also { transitionCoordinator = it }

    /**
     * The in side is done when the transition has started, the fragments' own animations have
     * had their time and every entering promise has settled; the out side when every leaving
     * promise has. A promise that fails (its animation was cancelled) settles too, so no change
     * keeps the stack busy for good.
     */
    private fun finishWhen(coordinator: TransitionCoordinator, entering: List<Deferred<*>>, exiting: List<Deferred<*>>) {
        coordinator.startTransition.successUi {
            activity.window.decorView.postDelayed({
                all(entering).alwaysUi { coordinator.onAnimateInDone() }
            }, TRANSITION_DURATION)
        }
        all(exiting).alwaysUi { coordinator.onAnimateOutDone() }
    }

    internal fun restore(entries: List<Entry>, ids: IntArray, nextId: Int) {
        stack.clear()
        entries.forEachIndexed { index, entry ->
            entry.stackId = ids[index]
            stack.add(entry)
        }
        this.nextId = nextId
    }

    private fun add(entry: Entry) {
        entry.stackId = nextId++
        stack.add(entry)
    }

    /**
     * Adds whichever of entry's three fragments is missing, and returns those it made.
     */
    private fun addFragments(transaction: FragmentTransaction, entry: Entry): List<Fragment> {
        val created = mutableListOf<Fragment>()
        if (fragmentManager.findFragmentByTag(entry.headFragmentTag(activity)) == null) {
            created.add(withEntry(entry.newHeadFragment(activity), entry).also {
                transaction.add(R.id.head, it, entry.headFragmentTag(activity))
            })
        }
        if (fragmentManager.findFragmentByTag(entry.bodyFragmentTag) == null) {
            created.add(withEntry(entry.newBodyFragment(activity), entry).also {
                transaction.add(R.id.body, it, entry.bodyFragmentTag)
            })
        }
        if (fragmentManager.findFragmentByTag(entry.navigationFragmentTag(activity)) == null) {
            created.add(withEntry(entry.newNavigationFragment(activity), entry).also {
                transaction.add(R.id.navigation, it, entry.navigationFragmentTag(activity))
            })
        }
        return created
    }

    /**
     * Every fragment of an entry carries it in its arguments, which is what backStackEntry reads.
     */
    private fun <T : Fragment> withEntry(fragment: T, entry: Entry): T {
        if (fragment.arguments?.containsKey(ENTRY_ARGUMENT) != true) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putParcelable(ENTRY_ARGUMENT, entry) }
        }
        return fragment
    }

    private fun commit(transaction: FragmentTransaction) {
        if (fragmentManager.isDestroyed) return
        if (fragmentManager.isStateSaved) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
    }

    private fun tagsOf(entry: Entry) =
        setOf(entry.headFragmentTag(activity), entry.bodyFragmentTag, entry.navigationFragmentTag(activity))

    private fun fragmentsOf(entry: Entry) = Fragments(
        fragmentManager.findFragmentByTag(entry.headFragmentTag(activity)) as? BaseFragment,
        fragmentManager.findFragmentByTag(entry.bodyFragmentTag) as? BaseFragment,
        fragmentManager.findFragmentByTag(entry.navigationFragmentTag(activity)) as? NavigationBaseFragment
    )

    private class Fragments(val head: BaseFragment?, val body: BaseFragment?, val navigation: NavigationBaseFragment?) {
        fun all() = listOfNotNull(head, body, navigation)
    }

    private class Shown(val entry: Entry, val fragments: Fragments)

    /**
     * The ids both navigation classes list in their static sharedElements: those views keep their
     * alpha while one bar replaces the other.
     */
    private fun sharedElements(from: NavigationBaseFragment?, to: NavigationBaseFragment?): Set<Int> {
        if (from == null || to == null) return emptySet()
        return sharedElementsOf(from.javaClass).intersect(sharedElementsOf(to.javaClass))
    }

    private fun sharedElementsOf(navigationClass: Class<*>): Set<Int> = try {
        @Suppress("UNCHECKED_CAST")
        navigationClass.getField(SHARED_ELEMENTS).get(null) as? Set<Int> ?: emptySet()
    } catch (e: NoSuchFieldException) {
        emptySet()
    }

    /**
     * Drives one change. startTransition completes when the animations may start (by default
     * once every new fragment's view is laid out); transitionDone when both sides are done.
     */
    interface TransitionCoordinator : BaseFragment.TransitionCoordinator {
        override val startTransition: Deferred<Unit>
        val transitionDone: Deferred<*>
        val inProgress: Boolean
        fun onCreate(fragments: List<BaseFragment>)
        fun onAnimateInDone()
        fun onAnimateOutDone()
        fun cancel()
    }

    /**
     * One screen. The activity asks it for its three fragment classes and for the size of the
     * head and panel, given the root's size and insets; it is saved with the activity's state, so
     * every subclass is Parcelable.
     */
    abstract class Entry : Parcelable {

        internal var stackId = 0

        abstract val bodyFragmentClass: Class<out BaseFragment>

        abstract val slideOnEnter: Boolean

        open val isShownOnMaintenanceMode: Boolean = false

        open val isFullWidthOnTablet: Boolean = false

        /**
         * The head grows in from the panel's full height a moment before the body appears.
         */
        open val shouldDelayBodyAnimation: Boolean = false

        val bodyFragmentTag: String
            get() = "${bodyFragmentClass.name}#$stackId"

        internal open fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> =
            NotLoggedInHeadFragment::class.java

        /**
         * A screen's own head (a class nested in its body's) shows this entry's content, so each
         * entry has its own; entries with the same common head (the logged-in heads, the landscape
         * profile head...) share one head fragment, which stays in place between them.
         */
        internal open fun headFragmentTag(activity: MainActivity): String {
            val headClass = headFragmentClass(activity)
            return if (headClass.enclosingClass == bodyFragmentClass) "$bodyFragmentTag$${headClass.name}" else headClass.name
        }

        internal open fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeCloseNavigationFragment::class.java
            else NavigationFragment::class.java

        internal open fun navigationFragmentTag(activity: MainActivity): String =
            "$bodyFragmentTag$${navigationFragmentClass(activity).name}"

        internal open fun newHeadFragment(activity: MainActivity): BaseFragment = instantiate(activity, headFragmentClass(activity))

        internal open fun newBodyFragment(activity: MainActivity): BaseFragment = instantiate(activity, bodyFragmentClass).apply {
            arguments = (arguments ?: Bundle()).apply { putParcelable(ENTRY_ARGUMENT, this@Entry) }
        }

        internal open fun newNavigationFragment(activity: MainActivity): NavigationBaseFragment =
            instantiate(activity, navigationFragmentClass(activity))

        /**
         * screenHeight is the root's height below the panel's top margin; the head starts under
         * topInset.
         */
        internal open fun headHeight(activity: MainActivity, screenHeight: Int, topInset: Int, bottomInset: Int): Int =
            topInset + (if (activity.resources.isSmallScreen) HeadFragments.narrowHeight else HeadFragments.wideHeight).roundToInt()

        /**
         * Mobile landscape: screenWidth is the root's width right of the panel's left margin.
         */
        internal open fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            defaultHeadWidth(screenWidth, startInset, endInset)

        internal open fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int = 0

        internal open fun panelTopMargin(activity: MainActivity, screenHeight: Int, topInset: Int, bottomInset: Int): Int = 0

        internal open fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = true

        internal open fun shouldHeadShowIconRain(activity: MainActivity): Boolean = false

        internal open fun headBackgroundImageSrcKey(activity: MainActivity): String? = null

        companion object {
            /**
             * Half the width between the insets, at least 175 dp, and no more than leaves the body
             * 320 dp while that minimum allows. Measured from the start edge, so the start inset
             * is added.
             */
            fun defaultHeadWidth(screenWidth: Int, startInset: Int, endInset: Int): Int {
                val available = (screenWidth - startInset - endInset).toFloat()
                val width = max(175.dp, min(available / 2, available - 320.dp))
                return startInset + width.roundToInt()
            }

            private fun <T : Fragment> instantiate(activity: MainActivity, fragmentClass: Class<T>): T =
                fragmentClass.cast(activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, fragmentClass.name))
        }
    }

    companion object {
        private val CONTAINERS = setOf(R.id.head, R.id.body, R.id.navigation)

        private const val SHARED_ELEMENTS = "sharedElements"

        /**
         * The length of the fragments' own enter animations.
         */
        private const val TRANSITION_DURATION = 350L
    }
}

/**
 * Saves the stack's entries with the activity's state.
 */
internal fun putBackStack(bundle: Bundle, backStack: BackStack) {
    val entries = backStack.entries
    bundle.putParcelableArrayList(STATE_ENTRIES, ArrayList<Parcelable>(entries))
    bundle.putIntArray(STATE_IDS, entries.map { it.stackId }.toIntArray())
    bundle.putInt(STATE_NEXT_ID, backStack.nextId)
}

/**
 * The stack saved by putBackStack, with the ids its fragments were tagged with, or null when the
 * bundle holds none.
 */
internal fun getBackStack(
    bundle: Bundle,
    activity: MainActivity,
    fragmentManager: FragmentManager,
    animateChangeCallback: () -> Unit
): BackStack? {
    bundle.classLoader = BackStack::class.java.classLoader
    val entries = bundle.getParcelableArrayList<BackStack.Entry>(STATE_ENTRIES)?.takeIf { it.isNotEmpty() } ?: return null
    val ids = bundle.getIntArray(STATE_IDS)?.takeIf { it.size == entries.size } ?: return null
    val backStack = BackStack(activity, fragmentManager, animateChangeCallback)
    backStack.restore(entries, ids, bundle.getInt(STATE_NEXT_ID))
    return backStack
}

/**
 * The entry whose fragment this is: every head, body and navigation fragment the stack makes
 * carries its entry in its arguments.
 */
@Suppress("UNCHECKED_CAST")
fun <T : BackStack.Entry> Fragment.backStackEntry(): T? = arguments?.getParcelable<Parcelable>(ENTRY_ARGUMENT) as? T

@JvmName("backStackEntryOf")
fun <T : BackStack.Entry> backStackEntry(fragment: Fragment): T? = fragment.backStackEntry()
