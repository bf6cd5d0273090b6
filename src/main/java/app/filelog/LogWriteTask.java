/*
 * Formats one log line on the executor thread and writes it through the sink's callback.
 * FileLogger builds each task with the caller's timestamp, thread id, level, tag-prefixed message
 * and throwable. run concatenates the sink's formatted date, the sink tag, the thread id, the
 * level label, a fixed prefix and the message. It then appends an optional trace and a terminating
 * char and writes the bytes as one call. An exception thrown in run is caught and reported through
 * SentryLogcatAdapter instead of propagating.
 */
package app.filelog;

import android.util.Log;

import app.util.StringUtils;
import io.sentry.android.core.SentryLogcatAdapter;

import java.net.UnknownHostException;
import java.util.Date;

public final class LogWriteTask implements Runnable {
  /**
   * Holds the sink, not a file: run reads its dateFormat, tag and callback. The callback must
   * already be set by FileLogger.log before this task runs.
   */
  public final LogSink logFile;
  public final long timestamp;
  public final long threadId;
  public final int level;
  public final String prefix;
  public final String message;
  public final Throwable error;

  public LogWriteTask(LogSink logFile, long timestamp, long threadId,
                      int level, String logMsg, Throwable e) {
    this.logFile = logFile;
    this.timestamp = timestamp;
    this.threadId = threadId;
    this.level = level;

    char[] cArr = new char[9];
    cArr[2] = (char) (-14832 ^ -14724);
    cArr[3] = (char) (cArr[2] ^ 28);
    cArr[8] = (char) (cArr[3] ^ 4);
    cArr[6] = (char) (cArr[3] ^ 25);
    cArr[5] = (char) (cArr[2] ^ 4);
    cArr[4] = (char) (cArr[6] ^ 26);
    cArr[7] = (char) (cArr[2] ^ 10);
    cArr[0] = (char) (cArr[7] ^ 46);
    cArr[1] = (char) (cArr[7] ^ 3);

    // The prefix comes from fixed constants, so every task gets the same interned string
    // regardless of arguments.
    this.prefix = new String(cArr).intern();

    this.message = logMsg;
    this.error = e;
  }

  @Override
  public final void run() {
    // A one-char delimiter separates date from tag, thread id from label, and prefix from message;
    // other single chars separate tag from thread id and label from prefix.
    char[] cArr = {(char) (-26051 ^ -26083)};
    final String delim = (new String(cArr)).intern();

    try {
      StringBuilder sb = new StringBuilder();

      // The timestamp taken by the caller is formatted with the sink's shared dateFormat at run
      // time.
      sb.append(logFile.dateFormat.format(new Date(timestamp)));
      sb.append(delim);
      sb.append(logFile.tag);

      char[] cArr2 = {(char) (-28085 ^ -28058)};
      sb.append((new String(cArr2)).intern());

      sb.append(threadId);
      sb.append(delim);
      // A level outside 1 to 3 throws here and lands in the catch, so nothing is written for that
      // line.
      sb.append(LogLabels.lookup(level));

      char[] cArr4 = {(char) (7938 ^ 7981)};
      sb.append((new String(cArr4)).intern());

      sb.append(prefix);
      sb.append(delim);
      sb.append(message);

      char[] cArr3 = {(char) (-3580 ^ -3570)};
      final String suffix =  (new String(cArr3)).intern();

      // An UnknownHostException contributes only its message and no stack trace; other throwables,
      // including null, go through Log.getStackTraceString.
      String trace =
        error instanceof UnknownHostException
          ? error.getMessage()
          : Log.getStackTraceString(error);

      // The trace, when present, sits between two suffix chars; otherwise the line ends with a
      // single suffix char.
      if (StringUtils.isEmpty(trace) == false) { sb.append(suffix).append(trace); }

      sb.append(suffix);

      // getBytes uses the platform default charset, and the whole line goes to the callback in one
      // write.
      logFile.callback.write(sb.toString().getBytes());
    }
    catch (Exception e) {
      // Any failure while formatting or writing is reported through SentryLogcatAdapter.e and the line is
      // dropped, so run itself never throws.
      char[] cArr3 = new char[22];
      cArr3[2] = (char) (28283 ^ 28171);
      cArr3[1] = (char) (cArr3[2] ^ 21);
      cArr3[3] = (char) (cArr3[2] ^ 28);
      cArr3[4] = (char) (cArr3[3] ^ 31);

      cArr3[0] = (char) (cArr3[2] ^ 56);
      cArr3[17] = (char) (cArr3[3] ^ 9);
      cArr3[20] = (char) (cArr3[3] ^ 3);
      cArr3[9] = (char) (cArr3[20] ^ 48);
      cArr3[13] = (char) (cArr3[9] ^ 28);

      cArr3[19] = (char) (cArr3[17] ^ 17);
      cArr3[12] = (char) (cArr3[13] ^ 36);
      cArr3[21] = (char) (cArr3[12] ^ 21);
      cArr3[16] = (char) (cArr3[3] ^ 0);
      cArr3[7] = (char) (cArr3[2] ^ 22);

      cArr3[11] = (char) (cArr3[7] ^ 9);
      cArr3[8] = (char) (cArr3[1] ^ 17);
      cArr3[18] = (char) (cArr3[0] ^ 43);
      cArr3[10] = (char) (cArr3[19] ^ 56);
      cArr3[5] = (char) (cArr3[13] ^ 43);

      cArr3[15] = (char) (cArr3[17] ^ 9);
      cArr3[14] = (char) (cArr3[15] ^ 3);

      cArr3[6] = (char) (cArr3[15] ^ 5);
      // The tag and the message of this failure report are each assembled from XOR chains, like
      // the strings in FileLogger.
      final String taggy = new String(cArr3).intern();

      char[] cArr4 = new char[31];
      cArr4[15] = (char) (29679 ^ 29568);
      cArr4[30] = (char) (cArr4[15] ^ 10);
      cArr4[17] = (char) (cArr4[15] ^ 11);
      cArr4[0] = (char) (cArr4[15] ^ 42);
      cArr4[28] = (char) (cArr4[30] ^ 12);

      cArr4[26] = (char) (cArr4[28] ^ 73);
      cArr4[7] = (char) (cArr4[26] ^ 82);
      cArr4[1] = (char) (cArr4[7] ^ 0);
      cArr4[11] = (char) (cArr4[15] ^ 1);
      cArr4[19] = (char) (cArr4[26] ^ 66);

      cArr4[14] = (char) (cArr4[19] ^ 22);
      cArr4[8] = (char) (cArr4[19] ^ 11);
      cArr4[16] = (char) (cArr4[8] ^ 73);
      cArr4[24] = (char) (cArr4[7] ^ 29);
      cArr4[20] = (char) (cArr4[14] ^ 1);

      cArr4[18] = (char) (cArr4[24] ^ 10);
      cArr4[23] = (char) (cArr4[16] ^ 76);
      cArr4[21] = (char) (cArr4[28] ^ 14);
      cArr4[4] = (char) (cArr4[20] ^ 7);
      cArr4[10] = (char) (cArr4[26] ^ 73);

      cArr4[29] = (char) (cArr4[21] ^ 11);
      cArr4[6] = (char) (cArr4[16] ^ 87);
      cArr4[12] = (char) (cArr4[24] ^ 8);
      cArr4[27] = (char) (cArr4[7] ^ 20);
      cArr4[22] = (char) (cArr4[16] ^ 0);

      cArr4[25] = (char) (cArr4[22] ^ 71);
      cArr4[3] = (char) (cArr4[29] ^ 3);
      cArr4[13] = (char) (cArr4[3] ^ 79);
      cArr4[5] = (char) (cArr4[15] ^ 79);
      cArr4[9] = (char) (cArr4[15] ^ 27);
      cArr4[2] = (char) (cArr4[30] ^ 23);
      SentryLogcatAdapter.e(taggy, new String(cArr4).intern(), e);
    }
  }
}
