package com.sellerex.id.util.storage

/**
 * One change of a [Storage]'s state: action() hands it the current state and stores what it
 * returns.
 */
interface Actionable<T> {
    operator fun invoke(state: T?): T?
}
