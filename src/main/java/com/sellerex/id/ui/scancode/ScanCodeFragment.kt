/*
 * Shows a QR-only barcode view and turns a scanned code into navigation: a payload carrying a
 * profile id opens PublicProfileFragment, and anything else shows an error popup that then goes
 * back. Camera access is settled on each resume, where three flags shared with onPause, the
 * permission result callback and the dialog listeners decide whether to call f() on the view,
 * launch the system request, or show a rationale or settings dialog. onViewCreated sets the
 * decoder before scanSingleCode arms the callback, and onPause calls d() only after a matching
 * f().
 */
package com.sellerex.id.ui.scancode

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.BarcodeView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.BaseFragment.EnterTransition
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.ingameForcedView
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.canShowScanCode
import barcode.DefaultDecoderFactory
import barcode.BarcodeCallback
import barcode.ScanPayload
import compat.ContextColorCompat
import permission.PermissionRequestContract
import scan.BarcodeFormat
import scan.model.ResultPoint
import app.nativebridge.StringLookup

class ScanCodeFragment : BaseFragment() {
    /**
     * Registered as a field initializer so it exists before the fragment starts, as AndroidX
     * requires. The result always clears requestOngoing first, so the next onResume may show
     * dialogs again.
     */
    @JvmField
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PermissionRequestContract()) { isGranted: Boolean ->
            requestOngoing = false
            if (isGranted) {
                // onResume may already have called f() if the permission was granted meanwhile, so
                // the flag keeps it to one call per resume cycle.
                if (!cameraStarted) {
                    cameraStarted = true
                    view!!.findViewById<BarcodeView>(R.id.camera_view).f()
                }
            } else {
                // Android reports true here when the user denied without choosing not to be asked
                // again, so that case gets the explanation dialog and the other gets the dialog
                // that leads to app settings.
                if (shouldShowRequestPermissionRationale(StringLookup.lookup(4246))) {
                    mainActivity?.let { showRationaleDialog(it) }
                } else {
                    mainActivity?.let { showPermissionDeniedDontAskAgainDialog(it) }
                }
            }
        }

    /**
     * A null result is ignored. Otherwise the payload text either opens the public profile for the
     * parsed id, keeping the raw text on the entry, or shows an error popup when no id is found.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: ScanPayload?) {
            result?.let { barcodeResult ->
                val qrContent = barcodeResult.result.text
                parseProfileId(qrContent)?.let { profileId ->
                    mainActivity?.replace(
                        PublicProfileFragment.BackStackEntry(
                            profileId = profileId,
                            avatarTransition = null,
                            bannerTransition = null,
                            profileImage = ProfileImage.Empty,
                            oauthCode = null,
                            fromDeepLink = false,
                            originalQrPayloadContent = qrContent,
                            isFromQrScan = true,
                        )
                    )
                } ?: mainActivity?.showErrorMessagePopup(
                    StringLookup.lookup(2244)
                ) {
                    // Dismissing the error leaves the scanner, so a bad code is never rescanned on
                    // this screen.
                    mainActivity?.backAction()
                }
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) = Unit
    }

    /**
     * True while the system permission prompt is pending; that prompt pauses and resumes the
     * fragment, and this flag stops onResume from opening a second dialog over it.
     */
    var requestOngoing = false

    /**
     * True between the f() call in onResume or the permission callback and the d() call in
     * onPause.
     */
    var cameraStarted = false

    /**
     * Set on the first resume without permission and never cleared in this class, so only that
     * first resume shows the rationale or the system prompt directly; later resumes go to the
     * dialogs.
     */
    var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()

        // A detached fragment returns here, before the view tracking at the end.
        val context = context ?: return
        if (!context.canShowScanCode) {
            // Callback type 0 makes the activity go back once the popup is dismissed, so the
            // scanner is left when scanning is unavailable.
            mainActivity?.showErrorMessagePopup(
                StringLookup.lookup(4258),
                ScanCodeDialogCallback(this, 0)
            )
        } else {
            val permission = StringLookup.lookup(4259)

            when (ContextColorCompat.checkSelfPermission(context, permission)) {
                PackageManager.PERMISSION_GRANTED -> {
                    if (!cameraStarted) {
                        cameraStarted = true
                        view!!.findViewById<BarcodeView>(R.id.camera_view).f()
                    }
                }
                else -> {
                    if (!cameraPermissionRequested) {
                        cameraPermissionRequested = true

                        if (shouldShowRequestPermissionRationale(permission)) {
                            mainActivity?.let { showRationaleDialog(it) }
                        } else {
                            requestOngoing = true
                            requestPermissionLauncher.launch(permission)
                        }
                    } else if (!requestOngoing) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            mainActivity?.let { showRationaleDialog(it) }
                        } else {
                            mainActivity?.let { showPermissionDeniedDontAskAgainDialog(it) }
                        }
                    }
                }
            }
        }

        // Runs on every resume that has a context, whether or not scanning is allowed or
        // permitted.
        MiscUtils.trackView(SupercellId, StringLookup.lookup(4260))
    }

    override fun onPause() {
        // d() is only paired with an earlier f(); resetting the flag lets the next onResume call
        // f() again.
        if (cameraStarted) {
            cameraStarted = false

            view!!.findViewById<BarcodeView>(R.id.camera_view).d()
        }
        super.onPause()
    }

    /**
     * Confirming launches the system prompt for the same permission that onResume checks and marks
     * the request as ongoing. Cancelling leaves the screen. The app's label is substituted into
     * both the title and the body under the same key.
     */
    private fun showRationaleDialog(context: MainActivity) {
        val tag = StringLookup.lookup(4252)
        val cancelTag = StringLookup.lookup(4253)
        val key = StringLookup.lookup(4256)
        val title = StringLookup.lookup(4254)
        val dialog: ConfirmDialogFragment =
            ConfirmDialogFragment.Builder(title, tag, cancelTag)
                .textKey(StringLookup.lookup(4255))
                .titleReplacement(key to context.applicationInfo.loadLabel(context.packageManager).toString())
                .textReplacement(key to context.applicationInfo.loadLabel(context.packageManager).toString())
                .build()
        dialog.setOnConfirmListener {
            requestOngoing = true
            requestPermissionLauncher.launch(StringLookup.lookup(4259))
        }

        dialog.setOnCancelListener {
            context.backAction()
        }

        context.showPopupDialog(dialog)
    }

    /**
     * Confirm opens this app's settings screen; returning from there resumes the fragment, and
     * onResume checks the permission again and shows a dialog again if it is still missing.
     */
    private fun showPermissionDeniedDontAskAgainDialog(context: MainActivity) {
        val tag = StringLookup.lookup(4247)
        val cancelTag = StringLookup.lookup(4248);
        val key = StringLookup.lookup(4251)
        val title =  StringLookup.lookup(4249)
        val dialog: ConfirmDialogFragment = ConfirmDialogFragment.Builder(title, tag, cancelTag)
            .textKey(StringLookup.lookup(4250))
            .titleReplacement(key to context.applicationInfo.loadLabel(context.packageManager).toString())
            .textReplacement(key to context.applicationInfo.loadLabel(context.packageManager).toString())
            .build()

        dialog.setOnConfirmListener {
            context.openSettings()
        }
        dialog.setOnCancelListener {
            context.backAction()
        }
        context.showPopupDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_scan_code,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoder factory must be set before scanSingleCode arms the view, so only QR codes
        // are decoded.
        view.findViewById<BarcodeView>(R.id.camera_view).run {
            decoderFactory =
                DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        }

        scanSingleCode()
    }

    /**
     * Throws if called while the fragment has no view. In this class it runs only from
     * onViewCreated, and both outcomes of barcodeCallback leave the screen, so it is not armed
     * again.
     */
    fun scanSingleCode() {
        val barcodeView: BarcodeView? =
            view!!.findViewById(R.id.camera_view)
        barcodeView?.run {
            // Decode a single code and report it to barcodeCallback
            D = 2
            E = barcodeCallback
            j()
        }
    }

    class NavigationFragment : NavigationBaseFragment() {
        companion object {
            @JvmField
            val sharedElements: Set<Int> = emptySet()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? =
            inflater.inflate(
                R.layout.fragment_scan_code_navigation,
                container,
                false
            )

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Assigned before calling super, so the list is already set while the base class runs
            // its onViewCreated.
            transitionViews = listOfNotNull(backButton)
            super.onViewCreated(view, savedInstanceState)
        }

        /**
         * Looked up on every access; throws if the fragment has no view.
         */
        override val backButton: View? get() = view!!.findViewById<ImageButton>(R.id.navigation_back_button)

        override fun animateIn(view: View, transition: EnterTransition, instant: Boolean) {
            super.animateIn(view, transition, instant)

            // The button is collapsed to zero, then grown back after layout with a 300 ms delay
            // and a 300 ms duration, which starts after the base entry animation has begun.
            backButton?.let { backButton ->
                backButton.scaleX = 0f
                backButton.scaleY = 0f

                // The integer resource becomes the final horizontal scale: a value of -1 ends the
                // button mirrored and 1 ends it unflipped, while the vertical scale always ends at
                // 1.
                backButton.resources.getInteger(R.integer.locale_mirror_flip).toFloat().let { targetScaleX ->
                    backButton.afterLaidOut {
                        // The layout callback can run after the fragment is removed, so the
                        // animation starts only while it is still added.
                        if (isAdded) {
                            backButton.animate()
                                .scaleX(targetScaleX)
                                .scaleY(1f)
                                .setStartDelay(300)
                                .setDuration(300)
                                .setInterpolator(bezierEaseInOut)
                                .start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Carries no data: writeToParcel writes nothing and CREATOR builds a fresh entry, so a parcel
     * round trip gives an equal screen description.
     */
    class BackStackEntry : BackStack.Entry() {
        override fun headFragmentClass(context: MainActivity): Class<out BaseFragment> =
            NoneHeadFragment::class.java

        override val bodyFragmentClass: Class<out BaseFragment> =
            ScanCodeFragment::class.java

        override fun navigationFragmentClass(context: MainActivity): Class<out NavigationBaseFragment> =
            NavigationFragment::class.java

        override val slideOnEnter: Boolean = true

        override val isFullWidthOnTablet: Boolean = true

        override fun shouldHeadShowBlueGradient(context: MainActivity): Boolean {
            // The gradient shows only in portrait and only when no in-game forced view is active.
            return !MainActivityUtils.isLandscapeMode(context, StringLookup.lookup(1429), StringLookup.lookup(1430)) &&
                !context.ingameForcedView
        }

        /**
         * Together with headHeight, this gives the NoneHeadFragment head no space on screen.
         */
        override fun headWidth(context: MainActivity, availableWidth: Int, availableHeight: Int, headWidth: Int): Int = 0

        override fun headHeight(context: MainActivity, availableWidth: Int, availableHeight: Int, headWidth: Int): Int = 0

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            override fun createFromParcel(parcel: Parcel): BackStackEntry? = BackStackEntry()
            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * @return the profile id parameter of a scanned code's URL, or null when it is missing.
         */
        fun parseProfileId(payload: String): String? {
            // The sanitizer reads the query parameters of the payload; a payload without the
            // expected parameter makes getValue return null, which sends barcodeCallback to the
            // error popup.
            val sanitizer = UrlQuerySanitizer(payload)
            return sanitizer.getValue(StringLookup.lookup(2888))
        }
    }
}

/**
 * Builds an intent whose data URI is made from a scheme and this app's package name, with no
 * fragment. It is used by the don't-ask-again dialog's confirm button.
 */
fun MainActivity.openSettings() {
    val intent = Intent()
    intent.action = StringLookup.lookup(3727)
    intent.data = Uri.fromParts(StringLookup.lookup(3728), packageName, null)
    startActivity(intent)
}
