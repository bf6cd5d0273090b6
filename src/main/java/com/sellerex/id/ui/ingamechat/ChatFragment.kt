/*
 * Shows one feed's chat and keeps it current by polling. onResume calls loadContent, which
 * requests the feed's messages, passes a success to ResultDispatcher, turns a failure into one
 * error row through onMessagesChange, and schedules its own next call. onPause cancels that
 * pending call. The rows field is the state every path shares: setRows stores it and, when a view
 * exists, shows the progress bar for null or the list otherwise and hands the rows to the adapter.
 * The send button goes through sendMessage.
 */
package com.sellerex.id.ui.ingamechat

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.LandscapeCloseNavigationFragment
import com.sellerex.id.ui.LightNavigationFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.ui.remoteassets.setProfileImage
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import com.sellerex.id.util.failUi
import com.sellerex.id.util.ofDelay
import com.sellerex.id.util.successUi
import com.sellerex.id.util.thenUi
import com.sellerex.id.view.ProgressBar
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.coroutines.Deferred

/**
 * The chat of one feed, opened by the game: the messages, newest at the bottom, fetched again every
 * half second while the screen is resumed, and a field to send one.
 */
class ChatFragment : BaseFragment() {

    /**
     * Read from the back stack entry on each access. It is null when backStackEntry finds no entry
     * of this class, and then loadContent and sendMessage both do nothing.
     */
    private val feedId: String? get() = backStackEntry<BackStackEntry>()?.feedId

    /**
     * The delayed next fetch. loadContent replaces it and onPause cancels it, so this fragment
     * keeps one pending fetch at a time.
     */
    private var pollingPromise: Deferred<Unit>? = null

    /**
     * Null while loading.
     */
    private var rows: List<Row>? = null

    override val recyclerView: RecyclerView? get() = view?.findViewById(R.id.messagesList)

    /**
     * Each message is shown with the member who sent it; one whose sender is not among the members
     * is left out.
     */
    val onMessagesChange: (Either<IdChatMessages, NormalizedError>) -> Unit = { either ->
        setRows(
            when (either) {
                is Either.Left -> either.value.let { chat ->
                    chat.messages.mapNotNull { message ->
                        chat.members.firstOrNull { it.senderId == message.senderId }?.let { ChatMessageRow(message, it) }
                    }
                }
                is Either.Right -> listOf(ErrorRow(either.value))
            }
        )
    }

    /** The rows of a messages result (MultiTargetCallback builds them); a failure shows as an error row. */
    fun setMessagesResult(result: Either<List<Row>, Exception>?) = setRows(
        when (result) {
            // Null puts the screen back into its loading state: the list is hidden and the
            // progress bar shown.
            null -> null
            is Either.Left -> result.value
            is Either.Right -> listOf(ErrorRow(NormalizedError.from(result.value)))
        }
    )

    /**
     * The rows are stored before the view check, so a result that arrives while there is no view
     * is applied later by onViewCreated.
     */
    private fun setRows(rows: List<Row>?) {
        this.rows = rows
        val view = view ?: return
        view.findViewById<RecyclerView>(R.id.messagesList).visibility = if (rows == null) View.INVISIBLE else View.VISIBLE
        view.findViewById<ProgressBar>(R.id.progressBar).visibility = if (rows == null) View.VISIBLE else View.INVISIBLE
        (view.findViewById<RecyclerView>(R.id.messagesList).adapter as? ChatMessagesAdapter)?.update(rows ?: emptyList())
    }

    /**
     * Fetches the messages and schedules the next fetch, as the embedded chat does.
     */
    fun loadContent() {
        // Without a feed id there is neither a fetch nor a next fetch, so polling stops.
        val feedId = feedId ?: return
        // A success goes to ResultDispatcher with this fragment; any failure becomes a single
        // error row.
        SupercellId.sharedServices.socialApi.getChatMessages(feedId)
            .successUi(ResultDispatcher(this, 0))
            .failUi { onMessagesChange(Either.Right(NormalizedError.from(it))) }
        // Cancelled first, so a resume or a retry tap during polling restarts one chain instead of
        // adding a second.
        pollingPromise?.cancel()
        // The next fetch is scheduled without waiting for this one, so a request slower than 500
        // ms overlaps the next. The isResumed check ends the chain if the delay completes after a
        // pause.
        pollingPromise = ofDelay(500).thenUi { if (isResumed) loadContent() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_messages_chat_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.messagesList).apply {
            setHasFixedSize(true)
            // stackFromEnd lays rows out from the bottom, so the last row stays in view there and
            // a short list fills upward.
            layoutManager = LinearLayoutManagerWrapper(context).apply { stackFromEnd = true }
            adapter = ChatMessagesAdapter(this@ChatFragment, rows ?: emptyList())
        }
        // Applies the stored rows to the new views: the progress bar while they are null, the list
        // otherwise.
        setRows(rows)

        view.findViewById<WidthAdjustingMultilineButton>(R.id.sendMessageButton).setOnClickListener { sendMessage(this, it) }
    }

    override fun onResume() {
        super.onResume()
        loadContent()
    }

    override fun onPause() {
        // Stops only the pending fetch; a request already sent can still deliver its result.
        pollingPromise?.cancel()
        super.onPause()
    }

    class ChatMessagesAdapter(fragment: ChatFragment, rows: List<Row>) : FragmentRowAdapter<ChatFragment>(fragment, rows) {

        /**
         * Binds by row kind. A chat row gets the sender's image, name and text; an error row gets
         * a retry action.
         */
        override fun onBindViewHolder(holder: RowAdapter.RowViewHolder, position: Int, item: Row) {
            val view = holder.containerView
            when (item) {
                is ChatMessageRow -> {
                    view.findViewById<ShapeableImageView>(R.id.senderImageView)
                        .setProfileImage(ProfileImage.create(item.avatarImage, item.imageURL))
                    view.findViewById<TextView>(R.id.senderNameLabel).text = item.sender
                    view.findViewById<TextView>(R.id.messageLabel).text = item.message
                }
                is ErrorRow -> view.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                    .setOnClickListener { onRetryClick(this, it) }
            }
        }

        companion object {
            @JvmStatic
            fun onRetryClick(adapter: ChatMessagesAdapter, view: View) = adapter.fragment.loadContent()
        }
    }

    companion object {
        /**
         * Blank input is not sent; the message shows with the next fetch.
         */
        @JvmStatic
        fun sendMessage(fragment: ChatFragment, view: View) {
            // Without a view there is no field to read, and nothing is sent.
            val field = fragment.view?.findViewById<EditText>(R.id.editMessageView) ?: return
            // The trimmed text is what gets sent: "  hi " goes out as "hi".
            val text = field.text.toString().trim()
            val feedId = fragment.feedId
            if (text.isNotEmpty() && feedId != null) {
                // The field is cleared only on success, so a failed send leaves the text in place
                // for another try.
                SupercellId.sharedServices.socialApi.sendChatMessage(feedId, text)
                    .successUi { field.text.clear() }
            }
        }
    }

    /**
     * Carries only the feed id, which is also all it writes to a parcel.
     */
    class BackStackEntry(val feedId: String) : BackStack.Entry() {

        override val slideOnEnter: Boolean = false

        override val bodyFragmentClass: Class<out BaseFragment> = ChatFragment::class.java

        /**
         * No head fragment is shown; the head takes only the top inset in height and no width.
         */
        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> = NoneHeadFragment::class.java

        override fun headHeight(activity: MainActivity, screenHeight: Int, topInset: Int, bottomInset: Int): Int = topInset

        override fun headWidth(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int = 0

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> =
            if (activity.resources.isMobileLandscape) LandscapeCloseNavigationFragment::class.java
            else LightNavigationFragment::class.java

        /**
         * Placed like the other screens the game opens over itself.
         */
        override fun panelLeftMargin(activity: MainActivity, screenWidth: Int, startInset: Int, endInset: Int): Int =
            IngameFriendRequestsFragment.BackStackEntry.panelLeftMargin(screenWidth, startInset, endInset)

        override fun panelTopMargin(activity: MainActivity, screenHeight: Int, topInset: Int, bottomInset: Int): Int =
            IngameFriendRequestsFragment.BackStackEntry.panelTopMargin(screenHeight, topInset, bottomInset)

        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(feedId)
        }

        companion object CREATOR : Parcelable.Creator<BackStackEntry> {
            /**
             * The !! holds because writeToParcel always writes the feed id, which is non-null.
             */
            override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry(parcel.readString()!!)

            override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
        }
    }
}
