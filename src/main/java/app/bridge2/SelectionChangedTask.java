/*
 * Carries a selection's start and end offsets, which KeyboardEditText computes in code points, to
 * VirtualKeyboardHandler.inputSelectionChanged when run.
 */
package app.bridge2;

import com.sellerex.titan.VirtualKeyboardHandler;

public final class SelectionChangedTask implements Runnable {
    public final int start;
    public final int end;

    public SelectionChangedTask(int start_, int end_) {
        start = start_;
        end = end_;
    }

    @Override
    public void run() {
        VirtualKeyboardHandler.inputSelectionChanged(start, end);
    }
}
