/*
 * A Runnable that asks the shared SupercellId instance to request profile info each time it runs.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class ProfileInfoRequester implements Runnable {
    @Override
    public void run() {
        SupercellId.INSTANCE.requestProfileInfo();
    }
}
