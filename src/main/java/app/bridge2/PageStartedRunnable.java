/*
 * A Runnable that carries a web-view client and a URL, and calls onPageStarted(url) on that
 * client's TitanWebView on whichever thread runs it.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

public final class PageStartedRunnable implements Runnable {
    public final TitanWebView.TitanWebViewClient webViewClient;
    public final String url;

    public PageStartedRunnable(TitanWebView.TitanWebViewClient webViewClient, String url) {
        this.webViewClient = webViewClient;
        this.url = url;
    }

    @Override
    public void run() {
        webViewClient.webView.onPageStarted(url);
    }
}
