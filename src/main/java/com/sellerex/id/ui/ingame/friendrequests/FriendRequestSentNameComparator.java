/*
 * Orders FriendRequestSentRow items by name through emptyStringsLast; elements of any other type
 * fail the cast.
 */
package com.sellerex.id.ui.ingame.friendrequests;

import com.sellerex.id.util.SortUtilKt;

import java.util.Comparator;

public final class FriendRequestSentNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return SortUtilKt.emptyStringsLast(((FriendRequestSentRow) obj).getName(), ((FriendRequestSentRow) obj2).getName());
    }
}
