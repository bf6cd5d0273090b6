/*
 * Serves some WebView requests from a local cache instead of the network. shouldInterceptRequest
 * handles only requests whose method matches a runtime-built three-letter string. On the first
 * such request it calls RemoteCache.refresh once, then asks the cache whether the URL path falls
 * under a cached prefix. For those paths, ResourceInterceptor is tried first, then the base
 * client, and the outcome is logged through SupportLog. Separately, shouldOverrideUrlLoading
 * reloads URLs with either of two runtime-built prefixes directly into the same view.
 */
package app.helpcenter;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.fetch.RemoteCache;
import io.sentry.android.ndk.SupportLog;
import app.scheme.ResourceInterceptor;

public final class InterceptWebViewClient extends WebViewClient {
    /**
     * Guarded by this object's monitor; it flips to true only after refresh returns normally.
     */
    public boolean initialized;
    /**
     * Holds the cache that is refreshed, consulted for path prefixes, and passed to
     * ResourceInterceptor.
     */
    public final RemoteCache handler;

    public InterceptWebViewClient(RemoteCache remoteCache) {
        this.handler = remoteCache;
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        char[] cArr = new char[3];
        cArr[0] = (char) (0xe74 ^ 0xe33);
        cArr[2] = (char) (cArr[0] ^ 19);
        cArr[1] = (char) (cArr[2] ^ 17);
        // The comparison ignores case, so a method name in any letter case matches; all other
        // methods go straight to the base client at the end.
        if (new String(cArr).intern().equalsIgnoreCase(webResourceRequest.getMethod())) {
            // The cache is prepared lazily on the first matching request.
            synchronized (this) {
                if (!this.initialized) {
                    this.handler.refresh();
                    this.initialized = true;
                }
            }
            // The prefix test runs on the path alone, so scheme, host and query do not affect
            // which requests are served locally.
            if (this.handler.isCachedPrefix(webResourceRequest.getUrl().getPath())) {
                // A non-null response from the interceptor is returned as is, and nothing is
                // logged.
                WebResourceResponse interceptRequest = ResourceInterceptor.interceptRequest(this.handler, webResourceRequest);
                if (interceptRequest != null) {
                    return interceptRequest;
                }
                // The base client is the fallback for cached-prefix paths that the interceptor
                // could not serve.
                WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(webView, webResourceRequest);
                char[] cArr2 = new char[17];
                cArr2[4] = (char) (0xffffd7fc ^ 0xffffd79f);
                cArr2[11] = (char) (cArr2[4] ^ ' ');
                cArr2[1] = (char) (cArr2[4] ^ 6);
                cArr2[3] = (char) (cArr2[11] ^ '3');
                cArr2[13] = (char) (cArr2[3] ^ 25);
                cArr2[5] = (char) (cArr2[11] ^ '-');
                cArr2[12] = (char) (cArr2[13] ^ 5);
                cArr2[16] = (char) (cArr2[12] ^ 24);
                cArr2[7] = (char) (cArr2[13] ^ 27);
                cArr2[9] = (char) (cArr2[3] ^ 21);
                cArr2[2] = (char) (cArr2[9] ^ '\t');
                cArr2[15] = (char) (cArr2[16] ^ 26);
                cArr2[6] = (char) (cArr2[4] ^ 23);
                cArr2[8] = (char) (cArr2[3] ^ '\'');
                cArr2[0] = (char) (cArr2[12] ^ '$');
                cArr2[14] = (char) (cArr2[12] ^ '\t');
                cArr2[10] = (char) (cArr2[9] ^ 7);
                // This runtime-built tag is shared by both SupportLog calls below.
                String intern = new String(cArr2).intern();
                if (shouldInterceptRequest != null) {
                    char[] cArr3 = new char[38];
                    cArr3[5] = (char) (0xffffd599 ^ 0xffffd5fc);
                    cArr3[18] = (char) (cArr3[5] ^ 0);
                    cArr3[23] = (char) (cArr3[18] ^ 0);
                    cArr3[0] = (char) (cArr3[5] ^ '2');
                    cArr3[25] = (char) (cArr3[5] ^ 'E');
                    cArr3[6] = (char) (cArr3[5] ^ 18);
                    cArr3[29] = (char) (cArr3[23] ^ 'E');
                    cArr3[12] = (char) (cArr3[6] ^ 24);
                    cArr3[11] = (char) (cArr3[25] ^ 'P');
                    cArr3[3] = (char) (cArr3[6] ^ 1);
                    cArr3[37] = (char) (cArr3[11] ^ ']');
                    cArr3[27] = (char) (cArr3[18] ^ '\n');
                    cArr3[24] = (char) (cArr3[27] ^ 11);
                    cArr3[34] = (char) (cArr3[29] ^ 'E');
                    cArr3[20] = (char) (cArr3[23] ^ 0);
                    cArr3[28] = (char) (cArr3[12] ^ 29);
                    cArr3[10] = (char) (cArr3[12] ^ 28);
                    cArr3[26] = (char) (cArr3[34] ^ 3);
                    cArr3[30] = (char) (cArr3[34] ^ 23);
                    cArr3[31] = (char) (cArr3[3] ^ 19);
                    cArr3[13] = (char) (cArr3[25] ^ 'N');
                    cArr3[19] = (char) (cArr3[34] ^ 6);
                    cArr3[33] = (char) (cArr3[0] ^ '\"');
                    cArr3[9] = (char) (cArr3[33] ^ 16);
                    cArr3[2] = (char) (cArr3[20] ^ 7);
                    cArr3[15] = (char) (cArr3[30] ^ 23);
                    cArr3[1] = (char) (cArr3[11] ^ 21);
                    cArr3[36] = (char) (cArr3[5] ^ 17);
                    cArr3[14] = (char) (cArr3[31] ^ 22);
                    cArr3[21] = (char) (cArr3[29] ^ 'I');
                    cArr3[35] = (char) (cArr3[25] ^ 'S');
                    cArr3[17] = (char) (cArr3[33] ^ 7);
                    cArr3[32] = (char) (cArr3[1] ^ 20);
                    cArr3[8] = (char) (cArr3[23] ^ 23);
                    cArr3[16] = (char) (cArr3[12] ^ 'O');
                    cArr3[22] = (char) (cArr3[1] ^ 19);
                    cArr3[4] = (char) (cArr3[27] ^ 6);
                    cArr3[7] = (char) (cArr3[6] ^ 'W');
                    String intern2 = new String(cArr3).intern();
                    // The message is prefix, request text, separator, status code, separator, mime
                    // type, all joined in that order.
                    StringBuilder append = new StringBuilder(intern2).append(webResourceRequest.toString());
                    char[] cArr4 = new char[8];
                    cArr4[0] = (char) (1121 ^ 1089);
                    cArr4[2] = (char) (cArr4[0] ^ 'T');
                    cArr4[5] = (char) (cArr4[2] ^ 1);
                    cArr4[4] = (char) (cArr4[2] ^ 0);
                    cArr4[7] = (char) (cArr4[5] ^ 'O');
                    cArr4[1] = (char) (cArr4[4] ^ 7);
                    cArr4[3] = (char) (cArr4[1] ^ 18);
                    cArr4[6] = (char) (cArr4[0] ^ 'S');
                    StringBuilder append2 = append.append(new String(cArr4).intern()).append(shouldInterceptRequest.getStatusCode());
                    char[] cArr6 = new char[10];
                    cArr6[7] = (char) (0xfffff51b ^ 0xfffff56b);
                    cArr6[6] = (char) (cArr6[7] ^ 9);
                    cArr6[5] = (char) (cArr6[7] ^ 0x24);
                    cArr6[1] = (char) (cArr6[6] ^ 0x34);
                    cArr6[3] = (char) (cArr6[7] ^ 0x1d);
                    cArr6[0] = (char) (cArr6[6] ^ 0x59);
                    cArr6[2] = (char) (cArr6[3] ^ 4);
                    cArr6[8] = (char) (cArr6[1] ^ 0x28);
                    cArr6[4] = (char) (cArr6[7] ^ 0x15);
                    cArr6[9] = (char) (cArr6[1] ^ 0x77);
                    // The third argument is null in both log calls.
                    SupportLog.a(intern, append2.append(new String(cArr6).intern()).append(shouldInterceptRequest.getMimeType()).toString(), null);
                    // The base response is returned unchanged after logging; logging never
                    // replaces it.
                    return shouldInterceptRequest;
                }
                char[] cArr5 = new char[35];
                cArr5[1] = (char) (0xffff864b ^ 0xffff862e);
                cArr5[8] = (char) (cArr5[1] ^ 23);
                cArr5[22] = (char) (cArr5[8] ^ 'R');
                cArr5[11] = (char) (cArr5[1] ^ 21);
                cArr5[7] = (char) (cArr5[22] ^ 0);
                cArr5[25] = (char) (cArr5[22] ^ 'R');
                cArr5[3] = (char) (cArr5[22] ^ 'V');
                cArr5[15] = (char) (cArr5[3] ^ 19);
                cArr5[9] = (char) (cArr5[15] ^ 0);
                cArr5[5] = (char) (cArr5[8] ^ 23);
                cArr5[30] = (char) (cArr5[9] ^ 16);
                cArr5[26] = (char) (cArr5[11] ^ 'P');
                cArr5[21] = (char) (cArr5[26] ^ 'R');
                cArr5[18] = (char) (cArr5[21] ^ 0);
                cArr5[23] = (char) (cArr5[18] ^ 20);
                cArr5[4] = (char) (cArr5[1] ^ '\f');
                cArr5[16] = (char) (cArr5[18] ^ 'R');
                cArr5[10] = (char) (cArr5[11] ^ 3);
                cArr5[14] = (char) (cArr5[4] ^ 26);
                cArr5[17] = (char) (cArr5[30] ^ 16);
                cArr5[34] = (char) (cArr5[8] ^ '_');
                cArr5[0] = (char) (cArr5[15] ^ '2');
                cArr5[32] = (char) (cArr5[25] ^ 1);
                cArr5[29] = (char) (cArr5[23] ^ 23);
                cArr5[31] = (char) (cArr5[3] ^ 19);
                cArr5[13] = (char) (cArr5[18] ^ 28);
                cArr5[33] = (char) (cArr5[11] ^ 4);
                cArr5[6] = (char) (cArr5[33] ^ 3);
                cArr5[24] = (char) (cArr5[3] ^ 25);
                cArr5[27] = (char) (cArr5[18] ^ 0);
                cArr5[2] = (char) (cArr5[10] ^ 17);
                cArr5[20] = (char) (cArr5[17] ^ '\n');
                cArr5[12] = (char) (cArr5[27] ^ 29);
                cArr5[19] = (char) (cArr5[5] ^ 23);
                cArr5[28] = (char) (cArr5[29] ^ 20);
                String intern3 = new String(cArr5).intern();
                // When the base implementation also returns null, the request URL is passed to
                // SupportLog.b with its own prefix.
                SupportLog.b(intern, new StringBuilder(intern3).append(webResourceRequest.getUrl()).toString(), null);
                // The value is null here, so WebView goes on and loads the resource itself.
                return shouldInterceptRequest;
            }
        }
        // Reached when the method does not match or the path is not under a cached prefix; refresh
        // is not triggered on this path.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        char[] cArr = new char[8];
        cArr[2] = (char) (0x61f2 ^ 0x6186);
        cArr[1] = (char) (cArr[2] ^ 0);
        cArr[5] = (char) (cArr[2] ^ 'N');
        cArr[6] = (char) (cArr[5] ^ 21);
        cArr[4] = (char) (cArr[2] ^ 7);
        cArr[7] = (char) (cArr[1] ^ '[');
        cArr[0] = (char) (cArr[4] ^ 27);
        cArr[3] = (char) (cArr[6] ^ '_');
        // A URL with the first eight-character prefix is loaded explicitly into the same view.
        if (str.startsWith(new String(cArr).intern())) {
            webView.loadUrl(str);
            // Returning false also leaves the load to WebView, on top of the explicit loadUrl
            // call.
            return false;
        }
        char[] cArr2 = new char[7];
        cArr2[3] = (char) (0x759b ^ 0x75eb);
        cArr2[5] = (char) (cArr2[3] ^ '_');
        cArr2[2] = (char) (cArr2[3] ^ 4);
        cArr2[4] = (char) (cArr2[5] ^ 21);
        cArr2[1] = (char) (cArr2[5] ^ '[');
        cArr2[6] = (char) (cArr2[1] ^ '[');
        cArr2[0] = (char) (cArr2[2] ^ 28);
        // The second, seven-character prefix gets the same treatment; because both branches act
        // alike, their order does not change the result.
        if (str.startsWith(new String(cArr2).intern())) {
            webView.loadUrl(str);
            return false;
        }
        // URLs with neither prefix are left to the base client's decision.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
