/*
 * Compares asset names by delegating to RemoteAssetClient.priorityDistance with the stored
 * insertion-ordered set. Both arguments are cast to String, so comparing other types throws
 * ClassCastException.
 */
package com.sellerex.id.ui.remoteassets;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AssetOrderComparator implements Comparator {
    public final Set ordering;

    public AssetOrderComparator(LinkedHashSet linkedHashSet) {
        this.ordering = linkedHashSet;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return RemoteAssetClient.priorityDistance(this.ordering, (String) obj, (String) obj2);
    }
}
