// Stand-in for the kotlinx.android.synthetic properties of layout fragment_settings_subscriptions_page on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_settings_subscriptions_page.xml.
package kotlinx.android.synthetic.main.fragment_settings_subscriptions_page.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.view.Switch
import com.sellerex.id.view.ViewAnimator
import kotlinx.android.synthetic.main.SyntheticViews

val View.generalSubscribeSwitch get() = SyntheticViews.find<Switch>(this, R.id.generalSubscribeSwitch)
val View.profileSubscriptionsViewAnimator get() = SyntheticViews.find<ViewAnimator>(this, R.id.profileSubscriptionsViewAnimator)
val View.profileSubscriptionsLoadingContainer get() = SyntheticViews.find<FrameLayout>(this, R.id.profileSubscriptionsLoadingContainer)
val View.profileSubscriptionsContainer get() = SyntheticViews.find<LinearLayout>(this, R.id.profileSubscriptionsContainer)
val View.profileSubscriptionsErrorTextView get() = SyntheticViews.find<TextView>(this, R.id.profileSubscriptionsErrorTextView)
