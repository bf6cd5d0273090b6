/*
 * Builds the grouped sections for the region picker: one section per Region.index holding that
 * index's regions, followed by a current-region section when regionCode matches a loaded region.
 * The adapter's groupedItemsLazy evaluates it lazily, and it reads its regions back through that
 * adapter's regionsLazy.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.RegionListDialogFragment.RegionListItem
import com.sellerex.id.util.Region

class RegionGroupsProvider(
    val regionCode: String?,
    val adapter: RegionListAdapter
) : () -> List<Pair<RegionListItem, List<RegionListItem>>> {

    override fun invoke(): List<Pair<RegionListItem, List<RegionListItem>>> {
        // A null regionCode, or one matching no Region.code, leaves currentRegion null, which
        // drops the current-region section.
        val currentRegion = regionCode?.let { regionCode ->
            (adapter.regionsLazy.value as List<Region>).firstOrNull {
                it.code == regionCode
            }
        }

        val currentRegionGroups: List<Pair<RegionListItem, List<RegionListItem>>> = if (currentRegion != null) {
            listOf(RegionListItem.CurrentRegionHeaderItem(
                SupercellId.sharedServices.localAssets.instantString(StringLookup.get(6000)) ?: StringLookup.get(
                    6001
                )) to listOf(RegionListItem.CurrentRegionItem(currentRegion))
            )
        } else {
            emptyList()
        }

        // groupBy keeps first-seen order, so sections follow the sorted region order, e.g. regions
        // Austria and Belgium give sections A then B.
        val regionGroups = (adapter.regionsLazy.value as List<Region>).groupBy(Region::index).map { (index, regions) ->
            RegionListItem.RegionHeaderItem(title = index) to regions.map {
                RegionListItem.RegionItem(it)
            }
        }

        return regionGroups + currentRegionGroups
    }
}
