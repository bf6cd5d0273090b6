/*
 * Gesture listener that detects a rightward fling and posts a SwipeRightRunnable through
 * GameApp.runOnView, which tells the TitanWebView about the swipe.
 */
package app.bridge2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TitanWebView webView;

    public SwipeGestureListener(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A right swipe needs more than 120 px of rightward travel and a horizontal speed above
        // 200 px/s of either sign. For example, dx 150 with velocityX -250 still qualifies.
        if (e2.getX() - e1.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
            GameApp instance = GameApp.getInstance();
            instance.runOnView(new SwipeRightRunnable(this));
            // false is returned on both paths, so the fling is never reported as consumed.
            return false;
        }
        return false;
    }
}
