// Stand-in for the kotlinx.android.synthetic properties of layout fragment_young_player_login_enter_email_page on a Fragment's view
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_young_player_login_enter_email_page.xml.
package kotlinx.android.synthetic.main.fragment_young_player_login_enter_email_page

import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.loginEnterEmailScrollView get() = SyntheticViews.find<ScrollView>(this, R.id.loginEnterEmailScrollView)
val Fragment.emailEditText get() = SyntheticViews.find<EditText>(this, R.id.emailEditText)
val Fragment.validImageView get() = SyntheticViews.find<ImageView>(this, R.id.validImageView)
val Fragment.rememberCheckBoxRow get() = SyntheticViews.find<LinearLayout>(this, R.id.rememberCheckBoxRow)
val Fragment.rememberCheckBox get() = SyntheticViews.find<Checkbox>(this, R.id.rememberCheckBox)
val Fragment.rememberInfoButton get() = SyntheticViews.find<ImageButton>(this, R.id.rememberInfoButton)
val Fragment.cancelButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.cancelButton)
val Fragment.okButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.okButton)
