package app.bridge2;

import com.sellerex.id.SupercellId;

/**
 * Reports a player's profile image to the account SDK's social API, with the engine's two strings
 * in the order it gives them (titan SupercellId.reportProfileImage → SupercellId.reportProfileImage).
 */
public final class ProfileImageTask implements Runnable {
    public final String reason;
    public final String encryptedSupercellId;

    public ProfileImageTask(String reason, String encryptedSupercellId) {
        this.reason = reason;
        this.encryptedSupercellId = encryptedSupercellId;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.reportProfileImage(reason, encryptedSupercellId);
    }
}
