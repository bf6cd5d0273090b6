/*
 * Wraps one Android PowerManager wake lock with its own acquire and release bookkeeping. The
 * constructor builds the tag strings, creates the wake lock, and may attribute it to the app's uid
 * through a WorkSource that is filled by reflection. It also creates, once for all instances, the
 * scheduler shared by every manager. acquire() and release() first update an atomic call counter,
 * then update either a single reference-count slot or a 0/1 held counter under the instance lock,
 * and finally act on the platform wake lock outside that lock. A positive acquire timeout
 * schedules a task on the shared executor, and release() always ends in releaseWakeLockQuietly().
 */
package app.wakelock;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.zzh;
import com.google.crypto.tink.shaded.protobuf.k3_2;

import io.sentry.android.core.c1_2;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.SentryLevel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

import app.legacy.LegacyKeyHolder;

import stats.WakeLockMarker;

import tasks.SetSdkLanguageTask;

import app.device.BlankStrings;
import app.device.WorkSourceReflection;

import app.context.ContextHolderProvider;

/**
 * The mutable bookkeeping (referenceCounts, heldCount) is only changed inside synchronized (lock),
 * which is this instance. activeCount is atomic instead, and the static executor is guarded by the
 * class monitor.
 */
@ThreadSafe
public final class WakeLockManager {
  /**
   * Application context taken from the constructor argument, so the manager keeps that context
   * rather than the caller's; it is used for the second permission check before the work source is
   * applied.
   */
  public final Context appContext;
  /**
   * Created with level 1, which is PowerManager.PARTIAL_WAKE_LOCK, and with baseTag rather than
   * tag. acquire() and releaseWakeLockQuietly() call it directly, outside the bookkeeping lock.
   */
  public final PowerManager.WakeLock wakeLock;
  /**
   * Prefix for release() log messages. It equals baseTag when the running package matches the
   * expected one; otherwise it is a fixed 8-character prefix followed by baseTag.
   */
  public final String tag;

  /**
   * Set only by the constructor and left null whenever the app's ApplicationInfo could not be
   * found or permission was missing; refreshWorkSourceNames reads it once into a local.
   */
  public WorkSource workSource;

  /** Whether acquires and releases are reference-counted. */
  public boolean referenceCounted;
  /** Held reference count. */
  public final HashMap referenceCounts;

  /** Lock used to synchronize all operations on this class. */
  public final WakeLockManager lock;

  /** Count of acquire() calls not yet matched by release(). */
  public final AtomicInteger activeCount;

  /** Number of acquires that took the underlying wakelock and are not yet released. */
  public int heldCount;

  /** Shared executor that schedules the timed releases. */
  public static ScheduledExecutorService executor;

  /**
   * Construction order matters: baseTag must exist before tag and the wake lock are made, and the
   * wake lock must exist before setWorkSource can be called on it. The shared executor is created
   * last, so a failure earlier in the constructor leaves it unset.
   */
  public WakeLockManager(@NonNull Context context) {
    // Strings below are assembled at runtime from XOR-ed characters.
    char[] baseTagChars = tagChars(1477776753 - 1187435338 + 104);
    // Interned, so equal tags built by different managers share one String instance.
    String baseTag = new String(baseTagChars).intern();
    String packageName = context.getPackageName();
    // Locking on lock is the same as locking on the instance, so outside code that synchronizes on
    // a manager contends with acquire() and release().
    this.lock = this;
    this.referenceCounted = true;
    this.referenceCounts = new HashMap();
    Collections.synchronizedSet(new HashSet<>());
    // Starts at zero; acquire() increments it and release() decrements it, independent of whether
    // the platform lock was taken.
    this.activeCount = new AtomicInteger(0);
    // Each entry is computed from an entry assigned earlier in this sequence, so the order of
    // these assignments must be kept. The finished string feeds only the emptiness check below.
    char[] chars = new char[40];
    chars[30] = (char) (0x1763 ^ 0x1717);
    chars[19] = (char) (chars[30] ^ 0x15);
    chars[8] = (char) (chars[19] ^ 0x5b);
    chars[4] = (char) (chars[30] ^ 0x38);
    chars[32] = (char) (chars[4] ^ 0x2e);
    chars[36] = (char) (chars[8] ^ 0x57);
    chars[13] = (char) (chars[8] ^ 0x5f);
    chars[35] = (char) (chars[36] ^ 8);
    chars[26] = (char) (chars[8] ^ 0x4e);
    chars[14] = (char) (chars[4] ^ 0);
    chars[12] = (char) (chars[26] ^ 0x1f);
    chars[18] = (char) (chars[32] ^ 0x2c);
    chars[9] = (char) (chars[36] ^ 0x4d);
    chars[25] = (char) (chars[35] ^ 0x16);
    chars[17] = (char) (chars[32] ^ 9);
    chars[10] = (char) (chars[36] ^ 0x1a);
    chars[39] = (char) (chars[12] ^ 0x12);
    chars[16] = (char) (chars[19] ^ 2);
    chars[2] = (char) (chars[13] ^ 0xe);
    chars[38] = (char) (chars[13] ^ 0x11);
    chars[3] = (char) (chars[38] ^ 0x11);
    chars[22] = (char) (chars[35] ^ 0x45);
    chars[7] = (char) (chars[10] ^ 0x1c);
    chars[5] = (char) (chars[9] ^ 0x4f);
    chars[0] = (char) (chars[26] ^ 0x23);
    chars[21] = (char) (chars[32] ^ 7);
    chars[11] = (char) (chars[38] ^ 0x15);
    chars[29] = (char) (chars[12] ^ 4);
    chars[20] = (char) (chars[32] ^ 0xf);
    chars[37] = (char) (chars[2] ^ 0x1b);
    chars[6] = (char) (chars[7] ^ 8);
    chars[33] = (char) (chars[0] ^ 0x32);
    chars[27] = (char) (chars[33] ^ 0x45);
    chars[28] = (char) (chars[10] ^ 0x19);
    chars[1] = (char) (chars[39] ^ 0x18);
    chars[15] = (char) (chars[19] ^ 0xe);
    chars[34] = (char) (chars[26] ^ 0x54);
    chars[23] = (char) (chars[32] ^ 0xf);
    chars[24] = (char) (chars[2] ^ 0x1e);
    chars[31] = (char) (chars[29] ^ 0x4f);
    // Fails, with baseTag as the message, if the string just built is empty; construction goes on
    // only when it has characters.
    Preconditions.checkNotEmpty(new String(chars).intern(), baseTag);

    this.appContext = context.getApplicationContext();
    // Built the same way from a seed; the first character depends on the seed and every other
    // character derives from an earlier one.
    char[] expectedPackageChars = packageNameChars(640578186 + 1244064557 + 66);
    // A mismatch with the live package name changes only tag, used in log text; the wake lock
    // itself keeps baseTag either way.
    if (!new String(expectedPackageChars).intern().equals(context.getPackageName())) {
      char[] prefixChars = new char[8];
      prefixChars[6] = (char) (0xffff8732 ^ 0xffff8718);
      prefixChars[5] = (char) (prefixChars[6] ^ 0x4f);
      prefixChars[2] = (char) (prefixChars[6] ^ 0x49);
      prefixChars[7] = (char) (prefixChars[6] ^ 0x10);
      prefixChars[3] = (char) (prefixChars[5] ^ 0xa);
      prefixChars[0] = (char) (prefixChars[3] ^ 0x45);
      prefixChars[4] = (char) (prefixChars[0] ^ 0x58);
      prefixChars[1] = (char) (prefixChars[3] ^ 8);
      String prefix = new String(prefixChars).intern();
      // String.concat returns the receiver unchanged for an empty argument, so the empty-baseTag
      // arm builds a fresh String instead. Example: a baseTag of length 0 gives a new 8-character
      // copy of prefix, while a length of 5 gives the 8 prefix characters followed by those 5, 13
      // characters in all.
      this.tag = baseTag.length() != 0 ? prefix.concat(baseTag) : new String(prefix);
    } else {
      this.tag = baseTag;
    }

    // Name handed to getSystemService. The result is cast to PowerManager, so a service of another
    // type fails with ClassCastException, and a null service throws NullPointerException at
    // newWakeLock.
    char[] serviceChars = new char[5];
    serviceChars[0] = (char) (0xffffd395 ^ 0xffffd3e5);
    serviceChars[3] = (char) (serviceChars[0] ^ 0x15);
    serviceChars[2] = (char) (serviceChars[3] ^ 0x12);
    serviceChars[4] = (char) (serviceChars[0] ^ 2);
    serviceChars[1] = (char) (serviceChars[0] ^ 0x1f);
    this.wakeLock = ((PowerManager) context.getSystemService(new String(serviceChars).intern())).newWakeLock(1, baseTag);

    // Attribution is attempted only when WorkSourceReflection.hasPermission allows it; without
    // permission workSource keeps its default of null.
    if (WorkSourceReflection.hasPermission(context)) {
      // The local read at the start may be null or blank; it is read again from the context before
      // being used as a lookup key and in log text.
      if (BlankStrings.isNullOrBlank(packageName)) {
        packageName = context.getPackageName();
      }
      char[] logTagChars = new char[14];
      logTagChars[6] = (char) (0xffffea1e ^ 0xffffea6b);
      logTagChars[1] = (char) (logTagChars[6] ^ 0x1a);
      logTagChars[7] = (char) (logTagChars[6] ^ 7);
      logTagChars[0] = (char) (logTagChars[6] ^ 0x22);
      logTagChars[2] = (char) (logTagChars[1] ^ 0x1d);
      logTagChars[10] = (char) (logTagChars[1] ^ 0x3a);
      logTagChars[9] = (char) (logTagChars[0] ^ 0x32);
      logTagChars[13] = (char) (logTagChars[1] ^ 3);
      logTagChars[4] = (char) (logTagChars[2] ^ 0x21);
      logTagChars[5] = (char) (logTagChars[7] ^ 0x1d);
      logTagChars[11] = (char) (logTagChars[7] ^ 6);
      logTagChars[12] = (char) (logTagChars[4] ^ 0x3a);
      logTagChars[8] = (char) (logTagChars[0] ^ 0x34);
      logTagChars[3] = (char) (logTagChars[1] ^ 4);
      String logTag = new String(logTagChars).intern();
      WorkSource source;
      // Labelled blocks pick the outcome: break built keeps the new WorkSource, while break
      // notBuilt or falling out of notBuilt reaches the line that sets source to null.
      built:
      {
        notBuilt:
        {
          // A missing package manager or a null name skips the lookup entirely and leaves source
          // null, with no log line.
          if (context.getPackageManager() != null && packageName != null) {
            ApplicationInfo applicationInfo;
            try {
              // The lookup uses the package manager of the context held by ContextHolderProvider,
              // not the one checked on the line above.
              applicationInfo = ContextHolderProvider.getHolder(context).context.getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
              char[] notFoundChars = new char[24];
              notFoundChars[17] = (char) (0xffff8e68 ^ 0xffff8e0b);
              notFoundChars[23] = (char) (notFoundChars[17] ^ 0x43);
              notFoundChars[22] = (char) (notFoundChars[17] ^ 0x59);
              notFoundChars[8] = (char) (notFoundChars[22] ^ 0x4e);
              notFoundChars[1] = (char) (notFoundChars[23] ^ 0x4f);
              notFoundChars[7] = (char) (notFoundChars[23] ^ 0x4f);
              notFoundChars[9] = (char) (notFoundChars[17] ^ 0x43);
              notFoundChars[18] = (char) (notFoundChars[9] ^ 0x4b);
              notFoundChars[3] = (char) (notFoundChars[9] ^ 0x4c);
              notFoundChars[6] = (char) (notFoundChars[8] ^ 0x1a);
              notFoundChars[14] = (char) (notFoundChars[9] ^ 0);
              notFoundChars[21] = (char) (notFoundChars[6] ^ 0xb);
              notFoundChars[15] = (char) (notFoundChars[9] ^ 0x50);
              notFoundChars[19] = (char) (notFoundChars[17] ^ 2);
              notFoundChars[12] = (char) (notFoundChars[23] ^ 0x4e);
              notFoundChars[0] = (char) (notFoundChars[6] ^ 0x2d);
              notFoundChars[2] = (char) (notFoundChars[1] ^ 0x1a);
              notFoundChars[20] = (char) (notFoundChars[21] ^ 2);
              notFoundChars[10] = (char) (notFoundChars[2] ^ 0x13);
              notFoundChars[4] = (char) (notFoundChars[18] ^ 0xf);
              notFoundChars[5] = (char) (notFoundChars[1] ^ 0x4f);
              notFoundChars[16] = (char) (notFoundChars[8] ^ 0x15);
              notFoundChars[13] = (char) (notFoundChars[17] ^ 7);
              notFoundChars[11] = (char) (notFoundChars[14] ^ 0x49);
              // Logs the package name at debug level and leaves through notBuilt, so an unknown
              // package yields a null workSource rather than an exception.
              SentryLogcatAdapter.d(logTag, new String(notFoundChars).intern().concat(packageName));
              break notBuilt;
            }
            if (applicationInfo != null) {
              int uid = applicationInfo.uid;
              // Created before either reflective add is tried, so a failed or unavailable add
              // still leaves an empty but non-null WorkSource.
              source = new WorkSource();
              char[] errorChars = new char[41];
              errorChars[15] = (char) (0x70f8 ^ 0x7096);
              errorChars[40] = (char) (errorChars[15] ^ 0xb);
              errorChars[0] = (char) (errorChars[40] ^ 0x30);
              errorChars[21] = (char) (errorChars[40] ^ 0);
              errorChars[36] = (char) (errorChars[0] ^ 0x3a);
              errorChars[5] = (char) (errorChars[15] ^ 0xb);
              errorChars[11] = (char) (errorChars[36] ^ 0x1c);
              errorChars[33] = (char) (errorChars[5] ^ 0x17);
              errorChars[22] = (char) (errorChars[21] ^ 0x45);
              errorChars[6] = (char) (errorChars[36] ^ 0x4f);
              errorChars[19] = (char) (errorChars[21] ^ 4);
              errorChars[34] = (char) (errorChars[22] ^ 0x4b);
              errorChars[20] = (char) (errorChars[22] ^ 0x4d);
              errorChars[26] = (char) (errorChars[0] ^ 0x3a);
              errorChars[32] = (char) (errorChars[11] ^ 0x1c);
              errorChars[29] = (char) (errorChars[40] ^ 0xd);
              errorChars[30] = (char) (errorChars[26] ^ 0x4f);
              errorChars[7] = (char) (errorChars[29] ^ 0x1c);
              errorChars[14] = (char) (errorChars[0] ^ 0x32);
              errorChars[31] = (char) (errorChars[0] ^ 2);
              errorChars[10] = (char) (errorChars[15] ^ 0xf);
              errorChars[18] = (char) (errorChars[14] ^ 0xb);
              errorChars[16] = (char) (errorChars[6] ^ 0);
              errorChars[2] = (char) (errorChars[15] ^ 0xf);
              errorChars[13] = (char) (errorChars[0] ^ 0x3c);
              errorChars[17] = (char) (errorChars[15] ^ 0xc);
              errorChars[38] = (char) (errorChars[10] ^ 0x13);
              errorChars[1] = (char) (errorChars[26] ^ 1);
              errorChars[8] = (char) (errorChars[16] ^ 0x4f);
              errorChars[24] = (char) (errorChars[5] ^ 0xd);
              errorChars[35] = (char) (errorChars[0] ^ 6);
              errorChars[27] = (char) (errorChars[19] ^ 0x14);
              errorChars[39] = (char) (errorChars[31] ^ 0x34);
              errorChars[28] = (char) (errorChars[24] ^ 0xf);
              errorChars[25] = (char) (errorChars[20] ^ 0x1f);
              errorChars[37] = (char) (errorChars[32] ^ 0x1a);
              errorChars[23] = (char) (errorChars[39] ^ 0x17);
              errorChars[12] = (char) (errorChars[13] ^ 0x1a);
              errorChars[3] = (char) (errorChars[14] ^ 5);
              errorChars[4] = (char) (errorChars[10] ^ 0xd);
              errorChars[9] = (char) (errorChars[32] ^ 0x4f);
              String errorMessage = new String(errorChars).intern();
              // The uid-plus-name form is preferred. If that method exists, the uid-only form is
              // never tried, even when this invoke throws.
              Method m = WorkSourceReflection.addUidNameMethod;
              if (m != null) {
                try {
                  // Any exception from the reflective call, including an InvocationTargetException
                  // wrapping the platform's, is reported with Log.wtf semantics and otherwise
                  // ignored.
                  m.invoke(source, Integer.valueOf(uid), packageName);
                } catch (Exception e) {
                  SentryLogcatAdapter.wtf(logTag, errorMessage, e);
                }
                break built;
              }
              // Fallback when only the uid-only method is available. If neither method exists, the
              // WorkSource stays empty but is still kept.
              m = WorkSourceReflection.addUidMethod;
              if (m != null) {
                try {
                  m.invoke(source, Integer.valueOf(uid));
                } catch (Exception e) {
                  SentryLogcatAdapter.wtf(logTag, errorMessage, e);
                }
              }
              break built;
            }
            // Reached only when getApplicationInfo returns null without throwing; it logs at debug
            // level and then falls out of notBuilt so that source becomes null.
            char[] nullInfoChars = new char[44];
            nullInfoChars[16] = (char) (0x482c ^ 0x485c);
            nullInfoChars[14] = (char) (nullInfoChars[16] ^ 0x11);
            nullInfoChars[41] = (char) (nullInfoChars[14] ^ 4);
            nullInfoChars[35] = (char) (nullInfoChars[41] ^ 0x15);
            nullInfoChars[38] = (char) (nullInfoChars[35] ^ 0x1b);
            nullInfoChars[34] = (char) (nullInfoChars[38] ^ 0x4b);
            nullInfoChars[2] = (char) (nullInfoChars[38] ^ 0x1e);
            nullInfoChars[42] = (char) (nullInfoChars[34] ^ 0x1a);
            nullInfoChars[24] = (char) (nullInfoChars[2] ^ 0x1b);
            nullInfoChars[9] = (char) (nullInfoChars[34] ^ 0);
            nullInfoChars[43] = (char) (nullInfoChars[35] ^ 0x50);
            nullInfoChars[39] = (char) (nullInfoChars[14] ^ 0);
            nullInfoChars[21] = (char) (nullInfoChars[2] ^ 1);
            nullInfoChars[40] = (char) (nullInfoChars[38] ^ 0xc);
            nullInfoChars[5] = (char) (nullInfoChars[39] ^ 0x41);
            nullInfoChars[10] = (char) (nullInfoChars[21] ^ 0x13);
            nullInfoChars[31] = (char) (nullInfoChars[41] ^ 0x17);
            nullInfoChars[8] = (char) (nullInfoChars[16] ^ 4);
            nullInfoChars[27] = (char) (nullInfoChars[40] ^ 1);
            nullInfoChars[17] = (char) (nullInfoChars[16] ^ 0x1c);
            nullInfoChars[3] = (char) (nullInfoChars[17] ^ 0);
            nullInfoChars[37] = (char) (nullInfoChars[35] ^ 0x13);
            nullInfoChars[0] = (char) (nullInfoChars[38] ^ 0x28);
            nullInfoChars[6] = (char) (nullInfoChars[16] ^ 0x1e);
            nullInfoChars[33] = (char) (nullInfoChars[8] ^ 0x19);
            nullInfoChars[11] = (char) (nullInfoChars[6] ^ 0xb);
            nullInfoChars[18] = (char) (nullInfoChars[42] ^ 0x53);
            nullInfoChars[22] = (char) (nullInfoChars[18] ^ 0);
            nullInfoChars[32] = (char) (nullInfoChars[9] ^ 0x4f);
            nullInfoChars[36] = (char) (nullInfoChars[27] ^ 7);
            nullInfoChars[1] = (char) (nullInfoChars[36] ^ 0xe);
            nullInfoChars[25] = (char) (nullInfoChars[32] ^ 0x26);
            nullInfoChars[4] = (char) (nullInfoChars[1] ^ 0xb);
            nullInfoChars[29] = (char) (nullInfoChars[17] ^ 0x4c);
            nullInfoChars[30] = (char) (nullInfoChars[25] ^ 0x2f);
            nullInfoChars[13] = (char) (nullInfoChars[21] ^ 0x54);
            nullInfoChars[7] = (char) (nullInfoChars[24] ^ 1);
            nullInfoChars[23] = (char) (nullInfoChars[42] ^ 0x55);
            nullInfoChars[28] = (char) (nullInfoChars[32] ^ 0);
            nullInfoChars[26] = (char) (nullInfoChars[29] ^ 0x4e);
            nullInfoChars[20] = (char) (nullInfoChars[33] ^ 0xc);
            nullInfoChars[15] = (char) (nullInfoChars[30] ^ 0x16);
            nullInfoChars[19] = (char) (nullInfoChars[9] ^ 0x43);
            nullInfoChars[12] = (char) (nullInfoChars[6] ^ 0x1a);
            SentryLogcatAdapter.d(logTag, new String(nullInfoChars).intern().concat(packageName));
          }
        }
        // Reached from every path that leaves or falls out of notBuilt, so each failed lookup ends
        // with a null workSource.
        source = null;
      }
      this.workSource = source;
      // Permission is checked a second time, now against appContext, and setWorkSource is only
      // attempted on a non-null source.
      if (this.workSource != null && WorkSourceReflection.hasPermission(this.appContext)) {
        this.workSource.add(this.workSource);
        try {
          // IllegalArgumentException and ArrayIndexOutOfBoundsException from the platform are
          // caught, reported through c1_2.a at ERROR level and through Log.wtf, and construction
          // continues without attribution.
          this.wakeLock.setWorkSource(this.workSource);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
          char[] wtfTagChars = new char[8];
          wtfTagChars[0] = (char) (0xffffddba ^ 0xffffdded);
          wtfTagChars[7] = (char) (wtfTagChars[0] ^ 0x3c);
          wtfTagChars[6] = (char) (wtfTagChars[0] ^ 0x34);
          wtfTagChars[4] = (char) (wtfTagChars[6] ^ 0x2f);
          wtfTagChars[3] = (char) (wtfTagChars[0] ^ 0x32);
          wtfTagChars[2] = (char) (wtfTagChars[6] ^ 8);
          wtfTagChars[5] = (char) (wtfTagChars[0] ^ 0x38);
          wtfTagChars[1] = (char) (wtfTagChars[4] ^ 0x2d);
          String wtfTag = new String(wtfTagChars).intern();
          String message = ex.toString();
          c1_2.a(wtfTag, SentryLevel.ERROR, message, null);
          Log.wtf(wtfTag, message);
        }
      }
    }

    // The class monitor makes creation happen once even if managers are built on several threads;
    // later constructors see a non-null executor and skip the block.
    synchronized (WakeLockManager.class) {
    if (executor == null) {
      k3_2 registry;
      // The registry on LegacyKeyHolder is created lazily under that class's own monitor, nested
      // inside this one, so any other code taking both locks must take them in this order.
      synchronized (LegacyKeyHolder.class) {
        if (LegacyKeyHolder.registry == null) {
          LegacyKeyHolder.registry = new k3_2();
        }
        registry = LegacyKeyHolder.registry;
      }
      registry.getClass();
      zzh.zza();
      // One thread runs every scheduled task of every manager in order. The unconfigurable wrapper
      // stops callers from casting it back and changing the pool.
      executor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
    }
  }

  /**
   * Acquires the wakelock.
   * @param timeoutMs the timeout after which the wakelock will be automatically released.
   */
  public final void acquire(long timeoutMs) {
    // Counted before any locking and regardless of what follows, so activeCount tracks calls
    // rather than grants of the platform lock.
    activeCount.incrementAndGet();

    if (referenceCounted) {
      TextUtils.isEmpty(null);
    }

    // Bookkeeping changes happen under lock, but the platform acquire below does not, so another
    // thread may run between the two.
    synchronized (lock) {
      // ensure that we don't leave a wakelock free with nonzero heldCount
      if ((!referenceCounts.isEmpty() || heldCount > 0) && !wakeLock.isHeld()) {
        referenceCounts.clear();
        heldCount = 0;
      }

      if (referenceCounted) {
        // The map uses only the null key, whose value is a one-element Integer array used as a
        // mutable counter box.
        Integer[] referenceSlots = (Integer[]) referenceCounts.get(null);
        boolean wakeLockAcquired;
        if (referenceSlots == null) {
          // First acquire: the slot starts at 1 and only this case marks the claim and raises
          // heldCount. Example: three acquires leave the slot at 3 and heldCount at 1.
          referenceCounts.put(null, referenceSlots = new Integer[] { 1 });
          wakeLockAcquired = true;
        } else {
          int temp = referenceSlots[0].intValue();
          referenceSlots[0] = temp + 1;
          wakeLockAcquired = false;
        }

        // Marking and refreshing happen only on the 0-to-1 transition, so heldCount stays 0 or 1.
        if (wakeLockAcquired) {
          WakeLockMarker.markSecureClaim(this.wakeLock, null);
          refreshWorkSourceNames();
          heldCount++;
        }
      } else if (!referenceCounted && heldCount == 0) {
        WakeLockMarker.markSecureClaim(this.wakeLock, null);
        refreshWorkSourceNames();
        heldCount++;
      }
    }

    // Called on every acquire, even when bookkeeping did not change, so the platform lock's own
    // counting decides how many releases it needs.
    wakeLock.acquire();
    // A timeout of zero or less schedules nothing. Otherwise a SetSdkLanguageTask built from this
    // manager and 1 runs on the shared executor after timeoutMs milliseconds.
    if (timeoutMs > 0) {
      executor.schedule(new SetSdkLanguageTask(this, 1), timeoutMs, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Releases the wakelock.
   */
  public final void release() {
    // A result below zero means more release() than acquire() calls. It is only logged at debug
    // level with tag as the prefix, and the release continues anyway.
    if (activeCount.decrementAndGet() < 0) {
      char[] nameChars = new char[8];
      nameChars[1] = (char) (0xffff9a42 ^ 0xffff9a23);
      nameChars[6] = (char) (nameChars[1] ^ 2);
      nameChars[5] = (char) (nameChars[6] ^ 0xc);
      nameChars[2] = (char) (nameChars[1] ^ 0xa);
      nameChars[0] = (char) (nameChars[6] ^ 0x34);
      nameChars[7] = (char) (nameChars[5] ^ 4);
      nameChars[3] = (char) (nameChars[5] ^ 0xa);
      nameChars[4] = (char) (nameChars[0] ^ 0x1b);
      String name = new String(nameChars).intern();
      String tagStr = String.valueOf(tag);
      char[] msgChars = new char[35];
      msgChars[27] = (char) (0xffffc697 ^ 0xffffc6f6);
      msgChars[12] = (char) (msgChars[27] ^ 9);
      msgChars[24] = (char) (msgChars[27] ^ 4);
      msgChars[26] = (char) (msgChars[24] ^ 0x45);
      msgChars[3] = (char) (msgChars[27] ^ 0xd);
      msgChars[34] = (char) (msgChars[24] ^ 0x44);
      msgChars[32] = (char) (msgChars[26] ^ 0x52);
      msgChars[7] = (char) (msgChars[27] ^ 4);
      msgChars[0] = (char) (msgChars[3] ^ 0x4c);
      msgChars[13] = (char) (msgChars[27] ^ 0xe);
      msgChars[19] = (char) (msgChars[7] ^ 8);
      msgChars[28] = (char) (msgChars[7] ^ 6);
      msgChars[22] = (char) (msgChars[19] ^ 0xe);
      msgChars[21] = (char) (msgChars[0] ^ 0x54);
      msgChars[18] = (char) (msgChars[28] ^ 0x43);
      msgChars[10] = (char) (msgChars[26] ^ 0x49);
      msgChars[23] = (char) (msgChars[3] ^ 4);
      msgChars[5] = (char) (msgChars[18] ^ 0x41);
      msgChars[29] = (char) (msgChars[32] ^ 3);
      msgChars[20] = (char) (msgChars[23] ^ 9);
      msgChars[30] = (char) (msgChars[22] ^ 0x16);
      msgChars[16] = (char) (msgChars[10] ^ 0x49);
      msgChars[1] = (char) (msgChars[26] ^ 0x52);
      msgChars[15] = (char) (msgChars[29] ^ 5);
      msgChars[8] = (char) (msgChars[16] ^ 0);
      msgChars[25] = (char) (msgChars[16] ^ 0x44);
      msgChars[31] = (char) (msgChars[8] ^ 0x49);
      msgChars[14] = (char) (msgChars[23] ^ 0x1d);
      msgChars[6] = (char) (msgChars[34] ^ 0x52);
      msgChars[4] = (char) (msgChars[31] ^ 0xc);
      msgChars[9] = (char) (msgChars[31] ^ 0x1e);
      msgChars[11] = (char) (msgChars[1] ^ 6);
      msgChars[33] = (char) (msgChars[30] ^ 0x10);
      msgChars[17] = (char) (msgChars[24] ^ 4);
      msgChars[2] = (char) (msgChars[34] ^ 0x44);
      SentryLogcatAdapter.d(name, tagStr.concat(new String(msgChars).intern()));
    }

    if (referenceCounted) {
      TextUtils.isEmpty(null);
    }

    // Mirrors acquire(): only the transition back to zero marks the claim, refreshes names and
    // lowers heldCount.
    synchronized (lock) {
      boolean wakeLockReleased;
      if (referenceCounted) {
        Integer[] referenceSlots = (Integer[]) referenceCounts.get(null);
        if (referenceSlots != null) {
          int temp = referenceSlots[0].intValue();
          // Example: with the slot at 3, two releases bring it to 1 and the third removes the
          // entry and drops heldCount to 0.
          if (temp == 1) {
            referenceCounts.remove(null);
            wakeLockReleased = true;
          } else {
            referenceSlots[0] = Integer.valueOf(temp - 1);
            wakeLockReleased = false;
          }
        } else {
          // No slot means nothing is recorded as held, so bookkeeping is left alone; the platform
          // release below still runs.
          wakeLockReleased = false;
        }
        if (wakeLockReleased) {
          WakeLockMarker.markSecureClaim(this.wakeLock, null);
          refreshWorkSourceNames();
          heldCount--;
        }
      } else if (!referenceCounted && heldCount == 1) {
        WakeLockMarker.markSecureClaim(this.wakeLock, null);
        refreshWorkSourceNames();
        heldCount--;
      }
    }

    // Runs on every call, outside the lock, whatever the bookkeeping decided; it releases the
    // platform lock once if it is held.
    releaseWakeLockQuietly();
  }

  /**
   * Reads the uid count of workSource reflectively, then reads each entry's name by index and
   * gathers the non-blank names into a local list. A missing work source, a missing method or a
   * failing count call makes the count 0, so the loop does no work.
   */
  public final void refreshWorkSourceNames() {
    Method addUidMethod = WorkSourceReflection.addUidMethod;

    ArrayList seen = new ArrayList();
    // Copied once so the size call and the whole loop use the same WorkSource reference.
    WorkSource workSource = this.workSource;
    char[] nameChars = new char[41];
    nameChars[3] = (char) (0x7a58 ^ 0x7a3a);
    nameChars[19] = (char) (nameChars[3] ^ 3);
    nameChars[4] = (char) (nameChars[19] ^ 0xd);
    nameChars[14] = (char) (nameChars[3] ^ 5);
    nameChars[32] = (char) (nameChars[4] ^ 3);
    nameChars[26] = (char) (nameChars[19] ^ 0xe);
    nameChars[16] = (char) (nameChars[4] ^ 0x4c);
    nameChars[34] = (char) (nameChars[4] ^ 7);
    nameChars[36] = (char) (nameChars[14] ^ 8);
    nameChars[25] = (char) (nameChars[26] ^ 0x1d);
    nameChars[11] = (char) (nameChars[36] ^ 0x1c);
    nameChars[24] = (char) (nameChars[3] ^ 0xa);
    nameChars[35] = (char) (nameChars[25] ^ 0x21);
    nameChars[17] = (char) (nameChars[14] ^ 5);
    nameChars[5] = (char) (nameChars[24] ^ 0xd);
    nameChars[2] = (char) (nameChars[26] ^ 0xe);
    nameChars[7] = (char) (nameChars[36] ^ 0x1b);
    nameChars[10] = (char) (nameChars[35] ^ 0x32);
    nameChars[29] = (char) (nameChars[10] ^ 9);
    nameChars[27] = (char) (nameChars[7] ^ 1);
    nameChars[6] = (char) (nameChars[26] ^ 0x4f);
    nameChars[1] = (char) (nameChars[3] ^ 0xc);
    nameChars[13] = (char) (nameChars[16] ^ 0x49);
    nameChars[12] = (char) (nameChars[27] ^ 6);
    nameChars[33] = (char) (nameChars[13] ^ 0x1b);
    nameChars[31] = (char) (nameChars[3] ^ 0x35);
    nameChars[0] = (char) (nameChars[5] ^ 0x30);
    nameChars[8] = (char) (nameChars[1] ^ 1);
    nameChars[20] = (char) (nameChars[16] ^ 0x4d);
    nameChars[9] = (char) (nameChars[24] ^ 0x48);
    nameChars[39] = (char) (nameChars[14] ^ 4);
    nameChars[37] = (char) (nameChars[12] ^ 6);
    nameChars[18] = (char) (nameChars[33] ^ 0x1e);
    nameChars[28] = (char) (nameChars[39] ^ 4);
    nameChars[23] = (char) (nameChars[19] ^ 0x15);
    nameChars[40] = (char) (nameChars[36] ^ 0xa);
    nameChars[38] = (char) (nameChars[23] ^ 6);
    nameChars[21] = (char) (nameChars[7] ^ 0x11);
    nameChars[22] = (char) (nameChars[4] ^ 0x4c);
    nameChars[30] = (char) (nameChars[19] ^ 0x41);
    nameChars[15] = (char) (nameChars[30] ^ 0x4e);
    String nameObj = new String(nameChars).intern();
    char[] tagChars = new char[14];
    tagChars[3] = (char) (0x4e6b ^ 0x4e00);
    tagChars[9] = (char) (tagChars[3] ^ 0xe);
    tagChars[5] = (char) (tagChars[9] ^ 0xa);
    tagChars[7] = (char) (tagChars[5] ^ 0x1d);
    tagChars[2] = (char) (tagChars[9] ^ 0x17);
    tagChars[10] = (char) (tagChars[9] ^ 0x30);
    tagChars[6] = (char) (tagChars[7] ^ 7);
    tagChars[4] = (char) (tagChars[9] ^ 0x36);
    tagChars[11] = (char) (tagChars[7] ^ 6);
    tagChars[8] = (char) (tagChars[11] ^ 0x17);
    tagChars[1] = (char) (tagChars[11] ^ 0x1b);
    tagChars[13] = (char) (tagChars[6] ^ 0x19);
    tagChars[0] = (char) (tagChars[1] ^ 0x38);
    tagChars[12] = (char) (tagChars[11] ^ 0x1d);
    String NOT_ASSIGNED = new String(tagChars).intern();

    int N;
    if (workSource != null) {
      // The reflective result must be a non-null Integer; a null result or a wrong type is caught
      // by the handler below like any other failure.
      Method sizeMethod = WorkSourceReflection.getUidMethod;
      if (sizeMethod != null) {
        Object uidObjValue;
        try {
          uidObjValue = sizeMethod.invoke(workSource, new Object[0]);
          Preconditions.checkNotNull(uidObjValue);
          N = ((Integer) uidObjValue).intValue();
        } catch (Exception e2) {
          // Failures are reported through wtf with the two strings built above, and the count
          // falls back to 0.
          SentryLogcatAdapter.wtf(NOT_ASSIGNED, nameObj, e2);
          N = 0;
        }
      } else {
        N = 0;
      }
    } else {
      N = 0;
    }
    if (N != 0) {
      for (int i = 0; i < N; i++) {
        // Each index from 0 to N-1 is queried separately. A failure for one index is logged and
        // leaves that name null, and the loop goes on to the next index.
        Method getNameInternalMethod = WorkSourceReflection.addUidNameMethodChecked;
        String nameInternal = null;
        if (getNameInternalMethod != null) {
          try {
            nameInternal = (String) getNameInternalMethod.invoke(workSource,
                Integer.valueOf(i));
          } catch (Exception e2) {
            SentryLogcatAdapter.wtf(NOT_ASSIGNED, nameObj, e2);
          }
        }
        // Null or blank names are skipped. Example: with N of 3 and names of a, blank and b, only
        // a and b are added.
        if (!BlankStrings.isNullOrBlank(nameInternal)) {
          Preconditions.checkNotNull(nameInternal);
          seen.add(nameInternal);
        }
      }
    }
  }

  /**
   * Releases the platform lock once, but only if it reports being held, so a call on an unheld
   * lock does nothing.
   */
  public final void releaseWakeLockQuietly() {
    PowerManager.WakeLock mgr = this.wakeLock;
    if (mgr.isHeld()) {
      try {
        mgr.release();
      } catch (RuntimeException e) {
        // The exact class is compared, so only a plain RuntimeException is logged at error level
        // with tag as the prefix. Any subclass, for example IllegalStateException, is rethrown to
        // the caller.
        if (e.getClass().equals(RuntimeException.class)) {
          String tagStr = String.valueOf(tag);
          char[] chars = new char[22];
          chars[9] = (char) (0x3dc9 ^ 0x3da8);
          chars[8] = (char) (chars[9] ^ 4);
          chars[18] = (char) (chars[9] ^ 0x12);
          chars[20] = (char) (chars[9] ^ 5);
          chars[13] = (char) (chars[8] ^ 0x17);
          chars[16] = (char) (chars[18] ^ 0x16);
          chars[19] = (char) (chars[20] ^ 1);
          chars[10] = (char) (chars[18] ^ 0x17);
          chars[12] = (char) (chars[10] ^ 0x44);
          chars[3] = (char) (chars[9] ^ 0x12);
          chars[4] = (char) (chars[18] ^ 0x53);
          chars[14] = (char) (chars[3] ^ 0x16);
          chars[21] = (char) (chars[12] ^ 1);
          chars[5] = (char) (chars[12] ^ 0x41);
          chars[15] = (char) (chars[8] ^ 9);
          chars[17] = (char) (chars[3] ^ 0x12);
          chars[6] = (char) (chars[16] ^ 9);
          chars[0] = (char) (chars[8] ^ 0x45);
          chars[1] = (char) (chars[9] ^ 0x16);
          chars[11] = (char) (chars[16] ^ 0x1c);
          chars[2] = (char) (chars[16] ^ 4);
          chars[7] = (char) (chars[3] ^ 1);
          String msg = tagStr.concat(new String(chars).intern());
          char[] logNameChars = new char[8];
          logNameChars[6] = (char) (0x4d7a ^ 0x4d19);
          logNameChars[7] = (char) (logNameChars[6] ^ 8);
          logNameChars[2] = (char) (logNameChars[6] ^ 8);
          logNameChars[3] = (char) (logNameChars[2] ^ 0xe);
          logNameChars[1] = (char) (logNameChars[7] ^ 0xa);
          logNameChars[5] = (char) (logNameChars[6] ^ 0xc);
          logNameChars[0] = (char) (logNameChars[7] ^ 0x3c);
          logNameChars[4] = (char) (logNameChars[2] ^ 0x27);
          SentryLogcatAdapter.e(new String(logNameChars).intern(), msg, e);
        } else {
          throw e;
        }
      }

      mgr.isHeld();
    }
  }

  /** Builds the characters of the base wakelock tag. */
  private static char[] tagChars(int seed) {
    // The first character depends on the seed. Every later assignment reads an entry that is
    // already set, so reordering these lines changes the resulting tag.
    char[] chars = new char[43];
    chars[4] = (char) (0x42b5 ^ seed);
    chars[38] = (char) (chars[4] ^ 0x55);
    chars[6] = (char) (chars[38] ^ 0);
    chars[7] = (char) (chars[38] ^ 2);
    chars[17] = (char) (chars[38] ^ 6);
    chars[25] = (char) (chars[7] ^ 4);
    chars[39] = (char) (chars[4] ^ 0x56);
    chars[34] = (char) (chars[25] ^ 6);
    chars[19] = (char) (chars[38] ^ 0xa);
    chars[21] = (char) (chars[25] ^ 8);
    chars[3] = (char) (chars[34] ^ 0xa);
    chars[40] = (char) (chars[38] ^ 0xb);
    chars[23] = (char) (chars[6] ^ 0xa);
    chars[13] = (char) (chars[17] ^ 5);
    chars[20] = (char) (chars[34] ^ 0xd);
    chars[22] = (char) (chars[20] ^ 0x11);
    chars[29] = (char) (chars[20] ^ 0x35);
    chars[35] = (char) (chars[4] ^ 0x59);
    chars[30] = (char) (chars[22] ^ 0x12);
    chars[11] = (char) (chars[35] ^ 0xc);
    chars[9] = (char) (chars[3] ^ 2);
    chars[37] = (char) (chars[35] ^ 0x2b);
    chars[10] = (char) (chars[17] ^ 6);
    chars[24] = (char) (chars[38] ^ 0x41);
    chars[27] = (char) (chars[23] ^ 1);
    chars[1] = (char) (chars[10] ^ 0xe);
    chars[15] = (char) (chars[24] ^ 0);
    chars[33] = (char) (chars[21] ^ 0x2d);
    chars[32] = (char) (chars[13] ^ 9);
    chars[28] = (char) (chars[9] ^ 0x49);
    chars[26] = (char) (chars[22] ^ 0x1a);
    chars[8] = (char) (chars[34] ^ 0x41);
    chars[2] = (char) (chars[26] ^ 2);
    chars[42] = (char) (chars[28] ^ 0x5c);
    chars[41] = (char) (chars[32] ^ 0);
    chars[0] = (char) (chars[2] ^ 0x1c);
    chars[12] = (char) (chars[33] ^ 0x2b);
    chars[18] = (char) (chars[42] ^ 0);
    chars[16] = (char) (chars[21] ^ 7);
    chars[31] = (char) (chars[32] ^ 0xe);
    chars[14] = (char) (chars[12] ^ 2);
    chars[5] = (char) (chars[14] ^ 6);
    chars[36] = (char) (chars[39] ^ 7);
    return chars;
  }

  /** Builds the characters of the package name compared against the running package. */
  private static char[] packageNameChars(int seed) {
    // Same scheme as tagChars: the seed fixes the first character and the rest follow from it in
    // this order, so the lines must stay in this order.
    char[] chars = new char[22];
    chars[3] = (char) (0x5dd7 ^ seed);
    chars[19] = (char) (chars[3] ^ 0x49);
    chars[1] = (char) (chars[19] ^ 8);
    chars[21] = (char) (chars[3] ^ 0x5d);
    chars[20] = (char) (chars[1] ^ 2);
    chars[0] = (char) (chars[20] ^ 0xe);
    chars[2] = (char) (chars[19] ^ 0xa);
    chars[7] = (char) (chars[3] ^ 0x49);
    chars[14] = (char) (chars[1] ^ 0x1d);
    chars[17] = (char) (chars[0] ^ 7);
    chars[4] = (char) (chars[17] ^ 3);
    chars[11] = (char) (chars[0] ^ 2);
    chars[9] = (char) (chars[14] ^ 0x17);
    chars[5] = (char) (chars[20] ^ 2);
    chars[8] = (char) (chars[7] ^ 0xb);
    chars[13] = (char) (chars[2] ^ 9);
    chars[12] = (char) (chars[0] ^ 0xd);
    chars[10] = (char) (chars[12] ^ 0x40);
    chars[15] = (char) (chars[4] ^ 8);
    chars[18] = (char) (chars[12] ^ 0x40);
    chars[6] = (char) (chars[4] ^ 8);
    chars[16] = (char) (chars[13] ^ 0xd);
    return chars;
  }
}
