package w3;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog under the name the chooser's listeners cast to; l_2 builds on it. */
public class ProfileImageEditorTarget extends BottomSheetDialog {
    public ProfileImageEditorTarget(Context context, int theme) {
        super(context, theme);
    }
}
