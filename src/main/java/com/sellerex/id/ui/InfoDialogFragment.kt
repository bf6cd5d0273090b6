/*
 * Shows a small popup whose body layout is passed in as a resource id and inflated into a frame
 * inside a shared shell layout. newInstance packs an anchor rectangle, the body layout, a side
 * flag and an optional auto-dismiss delay into the arguments, and onCreateView and onViewCreated
 * read them back under the same lookup keys. The container stays invisible until after layout,
 * when DialogTailLayoutAction gets the anchor and side flag. Closing, by tap, by timer or by the
 * caller, goes through dismissWithAnimation. The delayed runnable is posted on the view and
 * removed again in onDestroyView.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.util.afterLaidOut

open class InfoDialogFragment : BaseDialogFragment() {

    /**
     * Subclasses can override this with false to keep taps on the root view from closing the
     * dialog.
     */
    open val cancelOnClick = true

    // A dismissed dialog's view leaves its window before onDestroyView, too late to remove this
    // there, so it checks for the view itself.
    private val autoDismiss = Runnable { if (view != null) dismissWithAnimation() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SupercellIdInfoDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info_dialog, container, false).also {
            // This is null only when there is no arguments bundle at all, and newInstance always
            // sets one.
            val layoutRes = arguments?.getInt(StringLookup.get(6608))
            val content = it.findViewById<FrameLayout>(R.id.info_dialog_content)
            if (layoutRes != null) {
                // attachToRoot is true, so the caller's layout becomes a child of the content
                // frame rather than being returned on its own.
                inflater.inflate(layoutRes, content, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cancelOnClick) {
            // This silences the click sound for background taps, which only close the dialog.
            view.isSoundEffectsEnabled = false
            view.setOnClickListener { dismissWithAnimation() }
        }

        // containsKey is checked because getLong returns 0 for a missing key, and that 0 would
        // post an immediate dismiss.
        val autoDismissAfter: Long? = when {
            arguments?.containsKey(StringLookup.get(6610)) == true -> arguments?.getLong(StringLookup.get(6610))
            else -> null
        }

        if (autoDismissAfter != null) {
            view.postDelayed(autoDismiss, autoDismissAfter)
        }

        // If the anchor is missing or is not a Rect, an empty zero-sized Rect is used instead.
        val dialogAnchor = (arguments?.getParcelable(StringLookup.get(6607)) as? Rect) ?: Rect()
        val side = arguments?.getBoolean(StringLookup.get(6609)) ?: false
        val dialogContainer = this.view!!.findViewById<FrameLayout>(R.id.dialogContainer)
        // It stays at alpha 0 until afterLaidOut runs the tail action, when sizes are known.
        dialogContainer.alpha = 0f

        dialogContainer.afterLaidOut(DialogTailLayoutAction(this, side, view, dialogAnchor))
    }

    override fun dismissWithAnimation() {
        // The container shrinks to 70% over fadeOutDuration, on top of whatever the base dismissal
        // does.
        super.dismissWithAnimation()
        view!!.findViewById<FrameLayout>(R.id.dialogContainer)?.animate()?.apply {
            duration = fadeOutDuration
            interpolator = bezierEaseOut
            scaleX(0.7f)
            scaleY(0.7f)
            start()
        }
    }

    /**
     * This sets 70 ms both for the base class and for the shrink in dismissWithAnimation.
     */
    override val fadeOutDuration = 70L

    override fun onDestroyView() {
        // Removing the callback here stops a pending timer after the view is torn down.
        view?.removeCallbacks(autoDismiss)
        super.onDestroyView()
    }

    companion object {
        /** A tap on the root view closes the dialog. */
        @JvmStatic
        fun dismissOnClick(fragment: InfoDialogFragment, view: View) = fragment.dismissWithAnimation()
        @JvmField val RECT: String? = null
        @JvmField val LAYOUT: String? = null
        @JvmField val AUTO_DISMISS_AFTER: String? = null
        @JvmField val SIDE: String? = null

        init {
            StringLookup.init(InfoDialogFragment::class.java, 102)
        }

        @JvmStatic
        fun newInstance(
            rect: Rect,
            layoutRes: Int,
            side: Boolean = false,
            autoDismissAfter: Long? = null
        ) = InfoDialogFragment().apply {
            // Any existing bundle is reused, so arguments set earlier on this instance are kept.
            val arguments = arguments ?: Bundle()

            arguments.putParcelable(StringLookup.get(6607), rect)
            arguments.putInt(StringLookup.get(6608), layoutRes)
            arguments.putBoolean(StringLookup.get(6609), side)
            // The delay is stored only when given, which is what the containsKey test in
            // onViewCreated relies on.
            if (autoDismissAfter != null) {
                arguments.putLong(StringLookup.get(6610), autoDismissAfter)
            }

            setArguments(arguments)
        }
    }
}
