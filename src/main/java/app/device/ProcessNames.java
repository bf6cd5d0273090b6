/*
 * Finds the current process name by reading the first line of a per-process file, whose path joins
 * a fixed prefix, the pid and a fixed suffix. Both the name and the pid are cached in static
 * fields, so the pid is fetched once and a successful read is not repeated.
 */
package app.device;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessNames {
  public static @Nullable String processNameCache;
  public static int cachedPid;

  @androidx.annotation.Nullable
  public static String getProcessName() {
    char[] chars = new char[6];
    chars[4] = (char) (0xFFFFF7AE ^ 0xFFFFF7CD);
    chars[2] = (char) (chars[4] ^ 0x11);
    chars[0] = (char) (chars[4] ^ 0x4C);
    chars[5] = (char) (chars[4] ^ 0x4C);
    chars[1] = (char) (chars[4] ^ 0x13);
    chars[3] = (char) (chars[2] ^ 0x1D);
    // The prefix is rebuilt on every call, even when the cached name is returned.
    String procCharArray = new String(chars).intern();
    
    // null also means "not yet read", so a failed read stores null and the next call tries again.
    if (processNameCache == null) {
      int pid = cachedPid;
      if (pid == 0) {
        pid = android.os.Process.myPid();
        cachedPid = pid;
      }
      String pidString;
      BufferedReader reader = null;
      if (pid > 0) {
        try {
          char[] chars1 = new char[8];
          chars1[1] = (char) (0xffffab54 ^ 0xffffab37);
          chars1[2] = (char) (chars1[1] ^ 0x0e);
          chars1[0] = (char) (chars1[1] ^ 0x4c);
          chars1[5] = (char) (chars1[0] ^ 0x46);
          chars1[4] = (char) (chars1[0] ^ 0x43);
          chars1[3] = (char) (chars1[5] ^ 13);
          chars1[7] = (char) (chars1[4] ^ 9);
          chars1[6] = (char) (chars1[7] ^ 0xB);
          String procFilePath = new StringBuilder(procCharArray).append(pid).append(new String(chars1).intern()).toString(); 
          // Disk reads are allowed only while the reader is opened. The finally restores the old
          // policy even if opening throws, so the readLine below runs under the restored policy.
          StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
          try {
            reader = new BufferedReader(new SentryFileReader(procFilePath));
          } finally {
            StrictMode.setThreadPolicy(threadPolicy);
          }
          pidString = reader.readLine();
          // An empty file makes readLine return null. checkNotNull then throws
          // NullPointerException, which the IOException catch does not handle, so it reaches the
          // caller after the reader is closed.
          Preconditions.checkNotNull(pidString);
          // trim drops every leading and trailing character at or below U+0020, NUL included.
          pidString = pidString.trim();
        } catch (IOException ignored) {
          pidString = null;
        } finally {
          StreamUtils.closeQuietly(reader);
        }
      } else {
        pidString = null; 
      }
      processNameCache = pidString;
    }
    return processNameCache;
  }
}
