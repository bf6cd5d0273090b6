/*
 * Stands for the engine's string table (app.nativebridge.StringLookup's natives): each index
 * answers with a stable placeholder built from the index, never a text (see Engine).
 */
package engine;

import app.nativebridge.StringLookup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(StringLookup.class)
public class ShadowStringLookup {
    @Implementation
    protected static void init(Class<?> owner, int index) {
        Engine.record("StringLookup.init", owner, index);
        Engine.fillFields(owner, index);
    }

    @Implementation
    protected static String get(int index) {
        Engine.record("StringLookup.get", index);
        return Engine.string(index);
    }
}
