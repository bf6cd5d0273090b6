/*
 * Declares read accessors for a player's profile data, covering identity, experience and rank,
 * verification, text fields, location and locale, two timestamps and a friend count. It extends
 * Freezable, so every implementation also has to supply the freezing behaviour that Freezable
 * requires.
 */
package app.games2;

import databuffer.Freezable;

public abstract interface PlayerSummary extends Freezable {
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
