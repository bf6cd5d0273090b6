package app.bridge2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

/**
 * Sets up a TitanWebView on the UI thread (TitanWebView.init): the frame the web view lives in and
 * the frame a page's full-screen custom view is shown in are laid over the game, then the chrome
 * client and the web view itself are made. The engine's flag is kept as hidden: with keepAwake it
 * makes the web view take the screen (WebViewLayoutTask, WebViewSlideTask).
 */
public final class WebViewSetupTask implements Runnable {
    public final TitanWebView view;
    public final GameApp app;
    public final TitanWebView owner;
    public final boolean flag;

    public WebViewSetupTask(TitanWebView view, GameApp app, TitanWebView owner, boolean flag) {
        this.view = view;
        this.app = app;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        view.hidden = flag;
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.container = new FrameLayout(app);
        app.addContentView(view.container, fill);
        view.customViewContainer = new FrameLayout(app);
        view.customViewContainer.setVisibility(View.GONE);
        app.addContentView(view.customViewContainer, new ViewGroup.LayoutParams(fill));
        view.chromeClient = owner.new TitanWebChromeClient(owner);
        view.createWebView();
    }
}
