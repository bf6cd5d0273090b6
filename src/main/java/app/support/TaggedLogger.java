/*
 * Formats log messages behind a tag that carries the process uid and pid. Each level method first
 * asks Log.isLoggable, using its own eight-char tag, before doing any formatting. The static
 * format method fills in the arguments with a fixed locale. When the format string and arguments
 * do not match, it reports the error through SentryLogcatAdapter.e and falls back to listing the arguments after
 * the raw format text.
 */
package app.support;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Logger that prefixes messages with a tag built from the process uid and pid. Messages are only
 * formatted when {@link Log#isLoggable} allows the level.
 */
public final class TaggedLogger {
  /**
   * Set once in the constructor: prefix, uid, middle part, pid, suffix, then the caller's tag.
   */
  public final String tag;

  public TaggedLogger(String tag) {
    int myUid = android.os.Process.myUid();
    int myPid = android.os.Process.myPid();
    char[] chars = new char[6];
    chars[0] = (char) (0x4d2b ^ 0x4d7e);
    chars[2] = (char) (chars[0] ^ 0x11);
    chars[3] = (char) (chars[2] ^ 0x7e);
    chars[1] = (char) (chars[3] ^ 0x73);
    chars[4] = (char) (chars[1] ^ 0x69);
    chars[5] = (char) (chars[3] ^ 0x61);
    char[] chars1 = new char[9];
    chars1[6] = (char) (0xfffff5bc ^ 0xfffff586);
    chars1[2] = (char) (chars1[6] ^ 0x1a);
    chars1[5] = (char) (chars1[2] ^ 0x64);
    chars1[8] = (char) (chars1[6] ^ 0x61);
    chars1[0] = (char) (chars1[2] ^ 0x7d);
    chars1[7] = (char) (chars1[5] ^ 0x64);
    chars1[1] = (char) (chars1[5] ^ 0x64);
    chars1[3] = (char) (chars1[1] ^ 0x70);
    chars1[4] = (char) (chars1[8] ^ 0x12);
    char[] chars2 = new char[2];
    chars2[0] = (char) (0x711f ^ 0x7142);
    chars2[1] = (char) (chars2[0] ^ 0x7d);
    // String.concat throws NullPointerException for a null argument, so the constructor requires a
    // non-null tag.
    this.tag =
        new StringBuilder(new String(chars).intern()).append(myUid)
            .append(new String(chars1).intern()).append(myPid)
            .append(new String(chars2).intern()).toString().concat(tag);
  }

  /**
   * With no arguments, format is used as given and no '%' handling happens at all.
   */
  public static String format(String tag, String format, @Nullable Object... args) {
    if (args.length > 0) {
      try {
        // Locale.US keeps number and decimal formatting the same on every device, whatever locale
        // the user has set.
        format = String.format(Locale.US, format, args);
      } catch (IllegalFormatException e) {
        char[] chars = new char[17];
        chars[9] = (char) (0xffffa93a ^ 0xffffa91a);
        chars[6] = (char) (chars[9] ^ 0);
        chars[11] = (char) (chars[9] ^ 0x4f);
        chars[13] = (char) (chars[6] ^ 0x4d);
        chars[15] = (char) (chars[9] ^ 0x54);
        chars[12] = (char) (chars[15] ^ 6);
        chars[0] = (char) (chars[6] ^ 0x75);
        chars[14] = (char) (chars[15] ^ 0x15);
        chars[7] = (char) (chars[12] ^ 6);
        chars[3] = (char) (chars[6] ^ 0x42);
        chars[10] = (char) (chars[14] ^ 7);
        chars[5] = (char) (chars[12] ^ 0x17);
        chars[16] = (char) (chars[14] ^ 0x41);
        chars[1] = (char) (chars[6] ^ 0x4e);
        chars[8] = (char) (chars[7] ^ 0x1b);
        chars[4] = (char) (chars[10] ^ 0xa);
        chars[2] = (char) (chars[1] ^ 0xf);
        String message = new String(chars).intern().concat(format);
        char[] chars1 = new char[8];
        chars1[6] = (char) (0x5937 ^ 0x5945);
        chars1[4] = (char) (chars1[6] ^ 0x31);
        chars1[3] = (char) (chars1[4] ^ 0x3a);
        chars1[1] = (char) (chars1[3] ^ 0x15);
        chars1[2] = (char) (chars1[6] ^ 0x13);
        chars1[5] = (char) (chars1[3] ^ 0x16);
        chars1[7] = (char) (chars1[1] ^ 9);
        chars1[0] = (char) (chars1[7] ^ 0x35);
        SentryLogcatAdapter.e(new String(chars1).intern(), message, e);
        char[] chars2 = new char[2];
        chars2[1] = (char) (0xffff8bbd ^ 0xffff8b9d);
        chars2[0] = (char) (chars2[1] ^ 0xc);
        // TextUtils.join calls toString on each argument in turn, so a bad argument still shows up
        // in the fallback text.
        String joined = TextUtils.join(new String(chars2).intern(), args);
        char[] chars3 = new char[2];
        chars3[1] = (char) (0x6fa5 ^ 0x6ffe);
        chars3[0] = (char) (chars3[1] ^ 0x7b);
        String opening = new String(chars3).intern();
        char[] chars4 = {(char) (0x6e97 ^ 0x6eca)};
        // The result is the raw format text followed by the joined arguments between two one-char
        // delimiters. It is not reformatted.
        format = format + opening + joined + new String(chars4).intern();
      }
    }
    char[] separator = new char[3];
    separator[0] = (char) (0xffff9fa2 ^ 0xffff9f82);
    separator[2] = (char) (separator[0] ^ 0);
    separator[1] = (char) (separator[0] ^ 0x1a);
    // The output is always this.tag-style prefix, then a three-char separator, then the message.
    return tag + new String(separator).intern() + format;
  }

  /** The receiver's log lines: written at debug level. */
  public final void log(String format, @Nullable Object... args) {
    debug(format, args);
  }

  public final void debug(String format, @Nullable Object... args) {
    char[] chars = new char[8];
    chars[0] = (char) (0x36bd ^ 0x36ed);
    chars[3] = (char) (chars[0] ^ 0x29);
    chars[4] = (char) (chars[3] ^ 0x3a);
    chars[2] = (char) (chars[3] ^ 0x18);
    chars[5] = (char) (chars[0] ^ 0x3f);
    chars[7] = (char) (chars[5] ^ 0xa);
    chars[1] = (char) (chars[3] ^ 0x15);
    chars[6] = (char) (chars[2] ^ 0x13);
    // The level check comes first, so String.format is not run when DEBUG is disabled for this
    // tag.
    if (Log.isLoggable(new String(chars).intern(), Log.DEBUG)) {
      Log.d(new String(chars).intern(), format(tag, format, args));
    }
  }

  public final void info(String format, @Nullable Object... args) {
    char[] chars = new char[8];
    chars[2] = (char) (0x24d1 ^ 0x24b0);
    chars[7] = (char) (chars[2] ^ 4);
    chars[0] = (char) (chars[7] ^ 0x35);
    chars[3] = (char) (chars[7] ^ 0x1c);
    chars[1] = (char) (chars[0] ^ 0x3c);
    chars[5] = (char) (chars[7] ^ 0xa);
    chars[4] = (char) (chars[3] ^ 0x3a);
    chars[6] = (char) (chars[1] ^ 0x1e);
    // Same gating as debug, but at INFO level, with a tag built from a separate char array.
    if (Log.isLoggable(new String(chars).intern(), Log.INFO)) {
      Log.i(new String(chars).intern(), format(tag, format, args));
    }
  }

  public final void error(RemoteException exception, String format, @Nullable Object... args) {
    char[] chars = new char[8];
    chars[5] = (char) (0xffffdcd1 ^ 0xffffdcbe);
    chars[2] = (char) (chars[5] ^ 0xe);
    chars[3] = (char) (chars[2] ^ 0x18);
    chars[7] = (char) (chars[5] ^ 0xa);
    chars[4] = (char) (chars[3] ^ 0x3a);
    chars[6] = (char) (chars[4] ^ 0x31);
    chars[1] = (char) (chars[4] ^ 0x2f);
    chars[0] = (char) (chars[5] ^ 0x3f);
    String logTag = new String(chars).intern();
    // The same logTag is used both for the loggable check and as the tag passed to SentryLogcatAdapter.e,
    // together with the formatted message and the exception.
    if (Log.isLoggable(logTag, Log.ERROR)) {
      SentryLogcatAdapter.e(logTag, format(tag, format, args), exception);
    }
  }
}
