// Stand-in for the kotlinx.android.synthetic properties of layout fragment_settings_list_item_subscription on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_settings_list_item_subscription.xml.
package kotlinx.android.synthetic.main.fragment_settings_list_item_subscription.view

import android.view.View
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.view.Checkbox
import kotlinx.android.synthetic.main.SyntheticViews

val View.titleTextView get() = SyntheticViews.find<TextView>(this, R.id.titleTextView)
val View.consentCheckBox get() = SyntheticViews.find<Checkbox>(this, R.id.consentCheckBox)
