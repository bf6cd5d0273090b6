/*
 * A Runnable that plays one stored haptic feedback constant on the GameApp's current view when
 * run.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;

public final class HapticFeedbackRunnable implements Runnable {
    public final int feedbackConstant;

    public HapticFeedbackRunnable(int feedbackConstant) {
        this.feedbackConstant = feedbackConstant;
    }

    @Override
    public final void run() {
        int i = this.feedbackConstant;
        final GameApp instance = GameApp.getInstance();
        // Flag 2 is HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING.
        instance.getView().performHapticFeedback(i, 2);
    }
}
