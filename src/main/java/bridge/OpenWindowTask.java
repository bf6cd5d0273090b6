package bridge;

import android.app.Activity;

import com.sellerex.id.SupercellId;

/**
 * Opens the account SDK's window over the game (titan SupercellId.openWindow): the forced view the
 * engine names, else its deep link, else the first screen (SupercellId.present).
 */
public final class OpenWindowTask implements Runnable {
    public final Activity activity;
    public final String view;
    public final String deepLink;

    public OpenWindowTask(Activity activity, String view, String deepLink) {
        this.activity = activity;
        this.view = view;
        this.deepLink = deepLink;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.present(activity, view, deepLink);
    }
}
