/*
 * Turns log calls into lines for a per-sink file and echoes warnings and errors through
 * SentryLogcatAdapter. log prefixes the message with the tag and echoes levels 2 and 3. If a
 * LogSink writer is attached, it opens the sink's output once, under a lock on the writer, and
 * then submits a LogWriteTask to the writer's executor. Timestamp and thread id are taken on the
 * calling thread, but formatting and writing happen later on the executor through writer.callback.
 * For that reason the callback is set before any task is queued, and a failure to open or to queue
 * drops the line after reporting it.
 */
package app.filelog;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.d_2;
import io.sentry.instrumentation.file.o_2;
import io.sentry.r0_2;
import io.sentry.u2_2;
import io.sentry.w4_2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Prefixes each message with its tag, echoes levels 2 and 3 through SentryLogcatAdapter, and hands a formatted
 * line to the writer's executor when a writer is set.
 */
public final class FileLogger {
  public final boolean enabled;
  /**
   * Optional sink; while it is null only the SentryLogcatAdapter echo happens. Its callback is
   * filled in lazily by log and then reused by every later task queued for this writer.
   */
  public LogSink writer;

  public FileLogger(boolean append, boolean enabled) {
    this.enabled = enabled;
  }

  public final void log(final int level, final String tag, String message, final Throwable e) {
    // When disabled, nothing is logged anywhere, not even the SentryLogcatAdapter echo.
    if (!enabled) { return; }

    // The separator placed between tag and message is rebuilt from the seed on every call; intern
    // makes every call share one String instance. The prefixed message is what both the echo and
    // the file line receive.
    char[] cArr = unmaskSecond(657775129 + 159288995 + 62);
    message = tag + new String(cArr).intern() + message;

    // Level 0 ends the call with a NullPointerException (throw null) before anything is echoed or
    // queued.
    if (level == 0) {
      throw null;
    }

    // Only 2 (via w) and 3 (via e) are echoed, both under the same tag built from the same seed;
    // any other level, such as 1, reaches only the file.
    switch (level) {
      case 2:
        char[] cArr2 = unmaskThird(1615214326 - 378378541 - 91);
        SentryLogcatAdapter.w(new String(cArr2).intern(), message, e);
        break;

      case 3:
        char[] cArr8 = unmaskThird(1615214326 - 378378541 - 91);
        SentryLogcatAdapter.e(new String(cArr8).intern(), message, e);
        break;
    }

    if (writer != null) {
      final File logFile = writer.file;
      // Captured here rather than in the task, so the line records when and on which thread the
      // caller logged, not when the executor got to it.
      final long timestamp = System.currentTimeMillis();
      final long threadId = Thread.currentThread().getId();
      // Snapshot read without the lock: once the callback exists, later calls skip the
      // synchronized block entirely.
      final o_2 sw = writer.callback;

      char[] cArr9 = unmaskSixth(-47 - 1899248214 ^ 0x85bd72f4);
      final String taggy = new String(cArr9).intern();

      if (sw == null) {
        synchronized (writer) {
        // Checked again under the lock so that two threads racing on first use open the stream
        // only once; the loser sees the callback already set and falls through.
        if (writer.callback == null) {
        try {
          // Opened in append mode, so existing content in the file is kept and each line is added
          // at the end.
          final FileOutputStream outS = new FileOutputStream
                  (logFile, /*append*/ true);
          final r0_2 tt = u2_2.b().o();
          char[] cArr3 = unmaskFifth(595063815 + 1214450119 - 113);
          // When u2_2.b().o() returns null, no child span is made and d_2 receives a null span.
          final r0_2 span = tt != null ? tt.k(new String(cArr3).intern())
                                       : null;
          final w4_2 opts = u2_2.b().q();
          d_2 fos = new d_2(logFile, span, outS, opts);
          // Publishing the wrapped stream here is what later calls see at the fast-path check; it
          // must happen before any LogWriteTask for this writer runs, since run writes through it.
          writer.callback = new o_2(fos);
        }
        catch (Exception ex) {
          char[] cArr4 = unmaskFirst((0x5b7cd1d9 ^ 0x6a9eeb88) + 47);
          SentryLogcatAdapter.
            e(taggy, new StringBuilder(new String(cArr4).intern())
                      .append(logFile.getAbsolutePath())
                      .toString(), ex);

          // Returning leaves writer.callback null, so this line is dropped and the next log call
          // tries to open the file again.
          return;
        }
        }
        }
      }

      // The task carries the prefixed message and the caller's timestamp and thread id; if submit
      // throws, the failure is reported and this line is lost.
      try {
        writer.executor
          .submit(new LogWriteTask(writer, timestamp, threadId, level, message, e));
      }
      catch (Exception ex) {
        char[] cArr5 = unmaskFourth(-36 - 473308114 ^ 0xc8586029);
        SentryLogcatAdapter.e(taggy, new String(cArr5).intern(), ex);
      }
    }
  }

  /**
   * Each unmask method fills a fixed-length array from one seed: one char comes from a constant
   * XOR the mask, and every other char is an XOR of an already set char with a small constant. The
   * length never depends on the mask.
   */
  private static char[] unmaskFirst(int mask) {
      char[] cArr = new char[30];
      cArr[11] = (char) (15086 ^ mask);
      cArr[17] = (char) (cArr[11] ^ 27);
      cArr[15] = (char) (cArr[17] ^ 16);
      cArr[16] = (char) (cArr[15] ^ 7);
      cArr[6] = (char) (cArr[16] ^ 13);
      cArr[13] = (char) (cArr[15] ^ 69);
      cArr[3] = (char) (cArr[15] ^ 10);
      cArr[19] = (char) (cArr[13] ^ 0);
      cArr[28] = (char) (cArr[13] ^ 26);
      cArr[10] = (char) (cArr[13] ^ 73);
      cArr[12] = (char) (cArr[19] ^ 71);
      cArr[21] = (char) (cArr[3] ^ 0);
      cArr[24] = (char) (cArr[21] ^ 9);
      cArr[29] = (char) (cArr[17] ^ 85);
      cArr[7] = (char) (cArr[16] ^ 18);
      cArr[27] = (char) (cArr[29] ^ 69);
      cArr[9] = (char) (cArr[27] ^ 11);
      cArr[1] = (char) (cArr[15] ^ 23);
      cArr[20] = (char) (cArr[21] ^ 3);
      cArr[14] = (char) (cArr[6] ^ 11);
      cArr[2] = (char) (cArr[29] ^ 82);
      cArr[4] = (char) (cArr[16] ^ 16);
      cArr[5] = (char) (cArr[10] ^ 73);
      cArr[23] = (char) (cArr[14] ^ 68);
      cArr[18] = (char) (cArr[27] ^ 2);
      cArr[26] = (char) (cArr[14] ^ 8);
      cArr[25] = (char) (cArr[28] ^ 83);
      cArr[22] = (char) (cArr[11] ^ 9);
      cArr[8] = (char) (cArr[9] ^ 11);
      cArr[0] = (char) (cArr[19] ^ 101);
      return cArr;
  }

  /**
   * Same scheme with a 3-char result; every char depends on the single masked value.
   */
  private static char[] unmaskSecond(int mask) {
      char[] cArr = new char[3];
      cArr[2] = (char) (26842 ^ mask);
      cArr[0] = (char) (cArr[2] ^ 0);
      cArr[1] = (char) (cArr[2] ^ 26);
      return cArr;
  }

  /**
   * Gives a 9-char result; log uses it with one seed for the tag of both the w and e echoes.
   */
  private static char[] unmaskThird(int mask) {
      char[] cArr = new char[9];
      cArr[0] = (char) (40230 ^ mask);
      cArr[4] = (char) (cArr[0] ^ 59);
      cArr[2] = (char) (cArr[0] ^ 36);
      cArr[6] = (char) (cArr[0] ^ 33);
      cArr[5] = (char) (cArr[2] ^ 4);
      cArr[7] = (char) (cArr[5] ^ 14);
      cArr[3] = (char) (cArr[7] ^ 22);
      cArr[1] = (char) (cArr[6] ^ 12);
      cArr[8] = (char) (cArr[5] ^ 28);
      return cArr;
  }

  /**
   * Gives the 28-char message reported when submitting a LogWriteTask throws.
   */
  private static char[] unmaskFourth(int mask) {
      char[] cArr = new char[28];
      cArr[23] = (char) (33856 ^ mask);
      cArr[3] = (char) (cArr[23] ^ 12);
      cArr[10] = (char) (cArr[3] ^ 6);
      cArr[11] = (char) (cArr[23] ^ 23);
      cArr[14] = (char) (cArr[10] ^ 7);
      cArr[1] = (char) (cArr[3] ^ 29);
      cArr[25] = (char) (cArr[11] ^ 0);
      cArr[24] = (char) (cArr[23] ^ 22);
      cArr[19] = (char) (cArr[11] ^ 84);
      cArr[15] = (char) (cArr[10] ^ 14);
      cArr[5] = (char) (cArr[1] ^ 82);
      cArr[22] = (char) (cArr[1] ^ 23);
      cArr[7] = (char) (cArr[22] ^ 16);
      cArr[18] = (char) (cArr[5] ^ 79);
      cArr[26] = (char) (cArr[10] ^ 6);
      cArr[2] = (char) (cArr[15] ^ 21);
      cArr[20] = (char) (cArr[2] ^ 23);
      cArr[21] = (char) (cArr[24] ^ 13);
      cArr[27] = (char) (cArr[22] ^ 23);
      cArr[0] = (char) (cArr[18] ^ 42);
      cArr[17] = (char) (cArr[1] ^ 6);
      cArr[13] = (char) (cArr[26] ^ 6);
      cArr[8] = (char) (cArr[25] ^ 22);
      cArr[12] = (char) (cArr[20] ^ 17);
      cArr[9] = (char) (cArr[1] ^ 31);
      cArr[16] = (char) (cArr[3] ^ 79);
      cArr[4] = (char) (cArr[5] ^ 82);
      cArr[6] = (char) (cArr[25] ^ 7);
      return cArr;
  }

  /**
   * Gives the 10-char name passed to k when a child span is created while opening the file.
   */
  private static char[] unmaskFifth(int mask) {
      char[] cArr = new char[10];
      cArr[0] = (char) (64827 ^ mask);
      cArr[4] = (char) (cArr[0] ^ 72);
      cArr[9] = (char) (cArr[0] ^ 3);
      cArr[7] = (char) (cArr[9] ^ 12);
      cArr[2] = (char) (cArr[0] ^ 10);
      cArr[3] = (char) (cArr[7] ^ 12);
      cArr[5] = (char) (cArr[7] ^ 30);
      cArr[1] = (char) (cArr[0] ^ 15);
      cArr[8] = (char) (cArr[3] ^ 17);
      cArr[6] = (char) (cArr[5] ^ 5);
      return cArr;
  }

  /**
   * Gives the 22-char tag used for both failure reports in log.
   */
  private static char[] unmaskSixth(int mask) {
      char[] cArr = new char[22];
      cArr[13] = (char) (47052 ^ mask);
      cArr[7] = (char) (cArr[13] ^ 37);
      cArr[9] = (char) (cArr[7] ^ 57);
      cArr[16] = (char) (cArr[13] ^ 47);
      cArr[3] = (char) (cArr[13] ^ 47);
      cArr[11] = (char) (cArr[13] ^ 44);
      cArr[2] = (char) (cArr[11] ^ 31);
      cArr[4] = (char) (cArr[2] ^ 3);
      cArr[18] = (char) (cArr[11] ^ 12);
      cArr[19] = (char) (cArr[4] ^ 7);
      cArr[8] = (char) (cArr[19] ^ 0);
      cArr[14] = (char) (cArr[16] ^ 3);
      cArr[21] = (char) (cArr[18] ^ 17);
      cArr[10] = (char) (cArr[9] ^ 19);
      cArr[5] = (char) (cArr[3] ^ 4);
      cArr[12] = (char) (cArr[7] ^ 1);
      cArr[20] = (char) (cArr[11] ^ 0);
      cArr[17] = (char) (cArr[12] ^ 2);
      cArr[6] = (char) (cArr[8] ^ 29);
      cArr[0] = (char) (cArr[18] ^ 43);
      cArr[1] = (char) (cArr[0] ^ 45);
      cArr[15] = (char) (cArr[12] ^ 11);
      return cArr;
  }
}
