package editor

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Material's BottomSheetDialog under the renamed name the avatar editor's chooser listeners cast to. */
open class ProfileImageEditorTarget(context: Context, theme: Int) : BottomSheetDialog(context, theme)
