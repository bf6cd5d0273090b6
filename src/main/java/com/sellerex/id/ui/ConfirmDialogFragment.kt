/*
 * Builds a confirmation dialog on BaseConfirmDialogFragment and reacts to its OK button. The
 * nested Builder collects string keys, optional replacement pairs, icon keys and a destructive
 * flag, then writes them into the fragment's arguments Bundle under keys fetched from
 * StringLookup. Once the view exists, onViewCreated wires the OK button so a tap disables it,
 * calls onConfirmListener with this fragment and starts the animated dismissal. The static
 * onOkClick runs that same sequence for callers that hold the fragment.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ConfirmDialogFragment : BaseConfirmDialogFragment() {
    /**
     * Read only at tap time, so it can be set any time before the tap; if it is null, a tap just
     * disables the button and dismisses.
     */
    var onConfirmListener: ((ConfirmDialogFragment) -> Unit)? = null

    /**
     * The property already compiles to a Java setter with this exact signature, so the JvmName is
     * needed to avoid a clash on the JVM.
     */
    @JvmName("setOnConfirmListenerOf")
    fun setOnConfirmListener(listener: ((ConfirmDialogFragment) -> Unit)?) {
        onConfirmListener = listener
    }

    class Builder(
            private val titleKey: String,
            private val okButtonKey: String,
            private val cancelButtonKey: String) {

        /**
         * False unless destructive(true) is called; it is written to the arguments on every build.
         */
        private var destructive: Boolean = false
        private var iconKeys: List<String>? = null
        private var textKey: String? = null
        /**
         * Each pair stays null unless its setter is called, and a null pair is stored as a null
         * entry.
         */
        private var textReplacement: Pair<String, String>? = null
        private var titleReplacement: Pair<String, String>? = null

        fun destructive(destructive: Boolean): Builder {
            this.destructive = destructive
            return this
        }

        fun iconKeys(iconKeys: List<String>): Builder {
            this.iconKeys = iconKeys
            return this
        }

        fun textKey(textKey: String): Builder {
            this.textKey = textKey
            return this
        }

        fun textReplacement(textReplacement: Pair<String, String>): Builder {
            this.textReplacement = textReplacement
            return this
        }

        fun titleReplacement(titleReplacement: Pair<String, String>): Builder {
            this.titleReplacement = titleReplacement
            return this
        }

        fun build(): ConfirmDialogFragment {
            val confirmDialogFragment = ConfirmDialogFragment()
            // A newly constructed fragment has no arguments, so this normally makes a new Bundle.
            val arguments = confirmDialogFragment.arguments ?: Bundle()
            // putStringArrayList needs an ArrayList, so any List is copied into one; an unset list
            // is stored as null.
            arguments.putStringArrayList(StringLookup.get(2137), iconKeys?.let { _iconKeys ->
                ArrayList(_iconKeys)
            })
            arguments.putString(StringLookup.get(2140), titleKey)
            arguments.putString(StringLookup.get(2143), textKey)
            arguments.putString(StringLookup.get(2145), okButtonKey)
            arguments.putString(StringLookup.get(2147), cancelButtonKey)
            // The pair is flattened to a two-element list, first then second, so Pair("a", "b") is
            // stored as [a, b].
            arguments.putStringArrayList(StringLookup.get(2139), titleReplacement?.let { _titleReplacement ->
                arrayListOf(_titleReplacement.first, _titleReplacement.second)
            })
            arguments.putStringArrayList(StringLookup.get(2142), textReplacement?.let { _textReplacement ->
                arrayListOf(_textReplacement.first, _textReplacement.second)
            })
            arguments.putBoolean(StringLookup.get(2136), destructive)
            confirmDialogFragment.arguments = arguments
            return confirmDialogFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is looked up again inside the handler, and it is disabled first so no further
        // taps reach the listener.
        this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            this.view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false

            // The listener is called before dismissWithAnimation, with this fragment as its
            // argument.
            onConfirmListener?.invoke(this)
            dismissWithAnimation()
        }
    }

    companion object {
        /** The OK button's tap: disabled first, then the confirm listener runs and the dialog closes. */
        @JvmStatic
        fun onOkClick(fragment: ConfirmDialogFragment, view: View) {
            // requireView throws if the fragment has no view, whereas the member handler only
            // exists once the view has been created.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
            fragment.onConfirmListener?.invoke(fragment)
            fragment.dismissWithAnimation()
        }
    }
}
