// Stand-in for the kotlinx.android.synthetic properties of layout fragment_enable_account_protection_enter_phone_page on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_enable_account_protection_enter_phone_page.xml.
package kotlinx.android.synthetic.main.fragment_enable_account_protection_enter_phone_page

import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.scroll_view get() = SyntheticViews.find<ScrollView>(this, R.id.scroll_view)
val Fragment.phoneRegionButton get() = SyntheticViews.find<LinearLayout>(this, R.id.phoneRegionButton)
val Fragment.region_code get() = SyntheticViews.find<TextView>(this, R.id.region_code)
val Fragment.phoneEditText get() = SyntheticViews.find<EditText>(this, R.id.phoneEditText)
val Fragment.validImageView get() = SyntheticViews.find<ImageView>(this, R.id.validImageView)
val Fragment.phoneInfoButton get() = SyntheticViews.find<ImageButton>(this, R.id.phoneInfoButton)
val Fragment.negative_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.negative_button)
val Fragment.positive_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.positive_button)
