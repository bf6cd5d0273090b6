/*
 * Registers shared-preference files with Android's key-value backup when the agent is created.
 * onCreate adds one SharedPreferencesBackupHelper for two preference file names under a single
 * helper key; any exception is logged instead of thrown, leaving the agent without that helper.
 */
package com.sellerex.titan;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

public class PreferencesBackupAgent extends BackupAgentHelper {
    @Override
    public void onCreate() {
        final String TAG = StringLookup.get(4649);
        SentryLogcatAdapter.d(TAG, StringLookup.get(4648));
        try {
            SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, StringLookup.get(4650), StringLookup.get(4651));
            addHelper(StringLookup.get(4652), helper);
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, StringLookup.get(4653), e);
        }
    }
}
