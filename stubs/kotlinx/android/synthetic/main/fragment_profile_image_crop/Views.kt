// Stand-in for the kotlinx.android.synthetic properties of layout fragment_profile_image_crop on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_profile_image_crop.xml.
package kotlinx.android.synthetic.main.fragment_profile_image_crop

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.title get() = SyntheticViews.find<TextView>(this, R.id.title)
val Fragment.crop_view get() = SyntheticViews.find<FrameLayout>(this, R.id.crop_view)
val Fragment.crop_image get() = SyntheticViews.find<ImageView>(this, R.id.crop_image)
val Fragment.hole get() = SyntheticViews.find<View>(this, R.id.hole)
val Fragment.button_container get() = SyntheticViews.find<LinearLayout>(this, R.id.button_container)
val Fragment.cancel_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.cancel_button)
val Fragment.confirm_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.confirm_button)
