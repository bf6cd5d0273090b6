/*
 * Handles a local notification on an AsyncTask background thread, passing the captured context,
 * intent and target class to TimeAlarm.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellerex.titan.TimeAlarm;

public final class LocalNotificationTask extends AsyncTask {
    public final Context context;
    public final Intent intent;
    public final Class targetClass;

    public LocalNotificationTask(Context context, Intent intent, Class<?> targetClass) {
        this.context = context;
        this.intent = intent;
        this.targetClass = targetClass;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        TimeAlarm.handleLocalNotification(this.context, this.intent, this.targetClass);
        return null;
    }
}
