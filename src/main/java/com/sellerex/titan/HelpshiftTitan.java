/*
 * Holds static support-session settings that callers set in any order, and turns them into one
 * config map each time a conversation or FAQ screen is opened. Setters write shared static fields.
 * buildConfig copies metadata and adds only the entries that are set, and each show method passes
 * that map to a task run through runOnView. start fills the type-name table used by
 * setCustomIssueField and sets started, which gates requestNotificationCount. Login, breadcrumb,
 * push-token and language calls become tasks passed to runOnUiThread.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.ShowFaqRunnable;

import com.android.billingclient.api.SupportStartTask;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

import app.helpshift.launch.Telemetry;

import app.helpcenter.HelpshiftLaunchTask;
import helpcenter.PushTokenTask;
import app.helpcenter.WebViewTask;
import app.helpcenter.EventTask;

import app.bridge2.CrashReportTask;
import app.bridge2.SentryReportTask;
import app.bridge2.ReportMapTask;

import tasks.SetSdkLanguageTask;

public class HelpshiftTitan
{
    /**
     * Maps the type argument of setCustomIssueField to the name stored in each field entry. It is
     * empty until start fills it, so earlier calls store a null name.
     */
    public static final HashMap<String, String> fieldNameMap = new HashMap<>();
    /**
     * Set only by start, and never set back to false in this class; requestNotificationCount does
     * nothing while it is false.
     */
    public static boolean started;

    public static boolean visible;

    /**
     * Copied, not shared, as the starting map of every buildConfig result.
     */
    public static final HashMap<String, Object> metadata = new HashMap<>();
    public static final HashMap<String, Object> userMetadata = new HashMap<>();
    /**
     * Never null, since every assignment in this class stores an array, so buildConfig can read
     * its length without a check.
     */
    public static String[] metadataTags = new String[0];
    public static String[] tagsWithMatching = new String[0];
    public static final HashMap customIssueFields = new HashMap<>();
    public static String initialUserMessage;

    /**
     * Selects one of four lookup values for the contact-us entry in buildConfig; any value outside
     * 0 to 3 leaves that entry out. Defaults to 2.
     */
    public static int contactUsMode = 2;

    public static boolean fullPrivacy = false;

    /**
     * Declared volatile so that a write on one thread is visible to getNotificationCount on
     * another without locking.
     */
    public static volatile int notificationCount;
    /**
     * When true, the next onResume clears it and requests the notification count once.
     */
    public static boolean resumeRefreshPending = false;

    /**
     * Starts from a shallow copy of metadata, then adds an entry only for each setting that is
     * set: fullPrivacy as TRUE, non-empty userMetadata, non-empty tags, non-empty custom fields
     * and a non-null initial message. The contact-us key is always looked up, but it is only put
     * for modes 0 to 3; the default mode 2, for example, stores lookup 6016. Nested maps are put
     * by reference, so later setMetadata or setCustomIssueField calls also change maps that were
     * already returned.
     */
    public static HashMap buildConfig()
    {
        HashMap config = new HashMap<>(metadata);
        if (fullPrivacy)
        {
            config.put(StringLookup.get(6009), Boolean.TRUE);
        }

        if (userMetadata.size() > 0)
        {
            config.put(StringLookup.get(6010), userMetadata);
        }

        if (metadataTags.length > 0)
        {
            config.put(StringLookup.get(6011), metadataTags);
        }

        if (customIssueFields.size() > 0)
        {
            config.put(StringLookup.get(6012), customIssueFields);
        }

        if (initialUserMessage != null)
        {
            config.put(StringLookup.get(6013), initialUserMessage);
        }

        String contactUsKey = StringLookup.get(6014);
        switch (contactUsMode)
        {
            case 0:
                config.put(contactUsKey, StringLookup.get(6018));
                break;
            case 1:
                config.put(contactUsKey, StringLookup.get(6017));
                break;
            case 2:
                config.put(contactUsKey, StringLookup.get(6016));
                break;
            case 3:
                config.put(contactUsKey, StringLookup.get(6015));
                break;
        }
        if (tagsWithMatching.length > 0)
        {
            // matching tags are not passed on
        }
        return config;
    }

    /**
     * Assigns new empty arrays rather than null, so the length checks in buildConfig keep working.
     * fullPrivacy and contactUsMode are left as they are.
     */
    public static void clearMetadata()
    {
        metadata.clear();
        userMetadata.clear();
        metadataTags = new String[0];
        tagsWithMatching = new String[0];
        customIssueFields.clear();
        initialUserMessage = null;
    }

    public static void enableChat()
    {
        // stub
    }

    public static int getNotificationCount()
    {
        return notificationCount;
    }

    /**
     * Copies one extra from the intent into telemetry tags under a looked-up key, then requests a
     * fresh notification count. Any exception, such as one from a null extras bundle, is caught,
     * which skips both steps.
     */
    public static void handlePushInternal(Context context, Intent intent)
    {
        String from = StringLookup.get(6019);
        try
        {
            HashMap<String, String> tags = new HashMap<>();
            tags.put(from, intent.getExtras().getString(from));
            Telemetry.addTags(tags);
            requestNotificationCount();
        }
        catch (Exception e) { }
    }

    public static void handlePushNotification(String message)
    {
        // stub
    }

    public static boolean isVisible()
    {
        return visible;
    }

    public static void leaveBreadcrumb(String breadcrumb)
    {
        GameApp.getInstance().runOnUiThread(new CrashReportTask(breadcrumb));
    }

    /**
     * The task takes name before identifier, which is the reverse of this method's parameter
     * order.
     */
    public static void login(String identifier, String name, String email, String authToken)
    {
        GameApp.getInstance().runOnUiThread(new ReportMapTask(name, identifier, email, authToken));
    }

    public static void onResume()
    {
        if (resumeRefreshPending)
        {
            resumeRefreshPending = false;
            requestNotificationCount();
        }
    }

    /**
     * Returns silently before start has run, including when called from handlePushInternal or
     * onResume.
     */
    public static void requestNotificationCount()
    {
        if (!started)
        {
            return;
        }

        GameApp.getInstance().runOnUiThread(new SentryReportTask());
    }

    public static void setContactUsMode(int mode)
    {
        contactUsMode = mode;
    }

    /**
     * Stores under key a two-entry map holding the mapped type name and the value. An unknown
     * type, or a call made before start, stores null as the name, and a repeated key replaces the
     * earlier entry.
     */
    public static void setCustomIssueField(String key, String type, String value)
    {
        HashMap data = new HashMap();

        String hkey = fieldNameMap.get(type);
        data.put(StringLookup.get(6020), hkey);
        data.put(StringLookup.get(6021), value);
        customIssueFields.put(key, data);
    }

    public static void setEnableFullPrivacy(boolean state)
    {
        fullPrivacy = state;
    }

    public static void setInitialUserMessage(String message)
    {
        initialUserMessage = message;
    }

    /**
     * Writes to userMetadata, which buildConfig nests as a single entry, not to the top-level
     * metadata map it copies.
     */
    public static void setMetadata(String key, String value)
    {
        String realKey = key;
        userMetadata.put(realKey, value);
    }

    public static void setMetadataCallback()
    {
        // stub
    }

    /**
     * Replaces the tag array with the split result. String.split treats the looked-up separator as
     * a regular expression and drops trailing empty pieces, and a null argument throws.
     */
    public static void setMetadataTags(String tags)
    {
        metadataTags = tags.split(StringLookup.get(6022));
        if (metadataTags.length > 0)
        {
              String realTag = metadataTags[0];
        }
    }

    public static void setPushNotificationToken(String idString)
    {
        GameApp.getInstance().runOnUiThread(new PushTokenTask(idString, 1));
    }

    public static void setSDKLanguage(String lang)
    {
        GameApp.getInstance().runOnUiThread(new SetSdkLanguageTask(lang, 3));
    }

    /**
     * Splits the same way as setMetadataTags but with its own separator lookup. buildConfig does
     * not put the result into the config.
     */
    public static void setWithTagsMatching(String tags)
    {
        tagsWithMatching = tags.split(StringLookup.get(6023));
        if (tagsWithMatching.length > 0)
        {
              String realTag = tagsWithMatching[0];
        }
    }

    /**
     * The config is built on the calling thread before the launch task is handed to runOnView.
     */
    public static void showConversation()
    {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new HelpshiftLaunchTask(config, 1));
    }

    public static void showFAQ()
    {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new ShowFaqRunnable(config, 3));
    }

    /**
     * Works like showFAQ, but the task receives the section before the config.
     */
    public static void showFAQSection(String section)
    {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new WebViewTask(section, config));
    }

    public static void showSingleFAQ(String section)
    {
        HashMap config = buildConfig();
        GameApp.getInstance().runOnView(new EventTask(section, config));
    }

    /**
     * Rebuilds fieldNameMap on every call and before any check, so custom fields resolve even when
     * start returns early. Without a game instance it logs a warning and returns. Only the first
     * call made with an instance gets past the started check and posts the start task.
     */
    public static void start(String domainName, String appId, String appName)
    {
        fieldNameMap.clear();
        fieldNameMap.put(StringLookup.get(6024), StringLookup.get(6025));
        fieldNameMap.put(StringLookup.get(6026), StringLookup.get(6027));
        fieldNameMap.put(StringLookup.get(6028), StringLookup.get(6029));
        fieldNameMap.put(StringLookup.get(6030), StringLookup.get(6031));
        fieldNameMap.put(StringLookup.get(6032), StringLookup.get(6033));
        fieldNameMap.put(StringLookup.get(6034), StringLookup.get(6035));

        if (GameApp.getInstance() == null)
        {
            SentryLogcatAdapter.w(StringLookup.get(6036), StringLookup.get(6037));
            return;
        }

        if (started)
        {
            return;
        }

        // Set before the task is posted, so a repeated start returns early and
        // requestNotificationCount proceeds from here on.
        started = true;

        GameApp.getInstance().runOnUiThread(new SupportStartTask(2, appName, appId));
    }
}
