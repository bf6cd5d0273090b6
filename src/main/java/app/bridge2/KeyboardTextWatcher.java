/*
 * Sends the full edited text to the game through GameApp.runOnView after each change, skipping
 * no-op edits and edits made while the owning field's suppressCallbacks flag is set.
 */
package app.bridge2;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellerex.titan.GameApp;

public final class KeyboardTextWatcher implements TextWatcher {
    public final KeyboardEditText editText;
    public String lastText = "";

    public KeyboardTextWatcher(KeyboardEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot taken before the edit, so afterTextChanged can skip replacements that leave the
        // text the same, e.g. typing 'x' over a selected 'x'.
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newText = s.toString();
        if (newText.equals(lastText)) return;

        if (!editText.suppressCallbacks) {
            VirtualKeyboardTextRunnable runnable = new VirtualKeyboardTextRunnable(newText);
            GameApp.getInstance().runOnView(runnable);
        }
    }
}
