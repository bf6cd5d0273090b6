/*
 * Wraps an Android WebView for native code. Most public methods post a task to the UI thread
 * through GameApp.runOnUiThread, while the native methods carry page events, errors, swipes and
 * hiding back. objPtr holds the native peer handle and is zeroed on close. TitanWebViewClient
 * forwards page start, finish, errors and URL overriding, and TitanWebChromeClient handles
 * full-screen custom views and file chooser requests. customView and activeChromeClient are
 * static, so across all instances only one custom view can be shown at a time.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.WebViewReloadRunnable;

import com.sellerex.id.view.DispatchRunnable;

import bridge.SwipeRightRecognizerTask;
import bridge.WebViewCloseTask;
import app.bridge2.WebViewSetupTask;
import app.bridge2.TouchListenerTask;
import app.bridge2.WebViewSlideTask;
import app.bridge2.WebViewLayoutTask;
import app.bridge2.WebViewLoadTask;
import app.bridge2.WebViewLoadUrlTask;
import app.bridge2.WebViewBackTask;
import app.bridge2.WebViewAlphaTask;
import app.bridge2.LoadUrlTask;
import app.bridge2.HideWebViewKeyboardTask;
import app.bridge2.WebViewBackStateUpdater;
import app.bridge2.WebViewResetRunnable;
import app.bridge2.PageStartedRunnable;
import app.bridge2.DeferredCallback;
import app.bridge2.FileChooserResultListener;
import app.nativebridge.StringLookup;
import util.AcceptTimeoutRunnable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Objects;

public class TitanWebView
{
    /**
     * Must be set before createWebView, which passes it to setWebChromeClient.
     */
    public TitanWebChromeClient chromeClient;
    public boolean trackVisibleDisplayFrame;
    public final Rect visibleRect = new Rect();
    public WebView webView;
    public FrameLayout container;
    public ValueCallback<Uri[]> fileChooserCallback;
    public String currentUrl;
    /**
     * canGoBack returns this stored flag instead of asking the WebView, so the answer reflects the
     * last update written to it.
     */
    public boolean backEnabled;
    public boolean keepAwake;
    public boolean hidden;
    /**
     * Written back to the window by hideWebView, restoring the soft input mode in force before the
     * view was shown.
     */
    public int savedSoftInputMode;
    public ViewGroup.MarginLayoutParams layoutParams;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Static and shared by every instance; non-null while a full-screen custom view is displayed.
     */
    public static View customView;
    public static TitanWebChromeClient activeChromeClient;
    /**
     * Native peer handle; 0 means none. It is set to 0 by the constructor and by close.
     */
    public long objPtr;

    public TitanWebView()
    {
        objPtr = 0;
    }

    public long getObjPtr()
    {
        return objPtr;
    }

    public void setObjPtr(final long objPtr)
    {
        this.objPtr = objPtr;
    }

    public void setTrackVisibleDisplayFrameEnabled(final boolean enabled)
    {
        trackVisibleDisplayFrame = enabled;
    }

    /**
     * Reads container and chromeClient, so both must be set first. If constructing the WebView
     * throws, a debug message is logged and webView stays null.
     */
    public final void createWebView()
    {
        try
        {
            webView = new WebView(GameApp.getInstance());
        }
        catch (final Exception e)
        {
            SentryLogcatAdapter.d(StringLookup.get(4469), StringLookup.get(4470));
            webView = null;
            return;
        }

        // The view starts invisible with a transparent background and zero alpha, so nothing
        // appears until a show or alpha task changes it.
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(0);
        webView.setAlpha(0.0f);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new TitanWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
        container.addView(webView);
    }

    public void addSwipeRightRecognizer()
    {
        GameApp.getInstance().runOnUiThread(new SwipeRightRecognizerTask(this, this));
    }

    public native void onSwipeRight();

    /**
     * objPtr is cleared on the calling thread before the close task is posted.
     */
    public void close()
    {
        final GameApp app = GameApp.getInstance();
        objPtr = 0;
        app.runOnUiThread(new WebViewCloseTask(this));
    }

    public void hide()
    {
        final GameApp app = GameApp.getInstance();
        app.runOnUiThread(new HideWebViewKeyboardTask(this));
    }

    /**
     * Hides the WebView and its parent, which must be a View. It then restores the saved soft
     * input mode and posts a DispatchRunnable through runOnView.
     */
    public final void hideWebView()
    {
        webView.setVisibility(View.GONE);
        final View layoutFrame = (View) webView.getParent();
        layoutFrame.setVisibility(View.GONE);

        setSoftInputMode2(savedSoftInputMode);
        GameApp.getInstance().runOnView(new DispatchRunnable(this, 1));
    }

    public native void hideNative();

    public void init(final boolean isTransparent, final boolean keepAwake)
    {
        final GameApp app = GameApp.getInstance();
        this.keepAwake = keepAwake;
        app.runOnUiThread(new WebViewSetupTask(this, app, this, isTransparent));
    }

    /**
     * Changes the window only when the WebView's context is an Activity; otherwise it does
     * nothing.
     */
    public final void setSoftInputMode2(final int softMode)
    {
        Context context = webView.getContext();
        if (context instanceof Activity)
        {
            Window window = ((Activity) context).getWindow();
            window.setSoftInputMode(softMode);
        }
    }

    /**
     * Reads the WebView directly rather than posting, so it assumes webView is non-null.
     */
    public boolean isVisible()
    {
        return webView.getVisibility() == View.VISIBLE;
    }

    public void loadHTML(final String html)
    {
        GameApp.getInstance().runOnUiThread(new WebViewLoadTask(this, html));
    }

    public void loadURL(final String url)
    {
        GameApp.getInstance().runOnUiThread(new LoadUrlTask(this, url));
    }

    public void goBack()
    {
        GameApp.getInstance().runOnUiThread(new WebViewBackTask(this));
    }

    public boolean canGoBack()
    {
        return backEnabled;
    }

    public void reload()
    {
        GameApp.getInstance().runOnUiThread(new WebViewReloadRunnable(this, 1));
    }

    public void eval(final String js)
    {
        GameApp.getInstance().runOnUiThread(new WebViewLoadUrlTask(this, js));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void show(final int x, final int y, final int width, final int height)
    {
        GameApp.getInstance().runOnUiThread(new WebViewLayoutTask(this, x, y, width, height));
    }

    /**
     * The task receives hide first and the coordinates as fromX, toX, fromY, toY, an order that
     * differs from this method's parameter order.
     */
    public void moveView(final float fromX, final float fromY, final float toX, final float toY, final float fromAlpha, final float toAlpha, final float duration, final boolean hide)
    {
        GameApp.getInstance().runOnUiThread(new WebViewSlideTask(this, hide, fromX, toX, fromY, toY, duration));
    }

    public void slideUp(final View view)
    {
        view.setVisibility(View.VISIBLE);
    }

    public void setAlpha(final float alpha)
    {
        GameApp.getInstance().runOnUiThread(new WebViewAlphaTask(this, alpha));
    }

    /**
     * true posts a TouchListenerTask to the UI thread, while false clears the listener directly on
     * the calling thread.
     */
    public void setIgnoreTouches(final boolean ignoreTouches)
    {
        if (ignoreTouches)
            GameApp.getInstance().runOnUiThread(new TouchListenerTask(this));
        else
            webView.setOnTouchListener(null);
    }

    public native void onPageStarted(String url);

    public native void onPageFinished(String url);

    public native boolean shouldOverrideUrlLoading(String url);

    public native void onReceivedError(String error);

    /**
     * Its webView field is the enclosing TitanWebView, not the Android WebView passed to each
     * callback.
     */
    public class TitanWebViewClient extends WebViewClient
    {
        public final TitanWebView webView;

        public TitanWebViewClient(final TitanWebView webView)
        {
            this.webView = webView;
        }

        /**
         * The three error callbacks all end here, posting a DeferredCallback with the failing URL
         * through runOnView.
         */
        public void reportError(final String url, final CharSequence description)
        {
            Objects.toString(description);
            GameApp.getInstance().runOnView(new DeferredCallback(0, this, url));
        }

        /**
         * Refreshes the back state on the UI thread, then posts the finished URL through
         * runOnView.
         */
        @Override
        public void onPageFinished(final WebView view, final String url)
        {
            super.onPageFinished(view, url);

            final GameApp app = GameApp.getInstance();
            app.runOnUiThread(new WebViewBackStateUpdater(this));
            app.runOnView(new AcceptTimeoutRunnable(1, this, url));
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            GameApp.getInstance().runOnView(new PageStartedRunnable(this, url));
        }

        /**
         * Returns the native decision; true stops the WebView from loading the URL itself. On
         * newer platforms the default WebResourceRequest overload forwards to this String
         * overload.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url)
        {
            super.shouldOverrideUrlLoading(view, url);

            final GameApp app = GameApp.getInstance();
            return webView.shouldOverrideUrlLoading(url);
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);

            reportError(failingUrl, description);
        }

        /**
         * Any HTTP error response, including one for a subresource, is reported with its URL and
         * reason phrase.
         */
        @TargetApi(23)
        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse);

            final int statusCode = errorResponse.getStatusCode();
            final String message = errorResponse.getReasonPhrase();
            reportError(request.getUrl().toString(), message);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error)
        {
            super.onReceivedError(view, request, error);

            final int errorCode = error.getErrorCode();
            final CharSequence description = error.getDescription();

            reportError(request.getUrl().toString(), description);
        }

        /**
         * Returning true tells the system the render process loss is handled, so the app process
         * is not killed. The WebView is then unusable until the posted reset task runs with the
         * visibility captured here. When no app instance exists, nothing is posted, but true is
         * still returned.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            int visibility = view.getVisibility();
            final GameApp app = GameApp.getInstance();
            if (app != null)
            {
                app.runOnUiThread(new WebViewResetRunnable(this, visibility));
            }
            return true;
        }
    }

    public class TitanWebChromeClient extends android.webkit.WebChromeClient
    {
        public TitanWebChromeClient(final TitanWebView webView)
        {
            // The enclosing web view's fields are used directly
        }

        /**
         * Does nothing when no custom view is shown. Otherwise it hides and removes the view,
         * tells the WebView through its callback, and clears both statics so a new custom view can
         * be shown.
         */
        @Override
        public void onHideCustomView()
        {
            super.onHideCustomView();

            if (customView == null)
                return;

            customViewContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);

            customViewContainer.removeView(customView);
            customViewCallback.onCustomViewHidden();

            customView = null;

            activeChromeClient = null;
        }

        /**
         * A second request while one view is shown is refused by completing its callback at once.
         */
        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback)
        {
            if (customView != null)
            {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            activeChromeClient = this;

            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        /**
         * An earlier pending callback is answered with null before being replaced, so that request
         * is completed. Returning true means the result arrives later through
         * FileChooserResultListener under request code 41019. When no activity can handle the
         * intent, the callback is cleared and false is returned.
         */
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams)
        {
            if (fileChooserCallback != null)
                fileChooserCallback.onReceiveValue(null);

            fileChooserCallback = filePathCallback;

            final Intent intent = fileChooserParams.createIntent();
            try
            {
                GameApp.getInstance().startActivityForResult(intent, 41019);
                GameApp.getInstance().addActivityResultListener(new FileChooserResultListener(TitanWebView.this));
            }
            catch (final ActivityNotFoundException e)
            {
                // Couldn't start activity for file selection
                fileChooserCallback = null;
                return false;
            }
            return true;
        }
    }

    /**
     * Applies GameApp's stored orientation value and makes the stage view visible if the window
     * contains it.
     */
    public static void restoreOrientation()
    {
        GameApp.getInstance().setRequestedOrientation(GameApp.getInstance().x);
        View view = GameApp.getInstance().getWindow().findViewById(R.id.stage);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isInCustomView()
    {
        return customView != null;
    }

    /**
     * Routes through the client that showed the custom view; does nothing when none is active.
     */
    public static void hideCustomView()
    {
        if (activeChromeClient == null)
            return;

        activeChromeClient.onHideCustomView();
    }
}
