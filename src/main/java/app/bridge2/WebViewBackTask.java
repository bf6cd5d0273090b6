/*
 * Moves the inner WebView of a TitanWebView back one page in its history when the task runs.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

public final class WebViewBackTask implements Runnable {

    public final TitanWebView webView;

    public WebViewBackTask(TitanWebView titanWebView) {
        this.webView = titanWebView;
    }

    @Override
    public final void run() {
        this.webView.webView.goBack();
    }
}
