/*
 * Stands for the engine's side of com.sellerex.titan.QuagoManager: its native, reported with its
 * arguments (see Engine).
 */
package engine;

import com.sellerex.titan.QuagoManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QuagoManager.class)
public class ShadowQuagoManager {
    @Implementation
    protected static void sendJsonSegments(String name, byte[] segments) {
        Engine.record("QuagoManager.sendJsonSegments", name, segments == null ? null : segments.length + " bytes");
    }
}
