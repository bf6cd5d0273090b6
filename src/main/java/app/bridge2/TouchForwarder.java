/*
 * Touch listener that re-dispatches every touch event to the GameApp singleton's view and returns
 * false, so the touched view does not treat it as consumed.
 */
package app.bridge2;

import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.GameApp;

public final class TouchForwarder implements View.OnTouchListener {
    public TouchForwarder() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        GameApp app = GameApp.getInstance();
        app.getView().dispatchTouchEvent(event);
        return false;
    }
}
