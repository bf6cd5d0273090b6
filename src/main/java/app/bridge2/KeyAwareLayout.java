/*
 * RelativeLayout that sees key events before the input method. On a Back release it asks for the
 * virtual keyboard to be hidden and clears the shown flag, then passes the event on unchanged.
 */
package app.bridge2;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class KeyAwareLayout extends RelativeLayout {
    public KeyAwareLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        // Back key released: hide the virtual keyboard before the IME consumes the event
        if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            if (VirtualKeyboardHandler.dialog != null) {
                // Hiding is posted only when a dialog exists, but the flag below is cleared either
                // way.
                GameApp.getInstance().runOnUiThread(new HideKeyboardTask(true, false));
            }
            VirtualKeyboardHandler.keyboardShown = false;
        }
        return super.dispatchKeyEventPreIme(keyEvent);
    }
}
