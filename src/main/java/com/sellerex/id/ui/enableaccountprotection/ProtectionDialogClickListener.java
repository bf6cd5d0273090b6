/*
 * Forwards clicks to one of two dialog handlers chosen by the selector: the protection dialog's
 * cancel handler or the donation dialog's reject handler. Each handler receives both captured
 * objects.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.sellerex.id.ui.ingame.notification.DonationReceivedDialog;

public final class ProtectionDialogClickListener implements View.OnClickListener {
    /**
     * The declared type only needs to admit both the view used in case 0 and the dialog used
     * otherwise.
     */
    public final KeyEvent.Callback host;
    public final Object argument;
    public final int selector;

    public ProtectionDialogClickListener(KeyEvent.Callback host, Object argument, int selector) {
        this.selector = selector;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // For selector 0, host is the root view and argument the dialog fragment, passed
                // in that order before the clicked view.
                ChangeAccountProtectionDialogFragment.onCancelClick((View) this.host, (ChangeAccountProtectionDialogFragment) this.argument, v);
                break;
            default:
                // Here host is the donation dialog and argument the Activity, and any nonzero
                // selector leads here.
                DonationReceivedDialog.onRejectClick((DonationReceivedDialog) this.host, (Activity) this.argument, v);
                break;
        }
    }
}
