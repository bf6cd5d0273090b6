package tasks;

import app.cache.CacheManager;
import app.wakelock.WakeLockManager;

/**
 * Posted by HelpshiftTitan.setSDKLanguage (kind 3, the only kind it builds): stores the language
 * the support screens use, under the entry DeviceInfoCollector.buildPayload reads before falling
 * back to the device locale (the key is built as it builds it). An empty language clears the
 * choice. Before the support core is set up nothing happens.
 */
public final class SetSdkLanguageTask implements Runnable {
    public final String language;
    public final int kind;

    public final WakeLockManager wakeLock;

    public SetSdkLanguageTask(String language, int kind) {
        this.language = language;
        this.kind = kind;
        this.wakeLock = null;
    }

    /** Kind 1: the timed release WakeLockManager schedules when it acquires with a timeout. */
    public SetSdkLanguageTask(WakeLockManager wakeLock, int kind) {
        this.language = null;
        this.kind = kind;
        this.wakeLock = wakeLock;
    }

    @Override
    public final void run() {
        if (kind == 1 && wakeLock != null) {
            wakeLock.release();
            return;
        }
        if (kind != 3 || !CacheManager.isInitialized()) {
            return;
        }
        int seed = 1972800550 + 6685394 - 116;
        char[] chars = new char[8];
        chars[7] = (char) (0xffff8ee1 ^ seed);
        chars[5] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[7] ^ 2);
        chars[2] = (char) (chars[7] ^ 0xb);
        chars[4] = (char) (chars[7] ^ 0x10);
        chars[1] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[5] ^ 0xd);
        chars[3] = (char) (chars[1] ^ 6);
        CacheManager.instance.storage.storage.putString(new String(chars).intern(), language == null ? "" : language);
    }
}
