/*
 * Asks the id SDK singleton to close all of its open windows when run.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class CloseWindowsTask implements Runnable {
    @Override
    public final void run() {
        SupercellId.INSTANCE.closeAllWindows();
    }
}
