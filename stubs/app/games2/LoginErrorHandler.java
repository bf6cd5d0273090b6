// Stand-in for Play Games services (play-services-games, not served): a leaderboard score copied
// out of its data holder (the frozen form of app/games2/ScoreSummaryRef), with the equality, hash and text
// form every score shares. The labels of the text form are this stand-in's own.
package app.games2;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;

import java.util.Arrays;

public final class LoginErrorHandler implements ScoreSummary {
    private final long rank;
    private final long rawScore;
    private final long timestamp;
    private final String tag;
    private final String holderName;
    private final String holderNickname;
    private final String holderId;
    private final Uri holderIconUri;
    private final String holderIconUrl;
    private final Uri holderHiResUri;
    private final String holderHiResUrl;
    private final PlayerEntity holder;

    public LoginErrorHandler(ScoreSummary score) {
        this.rank = score.getScoreRank();
        this.rawScore = score.getRawScore();
        this.timestamp = score.getScoreTimestamp();
        this.tag = score.getScoreTag();
        this.holderName = score.getScoreHolderName();
        this.holderNickname = score.getScoreHolderNickname();
        this.holderId = score.getScoreHolderId();
        this.holderIconUri = score.getScoreHolderIconUri();
        this.holderIconUrl = score.getScoreHolderIconImageUrl();
        this.holderHiResUri = score.getScoreHolderHiResImageUri();
        this.holderHiResUrl = score.getScoreHolderHiResImageUrl();
        Player player = score.getScoreHolder();
        this.holder = player == null ? null : new PlayerEntity(player);
    }

    public static int hashOf(ScoreSummary score) {
        return Arrays.hashCode(new Object[]{score.getScoreRank(), score.getRawScore(), score.getScoreTimestamp(),
                score.getScoreTag(), score.getScoreHolderName(), score.getScoreHolderId()});
    }

    public static boolean isEqual(ScoreSummary score, Object other) {
        if (!(other instanceof ScoreSummary)) {
            return false;
        }
        if (score == other) {
            return true;
        }
        ScoreSummary that = (ScoreSummary) other;
        return that.getScoreRank() == score.getScoreRank() && that.getRawScore() == score.getRawScore()
                && that.getScoreTimestamp() == score.getScoreTimestamp() && Objects.equal(that.getScoreTag(), score.getScoreTag())
                && Objects.equal(that.getScoreHolderName(), score.getScoreHolderName())
                && Objects.equal(that.getScoreHolderId(), score.getScoreHolderId());
    }

    public static String describe(ScoreSummary score) {
        return Objects.toStringHelper(score).add("rank", score.getScoreRank()).add("rawScore", score.getRawScore())
                .add("timestamp", score.getScoreTimestamp()).add("tag", score.getScoreTag())
                .add("holderName", score.getScoreHolderName()).add("holderId", score.getScoreHolderId())
                .add("holderIconUri", score.getScoreHolderIconUri()).add("holderHiResImageUri", score.getScoreHolderHiResImageUri())
                .toString();
    }

    @Override
    public Object freeze() {
        return this;
    }

    @Override
    public Player getScoreHolder() {
        return holder;
    }

    @Override
    public String getScoreHolderName() {
        return holderName;
    }

    @Override
    public String getScoreHolderIconImageUrl() {
        return holderIconUrl;
    }

    @Override
    public Uri getScoreHolderIconUri() {
        return holderIconUri;
    }

    @Override
    public String getScoreHolderHiResImageUrl() {
        return holderHiResUrl;
    }

    @Override
    public Uri getScoreHolderHiResImageUri() {
        return holderHiResUri;
    }

    @Override
    public String getScoreTag() {
        return tag;
    }

    @Override
    public String getScoreHolderId() {
        return holderId;
    }

    @Override
    public String getScoreHolderNickname() {
        return holderNickname;
    }

    @Override
    public long getScoreTimestamp() {
        return timestamp;
    }

    @Override
    public long getScoreRank() {
        return rank;
    }

    @Override
    public long getRawScore() {
        return rawScore;
    }

    @Override
    public boolean equals(Object other) {
        return isEqual(this, other);
    }

    @Override
    public int hashCode() {
        return hashOf(this);
    }

    @Override
    public String toString() {
        return describe(this);
    }
}
