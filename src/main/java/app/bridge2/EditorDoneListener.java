/*
 * On the done editor action, hands KeyboardEditText.defaultHandler to the app instance's
 * runOnView.
 */
package app.bridge2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sellerex.titan.GameApp;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; both paths return false, so the action is never
        // reported as consumed.
        if (actionId == 6) {
            GameApp.getInstance().runOnView(KeyboardEditText.defaultHandler);
            return false;
        }
        return false;
    }
}
