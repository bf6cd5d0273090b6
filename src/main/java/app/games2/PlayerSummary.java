package app.games2;

import databuffer.f_2;

/**
 * Declares getters only. No setter appears here, so values come from whatever backs the
 * implementation.
 */
public abstract interface PlayerSummary extends f_2<PlayerSummary> {
	public abstract String getGamerTag();

	public abstract long getTotalXp();

	public abstract int getRankLevel();

	public abstract boolean isVerified();

	public abstract String getBio();

	public abstract String getCountryCode();

	public abstract String getLocale();

	public abstract String getRegion();

	public abstract String getStatusMessage();

	public abstract long getCreatedTimestamp();

	public abstract long getJoinedTimestamp();

	public abstract int getFriendCount();

}
