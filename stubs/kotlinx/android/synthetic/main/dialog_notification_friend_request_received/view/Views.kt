// Stand-in for the kotlinx.android.synthetic properties of layout dialog_notification_friend_request_received on a View that holds it
// (the compiler plugin that generates them is not part of this build): one property per view id
// the code uses, found with findViewById and typed as in res/layout/dialog_notification_friend_request_received.xml.
package kotlinx.android.synthetic.main.dialog_notification_friend_request_received.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.android.synthetic.main.SyntheticViews

val View.dialogContainer get() = SyntheticViews.find<ConstraintLayout>(this, R.id.dialogContainer)
val View.gameIconView get() = SyntheticViews.find<ImageView>(this, R.id.gameIconView)
val View.friendImageView get() = SyntheticViews.find<ShapeableImageView>(this, R.id.friendImageView)
val View.messageTextView get() = SyntheticViews.find<TextView>(this, R.id.messageTextView)
val View.rejectButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.rejectButton)
val View.acceptButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.acceptButton)
val View.okButton get() = SyntheticViews.find<WidthAdjustingMultilineButton>(this, R.id.okButton)
