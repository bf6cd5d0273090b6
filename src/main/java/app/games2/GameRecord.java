/*
 * Reads one row of a DataHolder as a player profile. Each getter assembles its column name at
 * runtime from a char array, interns it, and reads that column at this row through the
 * DataBufferRef accessors. The long getters return -1 when their column is null, and isVerified
 * reports only whether its column is non-null. Equality, hashing and toString are delegated to
 * GameInfoEntity, and freeze hands back a GameInfoEntity built from this view.
 */
package app.games2;

import com.google.android.gms.common.data.DataHolder;

import databuffer.DataBufferRef;

public final class GameRecord extends DataBufferRef implements PlayerSummary {
	public GameRecord(DataHolder holder, int rowIndex)
	{
		// The holder and rowIndex are handed to the superclass, whose accessors every getter here
		// uses to read this one row.
		super(holder, rowIndex);
	}

	@Override
	public final int getRankLevel()
	{
		// The column name is built by XOR. The first entry comes from two constants, and every
		// later entry comes from one that is already set, so the assignments must stay in this
		// order. Moving one above its source would XOR against a still-zero char and change the
		// name.
		char[] cs = new char[8];
		cs[1] = (char) (0xffffd4e5 ^ 0xffffd48c);
		cs[6] = (char) (cs[1] ^ 8);
		cs[3] = (char) (cs[6] ^ 4);
		cs[5] = (char) (cs[1] ^ 0x19);
		cs[7] = (char) (cs[5] ^ 0x1e);
		cs[4] = (char) (cs[1] ^ 0x1a);
		cs[0] = (char) (cs[7] ^ 0x1a);
		cs[2] = (char) (cs[4] ^ 0x1e);
		// intern() yields the canonical String for the assembled name, which is then used as the
		// column key for the integer read.
		return getInteger(new String(cs).intern());
	}

	@Override
	public final String getGamerTag()
	{
		// Built the same way as in getRankLevel, here a 22-char name whose column is read as a
		// string.
		char[] cs = new char[22];
		cs[6] = (char) (0xffffec13 ^ 0xffffec4c);
		cs[10] = (char) (cs[6] ^ 0x3a);
		cs[4] = (char) (cs[10] ^ 0xa);
		cs[18] = (char) (cs[6] ^ 0x31);
		cs[0] = (char) (cs[6] ^ 0x28);
		cs[15] = (char) (cs[4] ^ 0xa);
		cs[19] = (char) (cs[4] ^ 0xa);
		cs[1] = (char) (cs[10] ^ 0xc);
		cs[13] = (char) (cs[18] ^ 1);
		cs[7] = (char) (cs[0] ^ 7);
		cs[8] = (char) (cs[0] ^ 0x16);
		cs[12] = (char) (cs[0] ^ 3);
		cs[11] = (char) (cs[12] ^ 0x2b);
		cs[16] = (char) (cs[18] ^ 0);
		cs[3] = (char) (cs[16] ^ 0xa);
		cs[21] = (char) (cs[1] ^ 0x1d);
		cs[20] = (char) (cs[4] ^ 0x17);
		cs[2] = (char) (cs[12] ^ 0x1a);
		cs[17] = (char) (cs[8] ^ 0x3e);
		cs[14] = (char) (cs[8] ^ 0xa);
		cs[9] = (char) (cs[1] ^ 0xe);
		cs[5] = (char) (cs[6] ^ 0x28);
		return getString(new String(cs).intern());
	}

	@Override
	public final String getBio()
	{
		// Same scheme with 20 chars, also read with getString.
		char[] cs = new char[20];
		cs[17] = (char) (0xfffff4c8 ^ 0xfffff4a7);
		cs[6] = (char) (cs[17] ^ 0x30);
		cs[3] = (char) (cs[17] ^ 0x16);
		cs[2] = (char) (cs[3] ^ 0x18);
		cs[8] = (char) (cs[6] ^ 0x36);
		cs[10] = (char) (cs[6] ^ 0x2f);
		cs[13] = (char) (cs[3] ^ 0);
		cs[4] = (char) (cs[17] ^ 0xa);
		cs[5] = (char) (cs[6] ^ 0x2d);
		cs[19] = (char) (cs[5] ^ 0x17);
		cs[16] = (char) (cs[13] ^ 0x1a);
		cs[0] = (char) (cs[4] ^ 0x15);
		cs[18] = (char) (cs[2] ^ 0x13);
		cs[11] = (char) (cs[5] ^ 0x1e);
		cs[15] = (char) (cs[6] ^ 0x2c);
		cs[14] = (char) (cs[13] ^ 0x26);
		cs[7] = (char) (cs[16] ^ 7);
		cs[1] = (char) (cs[2] ^ 0xd);
		cs[9] = (char) (cs[19] ^ 0x16);
		cs[12] = (char) (cs[8] ^ 8);
		return getString(new String(cs).intern());
	}

	@Override
	public final long getTotalXp()
	{
		// Same scheme. The name is kept in a local because it is used twice, once for the null
		// check and once for the read.
		char[] cs = new char[16];
		cs[6] = (char) (0xffff9e76 ^ 0xffff9e29);
		cs[10] = (char) (cs[6] ^ 0);
		cs[14] = (char) (cs[6] ^ 0x2d);
		cs[15] = (char) (cs[10] ^ 0x3a);
		cs[11] = (char) (cs[6] ^ 0x2c);
		cs[8] = (char) (cs[15] ^ 4);
		cs[12] = (char) (cs[8] ^ 2);
		cs[1] = (char) (cs[14] ^ 0x1e);
		cs[9] = (char) (cs[15] ^ 0x12);
		cs[13] = (char) (cs[14] ^ 0x1d);
		cs[7] = (char) (cs[14] ^ 0);
		cs[5] = (char) (cs[14] ^ 0);
		cs[3] = (char) (cs[6] ^ 0x26);
		cs[0] = (char) (cs[15] ^ 0x15);
		cs[2] = (char) (cs[11] ^ 0x12);
		cs[4] = (char) (cs[13] ^ 0xa);
		String column = new String(cs).intern();
		// A missing value reads as -1
		if (hasNull(column)) {
			return -1L;
		}
		// Reached only when the column holds a value, so getLong never sees a null column here.
		return getLong(column);
	}

	@Override
	public final String getCountryCode()
	{
		char[] cs = new char[19];
		cs[7] = (char) (0xffff8356 ^ 0xffff8332);
		cs[16] = (char) (cs[7] ^ 5);
		cs[4] = (char) (cs[7] ^ 1);
		cs[3] = (char) (cs[16] ^ 0x18);
		cs[6] = (char) (cs[7] ^ 0x3b);
		cs[9] = (char) (cs[7] ^ 0x17);
		cs[15] = (char) (cs[16] ^ 0x13);
		cs[10] = (char) (cs[16] ^ 0x11);
		cs[12] = (char) (cs[6] ^ 0x3e);
		cs[14] = (char) (cs[10] ^ 0x2f);
		cs[17] = (char) (cs[14] ^ 0x31);
		cs[2] = (char) (cs[10] ^ 0x11);
		cs[0] = (char) (cs[9] ^ 3);
		cs[8] = (char) (cs[17] ^ 7);
		cs[13] = (char) (cs[7] ^ 0x1d);
		cs[18] = (char) (cs[2] ^ 0xa);
		cs[1] = (char) (cs[3] ^ 0x15);
		cs[5] = (char) (cs[16] ^ 0x13);
		cs[11] = (char) (cs[6] ^ 0x33);
		return getString(new String(cs).intern());
	}

	@Override
	public final boolean isVerified()
	{
		// Same XOR scheme producing a 16-char name, but this method only tests that column for
		// null and never reads its value.
		char[] cs = new char[16];
		cs[13] = (char) (0x6723 ^ 0x674c);
		cs[7] = (char) (cs[13] ^ 0x1d);
		cs[2] = (char) (cs[7] ^ 0x13);
		cs[11] = (char) (cs[2] ^ 0x12);
		cs[6] = (char) (cs[2] ^ 0x3e);
		cs[15] = (char) (cs[13] ^ 0xa);
		cs[14] = (char) (cs[15] ^ 0x17);
		cs[0] = (char) (cs[11] ^ 3);
		cs[5] = (char) (cs[6] ^ 0x2d);
		cs[9] = (char) (cs[7] ^ 5);
		cs[8] = (char) (cs[0] ^ 0x11);
		cs[4] = (char) (cs[11] ^ 0x16);
		cs[3] = (char) (cs[6] ^ 0x26);
		cs[10] = (char) (cs[9] ^ 0x28);
		cs[12] = (char) (cs[4] ^ 6);
		cs[1] = (char) (cs[12] ^ 0xf);
		// A present value of any kind, including false or 0, makes this return true; only a null
		// column returns false.
		return !hasNull(new String(cs).intern());
	}

	@Override
	public final long getCreatedTimestamp()
	{
		// Same scheme with 12 chars, held in a local for the null check and the read that follow.
		char[] cs = new char[12];
		cs[3] = (char) (0x5677 ^ 0x5616);
		cs[4] = (char) (cs[3] ^ 0xd);
		cs[5] = (char) (cs[3] ^ 0x3e);
		cs[1] = (char) (cs[3] ^ 0xe);
		cs[2] = (char) (cs[1] ^ 0x1b);
		cs[0] = (char) (cs[3] ^ 0x15);
		cs[9] = (char) (cs[0] ^ 6);
		cs[10] = (char) (cs[3] ^ 4);
		cs[8] = (char) (cs[10] ^ 0xa);
		cs[6] = (char) (cs[10] ^ 0x16);
		cs[7] = (char) (cs[5] ^ 0x3c);
		cs[11] = (char) (cs[5] ^ 0x2c);
		String column = new String(cs).intern();
		// A missing value reads as -1
		if (hasNull(column)) {
			return -1L;
		}
		// As in getTotalXp, the -1 returned for a missing value is indistinguishable from a stored
		// -1.
		return getLong(column);
	}

	@Override
	public final int getFriendCount()
	{
		char[] cs = new char[10];
		cs[1] = (char) (0xffffd984 ^ 0xffffd9eb);
		cs[5] = (char) (cs[1] ^ 0xc);
		cs[7] = (char) (cs[5] ^ 0xa);
		cs[3] = (char) (cs[5] ^ 0xf);
		cs[8] = (char) (cs[7] ^ 6);
		cs[4] = (char) (cs[3] ^ 9);
		cs[9] = (char) (cs[5] ^ 0xd);
		cs[0] = (char) (cs[7] ^ 0xa);
		cs[6] = (char) (cs[7] ^ 0x1d);
		cs[2] = (char) (cs[4] ^ 9);
		// Read with getInteger and, unlike the long getters, with no null check first.
		return getInteger(new String(cs).intern());
	}

	@Override
	public final boolean equals(Object o)
	{
		// equals, hashCode and toString all defer to the same GameInfoEntity helpers.
		// Changing which fields are compared there keeps equal objects with equal hashes, whether
		// live rows or frozen copies.
		return GameInfoEntity.contentEquals(this, o);
	}

	@Override
	public final Object freeze()
	{
		// The result is a GameInfoEntity built from this record rather than this row view.
		// Hold on to that object instead of this one when the value is needed apart from the
		// holder.
		return new GameInfoEntity(this);
	}

	@Override
	public final int hashCode()
	{
		return GameInfoEntity.computeHash(this);
	}

	@Override
	public final String getLocale()
	{
		// Same construction, 19 chars, read as a string.
		char[] cs = new char[19];
		cs[6] = (char) (0x2519 ^ 0x257e);
		cs[5] = (char) (cs[6] ^ 6);
		cs[3] = (char) (cs[5] ^ 0x3e);
		cs[14] = (char) (cs[3] ^ 0);
		cs[2] = (char) (cs[3] ^ 0x2f);
		cs[16] = (char) (cs[5] ^ 4);
		cs[18] = (char) (cs[5] ^ 0x15);
		cs[7] = (char) (cs[2] ^ 0x15);
		cs[9] = (char) (cs[7] ^ 0x11);
		cs[10] = (char) (cs[18] ^ 0x1b);
		cs[1] = (char) (cs[2] ^ 0x1f);
		cs[13] = (char) (cs[16] ^ 0xb);
		cs[8] = (char) (cs[14] ^ 0);
		cs[0] = (char) (cs[3] ^ 0x2b);
		cs[15] = (char) (cs[2] ^ 0x1e);
		cs[12] = (char) (cs[3] ^ 0x3a);
		cs[11] = (char) (cs[18] ^ 0x1f);
		cs[4] = (char) (cs[3] ^ 0x2f);
		cs[17] = (char) (cs[16] ^ 0x1d);
		return getString(new String(cs).intern());
	}

	@Override
	public final String getRegion()
	{
		char[] cs = new char[16];
		// Only the constants and XOR chain differ between getters, so a name can only be changed
		// by editing its whole chain consistently.
		cs[10] = (char) (0xffffd3c5 ^ 0xffffd3b7);
		cs[13] = (char) (cs[10] ^ 6);
		cs[11] = (char) (cs[10] ^ 0x17);
		cs[2] = (char) (cs[11] ^ 4);
		cs[0] = (char) (cs[13] ^ 4);
		cs[12] = (char) (cs[10] ^ 0x2d);
		cs[9] = (char) (cs[13] ^ 0x1b);
		cs[4] = (char) (cs[9] ^ 0xa);
		cs[5] = (char) (cs[9] ^ 0x1d);
		cs[6] = (char) (cs[11] ^ 0x3a);
		cs[14] = (char) (cs[10] ^ 0x13);
		cs[3] = (char) (cs[13] ^ 0xd);
		cs[1] = (char) (cs[6] ^ 0x33);
		cs[7] = (char) (cs[2] ^ 0x12);
		cs[8] = (char) (cs[1] ^ 0xf);
		cs[15] = (char) (cs[2] ^ 6);
		return getString(new String(cs).intern());
	}

	@Override
	public final String getStatusMessage()
	{
		// 22-char name built the same way and read with getString.
		char[] cs = new char[22];
		cs[4] = (char) (0xffffcafc ^ 0xffffca93);
		cs[0] = (char) (cs[4] ^ 0x18);
		cs[14] = (char) (cs[0] ^ 0x1c);
		cs[3] = (char) (cs[14] ^ 0xf);
		cs[11] = (char) (cs[0] ^ 0x28);
		cs[20] = (char) (cs[3] ^ 1);
		cs[21] = (char) (cs[11] ^ 0x29);
		cs[18] = (char) (cs[21] ^ 6);
		cs[2] = (char) (cs[18] ^ 0x1e);
		cs[13] = (char) (cs[3] ^ 0xb);
		cs[9] = (char) (cs[11] ^ 0x38);
		cs[19] = (char) (cs[0] ^ 5);
		cs[5] = (char) (cs[9] ^ 0x10);
		cs[8] = (char) (cs[20] ^ 4);
		cs[7] = (char) (cs[18] ^ 0);
		cs[16] = (char) (cs[9] ^ 9);
		cs[12] = (char) (cs[5] ^ 3);
		cs[1] = (char) (cs[16] ^ 7);
		cs[15] = (char) (cs[8] ^ 4);
		cs[17] = (char) (cs[5] ^ 0x28);
		cs[10] = (char) (cs[1] ^ 0xc);
		cs[6] = (char) (cs[16] ^ 0x31);
		return getString(new String(cs).intern());
	}

	@Override
	public final String toString()
	{
		// Delegates formatting to GameInfoEntity.describe, with this row view as the source.
		return GameInfoEntity.describe(this);
	}

	@Override
	public final long getJoinedTimestamp()
	{
		// 11-char name, same scheme. It is held in a local because both the null check and getLong
		// use it.
		char[] cs = new char[11];
		cs[3] = (char) (0xffffeed0 ^ 0xffffeea9);
		cs[4] = (char) (cs[3] ^ 0x1c);
		cs[6] = (char) (cs[3] ^ 0x26);
		cs[2] = (char) (cs[6] ^ 0x3e);
		cs[1] = (char) (cs[2] ^ 0xd);
		cs[5] = (char) (cs[2] ^ 0x13);
		cs[9] = (char) (cs[3] ^ 0x17);
		cs[7] = (char) (cs[3] ^ 0xb);
		cs[8] = (char) (cs[2] ^ 0);
		cs[0] = (char) (cs[9] ^ 0x1e);
		cs[10] = (char) (cs[5] ^ 0x19);
		String column = new String(cs).intern();
		// A missing value reads as -1
		if (hasNull(column)) {
			return -1L;
		}
		// As in getTotalXp, a null column yields -1, and a stored -1 looks the same.
		return getLong(column);
	}
}
