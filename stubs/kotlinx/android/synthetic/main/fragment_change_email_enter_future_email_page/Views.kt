// Stand-in for the kotlinx.android.synthetic properties of layout fragment_change_email_enter_future_email_page on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_change_email_enter_future_email_page.xml.
package kotlinx.android.synthetic.main.fragment_change_email_enter_future_email_page

import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.scroll_view get() = SyntheticViews.find<ScrollView>(this, R.id.scroll_view)
val Fragment.emailEditText get() = SyntheticViews.find<EditText>(this, R.id.emailEditText)
val Fragment.validImageView get() = SyntheticViews.find<ImageView>(this, R.id.validImageView)
val Fragment.negative_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.negative_button)
val Fragment.positive_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.positive_button)
