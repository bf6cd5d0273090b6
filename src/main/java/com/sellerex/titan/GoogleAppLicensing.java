/*
 * Runs a license check for the activity through a bound licensing service and reports the outcome
 * to the game view and, optionally, the user. The constructor builds the checker and stores itself
 * as the static instance that checkAccess needs. checkAccess queues a request on the checker,
 * binding the service first when it is not bound. applicationError and dontAllow each post a task
 * to the game view and can show a dialog that the user cannot dismiss without a button. onDestroy
 * unbinds the service and stops the checker's looper.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.common.api.internal.a_2;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

import licensing.LicenseRequest;
import records.Limits;
import licensing.LicenseChecker;

import encoding.LicenseException;
import encoding.Scrambler;

import app.bridge2.LicenseResponseTask;
import app.bridge2.LicenseRetryListener;
import app.bridge2.ExitOnClickListener;
import app.bridge2.LicenseCheckTask;
import app.bridge2.LicenseExitListener;


public class GoogleAppLicensing {
    /**
     * Shared by the static checkAccess; each construction replaces it, so the last instance built
     * is the one used.
     */
    private static GoogleAppLicensing mInstance = null;
    public final Activity mActivity;
    private LicenseChecker mChecker;
    private final boolean mShowDialogs;
    private final GamAppViewRunner mGameAppViewRunner;
    /**
     * Static and replaced on every construction; a no-argument Handler is tied to the constructing
     * thread's looper.
     */
    public static Handler mHandler;
    private static final String TAG = null;

    static {
        StringLookup.registerClass(GoogleAppLicensing.class, 165);
    }

    public GoogleAppLicensing(Activity activity, GamAppViewRunner gameAppViewRunner, String publicKey, boolean showDialogs) {
        mActivity = activity;
        mShowDialogs = showDialogs;
        mGameAppViewRunner = gameAppViewRunner;

        mHandler = new Handler();
        mChecker = new LicenseChecker(activity, new Limits(), publicKey);
        // Must run before checkAccess is called, or that method throws.
        mInstance = this;
    }

    public static void checkAccess() {
        if (mInstance == null) {
            throw new RuntimeException(StringLookup.get(46));
        }
        LicenseChecker checker = mInstance.mChecker;
        // Holds the same lock as onDestroy, so queueing or binding cannot interleave with
        // unbinding.
        synchronized (checker) {
            Limits policy = checker.policy;
            // Skip the service call when the policy already allows access
            if (policy.limit == 256) {
                mInstance.allow(256);
            } else {
                LicenseRequest request = new LicenseRequest(policy, new a_2(), mInstance, LicenseChecker.random.nextInt(), checker.packageName, checker.versionCode);
                // With no bound service, the checker itself is passed to bindService as the
                // connection.
                if (checker.service == null) {
                    try {
                        if (checker.context.bindService(new Intent(new String(Scrambler.decode(StringLookup.get(42))))
                                .setPackage(new String(Scrambler.decode(StringLookup.get(43)))), checker, 1)) {
                            // The request is only queued here; unlike the already-bound branch,
                            // runChecks is not called.
                            checker.pendingChecks.offer(request);
                        } else {
                            SentryLogcatAdapter.d(StringLookup.get(44), StringLookup.get(45));
                            // bindService returned false, so the request goes to
                            // handleBindFailure.
                            checker.handleBindFailure(request);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException from bindService is reported as error code 6.
                        mInstance.applicationError(6);
                    } catch (LicenseException e) {
                        e.printStackTrace();
                    }
                } else {
                    checker.pendingChecks.offer(request);
                    checker.runChecks();
                }
            }
        }
    }

    public void allow(int reason) {
        if (mActivity.isFinishing()) {
        }
    }

    public static native void licenseSignatureReceived(String data, String signature);

    public void applicationError(int errorCode) {
        // Appends the code to a looked-up prefix; code 6 gives that prefix followed by "6".
        String errorString = new StringBuilder(StringLookup.get(47)).append(errorCode).toString();
        SentryLogcatAdapter.d(StringLookup.get(48), errorString);
        // The game view is told of the error whether or not a dialog is shown.
        mGameAppViewRunner.runOnGameAppView(new LicenseCheckTask(errorCode));

        if (mShowDialogs) {
            final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setTitle(com.sellerex.applicencing.R.string.title).setMessage(StringLookup.get(49)).setCancelable(false).setPositiveButton(StringLookup.get(50), new LicenseExitListener(this)).create();
            alertDialog.show();
        }
    }

    public void dontAllow(int reason) {

        // A finishing activity gets no task and no dialog.
        if (mActivity.isFinishing()) {
            return;
        }

        SentryLogcatAdapter.d(StringLookup.get(51), StringLookup.get(52));
        mGameAppViewRunner.runOnGameAppView(new LicenseResponseTask(reason));

        if (mShowDialogs) {
            // Offers two choices: the negative button exits, and the positive button retries.
            final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setTitle(com.sellerex.applicencing.R.string.title).setMessage(StringLookup.get(53)).setCancelable(false).setNegativeButton(StringLookup.get(54), new ExitOnClickListener(this)).setPositiveButton(StringLookup.get(55), new LicenseRetryListener()).create();
            alertDialog.show();
        }
    }

    public void onDestroy() {
        LicenseChecker checker = mChecker;
        synchronized (checker) {
            // Unbinds only when bound; clearing the service afterwards makes the next checkAccess
            // bind again.
            if (checker.service != null) {
                try {
                    checker.context.unbindService(checker);
                } catch (IllegalArgumentException e) {
                    SentryLogcatAdapter.d(StringLookup.get(56), StringLookup.get(57));
                }
                checker.service = null;
            }
            // Quits the checker's looper even when no service was bound, so its handler stops
            // processing messages.
            checker.handler.getLooper().quit();
        }
    }

    public void receiveSignature(String data, String signature) {
        String fallback = StringLookup.get(58);
        // Null or empty values are replaced by the same looked-up fallback before the task is
        // posted.
        if (data == null || data.isEmpty()) {
            data = fallback;
        }
        if (signature == null || signature.isEmpty()) {
            signature = fallback;
        }
        mGameAppViewRunner.runOnGameAppView(new app.executor.LicenseCheckTask(this, data, signature));
    }
}
