/*
 * Tears down the shared text entry dialog: it hides the soft keyboard for the dialog's text field,
 * clears focus, optionally reports the dismissal, reapplies the game's system UI flags and
 * dismisses the dialog. It reads and then clears VirtualKeyboardHandler.dialog, so a later
 * ShowKeyboardTask finds no dialog and builds a new one.
 */
package app.bridge2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class HideKeyboardTask implements Runnable {
    public final boolean userInitiated;
    public final boolean keepFocus;

    public HideKeyboardTask(boolean userInitiated_, boolean keepFocus_) {
        userInitiated = userInitiated_;
        keepFocus = keepFocus_;
    }

    @Override
    public void run() {
        KeyboardDialog dialog = VirtualKeyboardHandler.dialog;
        if (dialog != null) {

            GameApp game = dialog.game;

            // builds an obfuscated string at runtime
            char[] cs = new char[12];
            cs[9] = (char) (0x1065 ^ 0x100d);
            cs[2] = (char) (cs[9] ^ 0x18);
            cs[8] = (char) (cs[2] ^ 4);
            cs[10] = (char) (cs[2] ^ 0x1f);
            cs[6] = (char) (cs[8] ^ 0x19);
            cs[0] = (char) (cs[6] ^ 4);
            cs[4] = (char) (cs[8] ^ 0);
            cs[5] = (char) (cs[2] ^ 0x2f);
            cs[1] = (char) (cs[9] ^ 6);
            cs[7] = (char) (cs[0] ^ 0xc);
            cs[3] = (char) (cs[4] ^ 1);
            cs[11] = (char) (cs[3] ^ 0x11);
            // The characters assembled above name the system service requested from the game; the
            // result is cast to InputMethodManager and may be null.
            InputMethodManager manager = (InputMethodManager) game.getSystemService(new String(cs).intern());

            if (manager != null) {
                View v = dialog.textField;
                if (v != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();

                    // Only a user-initiated hide that does not keep focus is reported; e.g. (true,
                    // false) calls inputKeyboardDismissed, while (true, true) and (false, any)
                    // stay silent.
                    if (userInitiated && !keepFocus) {
                        VirtualKeyboardHandler.inputKeyboardDismissed();
                    }

                    game.setSystemUiVisibility();
                    // UI flags are applied immediately and again after 2000 ms.
                    game.setSystemUiVisibilityDelayed(2000L);
                    dialog.dismiss();
                }
            }

            // The slot is cleared whenever a dialog existed, even when a null manager or text
            // field skipped the dismiss above.
            VirtualKeyboardHandler.dialog = null;
        }
    }
}
