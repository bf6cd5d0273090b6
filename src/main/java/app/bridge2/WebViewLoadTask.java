/*
 * Loads an HTML string into the wrapper's web view when run, using a mime type built from a
 * character array.
 */
package app.bridge2;

import android.webkit.WebView;

import com.sellerex.titan.TitanWebView;

public final class WebViewLoadTask implements Runnable {
    public final TitanWebView view;
    public final String html;

    public WebViewLoadTask(TitanWebView view, String html) {
        this.view = view;
        this.html = html;
    }

    @Override
    public final void run() {
        WebView webView = view.webView;
        char[] mimeTypeChars = new char[9];
        // Only index 8 comes from constants; the other characters are XOR-chained from ones
        // already set, so their order matters.
        mimeTypeChars[8] = (char) (0x7341 ^ 0x732d);
        mimeTypeChars[3] = (char) (mimeTypeChars[8] ^ 0x18);
        mimeTypeChars[0] = (char) (mimeTypeChars[8] ^ 0x18);
        mimeTypeChars[5] = (char) (mimeTypeChars[8] ^ 4);
        mimeTypeChars[7] = (char) (mimeTypeChars[5] ^ 5);
        mimeTypeChars[1] = (char) (mimeTypeChars[3] ^ 0x11);
        mimeTypeChars[4] = (char) (mimeTypeChars[8] ^ 0x43);
        mimeTypeChars[2] = (char) (mimeTypeChars[3] ^ 0xc);
        mimeTypeChars[6] = (char) (mimeTypeChars[7] ^ 0x19);
        String mimeType = new String(mimeTypeChars).intern();
        // Because the encoding argument is null, the data is not decoded as base64.
        webView.loadData(html, mimeType, (String) null);
    }
}
