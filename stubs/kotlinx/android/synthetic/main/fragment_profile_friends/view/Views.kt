// Stand-in for the kotlinx.android.synthetic properties of layout fragment_profile_friends on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/fragment_profile_friends.xml.
package kotlinx.android.synthetic.main.fragment_profile_friends.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import kotlinx.android.synthetic.main.SyntheticViews

val View.friendsList get() = SyntheticViews.find<RecyclerView>(this, R.id.friendsList)
val View.progressBar get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBar)
