/*
 * Read-only view of one score entry: the holder as a Player plus the holder's name, id, nickname
 * and image URIs and URLs, and the score's tag, timestamp, rank and raw value.
 */
package app.games2;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.games.Player;

import databuffer.Freezable;

public interface ScoreSummary extends Freezable {
    Player getScoreHolder();

    String getScoreHolderName();

    @Deprecated
    @KeepName
    String getScoreHolderIconImageUrl();

    Uri getScoreHolderIconUri();

    @Deprecated
    @KeepName
    String getScoreHolderHiResImageUrl();

    Uri getScoreHolderHiResImageUri();

    String getScoreTag();

    String getScoreHolderId();

    String getScoreHolderNickname();

    long getScoreTimestamp();

    long getScoreRank();

    long getRawScore();
}
