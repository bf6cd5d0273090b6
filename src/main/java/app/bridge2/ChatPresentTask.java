/*
 * Hands a stored chat message and the game app to the id SDK singleton when run.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class ChatPresentTask implements Runnable {
    public final String message;
    public final GameApp app;

    public ChatPresentTask(String message, GameApp app) {
        this.message = message;
        this.app = app;
    }

    @Override
    public final void run() {
        // The app goes first and the message second; both are read from the fields at run time.
        SupercellId.INSTANCE.presentChat(app, message);
    }
}
