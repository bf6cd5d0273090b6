/*
 * Tracks one back-stack transition with three completable signals. The start signal fires once all
 * fragment views are laid out. The done signal is derived from both animation signals, which
 * onAnimateInDone and onAnimateOutDone complete in either order.
 */
package com.sellerex.id.ui

import com.sellerex.id.util.all
import com.sellerex.id.util.both
import com.sellerex.id.util.success
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class TransitionCoordinatorImpl : BackStack.TransitionCoordinator {
    override val startTransition: CompletableDeferred<Unit> = CompletableDeferred()
    private val animateInDone: CompletableDeferred<Unit> = CompletableDeferred()
    private val animateOutDone: CompletableDeferred<Unit> = CompletableDeferred()
    /**
     * Declared after the two animation signals so they are already initialised when combined here.
     */
    override val transitionDone: Deferred<Pair<Unit, Unit>> = animateInDone.both(animateOutDone)

    override val inProgress: Boolean
        /**
         * Stays true until the combined signal completes or is cancelled.
         */
        get () = transitionDone.isActive

    override fun onAnimateOutDone() {
        animateOutDone.complete(Unit)
    }

    override fun onAnimateInDone() {
        animateInDone.complete(Unit)
    }

    override fun onCreate(fragments: List<BaseFragment>) {
        val viewLaidOutPromises = fragments.map { it.viewLaidOut }

        // The transition starts once every fragment view has been laid out
        all(viewLaidOutPromises).success(ShopUpdateHandler(this, 0))
    }

    override fun cancel() {
        val e = CancellationException()
        // Each signal gets its own exception; cancelling a signal that has already completed has
        // no effect.
        startTransition.cancel(e)
        val e1 = CancellationException()
        animateInDone.cancel(e1)
        val e2 = CancellationException()
        animateOutDone.cancel(e2)
    }

}
