package com.sellerex.id.analytics

import app.nativebridge.StringLookup
import android.util.Log
import com.sellerex.id.util.task
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's usage analytics: the screens viewed and the events of each screen, each recorded with
 * the custom dimensions set so far (the environment, the SDK version). The analytics service is
 * not here, so each hit goes to the log.
 */
class Analytics {
    private val dimensions = ConcurrentHashMap<Int, String>()

    fun setDimension(index: Int, value: String) {
        dimensions[index] = value
    }

    fun trackView(name: String) {
        send(name)
    }

    /** With [async], the hit is sent from a background task (as when the screen is being left). */
    fun trackEvent(category: String, action: String, label: String?, async: Boolean) {
        if (async) task { send(category, action, label) } else send(category, action, label)
    }

    /**
     * value is the event's number (a toggle's new state, a count); a non-interaction event is
     * marked as such in the hit.
     */
    fun trackEvent(category: String, action: String, label: String? = null, value: Long? = null, nonInteraction: Boolean = false) {
        send(category, action, label, value?.toString(), nonInteraction.takeIf { it }?.toString())
    }

    private fun send(vararg fields: String?) {
        val hit = fields.filterNotNull() + dimensions.toSortedMap().map { "${it.key}=${it.value}" }
        Log.i(StringLookup.get(8130), hit.joinToString(" "))
    }
}
