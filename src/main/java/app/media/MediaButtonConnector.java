/*
 * Connects a MediaBrowserCompat and forwards a media-button KeyEvent, taken from a broadcast
 * Intent, to the connected session. It then ends the broadcast's asynchronous work. The caller
 * must assign browser before the connection reports back, because all three callbacks use it. Each
 * callback ends by disconnecting the browser and calling pendingResult.finish, so the
 * PendingResult obtained by the receiver is completed once the connection succeeds, is suspended
 * or fails.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;

import io.sentry.android.core.SentryLogcatAdapter;

public final class MediaButtonConnector extends MediaBrowserCompat.ConnectionCallback {
   public final Context context;
   public final Intent intent;
   public final BroadcastReceiver.PendingResult pendingResult;
   /**
    * Set by the caller after construction, not by the constructor. It must be non-null before any
    * callback runs.
    */
   public MediaBrowserCompat browser;

   public MediaButtonConnector(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
      this.context = context;
      this.intent = intent;
      this.pendingResult = pendingResult;
   }

   @Override
   public final void onConnected() {
      MediaControllerCompat controller;
      try {
         // The session token is valid only while connected, which is why the controller is built
         // inside onConnected.
         controller = new MediaControllerCompat(this.context, this.browser.getSessionToken());
         // The seed expression subtracts before it XORs, because minus binds tighter than ^. The
         // KeyEvent is read from the intent under the decoded 30-character key.
         controller.dispatchMediaButtonEvent((KeyEvent)this.intent.getParcelableExtra(new String(decodeChars(79 - 655858257 ^ 0xd7962d5b)).intern()));
      } catch (RemoteException e) {
         // A failed dispatch is logged with a 19-character tag and a 35-character message, both
         // built by chained XOR from a single seeded slot. Execution then falls through to the
         // cleanup below.
         char[] tagChars = new char[19];
         tagChars[16] = (char)(4294938832L ^ 4294938790L);
         tagChars[1] = (char)(tagChars[16] ^ 19);
         tagChars[14] = (char)(tagChars[1] ^ 0);
         tagChars[11] = (char)(tagChars[1] ^ 55);
         tagChars[13] = (char)(tagChars[1] ^ 6);
         tagChars[15] = (char)(tagChars[13] ^ 10);
         tagChars[10] = (char)(tagChars[14] ^ 11);
         tagChars[5] = (char)(tagChars[16] ^ 52);
         tagChars[7] = (char)(tagChars[1] ^ 17);
         tagChars[4] = (char)(tagChars[7] ^ 21);
         tagChars[17] = (char)(tagChars[7] ^ 17);
         tagChars[9] = (char)(tagChars[1] ^ 10);
         tagChars[0] = (char)(tagChars[5] ^ 15);
         tagChars[8] = (char)(tagChars[1] ^ 17);
         tagChars[3] = (char)(tagChars[10] ^ 7);
         tagChars[2] = (char)(tagChars[8] ^ 16);
         tagChars[12] = (char)(tagChars[4] ^ 4);
         tagChars[6] = (char)(tagChars[15] ^ 28);
         tagChars[18] = (char)(tagChars[8] ^ 6);
         String tag = (new String(tagChars)).intern();
         char[] messageChars = new char[35];
         messageChars[6] = (char)(9173 ^ 9205);
         messageChars[7] = (char)(messageChars[6] ^ 84);
         messageChars[10] = (char)(messageChars[6] ^ 67);
         messageChars[28] = (char)(messageChars[6] ^ 84);
         messageChars[13] = (char)(messageChars[10] ^ 2);
         messageChars[21] = (char)(messageChars[13] ^ 5);
         messageChars[26] = (char)(messageChars[21] ^ 11);
         messageChars[30] = (char)(messageChars[10] ^ 12);
         messageChars[15] = (char)(messageChars[21] ^ 1);
         messageChars[8] = (char)(messageChars[30] ^ 0);
         messageChars[19] = (char)(messageChars[8] ^ 2);
         messageChars[1] = (char)(messageChars[26] ^ 14);
         messageChars[4] = (char)(messageChars[6] ^ 69);
         messageChars[9] = (char)(messageChars[19] ^ 77);
         messageChars[25] = (char)(messageChars[10] ^ 0);
         messageChars[23] = (char)(messageChars[7] ^ 21);
         messageChars[24] = (char)(messageChars[15] ^ 69);
         messageChars[33] = (char)(messageChars[15] ^ 0);
         messageChars[27] = (char)(messageChars[13] ^ 15);
         messageChars[31] = (char)(messageChars[19] ^ 1);
         messageChars[5] = (char)(messageChars[13] ^ 5);
         messageChars[2] = (char)(messageChars[7] ^ 29);
         messageChars[11] = (char)(messageChars[6] ^ 82);
         messageChars[12] = (char)(messageChars[7] ^ 17);
         messageChars[17] = (char)(messageChars[4] ^ 4);
         messageChars[3] = (char)(messageChars[26] ^ 3);
         messageChars[22] = (char)(messageChars[15] ^ 12);
         messageChars[18] = (char)(messageChars[5] ^ 68);
         messageChars[0] = (char)(messageChars[5] ^ 34);
         messageChars[20] = (char)(messageChars[21] ^ 1);
         messageChars[34] = (char)(messageChars[31] ^ 30);
         messageChars[29] = (char)(messageChars[25] ^ 17);
         messageChars[32] = (char)(messageChars[18] ^ 76);
         messageChars[16] = (char)(messageChars[31] ^ 76);
         messageChars[14] = (char)(messageChars[11] ^ 6);
         // Logs at error level through SentryLogcatAdapter, passing the RemoteException as the
         // throwable.
         SentryLogcatAdapter.e(tag, (new String(messageChars)).intern(), e);
      }

      // Runs after both a successful dispatch and a caught RemoteException, so the browser is
      // released and the broadcast finished in either case.
      this.browser.disconnect();
      this.pendingResult.finish();
   }

   @Override
   public final void onConnectionSuspended() {
      // With no session available, the pending broadcast is finished anyway so the receiver's
      // async work does not stay open.
      this.browser.disconnect();
      this.pendingResult.finish();
   }

   @Override
   public final void onConnectionFailed() {
      // Same cleanup as suspension: disconnect, then finish the broadcast.
      this.browser.disconnect();
      this.pendingResult.finish();
   }

   // Decodes an encoded character sequence from the given seed.
   private static char[] decodeChars(int seed) {
      // chars[2] is the only slot that reads the seed, and the other 29 are derived from it step
      // by step. Changing the seed or the order of assignments changes every character.
      char[] chars = new char[30];
      chars[2] = (char)(18625 ^ seed);
      chars[25] = (char)(chars[2] ^ 33);
      chars[20] = (char)(chars[25] ^ 107);
      chars[0] = (char)(chars[2] ^ 5);
      chars[6] = (char)(chars[2] ^ 0);
      chars[23] = (char)(chars[6] ^ 61);
      chars[11] = (char)(chars[0] ^ 4);
      chars[14] = (char)(chars[6] ^ 74);
      chars[17] = (char)(chars[14] ^ 90);
      chars[12] = (char)(chars[0] ^ 15);
      chars[16] = (char)(chars[23] ^ 33);
      chars[26] = (char)(chars[23] ^ 15);
      chars[21] = (char)(chars[20] ^ 101);
      chars[28] = (char)(chars[23] ^ 23);
      chars[1] = (char)(chars[21] ^ 37);
      chars[10] = (char)(chars[26] ^ 34);
      chars[18] = (char)(chars[0] ^ 19);
      chars[7] = (char)(chars[26] ^ 120);
      chars[5] = (char)(chars[17] ^ 29);
      chars[22] = (char)(chars[23] ^ 28);
      chars[9] = (char)(chars[1] ^ 0);
      chars[24] = (char)(chars[26] ^ 9);
      chars[15] = (char)(chars[2] ^ 1);
      chars[27] = (char)(chars[17] ^ 49);
      chars[8] = (char)(chars[26] ^ 63);
      chars[29] = (char)(chars[7] ^ 122);
      chars[3] = (char)(chars[7] ^ 92);
      chars[4] = (char)(chars[28] ^ 33);
      chars[13] = (char)(chars[3] ^ 6);
      chars[19] = (char)(chars[23] ^ 56);
      return chars;
   }
}
