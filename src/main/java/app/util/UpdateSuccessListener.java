/*
 * Decides, after a successful app-update query, whether to start an update flow through
 * AppUpdater's static manager and session. The result is cast to a_2, and its field a is compared
 * with 2 and 3 while its field b is compared with 11. For value 2 with a non-null pending intent,
 * a timestamp kept in GameApp's key-value store limits starts to one per 24 hours, and the start
 * time is written back only after the manager calls return. Exceptions from the throttled start,
 * and a SendIntentException from the value-3 start, are logged through SentryLogcatAdapter instead
 * of rethrown.
 */
package app.util;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.appupdate.c_2;
import com.sellerex.titan.AppUpdater;
import com.sellerex.titan.GameApp;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Holds the application object given at construction; onSuccess casts it to GameApp whenever it
 * starts a flow, so it must be a GameApp for those paths to work.
 */
public final class UpdateSuccessListener
  implements OnSuccessListener
{

  public final Object app;

  public UpdateSuccessListener(Object app)
  {
    this.app = app;
  }

  /**
   * The checks below are not exclusive: when field a is 3, one call runs both the field-b check
   * and the value-3 start.
   */
  @Override
  public final void onSuccess(Object result)
  {
    // A result of any other type throws ClassCastException here, before any logging is set up.
    a_2 updateInfo = (a_2)result;
    // Builds the key under which the last start time is both read and stored, so the read and the
    // write use the same interned string.
    char[] charArray = new char[24];
    charArray[17] = (char) (0x386b ^ 0x383a);
    charArray[21] = (char) (charArray[17] ^ 5);
    charArray[3] = (char) (charArray[17] ^ 5);
    charArray[22] = (char) (charArray[3] ^ 0x11);
    charArray[2] = (char) (charArray[3] ^ 7);
    charArray[1] = (char) (charArray[2] ^ 0x12);
    charArray[15] = (char) (charArray[22] ^ 0x17);
    charArray[18] = (char) (charArray[15] ^ 7);
    charArray[8] = (char) (charArray[22] ^ 0x10);
    charArray[6] = (char) (charArray[15] ^ 2);
    charArray[0] = (char) (charArray[15] ^ 0x1e);
    charArray[16] = (char) (charArray[21] ^ 0x11);
    charArray[7] = (char) (charArray[6] ^ 0);
    charArray[20] = (char) (charArray[16] ^ 0x16);
    charArray[14] = (char) (charArray[22] ^ 0x1a);
    charArray[9] = (char) (charArray[22] ^ 0x15);
    charArray[4] = (char) (charArray[22] ^ 0x1a);
    charArray[13] = (char) (charArray[6] ^ 0x15);
    charArray[23] = (char) (charArray[6] ^ 0x14);
    charArray[10] = (char) (charArray[16] ^ 1);
    charArray[12] = (char) (charArray[10] ^ 0x10);
    charArray[5] = (char) (charArray[18] ^ 0x14);
    charArray[19] = (char) (charArray[14] ^ 0x1a);
    charArray[11] = (char) (charArray[23] ^ 5);
    String intern = new String(charArray).intern();
    // Read once and reused by both the value-2 test and the value-3 test further down.
    int updateAvailability = updateInfo.a;
    Object anObject = app;
    char[] charArray2 = new char[10];
    charArray2[6] = (char) (0xffff911a ^ 0xffff917b);
    charArray2[5] = (char) (charArray2[6] ^ 5);
    charArray2[1] = (char) (charArray2[6] ^ 0x11);
    charArray2[3] = (char) (charArray2[1] ^ 0x25);
    charArray2[4] = (char) (charArray2[1] ^ 0);
    charArray2[0] = (char) (charArray2[4] ^ 0x31);
    charArray2[7] = (char) (charArray2[4] ^ 4);
    charArray2[9] = (char) (charArray2[1] ^ 2);
    charArray2[8] = (char) (charArray2[5] ^ 1);
    charArray2[2] = (char) (charArray2[9] ^ 2);
    // Passed as the first argument of every SentryLogcatAdapter logging call below.
    String intern2 = new String(charArray2).intern();
    PendingIntent pendingIntent;
    // Only value 2 enters the throttled path; any other value falls through to the field-b check.
    boolean b = updateAvailability == 2;
    l1: {
      if (b)
      {
        pendingIntent = updateInfo.a(c_2.c());
        // A null pending intent skips the throttled start, and control reaches the field-b check
        // just as it does for other values of field a.
        if ((pendingIntent != null ? 1 : 0) != 0)
        {
          try
          {
            // Reads through the GameApp singleton while the write below goes through the held
            // object; a null stored value would make isEmpty throw NullPointerException, which the
            // outer catch logs, and no flow starts.
            String aString = GameApp.getInstance().getKeyValue(intern);
            // Starts as true so an empty stored value, as before any start has been recorded,
            // allows the first start.
            boolean b4 = true;
            // Example: a stored 1000 and a current time of 86,401,001 give 86,400,001 ms elapsed,
            // just over the 86,400,000 ms in 24 hours, so b4 becomes true; exactly 86,400,000
            // elapsed still counts as too soon.
            if (!aString.isEmpty())
            {
              try
              {
                // Start the update flow at most once per day
                b4 = (System.currentTimeMillis() - Long.parseLong(aString)) > 86400000L;
              }
              catch (NumberFormatException e)
              {
                // An unparseable stored value is formatted into a warning and logged, leaving b4
                // true, so the flow starts and the bad value is replaced by a fresh timestamp.
                Object[] formatArgs = {aString};
                char[] charArray3 = new char[51];
                charArray3[17] = (char) (0x1d44 ^ 0x1d10);
                charArray3[3] = (char) (charArray3[17] ^ 0xb);
                charArray3[46] = (char) (charArray3[3] ^ 0x30);
                charArray3[30] = (char) (charArray3[46] ^ 0x4f);
                charArray3[35] = (char) (charArray3[17] ^ 0x3a);
                charArray3[18] = (char) (charArray3[46] ^ 0x2a);
                charArray3[27] = (char) (charArray3[35] ^ 0x4b);
                charArray3[26] = (char) (charArray3[18] ^ 0x6d);
                charArray3[38] = (char) (charArray3[18] ^ 0x2b);
                charArray3[32] = (char) (charArray3[35] ^ 0x1d);
                charArray3[13] = (char) (charArray3[30] ^ 0x71);
                charArray3[0] = (char) (charArray3[27] ^ 0x64);
                charArray3[4] = (char) (charArray3[32] ^ 0x26);
                charArray3[34] = (char) (charArray3[46] ^ 6);
                charArray3[11] = (char) (charArray3[3] ^ 0xd);
                charArray3[15] = (char) (charArray3[38] ^ 0x2b);
                charArray3[49] = (char) (charArray3[46] ^ 0xe);
                charArray3[19] = (char) (charArray3[32] ^ 0x37);
                charArray3[50] = (char) (charArray3[11] ^ 0x26);
                charArray3[33] = (char) (charArray3[32] ^ 0x53);
                charArray3[48] = (char) (charArray3[35] ^ 3);
                charArray3[8] = (char) (charArray3[26] ^ 0x7c);
                charArray3[41] = (char) (charArray3[0] ^ 0x2d);
                charArray3[43] = (char) (charArray3[32] ^ 0x17);
                charArray3[22] = (char) (charArray3[48] ^ 0x24);
                charArray3[31] = (char) (charArray3[13] ^ 0x38);
                charArray3[39] = (char) (charArray3[38] ^ 0x18);
                charArray3[23] = (char) (charArray3[27] ^ 0x68);
                charArray3[24] = (char) (charArray3[13] ^ 0x14);
                charArray3[37] = (char) (charArray3[22] ^ 0x20);
                charArray3[6] = (char) (charArray3[18] ^ 1);
                charArray3[9] = (char) (charArray3[4] ^ 0x10);
                charArray3[25] = (char) (charArray3[8] ^ 0x74);
                charArray3[47] = (char) (charArray3[50] ^ 6);
                charArray3[5] = (char) (charArray3[47] ^ 0x22);
                charArray3[14] = (char) (charArray3[6] ^ 0x11);
                charArray3[44] = (char) (charArray3[27] ^ 5);
                charArray3[28] = (char) (charArray3[30] ^ 0x53);
                charArray3[36] = (char) (charArray3[25] ^ 0);
                charArray3[40] = (char) (charArray3[3] ^ 0x3e);
                charArray3[1] = (char) (charArray3[36] ^ 0x70);
                charArray3[20] = (char) (charArray3[30] ^ 0x7f);
                charArray3[29] = (char) (charArray3[4] ^ 0x7c);
                charArray3[12] = (char) (charArray3[38] ^ 0x2b);
                charArray3[21] = (char) (charArray3[17] ^ 0);
                charArray3[7] = (char) (charArray3[20] ^ 0x1e);
                charArray3[45] = (char) (charArray3[30] ^ 0x46);
                charArray3[16] = (char) (charArray3[40] ^ 0x32);
                charArray3[10] = (char) (charArray3[22] ^ 0x16);
                charArray3[42] = (char) (charArray3[6] ^ 0x2d);
                charArray3[2] = (char) (charArray3[44] ^ 0x70);
                String aString1 = new String(charArray3).intern();
                SentryLogcatAdapter.w(intern2, String.format(aString1, formatArgs), e);
              }
            }
            if (b4)
            {
              // e receives the session before d receives the result and the app; the timestamp is
              // stored only after both return, so a throw from either keeps the old value and the
              // next success tries again.
              AppUpdater.appUpdateManager.e(AppUpdater.updateSession);
              AppUpdater.appUpdateManager.d(updateInfo, (GameApp)anObject);
              ((GameApp)anObject).storeKeyValue(intern, Long.toString(System.currentTimeMillis()));
            }
          }
          catch (Exception e2)
          {
            // Any exception in the block above, including a ClassCastException from the app cast
            // or a failure while storing, is logged as an error under the shared tag and
            // swallowed.
            char[] charArray4 = new char[21];
            charArray4[0] = (char) (0x201d ^ 0x2058);
            charArray4[1] = (char) (charArray4[0] ^ 0x37);
            charArray4[9] = (char) (charArray4[1] ^ 0);
            charArray4[4] = (char) (charArray4[1] ^ 0);
            charArray4[11] = (char) (charArray4[1] ^ 0x1b);
            charArray4[18] = (char) (charArray4[0] ^ 0x24);
            charArray4[12] = (char) (charArray4[0] ^ 0x2b);
            charArray4[7] = (char) (charArray4[9] ^ 6);
            charArray4[20] = (char) (charArray4[12] ^ 0xb);
            charArray4[3] = (char) (charArray4[0] ^ 0x2a);
            charArray4[6] = (char) (charArray4[9] ^ 1);
            charArray4[17] = (char) (charArray4[7] ^ 0x10);
            charArray4[10] = (char) (charArray4[4] ^ 6);
            charArray4[14] = (char) (charArray4[7] ^ 0x54);
            charArray4[19] = (char) (charArray4[11] ^ 0x1d);
            charArray4[5] = (char) (charArray4[18] ^ 0x41);
            charArray4[13] = (char) (charArray4[6] ^ 0x14);
            charArray4[15] = (char) (charArray4[9] ^ 7);
            charArray4[8] = (char) (charArray4[7] ^ 0x15);
            charArray4[16] = (char) (charArray4[8] ^ 0x11);
            charArray4[2] = (char) (charArray4[11] ^ 0x1b);
            SentryLogcatAdapter.e(intern2, new String(charArray4).intern(), e2);
          }
          // Leaves the labeled block so the field-b check is skipped; execution still reaches the
          // value-3 test, which fails because field a is 2 here.
          break l1;
        }
      }
      // Reached when field a is not 2 or the pending intent was null; value 11 in field b calls b
      // with the session, then a with no arguments.
      if (updateInfo.b == 11)
      {
        AppUpdater.appUpdateManager.b(AppUpdater.updateSession);
        AppUpdater.appUpdateManager.a();
      }
    }
    // Value 3 starts the flow with no daily limit and writes no timestamp, unlike the value-2
    // path.
    if (updateAvailability == 3)
    {
      try
      {
        // Same e-then-d order as the throttled path; only SendIntentException is caught, so a
        // ClassCastException from the app cast reaches the caller.
        AppUpdater.appUpdateManager.e(AppUpdater.updateSession);
        AppUpdater.appUpdateManager.d(updateInfo, (GameApp)anObject);
      }
      catch (IntentSender.SendIntentException e3)
      {
        // Builds the error message that is logged with the exception under the shared tag.
        char[] charArray5 = new char[21];
        charArray5[0] =  (char) (0xffffff4c ^ 0xffffff09);
        charArray5[14] = (char) (charArray5[0] ^ 0x65);
        charArray5[1] = (char) (charArray5[14] ^ 0x52);
        charArray5[16] = (char) (charArray5[1] ^ 2);
        charArray5[19] = (char) (charArray5[0] ^ 0x31);
        charArray5[20] = (char) (charArray5[14] ^ 0x45);
        charArray5[2] = (char) (charArray5[19] ^ 6);
        charArray5[5] = (char) (charArray5[2] ^ 0x52);
        charArray5[8] = (char) (charArray5[1] ^ 1);
        charArray5[10] = (char) (charArray5[20] ^ 8);
        charArray5[6] = (char) (charArray5[14] ^ 0x52);
        charArray5[3] = (char) (charArray5[20] ^ 0xa);
        charArray5[9] = (char) (charArray5[14] ^ 0x55);
        charArray5[12] = (char) (charArray5[8] ^ 0x1d);
        charArray5[17] = (char) (charArray5[14] ^ 0x44);
        charArray5[15] = (char) (charArray5[17] ^ 0x11);
        charArray5[13] = (char) (charArray5[2] ^ 0x15);
        charArray5[18] = (char) (charArray5[0] ^ 0x24);
        charArray5[4] = (char) (charArray5[19] ^ 6);
        charArray5[7] = (char) (charArray5[13] ^ 2);
        charArray5[11] = (char) (charArray5[14] ^ 0x49);
        String aString2 = new String(charArray5).intern();
        SentryLogcatAdapter.e(intern2, aString2, e3);
      }
    }
  }
}
