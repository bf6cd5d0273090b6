/*
 * Runnable that only calls SupercellId.INSTANCE.getSessionToken when run.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class SessionTokenRequester implements Runnable {
    @Override
    public final void run() {
        SupercellId.INSTANCE.getSessionToken();
    }
}
