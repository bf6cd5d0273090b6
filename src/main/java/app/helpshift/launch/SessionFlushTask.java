/*
 * Runs a follow-up step for a CacheManager with a map of launch extras. When the manager's
 * cacheEnabled flag is false, it first stores its task queue's retry count plus one under a fixed
 * key. In both cases it then reads a fixed key from the extras and passes that value, with true,
 * to the manager's request handler showIfEnabled.
 */
package app.helpshift.launch;

import app.cache.CacheManager;
import app.config2.ConfigStore;
import app.ndk.bridge.NotificationHelper;

import java.util.Map;

public final class SessionFlushTask implements Runnable {
    public final CacheManager session;
    public final Map extras;

    public SessionFlushTask(CacheManager session, Map launchExtras) {
        this.session = session;
        this.extras = launchExtras;
    }

    @Override
    public final void run() {
        CacheManager current = this.session;
        if (!current.cacheEnabled) {
            ConfigStore queue = current.taskQueue;
            // Reads the current count and adds one, so a stored 2 becomes 3; the new value is
            // written back with putValue(value, key).
            Integer retryCount = queue.getRetryCount() + 1;
            char[] chars = new char[17];
            chars[1] = (char) (0xfffff248 ^ 0xfffff23d);
            chars[4] = (char) (chars[1] ^ 0x2a);
            chars[9] = (char) (chars[1] ^ 0x14);
            chars[0] = (char) (chars[4] ^ 0x2f);
            chars[11] = (char) (chars[4] ^ 0);
            chars[13] = (char) (chars[4] ^ 0x30);
            chars[12] = (char) (chars[13] ^ 0xc);
            chars[16] = (char) (chars[12] ^ 0x17);
            chars[15] = (char) (chars[0] ^ 0x1e);
            chars[2] = (char) (chars[12] ^ 0x10);
            chars[10] = (char) (chars[9] ^ 5);
            chars[14] = (char) (chars[9] ^ 0x14);
            chars[6] = (char) (chars[15] ^ 0);
            chars[3] = (char) (chars[15] ^ 6);
            chars[8] = (char) (chars[0] ^ 0x15);
            chars[7] = (char) (chars[8] ^ 0x17);
            chars[5] = (char) (chars[7] ^ 7);
            String key = (new String(chars)).intern();
            queue.putValue(retryCount, key);
        }

        NotificationHelper handler = current.requestHandler;
        Map launchExtras = this.extras;
        char[] keyChars = new char[5];
        keyChars[2] = (char) (0xffffacdd ^ 0xffffacb8);
        keyChars[3] = (char) (keyChars[2] ^ 0x17);
        keyChars[0] = (char) (keyChars[3] ^ 0x13);
        keyChars[4] = (char) (keyChars[2] ^ 0x11);
        keyChars[1] = (char) (keyChars[4] ^ 0x18);
        // The extras value is cast to String, so a non-String value throws ClassCastException,
        // while a missing key passes null to showIfEnabled.
        handler.showIfEnabled((String) launchExtras.get(new String(keyChars).intern()), true);
    }
}
