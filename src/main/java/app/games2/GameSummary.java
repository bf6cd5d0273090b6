/*
 * Read-only view of one game summary: its game, name, subtitle, icon, rank and a list of
 * PlayerSummary items, freezable into a detached copy.
 */
package app.games2;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.games.Game;

import java.util.ArrayList;

import databuffer.Freezable;

public interface GameSummary extends Freezable {
    Game getGame();

    ArrayList<PlayerSummary> getItems();

    String getName();

    Uri getIconUri();

    @Deprecated
    @KeepName
    String getIconImageUrl();

    int getRank();

    String getSubtitle();
}
