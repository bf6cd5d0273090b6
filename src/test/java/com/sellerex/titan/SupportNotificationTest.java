/*
 * Starts the support core through AppInitializer on Robolectric's application, then posts one
 * reply notification through NotificationHelper. It reads the notification back from the shadow
 * NotificationManager and checks that its channel id names a channel registered there.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import app.cache.CacheManager;
import app.helpshift.launch.AppInitializer;
import app.ndk.bridge.NotificationHelper;

import com.helpshift.activities.HSMainActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support core's notification of a reply. */
@RunWith(RobolectricTestRunner.class)
public class SupportNotificationTest {
    /** No channel id is stored, as after a fresh start: the notification goes out on a channel that exists. */
    @Test
    public void aReplyNotificationWithNoStoredChannelIsPostedOnAnExistingChannel() {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager manager = new CacheManager(app);
        new AppInitializer(manager, app, new HashMap()).run();

        NotificationHelper.showNotification(manager.requestHandler, "A reply", HSMainActivity.class);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // get(0) takes the first posted notification. If nothing was posted, this throws instead
        // of failing an assertion.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The channel id is used as the assertion message. getNotificationChannel gives null for
        // an id that was never created, so a made-up id fails.
        assertNotNull(posted.getChannelId(), notifications.getNotificationChannel(posted.getChannelId()));
    }
}
