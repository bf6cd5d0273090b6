/*
 * Loads a page into the inner WebView of a TitanWebView when run, with a fixed prefix put in front
 * of the stored url.
 */
package app.bridge2;

import android.webkit.WebView;

import com.sellerex.titan.TitanWebView;

public final class WebViewLoadUrlTask implements Runnable {

    public final TitanWebView webView;
    public final String url;

    public WebViewLoadUrlTask(TitanWebView titanWebView, String str) {
        this.webView = titanWebView;
        this.url = str;
    }

    @Override
    public final void run() {
        // The 11-character prefix is built by chained XOR, each character from one set earlier,
        // and rebuilt on every run.
        char[] prefixChars = new char[11];
        prefixChars[4] = (char) (0x1206 ^ 0x1275);
        prefixChars[6] = (char) (prefixChars[4] ^ 1);
        prefixChars[0] = (char) (prefixChars[6] ^ 24);
        prefixChars[10] = (char) (prefixChars[6] ^ 72);
        prefixChars[5] = (char) (prefixChars[4] ^ 16);
        prefixChars[9] = (char) (prefixChars[4] ^ 7);
        prefixChars[1] = (char) (prefixChars[6] ^ 19);
        prefixChars[2] = (char) (prefixChars[9] ^ 2);
        prefixChars[8] = (char) (prefixChars[1] ^ 17);
        prefixChars[7] = (char) (prefixChars[0] ^ 3);
        prefixChars[3] = (char) (prefixChars[2] ^ 23);
        String prefix = new String(prefixChars).intern();
        WebView webView = this.webView.webView;
        // The stored url acts as a suffix: for a url of "a/b" the loaded string is the prefix
        // immediately followed by "a/b", with no separator added.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(this.url);
        String url = sb.toString();
        webView.loadUrl(url);
    }
}
