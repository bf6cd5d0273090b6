package app.bridge2;

import com.sellerex.id.SupercellId;

/**
 * Reports a player's profile name to the account SDK's social API, with the engine's two strings in
 * the order it gives them (titan SupercellId.reportProfileName → SupercellId.reportProfileName).
 */
public final class ProfileNameTask implements Runnable {
    public final String reason;
    public final String encryptedSupercellId;

    public ProfileNameTask(String reason, String encryptedSupercellId) {
        this.reason = reason;
        this.encryptedSupercellId = encryptedSupercellId;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.reportProfileName(reason, encryptedSupercellId);
    }
}
