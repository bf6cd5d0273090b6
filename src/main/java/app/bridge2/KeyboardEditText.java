/*
 * Text field used by the keyboard dialog that relays its state to the game. An editor action
 * listener and a KeyboardTextWatcher are attached at construction. Selection changes are converted
 * to code point offsets and posted through GameApp.runOnView. Regaining window focus reopens the
 * keyboard when it is marked shown.
 */
package app.bridge2;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class KeyboardEditText extends EditText {
    /**
     * Read by KeyboardTextWatcher; while true, text changes are not forwarded to the game.
     */
    public boolean suppressCallbacks = false;

    public static final VirtualKeyboardOkRunnable defaultHandler = new VirtualKeyboardOkRunnable();

    @SuppressWarnings("deprecation")
    public KeyboardEditText(Context context) {
        super(context);

        setOnEditorActionListener(new EditorDoneListener());
        addTextChangedListener(new KeyboardTextWatcher(this));
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        GameApp game = GameApp.getInstance();

        Editable text = getText();
        String tmp = text.subSequence(0, selStart).toString();
        int startPos = 0;
        // Counts code points rather than UTF-16 units, so a surrogate pair counts once; e.g.
        // selStart 3 over "a😀" gives startPos 2.
        for (int i = 0; i < tmp.length(); i += Character.charCount(tmp.codePointAt(i))) {
            ++startPos;
        }

        int endPos = 0;
        // A collapsed caret reuses startPos instead of scanning the text again.
        if (selEnd == selStart) {
            endPos = startPos;
        } else {
            tmp = text.subSequence(0, selEnd).toString();
            for (int i = 0; i < tmp.length(); i += Character.charCount(tmp.codePointAt(i))) {
                ++endPos;
            }
        }

        SelectionChangedTask runnable = new SelectionChangedTask(startPos, endPos);
        game.runOnView(runnable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            boolean showKeyboard = VirtualKeyboardHandler.keyboardShown;

            // The keyboard is reopened only if this field holds focus and the handler's
            // keyboardShown flag is set.
            if (hasFocus() && showKeyboard) {
                VirtualKeyboardHandler.showKeyboard();
            }

            GameApp game = GameApp.getInstance();
            // When getInstance returns null, the focus handling and the UI flag update are both
            // skipped.
            if (game != null) {
                game.handleFocusGained();
                VirtualKeyboardHandler.updateUIFlags();
            }
        }
    }
}
