/*
 * Loads a stored URL into a TitanWebView's inner web view and records it as currentUrl; when the
 * inner view is null, nothing happens and currentUrl keeps its old value.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

public final class LoadUrlTask implements Runnable {
    public final TitanWebView webView;
    public final String url;

    public LoadUrlTask(TitanWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        if (webView.webView != null) {
            webView.webView.loadUrl(url);
            webView.currentUrl = url;
        }
    }
}
