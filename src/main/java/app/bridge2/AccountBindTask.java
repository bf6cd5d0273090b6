/*
 * Passes the stored account token to the shared SupercellId INSTANCE's accountBound call when the
 * task is run.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class AccountBindTask implements Runnable {

    public final String accountToken;

    public AccountBindTask(String str) {
        this.accountToken = str;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.accountBound(this.accountToken);
    }
}
