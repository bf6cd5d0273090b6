package w3;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog under the name the code builds. */
public class l_2 extends BottomSheetDialog {
    public l_2(Context context, int theme) {
        super(context, theme);
    }
}
