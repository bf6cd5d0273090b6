/*
 * Watches window insets on a view. Whenever the insets carry display cutout data, it hands that
 * cutout to the game app as a DispatchTask queued through runOnView.
 */
package app.bridge2;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.config2.DispatchTask;

import com.sellerex.titan.GameApp;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final GameApp app;

    public DisplayCutoutListener(GameApp app) {
        this.app = app;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DisplayCutout cutouts = windowInsets.getDisplayCutout();
        // Insets without a cutout schedule nothing, so the app only hears about states that report
        // one.
        if (cutouts != null) {
            app.runOnView(new DispatchTask(1, this, cutouts));
        }
        // The same insets object is returned unchanged, so this listener consumes none of them.
        return windowInsets;
    }
}
