package com.sellerex.id.util

import com.google.crypto.tink.shaded.protobuf.UninitializedValue
import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * Lazy holder that synchronizes on [lock] (or on itself) while running the initializer.
 * If the initializer throws, the error is logged, `null` is returned and the next access tries again.
 */
internal class SafeLazy<T>(initializer: () -> T?, lock: Any? = null) : Serializable {
    private var initializer: (() -> T?)? = initializer

    /**
     * Holds UninitializedValue until an initializer succeeds; volatile so the unlocked first check
     * sees a value written under the lock.
     */
    @Volatile
    private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    val value: T?
        get() {
            var _v1 = _value
            if (_v1 !== UninitializedValue) {
                return _v1 as T?
            }

            // Second check under the lock, because another thread may have finished the
            // initializer meanwhile.
            synchronized(lock) {
                _v1 = _value
                if (_v1 !== UninitializedValue) {
                    return _v1 as T?
                }

                try {
                    val typedValue = initializer!!()
                    // A null result is stored as well, so it counts as initialized and is not
                    // retried.
                    _value = typedValue
                    // Dropped after success so whatever the initializer captured can be released.
                    initializer = null
                    return typedValue
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(StringLookup.get(368), StringLookup.get(369), e)
                    return null
                }
            }
        }

    val isInitialized: Boolean
        get() = this._value !== UninitializedValue

    /**
     * Lets a property delegate to it (`val x by safeLazy { ... }`).
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun toString(): String =
        if (isInitialized) value.toString() else StringLookup.get(370)
}
