/*
 * Runs the phone-number page of the account-protection flow, where the player picks a region and
 * types a number before a PIN request is sent. Each text change and region choice goes through
 * validatePhoneNumber, which parses the input, updates the checkmark, region button and entry
 * text, and stores the parsed number with its flags. login reads only those stored results. Both
 * buttons are disabled on tap and turned back on only by dialogDismissed, which works because the
 * page registers itself as a dialog-dismiss listener from onViewCreated until onDestroyView.
 */
package com.sellerex.id.ui.enableaccountprotection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.GoogleApiAvailability
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.getBezierOvershootCheckmark
import com.sellerex.id.drawable.MiscUtils
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.DialogActions
import com.sellerex.id.ui.DialogDismissListener
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.RegionListDialogFragment
import com.sellerex.id.ui.RegionListDialogFragment.RegionListener
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.PhoneNumberUtil
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.setDimmed
import com.sellerex.id.util.smoothScrollTo
import com.sellerex.id.util.subscribeUiWith
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.android.synthetic.main.fragment_enable_account_protection_enter_phone_page.*
import app.nativebridge.StringLookup

class EnableAccountProtectionEnterPhonePageFragment :
    EnableAccountProtectionFlowPageFragment(),
    DialogDismissListener,
    RegionListener {
  override val headProgress: Int? = 1

  // assembled from an encoded character table
  val TAG: String = run {
    val cs = CharArray(45)
    cs[38] = (0x2314 xor 0x2366).toChar()
    cs[9] = (cs[38].code xor 0x1d).toChar()
    cs[5] = (cs[9].code xor 0xa).toChar()
    cs[27] = (cs[5].code xor 0x17).toChar()
    cs[18] = (cs[27].code xor 0x11).toChar()
    cs[11] = (cs[9].code xor 1).toChar()
    cs[42] = (cs[5].code xor 0).toChar()
    cs[24] = (cs[9].code xor 1).toChar()
    cs[29] = (cs[18].code xor 0xb).toChar()
    cs[25] = (cs[38].code xor 6).toChar()
    cs[34] = (cs[5].code xor 4).toChar()
    cs[8] = (cs[5].code xor 6).toChar()
    cs[40] = (cs[24].code xor 9).toChar()
    cs[10] = (cs[25].code xor 1).toChar()
    cs[21] = (cs[25].code xor 0x1b).toChar()
    cs[20] = (cs[29].code xor 1).toChar()
    cs[6] = (cs[18].code xor 0x22).toChar()
    cs[28] = (cs[18].code xor 0x33).toChar()
    cs[39] = (cs[9].code xor 0xe).toChar()
    cs[1] = (cs[24].code xor 0).toChar()
    cs[36] = (cs[9].code xor 0xa).toChar()
    cs[19] = (cs[10].code xor 1).toChar()
    cs[12] = (cs[29].code xor 0x1c).toChar()
    cs[0] = (cs[42].code xor 0x20).toChar()
    cs[15] = (cs[9].code xor 0).toChar()
    cs[32] = (cs[36].code xor 0).toChar()
    cs[4] = (cs[12].code xor 0x18).toChar()
    cs[44] = (cs[10].code xor 1).toChar()
    cs[22] = (cs[21].code xor 1).toChar()
    cs[23] = (cs[15].code xor 0x2a).toChar()
    cs[13] = (cs[18].code xor 0x33).toChar()
    cs[37] = (cs[11].code xor 0x28).toChar()
    cs[14] = (cs[39].code xor 0x13).toChar()
    cs[43] = (cs[5].code xor 0xb).toChar()
    cs[3] = (cs[8].code xor 1).toChar()
    cs[17] = (cs[1].code xor 0xb).toChar()
    cs[26] = (cs[0].code xor 0x20).toChar()
    cs[16] = (cs[22].code xor 0x1a).toChar()
    cs[2] = (cs[43].code xor 0xf).toChar()
    cs[35] = (cs[25].code xor 0x13).toChar()
    cs[41] = (cs[11].code xor 3).toChar()
    cs[33] = (cs[11].code xor 0x3e).toChar()
    cs[7] = (cs[37].code xor 0x25).toChar()
    cs[30] = (cs[17].code xor 0xa).toChar()
    cs[31] = (cs[44].code xor 0x1a).toChar()
    String(cs).intern()
  }

  // assembled from an encoded character table
  var regionCode: String = run {
    val cs = CharArray(2)
    cs[1] = (0x2a35 xor 0x2a46).toChar()
    cs[0] = (cs[1].code xor 6).toChar()
    String(cs).intern()
  }
  /**
   * Written only at the end of validatePhoneNumber and read by login, so login always acts on the
   * result of the most recent validation.
   */
  private var regionIsSupported = true
  private var phoneNumberIsValid = false
  private var phoneNumber: i6.h_2? = null
  /**
   * Registered in a field initializer because the Activity Result API requires registration before
   * the fragment reaches the CREATED state.
   */
  private val phoneNumberHintIntentResultLauncher =
      registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        handleActivityResult(this, result)
      }

  companion object {
    /**
     * The phone number the player picked from the hint fills the field (AcceptCancelCallback hands
     * the launcher's result on to here).
     */
    @JvmStatic
    fun handleActivityResult(fragment: EnableAccountProtectionEnterPhonePageFragment, result: ActivityResult) {
      // If the number cannot be read from the result, the exception is logged and the field keeps
      // its current text.
      with(fragment) {
        try {
          val ctx = requireContext()
          val phoneNumber = Identity.getSignInClient(ctx).getPhoneNumberFromIntent(result.data)
          // Skipped when the view is not available; otherwise setting the text also fires the text
          // watcher, so the field is validated either way.
          phoneEditText?.let { et ->
            et.setText(phoneNumber)
            validatePhoneNumber()
          }
        } catch (e: Exception) {
          SentryLogcatAdapter.e(TAG, StringLookup.get(2323), e)
        }
      }
    }

    // The page's clicks in the static forms the click listeners call; each does what the page's
    // own listener for that view does.

    /** The negative button: abandons the pending protection change and goes back. */
    @JvmStatic
    fun cancelAccountProtection(fragment: EnableAccountProtectionEnterPhonePageFragment, view: View) {
      // Both buttons are disabled first so a second tap cannot start another action, and the
      // pending change is cleared before going back.
      fragment.positive_button.isEnabled = false
      fragment.negative_button.isEnabled = false
      SupercellId.clearPendingAccountProtectionModification()
      fragment.getMainActivity()?.backAction()
    }

    /** The positive button: submits the phone number. */
    @JvmStatic
    fun submitPhoneNumber(fragment: EnableAccountProtectionEnterPhonePageFragment, view: View) {
      // The buttons stay disabled whether login sends a request or returns early; only
      // dialogDismissed turns them back on.
      fragment.positive_button.isEnabled = false
      fragment.negative_button.isEnabled = false
      fragment.login()
    }

    /** The info button: shows the phone info dialog next to the tapped view. */
    @JvmStatic
    fun showPhoneInfoDialog(fragment: EnableAccountProtectionEnterPhonePageFragment, v: View) {
      SupercellId.sharedServices.analytics.trackEvent(
          StringLookup.get(2314), StringLookup.get(2315), StringLookup.get(2316))
      fragment.getMainActivity()?.showPopupDialog(
          InfoDialogFragment.newInstance(
              v.getFrameOnScreen(),
              R.layout.fragment_enable_account_protection_enter_phone_page_info_dialog_content))
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(
        R.layout.fragment_enable_account_protection_enter_phone_page, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Needed for dialogDismissed to be called; the matching unregister is in onDestroyView.
    getMainActivity()?.registerDialogDismissListener(this)

    // Falls back in order: the device's region, then the first known region, then a looked-up
    // default. The region is set before the text is filled in, so the prefill below is parsed
    // against it.
    val currentRegion = PhoneNumberUtil.currentRegion(context)
    onRegionSelected(
        currentRegion ?: PhoneNumberUtil.regions.firstOrNull() ?: StringLookup.get(2339))

    // Any dialog already shown under the same tag is removed in the same transaction, so at most
    // one region list is open. The click sound is played here by hand because system click sounds
    // are turned off for this button below.
    phoneRegionButton.setOnClickListener {
      val width = view.width
      val height = view.height
      val fm = childFragmentManager
      val ft = fm.beginTransaction()
      val tag = StringLookup.get(2308)
      fm.findFragmentByTag(tag)?.let { ft.remove(it) }
      SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.BUTTON_01)
      RegionListDialogFragment.newInstance(currentRegion, regionCode, width, height)
          .show(ft, tag)
    }
    phoneRegionButton.isSoundEffectsEnabled = false

    // The text is set before the watcher is attached, so the watcher does not see this change and
    // validation is called explicitly.
    phoneEditText.setText(details?.phone)
    validatePhoneNumber()

    phoneEditText
        .addTextChangedListener(
            object : TextWatcher {
              // Reformatting in validatePhoneNumber calls setText, which runs this again. The
              // second pass finds the input already equal to its reformatted form, so the
              // recursion stops there.
              override fun afterTextChanged(s: Editable) {
                validatePhoneNumber()
              }

              override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

              override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

    // Gaining focus scrolls the field into view. Losing focus posts the keyboard hide so it runs
    // after focus has moved, and the hide is skipped when the DialogActions::isEditText check
    // matches.
    phoneEditText.setOnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        val scrollView = scroll_view
        scrollView.smoothScrollTo(v)
      } else {
        v.post { flowFragment?.hideKeyboardUnless(DialogActions::isEditText) }
      }
    }

    phoneInfoButton.setOnClickListener { v ->
      SupercellId.sharedServices.analytics.trackEvent(
          StringLookup.get(2314),
          StringLookup.get(2315),
          StringLookup.get(2316))

      getMainActivity()
          ?.showPopupDialog(
              InfoDialogFragment.newInstance(
                  v.getFrameOnScreen(),
                  R.layout.fragment_enable_account_protection_enter_phone_page_info_dialog_content))
    }

    // Same steps as cancelAccountProtection.
    negative_button.setOnClickListener {
      positive_button.isEnabled = false
      negative_button.isEnabled = false

      SupercellId.clearPendingAccountProtectionModification()

      getMainActivity()?.backAction()
    }
    positive_button.setOnClickListener {
      positive_button.isEnabled = false
      negative_button.isEnabled = false

      login()
    }
  }

  override fun onTabSelected() {
    MiscUtils.trackView2(SupercellId, StringLookup.get(2337))
  }

  /**
   * Asks for a phone number hint each time the page is about to be shown, not just once.
   */
  override fun onTabWillBecomeSelected() {
    requestPhoneNumber()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    getMainActivity()?.unregisterDialogDismissListener(this)
  }

  /**
   * If the current text parses to a number whose region differs from the newly chosen one, the
   * field is replaced with a looked-up string before revalidating. For example, a number entered
   * with another region's prefix would be replaced when switching regions.
   */
  override fun onRegionSelected(regionCode: String) {
    this.regionCode = regionCode
    updateRegionButton()

    PhoneNumberUtil.parsePhoneNumber(phoneEditText.text.toString(), regionCode)?.let {
      phoneNumber ->
      if (PhoneNumberUtil.getRegionCode(phoneNumber) != regionCode) {
        phoneEditText.setText(StringLookup.get(2336))
      }
    }
    validatePhoneNumber()
  }

  /**
   * The checks run in order and each shows its own error popup: a parsed number with non-blank l,
   * then a supported region, then validity. An invalid number still passes the last check when
   * PhoneNumberUtil.shouldSendToBackendWhenNotValid allows it.
   */
  private fun login() {
    val phoneNumber = this.phoneNumber
    val prettyNumber = phoneNumber?.l

    if (phoneNumber == null || prettyNumber.isNullOrBlank()) {
      getMainActivity()?.showErrorMessagePopup(StringLookup.get(2305))
      return
    }

    if (!regionIsSupported) {
      getMainActivity()?.showErrorMessagePopup(StringLookup.get(2303))
      return
    }

    if (!phoneNumberIsValid && !PhoneNumberUtil.shouldSendToBackendWhenNotValid(phoneNumber)) {
      getMainActivity()?.showErrorMessagePopup(StringLookup.get(2304))
      return
    }

    val ean = PhoneNumberUtil.formatEAN(phoneNumber)

    // Called on the flow fragment before the PIN request starts.
    flowFragment?.retrieveSms()

    // On success, PhoneDetailsUpdater receives the same formatted number that was sent; failures
    // go to the shared phone-page error handler.
    SupercellId.sharedServices.accountApi.enableAccountProtection
        .startPinAuthenticationForPhone(ean)
        .subscribeUiWith(this, PhoneDetailsUpdater(ean), PageErrorHandler.phonePageHandler)
  }

  private fun requestPhoneNumber() {
    val ctx = context ?: return
    // Any result other than 0 (ConnectionResult.SUCCESS) skips the hint and only logs it.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) != 0) {
      SentryLogcatAdapter.d(TAG, StringLookup.get(2324))
      return
    }

    val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
    Identity.getSignInClient(ctx).getPhoneNumberHintIntent(request)
        .addOnSuccessListener { result ->
          try {
            // A failure to launch the hint picker is logged, and the page continues with manual
            // entry.
            phoneNumberHintIntentResultLauncher.launch(
                IntentSenderRequest.Builder(result.intentSender).build())
          } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, StringLookup.get(2326), e)
          }
        }
        .addOnFailureListener() { e ->
          SentryLogcatAdapter.e(TAG, StringLookup.get(2329), e)
        }
  }

  private fun updateRegionButton() {
    // The label is a looked-up prefix followed by the dialing code from countryCode. The flag
    // drawable is delivered later through RegionFlagLoader.
    region_code?.text =
        StringBuilder(StringLookup.get(2330))
            .append(countryCode)
            .toString()
    val localAssets = SupercellId.sharedServices.localAssets
    localAssets.getDrawable(
        StringLookup.get(2331),
        RegionFlagLoader(this))
  }

  /**
   * The number counts as valid only if it is a valid number and its region is supported. The
   * button is dimmed and the checkmark hidden whenever this check fails.
   */
  fun validatePhoneNumber() {
    val input = phoneEditText.text.toString()
    val phoneNumber = PhoneNumberUtil.parsePhoneNumber(input, regionCode)

    val regionIsSupported = PhoneNumberUtil.hasSupportedRegionCode(phoneNumber)
    val isValid = PhoneNumberUtil.isValidNumber(phoneNumber) && regionIsSupported

    // Visibility is updated further down, so the pop-in animation (scale 0 to 1 over 300 ms) runs
    // only when moving from invalid to valid, not on every keystroke while valid.
    if (validImageView.visibility == View.GONE &&
        isValid) {
      validImageView.scaleX = 0f
      validImageView.scaleY = 0f
      validImageView
          .animate()
          .scaleX(1f)
          .scaleY(1f)
          .setDuration(300)
          .setInterpolator(getBezierOvershootCheckmark())
          .start()
    }

    // update region code from the entered number
    if (regionIsSupported) {
      // A supported region parsed from the input replaces the selected one. Because this runs
      // before reformatting, later parses use the region the number itself indicates.
      val newRegionCode = PhoneNumberUtil.getRegionCode(phoneNumber)
      if (newRegionCode != null && newRegionCode != regionCode) {
        regionCode = newRegionCode
        updateRegionButton()
      }
    }

    // reformat entry
    if (isValid) {
      val reformattedPhone = PhoneNumberUtil.formatPhoneNumberWithoutCountryCode(phoneNumber)
      if (input != reformattedPhone) {
        phoneEditText.setText(reformattedPhone)
        // Moves the cursor to the end, since replacing the text would otherwise leave it in the
        // wrong place.
        phoneEditText.setSelection(reformattedPhone.length)
      }
    }

    validImageView.visibility =
        if (isValid) {
          View.VISIBLE
        } else {
          View.GONE
        }

    setDimmed(positive_button, !isValid)

    // Written last, so login sees the values from the complete validation pass.
    this.regionIsSupported = regionIsSupported
    this.phoneNumberIsValid = isValid
    this.phoneNumber = phoneNumber
  }

  /**
   * Recomputed from the current regionCode on every read, so it always follows the latest region
   * change.
   */
  private val countryCode: Int
    get() = i6.d_2.f().d(regionCode)

  /**
   * Called for any dismissed dialog, including the info popup and error popups, and re-enables
   * both buttons.
   */
  override fun dialogDismissed(dialog: BaseDialogFragment) {
    positive_button.isEnabled = true
    negative_button.isEnabled = true
  }
}
