/*
 * Data class whose equality and hash cover the transition, flag and continuation.
 */
package com.sellerex.id.ui

import app.concurrency.j0_2

data class TransitionKey(val transition: BaseFragment.EnterTransition, val animate: Boolean, val continuation: j0_2<*>)
