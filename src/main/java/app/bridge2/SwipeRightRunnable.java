/*
 * Runnable that calls onSwipeRight on the web view of the SwipeGestureListener that queued it.
 */
package app.bridge2;

public final class SwipeRightRunnable implements Runnable {
    public final SwipeGestureListener gestureListener;

    public SwipeRightRunnable(SwipeGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        this.gestureListener.webView.onSwipeRight();
    }
}
