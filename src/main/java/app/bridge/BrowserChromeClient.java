/*
 * Connects a WebView to its host through three callbacks: it forwards JavaScript console output to
 * ConsoleLogger, hands user-initiated popups either to the host's listener as an intent or to a
 * fresh WebView, and runs the file chooser flow. Every path that reaches the host goes through
 * host.hostRef.get(), whose result may be null, so each use checks it again right before calling.
 * The filePathCallback field is the state carried between calls: it is non-null while a chooser
 * request is outstanding, and the next onShowFileChooser call checks it first. Fixed texts such as
 * log tags, messages, intent actions, categories and extra names are built at run time from char
 * arrays filled by XOR chains and then interned.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import app.integrity.ConsoleLogger;
import text.UrlHelper;
import app.util.StringUtils;

/**
 * WebChromeClient that logs console output and passes new-window and file chooser
 * requests on to the host's listener.
 */
public final class BrowserChromeClient extends WebChromeClient {

    /**
     * Callback of the chooser request currently outstanding, or null when none is pending. It is
     * set in onShowFileChooser after the pending check passes, and cleared on the cancel path and
     * in both catch blocks. The successful path leaves it set, so the next request finds it
     * non-null unless something resets this public field first.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Final link to the owning session. This class reads only hostRef, for the listener, and
     * storage, where new-window load tasks are submitted.
     */
    public final SyncContext host;

    /**
     * Constructs a BrowserChromeClient bound to the given host.
     *
     * @param host the SyncContext that owns the active WebView session
     */
    public BrowserChromeClient(SyncContext host) {
        // Only stores the reference; nothing is read from host until a callback fires, so a host
        // whose hostRef is empty at this point still works once it is filled.
        this.host = host;
    }

    /**
     * Called to report console output from JavaScript in this WebView.
     *
     * @param consoleMessage the console message that should be logged
     * @return the result of the default handling
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The level is passed through unchanged as the first argument of ConsoleLogger.log, so any
        // mapping from level to log priority happens there.
        ConsoleMessage.MessageLevel consoleAction = consoleMessage.messageLevel();
        String consoleString = consoleMessage.message();
        // Builds the separator placed between the message text and the line number. The first
        // entry comes from two constants whose high bits cancel, and the char cast keeps only the
        // low 16 bits. Every later entry is XORed from an entry set on an earlier line, so these
        // assignments cannot be reordered.
        char[] beforeLineChars = new char[14];
        beforeLineChars[0] = (char) (0xffff96df ^ 0xffff96ff);
        beforeLineChars[8] = (char) (beforeLineChars[0] ^ 0);
        beforeLineChars[4] = (char) (beforeLineChars[0] ^ 0x66);
        beforeLineChars[9] = (char) (beforeLineChars[8] ^ 0x4c);
        beforeLineChars[5] = (char) (beforeLineChars[0] ^ 0x52);
        beforeLineChars[7] = (char) (beforeLineChars[4] ^ 0x2b);
        beforeLineChars[6] = (char) (beforeLineChars[4] ^ 0x29);
        beforeLineChars[3] = (char) (beforeLineChars[4] ^ 0x66);
        beforeLineChars[13] = (char) (beforeLineChars[8] ^ 0);
        beforeLineChars[11] = (char) (beforeLineChars[4] ^ 0x28);
        beforeLineChars[12] = (char) (beforeLineChars[8] ^ 0x45);
        beforeLineChars[2] = (char) (beforeLineChars[9] ^ 0x41);
        beforeLineChars[10] = (char) (beforeLineChars[7] ^ 4);
        beforeLineChars[1] = (char) (beforeLineChars[2] ^ 0);
        // intern() returns the canonical pooled instance, so each call yields the same String
        // object for these characters.
        String beforeLine = new String(beforeLineChars).intern();
        int consoleLine = consoleMessage.lineNumber();
        // Second separator, placed between the line number and the source id; it follows the same
        // scheme of one seed character plus XOR steps from already-set entries.
        char[] beforeSourceChars = new char[4];
        beforeSourceChars[1] = (char) (0x30c5 ^ 0x30aa);
        beforeSourceChars[2] = (char) (beforeSourceChars[1] ^ 9);
        beforeSourceChars[0] = (char) (beforeSourceChars[1] ^ 0x4f);
        beforeSourceChars[3] = (char) (beforeSourceChars[2] ^ 0x46);
        String consoleReport = consoleString + beforeLine + consoleLine + new String(beforeSourceChars).intern() + consoleMessage.sourceId();
        // Tag under which every console line is logged. It is rebuilt on each call and interned,
        // so all calls share one tag instance.
        char[] tagChars = new char[12];
        tagChars[6] = (char) (0xffffa3f2 ^ 0xffffa3b1);
        tagChars[2] = (char) (tagChars[6] ^ 0x22);
        tagChars[7] = (char) (tagChars[6] ^ 0x2f);
        tagChars[9] = (char) (tagChars[6] ^ 0x26);
        tagChars[3] = (char) (tagChars[6] ^ 0x37);
        tagChars[10] = (char) (tagChars[3] ^ 0x1a);
        tagChars[0] = (char) (tagChars[10] ^ 0xd);
        tagChars[11] = (char) (tagChars[2] ^ 0x15);
        tagChars[5] = (char) (tagChars[10] ^ 0x38);
        tagChars[4] = (char) (tagChars[3] ^ 0x23);
        tagChars[1] = (char) (tagChars[6] ^ 0x2b);
        tagChars[8] = (char) (tagChars[1] ^ 1);
        // ConsoleLogger receives the level, the tag and the report, in that order, before the
        // default handling runs.
        ConsoleLogger.log(consoleAction, new String(tagChars).intern(), consoleReport);
        // The return value comes from the base class, so this override only adds logging and
        // leaves the handled-or-not decision to the default WebChromeClient behaviour.
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Requests the creation of a new window for handling window.open or target="_blank" links.
     * Links accepted by {@link StringUtils#shouldOpenExternally(String)} are passed to the
     * host's listener as an intent; otherwise a new WebView is created, handed to the host
     * and returned through the transport message.
     *
     * @param view the WebView that initiated the request
     * @param isDialog whether the new window should be a dialog
     * @param isUserGesture whether the request was initiated by a user gesture
     * @param resultMsg the message to send with the WebView transport
     * @return false if the request was not initiated by a user gesture; true otherwise
     */
    @Override
    public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
        // Popups not caused by a user gesture are refused with false, before any hit test is read.
        // The framework then creates no window, and resultMsg is never sent.
        if (!isUserGesture) return false;
        // The hit test describes the element last touched in the parent view, which is how a
        // user-tapped link that opened the window is identified.
        final WebView.HitTestResult result = view.getHitTestResult();
        String data = result.getExtra();
        // Only two hit types keep their extra: phone numbers get a prefix added, anchor links pass
        // as they are, and every other type has its extra replaced by a string built from a
        // zero-length array.
        int type = result.getType();
        if (type == WebView.HitTestResult.PHONE_TYPE) {
            // Four-character prefix joined in front of the phone number through UrlHelper.concat,
            // so the number becomes a URI string before the external check below.
            char[] prefixChars = new char[4];
            prefixChars[0] = (char) (0x759c ^ 0x75e8);
            prefixChars[1] = (char) (prefixChars[0] ^ 0x11);
            prefixChars[3] = (char) (prefixChars[1] ^ 0x5f);
            prefixChars[2] = (char) (prefixChars[0] ^ 0x18);
            data = UrlHelper.concat(new String(prefixChars).intern(), data);
        } else if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE)
            data = (new String(new char[0x00])).intern();
        // This single test picks the branch. If it passes, the target is handed out as an intent
        // and no WebView is created. If it fails, a new in-app window is built.
        final boolean isScheme = StringUtils.shouldOpenExternally(data);
        if (isScheme) {
            // The seed sum is 1420050387 + 665037152 + 10 = 2085087549, below Integer.MAX_VALUE of
            // 2147483647, so it does not wrap around. Inside the helper only its low 16 bits
            // affect the first character.
            final String actionPack = new String(externalActionChars(1420050387 + 665037152 + 10)).intern();
            // Uri.parse does not validate, so whatever string data holds after the branch above
            // becomes the intent's data.
            final Intent intent = new Intent(actionPack, Uri.parse(data));
            // The listener is read at the moment of use. When it is null the intent is dropped,
            // but the method still returns true.
            final BrowserListener nativeReference = host.hostRef.get();
            if (nativeReference != null) {
                nativeReference.handleIntent(intent);
            }
            // Returning true here means the framework treats the window request as handled even
            // though no WebView was attached to resultMsg.
            return true;
        }
        // The new window is built with the parent view's context, so it belongs to the same
        // activity or app context as the WebView that asked for it.
        final Context context = view.getContext();
        final WebView newWindow = new WebView(context);
        final SyncContext context1 = host;
        // Setting up and loading the new WebView is left to WebViewLoadTask, submitted to
        // host.storage; this method does not wait for it to finish.
        final WebViewLoadTask linkPack = new WebViewLoadTask(context1, newWindow);
        context1.storage.submit(linkPack);
        // resultMsg.obj is cast to WebViewTransport without a check; for onCreateWindow the
        // framework supplies that type.
        final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        // The WebView must be set on the transport before the message is sent, because the
        // receiving side reads it from the transport when the message is delivered.
        transport.setWebView(newWindow);
        // Sending the message completes the framework's handshake, and the new WebView then
        // becomes the target of window.open or target _blank.
        resultMsg.sendToTarget();
        return true;
    }

    /**
     * Called to request a file chooser dialog from the browser client.
     *
     * @param webView the WebView requesting the file chooser
     * @param filePathCallback the callback to return selected file paths to
     * @param fileChooserParams the parameters for the file chooser, such as accepted MIME types
     * @return false if a request is still pending or the intent could not be built;
     *         true otherwise, also when no activity handles the intent
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The current field is read once into a local, so the pending check below works on a
        // single snapshot.
        ValueCallback<Uri[]> pendingCallback = this.filePathCallback;
        // Tag shared by every log call in this method: the cancel path, the launch path, both
        // catch blocks and the final success call. It is built first so that every branch can use
        // it.
        char[] logTagChars = new char[12];
        logTagChars[7] = (char) (0xffffe853 ^ 0xffffe83f);
        logTagChars[10] = (char) (logTagChars[7] ^ 2);
        logTagChars[11] = (char) (logTagChars[10] ^ 0x1a);
        logTagChars[2] = (char) (logTagChars[7] ^ 0xd);
        logTagChars[5] = (char) (logTagChars[7] ^ 0x3a);
        logTagChars[6] = (char) (logTagChars[10] ^ 0x2d);
        logTagChars[4] = (char) (logTagChars[11] ^ 0x23);
        logTagChars[0] = (char) (logTagChars[11] ^ 0x17);
        logTagChars[8] = (char) (logTagChars[10] ^ 7);
        logTagChars[1] = (char) (logTagChars[7] ^ 4);
        logTagChars[9] = (char) (logTagChars[2] ^ 4);
        logTagChars[3] = (char) (logTagChars[11] ^ 0);
        String logTag = new String(logTagChars).intern();
        // A previous chooser request is still pending: cancel it
        if (pendingCallback != null) {
            // Message for the path where an earlier chooser request is still pending. It uses the
            // same one-seed XOR chain as the other built strings.
            char[] pendingMessageChars = new char[46];
            pendingMessageChars[39] = (char) (0xffffca7e ^ 0xffffca5e);
            pendingMessageChars[33] = (char) (pendingMessageChars[39] ^ 0x55);
            pendingMessageChars[20] = (char) (pendingMessageChars[39] ^ 0x4e);
            pendingMessageChars[27] = (char) (pendingMessageChars[33] ^ 0x19);
            pendingMessageChars[43] = (char) (pendingMessageChars[39] ^ 0x53);
            pendingMessageChars[25] = (char) (pendingMessageChars[27] ^ 0x19);
            pendingMessageChars[19] = (char) (pendingMessageChars[43] ^ 0x53);
            pendingMessageChars[5] = (char) (pendingMessageChars[19] ^ 0x41);
            pendingMessageChars[1] = (char) (pendingMessageChars[33] ^ 0x1c);
            pendingMessageChars[3] = (char) (pendingMessageChars[19] ^ 0x45);
            pendingMessageChars[44] = (char) (pendingMessageChars[5] ^ 4);
            pendingMessageChars[40] = (char) (pendingMessageChars[5] ^ 7);
            pendingMessageChars[28] = (char) (pendingMessageChars[43] ^ 0x5f);
            pendingMessageChars[30] = (char) (pendingMessageChars[3] ^ 0x17);
            pendingMessageChars[26] = (char) (pendingMessageChars[28] ^ 0x40);
            pendingMessageChars[16] = (char) (pendingMessageChars[39] ^ 0);
            pendingMessageChars[42] = (char) (pendingMessageChars[3] ^ 9);
            pendingMessageChars[15] = (char) (pendingMessageChars[27] ^ 7);
            pendingMessageChars[23] = (char) (pendingMessageChars[16] ^ 0);
            pendingMessageChars[21] = (char) (pendingMessageChars[39] ^ 0x4f);
            pendingMessageChars[18] = (char) (pendingMessageChars[25] ^ 6);
            pendingMessageChars[37] = (char) (pendingMessageChars[16] ^ 0x4e);
            pendingMessageChars[34] = (char) (pendingMessageChars[15] ^ 0x19);
            pendingMessageChars[7] = (char) (pendingMessageChars[27] ^ 4);
            pendingMessageChars[22] = (char) (pendingMessageChars[28] ^ 0x58);
            pendingMessageChars[17] = (char) (pendingMessageChars[44] ^ 0xc);
            pendingMessageChars[13] = (char) (pendingMessageChars[37] ^ 0xf);
            pendingMessageChars[8] = (char) (pendingMessageChars[37] ^ 0x2d);
            pendingMessageChars[9] = (char) (pendingMessageChars[39] ^ 0x41);
            pendingMessageChars[45] = (char) (pendingMessageChars[1] ^ 0x47);
            pendingMessageChars[2] = (char) (pendingMessageChars[3] ^ 9);
            pendingMessageChars[14] = (char) (pendingMessageChars[22] ^ 0x17);
            pendingMessageChars[11] = (char) (pendingMessageChars[14] ^ 0xf);
            pendingMessageChars[38] = (char) (pendingMessageChars[11] ^ 0xb);
            pendingMessageChars[0] = (char) (pendingMessageChars[13] ^ 7);
            pendingMessageChars[32] = (char) (pendingMessageChars[23] ^ 0x54);
            pendingMessageChars[41] = (char) (pendingMessageChars[19] ^ 0x41);
            pendingMessageChars[24] = (char) (pendingMessageChars[20] ^ 0);
            pendingMessageChars[6] = (char) (pendingMessageChars[26] ^ 0x18);
            pendingMessageChars[31] = (char) (pendingMessageChars[18] ^ 0x16);
            pendingMessageChars[36] = (char) (pendingMessageChars[22] ^ 0x1d);
            pendingMessageChars[10] = (char) (pendingMessageChars[40] ^ 0xa);
            pendingMessageChars[12] = (char) (pendingMessageChars[28] ^ 0x4e);
            pendingMessageChars[35] = (char) (pendingMessageChars[41] ^ 0xf);
            pendingMessageChars[29] = (char) (pendingMessageChars[5] ^ 0x41);
            pendingMessageChars[4] = (char) (pendingMessageChars[13] ^ 0x31);
            // SupportLog.a receives the tag, the built message and a null third argument; the catch
            // blocks use SupportLog.b and pass the caught exception instead.
            io.sentry.android.ndk.SupportLog.a(logTag, new String(pendingMessageChars).intern(), null);
            // The earlier request gets null, the value that ends a chooser request with nothing
            // selected. The callback passed in this call is not stored.
            this.filePathCallback.onReceiveValue(null);
            // Clearing the field means the next onShowFileChooser call proceeds normally instead
            // of hitting this branch again.
            this.filePathCallback = null;
            // Returning false tells the WebView this request was not handled, so the callback
            // passed in this call is not the one owed a value.
            return false;
        }

        // Store the new callback
        this.filePathCallback = filePathCallback;

        // Alias of host, used for both listener lookups below.
        SyncContext context = host;

        // Hand the callback to the listener
        BrowserListener clientController = context.hostRef.get();
        // The listener receives the callback before the intent is built, so it holds the callback
        // even if building the intent then throws. The catch blocks clear only this class's field.
        if (clientController != null) clientController.showFileChooser(filePathCallback);

        // Everything from building the intent to handing it to the listener sits inside this try,
        // so a failure in any step goes to one of the two catch blocks.
        try {
            // Create the intent for file selection
            Intent intent = fileChooserParams.createIntent();
            // Three-character MIME type built from one seed character. Intent.setType also clears
            // any data URI that createIntent set on the intent.
            char[] typeChars = new char[3];
            typeChars[0] = (char) (0xffffd62d ^ 0xffffd607);
            typeChars[2] = (char) (typeChars[0] ^ 0);
            typeChars[1] = (char) (typeChars[0] ^ 5);
            intent.setType(new String(typeChars).intern()); // Set the MIME type for file selection
            // Set extra MIME types if provided by fileChooserParams
            String[] mimeTypes = fileChooserParams.getAcceptTypes();
            // Only a zero-length array is skipped. Any non-empty array is put whole under the
            // extra, whatever its entries. If getAcceptTypes returned null, reading length would
            // throw NullPointerException, which the generic catch turns into a false return.
            if (mimeTypes.length != 0) {
                // The seed expression has explicit brackets: the two constants are XORed, then 18
                // is subtracted, and only the low 16 bits of the result shape the first character
                // inside the helper.
                char[] extraName = extraNameChars((0x8a1201 ^ 0xc225237) - 18);
                intent.putExtra(new String(extraName).intern(), mimeTypes);
            }
            // Java applies minus before XOR, so the seed is (-116 - 2078069509) ^ 0x9605745d; the
            // subtraction gives -2078069625, which stays above Integer.MIN_VALUE without wrapping.
            // setAction then replaces whatever action createIntent put on the intent.
            char[] chooserAction = chooserActionChars(-116 - 2078069509 ^ 0x9605745d);
            intent.setAction(new String(chooserAction).intern());
            // The brackets force the XOR before the subtraction of 120. The category is added to
            // the existing categories and does not replace them.
            char[] chooserCategory = chooserCategoryChars((0x402dd45b ^ 0x314b3d96) - 120);
            intent.addCategory(new String(chooserCategory).intern());
            // Message logged just before the intent is handed to the listener.
            char[] launchMessageChars = new char[35];
            launchMessageChars[22] = (char) (0xfffff9e5 ^ 0xfffff98a);
            launchMessageChars[13] = (char) (launchMessageChars[22] ^ 0x4f);
            launchMessageChars[11] = (char) (launchMessageChars[13] ^ 0x45);
            launchMessageChars[29] = (char) (launchMessageChars[11] ^ 0x14);
            launchMessageChars[30] = (char) (launchMessageChars[13] ^ 0x55);
            launchMessageChars[19] = (char) (launchMessageChars[22] ^ 0xc);
            launchMessageChars[18] = (char) (launchMessageChars[19] ^ 0x43);
            launchMessageChars[9] = (char) (launchMessageChars[18] ^ 0x4f);
            launchMessageChars[4] = (char) (launchMessageChars[30] ^ 1);
            launchMessageChars[10] = (char) (launchMessageChars[9] ^ 0x1f);
            launchMessageChars[34] = (char) (launchMessageChars[11] ^ 0x4b);
            launchMessageChars[21] = (char) (launchMessageChars[13] ^ 0x4f);
            launchMessageChars[20] = (char) (launchMessageChars[21] ^ 7);
            launchMessageChars[7] = (char) (launchMessageChars[22] ^ 8);
            launchMessageChars[3] = (char) (launchMessageChars[7] ^ 0x15);
            launchMessageChars[5] = (char) (launchMessageChars[18] ^ 0x49);
            launchMessageChars[6] = (char) (launchMessageChars[20] ^ 6);
            launchMessageChars[14] = (char) (launchMessageChars[29] ^ 0x17);
            launchMessageChars[31] = (char) (launchMessageChars[10] ^ 0x15);
            launchMessageChars[1] = (char) (launchMessageChars[34] ^ 0x5a);
            launchMessageChars[2] = (char) (launchMessageChars[29] ^ 0x10);
            launchMessageChars[8] = (char) (launchMessageChars[30] ^ 0x55);
            launchMessageChars[23] = (char) (launchMessageChars[31] ^ 0x16);
            launchMessageChars[24] = (char) (launchMessageChars[10] ^ 0x15);
            launchMessageChars[33] = (char) (launchMessageChars[22] ^ 0x1b);
            launchMessageChars[32] = (char) (launchMessageChars[2] ^ 0x12);
            launchMessageChars[27] = (char) (launchMessageChars[5] ^ 0x1b);
            launchMessageChars[26] = (char) (launchMessageChars[27] ^ 0x52);
            launchMessageChars[15] = (char) (launchMessageChars[22] ^ 6);
            launchMessageChars[25] = (char) (launchMessageChars[3] ^ 0);
            launchMessageChars[0] = (char) (launchMessageChars[10] ^ 0x23);
            launchMessageChars[12] = (char) (launchMessageChars[10] ^ 0x1e);
            launchMessageChars[17] = (char) (launchMessageChars[13] ^ 0x45);
            launchMessageChars[28] = (char) (launchMessageChars[21] ^ 0xa);
            launchMessageChars[16] = (char) (launchMessageChars[8] ^ 0x4c);
            io.sentry.android.ndk.SupportLog.a(logTag, new String(launchMessageChars).intern(), null);
            // hostRef is read again instead of reusing clientController, so the launcher can be
            // null here even when the earlier listener was present. In that case nothing is
            // launched and the method still reaches the success log.
            BrowserListener launcher = context.hostRef.get();
            // Any ActivityNotFoundException must come out of openExternal, since the steps before
            // it only build and change the intent.
            if (launcher != null) launcher.openExternal(intent);
        } catch (ActivityNotFoundException e) {
            // Message for the case where no activity can handle the chooser intent; it is logged
            // together with the exception.
            char[] noActivityMessageChars = new char[71];
            noActivityMessageChars[54] = (char) (0xffffa326 ^ 0xffffa343);
            noActivityMessageChars[67] = (char) (noActivityMessageChars[54] ^ 0x16);
            noActivityMessageChars[42] = (char) (noActivityMessageChars[54] ^ 0x45);
            noActivityMessageChars[40] = (char) (noActivityMessageChars[54] ^ 0xb);
            noActivityMessageChars[61] = (char) (noActivityMessageChars[40] ^ 0xb);
            noActivityMessageChars[24] = (char) (noActivityMessageChars[54] ^ 0xb);
            noActivityMessageChars[46] = (char) (noActivityMessageChars[40] ^ 0x4e);
            noActivityMessageChars[55] = (char) (noActivityMessageChars[67] ^ 0x1d);
            noActivityMessageChars[41] = (char) (noActivityMessageChars[42] ^ 0x47);
            noActivityMessageChars[38] = (char) (noActivityMessageChars[67] ^ 0x1d);
            noActivityMessageChars[49] = (char) (noActivityMessageChars[41] ^ 0x13);
            noActivityMessageChars[39] = (char) (noActivityMessageChars[42] ^ 0x49);
            noActivityMessageChars[3] = (char) (noActivityMessageChars[38] ^ 7);
            noActivityMessageChars[56] = (char) (noActivityMessageChars[61] ^ 0x11);
            noActivityMessageChars[62] = (char) (noActivityMessageChars[46] ^ 0);
            noActivityMessageChars[68] = (char) (noActivityMessageChars[38] ^ 0xb);
            noActivityMessageChars[25] = (char) (noActivityMessageChars[38] ^ 0x4e);
            noActivityMessageChars[27] = (char) (noActivityMessageChars[68] ^ 0x17);
            noActivityMessageChars[65] = (char) (noActivityMessageChars[68] ^ 0xa);
            noActivityMessageChars[26] = (char) (noActivityMessageChars[56] ^ 0x11);
            noActivityMessageChars[18] = (char) (noActivityMessageChars[26] ^ 6);
            noActivityMessageChars[16] = (char) (noActivityMessageChars[55] ^ 0x2b);
            noActivityMessageChars[63] = (char) (noActivityMessageChars[27] ^ 0x11);
            noActivityMessageChars[15] = (char) (noActivityMessageChars[39] ^ 0xd);
            noActivityMessageChars[20] = (char) (noActivityMessageChars[27] ^ 2);
            noActivityMessageChars[10] = (char) (noActivityMessageChars[49] ^ 0);
            noActivityMessageChars[60] = (char) (noActivityMessageChars[46] ^ 0x4c);
            noActivityMessageChars[7] = (char) (noActivityMessageChars[65] ^ 0x16);
            noActivityMessageChars[28] = (char) (noActivityMessageChars[55] ^ 0x1c);
            noActivityMessageChars[2] = (char) (noActivityMessageChars[62] ^ 0x54);
            noActivityMessageChars[51] = (char) (noActivityMessageChars[25] ^ 0x43);
            noActivityMessageChars[57] = (char) (noActivityMessageChars[51] ^ 0x43);
            noActivityMessageChars[33] = (char) (noActivityMessageChars[57] ^ 0x4e);
            noActivityMessageChars[8] = (char) (noActivityMessageChars[26] ^ 0x2b);
            noActivityMessageChars[43] = (char) (noActivityMessageChars[33] ^ 0x1a);
            noActivityMessageChars[58] = (char) (noActivityMessageChars[8] ^ 0x28);
            noActivityMessageChars[17] = (char) (noActivityMessageChars[33] ^ 0x16);
            noActivityMessageChars[30] = (char) (noActivityMessageChars[60] ^ 0x1e);
            noActivityMessageChars[14] = (char) (noActivityMessageChars[57] ^ 0x4e);
            noActivityMessageChars[53] = (char) (noActivityMessageChars[18] ^ 0xe);
            noActivityMessageChars[47] = (char) (noActivityMessageChars[14] ^ 0xf);
            noActivityMessageChars[35] = (char) (noActivityMessageChars[14] ^ 1);
            noActivityMessageChars[44] = (char) (noActivityMessageChars[25] ^ 0x48);
            noActivityMessageChars[29] = (char) (noActivityMessageChars[26] ^ 0xa);
            noActivityMessageChars[59] = (char) (noActivityMessageChars[63] ^ 0xa);
            noActivityMessageChars[12] = (char) (noActivityMessageChars[65] ^ 0);
            noActivityMessageChars[13] = (char) (noActivityMessageChars[42] ^ 0x55);
            noActivityMessageChars[6] = (char) (noActivityMessageChars[57] ^ 0x54);
            noActivityMessageChars[37] = (char) (noActivityMessageChars[67] ^ 0x16);
            noActivityMessageChars[48] = (char) (noActivityMessageChars[3] ^ 0x1d);
            noActivityMessageChars[4] = (char) (noActivityMessageChars[41] ^ 0x11);
            noActivityMessageChars[11] = (char) (noActivityMessageChars[54] ^ 0x23);
            noActivityMessageChars[0] = (char) (noActivityMessageChars[65] ^ 0x2e);
            noActivityMessageChars[45] = (char) (noActivityMessageChars[55] ^ 0xb);
            noActivityMessageChars[36] = (char) (noActivityMessageChars[47] ^ 0x11);
            noActivityMessageChars[21] = (char) (noActivityMessageChars[13] ^ 1);
            noActivityMessageChars[31] = (char) (noActivityMessageChars[49] ^ 0x54);
            noActivityMessageChars[32] = (char) (noActivityMessageChars[33] ^ 7);
            noActivityMessageChars[64] = (char) (noActivityMessageChars[43] ^ 0x1c);
            noActivityMessageChars[5] = (char) (noActivityMessageChars[16] ^ 0x2c);
            noActivityMessageChars[23] = (char) (noActivityMessageChars[55] ^ 1);
            noActivityMessageChars[19] = (char) (noActivityMessageChars[23] ^ 0xa);
            noActivityMessageChars[52] = (char) (noActivityMessageChars[30] ^ 0x1a);
            noActivityMessageChars[34] = (char) (noActivityMessageChars[41] ^ 0x47);
            noActivityMessageChars[50] = (char) (noActivityMessageChars[28] ^ 0x13);
            noActivityMessageChars[9] = (char) (noActivityMessageChars[57] ^ 0x4f);
            noActivityMessageChars[66] = (char) (noActivityMessageChars[12] ^ 0);
            noActivityMessageChars[1] = (char) (noActivityMessageChars[12] ^ 0xc);
            noActivityMessageChars[70] = (char) (noActivityMessageChars[42] ^ 0xe);
            noActivityMessageChars[69] = (char) (noActivityMessageChars[19] ^ 0x17);
            noActivityMessageChars[22] = (char) (noActivityMessageChars[43] ^ 0x1d);
            // SupportLog.b receives the tag, the message and the caught exception as its third argument.
            io.sentry.android.ndk.SupportLog.b(logTag, new String(noActivityMessageChars).intern(), e);
            // Clearing the field here keeps a later request from taking the pending branch. The
            // return value stays true, so the framework still treats this request as handled.
            filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
            return true;
        } catch (Exception e) {
            // Message for any other failure while building or handing over the intent; this catch
            // also covers a null accept-type array and a failing createIntent.
            char[] failureMessageChars = new char[66];
            failureMessageChars[50] = (char) (0x304d ^ 0x306d);
            failureMessageChars[6] = (char) (failureMessageChars[50] ^ 0x49);
            failureMessageChars[35] = (char) (failureMessageChars[6] ^ 0xb);
            failureMessageChars[32] = (char) (failureMessageChars[35] ^ 0xb);
            failureMessageChars[19] = (char) (failureMessageChars[6] ^ 0xc);
            failureMessageChars[54] = (char) (failureMessageChars[19] ^ 0x10);
            failureMessageChars[49] = (char) (failureMessageChars[54] ^ 0x59);
            failureMessageChars[60] = (char) (failureMessageChars[54] ^ 0x55);
            failureMessageChars[42] = (char) (failureMessageChars[54] ^ 0x55);
            failureMessageChars[14] = (char) (failureMessageChars[19] ^ 0xb);
            failureMessageChars[12] = (char) (failureMessageChars[54] ^ 0x1b);
            failureMessageChars[43] = (char) (failureMessageChars[60] ^ 0x57);
            failureMessageChars[46] = (char) (failureMessageChars[19] ^ 1);
            failureMessageChars[1] = (char) (failureMessageChars[50] ^ 0x52);
            failureMessageChars[9] = (char) (failureMessageChars[19] ^ 0xa);
            failureMessageChars[37] = (char) (failureMessageChars[42] ^ 0x4f);
            failureMessageChars[24] = (char) (failureMessageChars[46] ^ 5);
            failureMessageChars[10] = (char) (failureMessageChars[50] ^ 0x50);
            failureMessageChars[20] = (char) (failureMessageChars[49] ^ 0xc);
            failureMessageChars[15] = (char) (failureMessageChars[19] ^ 2);
            failureMessageChars[52] = (char) (failureMessageChars[24] ^ 4);
            failureMessageChars[45] = (char) (failureMessageChars[32] ^ 7);
            failureMessageChars[16] = (char) (failureMessageChars[12] ^ 0x4e);
            failureMessageChars[4] = (char) (failureMessageChars[16] ^ 0x52);
            failureMessageChars[58] = (char) (failureMessageChars[1] ^ 0x1c);
            failureMessageChars[5] = (char) (failureMessageChars[42] ^ 0);
            failureMessageChars[59] = (char) (failureMessageChars[1] ^ 0x15);
            failureMessageChars[57] = (char) (failureMessageChars[14] ^ 7);
            failureMessageChars[55] = (char) (failureMessageChars[5] ^ 0x52);
            failureMessageChars[26] = (char) (failureMessageChars[24] ^ 9);
            failureMessageChars[23] = (char) (failureMessageChars[10] ^ 4);
            failureMessageChars[33] = (char) (failureMessageChars[26] ^ 6);
            failureMessageChars[56] = (char) (failureMessageChars[45] ^ 0);
            failureMessageChars[28] = (char) (failureMessageChars[55] ^ 0x17);
            failureMessageChars[64] = (char) (failureMessageChars[56] ^ 0x1d);
            failureMessageChars[38] = (char) (failureMessageChars[28] ^ 0x12);
            failureMessageChars[65] = (char) (failureMessageChars[35] ^ 7);
            failureMessageChars[62] = (char) (failureMessageChars[64] ^ 0x12);
            failureMessageChars[21] = (char) (failureMessageChars[19] ^ 4);
            failureMessageChars[47] = (char) (failureMessageChars[12] ^ 1);
            failureMessageChars[61] = (char) (failureMessageChars[35] ^ 4);
            failureMessageChars[30] = (char) (failureMessageChars[26] ^ 0x1c);
            failureMessageChars[40] = (char) (failureMessageChars[10] ^ 0x15);
            failureMessageChars[48] = (char) (failureMessageChars[45] ^ 0x19);
            failureMessageChars[34] = (char) (failureMessageChars[19] ^ 0x45);
            failureMessageChars[17] = (char) (failureMessageChars[54] ^ 1);
            failureMessageChars[11] = (char) (failureMessageChars[65] ^ 0);
            failureMessageChars[31] = (char) (failureMessageChars[33] ^ 0x4e);
            failureMessageChars[7] = (char) (failureMessageChars[28] ^ 0xb);
            failureMessageChars[13] = (char) (failureMessageChars[62] ^ 8);
            failureMessageChars[18] = (char) (failureMessageChars[54] ^ 0x1d);
            failureMessageChars[25] = (char) (failureMessageChars[40] ^ 6);
            failureMessageChars[44] = (char) (failureMessageChars[19] ^ 0xc);
            failureMessageChars[41] = (char) (failureMessageChars[14] ^ 0x1c);
            failureMessageChars[2] = (char) (failureMessageChars[37] ^ 0x1d);
            failureMessageChars[22] = (char) (failureMessageChars[47] ^ 0x1b);
            failureMessageChars[39] = (char) (failureMessageChars[12] ^ 0x1d);
            failureMessageChars[53] = (char) (failureMessageChars[56] ^ 0x1a);
            failureMessageChars[36] = (char) (failureMessageChars[33] ^ 0x1c);
            failureMessageChars[27] = (char) (failureMessageChars[17] ^ 0x19);
            failureMessageChars[0] = (char) (failureMessageChars[20] ^ 0x45);
            failureMessageChars[29] = (char) (failureMessageChars[22] ^ 0x1a);
            failureMessageChars[51] = (char) (failureMessageChars[36] ^ 0);
            failureMessageChars[3] = (char) (failureMessageChars[10] ^ 0x1f);
            failureMessageChars[63] = (char) (failureMessageChars[18] ^ 4);
            failureMessageChars[8] = (char) (failureMessageChars[25] ^ 0x43);
            // As in the previous catch, the exception itself is passed along with the tag and
            // message.
            io.sentry.android.ndk.SupportLog.b(logTag, new String(failureMessageChars).intern(), e);
            // This path ends in false after clearing the field, so it differs from the no-activity
            // path both in the return value and in how the framework treats the callback.
            this.filePathCallback = null;
            return false;
        }
        // Message logged only when the try block finished without an exception, including the case
        // where both listener lookups returned null.
        char[] doneMessageChars = new char[41];
        doneMessageChars[11] = (char) (0xffffe622 ^ 0xffffe64a);
        doneMessageChars[37] = (char) (doneMessageChars[11] ^ 0x1c);
        doneMessageChars[2] = (char) (doneMessageChars[11] ^ 0x3b);
        doneMessageChars[40] = (char) (doneMessageChars[37] ^ 0x11);
        doneMessageChars[35] = (char) (doneMessageChars[40] ^ 2);
        doneMessageChars[24] = (char) (doneMessageChars[37] ^ 7);
        doneMessageChars[17] = (char) (doneMessageChars[2] ^ 0x73);
        doneMessageChars[26] = (char) (doneMessageChars[24] ^ 0x53);
        doneMessageChars[10] = (char) (doneMessageChars[37] ^ 0x37);
        doneMessageChars[23] = (char) (doneMessageChars[40] ^ 0x16);
        doneMessageChars[19] = (char) (doneMessageChars[2] ^ 0x26);
        doneMessageChars[3] = (char) (doneMessageChars[37] ^ 0x1c);
        doneMessageChars[22] = (char) (doneMessageChars[17] ^ 0x45);
        doneMessageChars[16] = (char) (doneMessageChars[24] ^ 1);
        doneMessageChars[1] = (char) (doneMessageChars[37] ^ 0x1a);
        doneMessageChars[28] = (char) (doneMessageChars[3] ^ 0xd);
        doneMessageChars[25] = (char) (doneMessageChars[11] ^ 0x44);
        doneMessageChars[20] = (char) (doneMessageChars[22] ^ 6);
        doneMessageChars[18] = (char) (doneMessageChars[40] ^ 0x16);
        doneMessageChars[27] = (char) (doneMessageChars[22] ^ 0x17);
        doneMessageChars[38] = (char) (doneMessageChars[20] ^ 0x11);
        doneMessageChars[6] = (char) (doneMessageChars[11] ^ 0x2e);
        doneMessageChars[34] = (char) (doneMessageChars[24] ^ 0x1d);
        doneMessageChars[39] = (char) (doneMessageChars[1] ^ 0x1b);
        doneMessageChars[21] = (char) (doneMessageChars[24] ^ 0x10);
        doneMessageChars[14] = (char) (doneMessageChars[20] ^ 0x10);
        doneMessageChars[15] = (char) (doneMessageChars[3] ^ 0xd);
        doneMessageChars[32] = (char) (doneMessageChars[21] ^ 0xd);
        doneMessageChars[36] = (char) (doneMessageChars[38] ^ 0x52);
        doneMessageChars[29] = (char) (doneMessageChars[24] ^ 7);
        doneMessageChars[12] = (char) (doneMessageChars[24] ^ 0x1c);
        doneMessageChars[30] = (char) (doneMessageChars[18] ^ 6);
        doneMessageChars[31] = (char) (doneMessageChars[32] ^ 0x1c);
        doneMessageChars[33] = (char) (doneMessageChars[12] ^ 6);
        doneMessageChars[0] = (char) (doneMessageChars[35] ^ 8);
        doneMessageChars[9] = (char) (doneMessageChars[24] ^ 0x16);
        doneMessageChars[8] = (char) (doneMessageChars[11] ^ 4);
        doneMessageChars[13] = (char) (doneMessageChars[18] ^ 0x1c);
        doneMessageChars[4] = (char) (doneMessageChars[23] ^ 0x1c);
        doneMessageChars[5] = (char) (doneMessageChars[40] ^ 0x12);
        doneMessageChars[7] = (char) (doneMessageChars[21] ^ 0xa);
        // The success path returns true and leaves filePathCallback set, so the request counts as
        // pending until a cancel or a catch clears it.
        io.sentry.android.ndk.SupportLog.a(logTag, new String(doneMessageChars).intern(), null);
        return true;
    }

    /** Builds the characters of the intent action used for links opened outside the WebView. */
    private static char[] externalActionChars(int seed) {
        // Returns a new 26-character array on each call; the caller wraps it in a String and
        // interns it. The seed is XORed with a fixed constant and only the low 16 bits survive the
        // char cast. Every later entry is derived from one set on an earlier line, so the order of
        // assignments cannot change.
        char[] chars = new char[26];
        chars[7] = (char) (0xffffe913 ^ seed);
        chars[10] = (char) (chars[7] ^ 0x5a);
        chars[2] = (char) (chars[10] ^ 0x10);
        chars[4] = (char) (chars[2] ^ 0xb);
        chars[13] = (char) (chars[2] ^ 0x10);
        chars[25] = (char) (chars[2] ^ 0x33);
        chars[11] = (char) (chars[13] ^ 0x11);
        chars[18] = (char) (chars[2] ^ 0xd);
        chars[8] = (char) (chars[13] ^ 0x1d);
        chars[14] = (char) (chars[2] ^ 0x4a);
        chars[1] = (char) (chars[2] ^ 0xa);
        chars[5] = (char) (chars[2] ^ 0xd);
        chars[20] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[8] ^ 8);
        chars[16] = (char) (chars[18] ^ 0xa);
        chars[9] = (char) (chars[10] ^ 0x1a);
        chars[19] = (char) (chars[13] ^ 0x1b);
        chars[21] = (char) (chars[1] ^ 0x40);
        chars[22] = (char) (chars[10] ^ 0x22);
        chars[17] = (char) (chars[21] ^ 0x5a);
        chars[24] = (char) (chars[10] ^ 0x31);
        chars[23] = (char) (chars[25] ^ 0x1e);
        chars[6] = (char) (chars[21] ^ 0x4a);
        chars[3] = (char) (chars[2] ^ 0x16);
        chars[12] = (char) (chars[24] ^ 0x2b);
        chars[15] = (char) (chars[16] ^ 2);
        return chars;
    }

    /** Builds the characters of the action set on the file chooser intent. */
    private static char[] chooserActionChars(int seed) {
        // Fills 35 characters from one seeded entry. Each right-hand index refers to an entry
        // assigned above it, so moving a line breaks the chain. Callers must pass the exact seed
        // expression used at the call site, or every character changes.
        char[] chars = new char[35];
        chars[10] = (char) (0x58ae ^ seed);
        chars[21] = (char) (chars[10] ^ 0x5a);
        chars[30] = (char) (chars[10] ^ 0x21);
        chars[1] = (char) (chars[10] ^ 0x1a);
        chars[18] = (char) (chars[21] ^ 0x47);
        chars[2] = (char) (chars[1] ^ 0xa);
        chars[7] = (char) (chars[10] ^ 0x5a);
        chars[3] = (char) (chars[18] ^ 0x1b);
        chars[15] = (char) (chars[21] ^ 0x4f);
        chars[23] = (char) (chars[30] ^ 5);
        chars[0] = (char) (chars[30] ^ 0x34);
        chars[6] = (char) (chars[23] ^ 0x34);
        chars[32] = (char) (chars[23] ^ 0x15);
        chars[17] = (char) (chars[32] ^ 0x31);
        chars[29] = (char) (chars[30] ^ 0x16);
        chars[20] = (char) (chars[17] ^ 0x1a);
        chars[28] = (char) (chars[10] ^ 0x3b);
        chars[26] = (char) (chars[18] ^ 0x36);
        chars[34] = (char) (chars[26] ^ 0xb);
        chars[12] = (char) (chars[3] ^ 0x1c);
        chars[33] = (char) (chars[18] ^ 0x27);
        chars[13] = (char) (chars[32] ^ 0x31);
        chars[8] = (char) (chars[23] ^ 0x39);
        chars[5] = (char) (chars[17] ^ 0x1d);
        chars[24] = (char) (chars[18] ^ 0x2c);
        chars[25] = (char) (chars[26] ^ 0x11);
        chars[16] = (char) (chars[10] ^ 0x17);
        chars[31] = (char) (chars[25] ^ 3);
        chars[19] = (char) (chars[20] ^ 1);
        chars[27] = (char) (chars[20] ^ 0x2a);
        chars[14] = (char) (chars[1] ^ 0x40);
        chars[9] = (char) (chars[18] ^ 7);
        chars[11] = (char) (chars[26] ^ 0x3a);
        chars[22] = (char) (chars[3] ^ 0x3d);
        chars[4] = (char) (chars[1] ^ 1);
        return chars;
    }

    /** Builds the characters of the extra name under which the accepted MIME types are put. */
    private static char[] extraNameChars(int seed) {
        // Builds 31 characters for the extra name from a single seeded entry. Only the seed's low
        // 16 bits matter after the char cast, and all other entries follow by fixed XOR steps from
        // entries that are already set.
        char[] chars = new char[31];
        chars[19] = (char) (0x4045 ^ seed);
        chars[16] = (char) (chars[19] ^ 0x19);
        chars[14] = (char) (chars[16] ^ 0x56);
        chars[3] = (char) (chars[16] ^ 0xa);
        chars[6] = (char) (chars[16] ^ 0x1c);
        chars[11] = (char) (chars[16] ^ 0x1d);
        chars[5] = (char) (chars[3] ^ 0x1b);
        chars[4] = (char) (chars[5] ^ 6);
        chars[18] = (char) (chars[4] ^ 0x1d);
        chars[2] = (char) (chars[4] ^ 0xb);
        chars[9] = (char) (chars[18] ^ 0x1c);
        chars[29] = (char) (chars[6] ^ 0x21);
        chars[27] = (char) (chars[11] ^ 0x3c);
        chars[15] = (char) (chars[9] ^ 0xb);
        chars[20] = (char) (chars[9] ^ 0x40);
        chars[25] = (char) (chars[29] ^ 0x1a);
        chars[10] = (char) (chars[4] ^ 0x1b);
        chars[26] = (char) (chars[25] ^ 0xb);
        chars[12] = (char) (chars[25] ^ 0x31);
        chars[28] = (char) (chars[25] ^ 0xf);
        chars[30] = (char) (chars[6] ^ 0x37);
        chars[24] = (char) (chars[12] ^ 0x2b);
        chars[0] = (char) (chars[18] ^ 0x13);
        chars[17] = (char) (chars[14] ^ 0x5a);
        chars[13] = (char) (chars[5] ^ 0x1d);
        chars[23] = (char) (chars[3] ^ 0x3f);
        chars[1] = (char) (chars[18] ^ 0x1c);
        chars[22] = (char) (chars[4] ^ 0x26);
        chars[7] = (char) (chars[15] ^ 0x4b);
        chars[21] = (char) (chars[17] ^ 0x39);
        chars[8] = (char) (chars[29] ^ 0x2c);
        return chars;
    }

    /** Builds the characters of the category added to the file chooser intent. */
    private static char[] chooserCategoryChars(int seed) {
        // Fills 32 characters starting from the entry at index 22, which is the only one that
        // depends on the seed. As in the other builders, each array is newly allocated, and each
        // assignment reads only entries set on earlier lines.
        char[] chars = new char[32];
        chars[22] = (char) (0xffffe92c ^ seed);
        chars[16] = (char) (chars[22] ^ 0x18);
        chars[29] = (char) (chars[22] ^ 0x3b);
        chars[3] = (char) (chars[16] ^ 0x13);
        chars[1] = (char) (chars[29] ^ 0x2c);
        chars[19] = (char) (chars[1] ^ 9);
        chars[6] = (char) (chars[3] ^ 0x16);
        chars[27] = (char) (chars[16] ^ 0x2f);
        chars[31] = (char) (chars[1] ^ 0x2b);
        chars[5] = (char) (chars[27] ^ 0x27);
        chars[26] = (char) (chars[3] ^ 0x37);
        chars[11] = (char) (chars[22] ^ 0x1c);
        chars[7] = (char) (chars[16] ^ 0x4f);
        chars[13] = (char) (chars[7] ^ 0x5a);
        chars[24] = (char) (chars[13] ^ 0x3b);
        chars[8] = (char) (chars[6] ^ 0xd);
        chars[14] = (char) (chars[11] ^ 0x4b);
        chars[12] = (char) (chars[26] ^ 0x2b);
        chars[0] = (char) (chars[5] ^ 8);
        chars[25] = (char) (chars[22] ^ 0x29);
        chars[23] = (char) (chars[29] ^ 0x6c);
        chars[21] = (char) (chars[0] ^ 0x13);
        chars[18] = (char) (chars[27] ^ 0x2b);
        chars[15] = (char) (chars[13] ^ 0x17);
        chars[9] = (char) (chars[15] ^ 0xd);
        chars[20] = (char) (chars[25] ^ 0x3f);
        chars[17] = (char) (chars[25] ^ 0x24);
        chars[10] = (char) (chars[19] ^ 0x13);
        chars[30] = (char) (chars[18] ^ 0x29);
        chars[2] = (char) (chars[21] ^ 0x16);
        chars[4] = (char) (chars[31] ^ 0x2a);
        chars[28] = (char) (chars[19] ^ 0x26);
        return chars;
    }
}
