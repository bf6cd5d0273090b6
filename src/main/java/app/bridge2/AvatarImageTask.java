/*
 * Asks the shared INSTANCE for image data for the stored avatar string, putting off the request
 * until the task runs.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class AvatarImageTask implements Runnable {

    public final String avatarString;

    public AvatarImageTask(String str) {
        this.avatarString = str;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.requestImageDataForAvatarString(this.avatarString);
    }
}
