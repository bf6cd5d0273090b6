/*
 * Creates one T lazily from the argument of the first getInstance call, using double-checked
 * locking on the holder.
 */
package com.sellerex.id.util

/**
 * Single argument version of [SingletonHolder2]
 */
internal open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * Later calls ignore arg and return the first instance.
     */
    fun getInstance(arg: A): T {
        val outInstance = instance

        if (outInstance != null) {
            return outInstance
        }

        synchronized(this) {
            val current = instance

            if (current != null) {
                return current
            }

            val created = creator!!(arg)
            instance = created
            // Dropping creator lets it be collected. If creator throws, instance stays null and
            // the next call tries again.
            creator = null
            return created
        }
    }
}
