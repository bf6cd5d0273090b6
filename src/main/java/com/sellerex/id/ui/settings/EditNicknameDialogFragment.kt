/*
 * Shows a dialog in which the user edits a nickname and reports the result to whoever registered a
 * callback. newInstance stores the current nickname in the arguments. onViewCreated reads it back,
 * prefills the field and wires the buttons and a text watcher. The watcher keeps the continue
 * button dimmed until the trimmed text differs and passes ProfileUtil validation. Continue and
 * cancel pass a Decision to the callback from setOnDismissListener and then dismiss. A tap on the
 * background only dismisses, so the callback is not called.
 */
package com.sellerex.id.ui.settings

import app.nativebridge.StringLookup
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BaseDialogFragment
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.WidthAdjustingMultilineButton

class EditNicknameDialogFragment : BaseDialogFragment() {
    /**
     * Set by setOnDismissListener. It gets the trimmed nickname with POSITIVE, or null with
     * NEGATIVE; while it is null, decisions are dropped.
     */
    private var decisionListener: (((EditNicknameDialogFragment, Decision, String?) -> Unit))? = null

    companion object {
        init {
            // Runs when the class is first loaded, before any StringLookup.get call made by this
            // class.
            StringLookup.init(EditNicknameDialogFragment::class.java, 162)
        }

        @JvmStatic
        fun newInstance(currentNickname: String?): EditNicknameDialogFragment {
            val dialog = EditNicknameDialogFragment()

            // With no nickname, no arguments Bundle is set, so onViewCreated reads null and leaves
            // the field empty.
            if (currentNickname != null) {
                val args = Bundle()
                // The same key is read back in onViewCreated, so the two lookups must stay
                // identical.
                args.putString(StringLookup.get(7148), currentNickname)
                dialog.arguments = args
            }

            return dialog
        }

        /** The cancel button's click, in the static form the click listeners call. */
        @JvmStatic
        fun onCancelClicked(fragment: EditNicknameDialogFragment, view: View) = fragment.onCancelClicked(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_nickname_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener { this.onBackgroundClicked() }

        // Append a length limit to the existing input filters
        ProfileUtil.profileNameMaxLength?.let {
            val editText = requireView().findViewById<EditText>(R.id.nickname_edit_text)

            // The array plus operator builds a new array, so filters already on the field are kept
            // and the length limit is added last. When profileNameMaxLength is null, no limit is
            // added.
            val filters = editText.filters + arrayOf(InputFilter.LengthFilter(it))

            editText.filters = filters
        }

        val currentNickname = arguments?.getString(StringLookup.get(7148))

        if (currentNickname != null) {
            requireView().findViewById<EditText>(R.id.nickname_edit_text).setText(currentNickname)
            // Puts the cursor after the last character of the prefilled text.
            requireView().findViewById<EditText>(R.id.nickname_edit_text).setSelection(requireView().findViewById<EditText>(R.id.nickname_edit_text).text.length)
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button).setOnClickListener(this::onCancelClicked)

        val updatedNickname = requireView().findViewById<EditText>(R.id.nickname_edit_text).text.toString()

        val continueButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.continue_button)

        // The starting state: dimmed when the text still equals the prefilled nickname, or when
        // validation returns an error.
        setDimmed(continueButton, updatedNickname == currentNickname || ProfileUtil.validationErrorForProfileName(updatedNickname) != null)

        continueButton.setOnClickListener { view -> this.onContinueClicked(currentNickname, view) }

        requireView().findViewById<EditText>(R.id.nickname_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val nickname: String?
                if (editable == null) {
                    nickname = null
                } else {
                    // Trimming means padding is not a change: with a current nickname of "Bob",
                    // typing "Bob " leaves the button dimmed.
                    nickname = editable.toString().trim()
                }

                val continueButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.continue_button)
                val isDimmed = nickname == null || nickname == currentNickname || ProfileUtil.validationErrorForProfileName(nickname) != null
                setDimmed(continueButton, isDimmed)
            }
        })

        val dialogContainer = requireView().findViewById<LinearLayout>(R.id.dialog_container)

        // The dialog starts at 80% size and the two springs grow it to full size. A damping ratio
        // of 0.3 is below 1, so it overshoots and bounces before it settles.
        dialogContainer.scaleX = 0.8f
        dialogContainer.scaleY = 0.8f

        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_X, 1f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 400.0f
            start()
        }

        SpringAnimation(dialogContainer, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 400.0f
            start()
        }
    }

    /**
     * Nothing happens when the trimmed text equals the old nickname. Otherwise it logs analytics
     * and validates. A failure shows a popup and keeps the dialog open; a success reports POSITIVE
     * and dismisses.
     */
    private fun onContinueClicked(oldNickname: String?, view: View) {
        val updatedNickname = requireView().findViewById<EditText>(R.id.nickname_edit_text).text.toString().trim()

        if (updatedNickname != oldNickname) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4131), StringLookup.get(4132), StringLookup.get(4133))

            val error = ProfileUtil.validationErrorForProfileName(updatedNickname)

            if (error != null) {
                mainActivity?.showErrorMessagePopup(error)
            } else {
                // Disabled before dismissing, so a second tap during the dismiss animation cannot
                // report the decision again.
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.continue_button).let { continueButton ->
                    continueButton.isEnabled = false
                }

                decisionListener?.invoke(this, Decision.POSITIVE, updatedNickname)
                dismissWithAnimation()
            }
        }
    }

    private fun onCancelClicked(view: View) {
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4127), StringLookup.get(4128), StringLookup.get(4129))

        // Disabled for the same reason as continue, so NEGATIVE is reported once per tap sequence.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button).let { cancelButton ->
            cancelButton.isEnabled = false
        }

        decisionListener?.invoke(this, Decision.NEGATIVE, null)
        dismissWithAnimation()
    }

    private fun onBackgroundClicked() {
        dismissWithAnimation()
    }

    /**
     * Despite the name, only continue and cancel call this listener; background dismissal does
     * not. Each call replaces the previous listener, and passing null clears it.
     */
    fun setOnDismissListener(listener: ((EditNicknameDialogFragment, Decision, String?) -> Unit)?) {
        decisionListener = listener
    }
}
