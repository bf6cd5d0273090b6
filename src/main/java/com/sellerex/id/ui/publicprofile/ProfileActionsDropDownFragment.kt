/*
 * Shows a popup menu of profile actions beside an anchor rectangle: show QR code, share link,
 * report name and report image. newInstance stores the anchor, account, name, image URL, QR URL
 * and link in the arguments bundle. onViewCreated reads them back, hides each entry whose inputs
 * are missing, hides separators with no visible entry below them, and wires the clicks. Report
 * entries open destructive confirm dialogs whose confirm actions carry the account id and the
 * reported value; share link starts a system chooser and then dismisses the menu.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.QrCodeDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.dp
import com.sellerex.id.util.fetchCompoundDrawableStart
import kotlin.math.roundToInt
import x.IntentGuard

open class ProfileActionsDropDownFragment: BaseDialogFragment() {
    /**
     * Used as the length, in milliseconds, of the shrink animation in dismissWithAnimation.
     */
    override val fadeOutDuration: Long = 70

    /**
     * When true, a tap on the root view outside the entries dismisses the menu; a subclass can
     * override it to keep the menu open.
     */
    open val cancelOnClick: Boolean = true

    /**
     * Runs the base dismissal first, then shrinks the dialog container to 70 percent on both axes
     * over fadeOutDuration with an ease-out curve. The safe calls skip the animation if the
     * container is not found.
     */
    override fun dismissWithAnimation() {
        super.dismissWithAnimation()
        requireView().findViewById<FrameLayout>(R.id.dialogContainer)
            ?.animate()
            ?.apply {
                duration = fadeOutDuration
                interpolator = bezierEaseOut
                scaleX(0.7f)
                scaleY(0.7f)
                start()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SupercellIdInfoDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_drop_down, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (cancelOnClick) {
            view.setOnClickListener { dismissWithAnimation() }
        }

        // Reads back what newInstance stored, under the same lookup indices 1884 to 1889. A
        // missing anchor falls back to an empty Rect; account, id and the strings may each be
        // null.
        val rect = arguments?.getParcelable<Rect>(StringLookup.get(1884)) as? Rect ?: Rect()
        val account: IdSocialAccount? = arguments?.getParcelable(StringLookup.get(1885))
        val id = account?.scid
        val name = arguments?.getString(StringLookup.get(1886))
        val imageUrl = arguments?.getString(StringLookup.get(1887))
        val qrCodeUrl = arguments?.getString(StringLookup.get(1888))
        val url = arguments?.getString(StringLookup.get(1889))
        // These flags are true when the matching report cannot be made: report name needs both id
        // and name, and report image needs both id and imageUrl. Example: id present and name null
        // gives isNameValid true, so the report-name entry is hidden.
        val isNameValid = id == null || name == null
        val isImageUrlValid = id == null || imageUrl == null

        // Each entry title gets a start compound drawable fetched under its own lookup key,
        // bounded to a 25 by 25 dp square rounded to whole pixels.
        requireView().findViewById<TextView>(R.id.button_show_qr_code_title)?.apply {
            val drawableSize = Rect(0, 0, 25.dp.roundToInt(), 25.dp.roundToInt())
            fetchCompoundDrawableStart(this, StringLookup.get(1325), drawableSize)
        }

        requireView().findViewById<TextView>(R.id.button_share_link_title)?.apply {
            val drawableSize = Rect(0, 0, 25.dp.roundToInt(), 25.dp.roundToInt())
            fetchCompoundDrawableStart(this, StringLookup.get(1326), drawableSize)
        }

        requireView().findViewById<TextView>(R.id.button_report_name_title)?.apply {
            val drawableSize = Rect(0, 0, 25.dp.roundToInt(), 25.dp.roundToInt())
            fetchCompoundDrawableStart(this, StringLookup.get(1327), drawableSize)
        }

        requireView().findViewById<TextView>(R.id.button_report_image_title)?.apply {
            val drawableSize = Rect(0, 0, 25.dp.roundToInt(), 25.dp.roundToInt())
            fetchCompoundDrawableStart(this, StringLookup.get(1328), drawableSize)
        }

        // An entry is shown only when its inputs exist, and a separator only when its own entry
        // and some entry below it are shown. Example: qrCodeUrl set, url null, id and name set,
        // imageUrl null. QR shows, separator_1 shows because report name follows, share link and
        // separator_2 are hidden, report name shows, and separator_3 is hidden because report
        // image is hidden.
        requireView().findViewById<View>(R.id.button_show_qr_code)?.visibility = when (qrCodeUrl) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        requireView().findViewById<View>(R.id.separator_1)?.visibility = when (qrCodeUrl) {
            null -> View.GONE
            else -> when {
                url != null || !isNameValid || !isImageUrlValid -> View.VISIBLE
                else -> View.GONE
            }
        }

        requireView().findViewById<View>(R.id.button_share_link)?.visibility = when (url) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        requireView().findViewById<View>(R.id.separator_2)?.visibility = when (url) {
            null -> View.GONE
            else -> when {
                !isNameValid || !isImageUrlValid -> View.VISIBLE
                else -> View.GONE
            }
        }

        requireView().findViewById<View>(R.id.button_report_name)?.visibility = when {
            isNameValid -> View.GONE
            else -> View.VISIBLE
        }

        requireView().findViewById<View>(R.id.separator_3)?.visibility = when {
            isNameValid -> View.GONE
            else -> when {
                isImageUrlValid -> View.GONE
                else -> View.VISIBLE
            }
        }

        requireView().findViewById<View>(R.id.button_report_image)?.visibility = when {
            isImageUrlValid -> View.GONE
            else -> View.VISIBLE
        }

        // The event is tracked before the null check. The early return only narrows qrCodeUrl,
        // since the entry is already hidden when it is null.
        requireView().findViewById<View>(R.id.button_show_qr_code)
            ?.setOnClickListener {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(1285),
                    StringLookup.get(1286),
                    StringLookup.get(1287)
                )

                val universalLink = qrCodeUrl ?: return@setOnClickListener
                getMainActivity()?.showPopupDialog(
                    QrCodeDialogFragment.newInstance(
                        account,
                        name,
                        universalLink
                    )
                )
            }

        // shareLink tracks the event and opens the chooser, then dismisses the menu even when no
        // main activity is found.
        requireView().findViewById<View>(R.id.button_share_link)?.setOnClickListener {
            shareLink(this, url)
        }

        // The guard repeats the visibility condition so that id and name are smart-cast to
        // non-null for the dialog title and for ReportNameConfirmAction.
        requireView().findViewById<View>(R.id.button_report_name)?.setOnClickListener {
            if (id != null && name != null) {
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(1303),
                    StringLookup.get(1304),
                    StringLookup.get(1305)
                )

                // Builds a destructive confirm dialog whose title has the placeholder under index
                // 1309 replaced by the reported name; only confirming runs
                // ReportNameConfirmAction.
                getMainActivity()?.showPopupDialog(
                    ConfirmDialogFragment.Builder(
                        StringLookup.get(1308),
                        StringLookup.get(1306),
                        StringLookup.get(1307)
                    )
                        .titleReplacement(StringLookup.get(1309) to name)
                        .destructive(true)
                        .build().apply {
                            setOnConfirmListener(
                                ReportNameConfirmAction(
                                    id,
                                    name
                                )
                            )
                        }
                )
            }
        }

        requireView().findViewById<View>(R.id.button_report_image)?.setOnClickListener {
            reportImage(id, imageUrl, this)
        }

        // The container starts fully transparent, and ProfileDropDownShowAnimation, built with
        // this fragment, the root view and the anchor rect, is handed to afterLaidOut.
        requireView().findViewById<FrameLayout>(R.id.dialogContainer).apply {
            alpha = 0f

            afterLaidOut(
                ProfileDropDownShowAnimation(this@ProfileActionsDropDownFragment, view, rect)
            )
        }
    }

    companion object {
        /** A tap on the root view, outside the buttons, closes the menu. */
        @JvmStatic
        fun dismissOnClick(fragment: ProfileActionsDropDownFragment, view: View) = fragment.dismissWithAnimation()
        @JvmField
        val ACCOUNT: String? = null
        @JvmField
        val IMAGE_URL: String? = null
        @JvmField
        val NAME: String? = null
        @JvmField
        val QR_CODE_URL: String? = null
        @JvmField
        val RECT: String? = null
        @JvmField
        val UNIVERSAL_LINK: String? = null

        init {
            // Sets up the string lookups used by this class.
            StringLookup.init(ProfileActionsDropDownFragment::class.java, 29)
        }

        @JvmStatic
        fun newInstance(
            anchor: Rect,
            account: IdSocialAccount,
            name: String?,
            imageUrl: String?,
            qrCodeUrl: String?,
            url: String?
        ): ProfileActionsDropDownFragment {
            // Reuses an existing arguments bundle or creates one, and stores each value under the
            // lookup keys that onViewCreated reads. Null strings are stored as null and later hide
            // their entries. Change the indices in both places together.
            return ProfileActionsDropDownFragment().apply {
                val arguments: Bundle = this.arguments ?: Bundle()
                arguments.putParcelable(StringLookup.get(1884), anchor)
                arguments.putParcelable(StringLookup.get(1885), account)
                arguments.putString(StringLookup.get(1886), name)
                arguments.putString(StringLookup.get(1887), imageUrl)
                arguments.putString(StringLookup.get(1888), qrCodeUrl)
                arguments.putString(StringLookup.get(1889), url)
                this.arguments = arguments
            }
        }

        private fun reportImage(
            id: AccountId?,
            url: String?,
            fragment: ProfileActionsDropDownFragment
        ) {
            // A missing id or url returns before anything is tracked or shown, and unlike
            // shareLink this path does not dismiss the menu.
            if (id == null || url == null) return

            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(1311),
                StringLookup.get(1312),
                StringLookup.get(1313)
            )

            // Only confirming the destructive dialog runs ReportImageConfirmAction with the
            // account id and the image url.
            fragment.getMainActivity()?.showPopupDialog(
                ConfirmDialogFragment.Builder(
                    StringLookup.get(1316),
                    StringLookup.get(1314),
                    StringLookup.get(1315)
                )
                    .destructive(true)
                    .build().apply {
                        setOnConfirmListener(
                            ReportImageConfirmAction(
                                id,
                                url
                            )
                        )
                    }
            )
        }

        private fun shareLink(
            fragment: ProfileActionsDropDownFragment,
            url: String?
        ) {
            // Tracking happens even when no main activity is available, and the menu is dismissed
            // at the end in both cases.
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(1289),
                StringLookup.get(1290),
                StringLookup.get(1291)
            )

            val activity = fragment.getMainActivity()
            if (activity != null) {
                val sendAction = StringLookup.get(1292)
                // Two extras carry the app's package name under separate lookup keys.
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen target open as its own document task.
                val share = Intent().setAction(sendAction).apply {
                    putExtra(StringLookup.get(1293), activity.packageName)
                    putExtra(StringLookup.get(1294), activity.packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }

                // Look for the Activity behind the context.
                var context: Context? = activity
                // Unwraps ContextWrapper layers through baseContext until an Activity turns up. If
                // a non-wrapper context is reached first, hostActivity stays null and the
                // component-name extras are skipped.
                var hostActivity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        hostActivity = context
                        break
                    }
                    context = context.baseContext
                }

                if (hostActivity != null) {
                    val componentName = hostActivity.componentName
                    share.putExtra(StringLookup.get(1295), componentName)
                    share.putExtra(StringLookup.get(1296), componentName)
                }

                // The MIME type and extra keys come from lookups. The chooser title comes from
                // localAssets when it has the string, otherwise from a lookup fallback.
                share.type = StringLookup.get(1297)
                val title = SupercellId.sharedServices.localAssets.instantString(
                    StringLookup.get(1298)
                ) ?: StringLookup.get(1299)
                // The url is stored as a CharSequence extra; a null url is put as a null extra
                // rather than skipped.
                share.putExtra(StringLookup.get(1300), url as CharSequence?)
                share.action = sendAction
                share.removeExtra(StringLookup.get(1301))
                IntentGuard.prepare(share)

                // The chooser wraps the prepared share intent and is started from the main
                // activity found above.
                activity.startActivity(Intent.createChooser(share, title))
            }

            fragment.dismissWithAnimation()
        }

        // The menu entries' clicks in the static forms the click listeners call.

        @JvmStatic
        fun shareLink(fragment: ProfileActionsDropDownFragment, url: String?, view: View) = shareLink(fragment, url)

        @JvmStatic
        fun reportImage(id: AccountId?, url: String?, fragment: ProfileActionsDropDownFragment, view: View) =
            reportImage(id, url, fragment)
    }
}
