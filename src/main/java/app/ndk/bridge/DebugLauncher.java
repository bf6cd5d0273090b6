/*
 * When run, builds a tag string at run time and asks NotificationHelper to show a notification for
 * the stored host that targets HSDebugActivity.
 */
package app.ndk.bridge;

import com.helpshift.activities.HSDebugActivity;

public final class DebugLauncher
    implements Runnable {

  public final NotificationHelper host;

  public DebugLauncher(NotificationHelper host) {
    this.host = host;
  }

  @Override
  public void run() {
    // Each character is the XOR of one set earlier, so the order of assignments matters. The
    // result is interned.
    char[] tagChars = new char[18];
    tagChars[2] = (char) (0xffffa254 ^ 0xffffa238);
    tagChars[10] = (char) (tagChars[2] ^ 0x28);
    tagChars[13] = (char) (tagChars[2] ^ 0x19);
    tagChars[14] = (char) (tagChars[10] ^ 0x23);
    tagChars[4] = (char) (tagChars[13] ^ 6);
    tagChars[9] = (char) (tagChars[14] ^ 0x47);
    tagChars[16] = (char) (tagChars[10] ^ 0x21);
    tagChars[1] = (char) (tagChars[2] ^ 9);
    tagChars[12] = (char) (tagChars[1] ^ 7);
    tagChars[17] = (char) (tagChars[1] ^ 0x17);
    tagChars[7] = (char) (tagChars[9] ^ 0x46);
    tagChars[5] = (char) (tagChars[9] ^ 0x48);
    tagChars[15] = (char) (tagChars[17] ^ 0x15);
    tagChars[8] = (char) (tagChars[10] ^ 0x30);
    tagChars[11] = (char) (tagChars[2] ^ 9);
    tagChars[3] = (char) (tagChars[2] ^ 0x1c);
    tagChars[0] = (char) (tagChars[1] ^ 0x2d);
    tagChars[6] = (char) (tagChars[16] ^ 0xc);
    String tag = new String(tagChars).intern();
    // The static helper receives the host explicitly.
    NotificationHelper.showNotification(this.host, tag, HSDebugActivity.class);
  }
}
