/*
 * Runs one of two deferred actions chosen by an integer code: code 0 passes the target to
 * FastScroll.runDeferred, and every other code casts it to TitanWebView and calls hideNative.
 */
package com.sellerex.id.view;

import com.sellerex.titan.TitanWebView;

public final class DispatchRunnable implements Runnable {

    public final int dispatch1st;

    public final Object runout;

    public DispatchRunnable(Object target, int state) {
        dispatch1st = state;
        runout = target;
    }

    @Override
    public final void run() {
        switch (dispatch1st) {
            case 0:
                FastScroll.runDeferred((FastScroll) runout);
                return;
            default:
                ((TitanWebView) runout).hideNative();
                return;
        }
    }
}
