/*
 * Stands for the engine's side of the integrity request (lib.DensityBucket's natives): reports the
 * token or the error it is handed (see Engine).
 */
package engine;

import lib.DensityBucket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DensityBucket.class)
public class ShadowDensityBucket {
    @Implementation
    protected static void integrityTokenReceived(String token) {
        Engine.record("DensityBucket.integrityTokenReceived", token);
    }

    @Implementation
    protected static void integrityTokenFailed(int code, String description) {
        Engine.record("DensityBucket.integrityTokenFailed", code, description);
    }
}
