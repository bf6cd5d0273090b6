/*
 * Turns a broadcast into a local notification. onReceive finds the app's launch activity and hands
 * the intent to a LocalNotificationTask. handleLocalNotification reads the extras and builds a
 * notification through createNotification only when the GameApp instance is absent or stopped.
 * createNotification registers a channel, picks an id from the stats context, title or text,
 * resolves icons from resources or a downloaded image, and sets text, sound, color and defaults
 * before posting. downloadBytes does the HTTP fetch for that image on the calling thread, so a
 * notification with an image URL waits on the network.
 */
package com.sellerex.titan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import app.bridge2.LocalNotificationTask;
import app.nativebridge.StringLookup;
import notifications.ExpandedTextStyle;
import notifications.NotificationBuilder;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

/**
 * Each method is static except onReceive, so the notification path can also be driven without a
 * receiver instance.
 */
public class TimeAlarm extends BroadcastReceiver
{
    /**
     * Reads the whole response body into memory and returns it. Any I/O failure propagates as
     * IOException to the caller.
     */
    public static byte[] downloadBytes(final String urlString) throws IOException
    {
        // A malformed string throws MalformedURLException, which is an IOException, so a caller's
        // IOException catch covers bad URLs too.
        URL url = new URL(urlString);
        InputStream in = null;

        try
        {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(StringLookup.get(3345));
            // Both timeouts are in milliseconds, so a stalled server fails the call after 5
            // seconds instead of blocking indefinitely.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.getDoInput();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in chunks of 16 × 1024 = 16384 bytes.
            int size = 1024 * 16;
            byte[] buf = new byte[size];
            while (true)
            {
                int len = in.read(buf, 0, size);
                // read returns -1 only at end of stream; any other count, including short reads,
                // is appended as is.
                if (len == -1)
                    break;
                bos.write(buf, 0, len);
            }

            bos.flush();
            return bos.toByteArray();
        }
        finally
        {
            // in stays null when connect or getInputStream throws, so the close is guarded.
            if (in != null)
                in.close();
        }
    }

    /**
     * Builds and posts one notification, returning quietly when the notification manager can't be
     * obtained. Null or empty channel values fall back to defaults, and a null title falls back to
     * a looked-up string.
     */
    public static void createNotification(final Context context, final String text, String title, String packageName, String openStatsContext,
                                          String bigImageUrl, String channelId, String channelName, String channelDescription, int color, Class<?> activityClass, Service service)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringLookup.get(3347));
        if (manager == null)
            return;

        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName2 = context.getPackageName();
        Resources resources = context.getResources();
        final String appName = getApplicationName(context);
        // Only null is replaced; an empty title is kept, which later skips the content title and
        // moves the id choice to the text.
        if (title == null)
            title = StringLookup.get(3348);
        // The launcher icon is the starting small icon and is replaced below when a matching
        // drawable resource exists.
        final int smallIcon = appInfo.icon;

        Intent notificationIntent = new Intent(context, activityClass);
        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the activity forward instead of
        // stacking another copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The same id is both the notification id and the PendingIntent request code, so a later
        // notification with the same key replaces the earlier one. A stats context "abc" gives
        // "abc".hashCode() = 96354. Without one, a non-empty title's hash is used, else
        // Objects.hashCode(text), which is 0 when text is null.
        int id;
        if (openStatsContext != null && !openStatsContext.isEmpty())
        {
            notificationIntent.putExtra(StringLookup.get(3349), openStatsContext);
            id = openStatsContext.hashCode();
        }
        else
            id = !title.isEmpty() ? title.hashCode() : Objects.hashCode(text);

        if (channelId == null || channelId.isEmpty())
            channelId = StringLookup.get(3350);

        // The channel name falls back to the app name, and to the platform's untitled string when
        // that is null.
        if (channelName == null || channelName.isEmpty())
        {
            channelName = appName;
            if (appName == null)
                channelName = context.getString(android.R.string.untitled);
        }

        // Importance is LOW. Registering the same channel id again on every call is allowed and
        // does not create a second channel. Channels exist from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

            if (channelDescription != null)
                chan.setDescription(channelDescription);

            manager.createNotificationChannel(chan);
        }

        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an
        // equal intent is reused as it was, and its extras are not replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.contentIntent = pendingIntent;
        final Notification notification = builder.notification;
        notification.icon = smallIcon;
        builder.group = context.getPackageName();
        builder.setAutoCancel(true);

        try {
            // getIdentifier returns 0 when no resource of that name and type exists, so the
            // launcher icon stays in that case.
            final int resId = resources.getIdentifier(StringLookup.get(3351), StringLookup.get(3346), packageName2);
            if (resId != 0)
                notification.icon = resId;
        } catch (Resources.NotFoundException e) {}

        boolean largeIconSet = false;
        // The large icon comes from the downloaded image when a URL is given. On IOException a
        // warning with the URL is logged, and the resource fallback below is tried.
        if (bigImageUrl != null && !bigImageUrl.isEmpty())
        {
            try
            {
                byte[] largeIconData = downloadBytes(bigImageUrl);
                builder.largeIcon =  BitmapFactory.decodeByteArray(largeIconData, 0, largeIconData.length);
                largeIconSet = true;
            }
            catch (final IOException e) {
                SentryLogcatAdapter.w(StringLookup.get(3354), StringLookup.get(3352) + bigImageUrl + StringLookup.get(3353) + e.getLocalizedMessage());
            }
        }

        // Fallback large icon from a named resource; when none exists, the notification has no
        // large icon.
        if (!largeIconSet)
        {
            try
            {
                final int resId = resources.getIdentifier(StringLookup.get(3355), StringLookup.get(3346), packageName2);
                if (resId != 0)
                    builder.largeIcon = BitmapFactory.decodeResource(resources, resId);
            }
            catch (Resources.NotFoundException e) {}
        }

        if (!title.isEmpty())
            builder.contentTitle = NotificationBuilder.limitLength(title);
        // Non-empty text fills the content text, the ticker and an expanded big-text style, so
        // long text can be read when the notification is expanded.
        if (text != null && !text.isEmpty())
        {
            builder.contentText = NotificationBuilder.limitLength(text);
            notification.tickerText = NotificationBuilder.limitLength(text);
            ExpandedTextStyle bigTextStyle = new ExpandedTextStyle();
            bigTextStyle.bigText = NotificationBuilder.limitLength(text);
            builder.setStyle(bigTextStyle);
        }

        // The sound name is rewritten by three regex replacements with looked-up patterns. It then
        // becomes the last segment of a URI built from this app's package and looked-up parts.
        if (packageName != null && !packageName.isEmpty())
        {
            String proceedPackageName = packageName.replaceAll(StringLookup.get(3356), StringLookup.get(3348));
            String replacement = StringLookup.get(3358);
            proceedPackageName = proceedPackageName.replaceAll(StringLookup.get(3357), replacement);
            proceedPackageName = proceedPackageName.replaceAll(StringLookup.get(3359), replacement);
            // Reassigned so the check after build sees the rewritten name; if the rewrite leaves
            // it empty, the default sound is added.
            packageName = proceedPackageName;
            String authority = context.getPackageName() + StringLookup.get(3360);
            builder.setSound(Uri.parse(StringLookup.get(3361) + authority + StringLookup.get(3362) + proceedPackageName));
        }

        // A color of 0 is treated as no color, so the builder keeps its own.
        if (color != 0)
            builder.color = color;
        final Notification notification2 = builder.build();

        // The default sound is added only when no custom sound name was given, while lights and
        // vibration defaults are always added.
        if (packageName == null || packageName.isEmpty())
            notification2.defaults |= Notification.DEFAULT_SOUND;
        notification2.defaults |= Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        notification2.flags |= Notification.FLAG_AUTO_CANCEL;

        try
        {
            // A SecurityException from notify is dropped, so the call ends without any sign that
            // posting failed.
            manager.notify(id, notification2);
        }
        catch (SecurityException e) {}
    }

    /**
     * Prefers a string resource found by looked-up name and type in this package. Next it uses the
     * manifest label resource, and when both ids are 0 it uses the non-localized label.
     */
    public static String getApplicationName(final Context context)
    {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        int res = resources.getIdentifier(StringLookup.get(3363), StringLookup.get(3364), packageName);
        if (res == 0)
            res = applicationInfo.labelRes;
        return res == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(res);
    }

    /**
     * Resolves the launcher activity class by name and passes it to LocalNotificationTask. Any
     * exception, such as no launch intent or an unknown class, ends the call with no notification.
     */
    public static void handleLocalNotification(final Context context, final Intent intent) {
        try
        {
            String className = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            new LocalNotificationTask(context, intent, Class.forName(className)).execute();
        }
        catch (Exception e) {}
    }

   @Override
   public void onReceive(final Context context, final Intent intent)
   {
       handleLocalNotification(context, intent);
   }

    /**
     * Returns at once when the intent has no extras. Missing string keys read as null and missing
     * int keys as 0, so an absent color means no color.
     */
    public static void handleLocalNotification(final Context context, final Intent intent, final Class<?> activityClass)
    {
        final BaseBundle extras = intent.getExtras();
        if (extras == null)
            return;

        final String title = extras.containsKey(StringLookup.get(3365)) ? extras.getString(StringLookup.get(3365)) : null;
        final String text = extras.getString(StringLookup.get(3366));
        final String packageName = extras.getString(StringLookup.get(3367));
        final int notificationId = extras.getInt(StringLookup.get(3368));
        final String openStatsContext = extras.getString(StringLookup.get(3369));
        final String bigImageUrl = extras.getString(StringLookup.get(3370));
        final String channelId = extras.getString(StringLookup.get(3371));
        final String channelName = extras.getString(StringLookup.get(3372));
        final String channelDescription = extras.getString(StringLookup.get(3373));
        final int color = extras.getInt(StringLookup.get(3374));

        // A notification is built only when no app instance exists or it reports stopped.
        // GameApp.cancelNotification then runs in every case with the id from the extras, which
        // need not equal the id createNotification computes.
        if (GameApp.getInstance() == null || GameApp.getInstance().isStopped())
            createNotification(context, text, title, packageName, openStatsContext, bigImageUrl, channelId, channelName, channelDescription, color, activityClass, null);
        GameApp.cancelNotification(notificationId);
    }
}
