/*
 * Runnable that passes a stored token to SupercellId.INSTANCE.invalidateSessionToken when run.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class SessionTokenInvalidator implements Runnable {
    public final String token;

    public SessionTokenInvalidator(String token) {
        this.token = token;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.invalidateSessionToken(this.token);
    }
}
