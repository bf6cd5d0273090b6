/*
 * Forwards touches made on a keyboard dialog to the game's main view.
 */
package app.bridge2;

import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.KeyboardDialog;

public final class KeyboardTouchListener implements View.OnTouchListener {
    public final KeyboardDialog dialog;

    public KeyboardTouchListener(KeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Rewrites the event in place to raw screen coordinates, so the caller's MotionEvent is
        // changed before the game view sees it.
        motionEvent.setLocation(motionEvent.getRawX(), motionEvent.getRawY());
        // The result of the game view's dispatch is returned unchanged as the handled flag.
        return dialog.game.getView().dispatchTouchEvent(motionEvent);
    }
}
