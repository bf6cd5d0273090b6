/*
 * A Runnable that calls the static VirtualKeyboardHandler.inputOkPressed each time it runs.
 */
package app.bridge2;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class VirtualKeyboardOkRunnable implements Runnable {
    @Override
    public void run() {
        VirtualKeyboardHandler.inputOkPressed();
    }
}
