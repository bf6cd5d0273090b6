package app.playservices;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import app.device.DeviceFeatures;

import com.google.android.gms.base.R;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.a0_2;
import com.google.android.gms.common.internal.b0_2;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.z_2;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.internal.base.zae;
import com.google.errorprone.annotations.RestrictedInheritance;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;

import app.notification.LongTextStyle;
import app.notification.NotificationAction;
import app.notification.ShowTextTask;
import playservices.AvailabilityHandler;

@RestrictedInheritance(
        allowedOnPath = ".*java.*/com/google/android/gms.*",
        allowlistAnnotations = {zad.class, zae.class},
        explanation = "Sub classing of GMS Core's APIs are restricted to GMS Core client libs and testing fakes.",
        link = "go/gmscore-restrictedinheritance"
)
public final class GoogleApiAvailabilityHelper extends PlayServicesAvailability {
    public static final Object LOCK = new Object();
    public static final GoogleApiAvailabilityHelper INSTANCE = new GoogleApiAvailabilityHelper();
    @Nullable
    public static AlertDialog createErrorDialog(@NonNull Context context, int errorCode, c0_2 clickListener, @Nullable DialogInterface.OnCancelListener listener) {
        if (errorCode == 0) {
            return null;
        }
        AlertDialog.Builder builder = null;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        String resourceEntryName = context.getResources().getResourceEntryName(value.resourceId);
        char[] themeChars = decodeThemeName(812868685 - 42385312 - 40);
        if (new String(themeChars).intern().equals(resourceEntryName)) {
            builder = new AlertDialog.Builder(context, 5);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(z_2.b(context, errorCode));
        if (listener != null) {
            builder.setOnCancelListener(listener);
        }
        Resources resources = context.getResources();
        String positiveText;
        switch (errorCode) {
            case 1:
                positiveText = resources.getString(R.string.common_google_play_services_install_button);
                break;
            case 2:
                positiveText = resources.getString(R.string.common_google_play_services_update_button);
                break;
            case 3:
                positiveText = resources.getString(R.string.common_google_play_services_enable_button);
                break;
            default:
                positiveText = resources.getString(android.R.string.ok);
                break;
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, clickListener);
        }
        String title = z_2.c(context, errorCode);
        if (title != null) {
            builder.setTitle(title);
        }
        char[] formatChars = new char[80];
        formatChars[32] = (char) (0xffff82f0 ^ 0xffff8283);
        formatChars[54] = (char) (formatChars[32] ^ 0x1a);
        formatChars[57] = (char) (formatChars[54] ^ 0x1c);
        formatChars[38] = (char) (formatChars[32] ^ 0x16);
        formatChars[29] = (char) (formatChars[32] ^ 0x12);
        formatChars[75] = (char) (formatChars[32] ^ 0x1f);
        formatChars[34] = (char) (formatChars[32] ^ 1);
        formatChars[1] = (char) (formatChars[54] ^ 0x1b);
        formatChars[49] = (char) (formatChars[38] ^ 9);
        formatChars[18] = (char) (formatChars[38] ^ 0x17);
        formatChars[26] = (char) (formatChars[75] ^ 0x4c);
        formatChars[53] = (char) (formatChars[57] ^ 0x55);
        formatChars[50] = (char) (formatChars[57] ^ 0x1c);
        formatChars[45] = (char) (formatChars[34] ^ 0x1e);
        formatChars[21] = (char) (formatChars[1] ^ 0x1d);
        formatChars[31] = (char) (formatChars[53] ^ 0);
        formatChars[73] = (char) (formatChars[32] ^ 0);
        formatChars[71] = (char) (formatChars[21] ^ 0x3d);
        formatChars[60] = (char) (formatChars[31] ^ 0);
        formatChars[2] = (char) (formatChars[21] ^ '\n');
        formatChars[4] = (char) (formatChars[32] ^ 7);
        formatChars[10] = (char) (formatChars[71] ^ 0x3b);
        formatChars[52] = (char) (formatChars[1] ^ '\u000b');
        formatChars[72] = (char) (formatChars[54] ^ '\f');
        formatChars[40] = (char) (formatChars[73] ^ 0x53);
        formatChars[28] = (char) (formatChars[73] ^ 0x1f);
        formatChars[51] = (char) (formatChars[18] ^ 6);
        formatChars[20] = (char) (formatChars[49] ^ 0x2b);
        formatChars[13] = (char) (formatChars[29] ^ 14);
        formatChars[78] = (char) (formatChars[45] ^ 0x49);
        formatChars[59] = (char) (formatChars[1] ^ 0x5c);
        formatChars[30] = (char) (formatChars[40] ^ 0x59);
        formatChars[3] = (char) (formatChars[21] ^ 14);
        formatChars[24] = (char) (formatChars[75] ^ 0);
        formatChars[70] = (char) (formatChars[45] ^ 2);
        formatChars[0] = (char) (formatChars[4] ^ 0x37);
        formatChars[7] = (char) (formatChars[18] ^ 0x15);
        formatChars[42] = (char) (formatChars[49] ^ 0x1a);
        formatChars[27] = (char) (formatChars[18] ^ 0x22);
        formatChars[64] = (char) (formatChars[29] ^ 0x0f);
        formatChars[58] = (char) (formatChars[40] ^ 0x45);
        formatChars[37] = (char) (formatChars[60] ^ 0x43);
        formatChars[61] = (char) (formatChars[49] ^ 0x2f);
        formatChars[6] = (char) (formatChars[18] ^ 0x1c);
        formatChars[69] = (char) (formatChars[75] ^ 3);
        formatChars[33] = (char) (formatChars[18] ^ 0x17);
        formatChars[9] = (char) (formatChars[29] ^ 5);
        formatChars[11] = (char) (formatChars[26] ^ 0x41);
        formatChars[74] = (char) (formatChars[45] ^ 0x19);
        formatChars[68] = (char) (formatChars[54] ^ 0);
        formatChars[47] = (char) (formatChars[34] ^ 0x10);
        formatChars[12] = (char) (formatChars[24] ^ 0);
        formatChars[23] = (char) (formatChars[70] ^ 9);
        formatChars[22] = (char) (formatChars[70] ^ 1);
        formatChars[14] = (char) (formatChars[32] ^ 0x14);
        formatChars[62] = (char) (formatChars[6] ^ 1);
        formatChars[55] = (char) (formatChars[14] ^ 0x14);
        formatChars[48] = (char) (formatChars[49] ^ 5);
        formatChars[5] = (char) (formatChars[9] ^ 0x0d);
        formatChars[25] = (char) (formatChars[5] ^ '\f');
        formatChars[65] = (char) (formatChars[49] ^ 9);
        formatChars[56] = (char) (formatChars[5] ^ 0x1a);
        formatChars[63] = (char) (formatChars[9] ^ '\n');
        formatChars[43] = (char) (formatChars[48] ^ 8);
        formatChars[16] = (char) (formatChars[4] ^ 0x12);
        formatChars[79] = (char) (formatChars[37] ^ 0x10);
        formatChars[39] = (char) (formatChars[59] ^ 0x5d);
        formatChars[35] = (char) (formatChars[24] ^ 0x1a);
        formatChars[46] = (char) (formatChars[32] ^ 0x12);
        formatChars[76] = (char) (formatChars[13] ^ 0x1b);
        formatChars[36] = (char) (formatChars[28] ^ 5);
        formatChars[44] = (char) (formatChars[21] ^ 6);
        formatChars[15] = (char) (formatChars[0] ^ 0x63);
        formatChars[66] = (char) (formatChars[63] ^ 0x0d);
        formatChars[67] = (char) (formatChars[51] ^ 0);
        formatChars[17] = (char) (formatChars[31] ^ 0x4f);
        formatChars[77] = (char) (formatChars[11] ^ 0x5c);
        formatChars[41] = (char) (formatChars[76] ^ 0x15);
        formatChars[19] = (char) (formatChars[49] ^ 0x4c);
        formatChars[8] = (char) (formatChars[28] ^ 0x4c);
        final String message = String.format(new String(formatChars).intern(), errorCode);
        final IllegalArgumentException exception = new IllegalArgumentException();
        char[] tagChars = new char[21];
        tagChars[1] = (char) (0xffffd3f4 ^ 0xffffd39b);
        tagChars[0] = (char) (tagChars[1] ^ 0x28);
        tagChars[4] = (char) (tagChars[0] ^ 0x2b);
        tagChars[6] = (char) (tagChars[4] ^ 0x2d);
        tagChars[11] = (char) (tagChars[0] ^ 0x26);
        tagChars[17] = (char) (tagChars[4] ^ 0);
        tagChars[16] = (char) (tagChars[17] ^ 5);
        tagChars[20] = (char) (tagChars[4] ^ 0x15);
        tagChars[5] = (char) (tagChars[20] ^ 0x1c);
        tagChars[19] = (char) (tagChars[5] ^ 0x11);
        tagChars[18] = (char) (tagChars[4] ^ 5);
        tagChars[12] = (char) (tagChars[4] ^ 5);
        tagChars[2] = (char) (tagChars[4] ^ 3);
        tagChars[10] = (char) (tagChars[12] ^ 0x1f);
        tagChars[7] = (char) (tagChars[12] ^ 0x19);
        tagChars[13] = (char) (tagChars[12] ^ 5);
        tagChars[14] = (char) (tagChars[1] ^ 14);
        tagChars[15] = (char) (tagChars[20] ^ 0x1b);
        tagChars[3] = (char) (tagChars[10] ^ 0x11);
        tagChars[8] = (char) (tagChars[14] ^ 8);
        tagChars[9] = (char) (tagChars[3] ^ 0x26);
        SentryLogcatAdapter.w(new String(tagChars).intern(), message, exception);
        return builder.create();
    }

    public static void showErrorDialogFragment(Activity activity, AlertDialog dialog, String tag, @Nullable DialogInterface.OnCancelListener listener) {
        char[] chars = new char[26];
        chars[20] = (char) (0xfffff482 ^ 0xfffff4e6);
        chars[10] = (char) (chars[20] ^ 20);
        chars[19] = (char) (chars[10] ^ 0x50);
        chars[2] = (char) (chars[10] ^ 0x1e);
        chars[5] = (char) (chars[20] ^ 0x10);
        chars[23] = (char) (chars[5] ^ 0x18);
        chars[24] = (char) (chars[2] ^ 0x01);
        chars[13] = (char) (chars[5] ^ 0x0d);
        chars[6] = (char) (chars[24] ^ 0x4f);
        chars[22] = (char) (chars[23] ^ 0x0d);
        chars[7] = (char) (chars[6] ^ 0x44);
        chars[8] = (char) (chars[22] ^ 8);
        chars[15] = (char) (chars[24] ^ 1);
        chars[17] = (char) (chars[22] ^ 0x0d);
        chars[21] = (char) (chars[23] ^ 5);
        chars[16] = (char) (chars[23] ^ 0x19);
        chars[0] = (char) (chars[20] ^ '\'');
        chars[9] = (char) (chars[24] ^ 0x1c);
        chars[12] = (char) (chars[19] ^ 0x41);
        chars[4] = (char) (chars[13] ^ 0x16);
        chars[3] = (char) (chars[17] ^ 2);
        chars[14] = (char) (chars[10] ^ 0x50);
        chars[18] = (char) (chars[23] ^ 0);
        chars[25] = (char) (chars[16] ^ 0x12);
        chars[1] = (char) (chars[12] ^ 0);
        chars[11] = (char) (chars[0] ^ '/');
        final String nullMessage = new String(chars).intern();
        boolean isFragmentActivity;
        try {
            isFragmentActivity = activity instanceof FragmentActivity;
        } catch (NoClassDefFoundError e) {
            // Support library missing: fall back to the platform fragment.
            isFragmentActivity = false;
        }
        if (isFragmentActivity) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialog supportFragment = new SupportErrorDialog();
            if (dialog == null) {
                throw new NullPointerException(nullMessage);
            }
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            supportFragment.dialog = dialog;
            if (listener != null) {
                supportFragment.cancelListener = listener;
            }
            supportFragment.show(supportFragmentManager, tag);
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        PlatformErrorDialog fragment = new PlatformErrorDialog();
        if (dialog == null) {
            throw new NullPointerException(nullMessage);
        }
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        if (listener != null) {
            fragment.cancelListener = listener;
        }
        fragment.show(fragmentManager, tag);
    }

    @Override
    @Nullable
    public final Intent getResolutionIntent(@Nullable Context context, @Nullable String attributionTag, int errorCode) {
        return super.getResolutionIntent(context, attributionTag, errorCode);
    }

    @Override
    public final int getErrorCode(@NonNull Context context) {
        return super.getErrorCode(context);
    }

    @Override
    public final int checkAvailability(@NonNull Context context, int minVersion) {
        return super.checkAvailability(context, minVersion);
    }

    /**
     * Returns a dialog to address the given errorCode.
     *
     * @param activity       The parent activity.
     * @param errorCode      The error code.
     * @param requestCode    The request code passed on with the resolution intent.
     * @param cancelListener The listener to call for cancellations; or null for none.
     * @return The dialog, or null if errorCode is 0.
     */
    @Nullable
    public final AlertDialog getErrorDialog(@NonNull Activity activity, int errorCode, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        char[] nameChars = new char[] { (char) (0x5719 ^ 0x577d) };
        Intent intent = super.getResolutionIntent(activity, new String(nameChars).intern(), errorCode);
        return createErrorDialog(
                activity,
                errorCode,
                new a0_2(requestCode, activity, intent),
                cancelListener);
    }

    @TargetApi(20)
    public final void showErrorNotification(Context context, int errorCode, @Nullable PendingIntent pendingIntent) {
        char[] messageChars = decodeLogFormat(1730923420 - 540271976 + 121);
        final String message = String.format(new String(messageChars).intern(), errorCode, null);
        final IllegalArgumentException exception = new IllegalArgumentException();
        char[] tagChars = decodeLogTag(194990829 + 1875794070 - 43);
        SentryLogcatAdapter.w(new String(tagChars).intern(), message, exception);
        if (errorCode == 18) {
            new AvailabilityHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
            return;
        }
        if (pendingIntent == null) {
            if (errorCode == 6) {
                char[] resourceChars = decodeMissingIntentTag((0x52494e21 ^ 0x730b9138) + 55);
                char[] tagChars2 = decodeMissingIntentMessage((0x472707fd ^ 0x1a5f7af) - 127);
                SentryLogcatAdapter.w(new String(resourceChars).intern(), new String(tagChars2).intern());
            }
            return;
        }
        String string;
        if (errorCode == 6) {
            char[] resourceChars = decodeTitleArgument(60795173 + 1628983571 - 75);
            string = z_2.e(context, new String(resourceChars).intern());
        } else {
            string = z_2.c(context, errorCode);
        }
        if (string == null) {
            string = context.getResources().getString(R.string.common_google_play_services_notification_ticker);
        }
        String text = (errorCode == 6 || errorCode == 19) ? z_2.d(context, new String(decodeMessageArgument(616320026 + 132492934 + 46)).intern(), z_2.a(context)) : z_2.b(context, errorCode);
        Resources resources = context.getResources();
        char[] serviceChars = decodeServiceName((0x3792196c ^ 0x3aca7711) - 36);
        Object systemService = context.getSystemService(new String(serviceChars).intern());
        com.google.android.gms.common.internal.Preconditions.checkNotNull(systemService);
        NotificationManager notificationManager = (NotificationManager) systemService;
        ShowTextTask builder = new ShowTextTask(context, null);
        builder.localOnly = true;
        builder.setAutoCancel(true);
        builder.contentTitle = ShowTextTask.limitLength(string);
        LongTextStyle style = new LongTextStyle();
        style.text = ShowTextTask.limitLength(text);
        builder.setStyle(style);
        if (DeviceFeatures.isFeatureAvailable(context)) {
            builder.notification.icon = context.getApplicationInfo().icon;
            builder.priority = 2;
            if (DeviceFeatures.isFeatureAvailableOnR(context)) {
                int actionIcon = R.drawable.common_full_open_on_phone;
                String actionTitle = resources.getString(R.string.common_open_on_phone);
                ArrayList<NotificationAction> actions = builder.actions;
                actions.add(new NotificationAction((actionIcon == 0) ? null : IconCompat.createWithResource(null,
                        new String(emptyCharBuffer(2050741153 - 816233075 + 17)).intern(),
                        actionIcon), actionTitle, pendingIntent, new Bundle(), null, null, true, 0, true, false, false));
            } else {
                builder.contentIntent = pendingIntent;
            }
        } else {
            builder.notification.icon = android.R.drawable.stat_sys_warning;
            builder.notification.tickerText = ShowTextTask.limitLength(resources.getString(R.string.common_google_play_services_notification_ticker));
            builder.notification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            builder.contentText = ShowTextTask.limitLength(text);
        }
        synchronized (LOCK) {
            // no-op
        }

        if (Build.VERSION.SDK_INT >= 26) {
            char[] channelChars = decodeChannelId(267620034 + 162246881 + 73);
            String channelId = new String(channelChars).intern();
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            String channelName = context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
            if (notificationChannel == null) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
            } else {
                if (!channelName.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(channelName);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            builder.channelId = channelId;
        }
        Notification notification = builder.build();
        int i = 39789;
        if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
            i = 10436;
            ErrorNotificationGate.canceled.set(false);
        }

        notificationManager.notify(i, notification);
    }
    
    public final void showErrorDialogForCallback(@NonNull Activity activity, @NonNull LifecycleFragment clickListener, int errorCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        char[] nameChars = new char[] { 18957 ^ 19049 };
        Intent intent = super.getResolutionIntent(activity, new String(nameChars).intern(), errorCode);
        AlertDialog dialog = createErrorDialog(
                activity,
                errorCode,
                new b0_2(intent, clickListener),
                cancelListener);
        if (dialog == null) {
            return;
        }
        char[] chars = new char[29];
        chars[6] = (char) (0xffff9a4a ^ 0xffff9a1a);
        chars[18] = (char) (chars[6] ^ 0x15);
        chars[4] = (char) (chars[18] ^ 0x29);
        chars[20] = (char) (chars[4] ^ 0x1e);
        chars[0] = (char) (chars[20] ^ 0x35);
        chars[28] = (char) (chars[4] ^ 0x0b);
        chars[11] = (char) (chars[20] ^ 0x17);
        chars[16] = (char) (chars[20] ^ 0x17);
        chars[7] = (char) (chars[11] ^ 0x09);
        chars[26] = (char) (chars[20] ^ 0x1e);
        chars[25] = (char) (chars[26] ^ 0x0d);
        chars[13] = (char) (chars[7] ^ 0x1a);
        chars[27] = (char) (chars[18] ^ 0x2a);
        chars[3] = (char) (chars[13] ^ 0x11);
        chars[19] = (char) (chars[25] ^ 0x13);
        chars[21] = (char) (chars[4] ^ 0x03);
        chars[5] = (char) (chars[16] ^ 0);
        chars[2] = (char) (chars[26] ^ 3);
        chars[15] = (char) (chars[25] ^ 2);
        chars[22] = (char) (chars[26] ^ 0x1e);
        chars[17] = (char) (chars[20] ^ 1);
        chars[24] = (char) (chars[28] ^ 0x0e);
        chars[12] = (char) (chars[18] ^ 0x37);
        chars[14] = (char) (chars[11] ^ 0x0c);
        chars[23] = (char) (chars[11] ^ 0x21);
        chars[9] = (char) (chars[7] ^ 0x15);
        chars[10] = (char) (chars[7] ^ 0x3f);
        chars[1] = (char) (chars[11] ^ 10);
        chars[8] = (char) (chars[20] ^ 0x13);
        showErrorDialogFragment(activity, dialog, new String(chars).intern(), cancelListener);
    }

    // The decode* helpers rebuild obfuscated strings from a seed by chained XOR.
    private char[] decodeMessageArgument(int magic) {
        char[] chars = new char[52];
        chars[45] = (char) (0xfffffaab ^ magic);
        chars[11] = (char) (chars[45] ^ '\t');
        chars[25] = (char) (chars[45] ^ 0);
        chars[0] = (char) (chars[25] ^ 6);
        chars[9] = (char) (chars[25] ^ 10);
        chars[19] = (char) (chars[11] ^ 0x1f);
        chars[42] = (char) (chars[11] ^ 0x19);
        chars[31] = (char) (chars[42] ^ 0x1a);
        chars[12] = (char) (chars[11] ^ '\t');
        chars[46] = (char) (chars[12] ^ 1);
        chars[44] = (char) (chars[45] ^ 0x17);
        chars[28] = (char) (chars[42] ^ 7);
        chars[26] = (char) (chars[45] ^ 0x16);
        chars[14] = (char) (chars[26] ^ 3);
        chars[2] = (char) (chars[28] ^ 0x1f);
        chars[47] = (char) (chars[2] ^ 0x32);
        chars[10] = (char) (chars[28] ^ 0x15);
        chars[41] = (char) (chars[26] ^ 2);
        chars[48] = (char) (chars[31] ^ 0x1b);
        chars[16] = (char) (chars[0] ^ 2);
        chars[7] = (char) (chars[41] ^ 0x16);
        chars[49] = (char) (chars[16] ^ '\u0004');
        chars[1] = (char) (chars[19] ^ 0x1c);
        chars[27] = (char) (chars[16] ^ 0x3e);
        chars[8] = (char) (chars[11] ^ 3);
        chars[34] = (char) (chars[41] ^ 5);
        chars[5] = (char) (chars[11] ^ 2);
        chars[13] = (char) (chars[7] ^ 0x38);
        chars[37] = (char) (chars[34] ^ 0x1a);
        chars[36] = (char) (chars[26] ^ 0x1c);
        chars[3] = (char) (chars[46] ^ '\t');
        chars[23] = (char) (chars[48] ^ 0x1d);
        chars[32] = (char) (chars[16] ^ '\r');
        chars[20] = (char) (chars[1] ^ '\n');
        chars[40] = (char) (chars[34] ^ 0x11);
        chars[51] = (char) (chars[31] ^ 0x1b);
        chars[50] = (char) (chars[44] ^ '\n');
        chars[30] = (char) (chars[46] ^ 0x17);
        chars[4] = (char) (chars[25] ^ '\n');
        chars[18] = (char) (chars[48] ^ 0x2b);
        chars[22] = (char) (chars[16] ^ 0x17);
        chars[38] = (char) (chars[48] ^ 0x2b);
        chars[43] = (char) (chars[49] ^ '\f');
        chars[21] = (char) (chars[43] ^ 0x1b);
        chars[6] = (char) (chars[41] ^ 0x2e);
        chars[15] = (char) (chars[32] ^ 0);
        chars[29] = (char) (chars[40] ^ 0);
        chars[39] = (char) (chars[49] ^ 0x17);
        chars[24] = (char) (chars[18] ^ '<');
        chars[33] = (char) (chars[42] ^ 0);
        chars[17] = (char) (chars[45] ^ 0x1c);
        chars[35] = (char) (chars[39] ^ 0x1b);
        return chars;
    }

    private char[] decodeLogFormat(int magic) {
        char[] chars = new char[54];
        chars[37] = (char) (0xffffe6ff ^ magic);
        chars[34] = (char) (chars[37] ^ ';');
        chars[30] = (char) (chars[34] ^ 7);
        chars[24] = (char) (chars[34] ^ 16);
        chars[27] = (char) (chars[24] ^ ':');
        chars[32] = (char) (chars[27] ^ ' ');
        chars[39] = (char) (chars[32] ^ 0x10);
        chars[36] = (char) (chars[30] ^ 0);
        chars[4] = (char) (chars[32] ^ 0);
        chars[23] = (char) (chars[4] ^ 0x17);
        chars[11] = (char) (chars[39] ^ ':');
        chars[38] = (char) (chars[36] ^ 11);
        chars[18] = (char) (chars[34] ^ 8);
        chars[48] = (char) (chars[24] ^ 0x0d);
        chars[16] = (char) (chars[36] ^ 7);
        chars[41] = (char) (chars[38] ^ '\t');
        chars[40] = (char) (chars[32] ^ 0x16);
        chars[28] = (char) (chars[36] ^ 1);
        chars[21] = (char) (chars[34] ^ 5);
        chars[25] = (char) (chars[27] ^ 'm');
        chars[9] = (char) (chars[23] ^ 0x35);
        chars[0] = (char) (chars[37] ^ 0x15);
        chars[46] = (char) (chars[11] ^ 'e');
        chars[10] = (char) (chars[16] ^ '9');
        chars[43] = (char) (chars[48] ^ 'I');
        chars[14] = (char) (chars[16] ^ 0x1f);
        chars[50] = (char) (chars[40] ^ 0x12);
        chars[5] = (char) (chars[43] ^ 'R');
        chars[33] = (char) (chars[38] ^ 0x11);
        chars[17] = (char) (chars[41] ^ 0);
        chars[12] = (char) (chars[38] ^ 'E');
        chars[13] = (char) (chars[9] ^ 0);
        chars[53] = (char) (chars[34] ^ 0x1a);
        chars[1] = (char) (chars[12] ^ 'm');
        chars[26] = (char) (chars[0] ^ 'g');
        chars[44] = (char) (chars[17] ^ 'I');
        chars[47] = (char) (chars[27] ^ 'c');
        chars[42] = (char) (chars[47] ^ 'T');
        chars[15] = (char) (chars[4] ^ 2);
        chars[35] = (char) (chars[53] ^ 0x1c);
        chars[19] = (char) (chars[24] ^ 0x1b);
        chars[7] = (char) (chars[39] ^ 0x16);
        chars[31] = (char) (chars[9] ^ '$');
        chars[29] = (char) (chars[46] ^ 'B');
        chars[8] = (char) (chars[12] ^ 0);
        chars[3] = (char) (chars[13] ^ 'a');
        chars[52] = (char) (chars[43] ^ 0x18);
        chars[20] = (char) (chars[42] ^ 0x1d);
        chars[49] = (char) (chars[35] ^ 14);
        chars[22] = (char) (chars[49] ^ '\b');
        chars[45] = (char) (chars[46] ^ '_');
        chars[2] = (char) (chars[16] ^ ':');
        chars[51] = (char) (chars[43] ^ 0);
        chars[6] = (char) (chars[31] ^ 0x17);
        return chars;
    }

    private char[] decodeChannelId(int magic) {
        char[] chars = new char[35];
        chars[5] = (char) (0x3f83 ^ magic);
        chars[3] = (char) (chars[5] ^ 65);
        chars[18] = (char) (chars[5] ^ 0x41);
        chars[15] = (char) (chars[5] ^ 0);
        chars[14] = (char) (chars[15] ^ 0x1d);
        chars[23] = (char) (chars[15] ^ 14);
        chars[8] = (char) (chars[23] ^ '\r');
        chars[12] = (char) (chars[18] ^ '@');
        chars[32] = (char) (chars[14] ^ 0x1b);
        chars[34] = (char) (chars[23] ^ 0x18);
        chars[33] = (char) (chars[14] ^ 6);
        chars[25] = (char) (chars[8] ^ '\r');
        chars[4] = (char) (chars[23] ^ 6);
        chars[20] = (char) (chars[15] ^ 2);
        chars[29] = (char) (chars[14] ^ 0x10);
        chars[0] = (char) (chars[18] ^ 'M');
        chars[13] = (char) (chars[3] ^ 'J');
        chars[2] = (char) (chars[18] ^ 67);
        chars[30] = (char) (chars[15] ^ 6);
        chars[31] = (char) (chars[14] ^ 0x1e);
        chars[11] = (char) (chars[23] ^ 0);
        chars[9] = (char) (chars[13] ^ 1);
        chars[28] = (char) (chars[5] ^ 14);
        chars[24] = (char) (chars[20] ^ 0x1b);
        chars[16] = (char) (chars[8] ^ 5);
        chars[22] = (char) (chars[2] ^ 67);
        chars[6] = (char) (chars[24] ^ 0x19);
        chars[10] = (char) (chars[18] ^ 0);
        chars[27] = (char) (chars[16] ^ 5);
        chars[1] = (char) (chars[22] ^ 65);
        chars[26] = (char) (chars[12] ^ 7);
        chars[7] = (char) (chars[2] ^ '\n');
        chars[19] = (char) (chars[13] ^ 3);
        chars[17] = (char) (chars[9] ^ 1);
        chars[21] = (char) (chars[25] ^ 18);
        return chars;
    }

    private char[] decodeTitleArgument(int magic) {
        char[] chars = new char[53];
        chars[12] = (char) (0xfffff988 ^ magic);
        chars[27] = (char) (chars[12] ^ ':');
        chars[7] = (char) (chars[27] ^ 56);
        chars[29] = (char) (chars[27] ^ ':');
        chars[38] = (char) (chars[12] ^ 58);
        chars[17] = (char) (chars[38] ^ 38);
        chars[35] = (char) (chars[17] ^ 16);
        chars[33] = (char) (chars[38] ^ 42);
        chars[5] = (char) (chars[33] ^ 27);
        chars[24] = (char) (chars[33] ^ 22);
        chars[30] = (char) (chars[35] ^ 26);
        chars[15] = (char) (chars[7] ^ '\u000b');
        chars[42] = (char) (chars[15] ^ 0x19);
        chars[49] = (char) (chars[42] ^ 0x1c);
        chars[50] = (char) (chars[30] ^ 7);
        chars[31] = (char) (chars[33] ^ 26);
        chars[45] = (char) (chars[5] ^ '\u000b');
        chars[37] = (char) (chars[27] ^ '1');
        chars[9] = (char) (chars[33] ^ 26);
        chars[6] = (char) (chars[17] ^ 38);
        chars[16] = (char) (chars[5] ^ '\u000f');
        chars[52] = (char) (chars[33] ^ 16);
        chars[46] = (char) (chars[31] ^ '\u000b');
        chars[34] = (char) (chars[24] ^ 23);
        chars[13] = (char) (chars[31] ^ '0');
        chars[2] = (char) (chars[37] ^ 3);
        chars[32] = (char) (chars[13] ^ '3');
        chars[19] = (char) (chars[7] ^ 0x14);
        chars[39] = (char) (chars[29] ^ 0x17);
        chars[20] = (char) (chars[6] ^ 58);
        chars[40] = (char) (chars[35] ^ '\f');
        chars[43] = (char) (chars[30] ^ 0x1a);
        chars[28] = (char) (chars[24] ^ 17);
        chars[0] = (char) (chars[17] ^ 26);
        chars[26] = (char) (chars[42] ^ 6);
        chars[41] = (char) (chars[12] ^ 0x14);
        chars[25] = (char) (chars[45] ^ 0);
        chars[18] = (char) (chars[0] ^ '<');
        chars[8] = (char) (chars[33] ^ 26);
        chars[3] = (char) (chars[27] ^ 50);
        chars[47] = (char) (chars[39] ^ '-');
        chars[4] = (char) (chars[47] ^ '0');
        chars[44] = (char) (chars[15] ^ 0x1e);
        chars[14] = (char) (chars[15] ^ 0x1c);
        chars[1] = (char) (chars[12] ^ '\n');
        chars[23] = (char) (chars[25] ^ '\f');
        chars[10] = (char) (chars[20] ^ 0x02);
        chars[48] = (char) (chars[8] ^ 0x1b);
        chars[51] = (char) (chars[12] ^ 0x09);
        chars[21] = (char) (chars[45] ^ 0x17);
        chars[11] = (char) (chars[27] ^ 0x33);
        chars[22] = (char) (chars[35] ^ 0x1f);
        chars[36] = (char) (chars[48] ^ 0x1b);
        return chars;
    }

    private static char[] decodeThemeName(int magic) {
        char[] chars = new char[18];
        chars[9] = (char) (0xffffa4e9 ^ magic);
        chars[15] = (char) (chars[9] ^ '\t');
        chars[17] = (char) (chars[15] ^ 0x11);
        chars[8] = (char) (chars[17] ^ 0x15);
        chars[10] = (char) (chars[17] ^ 0x1b);
        chars[2] = (char) (chars[9] ^ '\t');
        chars[12] = (char) (chars[15] ^ 'K');
        chars[1] = (char) (chars[2] ^ '\r');
        chars[11] = (char) (chars[9] ^ '\u000b');
        chars[13] = (char) (chars[1] ^ ')');
        chars[0] = (char) (chars[17] ^ 32);
        chars[14] = (char) (chars[0] ^ '8');
        chars[6] = (char) (chars[17] ^ '0');
        chars[4] = (char) (chars[13] ^ '$');
        chars[7] = (char) (chars[6] ^ '-');
        chars[16] = (char) (chars[15] ^ 0x17);
        chars[5] = (char) (chars[17] ^ 'Z');
        chars[3] = (char) (chars[13] ^ ',');
        return chars;
    }

    private char[] emptyCharBuffer(int n) {
        return new char[0];
    }

    private char[] decodeServiceName(int magic) {
        char[] chars = new char[12];
        chars[11] = (char) (0x6e37 ^ magic);
        chars[6] = (char) (chars[11] ^ '\r');
        chars[1] = (char) (chars[6] ^ '\f');
        chars[8] = (char) (chars[1] ^ 0x1b);
        chars[0] = (char) (chars[8] ^ 0x1a);
        chars[3] = (char) (chars[1] ^ 6);
        chars[10] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[11] ^ 15);
        chars[9] = (char) (chars[6] ^ '\n');
        chars[5] = (char) (chars[1] ^ 6);
        chars[4] = (char) (chars[8] ^ 0x12);
        chars[2] = (char) (chars[7] ^ 0x15);
        return chars;
    }

    private char[] decodeMissingIntentMessage(int magic) {
        char[] chars = new char[145];
        chars[76] = (char) (0xffffefa5 ^ magic);
        chars[28] = (char) (chars[76] ^ 0x15);
        chars[5] = (char) (chars[28] ^ '\r');
        chars[34] = (char) (chars[28] ^ 6);
        chars[21] = (char) (chars[5] ^ 0x1c);
        chars[108] = (char) (chars[5] ^ 0);
        chars[14] = (char) (chars[21] ^ 6);
        chars[43] = (char) (chars[76] ^ '9');
        chars[8] = (char) (chars[34] ^ 0x17);
        chars[140] = (char) (chars[5] ^ 0x1a);
        chars[32] = (char) (chars[76] ^ 0x18);
        chars[35] = (char) (chars[108] ^ 0x1d);
        chars[4] = (char) (chars[35] ^ 0x1a);
        chars[87] = (char) (chars[21] ^ 'Q');
        chars[66] = (char) (chars[35] ^ '4');
        chars[22] = (char) (chars[21] ^ 'R');
        chars[83] = (char) (chars[4] ^ 5);
        chars[58] = (char) (chars[87] ^ 'g');
        chars[39] = (char) (chars[108] ^ '@');
        chars[132] = (char) (chars[83] ^ 0x19);
        chars[20] = (char) (chars[39] ^ 'A');
        chars[107] = (char) (chars[87] ^ 'L');
        chars[1] = (char) (chars[8] ^ 0x1b);
        chars[97] = (char) (chars[58] ^ '\n');
        chars[45] = (char) (chars[20] ^ ':');
        chars[68] = (char) (chars[132] ^ 0x1a);
        chars[136] = (char) (chars[14] ^ 'T');
        chars[114] = (char) (chars[58] ^ '!');
        chars[77] = (char) (chars[83] ^ '\r');
        chars[53] = (char) (chars[68] ^ '>');
        chars[84] = (char) (chars[21] ^ 0x1b);
        chars[133] = (char) (chars[83] ^ 0);
        chars[93] = (char) (chars[21] ^ 0);
        chars[96] = (char) (chars[87] ^ 'Q');
        chars[123] = (char) (chars[96] ^ 23);
        chars[100] = (char) (chars[34] ^ '\f');
        chars[116] = (char) (chars[108] ^ 0x1a);
        chars[135] = (char) (chars[116] ^ ']');
        chars[82] = (char) (chars[107] ^ 6);
        chars[54] = (char) (chars[114] ^ '0');
        chars[71] = (char) (chars[28] ^ 6);
        chars[16] = (char) (chars[114] ^ '\n');
        chars[29] = (char) (chars[71] ^ 17);
        chars[47] = (char) (chars[108] ^ 39);
        chars[106] = (char) (chars[87] ^ 'J');
        chars[131] = (char) (chars[28] ^ 0x10);
        chars[59] = (char) (chars[68] ^ 'A');
        chars[111] = (char) (chars[53] ^ '>');
        chars[94] = (char) (chars[136] ^ 'R');
        chars[139] = (char) (chars[108] ^ 0x1d);
        chars[130] = (char) (chars[39] ^ 'K');
        chars[12] = (char) (chars[111] ^ 3);
        chars[144] = (char) (chars[34] ^ 'K');
        chars[49] = (char) (chars[22] ^ 'n');
        chars[36] = (char) (chars[21] ^ 7);
        chars[98] = (char) (chars[29] ^ 0x1b);
        chars[80] = (char) (chars[76] ^ 0x17);
        chars[125] = (char) (chars[16] ^ 0x1b);
        chars[78] = (char) (chars[49] ^ 39);
        chars[42] = (char) (chars[114] ^ '6');
        chars[85] = (char) (chars[36] ^ 1);
        chars[41] = (char) (chars[116] ^ '1');
        chars[55] = (char) (chars[34] ^ ',');
        chars[25] = (char) (chars[29] ^ 0x1a);
        chars[70] = (char) (chars[139] ^ 0x1f);
        chars[0] = (char) (chars[82] ^ '$');
        chars[81] = (char) (chars[108] ^ '\f');
        chars[26] = (char) (chars[140] ^ 0x1a);
        chars[138] = (char) (chars[8] ^ 0x1c);
        chars[121] = (char) (chars[140] ^ 0x1a);
        chars[137] = (char) (chars[49] ^ 39);
        chars[44] = (char) (chars[26] ^ '"');
        chars[69] = (char) (chars[77] ^ 6);
        chars[134] = (char) (chars[137] ^ 0x1d);
        chars[72] = (char) (chars[26] ^ '/');
        chars[65] = (char) (chars[25] ^ 'N');
        chars[112] = (char) (chars[84] ^ 7);
        chars[9] = (char) (chars[106] ^ '\f');
        chars[31] = (char) (chars[85] ^ 0x1b);
        chars[7] = (char) (chars[5] ^ 'N');
        chars[13] = (char) (chars[42] ^ '&');
        chars[57] = (char) (chars[13] ^ '0');
        chars[56] = (char) (chars[21] ^ ' ');
        chars[95] = (char) (chars[26] ^ 1);
        chars[102] = (char) (chars[139] ^ 0x1a);
        chars[113] = (char) (chars[8] ^ 6);
        chars[30] = (char) (chars[114] ^ '\f');
        chars[110] = (char) (chars[125] ^ 55);
        chars[64] = (char) (chars[72] ^ '-');
        chars[10] = (char) (chars[36] ^ 6);
        chars[115] = (char) (chars[30] ^ 0x11);
        chars[143] = (char) (chars[108] ^ '\n');
        chars[99] = (char) (chars[125] ^ 0);
        chars[38] = (char) (chars[99] ^ 0);
        chars[142] = (char) (chars[77] ^ 0);
        chars[118] = (char) (chars[49] ^ 'n');
        chars[119] = (char) (chars[116] ^ 55);
        chars[129] = (char) (chars[107] ^ '=');
        chars[50] = (char) (chars[138] ^ '1');
        chars[51] = (char) (chars[121] ^ '<');
        chars[3] = (char) (chars[31] ^ 0x1c);
        chars[74] = (char) (chars[64] ^ 5);
        chars[2] = (char) (chars[143] ^ 0x17);
        chars[128] = (char) (chars[116] ^ 0x1a);
        chars[101] = (char) (chars[130] ^ 3);
        chars[109] = (char) (chars[77] ^ 'I');
        chars[79] = (char) (chars[59] ^ 66);
        chars[48] = (char) (chars[130] ^ '*');
        chars[124] = (char) (chars[59] ^ 'M');
        chars[104] = (char) (chars[139] ^ 0x12);
        chars[67] = (char) (chars[95] ^ 0);
        chars[62] = (char) (chars[77] ^ 0);
        chars[103] = (char) (chars[137] ^ '\n');
        chars[92] = (char) (chars[110] ^ 6);
        chars[17] = (char) (chars[14] ^ 0x1a);
        chars[127] = (char) (chars[34] ^ '\n');
        chars[90] = (char) (chars[69] ^ '\b');
        chars[86] = (char) (chars[13] ^ '\f');
        chars[37] = (char) (chars[127] ^ 3);
        chars[122] = (char) (chars[9] ^ 11);
        chars[75] = (char) (chars[130] ^ '$');
        chars[91] = (char) (chars[32] ^ 0x19);
        chars[61] = (char) (chars[57] ^ 6);
        chars[6] = (char) (chars[3] ^ 0x14);
        chars[18] = (char) (chars[10] ^ 'S');
        chars[15] = (char) (chars[139] ^ 0x1a);
        chars[60] = (char) (chars[68] ^ 'O');
        chars[73] = (char) (chars[92] ^ '5');
        chars[88] = (char) (chars[36] ^ 6);
        chars[141] = (char) (chars[25] ^ '\u000b');
        chars[52] = (char) (chars[75] ^ 4);
        chars[126] = (char) (chars[0] ^ '$');
        chars[105] = (char) (chars[131] ^ 7);
        chars[63] = (char) (chars[130] ^ '\t');
        chars[89] = (char) (chars[90] ^ 7);
        chars[11] = (char) (chars[130] ^ '\n');
        chars[120] = (char) (chars[12] ^ 3);
        chars[117] = (char) (chars[107] ^ 'C');
        chars[27] = (char) (chars[122] ^ '\u000b');
        chars[19] = (char) (chars[122] ^ '\b');
        chars[24] = (char) (chars[87] ^ 'L');
        chars[33] = (char) (chars[43] ^ 0x1d);
        chars[46] = (char) (chars[127] ^ ';');
        chars[23] = (char) (chars[55] ^ '\n');
        chars[40] = (char) (chars[78] ^ ';');
        return chars;
    }

    private char[] decodeLogTag(int magic) {
        char[] chars = new char[21];
        chars[10] = (char) (0xffffab2e ^ magic);
        chars[2] = (char) (chars[10] ^ 25);
        chars[16] = (char) (chars[2] ^ 6);
        chars[20] = (char) (chars[10] ^ '\u000f');
        chars[0] = (char) (chars[10] ^ '1');
        chars[6] = (char) (chars[2] ^ '.');
        chars[13] = (char) (chars[2] ^ 3);
        chars[17] = (char) (chars[10] ^ 26);
        chars[15] = (char) (chars[17] ^ '\u000e');
        chars[9] = (char) (chars[0] ^ 6);
        chars[14] = (char) (chars[17] ^ '\r');
        chars[3] = (char) (chars[15] ^ 5);
        chars[1] = (char) (chars[15] ^ '\r');
        chars[11] = (char) (chars[13] ^ '\r');
        chars[8] = (char) (chars[6] ^ 40);
        chars[5] = (char) (chars[15] ^ 7);
        chars[4] = (char) (chars[0] ^ '+');
        chars[12] = (char) (chars[3] ^ '\u000e');
        chars[19] = (char) (chars[6] ^ 53);
        chars[18] = (char) (chars[14] ^ '\b');
        chars[7] = (char) (chars[15] ^ 0x12);
        return chars;
    }

    private char[] decodeMissingIntentTag(int magic) {
        char[] chars = new char[21];
        chars[20] = (char) (0xffffdf29 ^ magic);
        chars[7] = (char) (chars[20] ^ '\t');
        chars[9] = (char) (chars[7] ^ 49);
        chars[1] = (char) (chars[20] ^ 22);
        chars[0] = (char) (chars[7] ^ 55);
        chars[18] = (char) (chars[7] ^ 0x19);
        chars[16] = (char) (chars[18] ^ 0);
        chars[10] = (char) (chars[9] ^ '7');
        chars[15] = (char) (chars[0] ^ 37);
        chars[11] = (char) (chars[7] ^ 17);
        chars[13] = (char) (chars[16] ^ 5);
        chars[5] = (char) (chars[7] ^ 0x15);
        chars[14] = (char) (chars[0] ^ 38);
        chars[19] = (char) (chars[11] ^ 0x15);
        chars[3] = (char) (chars[5] ^ 2);
        chars[8] = (char) (chars[15] ^ '\u000b');
        chars[17] = (char) (chars[9] ^ '-');
        chars[2] = (char) (chars[3] ^ 8);
        chars[4] = (char) (chars[3] ^ '\u000b');
        chars[12] = (char) (chars[18] ^ 0);
        chars[6] = (char) (chars[4] ^ '-');
        return chars;
    }
}
