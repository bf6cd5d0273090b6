/*
 * Holds the inflated header row for the region list, created for view type 0, and exposes the
 * title TextView that the adapter fills.
 */
package com.sellerex.id.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

class RegionHeaderViewHolder(
    inflater: LayoutInflater,
    container: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.fragment_region_list_dialog_header, container, false),
) {

    val headerTitle = itemView.findViewById<TextView>(R.id.region_header_title)
}
