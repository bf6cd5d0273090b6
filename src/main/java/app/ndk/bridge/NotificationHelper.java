/*
 * Builds and posts one app notification whose text, icons, sound, channel and tap intent come from
 * stored preferences and masked string constants. showIfEnabled is the gate: it reads the
 * CacheManager.instance flags and, unless forced, a stored boolean, then queues work on the
 * TaskDispatcher instead of posting on the caller's thread. showNotification is static and takes
 * the helper as an argument, reading its context, DeviceInfo and JsonPrefs. It checks resource ids
 * with isValidResource, assembles the notification through ShowTextTask, on API 26 and up rebinds
 * it to a notification channel, and posts it under a tag built from the target activity class.
 * Each unmaskChars method turns one integer key into the characters of one string used as a
 * preference key, log text, channel id or intent extra.
 */
package app.ndk.bridge;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.UnreadCountChangedRunnable;

import app.cache.CacheManager;
import app.cache.DeviceInfo;
import app.device.ContextHolder;
import app.executor.TaskDispatcher;
import app.notification.NotificationManagerWrapper;
import app.notification.ShowTextTask;
import app.prefs2.JsonPrefs;
import app.prefs2.PrefsSource;
import app.util.StringUtils;

import com.google.android.material.internal.a0_2;

import java.lang.ref.WeakReference;

/**
 * Every collaborator is injected once through the constructor; the only mutable state is
 * callbackRef.
 */
public final class NotificationHelper {

    /**
     * Holds the Application passed to the constructor, so it outlives any single activity;
     * showNotification uses it for resources, the intent, the NotificationManager and application
     * info.
     */
    public final Context context;
    /**
     * Declared as ContextHolder, but the constructor only ever stores a DeviceInfo here;
     * showNotification casts it back to DeviceInfo to read the app name, so assigning any other
     * ContextHolder would make that cast throw.
     */
    public final ContextHolder info;
    /**
     * Wherever a raw boolean or int is read, store.source is cast to SharedPreferences, so the
     * source must be a SharedPreferences instance or those reads throw ClassCastException.
     */
    public final JsonPrefs prefs;
    public final TaskDispatcher executor;
    /**
     * Held weakly, so this helper does not keep a SendCallback reachable; anyone reading it must
     * handle get() returning null once the callback has been collected.
     */
    public WeakReference<SendCallback> callbackRef;

    /**
     * Stores references only: no preference is read and nothing is posted until showIfEnabled or
     * showNotification runs.
     */
    public NotificationHelper(Application application, DeviceInfo holder, JsonPrefs prefs, TaskDispatcher taskDispatcher) {
        this.context = application;
        this.info = holder;
        this.prefs = prefs;
        this.executor = taskDispatcher;
    }

    /**
     * The CacheManager checks run in a fixed order. loggingEnabled wins and hands off to UnreadCountChangedRunnable
     * without reading prefs. When cacheEnabled is set and loggingEnabled is not, the call does
     * nothing. Only when both are off can a notification be queued.
     */
    public final void showIfEnabled(String str, boolean force) {
        // The singleton's flags are read on every call rather than cached, so a change to them
        // takes effect on the next call.
        CacheManager mgr = CacheManager.instance;
        if (mgr.loggingEnabled) {
            // In this branch the runnable receives this helper and the constant 1; the str
            // argument is not passed on.
            this.executor.executeOrdered(new UnreadCountChangedRunnable(this, 1));
            return;
        }
        if (!mgr.cacheEnabled) {
            if (!force) {
                // Reads straight from the raw preferences source rather than through JsonPrefs;
                // the cast throws if that source is some other type.
                SharedPreferences prefs = (SharedPreferences) this.prefs.store.source;
                // Masked preference key, rebuilt in place
                char[] keyChars = new char[25];
                // Slot 14 is seeded from two constants, and each later slot XORs a slot that is
                // already set, so the statements cannot be reordered. All 25 slots are set; XOR
                // with 0 copies a slot, so slot 12 equals slot 6, slot 13 equals slot 8 and slot
                // 21 equals slot 18.
                keyChars[14] = (char) (0xffffe44d ^ 0xffffe422);
                keyChars[22] = (char) (keyChars[14] ^ 0x1b);
                keyChars[19] = (char) (keyChars[22] ^ 0x17);
                keyChars[15] = (char) (keyChars[14] ^ 0x1b);
                keyChars[8] = (char) (keyChars[14] ^ 1);
                keyChars[5] = (char) (keyChars[22] ^ 0x11);
                keyChars[17] = (char) (keyChars[15] ^ 0x12);
                keyChars[18] = (char) (keyChars[14] ^ 6);
                keyChars[24] = (char) (keyChars[5] ^ 0xb);
                keyChars[20] = (char) (keyChars[24] ^ 0xf);
                keyChars[0] = (char) (keyChars[19] ^ 6);
                keyChars[10] = (char) (keyChars[0] ^ 0x15);
                keyChars[1] = (char) (keyChars[5] ^ 0xb);
                keyChars[6] = (char) (keyChars[24] ^ 0x31);
                keyChars[2] = (char) (keyChars[0] ^ 4);
                keyChars[11] = (char) (keyChars[24] ^ 0x1e);
                keyChars[12] = (char) (keyChars[6] ^ 0);
                keyChars[16] = (char) (keyChars[10] ^ 0x19);
                keyChars[4] = (char) (keyChars[11] ^ 0x1c);
                keyChars[7] = (char) (keyChars[20] ^ 8);
                keyChars[3] = (char) (keyChars[10] ^ 0x12);
                keyChars[9] = (char) (keyChars[24] ^ 0xf);
                keyChars[13] = (char) (keyChars[8] ^ 0);
                keyChars[23] = (char) (keyChars[6] ^ 0x30);
                keyChars[21] = (char) (keyChars[18] ^ 0);
                // A missing key counts as false, so a non-forced call queues nothing until this
                // stored flag is true; intern() returns the pooled copy of the rebuilt key.
                if (!prefs.getBoolean(new String(keyChars).intern(), false)) {
                    return;
                }
            }
            // Reached only when cacheEnabled is off and either force was true or the stored flag
            // was true; str is handed to DeferredAction unchanged, together with 0 and this
            // helper.
            this.executor.executeOrdered(new DeferredAction(str, 0, this));
        }
    }
    /**
     * Reads three int ids from preferences (small icon, large icon, sound), builds the
     * notification, binds it to a channel when the platform allows and posts it. cls is both the
     * activity the tap intent opens and part of the notification tag, so posts for the same cls
     * replace each other. Errors from the target SDK read and from the final enabled check and
     * post are caught and logged; the preference casts and earlier steps are not wrapped.
     */
    public static void showNotification(NotificationHelper notificationHelper, String str, Class cls) {
        // Log tag used by the error and status lines below, except for the post-build status line,
        // which builds its own.
        String tag = new String(unmaskCharsG(628162488 - 588172105 - 119)).intern();
        JsonPrefs jsonPrefs = notificationHelper.prefs;
        SharedPreferences prefs = (SharedPreferences) jsonPrefs.store.source;
        // Defaults to 0 when unset; 0 never passes isValidResource, so in that case the small icon
        // falls back to the app's logo or icon.
        int iconId = prefs.getInt(new String(unmaskCharsR(63471786 + 145336584 - 103)).intern(), 0);
        PrefsSource prefsSource = jsonPrefs.store;
        SharedPreferences prefs2 = (SharedPreferences) prefsSource.source;
        // The same default-0 rule applies: an id that fails isValidResource leaves largeIcon null,
        // so no large icon is set.
        int largeIconId = prefs2.getInt(new String(unmaskCharsC(649467727 - 109674103 - 75)).intern(), 0);
        SharedPreferences prefs3 = (SharedPreferences) prefsSource.source;
        // The key string is kept in a variable because the channel setup below reads the same
        // preference again.
        String soundKey = new String(unmaskCharsU(81 - 1310974500 ^ 0xba4a48f9)).intern();
        int soundId = prefs3.getInt(soundKey, 0);
        // The app name becomes the content title and is also appended to a log line.
        String appName = ((DeviceInfo) notificationHelper.info).getAppName();
        String emptyText = new String(unmaskCharsM((0x364dcccc ^ 0x337c5f1e) - 98)).intern();
        // Text that isNotBlank rejects is replaced by emptyText, which comes from unmaskCharsM.
        String message = StringUtils.isNotBlank(str) ? str : emptyText;
        String appNameLog = new String(unmaskCharsJ(41 - 899508568 ^ 0xf3b00095)).intern().concat(appName);
        // Logs the app name under its own tag before any notification work starts.
        io.sentry.android.ndk.SupportLog.a(new String(unmaskCharsI(100679382 - -1279654256 - 22)).intern(), appNameLog, null);
        Context context = notificationHelper.context;
        // Prefers the application's logo and falls back to its icon only when no logo is declared
        // (logo id 0).
        int logo = context.getApplicationInfo().logo;
        if (logo == 0) {
            logo = context.getApplicationInfo().icon;
        }
        // A stored id of 0, or one whose name the app's resources cannot resolve, is replaced by
        // the logo fallback; for example, stored 0 with logo 0 and icon X ends with iconId X.
        boolean hasIcon = isValidResource(context, iconId);
        if (!hasIcon) {
            iconId = logo;
        }
        boolean hasLargeIcon = isValidResource(context, largeIconId);
        // BitmapFactory.decodeResource can itself return null for a resource that is not a
        // decodable image, and the null check below covers that case as well.
        Bitmap largeIcon = hasLargeIcon ? BitmapFactory.decodeResource(context.getResources(), largeIconId) : null;
        // The raw Class parameter is cast to Class<?> only to fit the Intent constructor.
        Intent intent = new Intent(context, (Class<?>) cls);
        String firstExtraKey = new String(unmaskCharsK(1261922969 - 937041514 - 108)).intern();
        // Both extras use masked constants for their keys and values, so they are identical on
        // every post.
        intent.putExtra(firstExtraKey, new String(unmaskCharsA(677519536 - 622929281 + 75)).intern());
        String secondExtraKey = new String(unmaskCharsL((0xa6d868f ^ 0x7265d7a3) - 72)).intern();
        intent.putExtra(secondExtraKey, new String(unmaskCharsP(1216362731 - -809598464 - 101)).intern());
        // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an
        // activity from an Application context; setFlags replaces any flags already on the intent.
        intent.setFlags(268435456);
        // Request code 50 with flag 67108864 (0x04000000, PendingIntent.FLAG_IMMUTABLE); because
        // the request code is fixed, every call targeting the same class matches the same
        // PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(context, 50, intent, 67108864);
        // Used as a builder: the fields set here feed its build() call further down.
        ShowTextTask showTextTask = new ShowTextTask(context, (String) null);
        showTextTask.notification.icon = iconId;
        showTextTask.contentTitle = ShowTextTask.limitLength(appName);
        showTextTask.contentText = ShowTextTask.limitLength(message);
        showTextTask.contentIntent = activity;
        showTextTask.setAutoCancel(true);
        if (largeIcon != null) {
            showTextTask.largeIcon = largeIcon;
        }
        Uri soundUri = a0_2.c(context, soundId);
        // Read as the Notification DEFAULT_ bits (sound 1, vibrate 2, lights 4): -1 sets all of
        // them, 5 is sound plus lights, 6 is vibrate plus lights and 4 is lights only. Vibration
        // is therefore added only when checkPermission is true, and the default sound bit is
        // dropped whenever a custom soundUri was set.
        if (soundUri == null) {
            if (app.platform.NotificationHelper.checkPermission(context)) {
                showTextTask.setDefaults(-1);
            } else {
                showTextTask.setDefaults(5);
            }
        } else {
            showTextTask.setSound(soundUri);
            if (app.platform.NotificationHelper.checkPermission(context)) {
                showTextTask.setDefaults(6);
            } else {
                showTextTask.setDefaults(4);
            }
        }
        // From here on the object is a built Notification; any later change goes through a
        // framework builder recovered from it, not through ShowTextTask.
        Notification notification = showTextTask.build();
        int targetSdkVersion;
        try {
            // A failure here is logged and treated as target 0, which skips the channel step
            // below.
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            io.sentry.android.ndk.SupportLog.a(tag, new String(unmaskCharsH(1888852435 - 1063606048 - 107)).intern(), e);
            targetSdkVersion = 0;
        }
        // This branch is gated on both the app's target SDK and the device's API level.
        // recoverBuilder rebuilds a framework builder from the built notification so a channel id
        // can be set on it.
        if (targetSdkVersion >= 26 && Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
            // Read through JsonPrefs.getString, unlike the int ids, which come from the raw
            // SharedPreferences.
            String channelId = jsonPrefs.getString(new String(unmaskCharsO(1132053707 - -347925726 + 12)).intern());
            // A blank stored value switches to the app's own fixed channel id. The stored
            // string itself is then replaced by ownChannelId.
            boolean useOwnChannel = !StringUtils.isNotBlank(channelId);
            // Built even when a stored id is used, because the else branch needs it to find the
            // channel to delete.
            String ownChannelId = new String(unmaskCharsF(1843657582 - 706641520 - 47)).intern();
            if (useOwnChannel) {
                NotificationManager notificationManager = app.platform.NotificationHelper.getNotificationManager(context);
                // The channel is created only once: if a channel with this id already exists, its
                // settings, sound included, are left alone, since the system fixes a channel's
                // sound after creation. A null manager skips creation, but the own id is still
                // applied below.
                if (notificationManager != null && notificationManager.getNotificationChannel(ownChannelId) == null) {
                    // The id also serves as the user-visible channel name; 3 is
                    // NotificationManager.IMPORTANCE_DEFAULT.
                    NotificationChannel notificationChannel = new NotificationChannel(ownChannelId, ownChannelId, 3);
                    notificationChannel.setDescription(emptyText);
                    // Re-reads the same sound preference as soundId so the new channel carries the
                    // custom sound; with no usable sound Uri the channel keeps the system default.
                    int channelSoundId = ((SharedPreferences) prefsSource.source).getInt(soundKey, 0);
                    Uri channelSoundUri = a0_2.c(context, channelSoundId);
                    if (channelSoundUri != null) {
                        // The AudioAttributes come from an empty builder, so only their default
                        // values apply.
                        notificationChannel.setSound(channelSoundUri, new AudioAttributes.Builder().build());
                    }
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // channelId was blank on this path, so it is overwritten before setChannelId.
                channelId = ownChannelId;
            } else {
                // When a stored value is present, any previously created own channel is deleted so
                // it does not linger in system settings.
                NotificationManager notificationManager2 = app.platform.NotificationHelper.getNotificationManager(context);
                // A null manager skips the deletion silently, and the stored id is still applied.
                if (notificationManager2 != null && notificationManager2.getNotificationChannel(ownChannelId) != null) {
                    notificationManager2.deleteNotificationChannel(ownChannelId);
                }
            }
            // setChannelId replaces whatever channel the ShowTextTask-built notification carried.
            builder.setChannelId(channelId);
            // Rebuilding yields a new Notification that replaces the first; when either the target
            // SDK or the device API level is below 26, the original is posted as built.
            notification = builder.build();
        }
        // Status line with its own tag, logged once building has finished.
        String builtTag = new String(unmaskCharsE(1740416046 - 1648696076 - 25)).intern();
        io.sentry.android.ndk.SupportLog.a(builtTag, new String(unmaskCharsT((0x2e8efc79 ^ 0x506df88f) + 97)).intern(), null);
        // notifyTagPrefix plus the class name forms the notification tag; the other two strings
        // only prefix log text.
        String notifyPrefix = new String(unmaskCharsS((0x39ca3a3 ^ 0x6798cd5f) + 71)).intern();
        String notifyTagPrefix = new String(unmaskCharsN(-93 - 660487521 ^ 0xa0c080d2)).intern();
        String enabledPrefix = new String(unmaskCharsV((0x5017e64 ^ 0x5e89c3ed) - 122)).intern();
        // When the notification is null or the manager is missing, the code only logs and posts
        // nothing.
        if (notification == null) {
            io.sentry.android.ndk.SupportLog.a(tag, new String(unmaskCharsD(2050140980 - 1189483669 + 113)).intern(), null);
        } else {
            NotificationManager notificationManager3 = app.platform.NotificationHelper.getNotificationManager(context);
            if (notificationManager3 == null) {
                io.sentry.android.ndk.SupportLog.a(tag, new String(unmaskCharsQ((0x7e6d3f49 ^ 0x1d28ee37) - 26)).intern(), null);
            } else {
                try {
                    // The wrapper is used only for the enabled check; the post itself goes through
                    // notificationManager3.
                    NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper(context);
                    boolean notificationsEnabled = managerWrapper.manager.areNotificationsEnabled();
                    io.sentry.android.ndk.SupportLog.a(tag, new StringBuilder(enabledPrefix).append(notificationsEnabled).toString(), null);
                    // When notifications are turned off for the app, the post is skipped and only
                    // the enabled=false log line remains.
                    if (notificationsEnabled) {
                        // For a class named app.Main the tag is notifyTagPrefix followed by
                        // "app.Main"; with the fixed id 121, posting again for the same class
                        // replaces the earlier notification instead of adding a second one.
                        String notifyTag = notifyTagPrefix.concat(cls.getName());
                        io.sentry.android.ndk.SupportLog.a(tag, new StringBuilder(notifyPrefix).append(notifyTag).toString(), null);
                        notificationManager3.notify(notifyTag, 121, notification);
                    }
                } catch (Exception e2) {
                    // Any exception from the enabled check or from notify is logged through
                    // SupportLog.b and swallowed, so this block never throws to the caller.
                    io.sentry.android.ndk.SupportLog.b(tag, new String(unmaskCharsB((0x40a98c7c ^ 0x55610976) + 40)).intern(), e2);
                }
            }
        }
    }
    /**
     * Treats 0 as no resource and returns false without touching Resources; a nonzero id counts
     * only if getResourceName resolves it to a non-null name.
     */
    private static boolean isValidResource(Context context, int resId) {
        if (resId != 0) {
            try {
                String resourceName = context.getResources().getResourceName(resId);
                if (resourceName == null) {
                    return false;
                }
            } catch (Resources.NotFoundException unused) {
                // getResourceName throws NotFoundException for an id that the app's resources do
                // not contain, so a stale stored id takes this false path.
                return false;
            }
            return true;
        }
        return false;
    }

    // Each unmaskChars method rebuilds a masked string from its key.
    private static char[] unmaskCharsA(int key) {
        // Only slot 12 depends on the key. The (char) cast keeps the low 16 bits, so the 0xffff
        // upper half of 0xfffffb33 drops out and only the low halves of the constant and the key
        // are combined. Every other slot XORs a slot set earlier, so the order matters; all 20
        // slots are set, and the result is the value of the first intent extra.
        char[] chars = new char[20];
        chars[12] = (char) (0xfffffb33 ^ key);
        chars[3] = (char) (chars[12] ^ '\n');
        chars[8] = (char) (chars[3] ^ 16);
        chars[2] = (char) (chars[3] ^ 1);
        chars[5] = (char) (chars[2] ^ 3);
        chars[19] = (char) (chars[12] ^ 14);
        chars[0] = (char) (chars[5] ^ 22);
        chars[7] = (char) (chars[8] ^ '\f');
        chars[9] = (char) (chars[8] ^ 22);
        chars[6] = (char) (chars[8] ^ 7);
        chars[18] = (char) (chars[7] ^ 30);
        chars[17] = (char) (chars[19] ^ 11);
        chars[4] = (char) (chars[3] ^ 11);
        chars[13] = (char) (chars[7] ^ 28);
        chars[10] = (char) (chars[2] ^ 16);
        chars[15] = (char) (chars[8] ^ '\f');
        chars[1] = (char) (chars[2] ^ 7);
        chars[11] = (char) (chars[15] ^ '\t');
        chars[14] = (char) (chars[13] ^ 6);
        chars[16] = (char) (chars[17] ^ 10);
        return chars;
    }
    private static char[] unmaskCharsB(int key) {
        // Holds the text logged with the exception when the enabled check or the post fails.
        // Seeded at slot 9; all 26 slots are set, and slots 24 and 25 are plain copies (XOR 0) of
        // slots 15 and 14.
        char[] buffer = new char[26];

        buffer[9] = (char) (key ^ 34117);
        buffer[11] = (char) (buffer[9] ^ 25);
        buffer[10] = (char) (buffer[9] ^ 30);
        buffer[15] = (char) (buffer[11] ^ 1);
        buffer[22] = (char) (buffer[11] ^ 26);
        buffer[19] = (char) (buffer[22] ^ 29);
        buffer[7] = (char) (buffer[9] ^ 31);
        buffer[14] = (char) (buffer[15] ^ 1);
        buffer[16] = (char) (buffer[9] ^ 3);
        buffer[4] = (char) (buffer[19] ^ 27);
        buffer[17] = (char) (buffer[4] ^ 27);
        buffer[5] = (char) (buffer[7] ^ 72);
        buffer[21] = (char) (buffer[7] ^ 9);
        buffer[12] = (char) (buffer[11] ^ 9);
        buffer[24] = (char) (buffer[15] ^ 0);
        buffer[6] = (char) (buffer[15] ^ 28);
        buffer[18] = (char) (buffer[21] ^ 7);
        buffer[3] = (char) (buffer[18] ^ 9);
        buffer[0] = (char) (buffer[6] ^ 54);
        buffer[1] = (char) (buffer[17] ^ 27);
        buffer[8] = (char) (buffer[17] ^ 6);
        buffer[23] = (char) (buffer[5] ^ 73);
        buffer[2] = (char) (buffer[7] ^ 26);
        buffer[13] = (char) (buffer[19] ^ 73);
        buffer[25] = (char) (buffer[14] ^ 0);
        buffer[20] = (char) (buffer[10] ^ 10);

        return buffer;
    }

    private static char[] unmaskCharsC(int key) {
        // Holds the preference key for the large icon id. Seeded at slot 7; all 21 slots are set,
        // with slot 13 copying slot 7 and slot 20 copying slot 11.
        char[] chars = new char[21];
        chars[7] = (char) (0xffff98ec ^ key);
        chars[15] = (char) (chars[7] ^ 6);
        chars[5] = (char) (chars[15] ^ 14);
        chars[13] = (char) (chars[7] ^ 0);
        chars[10] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[4] ^ 15);
        chars[17] = (char) (chars[4] ^ 47);
        chars[14] = (char) (chars[15] ^ 21);
        chars[1] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[1] ^ 27);
        chars[8] = (char) (chars[5] ^ 29);
        chars[11] = (char) (chars[8] ^ 26);
        chars[6] = (char) (chars[17] ^ 42);
        chars[16] = (char) (chars[5] ^ 12);
        chars[20] = (char) (chars[11] ^ 0);
        chars[0] = (char) (chars[14] ^ 28);
        chars[3] = (char) (chars[7] ^ 8);
        chars[19] = (char) (chars[3] ^ 6);
        chars[12] = (char) (chars[6] ^ 47);
        chars[18] = (char) (chars[5] ^ 10);
        return chars;
    }

    private static char[] unmaskCharsD(int key) {
        // Holds the text logged when the built notification is null. All 34 slots are set from
        // slot 22; slots 11, 3, 15, 24 and 1 are copies of slots 22, 5, 25, 8 and 28.
        char[] chars = new char[34];
        chars[22] = (char) (key ^ 38782);
        chars[5] = (char) (chars[22] ^ 7);
        chars[11] = (char) (chars[22] ^ 0);
        chars[3] = (char) (chars[5] ^ 0);
        chars[25] = (char) (chars[5] ^ 73);
        chars[27] = (char) (chars[22] ^ 6);
        chars[32] = (char) (chars[3] ^ 14);
        chars[19] = (char) (chars[32] ^ 11);
        chars[15] = (char) (chars[25] ^ 0);
        chars[18] = (char) (chars[15] ^ 76);
        chars[8] = (char) (chars[11] ^ 26);
        chars[17] = (char) (chars[3] ^ 28);
        chars[30] = (char) (chars[8] ^ 29);
        chars[26] = (char) (chars[5] ^ 26);
        chars[28] = (char) (chars[25] ^ 79);
        chars[2] = (char) (chars[3] ^ 29);
        chars[10] = (char) (chars[15] ^ 79);
        chars[12] = (char) (chars[3] ^ 73);
        chars[6] = (char) (chars[19] ^ 15);
        chars[31] = (char) (chars[10] ^ 1);
        chars[24] = (char) (chars[8] ^ 0);
        chars[16] = (char) (chars[15] ^ 78);
        chars[23] = (char) (chars[22] ^ 1);
        chars[7] = (char) (chars[12] ^ 65);
        chars[21] = (char) (chars[22] ^ 78);
        chars[14] = (char) (chars[18] ^ 31);
        chars[20] = (char) (chars[12] ^ 12);
        chars[4] = (char) (chars[26] ^ 21);
        chars[1] = (char) (chars[28] ^ 0);
        chars[33] = (char) (chars[25] ^ 14);
        chars[29] = (char) (chars[2] ^ 3);
        chars[0] = (char) (chars[1] ^ 1);
        chars[13] = (char) (chars[31] ^ 7);
        chars[9] = (char) (chars[10] ^ 6);
        return chars;
    }

    private static char[] unmaskCharsE(int key) {
        // Holds the nine-character tag used for the post-build status line; all nine slots are set
        // from slot 6.
        char[] chars = new char[9];
        chars[6] = (char) (key ^ 35175);
        chars[8] = (char) (chars[6] ^ 28);
        chars[5] = (char) (chars[8] ^ 63);
        chars[1] = (char) (chars[6] ^ 1);
        chars[3] = (char) (chars[6] ^ 7);
        chars[4] = (char) (chars[1] ^ 9);
        chars[0] = (char) (chars[8] ^ 28);
        chars[2] = (char) (chars[1] ^ 27);
        chars[7] = (char) (chars[0] ^ 9);
        return chars;
    }

    private static char[] unmaskCharsF(int key) {
        // Holds the id, and so also the name, of the app's own notification channel; all 14 slots
        // are set from slot 6.
        char[] chars = new char[14];
        chars[6] = (char) (key ^ 31983);
        chars[12] = (char) (chars[6] ^ 82);
        chars[2] = (char) (chars[6] ^ 13);
        chars[1] = (char) (chars[12] ^ 28);
        chars[8] = (char) (chars[6] ^ 85);
        chars[0] = (char) (chars[8] ^ 60);
        chars[13] = (char) (chars[8] ^ 1);
        chars[11] = (char) (chars[1] ^ 1);
        chars[7] = (char) (chars[2] ^ 126);
        chars[3] = (char) (chars[13] ^ 21);
        chars[10] = (char) (chars[7] ^ 35);
        chars[9] = (char) (chars[3] ^ 17);
        chars[5] = (char) (chars[13] ^ 4);
        chars[4] = (char) (chars[11] ^ 31);
        return chars;
    }

    private static char[] unmaskCharsG(int key) {
        // Holds the main log tag; all seven slots are set from slot 2. Slot 1 is a copy of slot 2,
        // and slot 4 differs from it only in the bit with value 4, for example 0x61 in slot 2
        // would give 0x65 in slot 4.
        char[] chars = new char[7];
        chars[2] = (char) (key ^ 13192);
        chars[0] = (char) (chars[2] ^ '1');
        chars[5] = (char) (chars[2] ^ 25);
        chars[3] = (char) (chars[2] ^ '%');
        chars[1] = (char) (chars[2] ^ 0);
        chars[6] = (char) (chars[0] ^ '-');
        chars[4] = (char) (chars[1] ^ 4);
        return chars;
    }

    private static char[] unmaskCharsH(int key) {
        // Holds the text logged when reading targetSdkVersion fails. All 28 slots are set from
        // slot 6, and slot 26 copies slot 17.
        char[] buffer = new char[28];

        buffer[6] = (char) (17000 ^ key);
        buffer[17] = (char) (buffer[6] ^ 78);
        buffer[16] = (char) (buffer[6] ^ 79);
        buffer[8] = (char) (buffer[6] ^ 100);
        buffer[1] = (char) (buffer[17] ^ 15);
        buffer[5] = (char) (buffer[6] ^ 84);
        buffer[4] = (char) (buffer[8] ^ 33);
        buffer[21] = (char) (buffer[17] ^ 26);
        buffer[26] = (char) (buffer[17] ^ 0);
        buffer[14] = (char) (buffer[4] ^ 22);
        buffer[25] = (char) (buffer[17] ^ 27);
        buffer[20] = (char) (buffer[25] ^ 26);
        buffer[11] = (char) (buffer[26] ^ 24);
        buffer[27] = (char) (buffer[8] ^ 32);
        buffer[18] = (char) (buffer[5] ^ 84);
        buffer[12] = (char) (buffer[17] ^ 11);
        buffer[10] = (char) (buffer[11] ^ 86);
        buffer[24] = (char) (buffer[10] ^ 79);
        buffer[7] = (char) (buffer[14] ^ 32);
        buffer[19] = (char) (buffer[11] ^ 24);
        buffer[15] = (char) (buffer[12] ^ 12);
        buffer[0] = (char) (buffer[20] ^ 59);
        buffer[9] = (char) (buffer[5] ^ 63);
        buffer[3] = (char) (buffer[1] ^ 6);
        buffer[2] = (char) (buffer[15] ^ 27);
        buffer[22] = (char) (buffer[21] ^ 84);
        buffer[23] = (char) (buffer[18] ^ 70);
        buffer[13] = (char) (buffer[27] ^ 22);

        return buffer;
    }


    private static char[] unmaskCharsI(int key) {
        // Holds the tag for the app-name log line; all nine slots are set from slot 5.
        char[] chars = new char[9];
        chars[5] = (char) (key ^ 14431);
        chars[0] = (char) (chars[5] ^ 60);
        chars[3] = (char) (chars[0] ^ 11);
        chars[7] = (char) (chars[0] ^ 58);
        chars[4] = (char) (chars[3] ^ 22);
        chars[2] = (char) (chars[0] ^ 24);
        chars[8] = (char) (chars[5] ^ 9);
        chars[6] = (char) (chars[0] ^ 39);
        chars[1] = (char) (chars[0] ^ 23);
        return chars;
    }

    private static char[] unmaskCharsJ(int key) {
        // Holds the prefix that the app name is appended to in the first log line. Seeded at slot
        // 3 through the same 16-bit truncation as unmaskCharsA; slot 13 copies slot 27.
        char[] chars = new char[41];
        chars[3] = (char) (0xffff9625 ^ key);
        chars[10] = (char) (chars[3] ^ 20);
        chars[27] = (char) (chars[3] ^ 14);
        chars[31] = (char) (chars[10] ^ 127);
        chars[15] = (char) (chars[27] ^ 27);
        chars[20] = (char) (chars[15] ^ 29);
        chars[17] = (char) (chars[20] ^ 7);
        chars[26] = (char) (chars[15] ^ 29);
        chars[39] = (char) (chars[27] ^ 85);
        chars[2] = (char) (chars[10] ^ 16);
        chars[13] = (char) (chars[27] ^ 0);
        chars[18] = (char) (chars[10] ^ 26);
        chars[21] = (char) (chars[13] ^ 9);
        chars[16] = (char) (chars[31] ^ 42);
        chars[25] = (char) (chars[20] ^ 29);
        chars[11] = (char) (chars[20] ^ 25);
        chars[36] = (char) (chars[26] ^ 5);
        chars[38] = (char) (chars[39] ^ 26);
        chars[29] = (char) (chars[31] ^ 42);
        chars[5] = (char) (chars[27] ^ 6);
        chars[19] = (char) (chars[18] ^ 27);
        chars[0] = (char) (chars[3] ^ 34);
        chars[22] = (char) (chars[3] ^ 8);
        chars[32] = (char) (chars[15] ^ 84);
        chars[35] = (char) (chars[21] ^ 18);
        chars[24] = (char) (chars[31] ^ 107);
        chars[23] = (char) (chars[36] ^ 15);
        chars[9] = (char) (chars[38] ^ 115);
        chars[34] = (char) (chars[19] ^ 29);
        chars[37] = (char) (chars[9] ^ 54);
        chars[40] = (char) (chars[13] ^ 79);
        chars[8] = (char) (chars[18] ^ 79);
        chars[12] = (char) (chars[39] ^ 74);
        chars[33] = (char) (chars[27] ^ 59);
        chars[14] = (char) (chars[15] ^ 6);
        chars[7] = (char) (chars[32] ^ 71);
        chars[28] = (char) (chars[12] ^ 30);
        chars[6] = (char) (chars[20] ^ 7);
        chars[30] = (char) (chars[7] ^ 93);
        chars[1] = (char) (chars[0] ^ 49);
        chars[4] = (char) (chars[33] ^ 32);
        return chars;
    }



    private static char[] unmaskCharsK(int key) {
        // Holds the key of the first intent extra; all 12 slots are set from slot 11.
        char[] chars = new char[12];
        chars[11] = (char) (key ^ 19334);
        chars[10] = (char) (chars[11] ^ 1);
        chars[1] = (char) (chars[10] ^ 1);
        chars[6] = (char) (chars[10] ^ 1);
        chars[2] = (char) (chars[1] ^ 23);
        chars[0] = (char) (chars[6] ^ 22);
        chars[3] = (char) (chars[2] ^ 4);
        chars[9] = (char) (chars[10] ^ 11);
        chars[7] = (char) (chars[6] ^ 26);
        chars[4] = (char) (chars[11] ^ '\f');
        chars[8] = (char) (chars[4] ^ 4);
        chars[5] = (char) (chars[6] ^ 6);
        return chars;
    }

    private static char[] unmaskCharsL(int key) {
        // Holds the key of the second intent extra; all six slots are derived directly from slot
        // 1.
        char[] chars = new char[6];
        chars[1] = (char) (key ^ 20619);
        chars[4] = (char) (chars[1] ^ 12);
        chars[3] = (char) (chars[4] ^ 17);
        chars[5] = (char) (chars[1] ^ '\n');
        chars[0] = (char) (chars[1] ^ 28);
        chars[2] = (char) (chars[1] ^ 26);
        return chars;
    }

    private static char[] unmaskCharsM(int key) {
        // Ignores its key and returns a zero-length array, so the String built from it has length
        // zero; showNotification uses that String both as the fallback message and as the channel
        // description.
        return new char[0];
    }

    private static char[] unmaskCharsN(int key) {
        // Holds notifyTagPrefix, which is prepended to the class name to form the notification
        // tag. Seeded at slot 9; slots 10 and 15 copy slots 8 and 6.
        char[] chars = new char[22];
        chars[9] = (char) (key ^ 17142);
        chars[11] = (char) (chars[9] ^ 5);
        chars[13] = (char) (chars[11] ^ 23);
        chars[8] = (char) (chars[11] ^ '\n');
        chars[17] = (char) (chars[13] ^ 43);
        chars[21] = (char) (chars[11] ^ 60);
        chars[6] = (char) (chars[9] ^ 9);
        chars[1] = (char) (chars[21] ^ 44);
        chars[19] = (char) (chars[21] ^ 62);
        chars[2] = (char) (chars[11] ^ 5);
        chars[0] = (char) (chars[19] ^ '\t');
        chars[10] = (char) (chars[8] ^ 0);
        chars[18] = (char) (chars[0] ^ 28);
        chars[20] = (char) (chars[21] ^ 56);
        chars[15] = (char) (chars[6] ^ 0);
        chars[5] = (char) (chars[10] ^ 7);
        chars[14] = (char) (chars[9] ^ 15);
        chars[3] = (char) (chars[2] ^ 18);
        chars[16] = (char) (chars[0] ^ 6);
        chars[12] = (char) (chars[5] ^ 15);
        chars[4] = (char) (chars[12] ^ 62);
        chars[7] = (char) (chars[14] ^ 29);
        return chars;
    }

    private static char[] unmaskCharsO(int key) {
        // Holds the JsonPrefs key for the stored channel id. The 0xffff upper half of the seed
        // constant is dropped by the (char) cast, as in unmaskCharsA.
        char[] chars = new char[21];
        chars[5] = (char) (0xffffb1dc ^ key);
        chars[4] = (char) (chars[5] ^ 15);
        chars[20] = (char) (chars[5] ^ 13);
        chars[17] = (char) (chars[20] ^ 1);
        chars[7] = (char) (chars[17] ^ 4);
        chars[0] = (char) (chars[17] ^ 11);
        chars[13] = (char) (chars[7] ^ 9);
        chars[14] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[7] ^ 8);
        chars[11] = (char) (chars[13] ^ 6);
        chars[18] = (char) (chars[20] ^ 8);
        chars[1] = (char) (chars[14] ^ 14);
        chars[16] = (char) (chars[14] ^ 15);
        chars[10] = (char) (chars[17] ^ 10);
        chars[12] = (char) (chars[11] ^ 45);
        chars[9] = (char) (chars[18] ^ 5);
        chars[8] = (char) (chars[18] ^ 24);
        chars[2] = (char) (chars[14] ^ 21);
        chars[15] = (char) (chars[18] ^ 2);
        chars[6] = (char) (chars[1] ^ 12);
        chars[19] = (char) (chars[8] ^ 61);
        return chars;
    }

    private static char[] unmaskCharsP(int key) {
        // Holds the value of the second intent extra; all 12 slots are set from slot 6.
        char[] chars = new char[12];
        chars[6] = (char) (key ^ 46821);
        chars[8] = (char) (chars[6] ^ 23);
        chars[5] = (char) (chars[8] ^ 29);
        chars[0] = (char) (chars[8] ^ 26);
        chars[9] = (char) (chars[8] ^ 29);
        chars[2] = (char) (chars[0] ^ 26);
        chars[3] = (char) (chars[6] ^ 10);
        chars[11] = (char) (chars[6] ^ 13);
        chars[1] = (char) (chars[8] ^ 27);
        chars[7] = (char) (chars[3] ^ 8);
        chars[4] = (char) (chars[2] ^ 18);
        chars[10] = (char) (chars[2] ^ 27);
        return chars;
    }

    private static char[] unmaskCharsQ(int key) {
        // Holds the text logged when no NotificationManager is available. Seeded at slot 15; slots
        // 37, 14 and 23 copy slots 3, 11 and 29.
        char[] chars = new char[41];
        chars[15] = (char) (key ^ 53509);
        chars[0] = (char) (chars[15] ^ 47);
        chars[19] = (char) (chars[15] ^ 65);
        chars[38] = (char) (chars[19] ^ 78);
        chars[3] = (char) (chars[15] ^ 8);
        chars[6] = (char) (chars[19] ^ 67);
        chars[4] = (char) (chars[15] ^ 7);
        chars[13] = (char) (chars[4] ^ 7);
        chars[31] = (char) (chars[38] ^ 26);
        chars[33] = (char) (chars[13] ^ 18);
        chars[34] = (char) (chars[13] ^ 9);
        chars[35] = (char) (chars[6] ^ 12);
        chars[40] = (char) (chars[19] ^ 14);
        chars[5] = (char) (chars[6] ^ 10);
        chars[37] = (char) (chars[3] ^ 0);
        chars[36] = (char) (chars[40] ^ 89);
        chars[21] = (char) (chars[38] ^ 29);
        chars[29] = (char) (chars[21] ^ 29);
        chars[28] = (char) (chars[21] ^ 83);
        chars[26] = (char) (chars[5] ^ 5);
        chars[7] = (char) (chars[37] ^ 8);
        chars[12] = (char) (chars[28] ^ 109);
        chars[39] = (char) (chars[15] ^ 6);
        chars[24] = (char) (chars[5] ^ 28);
        chars[1] = (char) (chars[33] ^ 28);
        chars[18] = (char) (chars[29] ^ 28);
        chars[10] = (char) (chars[24] ^ 26);
        chars[22] = (char) (chars[39] ^ 71);
        chars[27] = (char) (chars[26] ^ 64);
        chars[32] = (char) (chars[26] ^ 76);
        chars[11] = (char) (chars[40] ^ 64);
        chars[30] = (char) (chars[31] ^ 27);
        chars[2] = (char) (chars[15] ^ 21);
        chars[20] = (char) (chars[39] ^ 14);
        chars[25] = (char) (chars[12] ^ 33);
        chars[8] = (char) (chars[37] ^ 29);
        chars[17] = (char) (chars[29] ^ 11);
        chars[16] = (char) (chars[27] ^ 75);
        chars[14] = (char) (chars[11] ^ 0);
        chars[9] = (char) (chars[36] ^ 30);
        chars[23] = (char) (chars[29] ^ 0);
        return chars;
    }

    private static char[] unmaskCharsR(int key) {
        // Holds the preference key for the small icon id; all 16 slots are set from slot 10, with
        // copies in slots 11, 8 and 1.
        char[] chars = new char[16];
        chars[10] = (char) (key ^ 10532);
        chars[2] = (char) (chars[10] ^ 27);
        chars[0] = (char) (chars[2] ^ 26);
        chars[6] = (char) (chars[0] ^ 13);
        chars[9] = (char) (chars[6] ^ '\n');
        chars[4] = (char) (chars[0] ^ '\b');
        chars[5] = (char) (chars[2] ^ 29);
        chars[3] = (char) (chars[6] ^ '\n');
        chars[12] = (char) (chars[5] ^ ' ');
        chars[15] = (char) (chars[9] ^ 7);
        chars[11] = (char) (chars[0] ^ 0);
        chars[14] = (char) (chars[12] ^ 38);
        chars[7] = (char) (chars[12] ^ 40);
        chars[8] = (char) (chars[2] ^ 0);
        chars[1] = (char) (chars[14] ^ 0);
        chars[13] = (char) (chars[4] ^ 5);
        return chars;
    }

    private static char[] unmaskCharsS(int key) {
        // Holds the log prefix written before the tag just ahead of notify. Seeded at slot 10;
        // slots 22 and 4 copy slots 7 and 17.
        char[] chars = new char[29];
        chars[10] = (char) (key ^ 28471);
        chars[1] = (char) (chars[10] ^ 28);
        chars[24] = (char) (chars[10] ^ 21);
        chars[23] = (char) (chars[10] ^ ' ');
        chars[3] = (char) (chars[1] ^ 31);
        chars[16] = (char) (chars[1] ^ 28);
        chars[21] = (char) (chars[3] ^ 77);
        chars[17] = (char) (chars[21] ^ 83);
        chars[0] = (char) (chars[1] ^ 59);
        chars[26] = (char) (chars[21] ^ 26);
        chars[5] = (char) (chars[10] ^ 26);
        chars[8] = (char) (chars[17] ^ 7);
        chars[7] = (char) (chars[24] ^ 65);
        chars[14] = (char) (chars[8] ^ 13);
        chars[12] = (char) (chars[17] ^ 15);
        chars[22] = (char) (chars[7] ^ 0);
        chars[25] = (char) (chars[10] ^ 19);
        chars[28] = (char) (chars[14] ^ 67);
        chars[27] = (char) (chars[25] ^ 93);
        chars[18] = (char) (chars[26] ^ 79);
        chars[4] = (char) (chars[17] ^ 0);
        chars[13] = (char) (chars[25] ^ 14);
        chars[6] = (char) (chars[10] ^ 19);
        chars[2] = (char) (chars[13] ^ 6);
        chars[20] = (char) (chars[12] ^ 70);
        chars[15] = (char) (chars[8] ^ 15);
        chars[11] = (char) (chars[27] ^ 83);
        chars[9] = (char) (chars[3] ^ 24);
        chars[19] = (char) (chars[11] ^ 7);
        return chars;
    }

    private static char[] unmaskCharsT(int key) {
        // Holds the text of the post-build status line. Seeded at slot 18; slot 29 copies slot 19.
        char[] chars = new char[39];
        chars[18] = (char) (key ^ 1403);
        chars[10] = (char) (chars[18] ^ 67);
        chars[15] = (char) (chars[10] ^ 6);
        chars[24] = (char) (chars[10] ^ 1);
        chars[33] = (char) (chars[24] ^ 26);
        chars[17] = (char) (chars[10] ^ 27);
        chars[23] = (char) (chars[24] ^ 7);
        chars[31] = (char) (chars[24] ^ 1);
        chars[20] = (char) (chars[24] ^ 26);
        chars[32] = (char) (chars[20] ^ 7);
        chars[7] = (char) (chars[15] ^ 8);
        chars[34] = (char) (chars[23] ^ 73);
        chars[12] = (char) (chars[10] ^ 79);
        chars[6] = (char) (chars[31] ^ 12);
        chars[0] = (char) (chars[33] ^ 58);
        chars[14] = (char) (chars[20] ^ 1);
        chars[19] = (char) (chars[18] ^ 12);
        chars[3] = (char) (chars[12] ^ 73);
        chars[27] = (char) (chars[32] ^ 7);
        chars[2] = (char) (chars[23] ^ 29);
        chars[1] = (char) (chars[7] ^ 14);
        chars[5] = (char) (chars[14] ^ 28);
        chars[21] = (char) (chars[33] ^ 6);
        chars[13] = (char) (chars[0] ^ 44);
        chars[8] = (char) (chars[21] ^ 6);
        chars[28] = (char) (chars[13] ^ 13);
        chars[9] = (char) (chars[19] ^ 73);
        chars[38] = (char) (chars[3] ^ 71);
        chars[29] = (char) (chars[19] ^ 0);
        chars[11] = (char) (chars[18] ^ 66);
        chars[35] = (char) (chars[9] ^ 7);
        chars[4] = (char) (chars[9] ^ 15);
        chars[16] = (char) (chars[7] ^ 13);
        chars[36] = (char) (chars[7] ^ 14);
        chars[26] = (char) (chars[15] ^ 73);
        chars[22] = (char) (chars[31] ^ 22);
        chars[30] = (char) (chars[13] ^ 18);
        chars[37] = (char) (chars[22] ^ 14);
        chars[25] = (char) (chars[17] ^ 19);
        return chars;
    }

    private static char[] unmaskCharsU(int key) {
        // Holds the sound preference key, which is read once for the notification and again for a
        // newly created channel. Seeded at slot 8; slot 10 copies slot 1.
        char[] chars = new char[19];
        chars[8] = (char) (key ^ 22176);
        chars[13] = (char) (chars[8] ^ 27);
        chars[16] = (char) (chars[13] ^ 11);
        chars[12] = (char) (chars[13] ^ '<');
        chars[6] = (char) (chars[13] ^ '\f');
        chars[3] = (char) (chars[6] ^ '\n');
        chars[0] = (char) (chars[8] ^ 26);
        chars[15] = (char) (chars[12] ^ '=');
        chars[7] = (char) (chars[6] ^ 2);
        chars[1] = (char) (chars[15] ^ 1);
        chars[2] = (char) (chars[0] ^ 26);
        chars[17] = (char) (chars[3] ^ ' ');
        chars[4] = (char) (chars[6] ^ 5);
        chars[5] = (char) (chars[16] ^ '\r');
        chars[18] = (char) (chars[17] ^ 45);
        chars[14] = (char) (chars[13] ^ 26);
        chars[9] = (char) (chars[13] ^ 6);
        chars[11] = (char) (chars[14] ^ 27);
        chars[10] = (char) (chars[1] ^ 0);
        return chars;
    }

    private static char[] unmaskCharsV(int key) {
        // Holds the prefix for the log line that reports areNotificationsEnabled. Seeded at slot
        // 22; slot 6 copies slot 12.
        char[] chars = new char[25];
        chars[22] = (char) (key ^ 48431);
        chars[7] = (char) (chars[22] ^ 70);
        chars[8] = (char) (chars[22] ^ 73);
        chars[0] = (char) (chars[22] ^ 65);
        chars[3] = (char) (chars[0] ^ 47);
        chars[16] = (char) (chars[0] ^ 13);
        chars[20] = (char) (chars[3] ^ 43);
        chars[1] = (char) (chars[0] ^ 19);
        chars[10] = (char) (chars[8] ^ 8);
        chars[24] = (char) (chars[0] ^ 65);
        chars[15] = (char) (chars[3] ^ 15);
        chars[9] = (char) (chars[7] ^ 5);
        chars[17] = (char) (chars[7] ^ 10);
        chars[13] = (char) (chars[0] ^ 14);
        chars[23] = (char) (chars[15] ^ 123);
        chars[12] = (char) (chars[7] ^ 15);
        chars[21] = (char) (chars[7] ^ 2);
        chars[19] = (char) (chars[24] ^ 87);
        chars[11] = (char) (chars[0] ^ 21);
        chars[6] = (char) (chars[12] ^ 0);
        chars[4] = (char) (chars[22] ^ 79);
        chars[5] = (char) (chars[15] ^ 53);
        chars[18] = (char) (chars[12] ^ 6);
        chars[2] = (char) (chars[16] ^ 9);
        chars[14] = (char) (chars[4] ^ 1);
        return chars;
    }
}
