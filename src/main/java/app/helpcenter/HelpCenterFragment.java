/*
 * Builds a help page in a WebView from a template and the fragment arguments, then keeps the page
 * updated by sending it scripts. onViewCreated binds the views and calls loadContent. loadContent
 * fills the template, connects a new ServiceHolder, two web clients and a JavaScript bridge to the
 * WebView, and loads the result; the retry button repeats that call. Later page events, lifecycle
 * calls and the shared NotificationHelper callback each build a script, put one value in place of
 * a placeholder and pass it to postToMain. onStart attaches this fragment as that callback and
 * onDestroy detaches it.
 */
package app.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media.AssetReader;
import androidx.recyclerview.widget.ViewVisibility;

import app.cache.CacheManager;
import app.cache.CacheSession;
import app.config2.ConfigStore;
import app.device2.DeviceInfoCollector;
import app.executor.TaskDispatcher;
import app.fetch.RemoteCache;
import app.ndk.bridge.NotificationHelper;
import app.ndk.bridge.SendCallback;
import app.platform.Pair2;
import app.prefs2.JsonPrefs;
import app.prefs2.PrefsSource;
import app.ui.ActivityRef;
import app.util.StringUtils;

import com.helpshift.R;
import com.google.android.material.internal.a0_2;
import com.helpshift.activities.HSMainActivity;
import com.helpshift.views.HSWebView;

import java.lang.ref.WeakReference;

/**
 * Implements WebEventListener, SendCallback and View.OnClickListener, so page events, the shared
 * callback and button taps all arrive as overridden methods of this one object. The view fields
 * stay null until onViewCreated assigns them, and webView is null again after onDestroy. Every
 * method that uses them assumes it runs between those two points.
 */
public class HelpCenterFragment extends Fragment implements WebEventListener, SendCallback, View.OnClickListener {
    /**
     * Read by onMessage, onUpdate and onFinish, and each casts it to HSMainActivity. When it is
     * null, those three methods return without effect. A non-null value of any other type throws
     * ClassCastException at the cast.
     */
    public ActivityRef activity;
    /**
     * Assigned in onViewCreated from the layout, given its clients, bridge and page in
     * loadContent, and detached, destroyed and set to null in onDestroy. loadContent needs it
     * non-null, so it must only run between those two callbacks.
     */
    public HSWebView webView;
    /**
     * Layout that receives the view passed to onWebViewReady, and from which onDestroy removes
     * webView before destroying it. It is assigned in onViewCreated, so both uses need the view to
     * exist.
     */
    public LinearLayout webViewContainer;
    /**
     * Its visibility decides whether reportVisibility posts anything. ViewVisibility.d receives true for it
     * just before a load starts and false in onClose and onPageLoaded.
     */
    public View loadingView;
    /**
     * Paired with loadingView. ViewVisibility.d receives false for it when a load starts and when the page
     * reports it has loaded, and true only in onClose, which also runs when the arguments or the
     * built page are missing.
     */
    public View retryView;
    /**
     * Replaced with a new ServiceHolder on every loadContent call, including retries. Each holder
     * keeps a weak reference back to this fragment. onDestroy resets that reference on the current
     * holder, so the holder no longer reaches the destroyed fragment.
     */
    public ServiceHolder presenter;

    /**
     * Adds the WebView passed in by the caller to webViewContainer. That view is not necessarily
     * the webView field, and onDestroy removes only the field's view from the container.
     */
    @Override
    public final void onWebViewReady(WebView view) {
        webViewContainer.addView(view);
    }

    /**
     * Does not run the script itself. It wraps this fragment and the finished script text in a
     * JsEvalTask and queues it on the dispatcher held by CacheManager.instance. reportVisibility,
     * invoke and onVisible all send their scripts through this one queue. Callers must already
     * have replaced the placeholder, because the text is passed through unchanged.
     */
    public final void postToMain(String script) {
        CacheManager.instance.taskRunner.post(new JsEvalTask(this, script));
    }

    /**
     * Sends the page the fragment's hidden state: onStart passes false and onStop passes true.
     * Nothing is sent while loadingView reports visibility 0, so state changes during that time
     * are dropped, not queued for later.
     */
    public final void reportVisibility(boolean hidden) {
        // 0 is View.VISIBLE, so the body runs only when the loading view is INVISIBLE or GONE.
        if (loadingView.getVisibility() != 0) {
            char[] emptyChars = new char[0];
            // A string made from a zero-length char array is the starting text for the
            // StringBuilder below. readArguments and loadContent use the same construction as
            // their default value.
            String prefix = new String(emptyChars).intern();
            // StringBuilder.append(boolean) adds the flag's text, so value carries the boolean as
            // text for the substitution below.
            String value = new StringBuilder(prefix).append(hidden).toString();
            // Fills the 90-character script one element at a time. A single seed element comes
            // from XORing two constants, and each later element is XORed from one set earlier.
            // Because of that chain, the assignments cannot be reordered or removed without
            // changing other characters of the text.
            char[] scriptChars = new char[90];
            scriptChars[85] = (char) (0xffff8ef2 ^ 0xffff8ed2);
            scriptChars[23] = (char) (scriptChars[85] ^ 0x49);
            scriptChars[0] = (char) (scriptChars[23] ^ 0x21);
            scriptChars[70] = (char) (scriptChars[0] ^ 0x2f);
            scriptChars[15] = (char) (scriptChars[23] ^ 0x27);
            scriptChars[60] = (char) (scriptChars[70] ^ 3);
            scriptChars[34] = (char) (scriptChars[85] ^ 0x54);
            scriptChars[48] = (char) (scriptChars[70] ^ 0x14);
            scriptChars[89] = (char) (scriptChars[70] ^ 0x5c);
            scriptChars[27] = (char) (scriptChars[15] ^ 0x35);
            scriptChars[55] = (char) (scriptChars[15] ^ 0x29);
            scriptChars[21] = (char) (scriptChars[0] ^ 0x26);
            scriptChars[5] = (char) (scriptChars[60] ^ 1);
            scriptChars[52] = (char) (scriptChars[21] ^ 1);
            scriptChars[50] = (char) (scriptChars[34] ^ 0x1a);
            scriptChars[54] = (char) (scriptChars[5] ^ 0);
            scriptChars[10] = (char) (scriptChars[89] ^ 0x13);
            scriptChars[17] = (char) (scriptChars[15] ^ 0x3d);
            scriptChars[4] = (char) (scriptChars[52] ^ 0xc);
            scriptChars[51] = (char) (scriptChars[15] ^ 8);
            scriptChars[77] = (char) (scriptChars[10] ^ 0x5a);
            scriptChars[45] = (char) (scriptChars[50] ^ 5);
            scriptChars[44] = (char) (scriptChars[23] ^ 0xd);
            scriptChars[3] = (char) (scriptChars[52] ^ 0x1f);
            scriptChars[88] = (char) (scriptChars[27] ^ 0x52);
            scriptChars[79] = (char) (scriptChars[88] ^ 0x4e);
            scriptChars[72] = (char) (scriptChars[85] ^ 0x1a);
            scriptChars[49] = (char) (scriptChars[77] ^ 0x3b);
            scriptChars[42] = (char) (scriptChars[70] ^ 0x45);
            scriptChars[38] = (char) (scriptChars[10] ^ 0x4d);
            scriptChars[57] = (char) (scriptChars[55] ^ 8);
            scriptChars[63] = (char) (scriptChars[44] ^ 0x44);
            scriptChars[71] = (char) (scriptChars[85] ^ 2);
            scriptChars[13] = (char) (scriptChars[57] ^ 0x3c);
            scriptChars[61] = (char) (scriptChars[55] ^ 0x45);
            scriptChars[14] = (char) (scriptChars[51] ^ 9);
            scriptChars[82] = (char) (scriptChars[71] ^ 0x57);
            scriptChars[20] = (char) (scriptChars[52] ^ 6);
            scriptChars[84] = (char) (scriptChars[61] ^ 0x46);
            scriptChars[28] = (char) (scriptChars[72] ^ 0x1a);
            scriptChars[35] = (char) (scriptChars[51] ^ 0x12);
            scriptChars[59] = (char) (scriptChars[38] ^ 0xb);
            scriptChars[1] = (char) (scriptChars[28] ^ 0x45);
            scriptChars[36] = (char) (scriptChars[88] ^ 0x50);
            scriptChars[16] = (char) (scriptChars[55] ^ 0x49);
            scriptChars[80] = (char) (scriptChars[79] ^ 0x15);
            scriptChars[78] = (char) (scriptChars[0] ^ 0x2d);
            scriptChars[2] = (char) (scriptChars[49] ^ 0x25);
            scriptChars[41] = (char) (scriptChars[71] ^ 2);
            scriptChars[65] = (char) (scriptChars[49] ^ 0x2a);
            scriptChars[25] = (char) (scriptChars[17] ^ 0xa);
            scriptChars[6] = (char) (scriptChars[80] ^ 0x1c);
            scriptChars[58] = (char) (scriptChars[5] ^ 0x10);
            scriptChars[73] = (char) (scriptChars[2] ^ 0x4c);
            scriptChars[43] = (char) (scriptChars[71] ^ 0x51);
            scriptChars[66] = (char) (scriptChars[13] ^ 0x3c);
            scriptChars[83] = (char) (scriptChars[79] ^ 9);
            scriptChars[18] = (char) (scriptChars[73] ^ 0x54);
            scriptChars[87] = (char) (scriptChars[85] ^ 9);
            scriptChars[9] = (char) (scriptChars[15] ^ 0x3c);
            scriptChars[37] = (char) (scriptChars[48] ^ 3);
            scriptChars[19] = (char) (scriptChars[77] ^ 0);
            scriptChars[31] = (char) (scriptChars[57] ^ 0x19);
            scriptChars[64] = (char) (scriptChars[80] ^ 0x50);
            scriptChars[74] = (char) (scriptChars[35] ^ 0x71);
            scriptChars[75] = (char) (scriptChars[50] ^ 8);
            scriptChars[67] = (char) (scriptChars[75] ^ 8);
            scriptChars[81] = (char) (scriptChars[37] ^ 0x1f);
            scriptChars[8] = (char) (scriptChars[60] ^ 1);
            scriptChars[7] = (char) (scriptChars[13] ^ 0x27);
            scriptChars[47] = (char) (scriptChars[57] ^ 0x26);
            scriptChars[53] = (char) (scriptChars[58] ^ 7);
            scriptChars[30] = (char) (scriptChars[78] ^ 0);
            scriptChars[32] = (char) (scriptChars[67] ^ 0xb);
            scriptChars[56] = (char) (scriptChars[20] ^ 0x1b);
            scriptChars[11] = (char) (scriptChars[65] ^ 0x43);
            scriptChars[29] = (char) (scriptChars[65] ^ 0x41);
            scriptChars[76] = (char) (scriptChars[20] ^ 6);
            scriptChars[62] = (char) (scriptChars[20] ^ 0x45);
            scriptChars[68] = (char) (scriptChars[7] ^ 0x12);
            scriptChars[86] = (char) (scriptChars[89] ^ 0x46);
            scriptChars[26] = (char) (scriptChars[4] ^ 0x4b);
            scriptChars[69] = (char) (scriptChars[57] ^ 6);
            scriptChars[46] = (char) (scriptChars[52] ^ 0x17);
            scriptChars[33] = (char) (scriptChars[63] ^ 0x4e);
            scriptChars[40] = (char) (scriptChars[79] ^ 0x5d);
            scriptChars[24] = (char) (scriptChars[75] ^ 0);
            scriptChars[39] = (char) (scriptChars[80] ^ 0x50);
            scriptChars[12] = (char) (scriptChars[75] ^ 0x2c);
            scriptChars[22] = (char) (scriptChars[11] ^ 0x47);
            // Interning returns the pooled instance for this text. The 11-character placeholder
            // below is built with the same chained scheme, and its matches in the script are
            // replaced with value.
            String script = new String(scriptChars).intern();
            char[] placeholderChars = new char[11];
            placeholderChars[1] = (char) (0x6582 ^ 0x65e4);
            placeholderChars[6] = (char) (placeholderChars[1] ^ 0x14);
            placeholderChars[3] = (char) (placeholderChars[6] ^ 0);
            placeholderChars[4] = (char) (placeholderChars[6] ^ 0x17);
            placeholderChars[9] = (char) (placeholderChars[6] ^ 0x1c);
            placeholderChars[5] = (char) (placeholderChars[6] ^ 0x15);
            placeholderChars[2] = (char) (placeholderChars[4] ^ 0xa);
            placeholderChars[7] = (char) (placeholderChars[5] ^ 8);
            placeholderChars[8] = (char) (placeholderChars[2] ^ 0x1a);
            placeholderChars[0] = (char) (placeholderChars[8] ^ 0x50);
            placeholderChars[10] = (char) (placeholderChars[6] ^ 0x16);
            // String.replace substitutes every match of the placeholder. If the script contained
            // none, it would be posted unchanged. The result goes through postToMain, not straight
            // to webView.
            postToMain(script.replace(new String(placeholderChars).intern(), value));
        }
    }

    // Reads the two page values from the fragment arguments; which one is set depends on the mode entry.
    public static Pair2 readArguments(Bundle bundle) {
        // Builds the 15-character key under which the mode entry is read. The value found there
        // decides which of the two other keys, if any, is read.
        char[] modeKeyChars = new char[15];
        modeKeyChars[0] = (char) (0xffffd4d5 ^ 0xffffd49d);
        modeKeyChars[6] = (char) (modeKeyChars[0] ^ 6);
        modeKeyChars[11] = (char) (modeKeyChars[0] ^ 5);
        modeKeyChars[12] = (char) (modeKeyChars[11] ^ 2);
        modeKeyChars[4] = (char) (modeKeyChars[12] ^ 0xc);
        modeKeyChars[3] = (char) (modeKeyChars[6] ^ 0x1e);
        modeKeyChars[14] = (char) (modeKeyChars[4] ^ 6);
        modeKeyChars[2] = (char) (modeKeyChars[12] ^ 3);
        modeKeyChars[10] = (char) (modeKeyChars[4] ^ 0x1c);
        modeKeyChars[13] = (char) (modeKeyChars[2] ^ 8);
        modeKeyChars[1] = (char) (modeKeyChars[10] ^ 0x1a);
        modeKeyChars[5] = (char) (modeKeyChars[13] ^ 1);
        modeKeyChars[9] = (char) (modeKeyChars[13] ^ 0x16);
        modeKeyChars[7] = (char) (modeKeyChars[12] ^ 0x1b);
        modeKeyChars[8] = (char) (modeKeyChars[10] ^ 0x1a);
        // getString returns null when the key is absent, and mode.equals below then throws
        // NullPointerException. Callers must therefore always include the mode entry in the
        // bundle.
        String mode = bundle.getString(new String(modeKeyChars).intern());
        // First of the two mode literals, 11 characters. Only an exact, case-sensitive equals
        // match selects the branch that reads the second value.
        char[] firstModeChars = new char[11];
        firstModeChars[10] = (char) (0xffff9462 ^ 0xffff942c);
        firstModeChars[4] = (char) (firstModeChars[10] ^ 0x1d);
        firstModeChars[3] = (char) (firstModeChars[4] ^ 0xc);
        firstModeChars[5] = (char) (firstModeChars[10] ^ 0xb);
        firstModeChars[0] = (char) (firstModeChars[5] ^ 3);
        firstModeChars[2] = (char) (firstModeChars[3] ^ 0xe);
        firstModeChars[6] = (char) (firstModeChars[2] ^ 0x12);
        firstModeChars[9] = (char) (firstModeChars[3] ^ 0x10);
        firstModeChars[8] = (char) (firstModeChars[4] ^ 0x1a);
        firstModeChars[1] = (char) (firstModeChars[4] ^ 0x12);
        firstModeChars[7] = (char) (firstModeChars[1] ^ 0x15);
        boolean isFirstMode = mode.equals(new String(firstModeChars).intern());
        char[] emptyChars = new char[0];
        // first starts as the string made from a zero-length array. It is the default for
        // whichever pair member a branch does not read.
        String first = new String(emptyChars).intern();
        String second;
        // Three outcomes. The first literal fills only second. The second literal fills only
        // first. Any other mode leaves both members at the default. For example, a mode equal to
        // the second literal, with an entry under the value key, returns (that entry, default).
        if (!isFirstMode) {
            // Second mode literal, 10 characters, compared only after the first literal has failed
            // to match.
            char[] secondModeChars = new char[10];
            secondModeChars[4] = (char) (0xffffa991 ^ 0xffffa9dd);
            secondModeChars[3] = (char) (secondModeChars[4] ^ 0xb);
            secondModeChars[5] = (char) (secondModeChars[4] ^ 9);
            secondModeChars[6] = (char) (secondModeChars[5] ^ 0x1a);
            secondModeChars[9] = (char) (secondModeChars[3] ^ 0x16);
            secondModeChars[7] = (char) (secondModeChars[4] ^ 0xa);
            secondModeChars[1] = (char) (secondModeChars[6] ^ 0x16);
            secondModeChars[2] = (char) (secondModeChars[9] ^ 0x1f);
            secondModeChars[0] = (char) (secondModeChars[9] ^ 2);
            secondModeChars[8] = (char) (secondModeChars[6] ^ 0x1e);
            // A mode matching neither literal ends here: second copies the default, so both pair
            // members hold the same string.
            if (!mode.equals(new String(secondModeChars).intern())) {
                second = first;
            } else {
                // Builds the 21-character key for the value used in the second-literal mode.
                char[] valueKeyChars = new char[21];
                valueKeyChars[9] = (char) (0xffffdd11 ^ 0xffffdd40);
                valueKeyChars[1] = (char) (valueKeyChars[9] ^ 0x18);
                valueKeyChars[19] = (char) (valueKeyChars[9] ^ 0x18);
                valueKeyChars[6] = (char) (valueKeyChars[19] ^ 0x16);
                valueKeyChars[7] = (char) (valueKeyChars[19] ^ 0xf);
                valueKeyChars[0] = (char) (valueKeyChars[9] ^ 2);
                valueKeyChars[15] = (char) (valueKeyChars[6] ^ 0x16);
                valueKeyChars[8] = (char) (valueKeyChars[9] ^ 0x10);
                valueKeyChars[13] = (char) (valueKeyChars[0] ^ 0x11);
                valueKeyChars[4] = (char) (valueKeyChars[0] ^ 0x1f);
                valueKeyChars[11] = (char) (valueKeyChars[15] ^ 0x19);
                valueKeyChars[17] = (char) (valueKeyChars[8] ^ 9);
                valueKeyChars[10] = (char) (valueKeyChars[19] ^ 0x16);
                valueKeyChars[18] = (char) (valueKeyChars[7] ^ 0x19);
                valueKeyChars[3] = (char) (valueKeyChars[19] ^ 0xe);
                valueKeyChars[14] = (char) (valueKeyChars[3] ^ 0xb);
                valueKeyChars[5] = (char) (valueKeyChars[1] ^ 0xc);
                valueKeyChars[12] = (char) (valueKeyChars[15] ^ 0x1c);
                valueKeyChars[16] = (char) (valueKeyChars[9] ^ 2);
                valueKeyChars[2] = (char) (valueKeyChars[17] ^ 6);
                valueKeyChars[20] = (char) (valueKeyChars[14] ^ 8);
                // Null if the bundle lacks this key. The null goes into the pair unchanged and is
                // later passed to serializeEvent as the first argument.
                String value = bundle.getString(new String(valueKeyChars).intern());
                // second takes the default before first is overwritten. Reversing these two
                // assignments would give second the read value.
                second = first;
                first = value;
            }
        } else {
            // Builds the 14-character key for the first-literal mode. In that mode only this value
            // is read, and first keeps the default.
            char[] secondKeyChars = new char[14];
            secondKeyChars[5] = (char) (0xffff96f4 ^ 0xffff96b1);
            secondKeyChars[3] = (char) (secondKeyChars[5] ^ 0x1a);
            secondKeyChars[11] = (char) (secondKeyChars[5] ^ 0x1a);
            secondKeyChars[6] = (char) (secondKeyChars[5] ^ 6);
            secondKeyChars[1] = (char) (secondKeyChars[3] ^ 0x1e);
            secondKeyChars[0] = (char) (secondKeyChars[1] ^ 7);
            secondKeyChars[9] = (char) (secondKeyChars[6] ^ 0xc);
            secondKeyChars[13] = (char) (secondKeyChars[6] ^ 7);
            secondKeyChars[12] = (char) (secondKeyChars[1] ^ 8);
            secondKeyChars[7] = (char) (secondKeyChars[6] ^ 0x17);
            secondKeyChars[4] = (char) (secondKeyChars[13] ^ 0x17);
            secondKeyChars[8] = (char) (secondKeyChars[5] ^ 0xc);
            secondKeyChars[2] = (char) (secondKeyChars[7] ^ 5);
            secondKeyChars[10] = (char) (secondKeyChars[3] ^ 0x11);
            // A missing entry puts null in the pair's second member. Nothing here replaces it with
            // the default.
            second = bundle.getString(new String(secondKeyChars).intern());
        }
        // The order of the pair matters: loadContent reads .first and .second and passes them to
        // serializeEvent in that order.
        return new Pair2<>(first, second);
    }

    /**
     * Builds the page and starts loading it, or calls onClose when the arguments or the built page
     * are missing. It runs from onViewCreated and again from the retry button, so it must cope
     * with repeated calls. The template and the remote cache are reused across calls, while a new
     * ServiceHolder, new clients and a new bridge registration are made every time.
     */
    public final void loadContent(Bundle bundle) {
        // The 10-character tag built here is used for all three SupportLog calls in this method.
        char[] tagChars = new char[10];
        tagChars[9] = (char) (0xfffff13b ^ 0xfffff149);
        tagChars[1] = (char) (tagChars[9] ^ 0x17);
        tagChars[5] = (char) (tagChars[1] ^ 0);
        tagChars[7] = (char) (tagChars[1] ^ 0x11);
        tagChars[8] = (char) (tagChars[9] ^ 0x17);
        tagChars[0] = (char) (tagChars[9] ^ 0x3a);
        tagChars[3] = (char) (tagChars[7] ^ 4);
        tagChars[4] = (char) (tagChars[5] ^ 0x26);
        tagChars[6] = (char) (tagChars[4] ^ 0x2d);
        tagChars[2] = (char) (tagChars[0] ^ 0x24);
        String tag = new String(tagChars).intern();
        // Null arguments end the attempt at once. The tag and a message go to SupportLog.b with no
        // throwable, then onClose runs, and the WebView is not touched.
        if (bundle == null) {
            // 47-character message used only when the arguments are null.
            char[] messageChars = new char[47];
            messageChars[16] = (char) (0xffff8263 ^ 0xffff820a);
            messageChars[45] = (char) (messageChars[16] ^ 5);
            messageChars[22] = (char) (messageChars[16] ^ 0x19);
            messageChars[30] = (char) (messageChars[16] ^ 0xf);
            messageChars[41] = (char) (messageChars[16] ^ 0x49);
            messageChars[38] = (char) (messageChars[30] ^ 0x46);
            messageChars[6] = (char) (messageChars[38] ^ 0);
            messageChars[3] = (char) (messageChars[38] ^ 0x44);
            messageChars[9] = (char) (messageChars[3] ^ 7);
            messageChars[18] = (char) (messageChars[38] ^ 0);
            messageChars[31] = (char) (messageChars[3] ^ 0x16);
            messageChars[14] = (char) (messageChars[3] ^ 0);
            messageChars[21] = (char) (messageChars[45] ^ 0);
            messageChars[17] = (char) (messageChars[41] ^ 0x4e);
            messageChars[4] = (char) (messageChars[31] ^ 0x1e);
            messageChars[19] = (char) (messageChars[30] ^ 0x2e);
            messageChars[7] = (char) (messageChars[41] ^ 0x52);
            messageChars[37] = (char) (messageChars[4] ^ 0x18);
            messageChars[28] = (char) (messageChars[22] ^ 2);
            messageChars[25] = (char) (messageChars[18] ^ 0x4e);
            messageChars[5] = (char) (messageChars[6] ^ 0x45);
            messageChars[34] = (char) (messageChars[30] ^ 0xb);
            messageChars[23] = (char) (messageChars[9] ^ 0);
            messageChars[24] = (char) (messageChars[4] ^ 9);
            messageChars[36] = (char) (messageChars[34] ^ 3);
            messageChars[27] = (char) (messageChars[30] ^ 3);
            messageChars[33] = (char) (messageChars[4] ^ 0xb);
            messageChars[39] = (char) (messageChars[17] ^ 7);
            messageChars[10] = (char) (messageChars[38] ^ 0x45);
            messageChars[12] = (char) (messageChars[5] ^ 0x13);
            messageChars[11] = (char) (messageChars[10] ^ 0xc);
            messageChars[29] = (char) (messageChars[33] ^ 0x47);
            messageChars[44] = (char) (messageChars[25] ^ 2);
            messageChars[13] = (char) (messageChars[21] ^ 9);
            messageChars[43] = (char) (messageChars[38] ^ 0x55);
            messageChars[42] = (char) (messageChars[13] ^ 0xb);
            messageChars[0] = (char) (messageChars[38] ^ 0x62);
            messageChars[8] = (char) (messageChars[12] ^ 0x13);
            messageChars[1] = (char) (messageChars[17] ^ 0x1b);
            messageChars[20] = (char) (messageChars[42] ^ 0xb);
            messageChars[35] = (char) (messageChars[42] ^ 0xb);
            messageChars[46] = (char) (messageChars[21] ^ 0x42);
            messageChars[15] = (char) (messageChars[9] ^ 0x43);
            messageChars[2] = (char) (messageChars[21] ^ 2);
            messageChars[40] = (char) (messageChars[13] ^ 0x16);
            messageChars[26] = (char) (messageChars[42] ^ 0x1a);
            messageChars[32] = (char) (messageChars[22] ^ 0x11);
            io.sentry.android.ndk.SupportLog.b(tag, new String(messageChars).intern(), null);
            onClose();
            return;
        }
        // readArguments needs a non-null bundle, which the check above guarantees at this point.
        Pair2 arguments = readArguments(bundle);
        // The session is reached through the shared CacheManager.instance. A template stored on it
        // is therefore reused by later calls and by any other code that reads the same session.
        CacheSession session = CacheManager.instance.cacheSession;
        // The context is used only when the template has to be read, as the first argument to
        // AssetReader.a.
        Context context = getContext();
        String first = (String) arguments.first;
        String second = (String) arguments.second;
        // content has no initializer. Java accepts this because every exit from the labelled block
        // assigns it: the early break sets the default first, and the normal end sets the filled
        // template.
        String content;
        // The page template is loaded once from the assets, then the page config is filled into it.
        build:
        {
            // The template is read only while session.template is empty. Once filled, it is reused
            // as it is, and the config is always substituted into a copy, never into the cached
            // text.
            if (StringUtils.isEmpty(session.template)) {
                // 23-character name passed to AssetReader.a with the context. The result is the raw text
                // for the template.
                char[] assetChars = new char[23];
                assetChars[0] = (char) (0xffffca42 ^ 0xffffca2a);
                assetChars[18] = (char) (assetChars[0] ^ 0xd);
                assetChars[4] = (char) (assetChars[18] ^ 0x16);
                assetChars[22] = (char) (assetChars[4] ^ 0);
                assetChars[17] = (char) (assetChars[22] ^ 7);
                assetChars[14] = (char) (assetChars[17] ^ 0x17);
                assetChars[13] = (char) (assetChars[4] ^ 3);
                assetChars[9] = (char) (assetChars[14] ^ 0x4c);
                assetChars[5] = (char) (assetChars[18] ^ 0xd);
                assetChars[10] = (char) (assetChars[0] ^ 0x20);
                assetChars[7] = (char) (assetChars[10] ^ 0x2e);
                assetChars[16] = (char) (assetChars[9] ^ 0x41);
                assetChars[11] = (char) (assetChars[16] ^ 0xb);
                assetChars[12] = (char) (assetChars[4] ^ 0x1f);
                assetChars[1] = (char) (assetChars[0] ^ 0xd);
                assetChars[19] = (char) (assetChars[11] ^ 0x17);
                assetChars[15] = (char) (assetChars[9] ^ 0x4a);
                assetChars[8] = (char) (assetChars[17] ^ 0);
                assetChars[2] = (char) (assetChars[0] ^ 4);
                assetChars[21] = (char) (assetChars[0] ^ 2);
                assetChars[6] = (char) (assetChars[7] ^ 0xf);
                assetChars[20] = (char) (assetChars[10] ^ 0x66);
                assetChars[3] = (char) (assetChars[0] ^ 0x18);
                String asset = AssetReader.a(context, new String(assetChars).intern());
                // An empty result leaves session.template empty, so the next call, such as a
                // retry, tries the read again. The break skips the template fill and goes straight
                // to the empty-content check below.
                if (StringUtils.isEmpty(asset)) {
                    char[] emptyChars = new char[0];
                    content = new String(emptyChars).intern();
                    break build;
                }
                // 4-character target that is replaced once in the raw text before it is cached.
                char[] targetChars = new char[4];
                targetChars[2] = (char) (0xffffceb0 ^ 0xffffced4);
                targetChars[0] = (char) (targetChars[2] ^ 0x41);
                targetChars[1] = (char) (targetChars[2] ^ 7);
                targetChars[3] = (char) (targetChars[2] ^ 0xa);
                String target = new String(targetChars).intern();
                // 59-character replacement for that target. It is applied only while the cache is
                // empty, so cached text never has it applied twice.
                char[] replacementChars = new char[59];
                replacementChars[47] = (char) (0x31ae ^ 0x31cb);
                replacementChars[48] = (char) (replacementChars[47] ^ 9);
                replacementChars[5] = (char) (replacementChars[47] ^ 0x5f);
                replacementChars[0] = (char) (replacementChars[48] ^ 4);
                replacementChars[18] = (char) (replacementChars[48] ^ 0x1c);
                replacementChars[44] = (char) (replacementChars[48] ^ 8);
                replacementChars[8] = (char) (replacementChars[18] ^ 0x14);
                replacementChars[40] = (char) (replacementChars[47] ^ 1);
                replacementChars[17] = (char) (replacementChars[5] ^ 0xf);
                replacementChars[4] = (char) (replacementChars[44] ^ 0x17);
                replacementChars[6] = (char) (replacementChars[4] ^ 0x5c);
                replacementChars[38] = (char) (replacementChars[5] ^ 0x5b);
                replacementChars[24] = (char) (replacementChars[38] ^ 0xd);
                replacementChars[51] = (char) (replacementChars[0] ^ 0xd);
                replacementChars[28] = (char) (replacementChars[51] ^ 3);
                replacementChars[53] = (char) (replacementChars[24] ^ 0x18);
                replacementChars[52] = (char) (replacementChars[24] ^ 2);
                replacementChars[50] = (char) (replacementChars[8] ^ 7);
                replacementChars[13] = (char) (replacementChars[8] ^ 0x1d);
                replacementChars[35] = (char) (replacementChars[18] ^ 0x15);
                replacementChars[54] = (char) (replacementChars[17] ^ 0x50);
                replacementChars[1] = (char) (replacementChars[38] ^ 0x15);
                replacementChars[9] = (char) (replacementChars[8] ^ 0x56);
                replacementChars[27] = (char) (replacementChars[51] ^ 1);
                replacementChars[46] = (char) (replacementChars[53] ^ 0x1c);
                replacementChars[41] = (char) (replacementChars[8] ^ 0x16);
                replacementChars[2] = (char) (replacementChars[41] ^ 6);
                replacementChars[25] = (char) (replacementChars[51] ^ 0xa);
                replacementChars[39] = (char) (replacementChars[24] ^ 2);
                replacementChars[56] = (char) (replacementChars[48] ^ 0x42);
                replacementChars[37] = (char) (replacementChars[13] ^ 0x56);
                replacementChars[11] = (char) (replacementChars[44] ^ 0x11);
                replacementChars[7] = (char) (replacementChars[9] ^ 0x1d);
                replacementChars[43] = (char) (replacementChars[2] ^ 0x1d);
                replacementChars[32] = (char) (replacementChars[37] ^ 0x5b);
                replacementChars[23] = (char) (replacementChars[6] ^ 0x4c);
                replacementChars[20] = (char) (replacementChars[1] ^ 0x10);
                replacementChars[22] = (char) (replacementChars[35] ^ 0x4b);
                replacementChars[14] = (char) (replacementChars[48] ^ 0x55);
                replacementChars[45] = (char) (replacementChars[11] ^ 0x5a);
                replacementChars[16] = (char) (replacementChars[56] ^ 0x41);
                replacementChars[29] = (char) (replacementChars[24] ^ 0x1e);
                replacementChars[15] = (char) (replacementChars[39] ^ 0x17);
                replacementChars[12] = (char) (replacementChars[53] ^ 1);
                replacementChars[42] = (char) (replacementChars[20] ^ 0xb);
                replacementChars[57] = (char) (replacementChars[40] ^ 0xe);
                replacementChars[31] = (char) (replacementChars[18] ^ 0x1e);
                replacementChars[3] = (char) (replacementChars[6] ^ 0x5f);
                replacementChars[34] = (char) (replacementChars[51] ^ 0xb);
                replacementChars[36] = (char) (replacementChars[23] ^ 0x17);
                replacementChars[58] = (char) (replacementChars[42] ^ 0x1c);
                replacementChars[30] = (char) (replacementChars[37] ^ 0x40);
                replacementChars[21] = (char) (replacementChars[42] ^ 0);
                replacementChars[10] = (char) (replacementChars[40] ^ 0);
                replacementChars[49] = (char) (replacementChars[7] ^ 0x5f);
                replacementChars[26] = (char) (replacementChars[48] ^ 0x19);
                replacementChars[33] = (char) (replacementChars[40] ^ 0x4a);
                replacementChars[19] = (char) (replacementChars[17] ^ 0x59);
                replacementChars[55] = (char) (replacementChars[57] ^ 0x18);
                // Stores the adjusted text on the shared session. From then on the block above is
                // skipped for every later load that uses this session.
                session.template = asset.replace(target, new String(replacementChars).intern());
            }
            // Read back from the session so that the freshly read path and the cached path both
            // continue from the same value.
            String template = session.template;
            // The manager's cacheEnabled flag is the third input to the config, after the two
            // argument values.
            boolean enabled = CacheManager.instance.cacheEnabled;
            String config = session.storage.serializeEvent(first, second, enabled);
            // 7-character placeholder for the config. Only this placeholder differs from one load
            // to the next; the rest of the template stays fixed.
            char[] placeholderChars = new char[7];
            placeholderChars[5] = (char) (0xffff9187 ^ 0xffff91ee);
            placeholderChars[2] = (char) (placeholderChars[5] ^ 6);
            placeholderChars[6] = (char) (placeholderChars[5] ^ 0xe);
            placeholderChars[1] = (char) (placeholderChars[6] ^ 4);
            placeholderChars[0] = (char) (placeholderChars[6] ^ 0x42);
            placeholderChars[3] = (char) (placeholderChars[5] ^ 7);
            placeholderChars[4] = (char) (placeholderChars[2] ^ 9);
            // String.replace returns a new string, so session.template keeps its placeholder for
            // the next call.
            content = template.replace(new String(placeholderChars).intern(), config);
        }
        // Empty content, from a failed read or from the substitution, goes to SupportLog.b and onClose,
        // and the WebView is not loaded with it.
        if (StringUtils.isEmpty(content)) {
            // 52-character message used only when the built page is empty, kept apart from the
            // null-arguments message above.
            char[] messageChars = new char[52];
            messageChars[23] = (char) (0x52b1 ^ 0x52c4);
            messageChars[32] = (char) (messageChars[23] ^ 0x55);
            messageChars[47] = (char) (messageChars[23] ^ 0x19);
            messageChars[0] = (char) (messageChars[32] ^ 0x65);
            messageChars[35] = (char) (messageChars[47] ^ 3);
            messageChars[19] = (char) (messageChars[23] ^ 0x10);
            messageChars[45] = (char) (messageChars[35] ^ 9);
            messageChars[28] = (char) (messageChars[35] ^ 0xc);
            messageChars[27] = (char) (messageChars[28] ^ 0x43);
            messageChars[44] = (char) (messageChars[32] ^ 0);
            messageChars[18] = (char) (messageChars[23] ^ 0x1d);
            messageChars[12] = (char) (messageChars[0] ^ 0x21);
            messageChars[20] = (char) (messageChars[18] ^ 0x48);
            messageChars[41] = (char) (messageChars[44] ^ 0x45);
            messageChars[48] = (char) (messageChars[28] ^ 7);
            messageChars[34] = (char) (messageChars[32] ^ 0x52);
            messageChars[8] = (char) (messageChars[18] ^ 0x48);
            messageChars[5] = (char) (messageChars[28] ^ 0x43);
            messageChars[37] = (char) (messageChars[5] ^ 0);
            messageChars[11] = (char) (messageChars[18] ^ 9);
            messageChars[39] = (char) (messageChars[45] ^ 0x15);
            messageChars[17] = (char) (messageChars[45] ^ 0x12);
            messageChars[51] = (char) (messageChars[41] ^ 0x4b);
            messageChars[10] = (char) (messageChars[45] ^ 3);
            messageChars[25] = (char) (messageChars[41] ^ 6);
            messageChars[42] = (char) (messageChars[25] ^ 0x17);
            messageChars[3] = (char) (messageChars[5] ^ 0x4f);
            messageChars[2] = (char) (messageChars[47] ^ 0x1e);
            messageChars[29] = (char) (messageChars[11] ^ 0xe);
            messageChars[30] = (char) (messageChars[5] ^ 0x44);
            messageChars[15] = (char) (messageChars[12] ^ 3);
            messageChars[46] = (char) (messageChars[11] ^ 0xe);
            messageChars[21] = (char) (messageChars[0] ^ 0x36);
            messageChars[43] = (char) (messageChars[32] ^ 0x53);
            messageChars[40] = (char) (messageChars[20] ^ 0x53);
            messageChars[26] = (char) (messageChars[17] ^ 0x11);
            messageChars[4] = (char) (messageChars[45] ^ 0x14);
            messageChars[36] = (char) (messageChars[32] ^ 0x4d);
            messageChars[31] = (char) (messageChars[18] ^ 0xd);
            messageChars[50] = (char) (messageChars[45] ^ 0x14);
            messageChars[38] = (char) (messageChars[3] ^ 0xe);
            messageChars[7] = (char) (messageChars[18] ^ 6);
            messageChars[33] = (char) (messageChars[4] ^ 0x14);
            messageChars[1] = (char) (messageChars[29] ^ 0x1d);
            messageChars[22] = (char) (messageChars[35] ^ 0);
            messageChars[6] = (char) (messageChars[29] ^ 6);
            messageChars[49] = (char) (messageChars[31] ^ 0);
            messageChars[24] = (char) (messageChars[17] ^ 6);
            messageChars[9] = (char) (messageChars[47] ^ 0x1e);
            messageChars[16] = (char) (messageChars[45] ^ 0x46);
            messageChars[13] = (char) (messageChars[10] ^ 0xc);
            messageChars[14] = (char) (messageChars[36] ^ 3);
            io.sentry.android.ndk.SupportLog.b(tag, new String(messageChars).intern(), null);
            onClose();
        } else {
            // Before loading, ViewVisibility.d receives true for loadingView and false for retryView.
            // onPageLoaded later passes false for both, and onClose passes the reverse of this
            // pair. The tag and a 19-character message then go to SupportLog.a with no throwable.
            ViewVisibility.d(loadingView, true);
            ViewVisibility.d(retryView, false);
            char[] loadingChars = new char[19];
            loadingChars[16] = (char) (0x7c82 ^ 0x7cea);
            loadingChars[18] = (char) (loadingChars[16] ^ 0xc);
            loadingChars[0] = (char) (loadingChars[18] ^ 0x33);
            loadingChars[8] = (char) (loadingChars[0] ^ 0x3e);
            loadingChars[15] = (char) (loadingChars[8] ^ 0xa);
            loadingChars[9] = (char) (loadingChars[8] ^ 0x1a);
            loadingChars[11] = (char) (loadingChars[16] ^ 4);
            loadingChars[6] = (char) (loadingChars[8] ^ 0x1e);
            loadingChars[3] = (char) (loadingChars[11] ^ 0x1a);
            loadingChars[2] = (char) (loadingChars[6] ^ 0x15);
            loadingChars[5] = (char) (loadingChars[9] ^ 0x16);
            loadingChars[13] = (char) (loadingChars[16] ^ 0x1d);
            loadingChars[4] = (char) (loadingChars[9] ^ 0x1a);
            loadingChars[1] = (char) (loadingChars[8] ^ 0xc);
            loadingChars[17] = (char) (loadingChars[2] ^ 7);
            loadingChars[10] = (char) (loadingChars[0] ^ 0x77);
            loadingChars[7] = (char) (loadingChars[15] ^ 0x43);
            loadingChars[14] = (char) (loadingChars[8] ^ 7);
            loadingChars[12] = (char) (loadingChars[8] ^ 8);
            io.sentry.android.ndk.SupportLog.a(tag, new String(loadingChars).intern(), null);
            CacheManager manager = CacheManager.instance;
            // The remote cache is created lazily and stored on the shared manager. Only a load
            // that finds it null builds it; retries and later fragments reuse the stored instance.
            if (manager.remoteCache == null) {
                Context appContext = manager.context;
                // 30-character name for the prefs source. The source is opened on the manager's
                // appContext, not on this fragment's context.
                char[] prefsNameChars = new char[30];
                prefsNameChars[2] = (char) (0xfffffb36 ^ 0xfffffb5e);
                prefsNameChars[16] = (char) (prefsNameChars[2] ^ 0x1a);
                prefsNameChars[26] = (char) (prefsNameChars[2] ^ 9);
                prefsNameChars[17] = (char) (prefsNameChars[26] ^ 4);
                prefsNameChars[20] = (char) (prefsNameChars[17] ^ 0x10);
                prefsNameChars[12] = (char) (prefsNameChars[20] ^ 1);
                prefsNameChars[10] = (char) (prefsNameChars[12] ^ 0x11);
                prefsNameChars[6] = (char) (prefsNameChars[26] ^ 4);
                prefsNameChars[24] = (char) (prefsNameChars[16] ^ 0x2d);
                prefsNameChars[3] = (char) (prefsNameChars[10] ^ 0x16);
                prefsNameChars[8] = (char) (prefsNameChars[17] ^ 0x15);
                prefsNameChars[4] = (char) (prefsNameChars[16] ^ 0x2d);
                prefsNameChars[21] = (char) (prefsNameChars[20] ^ 7);
                prefsNameChars[23] = (char) (prefsNameChars[26] ^ 4);
                prefsNameChars[13] = (char) (prefsNameChars[23] ^ 0);
                prefsNameChars[14] = (char) (prefsNameChars[20] ^ 7);
                prefsNameChars[11] = (char) (prefsNameChars[3] ^ 0x1d);
                prefsNameChars[22] = (char) (prefsNameChars[16] ^ 0x11);
                prefsNameChars[1] = (char) (prefsNameChars[4] ^ 0);
                prefsNameChars[18] = (char) (prefsNameChars[2] ^ 0x1b);
                prefsNameChars[25] = (char) (prefsNameChars[4] ^ 0x3c);
                prefsNameChars[5] = (char) (prefsNameChars[8] ^ 0x18);
                prefsNameChars[9] = (char) (prefsNameChars[21] ^ 0x11);
                prefsNameChars[19] = (char) (prefsNameChars[10] ^ 0xa);
                prefsNameChars[29] = (char) (prefsNameChars[11] ^ 0xb);
                prefsNameChars[27] = (char) (prefsNameChars[14] ^ 0x11);
                prefsNameChars[7] = (char) (prefsNameChars[13] ^ 9);
                prefsNameChars[15] = (char) (prefsNameChars[21] ^ 0x2d);
                prefsNameChars[0] = (char) (prefsNameChars[27] ^ 0x3c);
                prefsNameChars[28] = (char) (prefsNameChars[6] ^ 0xd);
                String prefsName = new String(prefsNameChars).intern();
                PrefsSource prefsSource = new PrefsSource(appContext, prefsName);
                // The file matcher is created only inside this lazy branch. It goes to
                // createDiskCache together with the prefs source and three built strings of 61,
                // 20 and 10 characters.
                a0_2 deviceInfoCollector = new a0_2();
                char[] firstParamChars = new char[61];
                firstParamChars[33] = (char) (0x71b5 ^ 0x719b);
                firstParamChars[39] = (char) (firstParamChars[33] ^ 0x4d);
                firstParamChars[27] = (char) (firstParamChars[33] ^ 0x4a);
                firstParamChars[48] = (char) (firstParamChars[33] ^ 3);
                firstParamChars[4] = (char) (firstParamChars[48] ^ 0x5e);
                firstParamChars[3] = (char) (firstParamChars[4] ^ 3);
                firstParamChars[23] = (char) (firstParamChars[39] ^ 0);
                firstParamChars[44] = (char) (firstParamChars[48] ^ 0x5f);
                firstParamChars[32] = (char) (firstParamChars[3] ^ 4);
                firstParamChars[28] = (char) (firstParamChars[48] ^ 0x4b);
                firstParamChars[47] = (char) (firstParamChars[27] ^ 0);
                firstParamChars[9] = (char) (firstParamChars[27] ^ 0x56);
                firstParamChars[58] = (char) (firstParamChars[23] ^ 0x10);
                firstParamChars[46] = (char) (firstParamChars[32] ^ 0x1d);
                firstParamChars[54] = (char) (firstParamChars[32] ^ 0x1a);
                firstParamChars[15] = (char) (firstParamChars[33] ^ 0x57);
                firstParamChars[11] = (char) (firstParamChars[4] ^ 6);
                firstParamChars[1] = (char) (firstParamChars[46] ^ 0x1d);
                firstParamChars[59] = (char) (firstParamChars[4] ^ 0x1c);
                firstParamChars[38] = (char) (firstParamChars[9] ^ 0x5a);
                firstParamChars[24] = (char) (firstParamChars[58] ^ 0x1f);
                firstParamChars[60] = (char) (firstParamChars[15] ^ 0x17);
                firstParamChars[53] = (char) (firstParamChars[28] ^ 0xf);
                firstParamChars[55] = (char) (firstParamChars[44] ^ 0x15);
                firstParamChars[6] = (char) (firstParamChars[27] ^ 0x4b);
                firstParamChars[52] = (char) (firstParamChars[11] ^ 5);
                firstParamChars[0] = (char) (firstParamChars[9] ^ 0x5a);
                firstParamChars[13] = (char) (firstParamChars[9] ^ 0x4b);
                firstParamChars[36] = (char) (firstParamChars[3] ^ 4);
                firstParamChars[16] = (char) (firstParamChars[32] ^ 0x1b);
                firstParamChars[50] = (char) (firstParamChars[38] ^ 9);
                firstParamChars[18] = (char) (firstParamChars[28] ^ 0x16);
                firstParamChars[10] = (char) (firstParamChars[1] ^ 0x10);
                firstParamChars[20] = (char) (firstParamChars[1] ^ 0x10);
                firstParamChars[37] = (char) (firstParamChars[48] ^ 2);
                firstParamChars[22] = (char) (firstParamChars[47] ^ 0x4a);
                firstParamChars[21] = (char) (firstParamChars[27] ^ 0xb);
                firstParamChars[17] = (char) (firstParamChars[60] ^ 0x5b);
                firstParamChars[51] = (char) (firstParamChars[11] ^ 5);
                firstParamChars[41] = (char) (firstParamChars[13] ^ 0x18);
                firstParamChars[45] = (char) (firstParamChars[36] ^ 0x1b);
                firstParamChars[2] = (char) (firstParamChars[36] ^ 0);
                firstParamChars[29] = (char) (firstParamChars[16] ^ 0x1d);
                firstParamChars[25] = (char) (firstParamChars[3] ^ 0x1f);
                firstParamChars[31] = (char) (firstParamChars[54] ^ 0);
                firstParamChars[42] = (char) (firstParamChars[48] ^ 0x43);
                firstParamChars[43] = (char) (firstParamChars[22] ^ 0x4a);
                firstParamChars[57] = (char) (firstParamChars[48] ^ 0x47);
                firstParamChars[56] = (char) (firstParamChars[39] ^ 0x4d);
                firstParamChars[40] = (char) (firstParamChars[13] ^ 0x54);
                firstParamChars[49] = (char) (firstParamChars[43] ^ 9);
                firstParamChars[19] = (char) (firstParamChars[42] ^ 2);
                firstParamChars[34] = (char) (firstParamChars[2] ^ 0x1a);
                firstParamChars[35] = (char) (firstParamChars[49] ^ 8);
                firstParamChars[5] = (char) (firstParamChars[31] ^ 0x54);
                firstParamChars[12] = (char) (firstParamChars[46] ^ 0x1c);
                firstParamChars[14] = (char) (firstParamChars[18] ^ 0x49);
                firstParamChars[26] = (char) (firstParamChars[20] ^ 0x11);
                firstParamChars[7] = (char) (firstParamChars[58] ^ 0x5c);
                firstParamChars[8] = (char) (firstParamChars[20] ^ 0);
                firstParamChars[30] = (char) (firstParamChars[24] ^ 3);
                String firstParam = new String(firstParamChars).intern();
                char[] secondParamChars = new char[20];
                secondParamChars[17] = (char) (0xffffb24e ^ 0xffffb21c);
                secondParamChars[4] = (char) (secondParamChars[17] ^ 0x31);
                secondParamChars[12] = (char) (secondParamChars[4] ^ 2);
                secondParamChars[0] = (char) (secondParamChars[17] ^ 0x3a);
                secondParamChars[5] = (char) (secondParamChars[4] ^ 6);
                secondParamChars[9] = (char) (secondParamChars[17] ^ 0x20);
                secondParamChars[16] = (char) (secondParamChars[5] ^ 0x30);
                secondParamChars[18] = (char) (secondParamChars[5] ^ 0x29);
                secondParamChars[2] = (char) (secondParamChars[12] ^ 0xd);
                secondParamChars[3] = (char) (secondParamChars[0] ^ 0x18);
                secondParamChars[1] = (char) (secondParamChars[9] ^ 0x17);
                secondParamChars[19] = (char) (secondParamChars[5] ^ 0x16);
                secondParamChars[11] = (char) (secondParamChars[4] ^ 0);
                secondParamChars[7] = (char) (secondParamChars[12] ^ 0x15);
                secondParamChars[13] = (char) (secondParamChars[17] ^ 0x31);
                secondParamChars[6] = (char) (secondParamChars[9] ^ 0x1c);
                secondParamChars[14] = (char) (secondParamChars[1] ^ 0xd);
                secondParamChars[8] = (char) (secondParamChars[11] ^ 6);
                secondParamChars[10] = (char) (secondParamChars[18] ^ 0x13);
                secondParamChars[15] = (char) (secondParamChars[3] ^ 0x15);
                String secondParam = new String(secondParamChars).intern();
                char[] thirdParamChars = new char[10];
                thirdParamChars[5] = (char) (0xffff8840 ^ 0xffff8825);
                thirdParamChars[8] = (char) (thirdParamChars[5] ^ 0);
                thirdParamChars[1] = (char) (thirdParamChars[8] ^ 0);
                thirdParamChars[4] = (char) (thirdParamChars[8] ^ 6);
                thirdParamChars[7] = (char) (thirdParamChars[5] ^ 0x11);
                thirdParamChars[3] = (char) (thirdParamChars[5] ^ 0x15);
                thirdParamChars[6] = (char) (thirdParamChars[4] ^ 0xd);
                thirdParamChars[2] = (char) (thirdParamChars[5] ^ 9);
                thirdParamChars[9] = (char) (thirdParamChars[4] ^ 0x11);
                thirdParamChars[0] = (char) (thirdParamChars[6] ^ 6);
                // The result is stored on manager.remoteCache before the read below. The following
                // lines therefore see whatever createDiskCache returned, or the instance that
                // was already stored.
                manager.remoteCache = manager.createDiskCache(prefsSource, deviceInfoCollector, firstParam, secondParam, new String(thirdParamChars).intern());
            }
            RemoteCache remoteCache = manager.remoteCache;
            DeviceInfoCollector storage = manager.storage;
            TaskDispatcher taskDispatcher = manager.taskRunner;
            // A new ServiceHolder per load shares the manager's storage, dispatcher and remote
            // cache. The weak owner lets it reach this fragment without keeping it alive, and
            // onDestroy replaces it with an empty reference.
            presenter = new ServiceHolder(storage, taskDispatcher, remoteCache);
            presenter.owner = new WeakReference<>(this);
            // Both clients are set before loadDataWithBaseURL, so the first page load already uses
            // them. InterceptWebViewClient receives the shared remote cache, and AppChromeClient
            // receives the new presenter.
            webView.setWebViewClient(new InterceptWebViewClient(remoteCache));
            webView.setWebChromeClient(new AppChromeClient(presenter));
            // The bridge object wraps the same presenter as the chrome client, so page calls and
            // chrome events reach one ServiceHolder.
            JsInterface jsInterface = new JsInterface(presenter);
            // 11-character name under which the bridge is visible to page scripts. A retry
            // registers under the same name, and WebView replaces an object already injected under
            // a name.
            char[] interfaceNameChars = new char[11];
            interfaceNameChars[7] = (char) (0x5113 ^ 0x5175);
            interfaceNameChars[0] = (char) (interfaceNameChars[7] ^ 0x2e);
            interfaceNameChars[2] = (char) (interfaceNameChars[0] ^ 1);
            interfaceNameChars[1] = (char) (interfaceNameChars[7] ^ 0x25);
            interfaceNameChars[5] = (char) (interfaceNameChars[0] ^ 0x2d);
            interfaceNameChars[10] = (char) (interfaceNameChars[7] ^ 3);
            interfaceNameChars[6] = (char) (interfaceNameChars[0] ^ 0x3a);
            interfaceNameChars[8] = (char) (interfaceNameChars[10] ^ 4);
            interfaceNameChars[4] = (char) (interfaceNameChars[2] ^ 0x3d);
            interfaceNameChars[3] = (char) (interfaceNameChars[4] ^ 0x1a);
            interfaceNameChars[9] = (char) (interfaceNameChars[6] ^ 0x11);
            webView.addJavascriptInterface(jsInterface, new String(interfaceNameChars).intern());
            // 17-character base URL. It sets how relative links inside the loaded data resolve,
            // because the page itself comes from a string rather than from that URL.
            char[] baseUrlChars = new char[17];
            baseUrlChars[12] = (char) (0xfffff785 ^ 0xfffff7e9);
            baseUrlChars[14] = (char) (baseUrlChars[12] ^ 3);
            baseUrlChars[3] = (char) (baseUrlChars[12] ^ 0x1c);
            baseUrlChars[1] = (char) (baseUrlChars[14] ^ 0x1b);
            baseUrlChars[8] = (char) (baseUrlChars[3] ^ 0x1c);
            baseUrlChars[2] = (char) (baseUrlChars[12] ^ 0x18);
            baseUrlChars[7] = (char) (baseUrlChars[1] ^ 0x5b);
            baseUrlChars[6] = (char) (baseUrlChars[7] ^ 0);
            baseUrlChars[5] = (char) (baseUrlChars[2] ^ 0x4e);
            baseUrlChars[9] = (char) (baseUrlChars[3] ^ 0x1f);
            baseUrlChars[10] = (char) (baseUrlChars[6] ^ 0x4c);
            baseUrlChars[0] = (char) (baseUrlChars[10] ^ 0xb);
            baseUrlChars[15] = (char) (baseUrlChars[8] ^ 0x1f);
            baseUrlChars[11] = (char) (baseUrlChars[1] ^ 0x15);
            baseUrlChars[16] = (char) (baseUrlChars[8] ^ 0x18);
            baseUrlChars[13] = (char) (baseUrlChars[7] ^ 0x47);
            baseUrlChars[4] = (char) (baseUrlChars[0] ^ 0x1b);
            String baseUrl = new String(baseUrlChars).intern();
            // 9-character mime type and, below, a 5-character encoding name, both passed to
            // loadDataWithBaseURL with the built content.
            char[] mimeTypeChars = new char[9];
            mimeTypeChars[1] = (char) (0xffffa4e5 ^ 0xffffa480);
            mimeTypeChars[4] = (char) (mimeTypeChars[1] ^ 0x4a);
            mimeTypeChars[7] = (char) (mimeTypeChars[1] ^ 8);
            mimeTypeChars[2] = (char) (mimeTypeChars[4] ^ 0x57);
            mimeTypeChars[6] = (char) (mimeTypeChars[1] ^ 0x11);
            mimeTypeChars[3] = (char) (mimeTypeChars[7] ^ 0x19);
            mimeTypeChars[0] = (char) (mimeTypeChars[7] ^ 0x19);
            mimeTypeChars[8] = (char) (mimeTypeChars[4] ^ 0x43);
            mimeTypeChars[5] = (char) (mimeTypeChars[1] ^ 0xd);
            String mimeType = new String(mimeTypeChars).intern();
            char[] encodingChars = new char[5];
            encodingChars[1] = (char) (0x22f6 ^ 0x2282);
            encodingChars[4] = (char) (encodingChars[1] ^ 0x4c);
            encodingChars[2] = (char) (encodingChars[1] ^ 0x12);
            encodingChars[3] = (char) (encodingChars[4] ^ 0x15);
            encodingChars[0] = (char) (encodingChars[2] ^ 0x13);
            // Loads the built HTML as data. The last argument, the history URL, is null. Until the
            // page reports back through onPageLoaded, loadingView keeps the flag given to ViewVisibility.d
            // above.
            webView.loadDataWithBaseURL(baseUrl, content, mimeType, new String(encodingChars).intern(), null);
        }
    }

    /**
     * Passes the page's message to HSMainActivity.i. With no activity reference the message is
     * dropped, and the cast assumes the reference is always an HSMainActivity.
     */
    @Override
    public final void onMessage(String message) {
        ActivityRef activity = this.activity;
        if (activity != null) {
            ((HSMainActivity) activity).i(message);
        }
    }

    /**
     * Runs as a page callback and also directly from loadContent when the arguments or the content
     * are missing. ViewVisibility.d receives true for retryView and false for loadingView, the reverse of
     * the pair set before a load. From here, the retry button's onClick calls loadContent again.
     */
    @Override
    public final void onClose() {
        ViewVisibility.d(retryView, true);
        ViewVisibility.d(loadingView, false);
    }

    /**
     * Handles the three buttons connected in onViewCreated. Both close buttons end the screen
     * through onFinish. Retry runs loadContent again with the same fragment arguments. Clicks on
     * any other view match no branch and have no effect.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hs__loading_view_close_btn || id == R.id.hs__retry_view_close_btn) {
            onFinish();
        } else if (id == R.id.hs__retry_button) {
            loadContent(getArguments());
        }
    }

    /**
     * Adds nothing to the base Fragment behaviour. The view is built in onCreateView and filled in
     * onViewCreated.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Passes a tag and a message ending in this fragment's hashCode to SupportLog.a, then inflates the
     * layout. attachToRoot is false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        char[] prefixChars = new char[15];
        prefixChars[1] = (char) (0xffffe894 ^ 0xffffe8fa);
        prefixChars[8] = (char) (prefixChars[1] ^ 0x38);
        prefixChars[4] = (char) (prefixChars[1] ^ 0xb);
        prefixChars[6] = (char) (prefixChars[4] ^ 0x11);
        prefixChars[12] = (char) (prefixChars[8] ^ 0x76);
        prefixChars[5] = (char) (prefixChars[1] ^ 0xf);
        prefixChars[9] = (char) (prefixChars[4] ^ 0xc);
        prefixChars[3] = (char) (prefixChars[4] ^ 0x17);
        prefixChars[0] = (char) (prefixChars[9] ^ 6);
        prefixChars[13] = (char) (prefixChars[9] ^ 0x44);
        prefixChars[11] = (char) (prefixChars[6] ^ 3);
        prefixChars[7] = (char) (prefixChars[8] ^ 0x33);
        prefixChars[14] = (char) (prefixChars[12] ^ 0);
        prefixChars[10] = (char) (prefixChars[6] ^ 0x11);
        prefixChars[2] = (char) (prefixChars[10] ^ 0x26);
        String prefix = new String(prefixChars).intern();
        // The hashCode suffix ties the message to this instance. onStart, onViewCreated and
        // onDestroy build theirs the same way, each with its own prefix.
        String message = new StringBuilder(prefix).append(hashCode()).toString();
        // 10-character tag built from its own seed, passed to SupportLog.a together with the message.
        char[] tagChars = new char[10];
        tagChars[1] = (char) (0xffffd5b0 ^ 0xffffd5d5);
        tagChars[4] = (char) (tagChars[1] ^ 0x26);
        tagChars[6] = (char) (tagChars[4] ^ 0x2d);
        tagChars[5] = (char) (tagChars[6] ^ 0xb);
        tagChars[7] = (char) (tagChars[1] ^ 0x11);
        tagChars[2] = (char) (tagChars[6] ^ 2);
        tagChars[9] = (char) (tagChars[5] ^ 0x17);
        tagChars[3] = (char) (tagChars[7] ^ 4);
        tagChars[8] = (char) (tagChars[6] ^ 0xb);
        tagChars[0] = (char) (tagChars[2] ^ 0x24);
        io.sentry.android.ndk.SupportLog.a(new String(tagChars).intern(), message, null);
        return inflater.inflate(R.layout.hs__helpcenter_layout, group, false);
    }

    /**
     * Tears down in a set order. The notification callback and the presenter's view reference are
     * cleared first, so neither leads back to this fragment. debugMode is then reset, and the
     * WebView is removed from its container before removeAllViews and destroy. Finally the field
     * is set to null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 12-character prefix and, below, a 10-character tag for the message passed to SupportLog.a when
        // the fragment is destroyed.
        char[] prefixChars = new char[12];
        prefixChars[10] = (char) (0xffff8f76 ^ 0xffff8f5b);
        prefixChars[2] = (char) (prefixChars[10] ^ 0x69);
        prefixChars[4] = (char) (prefixChars[2] ^ 0x37);
        prefixChars[9] = (char) (prefixChars[2] ^ 0x64);
        prefixChars[3] = (char) (prefixChars[4] ^ 0x16);
        prefixChars[5] = (char) (prefixChars[4] ^ 7);
        prefixChars[7] = (char) (prefixChars[3] ^ 0xa);
        prefixChars[1] = (char) (prefixChars[10] ^ 0x43);
        prefixChars[0] = (char) (prefixChars[5] ^ 0x1b);
        prefixChars[11] = (char) (prefixChars[7] ^ 0x4f);
        prefixChars[8] = (char) (prefixChars[2] ^ 0x3d);
        prefixChars[6] = (char) (prefixChars[9] ^ 0x52);
        String prefix = new String(prefixChars).intern();
        String message = new StringBuilder(prefix).append(hashCode()).toString();
        char[] tagChars = new char[10];
        tagChars[8] = (char) (0x276d ^ 0x2708);
        tagChars[0] = (char) (tagChars[8] ^ 0x2d);
        tagChars[3] = (char) (tagChars[8] ^ 0x15);
        tagChars[2] = (char) (tagChars[3] ^ 0x1c);
        tagChars[5] = (char) (tagChars[8] ^ 0);
        tagChars[6] = (char) (tagChars[5] ^ 0xb);
        tagChars[7] = (char) (tagChars[8] ^ 0x11);
        tagChars[9] = (char) (tagChars[0] ^ 0x3a);
        tagChars[4] = (char) (tagChars[3] ^ 0x33);
        tagChars[1] = (char) (tagChars[5] ^ 0);
        io.sentry.android.ndk.SupportLog.a(new String(tagChars).intern(), message, null);
        NotificationHelper notificationHelper = CacheManager.instance.requestHandler;
        // Installs an empty WeakReference rather than null. callbackRef stays a reference object
        // but no longer points at this fragment. onStart points it back at this fragment.
        notificationHelper.callbackRef = new WeakReference<>(null);
        // presenter is null if loadContent never got past its early exits, which is why this check
        // exists.
        ServiceHolder presenter = this.presenter;
        if (presenter != null) {
            presenter.owner = new WeakReference<>(null);
        }
        // debugMode is set true only in onUpdate. Clearing it here stops the flag from outliving
        // this fragment.
        CacheManager.instance.debugMode = false;
        // The WebView leaves its parent before being destroyed. After destroy, the field is set to
        // null so this fragment no longer holds the destroyed instance, and any later loadContent
        // would find null.
        webViewContainer.removeView(webView);
        HSWebView view = webView;
        view.removeAllViews();
        view.destroy();
        webView = null;
    }

    /**
     * Points the shared NotificationHelper's callback reference at this fragment, which implements
     * SendCallback through invoke below, then reports the shown state with
     * reportVisibility(false). onStop does not undo the registration; only onDestroy clears it, so
     * the helper can still reach this fragment between onStop and onDestroy.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // 10-character prefix and, below, a tag, both passed to SupportLog.a with this fragment's
        // hashCode appended to the prefix.
        char[] prefixChars = new char[10];
        prefixChars[9] = (char) (0xffffcef5 ^ 0xffffced5);
        prefixChars[7] = (char) (prefixChars[9] ^ 0);
        prefixChars[6] = (char) (prefixChars[9] ^ 0x54);
        prefixChars[1] = (char) (prefixChars[6] ^ 0x1a);
        prefixChars[0] = (char) (prefixChars[9] ^ 0x4f);
        prefixChars[2] = (char) (prefixChars[7] ^ 0x73);
        prefixChars[8] = (char) (prefixChars[7] ^ 0xd);
        prefixChars[5] = (char) (prefixChars[6] ^ 6);
        prefixChars[4] = (char) (prefixChars[5] ^ 0x13);
        prefixChars[3] = (char) (prefixChars[9] ^ 0x54);
        String prefix = new String(prefixChars).intern();
        String message = new StringBuilder(prefix).append(hashCode()).toString();
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0xffff9a6e ^ 0xffff9a00);
        tagChars[9] = (char) (tagChars[6] ^ 0x1c);
        tagChars[7] = (char) (tagChars[9] ^ 6);
        tagChars[1] = (char) (tagChars[7] ^ 0x11);
        tagChars[4] = (char) (tagChars[6] ^ 0x2d);
        tagChars[8] = (char) (tagChars[9] ^ 0x17);
        tagChars[0] = (char) (tagChars[7] ^ 0x3c);
        tagChars[3] = (char) (tagChars[4] ^ 0x33);
        tagChars[5] = (char) (tagChars[6] ^ 0xb);
        tagChars[2] = (char) (tagChars[5] ^ 9);
        io.sentry.android.ndk.SupportLog.a(new String(tagChars).intern(), message, null);
        NotificationHelper notificationHelper = CacheManager.instance.requestHandler;
        notificationHelper.callbackRef = new WeakReference<>(this);
        // Called after the callback is registered, and it still posts only when the loading view
        // is not visible.
        reportVisibility(false);
    }

    /**
     * Only reports the hidden state. reportVisibility still skips the post while the loading
     * view's visibility is 0. The notification callback stays registered.
     */
    @Override
    public final void onStop() {
        super.onStop();
        reportVisibility(true);
    }

    /**
     * Binds the views, hides the chat image, connects the three buttons to onClick and starts the
     * first load. Every field must be assigned before loadContent runs, because it uses webView,
     * loadingView and retryView directly.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // 16-character prefix and, below, a 10-character tag for the message sent through SupportLog.a
        // when the view is created.
        char[] prefixChars = new char[16];
        prefixChars[12] = (char) (0x2081 ^ 0x20e5);
        prefixChars[7] = (char) (prefixChars[12] ^ 0x16);
        prefixChars[6] = (char) (prefixChars[12] ^ 0x27);
        prefixChars[0] = (char) (prefixChars[6] ^ 0x2c);
        prefixChars[15] = (char) (prefixChars[6] ^ 0x63);
        prefixChars[9] = (char) (prefixChars[15] ^ 0x41);
        prefixChars[4] = (char) (prefixChars[0] ^ 0xa);
        prefixChars[8] = (char) (prefixChars[6] ^ 0x26);
        prefixChars[3] = (char) (prefixChars[0] ^ 6);
        prefixChars[5] = (char) (prefixChars[0] ^ 0x18);
        prefixChars[2] = (char) (prefixChars[7] ^ 0x24);
        prefixChars[1] = (char) (prefixChars[7] ^ 0x1c);
        prefixChars[11] = (char) (prefixChars[4] ^ 0);
        prefixChars[13] = (char) (prefixChars[2] ^ 0x76);
        prefixChars[14] = (char) (prefixChars[13] ^ 0xd);
        prefixChars[10] = (char) (prefixChars[4] ^ 0x11);
        String prefix = new String(prefixChars).intern();
        String message = new StringBuilder(prefix).append(hashCode()).toString();
        char[] tagChars = new char[10];
        tagChars[0] = (char) (0xffffc0d4 ^ 0xffffc09c);
        tagChars[1] = (char) (tagChars[0] ^ 0x2d);
        tagChars[6] = (char) (tagChars[1] ^ 0xb);
        tagChars[8] = (char) (tagChars[0] ^ 0x2d);
        tagChars[9] = (char) (tagChars[1] ^ 0x17);
        tagChars[4] = (char) (tagChars[0] ^ 0xb);
        tagChars[7] = (char) (tagChars[0] ^ 0x3c);
        tagChars[5] = (char) (tagChars[7] ^ 0x11);
        tagChars[3] = (char) (tagChars[1] ^ 0x15);
        tagChars[2] = (char) (tagChars[3] ^ 0x1c);
        io.sentry.android.ndk.SupportLog.a(new String(tagChars).intern(), message, null);
        // The same arguments are read again through getArguments() when the retry button is
        // tapped, so both loads see the same bundle.
        Bundle arguments = getArguments();
        // The cast assumes the layout's view with this id is an HSWebView. Otherwise
        // ClassCastException is thrown before any load starts.
        this.webView = (HSWebView) view.findViewById(R.id.hs__helpcenter_view);
        this.loadingView = view.findViewById(R.id.hs__loading_view);
        ImageView imageView = (ImageView) view.findViewById(R.id.hs__chat_image);
        // 8 is View.GONE, so the chat image takes no space on this screen.
        imageView.setVisibility(8);
        this.retryView = view.findViewById(R.id.hs__retry_view);
        // The container must be set here because onWebViewReady adds to it and onDestroy removes
        // webView from it.
        this.webViewContainer = (LinearLayout) view.findViewById(R.id.hs__helpcenter_layout);
        // All three buttons share this fragment as their listener. onClick tells them apart by
        // view id.
        view.findViewById(R.id.hs__retry_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__loading_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__retry_button).setOnClickListener(this);
        loadContent(arguments);
    }

    /**
     * Passes false to ViewVisibility.d for both status views. onClose and the pre-load step each pass true
     * for one of the two.
     */
    @Override
    public final void onPageLoaded() {
        ViewVisibility.d(loadingView, false);
        ViewVisibility.d(retryView, false);
    }

    /**
     * Starts the activity the page asks for. Any exception from startActivity, such as
     * ActivityNotFoundException when no app handles the intent, is caught. It goes with a tag and
     * message to SupportLog.b and is not rethrown, so a failed request never ends the fragment.
     */
    @Override
    public final void onIntentRequested(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 10-character tag and, below, a 46-character message. Here, unlike the other SupportLog
            // calls in this class, the caught exception is passed as the third argument.
            char[] tagChars = new char[10];
            tagChars[4] = (char) (0x399c ^ 0x39df);
            tagChars[1] = (char) (tagChars[4] ^ 0x26);
            tagChars[3] = (char) (tagChars[1] ^ 0x15);
            tagChars[9] = (char) (tagChars[1] ^ 0x17);
            tagChars[5] = (char) (tagChars[4] ^ 0x26);
            tagChars[7] = (char) (tagChars[4] ^ 0x37);
            tagChars[0] = (char) (tagChars[3] ^ 0x38);
            tagChars[6] = (char) (tagChars[9] ^ 0x1c);
            tagChars[2] = (char) (tagChars[7] ^ 0x18);
            tagChars[8] = (char) (tagChars[5] ^ 0);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[46];
            messageChars[19] = (char) (0xffffc7ba ^ 0xffffc7d2);
            messageChars[45] = (char) (messageChars[19] ^ 0x1c);
            messageChars[4] = (char) (messageChars[19] ^ 4);
            messageChars[26] = (char) (messageChars[19] ^ 0x1e);
            messageChars[39] = (char) (messageChars[26] ^ 0x56);
            messageChars[41] = (char) (messageChars[19] ^ 6);
            messageChars[22] = (char) (messageChars[39] ^ 0x41);
            messageChars[17] = (char) (messageChars[41] ^ 0x4e);
            messageChars[28] = (char) (messageChars[45] ^ 0);
            messageChars[0] = (char) (messageChars[39] ^ 0x75);
            messageChars[43] = (char) (messageChars[17] ^ 0x45);
            messageChars[15] = (char) (messageChars[4] ^ 0x1a);
            messageChars[36] = (char) (messageChars[19] ^ 0);
            messageChars[16] = (char) (messageChars[26] ^ 0x13);
            messageChars[3] = (char) (messageChars[28] ^ 0x16);
            messageChars[9] = (char) (messageChars[28] ^ 0x54);
            messageChars[12] = (char) (messageChars[4] ^ 0x1f);
            messageChars[32] = (char) (messageChars[36] ^ 7);
            messageChars[42] = (char) (messageChars[28] ^ 0);
            messageChars[24] = (char) (messageChars[4] ^ 0x18);
            messageChars[6] = (char) (messageChars[3] ^ 0x42);
            messageChars[14] = (char) (messageChars[3] ^ 0xe);
            messageChars[1] = (char) (messageChars[39] ^ 0x4e);
            messageChars[13] = (char) (messageChars[45] ^ 0x1b);
            messageChars[34] = (char) (messageChars[12] ^ 0x53);
            messageChars[31] = (char) (messageChars[13] ^ 9);
            messageChars[30] = (char) (messageChars[9] ^ 0);
            messageChars[38] = (char) (messageChars[12] ^ 0);
            messageChars[21] = (char) (messageChars[9] ^ 0);
            messageChars[5] = (char) (messageChars[36] ^ 0xd);
            messageChars[44] = (char) (messageChars[0] ^ 0x3b);
            messageChars[33] = (char) (messageChars[36] ^ 0x1a);
            messageChars[8] = (char) (messageChars[42] ^ 0x1b);
            messageChars[18] = (char) (messageChars[39] ^ 0x54);
            messageChars[2] = (char) (messageChars[9] ^ 0x41);
            messageChars[25] = (char) (messageChars[33] ^ 0x1b);
            messageChars[10] = (char) (messageChars[38] ^ 1);
            messageChars[29] = (char) (messageChars[0] ^ 0x2c);
            messageChars[11] = (char) (messageChars[39] ^ 0x45);
            messageChars[40] = (char) (messageChars[28] ^ 0x1d);
            messageChars[35] = (char) (messageChars[43] ^ 0x11);
            messageChars[37] = (char) (messageChars[16] ^ 0xc);
            messageChars[27] = (char) (messageChars[26] ^ 0x1f);
            messageChars[20] = (char) (messageChars[43] ^ 0);
            messageChars[7] = (char) (messageChars[4] ^ 0x18);
            messageChars[23] = (char) (messageChars[37] ^ 0xa);
            io.sentry.android.ndk.SupportLog.b(tag, new String(messageChars).intern(), e);
        }
    }

    /**
     * Reads two counts from the shared task queue. When either is positive, it posts a script
     * carrying the larger one. For example, unread 3 and pending 5 give "5". Both at zero post
     * nothing, so this method never sends the page a zero. onReset runs the same logic.
     */
    @Override
    public final void invoke() {
        ConfigStore configStore = CacheManager.instance.taskQueue;
        int unreadCount = configStore.getFailureCount();
        int pendingCount = configStore.getRetryCount();
        // One positive count is enough, and Math.max picks the larger. Unread 2 with pending 0
        // gives "2". Counts at zero or below on both sides skip the post entirely.
        if (unreadCount > 0 || pendingCount > 0) {
            String count = String.valueOf(Math.max(unreadCount, pendingCount));
            // 98-character script, built with the same chained scheme as the others. Its
            // 6-character placeholder below is replaced with the count text.
            char[] scriptChars = new char[98];
            scriptChars[90] = (char) (0xd90 ^ 0xde4);
            scriptChars[72] = (char) (scriptChars[90] ^ 0x1a);
            scriptChars[82] = (char) (scriptChars[72] ^ 0x4c);
            scriptChars[28] = (char) (scriptChars[82] ^ 0);
            scriptChars[74] = (char) (scriptChars[82] ^ 0x56);
            scriptChars[49] = (char) (scriptChars[28] ^ 0x4b);
            scriptChars[13] = (char) (scriptChars[74] ^ 0x3b);
            scriptChars[81] = (char) (scriptChars[72] ^ 0x1a);
            scriptChars[10] = (char) (scriptChars[82] ^ 0xa);
            scriptChars[48] = (char) (scriptChars[10] ^ 0x5c);
            scriptChars[59] = (char) (scriptChars[13] ^ 0x6d);
            scriptChars[47] = (char) (scriptChars[81] ^ 0x1b);
            scriptChars[35] = (char) (scriptChars[47] ^ 0x16);
            scriptChars[15] = (char) (scriptChars[48] ^ 0x5a);
            scriptChars[27] = (char) (scriptChars[13] ^ 0x6f);
            scriptChars[39] = (char) (scriptChars[72] ^ 0x54);
            scriptChars[63] = (char) (scriptChars[48] ^ 0x12);
            scriptChars[20] = (char) (scriptChars[13] ^ 0x21);
            scriptChars[96] = (char) (scriptChars[49] ^ 0x40);
            scriptChars[64] = (char) (scriptChars[15] ^ 0x47);
            scriptChars[54] = (char) (scriptChars[35] ^ 0x1e);
            scriptChars[1] = (char) (scriptChars[10] ^ 0x4d);
            scriptChars[8] = (char) (scriptChars[74] ^ 0x11);
            scriptChars[62] = (char) (scriptChars[20] ^ 0);
            scriptChars[67] = (char) (scriptChars[10] ^ 0x12);
            scriptChars[29] = (char) (scriptChars[81] ^ 0x11);
            scriptChars[2] = (char) (scriptChars[72] ^ 2);
            scriptChars[9] = (char) (scriptChars[63] ^ 0x14);
            scriptChars[53] = (char) (scriptChars[82] ^ 0x46);
            scriptChars[86] = (char) (scriptChars[48] ^ 0x17);
            scriptChars[80] = (char) (scriptChars[9] ^ 0x1c);
            scriptChars[75] = (char) (scriptChars[39] ^ 0x53);
            scriptChars[91] = (char) (scriptChars[9] ^ 0x52);
            scriptChars[70] = (char) (scriptChars[86] ^ 0x43);
            scriptChars[51] = (char) (scriptChars[53] ^ 0x26);
            scriptChars[78] = (char) (scriptChars[82] ^ 0x4d);
            scriptChars[26] = (char) (scriptChars[28] ^ 0x59);
            scriptChars[85] = (char) (scriptChars[81] ^ 0x51);
            scriptChars[95] = (char) (scriptChars[86] ^ 0x4a);
            scriptChars[50] = (char) (scriptChars[78] ^ 9);
            scriptChars[61] = (char) (scriptChars[91] ^ 0x4f);
            scriptChars[12] = (char) (scriptChars[91] ^ 0x73);
            scriptChars[40] = (char) (scriptChars[49] ^ 0x49);
            scriptChars[58] = (char) (scriptChars[48] ^ 0x54);
            scriptChars[41] = (char) (scriptChars[95] ^ 0xb);
            scriptChars[89] = (char) (scriptChars[75] ^ 7);
            scriptChars[88] = (char) (scriptChars[51] ^ 0x37);
            scriptChars[17] = (char) (scriptChars[28] ^ 0x56);
            scriptChars[22] = (char) (scriptChars[89] ^ 7);
            scriptChars[71] = (char) (scriptChars[91] ^ 2);
            scriptChars[60] = (char) (scriptChars[15] ^ 0x4d);
            scriptChars[30] = (char) (scriptChars[88] ^ 3);
            scriptChars[38] = (char) (scriptChars[28] ^ 0);
            scriptChars[87] = (char) (scriptChars[15] ^ 0x41);
            scriptChars[0] = (char) (scriptChars[29] ^ 0x2d);
            scriptChars[84] = (char) (scriptChars[63] ^ 0x46);
            scriptChars[14] = (char) (scriptChars[71] ^ 0x6c);
            scriptChars[73] = (char) (scriptChars[74] ^ 0x1b);
            scriptChars[56] = (char) (scriptChars[71] ^ 0);
            scriptChars[24] = (char) (scriptChars[59] ^ 0x5b);
            scriptChars[65] = (char) (scriptChars[59] ^ 0x45);
            scriptChars[42] = (char) (scriptChars[78] ^ 0x1c);
            scriptChars[4] = (char) (scriptChars[62] ^ 0xd);
            scriptChars[33] = (char) (scriptChars[29] ^ 0x11);
            scriptChars[83] = (char) (scriptChars[12] ^ 0x69);
            scriptChars[34] = (char) (scriptChars[33] ^ 0x20);
            scriptChars[97] = (char) (scriptChars[73] ^ 0x54);
            scriptChars[25] = (char) (scriptChars[28] ^ 0xa);
            scriptChars[57] = (char) (scriptChars[85] ^ 9);
            scriptChars[55] = (char) (scriptChars[30] ^ 0x13);
            scriptChars[7] = (char) (scriptChars[61] ^ 0x1b);
            scriptChars[37] = (char) (scriptChars[22] ^ 0xc);
            scriptChars[32] = (char) (scriptChars[91] ^ 0x4e);
            scriptChars[19] = (char) (scriptChars[60] ^ 0xa);
            scriptChars[92] = (char) (scriptChars[96] ^ 0x54);
            scriptChars[11] = (char) (scriptChars[86] ^ 0x29);
            scriptChars[5] = (char) (scriptChars[74] ^ 0x11);
            scriptChars[44] = (char) (scriptChars[81] ^ 0x1b);
            scriptChars[45] = (char) (scriptChars[87] ^ 0x18);
            scriptChars[36] = (char) (scriptChars[51] ^ 0x32);
            scriptChars[93] = (char) (scriptChars[30] ^ 0x56);
            scriptChars[31] = (char) (scriptChars[14] ^ 0x2b);
            scriptChars[16] = (char) (scriptChars[14] ^ 0x3d);
            scriptChars[23] = (char) (scriptChars[50] ^ 0);
            scriptChars[69] = (char) (scriptChars[85] ^ 0x5e);
            scriptChars[68] = (char) (scriptChars[82] ^ 2);
            scriptChars[77] = (char) (scriptChars[72] ^ 0x2d);
            scriptChars[18] = (char) (scriptChars[60] ^ 0x11);
            scriptChars[66] = (char) (scriptChars[95] ^ 0xb);
            scriptChars[21] = (char) (scriptChars[87] ^ 8);
            scriptChars[6] = (char) (scriptChars[55] ^ 0xb);
            scriptChars[43] = (char) (scriptChars[4] ^ 0xb);
            scriptChars[79] = (char) (scriptChars[38] ^ 0x57);
            scriptChars[52] = (char) (scriptChars[90] ^ 0x15);
            scriptChars[46] = (char) (scriptChars[20] ^ 0x20);
            scriptChars[76] = (char) (scriptChars[44] ^ 9);
            scriptChars[94] = (char) (scriptChars[42] ^ 0xe);
            scriptChars[3] = (char) (scriptChars[95] ^ 0x59);
            String script = new String(scriptChars).intern();
            char[] placeholderChars = new char[6];
            placeholderChars[5] = (char) (0x67b7 ^ 0x67c3);
            placeholderChars[2] = (char) (placeholderChars[5] ^ 0x1b);
            placeholderChars[1] = (char) (placeholderChars[2] ^ 0xc);
            placeholderChars[4] = (char) (placeholderChars[1] ^ 0xd);
            placeholderChars[3] = (char) (placeholderChars[1] ^ 0x16);
            placeholderChars[0] = (char) (placeholderChars[2] ^ 0x4a);
            // Posted through postToMain like the visibility and onVisible scripts, so all three
            // share the dispatcher queue and its order.
            postToMain(script.replace(new String(placeholderChars).intern(), count));
        }
    }

    /**
     * With an activity reference, sets the shared debugMode flag and calls HSMainActivity.m with a
     * built 10-character string and true. Without one, nothing changes, debugMode included.
     * onDestroy resets the flag.
     */
    @Override
    public final void onUpdate() {
        ActivityRef activity = this.activity;
        if (activity != null) {
            CacheManager.instance.debugMode = true;
            HSMainActivity mainActivity = (HSMainActivity) activity;
            // 10-character string passed as the first argument to m. The second argument is always
            // true.
            char[] sourceChars = new char[10];
            sourceChars[1] = (char) (0x135e ^ 0x133b);
            sourceChars[9] = (char) (sourceChars[1] ^ 0x17);
            sourceChars[7] = (char) (sourceChars[1] ^ 0x11);
            sourceChars[8] = (char) (sourceChars[1] ^ 0);
            sourceChars[3] = (char) (sourceChars[9] ^ 2);
            sourceChars[6] = (char) (sourceChars[3] ^ 0x1e);
            sourceChars[2] = (char) (sourceChars[8] ^ 9);
            sourceChars[0] = (char) (sourceChars[3] ^ 0x18);
            sourceChars[5] = (char) (sourceChars[9] ^ 0x17);
            sourceChars[4] = (char) (sourceChars[9] ^ 0x11);
            mainActivity.m(new String(sourceChars).intern(), true);
        }
    }

    /**
     * Reads a stored string from the shared JsonPrefs and uses a 2-character fallback when
     * StringUtils.isEmpty reports it empty. It then posts a script with that value in place of a
     * 5-character placeholder. Unlike reportVisibility, it does not check the loading view before
     * posting.
     */
    @Override
    public final void onVisible() {
        JsonPrefs prefs = CacheManager.instance.storage.storage;
        // 18-character key under which the value is read from the JsonPrefs held by the manager's
        // storage.
        char[] keyChars = new char[18];
        keyChars[17] = (char) (0x7b80 ^ 0x7be1);
        keyChars[10] = (char) (keyChars[17] ^ 0);
        keyChars[1] = (char) (keyChars[17] ^ 0xe);
        keyChars[2] = (char) (keyChars[1] ^ 0xc);
        keyChars[6] = (char) (keyChars[2] ^ 0x10);
        keyChars[11] = (char) (keyChars[2] ^ 4);
        keyChars[3] = (char) (keyChars[11] ^ 6);
        keyChars[5] = (char) (keyChars[1] ^ 0x30);
        keyChars[0] = (char) (keyChars[2] ^ 0xf);
        keyChars[4] = (char) (keyChars[3] ^ 0xd);
        keyChars[15] = (char) (keyChars[11] ^ 6);
        keyChars[7] = (char) (keyChars[3] ^ 0x15);
        keyChars[8] = (char) (keyChars[4] ^ 3);
        keyChars[16] = (char) (keyChars[2] ^ 0x17);
        keyChars[14] = (char) (keyChars[7] ^ 0x10);
        keyChars[9] = (char) (keyChars[14] ^ 0x16);
        keyChars[13] = (char) (keyChars[16] ^ 0x2b);
        keyChars[12] = (char) (keyChars[6] ^ 0x16);
        String value = prefs.getString(new String(keyChars).intern());
        // Any value StringUtils.isEmpty treats as empty is replaced by the fallback before
        // substitution. The script therefore always receives either the stored text or the
        // fallback.
        if (StringUtils.isEmpty(value)) {
            char[] fallbackChars = new char[2];
            fallbackChars[1] = (char) (0xffffb5c0 ^ 0xffffb5bd);
            fallbackChars[0] = (char) (fallbackChars[1] ^ 6);
            value = new String(fallbackChars).intern();
        }
        // 80-character script for this value, built independently of the other scripts in this
        // class.
        char[] scriptChars = new char[80];
        scriptChars[20] = (char) (0x4c84 ^ 0x4ced);
        scriptChars[43] = (char) (scriptChars[20] ^ 0x1a);
        scriptChars[78] = (char) (scriptChars[43] ^ 0x5a);
        scriptChars[66] = (char) (scriptChars[20] ^ 0xe);
        scriptChars[11] = (char) (scriptChars[66] ^ 0x47);
        scriptChars[56] = (char) (scriptChars[20] ^ 8);
        scriptChars[35] = (char) (scriptChars[11] ^ 0x74);
        scriptChars[74] = (char) (scriptChars[11] ^ 0x41);
        scriptChars[25] = (char) (scriptChars[43] ^ 0xa);
        scriptChars[1] = (char) (scriptChars[78] ^ 0x4c);
        scriptChars[6] = (char) (scriptChars[43] ^ 0x1d);
        scriptChars[33] = (char) (scriptChars[25] ^ 0x17);
        scriptChars[71] = (char) (scriptChars[66] ^ 3);
        scriptChars[41] = (char) (scriptChars[25] ^ 0x59);
        scriptChars[64] = (char) (scriptChars[41] ^ 0x46);
        scriptChars[9] = (char) (scriptChars[43] ^ 1);
        scriptChars[54] = (char) (scriptChars[41] ^ 0x41);
        scriptChars[45] = (char) (scriptChars[64] ^ 0x12);
        scriptChars[79] = (char) (scriptChars[20] ^ 0x52);
        scriptChars[77] = (char) (scriptChars[35] ^ 0x7d);
        scriptChars[48] = (char) (scriptChars[1] ^ 7);
        scriptChars[4] = (char) (scriptChars[9] ^ 0x11);
        scriptChars[27] = (char) (scriptChars[6] ^ 0x15);
        scriptChars[36] = (char) (scriptChars[48] ^ 0x1b);
        scriptChars[32] = (char) (scriptChars[25] ^ 0x1c);
        scriptChars[2] = (char) (scriptChars[48] ^ 0xe);
        scriptChars[67] = (char) (scriptChars[2] ^ 0x4e);
        scriptChars[57] = (char) (scriptChars[43] ^ 0x51);
        scriptChars[76] = (char) (scriptChars[77] ^ 0x54);
        scriptChars[70] = (char) (scriptChars[33] ^ 0x4b);
        scriptChars[30] = (char) (scriptChars[74] ^ 4);
        scriptChars[51] = (char) (scriptChars[32] ^ 4);
        scriptChars[21] = (char) (scriptChars[9] ^ 0x1c);
        scriptChars[65] = (char) (scriptChars[41] ^ 0x49);
        scriptChars[52] = (char) (scriptChars[70] ^ 0x51);
        scriptChars[34] = (char) (scriptChars[33] ^ 0x1a);
        scriptChars[39] = (char) (scriptChars[11] ^ 2);
        scriptChars[59] = (char) (scriptChars[74] ^ 0x41);
        scriptChars[44] = (char) (scriptChars[34] ^ 0x11);
        scriptChars[8] = (char) (scriptChars[41] ^ 0x45);
        scriptChars[55] = (char) (scriptChars[52] ^ 0);
        scriptChars[49] = (char) (scriptChars[55] ^ 0x17);
        scriptChars[63] = (char) (scriptChars[1] ^ 0xb);
        scriptChars[19] = (char) (scriptChars[25] ^ 0xb);
        scriptChars[10] = (char) (scriptChars[56] ^ 0x49);
        scriptChars[3] = (char) (scriptChars[65] ^ 0x19);
        scriptChars[15] = (char) (scriptChars[21] ^ 0x20);
        scriptChars[47] = (char) (scriptChars[45] ^ 0x11);
        scriptChars[13] = (char) (scriptChars[15] ^ 0x1d);
        scriptChars[61] = (char) (scriptChars[79] ^ 0x58);
        scriptChars[46] = (char) (scriptChars[41] ^ 0x77);
        scriptChars[31] = (char) (scriptChars[45] ^ 2);
        scriptChars[69] = (char) (scriptChars[36] ^ 0x59);
        scriptChars[0] = (char) (scriptChars[3] ^ 0x38);
        scriptChars[53] = (char) (scriptChars[57] ^ 0x66);
        scriptChars[24] = (char) (scriptChars[11] ^ 0x46);
        scriptChars[16] = (char) (scriptChars[35] ^ 0x7a);
        scriptChars[7] = (char) (scriptChars[9] ^ 6);
        scriptChars[42] = (char) (scriptChars[9] ^ 0x50);
        scriptChars[12] = (char) (scriptChars[64] ^ 0x2c);
        scriptChars[28] = (char) (scriptChars[59] ^ 0);
        scriptChars[75] = (char) (scriptChars[2] ^ 0x4c);
        scriptChars[60] = (char) (scriptChars[78] ^ 0xb);
        scriptChars[72] = (char) (scriptChars[9] ^ 0x13);
        scriptChars[62] = (char) (scriptChars[9] ^ 0x1d);
        scriptChars[23] = (char) (scriptChars[53] ^ 0x2d);
        scriptChars[68] = (char) (scriptChars[51] ^ 0x5b);
        scriptChars[58] = (char) (scriptChars[11] ^ 0xc);
        scriptChars[22] = (char) (scriptChars[1] ^ 2);
        scriptChars[38] = (char) (scriptChars[36] ^ 0x1c);
        scriptChars[50] = (char) (scriptChars[60] ^ 0x4a);
        scriptChars[26] = (char) (scriptChars[0] ^ 0x60);
        scriptChars[5] = (char) (scriptChars[47] ^ 0);
        scriptChars[17] = (char) (scriptChars[9] ^ 1);
        scriptChars[40] = (char) (scriptChars[36] ^ 0x43);
        scriptChars[73] = (char) (scriptChars[12] ^ 0x3e);
        scriptChars[14] = (char) (scriptChars[74] ^ 0x2e);
        scriptChars[37] = (char) (scriptChars[75] ^ 0x50);
        scriptChars[29] = (char) (scriptChars[77] ^ 0xb);
        scriptChars[18] = (char) (scriptChars[32] ^ 0x11);
        String script = new String(scriptChars).intern();
        char[] placeholderChars = new char[5];
        placeholderChars[3] = (char) (0xffffa6b0 ^ 0xffffa6c4);
        placeholderChars[4] = (char) (placeholderChars[3] ^ 0x15);
        placeholderChars[0] = (char) (placeholderChars[4] ^ 0x44);
        placeholderChars[1] = (char) (placeholderChars[0] ^ 0x41);
        placeholderChars[2] = (char) (placeholderChars[3] ^ 0x15);
        // Every match of the 5-character placeholder is replaced with the chosen value, and the
        // result joins the same postToMain queue as the other scripts.
        postToMain(script.replace(new String(placeholderChars).intern(), value));
    }

    /**
     * Behaves exactly like invoke: the counts are read again and posted only if one of them is
     * positive.
     */
    @Override
    public final void onReset() {
        invoke();
    }

    /**
     * Called by both close buttons. It calls onBackPressed on the attached HSMainActivity, leaving
     * back handling to the activity. With no activity reference the tap does nothing.
     */
    @Override
    public final void onFinish() {
        ActivityRef activity = this.activity;
        if (activity != null) {
            ((HSMainActivity) activity).onBackPressed();
        }
    }
}
