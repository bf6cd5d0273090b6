/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, and finds the
 * Application either directly or through that Activity.
 */
package com.sellerex.id.weltevel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

fun Context.activity(): Activity? {
	if (this is Activity) return this
	if (this is ContextWrapper) return baseContext.activity()
	return null
}

fun Context.application(): Application? = (this as? Application) ?: activity()?.application
