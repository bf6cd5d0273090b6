/*
 * Shows a chat feed in a borderless dialog at a fixed screen position over the host activity, and
 * lets the user send messages into it. loadContent fetches the feed and schedules itself again
 * after a 500 delay, so the list is refreshed by polling. Each fetch outcome goes through
 * onMessagesChange into setMessagesResult. updateRows then turns it into display rows, and setRows
 * switches between list and spinner and passes the rows to ChatMessagesAdapter. The adapter diffs
 * its current rows against the new ones through a SwitchMapper, and it applies a diff only if its
 * data has not changed in the meantime.
 */
package com.sellerex.id.ui.ingamechat

import app.nativebridge.StringLookup
import androidx.core.view.ViewCompat
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.ingame.confirm.isRtl
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.MessageRow
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.ui.ingamechat.RowDiffComputation
import com.sellerex.id.util.RowDiffUtilResult
import com.sellerex.id.util.SwitchMapper
import com.sellerex.id.util.failUi
import com.sellerex.id.util.getMarginLayoutParams
import com.sellerex.id.util.ofDelay
import com.sellerex.id.util.roundBottomCorners
import com.sellerex.id.util.roundTopCorners
import com.sellerex.id.util.setupBackgroundInnerShadow
import com.sellerex.id.util.successUi
import com.sellerex.id.util.task
import com.sellerex.id.util.thenUi
import com.sellerex.id.util.updateBackgroundAndShadow
import com.sellerex.id.view.ProgressBar
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.concurrency.j0_2
import java.lang.ref.WeakReference

/**
 * One shared DividerRow instance is reused for every divider that addDividers inserts.
 */
private val divider = DividerRow()

// Inserts a divider between consecutive rows of the same type
private fun addDividers(list: List<Row>): List<Row> {
    // Each row maps to itself, or to the divider plus itself when the row before it has the same
    // class. For example, [message A, message B, error] becomes [A, divider, B, error]. The first
    // row never gets a divider.
    return list.withIndex().flatMap { (index, messageRow) ->
        if (index > 0) {
            val previousRow = list[index - 1]

            if (previousRow::class == messageRow::class) {
                listOf(divider, messageRow)
            } else {
                listOf(messageRow)
            }
        } else {
            listOf(messageRow)
        }
    }
}

/**
 * Every row except index 0 gets a top margin, so the first row sits flush with the top of the
 * list.
 */
private fun shouldAddTopMargin(list: List<Row>, i: Int): Boolean {
    return i != 0
}

/**
 * Every row except the last gets a bottom margin; a lone row is both first and last, so it gets
 * neither margin.
 */
private fun shouldAddBottomMargin(list: List<Row>, i: Int): Boolean {
    return i != list.count() - 1
}

/**
 * x, y, w and h become the window's position and size in onCreate, with left-top gravity so that x
 * and y are offsets from the top-left corner.
 */
class EmbeddedIngameChatDialog(
        activity: Activity,
        private val feedId: String,
        private val x: Int,
        private val y: Int,
        private val w: Int,
        private val h: Int
) : BaseDialog(activity, android.R.style.Theme_Panel) {

    /**
     * Only a weak reference to the activity is kept; if it is gone by the time onCreate runs, the
     * dialog sets no content.
     */
    private val weakActivity: WeakReference<Activity> = WeakReference(activity)
    private var rows: List<Row>? = null
    /**
     * Each loadContent call overwrites this with the newly scheduled delay promise, so only the
     * latest poll can be reached from here.
     */
    private var pollingPromise: j0_2<Unit>? = null
    /**
     * Null means nothing has loaded yet, and updateRows shows that as the spinner.
     */
    private var messagesResult: Either<List<Row>, NormalizedError>? = null

    fun setMessagesResult(messagesResult: Either<List<Row>, NormalizedError>?) {
        this.messagesResult = messagesResult

        updateRows()
    }

    private fun setRows(rows: List<Row>?) {
        this.rows = rows

        // Null rows mean loading: the list is hidden (INVISIBLE keeps its layout space) and the
        // spinner is shown. Any non-null list, even an empty one, shows the list. The safe calls
        // make this a no-op if the views are not found.
        if (rows == null) {
            findViewById<RecyclerView>(R.id.messagesList)?.visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.messagesList)?.visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.INVISIBLE
        }

        val rv = findViewById<RecyclerView>(R.id.messagesList)
        // The adapter is updated with null too; in that case its diff ends with empty data.
        val rvAdapter = rv?.adapter
        (rvAdapter as? ChatMessagesAdapter)?.update(rows)
    }

    private fun updateRows() {
        val result = messagesResult

        // A null result stays null, which shows the spinner. A Right becomes a single ErrorRow. An
        // empty or null message list becomes one MessageRow with the looked-up placeholder text.
        // Any other list gets its dividers.
        val newRows =
                when (result) {
                    null -> null
                    is Either.Right -> listOf(ErrorRow(result.value))
                    else -> {
                        val rows = result.left?.takeIf { it.isNotEmpty() } ?: listOf()

                        (if (rows.isEmpty()) {
                            listOf(MessageRow(StringLookup.get(2664)))
                        } else {
                            addDividers(rows)
                        })
                    }
                }

        setRows(newRows)
    }

    override fun dismiss() {
        pollingPromise?.r(null)
        super.dismiss()
    }

    /**
     * Starts a fetch and, in the same call, schedules the next loadContent after a 500 delay. That
     * delay starts when the request is issued, not when it completes.
     */
    fun loadContent() {
        val promise = SupercellId.sharedServices.socialApi.getChatMessages(feedId)

        // Both outcomes go through onMessagesChange: success as Left, and failure as Right with
        // the exception normalized.
        promise
                .successUi { onMessagesChange.invoke(Either.Left(it)) }
                .failUi { exception ->
                    onMessagesChange.invoke(Either.Right(NormalizedError.from(exception)))
                }

        pollingPromise =
                ofDelay(500).thenUi { _ -> loadContent() }

    }

    /**
     * Turns a fetch outcome into rows. Messages are matched to members by senderId, and a message
     * whose sender is not among the members is dropped, so two messages with one unknown sender
     * give one row. An error becomes a single ErrorRow. Both cases are wrapped as Left, so
     * updateRows handles them as a row list, and an empty list shows the placeholder message.
     */
    val onMessagesChange: (Either<IdChatMessages, NormalizedError>) -> Unit = { either ->
        val rows =
                when (either) {
                    is Either.Left -> {
                        val chatMessages = either.value

                        chatMessages.messages.mapNotNull { message ->
                            chatMessages.members.firstOrNull { it.senderId == message.senderId }
                                    ?.let { EmbeddedChatMessageRow(message, it) }
                        }
                    }
                    else -> {
                        // The cast assumes that any value that is not Left is Right; any other
                        // subtype would throw ClassCastException.
                        val rightValue = (either as Either.Right).value
                        listOf(ErrorRow(rightValue))
                    }
                }
        setMessagesResult(Either.Left(rows))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = weakActivity.get()
        activity ?: return
        val context = activity

        // The title feature has to be requested before setContentView, because window features are
        // fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setGravity(Gravity.LEFT or Gravity.TOP)
        }

        // Resources are resolved through a context that carries the configured locale, so the
        // inflated layout and the list's layout manager use that locale instead of the device one.
        var locale = SupercellId.sharedServices.configuration.locale
        var newConfig = Configuration(context.resources.configuration)
        newConfig.setLocale(locale)
        var localizedContext = context.createConfigurationContext(newConfig)

        val layoutInflater = LayoutInflater.from(localizedContext)
        val layout =
                layoutInflater.inflate(
                        R.layout.fragment_chat_messages_chat_page,
                        null as ViewGroup?,
                        false
                )
        // Layout direction follows isRtl rather than the localized configuration.
        ViewCompat.setLayoutDirection(layout, if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)

        setContentView(layout)

        // The inner shadow is applied to the message field's parent container, not to the field
        // itself.
        var parent = findViewById<EditText>(R.id.editMessageView).parent as? View
        parent?.setupBackgroundInnerShadow(0f, 1f, 1f, 0.1f, 8f)

        // Applies the caller's position and size. With left-top gravity, x=100 and y=50 put the
        // window's top-left corner 100 px right of and 50 px below the screen's top-left corner.
        window?.let { window ->
            window.attributes = window.attributes?.apply {
                gravity = Gravity.LEFT or Gravity.TOP
                x = this@EmbeddedIngameChatDialog.x
                y = this@EmbeddedIngameChatDialog.y
                width = this@EmbeddedIngameChatDialog.w
                height = this@EmbeddedIngameChatDialog.h
            }
        }

        // Fixed size tells the RecyclerView that adapter changes do not change its own size.
        findViewById<RecyclerView>(R.id.messagesList).setHasFixedSize(true)
        // stackFromEnd anchors items to the bottom, so a short conversation sits just above the
        // input rather than at the top.
        findViewById<RecyclerView>(R.id.messagesList).layoutManager = (LinearLayoutManagerWrapper(localizedContext)).apply {
            stackFromEnd = true
        }

        // Keeps the list scrolled to the newest message while the user is at the bottom
        var isBottom = true

        // On inserts, the list jumps to its last item only while isBottom is true. For example,
        // after the user scrolls up to read, a poll that adds rows leaves the scroll position
        // alone.
        var adapter =
                ChatMessagesAdapter(this, listOf()).apply {
                    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            if (isBottom) {
                                findViewById<RecyclerView>(R.id.messagesList)
                                        .scrollToPosition(this@apply.itemCount - 1)
                            }
                        }
                    })
                }
        findViewById<RecyclerView>(R.id.messagesList).adapter = adapter

        findViewById<RecyclerView>(R.id.messagesList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // isBottom is recomputed on each scroll state change and is true when the list
                // cannot scroll any further down.
                isBottom = !recyclerView.canScrollVertically(1)
            }
        })

        findViewById<WidthAdjustingMultilineButton>(R.id.sendMessageButton)
                .setOnClickListener { _ ->
                    val messageText = findViewById<EditText>(R.id.editMessageView).text.toString().trim()
                    // Whitespace-only input is not sent. The input is cleared only once the send
                    // succeeds; the message appears through the next poll.
                    if (messageText.isNotEmpty()) {
                        SupercellId.sharedServices.socialApi.sendChatMessage(feedId, messageText)
                                .successUi { findViewById<EditText>(R.id.editMessageView).text.clear() }
                    }
                }

        // The first fetch starts only after the adapter and views exist, so its rows have
        // somewhere to go.
        loadContent()
    }

    /**
     * NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it. The window is
     * added non-focusable and made focusable right after super.show(), so the message field can
     * still take keyboard input.
     */
    override fun show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }

        super.show()

        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Binds chat, error and other rows, and keeps a reference to the dialog so the retry button
     * can restart loading.
     */
    class ChatMessagesAdapter(
            private val dialog: EmbeddedIngameChatDialog,
            list: List<Row>
    ) : RowAdapter(list) {
        /**
         * Receives finished diff results through updateData; errors in that path go to the chat
         * exception logger.
         */
        private val rowsUpdater: SwitchMapper<RowDiffUtilResult>

        init {
            rowsUpdater =
                    SwitchMapper(
                            this::updateData,
                            ExceptionLogger.CHAT_ERROR_LOGGER
                    )
        }

        /**
         * A diff is applied only if data still equals the old rows it was computed against; a
         * result built from data that has since changed is ignored. A null newRows becomes an
         * empty list.
         */
        fun updateData(result: RowDiffUtilResult) {
            if (data == result.oldRows) {
                data = result.newRows ?: listOf()
                result.result.a(this)
            }
        }

        /**
         * Message rows get margins based on their position. In three rows, index 0 gets only a
         * bottom margin, index 1 gets both and index 2 gets only a top margin. The
         * list_padding_horizontal dimension supplies these vertical margins.
         */
        override fun onBindViewHolder(holder: RowViewHolder, i: Int, row: Row) {
            val containerView = holder.containerView

            when (row) {
                is EmbeddedChatMessageRow -> {
                    val addTopMargin = shouldAddTopMargin(data, i)
                    val addBottomMargin = shouldAddBottomMargin(data, i)
                    val topMargin =
                            if (addTopMargin) {
                                containerView.resources.getDimensionPixelSize(
                                        R.dimen.list_padding_horizontal
                                )
                            } else {
                                0
                            }
                    val bottomMargin =
                            if (addBottomMargin) {
                                containerView.resources.getDimensionPixelSize(
                                        R.dimen.list_padding_horizontal
                                )
                            } else {
                                0
                            }

                    updateBackgroundAndShadow(
                            containerView.findViewById<ConstraintLayout>(R.id.messageContainer),
                            roundTopCorners(data, i),
                            roundBottomCorners(data, i),
                            topMargin,
                            bottomMargin
                    )

                    val senderImageView = containerView.findViewById<ShapeableImageView>(R.id.senderImageView)

                    val profileImage = ProfileImage.create(row.avatarImage, row.imageURL)
                    setProfileImage(senderImageView, profileImage)
                    containerView.findViewById<TextView>(R.id.senderNameLabel).text = row.sender
                    containerView.findViewById<TextView>(R.id.messageLabel).text = row.message
                }
                is ErrorRow -> {
                    val errorContainer = containerView.findViewById<LinearLayout>(
                            R.id.errorContainer
                    )
                    // The error container's top margin is forced to 0, and requestLayout makes the
                    // change take effect.
                    errorContainer.getMarginLayoutParams()?.topMargin = 0
                    errorContainer.requestLayout()
                    containerView
                            .findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                            .setOnClickListener { _ ->
                                SupercellId.sharedServices.analytics.trackEvent(
                                        StringLookup.get(7706),
                                        StringLookup.get(7707),
                                        StringLookup.get(7708)
                                )
                                // Retry cancels the pending poll and calls loadContent, which
                                // fetches and schedules another poll.
                                dialog.pollingPromise?.r(null)
                                dialog.loadContent()
                            }
                }
                else -> {}
            }
        }

        /**
         * Each call pairs the current data with the new list in one diff task; updateData later
         * checks that pairing before it applies the result.
         */
        fun update(list: List<Row>?) {
            val old = data
            val new = list

            rowsUpdater.next(task(RowDiffComputation(old, new)))
        }
    }
}
