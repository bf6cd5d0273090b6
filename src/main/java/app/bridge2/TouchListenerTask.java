package app.bridge2;

import com.sellerex.titan.TitanWebView;

/**
 * Lets touches on a TitanWebView reach the game (TitanWebView.setIgnoreTouches(true)): the web
 * view hands each touch to the game's view through a TouchForwarder.
 */
public final class TouchListenerTask implements Runnable {
    public final TitanWebView view;

    public TouchListenerTask(TitanWebView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.webView != null) {
            view.webView.setOnTouchListener(new TouchForwarder());
        }
    }
}
