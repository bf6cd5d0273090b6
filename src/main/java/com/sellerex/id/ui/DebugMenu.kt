/*
 * Take a MainActivity together with either a touch event or a key-up code and event.
 */
package com.sellerex.id.ui

import android.view.KeyEvent
import android.view.MotionEvent

fun doDispatchTouchEvent(thiz: MainActivity, event: MotionEvent?) {

}

fun doOnKeyUp(thiz: MainActivity, keyCode: Int, event: KeyEvent?) {

}
