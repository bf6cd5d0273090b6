// Stand-in for the kotlinx.android.synthetic properties of layout fragment_enable_account_protection_recovery_codes_page on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_enable_account_protection_recovery_codes_page.xml.
package kotlinx.android.synthetic.main.fragment_enable_account_protection_recovery_codes_page.view

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val View.codes_label get() = SyntheticViews.find<TextView>(this, R.id.codes_label)
val View.copy_to_clipboard_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.copy_to_clipboard_button)
val View.codesSavedCheckBoxRow get() = SyntheticViews.find<LinearLayout>(this, R.id.codesSavedCheckBoxRow)
val View.codesSavedCheckBox get() = SyntheticViews.find<Checkbox>(this, R.id.codesSavedCheckBox)
val View.codesSavedInfoButton get() = SyntheticViews.find<ImageButton>(this, R.id.codesSavedInfoButton)
val View.negative_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.negative_button)
val View.positive_button get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.positive_button)
