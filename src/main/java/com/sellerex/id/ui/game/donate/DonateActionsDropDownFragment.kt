/*
 * Shows a drop-down dialog that lists one donatable pass per tier category for a game, anchored to
 * a rect given by the caller. newInstance packs the rect, app, tiers, recipient name and account
 * id into the arguments bundle, and onViewCreated reads them back with the same StringLookup keys.
 * Each row then opens a confirmation popup, whose callback runs donate. Taps on the root view, and
 * dismissWithAnimation, close the dialog with a shrink-and-fade.
 */
package com.sellerex.id.ui.game.donate

import app.nativebridge.StringLookup
import com.sellerex.id.ui.publicprofile.ProfileDropDownShowAnimation
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.constants.getBezierEaseOut
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.remoteassets.setSrcKeys
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.afterLaidOut
import com.sellerex.id.util.failUiWith

open class DonateActionsDropDownFragment : BaseDialogFragment() {
  companion object {
    /** A tap on the root view closes the drop-down. */
    @JvmStatic
    fun onDismissClick(fragment: DonateActionsDropDownFragment, view: View) = fragment.dismissWithAnimation()
    @JvmField
    val RECT: String? = null

    @JvmField
    val APP: String? = null

    @JvmField
    val TIERS: String? = null

    @JvmField
    val RECIPIENT_NAME: String? = null

    @JvmField
    val RECIPIENT_SCID: String? = null

    init {
      // A companion's init block runs when the companion is first used, so this registration comes
      // before newInstance or onViewCreated read any key through StringLookup.get.
      StringLookup.init(DonateActionsDropDownFragment::class.java, 126)
    }

    @JvmStatic
    fun newInstance(
      rect: Rect,
      app: IdApp,
      tiers: Map<String, Int>,
      recipientName: String,
      recipientSCID: AccountId,
    ): DonateActionsDropDownFragment {
      val fragment = DonateActionsDropDownFragment()
      // Any existing arguments bundle is kept. The tiers map is copied into a HashMap because
      // putSerializable needs a Serializable value. AccountId and IdApp are stored as strings and
      // parsed back when the view is created.
      fragment.arguments = (fragment.arguments ?: Bundle()).apply {
        putParcelable(StringLookup.get(2342), rect)
        putString(StringLookup.get(2343), app.app)
        putSerializable(StringLookup.get(2344), HashMap<String, Int>(tiers))
        putString(StringLookup.get(2345), recipientName)
        putString(StringLookup.get(2346), recipientSCID.scid)
      }

      return fragment
    }
  }

  /**
   * Subclasses can override this with false so that taps on the root view do not dismiss the
   * dialog.
   */
  open val cancelOnClick: Boolean = true

  override val fadeOutDuration: Long = 70L

  override fun dismissWithAnimation(): Unit {
    super.dismissWithAnimation()
    // The superclass dismissal runs first. If the layout has a dialog container, it then shrinks
    // to 70 % over fadeOutDuration (70 ms) with an ease-out curve.
    val dialogContainer = view!!.findViewById<FrameLayout>(R.id.dialogContainer) ?: return
    dialogContainer.animate()?.apply {
      duration = fadeOutDuration
      interpolator = getBezierEaseOut()
      scaleX(0.7f)
      scaleY(0.7f)
    }?.start()
  }

  internal fun donate(app: IdApp, itemKey: String, recipientSCID: AccountId): Unit {
    val call = SupercellId.sharedServices.shop.donate(app, IdShopItem.Type.SEASON_PASS, itemKey, recipientSCID)
    // Only failures are handled, by showing the error in the main activity; success adds nothing
    // here.
    call.failUiWith(this) { fragment, error ->
      fragment.getMainActivity()?.showErrorMessageDialog(error)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?): Unit {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.SupercellIdInfoDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_donate_actions_drop_down, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    if (cancelOnClick) {
      view.setOnClickListener { dismissWithAnimation() }
    }
    // A missing rect falls back to an empty Rect. Any other missing or unparsable argument returns
    // early, which leaves the list empty and skips the show animation.
    val rect = arguments?.getParcelable<Parcelable>(StringLookup.get(2342)) as? Rect ?: Rect()
    val app = arguments?.getString(StringLookup.get(2343))
        ?.let(IdApp.Companion::parse)
        ?: return
    @Suppress("UNCHECKED_CAST")
    val tiers = arguments?.getSerializable(StringLookup.get(2344)) as? Map<String, Int> ?: return
    val recipientName = arguments?.getString(StringLookup.get(2345)) ?: return
    val recipientSCID = arguments?.getString(StringLookup.get(2346))
        ?.let(::AccountId)
        ?: return
    val inflater = LayoutInflater.from(context)
    // Rows appear in the map's key iteration order.
    val categories = tiers.keys.toList()
    categories.forEachIndexed { index, category ->
      val passView = inflater.inflate(R.layout.fragment_donate_drop_down_item,
          this.view!!.findViewById<LinearLayout>(R.id.drop_down_dialog_content), false)
      val countView = passView.findViewById<TextView>(R.id.passes_count)
      val labelView = passView.findViewById<TextView>(R.id.pass_label)
      // The label key is a prefix, then the game, then "_" and the category. For a game "g" and
      // category "c" it is the prefix followed by "g_c".
      labelView.setTextKey("${StringLookup.get(6978)}${app.game}_$category")
      countView.text = tiers[category].toString()
      val iconView = passView.findViewById<ImageView>(R.id.pass_icon)
      val iconPrefix = StringLookup.get(6980)
      val iconSuffix = StringLookup.get(6981)
      // The category-specific icon key is listed first, followed by a game-wide key without the
      // category.
      iconView.setSrcKeys(listOf(
          "$iconPrefix${app.game}_$category$iconSuffix",
          "$iconPrefix${app.game}$iconSuffix",
      ))
      // A tap only opens the confirmation popup; the donation runs from the popup's callback, with
      // the category as the item key.
      passView.setOnClickListener {
        val itemKey = category
        getMainActivity()?.showDonateConfirmPopup(app.game, itemKey, recipientName, app.analyticsName,
            { donate(app, itemKey, recipientSCID) })
      }

      this.view!!.findViewById<LinearLayout>(R.id.drop_down_dialog_content).addView(passView)
      // Dividers go between rows only, so three categories give two dividers. With attachToRoot
      // set to true, the divider is added to the list directly.
      if (index != categories.lastIndex) {
        inflater.inflate(R.layout.fragment_drop_down_divider,
            this.view!!.findViewById<LinearLayout>(R.id.drop_down_dialog_content), true)
      }
    }

    val dialogContainer = this.view!!.findViewById<FrameLayout>(R.id.dialogContainer)
    // The container stays invisible until layout finishes. The show animation then runs with the
    // anchor rect.
    dialogContainer.alpha = 0f
    dialogContainer.afterLaidOut(ProfileDropDownShowAnimation(this, view, rect))
  }
}
