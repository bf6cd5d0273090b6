/*
 * A Runnable that copies the inner web view's canGoBack() into the TitanWebView's backEnabled
 * flag, so the flag reflects the history at the moment it runs.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

public final class WebViewBackStateUpdater implements Runnable {
    public final TitanWebView.TitanWebViewClient webViewClient;

    public WebViewBackStateUpdater(TitanWebView.TitanWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void run() {
        webViewClient.webView.backEnabled = webViewClient.webView.webView.canGoBack();
    }
}
