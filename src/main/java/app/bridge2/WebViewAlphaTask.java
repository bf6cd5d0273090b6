/*
 * Applies the stored alpha, from 0 for transparent to 1 for opaque, to the inner WebView of a
 * TitanWebView when run.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

public final class WebViewAlphaTask implements Runnable {

    public final TitanWebView webView;
    public final float alpha;

    public WebViewAlphaTask(TitanWebView titanWebView, float f) {
        this.webView = titanWebView;
        this.alpha = f;
    }

    @Override
    public final void run() {
        this.webView.webView.setAlpha(this.alpha);
    }
}
