/*
 * Maps a field to sets of DriveId values, read either from a Bundle or from one row of a
 * DataHolder. For a DataHolder, readCollection first looks for a per-row list in the holder's
 * metadata. If that list is absent but a joined DataHolder is attached, it builds the list under a
 * lock on the holder by matching joined rows to holder rows through a shared long value. It then
 * stores the list, closes the joined holder and removes a metadata entry. Every key used for these
 * lookups is rebuilt by the private char helpers and interned on each call.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DriveIdSetField extends ParcelableListField<DriveId> {

    public static final ParcelableCleaner converter = new ParcelableCleaner();

    /**
     * Fills the seven slots in a fixed order where each character is derived from one set earlier,
     * starting from a constant XOR; reordering the assignments would read zero characters that are
     * not yet set. intern makes every call return the same String instance.
     */
    private static String buildTag() {
        char[] chars1 = new char[7];
        chars1[3] = (char) (0x5471 ^ 0x5414);
        chars1[5] = (char) (chars1[3] ^ 17);
        chars1[1] = (char) (chars1[5] ^ 21);
        chars1[6] = (char) (chars1[5] ^ 7);
        chars1[0] = (char) (chars1[1] ^ 17);
        chars1[2] = (char) (chars1[5] ^ 6);
        chars1[4] = (char) (chars1[3] ^ 11);
        return new String(chars1).intern();
    }

    /**
     * Builds three strings the same way and returns them as first, second, third even though the
     * third is computed first; the array order, not the build order, is what the constructor
     * passes on.
     */
    private static String[] buildNames() {
        char[] chars1 = new char[18];
        chars1[10] = (char) (0x1081 ^ 0x10f3);
        chars1[1] = (char) (chars1[10] ^ 19);
        chars1[0] = (char) (chars1[1] ^ 17);
        chars1[11] = (char) (chars1[0] ^ 17);
        chars1[17] = (char) (chars1[0] ^ 2);
        chars1[14] = (char) (chars1[1] ^ 13);
        chars1[12] = (char) (chars1[11] ^ 41);
        chars1[9] = (char) (chars1[1] ^ 21);
        chars1[16] = (char) (chars1[11] ^ 4);
        chars1[4] = (char) (chars1[12] ^ 38);
        chars1[5] = (char) (chars1[14] ^ 24);
        chars1[13] = (char) (chars1[0] ^ 31);
        chars1[15] = (char) (chars1[9] ^ 16);
        chars1[2] = (char) (chars1[12] ^ 58);
        chars1[7] = (char) (chars1[1] ^ 36);
        chars1[8] = (char) (chars1[4] ^ 22);
        chars1[3] = (char) (chars1[16] ^ 0);
        chars1[6] = (char) (chars1[15] ^ 23);
        String thirdEntry = new String(chars1).intern();
        char[] chars2 = new char[12];
        chars2[11] = (char) (0x272d ^ 0x274c);
        chars2[2] = (char) (chars2[11] ^ 19);
        chars2[8] = (char) (chars2[11] ^ 25);
        chars2[6] = (char) (chars2[8] ^ 11);
        chars2[3] = (char) (chars2[6] ^ 22);
        chars2[7] = (char) (chars2[2] ^ 55);
        chars2[4] = (char) (chars2[7] ^ 43);
        chars2[10] = (char) (chars2[11] ^ 19);
        chars2[0] = (char) (chars2[7] ^ 53);
        chars2[1] = (char) (chars2[3] ^ 4);
        chars2[5] = (char) (chars2[1] ^ 21);
        chars2[9] = (char) (chars2[7] ^ 49);
        String firstEntry = new String(chars2).intern();
        char[] chars3 = new char[12];
        chars3[5] = (char) (0xffff8e13 ^ 0xffff8e67);
        chars3[1] = (char) (chars3[5] ^ 22);
        chars3[11] = (char) (chars3[5] ^ 16);
        chars3[10] = (char) (chars3[5] ^ 61);
        chars3[2] = (char) (chars3[1] ^ 43);
        chars3[4] = (char) (chars3[1] ^ 17);
        chars3[0] = (char) (chars3[11] ^ 0);
        chars3[3] = (char) (chars3[1] ^ 12);
        chars3[8] = (char) (chars3[4] ^ 16);
        chars3[7] = (char) (chars3[3] ^ 0);
        chars3[9] = (char) (chars3[4] ^ 22);
        chars3[6] = (char) (chars3[9] ^ 4);
        String secondEntry = new String(chars3).intern();
        return new String[]{firstEntry, secondEntry, thirdEntry};
    }

    public DriveIdSetField() {
        // Passes the tag from buildTag as the name, an empty alias set, the three strings from
        // buildNames as a fixed-size list, and the constant 4100000 unchanged.
        super(DriveIdSetField.buildTag(), Collections.emptySet(), Arrays.asList(DriveIdSetField.buildNames()), 4100000);
    }

    @Override
    public final Collection<DriveId> getParcelableList(Bundle bundle) {
        // Copying into a HashSet drops DriveIds that are equal under DriveId.equals and returns a
        // new mutable set; an absent entry stays null rather than becoming an empty set.
        Collection<DriveId> stored = super.getParcelableList(bundle);
        return stored == null ? null : new HashSet<>(stored);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Goes through the overriding getParcelableList, so bundle reads return the same HashSet
        // form as that method.
        return this.getParcelableList(bundle);
    }

    @Override
    public final Collection<DriveId> readCollection(DataHolder holder, int row, int windowIndex) {
        // The reload step and the instance-id step below read through this same Bundle reference,
        // while the build step writes through fresh getMetadata calls.
        Bundle metadata = holder.getMetadata();
        char[] listKey = listKeyChars((0x694c8fec ^ 0x7a9aec23) + 111);
        // A list that is already present means the per-row sets were built earlier, so the build
        // is skipped and only the lookup for row runs.
        List<ParentDriveIdSet> idSets = metadata.getParcelableArrayList(new String(listKey).intern());
        if (idSets == null) {
            char[] joinedCheckKey = joinedHolderCheckKeyChars(1355025647 - 264750054 + 15);
            // The build only happens when this second entry is present; with no list and no such
            // entry the method returns null.
            if (metadata.getParcelable(new String(joinedCheckKey).intern()) != null) {
                // Builds the per-row parent sets from the attached holder once and caches them in the metadata.
                synchronized (holder) {
                    // Metadata is read again inside the lock, so the joined holder comes from
                    // whatever state another thread's finished build left. If it is gone by then,
                    // nothing is built and the list is simply read again below.
                    Bundle holderMetadata = holder.getMetadata();
                    char[] joinedKey = joinedHolderKeyChars(70130556 - -442286955 - 100);
                    DataHolder joined = (DataHolder) holderMetadata.getParcelable(new String(joinedKey).intern());
                    if (joined != null) {
                        try {
                            // One ParentDriveIdSet is created per holder row, in row order, so the
                            // index later used by idSets.get(row) matches the holder's row
                            // position.
                            int rowCount = holder.getCount();
                            ArrayList<ParentDriveIdSet> builtSets = new ArrayList<>(rowCount);
                            HashMap<Long, ParentDriveIdSet> setsByKey = new HashMap<>(rowCount);

                            for (int holderRow = 0; holderRow < rowCount; ++holderRow) {
                                int holderWindow = holder.getWindowIndex(holderRow);
                                ParentDriveIdSet idSet = new ParentDriveIdSet();
                                builtSets.add(idSet);
                                char[] keyColumn = rowKeyColumnChars(-94 - 1979673822 ^ 0xd80459a0);
                                // Each set is indexed by the row's long key-column value. If two
                                // rows share a value the later put wins, and the earlier row keeps
                                // an empty set that no joined row can reach.
                                setsByKey.put(holder.getLong(new String(keyColumn).intern(), holderRow, holderWindow), idSet);
                            }

                            Bundle joinedMetadata = joined.getMetadata();
                            char[] lookupKey = lookupColumnKeyChars(-21 - 1737276440 ^ 0x96961feb);
                            // The joined holder names its own columns: its metadata supplies the
                            // lookup column and the two value columns read from each joined row.
                            String lookupColumn = joinedMetadata.getString(new String(lookupKey).intern());
                            char[] stringKey = stringColumnKeyChars(1156297526 - 674834789 - 40);
                            String stringColumn = joinedMetadata.getString(new String(stringKey).intern());
                            char[] longKey = longColumnKeyChars(46674942 - -1049738977 + 39);
                            String longColumn = joinedMetadata.getString(new String(longKey).intern());
                            int joinedCount = joined.getCount();

                            // Worked example: holder rows with key values 10, 20, 30 and joined
                            // rows with lookup values 20, 20, 10 give row 1 two entries, row 0 one
                            // entry and row 2 none, so a later read of row 2 returns an empty set.
                            for (int joinedRow = 0; joinedRow < joinedCount; ++joinedRow) {
                                int joinedWindow = joined.getWindowIndex(joinedRow);
                                ParentDriveIdSet idSet = setsByKey.get(joined.getLong(lookupColumn, joinedRow, joinedWindow));
                                // Each joined row adds one value to the set of the holder row it
                                // matched; the value is built from one string and one long of that
                                // joined row plus the constant 1.
                                zzq qValue = new zzq(joined.getString(longColumn, joinedRow, joinedWindow), joined.getLong(stringColumn, joinedRow, joinedWindow), 1);
                                idSet.c.add(qValue);
                            }

                            Bundle targetMetadata = holder.getMetadata();
                            char[] storeKey = storedListKeyChars(-15 - 1009279697 ^ 0xde51192f);
                            // The list is written before the joined holder is closed, so a failure
                            // while storing still reaches the catch block and its cleanup.
                            targetMetadata.putParcelableArrayList(new String(storeKey).intern(), builtSets);
                        } catch (Throwable e) {
                            // On any failure the joined holder is closed and one metadata entry
                            // removed before the original Throwable is rethrown, so a failed build
                            // also closes the joined holder.
                            joined.close();
                            Bundle cleanupMetadata = holder.getMetadata();
                            char[] removeKey = removeKeyOnFailureChars(184031986 - -658962480 - 32);
                            cleanupMetadata.remove(new String(removeKey).intern());
                            throw e;
                        }

                        // The success path mirrors the catch block: it closes the joined holder
                        // and removes an entry from the holder's metadata, all still under the
                        // lock.
                        joined.close();
                        Bundle cleanupMetadata = holder.getMetadata();
                        char[] removeKey = removeKeyChars(56 - 1426384271 ^ 0x862e0e8d);
                        cleanupMetadata.remove(new String(removeKey).intern());
                    }
                }

                char[] reloadKey = reloadListKeyChars(-73 - 2104139306 ^ 0xca50444c);
                // Reads the list again after the lock is released; it stays null, for instance
                // when no joined holder was found, and the check below turns that into a null
                // result.
                idSets = metadata.getParcelableArrayList(new String(reloadKey).intern());
            }

            if (idSets == null) {
                return null;
            }
        }

        char[] instanceIdKey = instanceIdKeyChars(1344085277 + 692666166 + 64);
        // Bundle.getLong yields 0 when the key is absent, so every DriveId then carries a 0
        // instance id rather than failing.
        long instanceId = metadata.getLong(new String(instanceIdKey).intern());
        // row must lie within the list's size, which equals the holder's row count at build time.
        // Each call builds a new HashSet, so no two callers receive the same set.
        ParentDriveIdSet entry = idSets.get(row);
        HashSet<DriveId> resultSet = new HashSet<>();
        Iterator<zzq> iterator = entry.c.iterator();

        while (iterator.hasNext()) {
            zzq q = iterator.next();
            // Each stored value becomes one DriveId combined with the holder-wide instance id;
            // values that give equal DriveIds collapse into one set element.
            DriveId driveId = new DriveId(q.c, q.d, instanceId, q.e);
            resultSet.add(driveId);
        }
        return resultSet;
    }

    @Override
    public final Object readFromDataHolder(DataHolder holder, int row, int windowIndex) {
        // Delegates, so both DataHolder read entry points share the cache-or-build logic of
        // readCollection.
        return this.readCollection(holder, row, windowIndex);
    }

    // Each helper below decodes one key; the argument is the seed of the first character.
    private char[] stringColumnKeyChars(int i) {
        // Returns the metadata key whose value names the joined column that each joined row is
        // read from with getLong. All 17 slots chain outward from cs[1], so the order of the lines
        // is part of the result.
        char[] cs = new char[17];
        cs[1] = (char) (0xffff89c8 ^ i);
        cs[7] = (char) (cs[1] ^ 0x10);
        cs[15] = (char) (cs[7] ^ 0x1c);
        cs[13] = (char) (cs[15] ^ 1);
        cs[4] = (char) (cs[13] ^ 2);
        cs[11] = (char) (cs[7] ^ 0x32);
        cs[0] = (char) (cs[4] ^ 0x1e);
        cs[14] = (char) (cs[11] ^ 0x36);
        cs[16] = (char) (cs[4] ^ 0);
        cs[12] = (char) (cs[14] ^ 0x1a);
        cs[3] = (char) (cs[7] ^ 0x14);
        cs[2] = (char) (cs[15] ^ 0x1f);
        cs[5] = (char) (cs[2] ^ 6);
        cs[6] = (char) (cs[3] ^ 0x36);
        cs[8] = (char) (cs[14] ^ 0x19);
        cs[9] = (char) (cs[6] ^ 0x1a);
        cs[10] = (char) (cs[11] ^ 0x27);
        return cs;
    }

    /**
     * Twelve characters; cs[10] repeats cs[2] through an XOR with 0, so those two positions always
     * hold the same character.
     */
    private char[] reloadListKeyChars(int i) {
        char[] cs = new char[12];
        cs[7] = (char) (0x2584 ^ i);
        cs[9] = (char) (cs[7] ^ 0x31);
        cs[5] = (char) (cs[7] ^ 0x31);
        cs[11] = (char) (cs[9] ^ 0x15);
        cs[1] = (char) (cs[7] ^ 0x24);
        cs[3] = (char) (cs[9] ^ 0x11);
        cs[0] = (char) (cs[1] ^ 0x11);
        cs[6] = (char) (cs[9] ^ 7);
        cs[4] = (char) (cs[0] ^ 0x1e);
        cs[8] = (char) (cs[4] ^ 0x16);
        cs[2] = (char) (cs[11] ^ 0x13);
        cs[10] = (char) (cs[2] ^ 0);
        return cs;
    }

    /**
     * The shortest key, five characters, each one or two XOR steps away from cs[0].
     */
    private char[] rowKeyColumnChars(int i) {
        char[] cs = new char[5];
        cs[0] = (char) (0xffffcb17 ^ i);
        cs[1] = (char) (cs[0] ^ 2);
        cs[2] = (char) (cs[0] ^ 0x1f);
        cs[4] = (char) (cs[0] ^ 0x17);
        cs[3] = (char) (cs[4] ^ 0x2d);
        return cs;
    }

    /**
     * cs[2] and cs[10] are both cs[1] XOR 0x13, so they always match; the remaining slots chain
     * from cs[7].
     */
    private char[] storedListKeyChars(int i) {
        char[] cs = new char[12];
        cs[7] = (char) (0xffff844a ^ i);
        cs[1] = (char) (cs[7] ^ 0x24);
        cs[6] = (char) (cs[1] ^ 0x12);
        cs[10] = (char) (cs[1] ^ 0x13);
        cs[8] = (char) (cs[6] ^ 0xb);
        cs[0] = (char) (cs[6] ^ 3);
        cs[9] = (char) (cs[8] ^ 0xc);
        cs[5] = (char) (cs[0] ^ 4);
        cs[2] = (char) (cs[1] ^ 0x13);
        cs[4] = (char) (cs[6] ^ 0x1d);
        cs[11] = (char) (cs[6] ^ 0x12);
        cs[3] = (char) (cs[8] ^ 0x1d);
        return cs;
    }

    /**
     * Eighteen characters seeded at cs[5]; this key is used only for the presence check before the
     * lock.
     */
    private char[] joinedHolderCheckKeyChars(int i) {
        char[] cs = new char[18];
        cs[5] = (char) (0x496c ^ i);
        cs[11] = (char) (cs[5] ^ 0x15);
        cs[10] = (char) (cs[5] ^ 6);
        cs[4] = (char) (cs[10] ^ 0x1c);
        cs[17] = (char) (cs[4] ^ 0x1c);
        cs[14] = (char) (cs[17] ^ 0x1e);
        cs[7] = (char) (cs[11] ^ 0x24);
        cs[9] = (char) (cs[17] ^ 6);
        cs[6] = (char) (cs[10] ^ 1);
        cs[2] = (char) (cs[9] ^ 6);
        cs[8] = (char) (cs[7] ^ 0x3d);
        cs[16] = (char) (cs[10] ^ 0x17);
        cs[13] = (char) (cs[4] ^ 1);
        cs[1] = (char) (cs[6] ^ 0x12);
        cs[3] = (char) (cs[14] ^ 9);
        cs[0] = (char) (cs[16] ^ 0x15);
        cs[15] = (char) (cs[2] ^ 0x16);
        cs[12] = (char) (cs[13] ^ 0x27);
        return cs;
    }

    /**
     * Supplies the key of the long instance id that is read after the list lookup.
     */
    private char[] instanceIdKeyChars(int i) {
        char[] cs = new char[12];
        cs[6] = (char) (0x5cf2 ^ i);
        cs[4] = (char) (cs[6] ^ 0x12);
        cs[5] = (char) (cs[6] ^ 0x15);
        cs[9] = (char) (cs[4] ^ 0x16);
        cs[10] = (char) (cs[9] ^ 0x2c);
        cs[3] = (char) (cs[5] ^ 0x1a);
        cs[1] = (char) (cs[4] ^ 0x11);
        cs[7] = (char) (cs[9] ^ 0xb);
        cs[2] = (char) (cs[1] ^ 0x2b);
        cs[0] = (char) (cs[7] ^ 0xa);
        cs[8] = (char) (cs[6] ^ 2);
        cs[11] = (char) (cs[10] ^ 0x2d);
        return cs;
    }

    /**
     * Seeded at cs[1]; supplies the key of the first list lookup in readCollection.
     */
    private char[] listKeyChars(int i) {
        char[] cs = new char[12];
        cs[1] = (char) (0x645f ^ i);
        cs[0] = (char) (cs[1] ^ 0x11);
        cs[10] = (char) (cs[1] ^ 0x13);
        cs[11] = (char) (cs[10] ^ 0x13);
        cs[4] = (char) (cs[10] ^ 0x1c);
        cs[6] = (char) (cs[11] ^ 0x12);
        cs[2] = (char) (cs[1] ^ 0x13);
        cs[8] = (char) (cs[1] ^ 0x19);
        cs[7] = (char) (cs[8] ^ 0x3d);
        cs[3] = (char) (cs[1] ^ 4);
        cs[5] = (char) (cs[2] ^ 6);
        cs[9] = (char) (cs[4] ^ 0x1a);
        return cs;
    }

    /**
     * Supplies the key under which the joined DataHolder is fetched inside the lock.
     */
    private char[] joinedHolderKeyChars(int i) {
        char[] cs = new char[18];
        cs[9] = (char) (0xffffdef7 ^ i);
        cs[16] = (char) (cs[9] ^ 0x11);
        cs[15] = (char) (cs[16] ^ 1);
        cs[0] = (char) (cs[16] ^ 0x15);
        cs[2] = (char) (cs[15] ^ 0x16);
        cs[1] = (char) (cs[15] ^ 5);
        cs[3] = (char) (cs[1] ^ 4);
        cs[8] = (char) (cs[16] ^ 0x1d);
        cs[14] = (char) (cs[9] ^ 0x18);
        cs[10] = (char) (cs[0] ^ 2);
        cs[5] = (char) (cs[15] ^ 0x10);
        cs[6] = (char) (cs[8] ^ 0xb);
        cs[4] = (char) (cs[5] ^ 0x1a);
        cs[13] = (char) (cs[2] ^ 0x1d);
        cs[12] = (char) (cs[6] ^ 0x3b);
        cs[17] = (char) (cs[4] ^ 0x1c);
        cs[7] = (char) (cs[2] ^ 0x37);
        cs[11] = (char) (cs[6] ^ 0x12);
        return cs;
    }

    /**
     * cs[9] equals cs[4] and cs[7] equals cs[12] through XOR with 0; the result is the key of the
     * joined lookup column name.
     */
    private char[] lookupColumnKeyChars(int i) {
        char[] cs = new char[16];
        cs[12] = (char) (0x5c54 ^ i);
        cs[0] = (char) (cs[12] ^ 0xf);
        cs[1] = (char) (cs[0] ^ 0xb);
        cs[10] = (char) (cs[1] ^ 0x2b);
        cs[4] = (char) (cs[1] ^ 0xc);
        cs[2] = (char) (cs[1] ^ 1);
        cs[11] = (char) (cs[0] ^ 0xc);
        cs[15] = (char) (cs[10] ^ 0x2d);
        cs[5] = (char) (cs[1] ^ 0x3b);
        cs[6] = (char) (cs[4] ^ 0x15);
        cs[9] = (char) (cs[4] ^ 0);
        cs[7] = (char) (cs[12] ^ 0);
        cs[3] = (char) (cs[4] ^ 8);
        cs[13] = (char) (cs[0] ^ 0x16);
        cs[14] = (char) (cs[2] ^ 4);
        cs[8] = (char) (cs[15] ^ 0x27);
        return cs;
    }

    /**
     * cs[16] copies cs[4] through XOR with 0; the result is the metadata key whose value names the
     * joined column passed to getString.
     */
    private char[] longColumnKeyChars(int i) {
        char[] cs = new char[17];
        cs[4] = (char) (0xfffff368 ^ i);
        cs[1] = (char) (cs[4] ^ 0xf);
        cs[14] = (char) (cs[1] ^ 0x14);
        cs[16] = (char) (cs[4] ^ 0);
        cs[7] = (char) (cs[4] ^ 0xb);
        cs[3] = (char) (cs[16] ^ 0xb);
        cs[15] = (char) (cs[3] ^ 8);
        cs[8] = (char) (cs[4] ^ 0x1d);
        cs[13] = (char) (cs[15] ^ 1);
        cs[9] = (char) (cs[16] ^ 0x27);
        cs[2] = (char) (cs[14] ^ 7);
        cs[10] = (char) (cs[9] ^ 0x2d);
        cs[12] = (char) (cs[2] ^ 0x1d);
        cs[6] = (char) (cs[7] ^ 0x37);
        cs[5] = (char) (cs[4] ^ 0x1a);
        cs[0] = (char) (cs[10] ^ 0x14);
        cs[11] = (char) (cs[1] ^ 0x22);
        return cs;
    }

    /**
     * cs[5] copies cs[9] and cs[17] copies cs[10]; this key is removed on the success path.
     */
    private char[] removeKeyChars(int i) {
        char[] cs = new char[18];
        cs[9] = (char) (0x1450 ^ i);
        cs[5] = (char) (cs[9] ^ 0);
        cs[8] = (char) (cs[5] ^ 0xc);
        cs[2] = (char) (cs[8] ^ 0xa);
        cs[0] = (char) (cs[9] ^ 4);
        cs[16] = (char) (cs[8] ^ 0x1d);
        cs[13] = (char) (cs[0] ^ 0x1f);
        cs[6] = (char) (cs[5] ^ 7);
        cs[1] = (char) (cs[6] ^ 0x12);
        cs[4] = (char) (cs[0] ^ 0x1e);
        cs[7] = (char) (cs[1] ^ 0x24);
        cs[11] = (char) (cs[2] ^ 0x13);
        cs[10] = (char) (cs[5] ^ 6);
        cs[12] = (char) (cs[16] ^ 0x2d);
        cs[17] = (char) (cs[10] ^ 0);
        cs[15] = (char) (cs[12] ^ 0x2c);
        cs[14] = (char) (cs[15] ^ 8);
        cs[3] = (char) (cs[11] ^ 4);
        return cs;
    }

    /**
     * Used only in the catch block, with its own seed and XOR chain separate from removeKeyChars.
     */
    private char[] removeKeyOnFailureChars(int i) {
        char[] cs = new char[18];
        cs[9] = (char) (0x1376 ^ i);
        cs[7] = (char) (cs[9] ^ 0x31);
        cs[4] = (char) (cs[7] ^ 0x2b);
        cs[8] = (char) (cs[7] ^ 0x3d);
        cs[5] = (char) (cs[8] ^ 0xc);
        cs[1] = (char) (cs[9] ^ 0x15);
        cs[13] = (char) (cs[5] ^ 0x1b);
        cs[16] = (char) (cs[8] ^ 0x1d);
        cs[12] = (char) (cs[1] ^ 0x29);
        cs[2] = (char) (cs[5] ^ 6);
        cs[6] = (char) (cs[8] ^ 0xb);
        cs[11] = (char) (cs[13] ^ 0xe);
        cs[10] = (char) (cs[8] ^ 0xa);
        cs[0] = (char) (cs[9] ^ 4);
        cs[15] = (char) (cs[13] ^ 0xb);
        cs[14] = (char) (cs[13] ^ 3);
        cs[3] = (char) (cs[2] ^ 0x17);
        cs[17] = (char) (cs[14] ^ 0x1e);
        return cs;
    }
}
