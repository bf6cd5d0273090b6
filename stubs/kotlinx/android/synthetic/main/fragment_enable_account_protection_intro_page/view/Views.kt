// Stand-in for the kotlinx.android.synthetic properties of layout fragment_enable_account_protection_intro_page on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_enable_account_protection_intro_page.xml.
package kotlinx.android.synthetic.main.fragment_enable_account_protection_intro_page.view

import android.view.View
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val View.titleTextView get() = SyntheticViews.find<TextView>(this, R.id.titleTextView)
val View.subtitleTextView get() = SyntheticViews.find<TextView>(this, R.id.subtitleTextView)
val View.negative_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.negative_button)
val View.positive_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.positive_button)
