/*
 * Holds one nullable state that changes only through actions, each a function from the old state
 * to the new one, and pushes every new state to subscribed callbacks. Plain listeners run on the
 * calling thread under a lock, while UI listeners are reached through main-thread posts. Callbacks
 * are held by weak references, so a subscriber must keep its own strong reference to stay
 * registered.
 */
package com.sellerex.id.util.storage

import android.os.Handler
import android.os.Looper
import com.sellerex.id.util.runInMainThread

import app.storage.StateCallbackAction
import app.storage.UiListenersNotifier

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

abstract class Storage<T> {
    @JvmField
    var _state: T? = null

    private val _listeners = ConcurrentHashMap<WeakReference<Function1<T?, Unit>>, Int>()
    @JvmField
    val _uiListeners = ConcurrentHashMap<WeakReference<Function1<T?, Unit>>, Int>()
    private val _myname = toString()

    /**
     * The read of the old state, the transform, the hook and the listener pass all run under one
     * lock, so concurrent actions apply one at a time; entries whose callback has been collected
     * are pruned during the pass.
     */
    fun action(actionable: Actionable<T>) {
        synchronized(_listeners){
            val oldState = _state
            val newState = actionable.invoke(oldState)
            _state = newState
            onStateChanged(oldState, newState)
            val itr = _listeners.entries.iterator()
            while (itr.hasNext()) {
                val entry = itr.next()
                val cb = entry.key.get()
                cb?.invoke(_state)
                if (cb == null) {
                    itr.remove()
                }
            }
        }
        // UI listeners are notified on the main thread
        runInMainThread(UiListenersNotifier(this))
    }

    /** The same for an action written as a plain function of the state (ProfileStorage.Action). */
    fun action(actionable: (T?) -> T?) = action(object : Actionable<T> {
        override fun invoke(state: T?): T? = actionable(state)
    })

    /**
     * The current state is delivered at once, outside the lock; subscribing an equal callback
     * again replaces its entry rather than adding a second.
     */
    fun onNext(l: Function1<T?, Unit>) {
        l.invoke(_state)

        synchronized(_listeners) {
            removeListener(_listeners, l)
            _listeners.put(WeakReference(l), 0)
        }
    }

    fun onNextUi(l: Function1<T?, Unit>) {
        // The current state comes on a later turn of the main looper, even when called on it.
        Handler(Looper.getMainLooper()).post { StateCallbackAction(l, this)() }
        synchronized(_uiListeners) {
            removeListener(_uiListeners, l)
            _uiListeners.put(WeakReference(l), 0)
        }
    }


    open fun onStateChanged(old: T?, new: T?) {}

    /**
     * Drops at most the first entry whose referent equals l; cleared references never match.
     */
    private fun removeListener(map: ConcurrentHashMap<WeakReference<Function1<T?, Unit>>, Int>, l: Function1<T?, Unit>) {
        val itr = map.entries.iterator()
        while (itr.hasNext()) {
            val e = itr.next()
            if (e.key.get() != l) continue
            itr.remove()
            break
        }
    }

    fun unsubscribeOnNext(l: Function1<T?, Unit>) {
        synchronized(_listeners){ removeListener(_listeners, l) }
        synchronized(_uiListeners) { removeListener(_uiListeners, l) }
    }

    val state : T?
        get() = _state
}
