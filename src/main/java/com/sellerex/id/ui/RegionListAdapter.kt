/*
 * Adapts the grouped region sections to a RecyclerView: getFilteredItems flattens them, or filters
 * them by searchText, and every position lookup, count and view type is answered from that
 * flattened list. Headers use view type 0 with RegionHeaderViewHolder, and rows use type 1 with
 * RegionViewHolder. Rows show the region name and calling code, a flag loaded through shared local
 * assets, and a check icon for selectedRegionCode. getIndex supplies the section letter that
 * IndexedAdapter asks for.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.RegionListDialogFragment.RegionListItem
import com.sellerex.id.util.appendText
import com.sellerex.id.view.IndexedAdapter
import contentcompat.ContextColorCompat

class RegionListAdapter(
    val fragment: RegionListDialogFragment,
    regionCode: String?,
    val selectedRegionCode: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IndexedAdapter {

    /**
     * Both lists are computed once, on first access, and groupedItemsLazy reads regionsLazy
     * through this adapter.
     */
    val regionsLazy = lazy(RegionSource.supportedRegions)
    val groupedItemsLazy = lazy(RegionGroupsProvider(regionCode, this))
    /**
     * A new searchText takes effect the next time getFilteredItems runs, because the list is
     * rebuilt on every call.
     */
    var searchText = ""

    fun getFilteredItems(): ArrayList<RegionListItem> {
        val hasSearchText = searchText.isNotEmpty()
        val groupedItems = groupedItemsLazy.value
        return if (hasSearchText) {
            val filtered = ArrayList<RegionListItem>()
            for ((header, items) in groupedItems) {
                // The current-region section is left out of search results, so every remaining
                // item is a RegionItem and the cast below holds.
                if (header is RegionListItem.CurrentRegionHeaderItem) {
                    continue
                }
                items.filterTo(filtered) { item ->
                    val region = (item as RegionListItem.RegionItem).region
                    // A row matches when the text appears, ignoring case, in its name, its code or
                    // its prefixed calling code, e.g. searching "ge" finds a region named Germany
                    // or one with code GE.
                    region.name.contains(searchText, ignoreCase = true) ||
                            region.code.contains(searchText, ignoreCase = true) ||
                            "${StringLookup.get(6947)}${region.countryCode}".contains(searchText, ignoreCase = true)
                }
            }
            filtered
        } else {
            // Without search text, each header is followed by its rows, e.g. [A, Austria,
            // Australia, B, Belgium].
            val filtered = ArrayList<RegionListItem>()
            for ((header, items) in groupedItems) {
                filtered += header
                filtered += items
            }
            filtered
        }
    }

    fun getItem(position: Int): RegionListItem {
        return getFilteredItems()[position]
    }

    /**
     * Current-region entries return null, so they carry no index letter. Other headers and rows
     * return their section letter.
     */
    override fun getIndex(position: Int): String? {
        val item = getItem(position)
        return when (item) {
            is RegionListItem.CurrentRegionHeaderItem -> null
            is RegionListItem.CurrentRegionItem -> null
            is RegionListItem.RegionHeaderItem -> item.title
            is RegionListItem.RegionItem -> item.region.index
        }
    }

    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is RegionListItem.CurrentRegionHeaderItem -> 0
            is RegionListItem.CurrentRegionItem -> 1
            is RegionListItem.RegionHeaderItem -> 0
            is RegionListItem.RegionItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val item = getItem(position) as RegionListItem.RegionHeaderItem
                holder as RegionHeaderViewHolder
                holder.headerTitle.text = item.title
            }
            1 -> {
                val item = getItem(position) as RegionListItem.RegionItem
                holder as RegionViewHolder
                // Name text and flag are set only while the fragment has a context, and the
                // selected icon is updated either way.
                val context = fragment.context
                if (context != null) {
                    val regionName = SpannableStringBuilder()
                        .appendText(
                            item.region.name,
                            ForegroundColorSpan(ContextColorCompat.getColor(context, R.color.black)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(StringLookup.get(6949))
                        .appendText(
                            "${StringLookup.get(6951)}${item.region.countryCode}${StringLookup.get(6952)}",
                            ForegroundColorSpan(ContextColorCompat.getColor(context, R.color.gray60)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    holder.regionNameView.text = regionName

                    val localAssets = SupercellId.sharedServices.localAssets
                    val key = StringLookup.get(6953)
                    // The flag request goes to localAssets with a RegionFlagLoadAction built from
                    // this holder, item, fragment and context.
                    localAssets.getDrawable(
                        key,
                        RegionFlagLoadAction(holder, item, fragment, context)
                    )
                }

                // INVISIBLE, rather than GONE, keeps the icon's space, so selected and unselected
                // rows share one layout.
                holder.selectedIconView.visibility =
                    if (item.region.code == selectedRegionCode) View.VISIBLE
                    else View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> RegionHeaderViewHolder(LayoutInflater.from(parent.context), parent)
            1 -> RegionViewHolder(fragment, LayoutInflater.from(parent.context), parent)
            else -> throw IllegalArgumentException(StringLookup.get(6956) + type)
        }
    }
}
