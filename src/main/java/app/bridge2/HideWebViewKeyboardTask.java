/*
 * Hides a TitanWebView's inner web view and its soft keyboard. The view is made fully transparent
 * and INVISIBLE, the keyboard is hidden using the view's window token, and focus is cleared.
 * System UI flags are then reapplied now and after 2000 ms, and the soft input mode kept in
 * savedSoftInputMode is restored.
 */
package app.bridge2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

public final class HideWebViewKeyboardTask implements Runnable {
    public final TitanWebView webView;

    public HideWebViewKeyboardTask(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.webView.setAlpha(0.f);
        webView.webView.setVisibility(View.INVISIBLE);

        GameApp game = GameApp.getInstance();

        // builds an obfuscated string at runtime
        char[] cs = new char[12];
        cs[9] = (char) (0xffff828c ^ 0xffff82e4);
        cs[4] = (char) (cs[9] ^ 0x1c);
        cs[7] = (char) (cs[4] ^ 0x11);
        cs[10] = (char) (cs[7] ^ 0xa);
        cs[1] = (char) (cs[10] ^ 1);
        cs[3] = (char) (cs[4] ^ 1);
        cs[8] = (char) (cs[4] ^ 0);
        cs[0] = (char) (cs[4] ^ 0x1d);
        cs[6] = (char) (cs[10] ^ 2);
        cs[2] = (char) (cs[4] ^ 4);
        cs[5] = (char) (cs[0] ^ 0x36);
        cs[11] = (char) (cs[4] ^ 0x10);
        // The name built above is looked up on the GameApp singleton; a null manager only skips
        // the hide call, and the remaining steps still run.
        InputMethodManager manager = (InputMethodManager) game.getSystemService(new String(cs).intern());

        if (manager != null) {
            manager.hideSoftInputFromWindow(webView.webView.getWindowToken(), 0);
        }

        webView.webView.clearFocus();

        game.setSystemUiVisibility();
        game.setSystemUiVisibilityDelayed(2000L);
        webView.setSoftInputMode2(webView.savedSoftInputMode);
    }
}
