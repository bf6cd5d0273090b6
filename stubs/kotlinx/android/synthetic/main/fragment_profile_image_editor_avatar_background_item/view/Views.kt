// Stand-in for the kotlinx.android.synthetic properties of layout fragment_profile_image_editor_avatar_background_item on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_profile_image_editor_avatar_background_item.xml.
package kotlinx.android.synthetic.main.fragment_profile_image_editor_avatar_background_item.view

import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import kotlinx.android.synthetic.main.SyntheticViews

val View.background_outer_circle get() = SyntheticViews.find<ImageView>(this, R.id.background_outer_circle)
val View.background_image get() = SyntheticViews.find<ImageView>(this, R.id.background_image)
val View.background_selected get() = SyntheticViews.find<ImageView>(this, R.id.background_selected)
