@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n9

import android.content.Context
import android.view.LayoutInflater
import io.github.inflationx.viewpump.internal.`-ViewPumpLayoutInflater`

/**
 * ViewPump's layout inflater, made from the one it wraps, as the code builds it (ViewPump keeps the
 * class internal; this is the one place that reaches it).
 */
fun k_2(original: LayoutInflater, context: Context, cloned: Boolean): LayoutInflater =
    `-ViewPumpLayoutInflater`(original, context, cloned)
