/*
 * Completes the animation view's animationComplete signal with Unit each time it is invoked.
 */
package com.sellerex.id.ui.profile

class AnimationCompleteNotifier(private val animationView: NewGameAnimationView) : () -> Unit {

    override fun invoke() {
        animationView.animationComplete.complete(Unit)
    }

}
