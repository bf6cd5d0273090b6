/*
 * Resolves a font path for the keyboard dialog, obtains the matching typeface and hands it to the
 * UI thread. The path is first resolved through VirtualKeyboardHandler.getFontPath. A non-blank
 * result is looked up in the shared SharedStore.entries map, loaded from the game activity's
 * assets on a miss, and cached under that resolved path. A non-null typeface goes to a
 * TypefaceTask posted with the activity's runOnUiThread. A blank path or a null typeface only
 * produces a debug log line.
 */
package app.bridge2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

public final class FontLoadTask implements Runnable {

    /**
     * Dialog whose game activity supplies both the asset manager and the UI thread the typeface is
     * delivered on.
     */
    public final KeyboardDialog dialog;
    /**
     * Unresolved path as given by the caller; run resolves it first, and the resolved form, not
     * this one, is the cache key.
     */
    public final String fontPath;

    public FontLoadTask(KeyboardDialog dialog, String str) {
        this.dialog = dialog;
        this.fontPath = str;
    }

    @Override
    public final void run() {
        String inputFontPath = VirtualKeyboardHandler.getFontPath(this.fontPath);
        // Builds the log tag used by both failure branches: the first character comes from a
        // constant XOR, and each later one by XOR with a character already set, so no assignment
        // can move above the line that sets its source.
        char[] tagChars = new char[14];
        tagChars[5] = (char) (0xffffd591 ^ 0xffffd5f0);
        tagChars[11] = (char) (tagChars[5] ^ 13);
        tagChars[12] = (char) (tagChars[11] ^ 3);
        tagChars[9] = (char) (tagChars[5] ^ 8);
        tagChars[13] = (char) (tagChars[11] ^ 11);
        tagChars[4] = (char) (tagChars[9] ^ 6);
        tagChars[8] = (char) (tagChars[4] ^ 43);
        tagChars[6] = (char) (tagChars[12] ^ 29);
        tagChars[3] = (char) (tagChars[8] ^ 38);
        tagChars[2] = (char) (tagChars[12] ^ 22);
        tagChars[0] = (char) (tagChars[8] ^ 15);
        tagChars[7] = (char) (tagChars[3] ^ 6);
        tagChars[1] = (char) (tagChars[9] ^ 12);
        tagChars[10] = (char) (tagChars[5] ^ 0);
        
        String tag = new String(tagChars).intern();
        // A null path and one made only of whitespace, such as "  ", both take the else branch,
        // because trim leaves length 0.
        if (inputFontPath != null && inputFontPath.trim().length() > 0) {
            Typeface typeface;
            Context context = this.dialog.game;
            // Static map shared by every FontLoadTask, so a font loaded for one dialog is reused
            // by later tasks with the same resolved path.
            HashMap<String, Typeface> hashMap = SharedStore.entries;
            
            // Typefaces are cached by path so each asset is loaded only once
            if (hashMap.containsKey(inputFontPath)) {
                typeface = hashMap.get(inputFontPath);
            } else {
                // On a miss the asset is read through the dialog's activity, and the result is
                // stored even if it is null, so a later run with the same path takes the
                // containsKey branch and gets that same value back.
                AssetManager assets = context.getAssets();
                typeface = Typeface.createFromAsset(assets, inputFontPath);
                hashMap.put(inputFontPath, typeface);
            }

            // A null typeface, whether it came from the cache or from a fresh load, is logged
            // instead of being applied.
            if (typeface != null) {
                // TypefaceTask gets both this task, through which it can reach the dialog, and the
                // typeface, and is run on the activity's UI thread.
                TypefaceTask task = new TypefaceTask(this, typeface);
                this.dialog.game.runOnUiThread(task);
            } else {
                // Builds the message for the null-typeface case in the same chained way as the
                // tag; it is logged at debug level only, with no exception and no retry.
                char[] messageChars = new char[24];
                messageChars[7] = (char) (0xffff8aef ^ 0xffff8a9b);
                messageChars[15] = (char) (messageChars[7] ^ 18);
                messageChars[11] = (char) (messageChars[7] ^ 27);
                messageChars[0] = (char) (messageChars[7] ^ 50);
                messageChars[13] = (char) (messageChars[0] ^ 34);
                messageChars[8] = (char) (messageChars[7] ^ 27);
                messageChars[14] = (char) (messageChars[7] ^ 84);
                messageChars[5] = (char) (messageChars[0] ^ 34);
                messageChars[16] = (char) (messageChars[8] ^ 0);
                messageChars[22] = (char) (messageChars[14] ^ 79);
                messageChars[3] = (char) (messageChars[13] ^ 8);
                messageChars[20] = (char) (messageChars[11] ^ 9);
                messageChars[12] = (char) (messageChars[5] ^ 5);
                messageChars[10] = (char) (messageChars[8] ^ 3);
                messageChars[23] = (char) (messageChars[20] ^ 11);
                messageChars[6] = (char) (messageChars[14] ^ 0);
                messageChars[21] = (char) (messageChars[22] ^ 29);
                messageChars[1] = (char) (messageChars[23] ^ 12);
                messageChars[2] = (char) (messageChars[7] ^ 29);
                messageChars[19] = (char) (messageChars[7] ^ 84);
                messageChars[4] = (char) (messageChars[12] ^ 4);
                messageChars[18] = (char) (messageChars[21] ^ 6);
                messageChars[9] = (char) (messageChars[22] ^ 79);
                messageChars[17] = (char) (messageChars[9] ^ 78);
                String message = new String(messageChars).intern();
                SentryLogcatAdapter.d(tag, message);
            }
        } else {
            // Message for the null or blank path case, built the same way; the dialog receives no
            // typeface on this path.
            char[] messageChars = new char[28];
            messageChars[9] = (char) (0xffffad64 ^ 0xffffad44);
            messageChars[5] = (char) (messageChars[9] ^ 68);
            messageChars[22] = (char) (messageChars[5] ^ 22);
            messageChars[8] = (char) (messageChars[5] ^ 11);
            messageChars[18] = (char) (messageChars[22] ^ 26);
            messageChars[12] = (char) (messageChars[5] ^ 10);
            messageChars[24] = (char) (messageChars[8] ^ 9);
            messageChars[26] = (char) (messageChars[24] ^ 8);
            messageChars[2] = (char) (messageChars[26] ^ 7);
            messageChars[27] = (char) (messageChars[26] ^ 26);
            messageChars[4] = (char) (messageChars[12] ^ 11);
            messageChars[11] = (char) (messageChars[22] ^ 27);
            messageChars[19] = (char) (messageChars[26] ^ 78);
            messageChars[3] = (char) (messageChars[2] ^ 5);
            messageChars[6] = (char) (messageChars[4] ^ 69);
            messageChars[23] = (char) (messageChars[18] ^ 72);
            messageChars[1] = (char) (messageChars[19] ^ 65);
            messageChars[10] = (char) (messageChars[11] ^ 15);
            messageChars[7] = (char) (messageChars[23] ^ 84);
            messageChars[0] = (char) (messageChars[6] ^ 102);
            messageChars[25] = (char) (messageChars[22] ^ 29);
            messageChars[21] = (char) (messageChars[2] ^ 6);
            messageChars[13] = (char) (messageChars[25] ^ 11);
            messageChars[17] = (char) (messageChars[19] ^ 84);
            messageChars[14] = (char) (messageChars[27] ^ 84);
            messageChars[16] = (char) (messageChars[13] ^ 5);
            messageChars[15] = (char) (messageChars[22] ^ 2);
            messageChars[20] = (char) (messageChars[13] ^ 2);
            String message = new String(messageChars).intern();
            SentryLogcatAdapter.d(tag, message);
        }
    }
}
