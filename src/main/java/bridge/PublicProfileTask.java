package bridge;

import android.app.Activity;

import com.sellerex.id.SupercellId;

/**
 * Opens the account SDK's public profile of a player, by encrypted id or else by game tag (titan
 * SupercellId.openPublicProfile).
 */
public final class PublicProfileTask implements Runnable {
    public final Activity activity;
    public final String encryptedSupercellId;
    public final String tag;

    public PublicProfileTask(Activity activity, String encryptedSupercellId, String tag) {
        this.activity = activity;
        this.encryptedSupercellId = encryptedSupercellId;
        this.tag = tag;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.presentPublicProfile(activity, encryptedSupercellId, tag);
    }
}
