package lib;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.googleplay.integrityapi.GooglePlayIntegrityApi$Callback;

/**
 * Hands the result of a Play Integrity request to the engine, on the game's view: the token, or the
 * error code and its description.
 */
public final class DensityBucket implements GooglePlayIntegrityApi$Callback {
    private final GameApp game;

    public DensityBucket(GameApp game) {
        this.game = game;
    }

    public static native void integrityTokenReceived(String token);

    public static native void integrityTokenFailed(int code, String description);

    @Override
    public void success(final String token) {
        game.runOnView(new Runnable() {
            @Override
            public void run() {
                integrityTokenReceived(token);
            }
        });
    }

    @Override
    public void error(final int code, final String description) {
        game.runOnView(new Runnable() {
            @Override
            public void run() {
                integrityTokenFailed(code, description);
            }
        });
    }
}
