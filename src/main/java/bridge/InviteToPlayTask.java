package bridge;

import android.app.Activity;

import com.sellerex.id.SupercellId;

/**
 * Opens the account SDK's invite-to-play window with the engine's invite and venue token (titan
 * SupercellId.openInviteToPlay).
 */
public final class InviteToPlayTask implements Runnable {
    public final Activity activity;
    public final String invite;
    public final String venueToken;

    public InviteToPlayTask(Activity activity, String invite, String venueToken) {
        this.activity = activity;
        this.invite = invite;
        this.venueToken = venueToken;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.presentInviteToPlay(activity, invite, venueToken);
    }
}
