// Stand-in for the kotlinx.android.synthetic properties of layout fragment_young_player_register_enter_email_page on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_young_player_register_enter_email_page.xml.
package kotlinx.android.synthetic.main.fragment_young_player_register_enter_email_page

import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.registerEnterEmailScrollView get() = SyntheticViews.find<ScrollView>(this, R.id.registerEnterEmailScrollView)
val Fragment.titleTextView get() = SyntheticViews.find<TextView>(this, R.id.titleTextView)
val Fragment.emailEditText get() = SyntheticViews.find<EditText>(this, R.id.emailEditText)
val Fragment.validImageView get() = SyntheticViews.find<ImageView>(this, R.id.validImageView)
val Fragment.confirmEditText get() = SyntheticViews.find<EditText>(this, R.id.confirmEditText)
val Fragment.confirmValidImageView get() = SyntheticViews.find<ImageView>(this, R.id.confirmValidImageView)
val Fragment.trustedAdultInfoTextView get() = SyntheticViews.find<TextView>(this, R.id.trustedAdultInfoTextView)
val Fragment.termsTextView get() = SyntheticViews.find<TextView>(this, R.id.termsTextView)
val Fragment.privacyTextView get() = SyntheticViews.find<TextView>(this, R.id.privacyTextView)
val Fragment.noOptOutTextView get() = SyntheticViews.find<TextView>(this, R.id.noOptOutTextView)
val Fragment.cancelButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.cancelButton)
val Fragment.okButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.okButton)
