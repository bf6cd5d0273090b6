/*
 * Puts a bitmap into the fragment's qr_code ImageView, skipping it if that view is absent; the
 * fragment's root view must be non-null.
 */
package app.friends

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment

val QrCodeBinder: Function2<InviteFriendsFragment, Bitmap, Unit>
        = { fragment, bitmap ->
    fragment.view!!.findViewById<ImageView?>(R.id.qr_code)
            ?.setImageBitmap(bitmap)
}
