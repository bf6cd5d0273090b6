// Stand-in for the kotlinx.android.synthetic properties of layout fragment_tutorial_navigation on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_tutorial_navigation.xml.
package kotlinx.android.synthetic.main.fragment_tutorial_navigation

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.navigation_back_button get() = SyntheticViews.find<ImageButton>(this, R.id.navigation_back_button)
val Fragment.navigation_logo get() = SyntheticViews.find<ImageView>(this, R.id.navigation_logo)
val Fragment.skip_button get() = SyntheticViews.find<Button>(this, R.id.skip_button)
val Fragment.navigation_close_button get() = SyntheticViews.find<ImageButton>(this, R.id.navigation_close_button)
val Fragment.navigation_divider get() = SyntheticViews.find<View>(this, R.id.navigation_divider)
