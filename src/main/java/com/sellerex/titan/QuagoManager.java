/*
 * Offers static hooks for input events, lifecycle, segments and key/value settings that all do
 * nothing and ignore their arguments. The only working member is the native sendJsonSegments,
 * which passes a name and a byte array to native code.
 */
package com.sellerex.titan;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class QuagoManager {

    /**
     * Implemented in native code; calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    static native public void sendJsonSegments(String name, byte[] segments);

    public static void beginSegment(String s) {
    }

    public QuagoManager(GameApp gameApp) {
    }

    public static void dispatchKeyEvent(KeyEvent keyEvent) {
    }

    public static void dispatchTouchEvent(MotionEvent motionEvent) {
    }

    public static void enable(boolean b, int i) {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void setKeyValue(String s, String s2) {
    }

    public static void setAppToken(String s) {
    }

    public static void endSegment() {
    }
}
