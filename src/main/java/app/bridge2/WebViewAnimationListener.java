/*
 * Animation callback for a TitanWebView. Start and repeat do nothing, and at the end the web view
 * is hidden only when the listener was built with resetOnEnd true.
 */
package app.bridge2;

import android.view.animation.Animation;

import com.sellerex.titan.TitanWebView;

public final class WebViewAnimationListener implements Animation.AnimationListener {
    public final TitanWebView webView;
    public final boolean resetOnEnd;

    public WebViewAnimationListener(TitanWebView webView, boolean resetOnEnd) {
        this.webView = webView;
        this.resetOnEnd = resetOnEnd;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // With resetOnEnd false, the end of the animation changes nothing here.
        if (this.resetOnEnd) {
            this.webView.hideWebView();
        }
    }
}
