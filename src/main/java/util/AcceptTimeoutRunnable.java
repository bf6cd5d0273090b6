package util;

import com.sellerex.titan.TitanWebView;

/**
 * Tells the engine that a page of a TitanWebView has finished loading, with the URL fixed when the
 * page finished (TitanWebViewClient.onPageFinished posts it on the game's view). Kind 1 is the one
 * the app posts.
 */
public final class AcceptTimeoutRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AcceptTimeoutRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((TitanWebView.TitanWebViewClient) target).webView.onPageFinished((String) argument);
    }
}
