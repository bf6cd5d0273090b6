package sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Material's BottomSheetDialog under the renamed name the region list's sheet is built as. */
open class ProfileImageEditorTarget(context: Context, theme: Int) : BottomSheetDialog(context, theme)
