package com.google.android.gms.common.internal;

/**
 * Play services' GmsLogger under the name the code logs through: a tells whether a level is
 * logged, b writes a formatted error line; the field b is the prefix of its messages.
 */
public final class m_2 {
    public final String b;
    private final GmsLogger logger;
    private final String tag;

    public m_2(String tag, String messagePrefix) {
        logger = new GmsLogger(tag, messagePrefix);
        this.tag = tag;
        b = messagePrefix;
    }

    public boolean a(int level) {
        return logger.canLog(level);
    }

    public void b(String format, Object... args) {
        logger.efmt(tag, format, args);
    }
}
