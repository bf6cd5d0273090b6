package com.sellerex.id.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Sends the latest system window insets to registered listeners on every inset change and after
 * each layout change.
 */
class RootFrameLayout : FrameLayout {

	private val onSystemWindowInsetsChangedListeners = mutableListOf<OnSystemWindowInsetsChangedListener>()
	val propagateSystemWindowInsets: Runnable
	val layoutChangeListener: View.OnLayoutChangeListener
	var systemWindowInsets = Rect()
		private set

	init {
		propagateSystemWindowInsets = Runnable {
			onSystemWindowInsetsChangedListeners.forEach {
				it.onSystemWindowInsetsChanged(systemWindowInsets)
			}
		}
		// Posted so listeners run after the layout pass. They run on every layout change, even
		// when the insets did not change.
		layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
			post(propagateSystemWindowInsets)
		}
	}

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

	/**
	 * The listener gets the current insets at once; before the first fitSystemWindows these are an
	 * empty Rect. Adding a listener twice makes it receive each update twice.
	 */
	fun addOnSystemWindowInsetsChangedListener(listener: OnSystemWindowInsetsChangedListener) {
		onSystemWindowInsetsChangedListeners += listener
		listener.onSystemWindowInsetsChanged(systemWindowInsets)
	}

	fun removeOnSystemWindowInsetsChangedListener(listener: OnSystemWindowInsetsChangedListener) {
		onSystemWindowInsetsChangedListeners.remove(listener)
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		return super.onInterceptTouchEvent(ev)
	}

	override fun onAttachedToWindow() {
		// The layout listener is registered only while the view is attached.
		addOnLayoutChangeListener(layoutChangeListener)
		super.onAttachedToWindow()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		removeOnLayoutChangeListener(layoutChangeListener)
	}

	override fun fitSystemWindows(insets: Rect): Boolean {

		// Keeps the Rect it was given, not a copy.
		systemWindowInsets = insets

		// Listeners should not add or remove listeners from inside the callback while this loop
		// runs.
		onSystemWindowInsetsChangedListeners.forEach {
			it.onSystemWindowInsetsChanged(systemWindowInsets)
		}

		// Returning false leaves the insets unconsumed.
		return false

	}

	interface OnSystemWindowInsetsChangedListener {
		fun onSystemWindowInsetsChanged(insets: Rect)
	}


	companion object {
		/** Sends the current insets to every listener, as the posted propagateSystemWindowInsets does. */
		@JvmStatic
		fun propagateInsets(layout: RootFrameLayout) = layout.propagateSystemWindowInsets.run()
	}
}
