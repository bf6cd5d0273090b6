/*
 * Dismisses the dialog on any button and then schedules new TaskRunnable(this, 1) on
 * GoogleAppLicensing.mHandler to run after 1000 ms.
 */
package app.bridge2;

import android.content.DialogInterface;

import app.platform.TaskRunnable;
import com.sellerex.titan.GoogleAppLicensing;

public final class LicenseRetryListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();

        GoogleAppLicensing.mHandler.postDelayed(new TaskRunnable(this, 1), 1000L);
    }
}
