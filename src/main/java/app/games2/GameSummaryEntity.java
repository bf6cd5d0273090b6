/*
 * Holds a detached copy of a GameSummary and supplies the equals, hashCode and toString logic that
 * GameSummaryRef also uses. The copy constructor reads each getter once, wraps the game in a new
 * GameEntity and freezes each item, so the copy stops reading from its source once built. The
 * static helpers take the summary as a parameter, so both classes compare and hash on the same
 * fields: name, subtitle, icon URI, rank and items. iconImageUrl and game are left out of both.
 * freeze returns the same object because the copy is already detached.
 */
package app.games2;

import android.net.Uri;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;
import java.util.Arrays;

@UsedByReflection("GamesGmsClientImpl.java")
public final class GameSummaryEntity implements GameSummary {
    public final String name;
    public final String subtitle;
    public final Uri iconUri;
    public final String iconImageUrl;
    public final int rank;
    /**
     * Null when the source summary had no game.
     */
    public final GameEntity game;
    /**
     * Filled with frozen items in source order; getItems hands out a copy of this list.
     */
    public final ArrayList<GameInfoEntity> items;

    /**
     * Precondition: the source's getItems must not return null, because size() is called on it
     * straight away.
     */
    public GameSummaryEntity(GameSummary gameSummary) {
        this.name = gameSummary.getName();
        this.subtitle = gameSummary.getSubtitle();
        this.iconUri = gameSummary.getIconUri();
        this.iconImageUrl = gameSummary.getIconImageUrl();
        this.rank = gameSummary.getRank();
        Game game = gameSummary.getGame();
        // A missing game stays null; any other game is copied into a new GameEntity.
        this.game = game == null ? null : new GameEntity(game);
        ArrayList<PlayerSummary> items = gameSummary.getItems();
        int size = items.size();
        // Presized to the source count; for example, 3 source items give capacity 3 and three
        // frozen entries in the same order.
        this.items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each item is frozen and cast. A freeze result that is not a GameInfoEntity
            // throws ClassCastException here.
            this.items.add((GameInfoEntity) items.get(i).freeze());
        }
    }

    /**
     * Hashes name, subtitle, iconUri, boxed rank and the items list, in that order, with
     * Arrays.hashCode. These are the same five values contentEquals compares, so summaries it
     * calls equal also hash alike.
     */
    public static int computeHashCode(GameSummary self) {
        return Arrays.hashCode(new Object[]{self.getName(), self.getSubtitle(), self.getIconUri(), Integer.valueOf(self.getRank()), self.getItems()});
    }

    /**
     * The instanceof test runs first, so null and non-GameSummary arguments return false before
     * the identity shortcut. Items are compared with List equality, so two summaries with the same
     * items in a different order are not equal.
     */
    public static boolean contentEquals(GameSummary self, Object other) {
        if (!(other instanceof GameSummary)) {
            return false;
        }
        if (self == other) {
            return true;
        }
        GameSummary gameSummary = (GameSummary) other;
        // Rank is boxed for Objects.equal, so two ranks of 7 compare as equal Integer values.
        return Objects.equal(gameSummary.getName(), self.getName()) && Objects.equal(gameSummary.getSubtitle(), self.getSubtitle()) && Objects.equal(gameSummary.getIconUri(), self.getIconUri()) && Objects.equal(gameSummary.getRank(), self.getRank()) && Objects.equal(gameSummary.getItems(), self.getItems());
    }

    /**
     * Adds six labelled entries to Objects.toStringHelper: name, subtitle, icon URI, icon image
     * URL, rank and items. The game is not included. Each label is built from a char array by XOR
     * and interned before use.
     */
    public static String computeToString(GameSummary self) {
        Objects.ToStringHelper helper = Objects.toStringHelper(self);
        // Label for the name entry.
        char[] chars = new char[13];
        chars[1] = (char) (0xffffc609 ^ 0xffffc66c);
        chars[4] = (char) (chars[1] ^ 0);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[0] = (char) (chars[9] ^ 0x3e);
        chars[5] = (char) (chars[0] ^ 0x3e);
        chars[8] = (char) (chars[0] ^ 0x2d);
        chars[3] = (char) (chars[1] ^ 1);
        chars[11] = (char) (chars[5] ^ 0x3b);
        chars[6] = (char) (chars[0] ^ 0x2e);
        chars[12] = (char) (chars[1] ^ 1);
        chars[10] = (char) (chars[3] ^ 0);
        chars[7] = (char) (chars[9] ^ 0x1d);
        chars[2] = (char) (chars[5] ^ 0x13);
        helper.add(new String(chars).intern(), self.getName());
        // Label for the subtitle; a new array is allocated for each label because the label
        // lengths differ.
        chars = new char[11];
        chars[2] = (char) (0x3487 ^ 0x34f4);
        chars[5] = (char) (chars[2] ^ 0x12);
        chars[9] = (char) (chars[2] ^ 0x1e);
        chars[6] = (char) (chars[5] ^ 0x18);
        chars[8] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[8] ^ 0x2f);
        chars[4] = (char) (chars[6] ^ 0x15);
        chars[0] = (char) (chars[2] ^ 0x37);
        chars[10] = (char) (chars[0] ^ 0x21);
        chars[3] = (char) (chars[9] ^ 0x1d);
        chars[1] = (char) (chars[10] ^ 0xc);
        helper.add(new String(chars).intern(), self.getSubtitle());
        // Label for the icon URI entry.
        chars = new char[12];
        chars[9] = (char) (0x67fe ^ 0x67ab);
        chars[4] = (char) (chars[9] ^ 0x1c);
        chars[6] = (char) (chars[4] ^ 0x28);
        chars[7] = (char) (chars[9] ^ 0x32);
        chars[8] = (char) (chars[9] ^ 0x30);
        chars[11] = (char) (chars[4] ^ 0x20);
        chars[5] = (char) (chars[7] ^ 0xa);
        chars[3] = (char) (chars[9] ^ 0x3b);
        chars[1] = (char) (chars[3] ^ 0xd);
        chars[10] = (char) (chars[7] ^ 0x15);
        chars[0] = (char) (chars[7] ^ 0x2e);
        chars[2] = (char) (chars[11] ^ 6);
        helper.add(new String(chars).intern(), self.getIconUri());
        // Label for the icon image URL entry.
        chars = new char[12];
        chars[7] = (char) (0x42e3 ^ 0x4284);
        chars[4] = (char) (chars[7] ^ 0x2e);
        chars[3] = (char) (chars[4] ^ 0x27);
        chars[2] = (char) (chars[4] ^ 0x26);
        chars[0] = (char) (chars[7] ^ 0x2e);
        chars[8] = (char) (chars[2] ^ 0xa);
        chars[11] = (char) (chars[0] ^ 0x25);
        chars[6] = (char) (chars[0] ^ 0x28);
        chars[5] = (char) (chars[3] ^ 3);
        chars[1] = (char) (chars[2] ^ 0xc);
        chars[9] = (char) (chars[6] ^ 0x34);
        chars[10] = (char) (chars[0] ^ 0x3b);
        helper.add(new String(chars).intern(), self.getIconImageUrl());
        // Rank is boxed before its label is built, so helper.add receives an Object.
        Integer rank = self.getRank();
        chars = new char[10];
        chars[5] = (char) (0x930 ^ 0x97f);
        chars[4] = (char) (chars[5] ^ 0x2a);
        chars[8] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[8] ^ 0xa);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[0] = (char) (chars[4] ^ 0x36);
        chars[6] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[8] ^ 0x17);
        chars[1] = (char) (chars[3] ^ 0x11);
        chars[7] = (char) (chars[5] ^ 0x2b);
        helper.add(new String(chars).intern(), rank);
        // Label for the items entry, which the helper renders through the list's own toString.
        chars = new char[8];
        chars[7] = (char) (0x3ef9 ^ 0x3e8a);
        chars[1] = (char) (chars[7] ^ 0x12);
        chars[3] = (char) (chars[1] ^ 8);
        chars[4] = (char) (chars[1] ^ 0);
        chars[6] = (char) (chars[7] ^ 7);
        chars[0] = (char) (chars[4] ^ 0x37);
        chars[5] = (char) (chars[0] ^ 0x38);
        chars[2] = (char) (chars[6] ^ 6);
        helper.add(new String(chars).intern(), self.getItems());
        return helper.toString();
    }

    @Override // app.games2.GameSummary
    public final String getIconImageUrl() {
        return this.iconImageUrl;
    }

    @Override // app.games2.GameSummary
    public final int getRank() {
        return this.rank;
    }

    @Override // app.games2.GameSummary
    public final Uri getIconUri() {
        return this.iconUri;
    }

    @Override // app.games2.GameSummary
    public final Game getGame() {
        return this.game;
    }

    @Override // app.games2.GameSummary
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // app.games2.GameSummary
    public final String getName() {
        return this.name;
    }

    @Override // app.games2.GameSummary
    public final ArrayList<PlayerSummary> getItems() {
        // Returns a new list on every call, so a caller that adds or removes items does not change
        // this.items.
        return new ArrayList<>(this.items);
    }

    @Override
    public final boolean equals(Object obj) {
        return contentEquals(this, obj);
    }

    @Override // databuffer.Freezable
    public final Object freeze() {
        // The copy is already detached from any buffer, so freezing it again returns the same
        // instance.
        return this;
    }

    @Override
    public final int hashCode() {
        return computeHashCode(this);
    }

    @Override
    public final String toString() {
        return computeToString(this);
    }
}
