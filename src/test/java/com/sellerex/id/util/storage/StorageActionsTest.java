/*
 * Drives the SDK's state storages through their actions and update methods and checks the
 * resulting state after each step. Each storage starts with null state, and some updates are
 * ignored until a full set or reset creates the state. PresenceStorage merges presence field by
 * field by timestamp. ShopStorage moves items between inventory, claims, sent and received
 * donations, and holds an error on the right side of its items. IdFriendsStorage and
 * NotificationBadgeStorage keep lists and counts.
 */
package com.sellerex.id.util.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellerex.id.IdFriend;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdApp;
import com.sellerex.id.model.IdAppAccount;
import com.sellerex.id.model.IdPresenceStatus;
import com.sellerex.id.model.IdPresenceStatus.Status;
import com.sellerex.id.model.IdPresenceStatus.WithTimestamp;
import com.sellerex.id.model.IdShopItem;
import com.sellerex.id.model.IdShopItemStatus;
import com.sellerex.id.model.IdShopItems;
import com.sellerex.id.model.ProfileImage;
import com.sellerex.id.util.NormalizedError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the SDK's state storages: each change goes through an action of the storage. */
@RunWith(RobolectricTestRunner.class)
public class StorageActionsTest {
    /**
     * One app shared by every item and presence below, so items differ only in id and status.
     */
    private static final IdApp GAME = new IdApp("game", "prod");
    private static final AccountId FRIEND = new AccountId("friend");

    /**
     * Every item shares the same name, type, currency and app, so list equality in the asserts
     * rests on id and status alone.
     */
    private static IdShopItem item(String id, IdShopItemStatus status) {
        return new IdShopItem(id, "pass", IdShopItem.Type.SEASON_PASS, "gold", List.of(GAME), status);
    }

    /**
     * The shop's items sit on the left side of an either-like pair whose right side holds an
     * error; this reads the left side and assumes no error is set.
     */
    private static IdShopItems items(ShopStorage shop) {
        return shop.getState().getShopItems().getLeft();
    }

    /**
     * Builds a presence with a status timestamp and one "level" data value that has its own
     * timestamp, so the two fields can win or lose a merge separately; the three nulls are fields
     * these tests leave unset.
     */
    private static IdPresenceStatus presence(long seq, Status status, long statusTime, String value, long valueTime) {
        return new IdPresenceStatus(seq, new WithTimestamp<>(status, statusTime), null, null, null,
                Map.of("level", new WithTimestamp<>(value, valueTime)));
    }

    @Test
    public void presencesMergeFieldByFieldByTimeAndAResetDropsAccountsNoLongerListed() {
        IdAppAccount player = new IdAppAccount("p1", GAME);
        AccountId other = new AccountId("other");
        PresenceStorage presences = new PresenceStorage();
        // A bulk update before any reset leaves the state null.
        presences.update(Map.of(), Set.of(FRIEND));
        assertNull(presences.getState());

        // This single-account update is kept: the merge below finds its ONLINE status at time 5.
        presences.update(FRIEND, Map.of(player, presence(1, Status.ONLINE, 5, "a", 10)));
        // An older status loses to the stored one, a newer value wins; equal times go to the update.
        presences.resetTo(Map.of(FRIEND, Map.of(player, presence(2, Status.OFFLINE, 4, "b", 11)),
                other, Map.of(player, presence(1, Status.ONLINE, 1, "c", 1))));
        // Status: the stored ONLINE at 5 beats OFFLINE at 4. Level: "b" at 11 beats "a" at 10. The
        // sequence number comes from the incoming presence (2).
        IdPresenceStatus merged = presences.getState().get(FRIEND).get(player);
        assertEquals(Status.ONLINE, merged.getStatus());
        assertEquals("b", merged.getData().get("level"));
        assertEquals(2, merged.getSequenceNumber());
        // The status times are equal (5 against 5), so OFFLINE from the update wins; the level "d"
        // at 9 loses to "b" at 11.
        presences.update(FRIEND, Map.of(player, presence(3, Status.OFFLINE, 5, "d", 9)));
        assertFalse(presences.getState().get(FRIEND).get(player).getOnline());

        // The reset lists only "other", so the friend's entries are dropped.
        presences.resetTo(Map.of(other, Map.of()));
        assertEquals(Set.of(other), presences.getState().keySet());
        // A null map for an account removes it, leaving an empty map rather than null state.
        presences.update(other, null);
        assertTrue(presences.getState().isEmpty());
    }

    @Test
    public void aClaimTakesTheItemOutOfTheInventoryUntilItsTokenCompletes() {
        ShopStorage shop = new ShopStorage();
        IdShopItem a = item("a", IdShopItemStatus.Available.INSTANCE);
        // Purchases that arrive before setShopItems are ignored and the state stays null.
        shop.purchasesReceived(List.of(a));
        assertNull(shop.getState());

        shop.setShopItems(new IdShopItems(List.of(a, item("b", IdShopItemStatus.Available.INSTANCE)), List.of(), List.of(), List.of()));
        IdShopItem claimed = item("b", new IdShopItemStatus.ClaimInProgress("token"));
        // The item is matched by id "b" even though its status differs; it leaves the inventory
        // and joins the claims in progress.
        shop.action(ShopStorage.Action.INSTANCE.ClaimInProgress(claimed));
        assertEquals(List.of(a), items(shop).getInventory());
        assertEquals(List.of(claimed), items(shop).getClaimsInProgress());
        // Completion is matched by the claim token, not by item id.
        shop.action(ShopStorage.Action.INSTANCE.ClaimCompleted("token"));
        assertTrue(items(shop).getClaimsInProgress().isEmpty());

        // New purchases go first and replace the stored items of the same id.
        IdShopItem c = item("c", IdShopItemStatus.Available.INSTANCE);
        IdShopItem a2 = item("a", IdShopItemStatus.DonationAccepted.INSTANCE);
        // Trace: the stored [a] with purchases [c, a2] becomes [c, a2]; "a" is replaced by a2, and
        // the new items come first.
        shop.purchasesReceived(List.of(c, a2));
        assertEquals(List.of(c, a2), items(shop).getInventory());

        NormalizedError error = new NormalizedError("title", "text", "button", null, "ingame");
        shop.action(ShopStorage.Action.INSTANCE.SetError(error));
        // Receiving purchases while an error is set leaves the error on the right side.
        shop.purchasesReceived(List.of(a));
        assertEquals(error, shop.getState().getShopItems().getRight());
        shop.action(ShopStorage.Action.INSTANCE.getClearError());
        // Clearing the error leaves no items either: the state returns to null.
        assertNull(shop.getState());
    }

    @Test
    public void donationsSentComeBackWhenRejectedAndDonationsReceivedReturnOnRollback() {
        ShopStorage shop = new ShopStorage();
        shop.setShopItems(new IdShopItems(List.of(item("a", IdShopItemStatus.Available.INSTANCE)), List.of(), List.of(), List.of()));
        // Donate records an in-progress entry keyed by app, item type and receiver, held in a set.
        shop.action(new ShopStorage$Action$Donate(GAME, IdShopItem.Type.SEASON_PASS, FRIEND));
        assertEquals(Set.of(new DonateInProgress(GAME, IdShopItem.Type.SEASON_PASS, FRIEND)), shop.getState().getDonateInProgress());
        // DonateDone with the same three values removes that entry.
        shop.action(ShopStorage.Action.INSTANCE.DonateDone(GAME, IdShopItem.Type.SEASON_PASS, FRIEND));
        assertTrue(shop.getState().getDonateInProgress().isEmpty());

        // Donated moves item "a" from the inventory to the sent donations.
        shop.action(ShopStorage.Action.INSTANCE.Donated(item("a", new IdShopItemStatus.DonationSent(FRIEND))));
        assertTrue(items(shop).getInventory().isEmpty());
        assertEquals(1, items(shop).getDonationsSent().size());
        // A rejection, matched by id, puts the item back in the inventory with Available status.
        shop.donationRejected("a");
        assertEquals(List.of(item("a", IdShopItemStatus.Available.INSTANCE)), items(shop).getInventory());
        assertTrue(items(shop).getDonationsSent().isEmpty());
        shop.action(ShopStorage.Action.INSTANCE.Donated(item("a", new IdShopItemStatus.DonationSent(FRIEND))));
        // An acceptance drops the sent item without returning it to the inventory.
        shop.donationAccepted("a");
        assertTrue(items(shop).getInventory().isEmpty() && items(shop).getDonationsSent().isEmpty());

        IdShopItem gift = item("g", new IdShopItemStatus.DonationReceived(FRIEND, "Ann", ProfileImage.Empty.INSTANCE, new Date(0)));
        shop.donationReceived(gift);
        // After the gift is received twice, the in-progress step leaves no received entry and the
        // rollback brings back exactly one.
        shop.donationReceived(gift);
        shop.action(new ShopStorage$Action$DonationReceivedInProgress(gift));
        assertTrue(items(shop).getDonationsReceived().isEmpty());
        shop.action(ShopStorage.Action.INSTANCE.RollbackDonationReceivedInProgress(gift));
        assertEquals(List.of(gift), items(shop).getDonationsReceived());
        // Accepting moves the gift from the received list into the inventory, with its
        // DonationReceived status unchanged.
        shop.action(ShopStorage.Action.INSTANCE.AcceptDonation(gift));
        assertEquals(List.of(gift), items(shop).getInventory());
        assertTrue(items(shop).getDonationsReceived().isEmpty());
    }

    @Test
    public void theGamesFriendListIsKeptOnlyOnceFetchedAndItsListenerGetsEachChange() {
        List<List<IdFriend>> told = new ArrayList<>();
        // The listener records every list it is handed, so the last entry can be compared with the
        // state.
        IdFriendsStorage friends = new IdFriendsStorage(list -> {
            told.add(list);
            return Unit.INSTANCE;
        });
        IdFriend a = new IdFriend("a", "A", ProfileImage.Empty.INSTANCE);
        IdFriend b = new IdFriend("b", "B", ProfileImage.Empty.INSTANCE);
        // Adding friends before the first ResetTo is ignored and the state stays null.
        friends.add(List.of(a));
        assertNull(friends.getState());

        friends.action(new IdFriendsStorage$Action$ResetTo(List.of(a, b)));
        assertTrue(friends.getState().getInitial());
        IdFriend renamed = new IdFriend("b", "Bee", ProfileImage.Empty.INSTANCE);
        IdFriend c = new IdFriend("c", "C", ProfileImage.Empty.INSTANCE);
        // Trace: [a, b] plus [renamed b, c] gives [renamed, c, a]; added friends go first, and "b"
        // is replaced by its renamed entry.
        friends.add(List.of(renamed, c));
        assertEquals(List.of(renamed, c, a), friends.getState().getFriends());
        // Removal is by account id alone.
        friends.remove(new AccountId("a"));
        assertEquals(List.of(renamed, c), friends.getState().getFriends());
        assertEquals(List.of(renamed, c), told.get(told.size() - 1));
    }

    @Test
    public void theBadgeCountsInvitesAndDonationsAndOnboardingMakesItImportant() {
        NotificationBadgeStorage badge = new NotificationBadgeStorage();
        // Adding invites before any set is ignored and the state stays null.
        badge.addReceivedInvites(1);
        assertNull(badge.getState());
        badge.setReceivedDonationsTo(3);
        badge.setReceivedInvitesTo(2);
        // Invites go 2 + (-1) = 1, and the count is 1 invite + 3 donations = 4.
        badge.addReceivedInvites(-1);
        assertEquals(4, badge.getState().getCount());
        assertFalse(badge.getState().getImportant());
        badge.setNeedsOnboardingTo(true);
        // Onboarding sets the important flag and leaves the invite count (1) and donation count
        // (3) as they were.
        assertEquals(new NotificationBadgeData(true, 1, 3), badge.getState());
    }
}
