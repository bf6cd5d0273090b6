package app.config2;

import app.ndk.bridge.NativeEventSender;

import app.reporting.ApiRequester;

import app.platform.Pair2;

import app.prefs2.JsonPrefs;

import app.executor.TaskDispatcher;

import app.ndk.bridge.NotificationHelper;

import app.reporting.ReplayController;

import app.util.StringUtils;

import app.listener.ConfigListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a JSON config object in JsonPrefs and reads single values from it with defaults.
 * loadConfig picks the prefs key afresh on every call, so reads and writes always act on whichever
 * source is current at that moment.
 */
public final class ConfigStore {
   /**
    * apiRequester and replayController are not set by the constructor and stay null until assigned.
    */
   public ApiRequester apiRequester;
   public ReplayController replayController;
   public final JsonPrefs storage;
   public final com.google.android.material.internal.c_2 configHolder;
   public final NativeEventSender logger;
   public final TaskDispatcher clock;
   public final NotificationHelper network;
   /**
    * Starts as a reference to null, so get() returns null until a new reference is assigned. Being
    * weak, it does not keep a listener alive.
    */
   public WeakReference<ConfigListener> cacheRef;

   public ConfigStore(JsonPrefs storage, NativeEventSender logger, com.google.android.material.internal.c_2 configHolder, TaskDispatcher clock, NotificationHelper network) {
      this.storage = storage;
      this.configHolder = configHolder;
      this.logger = logger;
      this.clock = clock;
      this.network = network;
      this.cacheRef = new WeakReference<>(null);
   }

   /**
    * Runs once the core is set up: makes sure a session entry exists, then lets the unread-count
    * poller start if the stored flags allow it.
    */
   public final void start() {
      saveSession();
      replayController.resume();
   }

   /**
    * Signs the user in: the map becomes the identity getFilteredMap returns (stored as JSON under
    * its key, built as it builds it), which loadConfig then prefers to the anonymous session.
    */
   public final void login(HashMap user) {
      char[] keyChars = new char[11];
      keyChars[7] = (char) (0x5da4 ^ 0x5dd1);
      keyChars[6] = (char) (keyChars[7] ^ 0x2a);
      keyChars[8] = (char) (keyChars[6] ^ 0x2c);
      keyChars[9] = (char) (keyChars[7] ^ 0x10);
      keyChars[3] = (char) (keyChars[6] ^ 0x36);
      keyChars[1] = (char) (keyChars[9] ^ 6);
      keyChars[0] = (char) (keyChars[9] ^ 4);
      keyChars[2] = (char) (keyChars[7] ^ 1);
      keyChars[4] = (char) (keyChars[8] ^ 5);
      keyChars[5] = (char) (keyChars[6] ^ 0x3a);
      keyChars[10] = (char) (keyChars[0] ^ 0x13);
      storage.putString(new String(keyChars).intern(), new JSONObject(user).toString());
   }

   /**
    * The unread count the game is told: the larger of the count fetched from the backend and the
    * count of pushes received while no support screen was open.
    */
   public final int getValue() {
      return Math.max(getFailureCount(), getRetryCount());
   }

   /**
    * The unread count is polled at the short interval while isActive holds.
    */
   public final boolean isFastMode() {
      return isActive();
   }

   /**
    * Stores the count fetched from the backend under the entry getFailureCount reads.
    */
   public final void setFailureCount(int count) {
      char[] keyChars = new char[12];
      keyChars[11] = (char) (0xfffff8c3 ^ 0xfffff8b7);
      keyChars[9] = (char) (keyChars[11] ^ 1);
      keyChars[0] = (char) (keyChars[11] ^ 1);
      keyChars[3] = (char) (keyChars[9] ^ 0x10);
      keyChars[1] = (char) (keyChars[9] ^ 0x1b);
      keyChars[5] = (char) (keyChars[11] ^ 0x10);
      keyChars[2] = (char) (keyChars[3] ^ 0x17);
      keyChars[7] = (char) (keyChars[5] ^ 7);
      keyChars[4] = (char) (keyChars[7] ^ 2);
      keyChars[6] = (char) (keyChars[7] ^ 0x3c);
      keyChars[10] = (char) (keyChars[1] ^ 0);
      keyChars[8] = (char) (keyChars[7] ^ 0xc);
      putValue(count, new String(keyChars).intern());
   }

   /**
    * Creates a session entry only when readMap finds nothing. When a map already exists nothing is
    * written, so repeated calls keep the first session.
    */
   public final void saveSession() {
      boolean empty = readMap().isEmpty();
      // Every slot is filled from a constant or from a slot filled above it, so these assignments
      // only work in the order written. Moving one ahead of its source reads an unset slot, which
      // holds char 0, and yields a different character.
      char[] tagChars = new char[7];
      tagChars[6] = (char) (0x629f ^ 0x62ed);
      tagChars[1] = (char) (tagChars[6] ^ 1);
      tagChars[3] = (char) (tagChars[1] ^ 0x3e);
      tagChars[2] = (char) (tagChars[3] ^ 0x3f);
      tagChars[5] = (char) (tagChars[3] ^ 0x2a);
      tagChars[0] = (char) (tagChars[3] ^ 0x18);
      tagChars[4] = (char) (tagChars[3] ^ 0x23);
      // Built before the branch because all three calls below take it.
      String tag = new String(tagChars).intern();
      if (empty) {
         char[] messageChars = new char[65];
         messageChars[49] = (char) (0x4d0a ^ 0x4d64);
         messageChars[56] = (char) (messageChars[49] ^ 0);
         messageChars[11] = (char) (messageChars[56] ^ 1);
         messageChars[18] = (char) (messageChars[49] ^ 0x4e);
         messageChars[37] = (char) (messageChars[56] ^ 0x4e);
         messageChars[46] = (char) (messageChars[37] ^ 0x4e);
         messageChars[26] = (char) (messageChars[49] ^ 0x4e);
         messageChars[27] = (char) (messageChars[56] ^ 0);
         messageChars[1] = (char) (messageChars[18] ^ 0x58);
         messageChars[54] = (char) (messageChars[27] ^ 0);
         messageChars[50] = (char) (messageChars[49] ^ 0xb);
         messageChars[60] = (char) (messageChars[27] ^ 0xb);
         messageChars[64] = (char) (messageChars[49] ^ 0x2a);
         messageChars[58] = (char) (messageChars[64] ^ 0x31);
         messageChars[57] = (char) (messageChars[26] ^ 0);
         messageChars[61] = (char) (messageChars[26] ^ 0x52);
         messageChars[33] = (char) (messageChars[60] ^ 0x10);
         messageChars[36] = (char) (messageChars[26] ^ 0xe);
         messageChars[59] = (char) (messageChars[33] ^ 6);
         messageChars[52] = (char) (messageChars[33] ^ 0x55);
         messageChars[10] = (char) (messageChars[56] ^ 0);
         messageChars[20] = (char) (messageChars[33] ^ 0x10);
         messageChars[19] = (char) (messageChars[11] ^ 0xb);
         messageChars[28] = (char) (messageChars[19] ^ 0xb);
         messageChars[47] = (char) (messageChars[19] ^ 3);
         messageChars[34] = (char) (messageChars[54] ^ 0);
         messageChars[40] = (char) (messageChars[57] ^ 0x4e);
         messageChars[31] = (char) (messageChars[34] ^ 8);
         messageChars[0] = (char) (messageChars[49] ^ 0x2b);
         messageChars[42] = (char) (messageChars[10] ^ 0x1c);
         messageChars[3] = (char) (messageChars[40] ^ 0x1d);
         messageChars[17] = (char) (messageChars[27] ^ 0x1c);
         messageChars[62] = (char) (messageChars[19] ^ 0x44);
         messageChars[55] = (char) (messageChars[40] ^ 1);
         messageChars[41] = (char) (messageChars[11] ^ 0xa);
         messageChars[8] = (char) (messageChars[0] ^ 0x65);
         messageChars[44] = (char) (messageChars[18] ^ 0x54);
         messageChars[45] = (char) (messageChars[42] ^ 0x1b);
         messageChars[5] = (char) (messageChars[42] ^ 0x1b);
         messageChars[38] = (char) (messageChars[50] ^ 0x22);
         messageChars[21] = (char) (messageChars[31] ^ 0x12);
         messageChars[12] = (char) (messageChars[52] ^ 0x4e);
         messageChars[2] = (char) (messageChars[40] ^ 7);
         messageChars[9] = (char) (messageChars[12] ^ 0xf);
         messageChars[51] = (char) (messageChars[36] ^ 0x59);
         messageChars[16] = (char) (messageChars[12] ^ 0xb);
         messageChars[4] = (char) (messageChars[61] ^ 6);
         messageChars[32] = (char) (messageChars[46] ^ 1);
         messageChars[39] = (char) (messageChars[21] ^ 0x11);
         messageChars[48] = (char) (messageChars[52] ^ 0);
         messageChars[24] = (char) (messageChars[28] ^ 3);
         messageChars[25] = (char) (messageChars[3] ^ 0);
         messageChars[30] = (char) (messageChars[18] ^ 0);
         messageChars[35] = (char) (messageChars[48] ^ 0x44);
         messageChars[29] = (char) (messageChars[59] ^ 7);
         messageChars[53] = (char) (messageChars[19] ^ 5);
         messageChars[15] = (char) (messageChars[64] ^ 0x37);
         messageChars[13] = (char) (messageChars[44] ^ 0x54);
         messageChars[43] = (char) (messageChars[38] ^ 0x26);
         messageChars[23] = (char) (messageChars[48] ^ 0x49);
         messageChars[22] = (char) (messageChars[36] ^ 0x4f);
         messageChars[6] = (char) (messageChars[42] ^ 0x1c);
         messageChars[7] = (char) (messageChars[26] ^ 0x47);
         messageChars[14] = (char) (messageChars[56] ^ 0x1b);
         messageChars[63] = (char) (messageChars[45] ^ 0x20);
         io.sentry.android.ndk.SupportLog.a(tag, new String(messageChars).intern(), null);
         // The object holds a single entry. Storing it replaces whatever JSON was under that prefs
         // key.
         JSONObject session = new JSONObject();
         try {
            char[] keyChars = new char[6];
            keyChars[1] = (char) (0x5314 ^ 0x5367);
            keyChars[4] = (char) (keyChars[1] ^ 0x3a);
            keyChars[5] = (char) (keyChars[4] ^ 0x2d);
            keyChars[2] = (char) (keyChars[4] ^ 0x2c);
            keyChars[0] = (char) (keyChars[1] ^ 6);
            keyChars[3] = (char) (keyChars[1] ^ 1);
            String key = new String(keyChars).intern();
            String uuid = UUID.randomUUID().toString();
            char[] emptyChars = new char[0];
            String emptyString = new String(emptyChars).intern();
            // A single character, both stripped from the UUID and placed between the time and the
            // id. replaceAll treats it as a regular expression.
            char[] separatorChars = {(char) (0xffffdfc2 ^ 0xffffdfef)};
            String separator = new String(separatorChars).intern();
            // First 15 characters of the UUID with the separator removed
            String shortId = uuid.replaceAll(separator, emptyString).substring(0, 15);
            char[] prefixChars = new char[10];
            prefixChars[1] = (char) (0x7dd8 ^ 0x7dab);
            prefixChars[5] = (char) (prefixChars[1] ^ 0x12);
            prefixChars[9] = (char) (prefixChars[5] ^ 0x3e);
            prefixChars[6] = (char) (prefixChars[5] ^ 0xf);
            prefixChars[0] = (char) (prefixChars[6] ^ 6);
            prefixChars[7] = (char) (prefixChars[1] ^ 0x1c);
            prefixChars[2] = (char) (prefixChars[0] ^ 0xe);
            prefixChars[8] = (char) (prefixChars[2] ^ 8);
            prefixChars[4] = (char) (prefixChars[1] ^ 0x2c);
            prefixChars[3] = (char) (prefixChars[4] ^ 0x2b);
            String prefix = new String(prefixChars).intern();
            // Value layout is the 10-character prefix, then the decimal time in milliseconds, then
            // the separator, then the 15-character id. For example, with a 13-digit time the value
            // is 10 + 13 + 1 + 15 = 39 characters.
            session.put(key,
                    new StringBuilder(prefix).append(System.currentTimeMillis()).append(separator).append(shortId).toString());
            JsonPrefs prefs = storage;
            String json = session.toString();
            char[] prefKeyChars = new char[16];
            prefKeyChars[13] = (char) (0x346e ^ 0x3403);
            prefKeyChars[5] = (char) (prefKeyChars[13] ^ 0x18);
            prefKeyChars[7] = (char) (prefKeyChars[13] ^ 8);
            prefKeyChars[4] = (char) (prefKeyChars[13] ^ 0x32);
            prefKeyChars[10] = (char) (prefKeyChars[5] ^ 0x1c);
            prefKeyChars[12] = (char) (prefKeyChars[5] ^ 0x2a);
            prefKeyChars[2] = (char) (prefKeyChars[5] ^ 0x1a);
            prefKeyChars[8] = (char) (prefKeyChars[5] ^ 7);
            prefKeyChars[9] = (char) (prefKeyChars[7] ^ 0x3a);
            prefKeyChars[0] = (char) (prefKeyChars[10] ^ 8);
            prefKeyChars[11] = (char) (prefKeyChars[2] ^ 0xb);
            prefKeyChars[6] = (char) (prefKeyChars[5] ^ 6);
            prefKeyChars[14] = (char) (prefKeyChars[10] ^ 8);
            prefKeyChars[3] = (char) (prefKeyChars[12] ^ 0x31);
            prefKeyChars[15] = (char) (prefKeyChars[3] ^ 0x1e);
            prefKeyChars[1] = (char) (prefKeyChars[3] ^ 0);
            prefs.putString(new String(prefKeyChars).intern(), json);
         } catch (Exception e) {
            char[] errorChars = new char[43];
            errorChars[12] = (char) (0x2dec ^ 0x2d85);
            errorChars[38] = (char) (errorChars[12] ^ 0xc);
            errorChars[29] = (char) (errorChars[38] ^ 0x45);
            errorChars[20] = (char) (errorChars[29] ^ 0x41);
            errorChars[28] = (char) (errorChars[38] ^ 0x16);
            errorChars[21] = (char) (errorChars[12] ^ 7);
            errorChars[3] = (char) (errorChars[21] ^ 1);
            errorChars[37] = (char) (errorChars[38] ^ 0x16);
            errorChars[4] = (char) (errorChars[38] ^ 0x17);
            errorChars[24] = (char) (errorChars[12] ^ 0x10);
            errorChars[7] = (char) (errorChars[38] ^ 0xb);
            errorChars[9] = (char) (errorChars[12] ^ 0x1a);
            errorChars[1] = (char) (errorChars[28] ^ 1);
            errorChars[40] = (char) (errorChars[28] ^ 0x53);
            errorChars[2] = (char) (errorChars[29] ^ 0x52);
            errorChars[26] = (char) (errorChars[4] ^ 0x1d);
            errorChars[22] = (char) (errorChars[21] ^ 1);
            errorChars[27] = (char) (errorChars[22] ^ 0x1a);
            errorChars[13] = (char) (errorChars[1] ^ 0x1c);
            errorChars[34] = (char) (errorChars[21] ^ 2);
            errorChars[16] = (char) (errorChars[13] ^ 0x1a);
            errorChars[30] = (char) (errorChars[37] ^ 0x1f);
            errorChars[32] = (char) (errorChars[9] ^ 0x10);
            errorChars[5] = (char) (errorChars[28] ^ 0x53);
            errorChars[6] = (char) (errorChars[32] ^ 0xa);
            errorChars[35] = (char) (errorChars[6] ^ 0x49);
            errorChars[25] = (char) (errorChars[16] ^ 0x19);
            errorChars[11] = (char) (errorChars[16] ^ 2);
            errorChars[39] = (char) (errorChars[20] ^ 0x13);
            errorChars[23] = (char) (errorChars[35] ^ 0x4e);
            errorChars[14] = (char) (errorChars[11] ^ 0x11);
            errorChars[33] = (char) (errorChars[30] ^ 0xd);
            errorChars[31] = (char) (errorChars[40] ^ 0x4f);
            errorChars[36] = (char) (errorChars[2] ^ 7);
            errorChars[15] = (char) (errorChars[33] ^ 0x41);
            errorChars[42] = (char) (errorChars[3] ^ 0xb);
            errorChars[18] = (char) (errorChars[3] ^ 0xa);
            errorChars[19] = (char) (errorChars[30] ^ 0x4c);
            errorChars[10] = (char) (errorChars[27] ^ 0x14);
            errorChars[8] = (char) (errorChars[13] ^ 0x4e);
            errorChars[41] = (char) (errorChars[30] ^ 5);
            errorChars[17] = (char) (errorChars[23] ^ 6);
            errorChars[0] = (char) (errorChars[34] ^ 0x29);
            io.sentry.android.ndk.SupportLog.a(tag, new String(errorChars).intern(), null);
         }
      } else {
         char[] messageChars = new char[65];
         messageChars[0] = (char) (0x2572 ^ 0x2537);
         messageChars[39] = (char) (messageChars[0] ^ 0x20);
         messageChars[59] = (char) (messageChars[39] ^ 0x16);
         messageChars[2] = (char) (messageChars[59] ^ 0x1a);
         messageChars[61] = (char) (messageChars[59] ^ 1);
         messageChars[8] = (char) (messageChars[2] ^ 0x49);
         messageChars[25] = (char) (messageChars[8] ^ 0x53);
         messageChars[50] = (char) (messageChars[2] ^ 0xc);
         messageChars[33] = (char) (messageChars[8] ^ 0);
         messageChars[16] = (char) (messageChars[50] ^ 0);
         messageChars[24] = (char) (messageChars[2] ^ 5);
         messageChars[41] = (char) (messageChars[59] ^ 0x16);
         messageChars[62] = (char) (messageChars[50] ^ 0x45);
         messageChars[31] = (char) (messageChars[8] ^ 0x44);
         messageChars[53] = (char) (messageChars[50] ^ 4);
         messageChars[4] = (char) (messageChars[53] ^ 0x15);
         messageChars[17] = (char) (messageChars[31] ^ 0x16);
         messageChars[46] = (char) (messageChars[0] ^ 0x2b);
         messageChars[11] = (char) (messageChars[8] ^ 0x4f);
         messageChars[22] = (char) (messageChars[59] ^ 0x12);
         messageChars[12] = (char) (messageChars[25] ^ 0x1d);
         messageChars[48] = (char) (messageChars[25] ^ 0x53);
         messageChars[28] = (char) (messageChars[4] ^ 0x1b);
         messageChars[14] = (char) (messageChars[8] ^ 0x55);
         messageChars[43] = (char) (messageChars[50] ^ 4);
         messageChars[47] = (char) (messageChars[8] ^ 0x47);
         messageChars[15] = (char) (messageChars[28] ^ 0x1c);
         messageChars[1] = (char) (messageChars[24] ^ 0x14);
         messageChars[38] = (char) (messageChars[43] ^ 6);
         messageChars[56] = (char) (messageChars[46] ^ 0);
         messageChars[20] = (char) (messageChars[39] ^ 0);
         messageChars[54] = (char) (messageChars[28] ^ 1);
         messageChars[58] = (char) (messageChars[15] ^ 6);
         messageChars[18] = (char) (messageChars[46] ^ 0x4e);
         messageChars[19] = (char) (messageChars[11] ^ 0xb);
         messageChars[36] = (char) (messageChars[38] ^ 0x13);
         messageChars[30] = (char) (messageChars[4] ^ 0x1a);
         messageChars[6] = (char) (messageChars[17] ^ 0x1c);
         messageChars[35] = (char) (messageChars[43] ^ 0xe);
         messageChars[49] = (char) (messageChars[14] ^ 0x1b);
         messageChars[51] = (char) (messageChars[41] ^ 0x12);
         messageChars[3] = (char) (messageChars[22] ^ 0x12);
         messageChars[52] = (char) (messageChars[59] ^ 0x53);
         messageChars[23] = (char) (messageChars[54] ^ 7);
         messageChars[42] = (char) (messageChars[46] ^ 0x1c);
         messageChars[64] = (char) (messageChars[12] ^ 0x2a);
         messageChars[44] = (char) (messageChars[58] ^ 1);
         messageChars[21] = (char) (messageChars[25] ^ 7);
         messageChars[26] = (char) (messageChars[21] ^ 0x54);
         messageChars[32] = (char) (messageChars[53] ^ 0x4f);
         messageChars[40] = (char) (messageChars[61] ^ 0x1c);
         messageChars[13] = (char) (messageChars[58] ^ 0x55);
         messageChars[34] = (char) (messageChars[43] ^ 0x2f);
         messageChars[10] = (char) (messageChars[52] ^ 0x4e);
         messageChars[60] = (char) (messageChars[2] ^ 0xc);
         messageChars[63] = (char) (messageChars[13] ^ 0x69);
         messageChars[57] = (char) (messageChars[35] ^ 0x4f);
         messageChars[45] = (char) (messageChars[0] ^ 0x2c);
         messageChars[9] = (char) (messageChars[24] ^ 0xd);
         messageChars[37] = (char) (messageChars[2] ^ 0x49);
         messageChars[29] = (char) (messageChars[60] ^ 0x10);
         messageChars[27] = (char) (messageChars[24] ^ 0xa);
         messageChars[5] = (char) (messageChars[63] ^ 0x20);
         messageChars[55] = (char) (messageChars[47] ^ 8);
         messageChars[7] = (char) (messageChars[57] ^ 0x47);
         io.sentry.android.ndk.SupportLog.a(tag, new String(messageChars).intern(), null);
      }
   }

   /**
    * Returns the chosen prefs key and the parsed object. The object is never null. The key is
    * empty when no source holds data or when reading prefs fails, and callers then fall back to
    * defaults and write nothing.
    */
   public final Pair2<String, JSONObject> loadConfig() {
      JsonPrefs prefs = storage;
      char[] keyChars = new char[14];
      keyChars[2] = (char) (0xffffdb6c ^ 0xffffdb03);
      keyChars[1] = (char) (keyChars[2] ^ 1);
      keyChars[7] = (char) (keyChars[2] ^ 0xa);
      keyChars[4] = (char) (keyChars[1] ^ 0x31);
      keyChars[8] = (char) (keyChars[2] ^ 0x1d);
      keyChars[11] = (char) (keyChars[7] ^ 4);
      keyChars[10] = (char) (keyChars[7] ^ 1);
      keyChars[6] = (char) (keyChars[10] ^ 0x17);
      keyChars[12] = (char) (keyChars[2] ^ 0x1b);
      keyChars[9] = (char) (keyChars[4] ^ 0);
      keyChars[0] = (char) (keyChars[11] ^ 0);
      keyChars[13] = (char) (keyChars[8] ^ 0x13);
      keyChars[3] = (char) (keyChars[11] ^ 0xf);
      keyChars[5] = (char) (keyChars[8] ^ 7);
      String configKey = new String(keyChars).intern();
      char[] overrideKeyChars = new char[16];
      overrideKeyChars[0] = (char) (0x4ff5 ^ 0x4f94);
      overrideKeyChars[9] = (char) (overrideKeyChars[0] ^ 4);
      overrideKeyChars[7] = (char) (overrideKeyChars[0] ^ 0x14);
      overrideKeyChars[10] = (char) (overrideKeyChars[7] ^ 7);
      overrideKeyChars[6] = (char) (overrideKeyChars[9] ^ 0x3a);
      overrideKeyChars[4] = (char) (overrideKeyChars[9] ^ 0x13);
      overrideKeyChars[13] = (char) (overrideKeyChars[10] ^ 0x13);
      overrideKeyChars[11] = (char) (overrideKeyChars[7] ^ 0x2a);
      overrideKeyChars[14] = (char) (overrideKeyChars[4] ^ 2);
      overrideKeyChars[8] = (char) (overrideKeyChars[10] ^ 1);
      overrideKeyChars[12] = (char) (overrideKeyChars[8] ^ 0x17);
      overrideKeyChars[3] = (char) (overrideKeyChars[0] ^ 8);
      overrideKeyChars[5] = (char) (overrideKeyChars[10] ^ 0x17);
      overrideKeyChars[1] = (char) (overrideKeyChars[8] ^ 0x10);
      overrideKeyChars[2] = (char) (overrideKeyChars[13] ^ 0x15);
      overrideKeyChars[15] = (char) (overrideKeyChars[5] ^ 4);
      String overrideKey = new String(overrideKeyChars).intern();
      JSONObject config = new JSONObject();
      char[] emptyChars = new char[0];
      String fallbackKey = new String(emptyChars).intern();
      // Labeled blocks: break done skips the error handling on success, and break failed skips
      // parsing when reading prefs throws. Both failure paths reach the error handling below.
      done: {
         Exception error;
         failed: {
            String json;
            try {
               char[] defaultJsonChars = new char[2];
               defaultJsonChars[1] = (char) (0x5fb5 ^ 0x5fc8);
               defaultJsonChars[0] = (char) (defaultJsonChars[1] ^ 6);
               // A two-character default. It stays in place when the last branch below chooses the
               // empty key, so config is still parsed from it.
               json = new String(defaultJsonChars).intern();
               char[] overrideMapKeyChars = new char[11];
               overrideMapKeyChars[10] = (char) (0xffffdc3f ^ 0xffffdc4d);
               overrideMapKeyChars[2] = (char) (overrideMapKeyChars[10] ^ 6);
               overrideMapKeyChars[0] = (char) (overrideMapKeyChars[10] ^ 0x13);
               overrideMapKeyChars[1] = (char) (overrideMapKeyChars[2] ^ 0x17);
               overrideMapKeyChars[5] = (char) (overrideMapKeyChars[0] ^ 4);
               overrideMapKeyChars[7] = (char) (overrideMapKeyChars[1] ^ 0x16);
               overrideMapKeyChars[6] = (char) (overrideMapKeyChars[10] ^ 0x2d);
               overrideMapKeyChars[4] = (char) (overrideMapKeyChars[2] ^ 2);
               overrideMapKeyChars[9] = (char) (overrideMapKeyChars[7] ^ 0x10);
               overrideMapKeyChars[3] = (char) (overrideMapKeyChars[7] ^ 0x1c);
               overrideMapKeyChars[8] = (char) (overrideMapKeyChars[2] ^ 7);
               // An override map takes precedence over the session-based config
               if (!StringUtils.isEmptyMap(StringUtils.jsonToMap(prefs.getString(new String(overrideMapKeyChars).intern())))) {
                  // Presence is tested on one prefs key, but the JSON is read from overrideKey.
                  // That key is returned, so putValue writes back to the override entry rather
                  // than the session-based one.
                  json = prefs.getString(overrideKey);
                  configKey = overrideKey;
               } else if (!StringUtils.isEmptyMap(readMap())) {
                  json = prefs.getString(configKey);
               } else {
                  // With no source, the key is emptied. json keeps its default, so the parse below
                  // still runs.
                  configKey = fallbackKey;
               }
            } catch (Exception e) {
               // A failure while reading prefs skips parsing. fallbackKey is still empty at this
               // point, so the returned key is empty and config is the fresh empty object.
               error = e;
               break failed;
            }
            try {
               // An empty stored string leaves config as the fresh empty object instead of being
               // parsed.
               if (!StringUtils.isEmpty(json)) {
                  config = new JSONObject(json);
               }
               break done;
            } catch (Exception e) {
               error = e;
               // A parse failure keeps the chosen key. config is still the fresh empty object,
               // because the assignment above never completed.
               fallbackKey = configKey;
            }
         }
         char[] tagChars = new char[7];
         tagChars[6] = (char) (0x449d ^ 0x44ef);
         tagChars[2] = (char) (tagChars[6] ^ 0);
         tagChars[3] = (char) (tagChars[6] ^ 0x3f);
         tagChars[4] = (char) (tagChars[6] ^ 0x1c);
         tagChars[1] = (char) (tagChars[2] ^ 1);
         tagChars[5] = (char) (tagChars[4] ^ 9);
         tagChars[0] = (char) (tagChars[3] ^ 0x18);
         String tag = new String(tagChars).intern();
         char[] messageChars = new char[38];
         messageChars[8] = (char) (0x52dd ^ 0x52a9);
         messageChars[28] = (char) (messageChars[8] ^ 0x54);
         messageChars[17] = (char) (messageChars[28] ^ 0x49);
         messageChars[5] = (char) (messageChars[28] ^ 0);
         messageChars[25] = (char) (messageChars[28] ^ 0);
         messageChars[3] = (char) (messageChars[28] ^ 0x4f);
         messageChars[15] = (char) (messageChars[17] ^ 0xa);
         messageChars[26] = (char) (messageChars[3] ^ 6);
         messageChars[23] = (char) (messageChars[25] ^ 0x45);
         messageChars[16] = (char) (messageChars[5] ^ 0x54);
         messageChars[31] = (char) (messageChars[17] ^ 0xc);
         messageChars[6] = (char) (messageChars[8] ^ 0x13);
         messageChars[2] = (char) (messageChars[16] ^ 6);
         messageChars[11] = (char) (messageChars[3] ^ 1);
         messageChars[9] = (char) (messageChars[17] ^ 0x1d);
         messageChars[1] = (char) (messageChars[28] ^ 0x52);
         messageChars[33] = (char) (messageChars[11] ^ 0x4e);
         messageChars[12] = (char) (messageChars[31] ^ 2);
         messageChars[29] = (char) (messageChars[9] ^ 1);
         messageChars[37] = (char) (messageChars[9] ^ 0x15);
         messageChars[32] = (char) (messageChars[16] ^ 6);
         messageChars[21] = (char) (messageChars[11] ^ 0x1b);
         messageChars[14] = (char) (messageChars[33] ^ 0x41);
         messageChars[30] = (char) (messageChars[15] ^ 0x10);
         messageChars[0] = (char) (messageChars[28] ^ 0x65);
         messageChars[7] = (char) (messageChars[0] ^ 0x20);
         messageChars[13] = (char) (messageChars[0] ^ 0x65);
         messageChars[36] = (char) (messageChars[1] ^ 6);
         messageChars[34] = (char) (messageChars[3] ^ 0xb);
         messageChars[19] = (char) (messageChars[34] ^ 1);
         messageChars[35] = (char) (messageChars[13] ^ 0x41);
         messageChars[18] = (char) (messageChars[8] ^ 2);
         messageChars[4] = (char) (messageChars[5] ^ 0x52);
         messageChars[10] = (char) (messageChars[31] ^ 0xc);
         messageChars[20] = (char) (messageChars[28] ^ 0);
         messageChars[24] = (char) (messageChars[30] ^ 1);
         messageChars[22] = (char) (messageChars[0] ^ 0x36);
         messageChars[27] = (char) (messageChars[31] ^ 0xb);
         io.sentry.android.ndk.SupportLog.b(tag, new String(messageChars).intern(), error);
         // After a parse failure this is the chosen key. After a read failure it is the empty one.
         configKey = fallbackKey;
      }
      return new Pair2<>(configKey, config);
   }

   /**
    * Returns a new empty map when both sources are empty. It returns null when filterKeys finds no
    * key mapping, so callers must handle both.
    */
   public final HashMap getFilteredMap() {
      char[] keyChars = new char[11];
      keyChars[7] = (char) (0x5da4 ^ 0x5dd1);
      keyChars[6] = (char) (keyChars[7] ^ 0x2a);
      keyChars[8] = (char) (keyChars[6] ^ 0x2c);
      keyChars[9] = (char) (keyChars[7] ^ 0x10);
      keyChars[3] = (char) (keyChars[6] ^ 0x36);
      keyChars[1] = (char) (keyChars[9] ^ 6);
      keyChars[0] = (char) (keyChars[9] ^ 4);
      keyChars[2] = (char) (keyChars[7] ^ 1);
      keyChars[4] = (char) (keyChars[8] ^ 5);
      keyChars[5] = (char) (keyChars[6] ^ 0x3a);
      keyChars[10] = (char) (keyChars[0] ^ 0x13);
      String key = new String(keyChars).intern();
      // The map under this key is used first. readMap is consulted only when this one is empty.
      HashMap map = StringUtils.jsonToMap(storage.getString(key));
      if (StringUtils.isEmptyMap(map)) {
         map = readMap();
      }
      if (StringUtils.isEmptyMap(map)) {
         return new HashMap<>();
      }
      return filterKeys(map);
   }

   /**
    * Rereads storage and parses it on every call. Nothing is cached.
    */
   public final HashMap readMap() {
      char[] keyChars = new char[16];
      keyChars[14] = (char) (0x537c ^ 0x531d);
      keyChars[15] = (char) (keyChars[14] ^ 0x11);
      keyChars[8] = (char) (keyChars[15] ^ 2);
      keyChars[7] = (char) (keyChars[8] ^ 0x17);
      keyChars[0] = (char) (keyChars[14] ^ 0);
      keyChars[3] = (char) (keyChars[15] ^ 0x1e);
      keyChars[2] = (char) (keyChars[7] ^ 0xa);
      keyChars[12] = (char) (keyChars[15] ^ 0x2f);
      keyChars[5] = (char) (keyChars[3] ^ 0x1b);
      keyChars[13] = (char) (keyChars[5] ^ 0x18);
      keyChars[1] = (char) (keyChars[14] ^ 0xf);
      keyChars[6] = (char) (keyChars[2] ^ 0x1c);
      keyChars[4] = (char) (keyChars[5] ^ 0x2a);
      keyChars[10] = (char) (keyChars[13] ^ 4);
      keyChars[11] = (char) (keyChars[14] ^ 5);
      keyChars[9] = (char) (keyChars[12] ^ 0);
      String key = new String(keyChars).intern();
      return StringUtils.jsonToMap(storage.getString(key));
   }

   /**
    * The stored value must be an Integer or the cast throws ClassCastException. An empty config
    * key or a missing entry gives 0.
    */
   public final int getRetryCount() {
      Integer defaultValue = 0;
      char[] keyChars = new char[17];
      keyChars[1] = (char) (0xffff9b14 ^ 0xffff9b61);
      keyChars[10] = (char) (keyChars[1] ^ 0x11);
      keyChars[4] = (char) (keyChars[10] ^ 0x3b);
      keyChars[2] = (char) (keyChars[10] ^ 0x17);
      keyChars[8] = (char) (keyChars[4] ^ 0x3a);
      keyChars[13] = (char) (keyChars[1] ^ 0x1a);
      keyChars[11] = (char) (keyChars[2] ^ 0x2c);
      keyChars[5] = (char) (keyChars[8] ^ 0x10);
      keyChars[3] = (char) (keyChars[10] ^ 0xc);
      keyChars[16] = (char) (keyChars[13] ^ 0x1b);
      keyChars[14] = (char) (keyChars[4] ^ 0x2a);
      keyChars[0] = (char) (keyChars[4] ^ 0x2f);
      keyChars[7] = (char) (keyChars[16] ^ 6);
      keyChars[12] = (char) (keyChars[11] ^ 0x3c);
      keyChars[9] = (char) (keyChars[3] ^ 9);
      keyChars[6] = (char) (keyChars[14] ^ 0x1b);
      keyChars[15] = (char) (keyChars[10] ^ 0xa);
      return (Integer) optValue(defaultValue, new String(keyChars).intern());
   }

   /**
    * Same contract as getRetryCount: 0 by default, ClassCastException for a non-Integer value.
    */
   public final int getFailureCount() {
      Integer defaultValue = 0;
      char[] keyChars = new char[12];
      keyChars[11] = (char) (0xfffff8c3 ^ 0xfffff8b7);
      keyChars[9] = (char) (keyChars[11] ^ 1);
      keyChars[0] = (char) (keyChars[11] ^ 1);
      keyChars[3] = (char) (keyChars[9] ^ 0x10);
      keyChars[1] = (char) (keyChars[9] ^ 0x1b);
      keyChars[5] = (char) (keyChars[11] ^ 0x10);
      keyChars[2] = (char) (keyChars[3] ^ 0x17);
      keyChars[7] = (char) (keyChars[5] ^ 7);
      keyChars[4] = (char) (keyChars[7] ^ 2);
      keyChars[6] = (char) (keyChars[7] ^ 0x3c);
      keyChars[10] = (char) (keyChars[1] ^ 0);
      keyChars[8] = (char) (keyChars[7] ^ 0xc);
      return (Integer) optValue(defaultValue, new String(keyChars).intern());
   }

   // Renames the map's keys through a stored key mapping; keys without a mapping are dropped
   public final HashMap filterKeys(HashMap map) {
      JsonPrefs prefs = (JsonPrefs) configHolder.a;
      char[] keyChars = new char[21];
      keyChars[6] = (char) (0x3b7f ^ 0x3b1e);
      keyChars[5] = (char) (keyChars[6] ^ 5);
      keyChars[12] = (char) (keyChars[6] ^ 0x18);
      keyChars[9] = (char) (keyChars[5] ^ 0x3b);
      keyChars[4] = (char) (keyChars[9] ^ 0);
      keyChars[7] = (char) (keyChars[6] ^ 0x15);
      keyChars[13] = (char) (keyChars[7] ^ 0x2b);
      keyChars[18] = (char) (keyChars[13] ^ 0x36);
      keyChars[1] = (char) (keyChars[18] ^ 0x1a);
      keyChars[2] = (char) (keyChars[9] ^ 0x3a);
      keyChars[3] = (char) (keyChars[13] ^ 0x2d);
      keyChars[8] = (char) (keyChars[2] ^ 4);
      keyChars[17] = (char) (keyChars[1] ^ 3);
      keyChars[19] = (char) (keyChars[7] ^ 0x1a);
      keyChars[16] = (char) (keyChars[2] ^ 0x15);
      keyChars[11] = (char) (keyChars[16] ^ 0x15);
      keyChars[15] = (char) (keyChars[5] ^ 5);
      keyChars[10] = (char) (keyChars[4] ^ 0x34);
      keyChars[0] = (char) (keyChars[9] ^ 0x2a);
      keyChars[14] = (char) (keyChars[6] ^ 0xc);
      keyChars[20] = (char) (keyChars[17] ^ 0x17);
      HashMap keyMap = StringUtils.jsonToMap(prefs.getString(new String(keyChars).intern()));
      // null here, as opposed to an empty map when mappings exist but none match, lets callers
      // tell the two cases apart.
      if (StringUtils.isEmptyMap(keyMap)) {
         return null;
      }
      HashMap result = new HashMap<>();
      // Keys whose mapped name is missing or empty are dropped. For example, map {a:1, b:2} with
      // mapping {a:"x"} gives {x:1}. HashMap order is unspecified, so if two keys map to the same
      // name, which value survives is not defined.
      for (String key : (Set<String>) map.keySet()) {
         String mappedKey = (String) keyMap.get(key);
         if (StringUtils.isNotEmpty(mappedKey)) {
            result.put(mappedKey, map.get(key));
         }
      }
      return result;
   }

   /**
    * Reloads and reparses the config on every call. Returns defaultValue when the key is empty or
    * the entry is missing. A present value of another type is returned as is and the caller's cast
    * decides. An explicit JSON null comes back as JSONObject.NULL, not as the default.
    */
   public final Object optValue(Object defaultValue, String key) {
      Pair2<String, JSONObject> config = loadConfig();
      if (StringUtils.isEmpty(config.first)) {
         return defaultValue;
      }
      Object value = config.second.opt(key);
      return value != null ? value : defaultValue;
   }

   /**
    * Reads its own stored JSON string, not the object from loadConfig. An empty stored value
    * returns an empty string without parsing. A missing key or malformed JSON also returns an
    * empty string after the exception is reported.
    */
   public final String getString2(String key) {
      char[] keyChars = new char[11];
      keyChars[8] = (char) (0x732b ^ 0x7358);
      keyChars[6] = (char) (keyChars[8] ^ 0x2c);
      keyChars[5] = (char) (keyChars[8] ^ 0x16);
      keyChars[1] = (char) (keyChars[5] ^ 6);
      keyChars[0] = (char) (keyChars[1] ^ 2);
      keyChars[3] = (char) (keyChars[0] ^ 8);
      keyChars[10] = (char) (keyChars[5] ^ 0x17);
      keyChars[2] = (char) (keyChars[3] ^ 0x1d);
      keyChars[9] = (char) (keyChars[1] ^ 6);
      keyChars[4] = (char) (keyChars[1] ^ 0x15);
      keyChars[7] = (char) (keyChars[8] ^ 6);
      String prefKey = new String(keyChars).intern();
      String value = storage.getString(prefKey);
      // getString must return non-null here. A null would throw NullPointerException before the
      // empty check.
      boolean empty = value.isEmpty();
      char[] emptyChars = new char[0];
      String emptyString = new String(emptyChars).intern();
      if (empty) {
         return emptyString;
      }
      try {
         return new JSONObject(value).getString(key);
      } catch (JSONException e) {
         char[] messageChars = new char[36];
         messageChars[21] = (char) (0xffffed52 ^ 0xffffed72);
         messageChars[25] = (char) (messageChars[21] ^ 0x4f);
         messageChars[29] = (char) (messageChars[25] ^ 0x1d);
         messageChars[13] = (char) (messageChars[29] ^ 0x1b);
         messageChars[11] = (char) (messageChars[21] ^ 0x54);
         messageChars[26] = (char) (messageChars[29] ^ 0x52);
         messageChars[17] = (char) (messageChars[13] ^ 0x1c);
         messageChars[28] = (char) (messageChars[21] ^ 0x4f);
         messageChars[7] = (char) (messageChars[11] ^ 0x1a);
         messageChars[18] = (char) (messageChars[29] ^ 1);
         messageChars[27] = (char) (messageChars[13] ^ 0xf);
         messageChars[16] = (char) (messageChars[17] ^ 0x55);
         messageChars[10] = (char) (messageChars[25] ^ 0xa);
         messageChars[2] = (char) (messageChars[16] ^ 0x52);
         messageChars[35] = (char) (messageChars[28] ^ 0x4f);
         messageChars[33] = (char) (messageChars[10] ^ 0x1c);
         messageChars[14] = (char) (messageChars[10] ^ 0xb);
         messageChars[4] = (char) (messageChars[28] ^ 0x1d);
         messageChars[24] = (char) (messageChars[27] ^ 0);
         messageChars[5] = (char) (messageChars[18] ^ 0x53);
         messageChars[30] = (char) (messageChars[7] ^ 0x4e);
         messageChars[23] = (char) (messageChars[35] ^ 0x4e);
         messageChars[15] = (char) (messageChars[35] ^ 0x47);
         messageChars[22] = (char) (messageChars[5] ^ 0x49);
         messageChars[9] = (char) (messageChars[30] ^ 0x47);
         messageChars[3] = (char) (messageChars[23] ^ 1);
         messageChars[12] = (char) (messageChars[9] ^ 0x13);
         messageChars[6] = (char) (messageChars[2] ^ 0x1b);
         messageChars[20] = (char) (messageChars[5] ^ 0x52);
         messageChars[32] = (char) (messageChars[17] ^ 0x10);
         messageChars[8] = (char) (messageChars[18] ^ 0x53);
         messageChars[34] = (char) (messageChars[5] ^ 0x1a);
         messageChars[19] = (char) (messageChars[14] ^ 0xb);
         messageChars[1] = (char) (messageChars[27] ^ 0x14);
         messageChars[31] = (char) (messageChars[3] ^ 4);
         messageChars[0] = (char) (messageChars[10] ^ 0);
         // The key is appended so the reported message names the lookup that failed.
         String message = new String(messageChars).intern().concat(key);
         char[] tagChars = new char[7];
         tagChars[3] = (char) (0x78f4 ^ 0x78b9);
         tagChars[5] = (char) (tagChars[3] ^ 0x2a);
         tagChars[6] = (char) (tagChars[3] ^ 0x3f);
         tagChars[0] = (char) (tagChars[6] ^ 0x27);
         tagChars[2] = (char) (tagChars[3] ^ 0x3f);
         tagChars[1] = (char) (tagChars[6] ^ 1);
         tagChars[4] = (char) (tagChars[3] ^ 0x23);
         io.sentry.android.ndk.SupportLog.b(new String(tagChars).intern(), message, e);
         return emptyString;
      }
   }

   /**
    * false on an empty config key or a missing entry. A stored non-Boolean value makes the cast
    * throw ClassCastException.
    */
   public final boolean isEnabled() {
      char[] keyChars = new char[17];
      keyChars[15] = (char) (0x4a62 ^ 0x4a07);
      keyChars[4] = (char) (keyChars[15] ^ 0x3a);
      keyChars[10] = (char) (keyChars[15] ^ 0x3a);
      keyChars[16] = (char) (keyChars[15] ^ 1);
      keyChars[9] = (char) (keyChars[15] ^ 0xb);
      keyChars[3] = (char) (keyChars[16] ^ 0xc);
      keyChars[13] = (char) (keyChars[16] ^ 0xa);
      keyChars[0] = (char) (keyChars[13] ^ 0x1e);
      keyChars[8] = (char) (keyChars[15] ^ 0);
      keyChars[14] = (char) (keyChars[3] ^ 0xb);
      keyChars[7] = (char) (keyChars[4] ^ 0x34);
      keyChars[6] = (char) (keyChars[15] ^ 0xa);
      keyChars[2] = (char) (keyChars[4] ^ 0x2c);
      keyChars[11] = (char) (keyChars[9] ^ 0x1d);
      keyChars[1] = (char) (keyChars[8] ^ 0x10);
      keyChars[12] = (char) (keyChars[4] ^ 0x26);
      keyChars[5] = (char) (keyChars[4] ^ 0x2b);
      String key = new String(keyChars).intern();
      return (Boolean) optValue(Boolean.FALSE, key);
   }

   /**
    * Read-modify-write of the whole object. It reloads the config, sets one entry and writes the
    * full object back under the key it was loaded from. It does nothing when no key is chosen.
    * Calls must not overlap, because two calls can load the same state and the later write would
    * then lack the earlier call's entry.
    */
   public final void putValue(Object value, String key) {
      try {
         Pair2<String, JSONObject> config = loadConfig();
         String configKey = config.first;
         if (StringUtils.isEmpty(configKey)) {
            return;
         }
         JSONObject json = config.second;
         json.put(key, value);
         String serialized = json.toString();
         storage.putString(configKey, serialized);
      } catch (Throwable thrown) {
         // rethrow throws the original throwable unchanged, whether checked or not, so this catch
         // neither wraps nor alters what propagates. The throw keyword only satisfies the
         // compiler, since rethrow never returns.
         throw rethrow(thrown);
      }
   }

   /**
    * Same contract as isEnabled, read from a different entry.
    */
   public final boolean isActive() {
      char[] keyChars = new char[11];
      keyChars[5] = (char) (0x52eb ^ 0x528f);
      keyChars[7] = (char) (keyChars[5] ^ 0x14);
      keyChars[6] = (char) (keyChars[7] ^ 0x2f);
      keyChars[0] = (char) (keyChars[5] ^ 0x17);
      keyChars[1] = (char) (keyChars[7] ^ 0x18);
      keyChars[2] = (char) (keyChars[6] ^ 0x30);
      keyChars[8] = (char) (keyChars[6] ^ 0x30);
      keyChars[9] = (char) (keyChars[6] ^ 0x33);
      keyChars[3] = (char) (keyChars[2] ^ 0x1a);
      keyChars[10] = (char) (keyChars[2] ^ 3);
      keyChars[4] = (char) (keyChars[7] ^ 0x1c);
      String key = new String(keyChars).intern();
      return (Boolean) optValue(Boolean.FALSE, key);
   }

   // Rethrows any throwable, including checked ones, without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, so callers need not declare a checked
      // exception. The cast is erased at run time, so the very object caught is what gets thrown.
      throw (T) thrown;
   }
}
