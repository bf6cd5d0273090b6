/*
 * Connects page-level WebView events to the app: console output from page scripts is reformatted
 * into one line and sent to ConsoleLogger, and requests to open a new window are routed by what
 * the user touched. For a new window, the hit-test result picks a target string. That string
 * either becomes an Intent or gets a fresh WebView handed back through the window message. Both
 * outcomes are wrapped in a task and posted to host.cache, so the shared ServiceHolder passed to
 * the constructor must be ready before the page can open windows.
 */
package app.helpcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.integrity.ConsoleLogger;
import text.UrlHelper;
import app.util.StringUtils;

public final class AppChromeClient extends WebChromeClient {
    /**
     * Shared with every task this client posts; each task receives it along with its Intent or
     * WebView.
     */
    public final ServiceHolder host;

    public AppChromeClient(ServiceHolder serviceHolder) {
        this.host = serviceHolder;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The separator placed between the message text and the line number is assembled character
        // by character at runtime; it is interned, so repeated calls reuse one String instance.
        char[] cArr = new char[14];
        cArr[8] = (char) (0x54b0 ^ 0x5490);
        cArr[11] = (char) (cArr[8] ^ 78);
        cArr[12] = (char) (cArr[11] ^ 11);
        cArr[6] = (char) (cArr[12] ^ 10);
        cArr[3] = (char) (cArr[6] ^ 79);
        cArr[13] = (char) (cArr[6] ^ 79);
        cArr[4] = (char) (cArr[12] ^ '#');
        cArr[10] = (char) (cArr[6] ^ 6);
        cArr[7] = (char) (cArr[3] ^ 77);
        cArr[1] = (char) (cArr[3] ^ '\r');
        cArr[5] = (char) (cArr[10] ^ 27);
        cArr[2] = (char) (cArr[8] ^ '\r');
        cArr[0] = (char) (cArr[1] ^ '\r');
        cArr[9] = (char) (cArr[3] ^ 76);
        String str = new String(cArr).intern();
        char[] cArr3 = new char[4];
        cArr3[2] = (char) (0xffff8812 ^ 0xffff8874);
        cArr3[3] = (char) (cArr3[2] ^ 0x46);
        cArr3[0] = (char) (cArr3[3] ^ 0);
        cArr3[1] = (char) (cArr3[3] ^ 0x4f);
        // The line reads message, separator, line number, a second runtime-built four-character
        // separator, then source id, so the script position stays attached to its text.
        String str2 = consoleMessage.message() + str + consoleMessage.lineNumber() + new String(cArr3).intern() + consoleMessage.sourceId();
        char[] cArr2 = new char[10];
        cArr2[9] = (char) (0x1f97 ^ 0x1fe3);
        cArr2[5] = (char) (cArr2[9] ^ 24);
        cArr2[8] = (char) (cArr2[5] ^ 2);
        cArr2[4] = (char) (cArr2[9] ^ 55);
        cArr2[2] = (char) (cArr2[9] ^ '#');
        cArr2[7] = (char) (cArr2[5] ^ '\t');
        cArr2[6] = (char) (cArr2[4] ^ '*');
        cArr2[0] = (char) (cArr2[5] ^ '$');
        cArr2[3] = (char) (cArr2[6] ^ '?');
        cArr2[1] = (char) (cArr2[3] ^ 21);
        // The page's own level is kept, and a runtime-built tag is passed as the second argument.
        ConsoleLogger.log(consoleMessage.messageLevel(), new String(cArr2).intern(), str2);
        // Logging does not consume the message; the base implementation's return value is passed
        // through unchanged.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        // Only windows opened by a user gesture are handled.
        if (!z2) {
            return false;
        }
        // The hit-test result describes what was under the touch that opened the window, not the
        // URL of the new window.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        int type = hitTestResult.getType();
        String extra = hitTestResult.getExtra();
        // Type 2 is HitTestResult.PHONE_TYPE, where extra holds the bare number, so a
        // runtime-built four-character prefix is joined in front of it to form a URI.
        if (type == 2) {
            char[] cArr = new char[4];
            cArr[1] = (char) (0x59d4 ^ 0x59b1);
            cArr[0] = (char) (cArr[1] ^ 0x11);
            cArr[3] = (char) (cArr[0] ^ 0x4e);
            cArr[2] = (char) (cArr[0] ^ 0x18);
            extra = UrlHelper.concat(new String(cArr).intern(), extra);
        } else if (type != 7) {
            // Any other hit type clears the target, so the new window is decided only by how
            // shouldOpenExternally treats that value.
            extra = new String(new char[0]).intern();
        }
        if (StringUtils.shouldOpenExternally(extra)) {
            char[] cArr = new char[26];
            cArr[23] = (char) (0x278c ^ (727858564 - 244258164 - 75));
            cArr[19] = (char) (cArr[23] ^ '&');
            cArr[17] = (char) (cArr[19] ^ 27);
            cArr[8] = (char) (cArr[17] ^ 29);
            cArr[18] = (char) (cArr[23] ^ ' ');
            cArr[16] = (char) (cArr[17] ^ 23);
            cArr[9] = (char) (cArr[17] ^ 26);
            cArr[21] = (char) (cArr[16] ^ 77);
            cArr[14] = (char) (cArr[23] ^ 'g');
            cArr[10] = (char) (cArr[23] ^ '=');
            cArr[7] = (char) ('Z' ^ cArr[10]);
            cArr[13] = (char) (cArr[10] ^ 0);
            cArr[3] = (char) (cArr[10] ^ 6);
            cArr[24] = (char) (cArr[13] ^ '1');
            cArr[4] = (char) (cArr[9] ^ 1);
            cArr[11] = (char) (cArr[9] ^ 11);
            cArr[6] = (char) (cArr[9] ^ '\n');
            cArr[15] = (char) (cArr[11] ^ 4);
            cArr[2] = (char) (cArr[4] ^ 11);
            cArr[25] = (char) (cArr[8] ^ '>');
            cArr[5] = (char) (cArr[3] ^ 27);
            cArr[12] = (char) (cArr[17] ^ 26);
            cArr[20] = (char) (cArr[21] ^ '@');
            cArr[1] = (char) (cArr[12] ^ 0);
            cArr[22] = (char) (cArr[20] ^ '8');
            cArr[0] = (char) (cArr[6] ^ 5);
            String str = new String(cArr).intern();
            // The Intent action comes from a 26-character string built at runtime, with the target
            // parsed as its data.
            Intent intent = new Intent(str);
            intent.setData(Uri.parse(extra));
            IntentTask task = new IntentTask(this.host, intent);
            this.host.cache.post(task);
        } else {
            // The new view shares the opener's context, and WebViewTask lets the host take charge
            // of it.
            WebView webView2 = new WebView(webView.getContext());
            WebViewTask task2 = new WebViewTask(this.host, webView2);
            this.host.cache.post(task2);
            ((WebView.WebViewTransport) message.obj).setWebView(webView2);
            message.sendToTarget();
        }
        // Returning true tells WebView that a window is being created, in both branches.
        return true;
    }
}
