/*
 * Shows a list of Row values in a RecyclerView, using each row's layout resource as its view type
 * so the inflated layout matches what bind looks up. A holder fills its views according to the
 * row's subtype, and then a subclass may adjust it through the three-argument onBindViewHolder and
 * set onUpdate. Only holders with a callback are registered with a shared observable;
 * notifyObservers broadcasts to them, and a holder leaves when it is recycled. rowOf maps a tapped
 * view back to its row.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.drawable.OuterShadow
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Observable
import java.util.Observer

open class RowAdapter(
    var data: List<Row> = emptyList()
) : RecyclerView.Adapter<RowAdapter.RowViewHolder>() {

    // Broadcasts to bound view holders that registered an update callback
    private val rowsChanged = object : Observable() {
        // java.util.Observable delivers nothing unless the changed flag is set, so the flag is set
        // on every call and each call reaches all registered holders.
        override fun notifyObservers() {
            setChanged()
            super.notifyObservers()
        }
    }

    class RowViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView), Observer {

        var onUpdate: ((Observable?, Any?) -> Unit)? = null
        var item: Row? = null
            private set

        /**
         * Row types not listed here only record item. The views found by id must exist in the
         * layout that the row's layoutResId inflated.
         */
        fun bind(row: Row) {
            item = row
            when (row) {
                is DividerRow -> {
                    containerView.findViewById<View>(R.id.listDivider)
                        .addDropShadow(shape = OuterShadow.Shape.Sides)
                }

                is ErrorRow -> {
                    containerView.findViewById<TextView>(R.id.errorTitleTextView)
                        .setTextKey(row.error.titleKey)
                    containerView.findViewById<TextView>(R.id.errorTextTextView)
                        .setTextKey(row.error.textKey, mapOfNotNull(row.error.textReplacement))
                    containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)
                        .setTextKey(StringLookup.get(675))
                }

                is MessageRow -> {
                    containerView.findViewById<TextView>(R.id.message_text)
                        .setTextKey(row.messageKey)
                }

                is SectionHeaderRow -> {
                    containerView.findViewById<TextView>(R.id.title)
                        .setTextKey(row.titleKey)
                }

                is IconRow -> {
                    containerView.findViewById<ImageView>(R.id.iconRowImage).setImageResource(row.iconResId)
                    containerView.findViewById<TextView>(R.id.iconRowText).setText(row.textResId)
                    containerView.findViewById<Button>(R.id.iconRowButton).apply {
                        setText(row.buttonTextResId)
                        // Rebinding replaces the listener, so a reused button runs the action of
                        // the row it currently shows.
                        setOnClickListener { row.action.run() }
                    }
                }
            }
        }

        override fun update(o: Observable?, arg: Any?) {
            onUpdate?.invoke(o, arg)
        }
    }

    fun notifyObservers() {
        rowsChanged.notifyObservers()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].layoutResId
    }

    /**
     * viewType is the layoutResId returned by getItemViewType, so it can be inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        return RowViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        )
    }

    /**
     * Order matters here. The subclass hook runs after the default bind and must set onUpdate
     * before the check below, or the holder is not registered. Adding a holder that is already
     * registered does not duplicate it.
     */
    final override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
        onBindViewHolder(holder, position, item)
        if (holder.onUpdate != null) {
            rowsChanged.addObserver(holder)
        }
    }

    open fun onBindViewHolder(holder: RowViewHolder, position: Int, item: Row) {}

    final override fun onViewRecycled(holder: RowViewHolder) {
        // Clearing the callback and unregistering keep a recycled holder from reacting to
        // broadcasts meant for its old row.
        holder.onUpdate = null
        rowsChanged.deleteObserver(holder)
    }

    /**
     * The row shown by the holder that holds view, for click handlers that are given only the
     * tapped view; null when view is not in a list of this adapter.
     */
    fun rowOf(view: View): Row? {
        var parent = view.parent
        // Climbs to the nearest enclosing RecyclerView; if there is none, the loop ends with null.
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        val holder = (parent as? RecyclerView)?.findContainingViewHolder(view) ?: return null
        // The identity check rejects holders bound by another adapter in the same list. A holder
        // without a position yields -1, which getOrNull turns into null.
        return if (holder.bindingAdapter === this) data.getOrNull(holder.bindingAdapterPosition) else null
    }
}
