/*
 * A Runnable that carries one string and, when run, passes it to
 * VirtualKeyboardHandler.inputTextChanged.
 */
package app.bridge2;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class VirtualKeyboardTextRunnable implements Runnable {
    public final String text;

    public VirtualKeyboardTextRunnable(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        VirtualKeyboardHandler.inputTextChanged(this.text);
    }
}
