/*
 * Relays each DisplayManager callback (display added, removed or changed) straight to the matching
 * static GameApp method, passing the display id through as received.
 */
package app.bridge2;

import android.hardware.display.DisplayManager;

import com.sellerex.titan.GameApp;

public final class DisplayEventForwarder implements DisplayManager.DisplayListener {
    public DisplayEventForwarder() {
    }

    @Override
    public final void onDisplayAdded(int i) {
        GameApp.nOnDisplayAdded(i);
    }

    @Override
    public final void onDisplayRemoved(int i) {
        GameApp.nOnDisplayRemoved(i);
    }

    @Override
    public final void onDisplayChanged(int i) {
        GameApp.nOnDisplayChanged(i);
    }
}
