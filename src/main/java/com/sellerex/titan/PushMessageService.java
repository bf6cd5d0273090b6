/*
 * Receives Firebase Cloud Messaging tokens and messages for the game. requestToken fetches the
 * current token only while the game's app instance exists and hands the result to a
 * PushRegistrationListener; onNewToken queues each refreshed token for the game. onMessageReceived
 * copies a message's string extras, minus reserved keys, into a map, then uses a channel value to
 * choose between the Helpshift path and building a local notification through TimeAlarm.
 */
package com.sellerex.titan;

import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.bridge2.ReportMapTask2;
import app.nativebridge.StringLookup;
import app.helpshift.launch.PushRegistrationListener;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Objects;

public class PushMessageService extends FirebaseMessagingService {
    static public final int defaultFlag = 0;

    static public void requestToken() {
        // Without a running app instance no token request is made.
        if (GameApp.getInstance() != null) {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            // The token the messaging library holds, or gets for the app.
            Task task = messaging.getToken();
            task.addOnCompleteListener(new PushRegistrationListener());
        }
    }

    public static void onDestroy(GameApp owner) {
        // Nothing to do.
    }

    static public void register() {
        PushMessageService.requestToken();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        message.toIntent().getExtras().getString(StringLookup.get(6178));

        // The message's data, built from its extras.
        ArrayMap<String, String> data = null;
        if (data == null) {
            // Copy the string extras into the data map, skipping reserved keys.
            data = new ArrayMap<>();
            {
                BaseBundle extras = message.toIntent().getExtras();
                for (String key : extras.keySet()) {
                    Object val = extras.get(key);
                    if (val instanceof String) {
                        String strVal = (String) val;
                        // A key is dropped if it starts with either of two prefixes or equals one
                        // of three exact names; non-string extras are skipped too.
                        boolean ignore = key.startsWith(StringLookup.get(6179));
                        ignore |= key.startsWith(StringLookup.get(6180));
                        ignore |= key.equals(StringLookup.get(6178));
                        ignore |= key.equals(StringLookup.get(6181));
                        ignore |= key.equals(StringLookup.get(6182));
                        if (!ignore) {
                            data.put(key, strVal);
                        }
                    }
                }
            }
        }

        String channel = null;
        // When the key is absent channel stays null, which never equals the lookup string, so the
        // notification branch runs.
        if (data.containsKey(StringLookup.get(6183))) {
            channel = data.getOrDefault(StringLookup.get(6183), null);
        }
        if (StringLookup.get(6184).equals(channel)) {
            // The Helpshift path needs the running game; otherwise the message is only logged and
            // dropped.
            if (GameApp.getInstance() != null) {
                HelpshiftTitan.start(getResources().getString(R.string.helpshift_apiKey),
                        getResources().getString(R.string.helpshift_domain),
                        getResources().getString(R.string.helpshift_appId));

                GameApp.getInstance().runOnUiThread(new ReportMapTask2(data));

                HelpshiftTitan.requestNotificationCount();
            } else {
                SentryLogcatAdapter.w(StringLookup.get(6185), StringLookup.get(6186));
            }
        } else {
            if (!data.isEmpty()) {
                data.toString();
            }

            // Read message content and data.
            RemoteMessage.Notification notification = message.getNotification();
            String title = notification != null ? notification.getTitle() : null;
            String noClear = data.getOrDefault(StringLookup.get(6187), null);
            String subtitle = data.getOrDefault(StringLookup.get(6188), null);
            String tag = data.getOrDefault(StringLookup.get(6189), null);
            String largeIcon = data.getOrDefault(StringLookup.get(6190), null);
            String category = data.getOrDefault(StringLookup.get(6191), null);
            String colorString = data.getOrDefault(StringLookup.get(6192), null);

            // A data-supplied color is parsed as a decimal int (e.g. "-65536"); otherwise the
            // notification's color string goes to Color.parseColor (e.g. "#FF0000"), and any
            // failure, including a null string, leaves 0.
            int color = 0;
            if (colorString != null) {
                try {
                    color = Integer.parseInt(colorString);
                } catch (NumberFormatException e) {
                    color = 0;
                }
            } else {
                colorString = notification != null ? notification.getColor() : null;
                try {
                    color = Color.parseColor(colorString);
                } catch (Exception e) {
                    color = 0;
                }
            }

            // Construct & notify a notification.
            Context context = getApplicationContext();
            String body = notification != null ? notification.getBody() : null;
            String imageUrl = notification != null ? Objects.toString(notification.getImageUrl(), null) : null;
            String channelId = notification != null ? notification.getChannelId() : null;
            Class<?> activity = null;
            try {
                // Resolves the app's launch activity class; if any step fails or returns null,
                // activity stays null.
                activity = Class.forName(getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent().getClassName());
            } catch (Exception e) {
            }
            TimeAlarm.createNotification(context,
                    body,
                    title,
                    null,
                    tag,
                    imageUrl,
                    channelId,
                    null,
                    null,
                    color,
                    activity,
                    null);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Forwards the token with 0 and a table key through the game's queue instead of handling
        // it here.
        GameApp.queuePushNotificationValueUpdate(0, token, StringLookup.get(6193));
    }
}
