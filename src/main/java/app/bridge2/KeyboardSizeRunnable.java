/*
 * Runnable whose work is picked by mode. Mode 0 recomputes the on-screen keyboard size for a
 * GameApp and reports changes, and any other mode calls SupercellId.INSTANCE.accountAlreadyBound.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class KeyboardSizeRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public KeyboardSizeRunnable(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GameApp game = (GameApp) this.target;
                // tryLock skips this pass instead of waiting when another pass holds the lock.
                if (game.keyboardLock.tryLock()) {
                    float previous = game.keyboardSize;
                    game.keyboardSize = VirtualKeyboardHandler.getKeyboardSize(game.rootView.getHeight());
                    // The change callback fires only when the new size differs from the stored
                    // one; staying at the same value sends nothing.
                    if (game.keyboardSize != previous)
                        VirtualKeyboardHandler.keyboardSizeChanged(game.rootView.getWidth(), game.keyboardSize);
                    game.keyboardLock.unlock();
                    return;
                }
                return;
            default:
                SupercellId.INSTANCE.accountAlreadyBound();
                return;
        }
    }
}
