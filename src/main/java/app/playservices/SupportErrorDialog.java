package app.playservices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a Play services error dialog in a support-library activity: the dialog it is given, and
 * the cancel listener told when the user cancels it.
 */
public class SupportErrorDialog extends DialogFragment {
    public Dialog dialog;
    @Nullable
    public DialogInterface.OnCancelListener cancelListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            // Recreated after a configuration change without its dialog: nothing to show.
            setShowsDialog(false);
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
