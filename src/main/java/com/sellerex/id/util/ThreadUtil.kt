/*
 * Runs actions on the main thread. On the main thread they run at once; from any other thread they
 * are posted through a main-looper Handler and run later, in order.
 */
package com.sellerex.id.util

import android.os.Handler
import android.os.Looper

/**
 * Off the main thread each element is posted separately, so other queued messages may run between
 * elements.
 */
fun <T> Iterable<T>.forEachRunInMainThread(action: (T) -> Unit) {
    val mainLooper = Looper.getMainLooper()
    if (Looper.myLooper() == mainLooper) {
        for (element in this) {
            action(element)
        }
    } else {
        val handler = Handler(mainLooper)
        for (element in this) {
            handler.post { action(element) }
        }
    }
}

fun runInMainThread(action: () -> Unit) {
    val mainLooper = Looper.getMainLooper()
    if (Looper.myLooper() == mainLooper) {
        action()
    } else {
        val handler = Handler(mainLooper)
        handler.post { action() }
    }
}
