/*
 * Dialog button listener that finishes the activity held in the given GoogleAppLicensing's
 * mActivity when clicked, whichever dialog or button fired it.
 */
package app.bridge2;

import android.content.DialogInterface;

import com.sellerex.titan.GoogleAppLicensing;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final GoogleAppLicensing licensing;

    public ExitOnClickListener(GoogleAppLicensing licensing_) {
        licensing = licensing_;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        licensing.mActivity.finish();
    }
}
