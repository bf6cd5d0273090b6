/*
 * Paired callbacks that show and hide the coordinator's anchor view for a new-game transition.
 * Both reach the view through a weak reference, so they do nothing once the view has been
 * collected.
 */
package com.sellerex.id.ui.profile

import android.view.View

private class TransitionAnchorShower(val coordinator: NewGameTransitionCoordinator) : () -> Unit {

    override fun invoke() {
        coordinator.weakAnchorView.get()?.visibility = View.VISIBLE
    }

}

private class TransitionAnchorHider(val coordinator: NewGameTransitionCoordinator) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        coordinator.weakAnchorView.get()?.visibility = View.INVISIBLE
    }

}
