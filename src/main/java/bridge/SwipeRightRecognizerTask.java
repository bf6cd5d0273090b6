package bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.bridge2.SwipeGestureListener;

import com.sellerex.titan.TitanWebView;

/**
 * Installs the right-swipe recognizer on a TitanWebView (TitanWebView.addSwipeRightRecognizer): the
 * web view's touches go through a gesture detector whose SwipeGestureListener tells the engine of a
 * right swipe (onSwipeRight on the second web view). The touches still reach the page.
 */
public final class SwipeRightRecognizerTask implements Runnable, View.OnTouchListener {
    public final TitanWebView view;
    public final TitanWebView listener;
    public GestureDetector detector;

    public SwipeRightRecognizerTask(TitanWebView view, TitanWebView listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (view.webView == null) {
            return;
        }
        detector = new GestureDetector(view.webView.getContext(), new SwipeGestureListener(listener));
        view.webView.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
