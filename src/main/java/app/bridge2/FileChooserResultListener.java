/*
 * Delivers the outcome of a file chooser activity back to a TitanWebView's pending file chooser
 * callback. It then unregisters itself from GameApp, so one instance handles one matching result.
 */
package app.bridge2;

import android.content.Intent;
import android.webkit.WebChromeClient;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

public final class FileChooserResultListener implements GameApp.OnActivityResultListener {
    public final TitanWebView webView;

    public FileChooserResultListener(TitanWebView webView) {
        this.webView = webView;
    }

    @Override // com.sellerex.titan.GameApp.OnActivityResultListener
    public final void onActivityResult(int i, int result, Intent intent) {
        // Only request code 41019 is handled; results for other requests leave both the callback
        // and the listener registration alone.
        if (i == 41019) {
            TitanWebView webView = this.webView;
            if (webView.fileChooserCallback != null) {
                // 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK. A cancel still answers null
                // so the page is not left waiting, while any other code sends nothing but still
                // clears the callback.
                if (result == 0) {
                    webView.fileChooserCallback.onReceiveValue(null);
                } else if (result == -1) {
                    webView.fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result, intent));
                }
                // Clearing the field stops a later result from delivering to the same callback
                // twice.
                webView.fileChooserCallback = null;
            }
            GameApp.getInstance().removeActivityResultListener(this);
        }
    }
}
