// Stand-in for the kotlinx.android.synthetic properties of layout fragment_tutorial on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_tutorial.xml.
package kotlinx.android.synthetic.main.fragment_tutorial

import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.RtlViewPager
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.toolbar_logo get() = SyntheticViews.find<ImageView>(this, R.id.toolbar_logo)
val Fragment.toolbar_logo_end get() = SyntheticViews.find<ImageView>(this, R.id.toolbar_logo_end)
val Fragment.toolbar_skip_button get() = SyntheticViews.find<Button>(this, R.id.toolbar_skip_button)
val Fragment.imagePager get() = SyntheticViews.find<FlowPager>(this, R.id.imagePager)
val Fragment.pager get() = SyntheticViews.find<RtlViewPager>(this, R.id.pager)
val Fragment.indicator get() = SyntheticViews.find<TabLayout>(this, R.id.indicator)
