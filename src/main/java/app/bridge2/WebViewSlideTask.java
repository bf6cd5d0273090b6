/*
 * Slides a web view with a TranslateAnimation when run. In the fullscreen state the animation is
 * skipped, and the view is hidden only if the animate flag is set. Otherwise the flag is passed to
 * the listener that is attached to the animation.
 */
package app.bridge2;

import android.view.animation.TranslateAnimation;

import com.sellerex.titan.TitanWebView;

public final class WebViewSlideTask implements Runnable {
    public final TitanWebView view;
    public final boolean animate;
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;
    public final float duration;

    public WebViewSlideTask(TitanWebView view, boolean animate, float fromX, float toX, float fromY, float toY, float duration) {
        this.view = view;
        this.animate = animate;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.duration = duration;
    }

    @Override
    public final void run() {
        TitanWebView titanWebView = view;
        // Same fullscreen test as the layout task: keepAwake and hidden must both be true.
        boolean fullscreen = titanWebView.keepAwake && titanWebView.hidden;
        boolean animate = this.animate;
        if (fullscreen) {
            if (animate) {
                titanWebView.hideWebView();
                return;
            }
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        // The duration is in seconds; 0.25f becomes 250 ms, and fractions of a millisecond are
        // truncated.
        translateAnimation.setDuration((int) (duration * 1000.0f));
        // Keeps the view drawn at its end position after the animation finishes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new WebViewAnimationListener(titanWebView, animate));
        titanWebView.webView.startAnimation(translateAnimation);
    }
}
