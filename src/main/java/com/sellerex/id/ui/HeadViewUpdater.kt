package com.sellerex.id.ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Folds a coroutine context to whether it holds an element that copies itself into the coroutines
 * it starts (kotlinx.coroutines' own fold is private to it).
 */
@OptIn(ExperimentalCoroutinesApi::class)
object HeadViewUpdater : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(found: Boolean, element: CoroutineContext.Element): Boolean =
        found || element is CopyableThreadContextElement<*>
}
