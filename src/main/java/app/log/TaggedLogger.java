/*
 * Logs debug lines under a fixed Android tag and prefixes each message with a bracketed list built
 * from the constructor's extra parts. The constructor finds, once, the lowest level that
 * Log.isLoggable allows for the tag. logDebug and log build their text through formatMessage,
 * which runs String.format only when arguments are given. format returns that text without logging
 * it.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.m_2;

import java.util.Locale;

public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int logLevel;

    /**
     * Builds the prefix from '[', the parts joined by a separator, and a closing suffix. When no
     * parts are given there is no prefix.
     */
    public TaggedLogger(@NonNull String tag, @NonNull String... parts) {
        // The scan starts at Log.VERBOSE (2) and can rise through Log.ASSERT (7).
        int i = 2;
        int length = parts.length;
        String prefix;
        if (length == 0) {
            prefix = "".intern();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int index = 0; index < length; index++) {
                String part = parts[index];
                // A separator is added only once the builder holds more than '['. An empty leading
                // part therefore adds no separator before the next part.
                if (builder.length() > 1) {
                    char[] separator = {(char) (0x34b3 ^ 0x349f)};
                    builder.append(new String(separator).intern());
                }
                builder.append(part);
            }
            char[] suffix = new char[2];
            suffix[1] = (char) (0x445b ^ 0x447b);
            suffix[0] = (char) (suffix[1] ^ 0x7d);
            prefix = builder.append(new String(suffix).intern()).toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        new m_2(this.tag, null);
        // Lowest level at which the tag is loggable, or 8 if none is.
        while (i <= 7 && !Log.isLoggable(this.tag, i)) {
            i = i + 1;
        }
        this.logLevel = i;
    }

    public final void logDebug(@NonNull String message, @NonNull Object... args) {
        // 3 is Log.DEBUG. If only higher levels are loggable, or none (8), nothing is formatted or
        // logged.
        if (this.logLevel <= 3) {
            Log.d(this.tag, formatMessage(message, args));
        }
    }

    @NonNull
    public final String formatMessage(@NonNull String message, @NonNull Object... args) {
        // String.format runs only when there are arguments, so a message with a literal % and no
        // arguments is logged unchanged. Locale.US keeps number formatting the same whatever the
        // device locale.
        if (args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return this.prefix.concat(message);
    }

    /** formatMessage under the name the sign-in code formats its lines with. */
    @NonNull
    public final String format(@NonNull String message, @NonNull Object... args) {
        return formatMessage(message, args);
    }

    /** A debug line without arguments. */
    public final void log(@NonNull String message) {
        // With no arguments, formatMessage skips String.format and only adds the prefix.
        logDebug(message);
    }
}
