/*
 * Translates an Android dialog button press into NativeDialogManager's own result codes and
 * reports it with the manager's current dialogId.
 */
package app.bridge2;

import android.content.DialogInterface;

import com.sellerex.titan.NativeDialogManager;

public final class NativeDialogClickListener implements DialogInterface.OnClickListener {
    public final NativeDialogManager manager;

    public NativeDialogClickListener(NativeDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int result) {
        int dialogResult;
        // BUTTON_POSITIVE (-1) maps to 1 and BUTTON_NEGATIVE (-2) maps to 2. Anything else, such
        // as BUTTON_NEUTRAL (-3), maps to 0.
        if (result == -1) {
            dialogResult = 1;
        } else if (result == -2) {
            dialogResult = 2;
        } else {
            dialogResult = 0;
        }
        NativeDialogManager manager = this.manager;
        manager.onDialogClosed(manager.dialogId, dialogResult);
    }
}
