/*
 * Releases a DataHolder that is stored as a parcelable inside another holder's metadata Bundle.
 * release reads that Bundle, looks up the nested holder under a key built at runtime, closes it,
 * and removes a Bundle entry under a second runtime-built key, all while holding the outer
 * holder's monitor. getKey returns a third string built the same way as this entry's key.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

public final class ParcelableCleaner implements RegistryEntry {
    @Override
    public final void release(DataHolder dataHolder) {
        // A holder without a metadata Bundle has nothing to release, so the method returns without
        // taking the lock.
        Bundle bundle = dataHolder.getMetadata();
        if (bundle != null) {
            // Concurrent release calls on the same outer holder are serialized here, so two
            // callers cannot both fetch the nested holder before either removes the entry.
            synchronized (dataHolder) {
                // Each slot is filled by XOR against a slot set earlier, and only the first
                // assignment uses two constants. Assignment order therefore follows the dependency
                // chain, not index order, and moving a line would make it read a slot that is
                // still unset.
                char[] cs = new char[18];
                cs[2] = (char) (0x31b2 ^ 0x31c0);
                cs[0] = (char) (cs[2] ^ 2);
                cs[3] = (char) (cs[2] ^ 0x17);
                cs[8] = (char) (cs[3] ^ 0x1d);
                cs[10] = (char) (cs[3] ^ 0x17);
                cs[4] = (char) (cs[3] ^ 0xb);
                cs[7] = (char) (cs[10] ^ 0x37);
                cs[16] = (char) (cs[4] ^ 0xb);
                cs[1] = (char) (cs[16] ^ 4);
                cs[13] = (char) (cs[1] ^ 0xe);
                cs[12] = (char) (cs[10] ^ 0x3a);
                cs[6] = (char) (cs[8] ^ 0xb);
                cs[14] = (char) (cs[13] ^ 3);
                cs[17] = (char) (cs[1] ^ 0x13);
                cs[15] = (char) (cs[17] ^ 0x16);
                cs[5] = (char) (cs[3] ^ 0x11);
                cs[9] = (char) (cs[16] ^ 0x11);
                cs[11] = (char) (cs[5] ^ 0x15);
                // The cast assumes the stored parcelable is a DataHolder; any other type stored
                // under this key throws ClassCastException.
                DataHolder dataHolder2 = (DataHolder) bundle.getParcelable(new String(cs).intern());
                // When no nested holder is present, nothing is closed and the Bundle is left
                // unchanged.
                if (dataHolder2 != null) {
                    // The nested holder is closed first, and only then is a Bundle entry removed,
                    // under a key built by the same XOR scheme in a separate array.
                    dataHolder2.close();
                    char[] cs1 = new char[18];
                    cs1[10] = (char) (0x2f69 ^ 0x2f1b);
                    cs1[12] = (char) (cs1[10] ^ 0x3a);
                    cs1[8] = (char) (cs1[10] ^ 0xa);
                    cs1[2] = (char) (cs1[8] ^ 0xa);
                    cs1[6] = (char) (cs1[12] ^ 0x3b);
                    cs1[15] = (char) (cs1[10] ^ 0x16);
                    cs1[3] = (char) (cs1[2] ^ 0x17);
                    cs1[11] = (char) (cs1[2] ^ 0x13);
                    cs1[13] = (char) (cs1[12] ^ 0x27);
                    cs1[16] = (char) (cs1[8] ^ 0x1d);
                    cs1[9] = (char) (cs1[8] ^ 0xc);
                    cs1[5] = (char) (cs1[6] ^ 7);
                    cs1[0] = (char) (cs1[2] ^ 2);
                    cs1[1] = (char) (cs1[15] ^ 5);
                    cs1[7] = (char) (cs1[2] ^ 0x37);
                    cs1[14] = (char) (cs1[12] ^ 0x24);
                    cs1[17] = (char) (cs1[7] ^ 0x37);
                    cs1[4] = (char) (cs1[17] ^ 0x1c);
                    bundle.remove(new String(cs1).intern());
                }
            }
        }
    }

    @Override
    public final String getKey() {
        // A fresh string is built on every call. intern() makes repeated calls return the same
        // String instance, so callers get one canonical key object.
        char[] cs = new char[18];
        cs[1] = (char) (0x38ef ^ 0x388e);
        cs[9] = (char) (cs[1] ^ 0x15);
        cs[10] = (char) (cs[1] ^ 0x13);
        cs[15] = (char) (cs[1] ^ 5);
        cs[12] = (char) (cs[15] ^ 0x2c);
        cs[14] = (char) (cs[15] ^ 8);
        cs[11] = (char) (cs[9] ^ 0x15);
        cs[5] = (char) (cs[1] ^ 0x15);
        cs[3] = (char) (cs[12] ^ 0x2d);
        cs[2] = (char) (cs[3] ^ 0x17);
        cs[16] = (char) (cs[15] ^ 1);
        cs[4] = (char) (cs[12] ^ 0x26);
        cs[7] = (char) (cs[12] ^ 0xd);
        cs[17] = (char) (cs[12] ^ 0x3a);
        cs[6] = (char) (cs[4] ^ 0x1d);
        cs[8] = (char) (cs[14] ^ 0x14);
        cs[0] = (char) (cs[2] ^ 2);
        cs[13] = (char) (cs[12] ^ 0x27);
        return new String(cs).intern();
    }
}
