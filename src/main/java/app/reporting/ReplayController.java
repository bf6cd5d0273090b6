/*
 * Starts and stops a RetryScheduler according to two ConfigStore flags. resume reads isActive and
 * isEnabled under the object's monitor. It logs and returns when the pair does not allow
 * dispatching. Otherwise it logs, reopens the scheduler and schedules a first run with zero delay
 * if none is running. cancel, synchronized on the same monitor, closes the scheduler, resets the
 * backoff delay and empties the executor's pending queue. Both methods write the scheduler's
 * closed and dispatching flags and the backoff's currentDelay, so the shared lock keeps a resume
 * and a cancel from interleaving.
 */
package app.reporting;

import app.config2.ConfigStore;
import io.sentry.android.ndk.SupportLog;

public final class ReplayController {
   /**
    * Scheduler whose closed and dispatching flags, backoff and executor queue are changed directly
    * by both methods, not through its own methods.
    */
   public final RetryScheduler dispatcher;
   public final ConfigStore options;

   /**
    * Both references are stored without checks; a null would only fail on the first resume or
    * cancel.
    */
   public ReplayController(RetryScheduler dispatcher, ConfigStore options) {
      super();
      this.dispatcher = dispatcher;
      this.options = options;
   }

   public final void resume() {
      // Each element is computed from one assigned earlier, so the order of these assignments
      // matters: moving a line above the one it reads would XOR against an unset zero char.
      char[] chars = new char[33];
      chars[31] = (char)(17823 ^ 17829);
      chars[15] = (char)(chars[31] ^ 86);
      chars[1] = (char)(chars[15] ^ 3);
      chars[7] = (char)(chars[1] ^ 29);
      chars[18] = (char)(chars[1] ^ 29);
      chars[9] = (char)(chars[15] ^ 5);
      chars[21] = (char)(chars[15] ^ 31);
      chars[10] = (char)(chars[31] ^ 84);
      chars[30] = (char)(chars[18] ^ 30);
      chars[24] = (char)(chars[18] ^ 7);
      chars[20] = (char)(chars[9] ^ 73);
      chars[29] = (char)(chars[18] ^ 30);
      chars[6] = (char)(chars[30] ^ 13);
      chars[32] = (char)(chars[29] ^ 76);
      chars[11] = (char)(chars[31] ^ 93);
      chars[25] = (char)(chars[20] ^ 76);
      chars[4] = (char)(chars[24] ^ 6);
      chars[22] = (char)(chars[18] ^ 26);
      chars[13] = (char)(chars[11] ^ 23);
      chars[27] = (char)(chars[7] ^ 34);
      chars[23] = (char)(chars[9] ^ 6);
      chars[28] = (char)(chars[6] ^ 14);
      chars[17] = (char)(chars[15] ^ 9);
      chars[5] = (char)(chars[7] ^ 6);
      chars[26] = (char)(chars[22] ^ 12);
      chars[12] = (char)(chars[5] ^ 84);
      chars[14] = (char)(chars[30] ^ 3);
      chars[16] = (char)(chars[9] ^ 5);
      chars[8] = (char)(chars[32] ^ 84);
      chars[19] = (char)(chars[24] ^ 89);
      chars[2] = (char)(chars[22] ^ 28);
      chars[3] = (char)(chars[5] ^ 84);
      chars[0] = (char)(chars[12] ^ 110);
      // The message prefix is built before taking the lock, so it does not extend the time the
      // monitor is held.
      String prefix = (new String(chars)).intern();
      // Same monitor as the synchronized cancel, so the flag checks and scheduler updates below
      // are atomic with respect to it.
      synchronized(this) {
         boolean isActive = this.options.isActive();
         boolean isEnabled = this.options.isEnabled();
         // Only isActive true with isEnabled false gets past this check; active false, or active
         // true with enabled true, takes this branch and leaves the scheduler untouched.
         if (!isActive || isEnabled) {
            chars = new char[8];
            chars[4] = (char)(20718 ^ 20670);
            chars[2] = (char)(chars[4] ^ 62);
            chars[7] = (char)(chars[2] ^ 28);
            chars[1] = (char)(chars[4] ^ 63);
            chars[0] = (char)(chars[2] ^ 45);
            chars[5] = (char)(chars[7] ^ 29);
            chars[6] = (char)(chars[0] ^ 47);
            chars[3] = (char)(chars[5] ^ 25);
            String tag = (new String(chars)).intern();
            // The logged message is the prefix, then isActive, then a second built string, then
            // isEnabled, so both flag values appear in the log line.
            StringBuilder builder = new StringBuilder(prefix).append(isActive);
            chars = new char[16];
            chars[10] = (char)(15657 ^ 15687);
            chars[1] = (char)(chars[10] ^ 78);
            chars[4] = (char)(chars[10] ^ 27);
            chars[3] = (char)(chars[1] ^ 80);
            chars[8] = (char)(chars[4] ^ 6);
            chars[14] = (char)(chars[10] ^ 84);
            chars[7] = (char)(chars[4] ^ 85);
            chars[2] = (char)(chars[3] ^ 80);
            chars[9] = (char)(chars[1] ^ 89);
            chars[11] = (char)(chars[4] ^ 22);
            chars[13] = (char)(chars[3] ^ 20);
            chars[0] = (char)(chars[13] ^ 72);
            chars[6] = (char)(chars[8] ^ 27);
            chars[12] = (char)(chars[3] ^ 21);
            chars[5] = (char)(chars[12] ^ 22);
            chars[15] = (char)(chars[5] ^ 'S');
            // Logged with a null throwable because this is a normal skip, not an error.
            SupportLog.a(tag, builder.append((new String(chars)).intern()).append(isEnabled).toString(), (Throwable)null);
            return;
         }
         chars = new char[8];
         chars[4] = (char)(4129 ^ 4209);
         chars[0] = (char)(chars[4] ^ 19);
         chars[5] = (char)(chars[0] ^ 44);
         chars[3] = (char)(chars[4] ^ 38);
         chars[2] = (char)(chars[3] ^ 24);
         chars[6] = (char)(chars[0] ^ 47);
         chars[7] = (char)(chars[2] ^ 28);
         chars[1] = (char)(chars[4] ^ 63);
         String tag = (new String(chars)).intern();
         chars = new char[16];
         chars[9] = (char)(31610 ^ 31498);
         chars[11] = (char)(chars[9] ^ 28);
         chars[5] = (char)(chars[9] ^ 25);
         chars[1] = (char)(chars[11] ^ 24);
         chars[13] = (char)(chars[1] ^ 17);
         chars[12] = (char)(chars[5] ^ 5);
         chars[6] = (char)(chars[13] ^ 11);
         chars[2] = (char)(chars[12] ^ 13);
         chars[7] = (char)(chars[5] ^ 14);
         chars[0] = (char)(chars[11] ^ 63);
         chars[4] = (char)(chars[1] ^ 0);
         chars[14] = (char)(chars[0] ^ 33);
         chars[10] = (char)(chars[12] ^ 3);
         chars[8] = (char)(chars[1] ^ 84);
         chars[3] = (char)(chars[2] ^ 19);
         chars[15] = (char)(chars[14] ^ 92);
         // The log happens before any scheduler state changes, so it is written even if scheduling
         // later throws.
         SupportLog.a(tag, (new String(chars)).intern(), (Throwable)null);
         RetryScheduler scheduler = this.dispatcher;
         // Clearing closed undoes what cancel sets, and it must happen before scheduling so that
         // the new run does not start on a closed scheduler.
         scheduler.closed = false;
         // start dispatching right away unless it is already running
         if (!scheduler.dispatching) {
            // A zero delay asks for an immediate first run. The dispatching flag is set afterwards
            // but still under the lock, so two concurrent resume calls cannot both schedule.
            scheduler.scheduleWithBackoff(0);
            scheduler.dispatching = true;
         }
      }
   }

   /**
    * Synchronized on the same monitor that resume locks explicitly, so it never runs between
    * resume's check and its scheduling.
    */
   public final synchronized void cancel() {
      char[] chars = new char[8];
      chars[4] = (char)(-8267 ^ -8219);
      chars[2] = (char)(chars[4] ^ 62);
      chars[6] = (char)(chars[4] ^ 60);
      chars[1] = (char)(chars[4] ^ 63);
      chars[5] = (char)(chars[1] ^ 0);
      chars[0] = (char)(chars[4] ^ 19);
      chars[3] = (char)(chars[5] ^ 25);
      chars[7] = (char)(chars[2] ^ 28);
      String tag = (new String(chars)).intern();
      chars = new char[16];
      chars[0] = (char)(29740 ^ 29823);
      chars[13] = (char)(chars[0] ^ 54);
      chars[8] = (char)(chars[0] ^ 115);
      chars[7] = (char)(chars[0] ^ 52);
      chars[12] = (char)(chars[0] ^ 63);
      chars[2] = (char)(chars[13] ^ 10);
      chars[9] = (char)(chars[0] ^ 35);
      chars[4] = (char)(chars[13] ^ 21);
      chars[15] = (char)(chars[9] ^ 94);
      chars[1] = (char)(chars[13] ^ 17);
      chars[11] = (char)(chars[9] ^ 28);
      chars[14] = (char)(chars[0] ^ 33);
      chars[5] = (char)(chars[7] ^ 14);
      chars[10] = (char)(chars[13] ^ 10);
      chars[6] = (char)(chars[11] ^ 2);
      chars[3] = (char)(chars[13] ^ 21);
      SupportLog.a(tag, (new String(chars)).intern(), (Throwable)null);
      RetryScheduler scheduler = this.dispatcher;
      // dispatching is reset together with closed, so a later resume passes its dispatching check
      // and schedules again.
      scheduler.closed = true;
      scheduler.dispatching = false;
      // Whatever value currentDelay had reached is discarded; with the defaults it returns to
      // 5000, so the next run starts from the initial delay.
      BackoffConfig backoff = scheduler.backoff;
      // reset the delay to its initial value
      backoff.currentDelay = backoff.initialDelay;

      try {
         // This drops tasks still waiting in the executor's queue; clearing the queue does not
         // interrupt a task that is already running.
         scheduler.executorService.getQueue().clear();
      } catch (Exception e) {
         // Any failure while clearing is caught and logged through SupportLog.b with the exception
         // attached and a separate tag, so the flag and delay changes above stay in effect and the
         // caller never sees the error.
         chars = new char[10];
         chars[6] = (char)(-9847 ^ -9753);
         chars[5] = (char)(chars[6] ^ 45);
         chars[7] = (char)(chars[6] ^ 26);
         chars[8] = (char)(chars[7] ^ 24);
         chars[0] = (char)(chars[8] ^ 60);
         chars[9] = (char)(chars[6] ^ 28);
         chars[2] = (char)(chars[6] ^ 2);
         chars[1] = (char)(chars[6] ^ 1);
         chars[4] = (char)(chars[1] ^ 29);
         chars[3] = (char)(chars[9] ^ 23);
         String errorTag = (new String(chars)).intern();
         chars = new char[36];
         chars[7] = (char)(13010 ^ 12988);
         chars[23] = (char)(chars[7] ^ 1);
         chars[35] = (char)(chars[23] ^ 65);
         chars[0] = (char)(chars[35] ^ 107);
         chars[22] = (char)(chars[23] ^ 31);
         chars[28] = (char)(chars[7] ^ 9);
         chars[6] = (char)(chars[0] ^ 44);
         chars[8] = (char)(chars[23] ^ 79);
         chars[17] = (char)(chars[0] ^ 101);
         chars[33] = (char)(chars[35] ^ 91);
         chars[24] = (char)(chars[0] ^ 41);
         chars[31] = (char)(chars[0] ^ 48);
         chars[25] = (char)(chars[0] ^ 41);
         chars[18] = (char)(chars[8] ^ 84);
         chars[34] = (char)(chars[24] ^ 9);
         chars[19] = (char)(chars[31] ^ 29);
         chars[2] = (char)(chars[6] ^ 27);
         chars[14] = (char)(chars[22] ^ 25);
         chars[10] = (char)(chars[28] ^ 11);
         chars[9] = (char)(chars[18] ^ 23);
         chars[27] = (char)(chars[8] ^ 78);
         chars[12] = (char)(chars[27] ^ 15);
         chars[32] = (char)(chars[27] ^ 11);
         chars[11] = (char)(chars[25] ^ 9);
         chars[21] = (char)(chars[33] ^ 85);
         chars[13] = (char)(chars[18] ^ 6);
         chars[1] = (char)(chars[34] ^ 23);
         chars[3] = (char)(chars[7] ^ 1);
         chars[20] = (char)(chars[1] ^ 23);
         chars[5] = (char)(chars[28] ^ 71);
         chars[26] = (char)(chars[24] ^ 5);
         chars[30] = (char)(chars[3] ^ 30);
         chars[29] = (char)(chars[2] ^ 82);
         chars[4] = (char)(chars[1] ^ 0);
         chars[15] = (char)(chars[27] ^ 0);
         chars[16] = (char)(chars[17] ^ 71);
         SupportLog.b(errorTag, (new String(chars)).intern(), e);
      }

   }
}
