package app.notification;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

/** One button of a notification, as ShowTextTask adds it (NotificationCompat.Action's fields). */
public final class NotificationAction {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies;
    public final int semanticAction;
    public final boolean showsUserInterface;
    public final boolean contextual;
    /** Whether the action needs an unlocked device; the notification library in use has no such flag. */
    public final boolean authenticationRequired;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras,
                              RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs,
                              boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface,
                              boolean contextual, boolean authenticationRequired) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.contextual = contextual;
        this.authenticationRequired = authenticationRequired;
    }

    final NotificationCompat.Action toAction() {
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title, intent)
                .addExtras(extras)
                .setAllowGeneratedReplies(allowGeneratedReplies)
                .setSemanticAction(semanticAction)
                .setShowsUserInterface(showsUserInterface)
                .setContextual(contextual);
        if (remoteInputs != null) {
            for (RemoteInput input : remoteInputs) {
                builder.addRemoteInput(input);
            }
        }
        if (dataOnlyRemoteInputs != null) {
            for (RemoteInput input : dataOnlyRemoteInputs) {
                builder.addRemoteInput(input);
            }
        }
        return builder.build();
    }
}
