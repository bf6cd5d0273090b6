/*
 * Shows a dialog that lets the player mute invites for a chosen number of hours. onCreate builds
 * the view in the configured locale and layout direction and fades it in. It then walks the rows
 * of rowsContainer and gives each row a duration. Tapping a row's button logs an analytics event,
 * mutes the notification queue and fades the dialog out through dismissWithAnimation, which the
 * close button also uses. The activity is held weakly, and onStart records a view event each time
 * the dialog starts.
 */
package com.sellerex.id.ui.ingame.muteinvites

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.ingame.confirm.RtlChecker
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup
import java.lang.ref.WeakReference

class MuteInvitesDialog(_activity: Activity)
    : BaseDialog(_activity, R.style.SupercellIdTheme) {
    /**
     * Held weakly so the dialog does not keep the activity alive; onCreate returns early, with no
     * content set, once it has been collected.
     */
    private val weakActivity: WeakReference<Activity> = WeakReference(_activity)

    /**
     * Fades the view to transparent over 150 ms and calls dismiss only in onAnimationEnd, so the
     * dialog stays on screen until the fade finishes.
     */
    fun dismissWithAnimation(dialogView: View) {
        dialogView.animate()
            .setDuration(150)
            .setInterpolator(bezierEaseOut)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@MuteInvitesDialog.dismiss()
                }
            })
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = weakActivity.get() ?: return
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (window != null) {
            window.clearFlags(67108864)
            if (activity.isFullscreen) {
                // FLAG_FULLSCREEN | FLAG_NOT_TOUCH_MODAL
                window.addFlags(1056)
            }
        }
        val services = SupercellId
        val locale = services.sharedServices.configuration.locale
        // Copies the activity configuration and sets the configured locale on the copy, so
        // inflated resources follow that locale while the activity's own configuration stays
        // unchanged.
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        val localeContext = activity.createConfigurationContext(configuration)
        val inflater = LayoutInflater.from(localeContext)
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container before setContentView.
        val dialogView = inflater.inflate(R.layout.dialog_mute_invites, null, false)
        dialogView.layoutDirection =
            if (RtlChecker.isRtl(services)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(dialogView)
        // Starts fully transparent and fades in over 300 ms, twice as long as the dismissal fade.
        dialogView.alpha = 0f
        dialogView.animate()
            .setDuration(300)
            .setInterpolator(bezierEaseOut)
            .alpha(1f)
            .start()
        val logoImageView = findViewById<ImageView>(R.id.logoImageView)
        logoImageView.setSrcKey(StringLookup.get(4681))
        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView.applyFont(R.font.supercell_text_android_bd)
        titleTextView.setTextKey(StringLookup.get(4683))
        val closeButton = findViewById<ImageButton>(R.id.closeButton)
        closeButton.setImageDrawable(PathDrawable.newCross(localeContext))
        closeButton.setTouchListener(-1, AudioPlayer.Effect.BUTTON_01.ordinal)
        closeButton.setOnClickListener {
            dismissWithAnimation(dialogView)
        }
        val rowsContainer = findViewById<LinearLayout>(R.id.rowsContainer)
        rowsContainer.addDropShadow()
        // Only direct children that are ViewGroups count as rows, so other children never advance
        // the hour counter.
        val rows = (0 until rowsContainer.childCount)
            .mapNotNull { rowsContainer.getChildAt(it) }
            .filterIsInstance<ViewGroup>()
        // Row index that drives the durations, giving 1, 8, 24, 48, 72… hours. For example, the
        // fourth row enters with counter 3, which becomes 4, giving 24 × (4 − 2) = 48.
        var counter = 0L
        for (row in rows) {
            // 1h, 8h, then multiples of 24h; counter is already advanced past this row in the else branch
            val hours = when (counter++) {
                0L -> 1L
                1L -> 8L
                else -> 24L * (counter - 2)
            }
            val titleTextView1 = row.findViewById<TextView>(R.id.titleTextView)
            titleTextView1.applyFont(R.font.supercell_text_android_md)
            // The title key gets a single substitution pair whose value is this row's hour count
            // as text.
            titleTextView1.setTextKey(StringLookup.get(4687), arrayOf(StringLookup.get(4688) to hours.toString()))
            val selectButton = row.findViewById<WidthAdjustingMultilineButton>(R.id.selectButton)
            selectButton.applyFont(R.font.supercell_text_android_bd)
            selectButton.setTouchListener(0, AudioPlayer.Effect.BUTTON_01.ordinal)
            selectButton.setTextKey(StringLookup.get(4690))
            // Each listener captures its own row's hours, because hours is a val declared fresh in
            // every loop iteration.
            selectButton.setOnClickListener {
                val barnFinder = services
                barnFinder.sharedServices.analytics.trackEvent(
                    StringLookup.get(4675),
                    StringLookup.get(4676),
                    hours.toString() + StringLookup.get(4677)
                )
                // The mute length is hours × 3600, so the 8-hour row passes 28800.
                barnFinder.sharedServices.notificationQueue.mute(hours * 3600)
                this@MuteInvitesDialog.dismissWithAnimation(dialogView)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        MiscUtils.trackView2(
            SupercellId,
            StringLookup.get(4691)
        )
    }
}
