/*
 * Holds one row of the region list. Inflates the item layout without attaching it, since
 * RecyclerView attaches rows itself, and looks up the name, selected-icon and flag views. Row
 * clicks go to RegionItemClickListener with the fragment, and click sounds are off.
 */
package com.sellerex.id.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

class RegionViewHolder(fragment: RegionListDialogFragment, inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_region_list_dialog_item, parent, false))
{

    val regionNameView = itemView.findViewById<TextView>(R.id.region_name_and_country_code)
    val selectedIconView = itemView.findViewById<ImageView>(R.id.region_selected)
    val flagView = itemView.findViewById<ImageView>(R.id.region_flag)

    init {
        itemView.setOnClickListener(RegionItemClickListener(fragment, this))
        itemView.isSoundEffectsEnabled = false
    }
}
