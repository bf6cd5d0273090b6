package app.scheme;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.fetch.RemoteCache;

/**
 * The name the web clients call the help-centre resource cache by; the work is done by
 * ConfirmDialogClickListener.a.
 */
public final class ResourceInterceptor {
    /**
     * The cached (or freshly downloaded) file for the request, or null when it can't be served.
     */
    public static WebResourceResponse interceptRequest(RemoteCache cache, WebResourceRequest request) {
        return ConfirmDialogClickListener.a(cache, request);
    }
}
