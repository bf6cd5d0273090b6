/*
 * Holds an immutable snapshot of a PlayerSummary and supplies the shared equality, hashing and
 * text-form logic for that interface. The constructor reads twelve getters once into final fields,
 * and each accessor returns the field filled from the getter of the same name. The static helpers
 * computeHash, contentEquals and describe take any PlayerSummary, and the instance methods equals,
 * hashCode and toString pass this to them. Equality and hashing use the same eleven values and
 * both leave out getBio, so objects that are equal also hash alike.
 */
package app.games2;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.games.zzem;

import java.util.Arrays;

/**
 * Final PlayerSummary implementation whose state is fixed at construction; freeze can therefore
 * return the instance itself rather than a copy.
 */
@UsedByReflection("GamesGmsClientImpl.java")
public final class GameInfoEntity implements PlayerSummary {
    /**
     * Field names do not match the getters that fill them: type comes from getRankLevel, status
     * from getFriendCount, lastPlayedTime from getTotalXp, title from getGamerTag, createdTime
     * from getJoinedTimestamp, description from getStatusMessage, iconUrl from getBio, ratingCount
     * from getCreatedTimestamp, developerName from getLocale, themeColor from getRegion and
     * packageName from getCountryCode.
     */
    public final int type;
    public final int status;
    public final String title;
    public final long lastPlayedTime;
    public final String description;
    public final String iconUrl;
    public final String packageName;
    public final String themeColor;
    public final String developerName;
    public final boolean available;
    public final long ratingCount;
    public final long createdTime;

    /**
     * Calls each getter of the source exactly once, so later changes to the source do not reach
     * this object; a null source throws NullPointerException on the first call.
     */
    public GameInfoEntity(PlayerSummary game) {
	this.type = game.getRankLevel();
	this.status = game.getFriendCount();
	this.available = game.isVerified();
	this.lastPlayedTime = game.getTotalXp();
	this.title = game.getGamerTag();
	this.createdTime = game.getJoinedTimestamp();
	this.description = game.getStatusMessage();
	this.iconUrl = game.getBio();
	this.ratingCount = game.getCreatedTimestamp();
	this.developerName = game.getLocale();
	this.themeColor = game.getRegion();
	this.packageName = game.getCountryCode();
    }

    /**
     * Returns the same instance; every field is final, so there is nothing left to freeze.
     */
    @Override
    public final Object freeze() {
	return this;
    }

    /**
     * The other object may be any PlayerSummary implementation, not just another GameInfoEntity.
     */
    @Override
    public final boolean equals(Object o) {
	return contentEquals(this, o);
    }

    @Override
    public final String toString() {
	return describe(this);
    }

    /**
     * Matches equals because computeHash and contentEquals read the same eleven values.
     */
    @Override
    public final int hashCode() {
	return computeHash(this);
    }

    /**
     * Boxes the eleven values into one array in a fixed order and hashes it with Arrays.hashCode.
     * getBio is not part of the array, so two summaries that differ only in bio hash the same,
     * which agrees with contentEquals ignoring bio too.
     */
    public static int computeHash(PlayerSummary game) {
	return Arrays.hashCode(new Object[] { Integer.valueOf(game.getRankLevel()),
		Integer.valueOf(game.getFriendCount()), Boolean.valueOf(game.isVerified()),
		Long.valueOf(game.getTotalXp()), game.getGamerTag(), Long.valueOf(game.getJoinedTimestamp()),
		game.getStatusMessage(), Long.valueOf(game.getCreatedTimestamp()), game.getLocale(),
		game.getCountryCode(), game.getRegion() });
    }

    /**
     * A null or non-PlayerSummary argument fails the instanceof test and yields false before the
     * identity shortcut is reached. Otherwise the values are compared one by one, and the first
     * mismatch returns false.
     */
    public static boolean contentEquals(PlayerSummary first, Object o) {
	if (!(o instanceof PlayerSummary)) {
	    return false;
	}
	if (first == o) {
	    return true;
	}
	// The cast cannot fail here, because the instanceof test above has already passed.
	PlayerSummary second = (PlayerSummary) o;
	if (!Objects.equal(Integer.valueOf(second.getRankLevel()), Integer.valueOf(first.getRankLevel()))) {
	    return false;
	}
	if (!Objects.equal(Integer.valueOf(second.getFriendCount()), Integer.valueOf(first.getFriendCount()))) {
	    return false;
	}
	if (!Objects.equal(Boolean.valueOf(second.isVerified()), Boolean.valueOf(first.isVerified()))) {
	    return false;
	}
	if (!Objects.equal(Long.valueOf(second.getTotalXp()), Long.valueOf(first.getTotalXp()))) {
	    return false;
	}
	if (!Objects.equal(second.getGamerTag(), first.getGamerTag())) {
	    return false;
	}
	if (!Objects.equal(Long.valueOf(second.getJoinedTimestamp()),
		Long.valueOf(first.getJoinedTimestamp()))) {
	    return false;
	}
	if (!Objects.equal(second.getStatusMessage(), first.getStatusMessage())) {
	    return false;
	}
	if (!Objects.equal(Long.valueOf(second.getCreatedTimestamp()),
		Long.valueOf(first.getCreatedTimestamp()))) {
	    return false;
	}
	if (!Objects.equal(second.getLocale(), first.getLocale())) {
	    return false;
	}
	if (!Objects.equal(second.getCountryCode(), first.getCountryCode())) {
	    return false;
	}
	// Region is the last value checked, so its result is the overall answer once every earlier
	// value has matched.
	return Objects.equal(second.getRegion(), first.getRegion());
    }

    /**
     * Builds a labelled text form through Objects.ToStringHelper, one entry per field, in a fixed order. Throws
     * IllegalArgumentException when getFriendCount is outside -1..2. getBio never appears in the
     * output.
     */
    public static String describe(PlayerSummary game) {
	// The helper lists entries in the order they are added, so the sequence of add calls below
	// fixes the printed order.
	Objects.ToStringHelper helper = Objects.toStringHelper(game);
	// The rank level is turned into text by zzem.zzr before it is added, so the output holds that
	// text rather than the raw int.
	String rankText = zzem.zzr(game.getRankLevel());
	// Each label is assembled in a char array whose slots are XOR-derived from a slot assigned on
	// an earlier line. The statements in every such block must therefore keep their order, or a
	// slot would be read while still zero.
	char[] rankLabel = new char[8];
	rankLabel[0] = (char) (0x520d ^ 0x5259);
	rankLabel[4] = (char) (rankLabel[0] ^ 7);
	rankLabel[2] = (char) (rankLabel[0] ^ 0x39);
	rankLabel[3] = (char) (rankLabel[2] ^ 8);
	rankLabel[5] = (char) (rankLabel[4] ^ 0x23);
	rankLabel[7] = (char) (rankLabel[4] ^ 0x3d);
	rankLabel[6] = (char) (rankLabel[3] ^ 4);
	rankLabel[1] = (char) (rankLabel[4] ^ 0x3a);
	helper.add(new String(rankLabel).intern(), rankText);
	// The friend count selects one of four fixed strings. Any other value falls to the default
	// branch, which throws.
	int friendCount = game.getFriendCount();
	String friendText;
	switch (friendCount) {
	case -1: {
	    char[] friendChars = new char[7];
	    friendChars[4] = (char) (0xffffec3d ^ 0xffffec72);
	    friendChars[2] = (char) (friendChars[4] ^ 4);
	    friendChars[5] = (char) (friendChars[4] ^ 0x18);
	    friendChars[6] = (char) (friendChars[5] ^ 0x19);
	    friendChars[1] = (char) (friendChars[5] ^ 0x19);
	    friendChars[3] = (char) (friendChars[1] ^ 0);
	    friendChars[0] = (char) (friendChars[1] ^ 0x1b);
	    friendText = new String(friendChars).intern();
	    break;
	}
	case 0: {
	    char[] friendChars = new char[6];
	    friendChars[5] = (char) (0xffffecd3 ^ 0xffffec90);
	    friendChars[1] = (char) (friendChars[5] ^ 0x16);
	    friendChars[3] = (char) (friendChars[1] ^ 0x19);
	    friendChars[4] = (char) (friendChars[1] ^ 0x1c);
	    friendChars[0] = (char) (friendChars[4] ^ 0x19);
	    friendChars[2] = (char) (friendChars[3] ^ 0xe);
	    friendText = new String(friendChars).intern();
	    break;
	}
	case 1: {
	    char[] friendChars = new char[6];
	    friendChars[2] = (char) (0xfffff115 ^ 0xfffff156);
	    friendChars[4] = (char) (friendChars[2] ^ 2);
	    friendChars[3] = (char) (friendChars[2] ^ 0xa);
	    friendChars[0] = (char) (friendChars[3] ^ 0x1a);
	    friendChars[1] = (char) (friendChars[3] ^ 6);
	    friendChars[5] = (char) (friendChars[3] ^ 5);
	    friendText = new String(friendChars).intern();
	    break;
	}
	case 2: {
	    char[] friendChars = new char[9];
	    friendChars[6] = (char) (0x7fb ^ 0x7a4);
	    friendChars[3] = (char) (friendChars[6] ^ 0x16);
	    friendChars[1] = (char) (friendChars[6] ^ 0x10);
	    friendChars[0] = (char) (friendChars[1] ^ 0x1c);
	    friendChars[7] = (char) (friendChars[1] ^ 0x7e);
	    friendChars[5] = (char) (friendChars[6] ^ 0x13);
	    friendChars[4] = (char) (friendChars[0] ^ 0x12);
	    friendChars[8] = (char) (friendChars[5] ^ 0x1c);
	    friendChars[2] = (char) (friendChars[8] ^ 0x13);
	    friendText = new String(friendChars).intern();
	    break;
	}
	default: {
	    // Capacity 43 covers the 32-char prefix plus the longest int text, for example -2147483648
	    // at 11 chars.
	    StringBuilder sb = new StringBuilder(43);
	    char[] errorPrefix = new char[32];
	    errorPrefix[12] = (char) (0xffffbd44 ^ 0xffffbd21);
	    errorPrefix[26] = (char) (errorPrefix[12] ^ 0x11);
	    errorPrefix[13] = (char) (errorPrefix[12] ^ 0x17);
	    errorPrefix[1] = (char) (errorPrefix[13] ^ 0x1c);
	    errorPrefix[28] = (char) (errorPrefix[12] ^ 0xa);
	    errorPrefix[18] = (char) (errorPrefix[13] ^ 0x16);
	    errorPrefix[7] = (char) (errorPrefix[13] ^ 0x52);
	    errorPrefix[31] = (char) (errorPrefix[18] ^ 0x44);
	    errorPrefix[4] = (char) (errorPrefix[31] ^ 0x4f);
	    errorPrefix[16] = (char) (errorPrefix[28] ^ 0xe);
	    errorPrefix[19] = (char) (errorPrefix[16] ^ 0x41);
	    errorPrefix[29] = (char) (errorPrefix[26] ^ 0x1a);
	    errorPrefix[10] = (char) (errorPrefix[4] ^ 0xe);
	    errorPrefix[22] = (char) (errorPrefix[1] ^ 2);
	    errorPrefix[3] = (char) (errorPrefix[10] ^ 0xf);
	    errorPrefix[2] = (char) (errorPrefix[3] ^ 5);
	    errorPrefix[11] = (char) (errorPrefix[2] ^ 0xf);
	    errorPrefix[14] = (char) (errorPrefix[7] ^ 0x42);
	    errorPrefix[15] = (char) (errorPrefix[3] ^ 1);
	    errorPrefix[30] = (char) (errorPrefix[15] ^ 0x55);
	    errorPrefix[21] = (char) (errorPrefix[3] ^ 1);
	    errorPrefix[6] = (char) (errorPrefix[1] ^ 0);
	    errorPrefix[9] = (char) (errorPrefix[2] ^ 0xe);
	    errorPrefix[8] = (char) (errorPrefix[30] ^ 0x56);
	    errorPrefix[25] = (char) (errorPrefix[8] ^ 0xf);
	    errorPrefix[27] = (char) (errorPrefix[8] ^ 5);
	    errorPrefix[23] = (char) (errorPrefix[4] ^ 3);
	    errorPrefix[17] = (char) (errorPrefix[14] ^ 0x10);
	    errorPrefix[20] = (char) (errorPrefix[28] ^ 0xc);
	    errorPrefix[0] = (char) (errorPrefix[31] ^ 0x75);
	    errorPrefix[24] = (char) (errorPrefix[15] ^ 0xa);
	    errorPrefix[5] = (char) (errorPrefix[25] ^ 0x14);
	    // The message is the prefix followed by the decimal count; a count of 5 yields the prefix
	    // then "5". The exception leaves describe and toString unhandled.
	    String message = sb.append(new String(errorPrefix).intern()).append(friendCount).toString();
	    throw new IllegalArgumentException(message);
	}
	}
	char[] friendLabel = new char[10];
	friendLabel[5] = (char) (0xffffa0a1 ^ 0xffffa0c2);
	friendLabel[4] = (char) (friendLabel[5] ^ 6);
	friendLabel[8] = (char) (friendLabel[5] ^ 0xc);
	friendLabel[3] = (char) (friendLabel[4] ^ 9);
	friendLabel[1] = (char) (friendLabel[3] ^ 3);
	friendLabel[6] = (char) (friendLabel[5] ^ 0x17);
	friendLabel[2] = (char) (friendLabel[4] ^ 9);
	friendLabel[9] = (char) (friendLabel[4] ^ 0xb);
	friendLabel[0] = (char) (friendLabel[3] ^ 0x2f);
	friendLabel[7] = (char) (friendLabel[6] ^ 0x1d);
	helper.add(new String(friendLabel).intern(), friendText);
	// The next four fields are only shown when isVerified() holds; otherwise a placeholder is used.
	boolean verified = game.isVerified();
	char[] placeholderChars = new char[4];
	placeholderChars[2] = (char) (0x381b ^ 0x3875);
	placeholderChars[1] = (char) (placeholderChars[2] ^ 1);
	placeholderChars[0] = (char) (placeholderChars[2] ^ 0);
	placeholderChars[3] = (char) (placeholderChars[0] ^ 0xb);
	String placeholder = new String(placeholderChars).intern();
	// Declared as Object because it holds either a boxed Long or the placeholder String.
	Object totalXpValue = verified ? Long.valueOf(game.getTotalXp()) : placeholder;
	char[] totalXpLabel = new char[14];
	totalXpLabel[7] = (char) (0x34e0 ^ 0x3485);
	totalXpLabel[9] = (char) (totalXpLabel[7] ^ 0x36);
	totalXpLabel[8] = (char) (totalXpLabel[7] ^ 0x17);
	totalXpLabel[4] = (char) (totalXpLabel[8] ^ 0x1e);
	totalXpLabel[3] = (char) (totalXpLabel[7] ^ 0x35);
	totalXpLabel[1] = (char) (totalXpLabel[3] ^ 0x31);
	totalXpLabel[12] = (char) (totalXpLabel[9] ^ 0x21);
	totalXpLabel[0] = (char) (totalXpLabel[1] ^ 0x33);
	totalXpLabel[11] = (char) (totalXpLabel[9] ^ 0x3c);
	totalXpLabel[2] = (char) (totalXpLabel[3] ^ 0x27);
	totalXpLabel[10] = (char) (totalXpLabel[11] ^ 0xc);
	totalXpLabel[5] = (char) (totalXpLabel[1] ^ 0);
	totalXpLabel[13] = (char) (totalXpLabel[4] ^ 9);
	totalXpLabel[6] = (char) (totalXpLabel[3] ^ 0x29);
	helper.add(new String(totalXpLabel).intern(), totalXpValue);
	// Gamer tag follows the same rule: the real value when verified, the placeholder otherwise.
	String gamerTagValue = game.isVerified() ? game.getGamerTag() : placeholder;
	char[] gamerTagLabel = new char[18];
	gamerTagLabel[9] = (char) (0xffff8f13 ^ 0xffff8f72);
	gamerTagLabel[15] = (char) (gamerTagLabel[9] ^ 0xe);
	gamerTagLabel[2] = (char) (gamerTagLabel[15] ^ 0x1c);
	gamerTagLabel[0] = (char) (gamerTagLabel[2] ^ 0x37);
	gamerTagLabel[12] = (char) (gamerTagLabel[15] ^ 0x1d);
	gamerTagLabel[7] = (char) (gamerTagLabel[15] ^ 0x3f);
	gamerTagLabel[11] = (char) (gamerTagLabel[15] ^ 0xa);
	gamerTagLabel[17] = (char) (gamerTagLabel[15] ^ 0xa);
	gamerTagLabel[4] = (char) (gamerTagLabel[0] ^ 0x28);
	gamerTagLabel[16] = (char) (gamerTagLabel[11] ^ 0x17);
	gamerTagLabel[8] = (char) (gamerTagLabel[15] ^ 3);
	gamerTagLabel[6] = (char) (gamerTagLabel[0] ^ 0x3d);
	gamerTagLabel[14] = (char) (gamerTagLabel[12] ^ 0x11);
	gamerTagLabel[3] = (char) (gamerTagLabel[16] ^ 2);
	gamerTagLabel[13] = (char) (gamerTagLabel[8] ^ 0x3f);
	gamerTagLabel[5] = (char) (gamerTagLabel[2] ^ 0x12);
	gamerTagLabel[10] = (char) (gamerTagLabel[0] ^ 0x3d);
	gamerTagLabel[1] = (char) (gamerTagLabel[6] ^ 0x10);
	helper.add(new String(gamerTagLabel).intern(), gamerTagValue);
	// Joined timestamp is boxed only on the verified path; the unverified path stores the String
	// placeholder instead.
	Object joinedValue = game.isVerified() ? Long.valueOf(game.getJoinedTimestamp()) : placeholder;
	char[] joinedLabel = new char[10];
	joinedLabel[2] = (char) (0x2442 ^ 0x2423);
	joinedLabel[5] = (char) (joinedLabel[2] ^ 0x13);
	joinedLabel[0] = (char) (joinedLabel[2] ^ 0x31);
	joinedLabel[3] = (char) (joinedLabel[2] ^ 0x18);
	joinedLabel[1] = (char) (joinedLabel[0] ^ 0x3c);
	joinedLabel[6] = (char) (joinedLabel[3] ^ 0x2b);
	joinedLabel[9] = (char) (joinedLabel[6] ^ 0x39);
	joinedLabel[7] = (char) (joinedLabel[0] ^ 0x31);
	joinedLabel[8] = (char) (joinedLabel[2] ^ 0xf);
	joinedLabel[4] = (char) (joinedLabel[2] ^ 4);
	helper.add(new String(joinedLabel).intern(), joinedValue);
	// Status message is the last of the four gated fields.
	String statusValue = game.isVerified() ? game.getStatusMessage() : placeholder;
	char[] statusLabel = new char[17];
	statusLabel[1] = (char) (0x1771 ^ 0x1718);
	statusLabel[7] = (char) (statusLabel[1] ^ 0x39);
	statusLabel[2] = (char) (statusLabel[1] ^ 0x1a);
	statusLabel[5] = (char) (statusLabel[2] ^ 0x12);
	statusLabel[0] = (char) (statusLabel[2] ^ 0x37);
	statusLabel[6] = (char) (statusLabel[5] ^ 0x18);
	statusLabel[12] = (char) (statusLabel[1] ^ 0x1b);
	statusLabel[4] = (char) (statusLabel[12] ^ 0x1e);
	statusLabel[10] = (char) (statusLabel[7] ^ 0x29);
	statusLabel[3] = (char) (statusLabel[0] ^ 0x34);
	statusLabel[8] = (char) (statusLabel[5] ^ 0xd);
	statusLabel[16] = (char) (statusLabel[10] ^ 0x12);
	statusLabel[9] = (char) (statusLabel[5] ^ 0);
	statusLabel[15] = (char) (statusLabel[12] ^ 0x1c);
	statusLabel[14] = (char) (statusLabel[1] ^ 8);
	statusLabel[11] = (char) (statusLabel[10] ^ 0x1c);
	statusLabel[13] = (char) (statusLabel[5] ^ 0x33);
	helper.add(new String(statusLabel).intern(), statusValue);
	// Created timestamp is not gated on isVerified and is always printed, autoboxed to Long.
	Long createdValue = game.getCreatedTimestamp();
	char[] createdLabel = new char[9];
	createdLabel[8] = (char) (0xffffe9e3 ^ 0xffffe990);
	createdLabel[7] = (char) (createdLabel[8] ^ 0x16);
	createdLabel[6] = (char) (createdLabel[7] ^ 0x17);
	createdLabel[3] = (char) (createdLabel[8] ^ 0x20);
	createdLabel[1] = (char) (createdLabel[8] ^ 6);
	createdLabel[2] = (char) (createdLabel[6] ^ 0x1f);
	createdLabel[0] = (char) (createdLabel[8] ^ 0x3d);
	createdLabel[4] = (char) (createdLabel[0] ^ 0x2d);
	createdLabel[5] = (char) (createdLabel[7] ^ 0xa);
	helper.add(new String(createdLabel).intern(), createdValue);
	char[] localeLabel = new char[16];
	localeLabel[3] = (char) (0x72ef ^ 0x72bf);
	localeLabel[12] = (char) (localeLabel[3] ^ 0x3f);
	localeLabel[10] = (char) (localeLabel[12] ^ 0x1b);
	localeLabel[14] = (char) (localeLabel[3] ^ 0x35);
	localeLabel[15] = (char) (localeLabel[3] ^ 0x3e);
	localeLabel[1] = (char) (localeLabel[14] ^ 0xa);
	localeLabel[9] = (char) (localeLabel[15] ^ 0x16);
	localeLabel[13] = (char) (localeLabel[9] ^ 0x13);
	localeLabel[7] = (char) (localeLabel[12] ^ 0x21);
	localeLabel[11] = (char) (localeLabel[7] ^ 0x1a);
	localeLabel[5] = (char) (localeLabel[14] ^ 2);
	localeLabel[2] = (char) (localeLabel[3] ^ 0x20);
	localeLabel[6] = (char) (localeLabel[3] ^ 0x35);
	localeLabel[4] = (char) (localeLabel[5] ^ 6);
	localeLabel[8] = (char) (localeLabel[3] ^ 0x35);
	localeLabel[0] = (char) (localeLabel[7] ^ 0x1a);
	String localeKey = new String(localeLabel).intern();
	// Locale, country code and region are added exactly as returned, whatever isVerified says.
	helper.add(localeKey, game.getLocale());
	char[] countryCodeLabel = new char[19];
	countryCodeLabel[1] = (char) (0xffffbbad ^ 0xffffbbc4);
	countryCodeLabel[18] = (char) (countryCodeLabel[1] ^ 7);
	countryCodeLabel[12] = (char) (countryCodeLabel[1] ^ 0x11);
	countryCodeLabel[6] = (char) (countryCodeLabel[1] ^ 0x39);
	countryCodeLabel[17] = (char) (countryCodeLabel[18] ^ 0xb);
	countryCodeLabel[11] = (char) (countryCodeLabel[6] ^ 0x35);
	countryCodeLabel[8] = (char) (countryCodeLabel[18] ^ 9);
	countryCodeLabel[15] = (char) (countryCodeLabel[18] ^ 1);
	countryCodeLabel[9] = (char) (countryCodeLabel[11] ^ 0);
	countryCodeLabel[16] = (char) (countryCodeLabel[9] ^ 0xe);
	countryCodeLabel[7] = (char) (countryCodeLabel[6] ^ 0x31);
	countryCodeLabel[0] = (char) (countryCodeLabel[9] ^ 0x32);
	countryCodeLabel[3] = (char) (countryCodeLabel[18] ^ 0xa);
	countryCodeLabel[2] = (char) (countryCodeLabel[8] ^ 9);
	countryCodeLabel[4] = (char) (countryCodeLabel[2] ^ 1);
	countryCodeLabel[5] = (char) (countryCodeLabel[7] ^ 0x16);
	countryCodeLabel[13] = (char) (countryCodeLabel[5] ^ 3);
	countryCodeLabel[14] = (char) (countryCodeLabel[13] ^ 0x20);
	countryCodeLabel[10] = (char) (countryCodeLabel[16] ^ 0x25);
	String countryCodeKey = new String(countryCodeLabel).intern();
	helper.add(countryCodeKey, game.getCountryCode());
	char[] regionLabel = new char[19];
	regionLabel[5] = (char) (0xffffdd9d ^ 0xffffddea);
	regionLabel[18] = (char) (regionLabel[5] ^ 0x19);
	regionLabel[9] = (char) (regionLabel[5] ^ 0x12);
	regionLabel[16] = (char) (regionLabel[9] ^ 0xe);
	regionLabel[3] = (char) (regionLabel[18] ^ 0xa);
	regionLabel[1] = (char) (regionLabel[16] ^ 2);
	regionLabel[7] = (char) (regionLabel[16] ^ 0xa);
	regionLabel[0] = (char) (regionLabel[18] ^ 0x39);
	regionLabel[10] = (char) (regionLabel[5] ^ 0x27);
	regionLabel[8] = (char) (regionLabel[0] ^ 0x30);
	regionLabel[15] = (char) (regionLabel[5] ^ 0x18);
	regionLabel[14] = (char) (regionLabel[10] ^ 4);
	regionLabel[13] = (char) (regionLabel[5] ^ 1);
	regionLabel[11] = (char) (regionLabel[1] ^ 0x1b);
	regionLabel[12] = (char) (regionLabel[8] ^ 2);
	regionLabel[4] = (char) (regionLabel[1] ^ 6);
	regionLabel[17] = (char) (regionLabel[7] ^ 4);
	regionLabel[2] = (char) (regionLabel[10] ^ 0x3e);
	regionLabel[6] = (char) (regionLabel[0] ^ 7);
	String regionKey = new String(regionLabel).intern();
	helper.add(regionKey, game.getRegion());
	// The result contains ten labelled entries; the verified flag and bio never appear directly.
	return helper.toString();
    }

    /**
     * Each accessor returns the field the constructor filled from the getter of the same name. So
     * new GameInfoEntity(x) compares equal to x through contentEquals whenever x's getters return
     * the same values on each call.
     */
    @Override
    public final int getRankLevel() {
	return this.type;
    }

    @Override
    public final String getCountryCode() {
	return this.packageName;
    }

    @Override
    public final String getGamerTag() {
	return this.title;
    }

    @Override
    public final long getTotalXp() {
	return this.lastPlayedTime;
    }

    @Override
    public final String getStatusMessage() {
	return this.description;
    }

    @Override
    public final boolean isVerified() {
	return this.available;
    }

    @Override
    public final long getCreatedTimestamp() {
	return this.ratingCount;
    }

    @Override
    public final int getFriendCount() {
	return this.status;
    }

    @Override
    public final String getLocale() {
	return this.developerName;
    }

    @Override
    public final String getBio() {
	return this.iconUrl;
    }

    @Override
    public final String getRegion() {
	return this.themeColor;
    }

    @Override
    public final long getJoinedTimestamp() {
	return this.createdTime;
    }
}
