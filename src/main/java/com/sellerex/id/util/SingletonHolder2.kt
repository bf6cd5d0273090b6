/*
 * Two-argument form of SingletonHolder: getInstance builds one T from its first arguments under a
 * lock and returns that T thereafter.
 */
package com.sellerex.id.util

/**
 * Allows to use in the companion object as a singleton with a constructror
 */
internal open class SingletonHolder2<out T : Any, in A, in B>(creator: (A, B) -> T) {
    private var creator: ((A, B) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * The unlocked fast path reads the volatile instance; only calls that find it null enter the
     * lock.
     */
    fun getInstance(arg: A, arg2: B): T {
        val outInstance = instance

        if (outInstance != null) {
            return outInstance
        }

        synchronized(this) {
            val current = instance

            if (current != null) {
                return current
            }

            // If creator throws, nothing is stored and creator is kept, so a later call retries
            // with its own arguments.
            val created = creator!!(arg, arg2)
            instance = created
            creator = null
            return created
        }
    }
}
