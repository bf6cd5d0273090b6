// Stand-in for the kotlinx.android.synthetic properties of layout fragment_enable_account_protection_enter_email_pin_page on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_enable_account_protection_enter_email_pin_page.xml.
package kotlinx.android.synthetic.main.fragment_enable_account_protection_enter_email_pin_page

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.subtitleTextView get() = SyntheticViews.find<TextView>(this, R.id.subtitleTextView)
val Fragment.pinEditText get() = SyntheticViews.find<PinEntryView>(this, R.id.pinEditText)
val Fragment.negative_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.negative_button)
val Fragment.positive_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.positive_button)
